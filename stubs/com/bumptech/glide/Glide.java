// Stand-in for Glide's Glide, the entry class: hands out request managers.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) { return new RequestManager(context); }
}
