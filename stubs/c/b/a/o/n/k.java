// Stand-in for Glide's DiskCacheStrategy (c.b.a.o.n.k): nothing is cached to disk, so it is a marker only.
package c.b.a.o.n;

public class k {
    public static final k c_4 = new k();
}
