/*
 * Shows a two-column grid of photos backed by a paged view model, either for one album or, for
 * action type 4, without any network request. The intent supplies the title, the album key
 * (default 0) and the action type (default 3). For any other type it also requests the album's
 * first page from Flickr through ApiClient, and AlbumPhotoCallback handles the reply and clears
 * the progress and refresh indicators. A pull to refresh deletes the album's stored groups on a
 * disk thread and requests again. For type 4, refresh only stops the spinner.
 */
package com.evdarix.auto.wallpaper.changer.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.lifecycle.ViewModelProviders;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import app.common.utils.ScreenUtils;

import app.wallpaper.adapter.PhotoAdapter;
import app.gallery.dao.AppExecutors;
import app.gallery.dao.WallpaperPagedViewModel;
import app.gallery.dao.WallpaperPagedViewModelFactory;
import app.wallpaper.network.ApiClient;
import app.photo.view.SpacingItemDecoration;

import com.evdarix.auto.wallpaper.changer.R;
import com.evdarix.auto.wallpaper.changer.room.AppDatabase;
import com.evdarix.auto.wallpaper.changer.utils.ViewLoadingDotsBounce;

import java.util.ArrayList;

public class DetailActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    public String requestUrl;
    public long albumKey;
    public int actionType;
    public PhotoAdapter adapter;
    public WallpaperPagedViewModelFactory factory;
    public WallpaperPagedViewModel viewModel;
    public RecyclerView recyclerView;
    public ApiClient loader;
    public AppDatabase database;
    public ViewLoadingDotsBounce progressBar;
    public LinearLayout emptyLayout;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.colorStatusBar(this);
        setContentView(R.layout.activity_detail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("action_name"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        new ArrayList<>();
        albumKey = getIntent().getLongExtra("album_key", 0);
        actionType = getIntent().getIntExtra("action_type", 3);
        adapter = new PhotoAdapter(this, 0);
        database = AppDatabase.getInstance(getApplicationContext());
        loader = new ApiClient(getApplicationContext());
        // Asks for page 1 with up to 50 photos, in JSON without a callback wrapper, for the
        // photoset whose id is albumKey. The URL is built even for type 4, which never sends it.
        requestUrl = new StringBuilder().append("https://www.flickr.com/services/rest/?" +
                "method=flickr.photosets.getPhotos&api_key=YOUR_API_KEY&photoset_id=").append(albumKey).append("&user_id=12345678%40N00&extras=url_o%2C+date_upload%2C+owner_name&per_page=50&page=1&format=json&nojsoncallback=1").toString();
        progressBar = (ViewLoadingDotsBounce) findViewById(R.id.progress_bar);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout_ln);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_ref);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        recyclerView.addItemDecoration(new SpacingItemDecoration(2,
                getResources().getDimensionPixelSize(R.dimen.item_offset), true, 0));
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(this);
        // Both branches build the same factory. They differ only in how the observer treats an
        // empty list and in whether a request is sent.
        if (actionType == 4) {
            factory = new WallpaperPagedViewModelFactory(database, actionType, albumKey, false);
            viewModel = ViewModelProviders.of(DetailActivity.this, factory)
                    .get(WallpaperPagedViewModel.class);
            viewModel.getPagedList().observe(this,
                    new Observer() {
                        @Override
                        public void onChanged(Object data) {
                            androidx.paging.PagedList list = (androidx.paging.PagedList) data;
                            // No request follows, so the progress bar is hidden for an empty
                            // list too.
                            progressBar.setVisibility(emptyLayout.GONE);
                            if (list.size() > 0) {
                                emptyLayout.setVisibility(View.GONE);
                            } else {
                                emptyLayout.setVisibility(View.VISIBLE);
                            }

                            DetailActivity.getAdapter(DetailActivity.this).submitList(list);
                        }
                    });
        } else {
            factory = new WallpaperPagedViewModelFactory(database, actionType, albumKey, false);
            viewModel = ViewModelProviders.of(DetailActivity.this, factory)
                    .get(WallpaperPagedViewModel.class);
            viewModel.getPagedList().observe(DetailActivity.this,
                    new Observer() {
                        @Override
                        public void onChanged(Object data) {
                            androidx.paging.PagedList list = (androidx.paging.PagedList) data;
                            // Here the progress bar stays up on an empty list, since the request
                            // sent below may still fill it. AlbumPhotoCallback hides it when the
                            // reply arrives.
                            if (list.size() > 0) {
                                emptyLayout.setVisibility(View.GONE);
                                progressBar.setVisibility(emptyLayout.GONE);
                            }else {
                                emptyLayout.setVisibility(View.VISIBLE);
                            }

                            DetailActivity.getAdapter(DetailActivity.this).submitList(list);
                        }
                    });
            // The observer is registered first, so it is already in place when the reply is
            // handled.
            loader.sendRequest(requestUrl, new AlbumPhotoCallback(this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static accessor the observers use to reach the adapter field.
     */
    public static PhotoAdapter getAdapter(DetailActivity activity) {
        return activity.adapter;
    }


    @Override
    public void onRefresh() {
        // Example: actionType 3 clears the album's stored groups and fetches again. actionType 4
        // has no request to repeat, so the spinner is simply stopped.
        if (actionType != 4) {
            AppExecutors.getInstance().diskIO.execute(new Runnable() {
                @Override
                public void run() {
                    // Runs on the disk executor because it writes to the database. reloadAlbum is
                    // called on the same thread only after the delete returns, so the new request
                    // starts once the old groups are gone.
                    AppDatabase.getInstance(getApplication())
                            .getPhotoDao()
                            .deleteGroupsByAlbum(albumKey);
                    reloadAlbum();
                }
            });
        } else if (swipeRefresh.isRefreshing()){
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Creates a fresh AlbumPhotoCallback each time, so its reply stops the refresh spinner that
     * onRefresh left running.
     */
    public final void reloadAlbum() {
        loader.sendRequest(requestUrl, new AlbumPhotoCallback(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
}
