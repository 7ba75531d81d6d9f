// Stand-in for Glide's Transition (c.b.a.s.m.d_2): shows a new drawable in an image view.
package c.b.a.s.m;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface d_2 {
    void a(ImageView view, Drawable next);
}
