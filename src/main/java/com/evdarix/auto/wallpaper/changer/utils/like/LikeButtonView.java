package com.evdarix.auto.wallpaper.changer.utils.like;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Like button: red when liked, light grey when not. The state is kept as the view's selected flag.
 */
public class LikeButtonView extends ImageView {

    public LikeButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClicked(false);
    }

    public void setClicked(boolean clicked) {
        setSelected(clicked);
        setImageDrawable(new ColorDrawable(clicked ? Color.RED : Color.LTGRAY));
    }
}
