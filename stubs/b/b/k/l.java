// Stand-in for AppCompat's AppCompatActivity (b.b.k.l): an Activity with a fragment manager and a toolbar as action bar.
package b.b.k;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import b.m.a.j;

public class l extends Activity {
    private j fragments;

    public j h() {
        if (fragments == null) fragments = new j(this);
        return fragments;
    }

    // setSupportActionBar: the screen's theme must have no window action bar.
    public void a(Toolbar toolbar) { setActionBar(toolbar); }

    public Bar m() { return new Bar(getActionBar()); }

    public static class Bar {
        public final ActionBar bar;
        public Bar(ActionBar bar) { this.bar = bar; }
        public void c(boolean upEnabled) { if (bar != null) bar.setDisplayHomeAsUpEnabled(upEnabled); }
    }
}
