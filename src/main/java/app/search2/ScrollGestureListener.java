/*
 * Adds each scroll step to the fragment's scrollX and scrollY and jumps to the matching section
 * while both stay non-negative. onDown returns true so the detector goes on to report scrolls.
 */
package app.search2;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final BindAppFragment fragment;

    @Override
    public final boolean onDown(MotionEvent e) {

        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        BindAppFragment bindAppFragment = fragment;
        // distanceY is the previous y minus the current y, so a finger moving down 30 px gives -30
        // and raises scrollY by 30.
        bindAppFragment.scrollX = bindAppFragment.scrollX - distanceX;
        bindAppFragment.scrollY = bindAppFragment.scrollY - distanceY;
        if (bindAppFragment.scrollX >= 0.0f && bindAppFragment.scrollY >= 0.0f) {
            BindAppFragment.scrollToSection(bindAppFragment);
        }

        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    public ScrollGestureListener(BindAppFragment fragment) {
        this.fragment = fragment;
    }
}
