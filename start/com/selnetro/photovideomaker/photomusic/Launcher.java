/*
 * Stages media files, then renders the app's first screen; native graphics mode makes the drawing
 * give real pixels. start runs both copies before any app code, so the app sees the files at
 * startup, and it draws only after driving the main looper.
 */
package com.selnetro.photovideomaker.photomusic;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.selnetro.photovideomaker.photomusic.activity.ImageSelectionActivity;
import com.selnetro.photovideomaker.photomusic.util.MediaUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The host's part of a device, run by the README's start command: puts the photos of the folder
 * named by -Dphotos (each subfolder a device folder) into external storage and the videos of
 * -Dvideos into the album folder, starts the app and its launcher screen, and writes a picture of
 * that screen to target/start.png. The app's log goes to stdout (-Drobolectric.logging=stdout).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        copy(System.getProperty("photos"), Environment.getExternalStorageDirectory(), true);
        // With folders false, subfolders of the videos folder are skipped.
        copy(System.getProperty("videos"), MediaUtils.getAlbumDir(), false);
        // A device creates the manifest's providers before any activity.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient(Uri.parse("content://com.slideshow.photovideomaker.selnetro.lifecycle-process"))
                .close();
        // setup() runs create through resume and makes the activity visible, so its decor view is
        // laid out and has a size.
        ImageSelectionActivity activity = Robolectric.buildActivity(ImageSelectionActivity.class).setup().get();
        // Twenty rounds move the looper clock 100 ms each, running posted work such as the ad
        // stubs' callbacks; the real 50 ms sleeps give other threads time to post back.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        View screen = activity.getWindow().getDecorView();
        // A zero width or height here would make createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + png.getAbsolutePath());
    }

    /**
     * Copies the files of from into to, creating to only once a file is found; a null or
     * unlistable from copies nothing. With folders true, each subfolder is copied one level down
     * with folders false, so deeper levels are skipped. Files.copy throws if a file of that name
     * already exists.
     */
    private static void copy(String from, File to, boolean folders) throws IOException {
        File[] files = from == null ? null : new File(from).listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory() && folders) {
                copy(file.getPath(), new File(to, file.getName()), false);
            } else if (file.isFile()) {
                to.mkdirs();
                Files.copy(file.toPath(), new File(to, file.getName()).toPath());
            }
        }
    }
}
