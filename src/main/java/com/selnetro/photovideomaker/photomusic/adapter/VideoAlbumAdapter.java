/*
 * Binds a list of VideoItem supplied by the caller to rows that show a thumbnail, a formatted
 * duration, a name and the last-modified date. The list is stored by reference, so changes the
 * caller makes appear after a notify call. Taps are forwarded to VideoAlbumListener: the menu
 * button passes its view and position, and the thumbnail passes the position. All actions on a
 * video are left to that listener.
 */
package com.selnetro.photovideomaker.photomusic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.slideshow.photovideomaker.selnetro.R;
import com.selnetro.photovideomaker.photomusic.activity.VideoAlbumActivity;
import com.selnetro.photovideomaker.photomusic.model.VideoItem;
import com.selnetro.photovideomaker.photomusic.util.MediaUtils;

import java.text.DateFormat;
import java.util.ArrayList;

/**
 * List adapter that holds video album.
 */

public class VideoAlbumAdapter extends RecyclerView.Adapter<VideoAlbumAdapter.VideoAlbumViewHolder> {
    private ArrayList<VideoItem> videos;
    private VideoAlbumActivity activity;
    private VideoAlbumListener listener;

    public VideoAlbumAdapter(VideoAlbumActivity activity, ArrayList<VideoItem> videos, VideoAlbumListener listener) {
        this.videos = videos;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public VideoAlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoAlbumViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_video_album, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoAlbumViewHolder holder, final int position) {
        // MediaUtils.formatDuration turns the item's raw duration into display text.
        holder.duration.setText(MediaUtils.formatDuration(videos.get(position).duration));
        // Glide decodes a frame from the local video path to use as the thumbnail.
        Glide.with(activity).load(videos.get(position).videoPath).into(holder.thumbnail);

        holder.title.setText(videos.get(position).videoName);
        // DateFormat.format(Object) takes a Date or a millisecond Number. The date is shown in the
        // default locale's medium date style.
        holder.date.setText(DateFormat.getDateInstance().format(videos.get(position).lastModified));

        holder.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time. There is no null check, so the
                // constructor's listener must not be null.
                listener.onMenuClick(v, position);
            }
        });

        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onThumbClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * The activity implements this interface to handle the two kinds of tap on each row.
     */
    public interface VideoAlbumListener {
        void onMenuClick(View view, int position);

        void onThumbClick(int position);
    }

    class VideoAlbumViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail, menuButton;
        private TextView duration, title, date;

        VideoAlbumViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.list_item_video_thumb);
            duration = itemView.findViewById(R.id.list_item_video_duration);
            title = itemView.findViewById(R.id.list_item_video_title);
            date = itemView.findViewById(R.id.list_item_video_date);
            menuButton = itemView.findViewById(R.id.imageMenu);
        }
    }
}
