/*
 * Draws a vertical stroke near the view's left side with a small circle at one end, in a color
 * given as a hex string. The constructor chooses which end from indexh and builds the path once.
 * onDraw hands the current color and the paint to ColorStrings and strokes the path. setColor
 * stores a new color and invalidates only while attached, a flag kept by the window callbacks.
 */
package app.icons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import targets.LabelTarget;
import app.util.ColorStrings;

/**
 * Draws a vertical line that ends in a small circle.
 */
public final class VerticalCircleLineView extends RelativeLayout implements LabelTarget {

    public Paint paint;
    public Path path;
    public String colorHex;
    public boolean attached = false;

    /**
     * Creates a new instance of {@link VerticalCircleLineView}. The circle sits at
     * the top when indexh is greater than 1, otherwise at the bottom.
     *
     * @param context The context
     */

    public VerticalCircleLineView(Context context, int width, int height, String colorHexd, int indexh) {
        super(context);
        colorHex = colorHexd;
        if(width != 0 && height != 0) {
            // The stroke width, the line's x position and the circle center all come from
            // height/40. For height 400 that is 10, with a circle radius of 10/2 = 5.
            int defaultIconThickness = height / 40;
            final int circleSize = defaultIconThickness;

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            paint.setStrokeWidth(defaultIconThickness);
            paint.setStyle(Paint.Style.STROKE);

            // Only an indexh of 2 or more puts the circle at the top; any smaller value puts it at
            // the bottom.
            if(indexh > 1) {
                path.reset();
                // For height 400 the line runs from (10,400) up to (10,10), where the circle is
                // centered.
                path.moveTo(circleSize, height);
                path.lineTo(circleSize, circleSize);
                path.addCircle(circleSize, circleSize, (circleSize / 2), Path.Direction.CW);
                path.close();
            }
            else
            {
                path.reset();
                // In this case, for height 400, the line runs from (10,0) down to (10,390), and
                // the circle is centered at that bottom end.
                path.moveTo(circleSize, 0f);
                path.lineTo(circleSize, (height - circleSize));

                path.addCircle(circleSize, (float) (height - circleSize), (circleSize / 2), Path.Direction.CW);
                path.close();
            }

        }
    }

    @Override
    public void setColor(String colorHex) {
        this.colorHex = colorHex;
        if(attached) {
            invalidate();
        }
    }

    @Override
    public void setTypeface(Typeface typeface) {
        return;
    }

    @Override
    public void refresh() {
        return;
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
        ColorStrings.paintColor(ColorStrings.builder("#"), colorHex, paint);
        canvas.drawPath(path, paint);
    }
}
