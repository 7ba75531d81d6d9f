// Stand-in for Glide's RequestManager (c.b.a.k): starts image loads for one context.
package c.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.b.a.s.l.h;

public class k {
    final Context context;

    public k(Context context) { this.context = context; }

    /** A load of the URL that gives a Drawable. */
    public j<Drawable> a(String url) { return new j<Drawable>(context, false).a(url); }

    /** A load that gives a Bitmap (load() still to be called). */
    public j<Bitmap> b() { return new j<>(context, true); }

    /** Clear: a pending result for the target is dropped and the target is told. */
    public void a(h target) {
        j.LATEST.remove(target);
        target.c(null);
    }
}
