/*
 * Draws a swatch outline only when colorSource reports dark mode. The outline is an octagon made
 * by cutting cornerSize off each corner of the view, filled faintly and then stroked in colorHex.
 * setColor changes the colour and redraws; the typeface and refresh hooks do nothing.
 */
package app.theme;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;


import app.util.AppPreferences;

import targets.LabelTarget;
import app.util.ColorStrings;

public final class ColorSwatchView extends RelativeLayout implements LabelTarget {

    public final int width, height;
    public String colorHex;
    public final AppPreferences colorSource;
    public final int stepSize, cornerSize;
    public final Paint paint;
    public final Path path;

    public ColorSwatchView(Context context, int width, int height, String string, AppPreferences colorSource) {
        super(context);
        this.width = width;
        this.height = height;
        colorHex = string;
        this.colorSource = colorSource;
        // Integer steps: width 80 gives stepSize 2 (a 4 px stroke) and cornerSize 10. Widths under
        // 40 give stepSize 0, which Android draws as a hairline stroke.
        this.stepSize = this.width / 40;
        this.cornerSize = (int) (this.width / 8f);
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void setColor(String colorHex) {
        this.colorHex = colorHex;
        this.invalidate();
    }

    @Override public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // In light mode nothing is drawn beyond what the superclass draws.
        if (colorSource.isDarkMode()) {
            path.reset();
            path.moveTo(cornerSize, 0);
            path.lineTo(width - cornerSize, 0);
            path.lineTo(width, cornerSize);
            path.lineTo(width, height - cornerSize);
            path.lineTo(width - cornerSize, height);
            path.lineTo(cornerSize, height);
            path.lineTo(0, height - cornerSize);
            path.lineTo(0, cornerSize);
            path.close();
            {
                paint.setStyle(Paint.Style.FILL);
                // The fill pass uses the "#0D" prefix with colorHex, and the stroke pass below
                // uses the bare "#" prefix; only the prefix differs.
                ColorStrings.paintColor(ColorStrings.builder("#0D"), colorHex, paint);
                canvas.drawPath(path, paint);
            }
            {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(stepSize * 2);
                ColorStrings.paintColor(ColorStrings.builder("#"), colorHex, paint);
                canvas.drawPath(path, paint);
            }
        }
    }

    @Override public final void setTypeface(Typeface type) {}
    @Override public final void refresh() {}
}
