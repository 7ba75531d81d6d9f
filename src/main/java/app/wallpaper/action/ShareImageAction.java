/*
 * Shares a wallpaper's image through the system chooser once the result callback reports done.
 * onDone has Glide decode item.photoUri into a Bitmap, and ActivityUtils.saveBitmapToUri turns
 * that bitmap into a Uri. An ACTION_SEND intent carrying the Uri is then started inside a chooser.
 */
package app.wallpaper.action;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.common.utils.ActivityUtils;
import app.wallpaper.model.Wallpaper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.evdarix.auto.wallpaper.changer.activity.PhotoViewActivity;

import java.util.ArrayList;

public class ShareImageAction implements app.callback.ResultCallback {

    public final PhotoViewActivity activity;
    public final Wallpaper item;

    public ShareImageAction(PhotoViewActivity activity, Wallpaper item) {
        this.activity = activity;
        this.item = item;
    }

    /**
     * Left empty; only onDone starts the load.
     */
    @Override
    public void onResult(ArrayList<String> messages) {

    }

    @Override
    public void onDone() {
        RequestBuilder<Bitmap> loader = Glide.with(activity).asBitmap();
        loader.load(item.photoUri);
        loader.into(new CustomTarget() {
            @Override
            public void onResourceReady(Object resource, Transition transition) {
                Bitmap bitmap = (Bitmap) resource;
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                Uri uri = ActivityUtils.saveBitmapToUri(activity.getApplicationContext(), bitmap);
                shareIntent.setDataAndType(uri, "image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // Started from the activity itself, so the chooser opens on top of it.
                activity.startActivity(Intent.createChooser(shareIntent, "Share Your Image!"));
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }
}
