/*
 * Receives focus changes and deliberately does nothing with them.
 */
package app.dialer;

import android.view.View;

public final class NoOpFocusListener implements View.OnFocusChangeListener {

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // noop
    }
}
