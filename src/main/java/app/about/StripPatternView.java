/*
 * Paints a decorative frame: a black fill, a translucent tint of the chosen color over it, then
 * stroked outlines and filled accents in that color. Every coordinate is a multiple of a unit
 * equal to one fortieth of the view's width, or a percentage of its height, so the pattern scales
 * with the view's size. Geometry is recomputed on each onDraw, one Path and one Paint are reused
 * for every shape, and setColor triggers a redraw.
 */
package app.about;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.LinearLayout;


import drawing.ArcPathHelper;

import targets.LabelTarget;
import app.util.ColorStrings;
import app.util.PathSteps;


public final class StripPatternView extends LinearLayout implements LabelTarget {
    /**
     * The paint and path are shared by all shapes; each shape resets the path first, so nothing
     * carries over from the previous one.
     */
    public final Paint paint;
    public final Path path;
    public int width;
    /**
     * width, height and unit are overwritten at the start of every onDraw, so they hold the size
     * from the last draw.
     */
    public int height;
    public int unit;
    public String colorHex;

    public StripPatternView(Context c, String color) {
        super(c);
        this.colorHex = color;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void setColor(String color) {
        // invalidate schedules a new onDraw, which reads colorHex again.
        this.colorHex = color;
        this.invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface) {

    }

    @Override
    public final void refresh() {

    }



    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        height = getHeight();
        width = getWidth();
        // Integer division: a width of 400 gives a unit of 10, and the remainder is dropped.
        unit = width / 40;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawRect(0, 0, width, height, paint);

        // translucent tint of the theme color over the black background
        ColorStrings.paintColor(ColorStrings.builder("#30"), colorHex, paint);
        canvas.drawRect(0, 0, width, height, paint);

        // Same color, built from a plain "#" prefix, used for all strokes and fills that follow.
        ColorStrings.paintColor(ColorStrings.builder("#"), colorHex, paint);
        paint.setStyle(Paint.Style.STROKE);
        // unit / 6 is integer division, so a unit of 10 gives a stroke 1 px wide.
        paint.setStrokeWidth(unit / 6);
        path.reset();
        // The top-left edge runs from (2u, 4u) up to the top line and along it; the next path adds
        // an inner line below it.
        path.moveTo(unit * 2, unit * 4);
        path.lineTo(unit * 5, unit / 2);
        path.lineTo(unit * 15, unit / 2);
        path.lineTo(unit * 16, unit * 1.5f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit * 12, unit / 2);
        path.lineTo(unit * 11, unit * 1.5f);
        path.lineTo(unit * 4, unit* 1.5f);
        canvas.drawPath(path, paint);

        // Slanted parallelograms spaced 2 units apart: with a unit of 10, i takes 160, 180, 200
        // and 220, stopping at the limit of 222, so there are four.
        for (int i = unit * 16; i <= 22 * unit + unit / 4; i += unit * 2) {
            path.reset();
            path.moveTo(i, unit / 2);
            path.lineTo(i + unit, unit / 2);
            path.lineTo(i + unit * 2, unit * 1.5f);
            path.lineTo(i + unit, unit * 1.5f);
            path.close();
            canvas.drawPath(path, paint);
        }

        path.reset();
        // The top-right band is a single open path that zig-zags between the y values u/2 and
        // 1.5u.
        path.moveTo(24 * unit, unit / 2);
        path.lineTo(25 * unit, unit * 1.5f);
        path.lineTo(28 * unit, unit * 1.5f);
        path.lineTo(29 * unit, unit / 2);
        path.lineTo( width - unit, unit / 2);
        path.lineTo( width - unit * 2, unit * 1.5f);
        path.lineTo(34 * unit, unit * 1.5f);
        path.lineTo(33 * unit, unit / 2);
        canvas.drawPath(path, paint);

        path.reset();
        // The right and bottom outline starts at the right edge and ends at 23u on the bottom
        // line. The points between come from the ArcPathHelper and PathSteps helpers, which take
        // unit, height and an x value.
        path.moveTo(width - unit / 2, unit * 9.5f);
        path.lineTo(width - unit * 1.5f, unit * 7.5f);
        path.lineTo(width - unit * 1.5f, unit * 1.5f + unit/4);
        path.lineTo(width - unit / 2, unit/2 + unit/4);
        path.lineTo( width - unit / 2, 60 * height / 100);

        path.lineTo(width - unit , ArcPathHelper.scaledOffset(height, 60, 100, unit));
        PathSteps.lineToMinusTimes(unit, 1.5f, height, path, width - unit);
        PathSteps.lineToMinusTimes(unit, 1.5f, height, path, 35 * unit);
        path.lineTo(34 * unit, height - unit / 2);
        path.lineTo(29 * unit, height - unit / 2);
        PathSteps.lineToMinusTimes(unit, 1.5f, height, path, 28 * unit);
        PathSteps.lineToMinusTimes(unit, 1.5f, height, path, 24 * unit);
        path.lineTo(23 * unit, height - unit / 2);
        canvas.drawPath(path, paint);

        path.reset();
        // Continues the bottom outline to the left and then up the left edge, ending at (2u, 4u),
        // where the first top path begins.
        PathSteps.moveToMinusTimes(unit, 1.5f, height, path, 23 * unit);
        path.lineTo(22 * unit, height - unit / 2);
        path.lineTo(16 * unit, height - unit / 2);
        PathSteps.lineToMinusTimes(unit, 1.5f, height, path, 15 * unit);
        PathSteps.lineToMinusTimes(unit, 1.5f, height, path, 8 * unit);
        path.lineTo(7 * unit, height - unit / 2);
        path.lineTo(2 * unit, height - unit / 2);
        path.lineTo(2 * unit, unit * 4);
        canvas.drawPath(path, paint);

        path.reset();
        // A small corner notch at the bottom left, reaching up to 75% of the height.
        path.moveTo(2 * unit, height - unit / 2);
        path.lineTo(unit, height - unit / 2);
        path.lineTo(unit, 75 * height / 100);
        path.lineTo(2 * unit, 75 * height / 100 - unit);
        canvas.drawPath(path, paint);

        path.reset();
        // Two small closed triangles near the bottom corners, mirror images of each other.
        path.moveTo(width - 2 * unit, height - 2 * unit);
        path.lineTo(width - 2 * unit, height - 4 * unit);
        path.lineTo(width - 4 * unit, height - 2 * unit);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(3 * unit, height - 2 * unit);
        path.lineTo(3 * unit, height - 4 * unit);
        path.lineTo(5 * unit, height - 2 * unit);
        path.close();
        canvas.drawPath(path, paint);

        // Switches to fill for the accents. Stepping one unit from 35u to 38u gives four teeth on
        // the bottom line, at 350, 360, 370 and 380 when the unit is 10.
        paint.setStyle(Paint.Style.FILL);
        for (int i = 35 * unit; i <= 38 * unit; i += unit) {
            path.reset();
            path.moveTo(i, height - unit / 2);
            path.lineTo(i + 0.3f * unit, height - unit);
            path.lineTo(i + 0.8f * unit, height - unit);
            path.lineTo(i + 0.5f * unit, height - unit / 2);
            path.close();
            canvas.drawPath(path, paint);
        }
        // Counts down by u + u/4, with integer quarters: a unit of 10 gives steps of 12, so i
        // takes 220, 208, 196, 184 and 172, five slants before it falls below 170.
        for (int i = 22 * unit; i >= 17 * unit; i -= unit + unit / 4) {
            path.reset();
            path.moveTo(i, height - 2 * unit);
            path.lineTo(i - 0.6f * unit, height - unit);
            path.lineTo(i - 1.1f * unit, height - unit);
            path.lineTo(i - 0.5f * unit, height - 2 * unit);
            path.close();
            canvas.drawPath(path, paint);
        }
        path.reset();
        // A filled bar along the bottom between 8u and 15u.
        path.moveTo(15 * unit, height - unit / 2);
        path.lineTo(8 * unit, height - unit / 2);
        path.lineTo(8.5f * unit, height - unit);
        path.lineTo(14.5f * unit, height - unit);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        // A filled bar on the left edge between half of the height and 73% of it.
        path.moveTo(unit, 73 * height / 100);
        path.lineTo(unit, height / 2);
        path.lineTo(unit + unit / 2, height / 2 + unit);
        path.lineTo(unit + unit / 2, 73 * height / 100 - unit);
        path.close();
        canvas.drawPath(path, paint);

        // Ticks are drawn with a thicker stroke of unit / 2. With a height of 400 and a unit of
        // 10, i runs 145, 155, … 205, which gives seven ticks.
        paint.setStrokeWidth(unit / 2);
        // diagonal ticks on the left edge, one unit apart
        for (int i = 35 * height / 100 + unit / 2; i <= height / 2 + unit; i += unit) {
            canvas.drawLine(2 * unit, i, unit, i - unit, paint);
        }

        path.reset();
        // The last left-edge bar runs from 4u down to just above 35% of the height.
        path.moveTo(unit, 35 * height / 100 - unit);
        path.lineTo(unit, 4 * unit);
        path.lineTo(unit + unit / 2, 5 * unit);
        path.lineTo(unit + unit / 2, 35 * height / 100 - 2 * unit);
        path.close();
        canvas.drawPath(path, paint);
    }
}
