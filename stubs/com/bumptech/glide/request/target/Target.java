// Stand-in for Glide's Target: receives what a load produces.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

public interface Target {
    /** Asks for the image at its own size. */
    int SIZE_ORIGINAL = Integer.MIN_VALUE;

    /** The result is ready. */
    void onResourceReady(Object resource, Transition transition);

    /** The load was cleared. */
    void onLoadCleared(Drawable placeholder);

    /** The load started. */
    default void onLoadStarted(Drawable placeholder) {}

    /** The load failed. */
    default void onLoadFailed(Drawable error) {}
}
