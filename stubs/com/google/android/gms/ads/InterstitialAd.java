// Stand-in for the ads SDK's InterstitialAd: never has an ad, so every load fails (code 3, no fill).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;

    public void setAdListener(AdListener listener) { this.listener = listener; }

    // Reports the failed load on the main thread.
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.onAdFailedToLoad(3); });
    }

    public boolean isLoaded() { return false; }

    public void show() {}
}
