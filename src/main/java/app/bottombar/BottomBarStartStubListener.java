/*
 * Animator listener holding a BottomAppBar that reacts only to an animation's start, first
 * checking that the bar reference is non-null. End, cancel and repeat keep the adapter's empty
 * defaults.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public final class BottomBarStartStubListener extends AnimatorListenerAdapter {
   public final BottomAppBar bottomAppBar;

   public BottomBarStartStubListener(BottomAppBar bottomAppBar) {
      this.bottomAppBar = bottomAppBar;
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      Objects.requireNonNull(this.bottomAppBar);
      throw null;
   }
}
