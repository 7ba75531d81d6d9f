// Stand-in for AndroidX's ComputableLiveData (b.p.c_2): computes a value on an executor once b_4 is observed, and again after each invalidation.
package b.p;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class c_2<T> {
    private final Executor executor;
    private final AtomicBoolean invalid = new AtomicBoolean(true);
    private final AtomicBoolean computing = new AtomicBoolean(false);
    private volatile boolean active;
    public final LiveData<T> b_4 = new LiveData<T>() {
        @Override
        protected void onActive() {
            active = true;
            executor.execute(refresh);
        }
    };

    public c_2(Executor executor) { this.executor = executor; }

    protected abstract T a(); // compute, on the executor

    public void b() { // invalidate
        if (invalid.compareAndSet(false, true) && active) executor.execute(refresh);
    }

    private final Runnable refresh = () -> {
        boolean computed;
        do {
            computed = false;
            if (computing.compareAndSet(false, true)) {
                try {
                    T value = null;
                    while (invalid.compareAndSet(true, false)) {
                        computed = true;
                        value = a();
                    }
                    if (computed) b_4.postValue(value);
                } finally {
                    computing.set(false);
                }
            }
        } while (computed && invalid.get());
    };
}
