/*
 * Click handler that opens the system details for the stored package through
 * LauncherUtils.openAppDetails, then closes the controller's overlay.
 */
package app.drawer;

import android.view.View;

import app.util.LauncherUtils;

public final class UninstallClickListener implements View.OnClickListener {
    public final AppSearchController controller;
    public final String packageName;

    public UninstallClickListener(AppSearchController appSearchController, String str) {
        this.controller = appSearchController;
        this.packageName = str;
    }

    @Override
    public void onClick(View v) {
        LauncherUtils.openAppDetails(this.packageName);
        this.controller.dismissOverlay();
    }
}
