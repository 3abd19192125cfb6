/*
 * Tests the photo selection screen against real PNG files written to external storage. It covers
 * the folder list and its pager, tapping photos into the tray and removing them, and the rule that
 * a selection reached from the preview keeps at least three photos.
 */
package com.selnetro.photovideomaker.photomusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selnetro.photovideomaker.photomusic.activity.ImageSelectionActivity;
import com.selnetro.photovideomaker.photomusic.adapter.FolderPagerAdapter;
import com.selnetro.photovideomaker.photomusic.model.PhotoItem;
import com.slideshow.photovideomaker.selnetro.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class ImageSelectionTest extends AppTestCase {

    private ImageSelectionActivity open(boolean fromPreview) throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        // Two folders are written: cats with one 20 x 30 photo and Beach with two 30 x 20 photos.
        // The flag reaches the screen as the isFromPreview extra.
        photo(new File(storage, "cats"), "tom.png", 20, 30);
        photo(new File(storage, "Beach"), "sea.png", 30, 20);
        photo(new File(storage, "Beach"), "sand.png", 30, 20);
        Intent intent = new Intent(app, ImageSelectionActivity.class).putExtra("isFromPreview", fromPreview);
        ImageSelectionActivity activity = Robolectric.buildActivity(ImageSelectionActivity.class, intent).setup().get();
        // Work posted to the main looper during setup is run before the views are read.
        idle();
        return activity;
    }

    /** The view of the given id in the row at position, laid out as on screen. */
    static <T extends View> T row(RecyclerView list, int position, int id) {
        // A zero measure spec is UNSPECIFIED. The fixed 1000 x 1000 layout then binds the rows
        // that fit, and a position outside them has no view holder, so the lookup throws
        // NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void foldersAreListedInOrderAndATapTurnsThePages() throws Exception {
        ImageSelectionActivity activity = open(false);
        ViewPager pager = activity.findViewById(R.id.pager);
        RecyclerView folders = activity.findViewById(R.id.rvFolders);
        // Beach is expected first even though cats was written first.
        assertEquals("Beach", ((TextView) row(folders, 0, R.id.textView1)).getText().toString());
        assertEquals("cats", ((TextView) row(folders, 1, R.id.textView1)).getText().toString());
        // The first folder starts checked. A tap on the second moves the check, the app's selected
        // folder and the pager to it.
        assertTrue(((CheckBox) row(folders, 0, R.id.cbSelect)).isChecked());
        assertEquals("cats", pager.getAdapter().getPageTitle(1));

        row(folders, 1, R.id.clickableView).performClick();
        assertEquals("cats", app.getSelectedFolder());
        assertFalse(((CheckBox) row(folders, 0, R.id.cbSelect)).isChecked());
        assertTrue(((CheckBox) row(folders, 1, R.id.cbSelect)).isChecked());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void tappedPhotosFillTheTrayAndARemovalRefreshesThePages() throws Exception {
        ImageSelectionActivity activity = open(false);
        // Page 0 is Beach, so its two rows are the two Beach photos.
        RecyclerView page = (RecyclerView) ((FolderPagerAdapter) ((ViewPager) activity.findViewById(R.id.pager)).getAdapter()).getItem(0).getView();
        RecyclerView tray = activity.findViewById(R.id.rvSelected);
        row(page, 0, R.id.clickableView).performClick();
        row(page, 1, R.id.clickableView).performClick();
        assertEquals(2, tray.getAdapter().getItemCount());
        assertTrue(((CheckBox) row(page, 0, R.id.cbSelect)).isChecked());

        // Tray row 0 holds the first photo tapped, so removing it must also clear the check on
        // page row 0.
        row(tray, 0, R.id.ivRemove).performClick();
        assertEquals(1, app.getSelectedImages().size());
        assertFalse(((CheckBox) row(page, 0, R.id.cbSelect)).isChecked());
    }

    @Test
    public void fromThePreviewAtLeastThreePhotosStay() throws Exception {
        // Four photos are put into the selection before the screen opens, with the current
        // position set to 3.
        for (int i = 0; i < 4; i++) app.addSelectedImage(new PhotoItem("/photo" + i + ".png", "Beach"));
        app.currentPosition = 3;
        RecyclerView tray = open(true).findViewById(R.id.rvSelected);

        // Removing one of four leaves three, the fewest allowed from the preview. The current
        // position is expected to drop from 3 to 1, a toast states the rule, and the remove
        // buttons are hidden.
        row(tray, 2, R.id.ivRemove).performClick();
        assertEquals(3, app.getSelectedImages().size());
        assertEquals(1, app.currentPosition);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("At least 3 images"));
        assertEquals(View.GONE, row(tray, 0, R.id.ivRemove).getVisibility());
    }

    @Test
    public void withNoPhotosTheListsAreEmpty() {
        // No photos are written in this test, so both the folder list and the pager must be empty.
        ImageSelectionActivity activity = Robolectric.buildActivity(ImageSelectionActivity.class).setup().get();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rvFolders)).getAdapter().getItemCount());
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
    }
}
