/*
 * An ImageView whose height is always set to the width the normal measurement produced, so it
 * draws as a square sized by the space its parent gives it across.
 */
package com.evdarix.auto.wallpaper.changer.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super must run first so that getMeasuredWidth holds the width taken from the parent's
        // spec; the height from that spec is then discarded.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int myWidth = getMeasuredWidth();
        setMeasuredDimension(myWidth, myWidth);
    }
}
