/*
 * Keeps one process-wide request queue, built the first time it is needed. getInstance creates the
 * holder, and the constructor stores the context and then builds the queue. Queue construction
 * sets up a disk cache in the app's cache directory. It then restarts the queue's worker objects.
 */
package app.wallpaper.network;

import android.content.Context;
import android.os.Build;

import c.a.b.j;
import c.a.b.o;
import c.a.b.v.d_2;
import c.a.b.v.g;

import java.io.File;

public class VolleyQueue {

    /**
     * Static, so the context passed on the first call stays in use for the process lifetime.
     */
    public static Context appContext;
    public static VolleyQueue instance;

    public o requestQueue;

    /**
     * Lazily builds the queue on first use and then returns the same object.
     */
    public o getRequestQueue() {

        if (requestQueue == null) {

            // The application context is used so the cache directory does not depend on a
            // short-lived component.
            Context applicationContext = appContext.getApplicationContext();
            int apiLevel = Build.VERSION.SDK_INT;

            c.a.b.v.b_2 network = new c.a.b.v.b_2(new g());


            // Directory for the disk cache:
            File cacheDir = new File(applicationContext.getCacheDir(), "volley");

            o queue = new o(new d_2(cacheDir), network);

            // Stop the dispatchers if they exist (we are refreshing everything)
            if (queue.i != null)
                queue.i.b();

            // Each non-null element of h is flagged through f and interrupted before being
            // replaced.
            for (int i = 0; i < queue.h.length; i++) {
                if (queue.h[i] != null) {
                    queue.h[i].f = true;
                    queue.h[i].interrupt();
                }
            }

            // Create the new dispatcher threads:
            queue.i = new c.a.b.d_2(queue.c,
                    queue.d, queue.e, queue.g);
            queue.i.start();

            // Fills every slot of h with a new started instance, so the worker count equals the
            // array length.
            for (int i = 0; i < queue.h.length; i++) {
                j networkDispatcher = new j(queue.d,
                        queue.f, queue.e, queue.g);
                queue.h[i] = networkDispatcher;
                networkDispatcher.start();
            }

            requestQueue = queue;
        }
        return requestQueue;
    }

    public VolleyQueue(Context context) {

        // appContext must be set before getRequestQueue runs, because that method reads it.
        appContext = context;
        requestQueue = getRequestQueue();
    }

    /**
     * Synchronized so that two threads calling at once cannot each create an instance; on later
     * calls the context argument is ignored.
     */
    public static synchronized VolleyQueue getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyQueue(context);
        }
        return instance;
    }
}
