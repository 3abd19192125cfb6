/*
 * Tests the create screen, reached by selecting four photos and pressing Done; it starts
 * CreateImageService to draw one frame per photo into app.videoImages. Robolectric only records
 * started services, so the helpers run the service by hand and poll until its frames appear.
 * newFramesOfTheSelection then checks each frame against its photo. The tests cover layout, drag
 * reordering, removal, editing, adding photos back through the selection screen and switching
 * themes, each ending with the frames or selection the change should produce.
 */
package com.selnetro.photovideomaker.photomusic;

import static com.selnetro.photovideomaker.photomusic.ImageSelectionTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selnetro.photovideomaker.photomusic.activity.EditImageActivity;
import com.selnetro.photovideomaker.photomusic.activity.ImageSelectionActivity;
import com.selnetro.photovideomaker.photomusic.activity.VideoCreateActivity;
import com.selnetro.photovideomaker.photomusic.adapter.FolderPagerAdapter;
import com.selnetro.photovideomaker.photomusic.adapter.SelectedImageAdapter;
import com.selnetro.photovideomaker.photomusic.service.CreateImageService;
import com.selnetro.photovideomaker.photomusic.util.MediaUtils;
import com.slideshow.photovideomaker.selnetro.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class VideoCreateTest extends AppTestCase {
    /**
     * Kept so a test can stop and restart the create screen around a visit to the selection
     * screen.
     */
    private ActivityController<VideoCreateActivity> screen;

    /** Selects four photos on the selection screen and goes on with Done. */
    private VideoCreateActivity create() throws Exception {
        // Each photo is 40 wide and 20 + i high, so every frame has a different expected height;
        // photo 1, for example, is 40 x 21.
        for (int i = 0; i < 4; i++) photo(new File(Environment.getExternalStorageDirectory(), "Beach"), i + ".png", 40, 20 + i);
        ImageSelectionActivity selection = Robolectric.buildActivity(ImageSelectionActivity.class).setup().get();
        // The Beach photos are added to the selection directly rather than by tapping them.
        app.getSelectedImages().addAll(app.getImagesByFolder("Beach"));
        selection.findViewById(R.id.btnDone).performClick();
        Intent next = shadowOf(selection).getNextStartedActivity();
        screen = Robolectric.buildActivity(VideoCreateActivity.class, next).setup();
        return screen.get();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Each of up to 100 rounds advances the main looper clock by 100 ms and sleeps 50 ms of
        // real time so background threads can progress. After about five seconds the final
        // assertion fails if the condition still does not hold.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private Intent runService(Intent intent) {
        // Creates the service and calls onStartCommand with flags 0 and start id 1. The intent is
        // returned so callers can read its extras.
        Robolectric.buildService(CreateImageService.class, intent).create().startCommand(0, 1);
        return intent;
    }

    /**
     * Runs the build that the screen started last, and checks that it made a new frame of each
     * selected photo, in their order: frame i is as high as photo i fitted into it.
     */
    private List<String> newFramesOfTheSelection(List<String> old) throws InterruptedException {
        // The screen is expected to clear the old frames before it starts a new build.
        assertTrue(app.videoImages.isEmpty());
        runService(shadowOf(app).getNextStartedService());
        await(() -> app.videoImages.size() == app.getSelectedImages().size());
        for (int i = 0; i < app.videoImages.size(); i++) {
            // A frame path left over from the previous build would mean that photo was not
            // redrawn.
            assertFalse(old.contains(app.videoImages.get(i)));
            Bitmap frame = BitmapFactory.decodeFile(app.videoImages.get(i));
            Bitmap photo = BitmapFactory.decodeFile(app.getSelectedImages().get(i).imagePath);
            // The photo is fitted into the frame, so the smaller ratio wins. For a 40 x 20 photo
            // whose width ratio FRAME_WIDTH / 40 is the smaller, the expected height is 20 x
            // FRAME_WIDTH / 40. The tolerance of 2 allows for rounding.
            float scale = Math.min((float) CreateImageService.FRAME_WIDTH / photo.getWidth(), (float) CreateImageService.FRAME_HEIGHT / photo.getHeight());
            int height = 0;
            // The photo's height inside the frame is measured by counting blue pixels down the
            // middle column, which assumes only the photo is that blue.
            for (int y = 0; y < frame.getHeight(); y++) if (Color.blue(frame.getPixel(frame.getWidth() / 2, y)) > 100) height++;
            assertEquals(Math.round(photo.getHeight() * scale), height, 2);
        }
        return new ArrayList<>(app.videoImages);
    }

    private static void touch(View view, int action, long downTime, int x, int y) {
        // All events of one gesture share the down time, while each event time is the current
        // uptime.
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void oneScreenShowsThePreviewWithAFrameTheArrangeListAndAddPhotos() throws Exception {
        VideoCreateActivity activity = create();
        newFramesOfTheSelection(new ArrayList<>());
        ImageView preview = activity.findViewById(R.id.ivPreview);
        // Once the preview has a drawable, each of the three views must have non-empty bounds
        // that, mapped into the content view's coordinates, lie wholly inside it.
        await(() -> preview.getDrawable() != null);
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int id : new int[] {R.id.ivPreview, R.id.rvArrange, R.id.btnAddPhotos}) {
            View view = activity.findViewById(id);
            Rect bounds = new Rect(0, 0, view.getWidth(), view.getHeight());
            content.offsetDescendantRectToMyCoords(view, bounds);
            assertFalse(bounds.isEmpty());
            assertTrue(new Rect(0, 0, content.getWidth(), content.getHeight()).contains(bounds));
        }
    }

    @Test
    public void afterADragEachRowEditsThePhotoItShows() throws Exception {
        VideoCreateActivity activity = create();
        RecyclerView arrange = activity.findViewById(R.id.rvArrange);
        // Services started while opening the screen are cleared, so the check after the drop sees
        // only a service the drop started.
        shadowOf(app).clearStartedServices();
        String first = app.getSelectedImages().get(0).imagePath;
        // A long press on row 0 picks it up; it is dropped past row 1's right edge.
        long down = SystemClock.uptimeMillis();
        touch(arrange, MotionEvent.ACTION_DOWN, down, 48, 48);
        // A second of idle time passes the long-press timeout while the finger stays down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(arrange, MotionEvent.ACTION_MOVE, down, 60, 48);
        touch(arrange, MotionEvent.ACTION_MOVE, down, 160, 48);
        touch(arrange, MotionEvent.ACTION_UP, down, 160, 48);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The picked-up photo is now second, and a new frame build has been started.
        assertEquals(first, app.getSelectedImages().get(1).imagePath);
        assertNotNull(shadowOf(app).getNextStartedService());

        // The edit button of row 1 must carry the moved photo's path and its new position.
        row(arrange, 1, R.id.ivEdit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(first, edit.getStringExtra("editImage"));
        assertEquals(1, edit.getIntExtra("position", -1));
    }

    @Test
    public void framesFollowARemovalAnEditAndAddedPhotos() throws Exception {
        VideoCreateActivity activity = create();
        RecyclerView arrange = activity.findViewById(R.id.rvArrange);
        List<String> frames = newFramesOfTheSelection(new ArrayList<>());

        row(arrange, 2, R.id.ivRemove).performClick();
        // Removing a photo on this screen is expected to leave the static App.imagesRemoved flag
        // false.
        assertFalse(App.imagesRemoved);
        frames = newFramesOfTheSelection(frames);

        row(arrange, 1, R.id.ivEdit).performClick();
        // 21 x 40 is the size the editor produces when it rotates photo 1. The result is delivered
        // as if the editor had returned it for position 1.
        File edited = photo(activity.getFilesDir(), "edited.png", 21, 40);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("editImage", edited.getPath()).putExtra("position", 1));
        assertEquals(edited.getPath(), app.getSelectedImages().get(1).imagePath);
        frames = newFramesOfTheSelection(frames);

        activity.findViewById(R.id.btnAddPhotos).performClick();
        // The create screen is stopped while the selection screen is open and restarted after
        // Done, as on a device.
        screen.pause().stop();
        ImageSelectionActivity selection = Robolectric.buildActivity(ImageSelectionActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView page = (RecyclerView) ((FolderPagerAdapter) ((ViewPager) selection.findViewById(R.id.pager)).getAdapter()).getItem(0).getView();
        // Page 0 is Beach, and tapping its row 3 is expected to bring the selection back to four.
        row(page, 3, R.id.clickableView).performClick();
        selection.findViewById(R.id.btnDone).performClick();
        // Returning to the create screen is expected to start a build for the new selection.
        screen.restart().resume();
        assertEquals(4, app.getSelectedImages().size());
        newFramesOfTheSelection(frames);
    }

    @Test
    public void arrangeRemovesDownToTwoAndReorders() throws Exception {
        RecyclerView arrange = create().findViewById(R.id.rvArrange);
        assertEquals(4, arrange.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(arrange, 3, R.id.ivEdit).getVisibility());
        // Removing index 2 with the current position at 3 is expected to leave the position at 1,
        // as on the selection screen reached from the preview.
        app.currentPosition = 3;
        row(arrange, 2, R.id.ivRemove).performClick();
        assertEquals(3, app.getSelectedImages().size());
        assertEquals(1, app.currentPosition);
        assertEquals(View.VISIBLE, row(arrange, 0, R.id.ivRemove).getVisibility());
        // On this screen one more photo can go, down to two; after that the remove buttons are
        // hidden.
        row(arrange, 0, R.id.ivRemove).performClick();
        assertEquals(View.GONE, row(arrange, 0, R.id.ivRemove).getVisibility());

        String first = app.getSelectedImages().get(0).imagePath;
        ((SelectedImageAdapter) arrange.getAdapter()).swapItems(0, 1);
        assertEquals(first, app.getSelectedImages().get(1).imagePath);
    }

    @Test
    public void editedPhotoReplacesTheOneAtItsPosition() throws Exception {
        VideoCreateActivity activity = create();
        row(activity.findViewById(R.id.rvArrange), 1, R.id.ivEdit).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        // The edit request uses code 100 and names the photo at index 1.
        assertEquals(100, edit.requestCode);
        assertEquals(app.getSelectedImages().get(1).imagePath, edit.intent.getStringExtra("editImage"));

        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class, edit.intent).setup().get();
        editor.findViewById(R.id.btnRotate).performClick();
        editor.findViewById(R.id.btnDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Intent result = shadowOf(editor).getResultIntent();
        assertEquals(1, result.getIntExtra("position", -1));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(result.getStringExtra("editImage"), bounds);
        // Photo 1 is 40 x 21, so rotating it swaps the sides to 21 x 40.
        assertEquals(21, bounds.outWidth);
        assertEquals(40, bounds.outHeight);

        // Feeding the editor's own result back must replace the photo at position 1 with the new
        // file.
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, result);
        assertEquals(result.getStringExtra("editImage"), app.getSelectedImages().get(1).imagePath);
    }

    @Test
    public void pickingAThemeReplacesTheFramesOfTheOldOne() throws Exception {
        VideoCreateActivity activity = create();
        runService(shadowOf(app).getNextStartedService());
        // The first build uses the Shine theme and writes its four frames into that theme's
        // folder.
        await(() -> app.videoImages.size() == 4);
        File shine = MediaUtils.getThemeDir("Shine");
        assertEquals(4, shine.list().length);

        RecyclerView themes = activity.findViewById(R.id.rvThemes);
        assertEquals(3, themes.getAdapter().getItemCount());
        assertTrue(((CheckBox) row(themes, 0, R.id.cbSelect)).isChecked());
        row(themes, 1, R.id.clickableView).performClick();
        assertTrue(((CheckBox) row(themes, 1, R.id.cbSelect)).isChecked());
        // Picking another theme clears the frames at once and starts a build for Love.
        assertTrue(app.videoImages.isEmpty());
        Intent love = runService(shadowOf(app).getNextStartedService());
        assertEquals("Love", love.getStringExtra("selected_theme"));
        // The build is finished once Love has four frames and the Shine folder has been removed.
        await(() -> app.videoImages.size() == 4 && !shine.exists());
        for (String frame : app.videoImages) {
            assertTrue(frame.startsWith(MediaUtils.getThemeDir("Love").getPath()));
            assertEquals(CreateImageService.FRAME_HEIGHT, BitmapFactory.decodeFile(frame).getHeight());
        }
        ImageView preview = activity.findViewById(R.id.ivPreview);
        await(() -> preview.getDrawable() != null);

        row(themes, 1, R.id.clickableView).performClick();
        // Tapping the theme already in use starts no build and keeps the existing frames.
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(app.videoImages.isEmpty());
    }
}
