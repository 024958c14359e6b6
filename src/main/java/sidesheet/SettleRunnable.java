/*
 * Applies a stored state to the sheet's child view when run, so the call can be posted to run
 * later.
 */
package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SettleRunnable implements Runnable {
    public final SideSheetBehavior sheet;
    public final int state;

    public SettleRunnable(final SideSheetBehavior sheet, final int state) {
        this.sheet = sheet;
        this.state = state;
    }

    @Override
    public final void run() {
        // When o.get() returns null, u is not called, so a posted run whose view is gone by then
        // does nothing.
        final View child = (View) sheet.o.get();
        if (child != null)
            sheet.u(child, state, false);
    }
}
