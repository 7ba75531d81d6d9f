// Stand-in for Glide's GlideException (c.b.a.o.n.r): why a load failed.
package c.b.a.o.n;

public class r extends Exception {
    public r(String message, Throwable cause) { super(message, cause); }
}
