package c.c.c.h;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.evdarix.auto.wallpaper.changer.R;

/**
 * Screen helpers: a(Context, String) shows a message, b(Activity) colours the status bar and must
 * run before setContentView.
 */
public class c0 {

    public static void a(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void b(Activity activity) {
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.colorPrimaryDark, null));
    }
}
