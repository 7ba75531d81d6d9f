// Stand-in for Glide's Transition: shows a new drawable in an image view.
package com.bumptech.glide.request.transition;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface Transition {
    void transition(ImageView view, Drawable next);
}
