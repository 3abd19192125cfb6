/*
 * Shows the selected photos in a draggable row, the themes, and a preview that cycles through
 * App.videoImages one frame a second. CreateImageService makes the frames, and buildFrames records
 * which photos they were made from. followSelection runs on resume, after a drag ends and after an
 * edit returns, and it rebuilds the frames only when the selection differs from that record. The
 * preview loop runs from onResume to onPause and shares App.currentPosition with reset.
 */
package com.selnetro.photovideomaker.photomusic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selnetro.photovideomaker.photomusic.App;
import com.selnetro.photovideomaker.photomusic.adapter.SelectedImageAdapter;
import com.selnetro.photovideomaker.photomusic.adapter.ThemeAdapter;
import com.selnetro.photovideomaker.photomusic.model.PhotoItem;
import com.selnetro.photovideomaker.photomusic.service.CreateImageService;
import com.slideshow.photovideomaker.selnetro.R;

import java.util.ArrayList;

/**
 * The create screen: arrange the selected photos, pick a theme and preview its frames.
 */
public class VideoCreateActivity extends AppCompatActivity {
    public static final long FRAME_DURATION_MS = 1000;
    private final App app = App.getInstance();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SelectedImageAdapter selectedImageAdapter;
    private ImageView preview;
    /** The photos that the frames were last built from. */
    private ArrayList<PhotoItem> framePhotos;

    /**
     * Shows the frame at currentPosition and moves on, wrapping to 0 past the end: with 3 frames
     * it shows 0, 1, 2, then 0 again. It reposts itself even while there are no frames, so frames
     * the service adds later start showing with no other trigger.
     */
    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (!app.videoImages.isEmpty()) {
                if (app.currentPosition >= app.videoImages.size()) app.currentPosition = 0;
                Glide.with(VideoCreateActivity.this).load(app.videoImages.get(app.currentPosition)).into(preview);
                app.currentPosition++;
            }
            handler.postDelayed(this, FRAME_DURATION_MS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_create);
        preview = findViewById(R.id.ivPreview);

        RecyclerView arrange = findViewById(R.id.rvArrange);
        arrange.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedImageAdapter = new SelectedImageAdapter(this);
        // Called on a removal; the adapter has clamped the playback position, so no reset here.
        selectedImageAdapter.setOnItemClickListener((view, item) -> {
            // The flag is cleared before the rebuild so that a later call without a removal does
            // not rebuild again.
            if (App.imagesRemoved) {
                App.imagesRemoved = false;
                buildFrames();
            }
        });
        arrange.setAdapter(selectedImageAdapter);
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean onMove(RecyclerView view, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                // Only the order changes during the drag; the frames follow once the drop finishes
                // in clearView.
                selectedImageAdapter.swapItems(from.getAdapterPosition(), to.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void clearView(RecyclerView view, RecyclerView.ViewHolder viewHolder) {
                super.clearView(view, viewHolder);
                followSelection();
            }
        }).attachToRecyclerView(arrange);

        RecyclerView themes = findViewById(R.id.rvThemes);
        themes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        themes.setAdapter(new ThemeAdapter(this));

        findViewById(R.id.btnAddPhotos).setOnClickListener(view ->
                startActivity(new Intent(this, ImageSelectionActivity.class).putExtra("isFromPreview", true)));

        // Starts the preview from frame 0 on an empty image, since buildFrames drops any earlier
        // frames.
        reset();
        buildFrames();
    }

    /**
     * Clears the frames and has CreateImageService build the current theme's frames again from the
     * selected photos as they now stand.
     */
    private void buildFrames() {
        // A copy, so later changes to the shared selection make it differ from this snapshot.
        framePhotos = new ArrayList<>(app.getSelectedImages());
        // Emptied here so the preview shows no frames of the old selection or theme while the new
        // ones come in.
        app.videoImages.clear();
        Intent service = new Intent(app, CreateImageService.class);
        service.putExtra("selected_theme", app.getCurrentTheme());
        app.startService(service);
    }

    /**
     * Binds every arranged row again, since each row's controls keep the position they were bound
     * at, and builds the frames again if the selection is not the one they were built from.
     */
    private void followSelection() {
        selectedImageAdapter.notifyDataSetChanged();
        // ArrayList.equals compares item by item with PhotoItem's equals, which is not overridden.
        // A reorder, or an edited photo replaced by a new PhotoItem, therefore counts as a change,
        // while the same objects in the same order do not.
        if (!app.getSelectedImages().equals(framePhotos)) buildFrames();
    }

    /**
     * Puts the preview back to the first frame and clears it until new frames come.
     */
    public void reset() {
        app.currentPosition = 0;
        preview.setImageDrawable(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Photos added on the selection screen are picked up here, when the user comes back.
        followSelection();
        // Paired with removeCallbacks in onPause, so one loop runs while the screen is resumed.
        handler.post(nextFrame);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(nextFrame);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code under which the edit screen's result comes back; its position
        // extra says which selected photo to replace, and the old folder name is kept.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            int position = data.getIntExtra("position", -1);
            PhotoItem old = app.getSelectedImages().get(position);
            app.getSelectedImages().set(position, new PhotoItem(data.getStringExtra("editImage"), old.folderName));
            followSelection();
        }
    }
}
