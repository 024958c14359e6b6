/*
 * Restores the preview's default brightness and applies the wallpaper with it right away.
 */
package launcher.wallpaper;

import android.view.View;

public final class ResetClickListener implements View.OnClickListener {
   public final WallpaperBrightnessPage page;

   public ResetClickListener(WallpaperBrightnessPage page) {
      this.page = page;
   }

   @Override
   public final void onClick(View view) {
      WallpaperBrightnessPage page = this.page;
      // The field must be overwritten before the task is built, because the task copies the
      // brightness in its constructor.
      page.brightness = page.preview.getDefaultBrightness();
      WallpaperBrightnessPage target = this.page;
      target.new ApplyBrightnessTask(target.brightness).execute(new Void[0]);
   }
}
