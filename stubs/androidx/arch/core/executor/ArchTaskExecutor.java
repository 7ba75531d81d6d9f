// Stand-in for AndroidX's ArchTaskExecutor: one executor runs tasks on the main thread, the other on background IO threads.
package androidx.arch.core.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ArchTaskExecutor {
    static final Executor mainThreadExecutor = task -> new Handler(Looper.getMainLooper()).post(task);
    static final Executor ioThreadExecutor = Executors.newFixedThreadPool(2, task -> {
        Thread t = new Thread(task, "arch_disk_io");
        t.setDaemon(true);
        return t;
    });

    public static Executor getMainThreadExecutor() { return mainThreadExecutor; }

    public static Executor getIOThreadExecutor() { return ioThreadExecutor; }
}
