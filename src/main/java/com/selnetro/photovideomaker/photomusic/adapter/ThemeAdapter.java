/*
 * Lists every Theme value with a thumbnail, a name and a checkbox that marks App.selectedTheme.
 * Tapping a different theme deletes the old theme's directory on a background thread and clears
 * App.videoImages. It then stores the new theme in App, resets the VideoCreateActivity and starts
 * CreateImageService with the new theme name to build fresh frames. Tapping the theme that is
 * already selected does nothing.
 */
package com.selnetro.photovideomaker.photomusic.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.slideshow.photovideomaker.selnetro.R;
import com.selnetro.photovideomaker.photomusic.App;
import com.selnetro.photovideomaker.photomusic.activity.VideoCreateActivity;
import com.selnetro.photovideomaker.photomusic.service.CreateImageService;
import com.selnetro.photovideomaker.photomusic.theme.Theme;
import com.selnetro.photovideomaker.photomusic.util.MediaUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {
    private App app = App.getInstance();
    private ArrayList<Theme> themes;
    private LayoutInflater inflater;
    private VideoCreateActivity activity;

    public ThemeAdapter(VideoCreateActivity videoCreateActivity) {
        this.activity = videoCreateActivity;
        // Copies the enum values in their declaration order, so the positions match
        // Theme.values().
        themes = new ArrayList<>(Arrays.asList(Theme.values()));
        this.inflater = LayoutInflater.from(videoCreateActivity);

    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, final int position) {
        final Theme currentTheme = themes.get(position);
        // Glide is tied to the application context here, not to the activity lifecycle.
        Glide.with(app).load(currentTheme.getThumbnail()).into(holder.thumbnail);
        holder.nameView.setText(currentTheme.toString());
        // Enum constants are singletons, so the identity comparison is enough.
        holder.checkBox.setChecked(currentTheme == app.selectedTheme);

        holder.clickableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (themes.get(position) != app.selectedTheme) {
                    // This must run before selectedTheme is overwritten, because it needs the old
                    // theme's name.
                    deleteInBackground(app.selectedTheme.toString());
                    // Clears frames made for the previous theme so they are not reused with the
                    // new one.
                    app.videoImages.clear();
                    app.selectedTheme = themes.get(position);
                    // The name is stored in App and read back on the line below for the service
                    // extra.
                    app.setCurrentTheme(app.selectedTheme.toString());

                    // The activity is reset before the service starts producing frames for the new
                    // theme.
                    activity.reset();
                    Intent service = new Intent(app, CreateImageService.class);
                    service.putExtra("selected_theme", app.getCurrentTheme());
                    app.startService(service);
                    // Rebinds so the checkbox moves from the old theme to the new one.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View root = inflater.inflate(R.layout.items_video_frame, viewGroup, false);
        return new ThemeViewHolder(root);
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    /**
     * The thread is started and not joined. The deletion runs alongside the rest of the click
     * handler, including the service start.
     */
    private void deleteInBackground(final String folderName) {
        new Thread() {
            @Override
            public void run() {
                MediaUtils.deleteThemeDir(folderName);
            }
        }.start();
    }

    class ThemeViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        View root;
        private ImageView thumbnail;
        private TextView nameView;
        private View clickableView;

        ThemeViewHolder(View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.cbSelect);
            thumbnail = itemView.findViewById(R.id.ivThumb);
            nameView = itemView.findViewById(R.id.tvThemeName);
            clickableView = itemView.findViewById(R.id.clickableView);

            root = itemView;
        }
    }
}
