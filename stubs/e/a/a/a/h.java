// Stand-in for the showcase library's prefs (e.a.a.a.h): the stored status of one hint id.
package e.a.a.a;

import android.content.Context;
import android.content.SharedPreferences;

public class h {

    private final SharedPreferences prefs;
    private final String key;

    public h(Context context, String id) {
        prefs = context.getSharedPreferences("showcase_hints", Context.MODE_PRIVATE);
        key = "status_" + id;
    }

    // 0 not started, n hints shown so far, -1 finished.
    public int a() {
        return prefs.getInt(key, 0);
    }

    public void a(int status) {
        prefs.edit().putInt(key, status).apply();
    }
}
