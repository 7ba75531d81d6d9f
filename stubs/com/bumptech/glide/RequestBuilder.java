// Stand-in for Glide's RequestBuilder: builds one image load and runs it.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each load opens the model's text as a URL and decodes the whole image on a four-thread pool,
 * with no memory or disk cache and no resizing to the target's size, unlike Glide; DataSource is
 * always REMOTE and isFirstResource always true.
 */
public class RequestBuilder<T> {
    static final ExecutorService POOL = Executors.newFixedThreadPool(4, job -> {
        Thread t = new Thread(job, "image-load");
        t.setDaemon(true);
        return t;
    });
    static final Executor MAIN = job -> new Handler(Looper.getMainLooper()).post(job);
    // The latest load per target (or image view): an older load that ends later is dropped.
    static final Map<Object, Object> LATEST = Collections.synchronizedMap(new WeakHashMap<>());

    public Object model;
    public boolean isModelSet;
    public List<RequestListener> requestListeners;
    final Context context;
    final boolean bitmap;
    int placeholder, error;
    TransitionOptions transitionOptions;

    RequestBuilder(Context context, boolean bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    public RequestBuilder<T> load(String url) {
        model = url;
        isModelSet = true;
        return this;
    }

    public RequestBuilder<T> transition(TransitionOptions options) { transitionOptions = options; return this; }

    public RequestBuilder<T> error(int errorId) { error = errorId; return this; }

    public RequestBuilder<T> placeholder(int placeholderId) { placeholder = placeholderId; return this; }

    // Nothing is cached, so the two cache settings change nothing.
    public RequestBuilder<T> skipMemoryCache(boolean skipMemoryCache) { return this; }

    public RequestBuilder<T> diskCacheStrategy(DiskCacheStrategy strategy) { return this; }

    public RequestBuilder<T> addListener(RequestListener listener) {
        if (requestListeners == null) requestListeners = new ArrayList<>();
        requestListeners.add(listener);
        return this;
    }

    public void into(ImageView view) { into(new ViewTarget(view), null, MAIN); }

    public void into(Target target) { into(target, null, MAIN); }

    /** Loads the model off the main thread; the listeners, then (unless one returned true) the target, get the result on the executor. */
    public void into(Target target, RequestListener listener, Executor executor) {
        Object key = target instanceof ViewTarget ? ((ViewTarget) target).view : target;
        Object token = new Object();
        LATEST.put(key, token);
        List<RequestListener> listeners = new ArrayList<>();
        if (requestListeners != null) listeners.addAll(requestListeners);
        if (listener != null) listeners.add(listener);
        Object model = this.model;
        target.onLoadStarted(drawable(placeholder));
        POOL.execute(() -> {
            Object loaded = null;
            GlideException failed = null;
            try {
                loaded = fetch(model);
            } catch (Exception e) {
                failed = new GlideException("Failed to load " + model + ": " + e, e);
            }
            Object resource = loaded;
            GlideException failure = failed;
            executor.execute(() -> {
                if (LATEST.get(key) != token) return;
                boolean handled = false;
                for (RequestListener x : listeners) {
                    handled |= failure != null ? x.onLoadFailed(failure, model, target, true)
                            : x.onResourceReady(resource, model, target, DataSource.REMOTE, true);
                }
                if (handled) return;
                if (failure != null) target.onLoadFailed(drawable(error != 0 ? error : placeholder));
                else target.onResourceReady(resource, transitionOptions == null ? null : transitionOptions.transitionFactory);
            });
        });
    }

    Object fetch(Object model) throws IOException {
        // Only model text that java.net.URL can open loads here, while Glide's string models also
        // cover file paths and content URIs.
        try (InputStream in = new URL(String.valueOf(model)).openStream()) {
            Bitmap b = BitmapFactory.decodeStream(in);
            if (b == null) throw new IOException("not an image");
            return bitmap ? b : new BitmapDrawable(context.getResources(), b);
        }
    }

    Drawable drawable(int id) { return id == 0 ? null : context.getDrawable(id); }

    /** Shows placeholder, result and error drawable in an image view. */
    static class ViewTarget implements Target {
        final ImageView view;

        ViewTarget(ImageView view) { this.view = view; }

        public void onLoadStarted(Drawable placeholder) { view.setImageDrawable(placeholder); }

        public void onLoadFailed(Drawable error) { view.setImageDrawable(error); }

        public void onLoadCleared(Drawable placeholder) { view.setImageDrawable(placeholder); }

        public void onResourceReady(Object resource, Transition transition) {
            if (transition != null) transition.transition(view, (Drawable) resource);
            else view.setImageDrawable((Drawable) resource);
        }
    }
}
