/*
 * Handles the animation switch. It shows enabled or disabled text in the label and saves the
 * inverse of the switch under the animation-status key. It then passes that same inverted value to
 * every SpinnerListener in the launcher's updateObservers list.
 */
package app.settings;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import java.util.ArrayList;
import java.util.Objects;

import spinner.SpinnerListener;
import app.util.PreferenceStore;
import app.util.ViewSteps;

public final class AnimationToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final NoOpListener owner;

    public final TextView label;

    public AnimationToggleListener(NoOpListener owner, TextView label) {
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
        // The stored value means animation off, so checking the switch stores false and unchecking
        // it stores true.
        boolean animationOff = !checked;
        prefs.putBoolean(R.string.pref_key__animation_status, animationOff);
        Launcher.LauncherAccessor accessor = Launcher.accessor;
        // Throws NullPointerException when no Launcher instance exists, before any observer is
        // touched.
        Objects.requireNonNull(Launcher.instance);
        ArrayList items = Launcher.appData.updateObservers;
        if (items != null) {
            for (SpinnerListener item : (ArrayList<SpinnerListener>) items) {
                item.setSpinning(animationOff);
            }
        }
    }
}
