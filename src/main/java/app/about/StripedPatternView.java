/*
 * Paints a full-size framed panel: a dark background, a translucent layer of the label colour over
 * it, and a border of angled stroke segments around all four sides. Filled slivers, bars, strips
 * and diagonal hatching are then added on top as decoration. Positions are multiples of unit or
 * percentages of height, so the frame scales with the size given at construction. setColor swaps
 * the label and invalidates; onDraw is its only reader and resets the one shared Path before each
 * piece.
 */
package app.about;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;


import targets.LabelTarget;
import drawing.ArcPathHelper;
import app.util.ColorStrings;
import app.util.PathSteps;

public final class StripedPatternView extends RelativeLayout implements LabelTarget {
    public String label;
    public final int height;
    public final int width;
    public final Paint paint;
    public final Path path;
    public int unit;
    public StripedPatternView(Context context, int w, int h, String label) {
        super(context);
        width = w;
        height = h;
        this.label = label;
        // Integer fortieth of the width, so width 400 gives unit 10; the horizontal layout assumes
        // about 40 units across, with the top border reaching unit * 34 and the right side at
        // width - unit.
        unit = width / 40;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }
    @Override
    public void refresh() {
    }

    @Override
    public void setColor(String text) {
        // Replaces the string that every paintColor call in onDraw reads; invalidate makes the
        // view repaint with it.
        label = text;
        invalidate();
    }

    @Override
    public void setTypeface(Typeface typeface) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        // Two full-view fills: opaque dark first, then the translucent label tint, so the tint
        // always sits on the same dark base.
        canvas.drawRect(0, 0, width, height, paint);

        // translucent overlay in the label colour
        ColorStrings.paintColor(ColorStrings.builder("#30"), label, paint);
        canvas.drawRect(0, 0, width, height, paint);

        // From here on, the outline strokes take their colour from the label through the '#'
        // prefix.
        ColorStrings.paintColor(ColorStrings.builder("#"), label, paint);
        paint.setStyle(Paint.Style.STROKE);

        // Integer division: unit 10 gives a stroke width of 1, and any unit below 6 gives 0, which
        // Android draws as a one-pixel hairline.
        paint.setStrokeWidth(unit / 6);
        path.reset();
        // Upper-left border: a diagonal rising from (2u, 4u) to the top rail at y = u/2, running
        // along it to 15u and then dropping to y = 1.5u.
        path.moveTo(unit * 2, unit * 4);
        path.lineTo(unit * 5, unit / 2);
        path.lineTo(unit * 15, unit / 2 );
        path.lineTo(unit * 16, unit *1.5f);
        canvas.drawPath(path, paint);

        path.reset();
        // A second line inside the top band, going from 12u at the top rail back to 4u along y =
        // 1.5u.
        path.moveTo(unit * 12, unit / 2);
        path.lineTo(unit * 11, unit * 1.5f);
        path.lineTo(unit * 4, unit* 1.5f);
        canvas.drawPath(path, paint);

        // Parallelograms one unit wide at the top, slanting right and placed every two units. With
        // unit 10 the bound is 222, so i takes 160, 180, 200 and 220 and four are drawn.
        for (int i = unit * 16; i <= unit * 22 + unit/4; i += unit * 2) {
            // draw the multiple strokes
            path.reset();
            path.moveTo(i, unit / 2);
            path.lineTo(i + unit, unit / 2 );
            path.lineTo(i + unit * 2, unit * 1.5f);
            path.lineTo(i + unit, unit * 1.5f);
            path.close();
            canvas.drawPath(path, paint);
        }

        path.reset();
        // The top border continues with a notch dipping to y = 1.5u between 24u and 29u, runs to
        // width - unit, then returns along the lower rail to 33u.
        path.moveTo(unit * 24, unit / 2);
        path.lineTo(unit * 25, unit *1.5f);
        path.lineTo(unit * 28, unit *1.5f);
        path.lineTo(unit * 29, unit / 2);
        path.lineTo(width - unit , unit / 2 );
        path.lineTo(width - unit * 2  , unit * 1.5f);
        path.lineTo(unit * 34, unit * 1.5f);
        path.lineTo(unit * 33, unit / 2);
        canvas.drawPath(path, paint);

        path.reset();
        // Right border as one open path: an inset notch near the top right, then the edge down to
        // 60% of the height, a step inward to width - unit, and along the bottom through PathSteps
        // points and a notch between 24u and 29u, ending at 23u.
        path.moveTo(width - unit / 2, unit * 9.5f);
        path.lineTo(width - unit * 1.5f, unit* 7.5f);

        path.lineTo(width - unit * 1.5f, unit*1.5f + unit / 4);
        path.lineTo(width - unit / 2, unit / 4+ unit / 2);
        path.lineTo(width - unit / 2, height * 60 / 100);
        path.lineTo(width - unit, ArcPathHelper.scaledOffset(height, 60, 100, unit));
        PathSteps.lineToMinusTimes(unit, 1.5f, height, path, width - unit);
        PathSteps.lineToMinusTimes(unit, 1.5f, height, path, unit * 35);
        path.lineTo(unit * 34, height - unit / 2);
        path.lineTo(unit * 29, height - unit / 2);
        PathSteps.lineToMinusTimes(unit, 1.5f, height, path, unit * 28);
        PathSteps.lineToMinusTimes(unit, 1.5f, height, path, unit * 24);
        path.lineTo(unit * 23, height - unit / 2);
        canvas.drawPath(path, paint);

        path.reset();
        // Continues the bottom border leftward from 23u to the lower-left corner at 2u and up the
        // left side to (2u, 4u), meeting the first upper-left segment.
        PathSteps.moveToMinusTimes(unit, 1.5f, height, path, unit * 23);
        path.lineTo(unit * 22, height - unit / 2);
        path.lineTo(unit * 16, height - unit / 2);
        PathSteps.lineToMinusTimes(unit, 1.5f, height, path, unit * 15);
        PathSteps.lineToMinusTimes(unit, 1.5f, height, path, unit * 8);
        path.lineTo(unit * 7, height - unit / 2);
        path.lineTo(unit * 2, height - unit / 2);
        path.lineTo(unit * 2, unit * 4);
        canvas.drawPath(path, paint);

        path.reset();
        // Short outer rail on the left, running from the bottom corner up to 75% of the height and
        // angled back in by one unit.
        path.moveTo(unit * 2, height - unit / 2);
        path.lineTo(unit, height - unit / 2);
        path.lineTo(unit, height * 75 / 100);
        path.lineTo(unit * 2, height * 75 / 100 - unit);
        canvas.drawPath(path, paint);

        path.reset();
        // Two small right triangles with legs two units long, tucked into the bottom-right and
        // bottom-left corners.
        path.moveTo(width - unit * 2, height - unit * 2);
        path.lineTo(width - unit * 2, height - unit * 4);
        path.lineTo(width - unit * 4, height - unit * 2);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit * 3, height - unit * 2);
        path.lineTo(unit * 3, height - unit * 4);
        path.lineTo(unit * 5, height - unit * 2);
        path.close();
        canvas.drawPath(path, paint);

        // The remaining shapes are filled rather than stroked, still in the label colour.
        paint.setStyle(Paint.Style.FILL);


        // Four slivers at 35u, 36u, 37u and 38u along the bottom edge, each leaning right from
        // height - u/2 up to height - u.
        for(int i = unit * 35; i <= unit * 38; i+=unit) {
            path.reset();
            path.moveTo(i, height - unit / 2);
            path.lineTo(i + unit * 0.3f, height - unit);
            path.lineTo(i + unit * 0.8f, height - unit);
            path.lineTo(i + unit * 0.5f, height - unit / 2);
            path.close();
            canvas.drawPath(path, paint);
        }

        // Bars slanting left, stepping down from 22u by one and a quarter units. With unit 10 the
        // step is 12, so i takes 220, 208, 196, 184 and 172, giving five bars; the next value,
        // 160, falls below the 170 bound.
        for(int i = unit * 22; i >= unit * 17; i -= (unit + unit / 4)) {
            path.reset();
            path.moveTo(i, height - unit * 2);
            path.lineTo(i - unit * 0.6f, height - unit);
            path.lineTo(i - unit * 1.1f, height - unit);
            path.lineTo(i - unit * 0.5f, height - unit * 2);
            path.close();
            canvas.drawPath(path, paint);
        }
        path.reset();
        // Filled trapezoid, half a unit tall, along the bottom rail between 8u and 15u.
        path.moveTo(unit * 15, height - unit / 2);
        path.lineTo(unit * 8, height - unit / 2);
        path.lineTo(unit * 8.5f, height - unit);
        path.lineTo(unit * 14.5f, height - unit);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        // Filled strip on the left between half the height and 73% of it, one and a half units
        // wide with slanted ends.
        path.moveTo(unit, height * 73/100);
        path.lineTo(unit, height/ 2);
        path.lineTo(unit + unit / 2, height/2 + unit);
        path.lineTo(unit + unit / 2, height * 73/100 - unit);
        path.close();
        canvas.drawPath(path, paint);

        // The hatching uses a half-unit stroke; each line runs from (2u, i) up and to the left to
        // (u, i - u).
        paint.setStrokeWidth(unit / 2);

        // i runs from 35% of the height plus half a unit up to half the height plus one unit. With
        // height 200 and unit 10 that is 75, 85, 95 and 105, so four lines are drawn.
        for(int i =  height* 35 / 100 + unit / 2; i <= (height/2 ) + unit; i += unit) {
            canvas.drawLine(unit * 2, i, unit, i - unit, paint);
        }

        path.reset();
        // Filled strip on the left, above the hatching, from 4u down to one unit above 35% of the
        // height, with slanted ends.
        path.moveTo(unit, height* 35 / 100 - unit);
        path.lineTo(unit, unit * 4);
        path.lineTo(unit + unit / 2, unit * 5 );
        path.lineTo(unit + unit / 2, height* 35 / 100 - unit * 2);
        path.close();
        canvas.drawPath(path, paint);

    }

}
