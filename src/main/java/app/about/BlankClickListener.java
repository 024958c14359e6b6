/*
 * Empty click handler that makes a view consume taps.
 */
package app.about;

import android.view.View;

public final class BlankClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
    }
}
