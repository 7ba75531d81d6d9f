// Stand-in for Volley's NetworkDispatcher (c.a.b.j): a thread that runs queued requests and delivers the replies.
package c.a.b;

import c.a.b.v.b_2;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;

public class j extends Thread {
    final BlockingQueue<StringRequest> queue;
    final b_2 network;
    final Executor delivery;
    public volatile boolean f; // quit

    public j(BlockingQueue<StringRequest> queue, b_2 network, c.a.b.v.d_2 cache, Executor delivery) {
        this.queue = queue;
        this.network = network;
        this.delivery = delivery;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (true) {
            StringRequest request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                if (f) return;
                continue;
            }
            try {
                // Canceled requests still run and replies are never cached, unlike Volley's
                // dispatcher.
                String body = network.a(request);
                delivery.execute(() -> request.listener.onResponse(body));
            } catch (VolleyError error) {
                delivery.execute(() -> request.errorListener.onErrorResponse(error));
            }
        }
    }
}
