package app.photo.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evdarix.auto.wallpaper.changer.R;

/**
 * Keeps the image still while its page slides.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        if (position <= -1) { // [-Infinity,-1]
            // This page is way off-screen to the left.
            view.setAlpha(0);

        } else if (position < 1) { // (-1,1)
            view.setAlpha(1);
            // Cancels the page's slide. With position 0.5 and width 1000, the image is shifted by
            // -500.
            view.findViewById(R.id.image_view).setTranslationX(-position * pageWidth);

        } else { // [1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }
}
