// Stand-in for the ads SDK's InterstitialAd (c.c.b.a.a.h): never has an ad, so every load fails (code 3, no fill).
package c.c.b.a.a;

import android.os.Handler;
import android.os.Looper;

public class h {
    public final h a = this; // the app reaches isLoaded/show through this field
    private b_2 listener;

    public void a(b_2 listener) { this.listener = listener; } // setAdListener

    public void a() { // loadAd: reports the failed load on the main thread
        new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.a(3); });
    }

    public boolean b() { return false; } // isLoaded

    public void c() {} // show
}
