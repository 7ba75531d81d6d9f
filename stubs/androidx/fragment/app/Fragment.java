// Stand-in for AndroidX's Fragment: a piece of an activity's screen that makes its own view (see FragmentManager).
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public class Fragment {
    public boolean mCalled; // set by onActivityCreated
    public AppCompatActivity host; // set by the fragment manager

    public void onCreate(Bundle savedInstanceState) {}

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }

    public void onActivityCreated(Bundle savedInstanceState) { mCalled = true; }

    public AppCompatActivity getActivity() { return host; }

    public Context getContext() { return host; }

    public Resources getResources() { return host.getResources(); }
}
