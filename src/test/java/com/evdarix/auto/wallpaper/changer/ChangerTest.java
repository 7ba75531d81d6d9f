/*
 * Tests the wallpaper changer. Photos marked for the changer are listed and can be deleted, and
 * the switch saves the flag in SessionPrefs and starts or stops PhonePositionService. Each
 * screen-on broadcast sets the next marked photo as the system wallpaper, which is checked by the
 * colour at its centre. Database reads and writes go through onDisk, which runs them on another
 * thread and waits for the result.
 */
package com.evdarix.auto.wallpaper.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.gallery.dao.GalleryDao;
import app.prefs.SessionPrefs;
import app.wallpaper.model.Wallpaper;

import com.evdarix.auto.wallpaper.changer.activity.ChangerActivity;
import com.evdarix.auto.wallpaper.changer.activity.PhotoViewActivity;
import com.evdarix.auto.wallpaper.changer.room.AppDatabase;
import com.evdarix.auto.wallpaper.changer.utils.PhonePositionService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangerTest extends AppTest {
    /**
     * Text of the hint, which the first visit of the changer screen shows and later visits do not.
     */
    static final String HINT = "Here you can turn on/of the Auto Wallpaper Changer functionality";
    // Group pool photos of stubs/flickr/catalog.txt: Red, Green, Blue, Yellow.
    static final String[] POOL = {"50000000041_e1f2a3b4c5", "50000000042_f2a3b4c5d6", "50000000043_a3b4c5d6e7",
            "50000000044_b4c5d6e7f8"};
    /**
     * COLOURS[i] is the colour of POOL[i]. screenOn and wallpaperColour match against these
     * values.
     */
    static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    @Test
    public void changerScreenListsMarkedPhotosDeletesOneShowsTheSavedFlagAndItsHintOnce() throws Exception {
        // Three of the four pool rows are marked, and the flag starts off so the switch starts
        // unchecked.
        List<Wallpaper> pool = storePool(3);
        SessionPrefs.getInstance(app).setChanger(false);
        ChangerActivity screen = start(ChangerActivity.class, new Intent(app, ChangerActivity.class));
        waitUntil("three marked photos", () -> screen.recyclerView.getChildCount() == 3);
        // Gives the hint a second of main-looper time to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(HINT));
        clickText(screen, "GOT IT");

        Switch toggle = screen.findViewById(R.id.switch_btn);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        assertTrue(SessionPrefs.getInstance(app).getChanger());
        // Turning the switch on starts PhonePositionService.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PhonePositionService.class.getName(), started.getComponent().getClassName());

        RecyclerView rows = screen.recyclerView;
        // Deleting row 1 leaves pool photos 0 and 2 marked.
        assertEquals(List.of("Like", "Delete"), texts(rows.getChildAt(1)));
        rows.getChildAt(1).findViewById(R.id.delete_im).performClick();
        waitUntil("the row to go", () -> rows.getChildCount() == 2);
        assertEquals(List.of(pool.get(0).id, pool.get(2).id), markedIds());

        // A second screen reads the saved state: two rows, the switch on, and no hint even after 2
        // seconds.
        ChangerActivity again = start(ChangerActivity.class, new Intent(app, ChangerActivity.class));
        waitUntil("two marked photos", () -> again.recyclerView.getChildCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(texts(again.getWindow().getDecorView()).contains(HINT));
        assertTrue(((Switch) again.findViewById(R.id.switch_btn)).isChecked());
    }

    /** Index 0 is skipped at first, each screen-on takes the next one, and after the last or past the end it starts at 0. */
    @Test
    public void markedPhotosRotateOnScreenOnAndSwitchingOffStopsTheService() throws Exception {
        // No row is marked here. The photo viewer's add button marks them.
        ArrayList<Wallpaper> pool = new ArrayList<>(storePool(0));
        PhotoViewActivity full = start(PhotoViewActivity.class,
                new Intent(app, PhotoViewActivity.class).putParcelableArrayListExtra("aa", pool).putExtra("aaa", 0));
        ViewPager pager = full.findViewById(R.id.view_pager);
        // Pages to pool photos 0, 1 and 2 and presses add on each, so three photos are marked.
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i);
            full.findViewById(R.id.add_im).performClick();
        }
        waitUntil("three marked", () -> markedIds().size() == 3);

        ChangerActivity screen = start(ChangerActivity.class, new Intent(app, ChangerActivity.class));
        assertTrue(((Switch) screen.findViewById(R.id.switch_btn)).isChecked());
        // Once the service is created, notification 2 carries its background title.
        Robolectric.buildService(PhonePositionService.class).create();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Notification shown = shadowOf(notifications).getNotification(2);
        assertEquals("App is running in background", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // With marked indexes 0 to 2, the first screen-on skips 0 and goes to 1, then 2, wraps to
        // 0, then 1. Last-changed is then set to 7, past the end, so the next screen-on starts at
        // 0.
        screenOn(1);
        screenOn(2);
        screenOn(0);
        screenOn(1);
        SessionPrefs.getInstance(app).setLastChanged(7);
        screenOn(0);

        ((Switch) screen.findViewById(R.id.switch_btn)).performClick();
        // Switching off clears the flag and stops the service.
        assertFalse(SessionPrefs.getInstance(app).getChanger());
        assertEquals(PhonePositionService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    /**
     * Sends the broadcast and waits for the expected colour. The wallpaper must also match the
     * display height in pixels.
     */
    void screenOn(int expected) {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        waitUntil("photo " + expected + " as wallpaper", () -> wallpaperColour() == COLOURS[expected]);
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(app.getResources().getDisplayMetrics().heightPixels, wallpaper.getHeight());
    }

    /** The catalogue colour nearest to the wallpaper's centre, or 0 when there is no wallpaper. */
    int wallpaperColour() {
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        if (wallpaper == null) {
            return 0;
        }
        // A colour matches when the summed channel distance to the centre pixel is under 60. A
        // JPEG red of (250, 5, 3) is 13 away from red and matches. When nothing matches, the raw
        // pixel is returned, and it can then equal no entry of COLOURS.
        int pixel = wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2);
        for (int colour : COLOURS) {
            if (Math.abs(Color.red(pixel) - Color.red(colour)) + Math.abs(Color.green(pixel) - Color.green(colour))
                    + Math.abs(Color.blue(pixel) - Color.blue(colour)) < 60) {
                return colour;
            }
        }
        return pixel;
    }

    /** Stores the pool photos as the recents page does; the first {@code marked} are marked for the changer. */
    List<Wallpaper> storePool(int marked) throws Exception {
        List<Wallpaper> rows = new ArrayList<>();
        for (int i = 0; i < POOL.length; i++) {
            Wallpaper row = new Wallpaper();
            // The id is the 11 digits before the underscore and secretKey is the text after it,
            // e.g. 50000000041 and e1f2a3b4c5. albumId 1 and viewType 1 are the values the recents
            // page stores.
            row.id = Long.parseLong(POOL[i].substring(0, 11));
            row.secretKey = POOL[i].substring(12);
            row.photoUri = "https://www.flickr.com/photos/" + POOL[i] + "_o.jpg";
            row.albumId = 1;
            row.viewType = 1;
            row.changer = i < marked;
            rows.add(row);
        }
        // The insert runs through onDisk, so it happens on another thread and the test waits for
        // it.
        onDisk(() -> {
            dao().groupIgnoreInsertionAdapter.insert(rows.toArray(new Wallpaper[0]));
            return null;
        });
        return rows;
    }

    List<Long> markedIds() {
        List<Long> ids = new ArrayList<>();
        // Reads the rows whose changer flag is true, off the main thread, and keeps their ids in
        // query order.
        for (Wallpaper row : onDisk(() -> dao().getGroupsByChanger(true))) {
            ids.add(row.id);
        }
        return ids;
    }

    GalleryDao dao() {
        return (GalleryDao) AppDatabase.getInstance(app).getPhotoDao();
    }

    /**
     * Each call makes a new single-thread executor and waits for the result. Any failure,
     * including the job's own exception, becomes an AssertionError.
     */
    static <T> T onDisk(Callable<T> job) {
        try {
            return Executors.newSingleThreadExecutor().submit(job).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void clickText(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view in the window may match the text, or the test fails before clicking.
        assertEquals(1, found.size());
        found.get(0).performClick();
    }
}
