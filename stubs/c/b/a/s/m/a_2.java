// Stand-in for Glide's DrawableCrossFadeFactory (c.b.a.s.m.a_2): fades from the current drawable to the new one.
package c.b.a.s.m;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

public class a_2 implements d_2 {
    final int duration;
    final boolean crossFade;

    public a_2(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }

    public void a(ImageView view, Drawable next) {
        Drawable previous = view.getDrawable();
        TransitionDrawable fade = new TransitionDrawable(new Drawable[] {
                previous != null ? previous : new ColorDrawable(Color.TRANSPARENT), next});
        fade.setCrossFadeEnabled(crossFade);
        view.setImageDrawable(fade);
        fade.startTransition(duration);
    }
}
