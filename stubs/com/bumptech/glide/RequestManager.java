// Stand-in for Glide's RequestManager: starts image loads for one context.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;

public class RequestManager {
    final Context context;

    public RequestManager(Context context) { this.context = context; }

    /** A load of the URL that gives a Drawable. */
    public RequestBuilder<Drawable> load(String url) { return new RequestBuilder<Drawable>(context, false).load(url); }

    /** A load that gives a Bitmap (load() still to be called). */
    public RequestBuilder<Bitmap> asBitmap() { return new RequestBuilder<>(context, true); }

    /** Clear: a pending result for the target is dropped and the target is told. */
    public void clear(Target target) {
        RequestBuilder.LATEST.remove(target);
        target.onLoadCleared(null);
    }
}
