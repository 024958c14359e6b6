/*
 * Draws a decorative framed panel on a canvas, with one of two looks chosen on every draw by the
 * preferences' dark-mode flag. In dark mode, onDraw builds a beveled, notched outline on a grid of
 * width/60 and width/80 steps. It fills and strokes that outline in colorSpec, then adds corner
 * ticks, tabs, brackets and inner panels, reusing one Path and one Paint throughout. In light mode
 * it strokes only a bottom baseline and a small chevron near the right edge in altColorSpec.
 * setColor replaces colorSpec and requests a redraw.
 */
package app.about;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import app.util.AppPreferences;
import targets.LabelTarget;
import app.util.ColorStrings;
import app.util.PathSteps;

/**
 * Canvas draw pattern view
 */
public final class PatternIndicatorView extends LinearLayout implements LabelTarget {
    /**
     * Shared scratch path: each shape in onDraw resets it, rebuilds it and draws it before the
     * next shape reuses it.
     */
    public final Path path;
    public final Paint paint, shadowPaint;
    public final Path trianglePath;
    public final int width, height;
    public final String altColorSpec;
    /**
     * Read on every onDraw, so a change to the dark-mode flag shows up at the next redraw without
     * rebuilding the view.
     */
    public final AppPreferences stateSource;
    /**
     * The only colour that setColor changes; the light-mode branch never reads it.
     */
    public String colorSpec;
    /**
     * Recomputed from width on each draw. Integer division means a width of 600 gives 10, and any
     * width below 60 gives 0, which collapses every unit-based offset.
     */
    public int unit;
    public float innerY;
    public float bottomY;

    public final boolean showBaseline = true;

    /**
     * Only stores the arguments and allocates the paths and paints once, so onDraw resets and
     * reuses them instead of creating new ones per frame.
     */
    public PatternIndicatorView(Context context, int w, int h, String colorSpec, String altColorSpec, AppPreferences appPreferences) {
        super(context);

        width = w;
        stateSource = appPreferences;
        height = h;
        this.colorSpec = colorSpec;
        this.altColorSpec = altColorSpec;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trianglePath = new Path();
    }

    @Override
    public void setTypeface(Typeface typeface) {

    }

    @Override
    public void setColor(String text) {
        // invalidate only schedules a redraw. The new colour is visible in dark mode only, because
        // the light branch paints with altColorSpec.
        this.colorSpec = text;
        invalidate();
    }

    @Override
    public void refresh() {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stateSource.isDarkMode()) {
            int step4, step5, step6, step7, step8, step9;

            // With width 600 and height 200 the outline below starts at (2.5, 30), rises to (20,
            // 12.5) along a corner bevel, and at 40–70% of width dips to y = 20.
            unit = width / 60;

            path.reset();
            // Clockwise outline: the top edge has notches at 15–25% and 40–70% of width, the right
            // and left edges pinch in by unit/3 between 25% and 70% of height, and every corner is
            // beveled.
            path.moveTo(unit / 4.0f, 3 * unit);
            path.lineTo(2 * unit, unit / 4.0f + unit);
            path.lineTo(15 * width / 100.0f, unit / 4.0f + unit);
            path.lineTo(15 * width / 100.0f + unit, unit / 2.0f + unit);
            path.lineTo(25 * width / 100.0f, unit / 2.0f + unit);
            path.lineTo(25 * width / 100.0f + unit, unit / 4.0f + unit);
            path.lineTo(40 * width / 100.0f, unit / 4.0f + unit);
            path.lineTo(40 * width / 100.0f + unit, unit + unit);
            path.lineTo(70 * width / 100.0f, unit + unit);
            path.lineTo(70 * width / 100.0f + unit, unit / 4.0f + unit);
            path.lineTo(width - 2 * unit, unit / 4.0f + unit);
            path.lineTo(width - unit / 4.0f, 2 * unit + unit);
            path.lineTo(width - unit / 4.0f, 25 * height / 100.0f + unit);
            path.lineTo(width - 2 * unit / 3.0f, 25 * height / 100.0f + unit / 2.0f + unit);
            path.lineTo(width - 2 * unit / 3.0f, 70 * height / 100.0f - unit);
            path.lineTo(width - unit / 4.0f, 70 * height / 100.0f + unit / 2.0f - unit);
            path.lineTo(width - unit / 4.0f, height - 2 * unit - unit);
            path.lineTo(width - 2 * unit, height - unit / 4.0f - unit);
            path.lineTo(70 * width / 100.0f, height - unit / 4.0f - unit);
            path.lineTo(70 * width / 100.0f - unit, height - unit - unit);
            path.lineTo(35 * width / 100.0f + unit, height - unit - unit);
            path.lineTo(35 * width / 100.0f, height - unit / 4.0f - unit);
            path.lineTo(2 * unit, height - unit / 4.0f - unit);
            path.lineTo(unit / 4.0f, height - 2 * unit - unit);
            path.lineTo(unit / 4.0f, 70 * height / 100.0f + unit / 2.0f - unit);
            path.lineTo(2 * unit / 3.0f, 70 * height / 100.0f - unit);
            path.lineTo(2 * unit / 3.0f, 25 * height / 100.0f + unit / 2.0f + unit);
            path.lineTo(unit / 4.0f, 25 * height / 100.0f + unit);
            path.lineTo(unit / 4.0f, 2 * unit + unit);
            path.close();
            // The outline is painted three times: an opaque black fill, then a fill in colorSpec
            // with the "#4D" prefix over it, then a stroke in colorSpec with the "#" prefix.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#000000"));
            canvas.drawPath(path, paint);
            ColorStrings.paintColor(ColorStrings.builder("#4D"), colorSpec, paint);
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6.0f);
            ColorStrings.paintColor(ColorStrings.builder("#"), colorSpec, paint);
            canvas.drawPath(path, paint);

            path.reset();
            // Four short diagonal strokes, one inside each beveled corner, drawn with the stroke
            // settings still active from the outline.
            path.moveTo(unit / 3.0f, unit + 3 * unit / 2.0f);
            path.lineTo(3 * unit / 2.0f, unit / 4.0f + unit);
            path.moveTo(unit / 3.0f, height - unit - 3 * unit / 2.0f);
            path.lineTo(3 * unit / 2.0f, height - unit / 4.0f - unit);
            path.moveTo(width - unit / 3.0f, unit + 3 * unit / 2.0f);
            path.lineTo(width - 3 * unit / 2.0f, unit / 4.0f + unit);
            path.moveTo(width - unit / 3.0f, height - unit - 3 * unit / 2.0f);
            path.lineTo(width - 3 * unit / 2.0f, height - unit / 4.0f - unit);
            canvas.drawPath(path, paint);

            path.reset();
            // Filled trapezoid tab inside the 40–70% top notch. It narrows by unit/2 at each end,
            // from y = unit*1.25 down to unit*1.67.
            path.moveTo(41 * width / 100.0f, unit + unit / 4.0f);
            path.lineTo(70.5f * width / 100.0f, unit + unit / 4.0f);
            path.lineTo(70.5f * width / 100.0f - unit / 2.0f, unit + unit * 2 / 3.0f);
            path.lineTo(41 * width / 100.0f + unit / 2.0f, unit + unit * 2 / 3.0f);
            path.lineTo(41 * width / 100.0f, unit + unit / 4.0f);
            path.close();
            paint.setStyle(Paint.Style.FILL);
            ColorStrings.paintColor(ColorStrings.builder("#"), colorSpec, paint);
            canvas.drawPath(path, paint);

            path.reset();
            // Matching tab along the bottom edge between 36% and 69% of width; close() supplies
            // the closing side.
            path.moveTo(36 * width / 100.0f, height - unit - unit / 4.0f);
            path.lineTo(69 * width / 100.0f, height - unit - unit / 4.0f);
            path.lineTo(69 * width / 100.0f - unit / 2.0f, height - unit - unit * 2 / 3.0f);
            path.lineTo(36 * width / 100.0f + unit / 2.0f, height - unit - unit * 2 / 3.0f);
            path.close();
            canvas.drawPath(path, paint);

            // Second grid step; for width 600 it is 7, so step5..step9 are 35, 42, 49, 56 and 63.
            step4 = width / 80;
            step5 = 5 * step4;
            step6 = 6 * step4;
            step7 = 7 * step4;
            step8 = 8 * step4;
            step9 = 9 * step4;
            path.reset();
            // L-shaped corner brackets: each starts at step6 from the edge, runs to 4*step4 and
            // then turns inward by 2*step4.
            path.moveTo(3 * step4, step6); // left top
            path.lineTo(3 * step4, 4 * step4); // left
            path.lineTo(5 * step4, 4 * step4); // right
            path.moveTo(3 * step4, height - step6); // left
            path.lineTo(3 * step4, height - 4 * step4);
            path.lineTo(5 * step4, height - 4 * step4); // right

            // corner brackets on the right side use the height as x coordinate
            path.moveTo(height - step5, height - step6);
            path.lineTo(height - step5, height - 4 * step4);
            path.lineTo(height - step7, height - 4 * step4);
            path.moveTo(height - step5, step6);
            path.lineTo(height - step5, 4 * step4);
            path.lineTo(height - step7, 4 * step4);

            // reset clears every flag and setting, including anti-aliasing and style, so both are
            // set again before the brackets are stroked at 3*step4/4 wide.
            paint.reset();
            paint.setAntiAlias(true);
            ColorStrings.paintColor(ColorStrings.builder("#"), colorSpec, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3 * step4 / 4.0f);
            canvas.drawPath(path, paint);
            // Thinner stroke for the rectangle frame that joins the bracket corners.
            paint.setStrokeWidth(step4 / 4.0f);


            path.reset();
            path.moveTo(3 * step4, 4 * step4); // left top
            path.lineTo(height - step5, 4 * step4); // right
            path.lineTo(height - step5, height - 4 * step4); // right
            path.lineTo(3 * step4, height - 4 * step4); // left bottom
            path.close();
            canvas.drawPath(path, paint);

            paint.setStrokeWidth(step4 / 2.0f);
            paint.setStyle(Paint.Style.STROKE);
            path.reset();
            // Side panel spanning 35% to 65% of height, closed back to its start and stroked at
            // step4/2.
            PathSteps.moveToOverPlus(35 * height, 100.0f, step4, path, 3 * step4); // top
            PathSteps.lineToOverPlus(35 * height, 100.0f, 2 * step4, path, step4 / 6.0f + 2 * step4 + step4 / 2.0f); // top
            path.lineTo(step4/6.0f + 2*step4 +step4/2.0f, 65*height/100.0f-2*step4);  // bottom
            path.lineTo(3*step4, 65*height/100.0f-step4);  // bottom
            path.close();
            canvas.drawPath(path, paint);

            // Kept in a field after drawing. With height 200 and step4 7 it is 200 - 1.17 - 28 -
            // 3.5 ≈ 167.33.
            innerY = height - step4/6.0f-4*step4 - step4/2.0f;
            path.reset();
            PathSteps.moveToOverPlus(35 * height, 100.0f, step4, path, height - step5); // top
            PathSteps.lineToOverPlus(35 * height, 100.0f, 2 * step4, path, innerY); // top
            path.lineTo(innerY, 65 * height / 100.0f - 2 * step4); // bottom
            path.lineTo(height - step5, 65 * height / 100.0f - step4); // bottom
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            // Thin slanted bar just inside the top of the frame, rising step4/2 between its sloped
            // ends; the next block mirrors it downward at the bottom.
            path.moveTo(6 * step4, 4 * step4); // half left top
            path.lineTo(7 * step4, 4 * step4 - step4 / 2.0f); // left top
            path.lineTo(height - step9, 4 * step4 - step4 / 2.0f);
            path.lineTo(height - step8, 4 * step4); // half top right
            path.close();
            canvas.drawPath(path, paint);

            // Stored like innerY; with height 200 and step4 7 it is 200 - 28 + 3.5 = 175.5.
            bottomY = height - 4 * step4 + step4 / 2.0f;
            path.reset();
            path.moveTo(6 * step4, height - 4 * step4); // half left bottom
            path.lineTo(7 * step4, bottomY); // half left top
            path.lineTo(height - step9, bottomY); // half right top
            path.lineTo(height - step8, height - 4 * step4); // half bottom right
            path.close();
            canvas.drawPath(path, paint);
        } else {
            unit = width / 60;

            // Light mode draws only strokes: the baseline at unit/6 wide in paint, and the chevron
            // in shadowPaint at 45% of unit wide with the "#80" prefix.
            paint.setStrokeWidth(unit / 6.0f);
            paint.setStyle(Paint.Style.STROKE);
            ColorStrings.paintColor(ColorStrings.builder("#"), altColorSpec, paint);
            shadowPaint.setStrokeWidth(45 * unit / 100.0f);
            shadowPaint.setStyle(Paint.Style.STROKE);
            ColorStrings.paintColor(ColorStrings.builder("#80"), altColorSpec, shadowPaint);
            path.reset();
            trianglePath.reset();
            if (showBaseline) {
                // The baseline sits on y = height and is inset by one unit at each end, e.g. from
                // x 10 to 590 when width is 600.
                path.moveTo(unit, height);
                path.lineTo(width - unit, height);
                path.close();
            }

            // Open chevron pointing right. For a 600 by 200 view it runs through (558, 76), (570,
            // 100) and (558, 124), and it is never closed.
            trianglePath.moveTo(width * 93 / 100.0f, height * 38 / 100.0f);
            trianglePath.lineTo(width * 95 / 100.0f, height * 50 / 100.0f);
            trianglePath.lineTo(width * 93 / 100.0f, height * 62 / 100.0f);

            canvas.drawPath(path, paint);
            canvas.drawPath(trianglePath, shadowPaint);
        }
    }
}
