/*
 * Handles check changes on the Fahrenheit radio button in the unit dialog, mirroring
 * CelsiusCheckListener. When the network is available, it records the unit in
 * WeatherPanel.language, saves it in the theme preferences, refreshes the widgets and the forecast
 * view, and closes the dialog and overlay. Offline, it only shows a toast and leaves everything
 * unchanged.
 */
package app.weather;

import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import app.util.LauncherUtils;
import app.util.ViewSteps;

public final class FahrenheitCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final WeatherPanel owner;
    public final AppCompatRadioButton fahrenheitButton;
    public final AppCompatRadioButton celsiusButton;
    public FahrenheitCheckListener(WeatherPanel owner, AppCompatRadioButton fahrenheitButton, AppCompatRadioButton celsiusButton) {
        this.owner = owner;
        this.fahrenheitButton = fahrenheitButton;
        this.celsiusButton = celsiusButton;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Without a network connection, neither the stored unit nor any view is touched.
        if(LauncherUtils.isNetworkAvailable()) {
            // Reads this button's state rather than the flag b. Unchecking Celsius fires
            // CelsiusCheckListener, which runs its own full update with Celsius off and writes F
            // again. The buttons are not direct RadioGroup children, so exclusion has to be done
            // here.
            if (this.fahrenheitButton.isChecked()) {
                this.celsiusButton.setChecked(false);
                WeatherPanel.language = "F";
            } else {
                WeatherPanel.language = "C";
            }
            ViewSteps.setTextRes(this.owner.launcher, R.string.fahrenheit, this.owner.tempUnitView);
            this.owner.theme.putString(R.string.pref_key__temp_unit, WeatherPanel.language);
            Launcher.instance.refreshWidgets();
            WeatherPanel.replaceForecastView(this.owner);

            // The dialog is detached only when contentLayout is its parent, and the reference is
            // cleared so that the next dialog starts fresh.
            if(this.owner.contentLayout != null && this.owner.secondaryDialogLayout != null && this.owner.secondaryDialogLayout.getParent() == this.owner.contentLayout) {
                this.owner.contentLayout.removeView(this.owner.secondaryDialogLayout);
                this.owner.secondaryDialogLayout = null;
            }
            // Closing the overlay and then restoring the banner matches the order used by the
            // other overlay-closing listeners.
            this.owner.clearOverlay();
            Launcher.instance.ensureBannerVisible();
        } else {
            Toast.makeText(this.owner.launcher, this.owner.launcher.getResources().getString(R.string.connectToInternet), Toast.LENGTH_SHORT).show();
        }
    }
}
