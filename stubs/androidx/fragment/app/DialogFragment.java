// Stand-in for AndroidX's DialogFragment: shows the fragment's view in a Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends Fragment {
    public int mStyle;
    public int mTheme;
    public boolean mCancelable = true;
    public Dialog mDialog;

    public Dialog onCreateDialog(Bundle savedInstanceState) { return new Dialog(getActivity(), mTheme); }

    /**
     * Ignores the tag and shows the dialog at once, without a fragment transaction.
     */
    public void show(FragmentManager manager, String tag) {
        host = manager.activity;
        onCreate(null);
        mDialog = onCreateDialog(null);
        mDialog.setContentView(onCreateView(mDialog.getLayoutInflater(), null, null));
        mDialog.setCancelable(mCancelable);
        mDialog.show();
    }

    public void dismiss() { if (mDialog != null) mDialog.dismiss(); }
}
