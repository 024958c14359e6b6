/*
 * Animator listener that, when its animation starts, fades view c of the bar's content layout, and
 * view d when visible, from transparent to opaque so the fade finishes c milliseconds after start;
 * when the animation ends it calls f() on the bar.
 */
package ui.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarFadeInListener extends AnimatorListenerAdapter {

  public final BaseTransientBottomBar snackbar;

  public SnackbarFadeInListener(BaseTransientBottomBar snackbar) {
    this.snackbar = snackbar;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    int totalDuration = snackbar.c;
    int fadeDuration = snackbar.a;
    // Fade in the message and, if shown, the action view of the content layout
    SnackbarContentLayout layout = (SnackbarContentLayout) snackbar.j;
    layout.c.setAlpha(0.0F);
    // Start delay is c minus a: with c = 250 and a = 180 the view waits 70 ms, then fades over 180
    // ms to end at 250. Alpha is set to 0 first so the fade always starts from transparent.
    layout.c.animate().alpha(1.0F).setDuration(fadeDuration).setInterpolator(layout.e)
        .setStartDelay(totalDuration - fadeDuration).start();
    // View d is only touched when visible, so a hidden d keeps its current alpha.
    if (layout.d.getVisibility() == View.VISIBLE) {
      layout.d.setAlpha(0.0F);
      layout.d.animate().alpha(1.0F).setDuration(fadeDuration).setInterpolator(layout.e)
          .setStartDelay(totalDuration - fadeDuration).start();
    }
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    snackbar.f();
  }
}
