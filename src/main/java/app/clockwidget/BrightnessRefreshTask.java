/*
 * Reads screen brightness, maps it to the view's 0–90 degree sweep, and redraws unless the view
 * was detached.
 */
package app.clockwidget;

import app.util.LauncherUtils;

public final class BrightnessRefreshTask implements Runnable {

	public final BrightnessView view;

	public BrightnessRefreshTask(BrightnessView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		if(!view.attached) return;
		view.sweepAngle = (view.brightness = LauncherUtils.getScreenBrightness()) / 255f * 90f;
		view.invalidate();
	}

}
