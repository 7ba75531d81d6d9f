/*
 * Tests HomeActivity2 and DetailActivity against the FlickrServer that AppTest starts. Rows are
 * seeded through the GalleryDao insertion adapters and refreshes are started with touch events.
 * The lists are checked by their texts, their like flags and the colour at each image's centre.
 * Loads run off the main thread, so every check polls with waitUntil until the screen catches up
 * or time runs out.
 */
package com.evdarix.auto.wallpaper.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.gallery.dao.GalleryDao;
import app.wallpaper.model.Album;
import app.wallpaper.model.Wallpaper;

import com.evdarix.auto.wallpaper.changer.activity.DetailActivity;
import com.evdarix.auto.wallpaper.changer.activity.HomeActivity2;
import com.evdarix.auto.wallpaper.changer.room.AppDatabase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Albums, album photos and recents against the Flickr stand-in (stubs/flickr/catalog.txt). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumsTest extends AppTest {
    /**
     * Album key of the Sea album. It is sent as the album_key extra and used as the albumId of
     * seeded rows.
     */
    static final long SEA = 72157700000000002L;
    /**
     * Title and count texts of each catalog album, in the order that texts reads them from the
     * albums page.
     */
    static final List<String> CATALOG = List.of("Mountains", "3 Images", "Sea", "4 Images", "Forest", "3 Images");
    // The catalog's photo colours, newest first as the grids list them.
    static final int[] SEA_PHOTOS = {0xff8040, 0xe0c080, 0x33bbcc, 0x0066aa};
    /**
     * Colours of the pool photos, in the order the recents grid shows them.
     */
    static final int[] POOL_PHOTOS = {0x000000, 0xffff00, 0x0000ff, 0x00ff00, 0xff0000};

    @Test
    public void homeListsTheCatalogsAlbumsRefreshReplacesThemAndACardOpensThatAlbumsPhotos() {
        // A stored album that the catalog does not have. It is listed before the catalog's albums
        // until a refresh replaces the whole list.
        Album old = new Album();
        old.id = 5;
        old.title = "Old";
        old.totalPhotos = 9;
        dao().albumInsertionAdapter.insert(new Album[] {old});
        HomeActivity2 home = start(HomeActivity2.class, new Intent(app, HomeActivity2.class));
        // Page 0 of the pager is the albums page.
        View page = home.pager.getChildAt(0);
        RecyclerView albums = page.findViewById(R.id.recycler_view);
        List<String> withOld = new ArrayList<>(List.of("Old", "9 Images"));
        withOld.addAll(CATALOG);
        waitUntil("the stored and the catalog's albums", () -> texts(albums).equals(withOld));

        SwipeRefreshLayout swipe = page.findViewById(R.id.swipe_ref);
        pull(home, swipe);
        waitUntil("the catalog's albums alone", () -> texts(albums).equals(CATALOG) && !swipe.isRefreshing());

        // Child 1 is the second card, the Sea album. The click only asks for DetailActivity, and
        // follow then starts it with that intent.
        albums.getChildAt(1).findViewById(R.id.card_2).performClick();
        DetailActivity detail = (DetailActivity) follow(home);
        assertEquals("Sea", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle());
        waitUntil("the Sea photos", () -> shows(detail.findViewById(R.id.recycler_view), SEA_PHOTOS));
    }

    @Test
    public void albumKeepsAStoredLikeWhenLoadedAndItsRefreshDropsRowsTheStandInDoesNotServe() {
        // Three seeded rows: a catalog photo marked liked, an id in the same album that the server
        // never serves, and a row of another album.
        Wallpaper liked = row(50000000022L, SEA, 0, 1600100200L);
        liked.liked = true;
        Wallpaper stale = row(99, SEA, 0, 1);
        Wallpaper otherAlbum = row(98, 72157700000000001L, 0, 1);
        dao().groupReplaceInsertionAdapter.insert(new Wallpaper[] {liked, stale, otherAlbum});
        Intent open = new Intent(app, DetailActivity.class).putExtra("album_key", SEA).putExtra("action_name", "Sea");
        DetailActivity detail = start(DetailActivity.class, open);
        RecyclerView grid = detail.findViewById(R.id.recycler_view);
        // The served title shows the stored row was overwritten, while liked stayed true. There
        // are five children: the four Sea photos plus the stale row, with the liked photo third.
        waitUntil("the album's photos, Lagoon still liked, and the stale row",
                () -> "Lagoon".equals(dao().getGroupById(50000000022L).title)
                        && likes(grid).equals(List.of(false, false, true, false, false)));

        // After the refresh only the four served photos remain. Row 99 of this album is deleted,
        // while row 98 of the other album survives.
        pull(detail, detail.swipeRefresh);
        waitUntil("the album's photos alone", () -> shows(grid, SEA_PHOTOS) && !detail.swipeRefresh.isRefreshing());
        assertNull(dao().getGroupById(99));
        assertNotNull(dao().getGroupById(98));
    }

    @Test
    public void recentsListThePoolAndRefreshReplacesOnlyThePoolsRows() {
        // Row 99 uses albumId 1 and viewType 1, the same values storePool gives pool rows. Row 98
        // belongs to the Sea album.
        dao().groupReplaceInsertionAdapter.insert(new Wallpaper[] {row(99, 1, 1, 1), row(98, SEA, 0, 1)});
        HomeActivity2 home = start(HomeActivity2.class, new Intent(app, HomeActivity2.class));
        // The recents button moves the pager to page 1.
        home.findViewById(R.id.recent_btn).performClick();
        assertEquals(1, home.pager.getCurrentItem());
        View page = home.pager.getChildAt(1);
        RecyclerView grid = page.findViewById(R.id.recycler_view);
        // Six children: the five pool photos plus row 99.
        waitUntil("the pool and the stale row", () -> grid.getChildCount() == 6);

        SwipeRefreshLayout swipe = page.findViewById(R.id.swipe_ref);
        pull(home, swipe);
        waitUntil("the pool alone", () -> shows(grid, POOL_PHOTOS) && !swipe.isRefreshing());
        // Row 99 is gone but Sea's row 98 stays, so the refresh replaces only rows of the pool.
        assertNull(dao().getGroupById(99));
        assertNotNull(dao().getGroupById(98));
    }

    @Test
    public void aFailedRefreshShowsTheErrorAndStopsTheSpinner() {
        HomeActivity2 home = start(HomeActivity2.class, new Intent(app, HomeActivity2.class));
        RecyclerView albums = home.pager.getChildAt(0).findViewById(R.id.recycler_view);
        RecyclerView recents = home.pager.getChildAt(1).findViewById(R.id.recycler_view);
        // Three album cards and five recent photos prove the first load worked before the server
        // is stopped.
        waitUntil("albums and recents", () -> albums.getChildCount() == 3 && recents.getChildCount() == 5);
        stopFlickr();

        // Each page is pulled in turn, page 0 and then page 1. Every failed refresh adds one
        // toast, so after each pass the count is page + 1, and the latest toast names the
        // connection exception.
        for (int page = 0; page < 2; page++) {
            home.findViewById(page == 0 ? R.id.home_btn : R.id.recent_btn).performClick();
            SwipeRefreshLayout swipe = home.pager.getChildAt(page).findViewById(R.id.swipe_ref);
            pull(home, swipe);
            waitUntil("the spinner to stop", () -> !swipe.isRefreshing());
            assertEquals(page + 1, ShadowToast.shownToastCount());
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        }
    }

    /**
     * The database's photo DAO cast to GalleryDao, which gives access to the insertion adapters
     * and queries.
     */
    GalleryDao dao() {
        return (GalleryDao) AppDatabase.getInstance(app).getPhotoDao();
    }

    /**
     * A minimal row with the fixed title "stored", so a test can tell a stored row from one the
     * server filled.
     */
    static Wallpaper row(long id, long albumId, int viewType, long date) {
        Wallpaper w = new Wallpaper();
        w.id = id;
        w.title = "stored";
        w.albumId = albumId;
        w.viewType = viewType;
        w.date = date;
        return w;
    }

    /** A finger drags down from the top of the pull-to-refresh view, as a user pulls to refresh. */
    static void pull(Activity activity, SwipeRefreshLayout swipe) {
        int[] at = new int[2];
        swipe.getLocationInWindow(at);
        // The touch starts 10 pixels below the top of the swipe view, at its horizontal centre.
        float x = at[0] + swipe.getWidth() / 2f, y = at[1] + 10;
        long time = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Moves down 20 pixels, then 200, and lifts, with the events 20 ms apart.
        float[] ys = {y, y + 20, y + 200, y + 200};
        for (int i = 0; i < actions.length; i++) {
            // Each event goes through the activity, so the window routes it to the view under the
            // point, as a real touch would be routed.
            activity.dispatchTouchEvent(MotionEvent.obtain(time, time + 20 * i, actions[i], x, ys[i], 0));
        }
        assertTrue("the pull started a refresh", swipe.isRefreshing());
    }

    /**
     * The selected flag of each child's like button, in child order. LikeButtonView keeps its
     * liked state as the selected flag.
     */
    static List<Boolean> likes(RecyclerView grid) {
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            out.add(grid.getChildAt(i).findViewById(R.id.like_btn).isSelected());
        }
        return out;
    }

    /** Whether the grid shows one photo per colour, in order, once the fade-in has run (JPEG shifts colours a little). */
    static boolean shows(RecyclerView grid, int... colours) {
        // Returns false until the grid has exactly one child per colour and has been laid out.
        if (grid.getChildCount() != colours.length || grid.getWidth() == 0) {
            return false;
        }
        List<Bitmap> shots = new ArrayList<>();
        // Two passes draw each image into the same bitmap, with 400 ms of main-looper time after
        // each pass. The second drawing therefore overwrites the first with the image further into
        // its fade.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < colours.length; i++) {
                View image = grid.getChildAt(i).findViewById(R.id.image_view);
                if (pass == 0) {
                    shots.add(Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888));
                }
                image.draw(new Canvas(shots.get(i)));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
        for (int i = 0; i < colours.length; i++) {
            Bitmap shot = shots.get(i);
            // Only the centre pixel is compared.
            int seen = shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2);
            // Shifts 0, 8 and 16 pick blue, green and red, and alpha is ignored. Each channel may
            // differ by at most 12. Example: a seen 0x31bdcb against 0x33bbcc differs by 2, 2 and
            // 1, so it passes.
            for (int shift = 0; shift < 24; shift += 8) {
                if (Math.abs((seen >> shift & 0xff) - (colours[i] >> shift & 0xff)) > 12) {
                    return false;
                }
            }
        }
        return true;
    }
}
