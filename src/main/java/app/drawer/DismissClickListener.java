/*
 * Click handler installed on the dimmed long-press overlay; it closes the overlay through the
 * controller's dismissOverlay.
 */
package app.drawer;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final AppSearchController controller;

    public DismissClickListener(AppSearchController appSearchController) {
        this.controller = appSearchController;
    }

    @Override
    public void onClick(View v) {
        this.controller.dismissOverlay();
    }
}
