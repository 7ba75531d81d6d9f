// Stand-in for Glide's RequestListener: told of a load's failure or result; true means handled.
package com.bumptech.glide.request;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

public interface RequestListener {
    boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource);

    boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource);
}
