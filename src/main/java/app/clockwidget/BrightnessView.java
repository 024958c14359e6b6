/*
 * Draws a quarter-circle brightness dial centered on the view's bottom-right corner, so it fills
 * the upper-left quadrant. onDraw builds a band outline, long and short ticks, an arc sized by
 * sweepAngle, and the localized label along an inner arc. sweepAngle comes from refreshBrightness,
 * or from the BrightnessRefreshTask posted 350 ms after attaching. Both scale brightness as a
 * fraction of 255 onto 90 degrees.
 */
package app.clockwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.striplauncher4.R;

import brightnessapi.BrightnessWidget;
import app.util.LauncherUtils;
import app.util.ColorStrings;

public final class BrightnessView extends RelativeLayout implements BrightnessWidget {

	public final Context context;
	public Paint strokePaint, textPaint;
	public Path path;
	public RectF arcBounds;
	public Typeface typeface;
	public String label;
	public String color;
	public float brightness, sweepAngle, endX, pointX, pointY, arcRadius, stopAngle;
	public int centerX, centerY, outerRadius, innerRadius, unit, tickRadius;
	public boolean attached = false;



	public BrightnessView(Context context, int width, int height, String color, Typeface typeface) {
		super(context);
		this.context = context;
		label = "";
		this.color = color;
		this.typeface = typeface;
		// With a zero size the paints, path and arc bounds stay null.
		if(width == 0 ||height == 0) return;
		// The center is the bottom-right corner; for width 400, unit is 10, tickRadius 320 and
		// arcRadius 315.
		centerX = width;
		centerY = height;
		unit = width/40;
		tickRadius = unit * 32;
		arcRadius = unit * 31.5f;
		arcBounds = new RectF();
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
		label = context.getResources().getString(R.string.brightness);
	}


	public final void refreshBrightness() {
		brightness = LauncherUtils.getScreenBrightness();
		// Brightness 128 gives a sweep of about 45.2 degrees.
		sweepAngle = (brightness/255f) * 90f;
		if(attached) {
			invalidate();
		}
	}
	
	

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		attached = true;
		new Handler().postDelayed(new BrightnessRefreshTask(this), 350);
	}

	@Override
	public final void onDetachedFromWindow() {
		attached = false;
		super.onDetachedFromWindow();
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// These are recomputed each draw because both radii are overwritten later in this method;
		// for width 400 the band runs from radius 200 to 340.
		outerRadius = 34 * unit;
		innerRadius = centerX / 2;
		strokePaint.setStrokeWidth(unit / 2);
		strokePaint.setStyle(Paint.Style.STROKE);
		ColorStrings.paintColor(ColorStrings.builder("#"), color, strokePaint);
		arcBounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
		pointX = outerRadius * (float) Math.cos(Math.toRadians(-90)) + centerX;
		pointY = outerRadius * (float) Math.sin(Math.toRadians(-90)) + centerY;
		path.reset();
		path.moveTo(pointX, pointY);
		// The outer arc goes from the top (-90) counter-clockwise to the left (-180). A line to
		// the inner radius and the inner arc back to the top then close the band.
		path.arcTo(arcBounds, -90, -90);
		arcBounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
		pointX = innerRadius * (float) Math.cos(Math.toRadians(-180)) + centerX;
		pointY = innerRadius * (float) Math.sin(Math.toRadians(-180)) + centerY;
		path.lineTo(pointX, pointY);
		path.arcTo(arcBounds, -180, 90);
		path.close();
		canvas.drawPath(path, strokePaint);
		// From here innerRadius is 29 units (290 in the example) and serves as the inner end of
		// the long ticks and of the second arc.
		innerRadius = 29 * unit;
		arcBounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
		pointX = innerRadius * (float) Math.cos(Math.toRadians(-90)) + centerX;
		pointY = innerRadius * (float) Math.sin(Math.toRadians(-90)) + centerY;
		path.reset();
		path.moveTo(pointX, pointY);
		path.arcTo(arcBounds, -90, -90);
		canvas.drawPath(path, strokePaint);
		// a long tick every 10 degrees, short ticks every 2 degrees in between
		float nextAngle;
		for (float i = -90; i > -180; i = nextAngle) {
			pointX = outerRadius * (float) Math.cos(Math.toRadians(i)) + centerX;
			pointY = outerRadius * (float) Math.sin(Math.toRadians(i)) + centerY;
			endX = innerRadius * (float) Math.cos(Math.toRadians(i)) + centerX;
			float endY = innerRadius * (float) Math.sin(Math.toRadians(i)) + centerY;
			canvas.drawLine(pointX, pointY, endX, endY, strokePaint);
			// The inner loop reuses i, so the next long-tick angle is saved first. Long ticks (34
			// to 29 units) fall at -90 down to -170, nine in all, each followed by four short
			// ticks (34 to 32 units).
			nextAngle = stopAngle = i - 10;
			for (i = i - 2; i > stopAngle; i = i - 2) {
				pointX = outerRadius * (float) Math.cos(Math.toRadians(i)) + centerX;
				pointY = outerRadius * (float) Math.sin(Math.toRadians(i)) + centerY;
				endX = tickRadius * (float) Math.cos(Math.toRadians(i)) + centerX;
				float tickEndY = tickRadius * (float) Math.sin(Math.toRadians(i)) + centerY;
				canvas.drawLine(pointX, pointY, endX, tickEndY, strokePaint);
			}
		}
		strokePaint.setStrokeWidth(unit * 5);
		ColorStrings.paintColor(ColorStrings.builder("#80"), color, strokePaint);
		// A 5-unit stroke centered on 31.5 units covers 29 to 34 units, exactly the gap left by
		// the long ticks.
		arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
		// At 25 or below, a zero-degree arc is drawn, so the bar shows nothing at low brightness.
		if(brightness <= 25f) {
			canvas.drawArc(arcBounds, -180, 0f, false, strokePaint);
		} else {
			canvas.drawArc(arcBounds, -180, sweepAngle, false, strokePaint);
		}



		outerRadius = 24 * unit;
		
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTextSize(3 * unit);
		textPaint.setTypeface(typeface);
		ColorStrings.paintColor(ColorStrings.builder("#"), color, textPaint);
		path.reset();
		arcBounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
		// The label follows a 24-unit arc from the left (180) clockwise to the top (270), at a
		// text size of 3 units.
		path.addArc(arcBounds, 180,90);
		canvas.drawTextOnPath(label, path, 0f, 0f, textPaint);


	}//End Draw

}
