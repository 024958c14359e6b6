/*
 * Draws a rounded rectangle outline as a Drawable, with a gradient that runs from a theme color to
 * white. Each call to draw reads the current bounds, works out the insets and stroke width from
 * them, and builds a fresh gradient. The theme color is one static hex string shared by every
 * instance, so a change made through setColor shows up on each instance the next time it draws.
 */
package com.alvaria.striplauncher4.customkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public class CustomKeyboardView1 extends Drawable {

    /**
     * Created once and reconfigured on every draw, so each draw sets the style, effect, color and
     * stroke itself rather than relying on earlier state.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int width, height;
    public Path path = new Path();
    public CornerPathEffect cornerPathEffect = new CornerPathEffect(15);
    public Context context;

    public int borderWidth, borderHeight;
    public LinearGradient linearGradient;
    /**
     * Hex digits without the leading '#'. Eight digits are read as alpha followed by RGB.
     */
    public static String themeColor = "80FF0000";

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();
        // Integer division, so the result is truncated. For example, a height of 600 gives a
        // borderHeight of 10, and both the horizontal and vertical insets below scale from that
        // height-based value.
        borderWidth = (width/60);
        borderHeight = (height/60);

        // MIRROR reflects the gradient past (width/2, height/2), so the color returns to the theme
        // color at the far corner. parseColor throws IllegalArgumentException if themeColor is not
        // valid hex.
        linearGradient = new LinearGradient(0, 0, width/2, height/2, Color.parseColor("#"+themeColor), Color.WHITE, Shader.TileMode.MIRROR);

        paint.setShader(linearGradient);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(cornerPathEffect);
        paint.setColor(Color.parseColor("#"+themeColor));
        // Integer division again: a height of 600 gives a 20px stroke.
        paint.setStrokeWidth((height/30));


        // The Path is a reused field, so it must be cleared or each draw would add another
        // rectangle to it.
        path.reset();
        // For a 1000x600 bounds: the top edge runs at y=5 from x=90 to x=910, and the bottom edge
        // runs at y=590.
        path.moveTo(9*borderHeight, borderHeight/2);
        path.lineTo((width-(borderHeight*9)), borderHeight/2);
        path.lineTo((width-(borderHeight*9)), (height-(borderHeight)));
        path.lineTo(9*borderHeight, (height-(borderHeight)));
        path.close();

        canvas.drawPath(path, paint);


        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerPathEffect);
        paint.setColor((Color.parseColor("#"+themeColor) & 0x00FFFFFF) | 0x55000000);
        paint.setStrokeWidth((height/30));
    }

    /**
     * Does not invalidate anything; the new color is only used on the next draw.
     */
    public static void setColor(String color){
        themeColor = color;
    }

    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        // Has no effect
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // Has no effect
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
