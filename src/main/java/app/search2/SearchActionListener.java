/*
 * Reports the search editor action as handled and leaves every other action to the default
 * handling.
 */
package app.search2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class SearchActionListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        return actionId == EditorInfo.IME_ACTION_SEARCH;
    }
}
