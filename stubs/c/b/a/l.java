// Stand-in for Glide's TransitionOptions (c.b.a.l): the transition a load shows its result with.
package c.b.a;

import c.b.a.s.m.d_2;

public class l {
    public d_2 b;
}
