// Stand-in for AndroidX's ViewModel (b.p.v): base of the screens' data holders.
package b.p;

public abstract class v {
}
