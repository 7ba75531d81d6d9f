// Stand-in for Firebase's FirebaseMessagingService: a started message intent's string extras become a RemoteMessage for onMessageReceived, run off the main thread.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) { return null; }

    @Override
    @SuppressWarnings("deprecation")
    public int onStartCommand(Intent intent, int flags, int startId) {
        boolean message = intent != null && "com.google.firebase.MESSAGING_EVENT".equals(intent.getAction());
        Bundle extras = message ? intent.getExtras() : null;
        Map<String, String> data = new HashMap<>();
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (extras.get(key) instanceof String) data.put(key, extras.getString(key));
            }
        }
        new Thread(() -> {
            if (message) onMessageReceived(new RemoteMessage(data));
            stopSelf(startId);
        }, "messaging").start();
        return START_NOT_STICKY;
    }

    /** Called with each incoming message. */
    public void onMessageReceived(RemoteMessage message) {}
}
