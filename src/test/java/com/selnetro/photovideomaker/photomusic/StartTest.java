package com.selnetro.photovideomaker.photomusic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.selnetro.photovideomaker.photomusic.activity.ImageSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void starts() {
        ShadowLog.stream = System.out;
        App app = (App) RuntimeEnvironment.getApplication();
        app.getContentResolver().acquireContentProviderClient(Uri.parse("content://com.slideshow.photovideomaker.selnetro.lifecycle-process")).close();
        ImageSelectionActivity activity = Robolectric.buildActivity(ImageSelectionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(App.getInstance(), app);
    }
}
