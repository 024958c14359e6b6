/*
 * Handles Continue in the no-password dialog. It removes the third overlay, starts the platform's
 * ACTION_SET_NEW_PASSWORD screen so the user can set a device lock, and then restores the banner.
 */
package app.hiddenapps;

import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.view.View;

import com.alvaria.striplauncher4.Launcher;

/** Opens the platform's "set a new password" screen. */
public final class SetPasswordClickListener implements View.OnClickListener {
    public final HiddenAppsPage panel;

    public SetPasswordClickListener(HiddenAppsPage panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        HiddenAppsPage.removeOverlay(panel, panel.thirdOverlay);
        Intent intent = new Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD);
        panel.launcher.startActivity(intent);
        Launcher.instance.ensureBannerVisible();
    }
}
