// Stand-in for Glide's RequestBuilder (c.b.a.j): builds one image load and runs it.
package c.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import c.b.a.o.a_2;
import c.b.a.o.n.r;
import c.b.a.s.g;
import c.b.a.s.l.h;
import c.b.a.s.m.d_2;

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

public class j<T> {
    static final ExecutorService POOL = Executors.newFixedThreadPool(4, job -> {
        Thread t = new Thread(job, "image-load");
        t.setDaemon(true);
        return t;
    });
    static final Executor MAIN = job -> new Handler(Looper.getMainLooper()).post(job);
    // The latest load per target (or image view): an older load that ends later is dropped.
    static final Map<Object, Object> LATEST = Collections.synchronizedMap(new WeakHashMap<>());

    public Object G;
    public boolean M;
    public List<g> H;
    final Context context;
    final boolean bitmap;
    int placeholder, error;
    l transition;

    j(Context context, boolean bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    public j<T> a(String url) {
        G = url;
        M = true;
        return this;
    }

    public j<T> a(l options) { transition = options; return this; }

    public j<T> a(int errorId) { error = errorId; return this; }

    public j<T> b(int placeholderId) { placeholder = placeholderId; return this; }

    // Nothing is cached, so the two cache settings change nothing.
    public j<T> a(boolean skipMemoryCache) { return this; }

    public j<T> a(c.b.a.o.n.k strategy) { return this; }

    public j<T> a(g listener) {
        if (H == null) H = new ArrayList<>();
        H.add(listener);
        return this;
    }

    public void a(ImageView view) { a(new ViewTarget(view), null, MAIN); }

    public void a(h target) { a(target, null, MAIN); }

    /** Loads G off the main thread; the listeners, then (unless one returned true) the target, get the result on the executor. */
    public void a(h target, g listener, Executor executor) {
        Object key = target instanceof ViewTarget ? ((ViewTarget) target).view : target;
        Object token = new Object();
        LATEST.put(key, token);
        List<g> listeners = new ArrayList<>();
        if (H != null) listeners.addAll(H);
        if (listener != null) listeners.add(listener);
        Object model = G;
        target.b(drawable(placeholder));
        POOL.execute(() -> {
            Object loaded = null;
            r failed = null;
            try {
                loaded = load(model);
            } catch (Exception e) {
                failed = new r("Failed to load " + model + ": " + e, e);
            }
            Object resource = loaded;
            r failure = failed;
            executor.execute(() -> {
                if (LATEST.get(key) != token) return;
                boolean handled = false;
                for (g x : listeners) {
                    handled |= failure != null ? x.a(failure, model, target, true)
                            : x.a(resource, model, target, a_2.REMOTE, true);
                }
                if (handled) return;
                if (failure != null) target.d(drawable(error != 0 ? error : placeholder));
                else target.a(resource, transition == null ? null : transition.b);
            });
        });
    }

    Object load(Object model) throws IOException {
        try (InputStream in = new URL(String.valueOf(model)).openStream()) {
            Bitmap b = BitmapFactory.decodeStream(in);
            if (b == null) throw new IOException("not an image");
            return bitmap ? b : new BitmapDrawable(context.getResources(), b);
        }
    }

    Drawable drawable(int id) { return id == 0 ? null : context.getDrawable(id); }

    /** Shows placeholder, result and error drawable in an image view. */
    static class ViewTarget implements h {
        final ImageView view;

        ViewTarget(ImageView view) { this.view = view; }

        public void b(Drawable placeholder) { view.setImageDrawable(placeholder); }

        public void d(Drawable error) { view.setImageDrawable(error); }

        public void c(Drawable placeholder) { view.setImageDrawable(placeholder); }

        public void a(Object resource, d_2 transition) {
            if (transition != null) transition.a(view, (Drawable) resource);
            else view.setImageDrawable((Drawable) resource);
        }
    }
}
