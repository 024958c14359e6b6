/*
 * Behaves according to whether the selection list is visible. While it is visible, a tap saves and
 * brings back the add button. Otherwise the launcher refreshes its app list, pops this screen and
 * shows an interstitial ad.
 */
package app.hiddenapps;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

/** Saves and closes the selection list if it is showing; otherwise reloads the launcher pages. */
public final class ToggleListClickListener implements View.OnClickListener {
    public final HiddenAppsPage panel;

    public ToggleListClickListener(HiddenAppsPage panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        if (panel.selectionGrid.getVisibility() == View.VISIBLE) {
            panel.saveHiddenApps();
            panel.selectionGrid.setVisibility(View.GONE);
            panel.addButton.setVisibility(View.VISIBLE);
        } else {
            Launcher.instance.refreshAppList();
            Launcher.instance.popScreen();
            Launcher.instance.showInterstitialAd();
        }
    }
}
