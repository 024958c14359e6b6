/*
 * Switch-change handler that calls SettingsPanel.openNotificationSettings whether the switch is
 * turned on or off. When the switch is turned off, it also empties LauncherState.labelIndex if
 * that exists.
 */
package settings;

import android.widget.CompoundButton;

import app.util.LauncherState;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
	public final SettingsPanel owner;

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		if (isChecked) {
			SettingsPanel.openNotificationSettings(owner);
		} else {
			SettingsPanel.openNotificationSettings(owner);
			// Turning the toggle off also drops the cached label index
			if (LauncherState.labelIndex != null) {
				LauncherState.labelIndex.clear();
			}
		}
	}

	public ToggleCheckListener(SettingsPanel owner) {
		this.owner = owner;
	}
}
