// Stand-in for Glide's DrawableTransitionOptions (c.b.a.o.p.e.c_2): transition options for drawables.
package c.b.a.o.p.e;

public class c_2 extends c.b.a.l {
}
