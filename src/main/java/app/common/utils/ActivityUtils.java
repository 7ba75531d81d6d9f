package app.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import com.evdarix.auto.wallpaper.changer.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Small screen helpers: a short toast, the slide transition between screens, and a bitmap written
 * out as a JPEG file so other screens and apps can read it by Uri.
 */
public class ActivityUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void overrideTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Writes the bitmap to the external cache dir (the files dir when there is none) and returns
     * the file's Uri, or null when the file can't be written.
     */
    public static Uri saveBitmapToUri(Context context, Bitmap bitmap) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File file = new File(dir, "image-" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }
}
