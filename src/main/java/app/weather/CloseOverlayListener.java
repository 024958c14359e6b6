/*
 * Closes the weather panel's overlay and restores the launcher banner. UnitDialogClickListener
 * attaches it to the dimmed backdrop, so a tap outside the dialog dismisses it.
 */
package app.weather;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

public final class CloseOverlayListener implements View.OnClickListener {
    public final WeatherPanel owner;
    public CloseOverlayListener(WeatherPanel owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        this.owner.clearOverlay();
        Launcher.instance.ensureBannerVisible();
    }
}
