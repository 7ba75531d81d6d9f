// Stand-in for AndroidX's ViewModelProvider (b.p.w): gives the owner's stored view model of a class, made by the factory the first time.
package b.p;

import java.util.Map;

public class w {
    private final Map<String, v> store;
    private final d_2 factory;

    public w(Map<String, v> store, d_2 factory) {
        this.store = store;
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public <T extends v> T a(Class<T> modelClass) {
        synchronized (store) {
            v model = store.get(modelClass.getName());
            if (!modelClass.isInstance(model)) {
                model = factory.a(modelClass);
                store.put(modelClass.getName(), model);
            }
            return (T) model;
        }
    }

    public abstract static class d_2 { // factory
        public abstract <T extends v> T a(Class<T> modelClass);
    }
}
