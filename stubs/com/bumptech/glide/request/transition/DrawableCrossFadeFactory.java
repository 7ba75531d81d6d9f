// Stand-in for Glide's DrawableCrossFadeFactory: fades from the current drawable to the new one.
package com.bumptech.glide.request.transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

/**
 * Is itself the transition, not a factory that builds one for each load as in Glide.
 */
public class DrawableCrossFadeFactory implements Transition {
    final int duration;
    final boolean crossFade;

    public DrawableCrossFadeFactory(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }

    public void transition(ImageView view, Drawable next) {
        Drawable previous = view.getDrawable();
        TransitionDrawable fade = new TransitionDrawable(new Drawable[] {
                previous != null ? previous : new ColorDrawable(Color.TRANSPARENT), next});
        fade.setCrossFadeEnabled(crossFade);
        view.setImageDrawable(fade);
        fade.startTransition(duration);
    }
}
