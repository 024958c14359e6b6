/*
 * Paints a fixed, theme-colored keyboard picture as an Android Drawable. It draws a black
 * background with a faint grid, dots and four hexagon outlines, then five rows of gradient-filled
 * keys, and the key labels only when asked. Every coordinate is a multiple of borderWidth (a
 * hundredth of the width) or borderHeight (a 102nd of the height). draw stores these in fields
 * before drawKeyDesign and getKeys read them, so those helpers only work after draw has set them.
 * The theme color is static state shared by all instances and must be set through setColor before
 * the first draw. The paints, the scratch path and the polygon builder are reused for every shape,
 * so each section resets or reconfigures them before drawing.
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

import drawing.ArcPathHelper;
import app.graphics.PolygonPathBuilder;
import app.util.ColorStrings;
import app.util.ViewSteps;

public class CustomKeyboardView2 extends Drawable {

    /**
     * Shared by the grid, the hexagon outlines and the key fills; reset clears the shader and path
     * effect left by the previous key shape before each section sets it up again.
     */
    private final Paint paint;
    private final TextPaint textPaint;
    /**
     * Stroke that outlines each key in the theme color over the gradient fill drawn by paint.
     */
    private final Paint paint2;
    /**
     * Bounds size copied at each draw; getKeys reads height to size its text.
     */
    private float height, width;
    /**
     * Gets its color only in the constructors, from colors[0] at that moment, so a later setColor
     * leaves an existing instance's dot color unchanged, while the grid re-reads colors[0] on
     * every draw.
     */
    private final Paint _paintBlur;
    /**
     * Scratch path reused for grid lines, rectangular keys and label baselines; it is reset before
     * each new shape.
     */
    private Path path;
    /**
     * Builds the eight-sided keys; its path field is drawn straight after each buildPolygon call,
     * before the next call.
     */
    private final PolygonPathBuilder drawMyShape;
    /**
     * Replaced for every key, since each key's fade starts and ends at that key's own top and
     * bottom.
     */
    private LinearGradient linearGradient;
    /**
     * Layout units: a 1080 by 510 bounds gives borderWidth 10.8 and borderHeight 5.
     */
    private float borderWidth, borderHeight;
    /**
     * Rounds the corners of the rectangular keys with a 10 pixel radius, whatever the bounds size.
     */
    private final CornerPathEffect cornerPathEffect;
    /**
     * ARGB strings for Color.parseColor: index 0 colors the grid and dots, index 1 the translucent
     * dot overlay. Static, so setColor changes them for every instance.
     */
    private static String[] colors = {"#26ff0000", "#4DFFFFFF"};
    /**
     * Translucent overlay drawn over each dot in colors[1].
     */
    private Paint paintFill;
    /**
     * Six hex digits without '#'. draw prefixes '#' or an alpha byte to it, so a null value or one
     * of any other length makes Color.parseColor throw IllegalArgumentException.
     */
    private static String themeColor;
    /**
     * When true, draw also writes the key labels; the no-argument constructor leaves it false.
     */
    private boolean isLoadStaticData;


    /**
     * Builds a drawable that shows the key shapes without labels.
     */
    public CustomKeyboardView2() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        _paintBlur.setStyle(Paint.Style.FILL);
        drawMyShape = new PolygonPathBuilder();
        cornerPathEffect = new CornerPathEffect(10);
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Same setup as the no-argument constructor; passing true makes draw add the labels.
     */
    public CustomKeyboardView2(boolean isLoadStaticData) {
        this.isLoadStaticData=isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(10);
        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        _paintBlur.setStyle(Paint.Style.FILL);
        drawMyShape = new PolygonPathBuilder();
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * draw never reads the level, so any level change only requests a redraw and reports a change
     * by returning true.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        // Filling black first leaves no transparent pixel, which matches the OPAQUE result of
        // getOpacity.
        canvas.drawColor(Color.BLACK);
        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();
        // Height uses 102 parts so the bottom row, which ends at 101.8 units, stays inside the
        // bounds: a 510 pixel height gives 5 per unit and a last edge at 509.
        borderWidth = width / 100;
        borderHeight = height / 102;

        // Reset clears the gradient and corner effect left on paint by the previous frame's last
        // key.
        paint.reset();
        paint.setAntiAlias(true);
        // Grid lines are a tenth of a unit wide, e.g. 1.08 px for a 1080 px width.
        paint.setStrokeWidth(borderWidth / 10);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.parseColor(colors[1]));
        // The grid spacing uses the width unit on both axes, so its cells stay square.
        float _baseY = borderWidth;
        path.reset();
        int lineCount;
        // 40 horizontal and 60 vertical lines at one-unit spacing span 39 by 59 width units from
        // the top-left corner; with a 1000 px width they reach y = 390 and x = 590.
        for (lineCount = 0; lineCount < 40; lineCount++) {
            path.reset();
            path.moveTo(0, lineCount * _baseY);
            path.lineTo(width, lineCount * _baseY);
            canvas.drawPath(path, paint);
        }
        for (lineCount = 0; lineCount < 60; lineCount++) {
            path.reset();
            path.moveTo(lineCount * _baseY, 0);
            path.lineTo(lineCount * _baseY, height);
            canvas.drawPath(path, paint);
        }

        // Each dot is a circle in the color held by _paintBlur under a circle of twice the radius
        // in translucent colors[1], so the inner color shows through the overlay. Positions use
        // width units on both axes.
        canvas.drawCircle(7 * borderWidth, 10 * borderWidth, borderWidth / 4, _paintBlur);
        canvas.drawCircle(7 * borderWidth, 10 * borderWidth, borderWidth / 2, paintFill);
        canvas.drawCircle(5 * borderWidth, 20 * borderWidth, borderWidth / 4, _paintBlur);
        canvas.drawCircle(5 * borderWidth, 20 * borderWidth, borderWidth / 2, paintFill);
        canvas.drawCircle(borderWidth * 20, 3 * borderWidth, borderWidth / 4, _paintBlur);
        canvas.drawCircle(borderWidth * 20, 3 * borderWidth, borderWidth / 2, paintFill);
        canvas.drawCircle(borderWidth * 32, 13 * borderWidth, borderWidth / 4, _paintBlur);
        canvas.drawCircle(borderWidth * 32, 13 * borderWidth, borderWidth / 2, paintFill);
        canvas.drawCircle(borderWidth * 39, 29 * borderWidth, borderWidth / 4, _paintBlur);
        canvas.drawCircle(borderWidth * 39, 29 * borderWidth, borderWidth / 2, paintFill);
        canvas.drawCircle(borderWidth * 24, 17 * borderWidth, borderWidth / 4, _paintBlur);
        canvas.drawCircle(borderWidth * 24, 17 * borderWidth, borderWidth / 2, paintFill);
        canvas.drawCircle(borderWidth * 14, 25 * borderWidth, borderWidth / 4, _paintBlur);
        canvas.drawCircle(borderWidth * 14, 25 * borderWidth, borderWidth / 2, paintFill);
        canvas.drawCircle(borderWidth * 37, 11 * borderWidth, borderWidth / 4, _paintBlur);
        canvas.drawCircle(borderWidth * 37, 11 * borderWidth, borderWidth / 2, paintFill);
        canvas.drawCircle(borderWidth * 42, 22 * borderWidth, borderWidth / 4, _paintBlur);
        canvas.drawCircle(borderWidth * 42, 22 * borderWidth, borderWidth / 2, paintFill);
        canvas.drawCircle(borderWidth * 48, 15 * borderWidth, borderWidth / 4, _paintBlur);
        canvas.drawCircle(borderWidth * 48, 15 * borderWidth, borderWidth / 2, paintFill);

        // The one larger dot uses radii of a half and three quarters of a unit.
        canvas.drawCircle(borderWidth*19, 15 * borderWidth, borderWidth / 2, _paintBlur);
        canvas.drawCircle(borderWidth*19, 15 * borderWidth, borderWidth *3/ 4, paintFill);

        // Thicker stroke for the hexagons, set before the paint is handed to prepareShape.
        paint.setStrokeWidth(borderWidth / 6);
        // applies the "#35" theme color to the paint and supplies the shape builder
        PolygonPathBuilder polygonBuilder = ArcPathHelper.prepareShape(ColorStrings.builder("#35"), themeColor, paint);
        // Four six-sided outlines at (14,15), (22,20), (14,25) and (22,10) width units, each drawn
        // straight after its build.
        polygonBuilder.buildPolygon(14 * borderWidth, 15 * borderWidth, 5 * borderWidth, 6);
        canvas.drawPath(polygonBuilder.path, paint);
        polygonBuilder.buildPolygon(22 * borderWidth, 20 * borderWidth, 5 * borderWidth, 6);
        canvas.drawPath(polygonBuilder.path, paint);
        polygonBuilder.buildPolygon(14 * borderWidth, 25 * borderWidth, 5 * borderWidth, 6);
        canvas.drawPath(polygonBuilder.path, paint);
        polygonBuilder.buildPolygon(22 * borderWidth, 10 * borderWidth, 5 * borderWidth, 6);
        canvas.drawPath(polygonBuilder.path, paint);

        // Keys come after the background so they cover it, and labels come last so they sit on top
        // of the keys.
        drawKeyDesign(canvas);
        if(isLoadStaticData)
            getKeys(canvas);
    }

    /**
     * Draws the five key rows: paint fills each key with a vertical gradient and paint2 outlines
     * it in the theme color. Rows are centred at 9.5, 30.5, 51.5, 72.5 and 93.4 height units, 21
     * units apart, with eight-sided keys of size 8 height units and rounded rectangles for the
     * wide keys. Reads the units and themeColor, so draw and setColor must have run first.
     */
    private void drawKeyDesign(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 4);
        // The shader set for each key replaces this solid color when filling; the FILL style is
        // what makes the gradient cover the shape.
        paint.setColor(Color.parseColor("#" + themeColor));
        paint.setStyle(Paint.Style.FILL);

        paint2.reset();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.parseColor("#" + themeColor));
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(borderWidth / 4);

        // Top row: i runs 1, 11, ..., 91, giving ten keys centred at x = 5, 15, ..., 95 width
        // units.
        for (int i = 1; i <= 100; i += 10) {
            // Start and end share an x, so the fade is vertical from the key's top (1) to its
            // bottom (18). It stays black up to 20 percent, reaches the theme color at alpha 0x4D
            // by 80 percent, and CLAMP holds the end colors beyond those points.
            linearGradient = new LinearGradient((borderWidth * (i + 8)) / 2, borderHeight, (borderWidth * (i + 8)) / 2, borderHeight * 18, new int[]{Color.parseColor("#000000"), Color.parseColor("#4D" + themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            drawMyShape.buildPolygon(borderWidth * (i + 4), borderHeight * 19 / 2, borderHeight * 8, 8);
            canvas.drawPath(drawMyShape.path, paint);
            canvas.drawPath(drawMyShape.path, paint2);
        }

        // Second row repeats the top row's ten x positions, 21 height units lower.
        for (int i = 1; i <= 100; i += 10) {
            linearGradient = new LinearGradient((borderWidth * (i + 8)) / 2, borderHeight * 22, (borderWidth * (i + 8)) / 2, borderHeight * 39, new int[]{Color.parseColor("#000000"), Color.parseColor("#4D" + themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            drawMyShape.buildPolygon(borderWidth * (i + 4), borderHeight * 61 / 2, borderHeight * 8, 8);
            canvas.drawPath(drawMyShape.path, paint);
            canvas.drawPath(drawMyShape.path, paint2);
        }

        // Third row: i runs 6, 16, ..., 86 (96 passes 90), giving nine keys centred at x = 10 to
        // 90, offset by half a key.
        for (int i = 6; i <= 90; i += 10) {
            linearGradient = new LinearGradient((borderWidth * (i + 8)) / 2, borderHeight * 43, (borderWidth * (i + 8)) / 2, borderHeight * 60, new int[]{Color.parseColor("#000000"), Color.parseColor("#4D" + themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            drawMyShape.buildPolygon(borderWidth * (i + 4), borderHeight * 103 / 2, borderHeight * 8, 8);
            canvas.drawPath(drawMyShape.path, paint);
            canvas.drawPath(drawMyShape.path, paint2);
        }

        // Left wide key from x 1 to 14 and y 64 to 81, the same vertical span as the fourth row.
        path.reset();
        path.moveTo(borderWidth, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 81);
        path.lineTo(borderWidth, borderHeight * 81);
        path.close();
        linearGradient = new LinearGradient((borderWidth * 14) / 2, borderHeight * 64, (borderWidth * 14) / 2, borderHeight * 81, new int[]{Color.parseColor("#000000"), Color.parseColor("#4D" + themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        // The corner effect goes on both paints so the fill and the outline round the same
        // corners.
        paint.setPathEffect(cornerPathEffect);
        paint2.setPathEffect(cornerPathEffect);
        canvas.drawPath(path, paint);
        canvas.drawPath(path, paint2);

        // Reset clears the corner effect and gradient so the following eight-sided keys keep sharp
        // corners.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setColor(Color.parseColor("#" + themeColor));
        paint.setStyle(Paint.Style.FILL);

        paint2.reset();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.parseColor("#" + themeColor));
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(borderWidth / 4);

        // Fourth row: i runs 16, 26, ..., 76 (86 passes 85), seven keys centred at x = 20 to 80
        // between the two wide keys.
        for (int i = 16; i <= 85; i += 10) {
            linearGradient = new LinearGradient((borderWidth * (i + 8)) / 2, borderHeight * 64, (borderWidth * (i + 8)) / 2, borderHeight * 81, new int[]{Color.parseColor("#000000"), Color.parseColor("#4D" + themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            drawMyShape.buildPolygon(borderWidth * (i + 4), borderHeight * 145 / 2, borderHeight * 8, 8);
            canvas.drawPath(drawMyShape.path, paint);
            canvas.drawPath(drawMyShape.path, paint2);
        }
        // Right wide key from x 86 to 99. The gradient x of 92.5 units is the key's middle, though
        // only the vertical direction affects the fade.
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 81);
        path.lineTo(borderWidth * 86, borderHeight * 81);
        path.close();
        linearGradient = new LinearGradient((borderWidth * 185) / 2, borderHeight * 64, (borderWidth * 185) / 2, borderHeight * 81, new int[]{Color.parseColor("#000000"), Color.parseColor("#4D" + themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        paint.setPathEffect(cornerPathEffect);
        paint2.setPathEffect(cornerPathEffect);
        canvas.drawPath(path, paint);
        canvas.drawPath(path, paint2);

        // Bottom-left wide key. No reset comes before it, so the corner effect set for the
        // previous key still rounds it.
        path.reset();
        path.moveTo(borderWidth, borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * 101.8f);
        path.lineTo(borderWidth, borderHeight * 101.8f);
        path.close();
        linearGradient = new LinearGradient((borderWidth * 14) / 2, borderHeight * 85, (borderWidth * 14) / 2, borderHeight * 101.8f, new int[]{Color.parseColor("#000000"), Color.parseColor("#4D" + themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
        canvas.drawPath(path, paint2);

        // Reset so the two small bottom keys are drawn without rounding.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setColor(Color.parseColor("#" + themeColor));
        paint.setStyle(Paint.Style.FILL);

        paint2.reset();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.parseColor("#" + themeColor));
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(borderWidth / 4);

        linearGradient = new LinearGradient((borderWidth * 40) / 2, borderHeight * 85, (borderWidth * 40) / 2, borderHeight * 101.8f, new int[]{Color.parseColor("#000000"), Color.parseColor("#4D" + themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        // 186.8 / 2 = 93.4, the middle of the bottom row's 85 to 101.8 span; the keys at x 20 and
        // 30 line up with the fourth row.
        drawMyShape.buildPolygon(borderWidth * 20, borderHeight * 186.8f / 2, borderHeight * 8, 8);
        canvas.drawPath(drawMyShape.path, paint);
        canvas.drawPath(drawMyShape.path, paint2);

        linearGradient = new LinearGradient((borderWidth * 60) / 2, borderHeight * 85, (borderWidth * 60) / 2, borderHeight * 101.8f, new int[]{Color.parseColor("#000000"), Color.parseColor("#4D" + themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        drawMyShape.buildPolygon(borderWidth * 30, borderHeight * 186.8f / 2, borderHeight * 8, 8);
        canvas.drawPath(drawMyShape.path, paint);
        canvas.drawPath(drawMyShape.path, paint2);

        // The space bar spans x 36 to 74, under the fourth row's middle three keys.
        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 101.8f);
        path.lineTo(borderWidth * 36, borderHeight * 101.8f);
        path.close();
        linearGradient = new LinearGradient((borderWidth * 110) / 2, borderHeight * 85, (borderWidth * 110) / 2, borderHeight * 101.8f, new int[]{Color.parseColor("#000000"), Color.parseColor("#4D" + themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        paint.setPathEffect(cornerPathEffect);
        paint2.setPathEffect(cornerPathEffect);
        canvas.drawPath(path, paint);
        canvas.drawPath(path, paint2);

        // This reset also clears the corner effect, so it is set again for the last rectangle
        // below.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setColor(Color.parseColor("#" + themeColor));
        paint.setStyle(Paint.Style.FILL);

        paint2.reset();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.parseColor("#" + themeColor));
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(borderWidth / 4);

        linearGradient = new LinearGradient((borderWidth * 160) / 2, borderHeight * 85, (borderWidth * 160) / 2, borderHeight * 101.8f, new int[]{Color.parseColor("#000000"), Color.parseColor("#4D" + themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        drawMyShape.buildPolygon(borderWidth * 80, borderHeight * 186.8f / 2, borderHeight * 8, 8);
        canvas.drawPath(drawMyShape.path, paint);
        canvas.drawPath(drawMyShape.path, paint2);
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 101.8f);
        path.lineTo(borderWidth * 86, borderHeight * 101.8f);
        path.close();
        linearGradient = new LinearGradient((borderWidth * 185) / 2, borderHeight * 85, (borderWidth * 185) / 2, borderHeight * 101.8f, new int[]{Color.parseColor("#000000"), Color.parseColor("#4D" + themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        paint.setPathEffect(cornerPathEffect);
        paint2.setPathEffect(cornerPathEffect);
        canvas.drawPath(path, paint);
        canvas.drawPath(path, paint2);
    }

    /**
     * Writes the labels with drawTextOnPath. Each label gets a horizontal path across its key, and
     * CENTER alignment with zero offsets puts the text at the path's middle with its baseline on
     * the path. Baselines at 13, 34, 55, 76 and 97 sit 3.5 height units below each row's key
     * centre, so the glyphs land near the middle of the key.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // ViewSteps sets the size from the bounds height; the second argument is 10 for single
        // characters and 6 for the longer labels below.
        ViewSteps.setScaledTextSize(height,10,100, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // The path from 1 to 9 width units centres "1" at x = 5, over the first top-row key.
        path.reset();
        path.moveTo(borderWidth, borderHeight *13);
        path.lineTo(borderWidth * 9, borderHeight *13);
        canvas.drawTextOnPath("1",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 11, borderHeight *13);
        path.lineTo(borderWidth * 19, borderHeight *13);
        canvas.drawTextOnPath("2",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 21, borderHeight *13);
        path.lineTo(borderWidth * 29, borderHeight *13);
        canvas.drawTextOnPath("3",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 31, borderHeight *13);
        path.lineTo(borderWidth * 39, borderHeight *13);
        canvas.drawTextOnPath("4",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 41, borderHeight *13);
        path.lineTo(borderWidth * 49, borderHeight *13);
        canvas.drawTextOnPath("5",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 51, borderHeight *13);
        path.lineTo(borderWidth * 59, borderHeight *13);
        canvas.drawTextOnPath("6",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 61, borderHeight *13);
        path.lineTo(borderWidth * 69, borderHeight *13);
        canvas.drawTextOnPath("7",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 71, borderHeight *13);
        path.lineTo(borderWidth * 79, borderHeight *13);
        canvas.drawTextOnPath("8",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 81, borderHeight *13);
        path.lineTo(borderWidth * 89, borderHeight *13);
        canvas.drawTextOnPath("9",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 91, borderHeight *13);
        path.lineTo(borderWidth * 99, borderHeight *13);
        canvas.drawTextOnPath("0",path,0,0,textPaint);

        // Second row reuses the first row's x spans with baseline 34.
        path.reset();
        path.moveTo(borderWidth, borderHeight *34);
        path.lineTo(borderWidth * 9, borderHeight *34);
        canvas.drawTextOnPath("Q",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 11, borderHeight *34);
        path.lineTo(borderWidth * 19, borderHeight *34);
        canvas.drawTextOnPath("W",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 21, borderHeight *34);
        path.lineTo(borderWidth * 29, borderHeight *34);
        canvas.drawTextOnPath("E",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 31, borderHeight *34);
        path.lineTo(borderWidth * 39, borderHeight *34);
        canvas.drawTextOnPath("R",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 41, borderHeight *34);
        path.lineTo(borderWidth * 49, borderHeight *34);
        canvas.drawTextOnPath("T",path,0,0,textPaint);


        path.reset();
        path.moveTo(borderWidth * 51, borderHeight *34);
        path.lineTo(borderWidth * 59, borderHeight *34);
        canvas.drawTextOnPath("Y",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 61, borderHeight *34);
        path.lineTo(borderWidth * 69, borderHeight *34);
        canvas.drawTextOnPath("U",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 71, borderHeight *34);
        path.lineTo(borderWidth * 79, borderHeight *34);
        canvas.drawTextOnPath("I",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 81, borderHeight *34);
        path.lineTo(borderWidth * 89, borderHeight *34);
        canvas.drawTextOnPath("O",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 91, borderHeight *34);
        path.lineTo(borderWidth * 99, borderHeight *34);
        canvas.drawTextOnPath("P",path,0,0,textPaint);

        // Third row spans start at 6 units, so the labels centre at 10, 20, ..., 90 over the
        // shifted keys.
        path.reset();
        path.moveTo(borderWidth * 6, borderHeight *55);
        path.lineTo(borderWidth * 14, borderHeight *55);
        canvas.drawTextOnPath("A",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 16, borderHeight *55);
        path.lineTo(borderWidth * 24, borderHeight *55);
        canvas.drawTextOnPath("S",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 26, borderHeight *55);
        path.lineTo(borderWidth * 34, borderHeight *55);
        canvas.drawTextOnPath("D",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 36, borderHeight *55);
        path.lineTo(borderWidth * 44, borderHeight *55);
        canvas.drawTextOnPath("F",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 46, borderHeight *55);
        path.lineTo(borderWidth * 54, borderHeight *55);
        canvas.drawTextOnPath("G",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 56, borderHeight *55);
        path.lineTo(borderWidth * 64, borderHeight *55);
        canvas.drawTextOnPath("H",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 66, borderHeight *55);
        path.lineTo(borderWidth * 74, borderHeight *55);
        canvas.drawTextOnPath("J",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 76, borderHeight *55);
        path.lineTo(borderWidth * 84, borderHeight *55);
        canvas.drawTextOnPath("K",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight *55);
        path.lineTo(borderWidth * 94, borderHeight *55);
        canvas.drawTextOnPath("L",path,0,0,textPaint);

        // Smaller size so CAPS and DEL fit their wide keys; the size is restored before the single
        // letters.
        ViewSteps.setScaledTextSize(height,6,100, textPaint);

        path.reset();
        path.moveTo(borderWidth, borderHeight *76);
        path.lineTo(borderWidth * 14, borderHeight *76);
        canvas.drawTextOnPath("CAPS",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth*86, borderHeight *76);
        path.lineTo(borderWidth * 99, borderHeight *76);
        canvas.drawTextOnPath("DEL",path,0,0,textPaint);

        ViewSteps.setScaledTextSize(height,10,100, textPaint);

        // Z to M centre at 20 to 80, matching the seven fourth-row keys.
        path.reset();
        path.moveTo(borderWidth * 16, borderHeight *76);
        path.lineTo(borderWidth * 24, borderHeight *76);
        canvas.drawTextOnPath("Z",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 26, borderHeight *76);
        path.lineTo(borderWidth * 34, borderHeight *76);
        canvas.drawTextOnPath("X",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 36, borderHeight *76);
        path.lineTo(borderWidth * 44, borderHeight *76);
        canvas.drawTextOnPath("C",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 46, borderHeight *76);
        path.lineTo(borderWidth * 54, borderHeight *76);
        canvas.drawTextOnPath("V",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 56, borderHeight *76);
        path.lineTo(borderWidth * 64, borderHeight *76);
        canvas.drawTextOnPath("B",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 66, borderHeight *76);
        path.lineTo(borderWidth * 74, borderHeight *76);
        canvas.drawTextOnPath("N",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 76, borderHeight *76);
        path.lineTo(borderWidth * 84, borderHeight *76);
        canvas.drawTextOnPath("M",path,0,0,textPaint);

        // Smaller text again for DONE, SPACE and ENTER.
        ViewSteps.setScaledTextSize(height,6,100, textPaint);

        path.reset();
        path.moveTo(borderWidth, borderHeight *97);
        path.lineTo(borderWidth * 14, borderHeight *97);
        canvas.drawTextOnPath("DONE",path,0,0,textPaint);

        path.reset();
        // The SPACE path spans the whole 36 to 74 bar, so the label centres at 55.
        path.moveTo(borderWidth*36, borderHeight *97);
        path.lineTo(borderWidth * 74, borderHeight *97);
        canvas.drawTextOnPath("SPACE",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth*86, borderHeight *97);
        path.lineTo(borderWidth * 99, borderHeight *97);
        canvas.drawTextOnPath("ENTER",path,0,0,textPaint);

        // Back to the larger size for the three single-character bottom keys at 20, 30 and 80.
        ViewSteps.setScaledTextSize(height,10,100, textPaint);

        path.reset();
        path.moveTo(borderWidth * 16, borderHeight *97);
        path.lineTo(borderWidth * 24, borderHeight *97);
        canvas.drawTextOnPath("#",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 26, borderHeight *97);
        path.lineTo(borderWidth * 34, borderHeight *97);
        canvas.drawTextOnPath(",",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 76, borderHeight *97);
        path.lineTo(borderWidth * 84, borderHeight *97);
        canvas.drawTextOnPath(".",path,0,0,textPaint);

    }

    /**
     * Sets the theme for every instance. themeColor feeds the key colors, and colors[0] becomes
     * the theme with alpha 0x25 for the grid and later dots, while colors[1] stays the same.
     * Existing instances show the new grid and key colors on their next draw, but their dots keep
     * the color captured at construction.
     */
    public static void setColor(String colorString) {
        themeColor=colorString;
        colors = new String[]{"#25" + colorString, "#4DFFFFFF"};
    }

    /**
     * OPAQUE matches draw, which starts by filling the canvas with black.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    /**
     * The alpha value is not stored or applied; drawing uses the paints' own colors.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    /**
     * Color filters are likewise not applied to any paint.
     */
    @Override
    public void setColorFilter(ColorFilter cf) {
    }

}
