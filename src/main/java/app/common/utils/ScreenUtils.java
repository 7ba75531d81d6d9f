package app.common.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.evdarix.auto.wallpaper.changer.R;

/**
 * Screen helpers: showMessage shows a message, colorStatusBar colours the status bar and must run
 * before setContentView.
 */
public class ScreenUtils {

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void colorStatusBar(Activity activity) {
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.colorPrimaryDark, null));
    }
}
