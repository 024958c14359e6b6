/*
 * Empties the search input, keeps focus in it and marks the search inactive, so a later hasNext
 * call only closes the overlay and returns false.
 */
package app.drawer;

import android.view.View;

public final class ClearTextClickListener implements View.OnClickListener {
    public final AppSearchController controller;

    public ClearTextClickListener(AppSearchController appSearchController) {
        this.controller = appSearchController;
    }

    @Override
    public void onClick(View v) {
        this.controller.searchInput.setText("");
        this.controller.searchInput.requestFocus();
        this.controller.active = false;
    }
}
