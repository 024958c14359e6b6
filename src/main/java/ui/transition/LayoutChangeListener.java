/*
 * Forwards layout changes of one child view to its container, but only while that child is
 * visible.
 */
package ui.transition;

import android.view.View;

/**
 * notifies the owner whenever the visible child view is laid out
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final TransitionHost.ContentHost owner;
    public final View view;

    public LayoutChangeListener(TransitionHost.ContentHost container, View child) {
        owner = container;
        view = child;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int l2, int t2, int r2, int b2) {
        // The check is on the stored child, not the view passed in, so the layouts of hidden or
        // gone children are never reported.
        if (view.getVisibility() == View.VISIBLE) {
            owner.notifyChildLayout(view);
        }
    }
}
