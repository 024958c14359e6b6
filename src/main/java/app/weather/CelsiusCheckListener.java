/*
 * Handles check changes on the Celsius radio button in the unit dialog that
 * UnitDialogClickListener builds. When the network is available, it records the unit in the static
 * WeatherPanel.language field and saves it in the theme preferences. It then refreshes the
 * launcher widgets and the forecast view, and tears down the dialog and overlay. Offline, it only
 * shows a toast, and no preference or view is changed.
 */
package app.weather;

import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import app.util.LauncherUtils;
import app.util.ViewSteps;

public final class CelsiusCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final WeatherPanel owner;
    public final AppCompatRadioButton celsiusButton;
    public final AppCompatRadioButton fahrenheitButton;
    public CelsiusCheckListener(WeatherPanel owner, AppCompatRadioButton celsiusButton, AppCompatRadioButton fahrenheitButton) {
        this.owner = owner;
        this.celsiusButton = celsiusButton;
        this.fahrenheitButton = fahrenheitButton;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The network check gates the whole update, including the unit choice itself.
        if(LauncherUtils.isNetworkAvailable()) {
            // Reads this button's state rather than the flag b. Unchecking Fahrenheit here fires
            // FahrenheitCheckListener, which repeats the full update with Fahrenheit off and so
            // writes C as well. This manual exclusion is needed because each button sits inside
            // its own outline row rather than directly in the RadioGroup.
            if (this.celsiusButton.isChecked()) {
                this.fahrenheitButton.setChecked(false);
                WeatherPanel.language = "C";
            } else {
                WeatherPanel.language = "F";
            }
            ViewSteps.setTextRes(this.owner.launcher, R.string.celsius, this.owner.tempUnitView);
            this.owner.theme.putString(R.string.pref_key__temp_unit, WeatherPanel.language);
            Launcher.instance.refreshWidgets();
            WeatherPanel.replaceForecastView(this.owner);

            // The dialog is removed only when its parent is contentLayout; the reference is then
            // dropped so that a later dialog is built from scratch.
            if(this.owner.contentLayout != null && this.owner.secondaryDialogLayout != null && this.owner.secondaryDialogLayout.getParent() == this.owner.contentLayout) {
                this.owner.contentLayout.removeView(this.owner.secondaryDialogLayout);
                this.owner.secondaryDialogLayout = null;
            }
            // Closes the overlay and restores the banner, the same pair of calls that the close
            // listeners make.
            this.owner.clearOverlay();
            Launcher.instance.ensureBannerVisible();
        } else {
            Toast.makeText(this.owner.launcher, this.owner.launcher.getResources().getString(R.string.connectToInternet), Toast.LENGTH_SHORT).show();
        }
    }
}
