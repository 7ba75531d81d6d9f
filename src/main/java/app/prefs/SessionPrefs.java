/*
 * Reads and writes a few values in the private "session" SharedPreferences file through one
 * process-wide instance. getInstance builds that instance once, and the static appContext set by
 * the constructor is what every getter and setter uses, so getInstance must run before any of
 * them.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class SessionPrefs {

    public static Context appContext;
    public static SessionPrefs instance = null;

    public SessionPrefs(Context context) {
        appContext = context;

    }

    /**
     * Synchronized so two threads cannot both see null and build two instances; a context passed
     * after the first call is ignored because the existing instance is returned.
     */
    public synchronized static SessionPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new SessionPrefs(context);
        }
        return instance;
    }

    public int getLastChanged() {
        SharedPreferences preferences = appContext
                .getSharedPreferences("session", Context.MODE_PRIVATE);
       // Returns 0 when "last_changed" has never been written.
       int lastChanged= preferences.getInt("last_changed",0);
        return lastChanged;
    }

    public boolean setLastChanged(int lastChanged) {
        SharedPreferences preferences = appContext
                .getSharedPreferences("session", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putInt("last_changed", lastChanged);
        // apply queues the write asynchronously, and commit then writes synchronously, so the
        // value is on disk when the method returns; the result is always true whatever commit
        // reports.
        editor.apply();
        editor.commit();
        return true;
    }

    public boolean setMyAdds(boolean myAdds) {
        SharedPreferences preferences = appContext
                .getSharedPreferences("session", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putBoolean("my_adds", myAdds);
        editor.apply();
        editor.commit();
        return true;
    }

   public boolean  getChanger() {
        SharedPreferences preferences = appContext
                .getSharedPreferences("session", Context.MODE_PRIVATE);
        // Defaults to true when "changer" has never been stored.
        boolean changer= preferences.getBoolean("changer",true);
        return changer;
    }
    public boolean setChanger(boolean changer) {
        SharedPreferences preferences = appContext
                .getSharedPreferences("session", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putBoolean("changer", changer);
        editor.apply();
        editor.commit();
        return true;
    }


}
