/*
 * Launcher screen that lists the scanned folders, pages through each folder's photos, and shows
 * the selected photos in a horizontal tray. A folder tap moves the pager, a photo tap on a page
 * adds the photo and calls onSelectionChanged, and a tray tap asks the pager adapter to refresh
 * its pages. Done either goes back to the create screen that opened this one, or shows an
 * interstitial and then opens the create screen.
 */
package com.selnetro.photovideomaker.photomusic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quanefen.ads.managers.InterstitialManager;
import com.selnetro.photovideomaker.photomusic.App;
import com.selnetro.photovideomaker.photomusic.adapter.FolderAdapter;
import com.selnetro.photovideomaker.photomusic.adapter.FolderPagerAdapter;
import com.selnetro.photovideomaker.photomusic.adapter.ImageSelectionAdapter;
import com.selnetro.photovideomaker.photomusic.model.PhotoItem;
import com.slideshow.photovideomaker.selnetro.R;

import java.util.ArrayList;

/**
 * The launcher: folders, the photos of each folder, and the tray of selected photos.
 */
public class ImageSelectionActivity extends AppCompatActivity {
    /**
     * True when VideoCreateActivity opened this screen to add photos; Done then only finishes,
     * returning to that create screen.
     */
    public boolean isFromPreview;
    private ViewPager pager;
    private RecyclerView tray;
    private FolderPagerAdapter pagerAdapter;
    private ImageSelectionAdapter selectionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selection);
        isFromPreview = getIntent().getBooleanExtra("isFromPreview", false);

        // Key set of the case-insensitive map, so the names keep that order; a folder tap looks up
        // its page by index in this list.
        final ArrayList<String> folderNames = new ArrayList<>(App.getInstance().getAllFolders().keySet());
        RecyclerView folders = findViewById(R.id.rvFolders);
        folders.setLayoutManager(new LinearLayoutManager(this));
        FolderAdapter folderAdapter = new FolderAdapter(this);
        folderAdapter.setOnItemClickListener((view, item) ->
                pager.setCurrentItem(folderNames.indexOf(((PhotoItem) item).folderName)));
        folders.setAdapter(folderAdapter);

        pager = findViewById(R.id.pager);
        pagerAdapter = new FolderPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);

        tray = findViewById(R.id.rvSelected);
        tray.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectionAdapter = new ImageSelectionAdapter(this);
        selectionAdapter.setOnItemClickListener((view, item) -> pagerAdapter.notifyFragments());
        tray.setAdapter(selectionAdapter);

        findViewById(R.id.btnDone).setOnClickListener(this::onDone);
        findViewById(R.id.btnAlbum).setOnClickListener(view ->
                startActivity(new Intent(this, VideoAlbumActivity.class)));
    }

    /**
     * Called by a page when a photo was added to the selection.
     */
    public void onSelectionChanged() {
        selectionAdapter.notifyDataSetChanged();
        // Scrolls to the last item, which is where addSelectedImage puts the new photo.
        tray.scrollToPosition(selectionAdapter.getItemCount() - 1);
    }

    private void onDone(View view) {
        if (isFromPreview) {
            finish();
        } else {
            // The callback opens the create screen; AdsTest shows it runs at once on the first
            // call and only after the ad closes on later ones.
            InterstitialManager.showAd(() -> startActivity(new Intent(this, VideoCreateActivity.class)));
        }
    }
}
