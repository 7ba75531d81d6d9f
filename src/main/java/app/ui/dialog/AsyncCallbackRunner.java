package app.ui.dialog;

import b.b.k.l;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the loading dialog while an interstitial ad loads; DialogCallbackHandler then closes the
 * dialog and calls back.
 */
public class AsyncCallbackRunner {

    public final l activity;
    public final InterstitialAd interstitialAd = new InterstitialAd();
    public LoadingDialogFragment loadingDialog;

    public AsyncCallbackRunner(l activity) {
        this.activity = activity;
    }

    public void onAdOpened() {
    }

    public void execute(Callback callback) {
        loadingDialog = new LoadingDialogFragment();
        loadingDialog.a(activity.h(), "loading");
        interstitialAd.setAdListener(new DialogCallbackHandler(this, callback));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public interface Callback {
        void onComplete();
    }
}
