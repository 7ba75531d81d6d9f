// Stand-in for Glide's DiskCacheStrategy: nothing is cached to disk, so it is a marker only.
package com.bumptech.glide.load.engine;

public class DiskCacheStrategy {
    public static final DiskCacheStrategy DATA = new DiskCacheStrategy();
}
