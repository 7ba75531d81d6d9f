// Stand-in for AndroidX's ComputableLiveData: computes a value on an executor once getLiveData() is observed, and again after each invalidation.
package androidx.lifecycle;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ComputableLiveData<T> {
    private final Executor executor;
    private final AtomicBoolean invalid = new AtomicBoolean(true);
    private final AtomicBoolean computing = new AtomicBoolean(false);
    private volatile boolean active;
    private final LiveData<T> mLiveData = new LiveData<T>() {
        @Override
        protected void onActive() {
            // This flag is never cleared, since this LiveData has no onInactive; AndroidX instead
            // checks for active observers on each invalidation.
            active = true;
            executor.execute(refresh);
        }
    };

    public ComputableLiveData(Executor executor) { this.executor = executor; }

    public LiveData<T> getLiveData() { return mLiveData; }

    protected abstract T compute(); // on the executor

    public void invalidate() {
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
                        value = compute();
                    }
                    if (computed) mLiveData.postValue(value);
                } finally {
                    computing.set(false);
                }
            }
        } while (computed && invalid.get());
    };
}
