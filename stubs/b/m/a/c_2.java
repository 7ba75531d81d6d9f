// Stand-in for AndroidX's DialogFragment (b.m.a.c_2): shows the fragment's view in a Dialog.
package b.m.a;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class c_2 extends Fragment {
    public int a0; // style
    public int b0; // theme
    public boolean c0 = true; // cancelable
    public Dialog f0;

    public Dialog f(Bundle savedInstanceState) { return new Dialog(h(), b0); } // onCreateDialog

    public void a(j manager, String tag) { // show
        host = manager.activity;
        b(null);
        f0 = f(null);
        f0.setContentView(a(f0.getLayoutInflater(), null, null));
        f0.setCancelable(c0);
        f0.show();
    }

    public void a(boolean allowStateLoss, boolean fromOnDismiss) { if (f0 != null) f0.dismiss(); } // dismiss
}
