/*
 * Draws a tiled background of glowing binary-digit cells on black, where each cell is the digit
 * string 01001 above two overlapping open arcs with a short dash in each arc's gap. The
 * constructor fixes the palette in currentColors and derives every size from gridUnit, so the
 * whole pattern scales with the view width. onDraw reads those finals and the palette on each
 * pass. setColorAlpha swaps in a new palette built from colorCode and calls invalidate so the next
 * onDraw uses it. Cells are laid out in two staggered sets of rows, the second set shifted down
 * and starting at the left edge.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;
import app.util.DrawMath;

/**
 * currentColors holds ARGB strings in fixed slots: slot 1 colours the crisp outlines, slot 0 the
 * blurred strokes and slot 2, when present, the blurred digit fill.
 */
public final class BinaryGridView extends BaseColorView {

    public final float gridWidth;
    public final float gridHeight;
    public final float gridUnit;       // one percent of the width

    public final BlurMaskFilter mediumBlurMaskFilter;
    public final Paint strokePaint;
    public final Paint thinPaint;
    public final TextPaint coloredTextPaint;
    public final RectF arcRectF;

    /**
     * Derived cell metrics in gridUnits are arcSize 6, zeroWidth2 3 (the arc radius), dA 0.5, dB
     * 1.5, dC 3.5, dD 5.5 and dE 7.5; with a 1000-pixel width gridUnit is 10, so these come to 60,
     * 30, 5, 15, 35, 55 and 75 pixels.
     */
    public final float arcSize;
    public final float zeroWidth2;
    /**
     * dA to dE are the horizontal offsets of the five digits from the cell's left edge (dA is
     * subtracted, the rest added), and dB also lifts the text baseline above the arcs.
     */
    public final float dA, dB, dC, dD, dE;

    /**
     * Scratch values rewritten for every dash in onDraw; nothing reads them between frames.
     */
    public double angle;
    public float point_x;
    public float point_y;
    public float radius;

    /**
     * colorCode is the RGB hex that setColorAlpha prefixes with a new alpha; currentColors is
     * replaced as a whole array by the constructor and by setColorAlpha.
     */
    public final String colorCode;
    public String[] currentColors;

    public BinaryGridView(final Context context, final int width, final int height, final int index, final String patternColorCode, final boolean isOnOff) {
        super(context);
        colorCode = patternColorCode;

        // A custom colour (index -1 with a code) builds three shades of patternColorCode: isOnOff
        // selects fixed alpha prefixes, otherwise ColorStrings.withAlpha applies 30, 10 and 20, in
        // the slot order onDraw reads.
        if (index == -1 && patternColorCode != null) {
            if (isOnOff) {
                currentColors = new String[] {ColorStrings.concat("#73", patternColorCode),
                        ColorStrings.concat("#4D", patternColorCode),
                        ColorStrings.concat("#66", patternColorCode)};
            }
            else {
                currentColors = new String[] {ColorStrings.withAlpha(30, ColorStrings.builder("#"), patternColorCode),
                        ColorStrings.withAlpha(10, ColorStrings.builder("#"), patternColorCode),
                        ColorStrings.withAlpha(20, ColorStrings.builder("#"), patternColorCode)};
            }
        } else {
            // Every other case uses a preset; an index outside the list, including -1 with no
            // code, falls back to entry 0, so index 25 gets the same colours as index 0.
            final List<String[]> colorList = getPossibleColorList();
            if (colorList == null || index < 0 || index >= colorList.size()) {
                currentColors = colorList.get(0);
            } else {
                currentColors = colorList.get(index);
            }
        }

        gridWidth = width;
        gridHeight = height;
        // Float division keeps the fraction: a 1080-pixel width gives gridUnit 10.8.
        gridUnit = gridWidth/100.0f;

        // Shared by thinPaint and coloredTextPaint to give strokes and digits a glow; its 15-pixel
        // radius does not scale with the width.
        mediumBlurMaskFilter = new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.NORMAL);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        coloredTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        arcRectF = new RectF();

        arcSize = gridUnit*6.0f;
        zeroWidth2 = gridUnit*3.0f;
        dA = gridUnit/2.0f;
        dB = gridUnit*3.0f/2.0f;
        dC = gridUnit*7.0f/2.0f;
        dD = gridUnit*11.0f/2.0f;
        dE = gridUnit*15.0f/2.0f;
    }

    @Override
    public final void setColorAlpha(final int alpha) {
        // Slot 0 takes alpha as given; slots 1 and 2 hand the builder to ColorStrings.appendAlpha
        // with offsets -20 and -10 before colorCode is appended, keeping the #AARRGGBB layout.
        final String[] colors = new String[3];
        colors[0] = ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(colorCode).toString();
        final StringBuilder builder = ColorStrings.builder("#");
        ColorStrings.appendAlpha(alpha, -20, builder);
        colors[1] = builder.append(colorCode).toString();
        final StringBuilder builder1 = ColorStrings.builder("#");
        ColorStrings.appendAlpha(alpha, -10, builder1);
        colors[2] = builder1.append(colorCode).toString();
        // onDraw re-reads currentColors and re-colours its paints on every pass, so swapping the
        // array and invalidating is enough to repaint in the new colours.
        currentColors = colors;

        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {      //ARGB
        // A new list is built on each call. Only entry 0 has three colours; the others have two,
        // so onDraw derives their digit fill colour from slot 0.
        final List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[] {"#4D6e52ec", "#1A6e52ec", "#336e52ec"});
        colorList.add(new String[] {"#4DFF0000", "#1AFF0000"});
        colorList.add(new String[] {"#4DFFCD02", "#1AFFCD02"});
        colorList.add(new String[] {"#4D0BD318", "#1A0BD318"});
        colorList.add(new String[] {"#4D87CEFA", "#1A87CEFA"});
        colorList.add(new String[] {"#1Ab3ffb3", "#4Db3ffb3"});
        colorList.add(new String[] {"#1AC86EDF", "#4DC86EDF"});
        colorList.add(new String[] {"#4D808000", "#1A808000"});
        colorList.add(new String[] {"#4DF0A30A", "#1AF0A30A"});
        colorList.add(new String[] {"#4DA04000", "#1AA04000"});
        colorList.add(new String[] {"#4DCCCCCC", "#1ACCCCCC"});
        colorList.add(new String[] {"#4D76608A", "#1A76608A"});
        colorList.add(new String[] {"#4D87794E", "#1A87794E"});
        colorList.add(new String[] {"#4DD80073", "#1AD80073"});
        colorList.add(new String[] {"#4D6D8764", "#1A6D8764"});
        colorList.add(new String[] {"#4D825A2C", "#1A825A2C"});
        colorList.add(new String[] {"#4D4d79ff", "#1A4d79ff"});
        colorList.add(new String[] {"#4Dff6600", "#1Aff6600"});
        colorList.add(new String[] {"#4D6A00FF", "#1A6A00FF"});
        colorList.add(new String[] {"#4D1BA1E2", "#1A1BA1E2"});
        return colorList;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Solid black background
        canvas.drawColor(Color.BLACK);

        // Paints are configured on each draw rather than once in the constructor, so a palette
        // change takes effect on the next frame.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(currentColors[1]));
        strokePaint.setStrokeWidth(gridUnit/3.0f);
        strokePaint.setTextSize(gridUnit*3.0f);
        thinPaint.setMaskFilter(mediumBlurMaskFilter);
        thinPaint.setStyle(Paint.Style.STROKE);
        thinPaint.setColor(Color.parseColor(currentColors[0]));
        thinPaint.setStrokeWidth(gridUnit/3.0f);
        coloredTextPaint.setStyle(Paint.Style.FILL);
        // Two-colour presets get their fill from slot 0: substring(3) drops the '#' and the two
        // alpha digits, so "#4DFF0000" becomes "#33FF0000". This needs slot 0 in #AARRGGBB form.
        coloredTextPaint.setColor(Color.parseColor(currentColors.length > 2 ? currentColors[2] : "#33" + currentColors[0].substring(3)));
        coloredTextPaint.setTextSize(gridUnit*3.0f);
        coloredTextPaint.setMaskFilter(mediumBlurMaskFilter);

        // Rows start 10% down the height and step 25 units; columns start 10 units in and step 16.
        // For a 1000x2000 view, rows fall at y 200, 450, 700 and on, and columns at x 100, 260,
        // 420, 580, 740, 900. The <= tests let a cell start at the edge and spill past it.
        for (float drawY = gridHeight*10.0f/100.0f; drawY <= gridHeight; drawY += gridUnit*25.0f) {
            for (float drawX = gridUnit*10.0f; drawX <= gridWidth; drawX += gridUnit* 16.0f) {
                // Draw binary digits
                canvas.drawText("0", drawX - dA, drawY - dB, strokePaint);
                // Each digit is drawn twice at the same spot, a crisp outline from strokePaint and
                // then the blurred fill over it; the baseline drawY - dB puts the digits 1.5 units
                // above the arcs.
                canvas.drawText("0", drawX - dA, drawY - dB, coloredTextPaint);
                canvas.drawText("1", drawX + dB, drawY - dB, strokePaint);
                canvas.drawText("1", drawX + dB, drawY - dB, coloredTextPaint);
                canvas.drawText("0", drawX + dC, drawY - dB, strokePaint);
                canvas.drawText("0", drawX + dC, drawY - dB, coloredTextPaint);
                canvas.drawText("0", drawX + dD, drawY - dB, strokePaint);
                canvas.drawText("0", drawX + dD, drawY - dB, coloredTextPaint);
                canvas.drawText("1", drawX + dE, drawY - dB, strokePaint);
                canvas.drawText("1", drawX + dE, drawY - dB, coloredTextPaint);

                // Draw first open arc
                arcRectF.set(drawX, drawY, drawX + arcSize, drawY + arcSize);
                // Sweeping 340 degrees from 10 leaves a 20-degree gap centred on 0 degrees, the
                // right side of the circle; the second draw lays the blurred glow over the crisp
                // stroke.
                canvas.drawArc(arcRectF, 10.0f, 340.0f, false, strokePaint);
                canvas.drawArc(arcRectF, 10.0f, 340.0f, false, thinPaint);

                // Draw second open arc
                arcRectF.set(drawX + zeroWidth2, drawY, drawX + 9.0f *gridUnit, drawY + arcSize);
                // This circle spans 3 to 9 units, overlapping the first by half; starting at 190
                // puts its gap on its left side, facing the first circle.
                canvas.drawArc(arcRectF, 190.0f, 340.0f, false, strokePaint);
                canvas.drawArc(arcRectF, 190.0f, 340.0f, false, thinPaint);

                // Draw dash at the opening of the first arc
                angle = 10.0;
                // DrawMath receives the 10-degree angle, radius 3 units and the first circle's
                // centre (drawX + 3u, drawY + 3u), the end of the arc beside its gap; the dash
                // runs one unit left from there, into the circle.
                radius = zeroWidth2;
                point_x = (float) DrawMath.pointX(10.0, radius, drawX + zeroWidth2);
                point_y = (float) DrawMath.pointY(angle, radius, zeroWidth2 + drawY);
                canvas.drawLine(point_x, point_y, point_x - gridUnit, point_y, strokePaint);
                canvas.drawLine(point_x, point_y, point_x - gridUnit, point_y, thinPaint);

                // Draw dash at the opening of the second arc
                angle = 170.0;
                radius = zeroWidth2;
                // The second circle's centre is drawX + arcSize, the middle of its 3-to-9-unit
                // box, and this dash runs one unit right.
                point_x = (float) DrawMath.pointX(170.0, radius, drawX + arcSize);
                point_y = (float) DrawMath.pointY(angle, radius, zeroWidth2 + drawY);
                canvas.drawLine(point_x, point_y, point_x + gridUnit, point_y, strokePaint);
                canvas.drawLine(point_x, point_y, point_x + gridUnit, point_y, thinPaint);
            }
        }

        // Second set of rows, shifted down and starting at the left edge
        for (float drawY = gridUnit*13.0f + gridHeight*10.0f/100.0f; drawY <= gridHeight; drawY += gridUnit*25.0f) {
            for (float drawX = gridUnit*0.0f; drawX <= gridWidth; drawX += gridUnit* 16.0f) {
                // Draw binary digits
                canvas.drawText("0", drawX - dA, drawY - dB, strokePaint);
                canvas.drawText("0", drawX - dA, drawY - dB, coloredTextPaint);
                canvas.drawText("1", drawX + dB, drawY - dB, strokePaint);
                canvas.drawText("1", drawX + dB, drawY - dB, coloredTextPaint);
                canvas.drawText("0", drawX + dC, drawY - dB, strokePaint);
                canvas.drawText("0", drawX + dC, drawY - dB, coloredTextPaint);
                canvas.drawText("0", drawX + dD, drawY - dB, strokePaint);
                canvas.drawText("0", drawX + dD, drawY - dB, coloredTextPaint);
                canvas.drawText("1", drawX + dE, drawY - dB, strokePaint);
                canvas.drawText("1", drawX + dE, drawY - dB, coloredTextPaint);

                // Draw first open arc
                arcRectF.set(drawX, drawY, drawX + arcSize, drawY + arcSize);
                canvas.drawArc(arcRectF, 10.0f, 340.0f, false, strokePaint);
                canvas.drawArc(arcRectF, 10.0f, 340.0f, false, thinPaint);

                // Draw second open arc
                arcRectF.set(drawX + zeroWidth2, drawY, drawX + 9.0f *gridUnit, drawY + arcSize);
                canvas.drawArc(arcRectF, 190.0f, 340.0f, false, strokePaint);
                canvas.drawArc(arcRectF, 190.0f, 340.0f, false, thinPaint);

                // Draw dash at the opening of the first arc
                angle = 10.0;
                radius = zeroWidth2;
                point_x = (float) DrawMath.pointX(10.0, radius, drawX + zeroWidth2);
                point_y = (float) DrawMath.pointY(angle, radius, zeroWidth2 + drawY);
                canvas.drawLine(point_x, point_y, point_x - gridUnit, point_y, strokePaint);
                canvas.drawLine(point_x, point_y, point_x - gridUnit, point_y, thinPaint);

                // Draw dash at the opening of the second arc
                angle = 170.0;
                radius = zeroWidth2;
                // Geometry matches the first set; only the starting coordinates differ.
                point_x = (float) DrawMath.pointX(170.0, radius, arcSize + drawX);
                point_y = (float) DrawMath.pointY(angle, radius, zeroWidth2 + drawY);
                canvas.drawLine(point_x, point_y, point_x + gridUnit, point_y, strokePaint);
                canvas.drawLine(point_x, point_y, point_x + gridUnit, point_y, thinPaint);
            }
        }
    }

    @Override
    public final void release() {
        // Nothing to release.
    }

    @Override
    public int getDefaultBrightness() {
        return 30;
    }
}
