/*
 * Wraps a context in the theme overlay named by materialThemeOverlay for the given attrs and
 * default style, then reapplies any theme set on the view itself on top. When no overlay is set,
 * or the context is already a ContextThemeWrapper on that exact overlay, the same context comes
 * back unchanged.
 */
package app.themeoverlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.alvaria.striplauncher4.R;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemeOverlayWrapper {
   public static final int[] THEME_ATTRS;
   public static final int[] THEME_OVERLAY_ATTRS;

   static {
      // Index order matters: slot 0 is android:theme and slot 1 is the app's theme attribute, read
      // below as primary and fallback.
      THEME_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};
      THEME_OVERLAY_ATTRS = new int[]{R.attr.materialThemeOverlay};
   }

   public static Context wrapWithThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      TypedArray overlayArray = context.obtainStyledAttributes(attrs, THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
      // getResourceId returns the default 0 when the attribute is absent, which the check below
      // treats as no overlay.
      int overlayId = overlayArray.getResourceId(0, 0);
      overlayArray.recycle();
      boolean alreadyApplied = false;
      if (context instanceof ContextThemeWrapper) {
         if (((ContextThemeWrapper) context).getThemeResId() == overlayId) {
            alreadyApplied = true;
         }
      }

      if (overlayId != 0 && !alreadyApplied) {
         ContextThemeWrapper wrapper = new ContextThemeWrapper(context, overlayId);
         TypedArray themeArray = context.obtainStyledAttributes(attrs, THEME_ATTRS);
         int themeId = themeArray.getResourceId(0, 0);
         int fallbackThemeId = themeArray.getResourceId(1, 0);
         themeArray.recycle();
         // A view with only the app theme attribute set, and not android:theme, still gets that
         // theme applied.
         if (themeId == 0) {
            themeId = fallbackThemeId;
         }

         if (themeId != 0) {
            // Passing true forces the view's own theme to override values the overlay set, so an
            // explicit theme on the view wins over the overlay.
            wrapper.getTheme().applyStyle(themeId, true);
         }

         return wrapper;
      } else {
         return context;
      }
   }
}
