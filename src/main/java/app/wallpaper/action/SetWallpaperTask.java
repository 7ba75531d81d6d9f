/*
 * Sets the image cropped in a ZoomActivity as the device wallpaper. run scales the crop to the
 * screen height and chooses the size to suggest to WallpaperManager from the activity's
 * wallpaperMode. It then sets the bitmap, and either shows a success toast and finishes the
 * activity or shows a failure toast.
 */
package app.wallpaper.action;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import app.common.utils.ActivityUtils;

import com.evdarix.auto.wallpaper.changer.activity.ZoomActivity;

public class SetWallpaperTask implements Runnable {


    public final ZoomActivity.ZoomActivityRef outer;

    public SetWallpaperTask(ZoomActivity.ZoomActivityRef outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        ZoomActivity outerRef = outer.outer;
        Bitmap croppedImage = outerRef.cropView.getCroppedImage();

        // With no cropped image nothing happens: no wallpaper is set and no toast is shown.
        if (null != croppedImage) {
            DisplayMetrics mm = new DisplayMetrics();
            outerRef.getWindowManager().getDefaultDisplay().getMetrics(mm);

            int mWallpaperHeight = mm.heightPixels;
            int mWallpaperWidth = mm.widthPixels;

            // The scaled bitmap replaces the crop, so both the suggested size and setBitmap use
            // it.
            croppedImage = outerRef.scaleBitmap(croppedImage, mWallpaperHeight);
            // Mode 3 suggests the screen's own size; every other mode suggests the scaled bitmap's
            // width and height.
            if (outerRef.wallpaperMode == 3) {
                mWallpaperHeight = mm.heightPixels;
                mWallpaperWidth = mm.widthPixels;
            } else {
                mWallpaperHeight = croppedImage.getHeight();
                mWallpaperWidth = croppedImage.getWidth();
            }

            WallpaperManager wallpaperManager = WallpaperManager.getInstance(outerRef);
            wallpaperManager.setWallpaperOffsetSteps(1, 1);
            wallpaperManager.suggestDesiredDimensions(mWallpaperWidth, mWallpaperHeight);
            try {
                wallpaperManager.setBitmap(croppedImage);
                ActivityUtils.showToast(outerRef.getApplicationContext(), "Wallpaper Set Successfully");
                // The activity closes only after setBitmap returns without throwing.
                outerRef.finish();
            } catch (Exception e) {
                ActivityUtils.showToast(outerRef.getApplicationContext(), "Wallpaper Set failed!");
            }
        }
    }


}
