/*
 * A RelativeLayout that fills its whole width-by-height area with a color built from the label
 * string. It then draws the fixed allsongs string resource in bold along a path near its bottom
 * edge. setColor and setTypeface replace the stored label or typeface and call invalidate, so the
 * next onDraw repaints with the new value. All geometry comes from the constructor's width and
 * height, not from the measured layout size.
 */
package app.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import targets.LabelTarget;

import com.alvaria.striplauncher4.R;
import app.util.ColorStrings;

public final class PathTextView extends RelativeLayout implements LabelTarget {

    public Paint paint;

    public TextPaint textPaint;

    public Path path;

    public Typeface typeface;

    public String label;

    public Context context;

    public int width;

    public int height;

    public PathTextView(Context context, int width, int height, String label, Typeface typeface) {
        super(context);
        this.label = label;
        this.typeface = typeface;
        // With both sizes zero, only the label and typeface are stored, and the context, path and
        // both paints stay unset.
        if (width == 0 && height == 0) {
            return;
        }
        this.context = context;
        this.width = width;
        this.height = height;
        this.path = new Path();
        this.textPaint = new TextPaint(1);
        Paint paint = new Paint(1);
        this.paint = paint;
        paint.setStyle(Paint.Style.FILL);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(Color.BLACK);
        // The text is 40% of the height, and the integer multiply comes first: a height of 50
        // gives 2000 / 100.0 = 20.0.
        this.textPaint.setTextSize(height * 40 / 100.0f);
        this.textPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void setColor(String label) {
        this.label = label;
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = this.paint;
        ColorStrings.paintColor(ColorStrings.builder("#"), this.label, paint);
        this.path.reset();
        this.path.moveTo((float) 0, 0.0f);
        this.path.lineTo((float) this.width, 0.0f);
        this.path.lineTo((float) this.width, (float) this.height);
        this.path.lineTo((float) 0, (float) this.height);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        // Style 1 is Typeface.BOLD, applied to whatever typeface setTypeface stored last.
        this.textPaint.setTypeface(Typeface.create(this.typeface, 1));
        this.path.reset();
        this.path.moveTo(this.width * 5 / 100.0f, (float) this.height);
        this.path.lineTo((float) this.width, (float) this.height);
        // The baseline runs along the bottom edge from 5% of the width to the right edge. The
        // negative offset lifts the text a third of the height above it, so a height of 90 puts it
        // 30 px up.
        canvas.drawTextOnPath(this.context.getResources().getString(R.string.allsongs), this.path, 0.0f, -this.height / 3.0f, this.textPaint);
    }
}
