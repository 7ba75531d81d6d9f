/*
 * Starts the app from its launcher intent and checks the splash screen. On start it subscribes to
 * the "all" topic and starts or stops PhonePositionService depending on the saved changer flag.
 * After its delay it finishes and opens the home screen on the first of three pages.
 */
package com.evdarix.auto.wallpaper.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import app.prefs.SessionPrefs;

import com.google.firebase.messaging.FirebaseMessaging;

import com.evdarix.auto.wallpaper.changer.activity.HomeActivity2;
import com.evdarix.auto.wallpaper.changer.utils.PhonePositionService;

import java.time.Duration;

import org.junit.Test;

public class LaunchTest extends AppTest {

    @Test
    public void launcherSubscribesStartsChangerAndOpensHomeWithThreePagesAfterSplash() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity splash = (MainActivity) start(MainActivity.class, launch);
        assertTrue(FirebaseMessaging.topics.contains("all"));
        assertEquals(PhonePositionService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Nothing has started after 3 s and the splash is finishing by 5 s, so its delay lies
        // between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(splash.isFinishing());

        HomeActivity2 home = (HomeActivity2) follow(splash);
        ViewPager pager = home.findViewById(R.id.view_pager);
        // Three children means the pager has created every page, which the grid helper in the
        // other tests relies on.
        assertEquals(3, pager.getChildCount());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void splashStopsTheChangerWhenItsSavedFlagIsOff() {
        // Turning the flag off before launch makes the splash stop the service instead of starting
        // it.
        SessionPrefs.getInstance(app).setChanger(false);
        start(MainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(PhonePositionService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
