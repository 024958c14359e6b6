/*
 * Closes the page's first overlay and restores the launcher banner. These are the same final steps
 * HideAppListener takes, but without touching the database.
 */
package app.hiddenapps;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

/** Removes the page's first overlay. */
public final class ShowPanelListener implements View.OnClickListener {
    public final HiddenAppsPage panel;

    public ShowPanelListener(HiddenAppsPage panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        HiddenAppsPage.removeOverlay(panel, panel.firstOverlay);
        Launcher.instance.ensureBannerVisible();
    }
}
