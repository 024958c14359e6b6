/*
 * Returns to home on click, sets the reload-list preference to true, then restarts the launcher
 * activity, so the flag is written before the restart begins.
 */
package app.settings;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

import app.util.LauncherUtils;

public final class ReloadLauncherListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        LauncherUtils.resetToHome();
        Launcher.LauncherAccessor accessor = Launcher.accessor;
        Launcher instance = Launcher.instance;
        instance.prefs.setReloadList(true);
        instance.restartActivity();
    }
}
