// Stand-in for AndroidX's FragmentPagerAdapter: the fragment pages a ViewPager shows.
package androidx.fragment.app;

import androidx.viewpager.widget.ViewPager;

public abstract class FragmentPagerAdapter {
    public final FragmentManager fm;
    public ViewPager pager; // set by ViewPager.setAdapter

    public FragmentPagerAdapter(FragmentManager fm) { this.fm = fm; }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    public void notifyDataSetChanged() { if (pager != null) pager.dataSetChanged(); }
}
