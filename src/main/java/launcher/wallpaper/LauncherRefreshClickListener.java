/*
 * Back-button handler of the wallpaper preview page: makes the launcher banner visible, then pops
 * the current screen.
 */
package launcher.wallpaper;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

public final class LauncherRefreshClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Launcher.instance.ensureBannerVisible();
        Launcher.instance.popScreen();
    }
}
