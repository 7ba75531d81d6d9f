// Stand-in for AppCompat's AppCompatActivity: an Activity with a fragment manager and a toolbar as action bar.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {
    private FragmentManager fragments;

    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) fragments = new FragmentManager(this);
        return fragments;
    }

    // The screen's theme must have no window action bar.
    public void setSupportActionBar(Toolbar toolbar) { setActionBar(toolbar); }

    public ActionBar getSupportActionBar() { return new ActionBar(getActionBar()); }
}
