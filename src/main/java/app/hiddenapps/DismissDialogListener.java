/*
 * Closes the no-password dialog when its backdrop is tapped. It removes the page's third overlay
 * and restores the banner, the same two steps CancelClickListener takes.
 */
package app.hiddenapps;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

/** Tapping outside the second dialog closes it. */
public final class DismissDialogListener implements View.OnClickListener {
    public final HiddenAppsPage panel;

    public DismissDialogListener(HiddenAppsPage panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        HiddenAppsPage.removeOverlay(panel, panel.thirdOverlay);
        Launcher.instance.ensureBannerVisible();
    }
}
