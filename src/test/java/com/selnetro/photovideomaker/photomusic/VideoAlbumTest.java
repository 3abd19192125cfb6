/*
 * Tests the album of saved videos, reached through the album button on the selection screen. It
 * covers listing with title, duration and date, playing a video by tapping its thumbnail, and
 * deleting one through a row's popup menu. The videos are placeholder files whose duration comes
 * from Robolectric's shadow metadata retriever.
 */
package com.selnetro.photovideomaker.photomusic;

import static com.selnetro.photovideomaker.photomusic.ImageSelectionTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnetro.photovideomaker.photomusic.activity.ImageSelectionActivity;
import com.selnetro.photovideomaker.photomusic.activity.VideoAlbumActivity;
import com.selnetro.photovideomaker.photomusic.util.MediaUtils;
import com.slideshow.photovideomaker.selnetro.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;

/**
 * Replaces, for this class only, the NATIVE graphics mode set on AppTestCase.
 */
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class VideoAlbumTest extends AppTestCase {

    private File video(String name, String durationMs, long modified) throws Exception {
        File file = new File(MediaUtils.getAlbumDir(), name);
        file.getParentFile().mkdirs();
        // The content is sixteen zero bytes. The duration is registered for the file's path with
        // the shadow retriever instead, and the modification time is set so the list order is
        // known.
        Files.write(file.toPath(), new byte[16]);
        file.setLastModified(modified);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs);
        return file;
    }

    /** The album as reached from the selection screen. */
    private RecyclerView album() {
        ImageSelectionActivity selection = Robolectric.buildActivity(ImageSelectionActivity.class).setup().get();
        // The album is built from the intent the button started, so the test also covers how the
        // selection screen launches it.
        selection.findViewById(R.id.btnAlbum).performClick();
        Intent intent = shadowOf(selection).getNextStartedActivity();
        return Robolectric.buildActivity(VideoAlbumActivity.class, intent).setup().get().findViewById(R.id.rvVideos);
    }

    @Test
    public void savedVideosAreListedPlayedAndDeleted() throws Exception {
        video("trip.mp4", "65000", 1700000000000L);
        File party = video("party.mp4", "3000", 1710000000000L);
        // party.mp4 was modified later and is expected at position 0, so the list runs newest
        // first.
        RecyclerView list = album();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("party.mp4", ((TextView) row(list, 0, R.id.list_item_video_title)).getText().toString());
        // 65000 ms is 65 seconds, which is one minute five, shown as 1:05.
        assertEquals("1:05", ((TextView) row(list, 1, R.id.list_item_video_duration)).getText().toString());
        assertFalse(((TextView) row(list, 1, R.id.list_item_video_date)).getText().toString().isEmpty());

        row(list, 0, R.id.list_item_video_thumb).performClick();
        // The play intent is read from the application's shadow, not the activity's.
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        assertTrue(play.getData().getPath().endsWith("party.mp4"));

        row(list, 0, R.id.imageMenu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Menu item 0 is expected to delete the file and drop its row, leaving trip.mp4 at
        // position 0.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        assertFalse(party.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("trip.mp4", ((TextView) row(list, 0, R.id.list_item_video_title)).getText().toString());
    }

    @Test
    public void missingAlbumFolderShowsAnEmptyList() {
        // No video is written in this test, and the list is expected to be empty.
        assertEquals(0, album().getAdapter().getItemCount());
    }
}
