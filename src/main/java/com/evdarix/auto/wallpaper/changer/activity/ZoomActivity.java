package com.evdarix.auto.wallpaper.changer.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.crop.task.BitmapLoadTask;
import app.wallpaper.action.SetWallpaperTask;

import com.evdarix.auto.wallpaper.changer.R;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Shows the image of the "URI" extra in the crop view; the set button makes the crop the
 * wallpaper.
 */
public class ZoomActivity extends AppCompatActivity {

    public CropImageView cropView;
    public int wallpaperMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom);
        cropView = (CropImageView) findViewById(R.id.cropImageView);
        Uri uri = Uri.parse(getIntent().getStringExtra("URI"));
        new BitmapLoadTask(cropView, uri).execute();
        findViewById(R.id.set_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SetWallpaperTask(new ZoomActivityRef()).run();
            }
        });
    }

    // Scales to the given height, keeping the aspect ratio.
    public Bitmap scaleBitmap(Bitmap bitmap, int height) {
        int width = Math.round(bitmap.getWidth() * (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    // Gives SetWallpaperTask access to the enclosing activity.
    public class ZoomActivityRef {
        public final ZoomActivity outer = ZoomActivity.this;
    }
}
