/*
 * Draws a decorative frame onto a layout: four corner brackets, a thin rectangular border and four
 * filled tabs centred on the sides. All geometry comes from the width and height given to the
 * constructor and a unit of one twentieth of that width, not from the measured view size. setColor
 * stores the text that each draw passes to ColorStrings and then redraws. One Path and one Paint
 * are reset and reused for every shape.
 */
package app.about;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import drawing.ArcPathHelper;
import targets.LabelTarget;
import app.util.ColorStrings;
import app.util.PathSteps;

public final class FrameRelativeLayout
		extends RelativeLayout
		implements LabelTarget {

	public int height;
	public String text;
	/**
	 * Set once in the constructor as width / 20 in integer math, e.g. width 400 gives 20. Changing
	 * width afterwards leaves it as it is, and widths under 20 give 0, which puts every inset on
	 * the edge itself.
	 */
	public int unit;
	public int width;
	public Paint paint;
	public Path path;

	@Override
	public final void setTypeface(Typeface typeface) {
	}

	@Override
	public final void refresh() {
	}

	@Override
	public final void setColor(String text) {
		// onDraw reads this on every pass, and invalidate schedules that pass so the new value
		// shows.
		this.text = text;
		invalidate();
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// corner brackets
		path.reset();
		// Each bracket runs from three units along one side into a corner one unit in from the
		// edges; with unit 20 the top-left one goes (20,60), (20,20), (60,20).
		path.moveTo(unit, unit * 3);
		path.lineTo(unit, unit);
		path.lineTo(unit * 3, unit);

		path.moveTo(unit, height - unit * 3);
		path.lineTo(unit, height - unit);
		path.lineTo(unit * 3, height - unit);

		path.moveTo(width - unit, height - unit * 3);
		path.lineTo(width - unit, height - unit);
		path.lineTo(width - unit * 3, height -
		                            unit);

		path.moveTo(width - unit, unit * 3);
		path.lineTo(width - unit, unit);
		path.lineTo(width - unit * 3, unit);

		// reset clears every paint setting, anti-aliasing included, so anti-aliasing has to be
		// switched back on right after it.
		paint.reset();
		paint.setAntiAlias(true);

		ColorStrings.paintColor(ColorStrings.builder("#"),
		      text,
		      paint);

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(unit);

		canvas.drawPath(path, paint);

		// thin border
		paint.setStrokeWidth(unit / 4);
		// Stroke width is unit / 4 in integer math, 5 for unit 20; colour and stroke style carry
		// over from the brackets.
		path.reset();
		path.moveTo(unit, unit);
		path.lineTo(width - unit, unit);
		path.lineTo(width - unit, height -
		                            unit);
		path.lineTo(unit, height - unit);
		path.close();
		canvas.drawPath(path, paint);

		paint.setStrokeWidth(unit / 2);
		paint.setStyle(Paint.Style.FILL);

		// left tab
		path.reset();
		// Side tabs span 25% to 75% of the height in integer math, e.g. 50 to 150 for height 200.
		// Their base lies on the border line at x = unit, their outer edge a sixth of a unit from
		// the view edge, and the lower outer corner sits one unit above the 75% mark.
		path.moveTo(unit, height * 25 / 100);
		path.lineTo(unit / 6.0f, ArcPathHelper.scaledOffset(
		                            height,
		                            25,
		                            100,
		                            unit
		                            ));
		path.lineTo(unit / 6.0f,
		            height * 75 / 100 - unit);
		path.lineTo(unit, height * 75 / 100);
		path.close();
		canvas.drawPath(path, paint);

		// right tab
		path.reset();
		path.moveTo(width - unit,
		            height * 25 / 100);
		path.lineTo(width - unit / 6.0f,
		            ArcPathHelper.scaledOffset(height,
		                            25, 100,
		                            unit));
		path.lineTo(width - unit / 6.0f,
		            height *
		            75 / 100 - unit);
		path.lineTo(width - unit,
		            height * 75 / 100);
		path.close();
		canvas.drawPath(path, paint);

		// top tab
		path.reset();
		// Top tab does the same along the width: base on y = unit from 25% to 75% of the width,
		// outer edge a sixth of a unit from the top, inset one unit at each end.
		path.moveTo(width * 25 / 100, unit);
		path.lineTo(width * 25 / 100 + unit,
		            unit / 6.0f);
		path.lineTo(width * 75 / 100 - unit,
		            unit / 6.0f);
		path.lineTo(width * 75 / 100, unit);
		path.close();
		canvas.drawPath(path, paint);

		// bottom tab
		path.reset();
		// Bottom tab uses the top tab's x positions with its base on y = height - unit; both outer
		// points go through PathSteps with the unit, 6 and the height.
		path.moveTo(width * 25 / 100,
		            height - unit);
		PathSteps.lineToMinusOver(unit, 6.0f,
		      height, path,
		      width * 25 / 100 + unit);
		PathSteps.lineToMinusOver(unit, 6.0f,
		      height, path,
		      width * 75 / 100 - unit);
		path.lineTo(width * 75 / 100,
		            height - unit);
		path.close();
		canvas.drawPath(path, paint);
	}

	public FrameRelativeLayout(Context context,
	                           int width,
	                           int height,
	                           String text) {

		super(context);

		this.text = text;
		this.width = width;
		this.height = height;

		unit = width / 20;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
	}
}
