/*
 * Draws a dial in a colour taken from a label string: a half-ring band, a full circle, a fan of
 * tick marks and a filled hub. All sizes scale from a unit of one fortieth of the width. onDraw
 * rebuilds every shape on each pass and reuses the public float fields as scratch. setColor stores
 * the label and asks for a redraw only while attached.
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

public final class ArcRingView extends RelativeLayout implements LabelTarget {
    public Paint paint;
    public int unit;
    public int centerX;
    public int centerY;
    public int outerRadius;
    public int midRadius;
    public int outerTickRadius;
    public int innerTickRadius;
    public float startX;
    public float startY;
    public float stopX;
    public float angle2;
    public RectF arcRect;
    public Path path;
    public String label;
    public boolean attached = false;

    public ArcRingView(Context context, int width, int height, String label) {
        super(context);

        this.label = label;

        // With a zero size the constructor returns before creating the paint, rect and path, and
        // onDraw expects all three to exist.
        if (width == 0 || height == 0) {
            return;
        }

        // A width of 400 gives a unit of 10, so radii of 100, 140, 190 and 170, and a stroke of
        // 10.
        unit = width / 40;

        centerX = width / 2;
        centerY = height / 2;

        outerRadius = unit * 10;
        midRadius = unit * 14;
        outerTickRadius = unit * 19;
        innerTickRadius = unit * 17;

        arcRect = new RectF();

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

        // Style is reset to STROKE here because the previous pass ends in FILL for the hub.
        paint.setStrokeWidth(unit);
        paint.setStyle(Paint.Style.STROKE);
        ColorStrings.paintColor(ColorStrings.builder("#"), label, paint);

        // Angles are in degrees on a canvas whose y axis points down, so -135° is up and to the
        // left of the centre.
        startX = centerX + (outerRadius * (float) Math.cos(Math.toRadians(-135D)));
        startY = centerY + (outerRadius * (float) Math.sin(Math.toRadians(-135D)));

        arcRect.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);

        path.reset();
        path.moveTo(startX, startY);
        startX = centerX + (midRadius * (float) Math.cos(Math.toRadians(-135D)));
        startY = centerY + (midRadius * (float) Math.sin(Math.toRadians(-135D)));
        path.lineTo(startX, startY);

        arcRect.set(centerX - midRadius, centerY - midRadius, centerX + midRadius, centerY + midRadius);
        // arcTo joins the current point to the arc start with a line, then sweeps the mid circle
        // from 225° back to 45°, passing 90°, which is the bottom.
        path.arcTo(arcRect, 180f + 45f, -180f);

        startX = centerX + (outerRadius * (float) Math.cos(Math.toRadians(45D)));
        startY = centerY + (outerRadius * (float) Math.sin(Math.toRadians(45D)));

        arcRect.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
        path.lineTo(startX, startY);
        // Returns along the outer circle from 45° to 225°, closing a band between the outer and
        // mid radii over the lower half.
        path.arcTo(arcRect, 45f, 180f);
        canvas.drawPath(path, paint);

        canvas.drawCircle(centerX, centerY, outerRadius, paint);

        // Major ticks at 75°, 105°, 135° and 165° run from midRadius to outerTickRadius, and each
        // pass sets angle2 30° ahead.
        for (float angle = 75; angle < 180; angle = angle2) {

            startX = centerX + (midRadius * (float) Math.cos(Math.toRadians(angle)));
            startY = centerY + (midRadius * (float) Math.sin(Math.toRadians(angle)));
            stopX = centerX + (outerTickRadius * (float) Math.cos(Math.toRadians(angle)));
            float stopY = centerY + (outerTickRadius * (float) Math.sin(Math.toRadians(angle)));
            canvas.drawLine(startX, startY, stopX, stopY, paint);

            angle2 = angle + 30;

            angle += 6;
            // This loop is bounded by angle2, not 180, so after 165° the minor ticks fall at 171°,
            // 177°, 183° and 189°.
            while (angle < angle2) {
                startX = centerX + (midRadius * (float) Math.cos(Math.toRadians(angle)));
                startY = centerY + (midRadius * (float) Math.sin(Math.toRadians(angle)));
                stopX = centerX + (innerTickRadius * (float) Math.cos(Math.toRadians(angle)));
                stopY = centerY + (innerTickRadius * (float) Math.sin(Math.toRadians(angle)));

                canvas.drawLine(startX, startY, stopX, stopY, paint);

                angle += 6;
            }
        }

        paint.setStyle(Paint.Style.FILL);
        // The hub has a radius of 4 units, and the paint stays in FILL until the next pass.
        canvas.drawCircle(centerX, centerY, unit * 4, paint);
    }
}
