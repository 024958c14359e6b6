/*
 * Empty click handler set on the settings root, which consumes taps.
 */
package app.settings2;

import android.view.View;

public final class NoOpPanelListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
    }
}
