/*
 * Draws a fixed decorative picture on a black background. It draws rotated rows of eight small
 * dots in the second color and rotated groups of five stepped lines in the first color. Every
 * position and length is a multiple of a unit derived from the width. The two colors come either
 * from a custom hex suffix with fixed alpha prefixes or from an entry of the possible color list
 * chosen by index, and setColorAlpha rebuilds both from the suffix. drawDots and drawStripes share
 * one paint, reset it on each call, and wrap their drawing in a canvas save and restore so that
 * each rotation stays local to that call.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;

public final class PatternView6 extends BaseColorView {

	public final Paint paint;
	public final int width;
	public final int height;
	/**
	 * Integer division by 35, so a width of 1080 gives 30 and any width below 35 gives 0, which
	 * shrinks every shape to nothing.
	 */
	public final int unit;
	/**
	 * Entry 0 colors the stripes and entry 1 colors the dots, and both are parsed again on every
	 * draw.
	 */
	public String[] colors;
	/**
	 * Appended after a two-digit alpha prefix, so a suffix "00ff00" becomes "#1000ff00" and
	 * "#1500ff00" in the constructor.
	 */
	public final String hexSuffix;

	public PatternView6(Context context, int width, int height, int colorIndex, String customColor) {
		super(context);
		hexSuffix = customColor;
		// The custom suffix is used only when the index is -1 and a suffix is present, and every
		// other case reads from the possible color list.
		if (colorIndex == -1 && hexSuffix != null) {
			colors = new String[]{
					"#" + 10 + hexSuffix,
					"#" + 15 + hexSuffix,
			};
		} else {
			List<String[]> list = getPossibleColorList();
			// An index outside the list's range falls back to entry 0.
			if (list == null || colorIndex < 0 || colorIndex >= list.size()) colorIndex = 0;
			colors = list.get(colorIndex);
		}
		this.width = width;
		this.height = height;
		unit = width / 35;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		new Path();
	}

	@Override
	public final void release() {
	}


	@Override
	public final void setColorAlpha(int alpha) {
		// Stripes get the requested alpha minus 5 and dots get the requested alpha, both built on
		// hexSuffix, so this replaces any list entry chosen in the constructor.
		colors = new String[] {
				"#" + LauncherUtils.alphaHex(alpha - 5) + hexSuffix,
				"#" + LauncherUtils.alphaHex(alpha) + hexSuffix,
		};
		// Schedules onDraw so the new colors appear.
		invalidate();
	}

	/**
	 * Draws eight circles along a line that starts at (x, y), with centers 23 radii apart, after
	 * rotating by angle degrees around that start; with unit 30 the radius is 3.75, the spacing is
	 * 86.25 and the row spans 603.75 pixels.
	 */
	public final void drawDots(float x, float y, float radius, Canvas canvas, int angle, int color) {
		canvas.save();
		canvas.rotate(angle, x, y);
		// Reset clears whatever the previous helper left on the shared paint, such as the STROKE
		// style set by drawStripes.
		paint.reset();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(radius / 4);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		for (float i = 1; i <= 8; i++) {
			canvas.drawCircle(x, y, radius, paint);
			x = x + 23 * radius;
		}
		canvas.restore();
	}

	/**
	 * Draws five lines before rotation, each starting at x and spaced 1.5 units apart, with
	 * lengths 3, 6, 9, 12 and 15 units; the height argument is only the stroke width, and with
	 * unit 30 the lengths run from 90 to 450 pixels.
	 */
	public final void drawStripes(float x, float y, float height, Canvas canvas, int angle, int color) {
		canvas.save();
		canvas.rotate(angle, x, y);
		paint.reset();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(height);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(color);
		canvas.drawLine(x, y, x + 3 * unit, y, paint);
		canvas.drawLine(x, y + 1.5f * unit, x + 6 * unit, y + 1.5f * unit, paint);
		canvas.drawLine(x, y + 3 * unit, x + 9 * unit, y + 3 * unit, paint);
		canvas.drawLine(x, y + 4.5f * unit, x + 12 * unit, y + 4.5f * unit, paint);
		canvas.drawLine(x, y + 6 * unit, x + 15 * unit, y + 6 * unit, paint);
		canvas.restore();
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Fills the whole canvas first so every later shape sits on black.
		canvas.drawColor(Color.BLACK);
		paint.setColor(Color.parseColor(colors[0]));
		// rows of dots
		drawDots(unit * 2.7f, unit * 20, unit / 8.0f, canvas, 40, Color.parseColor(colors[1]));
		drawDots(unit * 4.7f, unit * 18, unit / 8.0f, canvas, -40, Color.parseColor(colors[1]));
		drawDots(unit * 11, unit * 9, unit / 8.0f, canvas, -140, Color.parseColor(colors[1]));
		drawDots(unit * 13.5f, unit * 8, unit / 8.0f, canvas, -65, Color.parseColor(colors[1]));
		drawDots(width - unit * 8, unit * 20, unit / 8.0f, canvas, -80, Color.parseColor(colors[1]));
		drawDots(width * 3 / 4.0f - unit * 2.9f, height / 2.0f + unit * 7.5f, unit / 8.0f, canvas, -80, Color.parseColor(colors[1]));
		drawDots(width / 2.0f + unit * 2, height - unit * 4.5f, unit / 8.0f, canvas, -80, Color.parseColor(colors[1]));
		drawDots(unit * 3.5f, height / 2.0f + unit * 5, unit / 8.0f, canvas, -15, Color.parseColor(colors[1]));
		drawDots(width / 2.0f + unit * 10, height / 2.0f - 1.5f * unit, unit / 8.0f, canvas, -15, Color.parseColor(colors[1]));
		drawDots(width / 2.0f + unit, height / 2.0f + unit * 3, unit / 8.0f, canvas, 115, Color.parseColor(colors[1]));
		drawDots(width / 4.0f + unit / 2.0f, height - unit * 11, unit / 8.0f, canvas, 115, Color.parseColor(colors[1]));
		// Same start point as the previous row but a different angle, so the two rows fan out from
		// one spot.
		drawDots(width / 4.0f + unit / 2.0f, height - unit * 11, unit / 8.0f, canvas, 19, Color.parseColor(colors[1]));
		// Starts left of the view, so only the part of the row rotated into view shows.
		drawDots(-12 * unit, height * 3 / 4.0f - 1.5f * unit, unit / 8.0f, canvas, 19, Color.parseColor(colors[1]));
		drawDots(2 * unit, height - 6.8f * unit, unit / 8.0f, canvas, -30, Color.parseColor(colors[1]));
		drawDots(width / 2.0f + 7 * unit, height * 3 / 4.0f - 2.5f * unit, unit / 8.0f, canvas, -30, Color.parseColor(colors[1]));
		drawDots(width / 4.0f, height / 4.0f + 4 * unit, unit / 8.0f, canvas, -25, Color.parseColor(colors[1]));
		// stepped stripes
		drawStripes(0, height / 4.0f + 3 * unit, unit / 8.0f, canvas, 45, Color.parseColor(colors[0]));
		drawStripes(10.6f * unit, height / 4.0f + 13.6f * unit, unit / 8.0f, canvas, 45, Color.parseColor(colors[0]));
		drawStripes(width / 2.0f + 3.2f * unit, height / 2.0f + 7 * unit, unit / 8.0f, canvas, 45, Color.parseColor(colors[0]));
		// Repeats the first three groups 20 units lower, and the next three reuse these start
		// points at -70 degrees to form crossed pairs.
		drawStripes(0, height / 4.0f + 23 * unit, unit / 8.0f, canvas, 45, Color.parseColor(colors[0]));
		drawStripes(10.6f * unit, height / 4.0f + 33.6f * unit, unit / 8.0f, canvas, 45, Color.parseColor(colors[0]));
		drawStripes(width / 2.0f + 3.2f * unit, height / 2.0f + 27 * unit, unit / 8.0f, canvas, 45, Color.parseColor(colors[0]));
		drawStripes(0, height / 4.0f + 23 * unit, unit / 8.0f, canvas, -70, Color.parseColor(colors[0]));
		drawStripes(10.6f * unit, height / 4.0f + 33.6f * unit, unit / 8.0f, canvas, -70, Color.parseColor(colors[0]));
		drawStripes(width / 2.0f + 3.2f * unit, height / 2.0f + 27 * unit, unit / 8.0f, canvas, -70, Color.parseColor(colors[0]));
		drawStripes(0, height / 4.0f + 33 * unit, unit / 8.0f, canvas, -70, Color.parseColor(colors[0]));
		drawStripes(4.2f * unit, height, unit / 8.0f, canvas, -70, Color.parseColor(colors[0]));
		drawStripes(width / 2.0f + 3.2f * unit, height / 2.0f + 37 * unit, unit / 8.0f, canvas, -70, Color.parseColor(colors[0]));
		drawStripes(width / 2.0f + unit, 5.7f * unit, unit / 8.0f, canvas, 45, Color.parseColor(colors[0]));
		drawStripes(5.1f * unit, height / 4.0f + 8.8f * unit, unit / 8.0f, canvas, -70, Color.parseColor(colors[0]));
		drawStripes(10.2f * unit, height / 4.0f - 5.3f * unit, unit / 8.0f, canvas, -70, Color.parseColor(colors[0]));
		drawStripes(width * 3 / 4.0f + 5.1f * unit, height / 2.0f - 7.8f * unit, unit / 8.0f, canvas, 110, Color.parseColor(colors[0]));
		// Starts beyond the right edge, and the 110 degree rotation swings the lines back toward
		// the view.
		drawStripes(width + 1.2f * unit, height / 4.0f - 4.6f * unit, unit / 8.0f, canvas, 110, Color.parseColor(colors[0]));
		drawStripes(width + 6.75f * unit, height / 2.0f + 2.9f * unit, unit / 8.0f, canvas, 110, Color.parseColor(colors[0]));
		drawStripes(width / 2.0f + 6.75f * unit, height / 2.0f + unit, unit / 8.0f, canvas, -20, Color.parseColor(colors[0]));
		drawStripes(width / 2.0f - 7.3f * unit, height / 2.0f + 6.1f * unit, unit / 8.0f, canvas, -20, Color.parseColor(colors[0]));
		drawStripes(width * 3 / 4.0f + 9.3f * unit, height / 2.0f + 11 * unit, unit / 8.0f, canvas, 160, Color.parseColor(colors[0]));
		drawStripes(width * 3 / 4.0f + 9.3f * unit, 6 * unit, unit / 8.0f, canvas, 150, Color.parseColor(colors[0]));
		drawStripes(width * 3 / 4.0f - 3.7f * unit, 13.5f * unit, unit / 8.0f, canvas, 150, Color.parseColor(colors[0]));
		drawStripes(-2 * unit, 2 * unit, unit / 8.0f, canvas, -30, Color.parseColor(colors[0]));
		drawStripes(width - 6 * unit, 14 * unit, unit / 8.0f, canvas, -110, Color.parseColor(colors[0]));
	}

	@Override
	public int getDefaultBrightness() {
		return 15;
	}

	@Override
	public List<String[]> getPossibleColorList() {
		// Holds a single pair, so 0 is the only index that selects from the list.
		List<String[]> mColors = new LinkedList<>();
		mColors.add(new String[]{"#1Affffff", "#3300ff00"});
		return mColors;
	}
}
