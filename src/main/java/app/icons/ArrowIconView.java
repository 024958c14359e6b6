/*
 * Draws an outlined six-sided arrow shape in a color given as a hex string. The constructor builds
 * the path once from the width and height it receives. setColor stores a new color and invalidates
 * the view only while it is attached. onDraw then passes the current color string and the paint to
 * ColorStrings and strokes the same path. The attached flag is set and cleared by the window
 * attach and detach callbacks.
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
 * This is the arrow icon for holding the {@link Canvas} for displaying
 * the arrow icon on the screen.
 */

public final class ArrowIconView extends RelativeLayout implements LabelTarget {

    /**
     * Paint and path stay null when the constructor gets a zero width or height, because they are
     * only created inside that check.
     */
    public Paint paint;
    public Path path;
    public String colorHex;
    public boolean attached = false;

    /**
     * Creates a new instance of {@link ArrowIconView} and builds its arrow path.
     *
     * @param context The context
     */
    public ArrowIconView(Context context, int width, int height, String colorHexd) {
        super(context);
        colorHex = colorHexd;
        if (width != 0 && height != 0) {

            // Every size comes from width except the vertical padding. For width 120 and height
            // 100, the thickness is 2, the offset 60, widthPadd 4 and heightPadd 10.
            int defaultIconThickness = width / 60;
            int iconArrowOffset = width / 2;

            final int widthPadd = defaultIconThickness * 2;
            final int heightPadd = height / 10;

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(defaultIconThickness);
            path.reset();
            // With those numbers the outline runs (4,60), (30,90), (86,90), (116,60), (86,10),
            // (30,10), and close() joins it back to (4,60). This gives points at both sides, and
            // those side points use width/2 as their y.
            path.moveTo(widthPadd, iconArrowOffset);
            path.lineTo(iconArrowOffset / 2, (height - heightPadd));
            path.lineTo((width - widthPadd) - (iconArrowOffset / 2), (height - heightPadd));
            path.lineTo((width - widthPadd), iconArrowOffset);
            path.lineTo((width - widthPadd) - (iconArrowOffset / 2), heightPadd);
            path.lineTo(iconArrowOffset / 2, (heightPadd));
            path.close();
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
