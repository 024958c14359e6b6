/*
 * Draws a bevelled, notched outline that fills a view of the size given at construction, then
 * corner accents and two tabs inside it. onDraw derives a unit of one sixtieth of the width and
 * builds the outline in the shared Path. It fills the outline black, fills it again and strokes it
 * with colours from ColorStrings and the stored text, then reuses the Path for the accents and
 * tabs. The Paint is never reset, so each phase sets the style it needs and inherits colour and
 * stroke width from earlier phases. setColor stores new text and triggers a redraw.
 */
package app.about;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import targets.LabelTarget;
import app.util.ColorStrings;

public final class IconLinearView
		extends LinearLayout
		implements LabelTarget {

	public final int height;
	public int unit;
	public final Paint paint;
	public String text;
	public final Path path;
	public final int width;

	@Override
	public final void setTypeface(Typeface typeface) {
	}

	@Override
	public final void refresh() {
	}

	@Override
	public final void setColor(String text) {
		this.text = text;
		invalidate();
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Recomputed on each draw from the final width, so it always comes out the same: integer
		// division, e.g. width 600 gives 10, and widths under 60 give 0.
		unit = width / 60;

		// beveled outer outline
		path.reset();
		// The outline runs clockwise from the top-left bevel. The top edge sits 1.25 units down
		// and dips a quarter unit between 15% and 25% of the width, and to 2 units between 40% and
		// 70%; with width 600 and unit 10 these dips span x 90 to 160 and 240 to 430.
		path.moveTo(unit / 4.0f, unit * 3);
		path.lineTo(unit * 2, unit + unit / 4.0f);
		path.lineTo((width * 15) / 100.0f, unit + unit / 4.0f);

		path.lineTo((width * 15) / 100.0f + unit, unit + unit / 2.0f);
		path.lineTo((width * 25) / 100.0f, unit + unit / 2.0f);
		path.lineTo((width * 25) / 100.0f + unit, unit + unit / 4.0f);
		path.lineTo((width * 40) / 100.0f, unit + unit / 4.0f);
		path.lineTo((width * 40) / 100.0f + unit, unit + unit);
		path.lineTo((width * 70) / 100.0f, unit + unit);
		path.lineTo((width * 70) / 100.0f + unit, unit + unit / 4.0f);
		path.lineTo(width - unit * 2, unit + unit / 4.0f);

		// The right side runs a quarter unit inside the edge and steps in to two thirds of a unit
		// between about 25% and 70% of the height, each step sloping over half a unit.
		path.lineTo(width - unit / 4.0f, unit * 2 + unit);
		path.lineTo(width - unit / 4.0f,
		            (height * 25) / 100.0f + unit);
		path.lineTo(width - unit * 2 / 3.0f,
		            unit / 2.0f +
		            (height * 25) / 100.0f + unit);
		path.lineTo(width - unit * 2 / 3.0f,
		            (height * 70) / 100.0f - unit);
		path.lineTo(width - unit / 4.0f,
		            unit / 2.0f +
		            (height * 70) / 100.0f - unit);
		path.lineTo(width - unit / 4.0f,
		            height - unit * 2 - unit);

		// The bottom edge sits 1.25 units above the bottom and rises to 2 units between 35% and
		// 70% of the width, mirroring the top notch.
		path.lineTo(width - unit * 2,
		            height - unit / 4.0f - unit);
		path.lineTo((width * 70) / 100.0f,
		            height - unit / 4.0f - unit);
		path.lineTo((width * 70) / 100.0f - unit,
		            height - unit - unit);
		path.lineTo((width * 35) / 100.0f + unit,
		            height - unit - unit);
		path.lineTo((width * 35) / 100.0f,
		            height - unit / 4.0f - unit);
		path.lineTo(unit * 2, height - unit / 4.0f - unit);

		// The left side mirrors the right side, and close joins it back to the starting bevel.
		path.lineTo(unit / 4.0f, height - unit * 2 - unit);
		path.lineTo(unit / 4.0f,
		            unit / 2.0f +
		            (height * 70) / 100.0f - unit);
		path.lineTo(unit * 2 / 3.0f,
		            (height * 70) / 100.0f - unit);
		path.lineTo(unit * 2 / 3.0f,
		            unit / 2.0f +
		            (height * 25) / 100.0f + unit);
		path.lineTo(unit / 4.0f,
		            (height * 25) / 100.0f + unit);
		path.lineTo(unit / 4.0f, unit * 2 + unit);
		path.close();

		// Black goes down first so the second fill lies over it, and the stroke after both keeps
		// the outline on top.
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.parseColor("#000000"));
		canvas.drawPath(path, paint);

		ColorStrings.paintColor(ColorStrings.builder("#4D"),
		      text,
		      paint);
		canvas.drawPath(path, paint);

		paint.setStyle(Paint.Style.STROKE);
		// Stroke width stays unit / 6 for the outline and for the corner accents below, since the
		// paint is not reset between them.
		paint.setStrokeWidth(unit / 6.0f);
		ColorStrings.paintColor(ColorStrings.builder("#"),
		      text,
		      paint);

		canvas.drawPath(path, paint);

		// corner accents
		path.reset();
		// Four short diagonals, one near each bevelled corner, are drawn in one pass with the
		// stroke settings still in effect.
		path.moveTo(unit / 3.0f, unit * 3 / 2.0f + unit);
		path.lineTo(unit * 3 / 2.0f, unit / 4.0f + unit);
		path.moveTo(unit / 3.0f,
		            height - unit * 3 / 2.0f - unit);
		path.lineTo(unit * 3 / 2.0f,
		            height - unit / 4.0f - unit);
		path.moveTo(width - unit / 3.0f,
		            unit * 3 / 2.0f + unit);
		path.lineTo(width - unit * 3 / 2.0f,
		            unit / 4.0f + unit);
		path.moveTo(width - unit / 3.0f,
		            height - unit * 3 / 2.0f - unit);
		path.lineTo(width - unit * 3 / 2.0f,
		            height - unit / 4.0f - unit);
		canvas.drawPath(path, paint);

		// top tab
		path.reset();
		// The top tab is a trapezoid in the gap left by the top notch. Its wide edge runs along
		// the top line from 41% to 70.5% of the width and its narrow edge is half a unit shorter
		// at each end, about 0.4 units lower; with width 600 and unit 10 that is x 246 to 423.
		path.moveTo((width * 41) / 100.0f, unit / 4.0f + unit);
		path.lineTo((width * 70.5f) / 100.0f,
		            unit / 4.0f + unit);
		path.lineTo((width * 70.5f) / 100.0f - unit / 2.0f,
		            unit * 2 / 3.0f + unit);
		path.lineTo((width * 41) / 100.0f + unit / 2.0f,
		            unit * 2 / 3.0f + unit);
		path.lineTo((width * 41) / 100.0f, unit / 4.0f + unit);
		path.close();
		paint.setStyle(Paint.Style.FILL);
		ColorStrings.paintColor(ColorStrings.builder("#"),
		      text,
		      paint);

		canvas.drawPath(path, paint);

		// bottom tab
		path.reset();
		// Reuses the fill style and colour set for the top tab; this tab spans 36% to 69% of the
		// width in the bottom notch gap, narrowing by half a unit at each end.
		path.moveTo((width * 36) / 100.0f,
		            height - unit / 4.0f - unit);
		path.lineTo((width * 69) / 100.0f,
		            height - unit / 4.0f - unit);
		path.lineTo((width * 69) / 100.0f - unit / 2.0f,
		            height - unit * 2 / 3.0f - unit);
		path.lineTo((width * 36) / 100.0f + unit / 2.0f,
		            height - unit * 2 / 3.0f - unit);
		path.close();
		canvas.drawPath(path, paint);
	}

	public IconLinearView(Context context,
	                      int width,
	                      int height,
	                      String text) {

		super(context);

		this.width = width;
		this.height = height;
		this.text = text;
		path = new Path();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}
}
