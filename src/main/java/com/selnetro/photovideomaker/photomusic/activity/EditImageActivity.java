/*
 * Shows the photo whose path comes in the "editImage" extra and lets the user turn it a quarter
 * turn at a time. On Done it writes the current bitmap to a new JPEG in app storage and returns
 * that path with the caller's "position". The original file is never written.
 */
package com.selnetro.photovideomaker.photomusic.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.slideshow.photovideomaker.selnetro.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Edits the photo of "editImage": rotate turns it a quarter turn, Done saves it to a new file and
 * returns that file with the same "position".
 */
public class EditImageActivity extends AppCompatActivity {
    private Bitmap bitmap;
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);
        imageView = findViewById(R.id.ivEditImage);
        bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("editImage"));
        imageView.setImageBitmap(bitmap);

        findViewById(R.id.btnRotate).setOnClickListener(view -> {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            // Each tap makes a new bitmap turned 90 degrees clockwise, swapping width and height:
            // 4000x3000 becomes 3000x4000.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            imageView.setImageBitmap(bitmap);
        });
        findViewById(R.id.btnDone).setOnClickListener(view -> save());
    }

    private void save() {
        File dir = new File(getFilesDir(), "edited");
        dir.mkdirs();
        // The millisecond time in the name makes each save a new file.
        File file = new File(dir, "edit_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            Toast.makeText(this, R.string.edit_failed, Toast.LENGTH_SHORT).show();
            // On a write failure the activity stays open and sets no result.
            return;
        }
        Intent result = new Intent();
        result.putExtra("editImage", file.getAbsolutePath());
        // Passed back unchanged, or -1 if the caller sent none, so the caller can replace the
        // right entry.
        result.putExtra("position", getIntent().getIntExtra("position", -1));
        setResult(RESULT_OK, result);
        finish();
    }
}
