/*
 * Paints a themed on-screen keyboard preview as a Drawable. draw fills the canvas black and lays a
 * square grid, translucent dots and hexagon outlines over the upper-left area. It then calls
 * drawKeyDesign for five rows of key shapes and, only when the instance was built with true,
 * getKeys for their labels. All geometry is measured in borderWidth (a hundredth of the bounds
 * width) and borderHeight (a 102nd of the height), which draw recomputes from getBounds on every
 * call, so both private drawing methods depend on draw having set them first. The theme lives in
 * static fields changed through setColor, so every instance shares it. The paints and one Path are
 * fields that are reset and reused from shape to shape.
 */
package com.alvaria.striplauncher4.customkeyboard;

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
import android.text.TextPaint;

import app.graphics.PolygonPathBuilder;
import drawing.ArcPathHelper;
import app.util.ColorStrings;
import app.util.ViewSteps;

/**
 * Layout coordinates below are written as multiples of the two unit sizes, so a key spanning 1 to
 * 9 units across covers 1% to 9% of the width at any size.
 */
public class CustomKeyboard30 extends Drawable {

    /**
     * Index 0 colors the grid lines in draw and seeds the small dot paint in the constructors;
     * index 1 is the fill of the larger dots. Static, so setColor affects all instances.
     */
    private static String[] colors = {
            "#26ff0000",
            "#4DFFFFFF",

    };

    /**
     * Hex digits with no leading '#'; every use adds its own '#' or '#'-plus-prefix string through
     * ColorStrings before parsing.
     */
    private static String themeColor = "00FF00";

    /**
     * Only a true value makes draw call getKeys, so the no-argument constructor yields key shapes
     * without labels.
     */
    private boolean isLoadStaticData;

    /**
     * Reused for every key shape in drawKeyDesign: each buildPolygon call refills its path, which
     * is drawn straight away before the next call overwrites it.
     */
    private final PolygonPathBuilder drawMyShape;
    /**
     * Radius of 10 is in pixels, not in layout units, so corner rounding of the wide keys does not
     * grow with the bounds.
     */
    private final CornerPathEffect cornerPathEffect;

    /**
     * Fill for the larger dots; draw resets it and gives it colors[1] on every call.
     */
    private Paint paintFill;

    /**
     * Bounds size in pixels, copied from getBounds at the start of each draw.
     */
    private float width;
    private float height;

    /**
     * One layout unit: width / 100 across and height / 102 down. With 1000 x 510 bounds both come
     * out as 10 and 5 pixels.
     */
    private float borderWidth;
    private float borderHeight;

    /**
     * Single scratch path shared by draw, drawKeyDesign and getKeys; every use calls reset first
     * so no earlier outline or text baseline leaks into the next shape.
     */
    private Path path;

    /**
     * paint is rebuilt many times per frame (grid strokes, hexagons, gradient key fills);
     * _paintBlur keeps the fixed color it got at construction.
     */
    private final Paint paint, _paintBlur;

    /**
     * Outline paint for keys: same theme color as paint but STROKE style, drawn over each fill so
     * every key gets a border.
     */
    private final Paint paint2;

    /**
     * Holds only the most recent gradient; a new one is made for every key because each key covers
     * a different vertical span.
     */
    private LinearGradient linearGradient;

    /**
     * Label paint used only by getKeys; white, centered, sized from the bounds height.
     */
    private final TextPaint textPaint;

    /**
     * Leaves isLoadStaticData false, so labels are not drawn.
     */
    public CustomKeyboard30() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        _paintBlur = new Paint(1);
        // Reads colors[0] once here, so setColor must run before construction for these dots to
        // follow the theme; a later setColor changes only the grid color.
        _paintBlur.setColor(Color.parseColor(colors[0]));
        _paintBlur.setStyle(Paint.Style.FILL);

        drawMyShape = new PolygonPathBuilder();
        // CornerPathEffect rounds sharp path joins; it is attached only to the rectangular keys in
        // drawKeyDesign.
        cornerPathEffect = new CornerPathEffect(10);
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

    }

    /**
     * Same setup as the no-argument constructor, plus the flag that enables the key labels.
     */
    public CustomKeyboard30(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(10);

        _paintBlur = new Paint(1);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        _paintBlur.setStyle(Paint.Style.FILL);

        drawMyShape = new PolygonPathBuilder();
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Changes the theme for all instances. It replaces colors with a fresh array whose first entry
     * is built from the "#25" prefix and the new theme, so the next draw picks up the new grid
     * color and the new key fills and outlines.
     */
    public static void setColor(String theme_Color) {
        themeColor = theme_Color;
        colors =  new String[] {
                ColorStrings.concat("#25", themeColor),
                "#4DFFFFFF",

        };
    }

    /**
     * Draws the key caps in five rows. Letter keys are polygons from drawMyShape, and the wide
     * keys are rectangles with rounded corners. Each key is filled by paint with a vertical
     * gradient spanning the key's own top and bottom, then outlined by paint2. The sequence of
     * resets and path-effect changes decides which shapes are rounded.
     */
    private void drawKeyDesign(Canvas canvas) {
        // Reset clears any shader and path effect left from draw, then the theme color and stroke
        // width are set again. The stroke width of borderWidth / 4 matters only to paint2; paint
        // fills.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setStyle(Paint.Style.FILL);
        ColorStrings.paintColor(ColorStrings.builder("#"), themeColor, paint);

        paint2.reset();
        paint2.setAntiAlias(true);
        ColorStrings.paintColor(ColorStrings.builder("#"), themeColor, paint2);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(borderWidth / 4);

        // Row 1: i runs 1, 11, ..., 91, so ten keys centered at 5, 15, ..., 95 units across and
        // 9.5 down, halfway between the gradient ends at 1 and 18.
        for (int i = 1; i <= 100; i = i + 10) {
            // Start and end share one x, so the gradient is purely vertical and the x value does
            // not change how it looks. With stops 0.2 and 0.8 and CLAMP, the top fifth of the key
            // is solid black, the bottom fifth is the theme-based color, and the middle blends
            // between them.
            linearGradient = new LinearGradient(borderWidth * (i + 8) / 2, borderHeight, borderWidth * (i + 8) / 2, borderHeight * 18, new int[]{Color.parseColor("#000000"), ColorStrings.parse(ColorStrings.builder("#4D"), themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            drawMyShape.buildPolygon(borderWidth * (i + 4), borderHeight * 19 / 2, borderHeight * 8, 8);
            canvas.drawPath(drawMyShape.path, paint);
            canvas.drawPath(drawMyShape.path, paint2);
        }
        // Row 2: same ten columns, with the gradient from 22 to 39 units down and the center at
        // 30.5.
        for (int i = 1; i <= 100; i = i + 10) {
            linearGradient = new LinearGradient(borderWidth * (i + 8) / 2, borderHeight * 22, borderWidth * (i + 8) / 2, borderHeight * 39, new int[]{Color.parseColor("#000000"), ColorStrings.parse(ColorStrings.builder("#4D"), themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            drawMyShape.buildPolygon(borderWidth * (i + 4), borderHeight * 61 / 2, borderHeight * 8, 8);
            canvas.drawPath(drawMyShape.path, paint);
            canvas.drawPath(drawMyShape.path, paint2);
        }

        // Row 3 is shifted half a key: i runs 6, 16, ..., 86, giving nine keys centered at 10 to
        // 90 units, gradient 43 to 60, center 51.5.
        for (int i = 6; i <= 90; i = i + 10) {
            linearGradient = new LinearGradient(borderWidth * (i + 8) / 2, borderHeight * 43, borderWidth * (i + 8) / 2, borderHeight * 60, new int[]{Color.parseColor("#000000"), ColorStrings.parse(ColorStrings.builder("#4D"), themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            drawMyShape.buildPolygon(borderWidth * (i + 4), borderHeight * 103 / 2, borderHeight * 8, 8);
            canvas.drawPath(drawMyShape.path, paint);
            canvas.drawPath(drawMyShape.path, paint2);
        }

        // Left wide key of row 4, a rectangle from 1 to 14 across and 64 to 81 down.
        path.reset();
        path.moveTo(borderWidth, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 81);
        path.lineTo(borderWidth, borderHeight * 81);
        path.close();
        linearGradient = new LinearGradient(borderWidth * 14 / 2, borderHeight * 64, borderWidth * 14 / 2, borderHeight * 81, new int[]{Color.parseColor("#000000"), ColorStrings.parse(ColorStrings.builder("#4D"), themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        // From here both paints round path corners; the effect stays on until the next reset.
        paint.setPathEffect(cornerPathEffect);
        paint2.setPathEffect(cornerPathEffect);
        canvas.drawPath(path, paint);
        canvas.drawPath(path, paint2);




        // Reset removes the corner effect and shader before the row 4 polygons, so they are drawn
        // unrounded like rows 1 to 3; the color and style must be set again because reset clears
        // them too.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setStyle(Paint.Style.FILL);
        ColorStrings.paintColor(ColorStrings.builder("#"), themeColor, paint);

        paint2.reset();
        paint2.setAntiAlias(true);
        ColorStrings.paintColor(ColorStrings.builder("#"), themeColor, paint2);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(borderWidth / 4);

        // Row 4: the bound of 85 stops i at 76, so seven keys centered at 20 to 80 units, between
        // the two wide rectangles, with center 72.5 down.
        for (int i = 16; i <= 85; i = i + 10) {
            linearGradient = new LinearGradient(borderWidth * (i + 8) / 2, borderHeight * 64, borderWidth * (i + 8) / 2, borderHeight * 81, new int[]{Color.parseColor("#000000"), ColorStrings.parse(ColorStrings.builder("#4D"), themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            drawMyShape.buildPolygon(borderWidth * (i + 4), borderHeight * 145 / 2, borderHeight * 8, 8);
            canvas.drawPath(drawMyShape.path, paint);
            canvas.drawPath(drawMyShape.path, paint2);
        }

        // Right wide key of row 4, 86 to 99 across. The corner effect is set again because the
        // reset above cleared it.
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 81);
        path.lineTo(borderWidth * 86, borderHeight * 81);
        path.close();
        // 185 / 2 = 92.5 is the rectangle's horizontal middle; as a vertical gradient the x does
        // not affect the result.
        linearGradient = new LinearGradient(borderWidth * 185 / 2, borderHeight * 64, borderWidth * 185 / 2, borderHeight * 81, new int[]{Color.parseColor("#000000"), ColorStrings.parse(ColorStrings.builder("#4D"), themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        paint.setPathEffect(cornerPathEffect);
        paint2.setPathEffect(cornerPathEffect);
        canvas.drawPath(path, paint);
        canvas.drawPath(path, paint2);

        // Left wide key of row 5, 85 to 101.8 down. It still has the corner effect from the
        // previous rectangle, because only the shader changes before it is drawn.
        path.reset();
        path.moveTo(borderWidth, borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * 101.8f);
        path.lineTo(borderWidth, borderHeight * 101.8f);
        path.close();
        linearGradient = new LinearGradient(borderWidth * 14 / 2, borderHeight * 85, borderWidth * 14 / 2, borderHeight * 101.8f , new int[]{Color.parseColor("#000000"), ColorStrings.parse(ColorStrings.builder("#4D"), themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
        canvas.drawPath(path, paint2);


        // Reset again so the next two polygons lose the corner effect.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setStyle(Paint.Style.FILL);
        ColorStrings.paintColor(ColorStrings.builder("#"), themeColor, paint);

        paint2.reset();
        paint2.setAntiAlias(true);
        ColorStrings.paintColor(ColorStrings.builder("#"), themeColor, paint2);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(borderWidth / 4);

        // Row 5 polygons at 20 and 30 units across, centered at 186.8 / 2 = 93.4 down, halfway
        // between 85 and 101.8.
        linearGradient = new LinearGradient(borderWidth * 40 / 2, borderHeight * 85, borderWidth * 40 / 2, borderHeight * 101.8f, new int[]{Color.parseColor("#000000"), ColorStrings.parse(ColorStrings.builder("#4D"), themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        drawMyShape.buildPolygon(borderWidth * 20, borderHeight * 186.8f / 2, borderHeight * 8, 8);
        canvas.drawPath(drawMyShape.path, paint);
        canvas.drawPath(drawMyShape.path, paint2);

        linearGradient = new LinearGradient(borderWidth * 60 / 2, borderHeight * 85, borderWidth * 60 / 2, borderHeight * 101.8f, new int[]{Color.parseColor("#000000"), ColorStrings.parse(ColorStrings.builder("#4D"), themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        drawMyShape.buildPolygon(borderWidth * 30, borderHeight * 186.8f / 2, borderHeight * 8, 8);
        canvas.drawPath(drawMyShape.path, paint);
        canvas.drawPath(drawMyShape.path, paint2);


        // Centre wide key of row 5, spanning 36 to 74 across; the corner effect is set again for
        // it.
        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 101.8f);
        path.lineTo(borderWidth * 36, borderHeight * 101.8f);
        path.close();
        linearGradient = new LinearGradient(borderWidth * 110 / 2, borderHeight * 85, borderWidth * 110 / 2, borderHeight * 101.8f, new int[]{Color.parseColor("#000000"), ColorStrings.parse(ColorStrings.builder("#4D"), themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        paint.setPathEffect(cornerPathEffect);
        paint2.setPathEffect(cornerPathEffect);
        canvas.drawPath(path, paint);
        canvas.drawPath(path, paint2);

        // Reset once more so the polygon at 80 units is drawn without the corner effect.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setStyle(Paint.Style.FILL);
        ColorStrings.paintColor(ColorStrings.builder("#"), themeColor, paint);

        paint2.reset();
        paint2.setAntiAlias(true);
        ColorStrings.paintColor(ColorStrings.builder("#"), themeColor, paint2);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(borderWidth / 4);

        linearGradient = new LinearGradient(borderWidth * 160 / 2, borderHeight * 85, borderWidth * 160 / 2, borderHeight * 101.8f, new int[]{Color.parseColor("#000000"), ColorStrings.parse(ColorStrings.builder("#4D"), themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        drawMyShape.buildPolygon(borderWidth * 80, borderHeight * 186.8f / 2, borderHeight * 8, 8);
        canvas.drawPath(drawMyShape.path, paint);
        canvas.drawPath(drawMyShape.path, paint2);

        // Right wide key of row 5, 86 to 99 across, mirroring the left one and rounded like it.
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 101.8f);
        path.lineTo(borderWidth * 86, borderHeight * 101.8f);
        path.close();
        linearGradient = new LinearGradient(borderWidth * 185 / 2, borderHeight * 85, borderWidth * 185 / 2, borderHeight * 101.8f, new int[]{Color.parseColor("#000000"), ColorStrings.parse(ColorStrings.builder("#4D"), themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        paint.setPathEffect(cornerPathEffect);
        paint2.setPathEffect(cornerPathEffect);
        canvas.drawPath(path, paint);
        canvas.drawPath(path, paint2);
    }

    /**
     * Draws the labels over the key caps. Each label has its own short horizontal path, and
     * because the text is center-aligned and the offset is 0, drawTextOnPath centers the text at
     * the path's midpoint. A path from 1 to 9 units therefore puts "1" at 5, the center of the
     * first key. Each baseline lies 3.5 units below its row's key center (13 against 9.5, 34
     * against 30.5, and so on), which lowers the glyphs toward the middle of the key.
     */
    private void getKeys(Canvas canvas) {

        textPaint.setStyle(Paint.Style.FILL);
        // Size comes from the bounds height through ViewSteps, with 10 used for single characters
        // and 6 for word labels; each group of labels must follow its own size call.
        ViewSteps.setScaledTextSize(height, 10, 100, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        path.reset();
        path.moveTo(borderWidth, borderHeight * 13);
        path.lineTo(borderWidth * 9, borderHeight * 13);
        canvas.drawTextOnPath("1", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 11, borderHeight * 13);
        path.lineTo(borderWidth * 19, borderHeight * 13);
        canvas.drawTextOnPath("2", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 21, borderHeight * 13);
        path.lineTo(borderWidth * 29, borderHeight * 13);
        canvas.drawTextOnPath("3", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 31, borderHeight * 13);
        path.lineTo(borderWidth * 39, borderHeight * 13);
        canvas.drawTextOnPath("4", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 41, borderHeight * 13);
        path.lineTo(borderWidth * 49, borderHeight * 13);
        canvas.drawTextOnPath("5", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 51, borderHeight * 13);
        path.lineTo(borderWidth * 59, borderHeight * 13);
        canvas.drawTextOnPath("6", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 61, borderHeight * 13);
        path.lineTo(borderWidth * 69, borderHeight * 13);
        canvas.drawTextOnPath("7", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 71, borderHeight * 13);
        path.lineTo(borderWidth * 79, borderHeight * 13);
        canvas.drawTextOnPath("8", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 81, borderHeight * 13);
        path.lineTo(borderWidth * 89, borderHeight * 13);
        canvas.drawTextOnPath("9", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 91, borderHeight * 13);
        path.lineTo(borderWidth * 99, borderHeight * 13);
        canvas.drawTextOnPath("0", path, 0, 0, textPaint);

        // Row 2 labels use the same ten column spans as row 1.
        path.reset();
        path.moveTo(borderWidth, borderHeight * 34);
        path.lineTo(borderWidth * 9, borderHeight * 34);
        canvas.drawTextOnPath("Q", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 11, borderHeight * 34);
        path.lineTo(borderWidth * 19, borderHeight * 34);
        canvas.drawTextOnPath("W", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 21, borderHeight * 34);
        path.lineTo(borderWidth * 29, borderHeight * 34);
        canvas.drawTextOnPath("E", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 31, borderHeight * 34);
        path.lineTo(borderWidth * 39, borderHeight * 34);
        canvas.drawTextOnPath("R", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 41, borderHeight * 34);
        path.lineTo(borderWidth * 49, borderHeight * 34);
        canvas.drawTextOnPath("T", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 51, borderHeight * 34);
        path.lineTo(borderWidth * 59, borderHeight * 34);
        canvas.drawTextOnPath("Y", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 61, borderHeight * 34);
        path.lineTo(borderWidth * 69, borderHeight * 34);
        canvas.drawTextOnPath("U", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 71, borderHeight * 34);
        path.lineTo(borderWidth * 79, borderHeight * 34);
        canvas.drawTextOnPath("I", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 81, borderHeight * 34);
        path.lineTo(borderWidth * 89, borderHeight * 34);
        canvas.drawTextOnPath("O", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 91, borderHeight * 34);
        path.lineTo(borderWidth * 99, borderHeight * 34);
        canvas.drawTextOnPath("P", path, 0, 0, textPaint);

        // Row 3 spans start at 6, matching the half-key shift of the third row of shapes.
        path.reset();
        path.moveTo(borderWidth * 6, borderHeight * 55);
        path.lineTo(borderWidth * 14, borderHeight * 55);
        canvas.drawTextOnPath("A", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 55);
        path.lineTo(borderWidth * 24, borderHeight * 55);
        canvas.drawTextOnPath("S", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 55);
        path.lineTo(borderWidth * 34, borderHeight * 55);
        canvas.drawTextOnPath("D", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 55);
        path.lineTo(borderWidth * 44, borderHeight * 55);
        canvas.drawTextOnPath("F", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 46, borderHeight * 55);
        path.lineTo(borderWidth * 54, borderHeight * 55);
        canvas.drawTextOnPath("G", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 56, borderHeight * 55);
        path.lineTo(borderWidth * 64, borderHeight * 55);
        canvas.drawTextOnPath("H", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 66, borderHeight * 55);
        path.lineTo(borderWidth * 74, borderHeight * 55);
        canvas.drawTextOnPath("J", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 55);
        path.lineTo(borderWidth * 84, borderHeight * 55);
        canvas.drawTextOnPath("K", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 55);
        path.lineTo(borderWidth * 94, borderHeight * 55);
        canvas.drawTextOnPath("L", path, 0, 0, textPaint);

        // Smaller size for the word labels on the row 4 wide keys; the spans match the rectangles
        // at 1-14 and 86-99.
        ViewSteps.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth, borderHeight * 76);
        path.lineTo(borderWidth * 14, borderHeight * 76);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 76);
        path.lineTo(borderWidth * 99, borderHeight * 76);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        // Back to the single-character size before the seven middle keys of row 4 (centers 20 to
        // 80).
        ViewSteps.setScaledTextSize(height, 10, 100, textPaint);

        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 76);
        path.lineTo(borderWidth * 24, borderHeight * 76);
        canvas.drawTextOnPath("Z", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 76);
        path.lineTo(borderWidth * 34, borderHeight * 76);
        canvas.drawTextOnPath("X", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 76);
        path.lineTo(borderWidth * 44, borderHeight * 76);
        canvas.drawTextOnPath("C", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 46, borderHeight * 76);
        path.lineTo(borderWidth * 54, borderHeight * 76);
        canvas.drawTextOnPath("V", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 56, borderHeight * 76);
        path.lineTo(borderWidth * 64, borderHeight * 76);
        canvas.drawTextOnPath("B", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 66, borderHeight * 76);
        path.lineTo(borderWidth * 74, borderHeight * 76);
        canvas.drawTextOnPath("N", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 76);
        path.lineTo(borderWidth * 84, borderHeight * 76);
        canvas.drawTextOnPath("M", path, 0, 0, textPaint);

        // Word labels for the row 5 rectangles; SPACE is centered on the 36-74 span.
        ViewSteps.setScaledTextSize(height, 6, 100, textPaint);

        path.reset();
        path.moveTo(borderWidth, borderHeight * 97);
        path.lineTo(borderWidth * 14, borderHeight * 97);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 97);
        path.lineTo(borderWidth * 74, borderHeight * 97);
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 97);
        path.lineTo(borderWidth * 99, borderHeight * 97);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

        // Single-character size again for the three row 5 polygons at 20, 30 and 80.
        ViewSteps.setScaledTextSize(height, 10, 100, textPaint);

        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 97);
        path.lineTo(borderWidth * 24, borderHeight * 97);
        canvas.drawTextOnPath("#", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 97);
        path.lineTo(borderWidth * 34, borderHeight * 97);
        canvas.drawTextOnPath(",", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 97);
        path.lineTo(borderWidth * 84, borderHeight * 97);
        canvas.drawTextOnPath(".", path, 0, 0, textPaint);

    }

    /**
     * Order matters: the background and decorations come first, then the key shapes, then the
     * labels, so the labels land on top of the filled keys.
     */
    @Override
    public void draw(Canvas canvas) {
        // Fills the whole canvas clip with opaque black, which getOpacity reports as OPAQUE.
        canvas.drawColor(Color.BLACK);
        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();
        // Units are recomputed on every draw so the layout follows the current bounds; with
        // zero-size bounds every shape collapses to zero.
        borderWidth = width / 100f;
        borderHeight = height / 102f;

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 10);
        // colors[0] is read on every draw, so the grid follows the latest setColor.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.parseColor(colors[1]));
        // Grid and dot positions use only the horizontal unit, even for y, so the cells stay
        // square and the decoration scales with width alone.
        float f = borderWidth;
        path.reset();

        //Draw Horizontal lines
        for (int i = 0; i < 40; i++) {
            path.reset();
            path.moveTo(0, i * f);
            path.lineTo(width, (float) i * f);
            canvas.drawPath(path, paint);
        }

        //Draw Vertical Lines
        for (int i = 0; i < 60; i++) {
            path.reset();
            path.moveTo(i * f, 0);
            path.lineTo(i * f, height);
            canvas.drawPath(path, paint);
        }

        // Each dot is two circles at the same center: the smaller one in _paintBlur, then a circle
        // twice its radius in the translucent colors[1] painted over it.
        canvas.drawCircle(7*f, 10*f, borderWidth / 4, _paintBlur);
        canvas.drawCircle(7*f, 10*f, borderWidth / 2, paintFill);

        canvas.drawCircle(5*f, 20*f, borderWidth / 4, _paintBlur);
        canvas.drawCircle(5*f, 20*f, borderWidth / 2, paintFill);

        canvas.drawCircle(20*f, 3*f, borderWidth / 4, _paintBlur);
        canvas.drawCircle(20*f, 3*f, borderWidth / 2, paintFill);

        canvas.drawCircle(32*f, 13*f, borderWidth / 4, _paintBlur);
        canvas.drawCircle(32*f, 13*f, borderWidth / 2, paintFill);

        canvas.drawCircle(39*f, 29*f, borderWidth / 4, _paintBlur);
        canvas.drawCircle(39*f, 29*f, borderWidth / 2, paintFill);


        canvas.drawCircle(24*f, 17*f, borderWidth / 4, _paintBlur);
        canvas.drawCircle(24*f, 17*f, borderWidth / 2, paintFill);

        canvas.drawCircle(14*f, 25*f, borderWidth / 4, _paintBlur);
        canvas.drawCircle(14*f, 25*f, borderWidth / 2, paintFill);

        canvas.drawCircle(37*f, 11*f, borderWidth / 4, _paintBlur);
        canvas.drawCircle(37*f, 11*f, borderWidth / 2, paintFill);

        canvas.drawCircle(42*f, 22*f, borderWidth / 4, _paintBlur);
        canvas.drawCircle(42*f, 22*f, borderWidth / 2, paintFill);


        canvas.drawCircle(48*f, 15*f, borderWidth / 4, _paintBlur);
        canvas.drawCircle(48*f, 15*f, borderWidth / 2, paintFill);


        // The last dot is larger (radii f/2 and 3f/4) and sits between the hexagon outlines drawn
        // next.
        canvas.drawCircle(19*f, 15*f, borderWidth / 2, _paintBlur);
        canvas.drawCircle(19*f, 15*f, (borderWidth / 4)*3, paintFill);

        // The thinner stroke applies to the hexagon outlines; paint still has STROKE style from
        // the grid setup above.
        paint.setStrokeWidth(borderWidth/6);
        // The builder returned here is separate from drawMyShape, so these outlines do not touch
        // the key shapes' builder. It also receives paint, the paint used for the outlines that
        // follow.
        PolygonPathBuilder p = ArcPathHelper.prepareShape(ColorStrings.builder("#35"), themeColor, paint);
        // Four six-sided shapes of size 5f at (14,15), (22,20), (14,25) and (22,10) units, grouped
        // around the larger dot.
        p.buildPolygon(14*f, 15*f, 5*f, 6);
        canvas.drawPath(p.path, paint);

        p.buildPolygon(22*f, 20*f, 5*f, 6);
        canvas.drawPath(p.path, paint);

        p.buildPolygon(14*f, 25*f, 5*f, 6);
        canvas.drawPath(p.path, paint);

        p.buildPolygon(22*f, 10*f, 5*f, 6);
        canvas.drawPath(p.path, paint);

        // Key shapes come after the decorations, and labels after the key shapes, so each layer
        // covers the one before it.
        drawKeyDesign(canvas);
        if(isLoadStaticData)
            getKeys(canvas);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // Reported as opaque because draw paints solid black before anything else.
        return PixelFormat.OPAQUE;
    }


    /**
     * invalidateSelf asks the host to redraw, and returning true tells Drawable that the level
     * change altered how it looks.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }
}
