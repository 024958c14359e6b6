/*
 * Animator listener that, when its animation starts, fades view c of the bar's content layout, and
 * view d when visible, from opaque to transparent over b milliseconds with no delay; when the
 * animation ends it calls e() on the bar.
 */
package ui.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarFadeOutListener extends AnimatorListenerAdapter {

  public final BaseTransientBottomBar snackbar;
  public final int event;

  public SnackbarFadeOutListener(BaseTransientBottomBar snackbar, int event) {
    this.snackbar = snackbar;
    this.event = event;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    int fadeDuration = snackbar.b;
    // Fade out the message and, if shown, the action view of the content layout
    SnackbarContentLayout layout = (SnackbarContentLayout) snackbar.j;
    // Alpha is forced to 1 first so the fade always starts fully opaque even if an earlier fade
    // stopped part-way; with b = 180 the views reach 0 after 180 ms.
    layout.c.setAlpha(1.0F);
    layout.c.animate().alpha(0.0F).setDuration(fadeDuration).setInterpolator(layout.e)
        .setStartDelay(0).start();
    // View d is only faded when visible, so a hidden d keeps its current alpha.
    if (layout.d.getVisibility() == View.VISIBLE) {
      layout.d.setAlpha(1.0F);
      layout.d.animate().alpha(0.0F).setDuration(fadeDuration).setInterpolator(layout.e)
          .setStartDelay(0).start();
    }
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    snackbar.e();
  }
}
