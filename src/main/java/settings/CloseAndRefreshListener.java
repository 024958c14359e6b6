/*
 * Click handler that first makes the launcher banner visible again and then pops the current
 * launcher screen.
 */
package settings;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

public final class CloseAndRefreshListener implements View.OnClickListener {

	@Override
	public final void onClick(View v) {
		Launcher.instance.ensureBannerVisible();
		Launcher.instance.popScreen();
	}
}
