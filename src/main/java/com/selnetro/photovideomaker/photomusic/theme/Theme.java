/*
 * Lists the themes, each with a display name and a thumbnail drawable. toString gives the name,
 * which App stores as the current theme and MediaUtils uses as the name of the frame folder.
 */
package com.selnetro.photovideomaker.photomusic.theme;

import com.slideshow.photovideomaker.selnetro.R;

/**
 * The themes a video can be made in. Each theme's frames are kept in a folder of its name.
 */
public enum Theme {
    SHINE("Shine", R.drawable.theme_shine),
    LOVE("Love", R.drawable.theme_love),
    NATURE("Nature", R.drawable.theme_nature);

    private final String name;
    private final int thumbnail;

    Theme(String name, int thumbnail) {
        this.name = name;
        this.thumbnail = thumbnail;
    }

    public int getThumbnail() {
        return thumbnail;
    }

    @Override
    public String toString() {
        return name;
    }
}
