/*
 * Draws a quarter-circle gauge face whose circle center is the canvas origin, the view's top-left
 * corner, so arcs from 0 to 90 degrees fall inside the view. The constructor derives the radii
 * from the width once. onDraw builds every shape in one shared Path and RectF, and switches the
 * shared Paint between stroke, fill and translucent forms of colorName. setColor stores a new hex
 * color and redraws only while the view is attached, a flag kept by the attach and detach
 * callbacks.
 */
package app.clockwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import targets.LabelTarget;

public final class ArcGaugeView extends RelativeLayout implements LabelTarget {

    public int innerRadius;
    public int tickRadius;
    public int arcRadius;
    public RectF bounds;
    public Paint paint;
    public Path path;
    public int outerRadius;
    public int tickInner;
    public int ringWidth;
    public String colorName;
    public float endAngle;
    public float pointX, pointY;
    public float pointX2;
    public boolean attached = false;

    public ArcGaugeView(Context context, int widthSize, int heightSize, String color) {
        super(context);
        this.colorName = color;

        if (widthSize != 0 && heightSize != 0) {
            // Integer arithmetic on six sevenths of the width: widthSize 700 gives 600, so
            // outerRadius 300 and ringWidth 15, which makes innerRadius 630, tickRadius 435,
            // arcRadius 465 and tickInner 390.
            outerRadius = (widthSize * 6 / 7) / 2;
            ringWidth = (widthSize * 6 / 7) / 40;
            innerRadius = (int) (42 * ringWidth);
            tickRadius = (int) (29 * ringWidth);
            arcRadius = (int) (31 * ringWidth);
            tickInner = (int) (26 * ringWidth);
            // These objects exist only when both sizes are non-zero, and onDraw uses them without
            // checks, so a view built with a zero size must not be drawn.
            bounds = new RectF();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
        }
    }

    @Override
    public final void setColor(String color) {
        this.colorName = color;
        if (attached)
            invalidate();
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void setTypeface(Typeface typeface) {
    }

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
        paint.setStrokeWidth(ringWidth / 2);
        paint.setStyle(Paint.Style.STROKE);
        // Both "#" + colorName and the alpha-prefixed "#80" + colorName used below parse only when
        // colorName is six hex digits; Color.parseColor throws IllegalArgumentException otherwise.
        paint.setColor(Color.parseColor("#" + colorName));
        bounds.set(-outerRadius, -outerRadius, outerRadius, outerRadius);

        pointX = (float) outerRadius * ((float) Math.cos(Math.toRadians(0.0)));
        pointY = (float) outerRadius * ((float) Math.sin(Math.toRadians(0.0)));
        path.reset();
        // The path starts exactly at the arc's start point, so arcTo, which links the current
        // point to the arc start with a line, adds no extra segment.
        path.moveTo(pointX, pointY);
        path.arcTo(bounds, 0f, 90f);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#80" + colorName));

        // First filled cap: along tickRadius from 0 to 8 degrees, a line out to arcRadius at 8
        // degrees, back along arcRadius to 0, and close joins the ends; bounds is re-set before
        // each arcTo because one RectF serves every circle.
        path.reset();

        pointX = (float) tickRadius * ((float) Math.cos(Math.toRadians(0.0)));
        pointY = (float) tickRadius * ((float) Math.sin(Math.toRadians(0.0)));
        path.moveTo(pointX, pointY);
        bounds.set(-tickRadius, -tickRadius, tickRadius, tickRadius);
        path.arcTo(bounds, 0f, 8f);
        bounds.set(-arcRadius, -arcRadius, arcRadius, arcRadius);

        pointX = (float) arcRadius * ((float) Math.cos(Math.toRadians(8.0)));
        pointY = (float) arcRadius * ((float) Math.sin(Math.toRadians(8.0)));
        path.lineTo(pointX, pointY);
        path.arcTo(bounds, 8f, -8f);
        path.close();

        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#80" + colorName));
        path.reset();

        pointX = (float) tickRadius * ((float) Math.cos(Math.toRadians(90.0)));
        pointY = (float) tickRadius * ((float) Math.sin(Math.toRadians(90.0)));
        path.moveTo(pointX, pointY);
        bounds.set(-tickRadius, -tickRadius, tickRadius, tickRadius);
        path.arcTo(bounds, 90f, -8f);

        bounds.set(-arcRadius, -arcRadius, arcRadius, arcRadius);

        pointX = (float) arcRadius * ((float) Math.cos(Math.toRadians(82.0)));
        pointY = (float) arcRadius * ((float) Math.sin(Math.toRadians(82.0)));
        path.lineTo(pointX, pointY);
        path.arcTo(bounds, 82f, 90f);
        path.close();

        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + colorName));
        bounds.set(-arcRadius, -arcRadius, arcRadius, arcRadius);
        // The stroked scale arc starts at 8 degrees and sweeps 2 * (45 - 8) = 74 degrees, so it
        // ends at 82, symmetric about 45.
        canvas.drawArc(bounds, (float) 8, 2 * (45 - ((float) 8)), false, paint);

        // Long ticks every 18.5 degrees (except the first), short ticks every 3.7 degrees between them.
        for (float arcStart = (float) 8; arcStart < 74f; arcStart += 18.5) {
            // The loop runs for arcStart 8, 26.5, 45 and 63.5, because 82 fails the bound, and
            // skipping the first pass leaves long ticks at 26.5, 45 and 63.5, each running inward
            // from arcRadius to tickInner.
            if (arcStart != (float) 8) {
                pointX = (float) arcRadius * ((float) Math.cos(Math.toRadians(arcStart)));
                pointY = (float) arcRadius * ((float) Math.sin(Math.toRadians(arcStart)));
                pointX2 = (float) tickInner * ((float) Math.cos(Math.toRadians(arcStart)));
                float pointY2 = (float) tickInner * ((float) Math.sin(Math.toRadians(arcStart)));
                canvas.drawLine(pointX, pointY, pointX2, pointY2, paint);
            }
            endAngle = 20 + arcStart;
            // With endAngle = arcStart + 20, the bound is arcStart + 16.3, so each pass draws four
            // short ticks at offsets 3.7, 7.4, 11.1 and 14.8 degrees between tickRadius and
            // arcRadius; on the last pass that is 67.2 to 78.3.
            for (float angle2 = arcStart + (float) 3.7; angle2 < endAngle - (float) 3.7; angle2 += (float) 3.7) {
                pointX = (float) tickRadius * ((float) Math.cos(Math.toRadians(angle2)));
                pointY = (float) tickRadius * ((float) Math.sin(Math.toRadians(angle2)));
                pointX2 = (float) arcRadius * ((float) Math.cos(Math.toRadians(angle2)));
                float pointY2 = (float) arcRadius * ((float) Math.sin(Math.toRadians(angle2)));
                canvas.drawLine(pointX, pointY, pointX2, pointY2, paint);
            }
        }

        // Stroked outline of the band between outerRadius and innerRadius: from 86 back to 4
        // degrees on the outer circle, a line to the inner circle at 4 degrees, then forward to
        // 86, closed.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + colorName));
        bounds.set(-outerRadius, -outerRadius, outerRadius, outerRadius);

        pointX = (float) outerRadius * ((float) Math.cos(Math.toRadians(86.0)));
        pointY = (float) outerRadius * ((float) Math.sin(Math.toRadians(86.0)));
        path.reset();
        path.moveTo(pointX, pointY);
        path.arcTo(bounds, 86f, -82f);

        bounds.set(-innerRadius, -innerRadius, innerRadius, innerRadius);

        pointX = (float) innerRadius * ((float) Math.cos(Math.toRadians(4.0)));
        pointY = (float) innerRadius * ((float) Math.sin(Math.toRadians(4.0)));
        path.lineTo(pointX, pointY);
        path.arcTo(bounds, 4f, 82f);
        path.close();

        canvas.drawPath(path, paint);

        // The same band is rebuilt and filled with a 4D alpha prefix, so a translucent fill is
        // laid over the outline drawn just above.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#4D" + colorName));

        bounds.set(-outerRadius, -outerRadius, outerRadius, outerRadius);

        pointX = (float) outerRadius * ((float) Math.cos(Math.toRadians(86.0)));
        pointY = (float) outerRadius * ((float) Math.sin(Math.toRadians(86.0)));
        path.reset();
        path.moveTo(pointX, pointY);
        path.arcTo(bounds, 86f, -82f);

        bounds.set(-innerRadius, -innerRadius, innerRadius, innerRadius);

        pointX = (float) innerRadius * ((float) Math.cos(Math.toRadians(4.0)));
        pointY = (float) innerRadius * ((float) Math.sin(Math.toRadians(4.0)));
        path.lineTo(pointX, pointY);
        path.arcTo(bounds, 4f, 82f);
        path.close();

        canvas.drawPath(path, paint);
    }
}
