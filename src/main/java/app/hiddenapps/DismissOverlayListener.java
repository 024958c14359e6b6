/*
 * Closes the password dialog when its backdrop is tapped. After removing the second overlay it
 * clears the page's reference to it, which lets PasswordOverlayListener open the dialog again.
 */
package app.hiddenapps;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

/** Tapping outside the password dialog closes it. */
public final class DismissOverlayListener implements View.OnClickListener {
    public final HiddenAppsPage panel;

    public DismissOverlayListener(HiddenAppsPage panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        HiddenAppsPage.removeOverlay(panel, panel.secondOverlay);
        panel.secondOverlay = null;
        Launcher.instance.ensureBannerVisible();
    }
}
