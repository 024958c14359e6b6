/*
 * Refreshes a BatteryView's level and redraws it, unless the view has been detached.
 */
package app.clockwidget;

public final class BatteryRefreshTask implements Runnable {

	public final BatteryView view;

	public BatteryRefreshTask(BatteryView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		if(!view.attached) return;
		view.refreshBatteryLevel();
		view.invalidate();
	}

}
