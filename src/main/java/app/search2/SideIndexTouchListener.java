/*
 * Jumps the app list to the section under each touch on the side index, storing the touch point in
 * the fragment before the lookup.
 */
package app.search2;

import android.view.MotionEvent;
import android.view.View;

public final class SideIndexTouchListener implements View.OnTouchListener {
    public final BindAppFragment fragment;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        fragment.scrollX = event.getX();
        // Coordinates are local to the index view, which is what scrollToSection compares against
        // its height.
        fragment.scrollY = event.getY();
        BindAppFragment.scrollToSection(fragment);
        return false;
    }

    public SideIndexTouchListener(BindAppFragment fragment) {
        this.fragment = fragment;
    }
}
