/*
 * Paints a backdrop of columns of random text with five nested shield outlines centred over it.
 * The constructor picks a colour pair, either built from a caller-supplied hex with alpha prefixes
 * or taken from a fixed palette. It also derives every spacing value from width and height once
 * and prepares the two text paints. Each onDraw call reapplies the colours, fills the canvas,
 * draws sixteen columns of fresh random strings stepping down by rowStep, then draws the shields
 * through drawIcon, which reuses iconPath and primaryPaint. setColorAlpha swaps the colour pair
 * and requests a redraw, so new colours show on the next onDraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;
import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import app.util.ColorStrings;
import app.util.DrawMath;

public final class MatrixView extends BaseColorView {
    /**
     * Hex string given to the constructor; setColorAlpha puts a new alpha prefix in front of it to
     * rebuild both colours.
     */
    public final String suffix;
    public Paint secondaryPaint;
    public Paint primaryPaint;
    public Paint backgroundPaint;
    public Random random;
    public int width;
    public int height;
    /**
     * Colour strings without a leading '#'. Index 0 colours the text, and index 1, when present,
     * strokes the shields. Palette entries hold one string, while the hex path and setColorAlpha
     * hold two.
     */
    public String[] colors;
    /**
     * Base length that text sizes, offsets and shield growth are multiples or fractions of. The
     * row loops in onDraw need rowStep above zero, which holds only when width is at least 35.
     */
    public int unit;
    /**
     * One Path shared by every drawIcon call; each call resets it before building, so outlines
     * never accumulate across shields or frames.
     */
    public Path iconPath;
    // Pixel offsets used to position drawn elements in the staggered matrix layout.
    // tinyOffset = unit / 4 - a small horizontal nudge for text columns
    // smallOffset = unit / 2 - a medium horizontal nudge for text columns
    public int tinyOffset;
    public int smallOffset;

    // Grid step constants derived from screen dimensions:
    //   rowStep  = 2 * unit - spacing between rows in the digit matrix
    //   centerX  = width / 2 - horizontal center line
    //   thirdX   = width / 3 - left third divider
    //   quarterX = width / 4 - left quarter divider
    //   fifthX   = width / 5 - left fifth divider
    //   seventhX = width / 7 - left seventh divider
    //   fifteenthX = width / 15 - left fifteenth divider
    public int fifthX;
    public int seventhX;
    public int fifteenthX;
    public int centerX;
    public int quarterX;
    public int thirdX;
    /**
     * rowStep is also primaryPaint's text size, so large-text rows sit one text height apart.
     */
    public int rowStep;

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on each call, so nothing the caller does to it changes later lookups.
        // The constructor picks entries by index, and any index outside 0..size-1 falls back to
        // the first.
        List<String[]> colorMap = new LinkedList<>();

        colorMap.add(new String[]{"01FDD7"});
        colorMap.add(new String[]{"FFCD02"});
        colorMap.add(new String[]{"0BD318"});
        colorMap.add(new String[]{"87CEFA"});
        colorMap.add(new String[]{"FF0000"});
        colorMap.add(new String[]{"FF2D55"});
        colorMap.add(new String[]{"C86EDF"});
        colorMap.add(new String[]{"808000"});
        colorMap.add(new String[]{"F0A30A"});
        colorMap.add(new String[]{"A04000"});
        colorMap.add(new String[]{"CCCCCC"});
        colorMap.add(new String[]{"76608A"});
        colorMap.add(new String[]{"87794E"});
        colorMap.add(new String[]{"D80073"});
        colorMap.add(new String[]{"6D8764"});
        colorMap.add(new String[]{"825A2C"});

        colorMap.add(new String[]{"4d79ff"});
        colorMap.add(new String[]{"ff6600"});
        colorMap.add(new String[]{"6A00FF"});
        colorMap.add(new String[]{"1BA1E2"});

        return colorMap;
    }


    @Override
    public final void setColorAlpha(int alpha) {
        // Builds a fresh two-entry array instead of editing colors in place, because colors may be
        // a palette array with a single slot.
        String[] newColors = new String[2];

        String hexAlpha = LauncherUtils.alphaHex(alpha);

        newColors[0] = hexAlpha + suffix;
        StringBuilder builder = new StringBuilder();
        ColorStrings.appendAlpha(alpha, -5, builder);
        newColors[1] = builder.append(suffix).toString();
        colors = newColors;

        // invalidate schedules onDraw, which reads colors back into both paints at its start.
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        return 25;
    }

    @Override
    public final void release() {
    }

    public MatrixView(Context context, int width, int height, int color, String hex, boolean isMonotone) {
        super(context);
        this.suffix = hex;

        System.currentTimeMillis();
        // The custom hex is used only when color is -1 and hex is non-null. A -1 with a null hex
        // drops to the palette branch, fails the range check and takes entry 0.
        if (color == -1 && hex != null) {
            if (isMonotone) {
                this.colors = new String[2];
                // Two-character alpha prefixes in front of the hex form ARGB strings once '#' is
                // prepended at paint time.
                this.colors[0] = ColorStrings.concat("99", hex);
                this.colors[1] = ColorStrings.concat("66", hex);
            } else {
                this.colors = new String[2];
                this.colors[0] = ColorStrings.withAlpha(25, new StringBuilder(), hex);
                this.colors[1] = ColorStrings.withAlpha(20, new StringBuilder(), hex);
            }
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            // An out-of-range index, e.g. 25 against 20 entries, selects entry 0 instead.
            if (possibleColorList != null && color >= 0 && color < possibleColorList.size()) {
                this.colors = possibleColorList.get(color);
            } else {
                this.colors = possibleColorList.get(0);
            }
        }


        this.iconPath = new Path();
        this.width = width;
        this.height = height;
        // Integer division truncates. For width 1080: unit 30, rowStep 60, smallOffset 15,
        // tinyOffset 7, centerX 540, thirdX 360, quarterX 270, fifthX 216, seventhX 154,
        // fifteenthX 72.
        this.unit = width / 35;
        this.rowStep = this.unit * 2;
        this.smallOffset = this.unit / 2;
        this.tinyOffset = this.unit / 4;
        this.centerX = width / 2;
        this.thirdX = width / 3;
        this.quarterX = width / 4;
        this.fifthX = width / 5;
        this.seventhX = width / 7;
        this.fifteenthX = width / 15;
        int halfHeight = height / 2;
        int thirdHeight = height / 3;
        int quarterHeight = height / 4;
        int fifthHeight = height / 5;
        int sixthHeight = height / 6;
        int seventhHeight = height / 7;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. backgroundPaint is created here and passed to
        // GeometryHelper.createStyledPaint with FILL; the returned paint becomes primaryPaint.
        // onDraw later paints backgroundPaint over the whole canvas.
        this.primaryPaint = GeometryHelper.createStyledPaint(this.backgroundPaint = new Paint(1), Paint.Style.FILL, 1);
        this.primaryPaint.setStyle(Paint.Style.FILL);
        ColorStrings.paintColor(ColorStrings.builder("#"), this.colors[0], primaryPaint);
        // Primary text is rowStep tall and secondary text is unit tall, so columns alternate
        // between large and small strings.
        this.primaryPaint.setTextSize(this.rowStep);
        this.secondaryPaint = new Paint(1);
        this.secondaryPaint.setStyle(Paint.Style.FILL);
        ColorStrings.paintColor(ColorStrings.builder("#"), this.colors[0], secondaryPaint);
        this.secondaryPaint.setTextSize(this.unit);
        // Unseeded, so every frame draws a different set of strings.
        this.random = new Random();
    }


    // Strokes a shield-shaped outline in the second colour.
    public final void drawIcon(Canvas curCanvas, float left, float bottom, float unit, Path iconPath, Paint paint) {
        // The shield is unit wide and 1.5 times unit tall, with y growing downward, so the bottom
        // argument is the top edge on screen. slightMargin insets the outline and, halved, sets
        // the stroke width. For unit 270: margin 13.5, height 405, stroke 6.75.
        float slightMargin = unit / 20.0F;
        float totalHeight = 3.0F * unit / 2.0F;
        iconPath.reset();
        iconPath.moveTo(left, bottom);
        iconPath.lineTo(left + unit, bottom);
        iconPath.lineTo(left + unit, bottom + totalHeight);
        iconPath.lineTo(left, bottom + totalHeight);
        iconPath.lineTo(left, bottom);
        iconPath.reset();
        // The outline starts at top centre, runs to the left shoulder at a seventh of the height
        // and down the left side to halfway. It then curves to the bottom point and mirrors up the
        // right side back to the start.
        float centerX = left + unit / 2.0F;
        float topSectionBottomY = bottom + slightMargin / 3.0F;
        iconPath.moveTo(centerX, topSectionBottomY);
        float topLeftSlightOffsetX = left + slightMargin;
        float topLeftSlightOffsetY = bottom + totalHeight / 7.0F;
        iconPath.lineTo(topLeftSlightOffsetX, topLeftSlightOffsetY);
        float halfWayUpY = bottom + totalHeight / 2.0F;
        iconPath.lineTo(topLeftSlightOffsetX, halfWayUpY);
        float quarterWayDepth = halfWayUpY + totalHeight / 4.0F;
        iconPath.quadTo(topLeftSlightOffsetX, quarterWayDepth, centerX, bottom + totalHeight - slightMargin);
        float bottomRightX = left + unit - slightMargin;
        iconPath.quadTo(bottomRightX, quarterWayDepth, bottomRightX, halfWayUpY - slightMargin);
        iconPath.lineTo(bottomRightX, halfWayUpY);
        iconPath.lineTo(bottomRightX, topLeftSlightOffsetY);
        iconPath.lineTo(centerX, topSectionBottomY);
        iconPath.close();
        // reset wipes the caller's paint, including colour, style and text size, so later text
        // drawing with that paint must restore them.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // Palette colours have one entry, so the stroke falls back to index 0.
        paint.setColor(Color.parseColor("#" + colors[colors.length > 1 ? 1 : 0]));
        paint.setStrokeWidth(slightMargin / 2.0F);
        curCanvas.drawPath(iconPath, paint);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawIcon leaves primaryPaint reset and in stroke mode, so colour, FILL style and text
        // size are reapplied before any text is drawn.
        ColorStrings.paintColor(ColorStrings.builder("#"), this.colors[0], this.primaryPaint);
        this.primaryPaint.setStyle(Paint.Style.FILL);
        this.primaryPaint.setTextSize(this.rowStep);
        // drawIcon never touches secondaryPaint, but it is refreshed here so a colour change from
        // setColorAlpha reaches it.
        this.secondaryPaint.setColor(Color.parseColor(ColorStrings.builder("#").append(this.colors[0]).toString()));
        // Black goes down first, then backgroundPaint covers the whole canvas on top of it.
        canvas.drawColor(Color.BLACK);
        canvas.drawPaint(this.backgroundPaint);

        // Text is drawn with y as its baseline, so the row at y = 0 sits mostly above the top
        // edge. With width 1080, the left-half columns fall at x = 0, 72, 154, 209, 285, 360, 420
        // and 480.
        for (int y = 0; y < this.height; y += this.rowStep) {
            String digits = ColorStrings.appendRandom(this.random, 2, ColorStrings.builder(""));
            canvas.drawText(digits, 0.0F, y, this.primaryPaint);
        }

        for (int y = 0; y < this.height; y += this.rowStep) {
            String digits = ColorStrings.appendRandom(this.random, 2, ColorStrings.builder(""));
            canvas.drawText(digits, this.fifteenthX, y, this.primaryPaint);
        }

        for (int y = 0; y < this.height; y += this.rowStep) {
            String digits = ColorStrings.appendRandom(this.random, 2, ColorStrings.builder(""));
            canvas.drawText(digits, this.seventhX, y, this.secondaryPaint);
        }

        for (int y = 0; y < this.height; y += this.rowStep) {
            String digits = ColorStrings.appendRandom(this.random, 2, ColorStrings.builder(""));
            canvas.drawText(digits, this.fifthX - this.tinyOffset, y, this.primaryPaint);
        }

        for (int y = 0; y < this.height; y += this.rowStep) {
            String digits = ColorStrings.appendRandom(this.random, 2, ColorStrings.builder(""));
            canvas.drawText(digits, this.quarterX + this.smallOffset, y, this.primaryPaint);
        }

        for (int y = 0; y < this.height; y += this.rowStep) {
            String digits = ColorStrings.appendRandom(this.random, 2, ColorStrings.builder(""));
            canvas.drawText(digits, this.thirdX, y, this.primaryPaint);
        }

        for (int y = 0; y < this.height; y += this.rowStep) {
            String digits = ColorStrings.appendRandom(this.random, 2, ColorStrings.builder(""));
            canvas.drawText(digits, this.thirdX + this.rowStep, y, this.secondaryPaint);
        }

        for (int y = 0; y < this.height; y += this.rowStep) {
            String digits = ColorStrings.appendRandom(this.random, 2, ColorStrings.builder(""));
            canvas.drawText(digits, this.thirdX + 4 * this.unit, y, this.secondaryPaint);
        }

        // From here the x positions are mostly measured back from the right edge. For width 1080
        // they run 540, 585, 660, 735, 810, 881, 941 and 1008.
        for (int y = 0; y < this.height; y += this.rowStep) {
            String digits = ColorStrings.appendRandom(this.random, 2, ColorStrings.builder(""));
            canvas.drawText(digits, this.centerX, y, this.secondaryPaint);
        }

        for (int y = 0; y < this.height; y += this.rowStep) {
            String digits = ColorStrings.appendRandom(this.random, 2, ColorStrings.builder(""));
            canvas.drawText(digits, this.centerX + this.rowStep - this.smallOffset, y, this.primaryPaint);
        }

        for (int y = 0; y < this.height; y += this.rowStep) {
            String digits = ColorStrings.appendRandom(this.random, 2, ColorStrings.builder(""));
            canvas.drawText(digits, this.width - this.thirdX - this.rowStep, y, this.primaryPaint);
        }

        for (int y = 0; y < this.height; y += this.rowStep) {
            String digits = ColorStrings.appendRandom(this.random, 2, ColorStrings.builder(""));
            canvas.drawText(digits, this.width - this.thirdX + this.smallOffset, y, this.primaryPaint);
        }

        for (int y = 0; y < this.height; y += this.rowStep) {
            String digits = ColorStrings.appendRandom(this.random, 2, ColorStrings.builder(""));
            canvas.drawText(digits, this.width - this.quarterX, y, this.secondaryPaint);
        }

        for (int y = 0; y < this.height; y += this.rowStep) {
            String digits = ColorStrings.appendRandom(this.random, 2, ColorStrings.builder(""));
            canvas.drawText(digits, this.width - this.seventhX - this.unit - this.smallOffset, y, this.secondaryPaint);
        }

        for (int y = 0; y < this.height; y += this.rowStep) {
            String digits = ColorStrings.appendRandom(this.random, 2, ColorStrings.builder(""));
            canvas.drawText(digits, this.width - this.seventhX + this.smallOffset, y, this.primaryPaint);
        }

        for (int y = 0; y < this.height; y += this.rowStep) {
            String digits = ColorStrings.appendRandom(this.random, 2, ColorStrings.builder(""));
            canvas.drawText(digits, this.width - this.fifteenthX, y, this.primaryPaint);
        }

        int firstWidth = this.width;
        // The five shields widen by 4 units each, and their left edges move 2 units left, so all
        // stay centred on width/2. For width 1080 and height 1920, the first is at left 405 and
        // top 840 with width 270. The second is at left 345 and top 750 with width 390.
        drawIcon(canvas, (float) (firstWidth / 2 - firstWidth / 8), (float) (this.height / 2 - firstWidth / 8 + this.unit / 2), (float) (firstWidth / 4), this.iconPath, this.primaryPaint);
        int secondWidth = this.width;
        int secondUnit = this.unit;
        drawIcon(canvas, (float) (firstWidth / 2 - firstWidth / 8 - 2 * secondUnit), (float) (this.height / 2 - secondWidth / 8 - 2 * secondUnit - secondUnit / 2), (float) (secondWidth / 4 + 4 * secondUnit), this.iconPath, this.primaryPaint);
        int thirdWidth = this.width;
        int thirdUnit = this.unit;
        drawIcon(canvas, (float) (thirdWidth / 2 - thirdWidth / 8 - 4 * thirdUnit), (float) (this.height / 2 - thirdWidth / 8 - 4 * thirdUnit - thirdUnit), (float) (thirdWidth / 4 + 8 * thirdUnit), this.iconPath, this.primaryPaint);
        int fourthWidth = this.width;
        int fourthUnit = this.unit;
        // The fourth top comes from DrawMath.mulDivAdd applied to unit, 3, 2 and the same kind of
        // base offset as the other shields.
        drawIcon(canvas, (float) (fourthWidth / 2 - fourthWidth / 8 - 6 * fourthUnit), DrawMath.mulDivAdd(fourthUnit, 3, 2, this.height / 2 - fourthWidth / 8 - 6 * fourthUnit), (float) (fourthWidth / 4 + 12 * fourthUnit), this.iconPath, this.primaryPaint);
        int fifthWidth = this.width;
        int fifthUnit = this.unit;
        drawIcon(canvas, (float) (fifthWidth / 2 - fifthWidth / 8 - 8 * fifthUnit), (float) (this.height / 2 - fifthWidth / 8 - 8 * fifthUnit - 2 * fifthUnit), (float) (fifthWidth / 4 + 16 * fifthUnit), this.iconPath, this.primaryPaint);
    }
}
