/*
 * Draws a battery gauge: an outline, a framed track split into ten cells, filled segments up to
 * the charge level, and the percentage text. The constructor fixes all sizes from width and
 * height. refreshBatteryLevel reads the level, and onDraw turns level and fillEnd into shapes.
 * Attaching to a window schedules one BatteryRefreshTask. Taps on the right three quarters open a
 * battery screen, and other gestures go to the launcher.
 */
package app.clockwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Handler;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import batteryapi.BatteryWidget;
import app.util.AppSetup;
import app.util.GestureTouchListener;
import app.util.LauncherUtils;
import app.search2.BindAppFragment;
import app.util.ColorStrings;

public final class BatteryView extends RelativeLayout implements BatteryWidget {

	public Paint strokePaint;
	public Path path;
	public TextPaint textPaint;
	public Typeface typeface;
	public String color;
	public int width, height;
	public int strokeWidth, unit, midY, capWidth, level, bodyWidth;
	public float factor, iterator, fillEnd, touchX, touchY;
	public boolean attached = false;



	public BatteryView(Context context, int width, int height, String color, Typeface typeface) {
		super(context);
		this.color = color;
		this.typeface = typeface;
		// With a zero size the paints and path stay null; only color, typeface and the touch
		// listener are set.
		if(width != 0 && height != 0) {
			this.width = width;
			this.height = height;
			// For width 400 and height 40: strokeWidth 2, unit 10, midY 36, capWidth 32, bodyWidth
			// 366, and factor 252, the track length in pixels.
			strokeWidth = height / 20;
			unit = width / 40;
			midY = height - (2 * strokeWidth);
			capWidth = 16 * strokeWidth;
			bodyWidth = width - (17 * strokeWidth);
			factor = width - (14 * unit) - (4 * strokeWidth);
			strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			path = new Path();
			textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		}

		setOnTouchListener(new GestureTouchListener(context) {
			@Override
			public final void onDoubleTap2() { Launcher.instance.handleGesture(5); }
			
			@Override
			public final void onSingleTap(MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					touchX = event.getX();
					touchY = event.getY();
					// Only taps strictly inside the right three quarters count; for width 400 that
					// is x between 100 and 400, ends excluded.
					if(touchX > width/4 && touchX < width && touchY > 0 && touchY < height){
						// A stored preference chooses between a user-picked app and the system
						// power usage screen.
						boolean isOSSettingChanged = AppSetup.getAppPreferences().getBoolean(R.string.pref_key__is_default_battery_changed, false);
						if(isOSSettingChanged) {
							String power = AppSetup.getAppPreferences().getString(R.string.pref_key__default_battery_activity_pkg, "");
							LauncherUtils.launchAppFromKey(power);
						} else {
							LauncherUtils.openPowerUsage(context);
						}
					}
				}
			}

			@Override
			public final void onLongPress2() { LauncherUtils.showPage(new BindAppFragment().createBindView(null, "BATTERY"), "BIND_VIEW"); }

			@Override
			public final void onTwoFingerSwipeUp() { Launcher.instance.handleGesture(1); }

			@Override
			public final void onTwoFingerSwipeDown() { Launcher.instance.handleGesture(4); }

			@Override
			public final void onSwipeUp() { Launcher.instance.handleGesture(2); }

			@Override
			public final void onSwipeDown() { Launcher.instance.handleGesture(3); }
		});
	}//End Battery View




	/**
	 * Reads the capacity through Launcher.instance and stores it as level and as fillEnd, its
	 * position along the track; any exception keeps the default. For factor 252, 73 % gives
	 * fillEnd 183.96.
	 */
	public final void refreshBatteryLevel() {
		Context launcher = Launcher.instance;
		// shown when the capacity can't be read
		float percent = 50.0F;
		if(launcher != null) {
			try {
				percent = ((BatteryManager) launcher.getSystemService(Context.BATTERY_SERVICE)).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
			} catch (Exception e) {}
		}
		level = (int) percent;
		fillEnd = level / 100.0F * factor;
	}//End Battery Level




	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		attached = true;
		// Until this task runs 350 ms later, level is 0, so any earlier draw shows "0 %" and no
		// fill. The Handler uses the looper of the calling thread.
		new Handler().postDelayed(new BatteryRefreshTask(this), 350);
	}//End AttachWindow

	@Override
	public final void onDetachedFromWindow() {
		attached = false;
		super.onDetachedFromWindow();
	}//End DetachWindow


	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		strokePaint.setStrokeWidth(strokeWidth);
		strokePaint.setStyle(Paint.Style.STROKE);
		ColorStrings.paintColor(ColorStrings.builder("#"), color, strokePaint);
		path.reset();
		path.moveTo(0, midY);
		path.lineTo(bodyWidth, midY);
		path.lineTo(bodyWidth + (2 * capWidth), -midY);
		canvas.drawPath(path, strokePaint);
		path.reset();
		// The closed frame is inset by four stroke widths; for the example sizes it spans (8,8) to
		// (260,28).
		path.moveTo(4 * strokeWidth, 4 * strokeWidth);
		path.lineTo(width - (14 * unit), 4 * strokeWidth);
		path.lineTo(width - (14 * unit), midY - (4 * strokeWidth));
		path.lineTo(4 * strokeWidth, midY - (4 * strokeWidth));
		path.close();
		canvas.drawPath(path, strokePaint);
		// iterator is a tenth of factor, 25.2 in the example. Ticks start one cell in from the
		// frame's left edge and stop before x reaches factor.
		iterator = factor / (float) 10;
		ColorStrings.paintColor(ColorStrings.builder("#4D"), color, strokePaint);
		for(float i = (4 * strokeWidth) + iterator; i < factor; i += iterator) {
			path.reset();
			path.moveTo(i, 4 * strokeWidth);
			path.lineTo(i, midY - (4 * strokeWidth));
			canvas.drawPath(path, strokePaint);
		}
		// The fill is thick strokes, 10 stroke widths tall, at y 19 for strokeWidth 2. Each stroke
		// starts below fillEnd and spans a full cell, so the last one can pass fillEnd; fillEnd
		// 126 gives five segments ending at 134.
		strokePaint.setStrokeWidth(10 * strokeWidth);
		strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		// filled segments up to the current charge level
		for(float i = 4 * strokeWidth; i < fillEnd; i += iterator) {
			path.reset();
			path.moveTo(i, 9 * strokeWidth + strokeWidth / 2);
			path.lineTo(i + iterator, 9 * strokeWidth + strokeWidth / 2);
			canvas.drawPath(path, strokePaint);
		}
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTextSize(midY / 2);
		textPaint.setColor(Color.WHITE);
		textPaint.setTypeface(typeface);
		String battery = ColorStrings.appendNumber(new StringBuilder(), level, " %");
		// For the example sizes the text, size 18, is centered at x 309 with its baseline at y 26.
		canvas.drawText(battery, midY / 4 + width * 3 / 4, height * 2 / 3, textPaint);
	}

}
