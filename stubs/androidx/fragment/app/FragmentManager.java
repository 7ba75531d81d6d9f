// Stand-in for AndroidX's FragmentManager: attaches a fragment to its activity and makes its view.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public class FragmentManager {
    public final AppCompatActivity activity;

    public FragmentManager(AppCompatActivity activity) { this.activity = activity; }

    public View createView(Fragment fragment, ViewGroup container) {
        fragment.host = activity;
        fragment.onCreate(null);
        View view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        fragment.onActivityCreated((Bundle) null);
        return view;
    }
}
