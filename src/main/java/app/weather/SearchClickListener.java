/*
 * Starts a city weather lookup from the text in the panel's search field. The text is stored in
 * the static WeatherPanel.region field before it is checked.
 */
package app.weather;

import android.view.View;
import android.widget.Toast;

import com.alvaria.striplauncher4.R;

import app.util.LauncherUtils;

public final class SearchClickListener implements View.OnClickListener {
    public final WeatherPanel owner;
    public SearchClickListener(WeatherPanel owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        WeatherPanel.region = this.owner.cityEditText.getText().toString();
        // An empty entry only shows a toast, but region has already been overwritten with the
        // empty string.
        if (!WeatherPanel.region.equals("")) {
            LauncherUtils.hideKeyboard();
            this.owner.searchButton.setVisibility(View.GONE);
            this.owner.cityButtonsLayout.setVisibility(View.GONE);
            // The search controls are hidden while the panel's inner WeatherTask runs with flags
            // false, true, taking the entered region as its argument.
            this.owner.new WeatherTask(false, true).execute(WeatherPanel.region);
        } else {
            Toast.makeText(this.owner.launcher, this.owner.launcher.getResources().getString(R.string.enterCityName), Toast.LENGTH_SHORT).show();
        }
    }
}
