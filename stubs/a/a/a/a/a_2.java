// Stand-in for AndroidX's ViewModelProviders (a.a.a.a.a_2): a ViewModelProvider over the view models kept for one Fragment or activity.
package a.a.a.a;

import b.p.v;
import b.p.w;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class a_2 {
    private static final Map<Object, Map<String, v>> STORES = new WeakHashMap<>();

    public static synchronized w a(Object owner, w.d_2 factory) {
        return new w(STORES.computeIfAbsent(owner, o -> new HashMap<>()), factory);
    }
}
