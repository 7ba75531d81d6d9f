// Stand-in for Volley's CacheDispatcher (c.a.b.d_2): the cache keeps nothing, so each request moves on to the network queue.
package c.a.b;

import com.android.volley.toolbox.StringRequest;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;

public class d_2 extends Thread {
    final BlockingQueue<StringRequest> cacheQueue, networkQueue;
    volatile boolean quit;

    public d_2(BlockingQueue<StringRequest> cacheQueue, BlockingQueue<StringRequest> networkQueue, c.a.b.v.d_2 cache, Executor delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        setDaemon(true);
    }

    public void b() {
        quit = true;
        interrupt();
    }

    @Override
    public void run() {
        while (true) {
            try {
                networkQueue.put(cacheQueue.take());
            } catch (InterruptedException e) {
                if (quit) return;
            }
        }
    }
}
