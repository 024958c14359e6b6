/*
 * Handles a click by asking the launcher's shared static instance to pop its current screen,
 * whichever view was clicked.
 */
package app.keyboard;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

public final class ButtonClickListener implements View.OnClickListener {
    public ButtonClickListener() {
    }

    @Override
    public final void onClick(View it) {
        Launcher.LauncherAccessor accessor = Launcher.accessor;
        Launcher launcher = Launcher.instance;
        launcher.popScreen();
    }
}
