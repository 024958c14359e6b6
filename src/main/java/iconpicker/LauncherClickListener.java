/*
 * Click handler that calls popScreen on the shared Launcher instance, whichever view was clicked.
 */
package iconpicker;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

public final class LauncherClickListener implements View.OnClickListener {
    public LauncherClickListener() {
    }

    @Override
    public void onClick(View view) {
        Launcher.instance.popScreen();
    }
}
