/*
 * Toggles the alphabet letter label as touches on the sliding layout begin and end, then hands
 * every event to the fragment's gesture detector, whose scroll callbacks move the side-index
 * position. Returning true keeps the whole gesture coming here.
 */
package app.search2;

import android.view.MotionEvent;
import android.view.View;

public final class AlphabetVisibilityTouchListener implements View.OnTouchListener {
    public final BindAppFragment fragment;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        BindAppFragment appDrawer = fragment;

        // Action 1 is ACTION_UP, so lifting the finger hides the label.
        if (1 == event.getAction()) {
            if (appDrawer.alphabetLabel != null) {
                appDrawer.alphabetLabel.setVisibility(View.INVISIBLE);
            }
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && appDrawer.alphabetLabel != null) {
            appDrawer.alphabetLabel.setVisibility(View.VISIBLE);
        }
        if (6 == event.getAction()) {
            if (appDrawer.alphabetLabel != null) {
                appDrawer.alphabetLabel.setVisibility(View.INVISIBLE);
            }
        }
        appDrawer.gestureDetector.onTouchEvent(event);

        return true;
    }

    public AlphabetVisibilityTouchListener(BindAppFragment fragment) {
        this.fragment = fragment;
    }
}
