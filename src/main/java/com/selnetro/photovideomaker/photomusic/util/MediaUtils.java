/*
 * Builds the app's storage paths and formats video durations.
 */
package com.selnetro.photovideomaker.photomusic.util;

import android.os.Environment;

import com.selnetro.photovideomaker.photomusic.App;

import java.io.File;
import java.util.Locale;

public class MediaUtils {

    /**
     * The folder where the app's videos are kept, in the shared Movies folder.
     */
    public static File getAlbumDir() {
        return new File(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MOVIES), "PhotoMusic");
    }

    /**
     * The folder that holds a theme's frames, in the app's own storage.
     */
    public static File getThemeDir(String themeName) {
        return new File(new File(App.getInstance().getFilesDir(), "themes"), themeName);
    }

    /**
     * Deletes only the files directly inside; the folder itself goes only once it is empty, so a
     * subfolder would keep it.
     */
    public static void deleteThemeDir(String themeName) {
        File dir = getThemeDir(themeName);
        File[] frames = dir.listFiles();
        if (frames != null) {
            for (File frame : frames) frame.delete();
        }
        dir.delete();
    }

    /**
     * Minutes and seconds, e.g. 65000 ms gives "1:05".
     */
    public static String formatDuration(long durationMs) {
        // Whole seconds, truncated, and no hour field: 999 ms gives "0:00", and 3,600,000 ms gives
        // "60:00".
        long seconds = durationMs / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
