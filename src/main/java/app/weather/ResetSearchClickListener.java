/*
 * Clears the city input and hides the clear button, then shows the search and city buttons again.
 * Unlike ClearSearchClickListener, it leaves the confirm row, prompt and city name untouched.
 */
package app.weather;

import android.view.View;

public final class ResetSearchClickListener implements View.OnClickListener {
    public final WeatherPanel owner;
    public ResetSearchClickListener(WeatherPanel owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        this.owner.cityEditText.setText("");
        this.owner.clearButton.setVisibility(View.GONE);
        this.owner.searchButton.setVisibility(View.VISIBLE);
        this.owner.cityButtonsLayout.setVisibility(View.VISIBLE);
    }
}
