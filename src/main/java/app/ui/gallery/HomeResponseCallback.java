package app.ui.gallery;

import android.util.Log;
import android.view.View;

import app.photo.view.PhotoLoader;
import app.wallpaper.network.ApiCallback;

import app.common.utils.ScreenUtils;

/**
 * Success stores the albums, an error shows its message. Either way the refresh indicator is stopped
 * only if it is showing, and the progress bar is always hidden.
 */
public class HomeResponseCallback extends ApiCallback {

  public final HomeFragment fragment;

  public HomeResponseCallback(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(String response) {
    Log.d("responceeeee", "" + response);

    if (fragment.swipeRefresh.isRefreshing()) {
      fragment.swipeRefresh.setRefreshing(false);
    }
    PhotoLoader.getInstance(fragment.getContext()).parsePhotosets(response);

    fragment.progressBar.setVisibility(View.GONE);
  }

  @Override
  public void onError(String errorMessage) {
    Log.d("responceeeee", errorMessage);

    if (fragment.swipeRefresh.isRefreshing()) {
      fragment.swipeRefresh.setRefreshing(false);
    }
    ScreenUtils.showMessage(fragment.getActivity(), errorMessage);

    fragment.progressBar.setVisibility(View.GONE);
  }
}
