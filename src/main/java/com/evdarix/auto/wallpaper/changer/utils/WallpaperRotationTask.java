/*
 * A Runnable, run on a background executor, that picks the next wallpaper in the rotation. It
 * reads the wallpapers flagged for the changer from the Room database, advances the index stored
 * in SessionPrefs, and starts a Glide bitmap load whose WallpaperTarget applies the image.
 */
package com.evdarix.auto.wallpaper.changer.utils;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.prefs.SessionPrefs;
import app.wallpaper.model.Wallpaper;

import com.evdarix.auto.wallpaper.changer.room.AppDatabase;

import java.util.List;

public class WallpaperRotationTask implements Runnable {

    public final Context context;
    public final PhonePositionService service;

    public WallpaperRotationTask(PhonePositionService service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public void run() {
        List<Wallpaper> wPPaths = AppDatabase.getInstance(context).getPhotoDao().getGroupsByChanger(true);
        int lastChanged = SessionPrefs.getInstance(context).getLastChanged();
        // Picks the first index after the stored one. With 4 wallpapers and a stored index of 1,
        // indexes 0 and 1 are skipped because 1 < 3, and index 2 is chosen. With a stored index of
        // 3, the check 3 < 3 fails at i = 0, so index 0 is chosen. An empty list leaves everything
        // unchanged.
        for (int i = 0; i < wPPaths.size(); i++) {
            if (!(i > lastChanged)) {
                // When the stored index is the last one or past the end, this run starts again
                // at index 0.
                if (SessionPrefs.getInstance(context).getLastChanged() < wPPaths.size() - 1) {
                    continue;
                }
                lastChanged = -1;
            }
            // The index is saved before the load starts, so a failed load still moves the rotation
            // forward.
            SessionPrefs.getInstance(context).setLastChanged(i);
            String imageUrl = wPPaths.get(i).photoUri;
            Log.d("fasdfasdf","calling");
            // Load the image as a bitmap and set it as wallpaper once ready
            RequestBuilder request = Glide.with(context).asBitmap();
            // The URI is set as the request's model directly. into() then starts the load
            // asynchronously, so run returns before the image arrives, and the break limits each
            // run to one wallpaper.
            request.model = imageUrl;
            request.isModelSet = true;
            request.into(new WallpaperTarget(this));
            break;
        }


    }



}
