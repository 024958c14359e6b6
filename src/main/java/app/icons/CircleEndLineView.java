/*
 * Draws a horizontal stroke across the view with a small circle at its right end, in a color given
 * as a hex string. The constructor picks the top or bottom edge from indexh and builds the path
 * once. onDraw hands the current color and the paint to ColorStrings and strokes the path.
 * setColor stores a new color and invalidates only while attached, a flag kept by the window
 * callbacks.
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
 * Draws a horizontal line that ends in a small circle.
 */

public final class CircleEndLineView extends RelativeLayout implements LabelTarget {


    public String colorHex;
    public Paint paint;
    public Path path;

    public boolean attached = false;

    /**
     * Builds the line along the bottom edge when indexh is greater than 1,
     * otherwise along the top edge.
     */
    public CircleEndLineView(Context context, int width, int height, String colorHexd, int indexh) {
        super(context);
        colorHex = colorHexd;
        if (width != 0 && height != 0) {
            // The stroke width and the edge inset both come from width/40; for width 400 that is
            // 10.
            int defaultIconThickness = width / 40;

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            paint.setStrokeWidth(defaultIconThickness);
            paint.setStyle(Paint.Style.STROKE);

            // Only an indexh of 2 or more selects the bottom edge; 1, 0 and negative values use
            // the top edge.
            if(indexh > 1) {
                path.reset();
                // For width 400 the line sits 10 above the bottom edge and stops at x 390, which
                // is where the circle is centered.
                path.moveTo(0, (height - defaultIconThickness));
                path.lineTo((width - defaultIconThickness), (height - defaultIconThickness));
                // The radius is divided as an int before the cast, so a thickness of 7 gives a
                // radius of 3, not 3.5.
                path.addCircle((float) (width - defaultIconThickness), (float) (height - defaultIconThickness), (float) (defaultIconThickness / 2), Path.Direction.CW);
                path.close();
            }
            else
            {
                path.reset();
                // The top-edge case mirrors the bottom one: for width 400 the line runs at y 10
                // from x 0 to 390, and the circle is centered at (390,10).
                path.moveTo(0, defaultIconThickness);
                path.lineTo((width - defaultIconThickness), defaultIconThickness);
                path.addCircle((float) (width - defaultIconThickness), (float) (defaultIconThickness), (float) (defaultIconThickness / 2), Path.Direction.CW);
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
