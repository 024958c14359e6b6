/*
 * Handles the dark-mode switch by showing enabled or disabled text in the label and storing the
 * checked state under the dark-mode key.
 */
package app.settings;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.alvaria.striplauncher4.R;

import app.util.PreferenceStore;
import app.util.ViewSteps;

public final class DarkModeToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final NoOpListener owner;

    public final TextView label;

    public DarkModeToggleListener(NoOpListener owner, TextView label) {
        this.owner = owner;
        this.label = label;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            TextView label = this.label;
            ViewSteps.setTextRes(this.owner.launcher, R.string.enabled, label);
        } else {
            TextView label = this.label;
            ViewSteps.setTextRes(this.owner.launcher, R.string.disabled, label);
        }
        PreferenceStore prefs = this.owner.prefs;
        prefs.putBoolean(R.string.pref_key__dark_mode, checked);
        // The changed flag is set true on every toggle, including switching back, and nothing here
        // clears it.
        prefs.putBoolean(R.string.pref_key__is_dark_mode_changed, true);
    }
}
