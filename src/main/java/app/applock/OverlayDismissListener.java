/*
 * Tap handler for the locked-apps panel's dimmed overlay. It removes the overlay from the panel's
 * container, clears the panel's overlay reference and asks the launcher to make its banner
 * visible.
 */
package app.applock;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

public final class OverlayDismissListener implements View.OnClickListener {
    public final LockedAppsScreen panel;

    @Override
    public final void onClick(View v) {
        if (panel.container != null && panel.overlay != null) {
            // The parent check means only an overlay actually attached to this container is
            // removed. After that the overlay field is null, so repeated taps do nothing.
            if (panel.overlay.getParent() == panel.container) {
                panel.container.removeView(panel.overlay);

                panel.overlay = null;

                Launcher.LauncherAccessor accessor = Launcher.accessor;
                Launcher.instance.ensureBannerVisible();
            }
        }
    }

    public OverlayDismissListener(LockedAppsScreen screen) {
        this.panel = screen;
    }
}
