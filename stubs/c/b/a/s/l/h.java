// Stand-in for Glide's Target (c.b.a.s.l.h): receives what a load produces.
package c.b.a.s.l;

import android.graphics.drawable.Drawable;

import c.b.a.s.m.d_2;

public interface h {
    /** The result is ready. */
    void a(Object resource, d_2 transition);

    /** The load was cleared. */
    void c(Drawable placeholder);

    /** The load started. */
    default void b(Drawable placeholder) {}

    /** The load failed. */
    default void d(Drawable error) {}
}
