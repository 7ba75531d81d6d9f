// Stand-in for Glide's CustomTarget (c.b.a.s.l.c_2): a target the app implements (a = ready, c = cleared).
package c.b.a.s.l;

public abstract class c_2 implements h {
}
