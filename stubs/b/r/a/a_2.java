// Stand-in for AndroidX LocalBroadcastManager (b.r.a.a_2): sends a broadcast only this app receives.
package b.r.a;

import android.content.Context;
import android.content.Intent;

public class a_2 {
    final Context context;

    a_2(Context context) { this.context = context.getApplicationContext(); }

    public static a_2 a(Context context) { return new a_2(context); }

    public void a(Intent intent) {
        context.sendBroadcast(new Intent(intent).setPackage(context.getPackageName()));
    }
}
