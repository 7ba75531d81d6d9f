// Stand-in for Glide's RequestListener (c.b.a.s.g): told of a load's failure or result; true means handled.
package c.b.a.s;

import c.b.a.o.a_2;
import c.b.a.o.n.r;
import c.b.a.s.l.h;

public interface g {
    boolean a(r e, Object model, h target, boolean isFirstResource);

    boolean a(Object resource, Object model, h target, a_2 dataSource, boolean isFirstResource);
}
