// Stand-in for AndroidX's LiveData: holds the latest value and hands each new value to its observers on the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private final Map<Observer<? super T>, Integer> observers = new LinkedHashMap<>(); // observer -> last version it got (main thread only)
    private int version = -1;
    private T value;

    /** Observe on the main thread. The owner's lifecycle is not followed: the observer stays for the life of this LiveData. */
    public void observe(Object owner, Observer<? super T> observer) {
        if (observers.putIfAbsent(observer, -1) != null) return;
        if (observers.size() == 1) onActive();
        if (version >= 0) post(this::dispatch);
    }

    protected void onActive() {}

    public void postValue(T newValue) {
        post(() -> {
            value = newValue;
            version++;
            dispatch();
        });
    }

    private void dispatch() {
        for (Map.Entry<Observer<? super T>, Integer> e : new ArrayList<>(observers.entrySet())) {
            if (e.getValue() < version) {
                e.setValue(version);
                e.getKey().onChanged(value);
            }
        }
    }

    private static void post(Runnable task) { new Handler(Looper.getMainLooper()).post(task); }
}
