/*
 * Draws an outline made of arcs of one large circle joined to two small loops, plus two spokes
 * from the centre and two dots. The colour comes from a label string, and sizes scale from a unit
 * of one fortieth of the width. The constructor places the centre toward the bottom, and onDraw
 * rebuilds the path on each pass using fields as scratch. setColor redraws only while attached.
 */
package app.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import targets.LabelTarget;
import app.util.ColorStrings;
import app.util.DrawMath;

public final class PinwheelView extends RelativeLayout implements LabelTarget {
    public Paint paint;
    public int unit;
    public int centerX;
    public int centerY;
    public int radius;
    public float startX;
    public float startY;
    public float stopX;
    public RectF rectDougnut1;
    public RectF rectDougnut2;
    public Path path;
    public String label;
    public boolean attached = false;

    public PinwheelView(final Context context, final int width, final int height, final String label) {
        super(context);

        this.label = label;

        if (width == 0 || height == 0) {
            return;
        }

        unit = width / 40;
        // A width of 400 gives a unit of 10 and a radius of 260, with centerX = base + 80 and
        // centerY = height - 80.
        radius = unit * 26;

        int base = DrawMath.mulDivAdd(width, 2, 5, width);
        centerX = base + width / 5;
        centerY = height - width / 5;

        rectDougnut1 = new RectF();
        rectDougnut2 = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    public final void setTypeface(final Typeface typeface) {}

    @Override
    public final void setColor(final String label) {
        this.label = label;
        if (attached) invalidate();
    }

    @Override
    public final void refresh() {}

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Integer division halves the unit, so a unit of 1 gives a stroke of 0, which is a
        // hairline.
        paint.setStrokeWidth(unit / 2);
        paint.setStyle(Paint.Style.STROKE);
        ColorStrings.paintColor(ColorStrings.builder("#"), label, paint);

        rectDougnut1.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        startX = centerX + (radius * (float) Math.cos(Math.toRadians(-120D)));
        startY = centerY + (radius * (float) Math.sin(Math.toRadians(-120D)));
        // rectDougnut2 bounds a small circle with a radius of 4 units, centred on the big circle
        // at -120°.
        rectDougnut2.set(startX - unit * 4, startY - unit * 4, startX + unit * 4, startY + unit * 4);

        startX = centerX + (radius * (float) Math.cos(Math.toRadians(-90D)));
        startY = centerY + (radius * (float) Math.sin(Math.toRadians(-90D)));

        path.reset();
        path.moveTo(startX, startY);
        // Starts at the top of the big circle (-90°) and sweeps back to -111.2°, and each later
        // arcTo joins its start to the current point with a line.
        path.arcTo(rectDougnut1, -90f, -21.2f);
        // Loops around the -120° small circle from -23° to 145°.
        path.arcTo(rectDougnut2, -23f, 168f);

        // A short stretch of the big circle from -128.85° to -141.21°.
        path.arcTo(rectDougnut1, -128.85f, -12.36f);

        startX = centerX + (radius * (float) Math.cos(Math.toRadians(180D + 30D)));
        startY = centerY + (radius * (float) Math.sin(Math.toRadians(180D + 30D)));

        // The rect is moved to centre on 210°, and reusing it works because the path has already
        // recorded the earlier arc.
        rectDougnut2.set(startX - unit * 4, startY - unit * 4, startX + unit * 4, startY + unit * 4);
        path.arcTo(rectDougnut2, -58.4f, 174.4f);
        // Both arguments are int sums, giving a start of 200° and a sweep of -20°, which ends at
        // the left of the big circle (180°).
        path.arcTo(rectDougnut1, 180 + 20, 180 - 200);

        canvas.drawPath(path, paint);

        startX = centerX + (radius * (float) Math.cos(Math.toRadians(-120D)));
        startY = centerY + (radius * (float) Math.sin(Math.toRadians(-120D)));
        // The first spoke runs from the centre to a point 61° round the -120° small circle.
        stopX = startX + (unit * 4 * (float) Math.cos(Math.toRadians(61)));
        float stopY = startY + (unit * 4 * (float) Math.sin(Math.toRadians(61)));
        canvas.drawLine(centerX, centerY, stopX, stopY, paint);

        startX =  centerX + (radius * (float) Math.cos(Math.toRadians(180D + 30D)));
        startY = centerY + (radius * (float) Math.sin(Math.toRadians(180D + 30D)));
        // The second spoke ends 29° round the 210° small circle.
        stopX = startX + (unit * 4 * (float) Math.cos(Math.toRadians(29)));
        stopY = startY + (unit * 4 * (float) Math.sin(Math.toRadians(29)));
        canvas.drawLine(centerX, centerY, stopX, stopY, paint);

        paint.setStyle(Paint.Style.FILL);

        startX = centerX + (radius * (float) Math.cos(Math.toRadians(-90D)));
        startY = centerY + (radius * (float) Math.sin(Math.toRadians(-90D)));
        // Dots with a radius of half a unit mark the path's start at -90° and its end at 180°.
        canvas.drawCircle(startX, startY, unit / 2, paint);

        startX = centerX + (radius * (float) Math.cos(Math.toRadians(180D)));
        startY = centerY + (radius * (float) Math.sin(Math.toRadians(180D)));
        canvas.drawCircle(startX, startY, unit / 2, paint);
    }
}
