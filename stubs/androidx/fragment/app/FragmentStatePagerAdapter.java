// Stand-in for AndroidX's FragmentStatePagerAdapter: same as FragmentPagerAdapter here.
package androidx.fragment.app;

public abstract class FragmentStatePagerAdapter extends FragmentPagerAdapter {
    public FragmentStatePagerAdapter(FragmentManager fm) { super(fm); }
}
