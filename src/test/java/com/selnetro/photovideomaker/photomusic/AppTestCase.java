/*
 * Base for the app's Robolectric tests. Before each test it takes the App instance and brings up
 * the lifecycle provider, and after each test it removes Timber trees. Subclasses use its helpers
 * to drain the main looper, read logged messages by tag, write test photos and search view trees.
 */
package com.selnetro.photovideomaker.photomusic;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import timber.log.Timber;

/**
 * The app as Robolectric starts it, with the manifest's process lifecycle provider created as a
 * device does before any activity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestCase {
    protected App app;

    @Before
    public void startProcess() {
        app = (App) RuntimeEnvironment.getApplication();
        // Acquiring a client for the provider's authority forces the provider to be created. The
        // client is closed at once, since only that side effect is wanted.
        app.getContentResolver()
                .acquireContentProviderClient(Uri.parse("content://com.slideshow.photovideomaker.selnetro.lifecycle-process"))
                .close();
    }

    @After
    public void uprootLog() {
        // Without this, trees planted during one test would keep logging into the next.
        Timber.uprootAll();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<String> log(String tag) {
        // Only DEBUG and INFO entries are kept, in the order logged, so warnings and errors never
        // change the lists that tests compare.
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.type == Log.DEBUG || item.type == Log.INFO)
                .map(item -> item.msg).collect(Collectors.toList());
    }

    /** Writes a solid width x height PNG. */
    protected static File photo(File dir, String name, int width, int height) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The colour is opaque with a blue component of 0xCC, above the threshold of 100 that
        // newFramesOfTheSelection uses to count photo pixels in a frame.
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View root, Class<T> type) {
        // The search is depth-first, checking the root before its children in index order, and
        // returns the first match or null.
        if (type.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
