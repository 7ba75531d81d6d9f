// Stand-in for AndroidX's lifecycle Observer: gets each new value of a LiveData.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
