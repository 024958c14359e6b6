/*
 * Animator listener that, after an animation ends without being cancelled, swaps in a pending menu
 * on the BottomAppBar when field l holds one. It then sets the action menu view's horizontal
 * translation through MenuTranslateRunnable.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public final class MenuRestoreAnimListener extends AnimatorListenerAdapter {
   public final BottomAppBar bottomAppBar;
   public final boolean animated;
   /**
    * Set by onAnimationCancel. Android still calls onAnimationEnd after a cancel, so this flag is
    * the only thing that stops the end work from running.
    */
   public boolean cancelled;
   public final ActionMenuView menuView;
   public final int offset;

   @Override
   public final void onAnimationCancel(Animator animator) {
      this.cancelled = true;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      if (!this.cancelled) {
         BottomAppBar appBar = this.bottomAppBar;
         int pendingMenu = appBar.l;
         boolean menuReplaced = pendingMenu != 0;
         // A nonzero l is consumed: it is reset to 0 first so a later end event won't inflate
         // again, then the menu is cleared and inflated from that id.
         if (pendingMenu != 0) {
            appBar.l = 0;
            appBar.getMenu().clear();
            appBar.inflateMenu(pendingMenu);
         }

         Objects.requireNonNull(this.bottomAppBar);
         MenuTranslateRunnable translate = new MenuTranslateRunnable(this.bottomAppBar, this.menuView, this.offset, this.animated);
         // Inflation has just changed the menu view's children, so the translation is posted to
         // the view's queue instead of running immediately.
         if (menuReplaced) {
            this.menuView.post(translate);
         } else {
            translate.run();
         }
      }
   }

   public MenuRestoreAnimListener(BottomAppBar bottomAppBar, ActionMenuView menuView, int offset, boolean animated) {
      this.bottomAppBar = bottomAppBar;
      this.menuView = menuView;
      this.offset = offset;
      this.animated = animated;
   }
}
