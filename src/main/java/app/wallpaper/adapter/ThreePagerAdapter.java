package app.wallpaper.adapter;

import androidx.fragment.app.Fragment;

import app.ui.gallery.FavouritesFragment;
import app.ui.gallery.HomeFragment;
import app.ui.gallery.RecentsFragment;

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

    @Override
    public Fragment c(int position) {
        if (position == 0) {
            return new HomeFragment();
        }
        return position == 1 ? new RecentsFragment() : new FavouritesFragment();
    }
}
