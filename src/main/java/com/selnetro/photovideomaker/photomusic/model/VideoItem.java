/*
 * Holds one album video's path, file name, duration in milliseconds and modification time.
 */
package com.selnetro.photovideomaker.photomusic.model;

/**
 * A saved video of the album.
 */
public class VideoItem {
    public String videoPath;
    public String videoName;
    public long duration;
    public long lastModified;
}
