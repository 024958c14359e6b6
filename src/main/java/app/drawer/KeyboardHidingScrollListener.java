/*
 * Scroll listener for the result list that toggles the soft keyboard through InputMethodManager as
 * soon as the user starts dragging the list.
 */
package app.drawer;

import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import app.util.LauncherState;

public final class KeyboardHidingScrollListener extends RecyclerView.OnScrollListener {
    public final AppSearchController controller;

    public KeyboardHidingScrollListener(AppSearchController appSearchController) {
        this.controller = appSearchController;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Acts only on the start of a drag, and only once LauncherState.loaded is set; other
        // scroll states are ignored.
        if (newState == 1 && LauncherState.loaded) {
            InputMethodManager systemService = (InputMethodManager) this.controller.activity.getSystemService("input_method");
            if (systemService != null) {
                systemService.toggleSoftInput(1, 0);
            }
        }
    }
}
