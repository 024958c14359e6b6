/*
 * Ends a search from the clear control. It first detaches the controller's SearchTextWatcher so
 * that emptying the input does not rerun the filter. It then clears and hides the input, switches
 * the icon back to the search image and hides the clear icon. Finally it toggles the soft keyboard
 * when LauncherState.loaded is set, returns to home and shows the pager again.
 */
package app.drawer;

import android.text.method.TextKeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import app.util.LauncherState;
import app.util.LauncherUtils;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final AppSearchController controller;

    public ClearSearchClickListener(AppSearchController appSearchController) {
        this.controller = appSearchController;
    }

    @Override
    public void onClick(View v) {
        SearchTextWatcher textWatcher = this.controller.textWatcher;
        if (textWatcher != null) {
            this.controller.searchInput.removeTextChangedListener(textWatcher);
        }
        if (this.controller.searchInput.length() > 0) {
            this.controller.searchInput.getText().clear();
        }
        // If text is still present, TextKeyListener.clear also drops the input state that a plain
        // Editable.clear leaves behind.
        if (this.controller.searchInput.length() > 0) {
            TextKeyListener.clear(this.controller.searchInput.getText());
        }
        this.controller.searchInput.clearFocus();
        this.controller.searchInput.setVisibility(8);
        this.controller.searchIcon.setImageResource(R.drawable.search);
        LauncherUtils.addWord(this.controller.searchIcon, R.string.search);
        this.controller.clearIcon.setVisibility(8);
        if (LauncherState.loaded) {
            InputMethodManager systemService = (InputMethodManager) this.controller.activity.getSystemService("input_method");
            if (systemService != null) {
                systemService.toggleSoftInput(1, 0);
            }
        }
        LauncherUtils.resetToHome();
        if (LauncherState.components != null) {
            View view = Launcher.instance.pager;
            if (view != null) {
                view.setVisibility(0);
            }
        }
    }
}
