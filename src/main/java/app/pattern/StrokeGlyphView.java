/*
 * Draws a glyph of short vertical round-capped strokes on a black background, laid out in columns
 * one step apart and shifted up or down around the vertical centre. The constructor picks a
 * three-color set and sizes everything from width / 35, configuring the single Paint once for
 * round strokes. onDraw paints three layers in the order colors[0], colors[1], colors[2] through
 * drawStroke, so later layers cover earlier ones. setColorAlpha rebuilds the three colors and
 * calls invalidate.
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

public final class StrokeGlyphView extends BaseColorView {

     /**
      * Integer division truncates: width 140 and width 150 both give unit 4.
      */
     public final int unit;
     /**
      * Horizontal distance between stroke columns, e.g. 8.96 pixels when unit is 4.
      */
     public float step;
     public float strokeWidth;
     public final Paint paint;
     public final Path path;
     public final int height;
     public String[] colors;
     public final String hexColor;

     public StrokeGlyphView(Context context, int width, int height, int optionIndex, String color) {
    	super(context);
    	this.hexColor = color;
    	// Alphas 10, 15 and 20 equal what setColorAlpha(20) builds, 20 being getDefaultBrightness.
    	if (optionIndex == -1 && hexColor != null) {
    		this.colors = new String[]{"#" + LauncherUtils.alphaHex(10) + hexColor, "#" + LauncherUtils.alphaHex(15) + hexColor, "#" + LauncherUtils.alphaHex(20) + hexColor};
    	}
    	else {
    		List<String[]> colorList = getPossibleColorList();
	    	if (colorList != null && optionIndex >= 0 && optionIndex < colorList.size()) {
	    		this.colors = colorList.get(optionIndex);
	    	}
	    	else {
	    		this.colors = colorList.get(0);
	    	}
    	}
    	this.height = height;
    	this.unit = width / 35;

    	step = 2.24f * unit;
    	// unit * 3 is an int before the float division, so unit 5 gives 7.5 and unit 4 gives 6.
    	strokeWidth = unit * 3 / 2.0f;
    	paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    	paint.setStrokeWidth(strokeWidth);
    	paint.setStyle(Paint.Style.STROKE);
    	// Round caps extend each stroke by half the stroke width beyond both ends.
    	paint.setStrokeCap(Paint.Cap.ROUND);
    	path = new Path();
    }

    @Override
	public int getDefaultBrightness() {
    	return 20;
    }

	@Override
	public void setColorAlpha(int alpha) {

		String tmpHexColor = hexColor;
		colors = new String[]{"#" + LauncherUtils.alphaHex(alpha - 10) + tmpHexColor, "#" + LauncherUtils.alphaHex(alpha - 5) + tmpHexColor, "#" + LauncherUtils.alphaHex(alpha) + tmpHexColor};
		invalidate();
	}

	@Override
	public void release() {

    }

    /**
     * Vertical segment centred on (x, y) with half-length h, so each stroke is 2 * h long plus the
     * caps.
     */
    public void drawStroke(float x, float y, float h, android.graphics.Canvas canvas) {
    	path.reset();
    	path.moveTo(x, y - h);
    	path.lineTo(x, y + h);
    	canvas.drawPath(path, paint);
    }

    @Override
	public List<String[]> getPossibleColorList() {
		List<String[]> colorList = new LinkedList<String[]>();
		colorList.add(new String[]{"#336699", "#ffff66", "#ff3300"});
		return colorList;
	}

	@Override
	public void onDraw(android.graphics.Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.BLACK);

		// First layer leaves columns 4 and 10 to 14 empty.
		paint.setColor(Color.parseColor(colors[0]));
		drawStroke(step, height / 2.0f + unit * 4, unit * 9, canvas);
		drawStroke(2 * step, height / 2.0f + unit * 6.5f, unit * 9, canvas);
		drawStroke(3 * step, height / 2.0f + unit * 9, unit * 8, canvas);
		drawStroke(5 * step, height / 2.0f + unit * 5.5f, unit * 8, canvas);
		drawStroke(6 * step, height / 2.0f + unit * 4, unit * 8, canvas);
		drawStroke(7 * step, height / 2.0f + unit * 2, unit * 8, canvas);
		drawStroke(8 * step, height / 2.0f, unit * 8, canvas);
		drawStroke(9 * step, height / 2.0f - unit / 3.0f, unit * 9, canvas);

		drawStroke(15 * step, height / 2.0f + unit * 7.5f, unit * 6.5f, canvas);
		drawStroke(16 * step, height / 2.0f + unit * 4.5f, unit * 4, canvas);

		// Second layer repeats some first-layer columns and covers them; column 16 gets two
		// strokes.
		paint.setColor(Color.parseColor(colors[1]));
		drawStroke(step, height / 2.0f + unit * 4, unit * 9, canvas);
		drawStroke(2 * step, height / 2.0f + unit * 6.5f, unit * 9, canvas);
		drawStroke(3 * step, height / 2.0f + unit * 9, unit * 8, canvas);
		drawStroke(4 * step, height / 2.0f + unit * 10, unit * 8, canvas);
		drawStroke(5 * step, height / 2.0f + unit * 10.7f, unit * 8, canvas);
		drawStroke(6 * step, height / 2.0f + unit * 9.5f, unit * 9.6f, canvas);
		drawStroke(7 * step, height / 2.0f + unit * 8, unit * 10.6f, canvas);
		drawStroke(8 * step, height / 2.0f + unit * 5.7f, unit * 11.6f, canvas);
		drawStroke(9 * step, height / 2.0f + unit * 3.8f, unit * 12, canvas);
		drawStroke(10 * step, height / 2.0f - unit / 3.0f, unit * 9, canvas);
		drawStroke(11 * step, height / 2.0f + unit * 1.5f, unit * 9, canvas);
		drawStroke(12 * step, height / 2.0f + unit * 1, unit * 9, canvas);
		drawStroke(13 * step, height / 2.0f - unit * 3.5f, unit * 8, canvas);
		drawStroke(14 * step, height / 2.0f - unit * 4.5f, unit * 9, canvas);
		drawStroke(15 * step, height / 2.0f - unit * 7, unit * 8, canvas);
		drawStroke(16 * step, height / 2.0f + unit * 10.7f, unit * 3, canvas);
		drawStroke(16 * step, height / 2.0f - unit * 8, unit * 8, canvas);

		paint.setColor(Color.parseColor(colors[2]));
		float offset = 0;
		float offsetY = 0;
		// Each column sits three quarters of a unit lower than the one before, so the row slopes
		// downward to the right.
		for (float sx = step; sx <= 12 * step; sx += step) {
			drawStroke(sx, height / 2.0f + unit * 3 + offset, unit * 5, canvas);
			offset += unit * 3 / 4.0f;
		}

		// Starts again at 12 * step with its own offset, so column 12 gets a second stroke 10.5
		// units below centre.
		for (float sx = 12 * step; sx <= 17 * step; sx += step) {
			drawStroke(sx, height / 2.0f + 10.5f * unit + offsetY, unit * 5, canvas);
			offsetY += unit * 3 / 4.0f;
		}
	}
}
