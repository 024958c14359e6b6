/*
 * Draws an outlined five-sided shape in a color given as a hex string. The path is built once in
 * the constructor from the given width and height. onDraw only hands the current color string and
 * the paint to ColorStrings and strokes that path. setColor stores the color and invalidates only
 * while the attached flag, kept by the attach and detach callbacks, is set.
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
 * This is the chevron icon for holding the {@link Canvas} for displaying
 * the chevron icon on the screen.
 */
public final class ChevronIconView extends RelativeLayout implements LabelTarget {

    public Paint paint;
    public Path path;
    public String colorHex;
    public boolean attached = false;

    /**
     * Creates a new instance of {@link ChevronIconView} and builds its outline path.
     *
     * @param context The context
     */
    public ChevronIconView(Context context, int width, int height, String colorHexd) {
        super(context);
        colorHex = colorHexd;
        if (width != 0 && height != 0) {
            // The stroke width is width/40 divided again by 4 in integer math. For width 400 that
            // is 10/4 = 2, and it becomes 0 for any width under 160.
            int defaultIconThickness = width / 40;
            final int iconArrowOffset = height / 40;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(defaultIconThickness / 4);
            paint.setStyle(Paint.Style.STROKE);
            path = new Path();
            path.reset();
            // For width 400 and height 200 the inset is 5, so the points are (200,5), (100,100),
            // (100,195), (395,195), (395,5), and close() returns to the start. The first x comes
            // from height, not width.
            path.moveTo(height, iconArrowOffset);
            path.lineTo((height / 2), (height / 2));
            path.lineTo((height / 2), (height - iconArrowOffset));
            path.lineTo((width - iconArrowOffset), (height - iconArrowOffset));
            path.lineTo((width - iconArrowOffset), iconArrowOffset);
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
