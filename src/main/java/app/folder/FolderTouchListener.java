/*
 * Makes the touched view focusable and returns false, so the view still handles the touch
 * normally.
 */
package app.folder;

import android.view.MotionEvent;
import android.view.View;

public final class FolderTouchListener implements View.OnTouchListener {


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        return false;
    }
}
