/*
 * Draws a dial-like quarter ring anchored at the bottom-left corner: a stroked outline with ticks,
 * two filled bands, a stroked open bracket and a "+" label on an arc. The centre is (0, height)
 * and every angle is zero or negative. The angles turn counter-clockwise from 0° (right) towards
 * -84° (nearly up) through the upper-right quadrant. Radii are fixed multiples of unit from the
 * constructor. onDraw reuses one Path, RectF and two paints, setting style and colour before each
 * part.
 */
package app.clockwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import targets.LabelTarget;
import app.util.ColorStrings;

public final class PlusIconView extends RelativeLayout implements LabelTarget {
    public boolean attached = false;
    public String color;
    public int unit;
    public int centerY;
    public int outerRadius;
    public int ringRadius;
    public int midRadius;
    public int innerRadius;
    public int tickInnerRadius;
    public int labelRadius;
    public RectF bounds;
    public Paint strokePaint;
    public TextPaint textPaint;
    public Path path;
    public int halfSize;
    public float pointX;
    public float pointY;
    public float endX;


    public PlusIconView(Context context, int width, int height, String color) {
        super(context);

        this.color = color;
        // With a zero dimension, construction stops here, leaving the paints, path and bounds
        // unset.
        if (width == 0 || height == 0)
            return;

        this.centerY = height;
        this.halfSize = width / 2;
        // Example: a 400 by 400 view gives unit 10, halfSize 200, centerY 400 and radii outer 340,
        // mid 310, ring 290, label 300, tick inner 270 and inner 260.
        this.unit = width / 40;
        this.outerRadius = 34 * unit;
        this.ringRadius = 29 * unit;
        this.midRadius = 31 * unit;
        this.innerRadius = 26 * unit;
        this.tickInnerRadius = 27 * unit;
        this.labelRadius = 30 * unit;

        bounds = new RectF();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    public void setColor(String color) {
        this.color = color;
        if (attached)
            invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        strokePaint.setStrokeWidth(unit / 2);
        strokePaint.setStyle(Paint.Style.STROKE);
        ColorStrings.paintColor(ColorStrings.builder("#"), color, strokePaint);

        // textPaint's style becomes FILL before the label is drawn, so this stroke setup does not
        // shape the glyph.
        textPaint.setStrokeWidth(unit / 2);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.parseColor(ColorStrings.builder("#").append(color).toString()));

        bounds.set(-halfSize, centerY - halfSize, halfSize, centerY + halfSize);
        pointX = (float) ringRadius * (float) Math.cos(Math.toRadians(0.0));
        pointY = (float) ringRadius * (float) Math.sin(Math.toRadians(0.0)) + centerY;
        path.reset();
        // In the square example, (0,200) is the -90° start of the halfSize circle. The arc turns
        // to 0° at (200,400), then a straight line runs out to ring radius at (290,400).
        path.moveTo(0, halfSize);
        path.arcTo(bounds, -90, 90);
        path.lineTo(pointX, pointY);
        bounds.set(-ringRadius, centerY - ringRadius, ringRadius, centerY + ringRadius);
        // The negative sweep climbs along the ring to -48°, near (194, 184.5) in the example.
        path.arcTo(bounds, 0, -48);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Filled band between the inner and mid radii from -48° to -64°, using the "#80"-prefixed
        // colour.
        ColorStrings.paintColor(ColorStrings.builder("#80"), color, strokePaint);
        path.reset();
        bounds.set(-midRadius, centerY - midRadius, midRadius, centerY + midRadius);
        pointX = (float) midRadius * (float) Math.cos(Math.toRadians(-48.0));
        pointY = (float) midRadius * (float) Math.sin(Math.toRadians(-48.0)) + centerY;
        path.moveTo(pointX, pointY);
        path.arcTo(bounds, -48, -16);
        pointX = (float) innerRadius * (float) Math.cos(Math.toRadians(-64.0));
        pointY = (float) innerRadius * (float) Math.sin(Math.toRadians(-64.0)) + centerY;
        path.lineTo(pointX, pointY);
        bounds.set(-innerRadius, centerY - innerRadius, innerRadius, centerY + innerRadius);
        path.arcTo(bounds, -64, 16);
        pointX = (float) midRadius * (float) Math.cos(Math.toRadians(-48.0));
        pointY = (float) midRadius * (float) Math.sin(Math.toRadians(-48.0)) + centerY;
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.STROKE);
        ColorStrings.paintColor(ColorStrings.builder("#"), color, strokePaint);

        // Ticks sit at -2°, -4° … -46°, 23 in all, each from ring radius inward to tickInnerRadius
        // (290 to 270 in the example).
        float angle = -2;
        while (angle > -48) {
            pointX = (float) ringRadius * (float) Math.cos(Math.toRadians(angle));
            pointY = (float) ringRadius * (float) Math.sin(Math.toRadians(angle)) + centerY;
            endX = (float) tickInnerRadius * (float) Math.cos(Math.toRadians(angle));
            float endY = (float) tickInnerRadius * (float) Math.sin(Math.toRadians(angle)) + centerY;
            canvas.drawLine(pointX, pointY, endX, endY, strokePaint);
            angle -= 2;
        }
        // Open bracket: out along -64° from halfSize to outer radius, along the outer arc to -84°,
        // then back in to halfSize.
        path.reset();
        pointX = (float) halfSize * (float) Math.cos(Math.toRadians(-64.0));
        pointY = (float) halfSize * (float) Math.sin(Math.toRadians(-64.0)) + centerY;
        path.moveTo(pointX, pointY);
        pointX = (float) outerRadius * (float) Math.cos(Math.toRadians(-64.0));
        pointY = (float) outerRadius * (float) Math.sin(Math.toRadians(-64.0)) + centerY;
        path.lineTo(pointX, pointY);
        bounds.set(-outerRadius, centerY - outerRadius, outerRadius, centerY + outerRadius);
        path.arcTo(bounds, -64, -20);
        pointX = (float) halfSize * (float) Math.cos(Math.toRadians(-84.0));
        pointY = (float) halfSize * (float) Math.sin(Math.toRadians(-84.0)) + centerY;
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, strokePaint);


        // Smaller closed band between the ring and mid radii from 0° to -18°.
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        ColorStrings.paintColor(ColorStrings.builder("#80"), color, strokePaint);
        path.reset();
        pointX = (float) ringRadius * (float) Math.cos(Math.toRadians(0.0));
        pointY = (float) ringRadius * (float) Math.sin(Math.toRadians(0.0)) + centerY;
        path.moveTo(pointX, pointY);
        bounds.set(-ringRadius, centerY - ringRadius, ringRadius, centerY + ringRadius);
        path.arcTo(bounds, 0, -18);
        bounds.set(-midRadius, centerY - midRadius, midRadius, centerY + midRadius);
        pointX = (float) midRadius * (float) Math.cos(Math.toRadians(-18.0));
        pointY = (float) midRadius * (float) Math.sin(Math.toRadians(-18.0)) + centerY;
        path.lineTo(pointX, pointY);
        path.arcTo(bounds, -18, 18);
        path.close();
        canvas.drawPath(path, strokePaint);

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
        // Text size is 5 units. The "+" is centred on the -64° to -84° arc at radius 30 units,
        // between the bracket's halfSize and outer radii.
        textPaint.setTextSize(5 * unit);

        path.reset();
        bounds.set(-labelRadius, centerY - labelRadius, labelRadius, centerY + labelRadius);
        path.addArc(bounds, -64, -20);

        canvas.drawTextOnPath("+", path, 0, 0, textPaint);
    }

    /**
     * Ignored; the label uses textPaint's default typeface.
     */
    @Override
    public void setTypeface(Typeface typeface) {
    }

    @Override
    public void refresh() {
    }
}
