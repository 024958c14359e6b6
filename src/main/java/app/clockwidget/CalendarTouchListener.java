/*
 * Maps gestures on a DateBatteryView to launcher actions. A tap, sorted by position, runs a power
 * usage action or a calendar action. A long press opens the bind page, and swipes and double taps
 * go to the launcher's gesture handler. Tap coordinates are written into the view's gapX and gapY
 * before testing.
 */
package app.clockwidget;

import android.content.Context;
import android.view.MotionEvent;

import com.alvaria.striplauncher4.Launcher;

import app.search2.BindAppFragment;
import app.util.AppSetup;
import app.util.GestureTouchListener;
import app.util.LauncherUtils;

public final class CalendarTouchListener extends GestureTouchListener {
	public final DateBatteryView calendarView;
	public final int width;
	public final int height;

	public CalendarTouchListener(DateBatteryView calendarView, Context context, int width, int height) {
		super(context);
		this.calendarView = calendarView;
		this.width = width;
		this.height = height;
	}

	@Override
	public final void onDoubleTap2() {
		Launcher.instance.handleGesture(5);
	}

	@Override
	public final void onSingleTap(MotionEvent event) {
		// The four tests are disjoint, split at a height of two view units, so at most one action
		// runs per tap; points exactly on a boundary match none.
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			calendarView.gapX = event.getX();
			calendarView.gapY = event.getY();

			if(calendarView.gapX > 0 && calendarView.gapX < width / 5 && calendarView.gapY > calendarView.unit * 2 && calendarView.gapY < height) {
				// With the calendar preference changed, the stored app key is launched; otherwise
				// LauncherUtils.checkCalendarApps decides.
				if(AppSetup.getAppPreferences().isCalendarAppChanged()){
					LauncherUtils.launchAppFromKey((AppSetup.getAppPreferences().getCalendarAppKey()));
				} else {
					LauncherUtils.checkCalendarApps();
				}
			}
			// In the top strip the left quarter opens power usage; for width 400 that is x below
			// 100.
			if(calendarView.gapX > 0 && calendarView.gapX < width / 4 && calendarView.gapY > 0 && calendarView.gapY < calendarView.unit * 2) {
				LauncherUtils.openPowerUsage(calendarView.context);
			}
			if(calendarView.gapX > width / 4 && calendarView.gapX < width && calendarView.gapY > 0 && calendarView.gapY < calendarView.unit * 2) {
				if(AppSetup.getAppPreferences().isCalendarAppChanged()){
					LauncherUtils.launchAppFromKey((AppSetup.getAppPreferences().getCalendarAppKey()));
				} else {
					LauncherUtils.checkCalendarApps();
				}
			}
			// Right of the first fifth, only the band between two and six units down counts.
			if(calendarView.gapX > width / 5 && calendarView.gapX < width && calendarView.gapY > calendarView.unit * 2 && calendarView.gapY < calendarView.unit * 6) {
				if(AppSetup.getAppPreferences().isCalendarAppChanged()){
					LauncherUtils.launchAppFromKey((AppSetup.getAppPreferences().getCalendarAppKey()));
				} else {
					LauncherUtils.checkCalendarApps();
				}
			}
		}
	}

	@Override
	public final void onLongPress2() {
		LauncherUtils.showPage(new BindAppFragment().createBindView(null, "CALENDER"), "BIND_VIEW");
	}

	@Override
	public final void onTwoFingerSwipeUp() {
		Launcher.instance.handleGesture(1);
	}

	@Override
	public final void onTwoFingerSwipeDown() {
		Launcher.instance.handleGesture(4);
	}

	@Override
	public final void onSwipeUp() {
		Launcher.instance.handleGesture(2);
	}

	@Override
	public final void onSwipeDown() {
		Launcher.instance.handleGesture(3);
	}
}
