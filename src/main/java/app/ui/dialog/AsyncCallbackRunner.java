/*
 * Keeps the activity, the ad and the current loading dialog in public fields, so the listener that
 * execute sets can reach them once the ad load ends.
 */
package app.ui.dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the loading dialog while an interstitial ad loads; DialogCallbackHandler then closes the
 * dialog and calls back.
 */
public class AsyncCallbackRunner {

    public final AppCompatActivity activity;
    public final InterstitialAd interstitialAd = new InterstitialAd();
    public LoadingDialogFragment loadingDialog;

    public AsyncCallbackRunner(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void onAdOpened() {
    }

    /**
     * Each call builds a new dialog and replaces loadingDialog. The listener is set before loadAd
     * so that the result of this load reaches this callback.
     */
    public void execute(Callback callback) {
        loadingDialog = new LoadingDialogFragment();
        loadingDialog.show(activity.getSupportFragmentManager(), "loading");
        interstitialAd.setAdListener(new DialogCallbackHandler(this, callback));
        interstitialAd.loadAd();
    }

    public interface Callback {
        void onComplete();
    }
}
