/*
 * Resets the city search form: it empties the input, hides the confirm buttons, shows the search
 * and city buttons again, and blanks the confirmation prompt and the city name.
 */
package app.weather;

import android.view.View;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final WeatherPanel owner;
    public ClearSearchClickListener(WeatherPanel owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        this.owner.cityEditText.setText("");
        this.owner.confirmButtonsLayout.setVisibility(View.GONE);
        this.owner.searchButton.setVisibility(View.VISIBLE);
        this.owner.cityButtonsLayout.setVisibility(View.VISIBLE);
        this.owner.confirmPromptView.setText("");
        this.owner.cityNameView.setText("");
    }
}
