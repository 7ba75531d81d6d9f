// Stand-in for AndroidX's ViewModelProvider: gives the owner's stored view model of a class, made by the factory the first time.
package androidx.lifecycle;

import java.util.Map;

public class ViewModelProvider {
    private final Map<String, ViewModel> store;
    private final Factory factory;

    public ViewModelProvider(Map<String, ViewModel> store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(Class<T> modelClass) {
        synchronized (store) {
            ViewModel model = store.get(modelClass.getName());
            if (!modelClass.isInstance(model)) {
                model = factory.create(modelClass);
                store.put(modelClass.getName(), model);
            }
            return (T) model;
        }
    }

    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }
}
