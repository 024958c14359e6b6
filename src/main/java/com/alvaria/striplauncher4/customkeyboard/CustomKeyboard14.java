/*
 * Paints a keyboard preview into whatever bounds the drawable is given: a black background, a grid
 * of thin lines, glowing dots, hexagon outlines, then rows of keys, and optionally the key labels.
 * Every coordinate is a multiple of a unit taken from the bounds on each draw, 1/100 of the width
 * across and 1/102 of the height down, so the layout scales with the view. One Paint and one Path
 * are reused for almost every shape, so each step sets the paint state it needs right before
 * drawing. The theme color and line colors are static, so setColor affects every instance at its
 * next draw.
 */
package com.alvaria.striplauncher4.customkeyboard;

import drawing.ArcPathHelper;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import app.graphics.PolygonPathBuilder;
import app.util.ColorStrings;
import app.util.ViewSteps;

public class CustomKeyboard14 extends Drawable
{
    /**
     * Shared working paint: reset and reconfigured many times within one draw call, so no step may
     * rely on the state a previous shape left behind unless it sets it again.
     */
    private final Paint paint;
    /**
     * Its color is read from colors[0] only in the constructors, so a later setColor does not
     * change it on an existing instance.
     */
    private final Paint blurPaint;
    private final CornerPathEffect cornerPathEffect;
    private final BlurMaskFilter blurMaskFilter;
    /**
     * Recomputed from the bounds at the start of every draw; the key and label methods read the
     * two unit sizes, so they must run after draw has set them.
     */
    private float width,height,borderWidth,borderHeight;
    private Paint paintFill;
    /**
     * Single scratch path reused for every line, key and label baseline; each shape begins with
     * reset so earlier segments are not drawn again.
     */
    private Path path;
    private final TextPaint textPaint;
    /**
     * Static and shared by all instances: index 0 is the grid line color, index 1 the dot fill;
     * setColor replaces the whole array.
     */
    private static String[] colors = {"#26ff0000","#4DFFFFFF"};
    private static String themeColor = "00FF00";
    /**
     * Set only by the one-argument constructor; when false the keys are drawn without labels.
     */
    private boolean isLoadStaticData;
    @Override
    public void draw(Canvas canvas)
    {
        // Covers the whole canvas first, which matches getOpacity reporting OPAQUE and hides
        // anything drawn before.
        canvas.drawColor(Color.BLACK);
        Rect rect = getBounds();
        width = rect.width();
        height = rect.height();
        // Layout units: for bounds of 1000 x 510 pixels, borderWidth is 10 and borderHeight is 5,
        // so a key spanning units 91 to 99 covers x 910 to 990.
        borderWidth = width/100;
        borderHeight = height/102;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth/10);
        // Parsed on every draw, so a color set through setColor shows at the next draw; an invalid
        // string makes parseColor throw here.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.parseColor(colors[1]));

        // The grid uses the width unit on both axes, so its cells stay square whatever the aspect
        // ratio.
        float cellWidth = borderWidth;
        path.reset();
        // 40 horizontal lines at 0, 1, ..., 39 units down; with a 10-pixel unit the last sits at y
        // 390.
        for(int i=0; i<40; i++)
        {
            path.reset();
            path.moveTo(0,i*cellWidth);
            path.lineTo(width,i*cellWidth);
            canvas.drawPath(path,paint);
        }

        // 60 vertical lines at 0 to 59 units across, so the grid covers only the left part of a
        // full-width view.
        for(int i=0; i<60; i++)
        {
            path.reset();
            path.moveTo(i*cellWidth,0);
            path.lineTo(i*cellWidth,height);
            canvas.drawPath(path,paint);
        }

        // Each dot is a small blurPaint circle with a larger paintFill circle drawn over it at the
        // same center, so the fill hides the inner circle except where paintFill is translucent.
        canvas.drawCircle(7*cellWidth,10*cellWidth,borderWidth/4,blurPaint);
        canvas.drawCircle(7*cellWidth,10*cellWidth,borderWidth/2,paintFill);

        canvas.drawCircle(5*cellWidth,20*cellWidth,borderWidth/4,blurPaint);
        canvas.drawCircle(5*cellWidth,20*cellWidth,borderWidth/2,paintFill);

        canvas.drawCircle(20*cellWidth,3*cellWidth,borderWidth/4,blurPaint);
        canvas.drawCircle(20*cellWidth,3*cellWidth,borderWidth/2,paintFill);

        canvas.drawCircle(32*cellWidth,13*cellWidth,borderWidth/4,blurPaint);
        canvas.drawCircle(32*cellWidth,13*cellWidth,borderWidth/2,paintFill);

        canvas.drawCircle(39*cellWidth,29*cellWidth,borderWidth/4,blurPaint);
        canvas.drawCircle(39*cellWidth,29*cellWidth,borderWidth/2,paintFill);

        canvas.drawCircle(24*cellWidth,17*cellWidth,borderWidth/4,blurPaint);
        canvas.drawCircle(24*cellWidth,17*cellWidth,borderWidth/2,paintFill);

        canvas.drawCircle(14*cellWidth,25*cellWidth,borderWidth/4,blurPaint);
        canvas.drawCircle(14*cellWidth,25*cellWidth,borderWidth/2,paintFill);

        canvas.drawCircle(37*cellWidth,11*cellWidth,borderWidth/4,blurPaint);
        canvas.drawCircle(37*cellWidth,11*cellWidth,borderWidth/2,paintFill);

        canvas.drawCircle(42*cellWidth,22*cellWidth,borderWidth/4,blurPaint);
        canvas.drawCircle(42*cellWidth,22*cellWidth,borderWidth/2,paintFill);

        canvas.drawCircle(48*cellWidth,15*cellWidth,borderWidth/4,blurPaint);
        canvas.drawCircle(48*cellWidth,15*cellWidth,borderWidth/2,paintFill);

        // This dot uses larger radii (half and three quarters of a unit) than the ones above.
        canvas.drawCircle(19*cellWidth,15*cellWidth,borderWidth/2,blurPaint);
        canvas.drawCircle(19*cellWidth,15*cellWidth,3*borderWidth/4,paintFill);

        // Thicker stroke for the hexagon outlines; the paint is still in STROKE style from above.
        paint.setStrokeWidth(borderWidth/6);
        // The builder is handed the working paint, and the same paint draws its path; each polygon
        // is drawn straight after it is built, before the next build call.
        PolygonPathBuilder polygonPathBuilder = ArcPathHelper.prepareShape(ColorStrings.builder("#35"), themeColor,paint);
        polygonPathBuilder.buildPolygon(14*cellWidth,15*cellWidth,5*cellWidth,6);
        canvas.drawPath(polygonPathBuilder.path,paint);
        polygonPathBuilder.buildPolygon(22*cellWidth,20*cellWidth,5*cellWidth,6);
        canvas.drawPath(polygonPathBuilder.path,paint);
        polygonPathBuilder.buildPolygon(14*cellWidth,25*cellWidth,5*cellWidth,6);
        canvas.drawPath(polygonPathBuilder.path,paint);
        polygonPathBuilder.buildPolygon(22*cellWidth,10*cellWidth,5*cellWidth,6);
        canvas.drawPath(polygonPathBuilder.path,paint);

        // Keys are drawn over the grid, dots and hexagons, and labels after that, so the later
        // layers stay visible.
        drawKeyDesign(canvas);

        if(isLoadStaticData)
        {
            getKeys(canvas);
        }

    }

    /**
     * Draws every key as two stacked rectangles: a blurred theme-colored one, then a black one
     * sharing its top and sides but one unit shorter, so a glowing strip shows along the bottom
     * edge. Keys are 8 units wide with 2-unit gaps, except the wide ones, and rows start at 1, 22,
     * 43, 64 and 85 height units.
     */
    private void drawKeyDesign(Canvas canvas)
    {
        ColorStrings.paintColor(ColorStrings.builder("#"), themeColor, paint);
        paint.setStrokeWidth(borderWidth/4);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerPathEffect);

        //keys 1
        for(int i=1; i<=100; i+=10)
        {
            // Row one, ten keys at i = 1, 11, ..., 91; each spans i to i+8 units, so the last ends
            // at 99, and height units 1 to 18 for the glow.
            path.reset();
            path.moveTo(i*borderWidth,borderHeight);
            path.lineTo((i+8)*borderWidth,borderHeight);
            path.lineTo((i+8)*borderWidth,18*borderHeight);
            path.lineTo(i*borderWidth,18*borderHeight);
            path.close();
            // Reset before the glow rectangle so it starts from a known paint: anti-aliased, theme
            // color, fill and the blur mask filter.
            paint.reset();
            paint.setAntiAlias(true);
            ColorStrings.paintColor(ColorStrings.builder("#"), themeColor, paint);
            paint.setStrokeWidth(borderWidth/4);
            paint.setStyle(Paint.Style.FILL);
            paint.setMaskFilter(blurMaskFilter);

            canvas.drawPath(path,paint);

            // Black face one unit shorter (to 17) than the glow, leaving a one-unit glowing strip
            // at the bottom.
            path.reset();
            path.moveTo(i*borderWidth,borderHeight);
            path.lineTo((i+8)*borderWidth,borderHeight);
            path.lineTo((i+8)*borderWidth,17*borderHeight);
            path.lineTo(i*borderWidth,17*borderHeight);
            path.close();
            // Reset clears the blur mask filter so the black face has sharp edges.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(borderWidth/4);

            canvas.drawPath(path,paint);
        }

        //keys 2
        for(int i=1; i<=100; i+=10)
        {
            // Row two, ten keys at i = 1 to 91, glow from height unit 22 to 39. No reset comes
            // first: the paint still holds the black face's anti-alias, fill style and stroke from
            // the previous draw, and only color and mask filter are changed.
            path.reset();
            path.moveTo(i*borderWidth,22*borderHeight);
            path.lineTo((i+8)*borderWidth,22*borderHeight);
            path.lineTo((i+8)*borderWidth,39*borderHeight);
            path.lineTo(i*borderWidth,39*borderHeight);
            path.close();
            ColorStrings.paintColor(ColorStrings.builder("#"), themeColor, paint);
            paint.setStrokeWidth(borderWidth/4);
            paint.setStyle(Paint.Style.FILL);
            paint.setMaskFilter(blurMaskFilter);

            canvas.drawPath(path,paint);

            // Face ends at unit 38, again one unit above the glow's bottom.
            path.reset();
            path.moveTo(i*borderWidth,22*borderHeight);
            path.lineTo((i+8)*borderWidth,22*borderHeight);
            path.lineTo((i+8)*borderWidth,38*borderHeight);
            path.lineTo(i*borderWidth,38*borderHeight);
            path.close();
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(borderWidth/4);

            canvas.drawPath(path,paint);
        }

        //keys 3
        for(int i=6; i<=90; i+=10)
        {
            // Row three, nine keys at i = 6, 16, ..., 86, shifted half a key to the right; the
            // last spans 86 to 94 units, height 43 to 60.
            path.reset();
            path.moveTo(i*borderWidth,43*borderHeight);
            path.lineTo((i+8)*borderWidth,43*borderHeight);
            path.lineTo((i+8)*borderWidth,60*borderHeight);
            path.lineTo(i*borderWidth,60*borderHeight);
            path.close();
            ColorStrings.paintColor(ColorStrings.builder("#"), themeColor, paint);
            paint.setMaskFilter(blurMaskFilter);

            canvas.drawPath(path,paint);

            // Face ends at height unit 59.
            path.reset();
            path.moveTo(i*borderWidth,43*borderHeight);
            path.lineTo((i+8)*borderWidth,43*borderHeight);
            path.lineTo((i+8)*borderWidth,59*borderHeight);
            path.lineTo(i*borderWidth,59*borderHeight);
            path.close();
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(borderWidth/4);

            canvas.drawPath(path,paint);
        }

        //keys 4
        path.reset();
        // Row four starts with one wide key from 1 to 14 units (13 wide), height 64 to 81.
        path.moveTo(1*borderWidth,64*borderHeight);
        path.lineTo(14*borderWidth,64*borderHeight);
        path.lineTo(14*borderWidth,81*borderHeight);
        path.lineTo(1*borderWidth,81*borderHeight);
        path.close();
        ColorStrings.paintColor(ColorStrings.builder("#"), themeColor, paint);
        paint.setMaskFilter(blurMaskFilter);

        canvas.drawPath(path,paint);

        // Face ends at height unit 80, like every key in this row.
        path.reset();
        path.moveTo(1*borderWidth,64*borderHeight);
        path.lineTo(14*borderWidth,64*borderHeight);
        path.lineTo(14*borderWidth,80*borderHeight);
        path.lineTo(1*borderWidth,80*borderHeight);
        path.close();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(borderWidth/4);

        canvas.drawPath(path,paint);

        //keys 5
        for(int i=16; i<=85; i+=10)
        {
            // Seven regular keys at i = 16, 26, ..., 76; 86 exceeds the bound of 85, so the loop
            // stops before the wide right key.
            path.reset();
            path.moveTo(i*borderWidth,64*borderHeight);
            path.lineTo((i+8)*borderWidth,64*borderHeight);
            path.lineTo((i+8)*borderWidth,81*borderHeight);
            path.lineTo(i*borderWidth,81*borderHeight);
            path.close();
            ColorStrings.paintColor(ColorStrings.builder("#"), themeColor, paint);
            paint.setMaskFilter(blurMaskFilter);

            canvas.drawPath(path,paint);

            // Face for the loop's key, one unit shorter than its glow.
            path.reset();
            path.moveTo(i*borderWidth,64*borderHeight);
            path.lineTo((i+8)*borderWidth,64*borderHeight);
            path.lineTo((i+8)*borderWidth,80*borderHeight);
            path.lineTo(i*borderWidth,80*borderHeight);
            path.close();
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(borderWidth/4);

            canvas.drawPath(path,paint);
        }

        //keys 6
        path.reset();
        // Wide key on the right of row four, 86 to 99 units, mirroring the one on the left.
        path.moveTo(86*borderWidth,64*borderHeight);
        path.lineTo(99*borderWidth,64*borderHeight);
        path.lineTo(99*borderWidth,81*borderHeight);
        path.lineTo(86*borderWidth,81*borderHeight);
        path.close();
        ColorStrings.paintColor(ColorStrings.builder("#"), themeColor, paint);
        paint.setMaskFilter(blurMaskFilter);

        canvas.drawPath(path,paint);

        path.reset();
        path.moveTo(86*borderWidth,64*borderHeight);
        path.lineTo(99*borderWidth,64*borderHeight);
        path.lineTo(99*borderWidth,80*borderHeight);
        path.lineTo(86*borderWidth,80*borderHeight);
        path.close();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(borderWidth/4);

        canvas.drawPath(path,paint);

        //keys 7
        path.reset();
        // Bottom row: the glow reaches height unit 101.8, which stays within the 102 units of the
        // height; wide left key from 1 to 14 units.
        path.moveTo(1*borderWidth,85*borderHeight);
        path.lineTo(14*borderWidth,85*borderHeight);
        path.lineTo(14*borderWidth,101.8f*borderHeight);
        path.lineTo(1*borderWidth,101.8f*borderHeight);
        path.close();
        ColorStrings.paintColor(ColorStrings.builder("#"), themeColor, paint);
        paint.setMaskFilter(blurMaskFilter);

        canvas.drawPath(path,paint);

        // Face ends at 100.8, one unit above the glow.
        path.reset();
        path.moveTo(1*borderWidth,85*borderHeight);
        path.lineTo(14*borderWidth,85*borderHeight);
        path.lineTo(14*borderWidth,100.8f*borderHeight);
        path.lineTo(1*borderWidth,100.8f*borderHeight);
        path.close();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(borderWidth/4);

        canvas.drawPath(path,paint);

        //keys 8
        path.reset();
        // Regular-width key from 16 to 24 units.
        path.moveTo(16*borderWidth,85*borderHeight);
        path.lineTo(24*borderWidth,85*borderHeight);
        path.lineTo(24*borderWidth,101.8f*borderHeight);
        path.lineTo(16*borderWidth,101.8f*borderHeight);
        path.close();
        ColorStrings.paintColor(ColorStrings.builder("#"), themeColor, paint);
        paint.setMaskFilter(blurMaskFilter);

        canvas.drawPath(path,paint);

        path.reset();
        path.moveTo(16*borderWidth,85*borderHeight);
        path.lineTo(24*borderWidth,85*borderHeight);
        path.lineTo(24*borderWidth,100.8f*borderHeight);
        path.lineTo(16*borderWidth,100.8f*borderHeight);
        path.close();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(borderWidth/4);

        canvas.drawPath(path,paint);

        //keys 9
        path.reset();
        // Regular-width key from 26 to 34 units.
        path.moveTo(26*borderWidth,85*borderHeight);
        path.lineTo(34*borderWidth,85*borderHeight);
        path.lineTo(34*borderWidth,101.8f*borderHeight);
        path.lineTo(26*borderWidth,101.8f*borderHeight);
        path.close();
        ColorStrings.paintColor(ColorStrings.builder("#"), themeColor, paint);
        paint.setMaskFilter(blurMaskFilter);

        canvas.drawPath(path,paint);

        path.reset();
        path.moveTo(26*borderWidth,85*borderHeight);
        path.lineTo(34*borderWidth,85*borderHeight);
        path.lineTo(34*borderWidth,100.8f*borderHeight);
        path.lineTo(26*borderWidth,100.8f*borderHeight);
        path.close();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(borderWidth/4);

        canvas.drawPath(path,paint);

        //keys 10
        path.reset();
        // Widest key, 36 to 74 units (38 wide), spanning the middle of the bottom row.
        path.moveTo(36*borderWidth,85*borderHeight);
        path.lineTo(74*borderWidth,85*borderHeight);
        path.lineTo(74*borderWidth,101.8f*borderHeight);
        path.lineTo(36*borderWidth,101.8f*borderHeight);
        path.close();
        ColorStrings.paintColor(ColorStrings.builder("#"), themeColor, paint);
        paint.setMaskFilter(blurMaskFilter);

        canvas.drawPath(path,paint);

        path.reset();
        path.moveTo(36*borderWidth,85*borderHeight);
        path.lineTo(74*borderWidth,85*borderHeight);
        path.lineTo(74*borderWidth,100.8f*borderHeight);
        path.lineTo(36*borderWidth,100.8f*borderHeight);
        path.close();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(borderWidth/4);

        canvas.drawPath(path,paint);

        //keys 11
        path.reset();
        // Regular-width key from 76 to 84 units.
        path.moveTo(76*borderWidth,85*borderHeight);
        path.lineTo(84*borderWidth,85*borderHeight);
        path.lineTo(84*borderWidth,101.8f*borderHeight);
        path.lineTo(76*borderWidth,101.8f*borderHeight);
        path.close();
        ColorStrings.paintColor(ColorStrings.builder("#"), themeColor, paint);
        paint.setMaskFilter(blurMaskFilter);

        canvas.drawPath(path,paint);

        path.reset();
        path.moveTo(76*borderWidth,85*borderHeight);
        path.lineTo(84*borderWidth,85*borderHeight);
        path.lineTo(84*borderWidth,100.8f*borderHeight);
        path.lineTo(76*borderWidth,100.8f*borderHeight);
        path.close();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(borderWidth/4);

        canvas.drawPath(path,paint);

        //keys 12
        path.reset();
        // Wide key on the right, 86 to 99 units, matching the one on the left of this row.
        path.moveTo(86*borderWidth,85*borderHeight);
        path.lineTo(99*borderWidth,85*borderHeight);
        path.lineTo(99*borderWidth,101.8f*borderHeight);
        path.lineTo(86*borderWidth,101.8f*borderHeight);
        path.close();
        ColorStrings.paintColor(ColorStrings.builder("#"), themeColor, paint);
        paint.setMaskFilter(blurMaskFilter);

        canvas.drawPath(path,paint);

        path.reset();
        path.moveTo(86*borderWidth,85*borderHeight);
        path.lineTo(99*borderWidth,85*borderHeight);
        path.lineTo(99*borderWidth,100.8f*borderHeight);
        path.lineTo(86*borderWidth,100.8f*borderHeight);
        path.close();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(borderWidth/4);

        canvas.drawPath(path,paint);
    }

    /**
     * Draws the labels on the keys laid out by drawKeyDesign, one drawTextOnPath per key along a
     * baseline running from the key's left edge to its right edge. Each baseline sits a few units
     * above the face's bottom: 13, 34, 55, 76 and 97 for the five rows.
     */
    private void getKeys(Canvas canvas)
    {
        textPaint.setStyle(Paint.Style.FILL);
        // The same helper is called with 10 for single characters and 6 for word labels below; the
        // size stays on textPaint, so each change holds until the next call.
        ViewSteps.setScaledTextSize(height,10,100,textPaint);
        textPaint.setColor(Color.WHITE);
        // With CENTER alignment and zero offsets, each label is centered at the midpoint of its
        // path, that is, the middle of the key: for key 1 to 9 units, at unit 5.
        textPaint.setTextAlign(Paint. Align. CENTER);

        path.reset();
        // Row one: the digits over keys 1 to 9 through 91 to 99 units, baseline at height unit 13,
        // inside the face that runs from 1 to 17.
        path.moveTo(1*borderWidth,13*borderHeight);
        path.lineTo(9*borderWidth,13*borderHeight);
        canvas.drawTextOnPath("1",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(11*borderWidth,13*borderHeight);
        path.lineTo(19*borderWidth,13*borderHeight);
        canvas.drawTextOnPath("2",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(21*borderWidth,13*borderHeight);
        path.lineTo(29*borderWidth,13*borderHeight);
        canvas.drawTextOnPath("3",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(31*borderWidth,13*borderHeight);
        path.lineTo(39*borderWidth,13*borderHeight);
        canvas.drawTextOnPath("4",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(41*borderWidth,13*borderHeight);
        path.lineTo(49*borderWidth,13*borderHeight);
        canvas.drawTextOnPath("5",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(51*borderWidth,13*borderHeight);
        path.lineTo(59*borderWidth,13*borderHeight);
        canvas.drawTextOnPath("6",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(61*borderWidth,13*borderHeight);
        path.lineTo(69*borderWidth,13*borderHeight);
        canvas.drawTextOnPath("7",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(71*borderWidth,13*borderHeight);
        path.lineTo(79*borderWidth,13*borderHeight);
        canvas.drawTextOnPath("8",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(81*borderWidth,13*borderHeight);
        path.lineTo(89*borderWidth,13*borderHeight);
        canvas.drawTextOnPath("9",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(91*borderWidth,13*borderHeight);
        path.lineTo(99*borderWidth,13*borderHeight);
        canvas.drawTextOnPath("0",path, 0, 0 , textPaint);


        path.reset();
        // Row two letters, baseline at height unit 34 inside faces from 22 to 38.
        path.moveTo(1*borderWidth,34*borderHeight);
        path.lineTo(9*borderWidth,34*borderHeight);
        canvas.drawTextOnPath("Q",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(11*borderWidth,34*borderHeight);
        path.lineTo(19*borderWidth,34*borderHeight);
        canvas.drawTextOnPath("W",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(21*borderWidth,34*borderHeight);
        path.lineTo(29*borderWidth,34*borderHeight);
        canvas.drawTextOnPath("E",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(31*borderWidth,34*borderHeight);
        path.lineTo(39*borderWidth,34*borderHeight);
        canvas.drawTextOnPath("R",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(41*borderWidth,34*borderHeight);
        path.lineTo(49*borderWidth,34*borderHeight);
        canvas.drawTextOnPath("T",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(51*borderWidth,34*borderHeight);
        path.lineTo(59*borderWidth,34*borderHeight);
        canvas.drawTextOnPath("Y",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(61*borderWidth,34*borderHeight);
        path.lineTo(69*borderWidth,34*borderHeight);
        canvas.drawTextOnPath("U",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(71*borderWidth,34*borderHeight);
        path.lineTo(79*borderWidth,34*borderHeight);
        canvas.drawTextOnPath("I",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(81*borderWidth,34*borderHeight);
        path.lineTo(89*borderWidth,34*borderHeight);
        canvas.drawTextOnPath("O",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(91*borderWidth,34*borderHeight);
        path.lineTo(99*borderWidth,34*borderHeight);
        canvas.drawTextOnPath("P",path, 0, 0 , textPaint);


        path.reset();
        // Row three starts at 6 units to match the half-key offset of its nine keys.
        path.moveTo(6*borderWidth,55*borderHeight);
        path.lineTo(14*borderWidth,55*borderHeight);
        canvas.drawTextOnPath("A",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(16*borderWidth,55*borderHeight);
        path.lineTo(24*borderWidth,55*borderHeight);
        canvas.drawTextOnPath("S",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(26*borderWidth,55*borderHeight);
        path.lineTo(34*borderWidth,55*borderHeight);
        canvas.drawTextOnPath("D",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(36*borderWidth,55*borderHeight);
        path.lineTo(44*borderWidth,55*borderHeight);
        canvas.drawTextOnPath("F",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(46*borderWidth,55*borderHeight);
        path.lineTo(54*borderWidth,55*borderHeight);
        canvas.drawTextOnPath("G",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(56*borderWidth,55*borderHeight);
        path.lineTo(64*borderWidth,55*borderHeight);
        canvas.drawTextOnPath("H",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(66*borderWidth,55*borderHeight);
        path.lineTo(74*borderWidth,55*borderHeight);
        canvas.drawTextOnPath("J",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(76*borderWidth,55*borderHeight);
        path.lineTo(84*borderWidth,55*borderHeight);
        canvas.drawTextOnPath("K",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(86*borderWidth,55*borderHeight);
        path.lineTo(94*borderWidth,55*borderHeight);
        canvas.drawTextOnPath("L",path, 0, 0 , textPaint);



        // Smaller size for the word labels, which sit on the wide keys 1 to 14 and 86 to 99 units.
        ViewSteps.setScaledTextSize(height,6,100,textPaint);
        path.reset();
        path.moveTo(1*borderWidth,76*borderHeight);
        path.lineTo(14*borderWidth,76*borderHeight);
        canvas.drawTextOnPath("CAPS",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(86*borderWidth,76*borderHeight);
        path.lineTo(99*borderWidth,76*borderHeight);
        canvas.drawTextOnPath("DEL",path, 0, 0 , textPaint);

        // Back to the letter size before the single-letter keys of row four.
        ViewSteps.setScaledTextSize(height,10,100,textPaint);
        path.reset();
        path.moveTo(16*borderWidth,76*borderHeight);
        path.lineTo(24*borderWidth,76*borderHeight);
        canvas.drawTextOnPath("Z",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(26*borderWidth,76*borderHeight);
        path.lineTo(34*borderWidth,76*borderHeight);
        canvas.drawTextOnPath("X",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(36*borderWidth,76*borderHeight);
        path.lineTo(44*borderWidth,76*borderHeight);
        canvas.drawTextOnPath("C",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(46*borderWidth,76*borderHeight);
        path.lineTo(54*borderWidth,76*borderHeight);
        canvas.drawTextOnPath("V",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(56*borderWidth,76*borderHeight);
        path.lineTo(64*borderWidth,76*borderHeight);
        canvas.drawTextOnPath("B",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(66*borderWidth,76*borderHeight);
        path.lineTo(74*borderWidth,76*borderHeight);
        canvas.drawTextOnPath("N",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(76*borderWidth,76*borderHeight);
        path.lineTo(84*borderWidth,76*borderHeight);
        canvas.drawTextOnPath("M",path, 0, 0 , textPaint);

        // Word labels on the bottom row, including the key spanning 36 to 74 units.
        ViewSteps.setScaledTextSize(height,6,100,textPaint);
        path.reset();
        path.moveTo(1*borderWidth,97*borderHeight);
        path.lineTo(14*borderWidth,97*borderHeight);
        canvas.drawTextOnPath("DONE",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(36*borderWidth,97*borderHeight);
        path.lineTo(74*borderWidth,97*borderHeight);
        canvas.drawTextOnPath("SPACE",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(86*borderWidth,97*borderHeight);
        path.lineTo(99*borderWidth,97*borderHeight);
        canvas.drawTextOnPath("ENTER",path, 0, 0 , textPaint);

        // The size is set back before the last single-character labels, and it is still set this
        // way when the next draw starts.
        ViewSteps.setScaledTextSize(height,10,100,textPaint);
        path.reset();
        path.moveTo(16*borderWidth,97*borderHeight);
        path.lineTo(24*borderWidth,97*borderHeight);
        canvas.drawTextOnPath("#",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(26*borderWidth,97*borderHeight);
        path.lineTo(34*borderWidth,97*borderHeight);
        canvas.drawTextOnPath(",",path, 0, 0 , textPaint);

        path.reset();
        path.moveTo(76*borderWidth,97*borderHeight);
        path.lineTo(84*borderWidth,97*borderHeight);
        canvas.drawTextOnPath(".",path, 0, 0 , textPaint);
    }

    /**
     * Replaces the shared theme color and line color for every instance. The argument is joined
     * after the "#25" prefix, so "00FF00" gives "#2500FF00", a color with an alpha byte that
     * Color.parseColor in draw accepts.
     */
    public static void setColor(String color)
    {
        themeColor = color;
        // The dot fill color in index 1 is always reset to the same constant.
        colors = new String[]{ColorStrings.concat("#25", color),"#4DFFFFFF"};
    }

    /**
     * Builds an instance with the flag left false, so draw shows the key design without labels.
     */
    public CustomKeyboard14()
    {
        paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint=new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        path = new Path();
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Takes whatever colors[0] holds now; later setColor calls do not reach this paint.
        blurPaint.setColor(Color.parseColor(colors[0]));
        // The corner effect is produced by the helper from blurPaint with a 15-pixel radius;
        // drawKeyDesign sets it on the working paint.
        cornerPathEffect = ViewSteps.styleAndCorner(blurPaint,Paint.Style.FILL, 15f);
        // Five-pixel NORMAL blur used for every key glow.
        blurMaskFilter = new BlurMaskFilter(5f, BlurMaskFilter.Blur.NORMAL);
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Same setup as the no-argument constructor, with the flag that decides whether draw adds the
     * labels.
     */
    public CustomKeyboard14(boolean isLoadStaticData)
    {
        this.isLoadStaticData = isLoadStaticData;
        paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint=new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        path = new Path();
        // Here the corner effect is created directly, leaving blurPaint's style untouched.
        cornerPathEffect = new CornerPathEffect(15f);
        blurMaskFilter = new BlurMaskFilter(5f, BlurMaskFilter.Blur.NORMAL);
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setColor(Color.parseColor(colors[0]));
        // paintFill comes from the helper built on blurPaint; draw resets paintFill and sets its
        // anti-alias and colors[1] before use.
        paintFill = GeometryHelper.createStyledPaint(blurPaint,Paint.Style.FILL, 1);
        path = new Path();
    }

    /**
     * Alpha requests are ignored; draw always uses its own colors.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    /**
     * Color filters are ignored as well.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * OPAQUE holds because draw first fills the whole canvas with black.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    /**
     * draw does not read the level, but every level change still asks for a redraw, and returning
     * true reports that the drawable's appearance changed.
     */
    @Override
    public boolean onLevelChange(int v) {
        invalidateSelf();
        return true;
    }
}
