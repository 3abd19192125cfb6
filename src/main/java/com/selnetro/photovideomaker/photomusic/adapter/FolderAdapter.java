/*
 * Lists the image folders known to the shared App as selectable rows. Each row shows a thumbnail
 * and title taken from that folder's first image, plus a checkbox for the folder App holds as
 * selected. The folder names are copied once when the adapter is built and sorted
 * case-insensitively, and the first one becomes App's selected folder. Tapping a row stores that
 * folder in App, passes its first PhotoItem to the listener and rebinds every row, so only one
 * checkbox stays checked.
 */
package com.selnetro.photovideomaker.photomusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.slideshow.photovideomaker.selnetro.R;
import com.selnetro.photovideomaker.photomusic.App;
import com.selnetro.photovideomaker.photomusic.model.PhotoItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Provide {@link RecyclerView} adapter for listing image folders.
 *
 * @see RecyclerView.Adapter
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {
    private App app = App.getInstance();
    private LayoutInflater inflater;
    /**
     * Copies the folder keys once, when the object is built; this relies on app being declared and
     * set on the line above. Folders added to App later do not appear until a new adapter is
     * created.
     */
    private ArrayList<String> folderNames = new ArrayList<>(app.getAllFolders().keySet());
    private RequestManager glide;
    private OnItemClickListener<Object> listener;

    /**
     * Constructor
     *
     * @param context used for initializing inflater and part of glide.
     */
    public FolderAdapter(Context context) {
        this.glide = Glide.with(context);

        // Sorting ignores case, so "camera", "Downloads" and "WhatsApp" stay in that order. A
        // plain compareTo would put "Downloads" and "WhatsApp" before "camera", because uppercase
        // letters sort lower.
        Collections.sort(folderNames, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return a.compareToIgnoreCase(b);
            }
        });

        // On an empty folder map nothing is selected. Otherwise the first sorted folder replaces
        // any selection App already held.
        if (folderNames.size() > 0)
            app.setSelectedFolder(folderNames.get(0));

        inflater = LayoutInflater.from(context);
    }

    private String getFolderName(int position) {
        return folderNames.get(position);
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        final String folderName = getFolderName(position);
        // The folder's first image supplies both the thumbnail and the shown title. A listed
        // folder with an empty image list would throw here.
        final PhotoItem item = app.getImagesByFolder(folderName).get(0);

        // Marks the title as selected, which a TextView needs for marquee scrolling when its
        // layout asks for it.
        holder.title.setSelected(true);
        holder.title.setText(item.folderName);
        glide.load(item.imagePath).into(holder.thumbnail);
        // This is recomputed on every bind because holders are recycled between folders.
        holder.checkBox.setChecked(folderName.equals(app.getSelectedFolder()));

        holder.clickableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                app.setSelectedFolder(folderName);

                if (listener != null)
                    listener.onItemClick(view, item);
                // Rebinds all rows, which clears the checkbox of the folder that was selected
                // before.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new FolderViewHolder(inflater.inflate(R.layout.items_image, viewGroup, false));
    }

    public void setOnItemClickListener(OnItemClickListener<Object> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return folderNames.size();
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        View root;
        ImageView thumbnail;
        TextView title;
        private View clickableView;

        FolderViewHolder(View view) {
            super(view);

            root = view;
            checkBox = view.findViewById(R.id.cbSelect);
            thumbnail = view.findViewById(R.id.imageView1);
            title = view.findViewById(R.id.textView1);
            clickableView = view.findViewById(R.id.clickableView);
        }
    }
}
