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

import b.m.a.c_2;

import com.evdarix.auto.wallpaper.changer.R;

/**
 * Loading overlay built from the loading dialog layout; setCancelable(false) keeps a back press or
 * outside touch from dismissing it.
 */
public class LoadingDialogFragment extends c_2 {
  @Override
  public void b(Bundle savedInstanceState) {
    super.b(savedInstanceState);
    c0 = false;
    Dialog dialog = f0;
    // The dialog may not exist yet when this runs, so it is checked for null first.
    if (dialog != null) {
      dialog.setCancelable(false);
    }
    // 1 = no title
    int style = 1;
    a0 = style;
    // 2 = no frame, 3 = no input
    if (style == 2 || style == 3) {
      b0 = android.R.style.Theme_Panel;
    }
    b0 = R.style.AppTheme_NoActionBar;
  }

  @Override
  public View a(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.admob_loading_dialog, container, false);
  }

  @NonNull
  @Override
  public Dialog f(Bundle savedInstanceState) {
    Dialog dialog = super.f(savedInstanceState);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    if (dialog.getWindow() != null) {
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    return dialog;
  }
}
