package app.ui.gallery;

import android.view.View;

import app.photo.view.PhotoLoader;
import app.wallpaper.network.ApiCallback;

import app.common.utils.ScreenUtils;

/**
 * Success stores the photos, an error shows its message. Either way the refresh indicator is stopped
 * only if it is showing, and the progress bar is always hidden.
 */
public class RecentsResponseCallback extends ApiCallback {

    public final RecentsFragment fragment;

    public RecentsResponseCallback(RecentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        PhotoLoader photoLoader = PhotoLoader.getInstance(fragment.getContext());
        photoLoader.parsePhotos(response);

        if (fragment.swipeRefresh.isRefreshing()) {
            fragment.swipeRefresh.setRefreshing(false);
        }
        fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String errorMessage) {
        ScreenUtils.showMessage(fragment.getActivity(), errorMessage);

        if (fragment.swipeRefresh.isRefreshing()) {
            fragment.swipeRefresh.setRefreshing(false);
        }
        fragment.progressBar.setVisibility(View.GONE);
    }
}
