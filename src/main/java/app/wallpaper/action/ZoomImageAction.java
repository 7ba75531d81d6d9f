/*
 * Opens a wallpaper's image in ZoomActivity once the result callback reports done. Glide decodes
 * item.photoUri into a Bitmap, and ActivityUtils.saveBitmapToUri stores it and returns a Uri. The
 * Uri's string form goes to ZoomActivity under the extra key "URI", which that activity must read
 * to find the image.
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
import com.evdarix.auto.wallpaper.changer.activity.ZoomActivity;

import java.util.ArrayList;

public class ZoomImageAction implements app.callback.ResultCallback {

    public final PhotoViewActivity activity;
    public final Wallpaper item;

    public ZoomImageAction(PhotoViewActivity activity, Wallpaper item) {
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
                Uri uri = ActivityUtils.saveBitmapToUri(activity.getApplicationContext(), bitmap);
                Intent intent = new Intent(activity.getApplicationContext(), ZoomActivity.class);
                // The Uri travels as a string, so the receiving side must parse it back, for
                // example with Uri.parse.
                intent.putExtra("URI", uri.toString());
                activity.startActivity(intent);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }
}
