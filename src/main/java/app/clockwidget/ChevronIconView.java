/*
 * Draws a stroked hexagon outline plus two filled triangles at its left edge, coloured from a hex
 * string. All coordinates are fixed once in the constructor from the strip size. onDraw refills
 * one shared Path and Paint on each pass. The attached flag, kept by the window callbacks, decides
 * whether setColor redraws at once.
 */
package app.clockwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import targets.LabelTarget;
import app.util.ColorStrings;

public final class ChevronIconView extends RelativeLayout implements LabelTarget {

    public boolean attached = false;
    public String color;
    public int size;
    public Paint strokePaint;
    public Path path;
    public int left;
    public int right;
    public int half;
    public int stroke;

    public ChevronIconView(Context context, int stripWidth, int stripHeight, String color) {
        super(context);

        this.color = color;

        // With a zero dimension, construction stops here, leaving the paint and path unset and
        // every size at zero.
        if (stripWidth == 0 || stripHeight == 0)
            return;

        this.size = stripHeight;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // Example: a 120 by 240 strip gives stroke 2, half 60, left 4 and right 116, so the
        // outline is drawn 6 pixels wide.
        stroke = stripWidth / 60;
        half = stripWidth / 2;
        left = stroke * 2;
        right = stripWidth - left;
    }

    @Override
    public void setColor(String color) {
        this.color = color;
        // While detached, the new colour is only stored, and the next onDraw picks it up.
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

        strokePaint.setStyle(Paint.Style.STROKE);
        ColorStrings.paintColor(ColorStrings.builder("#"), color, strokePaint);
        strokePaint.setStrokeWidth(stroke * 3);

        // With the example sizes, the outline runs through (4,60), (30,216), (86,216), (116,60),
        // (86,24) and (30,24), then closes.
        path.reset();
        path.moveTo(left, half);
        path.lineTo(half / 2, size - size / 10);
        path.lineTo(right - half / 2, size - size / 10);
        path.lineTo(right, half);
        path.lineTo(right - half / 2, size / 10);
        path.lineTo(half / 2, size / 10);
        path.close();
        canvas.drawPath(path, strokePaint);

        // The triangles fill the space between the outline's left point and the left edge, one
        // below that point and one above it.
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        path.reset();
        path.moveTo(0, half);
        path.lineTo(half / 2, size - size / 10);
        path.lineTo(0, size - size / 10);
        path.close();
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(0, half);
        path.lineTo(half / 2, size / 10);
        path.lineTo(0, size / 10);
        path.close();
        canvas.drawPath(path, strokePaint);
    }

    /**
     * Ignored, because this view draws no text.
     */
    @Override
    public void setTypeface(Typeface typeface) {
    }

    /**
     * Does nothing; this view redraws through setColor instead.
     */
    @Override
    public void refresh() {
    }
}
