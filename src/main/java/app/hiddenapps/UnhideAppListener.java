/*
 * Closes the first overlay and restores the banner, then opens the package's details through
 * LauncherUtils and calls resetToHome. No hidden-app row is read or changed here.
 */
package app.hiddenapps;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

import app.util.LauncherUtils;

/** Closes the overlay, then opens the details of the package. */
public final class UnhideAppListener implements View.OnClickListener {
    public final HiddenAppsPage panel;
    public final String packageName;

    public UnhideAppListener(HiddenAppsPage panel, String packageName) {
        this.panel = panel;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View view) {
        HiddenAppsPage.removeOverlay(panel, panel.firstOverlay);
        Launcher.instance.ensureBannerVisible();
        LauncherUtils.openAppDetails(packageName);
        LauncherUtils.resetToHome();
    }
}
