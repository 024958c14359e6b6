/*
 * Back-button handler for the keyboard page: calls ensureBannerVisible, then refresh, on the
 * launcher.
 */
package app.keyboard;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

public final class RefreshLauncherListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        Launcher.instance.ensureBannerVisible();
        Launcher.instance.refresh();
    }
}
