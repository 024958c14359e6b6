/*
 * Starts a wallpaper-apply task for the page when clicked, using the brightness the page holds at
 * the moment of the click.
 */
package launcher.wallpaper;

import android.view.View;

public final class ApplyClickListener implements View.OnClickListener {
   public final WallpaperBrightnessPage page;

   public ApplyClickListener(WallpaperBrightnessPage page) {
      this.page = page;
   }

   @Override
   public final void onClick(View view) {
      WallpaperBrightnessPage page = this.page;
      page.new ApplyBrightnessTask(page.brightness).execute(new Void[0]);
   }
}
