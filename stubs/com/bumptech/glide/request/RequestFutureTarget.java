// Stand-in for Glide's RequestFutureTarget: a target and listener whose get() waits for the result.
package com.bumptech.glide.request;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.concurrent.ExecutionException;

/**
 * Not a Future here: there is no cancel, isDone or timed get, and get() waits without limit, even
 * on the main thread, where Glide's get() throws.
 */
public class RequestFutureTarget<R> implements Target, RequestListener {
    Object resource;
    Exception failure;
    boolean done;

    // The image is loaded at its own size, so width and height are not used.
    public RequestFutureTarget(int width, int height) {}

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

    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) { return finish(null, e); }

    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return finish(resource, null);
    }

    public void onResourceReady(Object resource, Transition transition) { finish(resource, null); }

    public void onLoadCleared(Drawable placeholder) {}
}
