/*
 * Supplies three pages for a pager: Home at position 0, Recents at 1, and Favourites at any other
 * position, so 2 gives Favourites.
 */
package app.wallpaper.adapter;

import androidx.fragment.app.Fragment;

import app.ui.gallery.FavouritesFragment;
import app.ui.gallery.HomeFragment;
import app.ui.gallery.RecentsFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ThreePagerAdapter extends FragmentPagerAdapter {

    public ThreePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            // A new fragment is built on each call; FragmentPagerAdapter calls getItem only when
            // it holds no fragment for that position yet.
            return new HomeFragment();
        }
        return position == 1 ? new RecentsFragment() : new FavouritesFragment();
    }
}
