/*
 * Watches the city input field. On any edit made after a search has hidden the search button, it
 * returns the form to its editing state: the confirm row and clear button are hidden, the search
 * and city buttons are shown, and the prompt and city name are cleared.
 */
package app.weather;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class SearchTextWatcher implements TextWatcher {
    public final WeatherPanel owner;
    public SearchTextWatcher(WeatherPanel owner) { this.owner = owner; }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // This visibility check turns edits into a no-op while the search button is already shown,
        // so normal typing does not keep resetting the views.
        if(this.owner.searchButton.getVisibility() != View.VISIBLE) {
            this.owner.confirmButtonsLayout.setVisibility(View.GONE);
            this.owner.searchButton.setVisibility(View.VISIBLE);
            this.owner.cityButtonsLayout.setVisibility(View.VISIBLE);
            this.owner.clearButton.setVisibility(View.GONE);
            this.owner.confirmPromptView.setText("");
            this.owner.cityNameView.setText("");
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void afterTextChanged(Editable s) {}
}
