/*
 * Click listener that does nothing. The two shared instances differ only in a constructor argument
 * that is not stored, so both behave the same.
 */
package app.drawer;

import android.view.View;

public final class PlaceholderClickListener implements View.OnClickListener {
    public static final PlaceholderClickListener placeholder = new PlaceholderClickListener(0);
    public static final PlaceholderClickListener placeholderAlt = new PlaceholderClickListener(1);

    public PlaceholderClickListener(int variant) {
    }

    @Override
    public final void onClick(View v) {
        // Intentionally does nothing.
    }
}
