// Stand-in for AndroidX's ViewModelProviders: a ViewModelProvider over the view models kept for one Fragment or activity.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ViewModelProviders {
    private static final Map<Object, Map<String, ViewModel>> STORES = new WeakHashMap<>();

    public static synchronized ViewModelProvider of(Object owner, ViewModelProvider.Factory factory) {
        return new ViewModelProvider(STORES.computeIfAbsent(owner, o -> new HashMap<>()), factory);
    }
}
