/*
 * Touch listener that GridSizePicker installs on itself. Its long-press and swipe-down callbacks
 * only check that the picker reference is non-null, throwing NullPointerException if it is null,
 * and change nothing else.
 */
package app.gridsize;

import android.content.Context;

import java.util.Objects;

import app.util.GestureTouchListener;

public final class GridSizeHandleView extends GestureTouchListener {
    public final GridSizePicker gridPicker;

    public GridSizeHandleView(GridSizePicker gridSizePicker, Context context) {
        super(context);
        this.gridPicker = gridSizePicker;
    }

    @Override // app.util.GestureTouchListener
    public final void onLongPress2() {
        Objects.requireNonNull(this.gridPicker);
    }

    @Override // app.util.GestureTouchListener
    public final void onSwipeDown() {
        Objects.requireNonNull(this.gridPicker);
    }
}
