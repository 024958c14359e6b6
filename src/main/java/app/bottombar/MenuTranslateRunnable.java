/*
 * Runnable that sets an action menu view's translationX to what the bar's f returns for that view,
 * offset and animated flag. MenuRestoreAnimListener either runs it directly or posts it to the
 * menu view.
 */
package app.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuTranslateRunnable implements Runnable {
   public final BottomAppBar bottomAppBar;
   public final boolean animated;
   public final ActionMenuView menuView;
   public final int offset;

   @Override
   public final void run() {
      ActionMenuView menu = this.menuView;
      menu.setTranslationX(this.bottomAppBar.f(menu, this.offset, this.animated));
   }

   public MenuTranslateRunnable(BottomAppBar bottomAppBar, ActionMenuView menuView, int offset, boolean animated) {
      this.bottomAppBar = bottomAppBar;
      this.menuView = menuView;
      this.offset = offset;
      this.animated = animated;
   }
}
