/*
 * Empty click handler, set on the link overlay backdrop.
 */
package app.settings2;

import android.view.View;

public final class DismissListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
    }
}
