/*
 * Shows wallpapers in a two-column grid, fed by a paged list that a WallpaperPagedViewModel builds
 * over the app database. A loading indicator shows until the first list arrives, and an
 * empty-state layout appears when the list has no items. The view model comes from a factory given
 * the database and fixed arguments, and each emission of its LiveData reaches the PhotoAdapter
 * through submitList.
 */
package app.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.gallery.dao.WallpaperPagedViewModel;
import app.gallery.dao.WallpaperPagedViewModelFactory;
import app.photo.view.SpacingItemDecoration;
import app.wallpaper.adapter.PhotoAdapter;

import com.evdarix.auto.wallpaper.changer.R;
import com.evdarix.auto.wallpaper.changer.room.AppDatabase;
import com.evdarix.auto.wallpaper.changer.utils.ViewLoadingDotsBounce;

import java.util.ArrayList;

public class FavouritesFragment extends Fragment {

  public PhotoAdapter adapter;
  public RecyclerView recyclerView;
  public ViewLoadingDotsBounce progressBar;
  public WallpaperPagedViewModelFactory viewModelFactory;
  public AppDatabase database;
  public WallpaperPagedViewModel viewModel;
  public LinearLayout emptyLayout;

  public FavouritesFragment() {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_favourets, container, false);
    new ArrayList<>();
    adapter = new PhotoAdapter(getActivity(), 0);
    database = AppDatabase.getInstance(getActivity());
    getActivity();


    progressBar = rootView.findViewById(R.id.progress_bar);
    emptyLayout = rootView.findViewById(R.id.empty_layout_ln);

    recyclerView = rootView.findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

    int spanCount = 2;
    // getDimensionPixelSize turns the item_offset dimension into whole pixels for the decoration.
    int spacing = getResources().getDimensionPixelSize(R.dimen.item_offset);
    boolean includeEdge = true;
    // The span count given to the decoration must equal the grid manager's 2 columns, or the
    // spacing would be worked out for the wrong column positions.
    recyclerView.addItemDecoration(new SpacingItemDecoration(spanCount, spacing, includeEdge, 0));
    recyclerView.setAdapter(adapter);

    viewModelFactory = new WallpaperPagedViewModelFactory(database, 2, 0L, false);

    // Scoped to this fragment, so the same view model and its paged list come back while the
    // fragment lives, and the factory only runs when none exists yet.
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(WallpaperPagedViewModel.class);

    viewModel.getPagedList().observe(this, new Observer() {
      @Override
      public void onChanged(Object value) {
        PagedList wallpapers = (PagedList) value;
        // The progress bar is hidden on every emission. An empty list shows the empty layout.
        progressBar.setVisibility(View.GONE);
        if (wallpapers.size() > 0) {
          emptyLayout.setVisibility(View.GONE);
        } else
          emptyLayout.setVisibility(View.VISIBLE);
        // submitList lets the paged adapter diff the new list against the current one rather than
        // rebinding every item.
        adapter.submitList(wallpapers);
      }
    });

    return rootView;
  }

}
