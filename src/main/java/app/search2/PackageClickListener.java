/*
 * Passes the held icon's package name to LauncherUtils.openAppDetails, then sends the launcher
 * back to its home page.
 */
package app.search2;

import android.view.View;

import appicons.AppIconView;
import app.util.LauncherUtils;

public final class PackageClickListener implements View.OnClickListener {
    public final AppIconView appInfo;

    @Override
    public final void onClick(View v) {
        AppIconView appPackageIcon = appInfo;

        LauncherUtils.openAppDetails(appPackageIcon.getPkgName());

        LauncherUtils.resetToHome();
    }

    public PackageClickListener(AppIconView appInfo) {
        this.appInfo = appInfo;
    }
}
