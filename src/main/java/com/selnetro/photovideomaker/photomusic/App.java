/*
 * Application object that publishes itself through getInstance and keeps the state the screens
 * hand between them: the folder scan of external storage, the selected photos in order, the theme
 * name, and the preview frames with the index of the next one to show. The scan runs lazily on the
 * first getAllFolders call, and later calls reuse its map. VideoCreateActivity and
 * CreateImageService read and write videoImages and currentPosition, so this state lives as long
 * as the process.
 */
package com.selnetro.photovideomaker.photomusic;

import android.os.Environment;

import com.quanefen.ads.AdsApplication;
import com.selnetro.photovideomaker.photomusic.model.PhotoItem;
import com.selnetro.photovideomaker.photomusic.theme.Theme;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/**
 * The application: hosts the ads library and holds the photos, the selection and the theme that
 * the screens share.
 */
public class App extends AdsApplication {
    /**
     * Raised when photos were removed from the selection; VideoCreateActivity clears it and then
     * builds the frames again.
     */
    public static boolean imagesRemoved = false;
    private static App instance;

    public int currentPosition = 0;
    public Theme selectedTheme = Theme.values()[0];
    public final ArrayList<String> videoImages = new ArrayList<>();
    private final ArrayList<PhotoItem> selectedImages = new ArrayList<>();
    private Map<String, ArrayList<PhotoItem>> allFolders;
    private String selectedFolder;
    private String currentTheme = selectedTheme.toString();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate so that getInstance already returns this object while the base
        // class starts up.
        instance = this;
        super.onCreate();
    }

    @Override
    protected boolean shouldEnableAds() {
        return true;
    }

    /**
     * The device's image folders by name, in case-insensitive order, read once from external
     * storage.
     */
    public Map<String, ArrayList<PhotoItem>> getAllFolders() {
        if (allFolders == null) {
            // Case-insensitive keys mean "Camera" and "camera" share one entry.
            allFolders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            findImages(Environment.getExternalStorageDirectory());
        }
        return allFolders;
    }

    private void findImages(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                findImages(file);
            } else if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png)")) {
                // Keyed by the directory's bare name, so photos from two directories with the same
                // name in different places end up in one list.
                String folder = dir.getName();
                allFolders.computeIfAbsent(folder, k -> new ArrayList<>())
                        .add(new PhotoItem(file.getAbsolutePath(), folder));
            }
        }
    }

    public ArrayList<PhotoItem> getImagesByFolder(String folderName) {
        ArrayList<PhotoItem> images = getAllFolders().get(folderName);
        // An unknown name gives a fresh empty list that is not stored, so adding to it changes no
        // folder.
        return images == null ? new ArrayList<>() : images;
    }

    public String getSelectedFolder() {
        return selectedFolder;
    }

    public void setSelectedFolder(String selectedFolder) {
        this.selectedFolder = selectedFolder;
    }

    public ArrayList<PhotoItem> getSelectedImages() {
        return selectedImages;
    }

    public void addSelectedImage(PhotoItem item) {
        selectedImages.add(item);
    }

    public void removeSelectedImage(int index) {
        selectedImages.remove(index);
    }

    public String getCurrentTheme() {
        return currentTheme;
    }

    public void setCurrentTheme(String currentTheme) {
        this.currentTheme = currentTheme;
    }
}
