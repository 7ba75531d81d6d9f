/*
 * Handles the reply to an album photo request made by DetailActivity. An error is shown as a
 * message. A successful reply is handed, together with the activity's albumKey, to PhotoLoader,
 * after which the loading indicator is hidden and any pull-to-refresh spinner is stopped.
 */
package com.evdarix.auto.wallpaper.changer.activity;

import android.util.Log;
import android.view.View;

import app.common.utils.ScreenUtils;

import app.wallpaper.network.ApiCallback;
import app.photo.view.PhotoLoader;

public class AlbumPhotoCallback extends ApiCallback {
    private final DetailActivity detailActivity;

    public AlbumPhotoCallback(DetailActivity activity) {
        detailActivity = activity;
    }

    @Override
    public void onError(String error) {
        ScreenUtils.showMessage(detailActivity.getApplicationContext(), error);
    }

    @Override
    public void onSuccess(String reply) {
        Log.d("asdfs",""+detailActivity.albumKey);
        PhotoLoader.getInstance(detailActivity.getApplicationContext()).parsePhotoset(reply, detailActivity.albumKey);
        detailActivity.progressBar.setVisibility(View.GONE);
        if (detailActivity.swipeRefresh.isRefreshing()){
            detailActivity.swipeRefresh.setRefreshing(false);
        }
    }
}
