/*
 * Draws a repeating lattice of nested diamonds on a black background, sized from the view width.
 * The constructor derives unitSize, the shared Path and the shared Paint from the dimensions. It
 * also picks the color set: either a preset from getPossibleColorList by position, or a single
 * color built from metaColor. onDraw walks two offset grids of cells and redraws each shape by
 * restyling that one Paint, so every cell must set its own color, width and style first.
 * setColorAlpha swaps in a new color and invalidates the view to redraw it.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;

public final class DiamondPatternView extends BaseColorView {
    /**
     * Color strings for Color.parseColor; onDraw reads only the first entry.
     */
    public String[] colors;
    public int width;
    public int height;
    /**
     * One sixtieth of the width in whole pixels; every shape size and grid step is a multiple of
     * it, e.g. a width of 1080 gives 18.
     */
    public int unitSize;

    /**
     * Recomputed per cell in onDraw as a third of ten units (60 for a unit of 18); the nested
     * diamond rings are spaced by it.
     */
    public int lineThickness;
    /**
     * Half length of the black cross lines in each cell: ten units plus half a lineThickness, 180
     * + 30 = 210 for a unit of 18, so the lines reach a little past the outer diamond's corners.
     */
    public int halfSize;

    public Path path;
    public Paint paint;
    public final String colorSuffix;

    public DiamondPatternView(Context context, int width, int height, int position, String metaColor) {
        super(context);
        // Path and paint are created only when both dimensions are nonzero.
        if (width != 0 && height != 0) {
            this.width = width;
            this.height = height;
            this.unitSize = width / 60;

            path = new Path();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unitSize * 3 / 4.0F);
        }

        colorSuffix = metaColor;

        // A preset is used when a position is given or metaColor is null; a position outside the
        // list range falls back to the first preset.
        if (position != -1 || metaColor == null) {
            List<String[]> list = getPossibleColorList();
            if (list != null && position >= 0 && position < list.size())
                colors = list.get(position);
            else
                colors = list.get(0);
        } else {
            // Puts the digits 10 before the suffix, so a six-digit suffix yields an eight-digit
            // string that parseColor reads with those digits as alpha.
            colors = new String[]{"#" + 10 + metaColor};
        }
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // Replaces the color set with one entry whose alpha prefix comes from
        // LauncherUtils.alphaHex; invalidate makes onDraw run again with it.
        colors = new String[]{"#" + LauncherUtils.alphaHex(alpha) + colorSuffix};
        invalidate();
    }

    @Override
    public final void release() {

    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> ret = new LinkedList<>();
        ret.add(new String[]{"#000000", "#ffffff"});
        ret.add(new String[]{"#008000", "#ffffff"});
        ret.add(new String[]{"#0D000000", "#ffffff"});
        return ret;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Background color
        canvas.drawColor(Color.BLACK);

        // First grid: centers start half a unit above the top and 9.5 units in from the left, then
        // step 20 units both ways (360 px for a unit of 18). They go up to one and a half times
        // the view size, so diamonds also cover the edges.
        for (int i = (-unitSize / 2); i <= height * 3 / 2; i += unitSize * 20) {
            for (int j = (int)(unitSize * 9.5); j <= width * 3 / 2; j += unitSize * 20) {
                lineThickness = 10 * unitSize / 3;
                halfSize = 10 * unitSize + (lineThickness / 2);

                // The previous cell leaves the paint black and 2 px wide, so color, width and
                // style are set again here before any outline is drawn.
                paint.setColor(Color.parseColor(colors[0]));
                paint.setStrokeWidth(lineThickness / 3.0F);
                paint.setStyle(Paint.Style.STROKE);

                path.reset();
                // Outer diamond, with corners ten units from the center along each axis.
                path.moveTo(j, i - 10 * unitSize);
                path.lineTo(j - (10 * unitSize), i);
                path.lineTo(j, i + (10 * unitSize));
                path.lineTo(j + (10 * unitSize), i);
                path.lineTo(j, i - (10 * unitSize));
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                // Each following ring pulls the corners in by one lineThickness: with a unit of
                // 18, the three outlines reach 180, 120 and 60 px.
                path.moveTo(j, i - (10 * unitSize - lineThickness));
                path.lineTo(j - (10 * unitSize - lineThickness), i);
                path.lineTo(j, i + (10 * unitSize - lineThickness));
                path.lineTo(j + (10 * unitSize - lineThickness), i);
                path.lineTo(j, i - (10 * unitSize - lineThickness));
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(j, i - (10 * unitSize - 2 * lineThickness));
                path.lineTo(j - (10 * unitSize - 2 * lineThickness), i);
                path.lineTo(j, i + (10 * unitSize - 2 * lineThickness));
                path.lineTo(j + (10 * unitSize - 2 * lineThickness), i);
                path.lineTo(j, i - (10 * unitSize - 2 * lineThickness));
                path.close();
                canvas.drawPath(path, paint);

                // The filled core sits three quarters of a lineThickness inside the smallest ring,
                // 60 - 45 = 15 px for a unit of 18.
                int excessThickness = lineThickness * 3 / 4;
                paint.setStyle(Paint.Style.FILL);

                path.reset();
                path.moveTo(j, i - ((10 * unitSize - 2 * lineThickness) - excessThickness));
                path.lineTo(j - ((10 * unitSize - 2 * lineThickness) - excessThickness), i);
                path.lineTo(j, i + ((10 * unitSize - 2 * lineThickness) - excessThickness));
                path.lineTo(j + ((10 * unitSize - 2 * lineThickness) - excessThickness), i);
                path.lineTo(j, i - ((10 * unitSize - 2 * lineThickness) - excessThickness));
                path.close();
                canvas.drawPath(path, paint);

                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.parseColor("#000000"));
                paint.setStrokeWidth(2);

                // Thin black vertical and horizontal lines through the center, each reaching
                // halfSize to both sides.
                canvas.drawLine(j, i - halfSize, j, i + halfSize, paint);
                canvas.drawLine(j - halfSize, i, j + halfSize, i, paint);
            }
        }

        // Second grid: offset half a step from the first (9.5 units down, starting at x = 0),
        // filling the gaps between first-grid cells. These cells skip the outer outline and draw
        // only the two inner rings, the core and the cross.
        for (int i = (int) (unitSize * 9.5); i <= height * 3 / 2; i += unitSize * 20) {
            for (int j = 0; j <= width *3/2; j += unitSize * 20) {

                lineThickness = 10 * unitSize / 3;
                halfSize = 10 * unitSize + (lineThickness / 2);

                paint.setColor(Color.parseColor(colors[0]));
                paint.setStrokeWidth(lineThickness / 3.0F);
                paint.setStyle(Paint.Style.STROKE);

                path.reset();
                path.moveTo(j, i - (10 * unitSize - lineThickness));
                path.lineTo(j - (10 * unitSize - lineThickness), i);
                path.lineTo(j, i + (10 * unitSize - lineThickness));
                path.lineTo(j + (10 * unitSize - lineThickness), i);
                path.lineTo(j, i - (10 * unitSize - lineThickness));
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(j, i - (10 * unitSize - 2 * lineThickness));
                path.lineTo(j - (10 * unitSize - 2 * lineThickness), i);
                path.lineTo(j, i + (10 * unitSize - 2 * lineThickness));
                path.lineTo(j + (10 * unitSize - 2 * lineThickness), i);
                path.lineTo(j, i - (10 * unitSize - 2 * lineThickness));
                path.close();
                canvas.drawPath(path, paint);

                int excessThickness = lineThickness * 3 / 4;
                paint.setStyle(Paint.Style.FILL);

                path.reset();
                path.moveTo(j, i - ((10 * unitSize - 2 * lineThickness) - excessThickness));
                path.lineTo(j - ((10 * unitSize - 2 * lineThickness) - excessThickness), i);
                path.lineTo(j, i + ((10 * unitSize - 2 * lineThickness) - excessThickness));
                path.lineTo(j + ((10 * unitSize - 2 * lineThickness) - excessThickness), i);
                path.lineTo(j, i - ((10 * unitSize - 2 * lineThickness) - excessThickness));
                path.close();
                canvas.drawPath(path, paint);

                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.parseColor("#000000"));
                paint.setStrokeWidth(2);

                canvas.drawLine(j, i - halfSize, j, i + halfSize, paint);
                canvas.drawLine(j - halfSize, i, j + halfSize, i, paint);
            }
        }
    }
}
