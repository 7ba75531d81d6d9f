/*
 * Saves a wallpaper's image to shared storage once the result callback reports done. onDone has
 * Glide decode item.photoUri as a Bitmap. When it is ready, the bitmap is written as a JPEG into a
 * folder named after the app under external storage, and a toast reports the outcome. A
 * RefreshRunnable is then queued on the disk-IO executor to update the stored item. SaveTaskRef
 * hands the enclosing instance to that runnable.
 */
package app.wallpaper.action;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import app.common.utils.ActivityUtils;
import app.gallery.dao.AppExecutors;
import app.wallpaper.model.Wallpaper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.evdarix.auto.wallpaper.changer.R;
import com.evdarix.auto.wallpaper.changer.activity.PhotoViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

public class SaveImageAction implements app.callback.ResultCallback {

    public final PhotoViewActivity activity;
    public final Wallpaper item;

    public SaveImageAction(PhotoViewActivity photoViewActivity, Wallpaper item) {
        this.activity = photoViewActivity;
        this.item = item;
    }

    /**
     * Left empty; only onDone starts any work.
     */
    @Override
    public void onResult(ArrayList<String> messages) {

    }

    @Override
    public void onDone() {
        // Binding the request to the activity ties the load to that activity's lifecycle in Glide.
        RequestBuilder<Bitmap> loader = Glide.with(activity).asBitmap();
        loader.load(item.photoUri);
        loader.into(new CustomTarget() {
            @Override
            public void onResourceReady(Object resource, Transition transition) {
                Bitmap bitmap = (Bitmap) resource;
                Context appContext = activity.getApplicationContext();
                // A null bitmap skips the file write and both toasts, but the database update
                // below still runs.
                if (null != bitmap) {
                    File file;
                    // The name carries the current time in milliseconds, as in img-<millis>.jpg,
                    // so saves made in different milliseconds get different files.
                    String fileName = "img-" + new Date().getTime() + ".jpg";
                    String extr = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + appContext.getString(R.string.app_name);
                    file = new File(extr + "/" + fileName);
                    // If the folder can't be made, opening the stream throws, and the failure
                    // toast below shows.
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    FileOutputStream out = null;
                    boolean saved = false;
                    try {
                        out = new FileOutputStream(file);
                        // Quality 100 is the highest JPEG quality; compress returns false when it
                        // cannot write the image, which leaves saved false.
                        saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    } catch (Exception ignored) {

                    } finally {
                        try {
                            if (null != out) {
                                // Flush and close run even when opening or compressing threw; an
                                // IOException here is swallowed and does not change saved.
                                out.flush();
                                out.close();
                            }
                        } catch (IOException ignored) {
                        }
                    }
                    // Success needs both a finished compress and the file on disk.
                    if (saved && file.exists()) {
                        ActivityUtils.showToast(appContext, "Wallpaper Download Successfully!\nYou can find in " + appContext.getString(R.string.app_name) + " folder.");
                    } else {
                        ActivityUtils.showToast(appContext, "Wallpaper Download Failed!");
                    }
                }
                // Runs for every ready resource, whether or not a file was written, and goes to
                // the disk-IO executor because it writes to the database.
                AppExecutors.getInstance().diskIO.execute(new RefreshRunnable(new SaveTaskRef()));
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }

    // Gives RefreshRunnable access to the enclosing action.
    public class SaveTaskRef {
        public final SaveImageAction outer = SaveImageAction.this;
    }
}
