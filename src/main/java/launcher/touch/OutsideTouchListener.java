/*
 * Checks each touch on a dialog's container against the dialog content, shifted by the origin of
 * the bounds given at construction. Touches inside are left to normal handling. Touches outside
 * are copied, adjusted and passed to the dialog's own onTouchEvent.
 */
package launcher.touch;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

// Forwards touches that land outside the dialog's content area to the dialog.
public final class OutsideTouchListener implements View.OnTouchListener {
    public final int touchSlop;
    public final Dialog dialog;
    public final int left, top;

    public OutsideTouchListener(Dialog popupDialog, Rect sourceBounds) {
        dialog = popupDialog;
        ViewConfiguration config = ViewConfiguration.get(popupDialog.getContext());
        left = sourceBounds.left;
        top = sourceBounds.top;
        touchSlop = config.getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View container, MotionEvent event) {
        int left = this.left + container.findViewById(android.R.id.content).getLeft();
        int right = left + container.findViewById(android.R.id.content).getWidth();
        int top = this.top + container.findViewById(android.R.id.content).getTop();
        int bottom = top + container.findViewById(android.R.id.content).getHeight();
        RectF popupRect = new RectF(left, top, right, bottom);
        // Returning false lets touches inside the content reach its views as usual.
        if (popupRect.contains(event.getX(), event.getY())) {
            return false;
        }

        MotionEvent forward = MotionEvent.obtain(event);
        // A release outside becomes ACTION_OUTSIDE. Before API 28 the copy is instead turned into
        // an ACTION_DOWN placed one pixel beyond the window touch slop, above and to the left of
        // the origin, so the dialog's outside-touch check sees it as outside its window.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            forward.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        if (Build.VERSION.SDK_INT < 28) {
            forward.setAction(MotionEvent.ACTION_DOWN);
            forward.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        container.performClick();
        return dialog.onTouchEvent(forward);
    }
}
