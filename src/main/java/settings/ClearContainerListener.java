/*
 * Click handler that closes the picker on its PagerTransformer8 owner. It clears the owner's
 * pickerActive flag, then empties and hides the owner's container if one exists, and finally pops
 * the launcher screen and shows the banner again.
 */
package settings;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

public final class ClearContainerListener implements View.OnClickListener {
	public final PagerTransformer8 owner;

	@Override
	public final void onClick(View v) {
		owner.pickerActive = false;
		// The container may not have been created yet, so the view calls are skipped when it is
		// null; the flag reset and the screen pop still run.
		if (owner.container != null) {
			owner.container.removeAllViews();
			owner.container.setVisibility(View.GONE);
		}
		Launcher.instance.popScreen();
		Launcher.instance.ensureBannerVisible();
	}

	public ClearContainerListener(PagerTransformer8 owner) {
		this.owner = owner;
	}
}
