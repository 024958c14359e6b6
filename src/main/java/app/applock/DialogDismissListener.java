/*
 * Click handler that saves the locked-apps panel's selection, then pops the launcher's current
 * screen and asks the launcher to show an interstitial ad.
 */
package app.applock;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

public final class DialogDismissListener implements View.OnClickListener {
    public final LockedAppsScreen panel;

    @Override
    public final void onClick(View v) {
        // Saving runs before the screen is popped, so the panel's state is stored while the panel
        // is still on screen.
        this.panel.saveLockedApps();
        Launcher.LauncherAccessor accessor = Launcher.accessor;
        Launcher.instance.popScreen();
        Launcher.instance.showInterstitialAd();
    }

    public DialogDismissListener(LockedAppsScreen screen) {
        this.panel = screen;
    }
}
