/*
 * Draws a tiled line-and-dot pattern as an Android view. The constructor derives every size from
 * one scale value and chooses a colour pair, either from the list built by getPossibleColorList or
 * from an alpha value joined to a colour suffix. setColorAlpha rebuilds that pair the same way and
 * asks for a redraw. onDraw reads colorPair on every pass: it fills the canvas with the second
 * entry and draws shapes in the first. It reuses the shared path, paint and cellX/cellY cursor for
 * every cell, so drawing must stay on a single thread.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;

public final class PatternView2 extends BaseColorView {
    public final Path path;
    public final BlurMaskFilter blurFilter;
    public final Paint paint;
    /**
     * Sizes all come from scale. With scale 350: cellSize 28, rowStep 112, cellSpan 56, dotRadius
     * about 3.33, blur radius 10.
     */
    public final float cellSize;
    public final float rowStep;
    public final float cellSpan;
    public final float dotRadius;
    /**
     * Top-left cursor of the cell being drawn. onDraw resets it at the start of each pass and of
     * each row.
     */
    public float cellX;
    public float cellY;
    public final String colorSuffix;
    /**
     * Index 0 is the stroke and dot colour and index 1 the background. Both are parsed with
     * Color.parseColor on each draw, so every entry must be a valid colour string.
     */
    public String[] colorPair;

    public PatternView2(Context ctx, float scale, int paletteIndex, String colorSuffix) {
        super(ctx);
        this.colorSuffix = colorSuffix;
        // Index -1 with a suffix means a caller-defined colour. Its alpha comes from
        // getDefaultBrightness (15) through LauncherUtils.alphaHex.
        if (paletteIndex == -1 && colorSuffix != null)
            colorPair = new String[]{"#" + LauncherUtils.alphaHex(getDefaultBrightness()) + colorSuffix, "#000000"};
        else {
            List<String[]> colors = getPossibleColorList();
            // An index outside the list falls back to the first entry, so index 25 uses the same
            // pair as index 0.
            colorPair = (colors != null && paletteIndex >= 0 && paletteIndex < colors.size()) ? colors.get(paletteIndex) : colors.get(0);
        }
        // Float division, since scale is a float. scale 350 gives a unit of 10, which sets both
        // the dot size and the blur radius.
        float unit = scale / 35;
        dotRadius = unit / 3;
        cellSize = (scale * 8) / 100;
        rowStep = cellSize * 4;
        cellSpan = cellSize * 2;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colorPair[0]));
        paint.setStrokeWidth(3);
        blurFilter = new BlurMaskFilter(unit, Blur.NORMAL);
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // colorSuffix is appended as stored, so it has to complete a parseable colour even when
        // the constructor chose a list entry.
        colorPair = new String[]{"#" + LauncherUtils.alphaHex(alpha) + colorSuffix, "#000000"};
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on each call. Every entry pairs a translucent foreground with the
        // same background.
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#2600ff00", "#000000"});
        list.add(new String[]{"#26FFCD02", "#000000"});
        list.add(new String[]{"#260BD318", "#000000"});
        list.add(new String[]{"#2687CEFA", "#000000"});
        list.add(new String[]{"#26FF0000", "#000000"});
        list.add(new String[]{"#26b3ffb3", "#000000"});
        list.add(new String[]{"#26C86EDF", "#000000"});
        list.add(new String[]{"#26808000", "#000000"});
        list.add(new String[]{"#26F0A30A", "#000000"});
        list.add(new String[]{"#26A04000", "#000000"});
        list.add(new String[]{"#26CCCCCC", "#000000"});
        list.add(new String[]{"#2676608A", "#000000"});
        list.add(new String[]{"#2687794E", "#000000"});
        list.add(new String[]{"#26D80073", "#000000"});
        list.add(new String[]{"#266D8764", "#000000"});
        list.add(new String[]{"#26825A2C", "#000000"});
        list.add(new String[]{"#264d79ff", "#000000"});
        list.add(new String[]{"#26ff6600", "#000000"});
        list.add(new String[]{"#266A00FF", "#000000"});
        list.add(new String[]{"#261BA1E2", "#000000"});
        return list;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background fill covers the previous frame before any cell is drawn.
        canvas.drawColor(Color.parseColor(colorPair[1]));
        paint.setColor(Color.parseColor(colorPair[0]));

        // Starting half a cell left of zero shifts the grid. With cellSize 28 the first cell
        // begins at x = -14.
        cellX = -cellSize / 2;
        cellY = 0;

        // 15 rows of 10 cells; each cell is outlined, then overlaid with blurred and sharp lines and dots
        for (int i = 1; i <= 15; i++) {
            for (int j = 1; j <= 10; j++) {
                // The path holds four closed quadrilaterals per cell and is cleared first so
                // earlier cells are not stroked again. For the first cell at scale 350, the first
                // shape runs (-14,0), (22.4,0), (42,28), (7,28).
                path.reset();
                path.moveTo(cellX, cellY);
                path.lineTo((cellSize * 130) / 100 + cellX, cellY);
                path.lineTo(cellX + cellSpan, cellY + cellSize);
                path.lineTo((cellSize * 75) / 100 + cellX, cellY + cellSize);
                path.close();
                path.moveTo((cellSize * 75) / 100 + cellX, cellY + cellSize);
                path.lineTo(cellX, cellY + cellSpan);
                path.lineTo((cellSize * 130) / 100 + cellX, cellY + cellSpan);
                path.lineTo(cellX + cellSpan, cellY + cellSize);
                path.close();
                path.moveTo(cellX + cellSpan, cellY + cellSize);
                path.lineTo(cellX + (((cellSize * 90) / 100) * 3), cellY);
                path.lineTo(cellX + rowStep, cellY);
                path.lineTo(cellX + (((cellSize * 110) / 100) * 3), cellY + cellSize);
                path.close();
                path.moveTo(cellX + cellSpan, cellY + cellSize);
                path.lineTo(cellX + (((cellSize * 110) / 100) * 3), cellY + cellSize);
                path.lineTo(cellX + rowStep, cellY + cellSpan);
                path.lineTo(cellX + (((cellSize * 90) / 100) * 3), cellY + cellSpan);
                path.close();


                // No mask filter is set here, because the paint is either fresh or was reset at
                // the end of the previous cell. The outline is therefore always sharp.
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(3);
                paint.setColor(Color.parseColor(colorPair[0]));
                canvas.drawPath(path, paint);

                paint.setMaskFilter(blurFilter);
                paint.setStrokeWidth(3);
                paint.setColor(Color.parseColor("#26ffffff"));
                // The x offset halves cellX, so it does not advance a full step per cell. The
                // first cell at scale 350 gives x = -7 + 56 - 7 = 42.
                canvas.drawLine(((cellX / 2) + cellSpan) - (cellSize / 4), cellY,
                        ((cellX / 2) + cellSpan) - (cellSize / 4), cellY + cellSpan, paint);
                canvas.drawLine(cellX, cellY, cellX + rowStep, cellY + cellSpan, paint);
                canvas.drawLine(cellX, cellY + cellSpan, cellX + rowStep, cellY, paint);

                // reset drops the blur filter and every other setting, so each one needed for the
                // sharp overlay is set again right after.
                paint.reset();
                paint.setAntiAlias(true);
                paint.setStrokeWidth(3);
                paint.setColor(Color.parseColor(colorPair[0]));
                paint.setStyle(Style.STROKE);
                canvas.drawLine(((cellX / 2) + cellSpan) - (cellSize / 4), cellY,
                        ((cellX / 2) + cellSpan) - (cellSize / 4), cellY + cellSpan, paint);
                canvas.drawLine(cellX, cellY, cellX + rowStep, cellY + cellSpan, paint);
                canvas.drawLine(cellX, cellY + cellSpan, cellX + rowStep, cellY, paint);

                // Blurred glow dots are drawn first. The sharp dots drawn after the next reset sit
                // on top of them.
                paint.setStyle(Style.FILL);
                paint.setMaskFilter(blurFilter);
                paint.setStrokeWidth(4);
                paint.setColor(Color.parseColor("#26ffffff"));
                canvas.drawCircle(cellX, cellY, dotRadius, paint);
                canvas.drawCircle(cellX + cellSpan, cellY + cellSize, dotRadius, paint);
                canvas.drawCircle(cellX + cellSpan, cellY + cellSize, dotRadius, paint);
                canvas.drawCircle(cellX + cellSpan, cellY + cellSize, dotRadius, paint);
                canvas.drawCircle(cellX, cellY + rowStep, dotRadius, paint);
                canvas.drawCircle(cellX + rowStep, cellY + cellSpan, dotRadius, paint);
                canvas.drawCircle(cellX + rowStep, cellY, dotRadius, paint);

                // This reset also leaves the paint without a mask filter for the next cell's
                // outline.
                paint.reset();
                paint.setAntiAlias(true);
                paint.setStyle(Style.FILL);
                paint.setColor(Color.parseColor(colorPair[0]));
                paint.setStrokeWidth(3);
                canvas.drawCircle(cellX, cellY, dotRadius, paint);
                canvas.drawCircle(cellX + cellSpan, cellY + cellSize, dotRadius, paint);
                canvas.drawCircle(cellX + cellSpan, cellY + cellSize, dotRadius, paint);
                canvas.drawCircle(cellX, cellY + rowStep, dotRadius, paint);
                canvas.drawCircle(cellX + rowStep, cellY + cellSpan, dotRadius, paint);
                canvas.drawCircle(cellX + rowStep, cellY, dotRadius, paint);

                // Cells advance by rowStep. Ten cells at scale 350 place the last one at x = -14 +
                // 9 × 112 = 994.
                cellX += rowStep;
            }
            cellX = -cellSize / 2;
            // Rows advance by cellSpan, which is half the column step. Fifteen rows span 15 × 56 =
            // 840 at scale 350.
            cellY = cellY + cellSpan;
        }
    }

    @Override
    public int getDefaultBrightness() {
        // Used as the alpha input when the constructor builds a pair from a suffix.
        return 15;
    }
}
