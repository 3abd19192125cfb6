package com.selnetro.photovideomaker.photomusic;

import static com.selnetro.photovideomaker.photomusic.ImageSelectionTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnetro.photovideomaker.photomusic.activity.EditImageActivity;
import com.selnetro.photovideomaker.photomusic.activity.ImageSelectionActivity;
import com.selnetro.photovideomaker.photomusic.activity.VideoCreateActivity;
import com.selnetro.photovideomaker.photomusic.adapter.SelectedImageAdapter;
import com.selnetro.photovideomaker.photomusic.service.CreateImageService;
import com.selnetro.photovideomaker.photomusic.util.MediaUtils;
import com.slideshow.photovideomaker.selnetro.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

public class VideoCreateTest extends AppTestCase {

    /** Selects four photos on the selection screen and goes on with Done. */
    private VideoCreateActivity create() throws Exception {
        for (int i = 0; i < 4; i++) photo(new File(Environment.getExternalStorageDirectory(), "Beach"), i + ".png", 40, 20 + i);
        ImageSelectionActivity selection = Robolectric.buildActivity(ImageSelectionActivity.class).setup().get();
        app.getSelectedImages().addAll(app.getImagesByFolder("Beach"));
        selection.findViewById(R.id.btnDone).performClick();
        Intent next = shadowOf(selection).getNextStartedActivity();
        return Robolectric.buildActivity(VideoCreateActivity.class, next).setup().get();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private Intent runService(Intent intent) {
        Robolectric.buildService(CreateImageService.class, intent).create().startCommand(0, 1);
        return intent;
    }

    @Test
    public void arrangeRemovesDownToTwoAndReorders() throws Exception {
        RecyclerView arrange = create().findViewById(R.id.rvArrange);
        assertEquals(4, arrange.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(arrange, 3, R.id.ivEdit).getVisibility());
        app.currentPosition = 3;
        row(arrange, 2, R.id.ivRemove).performClick();
        assertEquals(3, app.getSelectedImages().size());
        assertEquals(1, app.currentPosition);
        assertTrue(App.imagesRemoved);
        assertEquals(View.VISIBLE, row(arrange, 0, R.id.ivRemove).getVisibility());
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
        assertEquals(21, bounds.outWidth);
        assertEquals(40, bounds.outHeight);

        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, result);
        assertEquals(result.getStringExtra("editImage"), app.getSelectedImages().get(1).imagePath);
    }

    @Test
    public void pickingAThemeReplacesTheFramesOfTheOldOne() throws Exception {
        VideoCreateActivity activity = create();
        runService(shadowOf(app).getNextStartedService());
        await(() -> app.videoImages.size() == 4);
        File shine = MediaUtils.getThemeDir("Shine");
        assertEquals(4, shine.list().length);

        RecyclerView themes = activity.findViewById(R.id.rvThemes);
        assertEquals(3, themes.getAdapter().getItemCount());
        assertTrue(((CheckBox) row(themes, 0, R.id.cbSelect)).isChecked());
        row(themes, 1, R.id.clickableView).performClick();
        assertTrue(((CheckBox) row(themes, 1, R.id.cbSelect)).isChecked());
        assertTrue(app.videoImages.isEmpty());
        Intent love = runService(shadowOf(app).getNextStartedService());
        assertEquals("Love", love.getStringExtra("selected_theme"));
        await(() -> app.videoImages.size() == 4 && !shine.exists());
        for (String frame : app.videoImages) {
            assertTrue(frame.startsWith(MediaUtils.getThemeDir("Love").getPath()));
            assertEquals(CreateImageService.FRAME_HEIGHT, BitmapFactory.decodeFile(frame).getHeight());
        }
        ImageView preview = activity.findViewById(R.id.ivPreview);
        await(() -> preview.getDrawable() != null);

        row(themes, 1, R.id.clickableView).performClick();
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(app.videoImages.isEmpty());
    }
}
