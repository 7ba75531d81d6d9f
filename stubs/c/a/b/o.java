// Stand-in for Volley's RequestQueue (c.a.b.o): the queues and parts its dispatcher threads work with.
package c.a.b;

import android.os.Handler;
import android.os.Looper;

import c.a.b.v.b_2;

import com.android.volley.toolbox.StringRequest;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public class o {
    public final BlockingQueue<StringRequest> c = new LinkedBlockingQueue<>(); // waiting for the cache
    public final BlockingQueue<StringRequest> d = new LinkedBlockingQueue<>(); // waiting for the network
    public final c.a.b.v.d_2 e;
    public final b_2 f;
    public final Executor g = job -> new Handler(Looper.getMainLooper()).post(job); // replies go to the main thread
    public final j[] h = new j[4];
    public d_2 i;

    public o(c.a.b.v.d_2 cache, b_2 network) {
        e = cache;
        f = network;
    }

    public StringRequest add(StringRequest request) {
        c.add(request);
        return request;
    }
}
