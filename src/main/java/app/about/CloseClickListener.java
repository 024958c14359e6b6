/*
 * Pops the current launcher screen; the About page attaches it to the header's back button.
 */
package app.about;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

public final class CloseClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Launcher.instance.popScreen();
    }
}
