/*
 * Back-button handler that leaves the current screen through Launcher.instance.popScreen.
 */
package app.applock;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

public final class ExitClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Launcher.instance.popScreen();
    }
}
