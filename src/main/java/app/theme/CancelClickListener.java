/*
 * Handles the OK button on the result card: it clears the panel's applying flag, empties and hides
 * its overlay container when one exists, and returns to home.
 */
package app.theme;

import android.view.View;

import app.util.LauncherUtils;

public final class CancelClickListener implements View.OnClickListener {

	public final ThemeColorPanel panel;

	public CancelClickListener(ThemeColorPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		panel.applying = false;
		if (panel.container != null) {
			panel.container.removeAllViews();
			panel.container.setVisibility(View.GONE);
		}
		LauncherUtils.resetToHome();
	}
}
