// Stand-in for Volley's NetworkDispatcher (c.a.b.j): a thread that runs queued requests and delivers the replies.
package c.a.b;

import c.a.b.v.b_2;
import c.a.b.v.i;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;

public class j extends Thread {
    final BlockingQueue<i> queue;
    final b_2 network;
    final Executor delivery;
    public volatile boolean f; // quit

    public j(BlockingQueue<i> queue, b_2 network, c.a.b.v.d_2 cache, Executor delivery) {
        this.queue = queue;
        this.network = network;
        this.delivery = delivery;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (true) {
            i request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                if (f) return;
                continue;
            }
            try {
                String body = network.a(request);
                delivery.execute(() -> request.listener.a(body));
            } catch (u error) {
                delivery.execute(() -> request.errorListener.a(error));
            }
        }
    }
}
