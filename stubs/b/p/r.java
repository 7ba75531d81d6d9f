// Stand-in for AndroidX's lifecycle Observer (b.p.r): gets each new value of a LiveData.
package b.p;

public interface r<T> {
    void a(T value);
}
