/*
 * Hexagonal badge outline. The constructor builds the six-point path once around the view center,
 * and onDraw only strokes it in the current colorHex. setColor stores the new color and
 * invalidates only while attached, so a detached view picks up the color on its next draw.
 */
package launcher.ui.shapes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import targets.LabelTarget;

import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;
import app.util.ColorStrings;
import app.util.DrawMath;

public final class HexagonBadgeView extends RelativeLayout implements LabelTarget
{
    public String colorHex;
    public Paint paint;
    public Path hexPath;
    public boolean attached = false;
    public HexagonBadgeView(final Context context, final int width, final int height, final String color)
    {
        super(context);

        // Unlike the sizing below, the color is stored even for a 0 by 0 view.
        colorHex = color;

        if (width!=0 || height!=0)
        {
            hexPath = new Path();
            int sides = 6;
            // width /40 is integer division done before the float conversion, so width 100 gives
            // 2, not 2.5.
            float strokeWidth = width /40;

            float x = width /2f;
            float y = height /2f;

            float RADIUS;

            // Radius is 48% of the smaller side so the shape fits both dimensions; width 100 and
            // height 80 give 38.4 around center (50, 40).
            if (width >height)
            {
                RADIUS = height * 0.48f;
            }
            else
            {
                RADIUS = width * 0.48f;
            }

            // Vertices are spaced by theta, a sixth of a full turn, starting at angle 0; the path
            // then closes back to the first vertex.
            double theta = 2 * Math.PI / sides;

            // hexagon outline around the view center
            hexPath.reset();
            hexPath.moveTo((float)DrawMath.pointXRadians(0, RADIUS, x), (float)GeometryHelper.sineScaledOffset(0, RADIUS, y));

            for (int i = 1; i < sides; i++)
            {
                hexPath.lineTo((float)DrawMath.pointXRadians(i * theta, RADIUS, x), (float)GeometryHelper.sineScaledOffset(i * theta, RADIUS, y));
            }

            hexPath.close();

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(strokeWidth);
            // Stroke width and style are fixed here, so onDraw only changes the color.
            paint.setStyle(Paint.Style.STROKE);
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
        attached = false;

        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);

        ColorStrings.paintColor(ColorStrings.builder("#"), colorHex, paint);

        canvas.drawPath(hexPath,paint);
    }
}
