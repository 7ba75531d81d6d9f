// Stand-in for Glide's DataSource (c.b.a.o.a_2): where a loaded image came from.
package c.b.a.o;

public enum a_2 {
    REMOTE
}
