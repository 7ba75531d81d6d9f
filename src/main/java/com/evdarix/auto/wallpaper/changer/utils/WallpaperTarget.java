/*
 * A Glide target that receives the bitmap loaded by WallpaperRotationTask, scales it to the screen
 * height through the task's service, and sets it as the system wallpaper.
 */
package com.evdarix.auto.wallpaper.changer.utils;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class WallpaperTarget extends CustomTarget {
    public final WallpaperRotationTask rotationTask;

    public WallpaperTarget(WallpaperRotationTask rotationTask) {
        this.rotationTask = rotationTask;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap original = (Bitmap) resource;
        if(original != null){
            DisplayMetrics displayMetrics = rotationTask.context.getResources().getDisplayMetrics();
            int screenHeight = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;
            Bitmap scaledBitmap = rotationTask.service.scaleBitmapToScreenHeight(original, screenHeight);
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(rotationTask.context);
            // One offset step and a desired size equal to the screen tell the launcher to treat
            // the wallpaper as a single page of screen size.
            wallpaperManager.setWallpaperOffsetSteps(1, 1);
            wallpaperManager.suggestDesiredDimensions(width, screenHeight);
            try {
                // setBitmap can throw, for example an IOException; the exception is swallowed, so
                // a failure leaves the current wallpaper in place.
                wallpaperManager.setBitmap(scaledBitmap);
            } catch (Exception e) {
            }
        }
    }

    /**
     * No reference to the bitmap is kept after onResourceReady, so there is nothing to release
     * when the load is cleared.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
