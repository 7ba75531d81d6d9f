/*
 * Checks the home screen's navigation: the bottom buttons and the drawer items switch the
 * three-page pager, other drawer items open the downloads and changer screens, and the share and
 * rate buttons send intents out of the app. click presses a view on the current home and then
 * idles the main looper for half a second, so each check sees the drawer fully opened or closed.
 * home() must run before click, because click reads the field it sets.
 */
package com.evdarix.auto.wallpaper.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.evdarix.auto.wallpaper.changer.activity.ChangerActivity;
import com.evdarix.auto.wallpaper.changer.activity.DetailActivity;
import com.evdarix.auto.wallpaper.changer.activity.HomeActivity2;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeNavigationTest extends AppTest {
    HomeActivity2 home;

    void click(int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // lets the drawer's slide end
    }

    HomeActivity2 home() {
        return home = start(HomeActivity2.class, new Intent(app, HomeActivity2.class));
    }

    @Test
    public void buttonsAndDrawerSwitchPagesAndMenuOpensDownloadsChangerAndShare() {
        home();
        click(R.id.fav_btn);
        assertEquals(2, home.pager.getCurrentItem());
        click(R.id.recent_btn);
        assertEquals(1, home.pager.getCurrentItem());
        click(R.id.home_btn);
        assertEquals(0, home.pager.getCurrentItem());

        // Each pair is a drawer item and the page it must select; album_menu returns to page 0.
        int[][] items = {{R.id.fav_menu, 2}, {R.id.recents_menu, 1}, {R.id.album_menu, 0}};
        for (int[] item : items) {
            click(R.id.nav_btn);
            // The item is visible only while the drawer is open and is hidden once the click
            // closes it.
            assertTrue(home.findViewById(item[0]).isShown());
            click(item[0]);
            assertFalse(home.findViewById(item[0]).isShown());
            assertEquals(item[1], home.pager.getCurrentItem());
        }

        click(R.id.download_menu);
        Intent downloads = shadowOf(home).peekNextStartedActivity();
        // Downloads open DetailActivity with action_type 4; the default of 0 makes a missing extra
        // fail the check.
        assertEquals(4, downloads.getIntExtra("action_type", 0));
        assertTrue(follow(home) instanceof DetailActivity);
        click(R.id.changer_menu);
        assertTrue(follow(home) instanceof ChangerActivity);

        click(R.id.share_fab);
        // Share wraps a plain-text ACTION_SEND intent in a chooser, and the text must hold the
        // store page link.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void rateOpensTheMarketLinkOrSaysNoMarketAppWhereNoneTakesIt() {
        // With checkActivities on, starting an activity that nothing resolves fails instead of
        // being recorded, so the first rate click takes the app's no-market path and shows its
        // toast.
        shadowOf(app).checkActivities(true);
        home();
        click(R.id.rate_fb);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());

        // Registers an activity for the market details intent so the second click can resolve it;
        // the names only need to form a component.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "store.Details";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, store);
        // Clearing the toasts lets the last check prove that the second click showed none.
        ShadowToast.reset();
        click(R.id.rate_fb);
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(market.getData(), rate.getData());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
