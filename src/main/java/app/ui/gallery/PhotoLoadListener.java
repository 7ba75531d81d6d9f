/*
 * Hides a PhotoViewFragment's progress bar as soon as Glide finishes loading the image, whether
 * the load succeeded or failed.
 */
package app.ui.gallery;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class PhotoLoadListener implements RequestListener {
  public final PhotoViewFragment fragment;

  public PhotoLoadListener(PhotoViewFragment fragment) {
    this.fragment = fragment;

  }

  @Override
  public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
    fragment.progressBar.setVisibility(View.GONE);
    // Returning false leaves Glide to handle the result itself, here by putting the error
    // drawable, if one is set, on the target.
    return false;
  }

  @Override
  public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
    fragment.progressBar.setVisibility(View.GONE);
    return false;
  }


}
