/*
 * Lists photo albums in a vertical list with pull-to-refresh. On creation it requests the album
 * list from the Flickr REST API, and HomeResponseCallback hands the JSON reply to PhotoLoader.
 * Meanwhile a WallpaperListViewModel observes the albums in the app database and copies each
 * emission into the list the AlbumAdapter was built with. A refresh deletes every stored album on
 * the diskIO executor and then sends the request again.
 */
package app.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;

import app.gallery.dao.AppExecutors;
import app.gallery.dao.GalleryDao;
import app.gallery.dao.WallpaperListViewModel;
import app.gallery.dao.WallpaperListViewModelFactory;
import app.wallpaper.adapter.AlbumAdapter;
import app.wallpaper.model.Album;
import app.wallpaper.network.ApiClient;

import com.evdarix.auto.wallpaper.changer.R;
import com.evdarix.auto.wallpaper.changer.room.AppDatabase;
import com.evdarix.auto.wallpaper.changer.utils.ViewLoadingDotsBounce;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

  public ApiClient flickrApi;
  public List<Album> photos;
  public AlbumAdapter adapter;
  public SwipeRefreshLayout swipeRefresh;
  public RecyclerView recyclerView;
  public ViewLoadingDotsBounce progressBar;
  public AppDatabase database;
  public String listUrl;

  public HomeFragment() {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_home, container, false);

    flickrApi = new ApiClient(getActivity());
    photos = new ArrayList<>();

    adapter = new AlbumAdapter(getActivity(), photos);


    database = AppDatabase.getInstance(getActivity());
    listUrl = "https://www.flickr.com/services/rest/?method=flickr.photosets.getList&api_key=YOUR_FLICKR_API_KEY&user_id=00000000%40N00&primary_photo_extras=url_o&format=json&nojsoncallback=1";
    // HomeResponseCallback reads swipeRefresh and progressBar, which are only assigned below, so
    // the response must not be delivered before this method has assigned them.
    flickrApi.sendRequest(listUrl, new HomeResponseCallback(this));
    progressBar = rootView.findViewById(R.id.progress_bar);
    swipeRefresh = rootView.findViewById(R.id.swipe_ref);
    recyclerView = rootView.findViewById(R.id.recycler_view);
    getActivity();
    // 1 = vertical orientation
    recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
    recyclerView.setAdapter(adapter);

    WallpaperListViewModelFactory viewModelFactory = new WallpaperListViewModelFactory(database);
    final WallpaperListViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(WallpaperListViewModel.class);

    viewModel.getWallpapers().observe(this, new Observer() {
      @Override
      @SuppressWarnings("unchecked")
      public void onChanged(Object value) {
        List<Album> wallpapers = (List<Album>) value;
        // Clearing before adding makes the list match the latest emission exactly, with no albums
        // left over from earlier ones.
        photos.clear();
        photos.addAll(wallpapers);
        adapter.a.a();
        // Hidden on each emission of the stored albums, apart from the network callback, which
        // also hides it.
        progressBar.setVisibility(View.GONE);
      }
    });

    swipeRefresh.setOnRefreshListener(this);

    return rootView;
  }

  @Override
  public void onRefresh() {

    // The swipe indicator stays on until one of HomeResponseCallback's methods turns it off.
    AppExecutors.getInstance().diskIO.execute(new Runnable() {
      @Override
      public void run() {
        AppDatabase db = AppDatabase.getInstance(getActivity());
        GalleryDao dao = (GalleryDao) db.getPhotoDao();
        // Deleting before the new request keeps the freshly parsed albums from being wiped; in the
        // reverse order the deletion could remove the reload's results.
        dao.deleteAllAlbums();
        loadPhotos();
      }
    });
  }

  private void loadPhotos() {
    flickrApi.sendRequest(listUrl, new HomeResponseCallback(this));
  }

}
