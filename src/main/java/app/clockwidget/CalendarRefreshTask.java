/*
 * Updates a DateBatteryView's date text and redraws it, unless the view has been detached.
 */
package app.clockwidget;

public final class CalendarRefreshTask implements Runnable {

	public final DateBatteryView view;

	public CalendarRefreshTask(DateBatteryView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		if(!view.attached) return;
		view.updateDateText();
		view.invalidate();
	}

}
