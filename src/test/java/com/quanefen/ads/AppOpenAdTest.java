/*
 * Drives one activity through a first start and two returns from the background, then checks the
 * AppOpenManager log. The first start logs that no ad can be shown, and each return logs that one
 * will be, each entry followed by onStart.
 */
package com.quanefen.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selnetro.photovideomaker.photomusic.AppTestCase;
import com.selnetro.photovideomaker.photomusic.activity.ImageSelectionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

public class AppOpenAdTest extends AppTestCase {

    @Test
    public void adFetchedAtTheFirstStartIsShownWhenTheAppComesBack() {
        ActivityController<ImageSelectionActivity> controller = Robolectric.buildActivity(ImageSelectionActivity.class).setup();
        idle();
        for (int i = 0; i < 2; i++) {
            controller.pause().stop();
            // The second of idle time while stopped lets delayed main-looper work run before the
            // app comes back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            controller.restart().resume();
            idle();
        }
        assertEquals(Arrays.asList("Can not show ad.", "onStart", "Will show ad.", "onStart", "Will show ad.", "onStart"),
                log("AppOpenManager"));
    }
}
