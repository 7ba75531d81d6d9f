// Stand-in for Glide's RequestFutureTarget (c.b.a.s.f): a target and listener whose get() waits for the result.
package c.b.a.s;

import android.graphics.drawable.Drawable;

import c.b.a.o.a_2;
import c.b.a.o.n.r;
import c.b.a.s.l.h;
import c.b.a.s.m.d_2;

import java.util.concurrent.ExecutionException;

public class f<R> implements h, g {
    Object resource;
    Exception failure;
    boolean done;

    // The image is loaded at its own size, so width and height are not used.
    public f(int width, int height) {}

    synchronized boolean finish(Object resource, Exception failure) {
        this.resource = resource;
        this.failure = failure;
        done = true;
        notifyAll();
        return false;
    }

    @SuppressWarnings("unchecked")
    public synchronized R get() throws InterruptedException, ExecutionException {
        while (!done) wait();
        if (failure != null) throw new ExecutionException(failure);
        return (R) resource;
    }

    public boolean a(r e, Object model, h target, boolean isFirstResource) { return finish(null, e); }

    public boolean a(Object resource, Object model, h target, a_2 dataSource, boolean isFirstResource) {
        return finish(resource, null);
    }

    public void a(Object resource, d_2 transition) { finish(resource, null); }

    public void c(Drawable placeholder) {}
}
