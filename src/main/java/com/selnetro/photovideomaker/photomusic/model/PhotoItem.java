/*
 * Holds a photo's path and its folder name; having no equals of its own, it is compared by
 * identity in lists and selections.
 */
package com.selnetro.photovideomaker.photomusic.model;

import java.io.Serializable;

/**
 * A photo on the device and the name of the folder that holds it.
 */
public class PhotoItem implements Serializable {
    public String imagePath;
    public String folderName;

    public PhotoItem() {
    }

    public PhotoItem(String imagePath, String folderName) {
        this.imagePath = imagePath;
        this.folderName = folderName;
    }

    public String getImagePath() {
        return imagePath;
    }
}
