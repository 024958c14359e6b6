/*
 * Paints a keyboard preview as an Android Drawable: it clears to black, fills the bounds with a
 * two-colour horizontal gradient, scatters translucent circles over it, then strokes five rows of
 * rounded key outlines and, when enabled, draws their labels. draw derives a grid unit per axis
 * from the bounds and stores it in fields; drawKeyDesign and getKeys read those fields and the
 * shared path, so they only give correct output when called from draw after that step. The theme
 * state is static, set through setColor and shared by every instance, and draw rereads most of it
 * on each call. Outlines and labels use the same 100-column by 102-row grid, which keeps each
 * label centred over its outline at any size.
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
import app.util.ColorStrings;
import app.util.ViewSteps;

public class CustomKeyboard47 extends Drawable {

    /**
     * Static palette shared by all instances: index 0 colours the circle dots (read at
     * construction) and the stroke paint reset in draw; index 1 is the paint colour for the
     * gradient circles. setColor replaces the whole array.
     */
    private static String[] colors = {"#26ff0000", "#4DFFFFFF"};
    /**
     * Theme colour stored without a leading "#"; drawKeyDesign adds the prefix through
     * ColorStrings.builder("#") on every draw.
     */
    private static String themeColor = "00FF00";
    private final Paint paint;
    private Path path;
    private final TextPaint textPaint;
    private final CornerPathEffect cornerPathEffect;
    /**
     * Reassigned on each draw, first for the background gradient and then for the key outline
     * gradient, so it holds no state between frames.
     */
    private LinearGradient linearGradient;
    /**
     * Keeps the colors[0] value read at construction; setColor does not reach it, so only
     * instances built afterwards draw their dots in a new colour.
     */
    private final Paint blurPaint;

    /**
     * Built from blurPaint through GeometryHelper, then reset and reconfigured in draw before each
     * use, so its construction-time style does not carry into frames.
     */
    private Paint paintFill;

    /**
     * When false, getKeys is skipped and only outlines are drawn.
     */
    private boolean isLoadStaticData;

    /**
     * Use true to draw key labels as well as outlines.
     */
    public CustomKeyboard47(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // Rounds key corners with a fixed 15-pixel radius that does not scale with the bounds, so
        // on very small bounds the corners take up a larger share of each key.
        cornerPathEffect = new CornerPathEffect(15);
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setColor(Color.parseColor(colors[0]));
        this.paintFill = GeometryHelper.createStyledPaint(blurPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
    }

    /**
     * Leaves isLoadStaticData at its default false, so this instance draws outlines without
     * labels.
     */
    public CustomKeyboard47() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        cornerPathEffect = new CornerPathEffect(15);
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setColor(Color.parseColor(colors[0]));
        this.paintFill = GeometryHelper.createStyledPaint(blurPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
    }

    /**
     * Recomputed at the start of every draw from getBounds(); the helper methods read these
     * instead of taking parameters.
     */
    private float width, height, borderWidth, borderHeight;


    @Override
    public void draw(Canvas canvas) {
        // Paints the whole canvas black before anything else, which agrees with getOpacity
        // reporting OPAQUE.
        canvas.drawColor(Color.BLACK);
// The bounds define the size of the image. You can use them to
// calculate the size and position of elements on the icon.
        Rect bounds = getBounds();

        width = bounds.width();
        height = bounds.height();

        // One grid unit per axis: 100 columns across and 102 rows down. For bounds of 1000 by 510
        // this gives borderWidth 10 and borderHeight 5, so a key spanning columns 1 to 9 covers x
        // 10 to 90.
        borderWidth = width / 100;
        borderHeight = height / 102;

//Background Color
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 10);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        // reset clears the shader, style and colour left by the previous frame, so each step below
        // sets everything it needs again.
        paintFill.reset();
        paintFill.setAntiAlias(true);
        // Horizontal gradient across the full width at mid-height: with stops 0.4 and 0.9 and
        // CLAMP, the left 40% is solid first colour, it blends until 90% of the width, and the
        // rest is solid second colour. At width 1000 the blend runs from x 400 to 900.
        linearGradient = new LinearGradient(
                0, height / 2,
                width, height / 2,
                new int[]{
                        Color.parseColor("#e647e3"),
                        Color.parseColor("#2f65b5")
                },
                new float[]{0.4f, 0.9f},
                LinearGradient.TileMode.CLAMP);
        paintFill.setShader(linearGradient);
        paintFill.setStyle(Paint.Style.FILL);
        // With a shader set, the gradient supplies the RGB, and the opaque white keeps the
        // background at full strength.
        paintFill.setColor(Color.WHITE);
        canvas.drawRect(0, 0, width, height, paintFill);

        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setShader(linearGradient);
        paintFill.setStyle(Paint.Style.FILL);
        paintFill.setColor(Color.WHITE);
        // The gradient shader stays on the paint, so the circles are painted with the gradient,
        // and this colour's 0x4D alpha makes them translucent over the background.
        paintFill.setColor(Color.parseColor(colors[1]));
        path.reset();
        // Both centre coordinates and radii are multiples of borderWidth, not borderHeight, so the
        // circles keep their shape and scale with width only. At width 1000 the first circle is
        // centred at (100, 250) with radius 100.
        canvas.drawCircle(10 * borderWidth, 25 * borderWidth, borderWidth * 10, paintFill);
        canvas.drawCircle(35 * borderWidth, 15 * borderWidth, borderWidth * 15, paintFill);
        canvas.drawCircle(60 * borderWidth, 25 * borderWidth, borderWidth * 10, paintFill);
        canvas.drawCircle(80 * borderWidth, 40 * borderWidth, borderWidth * 15, paintFill);
        // Each dot is a pair: a small blurPaint circle of radius borderWidth/4, then a translucent
        // gradient circle of twice that radius drawn over the same centre. Swapping the order
        // would hide the outer ring under the inner dot.
        canvas.drawCircle(24 * borderWidth, 17 * borderWidth, borderWidth / 4, blurPaint);
        canvas.drawCircle(24 * borderWidth, 17 * borderWidth, borderWidth / 2, paintFill);
        canvas.drawCircle(14 * borderWidth, 25 * borderWidth, borderWidth / 4, blurPaint);
        canvas.drawCircle(14 * borderWidth, 25 * borderWidth, borderWidth / 2, paintFill);
        canvas.drawCircle(37 * borderWidth, 11 * borderWidth, borderWidth / 4, blurPaint);
        canvas.drawCircle(37 * borderWidth, 11 * borderWidth, borderWidth / 2, paintFill);
        canvas.drawCircle(42 * borderWidth, 22 * borderWidth, borderWidth / 4, blurPaint);
        canvas.drawCircle(42 * borderWidth, 22 * borderWidth, borderWidth / 2, paintFill);
        canvas.drawCircle(48 * borderWidth, 15 * borderWidth, borderWidth / 4, blurPaint);
        canvas.drawCircle(48 * borderWidth, 15 * borderWidth, borderWidth / 2, paintFill);
        // This pair is larger than the others, with radii of half and three-quarters of a unit.
        canvas.drawCircle(19 * borderWidth, 15 * borderWidth, borderWidth / 2, blurPaint);
        canvas.drawCircle(19 * borderWidth, 15 * borderWidth, borderWidth * 3 / 4, paintFill);

//KEY DESIGN
        drawKeyDesign(canvas);

        // Labels are drawn last so they sit on top of the outlines.
        if (isLoadStaticData) {
            getKeys(canvas);
        }


    }

    /**
     * Strokes every key outline as a closed four-point path that reuses the shared path and paint.
     * Single keys are 8 columns wide with a 2-column gap; rows are placed by borderHeight so they
     * fill the height.
     */
    private void drawKeyDesign(Canvas canvas) {
        // Diagonal gradient from the origin to the centre of the bounds, running from the theme
        // colour to white. MIRROR reflects it beyond the centre, so the far corner returns to the
        // theme colour.
        linearGradient = new LinearGradient(
                0, 0,
                width / 2, height / 2, ColorStrings.parse(ColorStrings.builder("#"), themeColor), Color.WHITE, Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        ColorStrings.paintColor(ColorStrings.builder("#"), themeColor, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Overrides the borderWidth/10 stroke set in draw; at width 1000 outlines are 2.5 px wide.
        paint.setStrokeWidth(borderWidth / 4);
        paint.setPathEffect(cornerPathEffect);

        // Top row: i takes 1, 11, ..., 91, giving ten keys; the next value, 101, fails the test.
        // Each key spans rows 1 to 18.
        for (int i = 1; i <= 100; i = i + 10) {
            path.reset();
            path.moveTo(i * borderWidth, borderHeight);
            path.lineTo((i + 8) * borderWidth, borderHeight);
            path.lineTo((i + 8) * borderWidth, borderHeight + 17 * borderHeight);
            path.lineTo(i * borderWidth, borderHeight + 17 * borderHeight);
            path.close();
            canvas.drawPath(path, paint);
        }
        // Second row: the same ten columns, spanning rows 22 to 39.
        for (int i = 1; i <= 100; i = i + 10) {
            path.reset();
            path.moveTo(i * borderWidth, 18 * borderHeight + borderHeight * 4);
            path.lineTo((i + 8) * borderWidth, 18 * borderHeight + borderHeight * 4);
            path.lineTo((i + 8) * borderWidth, 18 * borderHeight + borderHeight * 21);
            path.lineTo(i * borderWidth, 18 * borderHeight + borderHeight * 21);
            path.close();
            canvas.drawPath(path, paint);
        }
        // Third row: i takes 6, 16, ..., 86, giving nine keys shifted half a key to the right; 96
        // exceeds 90 and ends the loop. Rows 43 to 60.
        for (int i = 6; i <= 90; i = i + 10) {
            path.reset();
            path.moveTo(i * borderWidth, 42 * borderHeight + borderHeight);
            path.lineTo((i + 8) * borderWidth, 42 * borderHeight + borderHeight);
            path.lineTo((i + 8) * borderWidth, 42 * borderHeight + borderHeight + 17 * borderHeight);
            path.lineTo(i * borderWidth, 42 * borderHeight + borderHeight + 17 * borderHeight);
            path.close();
            canvas.drawPath(path, paint);
        }
        // Fourth row, rows 64 to 81: a wide left key over columns 1 to 14, seven single keys, then
        // a wide right key over columns 86 to 99.
        path.reset();
        path.moveTo(borderWidth, 64 * borderHeight);
        path.lineTo(14 * borderWidth, 64 * borderHeight);
        path.lineTo(14 * borderWidth, 81 * borderHeight);
        path.lineTo(borderWidth, 81 * borderHeight);
        path.close();
        canvas.drawPath(path, paint);
        // i takes 16, 26, ..., 76; 86 exceeds 85, so the last single key ends at column 84, before
        // the wide right key.
        for (int i = 16; i <= 85; i = i + 10) {
            path.reset();
            path.moveTo(i * borderWidth, 64 * borderHeight);
            path.lineTo((i + 8) * borderWidth, 64 * borderHeight);
            path.lineTo((i + 8) * borderWidth, 81 * borderHeight);
            path.lineTo(i * borderWidth, 81 * borderHeight);
            path.close();
            canvas.drawPath(path, paint);
        }
        path.reset();
        path.moveTo(86 * borderWidth, 64 * borderHeight);
        path.lineTo(99 * borderWidth, 64 * borderHeight);
        path.lineTo(99 * borderWidth, 81 * borderHeight);
        path.lineTo(86 * borderWidth, 81 * borderHeight);
        path.close();
        canvas.drawPath(path, paint);
        // Bottom row ends at 101.8 units, which keeps its lower edge just inside the 102-unit
        // height: at height 510 the bottom is y 509.
        path.reset();
        path.moveTo(borderWidth, 85 * borderHeight);
        path.lineTo(14 * borderWidth, 85 * borderHeight);
        path.lineTo(14 * borderWidth, 101.8f * borderHeight);
        path.lineTo(borderWidth, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(16 * borderWidth, 85 * borderHeight);
        path.lineTo((16 + 8) * borderWidth, 85 * borderHeight);
        path.lineTo((16 + 8) * borderWidth, 101.8f * borderHeight);
        path.lineTo(16 * borderWidth, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);


        path.reset();
        path.moveTo(26 * borderWidth, 85 * borderHeight);
        path.lineTo((26 + 8) * borderWidth, 85 * borderHeight);
        path.lineTo((26 + 8) * borderWidth, 101.8f * borderHeight);
        path.lineTo(26 * borderWidth, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        // Space key, 38 columns wide from column 36 to 74.
        path.reset();
        path.moveTo(36 * borderWidth, 85 * borderHeight);
        path.lineTo((36 + 38) * borderWidth, 85 * borderHeight);
        path.lineTo((36 + 38) * borderWidth, 101.8f * borderHeight);
        path.lineTo(36 * borderWidth, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(76 * borderWidth, 85 * borderHeight);
        path.lineTo((76 + 8) * borderWidth, 85 * borderHeight);
        path.lineTo((76 + 8) * borderWidth, 101.8f * borderHeight);
        path.lineTo(76 * borderWidth, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(86 * borderWidth, 85 * borderHeight);
        path.lineTo(99 * borderWidth, 85 * borderHeight);
        path.lineTo(99 * borderWidth, 101.8f * borderHeight);
        path.lineTo(86 * borderWidth, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Draws each label on a two-point horizontal path that spans its key from left to right.
     * Because the text is centre-aligned, drawTextOnPath places it at the path's midpoint, which
     * is the key's centre; the path's y is the text baseline.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // Text size is set here relative to height with 10 for single characters; the word labels
        // below switch to 6 and back. Each switch must be restored, or every later label keeps the
        // wrong size.
        ViewSteps.setScaledTextSize(height, 10, 100.0f, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        path.reset();
        // Baselines follow the outline rows: 13 for the top row (keys 1 to 18), 34 for the second,
        // 55 for the third, 76 for the fourth and 97 for the bottom.
        path.moveTo(borderWidth, 13 * borderHeight);
        path.lineTo(9 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("1", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(11 * borderWidth, 13 * borderHeight);
        path.lineTo(19 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("2", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(21 * borderWidth, 13 * borderHeight);
        path.lineTo(29 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("3", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(31f * borderWidth, 13 * borderHeight);
        path.lineTo(39f * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("4", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(41f * borderWidth, 13 * borderHeight);
        path.lineTo(49f * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("5", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(51f * borderWidth, 13 * borderHeight);
        path.lineTo(59f * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("6", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(61f * borderWidth, 13 * borderHeight);
        path.lineTo(69f * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("7", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(71f * borderWidth, 13 * borderHeight);
        path.lineTo(79f * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("8", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(81f * borderWidth, 13 * borderHeight);
        path.lineTo(89f * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("9", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(91f * borderWidth, 13 * borderHeight);
        path.lineTo(99f * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("0", path, 0, 0, textPaint);

        path.reset();
        // 17 + 17 = 34, a baseline inside the second row's outline, which spans rows 22 to 39.
        path.moveTo(1 * borderWidth, 17 * borderHeight + 17 * borderHeight);
        path.lineTo(9 * borderWidth, 17 * borderHeight + 17 * borderHeight);
        canvas.drawTextOnPath("Q", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(11 * borderWidth, 17 * borderHeight + 17 * borderHeight);
        path.lineTo(19 * borderWidth, 17 * borderHeight + 17 * borderHeight);
        canvas.drawTextOnPath("W", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(21 * borderWidth, 17 * borderHeight + 17 * borderHeight);
        path.lineTo(29 * borderWidth, 17 * borderHeight + 17 * borderHeight);
        canvas.drawTextOnPath("E", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(31f * borderWidth, 17 * borderHeight + 17 * borderHeight);
        path.lineTo(39f * borderWidth, 17 * borderHeight + 17 * borderHeight);
        canvas.drawTextOnPath("R", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(41f * borderWidth, 17 * borderHeight + 17 * borderHeight);
        path.lineTo(49f * borderWidth, 17 * borderHeight + 17 * borderHeight);
        canvas.drawTextOnPath("T", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(51f * borderWidth, 17 * borderHeight + 17 * borderHeight);
        path.lineTo(59f * borderWidth, 17 * borderHeight + 17 * borderHeight);
        canvas.drawTextOnPath("Y", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(61f * borderWidth, 17 * borderHeight + 17 * borderHeight);
        path.lineTo(69f * borderWidth, 17 * borderHeight + 17 * borderHeight);
        canvas.drawTextOnPath("U", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(71f * borderWidth, 17 * borderHeight + 17 * borderHeight);
        path.lineTo(79f * borderWidth, 17 * borderHeight + 17 * borderHeight);
        canvas.drawTextOnPath("I", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(81f * borderWidth, 17 * borderHeight + 17 * borderHeight);
        path.lineTo(89f * borderWidth, 17 * borderHeight + 17 * borderHeight);
        canvas.drawTextOnPath("O", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(91f * borderWidth, 17 * borderHeight + 17 * borderHeight);
        path.lineTo(99f * borderWidth, 17 * borderHeight + 17 * borderHeight);
        canvas.drawTextOnPath("P", path, 0, 0, textPaint);

        path.reset();
        // Third-row labels start at column 6 to match the shifted outlines.
        path.moveTo(6 * borderWidth, 55 * borderHeight);
        path.lineTo(14 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("A", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(16 * borderWidth, 55 * borderHeight);
        path.lineTo(24 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("S", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(26 * borderWidth, 55 * borderHeight);
        path.lineTo(34 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("D", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(36f * borderWidth, 55 * borderHeight);
        path.lineTo(44f * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("F", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(46f * borderWidth, 55 * borderHeight);
        path.lineTo(54f * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("G", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(56f * borderWidth, 55 * borderHeight);
        path.lineTo(64f * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("H", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(66f * borderWidth, 55 * borderHeight);
        path.lineTo(74f * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("J", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(76f * borderWidth, 55 * borderHeight);
        path.lineTo(84f * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("K", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(86f * borderWidth, 55 * borderHeight);
        path.lineTo(94f * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("L", path, 0, 0, textPaint);
        // Smaller size for the word labels on the wide keys, whose paths span the 13 columns of
        // those keys.
        ViewSteps.setScaledTextSize(height, 6, 100.0f, textPaint);
        path.reset();
        path.moveTo(1 * borderWidth, 76 * borderHeight);
        path.lineTo(14 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(86 * borderWidth, 76 * borderHeight);
        path.lineTo(99 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);
        // Back to the single-character size for Z to M.
        ViewSteps.setScaledTextSize(height, 10, 100.0f, textPaint);
        path.reset();
        path.moveTo(16 * borderWidth, 76 * borderHeight);
        path.lineTo(24 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("Z", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(26 * borderWidth, 76 * borderHeight);
        path.lineTo(34 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("X", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(36f * borderWidth, 76 * borderHeight);
        path.lineTo(44f * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("C", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(46f * borderWidth, 76 * borderHeight);
        path.lineTo(54f * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("V", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(56f * borderWidth, 76 * borderHeight);
        path.lineTo(64f * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("B", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(66f * borderWidth, 76 * borderHeight);
        path.lineTo(74f * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("N", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(76f * borderWidth, 76 * borderHeight);
        path.lineTo(84f * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("M", path, 0, 0, textPaint);
        // Word size again for DONE, SPACE and ENTER; SPACE is centred over the 38-column space
        // key.
        ViewSteps.setScaledTextSize(height, 6, 100.0f, textPaint);
        path.reset();
        path.moveTo(1 * borderWidth, 97 * borderHeight);
        path.lineTo(14 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(36 * borderWidth, 97 * borderHeight);
        path.lineTo(74 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(86 * borderWidth, 97 * borderHeight);
        path.lineTo(99 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);
        // Restores the character size for the remaining punctuation keys.
        ViewSteps.setScaledTextSize(height, 10, 100.0f, textPaint);
        path.reset();
        path.moveTo(16 * borderWidth, 97 * borderHeight);
        path.lineTo(24 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("#", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(26 * borderWidth, 97 * borderHeight);
        path.lineTo(34 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath(",", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(76 * borderWidth, 97f * borderHeight);
        path.lineTo(84 * borderWidth, 97f * borderHeight);
        canvas.drawTextOnPath(".", path, 0, 0, textPaint);
    }

    /**
     * Empty, so alpha requests have no effect on drawing.
     */
    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    /**
     * OPAQUE matches draw, which first covers the canvas with black.
     */
    @Override
    public int getOpacity() {
// Must be PixelFormat.UNKNOWN, TRANSLUCENT, TRANSPARENT, or OPAQUE
        return PixelFormat.OPAQUE;
    }

    /**
     * Invalidating asks the host to redraw. Returning true tells the caller that the level change
     * altered the drawable's appearance, although draw itself never reads the level.
     */
    @Override
    public boolean onLevelChange(int level) {
// Invalidate the drawable
        invalidateSelf();
        return true;
    }

    /**
     * Changes the theme for every instance at once. The next draw uses the new themeColor for
     * outlines and a new colors[0], built from "#25" and the theme value, for the stroke paint. If
     * that string is not one Color.parseColor accepts, the next draw throws.
     */
    public static void setColor(String colorVal)
    {
        themeColor = colorVal;
        // Replaces the array rather than editing it; index 1 stays a fixed translucent white.
        colors = new String[]{ColorStrings.concat("#25", themeColor), "#4DFFFFFF"};
    }

}
