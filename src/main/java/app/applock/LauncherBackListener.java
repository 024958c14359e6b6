/*
 * Click handler whose only action is popping the launcher's current screen through the shared
 * launcher instance.
 */
package app.applock;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

public final class LauncherBackListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        Launcher.LauncherAccessor accessor = Launcher.accessor;
        Launcher.instance.popScreen();
    }
}
