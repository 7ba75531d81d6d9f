// Stand-in for Room's InvalidationTracker (also the app's b.v.g): tells observers of a table that it changed, and makes LiveData that recomputes when its tables change.
package androidx.room;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

public class InvalidationTracker {
    private final Set<Observer> observers = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    /**
     * Ignores its arguments, so observer table names go unchecked, whereas Room throws for an
     * unknown table.
     */
    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {}

    public abstract static class Observer {
        final Set<String> tables = new HashSet<>();

        protected Observer(String... tableNames) {
            for (String t : tableNames) tables.add(t.toLowerCase(Locale.US));
        }

        public abstract void onInvalidated(Set<String> tables);
    }

    /** Held weakly: the observer lives as long as whoever keeps it. */
    public void addWeakObserver(Observer observer) { observers.add(observer); }

    void notifyTables(Set<String> changed) {
        Observer[] current;
        synchronized (observers) { current = observers.toArray(new Observer[0]); }
        for (Observer o : current) {
            Set<String> hit = new HashSet<>(o.tables);
            hit.retainAll(changed);
            if (!hit.isEmpty()) o.onInvalidated(hit);
        }
    }

    /**
     * inTransaction is ignored, whereas Room runs the compute in a transaction when it is true.
     */
    public <T> LiveData<T> createLiveData(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        ComputableLiveData<T> computable = new ComputableLiveData<T>(androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor()) {
            final Observer observer = new Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) { invalidate(); }
            };

            { addWeakObserver(observer); }

            @Override
            protected T compute() {
                try {
                    return computeFunction.call();
                } catch (Exception e) {
                    throw new RuntimeException("Exception while computing database live data " + Arrays.toString(tableNames), e);
                }
            }
        };
        return computable.getLiveData();
    }
}
