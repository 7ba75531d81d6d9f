// Stand-in for AndroidX's FragmentStatePagerAdapter (b.m.a.s): same as b.m.a.q here.
package b.m.a;

public abstract class s extends q {
    public s(j fm) { super(fm); }
}
