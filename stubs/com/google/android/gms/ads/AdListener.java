// Stand-in for the ads SDK's AdListener: ad events, all ignored by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {}

    public void onAdLoaded() {}

    public void onAdOpened() {}

    public void onAdFailedToLoad(int errorCode) {}
}
