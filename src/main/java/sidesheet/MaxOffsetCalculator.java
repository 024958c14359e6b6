/*
 * Reports the sheet's offset range as a non-negative value computed from three of its fields.
 */
package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class MaxOffsetCalculator extends OffsetCalculator {
    public final SideSheetBehavior<? extends View> sheet;

    public MaxOffsetCalculator(final SideSheetBehavior<? extends View> sheet) {
        this.sheet = sheet;
    }

    /**
     * Returns m minus l minus n, clamped at 0, so 100, 30 and 20 give 50, while 40, 30 and 20 give
     * 0.
     */
    public final int getMaxOffset() {
        return Math.max(0, sheet.m - sheet.l - sheet.n);
    }
}
