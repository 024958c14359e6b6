/*
 * Runnable that calls e() on the stored bar each time it runs, so that call can be posted for
 * later execution.
 */
package ui.snackbar;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarDismissRunnable implements Runnable {

  public final BaseTransientBottomBar snackbar;

  public SnackbarDismissRunnable(BaseTransientBottomBar snackbar) {
    this.snackbar = snackbar;
  }

  @Override
  public void run() {
    snackbar.e();
  }
}
