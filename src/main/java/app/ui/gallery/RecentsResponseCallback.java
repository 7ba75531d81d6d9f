package app.ui.gallery;

import android.view.View;

import app.photo.view.PhotoLoader;
import app.wallpaper.network.ApiCallback;

import c.c.c.h.c0;

/**
 * Success passes the response on. On error, the refresh indicator is stopped only if it is
 * showing, and the progress bar is always hidden.
 */
public class RecentsResponseCallback extends ApiCallback {

    public final RecentsFragment fragment;

    public RecentsResponseCallback(RecentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        c0.a(fragment.h(), response);
    }

    @Override
    public void onError(String errorMessage) {
        PhotoLoader photoLoader = PhotoLoader.getInstance(fragment.l());
        photoLoader.parsePhotos(errorMessage);

        if (fragment.swipeRefresh.c()) {
            fragment.swipeRefresh.setRefreshing(false);
        }
        fragment.progressBar.setVisibility(View.GONE);
    }
}
