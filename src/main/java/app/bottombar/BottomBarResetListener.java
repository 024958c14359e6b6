/*
 * Animator listener that sets field d of the BottomAppBar it was built with to null once an
 * animation finishes. Its start callback does nothing beyond a non-null check on that bar.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public final class BottomBarResetListener extends AnimatorListenerAdapter {
   public final BottomAppBar bottomAppBar;

   @Override
   public final void onAnimationEnd(Animator animator) {
      Objects.requireNonNull(this.bottomAppBar);
      this.bottomAppBar.d = null;
   }

   public BottomBarResetListener(BottomAppBar bottomAppBar) {
      this.bottomAppBar = bottomAppBar;
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      Objects.requireNonNull(this.bottomAppBar);
   }
}
