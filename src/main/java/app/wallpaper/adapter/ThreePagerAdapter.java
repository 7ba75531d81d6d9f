package app.wallpaper.adapter;

import b.m.a.j;
import b.m.a.q;

public class ThreePagerAdapter extends q {

    public ThreePagerAdapter(j fm) {
        super(fm);
    }

    /**
     * A fixed 3 pages, so page lookup must handle indices 0 to 2.
     */
    @Override
    public int a() {
        return 3;
    }
}
