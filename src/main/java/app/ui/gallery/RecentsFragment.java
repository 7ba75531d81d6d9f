/*
 * Shows recent photos from a Flickr group pool in a two-column grid with pull-to-refresh. A
 * WallpaperPagedViewModel over the app database feeds the grid. A network request, sent once the
 * views and observer are set up, has RecentsResponseCallback pass the JSON to PhotoLoader. A
 * refresh calls deleteGroupsByAlbum(1) on the diskIO executor and then repeats the request.
 */
package app.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.gallery.dao.AppExecutors;
import app.gallery.dao.GalleryDao;
import app.gallery.dao.WallpaperPagedViewModel;
import app.gallery.dao.WallpaperPagedViewModelFactory;
import app.photo.view.SpacingItemDecoration;
import app.wallpaper.adapter.PhotoAdapter;
import app.wallpaper.network.ApiClient;

import com.evdarix.auto.wallpaper.changer.R;
import com.evdarix.auto.wallpaper.changer.room.AppDatabase;
import com.evdarix.auto.wallpaper.changer.utils.ViewLoadingDotsBounce;

import java.util.ArrayList;

public class RecentsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

  public PhotoAdapter adapter;
  public RecyclerView recyclerView;
  public ViewLoadingDotsBounce progressBar;
  public SwipeRefreshLayout swipeRefresh;
  public WallpaperPagedViewModelFactory viewModelFactory;
  public AppDatabase database;
  public WallpaperPagedViewModel viewModel;
  public ApiClient flickrApi;
  public String listUrl;

  public RecentsFragment() {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_recents, container, false);

    new ArrayList<>();
    adapter = new PhotoAdapter(getActivity(), 0);
    database = AppDatabase.getInstance(getActivity());
    flickrApi = new ApiClient(getActivity());

    listUrl = "https://www.flickr.com/services/rest/?method=flickr.groups.pools.getPhotos&api_key=YOUR_FLICKR_API_KEY&group_id=14616633%40N25&extras=url_o%2C+date_upload&format=json&nojsoncallback=1";


    progressBar = rootView.findViewById(R.id.progress_bar);
    swipeRefresh = rootView.findViewById(R.id.swipe_ref);

    recyclerView = rootView.findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

    int spanCount = 2;
    // As on the favourites grid, the decoration's span count must equal the manager's 2 columns
    // for the per-column offsets to line up.
    int spacing = getResources().getDimensionPixelSize(R.dimen.item_offset);
    boolean includeEdge = true;
    recyclerView.addItemDecoration(new SpacingItemDecoration(spanCount, spacing, includeEdge, 0));
    recyclerView.setAdapter(adapter);

    swipeRefresh.setOnRefreshListener(this);
    // The 1 given here is the same value onRefresh passes to deleteGroupsByAlbum, so the two have
    // to be kept in step.
    viewModelFactory = new WallpaperPagedViewModelFactory(database, 1, 0L, false);
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(WallpaperPagedViewModel.class);
    viewModel.getPagedList().observe(this, new Observer() {
      @Override
      public void onChanged(Object value) {
        PagedList wallpapers = (PagedList) value;
        // The paged adapter diffs each submitted list against the current one, so only changed
        // items are rebound.
        adapter.submitList(wallpapers);

        // Hidden on every emission, including an empty list, as on the favourites screen.
        progressBar.setVisibility(View.GONE);
      }
    });
    // Sent last, after swipeRefresh and progressBar are assigned, because RecentsResponseCallback
    // uses both when the response or error arrives.
    flickrApi.sendRequest(listUrl, new RecentsResponseCallback(this));

    return rootView;
  }

  @Override
  public void onRefresh() {

    AppExecutors.getInstance().diskIO.execute(new Runnable() {
      @Override
      public void run() {
        AppDatabase db = AppDatabase.getInstance(getActivity());
        GalleryDao dao = (GalleryDao) db.getPhotoDao();
        // The deletion runs before the reload request so the fresh results are not removed, and
        // the swipe indicator stays on until the callback clears it.
        dao.deleteGroupsByAlbum(1);
        loadPhotos();
      }
    });
  }

  private void loadPhotos() {
    flickrApi.sendRequest(listUrl, new RecentsResponseCallback(this));
  }
}
