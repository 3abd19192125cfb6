/*
 * Lists the .mp4 files in the album folder, newest first and with their durations, and answers the
 * adapter's callbacks. A thumbnail tap opens the video in another app through a FileProvider URI.
 * The menu's single entry deletes the file and its row. The adapter is given this same list
 * object, so changes made here show after a notify.
 */
package com.selnetro.photovideomaker.photomusic.activity;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnetro.photovideomaker.photomusic.adapter.VideoAlbumAdapter;
import com.selnetro.photovideomaker.photomusic.model.VideoItem;
import com.selnetro.photovideomaker.photomusic.util.MediaUtils;
import com.slideshow.photovideomaker.selnetro.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The saved videos: a thumbnail tap plays one, the menu deletes one.
 */
public class VideoAlbumActivity extends AppCompatActivity implements VideoAlbumAdapter.VideoAlbumListener {
    private final ArrayList<VideoItem> videos = new ArrayList<>();
    private VideoAlbumAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_album);
        loadVideos();
        RecyclerView list = findViewById(R.id.rvVideos);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoAlbumAdapter(this, videos, this);
        list.setAdapter(adapter);
    }

    private void loadVideos() {
        // The match ignores case, so "A.MP4" counts; listFiles gives null when the folder is
        // missing or unreadable, which leaves the album empty.
        File[] files = MediaUtils.getAlbumDir().listFiles((dir, name) -> name.toLowerCase().endsWith(".mp4"));
        if (files == null) return;
        for (File file : files) {
            VideoItem video = new VideoItem();
            video.videoPath = file.getAbsolutePath();
            video.videoName = file.getName();
            video.lastModified = file.lastModified();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(video.videoPath);
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // The metadata duration is a decimal string of milliseconds; a missing value
                // becomes 0.
                video.duration = duration == null ? 0 : Long.parseLong(duration);
                retriever.release();
            } catch (Exception e) {
                // A file whose metadata cannot be read is still listed, with duration 0.
                timber.log.Timber.e(e, "Could not read %s", video.videoPath);
            }
            videos.add(video);
        }
        // Compares b to a, so larger, newer modification times come first.
        videos.sort((a, b) -> Long.compare(b.lastModified, a.lastModified));
    }

    @Override
    public void onThumbClick(int position) {
        // The authority must match the FileProvider declared for this package, and the read grant
        // lets the receiving player open the file.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(videos.get(position).videoPath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    @Override
    public void onMenuClick(View view, final int position) {
        PopupMenu menu = new PopupMenu(this, view);
        menu.getMenu().add(R.string.delete);
        menu.setOnMenuItemClickListener(item -> {
            // The position was fixed when the menu opened; the file, the list entry and the rows
            // change together here.
            new File(videos.get(position).videoPath).delete();
            videos.remove(position);
            adapter.notifyDataSetChanged();
            return true;
        });
        menu.show();
    }
}
