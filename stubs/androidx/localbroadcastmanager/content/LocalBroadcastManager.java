// Stand-in for AndroidX LocalBroadcastManager: sends a broadcast only this app receives.
package androidx.localbroadcastmanager.content;

import android.content.Context;
import android.content.Intent;

public class LocalBroadcastManager {
    final Context context;

    LocalBroadcastManager(Context context) { this.context = context.getApplicationContext(); }

    public static LocalBroadcastManager getInstance(Context context) { return new LocalBroadcastManager(context); }

    public void sendBroadcast(Intent intent) {
        // A package-limited system broadcast, not AndroidX's in-process delivery.
        context.sendBroadcast(new Intent(intent).setPackage(context.getPackageName()));
    }
}
