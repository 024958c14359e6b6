/*
 * Draws a stroked icon: a half ring between two radii, a full circle at the inner radius, and a
 * row of radial ticks outside the ring, with every radius scaled from the width given to the
 * constructor. The constructor derives the geometry and allocates the drawing objects. onDraw
 * rebuilds the path and ticks on each pass, reusing the scratch point fields. setColor stores the
 * color text that onDraw applies to the paint, and it redraws at once only while the view is
 * attached.
 */
package app.dial2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import targets.LabelTarget;
import app.util.ColorStrings;

public final class FanIcon extends RelativeLayout implements LabelTarget {
    public Paint paint;
    public RectF arcBounds;
    public Path path;
    /**
     * Scratch coordinates reused for every point computed in onDraw; they carry nothing between
     * draws.
     */
    public float pointX;
    public float pointY;
    public int centerX;
    public int centerY;
    public int innerRadius;
    public int outerRadius;
    public int majorTickRadius;
    public int minorTickRadius;
    /**
     * Loop bound of the tick pass: the angle of the next long tick, 30 degrees past the current
     * one.
     */
    public float baseline;
    public float secondX;
    public int strokeWidth;
    /**
     * Color text handed to ColorStrings.paintColor together with a '#' builder at the start of
     * each draw.
     */
    public String text;
    /**
     * Set only between onAttachedToWindow and onDetachedFromWindow, so setColor requests a redraw
     * only while the view is in a window.
     */
    public boolean attached;

    @Override
    public final void setTypeface(Typeface font) {
    }

    @Override
    public final void setColor(String text) {
        this.text = text;
        if (this.attached) {
            this.invalidate();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setStrokeWidth((float) this.strokeWidth);
        this.paint.setStyle(Paint.Style.STROKE);
        ColorStrings.paintColor(ColorStrings.builder("#"), this.text, this.paint);
        // Canvas angles put 0 degrees to the right and turn clockwise because y points down, so
        // -135 is the upper-left diagonal; the outline starts there on the inner radius.
        this.pointX = (float) this.innerRadius * (float) Math.cos(Math.toRadians((double) -135.0F)) + (float) this.centerX;
        this.pointY = (float) this.innerRadius * (float) Math.sin(Math.toRadians((double) -135.0F)) + (float) this.centerY;
        this.arcBounds.set((float) (this.centerX - this.innerRadius), (float) (this.centerY - this.innerRadius), (float) (this.centerX + this.innerRadius), (float) (this.centerY + this.innerRadius));
        this.path.reset();
        this.path.moveTo(this.pointX, this.pointY);
        this.pointX = (float) this.outerRadius * (float) Math.cos(Math.toRadians((double) -135.0F)) + (float) this.centerX;
        this.pointY = (float) this.outerRadius * (float) Math.sin(Math.toRadians((double) -135.0F)) + (float) this.centerY;
        this.path.lineTo(this.pointX, this.pointY);
        this.arcBounds.set((float) (this.centerX - this.outerRadius), (float) (this.centerY - this.outerRadius), (float) (this.centerX + this.outerRadius), (float) (this.centerY + this.outerRadius));
        // 225 is the same direction as -135, so the outer arc begins where the edge line ended and
        // sweeps 180 degrees counterclockwise through the left and bottom to 45, the lower-right
        // diagonal.
        this.path.arcTo(this.arcBounds, 225.0F, -180.0F);
        this.pointX = (float) this.innerRadius * (float) Math.cos(Math.toRadians((double) 45.0F)) + (float) this.centerX;
        this.pointY = (float) this.innerRadius * (float) Math.sin(Math.toRadians((double) 45.0F)) + (float) this.centerY;
        this.arcBounds.set((float) (this.centerX - this.innerRadius), (float) (this.centerY - this.innerRadius), (float) (this.centerX + this.innerRadius), (float) (this.centerY + this.innerRadius));
        // The second edge line comes back in to the inner radius at 45 degrees, and the inner arc
        // then runs 180 degrees clockwise back to the start, enclosing the half ring.
        this.path.lineTo(this.pointX, this.pointY);
        this.path.arcTo(this.arcBounds, 45.0F, 180.0F);
        canvas.drawPath(this.path, this.paint);
        // The full inner circle also strokes the inner edge across the other half.
        canvas.drawCircle((float) this.centerX, (float) this.centerY, (float) this.innerRadius, this.paint);

        // a long tick every 30 degrees, short ticks every 6 degrees in between
        for (float angle = 75.0F; angle < 180.0F; angle = this.baseline) {
            // Long ticks fall at 75, 105, 135 and 165 degrees and run from outerRadius out to
            // majorTickRadius. The outer loop advances by jumping to baseline, and after 165 the
            // bound is 195, so short ticks continue at 171, 177, 183 and 189, past 180, although
            // no long tick does.
            this.pointX = (float) this.outerRadius * (float) Math.cos(Math.toRadians((double) angle)) + (float) this.centerX;
            this.pointY = (float) this.outerRadius * (float) Math.sin(Math.toRadians((double) angle)) + (float) this.centerY;
            this.secondX = (float) this.majorTickRadius * (float) Math.cos(Math.toRadians((double) angle)) + (float) this.centerX;
            float endY = (float) this.majorTickRadius * (float) Math.sin(Math.toRadians((double) angle)) + (float) this.centerY;
            canvas.drawLine(this.pointX, this.pointY, this.secondX, endY, this.paint);
            this.baseline = angle + 30.0F;

            // Short ticks start 6 degrees past the long one and stop before the next, four per gap
            // (81, 87, 93 and 99 after 75); they reach only minorTickRadius, so they are shorter
            // than the long ticks.
            for (angle += 6.0F; angle < this.baseline; angle += 6.0F) {
                this.pointX = (float) this.outerRadius * (float) Math.cos(Math.toRadians((double) angle)) + (float) this.centerX;
                this.pointY = (float) this.outerRadius * (float) Math.sin(Math.toRadians((double) angle)) + (float) this.centerY;
                this.secondX = (float) this.minorTickRadius * (float) Math.cos(Math.toRadians((double) angle)) + (float) this.centerX;
                endY = (float) this.minorTickRadius * (float) Math.sin(Math.toRadians((double) angle)) + (float) this.centerY;
                canvas.drawLine(this.pointX, this.pointY, this.secondX, endY, this.paint);
            }
        }

    }

    @Override
    public final void refresh() {
    }

    /**
     * Everything scales from scale = width / 40. For width 400, scale 10 gives stroke 10 and radii
     * 100 inner, 140 outer, 190 long tick and 170 short tick. A width under 40 makes every size 0.
     */
    public FanIcon(Context context, String labelText, int width, int height) {
        super(context);
        this.attached = false;
        this.text = labelText;
        // Paint, path and bounds are created only for a nonzero size, and onDraw dereferences
        // them, so a zero-sized icon must not be drawn.
        if (width != 0 || height != 0) {
            int scale = width / 40;
            this.strokeWidth = scale;
            this.centerX = width / 2;
            this.centerY = height / 2;
            this.innerRadius = scale * 10;
            this.outerRadius = scale * 14;
            this.majorTickRadius = scale * 19;
            this.minorTickRadius = scale * 17;
            this.arcBounds = new RectF();
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            this.paint = new Paint(1);
            this.path = new Path();
        }
    }
}
