/*
 * Floating action button callback that moves the button horizontally when invoked through a. The
 * translation comes from the bar's g applied to the stored offset. After that, m is called on the
 * button with a nested callback and true, and that callback's b only reads BottomAppBar.o and
 * checks the bar is non-null.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

public final class FabTranslateCallback extends FloatingActionButton.a_2 {
   public final BottomAppBar bottomAppBar;
   public final int offset;

   @Override
   public final void a(FloatingActionButton fab) {
      fab.setTranslationX(this.bottomAppBar.g(this.offset));
      fab.m(new FloatingActionButton.a_2() {
         @Override
         public final void b() {
            BottomAppBar appBar = FabTranslateCallback.this.bottomAppBar;
            int unused = BottomAppBar.o;
            Objects.requireNonNull(appBar);
         }
      }, true);
   }

   public FabTranslateCallback(BottomAppBar bottomAppBar, int offset) {
      this.bottomAppBar = bottomAppBar;
      this.offset = offset;
   }
}
