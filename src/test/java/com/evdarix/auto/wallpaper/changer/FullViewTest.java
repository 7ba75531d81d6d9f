/*
 * Drives the home screen's recents and favourites grids and the full photo view under Robolectric,
 * checking likes, the loading dialog, the pager's photos, the one-time hints and the
 * add-to-changer button. The static helpers home, open, grid, like, row and near are shared with
 * WallpaperActionsTest. home waits until the recents grid shows all five pool photos, open clicks
 * one of them and returns the screen it starts, and row reads a photo's saved state back from the
 * database. Tests match rows and pages to photos by index, so POOL and COLOURS must stay in the
 * recents grid's order.
 */
package com.evdarix.auto.wallpaper.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.gallery.dao.GalleryDao;
import app.wallpaper.model.Wallpaper;

import com.evdarix.auto.wallpaper.changer.activity.HomeActivity2;
import com.evdarix.auto.wallpaper.changer.activity.PhotoViewActivity;
import com.evdarix.auto.wallpaper.changer.room.AppDatabase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FullViewTest extends AppTest {
    // The pool photos as the recents page lists them (newest first) and their catalog colours.
    static final long[] POOL = {50000000045L, 50000000044L, 50000000043L, 50000000042L, 50000000041L};
    /**
     * COLOURS[i] is the expected colour of POOL[i]'s image, as 0xRRGGBB without alpha, for use
     * with near.
     */
    static final int[] COLOURS = {0x000000, 0xffff00, 0x0000ff, 0x00ff00, 0xff0000};

    /** The grid of a home page (1 recents, 2 favourites). */
    static RecyclerView grid(Activity home, int page) {
        // Takes the pager's child view at that index rather than an adapter item, so it relies on
        // every page being created and attached in page order.
        ViewPager pager = home.findViewById(R.id.view_pager);
        return pager.getChildAt(page).findViewById(R.id.recycler_view);
    }

    static HomeActivity2 home(AppTest test) {
        HomeActivity2 home = test.start(HomeActivity2.class, new Intent(test.app, HomeActivity2.class));
        // Five rows means the whole pool is bound; returning earlier would let open or like click
        // a row that is not there yet.
        waitUntil("the recents", () -> grid(home, 1).getChildCount() == 5);
        return home;
    }

    /** Taps a recents photo and opens the full view that the app starts for it. */
    static PhotoViewActivity open(AppTest test, Activity home, int row) {
        grid(home, 1).getChildAt(row).performClick();
        // The full view is started only after the app's loading work, so this polls until a start
        // is queued before following it.
        waitUntil("the full view", () -> shadowOf(home).peekNextStartedActivity() != null);
        return (PhotoViewActivity) test.follow(home);
    }

    static Wallpaper row(AppTest test, long id) {
        // Reads the stored row by id, so likes and changer flags are checked in the database
        // rather than on screen.
        return ((GalleryDao) AppDatabase.getInstance(test.app).getPhotoDao()).getGroupById(id);
    }

    static boolean near(int colour, int rgb) {
        // Compares the blue, green and red bytes (shifts 0, 8 and 16) and ignores alpha; each must
        // differ by under 9, so 0x0000f8 is near 0x0000ff (difference 7) but 0x0000f0 is not (15).
        return IntStream.of(0, 8, 16).allMatch(s -> Math.abs((colour >> s & 255) - (rgb >> s & 255)) < 9);
    }

    static void like(Activity screen, int page, int row) {
        // Clicks the like button inside the row rather than the row itself, which in the recents
        // grid would open the full view.
        grid(screen, page).getChildAt(row).findViewById(R.id.like_btn).performClick();
    }

    @Test
    public void gridLikeButtonTogglesAndFavouritesListExactlyTheLikedPhotos() {
        HomeActivity2 home = home(this);
        View favourites = ((ViewPager) home.findViewById(R.id.view_pager)).getChildAt(2);
        View empty = favourites.findViewById(R.id.empty_layout_ln);
        // Before any like, the favourites page shows its empty layout, no spinner and no rows.
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, favourites.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(0, grid(home, 2).getChildCount());

        // Before it is pressed, Like is the only text the row shows.
        assertEquals(List.of("Like"), texts(grid(home, 1).getChildAt(0)));
        like(home, 1, 0);
        like(home, 1, 3);
        waitUntil("two favourites", () -> grid(home, 2).getChildCount() == 2);
        assertEquals(View.GONE, empty.getVisibility());
        // Recents rows 0 and 3 hold POOL[0] and POOL[3]; POOL[1] shows that a like changes only
        // its own photo.
        assertTrue(row(this, POOL[0]).liked && row(this, POOL[3]).liked && !row(this, POOL[1]).liked);

        // The second click uses index 1, so it assumes both favourite rows are still in the grid,
        // meaning the first unlike has not yet removed its row.
        like(home, 2, 0);
        like(home, 2, 1);
        waitUntil("no favourites", () -> grid(home, 2).getChildCount() == 0);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertFalse(row(this, POOL[0]).liked || row(this, POOL[3]).liked);
    }

    @Test
    public void tappedPhotoOpensFullViewAfterLoadingDialogWithItsPagesLikesAndHintsOnce() {
        HomeActivity2 home = home(this);
        // Likes POOL[2] so the full view later has one liked page to check the like button
        // against.
        like(home, 1, 2);
        waitUntil("the liked row", () -> grid(home, 1).getChildAt(2).findViewById(R.id.like_btn).isSelected());

        // Tapping row 1 first shows a loading dialog and starts nothing; the dialog is closed by
        // the time the full view is started.
        grid(home, 1).getChildAt(1).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNull(shadowOf(home).peekNextStartedActivity());
        waitUntil("the full view", () -> shadowOf(home).peekNextStartedActivity() != null);
        assertFalse(loading.isShowing());
        PhotoViewActivity full = (PhotoViewActivity) follow(home);

        ViewPager pager = full.findViewById(R.id.view_pager);
        // The pager opens on the tapped row's index.
        assertEquals(1, pager.getCurrentItem());
        // Page i shows POOL[i], so each page's pixel at (30, 30) must be near COLOURS[i] (page 2
        // blue) and its spinner must be gone.
        waitUntil("every page's photo", () -> IntStream.range(0, 5).allMatch(i -> {
            View page = pager.getChildAt(i);
            Drawable photo = ((ImageView) page.findViewById(R.id.image_view)).getDrawable();
            return photo instanceof BitmapDrawable && near(((BitmapDrawable) photo).getBitmap().getPixel(30, 30), COLOURS[i])
                    && page.findViewById(R.id.progress_bar).getVisibility() == View.GONE;
        }));
        // Page 1 is not liked, page 2 is the photo liked above and page 3 is not, so the button
        // follows the current page.
        assertFalse(full.likeButton.isSelected());
        pager.setCurrentItem(2);
        assertTrue(full.likeButton.isSelected());
        pager.setCurrentItem(3);
        assertFalse(full.likeButton.isSelected());

        // The five hints come one after another, then never again.
        String[] hints = {"By clicking", "Click to download", "Click to button", "Click to share", "Click button"};
        // Idling 500 ms lets each hint appear; clicking its GOT IT button dismisses it so the next
        // one can follow in the listed order.
        for (String hint : hints) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertTrue(hint, texts(full.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith(hint)));
            gotIt(full).performClick();
        }
        // After the fifth hint no GOT IT button appears here, nor in a second full view opened
        // from row 0, so the hints are shown only once across screens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(gotIt(full));
        PhotoViewActivity again = open(this, home, 0);
        assertEquals(5, again.photos.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(gotIt(again));
    }

    static Button gotIt(Activity screen) {
        ArrayList<View> out = new ArrayList<>();
        // Searches the whole window by visible text and returns the first match as a Button, or
        // null when no hint is showing.
        screen.getWindow().getDecorView().findViewsWithText(out, "GOT IT", View.FIND_VIEWS_WITH_TEXT);
        return out.isEmpty() ? null : (Button) out.get(0);
    }

    @Test
    public void fullViewLikeTogglesAndSavesAndAddPutsPhotoInChangerList() {
        PhotoViewActivity full = open(this, home(this), 3);
        // The buttons act on the page shown.
        ((ViewPager) full.findViewById(R.id.view_pager)).setCurrentItem(4);
        // Each click flips the button at once, while the saved flag changes later, which is why
        // the saved state is polled.
        full.likeButton.performClick();
        assertTrue(full.likeButton.isSelected());
        waitUntil("liked saved", () -> row(this, POOL[4]).liked);
        full.likeButton.performClick();
        assertFalse(full.likeButton.isSelected());
        waitUntil("unliked saved", () -> !row(this, POOL[4]).liked);

        // Adding confirms with a toast and sets the changer flag on the shown photo's row.
        full.addImage.performClick();
        assertEquals("Add to Auto Changer List..!", ShadowToast.getTextOfLatestToast());
        waitUntil("in the changer list", () -> row(this, POOL[4]).changer);
    }
}
