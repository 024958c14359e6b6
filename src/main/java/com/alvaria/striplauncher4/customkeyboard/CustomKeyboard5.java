/*
 * Paints a themed on-screen keyboard image into whatever bounds the Drawable is given. The layers
 * go in order: a black background, a fine grid, glowing dots and hexagon outlines, then rows of
 * keys with cut corners, and, when enabled, white key captions. draw recomputes width, height and
 * the two grid units from getBounds on every call and stores them in fields. drawKeyDesign and
 * getKeys read those fields, so they only give sensible results when called from draw after that
 * step. Every shape reuses one scratch Path and the `paint` Paint, both reset before each use. The
 * theme color is static, so setColor changes every instance at its next draw.
 */
package com.alvaria.striplauncher4.customkeyboard;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import app.graphics.PolygonPathBuilder;

/**
 * Coordinates throughout are multiples of borderWidth (one hundredth of the width) and
 * borderHeight (one hundred-and-second of the height). This lets the picture stretch to any bounds
 * with no pixel constants; for example, bounds of 1000 x 408 give units of 10 and 4 pixels.
 */
public class CustomKeyboard5 extends Drawable {

    /**
     * Scratch paint for the grid, the hexagons and every key. Each key fill puts a gradient shader
     * on it, which is why it is reset before the outline stroke that follows.
     */
    private final Paint paint;
    /**
     * Paint for the small inner circle of each dot. Its color is read from colors[0] once, in the
     * constructor, so a later setColor reaches it only in instances built afterwards.
     */
    private final Paint _paintBlur;
    /**
     * Paint for the larger outer circle of each dot; it is reset and recolored from colors[1] at
     * the start of each draw.
     */
    private Paint paintFill;
    /**
     * Shared by all instances. Index 0 colors the grid and the inner dots, index 1 the outer dots;
     * both are #AARRGGBB strings, the 8-digit form Color.parseColor accepts.
     */
    private static String[] colors = {"#26ff0000", "#4DFFFFFF"};
    /**
     * Must be exactly six hex digits with no leading '#'. draw builds "#" + themeColor and "#35" +
     * themeColor, and Color.parseColor only takes 6 or 8 digits, so six is the one length where
     * both parse; any other length makes parseColor throw IllegalArgumentException.
     */
    private static String themeColor = "00FF00";

    /**
     * Bounds size in pixels, refreshed at the top of every draw; getKeys reads height to size its
     * captions.
     */
    private float width, height;
    /**
     * Grid units of width / 100 and height / 102. The bottom key row ends at 101.8 height units,
     * which leaves 0.2 units clear at the bottom edge.
     */
    private float borderWidth, borderHeight;
    private final TextPaint textPaint;
    /**
     * One path reused for every grid line, key outline and caption baseline. Each shape starts
     * with reset, so segments from earlier shapes are never drawn again.
     */
    private Path path;
    /**
     * Rebuilt for each key, because its end points depend on that key's row.
     */
    private LinearGradient linearGradient;
    /**
     * When true, draw also paints the captions through getKeys; the no-argument constructor leaves
     * it false, so that form shows unlabeled keys.
     */
    private boolean isLoadStaticData;

    /**
     * Creates the paints and the scratch path. Only _paintBlur gets its color and style here;
     * `paint` and paintFill are configured at the start of each draw.
     */
    public CustomKeyboard5() {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this._paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        _paintBlur.setStyle(Paint.Style.FILL);
        this.paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
    }

    /**
     * Same setup as the no-argument constructor, plus the flag that decides whether captions are
     * drawn.
     */
    public CustomKeyboard5(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this._paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        _paintBlur.setStyle(Paint.Style.FILL);
        this.paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
    }

    /**
     * Replaces the theme for every instance at once, because both fields are static. For example,
     * "12AB34" makes colors[0] become "#2512AB34", an ARGB string whose alpha byte is 0x25.
     * Nothing here triggers a redraw: the new value shows up when draw next runs.
     */
    public static void setColor(String color) {
        themeColor = color;
        colors = new String[]{"#25" + color, "#4DFFFFFF"};
    }

    @Override
    public void draw(Canvas canvas) {
        // Filling the whole canvas black before anything else is what makes getOpacity's OPAQUE
        // answer hold.
        canvas.drawColor(Color.BLACK);
        Rect bounds = getBounds();
        // Recomputed on every draw, so the layout follows bounds changes. With bounds of 1000 x
        // 408, borderWidth is 10 and borderHeight is 4.
        width = bounds.width();
        height = bounds.height();
        borderWidth = width / 100;
        borderHeight = height / 102;

        // reset clears any shader left over from the last key of the previous draw. The grid style
        // follows: a stroke one tenth of a unit wide, colored from colors[0].
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(borderWidth / 10);
        this.paint.setColor(Color.parseColor(colors[0]));
        this.paint.setStyle(Paint.Style.STROKE);

        // paintFill keeps the default fill style after reset and only takes the outer-dot color.
        this.paintFill.reset();
        this.paintFill.setAntiAlias(true);
        this.paintFill.setColor(Color.parseColor(colors[1]));


        // Grid lines step by borderWidth along both axes, so the cells are square whatever the
        // aspect ratio.
        float line = borderWidth;
        path.reset();
        // 40 horizontal lines, from y = 0 to 39 width units. With borderWidth 10 they stop at y =
        // 390 px, so how much of the height they cover depends on the aspect ratio.
        for (int i = 0; i < 40; i++) {
            path.reset();
            path.moveTo(0, i * line);
            path.lineTo(width, i * line);
            canvas.drawPath(path, paint);
        }

        // 60 vertical lines at x = 0 to 59 units, reaching x = 590 px on a 1000 px wide drawable.
        for (int i = 0; i < 60; i++) {
            path.reset();
            path.moveTo(i * line, 0);
            path.lineTo(i * line, height);
            canvas.drawPath(path, paint);
        }

        //dots
        float x8 = 7 * line;
        float y8 = 10 * line;
        // Each dot is two concentric circles: first a small one of radius a quarter unit in
        // _paintBlur, then one twice that radius in paintFill drawn over it. Positions are whole
        // multiples of borderWidth on both axes; for example, (7, 10) units is (70, 100) px when
        // borderWidth is 10.
        float radius = borderWidth / 4f;
        canvas.drawCircle(x8, y8, radius, _paintBlur);
        canvas.drawCircle(x8, y8, radius * 2f, paintFill);

        float x9 = 5 * line;
        float y9 = 20 * line;
        canvas.drawCircle(x9, y9, radius, _paintBlur);
        canvas.drawCircle(x9, y9, radius * 2f, paintFill);

        // This dot uses y9 (20 units) as its x coordinate, so it sits at (20, 3) units.
        float y10 = 3 * line;
        canvas.drawCircle(y9, y10, radius, _paintBlur);
        canvas.drawCircle(y9, y10, radius * 2f, paintFill);

        float x11 = 32 * line;
        float y11 = 13 * line;
        canvas.drawCircle(x11, y11, radius, _paintBlur);
        canvas.drawCircle(x11, y11, radius * 2f, paintFill);

        float x12 = 39 * line;
        float y12 = 29 * line;
        canvas.drawCircle(x12, y12, radius, _paintBlur);
        canvas.drawCircle(x12, y12, radius * 2f, paintFill);

        float x13 = 24 * line;
        float y13 = 17 * line;
        canvas.drawCircle(x13, y13, radius, _paintBlur);
        canvas.drawCircle(x13, y13, radius * 2f, paintFill);

        float x14 = 14 * line;
        float y14 = 25 * line;
        canvas.drawCircle(x14, y14, radius, _paintBlur);
        canvas.drawCircle(x14, y14, radius * 2f, paintFill);

        float x15 = 37 * line;
        float y15 = 11 * line;
        canvas.drawCircle(x15, y15, radius, _paintBlur);
        canvas.drawCircle(x15, y15, radius * 2f, paintFill);

        float x16 = 42 * line;
        float y16 = 22 * line;
        canvas.drawCircle(x16, y16, radius, _paintBlur);
        canvas.drawCircle(x16, y16, radius * 2f, paintFill);

        float x17 = 48 * line;
        float y17 = 15 * line;
        canvas.drawCircle(x17, y17, radius, _paintBlur);
        canvas.drawCircle(x17, y17, radius * 2f, paintFill);

        // The last dot is larger than the rest, with radii of 0.5 and 0.75 units instead of 0.25
        // and 0.5.
        float x18 = 19 * line;
        float y18 = 15 * line;
        canvas.drawCircle(x18, y18, radius * 2f, _paintBlur);
        canvas.drawCircle(x18, y18, radius * 3f, paintFill);

        //hexagons
        paint.setStrokeWidth(borderWidth / 6f);
        // The hexagons reuse the stroke paint still set up for the grid, with a thicker line of
        // one sixth of a unit and the theme color at alpha byte 0x35.
        paint.setColor(Color.parseColor("#35" + themeColor));
        // Each buildPolygon call gets two coordinates taken from the dot positions, x9 (5 units)
        // as its third argument and a count of 6. The builder's path field is stroked right after
        // each call, before the next call.
        PolygonPathBuilder polygonPathBuilder = new PolygonPathBuilder();
        polygonPathBuilder.buildPolygon(x14, y18, x9, 6);
        canvas.drawPath(polygonPathBuilder.path, paint);
        polygonPathBuilder.buildPolygon(y16, y9, x9, 6);
        canvas.drawPath(polygonPathBuilder.path, paint);
        polygonPathBuilder.buildPolygon(x14, y14, x9, 6);
        canvas.drawPath(polygonPathBuilder.path, paint);
        polygonPathBuilder.buildPolygon(y16, y8, x9, 6);
        canvas.drawPath(polygonPathBuilder.path, paint);

        // Keys are drawn over the background layers, and captions, when enabled, come last so they
        // sit above the key fills.
        drawKeyDesign(canvas);

        if (isLoadStaticData) {
            getKeys(canvas);
        }
    }

    /**
     * Draws five rows of keys. Each key is a rectangle with 2 units cut off every corner
     * diagonally, first filled with a vertical gradient from black to translucent theme color,
     * then outlined in the opaque theme color a quarter unit thick. The rows span 1–18, 22–39,
     * 43–60, 64–81 and 85–101.8 height units. Rows of equal keys come from loops; the wide and
     * odd-sized keys are single paths.
     */
    private void drawKeyDesign(Canvas canvas) {

        int color;
        // row 1
        color = Color.parseColor("#" + themeColor);
        this.paint.setColor(color);
        this.paint.setStrokeWidth(borderWidth / 4);
        // north is only used by the second rows' gradients onward; the row-1 gradient takes its
        // own top and bottom directly.
        float north = borderHeight;
        float south;
        // i = 1, 11, ..., 91 gives ten keys, each 8 units wide with 2-unit gaps; the last one
        // spans 91 to 99 units.
        for (int i = 1; i <= 100; i += 10) {
            path.reset();
            // Eight vertices, starting on the left edge 3 units down and going clockwise around
            // the cut corners. At units of 10 x 4 px, the key at i = 1 spans x 10..90 and y 4..72
            // px.
            path.moveTo(i * borderWidth, 3 * borderHeight);
            path.lineTo((i + 2) * borderWidth, borderHeight);
            path.lineTo((i + 6) * borderWidth, borderHeight);
            path.lineTo((i + 8) * borderWidth, 3 * borderHeight);
            path.lineTo((i + 8) * borderWidth, 16 * borderHeight);
            path.lineTo((i + 6) * borderWidth, 18 * borderHeight);
            path.lineTo((i + 2) * borderWidth, 18 * borderHeight);
            path.lineTo((i) * borderWidth, 16 * borderHeight);
            path.close();

            // Start and end share one x, so the gradient changes only vertically. It is pure black
            // down to 20% of the key height, blends up to 80%, then holds the theme color at alpha
            // byte 0x4D; CLAMP repeats the edge colors beyond those points.
            linearGradient = new LinearGradient(((i + 8) * borderWidth) / 2, north, ((i + 8) * borderWidth) / 2, 18 * borderHeight, new int[]{Color.parseColor("#000000"), Color.parseColor("#4D" + themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
            this.paint.setShader(linearGradient);
            this.paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, this.paint);

            // reset removes the gradient shader before stroking. Without it, the outline would be
            // painted with the gradient instead of the solid theme color.
            this.paint.reset();
            this.paint.setAntiAlias(true);
            this.paint.setColor(color);
            this.paint.setStrokeWidth(borderWidth / 4);
            this.paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, this.paint);
        }

        north = 22 * borderHeight;
        south = 39 * borderHeight;
        // Second row: the same ten horizontal positions as row 1, moved down to 22–39 height
        // units.
        for (int i = 1; i <= 100; i += 10) {
            path.reset();
            path.moveTo(i * borderWidth, 24 * borderHeight);
            path.lineTo((i + 2) * borderWidth, 22 * borderHeight);
            path.lineTo((i + 6) * borderWidth, 22 * borderHeight);
            path.lineTo((i + 8) * borderWidth, 24 * borderHeight);
            path.lineTo((i + 8) * borderWidth, 37 * borderHeight);
            path.lineTo((i + 6) * borderWidth, 39 * borderHeight);
            path.lineTo((i + 2) * borderWidth, 39 * borderHeight);
            path.lineTo((i) * borderWidth, 37 * borderHeight);
            path.close();

            linearGradient = new LinearGradient(((i + 8) * borderWidth) / 2, north, ((i + 8) * borderWidth) / 2, south, new int[]{Color.parseColor("#000000"), Color.parseColor("#4D" + themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
            this.paint.setShader(linearGradient);
            this.paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, this.paint);

            this.paint.reset();
            this.paint.setAntiAlias(true);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(borderWidth / 4);
            color = Color.parseColor("#" + themeColor);
            this.paint.setColor(color);
            canvas.drawPath(path, this.paint);
        }

        this.paint.reset();
        this.paint.setAntiAlias(true);
        color = Color.parseColor("#" + themeColor);
        this.paint.setColor(color);
        this.paint.setStrokeWidth(borderWidth / 4);
        this.paint.setStyle(Paint.Style.STROKE);
        north = 43 * borderHeight;
        south = 60 * borderHeight;
        // i = 6, 16, ..., 86 gives nine keys, shifted half a key to the right of the rows above;
        // the last spans 86 to 94 units.
        for (int i = 6; i <= 90; i += 10) {
            path.reset();
            path.moveTo(i * borderWidth, 45 * borderHeight);
            path.lineTo((i + 2) * borderWidth, 43 * borderHeight);
            path.lineTo((i + 6) * borderWidth, 43 * borderHeight);
            path.lineTo((i + 8) * borderWidth, 45 * borderHeight);
            path.lineTo((i + 8) * borderWidth, 58 * borderHeight);
            path.lineTo((i + 6) * borderWidth, 60 * borderHeight);
            path.lineTo((i + 2) * borderWidth, 60 * borderHeight);
            path.lineTo((i) * borderWidth, 58 * borderHeight);
            path.close();

            linearGradient = new LinearGradient(((i + 8) * borderWidth) / 2, north, ((i + 8) * borderWidth) / 2, south, new int[]{Color.parseColor("#000000"), Color.parseColor("#4D" + themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
            this.paint.setShader(linearGradient);
            this.paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, this.paint);

            this.paint.reset();
            this.paint.setAntiAlias(true);
            color = Color.parseColor("#" + themeColor);
            this.paint.setColor(color);
            this.paint.setStrokeWidth(borderWidth / 4);
            this.paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, this.paint);
        }

        // Wide left key of row 4, 13 units wide from 1 to 14; getKeys labels it CAPS.
        path.reset();
        path.moveTo(borderWidth, 66 * borderHeight);
        path.lineTo(3 * borderWidth, 64 * borderHeight);
        path.lineTo(12 * borderWidth, 64 * borderHeight);
        path.lineTo(14 * borderWidth, 66 * borderHeight);
        path.lineTo(14 * borderWidth, 79 * borderHeight);
        path.lineTo(12 * borderWidth, 81 * borderHeight);
        path.lineTo(3 * borderWidth, 81 * borderHeight);
        path.lineTo(borderWidth, 79 * borderHeight);
        path.close();

        // This gradient takes the key's own top and bottom, 64 and 81 units, as its end points.
        linearGradient = new LinearGradient(((14 * borderWidth) / 2), 64 * borderHeight, ((14 * borderWidth) / 2), 81 * borderHeight, new int[]{Color.parseColor("#000000"), Color.parseColor("#4D" + themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        this.paint.setShader(linearGradient);
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, this.paint);

        this.paint.reset();
        this.paint.setAntiAlias(true);
        color = Color.parseColor("#" + themeColor);
        this.paint.setColor(color);
        this.paint.setStrokeWidth(borderWidth / 4);
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, this.paint);

        north = 64 * borderHeight;
        south = 81 * borderHeight;
        // i = 16, 26, ..., 76 gives seven standard keys between the two wide ones. 86 fails the i
        // <= 85 test, so the loop stops before the right wide key at 86 units.
        for (int i = 16; i <= 85; i += 10) {
            path.reset();
            path.moveTo(i * borderWidth, 66 * borderHeight);
            path.lineTo((i + 2) * borderWidth, 64 * borderHeight);
            path.lineTo((i + 6) * borderWidth, 64 * borderHeight);
            path.lineTo((i + 8) * borderWidth, 66 * borderHeight);
            path.lineTo((i + 8) * borderWidth, 79 * borderHeight);
            path.lineTo((i + 6) * borderWidth, 81 * borderHeight);
            path.lineTo((i + 2) * borderWidth, 81 * borderHeight);
            path.lineTo((i) * borderWidth, 79 * borderHeight);
            path.close();

            linearGradient = new LinearGradient(((i + 8) * borderWidth) / 2, north, ((i + 8) * borderWidth) / 2, south, new int[]{Color.parseColor("#000000"), Color.parseColor("#4D" + themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
            this.paint.setShader(linearGradient);
            this.paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, this.paint);

            this.paint.reset();
            this.paint.setAntiAlias(true);
            color = Color.parseColor("#" + themeColor);
            this.paint.setColor(color);
            this.paint.setStrokeWidth(borderWidth / 4);
            this.paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, this.paint);
        }


        // Wide right key of row 4, 86 to 99 units; getKeys labels it DEL.
        path.reset();
        path.moveTo(86 * borderWidth, 66 * borderHeight);
        path.lineTo(88 * borderWidth, 64 * borderHeight);
        path.lineTo(97 * borderWidth, 64 * borderHeight);
        path.lineTo(99 * borderWidth, 66 * borderHeight);
        path.lineTo(99 * borderWidth, 79 * borderHeight);
        path.lineTo(97 * borderWidth, 81 * borderHeight);
        path.lineTo(88 * borderWidth, 81 * borderHeight);
        path.lineTo(86 * borderWidth, 79 * borderHeight);
        path.close();

        north = 64 * borderHeight;
        south = 81 * borderHeight;
        linearGradient = new LinearGradient(((185 * borderWidth) / 2), north, ((185 * borderWidth) / 2), south, new int[]{Color.parseColor("#000000"), Color.parseColor("#4D" + themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        this.paint.setShader(linearGradient);
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, this.paint);

        this.paint.reset();
        this.paint.setAntiAlias(true);
        color = Color.parseColor("#" + themeColor);
        this.paint.setColor(color);
        this.paint.setStrokeWidth(borderWidth / 4);
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, this.paint);


        // Bottom-row keys run from 85 to 101.8 height units; this wide left one spans 1 to 14 and
        // is labeled DONE.
        path.reset();
        path.moveTo(borderWidth, 87 * borderHeight);
        path.lineTo(3 * borderWidth, 85 * borderHeight);
        path.lineTo(12 * borderWidth, 85 * borderHeight);
        path.lineTo(14 * borderWidth, 87 * borderHeight);
        path.lineTo(14 * borderWidth, 99.8f * borderHeight);
        path.lineTo(12 * borderWidth, 101.8f * borderHeight);
        path.lineTo(3 * borderWidth, 101.8f * borderHeight);
        path.lineTo(borderWidth, 99.8f * borderHeight);
        path.close();

        linearGradient = new LinearGradient(((14 * borderWidth) / 2), 85 * borderHeight, ((14 * borderWidth) / 2), 101.8f * borderHeight, new int[]{Color.parseColor("#000000"), Color.parseColor("#4D" + themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        this.paint.setShader(linearGradient);
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, this.paint);

        this.paint.reset();
        this.paint.setAntiAlias(true);
        color = Color.parseColor("#" + themeColor);
        this.paint.setColor(color);
        this.paint.setStrokeWidth(borderWidth / 4);
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, this.paint);


        // Narrow key from 16 to 24 units, labeled # in getKeys.
        path.reset();
        path.moveTo(16 * borderWidth, 87 * borderHeight);
        path.lineTo(18 * borderWidth, 85 * borderHeight);
        path.lineTo(22 * borderWidth, 85 * borderHeight);
        path.lineTo(24 * borderWidth, 87 * borderHeight);
        path.lineTo(24 * borderWidth, 99.8f * borderHeight);
        path.lineTo(22 * borderWidth, 101.8f * borderHeight);
        path.lineTo(18 * borderWidth, 101.8f * borderHeight);
        path.lineTo(16 * borderWidth, 99.8f * borderHeight);
        path.close();

        north = 85 * borderHeight;
        south = 101.8f * borderHeight;
        linearGradient = new LinearGradient(((40 * borderWidth) / 2), north, ((40 * borderWidth) / 2), south, new int[]{Color.parseColor("#000000"), Color.parseColor("#4D" + themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        this.paint.setShader(linearGradient);
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, this.paint);

        this.paint.reset();
        this.paint.setAntiAlias(true);
        color = Color.parseColor("#" + themeColor);
        this.paint.setColor(color);
        this.paint.setStrokeWidth(borderWidth / 4);
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, this.paint);

        // Narrow key from 26 to 34 units, labeled with a comma.
        path.reset();
        path.moveTo(26 * borderWidth, 87 * borderHeight);
        path.lineTo(28 * borderWidth, 85 * borderHeight);
        path.lineTo(32 * borderWidth, 85 * borderHeight);
        path.lineTo(34 * borderWidth, 87 * borderHeight);
        path.lineTo(34 * borderWidth, 99.8f * borderHeight);
        path.lineTo(32 * borderWidth, 101.8f * borderHeight);
        path.lineTo(28 * borderWidth, 101.8f * borderHeight);
        path.lineTo(26 * borderWidth, 99.8f * borderHeight);
        path.close();

        north = 85 * borderHeight;
        south = 101.8f * borderHeight;
        linearGradient = new LinearGradient((60 * borderWidth) / 2, north, (60 * borderWidth) / 2, south, new int[]{Color.parseColor("#000000"), Color.parseColor("#4D" + themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        this.paint.setShader(linearGradient);
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, this.paint);

        this.paint.reset();
        this.paint.setAntiAlias(true);
        color = Color.parseColor("#" + themeColor);
        this.paint.setColor(color);
        this.paint.setStrokeWidth(borderWidth / 4);
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, this.paint);

        // Space bar, 38 units wide from 36 to 74, spanning four standard key slots of the row
        // above.
        path.reset();
        path.moveTo(36 * borderWidth, 87 * borderHeight);
        path.lineTo(38 * borderWidth, 85 * borderHeight);
        path.lineTo(72 * borderWidth, 85 * borderHeight);
        path.lineTo(74 * borderWidth, 87 * borderHeight);
        path.lineTo(74 * borderWidth, 99.8f * borderHeight);
        path.lineTo(72 * borderWidth, 101.8f * borderHeight);
        path.lineTo(38 * borderWidth, 101.8f * borderHeight);
        path.lineTo(36 * borderWidth, 99.8f * borderHeight);
        path.close();

        linearGradient = new LinearGradient((110 * borderWidth) / 2, north, (110 * borderWidth) / 2, south, new int[]{Color.parseColor("#000000"), Color.parseColor("#4D" + themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        this.paint.setShader(linearGradient);
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, this.paint);

        this.paint.reset();
        this.paint.setAntiAlias(true);
        color = Color.parseColor("#" + themeColor);
        this.paint.setColor(color);
        this.paint.setStrokeWidth(borderWidth / 4);
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, this.paint);

        // Narrow key from 76 to 84 units, labeled with a period.
        path.reset();
        path.moveTo(76 * borderWidth, 87 * borderHeight);
        path.lineTo(78 * borderWidth, 85 * borderHeight);
        path.lineTo(82 * borderWidth, 85 * borderHeight);
        path.lineTo(84 * borderWidth, 87 * borderHeight);
        path.lineTo(84 * borderWidth, 99.8f * borderHeight);
        path.lineTo(82 * borderWidth, 101.8f * borderHeight);
        path.lineTo(78 * borderWidth, 101.8f * borderHeight);
        path.lineTo(76 * borderWidth, 99.8f * borderHeight);
        path.close();

        linearGradient = new LinearGradient((160 * borderWidth) / 2, north, (160 * borderWidth) / 2, south, new int[]{Color.parseColor("#000000"), Color.parseColor("#4D" + themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        this.paint.setShader(linearGradient);
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, this.paint);

        this.paint.reset();
        this.paint.setAntiAlias(true);
        color = Color.parseColor("#" + themeColor);
        this.paint.setColor(color);
        this.paint.setStrokeWidth(borderWidth / 4);
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, this.paint);

        // Wide right key of the bottom row, 86 to 99 units, labeled ENTER.
        path.reset();
        path.moveTo(86 * borderWidth, 87 * borderHeight);
        path.lineTo(88 * borderWidth, 85 * borderHeight);
        path.lineTo(97 * borderWidth, 85 * borderHeight);
        path.lineTo(99 * borderWidth, 87 * borderHeight);
        path.lineTo(99 * borderWidth, 99.8f * borderHeight);
        path.lineTo(97 * borderWidth, 101.8f * borderHeight);
        path.lineTo(88 * borderWidth, 101.8f * borderHeight);
        path.lineTo(86 * borderWidth, 99.8f * borderHeight);
        path.close();

        linearGradient = new LinearGradient(((185 * borderWidth) / 2), north, ((185 * borderWidth) / 2), south, new int[]{Color.parseColor("#000000"), Color.parseColor("#4D" + themeColor)}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        this.paint.setShader(linearGradient);
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, this.paint);

        this.paint.reset();
        this.paint.setAntiAlias(true);
        color = Color.parseColor("#" + themeColor);
        this.paint.setColor(color);
        this.paint.setStrokeWidth(borderWidth / 4);
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, this.paint);
    }

    /**
     * Paints the white captions. Each one is drawn on a horizontal path spanning its key's width:
     * with Align.CENTER, drawTextOnPath centers the text at the path's midpoint, and the path's y
     * is the text baseline. It relies on height, borderWidth and borderHeight having been set by
     * draw, and it overwrites the shared path.
     */
    private void getKeys(Canvas canvas) {

        // row 1
        this.textPaint.setStyle(Paint.Style.FILL);
        // Single-character captions are 10% of the height; with a height of 408 px that is 40.8
        // px, or about 10 height units.
        textPaint.setTextSize((height * 10) / 100);
        this.textPaint.setColor(Color.WHITE);

        this.textPaint.setTextAlign(Paint.Align.CENTER);
        // Here line is a height unit, unlike in draw, where it is a width unit. Baselines sit at
        // 13, 34, 55, 76 and 97 units, 4.8 to 5 units above each row's bottom edge.
        float line = (borderHeight);

        path.reset();
        // The path runs from the key's left edge to its right edge, 1 to 9 units, so the "1" is
        // centered at 5 units, the middle of the first key.
        path.moveTo(borderWidth, 13 * line);
        path.lineTo(9 * borderWidth, 13 * line);
        canvas.drawTextOnPath("1", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(11 * borderWidth, 13 * line);
        path.lineTo(19 * borderWidth, 13 * line);
        canvas.drawTextOnPath("2", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(21 * borderWidth, 13 * line);
        path.lineTo(29 * borderWidth, 13 * line);
        canvas.drawTextOnPath("3", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(31 * borderWidth, 13 * line);
        path.lineTo(39 * borderWidth, 13 * line);
        canvas.drawTextOnPath("4", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(41 * borderWidth, 13 * line);
        path.lineTo(49 * borderWidth, 13 * line);
        canvas.drawTextOnPath("5", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(51 * borderWidth, 13 * line);
        path.lineTo(59 * borderWidth, 13 * line);
        canvas.drawTextOnPath("6", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(61 * borderWidth, 13 * line);
        path.lineTo(69 * borderWidth, 13 * line);
        canvas.drawTextOnPath("7", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(71 * borderWidth, 13 * line);
        path.lineTo(79 * borderWidth, 13 * line);
        canvas.drawTextOnPath("8", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(81 * borderWidth, 13 * line);
        path.lineTo(89 * borderWidth, 13 * line);
        canvas.drawTextOnPath("9", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(91 * borderWidth, 13 * line);
        path.lineTo(99 * borderWidth, 13 * line);
        canvas.drawTextOnPath("0", path, 0, 0, textPaint);


        path.reset();
        // Row 2 captions reuse the row 1 spans with the baseline at 34 units.
        path.moveTo(borderWidth, 34 * line);
        path.lineTo(9 * borderWidth, 34 * line);
        canvas.drawTextOnPath("Q", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(11 * borderWidth, 34 * line);
        path.lineTo(19 * borderWidth, 34 * line);
        canvas.drawTextOnPath("W", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(21 * borderWidth, 34 * line);
        path.lineTo(29 * borderWidth, 34 * line);
        canvas.drawTextOnPath("E", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(31 * borderWidth, 34 * line);
        path.lineTo(39 * borderWidth, 34 * line);
        canvas.drawTextOnPath("R", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(41 * borderWidth, 34 * line);
        path.lineTo(49 * borderWidth, 34 * line);
        canvas.drawTextOnPath("T", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(51 * borderWidth, 34 * line);
        path.lineTo(59 * borderWidth, 34 * line);
        canvas.drawTextOnPath("Y", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(61 * borderWidth, 34 * line);
        path.lineTo(69 * borderWidth, 34 * line);
        canvas.drawTextOnPath("U", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(71 * borderWidth, 34 * line);
        path.lineTo(79 * borderWidth, 34 * line);
        canvas.drawTextOnPath("I", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(81 * borderWidth, 34 * line);
        path.lineTo(89 * borderWidth, 34 * line);
        canvas.drawTextOnPath("O", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(91 * borderWidth, 34 * line);
        path.lineTo(99 * borderWidth, 34 * line);
        canvas.drawTextOnPath("P", path, 0, 0, textPaint);

        // row 3
        path.reset();
        // Row 3 spans start 5 units further right, matching the shifted keys from 6 to 94 units.
        path.moveTo(6 * borderWidth, 55 * line);
        path.lineTo(14 * borderWidth, 55 * line);
        canvas.drawTextOnPath("A", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(16 * borderWidth, 55 * line);
        path.lineTo(24 * borderWidth, 55 * line);
        canvas.drawTextOnPath("S", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(26 * borderWidth, 55 * line);
        path.lineTo(34 * borderWidth, 55 * line);
        canvas.drawTextOnPath("D", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(36 * borderWidth, 55 * line);
        path.lineTo(44 * borderWidth, 55 * line);
        canvas.drawTextOnPath("F", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(46 * borderWidth, 55 * line);
        path.lineTo(54 * borderWidth, 55 * line);
        canvas.drawTextOnPath("G", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(56 * borderWidth, 55 * line);
        path.lineTo(64 * borderWidth, 55 * line);
        canvas.drawTextOnPath("H", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(66 * borderWidth, 55 * line);
        path.lineTo(74 * borderWidth, 55 * line);
        canvas.drawTextOnPath("J", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(76 * borderWidth, 55 * line);
        path.lineTo(84 * borderWidth, 55 * line);
        canvas.drawTextOnPath("K", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(86 * borderWidth, 55 * line);
        path.lineTo(94 * borderWidth, 55 * line);
        canvas.drawTextOnPath("L", path, 0, 0, textPaint);

        // row4
        textPaint.setTextSize((height * 6) / 100);

        // Multi-letter captions drop to 6% of the height so they fit the wide keys. The size has
        // to go back to 10% before the next single letter, as it does before Z.
        path.reset();
        path.moveTo(borderWidth, 76 * line);
        path.lineTo(14 * borderWidth, 76 * line);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(86 * borderWidth, 76 * line);
        path.lineTo(99 * borderWidth, 76 * line);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        // Restores the 10% size for the row of letters Z to M.
        textPaint.setTextSize((height * 10) / 100);
        path.reset();
        path.moveTo(16 * borderWidth, 76 * line);
        path.lineTo(24 * borderWidth, 76 * line);
        canvas.drawTextOnPath("Z", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(26 * borderWidth, 76 * line);
        path.lineTo(34 * borderWidth, 76 * line);
        canvas.drawTextOnPath("X", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(36 * borderWidth, 76 * line);
        path.lineTo(44 * borderWidth, 76 * line);
        canvas.drawTextOnPath("C", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(46 * borderWidth, 76 * line);
        path.lineTo(54 * borderWidth, 76 * line);
        canvas.drawTextOnPath("V", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(56 * borderWidth, 76 * line);
        path.lineTo(64 * borderWidth, 76 * line);
        canvas.drawTextOnPath("B", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(66 * borderWidth, 76 * line);
        path.lineTo(74 * borderWidth, 76 * line);
        canvas.drawTextOnPath("N", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(76 * borderWidth, 76 * line);
        path.lineTo(84 * borderWidth, 76 * line);
        canvas.drawTextOnPath("M", path, 0, 0, textPaint);


        // The bottom row again switches between 6% for DONE, SPACE and ENTER and 10% for the
        // single symbols.
        textPaint.setTextSize((height * 6) / 100);
        path.reset();
        path.moveTo(borderWidth, 97 * line);
        path.lineTo(14 * borderWidth, 97 * line);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(36 * borderWidth, 97 * line);
        path.lineTo(74 * borderWidth, 97 * line);
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(86 * borderWidth, 97 * line);
        path.lineTo(99 * borderWidth, 97 * line);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

        // Back to 10% for #, comma and period, which leaves textPaint at the single-character size
        // for the next draw.
        textPaint.setTextSize((height * 10) / 100);
        path.reset();
        path.moveTo(16 * borderWidth, 97 * line);
        path.lineTo(24 * borderWidth, 97 * line);
        canvas.drawTextOnPath("#", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(26 * borderWidth, 97 * line);
        path.lineTo(34 * borderWidth, 97 * line);
        canvas.drawTextOnPath(",", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(76 * borderWidth, 97 * line);
        path.lineTo(84 * borderWidth, 97 * line);
        canvas.drawTextOnPath(".", path, 0, 0, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // OPAQUE matches draw, which fills the whole canvas with black before painting anything
        // else.
        return PixelFormat.OPAQUE;
    }

    @Override
    public boolean onLevelChange(int level) {
        // Any level change requests a redraw and returns true to report a visual change; draw
        // itself never reads the level.
        invalidateSelf();
        return true;
    }
}
