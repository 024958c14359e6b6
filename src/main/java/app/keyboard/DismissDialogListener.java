/*
 * Handles a tap on OK in the keyboard dialog: clears the applying flag, empties and hides the
 * overlay if one exists, then returns home.
 */
package app.keyboard;

import android.view.View;

import app.util.LauncherUtils;

public final class DismissDialogListener implements View.OnClickListener {

    public final KeyboardDialog dialog;

    public DismissDialogListener(KeyboardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.applying = false;
        if (dialog.overlay != null) {
            dialog.overlay.removeAllViews();
            dialog.overlay.setVisibility(View.GONE);
        }
        LauncherUtils.resetToHome();
    }
}
