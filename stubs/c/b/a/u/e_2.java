// Stand-in for Glide's Executors (c.b.a.u.e_2): an executor that runs on the calling thread.
package c.b.a.u;

import java.util.concurrent.Executor;

public class e_2 {
    public static Executor a() { return Runnable::run; }
}
