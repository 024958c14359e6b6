/*
 * Calls e() on the stored bar when the animation it listens to ends, which for Android animators
 * also happens after cancellation.
 */
package ui.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarDismissAnimListener extends AnimatorListenerAdapter {

  public final BaseTransientBottomBar snackbar;
  public final int event;

  public SnackbarDismissAnimListener(BaseTransientBottomBar snackbar, int event) {
    this.snackbar = snackbar;
    this.event = event;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    snackbar.e();
  }
}
