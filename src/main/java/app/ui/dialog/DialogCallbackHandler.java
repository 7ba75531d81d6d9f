package app.ui.dialog;

import c.c.b.a.a.b_2;

/**
 * Forwards events to an AsyncCallbackRunner. The callback may be null, so every path that
 * completes checks it first.
 */
public class DialogCallbackHandler extends b_2 {
  public final AsyncCallbackRunner.Callback callback;
  public final AsyncCallbackRunner dialogFragment;

  @Override
  public void a() {
    if (null != callback) {
      callback.onComplete();
    }
  }

  @Override
  public void d() {
    // When this check passes, completion is not signalled here and is left to a later event.
    if (dialogFragment.interstitialAd.a.b()) {
      dialogFragment.interstitialAd.a.c();
    } else {
      if (null != callback) {
        callback.onComplete();
      }
    }
  }

  @Override
  public void e() {
    dialogFragment.onAdOpened();

    if (dialogFragment.loadingDialog != null) {
      dialogFragment.loadingDialog.dismiss();
    }
  }

  @Override
  public void a(int which) {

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
