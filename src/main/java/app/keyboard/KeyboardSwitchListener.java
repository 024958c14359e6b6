/*
 * Reacts to the keyboard page's switch: checked detaches the page's list from its container,
 * unchecked attaches it, and each change is saved under the use-default-keyboard preference key.
 */
package app.keyboard;

import android.widget.CompoundButton;

import com.alvaria.striplauncher4.R;

import java.util.Objects;

import app.util.PreferenceStore;

public final class KeyboardSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final KeyboardPage page;

    public KeyboardSwitchListener(KeyboardPage page) {
        super();
        this.page = page;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
        if (isCheck) {
            // The parent check keeps removeView from running when the list is already detached.
            if (page.keyboardList.getParent() == page.keyboardView) {
                page.keyboardView.removeView(page.keyboardList);
            }
        } else {
            page.keyboardView.addView(page.keyboardList);
        }
        PreferenceStore store = page.theme;
        Boolean value = isCheck;
        Objects.requireNonNull(store);
        store.putBoolean(R.string.pref_key__use_default_keyboard, value);
    }
}
