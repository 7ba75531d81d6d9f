/*
 * A foreground service that waits for the screen to turn on and, each time it does, queues a
 * WallpaperRotationTask on the shared disk executor to apply the next wallpaper. onCreate posts
 * the required ongoing notification and registers ScreenStateReceiver at runtime, and onDestroy
 * unregisters that receiver. WallpaperTarget calls scaleBitmapToScreenHeight to size the chosen
 * image before it is set.
 */
package com.evdarix.auto.wallpaper.changer.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import app.gallery.dao.AppExecutors;

import com.evdarix.auto.wallpaper.changer.R;

public class PhonePositionService extends Service {

    public ScreenStateReceiver receiver;




    /**
     * Screen on and off broadcasts reach only receivers registered in code, which is why this
     * receiver lives inside the service. Screen-off is matched but triggers nothing.
     */
    public class ScreenStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                // Screen is turned on
                startWallpaperUpdate(context);
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                // Screen is turned off
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not allowed to bind to this service, return null
        return null;
    }

    @Override
    public void onCreate() {
        // Start the service in foreground
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_MIN shows the required foreground notification as quietly as the system
            // allows; a channel with no importance is refused for a foreground service.
            NotificationChannel channel = new NotificationChannel("com.example.simpleapp", "My Background Service", NotificationManager.IMPORTANCE_MIN);
            channel.setLightColor(Color.BLUE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager service = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            service.createNotificationChannel(channel);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "com.example.simpleapp");
            notificationBuilder.setOngoing(true);
            notificationBuilder.setSmallIcon(R.drawable.logo);
            notificationBuilder.setContentTitle("App is running in background");
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            notificationBuilder.setCategory(Notification.CATEGORY_SERVICE);
            Notification notification = notificationBuilder.build();


            // On Android 8.0 and later, id 2 keeps this ongoing notification apart from id 1,
            // which the messaging service uses.
            startForeground(2, notification);
        } else {
            startForeground(1, new Notification());
        }

        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        receiver = new ScreenStateReceiver();
        registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    public final void startWallpaperUpdate(Context context) {
        // Each screen-on queues a fresh task on the disk executor, so the database read and the
        // Glide request stay off the main thread.
        AppExecutors.getInstance().diskIO.execute(new WallpaperRotationTask(this, context));
    }


    /**
     * Keeps the aspect ratio while matching the height. For example, a 1000x2000 image on a screen
     * 2400 pixels tall gives a ratio of 2000/2400 = 0.833, so the width is 1000/0.833 = 1200 and
     * the result is 1200x2400. The float cast avoids integer division, and the width is truncated
     * toward zero.
     */
    public final Bitmap scaleBitmapToScreenHeight(Bitmap original, int screenHeight) {

        int originalWidth = original.getWidth();
        int originalHeight = original.getHeight();

        int scaledHeight = screenHeight;
        int scaledWidth = (int) (originalWidth / ((float) originalHeight / screenHeight));

        return Bitmap.createScaledBitmap(original, scaledWidth, scaledHeight, true);

    }


}
