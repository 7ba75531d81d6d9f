package app.ui.gallery;

import android.view.View;

import c.b.a.o.a_2;
import c.b.a.o.n.r;
import c.b.a.s.g;
import c.b.a.s.l.h;

/**
 * Hides the progress bar whether the image load fails or succeeds. Returning false leaves the
 * result to the request's default handling.
 */
public class PhotoLoadListener implements g {
  public final PhotoViewFragment fragment;

  public PhotoLoadListener(PhotoViewFragment fragment) {
    this.fragment = fragment;

  }

  @Override
  public boolean a(r e, Object model, h target, boolean isFirstResource) {
    fragment.progressBar.setVisibility(View.GONE);
    return false;
  }

  @Override
  public boolean a(Object resource, Object model, h target, a_2 dataSource, boolean isFirstResource) {
    fragment.progressBar.setVisibility(View.GONE);
    return false;
  }


}
