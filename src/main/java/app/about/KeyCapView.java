/*
 * Draws a framed key-cap outline, sized from its width and height, when the app preferences report
 * dark mode. Every length derives from unit, which is one sixtieth of the width. The colors come
 * from the label string through ColorStrings. setColor replaces that label and invalidates the
 * view, so the next onDraw repaints with colors built from the new text. One Path and one Paint
 * are reused for every shape, and each shape begins with path.reset() so no segments carry over.
 */
package app.about;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.LinearLayout;

import targets.LabelTarget;
import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;
import app.util.AppPreferences;
import app.util.ColorStrings;
import app.util.PathSteps;

public final class KeyCapView extends LinearLayout implements LabelTarget {
    /**
     * Shared by all shapes in onDraw and reset before each one, so the order of reset, build and
     * draw matters.
     */
    public final Path path;
    public final Paint paint;
    /**
     * Recomputed on every dark-mode draw from unit and width and only read within that draw.
     */
    public float halfUnit;
    public float stepOffset;
    public float rightEdge;
    public String label;
    public final AppPreferences state;
    public final int unit;
    public final int width;
    public final int height;
    public KeyCapView(Context context, int width, int height, String label, AppPreferences state) {
        super(context);

        this.width = width;
        this.height = height;
        this.label = label;
        this.state = state;
        // Integer division, so width 600 gives unit 10 and any width below 60 gives 0, which
        // collapses every unit-based offset to zero.
        this.unit = width / 60;

        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void setTypeface(android.graphics.Typeface font) {}

    @Override
    public final void refresh() {

    }

    @Override
    public final void setColor(String text) {
        // The label is the color source passed to ColorStrings in onDraw, so replacing it changes
        // every tinted fill and stroke on the next draw.
        this.label = text;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Outside dark mode nothing is drawn beyond what super.onDraw paints.
        if(state.isDarkMode()){
            // Outer frame outline
            paint.setStyle(Paint.Style.STROKE);
            // This stroke width stays set for every later STROKE draw in this call.
            paint.setStrokeWidth(unit / 6f);
            path.reset();
            path.moveTo(unit / 6f, unit);
            // At width 600 the top edge runs flat at y 10 to x 360, then steps up to y about 1.67
            // at x 370.
            path.lineTo((width * 60/100f), unit);
            path.lineTo((width * 60/100f) + unit, unit / 6f);
            path.lineTo(width - unit - (unit / 4f), unit / 6f);
            path.lineTo(width - (unit / 6f), unit);
            PathSteps.lineToMinusOver(unit * 5, 2, height, path, width - (unit / 6f));
            PathSteps.lineToMinusOver(unit, 6, height, path, width - (unit * 5 / 2f));
            PathSteps.lineToMinusOver(unit, 6, height, path, (width * 95/100f));
            path.lineTo((width * 95/100f) - unit, height - unit);
            path.lineTo((width * 50/100f), height - unit);
            PathSteps.lineToMinusOver(unit, 6, height, path, (width * 50/100f) - unit);
            PathSteps.lineToMinusOver(unit, 6, height, path, unit * 5 / 2f);
            PathSteps.lineToMinusOver(unit * 5, 2, height, path, unit / 6f);
            path.close();
            paint.setStyle(Paint.Style.FILL);
            // Solid black goes down first, then the same closed path is filled again in the
            // label-derived color on top of it.
            paint.setColor(0xFF000000);
            canvas.drawPath(path, paint);

            ColorStrings.paintColor(ColorStrings.builder("#4D"), label, paint);
            canvas.drawPath(path, paint);

            // Only the style changes here, and the stroke width from earlier still applies, so the
            // outline uses the same path as the fills.
            paint.setStyle(Paint.Style.STROKE);

            ColorStrings.paintColor(ColorStrings.builder("#"), label, paint);

            canvas.drawPath(path, paint);


            // Side strokes near the bottom
            path.reset();
            // Each move starts a separate subpath, so the two short strokes at the left and right
            // edges are not joined.
            PathSteps.moveToMinusTimes(unit, 2, height, path, unit / 6f);
            PathSteps.lineToMinusOver(unit, 6, height, path, unit * 2);
            PathSteps.moveToMinusTimes(unit, 2, height, path, width - (unit / 6f));
            PathSteps.lineToMinusOver(unit, 6, height, path, width - (unit * 2));
            canvas.drawPath(path, paint);



            path.reset();
            // Right corner piece is filled in the label-derived color and then outlined. The block
            // starting at 118 mirrors it on the left by using unit / 4f in place of width - unit /
            // 4f.
            GeometryHelper.moveToOffset(unit, 6, height, path, width - (unit / 4f));
            path.lineTo(width - (unit / 4f), height - unit * 2);
            PathSteps.lineToMinusOver(unit, 6, height, path, width - (unit * 2));
            path.close();

            paint.setStyle(Paint.Style.FILL);

            ColorStrings.paintColor(ColorStrings.builder("#4D"), label, paint);
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.STROKE);

            ColorStrings.paintColor(ColorStrings.builder("#"), label, paint);
            canvas.drawPath(path, paint);

            path.reset();
            GeometryHelper.moveToOffset(unit, 6, height, path, unit / 4f);
            path.lineTo(unit / 4f, height - unit * 2);

            PathSteps.lineToMinusOver(unit, 6, height, path, unit * 2);
            path.close();

            paint.setStyle(Paint.Style.FILL);

            ColorStrings.paintColor(ColorStrings.builder("#4D"), label, paint);
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.STROKE);

            ColorStrings.paintColor(ColorStrings.builder("#"), label, paint);
            canvas.drawPath(path, paint);


            // Row of slanted tabs along the top edge
            halfUnit = unit / 2f;

            // For width 600: halfUnit is 5, stepOffset is 48 and rightEdge is 15 + 40 - 5 = 50.
            // Tab 1 spans x 10 to 55 along its top at y about 0.67, and each later tab shifts
            // right by 48.
            stepOffset = width * 8 / 100f;
            rightEdge = (unit + halfUnit) + (unit * 4) - halfUnit;

// 1
            path.reset();
            path.moveTo(unit, unit * 2 / 3f);
            path.lineTo(unit + halfUnit, unit / 15f);
            path.lineTo((unit + halfUnit) + (unit * 4), unit / 15f);
            path.lineTo(rightEdge, unit * 2 / 3f);
            path.close();
            // The paint color is still the stroke color set at the start of the left corner block,
            // so these tabs use that color. Tabs 1, 3, 5 and 6 are filled, while 2 and 4 are only
            // outlined.
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);

// 2
            path.reset();
            path.moveTo(unit + stepOffset, unit * 2 / 3f);
            path.lineTo(unit + halfUnit + stepOffset, unit / 15f);
            path.lineTo((unit + halfUnit) + (unit * 4) + stepOffset, unit / 15f);
            path.lineTo(rightEdge + stepOffset, unit * 2 / 3f);
            path.close();
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);

// 3
            path.reset();
            path.moveTo(unit + (stepOffset * 2), unit * 2 / 3f);
            path.lineTo(unit + halfUnit + (stepOffset * 2), unit / 15f);
            path.lineTo((unit + halfUnit) + (unit * 4) + (stepOffset * 2), unit / 15f);
            path.lineTo(rightEdge + (stepOffset * 2), unit * 2 / 3f);
            path.close();
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);

// 4
            path.reset();
            path.moveTo(unit + (stepOffset * 3), unit * 2 / 3f);
            path.lineTo(unit + halfUnit + (stepOffset * 3), unit / 15f);
            path.lineTo((unit + halfUnit) + (unit * 4) + (stepOffset * 3), unit / 15f);
            path.lineTo(rightEdge + (stepOffset * 3), unit * 2 / 3f);
            path.close();
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);

// 5
            path.reset();
            path.moveTo(unit + (stepOffset * 4), unit * 2 / 3f);
            path.lineTo(unit + halfUnit + (stepOffset * 4), unit / 15f);
            path.lineTo((unit + halfUnit) + (unit * 4) + (stepOffset * 4), unit / 15f);
            path.lineTo(rightEdge + (stepOffset * 4), unit * 2 / 3f);
            path.close();
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);

// 6
            path.reset();
            path.moveTo(unit + (stepOffset * 5), unit * 2 / 3f);
            path.lineTo(unit + halfUnit + (stepOffset * 5), unit / 15f);
            // Tab 6 uses unit * 11 instead of unit * 4, so its top edge at width 600 reaches 15 +
            // 110 + 240 = 365, far wider than the others.
            path.lineTo((unit + halfUnit) + (unit * 11) + (stepOffset * 5), unit / 15f);
            path.lineTo((unit + halfUnit) + (unit * 11) - halfUnit + (stepOffset * 5), unit * 2 / 3f);
            path.close();
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);




            // Bar near the bottom edge
            path.reset();
            // The bar spans 52% to 91% of the width, 312 to 546 at width 600. Its other two
            // corners sit unit * 2 / 3f, about 6.67, beyond each end.
            GeometryHelper.moveToOffset(unit * 2, 3, height, path, width * 52/100f);
            PathSteps.lineToMinusOver(unit * 2, 3, height, path, width * 91/100f);
            PathSteps.lineToMinusOver(unit, 15, height, path, width * 91/100f + (unit * 2 / 3f));
            PathSteps.lineToMinusOver(unit, 15, height, path, width * 52/100f - (unit * 2 / 3f));
            path.close();
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);



        }


    }


}
