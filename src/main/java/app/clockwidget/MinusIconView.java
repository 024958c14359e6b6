/*
 * Draws a dial-like quarter ring anchored at the top-right corner: a stroked outline with tick
 * marks, two filled bands, a stroked open bracket and a "-" label set on an arc. The centre is
 * (stripWidth, 0). Android's clockwise angles from 90° (straight down) to 174° (nearly left)
 * therefore sweep the lower-left quadrant. Every radius is a multiple of unit set once in the
 * constructor. onDraw reuses one Path, RectF and pair of paints, setting style and colour before
 * each part, so each part depends on the settings made just before it.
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

public final class MinusIconView extends RelativeLayout implements LabelTarget {
    public boolean attached = false;
    public String color;
    public int unit;
    public int centerX;
    public int outerRadius;
    public int ringRadius;
    public int midRadius;
    public int innerRadius;
    public int labelRadius;
    public Paint strokePaint;
    public RectF bounds;
    public TextPaint textPaint;
    public Path path;
    public float pointX;
    public float pointY;
    public float endX;
    public int halfSize;
    public MinusIconView(Context context, int stripWidth, int stripHeight, String color) {
        super(context);
        this.color = color;
        // With a zero dimension, construction stops here, leaving the paints, path and bounds
        // unset.
        if (stripWidth == 0 || stripHeight == 0) {
            return;
        }
        this.centerX = stripWidth;
        // Example: stripWidth 400 gives unit 10 and radii outer 340, mid 310, ring 290, label 270
        // and inner 260, with halfSize 200.
        this.unit = stripWidth / 40;
        this.outerRadius = 34 * this.unit;
        this.halfSize = stripWidth / 2;
        this.ringRadius = 29 * this.unit;
        this.midRadius = 31 * this.unit;
        this.innerRadius = 26 * this.unit;
        this.labelRadius = 27 * this.unit;
        this.bounds = new RectF();
        // 1 is the value of Paint.ANTI_ALIAS_FLAG.
        this.strokePaint = new Paint(1);
        this.textPaint = new TextPaint(1);
        this.path = new Path();
    }

    @Override
    public void setColor(String color) {
        this.color = color;
        if (this.attached) {
            invalidate();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.strokePaint.setStrokeWidth((float) (this.unit / 2));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        ColorStrings.paintColor(ColorStrings.builder("#"), this.color, this.strokePaint);
        // textPaint's style becomes FILL before the label is drawn, so this stroke setup does not
        // shape the glyph.
        this.textPaint.setStrokeWidth((float) (this.unit / 2));
        this.textPaint.setStyle(Paint.Style.STROKE);
        this.textPaint.setColor(Color.parseColor(ColorStrings.builder("#").append(this.color).toString()));
        this.bounds.set((float) (this.centerX - this.halfSize), (float) (-this.halfSize), (float) (this.centerX + this.halfSize), (float) this.halfSize);
        // cos 90° is near zero, so the point sits straight below the centre at ring radius: (400,
        // 290) in the example.
        this.pointX = (float) this.ringRadius * (float) Math.cos(Math.toRadians(90.0)) + (float) this.centerX;
        this.pointY = (float) this.ringRadius * (float) Math.sin(Math.toRadians(90.0));
        this.path.reset();
        // Starting at the 180° point of the halfSize circle lets arcTo continue without a joining
        // line. The negative sweep runs back to 90°, from (200,0) down to (400,200).
        this.path.moveTo((float) (this.centerX - this.halfSize), 0.0f);
        this.path.arcTo(this.bounds, 180.0f, -90.0f);
        this.path.lineTo(this.pointX, this.pointY);
        this.bounds.set((float) (this.centerX - this.ringRadius), (float) (-this.ringRadius), (float) (this.centerX + this.ringRadius), (float) this.ringRadius);
        // A positive sweep turns clockwise, from straight down round to 138°, ending near (184.5,
        // 194) in the example.
        this.path.arcTo(this.bounds, 90.0f, 48.0f);
        canvas.drawPath(this.path, this.strokePaint);
        // Ticks sit at 92°, 94° … 136°, 23 in all, each running inward from ring radius to label
        // radius (290 to 270 in the example).
        float angle = 92.0f;
        while (angle < 138.0f) {
            this.pointX = (float) this.ringRadius * (float) Math.cos(Math.toRadians((double) angle)) + (float) this.centerX;
            this.pointY = (float) this.ringRadius * (float) Math.sin(Math.toRadians((double) angle));
            this.endX = (float) this.labelRadius * (float) Math.cos(Math.toRadians((double) angle)) + (float) this.centerX;
            canvas.drawLine(this.pointX, this.pointY, this.endX, (float) this.labelRadius * (float) Math.sin(Math.toRadians((double) angle)), this.strokePaint);
            angle += 2.0f;
        }
        this.strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The bands use the "#80"-prefixed colour instead of the plain "#" one.
        ColorStrings.paintColor(ColorStrings.builder("#80"), this.color, this.strokePaint);
        this.path.reset();
        // Band between the inner and mid radii over 138°–154°: out along the mid arc, across to
        // the inner radius, back along the inner arc with a negative sweep, then across to the
        // start.
        this.bounds.set((float) (this.centerX - this.midRadius), (float) (-this.midRadius), (float) (this.centerX + this.midRadius), (float) this.midRadius);
        this.pointX = (float) this.midRadius * (float) Math.cos(Math.toRadians(138.0)) + (float) this.centerX;
        this.pointY = (float) this.midRadius * (float) Math.sin(Math.toRadians(138.0));
        this.path.moveTo(this.pointX, this.pointY);
        this.path.arcTo(this.bounds, 138.0f, 16.0f);
        this.pointX = (float) this.innerRadius * (float) Math.cos(Math.toRadians(154.0)) + (float) this.centerX;
        this.pointY = (float) this.innerRadius * (float) Math.sin(Math.toRadians(154.0));
        this.path.lineTo(this.pointX, this.pointY);
        this.bounds.set((float) (this.centerX - this.innerRadius), (float) (-this.innerRadius), (float) (this.centerX + this.innerRadius), (float) this.innerRadius);
        this.path.arcTo(this.bounds, 154.0f, -16.0f);
        this.pointX = (float) this.midRadius * (float) Math.cos(Math.toRadians(138.0)) + (float) this.centerX;
        this.pointY = (float) this.midRadius * (float) Math.sin(Math.toRadians(138.0));
        this.path.lineTo(this.pointX, this.pointY);
        canvas.drawPath(this.path, this.strokePaint);
        // Back to plain stroke and colour for the bracket. It runs out along 154° from halfSize to
        // outer radius, along the outer arc to 174°, then back in to halfSize, and is left open.
        this.strokePaint.setStyle(Paint.Style.STROKE);
        ColorStrings.paintColor(ColorStrings.builder("#"), this.color, this.strokePaint);
        this.path.reset();
        this.pointX = (float) this.halfSize * (float) Math.cos(Math.toRadians(154.0)) + (float) this.centerX;
        this.pointY = (float) this.halfSize * (float) Math.sin(Math.toRadians(154.0));
        this.path.moveTo(this.pointX, this.pointY);
        this.pointX = (float) this.outerRadius * (float) Math.cos(Math.toRadians(154.0)) + (float) this.centerX;
        this.pointY = (float) this.outerRadius * (float) Math.sin(Math.toRadians(154.0));
        this.path.lineTo(this.pointX, this.pointY);
        this.bounds.set((float) (this.centerX - this.outerRadius), (float) (-this.outerRadius), (float) (this.centerX + this.outerRadius), (float) this.outerRadius);
        this.path.arcTo(this.bounds, 154.0f, 20.0f);
        this.pointX = (float) this.halfSize * (float) Math.cos(Math.toRadians(174.0)) + (float) this.centerX;
        this.pointY = (float) this.halfSize * (float) Math.sin(Math.toRadians(174.0));
        this.path.lineTo(this.pointX, this.pointY);
        canvas.drawPath(this.path, this.strokePaint);
        this.strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        ColorStrings.paintColor(ColorStrings.builder("#80"), this.color, this.strokePaint);
        this.path.reset();
        // Smaller band between the ring and mid radii over 90°–108°, closed back to its start.
        this.pointX = (float) this.ringRadius * (float) Math.cos(Math.toRadians(90.0)) + (float) this.centerX;
        this.pointY = (float) this.ringRadius * (float) Math.sin(Math.toRadians(90.0));
        this.path.moveTo(this.pointX, this.pointY);
        this.bounds.set((float) (this.centerX - this.ringRadius), (float) (-this.ringRadius), (float) (this.centerX + this.ringRadius), (float) this.ringRadius);
        this.path.arcTo(this.bounds, 90.0f, 18.0f);
        this.bounds.set((float) (this.centerX - this.midRadius), (float) (-this.midRadius), (float) (this.centerX + this.midRadius), (float) this.midRadius);
        this.pointX = (float) this.midRadius * (float) Math.cos(Math.toRadians(108.0)) + (float) this.centerX;
        this.pointY = (float) this.midRadius * (float) Math.sin(Math.toRadians(108.0));
        this.path.lineTo(this.pointX, this.pointY);
        this.path.arcTo(this.bounds, 108.0f, -18.0f);
        this.path.close();
        canvas.drawPath(this.path, this.strokePaint);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setStyle(Paint.Style.FILL);
        // Text size is 6 units. With centre alignment, the "-" sits at the middle of a 20° arc at
        // radius 27 units. That is halfway between the bracket's halfSize and outer radii when
        // stripWidth is a multiple of 40.
        this.textPaint.setTextSize((float) (this.unit * 6));
        this.path.reset();
        this.bounds.set((float) (this.centerX - this.labelRadius), (float) (-this.labelRadius), (float) (this.centerX + this.labelRadius), (float) this.labelRadius);
        this.path.addArc(this.bounds, 154.0f, 20.0f);
        canvas.drawTextOnPath("-", this.path, 0.0f, 0.0f, this.textPaint);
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
