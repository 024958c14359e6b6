package ui.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Forwards clicks to the given listener, then calls the Snackbar's b(1).
 */
public final class SnackbarActionClickListener implements View.OnClickListener {

  public final Snackbar snackbar;
  public final View.OnClickListener listener;

  public SnackbarActionClickListener(Snackbar snackbar, View.OnClickListener listener) {
    this.snackbar = snackbar;
    this.listener = listener;
  }

  /**
   * The wrapped listener runs first. If it throws, b(1) is not called.
   */
  @Override
  public void onClick(View view) {
    listener.onClick(view);
    snackbar.b(1);
  }
}
