package app.drawer;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Action id 3 is IME_ACTION_SEARCH; all other actions keep their default handling.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Consumes only the search action of the keyboard.
        return actionId == 3;
    }
}
