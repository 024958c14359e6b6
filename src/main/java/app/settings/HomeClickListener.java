/*
 * A stateless shared click handler that returns the launcher to its home state through
 * LauncherUtils.resetToHome.
 */
package app.settings;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

import app.util.LauncherUtils;

public final class HomeClickListener implements View.OnClickListener {

    public static final HomeClickListener INSTANCE = new HomeClickListener();

    @Override
    public final void onClick(View view) {
        Launcher.LauncherAccessor accessor = Launcher.accessor;
        LauncherUtils.resetToHome();
    }
}
