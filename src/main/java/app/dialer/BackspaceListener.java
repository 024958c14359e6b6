package app.dialer;

import android.view.View;

/**
 * Listens for backspace key presses in the dialer fragment and deletes the most recently typed key
 */
public final class BackspaceListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Skipped on an empty field, where the delete range would start at -1.
        int length = HomePanel.DialerFragment.numberField.getText().length();
        if (length > 0) {
            HomePanel.DialerFragment.numberField.getText().delete(length - 1, length);
        }
    }
}
