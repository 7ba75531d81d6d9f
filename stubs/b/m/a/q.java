// Stand-in for AndroidX's FragmentPagerAdapter (b.m.a.q): the fragment pages a ViewPager shows.
package b.m.a;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public abstract class q {
    public final j fm;
    public ViewPager pager; // set by ViewPager.setAdapter

    public q(j fm) { this.fm = fm; }

    public abstract int a(); // page count

    public abstract Fragment c(int position); // page at position

    public void d() { if (pager != null) pager.dataSetChanged(); } // notifyDataSetChanged
}
