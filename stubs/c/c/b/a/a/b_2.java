// Stand-in for the ads SDK's AdListener (c.c.b.a.a.b_2): ad events, all ignored by default.
package c.c.b.a.a;

public abstract class b_2 {
    public void a() {} // closed

    public void d() {} // loaded

    public void e() {} // opened

    public void a(int errorCode) {} // failed to load
}
