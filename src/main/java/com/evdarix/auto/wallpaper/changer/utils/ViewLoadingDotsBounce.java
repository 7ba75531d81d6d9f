/*
 * A three-dot loading indicator. The XML constructor builds three equal-width cells, each holding
 * an oval dot coloured from the view's own background colour, and then makes the background
 * transparent. The first layout sizes the dots from the measured width and starts staggered
 * bouncing animations. Detaching from the window stops the animations and clears the flag, so the
 * next layout starts them again.
 */
package com.evdarix.auto.wallpaper.changer.utils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ViewLoadingDotsBounce extends LinearLayout {

    public ImageView dots[];
    public ObjectAnimator[] dotAnimators;

    public GradientDrawable dotShape = new GradientDrawable();
    public boolean animationStarted = false;
    public Context context;

    public ViewLoadingDotsBounce(Context context) {
        super(context);
    }

    public ViewLoadingDotsBounce(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        int dotsColor = Color.GRAY;

        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The background colour set in XML becomes the dot colour; without a plain colour
        // background, the dots stay gray.
        Drawable background = this.getBackground();
        if (background instanceof ColorDrawable)
            dotsColor = ((ColorDrawable) background).getColor();

        this.setBackgroundColor(Color.TRANSPARENT);
        this.removeAllViews();

        dots = new ImageView[3];

        // All three dots share this one drawable, so a change to it shows on every dot; the
        // 200x200 size is only intrinsic, because onLayout replaces it through layout params.
        dotShape.setShape(GradientDrawable.OVAL);
        dotShape.setColor(dotsColor);
        dotShape.setSize(200, 200);

        // A width of 0 with weight 1 splits the row equally among the three cells.
        LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        par.weight = 1;

        LinearLayout linears[] = new LinearLayout[3];
        for (int i = 0; i < 3; i++) {
            linears[i] = new LinearLayout(this.context);
            linears[i].setGravity(Gravity.CENTER);
            linears[i].setLayoutParams(par);

            dots[i] = new ImageView(this.context);
            dots[i].setBackgroundDrawable(dotShape);
            linears[i].addView(dots[i]);

            this.addView(linears[i]);
        }
    }

    public ViewLoadingDotsBounce(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // The flag makes the sizing and animators run once per attachment rather than on every
        // layout pass.
        if (!animationStarted) {
            animationStarted = true;

            // Each dot's side is one fifth of the view's width. For example, a 300-pixel-wide view
            // gets 60-pixel dots centred in 100-pixel cells.
            LayoutParams par2 = new LayoutParams(this.getWidth() / 5, this.getWidth() / 5);

            for (int i = 0; i < 3; i++)
                dots[i].setLayoutParams(par2);

            dotAnimators = new ObjectAnimator[3];
            for (int i = 0; i < 3; i++) {
                // Each dot moves between a sixth of the height below centre and a sixth above it.
                // With a height of 120 that is from +20 to -20 pixels; the int division truncates,
                // so a height of 100 gives 16.
                dots[i].setTranslationY(this.getHeight() / 6);
                PropertyValuesHolder Y = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -this.getHeight() / 6);
                PropertyValuesHolder X = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0);
                dotAnimators[i] = ObjectAnimator.ofPropertyValuesHolder(dots[i], X, Y);
                dotAnimators[i].setRepeatCount(ValueAnimator.INFINITE);
                dotAnimators[i].setRepeatMode(ValueAnimator.REVERSE);
                dotAnimators[i].setDuration(500);
                // Start delays of 0, 166 and 332 ms spread the dots across one 500 ms half-cycle,
                // so they bounce one after another. REVERSE with INFINITE repeats makes each dot
                // go up and back down forever.
                dotAnimators[i].setStartDelay(i * 166);

                dotAnimators[i].start();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // If the view detaches before its first layout, dotAnimators is still null; the empty
        // catch absorbs the exception that follows.
        try {
            for (int i = 0; i < 3; i++) {
                if (dotAnimators[i].isRunning()) {
                    dotAnimators[i].removeAllListeners();
                    dotAnimators[i].end();
                    dotAnimators[i].cancel();
                }
            }
        } catch (Exception e) {
        }
        // The next layout after attaching again starts the dots anew.
        animationStarted = false;
    }
}
