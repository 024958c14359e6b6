package app.dialer;

import android.view.View;

/**
 * Listens for long press and clears the number in the input field
 */
public final class ClearLongClickListener implements View.OnLongClickListener {

    @Override
    public boolean onLongClick(View v) {
        HomePanel.DialerFragment.numberField.getText().clear();
        // Returning false leaves the long press unconsumed, so other handlers still see it.
        return false;
    }
}
