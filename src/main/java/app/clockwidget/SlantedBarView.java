/*
 * Draws one filled, thickly stroked slanted shape in a hex color that setColor can change. The
 * path is built once in the constructor from the height, so onDraw only sets the paint color and
 * draws it, and setColor redraws only while attached.
 */
package app.clockwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import targets.LabelTarget;

public final class SlantedBarView extends RelativeLayout implements LabelTarget {

    public Paint paint;
    public Path path;
    public String colorName;
    public boolean attached = false;

    public SlantedBarView(Context context, int widthSize, int heightSize, String color) {
        super(context);

        this.colorName = color;

        if (widthSize != 0 && heightSize != 0) {
            // Example: heightSize 40 gives unit 2 and strokeWidth 4, so the outline runs (0, 4),
            // (w - 4, 4), (w - 40, 44), (0, 44), and the 8-pixel stroke widens it further.
            float unit = (((float) heightSize / 20));
            float strokeWidth = 2 * unit;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            paint.setStrokeWidth(4 * unit);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);

            path.reset();
            path.moveTo(0, strokeWidth);
            path.lineTo(widthSize - strokeWidth, strokeWidth);
            // The bottom edge lies at strokeWidth + heightSize, below the view's own height.
            path.lineTo(widthSize - 20 * unit, strokeWidth + heightSize);
            path.lineTo(0, strokeWidth + heightSize);
            path.close();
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
        paint.setColor(Color.parseColor("#" + colorName));
        canvas.drawPath(path, paint);
    }
}
