/*
 * Ring-only badge that draws a single circle outline in colorHex, with no fill. The circle is
 * inset by half the stroke so it fits the view width. setColor triggers a redraw only while the
 * view is attached to a window; the typeface and refresh hooks are empty.
 */
package launcher.ui.shapes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import targets.LabelTarget;
import app.util.ColorStrings;

public final class CircleOutlineView extends RelativeLayout implements LabelTarget
{
    public String colorHex;
    public float width, height;
    public float strokeWidth;
    public Paint paint;
    public boolean attached;
    public CircleOutlineView(final Context context, final int width, final int height, final String color)
    {
        super(context);

        attached =false;

        // Everything except attached stays unset when both dimensions are 0.
        if (width!=0 || height!=0)
        {
            colorHex = color;

            this.height = height;
            this.width = width;

            // Stroke is width/40 in float math, so a 100 px view gets 2.5 px.
            strokeWidth = width /40f;

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
    }

    @Override
    public final void setColor(final String color)
    {
        colorHex = color;

        if(attached)
        {
            invalidate();
        }
    }

    @Override
    public final void setTypeface(final Typeface font)
    {
    }

    @Override
    public final void refresh()
    {
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public final void onDetachedFromWindow()
    {
        attached =false;

        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);

        ColorStrings.paintColor(ColorStrings.builder("#"), colorHex, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // For width 100 the radius is 50 - 1.25 = 48.75, which puts the stroke's outer edge on the
        // view's left and right bounds.
        canvas.drawCircle(width /2f, height /2f, width /2f - strokeWidth /2f, paint);
    }
}
