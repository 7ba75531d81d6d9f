// Stand-in for AndroidX's ArchTaskExecutor (b.c.a.a.a_2): d runs tasks on the main thread, e on background IO threads.
package b.c.a.a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class a_2 {
    public static final Executor d = task -> new Handler(Looper.getMainLooper()).post(task);
    public static final Executor e = Executors.newFixedThreadPool(2, task -> {
        Thread t = new Thread(task, "arch_disk_io");
        t.setDaemon(true);
        return t;
    });
}
