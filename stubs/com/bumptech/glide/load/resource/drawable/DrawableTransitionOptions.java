// Stand-in for Glide's DrawableTransitionOptions: transition options for drawables.
package com.bumptech.glide.load.resource.drawable;

public class DrawableTransitionOptions extends com.bumptech.glide.TransitionOptions {
}
