/*
 * Feeds data messages to MyFirebaseMessagingService the way the messaging library delivers them
 * and checks what each notification_type does. Types 1, 4 and 5 post a notification, with its
 * picture when imageUrl loads and without it when it fails. Type 2 sets the saved ads flag, and
 * type 6 or a missing type posts and broadcasts nothing. deliver builds the MESSAGING_EVENT
 * intent, runs one start command, waits for the service to stop itself, then returns the posted
 * notifications and cancels them, so each call sees only its own.
 */
package com.evdarix.auto.wallpaper.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.evdarix.auto.wallpaper.changer.services.MyFirebaseMessagingService;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PushMessageTest extends AppTest {
    /**
     * The tests expect this URL to load as a 60 by 100 image whose centre is near 0x3366cc.
     */
    static final String PHOTO = "https://www.flickr.com/photos/50000000011_a1b2c3d4e5_o.jpg";

    /** Delivers a message as the messaging service gets it and waits until it is handled. */
    List<Notification> deliver(String... keysAndValues) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        // Arguments alternate key and value; an odd count would read past the array at the last
        // key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        MyFirebaseMessagingService service =
                Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1).get();
        // The service stopping itself marks the message as handled; reading the notifications
        // earlier could miss the post.
        waitUntil("the message handled", () -> shadowOf(service).isStoppedBySelf());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        manager.cancelAll();
        return posted;
    }

    boolean adsFlag() {
        // Reads the flag straight from the session preferences file, so a flag that was never
        // written reads false.
        return app.getSharedPreferences("session", Context.MODE_PRIVATE).getBoolean("my_adds", false);
    }

    static void assertNear(int expected, int actual) {
        // Each RGB channel must be within 7 of the expected value; the failure message shows the
        // actual colour in hex.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 8
                && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    @Test
    public void pictureMessagePostsNotificationWithItsPictureAndSaysSo() {
        // The body text comes from the key spelled dascription, so that spelling must be kept.
        List<Notification> posted = deliver("notification_type", "1", "title", "New wallpapers",
                "dascription", "Fresh peaks", "imageUrl", PHOTO);
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("New wallpapers", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Fresh peaks", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Bitmap picture = n.extras.getParcelable(Notification.EXTRA_PICTURE, Bitmap.class);
        assertEquals(60, picture.getWidth());
        assertEquals(100, picture.getHeight());
        assertNear(0x3366cc, picture.getPixel(30, 50));
        assertTrue(n.getLargeIcon() != null);
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // A picture message also ends with an is_noti_on broadcast carrying noti_on true.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("is_noti_on", sent.get(sent.size() - 1).getAction());
        assertTrue(sent.get(sent.size() - 1).getBooleanExtra("noti_on", false));
    }

    @Test
    public void pictureThatFailsStillPostsTheNotificationWithoutIt() {
        // Same form as PHOTO but with another suffix, so it does not load; types 1 and 4 must
        // still post, without a big picture and without a large icon.
        String missing = "https://www.flickr.com/photos/50000000011_0000000000_o.jpg";
        for (String type : new String[] {"1", "4"}) {
            List<Notification> posted = deliver("notification_type", type, "title", "T", "dascription", "D",
                    "imageUrl", missing, "playstore_link", "https://play.google.com/store/apps/details?id=x");
            assertEquals(type, 1, posted.size());
            assertEquals("T", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertFalse(posted.get(0).extras.containsKey(Notification.EXTRA_PICTURE));
            assertNull(posted.get(0).getLargeIcon());
        }
    }

    @Test
    public void storeMessagesPostNotificationOpeningTheirLink() {
        String link = "https://play.google.com/store/apps/details?id=app5";
        List<Notification> posted = deliver("notification_type", "5", "title", "Try app 5",
                "dascription", "D", "imageUrl", PHOTO, "playstore_link", link);
        assertEquals(1, posted.size());
        assertEquals("Try app 5", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(posted.get(0).extras.containsKey(Notification.EXTRA_PICTURE));
        // The notification's content PendingIntent opens the playstore_link with ACTION_VIEW.
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opens.getAction());
        assertEquals(link, opens.getDataString());
    }

    @Test
    public void adsMessageSetsFlagOnlyForYesOrNoAndOtherTypesDoNothing() {
        // Only yes and no change the flag; after the no message, a type 2 without is_need_of_ads
        // finds it still false.
        deliver("notification_type", "2", "is_need_of_ads", "yes");
        assertTrue(adsFlag());
        deliver("notification_type", "2", "is_need_of_ads", "no");
        assertFalse(adsFlag());
        deliver("notification_type", "2");
        assertFalse(adsFlag());

        // Counting broadcasts first proves that type 6 and a message with no type send none and
        // post nothing.
        int broadcasts = shadowOf(app).getBroadcastIntents().size();
        assertEquals(0, deliver("notification_type", "6", "title", "T", "imageUrl", PHOTO).size());
        assertEquals(0, deliver("title", "T", "imageUrl", PHOTO).size());
        assertEquals(broadcasts, shadowOf(app).getBroadcastIntents().size());
        assertFalse(adsFlag());
    }
}
