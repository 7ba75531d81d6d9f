// Stand-in for paging's DataSource: counts and loads ranges of rows; once invalidated it tells its callbacks and is replaced.
package androidx.paging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DataSource<K, V> {
    private final AtomicBoolean invalid = new AtomicBoolean();
    private final List<Runnable> callbacks = new CopyOnWriteArrayList<>();

    public abstract int countItems();

    public abstract List<V> loadRange(int startPosition, int loadCount);

    public void addInvalidatedCallback(Runnable callback) {
        callbacks.add(callback);
        if (invalid.get()) callback.run();
    }

    public void invalidate() {
        if (invalid.compareAndSet(false, true)) for (Runnable c : callbacks) c.run();
    }

    public abstract static class Factory<K, V> {
        public abstract DataSource<K, V> create();
    }
}
