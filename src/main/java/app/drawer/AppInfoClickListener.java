/*
 * Click handler that passes the stored package and activity names to LauncherUtils.uninstallApp,
 * then shows the launcher's pager again when LauncherState.components is set and a pager exists.
 */
package app.drawer;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

import app.util.LauncherState;
import app.util.LauncherUtils;

public final class AppInfoClickListener implements View.OnClickListener {
    public final String packageName;
    public final String activityName;

    public AppInfoClickListener(String packageName, String activityName) {
        this.packageName = packageName;
        this.activityName = activityName;
    }

    @Override
    public void onClick(View view) {
        LauncherUtils.uninstallApp(this.packageName, this.activityName);
        if (LauncherState.components != null) {
            View view2 = Launcher.instance.pager;
            if (view2 != null) {
                view2.setVisibility(0);
            }
        }
    }
}
