/*
 * Pops the current screen off the launcher instance when clicked; the brightness page uses it for
 * its back button.
 */
package launcher.wallpaper;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

public final class OpenLauncherListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      Launcher.LauncherAccessor holder = Launcher.accessor;
      Launcher.instance.popScreen();
   }
}
