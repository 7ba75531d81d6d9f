package app.ui.gallery;

import android.util.Log;
import android.view.View;

import app.photo.view.PhotoLoader;
import app.wallpaper.network.ApiCallback;

import c.c.c.h.c0;

/**
 * On error, the refresh indicator is stopped only if it is showing, and the progress bar is always
 * hidden.
 */
public class HomeResponseCallback extends ApiCallback {

  public final HomeFragment fragment;

  public HomeResponseCallback(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(String response) {
    Log.d("responceeeee", "" + response);
    c0.a(fragment.h(), response);
  }

  @Override
  public void onError(String errorMessage) {
    Log.d("responceeeee", errorMessage);

    if (fragment.swipeRefresh.c()) {
      fragment.swipeRefresh.setRefreshing(false);
    }
    PhotoLoader.getInstance(fragment.l()).parsePhotosets(errorMessage);

    fragment.progressBar.setVisibility(View.GONE);
  }
}
