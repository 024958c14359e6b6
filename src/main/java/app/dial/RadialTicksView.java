/*
 * Draws a black disc with a coloured rim, an inner circle and a full ring of radial ticks, scaled
 * from a unit of one fortieth of the width. The colour comes from a label string, and setColor
 * redraws only while attached.
 */
package app.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import targets.LabelTarget;
import app.util.ColorStrings;

public final class RadialTicksView extends RelativeLayout implements LabelTarget {
    public Paint paint;
    public int unit;
    public int centerX;
    public int centerY;
    public int outerRadius;
    public int innerRadius;
    public int midRadius;
    public float startX;
    public float startY;
    public float stopX;
    public float angle2;
    public String label;
    public boolean attached = false;

    public RadialTicksView(Context context, int width, int height, String label) {
        super(context);

        this.label = label;

        // Returns early only when both sizes are zero.
        if (width == 0 && height == 0) {
            return;
        }

        unit = width / 40;

        centerX = width / 2;
        centerY = height / 2;

        // outerRadius is the smallest of the three, so a width of 400 gives radii of 100, 140 and
        // 120.
        outerRadius = unit * 10;
        innerRadius = unit * 14;
        midRadius = unit * 12;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void setTypeface(Typeface typeface) {}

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

        paint.setStrokeWidth(unit / 2);

        // The disc is filled black before the label colour is applied, so only the rim, circle and
        // ticks take that colour. FILL is set on each pass because the previous pass ends in
        // STROKE.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(centerX, centerY, unit * 16, paint);
        ColorStrings.paintColor(ColorStrings.builder("#"), label, paint);

        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX, centerY, unit * 16, paint);

        canvas.drawCircle(centerX, centerY, outerRadius, paint);

        // Major ticks every 45° run from outerRadius to innerRadius, with four minor ticks at 9°
        // steps reaching midRadius between them.
        for (float angle = 0; angle <= 360 ; angle = angle2) {

            startX = centerX + (outerRadius * (float)Math.cos (Math.toRadians(angle)));
            startY = centerY + (outerRadius * (float)Math.sin (Math.toRadians(angle)));
            stopX =  centerX + (innerRadius * (float)Math.cos (Math.toRadians(angle)));
            float stopY =  centerY + (innerRadius * (float)Math.sin (Math.toRadians(angle)));

            canvas.drawLine(startX, startY, stopX, stopY, paint);

            // Because the loop runs while angle <= 360, a last major tick lands on 360° over the
            // 0° one, and its minor ticks at 369° to 396° retrace those after 0°.
            angle2 = angle + 45;

            angle += 9;
            while (angle < angle2) {
                startX = centerX + (outerRadius * (float)Math.cos (Math.toRadians(angle)));
                startY = centerY + (outerRadius * (float)Math.sin (Math.toRadians(angle)));
                stopX =  centerX + (midRadius * (float)Math.cos (Math.toRadians(angle)));
                stopY =  centerY + (midRadius * (float)Math.sin (Math.toRadians(angle)));

                canvas.drawLine(startX, startY, stopX, stopY, paint);

                angle += 9;
            }
        }
    }
}
