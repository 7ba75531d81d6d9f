// Stand-in for AndroidX's Fragment: a piece of an activity's screen that makes its own view (see b.m.a.j).
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.b.k.l;

public class Fragment {
    public boolean F; // set by onActivityCreated
    public l host; // set by the fragment manager

    public void b(Bundle savedInstanceState) {} // onCreate

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; } // onCreateView

    public void a(Bundle savedInstanceState) { F = true; } // onActivityCreated

    public l h() { return host; }

    public Context l() { return host; }

    public Resources s() { return host.getResources(); }
}
