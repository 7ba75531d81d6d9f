/*
 * Shows a loading dialog that cannot be cancelled, has no title and a transparent window
 * background, and inflates the admob_loading_dialog layout as its content.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.fragment.app.DialogFragment;

import com.evdarix.auto.wallpaper.changer.R;

public class LoadingDialogFragment extends DialogFragment {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Marks the fragment non-cancelable; DialogFragment normally creates its dialog after
    // onCreate, so the direct setCancelable only matters if one already exists.
    mCancelable = false;
    Dialog dialog = mDialog;
    if (dialog != null) {
      dialog.setCancelable(false);
    }
    // 1 = no title
    int style = 1;
    mStyle = style;
    // 2 = no frame, 3 = no input
    if (style == 2 || style == 3) {
      mTheme = android.R.style.Theme_Panel;
    }
    // Runs after the check above, so mTheme always ends as AppTheme_NoActionBar.
    mTheme = R.style.AppTheme_NoActionBar;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.admob_loading_dialog, container, false);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // The no-title feature has to be requested before the dialog's content view is set, which
    // DialogFragment does after this method returns.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    if (dialog.getWindow() != null) {
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    return dialog;
  }
}
