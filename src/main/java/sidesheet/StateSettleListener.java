/*
 * Requests that a side sheet move to one fixed state whenever the action fires. States 1 and 2 are
 * rejected outright. Without a child view the state is passed to s directly. Otherwise a
 * SettleRunnable does the work, either posted to the child or run at once.
 */
package sidesheet;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import action.ViewAction;

import viewutil.ViewSupport;
import app.util.ColorStrings;

public final class StateSettleListener implements ViewAction {
    public final int state;
    public final SideSheetBehavior sheet;

    public StateSettleListener(final SideSheetBehavior sheet, final int state) {
        this.sheet = sheet;
        this.state = state;
    }

    @Override
    public final boolean onViewAction(final View view) {
        final SideSheetBehavior sheet = this.sheet;
        final int state = this.state;
        // States 1 and 2 are refused with IllegalArgumentException, and the message names them
        // DRAGGING and SETTLING.
        if (state == 1 || state == 2)
            throw new IllegalArgumentException(GeometryHelper.appendAndBuild(ColorStrings.builder("STATE_"),
                    state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        // With no child view to move, whether o is null or yields null, the state is handed to s
        // instead of settling.
        if (sheet.o == null || sheet.o.get() == null) {
            sheet.s(state);
        } else {
            final View child = (View) sheet.o.get();
            final sidesheet.SettleRunnable settleRunnable = new sidesheet.SettleRunnable(sheet, state);
            final ViewParent parent = child.getParent();
            // Defer settling until the pending layout pass has run
            if (parent != null && parent.isLayoutRequested() && ViewSupport.AttachState.isAttached(child)) {
                // SettleRunnable re-reads the child when it runs, so a view removed before then is
                // skipped.
                child.post(settleRunnable);
            } else {
                // Without a pending layout, or when the child is detached, settling happens
                // synchronously on the caller's thread.
                settleRunnable.run();
            }
        }
        // Every path that does not throw reports the action as handled.
        return true;
    }
}
