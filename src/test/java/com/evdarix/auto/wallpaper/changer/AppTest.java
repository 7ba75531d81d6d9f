/*
 * Base class for the Robolectric tests. Before each test it clears the app's cached singletons and
 * makes sure the FlickrServer is running. The server stays up across the tests of a class until
 * stopFlickr or the class's end. Helpers start activities, follow intents that an activity
 * started, poll conditions while driving the main looper, and gather shown texts.
 */
package com.evdarix.auto.wallpaper.changer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.photo.view.PhotoLoader;
import app.prefs.SessionPrefs;
import app.wallpaper.network.VolleyQueue;

import com.evdarix.auto.wallpaper.changer.room.AppDatabase;

import flickr.FlickrServer;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Base of the app's tests: the Flickr stand-in on 443, fresh app singletons, waiting helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The shared server. Null means stopped, so the next startFlickr call starts a new one.
     */
    static FlickrServer flickr;
    protected Application app;

    @Before
    public void resetApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Reset before the test runs so it does not reuse cached objects from the previous test.
        AppDatabase.instance = null;
        PhotoLoader.instance = null;
        VolleyQueue.instance = null;
        SessionPrefs.instance = null;
        // Starts the server only when no server is running, for example after a test called
        // stopFlickr.
        startFlickr();
    }

    protected static void startFlickr() throws Exception {
        if (flickr == null) {
            // Listens on port 443 and serves the catalog file over TLS, using the keystore under
            // target/tls.
            flickr = FlickrServer.start(443, Paths.get("stubs/flickr/catalog.txt"),
                    Paths.get("target/tls/server.p12"), "changeit".toCharArray());
        }
    }

    protected static void stopFlickr() {
        if (flickr != null) {
            flickr.stop();
            flickr = null;
        }
    }

    /**
     * Stops the server after the last test of each class.
     */
    @AfterClass
    public static void stopServer() {
        stopFlickr();
    }

    /** Runs the main looper until the condition holds, while background work goes on. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // Gives up after 15 seconds. Each round runs the main looper's pending work, checks the
        // condition, then sleeps 10 ms so background threads can post more work.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs the activity through create, start, resume and visible before returning it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that the given one asked to start, with its intent. */
    protected Activity follow(Activity from) {
        // Takes the next intent the activity started, and fails if there is none.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing was started", next != null);
        try {
            // The activity class is found by the intent component's class name, then started with
            // that same intent.
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the shown text views below the given view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out, false);
        return out;
    }

    /** Adds the texts below the view; onScreen leaves out views outside the window (pages beside). */
    static void collect(View view, List<String> out, boolean onScreen) {
        // Views that are not VISIBLE are skipped together with their children. When onScreen is
        // true, views with no part inside the window are skipped as well.
        if (view.getVisibility() != View.VISIBLE || onScreen && !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out, onScreen);
            }
        }
    }
}
