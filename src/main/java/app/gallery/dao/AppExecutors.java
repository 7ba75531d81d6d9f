/*
 * Holds a shared executor for disk work, created lazily once per process. getInstance builds a
 * single-thread executor for diskIO the first time it is needed. MainThreadExecutor hands tasks to
 * the Android main thread.
 */
package app.gallery.dao;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {

    public static final Object LOCK = new Object();
    /**
     * volatile makes a fully built instance visible to other threads after the unsynchronized null
     * check in getInstance.
     */
    public static volatile AppExecutors sInstance;
    public final Executor diskIO;

    public AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
        this.diskIO = diskIO;
    }

    public static AppExecutors getInstance() {
        // Double-checked locking: the outer check skips the lock once an instance exists, and the
        // inner check under LOCK stops two racing threads from each building one.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new AppExecutors(Executors.newSingleThreadExecutor(),
                            Executors.newFixedThreadPool(3),
                            new MainThreadExecutor());
                }
            }
        }
        return sInstance;
    }

    /**
     * Runs each command later on the UI thread, in the order the commands were posted.
     */
    public static class MainThreadExecutor implements Executor {
        public Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            mainThreadHandler.post(command);
        }
    }
}
