package com.evdarix.auto.wallpaper.changer.utils;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import c.b.a.s.l.c_2;
import c.b.a.s.m.d_2;

/**
 * Receives the loaded image, scales it to the screen height and sets it as the wallpaper.
 */
public class WallpaperTarget extends c_2 {
    public final WallpaperRotationTask rotationTask;

    public WallpaperTarget(WallpaperRotationTask rotationTask) {
        this.rotationTask = rotationTask;
    }

    @Override
    public void a(Object resource, d_2 transition) {
        Bitmap original = (Bitmap) resource;
        // A null result is ignored and the current wallpaper stays.
        if(original != null){
            DisplayMetrics displayMetrics = rotationTask.context.getResources().getDisplayMetrics();
            int screenHeight = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;
            Bitmap scaledBitmap = rotationTask.service.scaleBitmapToScreenHeight(original, screenHeight);
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(rotationTask.context);
            wallpaperManager.setWallpaperOffsetSteps(1, 1);
            wallpaperManager.suggestDesiredDimensions(width, screenHeight);
            // Any failure from setBitmap is swallowed, leaving the wallpaper unchanged.
            try {
                wallpaperManager.setBitmap(scaledBitmap);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void c(Drawable placeholder) {
    }
}
