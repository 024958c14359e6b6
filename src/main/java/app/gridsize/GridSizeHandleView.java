package app.gridsize;

import android.content.Context;

import java.util.Objects;

import util.GestureTouchListener;

public final class GridSizeHandleView extends GestureTouchListener {
    public final GridSizePicker gridPicker;

    public GridSizeHandleView(GridSizePicker gridSizePicker, Context context) {
        super(context);
        this.gridPicker = gridSizePicker;
    }

    @Override // util.GestureTouchListener
    public final void onLongPress2() {
        Objects.requireNonNull(this.gridPicker);
    }

    @Override // util.GestureTouchListener
    public final void onSwipeDown() {
        Objects.requireNonNull(this.gridPicker);
    }
}
