/*
 * On click, opens the system details page for the stored package name, then returns the launcher
 * to its home state.
 */
package allapps;

import android.view.View;

import app.util.LauncherUtils;

public final class AppInfoClickListener implements View.OnClickListener {
    public final String packageName;

    public AppInfoClickListener(String str) {
        this.packageName = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LauncherUtils.openAppDetails(this.packageName);
        LauncherUtils.resetToHome();
    }
}
