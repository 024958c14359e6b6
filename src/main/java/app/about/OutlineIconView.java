/*
 * Draws a fixed outline shape scaled to the width and height given at construction: a dark fill, a
 * translucent wash in the label colour, and an edge stroke in that colour, followed by accent
 * strokes and two small filled corner pieces. Every coordinate is a fraction of width or height or
 * a multiple of unit, so the shape rescales with the size passed in. After construction, label is
 * the only state that changes: setColor replaces it and invalidates, and onDraw then repaints with
 * the new colour. The single Paint and Path are reset and reused for each piece during a draw.
 */
package app.about;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import targets.LabelTarget;
import app.util.ColorStrings;
import app.util.PathSteps;

public final class OutlineIconView extends RelativeLayout implements LabelTarget {
    public String label;
    public int height;
    public int width;
    public Paint paint;
    public Path path;
    public int unit;
    public OutlineIconView(Context context, int w, int h, String label) {
        super(context);
        this.label = label;
        width = w;
        height = h;
        // unit is one fortieth of the width by integer division, so width 400 gives unit 10 and
        // width 419 also gives 10; a width below 40 gives 0 and collapses every unit-based offset.
        unit = width / 40;
        paint  = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(20);
    }
    @Override
    public void refresh() {
    }

    @Override
    public void setColor(String text) {
        // Stores the string that every ColorStrings.paintColor call in onDraw reads, and
        // invalidate schedules the redraw that applies it.
        label = text;
        invalidate();
    }

    @Override
    public void setTypeface(Typeface typeface) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Float division keeps the fraction, so unit 10 gives a stroke of about 1.67 pixels rather
        // than truncating to 1.
        paint.setStrokeWidth(unit / 6.0f);
        paint.setStyle(Paint.Style.FILL);
        // Resetting drops the previous draw's contour; without it each frame would append another
        // copy to the shared path.
        path.reset();
        GeometryHelper.moveToOffset(unit, 4.0f, height, path, unit / 3.0f);
        // Traces the main outline from the upper left: a top edge with raised tabs between 35% and
        // 45% and between 70% and 80% of the width, then the right edge inset by a third of a
        // unit, then back along the bottom through helper-computed points to the start.
        path.lineTo(unit / 3.0f, unit * 2);
        path.lineTo(width * 35 / 100.0f, unit * 2);
        path.lineTo(width * 35 / 100.0f + unit * 2, unit / 4.0f);
        path.lineTo(width * 45 / 100.0f, unit / 4.0f);
        path.lineTo(width * 45 / 100.0f + unit, unit * 3 / 2.0f);
        path.lineTo(width * 70 / 100.0f, unit * 3 / 2.0f);
        path.lineTo(width * 70 / 100.0f, unit / 4.0f);
        path.lineTo(width * 80 / 100.0f, unit / 4.0f);
        path.lineTo(width * 80 / 100.0f, unit);
        path.lineTo(width * 80 / 100.0f + unit, unit);
        path.lineTo(width * 80 / 100.0f + unit, unit / 4.0f);
        path.lineTo(width - unit / 3.0f, unit / 4.0f);
        path.lineTo(width - unit / 3.0f, height - unit * 2);
        path.lineTo(width * 70 / 100.0f, height - unit * 2);
        PathSteps.lineToMinusOver(unit, 4.0f, height, path, width * 70 / 100.0f - unit * 2);
        PathSteps.lineToMinusOver(unit, 4.0f, height, path, width * 20 / 100.0f);
        path.lineTo(width * 20 / 100.0f, height - unit);
        path.lineTo(width * 20 / 100.0f - unit, height - unit);
        PathSteps.lineToMinusOver(unit, 4.0f, height, path, width * 20 / 100.0f - unit);
        PathSteps.lineToMinusOver(unit, 4.0f, height, path, unit / 3.0f);
        path.close();
        // Three passes over the same path: an opaque dark fill, a translucent fill from the label
        // on top of it, and a stroke in the label colour along the edge. Later passes paint over
        // earlier ones, so this order matters.
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, paint);
        // translucent overlay in the label colour
        ColorStrings.paintColor(ColorStrings.builder("#4D"), label, paint);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        ColorStrings.paintColor(ColorStrings.builder("#"), label, paint);
        canvas.drawPath(path, paint);
        // A thicker accent bar across the top between 50% and 65% of the width, then a thinner
        // line below it from 47% to 68%.
        paint.setStrokeWidth(unit / 3.0f);
        path.reset();
        path.moveTo(width * 50 / 100.0f, unit / 3.0f);
        path.lineTo(width * 65 / 100.0f, unit / 3.0f);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(unit / 6.0f);
        path.reset();
        path.moveTo(width * 47 / 100.0f, unit);
        path.lineTo(width * 68 / 100.0f, unit);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(unit / 6.0f);
        path.reset();
        // A bracket on the right side spanning 30% to 70% of the height, which starts near the
        // edge and steps inward by one and a half units.
        path.moveTo(width - unit / 4.0f, height * 30 / 100.0f);
        PathSteps.lineToOverPlus(unit, 4.0f, height * 30 / 100.0f, path, width - unit * 3 / 2.0f);
        path.lineTo(width - unit * 3 / 2.0f, height * 70 / 100.0f);
        PathSteps.lineToOverPlus(unit, 4.0f, height * 70 / 100.0f, path, width - unit / 4.0f);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(unit / 6.0f);
        path.reset();
        path.moveTo(width - unit * 2, unit / 2.0f);
        path.lineTo(width - unit * 2 / 3.0f, unit * 3 / 2.0f);
        paint.setStrokeWidth(unit / 6.0f);
        path.reset();
        // Small quad in the upper-left corner under the first top segment, filled through
        // ColorStrings with the label.
        path.moveTo(unit / 3.0f, unit / 4.0f);
        path.lineTo(unit / 3.0f, unit * 3 / 2.0f);
        path.lineTo(width * 35 / 100.0f - unit, unit * 3 / 2.0f);
        path.lineTo(width * 35 / 100.0f + unit / 2.0f, unit / 4.0f);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        ColorStrings.paintColor(ColorStrings.builder("#"), label, paint);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        ColorStrings.paintColor(ColorStrings.builder("#"), label, paint);
        path.reset();
        // Lower-right corner piece built from GeometryHelper and PathSteps points near the bottom,
        // lying between 70% of the width and the right edge, and filled the same way.
        GeometryHelper.moveToOffset(unit, 4.0f, height, path, width - unit / 4.0f);
        PathSteps.lineToMinusOver(unit * 3, 2.0f, height, path, width - unit / 4.0f);
        PathSteps.lineToMinusOver(unit * 3, 2.0f, height, path, width * 70 / 100.0f + unit);
        PathSteps.lineToMinusOver(unit, 4.0f, height, path, width * 70 / 100.0f - unit / 2.0f);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        ColorStrings.paintColor(ColorStrings.builder("#"), label, paint);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        ColorStrings.paintColor(ColorStrings.builder("#"), label, paint);
    }

}
