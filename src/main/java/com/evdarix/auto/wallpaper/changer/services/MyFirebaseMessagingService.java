/*
 * Handles incoming Firebase Cloud Messaging data payloads by branching on their
 * "notification_type" value. Type "1" posts a notification with a title, text and an image fetched
 * through Glide. Type "2" stores an ads flag in SessionPrefs. Types "3" to "5" go to
 * showPlayStoreNotification, which builds the same kind of notification but opens the payload's
 * "playstore_link" when tapped. Both notification paths use the same channel and id, and each then
 * sends the local broadcast "is_noti_on"; type "6", any other value and a missing key do nothing.
 */
package com.evdarix.auto.wallpaper.changer.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Executors;
import com.google.firebase.messaging.RemoteMessage;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.evdarix.auto.wallpaper.changer.R;
import app.prefs.SessionPrefs;

import java.util.concurrent.ExecutionException;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Firebase calls this off the main thread, which lets the blocking image fetch below run here
     * without freezing the UI.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {


        Log.d("faaffff", message.getData().toString());


        // The literal is on the left of each equals call, so a missing "notification_type" key
        // gives null and matches no branch instead of throwing.
        if ("1".equals(message.getData().get("notification_type"))) {

            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            String title = message.getData().get("title");
            String desc = message.getData().get("dascription");
            String wpurl = message.getData().get("imageUrl");

            // The intent carries no extras, so getIntExtra returns its default and the request
            // code is 0 for every notification.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, intent.getIntExtra("", 0), intent,
                    PendingIntent.FLAG_ONE_SHOT);

            android.net.Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // Channel "1" is shared with showPlayStoreNotification; creating a channel whose id
            // already exists keeps the importance it was first given.
            String channelId = "1";
            String channelName = "My Wallpaper";

            final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
            notificationBuilder.setSmallIcon(R.drawable.logo);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(desc);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSound(notificationSound);
            notificationBuilder.setContentIntent(pendingIntent);

// Get Notification Manager
            NotificationManager notificationManager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);


// If on Oreo then notification required a notification channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // High importance lets the notification appear as a heads-up alert on Android 8.0
                // and later.
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
                notificationChannel.enableVibration(true);
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build();
                notificationManager.createNotificationChannel(notificationChannel);
            }

            // Load the image synchronously as a bitmap
            RequestBuilder x = Glide.with(this).asBitmap();
            x.load(wpurl);
            // SIZE_ORIGINAL keeps the image at its downloaded pixel size; the target acts as both
            // the future and the request listener, and the direct executor delivers the result on
            // the loading thread.
            RequestFutureTarget target = new RequestFutureTarget<>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            x.into(target, target, Executors.directExecutor());
            try {

                // get() blocks until Glide finishes. If the load fails, the exception is caught
                // and the notification is still posted with only its title and text.
                Bitmap bitmap = (Bitmap) target.get();
                notificationBuilder.setLargeIcon(bitmap);

                NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle();
                bigPicStyle.bigPicture(bitmap);
                notificationBuilder.setStyle(bigPicStyle);


            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Clearing the target ends the Glide request that was started for this notification.
            Glide.with(this).clear(target);

            // The fixed id 1 means each new notification from either path replaces the one already
            // shown.
            notificationManager.notify(1, notificationBuilder.build());
            // Only receivers registered with LocalBroadcastManager in this process get this
            // broadcast, with "noti_on" set to true.
            Intent intent1 = new Intent("is_noti_on");
            intent1.putExtra("noti_on", true);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent1);
        } else if ("2".equals(message.getData().get("notification_type"))) {

            Log.d("oorrrww", "calling");
            // "yes" stores true and "no" stores false; any other value, or a missing key, leaves
            // the stored setting unchanged.
            if ("yes".equals(message.getData().get("is_need_of_ads"))) {
                SessionPrefs.getInstance(getApplicationContext()).setMyAdds(true);
            } else if ("no".equals(message.getData().get("is_need_of_ads"))) {
                SessionPrefs.getInstance(getApplicationContext()).setMyAdds(false);
            }
        } else if ("3".equals(message.getData().get("notification_type")) ||
                "4".equals(message.getData().get("notification_type")) ||
                "5".equals(message.getData().get("notification_type"))) {

            showPlayStoreNotification(message);

        } else if ("6".equals(message.getData().get("notification_type"))) {

        }

    }

    /**
     * Follows the same steps as type "1". The tap intent here is ACTION_VIEW on the
     * "playstore_link" URI, so tapping hands the link to whichever app handles it.
     */
    public final void showPlayStoreNotification(RemoteMessage message) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(message.getData().get("playstore_link")));
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // addFlags keeps CLEAR_TOP from setFlags, and NEW_TASK lets the view intent start an
        // activity from outside any activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String title = message.getData().get("title");
        String desc = message.getData().get("dascription");
        String wpurl = message.getData().get("imageUrl");


        PendingIntent pendingIntent = PendingIntent.getActivity(this, i.getIntExtra("", 0), i,
                PendingIntent.FLAG_ONE_SHOT);

        android.net.Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        String channelId = "1";
        String channelName = "My Wallpaper";

        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setSmallIcon(R.drawable.logo);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(desc);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(notificationSound);
        notificationBuilder.setContentIntent(pendingIntent);

// Get Notification Manager
        NotificationManager notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);


// If on Oreo then notification required a notification channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.enableVibration(true);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Load the image synchronously as a bitmap
        RequestBuilder x = Glide.with(this).asBitmap();
        x.load(wpurl);
        RequestFutureTarget target = new RequestFutureTarget<>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        x.into(target, target, Executors.directExecutor());
        try {

            // Blocks until the image arrives; if the load fails, the notification is still posted
            // with only its title and text.
            Bitmap bitmap = (Bitmap) target.get();
            notificationBuilder.setLargeIcon(bitmap);

            NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle();
            bigPicStyle.bigPicture(bitmap);
            notificationBuilder.setStyle(bigPicStyle);


        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Glide.with(this).clear(target);

        notificationManager.notify(1, notificationBuilder.build());
        Intent intent1 = new Intent("is_noti_on");
        intent1.putExtra("noti_on", true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent1);
    }


}
