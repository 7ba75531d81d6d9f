// Stand-in for AndroidX's FragmentManager (b.m.a.j): attaches a fragment to its activity and makes its view.
package b.m.a;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import b.b.k.l;

public class j {
    public final l activity;

    public j(l activity) { this.activity = activity; }

    public View a(Fragment fragment, ViewGroup container) {
        fragment.host = activity;
        fragment.b(null);
        View view = fragment.a(activity.getLayoutInflater(), container, null);
        fragment.a((Bundle) null);
        return view;
    }
}
