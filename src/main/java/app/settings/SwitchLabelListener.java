/*
 * Handles a switch by showing enabled or disabled text in the label and passing the checked state
 * to prefs.setDarkMode. Unlike DarkModeToggleListener, it writes through setDarkMode rather than
 * keyed putBoolean calls and sets no changed flag.
 */
package app.settings;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.alvaria.striplauncher4.R;
import app.util.ViewSteps;


public final class SwitchLabelListener implements CompoundButton.OnCheckedChangeListener {

    public final NoOpListener owner;

    public final TextView label;

    public SwitchLabelListener(NoOpListener owner, TextView label) {
        this.owner = owner;
        this.label = label;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        NoOpListener page = this.owner;
        TextView label = this.label;
        if (checked) {
            ViewSteps.setTextRes(page.launcher, R.string.enabled, label);
            page.prefs.setDarkMode(true);
        } else {
            ViewSteps.setTextRes(page.launcher, R.string.disabled, label);
            page.prefs.setDarkMode(false);
        }
    }
}
