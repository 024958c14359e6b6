/*
 * Radio-change handler that decides by the first button's state. If the first button is checked,
 * it unchecks the second button and turns the launcher's notification flag on; otherwise it turns
 * the flag off. The launcher icons are then refreshed.
 */
package settings;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.alvaria.striplauncher4.Launcher;

public final class SecondRadioListener implements CompoundButton.OnCheckedChangeListener {
	public final SettingsPanel owner;

	public final AppCompatRadioButton firstButton;

	public final AppCompatRadioButton secondButton;

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		if (firstButton.isChecked()) {
			secondButton.setChecked(false);
			Launcher.instance.setNotificationEnabled(true);
		} else {
			Launcher.instance.setNotificationEnabled(false);
		}
		Launcher.instance.refreshIcons();

		// The second overlay is removed and its reference set to null only when it is still
		// attached to the owner's container. This keeps the removal and the banner restore from
		// running more than once.
		if (owner.container != null && owner.secondOverlay != null && owner.secondOverlay.getParent() == owner.container) {
			owner.container.removeView(owner.secondOverlay);
			owner.secondOverlay = null;
			Launcher.instance.ensureBannerVisible();
		}
	}

	public SecondRadioListener(SettingsPanel owner, AppCompatRadioButton firstButton, AppCompatRadioButton secondButton) {
		this.owner = owner;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
	}
}
