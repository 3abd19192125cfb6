/*
 * Started with a theme name, it copies the current selection, numbers the start as the newest
 * build and empties App.videoImages. A worker thread then letterboxes each photo into a JPEG frame
 * in the theme's folder. Each finished frame goes to the main thread, which adds its path only if
 * no newer build has begun, so overlapping starts leave just the latest build's frames.
 */
package com.selnetro.photovideomaker.photomusic.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.selnetro.photovideomaker.photomusic.App;
import com.selnetro.photovideomaker.photomusic.model.PhotoItem;
import com.selnetro.photovideomaker.photomusic.util.MediaUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Builds the frames of the theme named by the "selected_theme" extra, one per selected photo,
 * each photo fitted into FRAME_WIDTH x FRAME_HEIGHT, and adds them to App.videoImages in place of
 * the frames of earlier builds.
 */
public class CreateImageService extends Service {
    /**
     * 720x480 frames have a 3:2 shape; photos of other shapes get black bars.
     */
    public static final int FRAME_WIDTH = 720;
    public static final int FRAME_HEIGHT = 480;
    /**
     * The number of the newest build: it names that build's files, and older builds' frames are
     * dropped.
     */
    private static int newestBuild;

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String theme = intent.getStringExtra("selected_theme");
        final ArrayList<PhotoItem> photos = new ArrayList<>(App.getInstance().getSelectedImages());
        // Runs on the main thread, as does the check in the posted runnables, so the counter is
        // read and written on one thread. Starts A and then B give builds 1 and 2, and frames of
        // build 1 posted later are dropped.
        final int build = ++newestBuild;
        // Frames that an older build added since its caller cleared them go too.
        App.getInstance().videoImages.clear();
        new Thread() {
            @Override
            public void run() {
                buildFrames(theme, photos, build);
                // stopSelf with this id stops the service only if no later start has arrived.
                stopSelf(startId);
            }
        }.start();
        // The service is not restarted if the process is killed mid-build.
        return START_NOT_STICKY;
    }

    private void buildFrames(String theme, ArrayList<PhotoItem> photos, final int build) {
        final App app = App.getInstance();
        Handler main = new Handler(Looper.getMainLooper());
        File dir = MediaUtils.getThemeDir(theme);
        dir.mkdirs();
        for (int i = 0; i < photos.size(); i++) {
            // The build number in the name keeps a newer build from writing over files an older
            // one still lists, e.g. frame_2_0.jpg next to frame_1_0.jpg.
            final File frame = new File(dir, "frame_" + build + "_" + i + ".jpg");
            try {
                writeFrame(photos.get(i).imagePath, frame);
            } catch (IOException e) {
                timber.log.Timber.e(e, "Could not build %s", frame);
                // A photo that cannot be read or written leaves a gap: there are fewer frames than
                // photos, and its index is missing from the names.
                continue;
            }
            main.post(new Runnable() {
                @Override
                public void run() {
                    // Frames of a build that a newer one replaced (for another theme or other
                    // photos) are dropped.
                    if (build == newestBuild) app.videoImages.add(frame.getAbsolutePath());
                }
            });
        }
    }

    private static void writeFrame(String imagePath, File frame) throws IOException {
        Bitmap photo = BitmapFactory.decodeFile(imagePath);
        if (photo == null) throw new IOException("Not an image: " + imagePath);
        Bitmap result = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.BLACK);
        // The largest scale that fits both sides: a 4000x3000 photo gives min(0.18, 0.16) = 0.16,
        // so it is drawn at 640x480 with left 40 and top 0.
        float scale = Math.min((float) FRAME_WIDTH / photo.getWidth(), (float) FRAME_HEIGHT / photo.getHeight());
        int width = Math.round(photo.getWidth() * scale);
        int height = Math.round(photo.getHeight() * scale);
        int left = (FRAME_WIDTH - width) / 2;
        int top = (FRAME_HEIGHT - height) / 2;
        canvas.drawBitmap(photo, null, new Rect(left, top, left + width, top + height), new Paint(Paint.FILTER_BITMAP_FLAG));
        try (FileOutputStream out = new FileOutputStream(frame)) {
            result.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
