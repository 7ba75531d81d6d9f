package app.ui.dialog;

import androidx.appcompat.app.AppCompatActivity;

import c.c.b.a.a.h;

/**
 * Shows the loading dialog while an interstitial ad loads; DialogCallbackHandler then closes the
 * dialog and calls back.
 */
public class AsyncCallbackRunner {

    public final AppCompatActivity activity;
    public final h interstitialAd = new h();
    public LoadingDialogFragment loadingDialog;

    public AsyncCallbackRunner(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void onAdOpened() {
    }

    public void execute(Callback callback) {
        loadingDialog = new LoadingDialogFragment();
        loadingDialog.show(activity.getSupportFragmentManager(), "loading");
        interstitialAd.a(new DialogCallbackHandler(this, callback));
        interstitialAd.a();
    }

    public interface Callback {
        void onComplete();
    }
}
