// Stand-in for AndroidX's ViewModel: base of the screens' data holders.
package androidx.lifecycle;

public abstract class ViewModel {
}
