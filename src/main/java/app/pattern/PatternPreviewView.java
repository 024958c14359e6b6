/*
 * Draws a preview of a repeating glow pattern in one colour, taken from colorValues[0], on a black
 * background. The constructor fixes that colour string and scales every shape size from unit, a
 * hundredth of the view width, so the pattern keeps its proportions at any size. onDraw walks two
 * staggered grids and, for each cell, strokes a spike, a notch and a diamond with a vertical line.
 * Each of these is drawn once in black and once with the blurred colour paint. setColorAlpha swaps
 * the colour and redraws.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;


import java.util.LinkedList;
import java.util.List;

import app.util.LauncherUtils;
import app.util.PathSteps;

public final class PatternPreviewView extends BaseColorView {

    /**
     * Dimensions in pixels; width also sets unit, while height only bounds the row loops in
     * onDraw.
     */
    public final float width, height;
    /**
     * Colour strings for the glow; only the first entry is drawn. The constructor and
     * setColorAlpha replace the whole array rather than editing it.
     */
    public String[] colorValues;
    /**
     * Colour digits without '#' or alpha; the constructor and setColorAlpha put an alpha prefix in
     * front of them.
     */
    public final String text;
    public final Paint strokePaint, glowPaint;
    public final Path path;
    /**
     * Built once and swapped on glowPaint during onDraw: outerBlur (radius 15) for the shapes,
     * innerBlur (radius 8) for the centre lines.
     */
    public final BlurMaskFilter outerBlur, innerBlur;
    /**
     * Shape offsets already multiplied by unit. The vertical ones are measured down from a cell's
     * top y, and notchSide and diamondSide are half-widths from the cell's centre x.
     */
    public final float unit, spikeSize, notchSide, notchTop,
            notchBottom, diamondSide, diamondTop, diamondBottom, 
            diamondTip;

    public PatternPreviewView(Context ctx, int width, int height, int index, String text, boolean isDark) {
        super(ctx);
        this.text = text;
        // A custom colour needs index -1 and non-null text. It gets alpha hex "40", or "A6" in
        // dark mode, so text "FF0000" gives "#40FF0000" or "#A6FF0000".
        if (index == -1 && text != null) {
            colorValues = new String[]{"#" + 40 + text};
            if (isDark) colorValues = new String[]{"#A6" + text};
        } else {
            // Any other index picks a palette entry. An out-of-range index, including -1 with null
            // text, falls back to the first entry.
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && index >= 0 && index < colorList.size())
                colorValues = colorList.get(index);
            else colorValues = colorList.get(0);
        }
        this.width = width; this.height = height;
        // Example: a 400 px wide view has unit 4, so spikeSize is 76 px, diamondTip is 184 px and
        // rows in onDraw are 192 px apart.
        unit = this.width / 100f;

        outerBlur = new BlurMaskFilter(15f, BlurMaskFilter.Blur.NORMAL);
        innerBlur = new BlurMaskFilter(8f, BlurMaskFilter.Blur.NORMAL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        path = new Path();

        // Scale your geometry by unit:
        spikeSize   = 19f * unit;
        notchTop    = 16f * unit;
        notchSide   = 13f * unit;
        notchBottom = 29f * unit;

        diamondTop    = 26f * unit;
        diamondSide   = 10f * unit;
        diamondBottom = 36f * unit;
        diamondTip    = 46f * unit;
    }

    @Override
    public final void release() {

    }

    @Override
    public final void setColorAlpha(int alpha) {
        // Replaces the palette choice with text at the given alpha, as formatted by
        // LauncherUtils.alphaHex. invalidate schedules onDraw, which reads colorValues[0] afresh.
        colorValues = new String[]{"#" + LauncherUtils.alphaHex(alpha) + text};
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list of 20 single-colour entries on every call. The constructor indexes
        // into it, so reordering changes which colour each index shows.
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{
                "#666e52ec",	/* #666e52ec */
        });
        colorList.add(new String[]{
                "#66FF0000",	/* #66FF0000 */
        });
        colorList.add(new String[]{
                "#66FFCD02",	/* #66FFCD02 */
        });
        colorList.add(new String[]{
                "#660BD318",	/* #660BD318 */
        });
        colorList.add(new String[]{
                "#6687CEFA",	/* #6687CEFA */
        });
        colorList.add(new String[]{
                "#1Ab3ffb3",	/* #1Ab3ffb3 */
        });
        colorList.add(new String[]{
                "#1AC86EDF",	/* #1AC86EDF */
        });
        colorList.add(new String[]{
                "#66808000",	/* #66808000 */
        });
        colorList.add(new String[]{
                "#66F0A30A",	/* #66F0A30A */
        });
        colorList.add(new String[]{
                "#66A04000",	/* #66A04000 */
        });
        colorList.add(new String[]{
                "#66CCCCCC",	/* #66CCCCCC */
        });
        colorList.add(new String[]{
                "#6676608A",	/* #6676608A */
        });
        colorList.add(new String[]{
                "#6687794E",	/* #6687794E */
        });
        colorList.add(new String[]{
                "#66D80073",	/* #66D80073 */
        });
        colorList.add(new String[]{
                "#666D8764",	/* #666D8764 */
        });
        colorList.add(new String[]{
                "#66825A2C",	/* #66825A2C */
        });
        colorList.add(new String[]{
                "#664d79ff",	/* #664d79ff */
        });
        colorList.add(new String[]{
                "#66ff6600",	/* #66ff6600 */
        });
        colorList.add(new String[]{
                "#666A00FF",	/* #666A00FF */
        });
        colorList.add(new String[]{
                "#661BA1E2",	/* #661BA1E2 */
        });
        return colorList;
    }

    @Override
    public int getDefaultBrightness() {
        return 40;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // Paint settings are reapplied on every draw, so a colour set by setColorAlpha shows on
        // the next frame.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(unit / 2f);

        glowPaint.setMaskFilter(outerBlur);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setColor(Color.parseColor(colorValues[0]));
        glowPaint.setStrokeWidth(unit / 2f);


        // First grid: rows 48 units apart, starting one spikeSize above the top edge. It has three
        // columns, at 0, width/2 and width, because the <= keeps the right edge.
        for (float y = -spikeSize; y <= height; y += unit * 48f) {
            for (float x = 0; x <= width; x += (width / 2f)) {

                // Spikes
                {
                    // The shared path is reset before every shape so that no earlier segments are
                    // drawn again.
                    path.reset();
                    path.moveTo(x, y);
                    path.lineTo(x + spikeSize, y + spikeSize);
                    // The PathSteps call runs between the right-side and left-side vertices, so
                    // its output joins them; notches pass 42 where spikes pass 38.
                    PathSteps.lineToTimesPlus(unit, 38f, y, path, x);
                    path.lineTo(x - spikeSize, y + spikeSize);
                    path.lineTo(x, y);

                    // The black stroke goes first and the blurred colour stroke goes over it, both
                    // at half a unit wide.
                    canvas.drawPath(path, strokePaint);
                    canvas.drawPath(path, glowPaint);
                }

                // Notches
                {
                    path.reset();
                    path.moveTo(x, y + notchTop);
                    path.lineTo(x + notchSide, y + notchBottom);
                    PathSteps.lineToTimesPlus(unit, 42f, y, path, x);
                    path.lineTo(x - notchSide, y + notchBottom);
                    path.lineTo(x, y + notchTop);

                    canvas.drawPath(path, strokePaint);
                    canvas.drawPath(path, glowPaint);
                }

                // Diamonds
                {
                    path.reset();
                    path.moveTo(x, y + diamondTop);
                    path.lineTo(x + diamondSide, y + diamondBottom);
                    path.lineTo(x, y + diamondTip);
                    path.lineTo(x - diamondSide, y + diamondBottom);
                    path.lineTo(x, y + diamondTop);

                    canvas.drawPath(path, strokePaint);
                    canvas.drawPath(path, glowPaint);

                    // Switches to the smaller blur for the line from the diamond tip up to the
                    // cell top, then back to outerBlur, which the next cell's shapes rely on.
                    glowPaint.setMaskFilter(innerBlur);
                    canvas.drawLine(x, y + diamondTip, x, y, strokePaint);
                    canvas.drawLine(x, y + diamondTip, x, y, glowPaint);
                    glowPaint.setMaskFilter(outerBlur);
                }
            }
        }


        // Second grid, offset from the first: rows start 43 units above the top with the same
        // 48-unit step. Its columns sit at 25 and 75 units, since the next one, at 125, exceeds
        // the width.
        for (float y = -unit * 43f; y <= height; y += unit * 48f) {
            for (float x = unit * 25f; x <= width; x += (width / 2f)) {

                // Spikes
                {
                    // Same three shapes as in the first grid; a change to one set of geometry must
                    // be repeated here to keep the grids matching.
                    path.reset();
                    path.moveTo(x, y);
                    path.lineTo(x + spikeSize, y + spikeSize);
                    PathSteps.lineToTimesPlus(unit, 38f, y, path, x);
                    path.lineTo(x - spikeSize, y + spikeSize);
                    path.lineTo(x, y);

                    canvas.drawPath(path, strokePaint);
                    canvas.drawPath(path, glowPaint);
                }

                // Notches
                {
                    path.reset();
                    path.moveTo(x, y + notchTop);
                    path.lineTo(x + notchSide, y + notchBottom);
                    PathSteps.lineToTimesPlus(unit, 42f, y, path, x);
                    path.lineTo(x - notchSide, y + notchBottom);
                    path.lineTo(x, y + notchTop);

                    canvas.drawPath(path, strokePaint);
                    canvas.drawPath(path, glowPaint);
                }

                // Diamonds
                {
                    path.reset();
                    path.moveTo(x, y + diamondTop);
                    path.lineTo(x + diamondSide, y + diamondBottom);
                    path.lineTo(x, y + diamondTip);
                    path.lineTo(x - diamondSide, y + diamondBottom);
                    path.lineTo(x, y + diamondTop);

                    canvas.drawPath(path, strokePaint);
                    canvas.drawPath(path, glowPaint);

                    glowPaint.setMaskFilter(innerBlur);
                    canvas.drawLine(x, y + diamondTip, x, y, strokePaint);
                    canvas.drawLine(x, y + diamondTip, x, y, glowPaint);
                    glowPaint.setMaskFilter(outerBlur);
                }
            }
        }
    }
}
