/*
 * Handles the cancel button of the no-password dialog by removing the page's third overlay and
 * then restoring the launcher banner.
 */
package app.hiddenapps;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

/** Dismisses the no-password dialog. */
public final class CancelClickListener implements View.OnClickListener {
    public final HiddenAppsPage panel;

    public CancelClickListener(HiddenAppsPage panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        HiddenAppsPage.removeOverlay(panel, panel.thirdOverlay);
        Launcher.instance.ensureBannerVisible();
    }
}
