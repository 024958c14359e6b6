/*
 * Calls f() on the stored bar when the animation it listens to ends, including when that animation
 * was cancelled.
 */
package ui.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarShownListener extends AnimatorListenerAdapter {

  public final BaseTransientBottomBar snackbar;

  public SnackbarShownListener(BaseTransientBottomBar snackbar) {
    this.snackbar = snackbar;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    snackbar.f();
  }
}
