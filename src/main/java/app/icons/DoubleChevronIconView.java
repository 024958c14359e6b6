/*
 * Draws a filled corner triangle with an open outline around it, in a color given as a hex string.
 * The constructor only computes sizes and creates the paint and path. onDraw rebuilds the shared
 * path on every draw, first as the filled triangle and then as the outline. setColor stores a new
 * color and invalidates only while attached, a flag set and cleared by the window callbacks.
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
 * This is the double chevron icon for holding the {@link Canvas} for displaying
 * the icon on the screen: a filled corner triangle with an outline around it.
 */
public final class DoubleChevronIconView extends RelativeLayout implements LabelTarget {

    public Paint paint;
    public Path path;
    public String colorHex;
    public boolean attached = false;
    /**
     * Size is taken from width alone; height only takes part in the zero check, so the drawing
     * spans a size-by-size square.
     */
    public int size ;

    public int defaultIconThickness;

    /**
     * Creates a new instance of {@link DoubleChevronIconView} and instantiates its paint and path.
     *
     * @param context The context
     */
    public DoubleChevronIconView(Context context, int width, int height, String colorHexd) {
        super(context);
        colorHex = colorHexd;
        if(width != 0 && height != 0) {
            size = width;

            defaultIconThickness = size/40;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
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

        // The stroke is twice the inset, so for width 200 the inset is 5 and the stroke width is
        // 10.
        paint.setStrokeWidth(defaultIconThickness*2);
        paint.setStyle(Paint.Style.STROKE);
        ColorStrings.paintColor(ColorStrings.builder("#"), colorHex, paint);

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        path.reset();
        // For width 200 the filled triangle has corners (5,5), (100,5) and (5,100).
        path.moveTo(defaultIconThickness ,defaultIconThickness);
        path.lineTo(size/2 ,defaultIconThickness);
        path.lineTo(defaultIconThickness ,size/2);
        path.close();
        canvas.drawPath(path , paint);

        paint.setStyle(Paint.Style.STROKE);

        // reset() clears the triangle so it is not stroked a second time. The outline is then left
        // open: it runs from (200,5) along the top to (100,5), down the triangle's long side to
        // (5,100), then to (5,200).
        path.reset();
        path.moveTo(size,defaultIconThickness);
        path.lineTo(size/2 ,defaultIconThickness);
        path.lineTo(defaultIconThickness ,size/2);
        path.lineTo(defaultIconThickness ,size);
        canvas.drawPath(path , paint);

        paint.setStyle(Paint.Style.STROKE);

    }
}
