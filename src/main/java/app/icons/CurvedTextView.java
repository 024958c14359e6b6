package app.icons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import targets.LabelTarget;

/**
 * This view holds the {@link Canvas} for displaying a line of text
 * drawn along a path.
 */
public final class CurvedTextView extends RelativeLayout implements LabelTarget {

    public final TextPaint textPaint;
    public final Path textPath;
    public final int width, height;
    public Typeface typeface;
    public String text;
    public boolean attached = false;

    /**
     * Creates a new instance of {@link CurvedTextView} and instantiates its paint and path.
     *
     * @param context The context
     */
    public CurvedTextView(Context context, int width, int height, Typeface typefaced, String textd) {
        super(context);
        this.text = textd;
        this.typeface = typefaced;
        this.width = width;
        this.height = height;
        int paddText = width / 40;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPath = new Path();
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public void setColor(String s) {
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

    /**
     * Draws the text in white along a horizontal line near the bottom of the view.
     *
     * @param canvas The canvas to draw on.
     */
    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        textPaint.setStyle(Paint.Style.FILL);
        // The text is always drawn white. setColor is ignored here.
        textPaint.setColor(Color.WHITE);
        // The size is 60% of the height in integer math, so height 50 gives 30 px.
        textPaint.setTextSize(height*60/100);
        // With CENTER alignment, drawTextOnPath centers the text on the midpoint of the path,
        // which is the middle of the view's width.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(typeface);

        // The path is rebuilt on every draw from the final width and height.
        textPath.reset();
        // The baseline sits at 90% of the height, for example 45 of 50, so descenders can reach
        // the bottom edge.
        textPath.moveTo(0f, height*90/100);
        textPath.lineTo(width, height*90/100);
        canvas.drawTextOnPath(text, textPath, 0F, 0F, textPaint);
    }
}
