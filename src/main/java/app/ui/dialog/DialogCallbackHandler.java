/*
 * Drives an AsyncCallbackRunner's interstitial ad. It shows the ad once it is loaded and ready,
 * dismisses the runner's loading dialog when the ad opens or fails to load, and fires the callback
 * when the ad is closed, fails to load, or is loaded but not ready. The callback may be null, and
 * every path that uses it checks first.
 */
package app.ui.dialog;

import com.google.android.gms.ads.AdListener;

public class DialogCallbackHandler extends AdListener {
  public final AsyncCallbackRunner.Callback callback;
  public final AsyncCallbackRunner dialogFragment;

  @Override
  public void onAdClosed() {
    if (null != callback) {
      callback.onComplete();
    }
  }

  @Override
  public void onAdLoaded() {
    if (dialogFragment.interstitialAd.isLoaded()) {
      dialogFragment.interstitialAd.show();
    } else {
      if (null != callback) {
        callback.onComplete();
      }
    }
  }

  @Override
  public void onAdOpened() {
    dialogFragment.onAdOpened();

    if (dialogFragment.loadingDialog != null) {
      dialogFragment.loadingDialog.dismiss();
    }
  }

  @Override
  public void onAdFailedToLoad(int which) {

    if (dialogFragment.loadingDialog != null) {
      dialogFragment.loadingDialog.dismiss();
    }
    if (null != callback) {
      callback.onComplete();
    }
  }

  public DialogCallbackHandler(AsyncCallbackRunner dialogFragment,
                               AsyncCallbackRunner.Callback callback) {
    this.dialogFragment = dialogFragment;
    this.callback = callback;
  }
}
