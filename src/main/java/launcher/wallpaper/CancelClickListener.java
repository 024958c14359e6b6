/*
 * Dismisses the page's overlay dialog by clearing and hiding it, then returns home and sets both
 * system bars to a fully transparent color, replacing the dark tint used while the dialog was
 * shown.
 */
package launcher.wallpaper;

import android.view.View;
import android.view.ViewGroup;

import app.util.LauncherUtils;

public final class CancelClickListener implements View.OnClickListener {
   public final WallpaperBrightnessPage page;

   public CancelClickListener(WallpaperBrightnessPage page) {
      this.page = page;
   }

   @Override
   public final void onClick(View view) {
      ViewGroup overlay = this.page.overlay;
      if (overlay != null) {
         overlay.removeAllViews();
         this.page.overlay.setVisibility(8);
      }

      LauncherUtils.resetToHome();
      LauncherUtils.setSystemBarColors("00000000", "00000000");
   }
}
