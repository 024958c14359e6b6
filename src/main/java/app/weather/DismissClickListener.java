/*
 * Dismisses the weather panel's overlay and then asks the launcher to show its banner again,
 * making the same two calls as CloseOverlayListener.
 */
package app.weather;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

public final class DismissClickListener implements View.OnClickListener {
    public final WeatherPanel owner;
    public DismissClickListener(WeatherPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        this.owner.clearOverlay();
        Launcher.instance.ensureBannerVisible();
    }
}
