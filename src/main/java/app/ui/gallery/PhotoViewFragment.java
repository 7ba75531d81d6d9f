/*
 * Shows one Wallpaper at full size. onCreateView finds the image view and progress bar, then
 * onActivityCreated, which runs later, loads the photo's URI with Glide and shows the progress bar
 * until PhotoLoadListener hides it. The photo field must be set before then, and with no photo
 * nothing is loaded.
 */
package app.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.wallpaper.model.Wallpaper;

import com.evdarix.auto.wallpaper.changer.R;
import com.evdarix.auto.wallpaper.changer.utils.ViewLoadingDotsBounce;

public class PhotoViewFragment extends Fragment {
  public  Wallpaper photo;
  public  ImageView imageView;

  public  ViewLoadingDotsBounce progressBar;

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    // Fragment checks this flag after onActivityCreated returns and throws if it is unset, so
    // setting it takes the place of calling super.
    mCalled = true;
    if (photo != null) {
      String photosUrl = photo.photoUri;
      progressBar.setVisibility(View.VISIBLE);
      // DATA keeps the downloaded source bytes in the disk cache, and skipping the memory cache
      // keeps the full-size image out of Glide's in-memory cache.
      RequestBuilder requestBuilder = Glide.with(getActivity())
          .load(photosUrl)
          .diskCacheStrategy(DiskCacheStrategy.DATA)
          .skipMemoryCache(true);
      // replace any previously set listeners with this one
      requestBuilder.requestListeners = null;
      requestBuilder.addListener(new PhotoLoadListener(this)).into(imageView);
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_photo_view, container, false);

    imageView = rootView.findViewById(R.id.image_view);
    progressBar = rootView.findViewById(R.id.progress_bar);

     return rootView;
  }


}
