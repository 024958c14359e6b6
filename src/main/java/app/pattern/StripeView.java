/*
 * Draws a fixed pattern of outlined rectangles in one color on a black background, sized from a
 * single dimension. The constructor picks one color string, either built from the suffix or taken
 * from an indexed palette, and derives unit and cellSize from size. onDraw copies colors[0] into
 * the shared paint on every pass, so setColorAlpha only has to replace colors and call invalidate.
 * Three columns of six rows are drawn, and each row holds three overlapping rectangles.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

import app.util.LauncherUtils;

final public class StripeView extends BaseColorView {
    public String[] colors;
    public Paint paint;
    public int size;
    public int unit;
    public int cellSize;
    public RectF rect;
    public int columnX;
    public int rowOffset;

    public final String suffix;

    public StripeView(Context context, int size, int multiColors, String suffix, boolean isArtwork) {
        super(context);
        System.currentTimeMillis();
        this.suffix = suffix;
        // The suffix path applies only when multiColors is exactly -1 and a suffix is given.
        // Otherwise the palette list is used, and any index outside it, such as 25, or -1 with a
        // null suffix, falls back to entry 0.
        if (multiColors == -1 && suffix != null) {
            colors = new String[]{"#" + LauncherUtils.alphaHex(20) + suffix};
            // With isArtwork the alpha prefix is the fixed "73" rather than the alphaHex result.
            if (isArtwork) {
                colors = new String[]{"#73" + suffix};
            }
        } else {
            List<String[]> palettes = getPossibleColorList();
            if (palettes == null || multiColors < 0 || multiColors >= palettes.size()) {
                colors = palettes.get(0);
            } else {
                colors = palettes.get(multiColors);
            }
        }
        this.size = size;
        // For size 700 these give unit 17 and cellSize 100. Because this is integer division, any
        // size under 40 yields unit 0.
        unit = size / 40;
        cellSize = size / 7;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        // unit / 3 is integer division, so unit 17 gives a stroke width of 5. A unit below 3 gives
        // 0, which Android draws as a hairline.
        paint.setStrokeWidth(unit / 3);
        rect = new RectF();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorsList = new LinkedList<String[]>();
        // Each palette is a one-element array, and colors[0] is the only entry ever read.
        colorsList.add(new String[]{"#2687CEFA"});
        colorsList.add(new String[]{"#26FFCD02"});
        colorsList.add(new String[]{"#260BD318"});
        colorsList.add(new String[]{"#26FF0000"});
        colorsList.add(new String[]{"#2601FDD7"});
        colorsList.add(new String[]{"#26FF2D55"});
        colorsList.add(new String[]{"#26C86EDF"});
        colorsList.add(new String[]{"#26808000"});
        colorsList.add(new String[]{"#26F0A30A"});
        colorsList.add(new String[]{"#26A04000"});
        colorsList.add(new String[]{"#26CCCCCC"});
        colorsList.add(new String[]{"#2676608A"});
        colorsList.add(new String[]{"#2687794E"});
        colorsList.add(new String[]{"#26D80073"});
        colorsList.add(new String[]{"#266D8764"});
        colorsList.add(new String[]{"#26825A2C"});
        colorsList.add(new String[]{"#264d79ff"});
        colorsList.add(new String[]{"#26ff6600"});
        colorsList.add(new String[]{"#266A00FF"});
        colorsList.add(new String[]{"#261BA1E2"});
        return colorsList;
    }

    @Override
    public int getDefaultBrightness() {
        // This is the same value the suffix branch of the constructor passes to alphaHex.
        return 20;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // The color is read again on every draw so that an array replaced by setColorAlpha takes
        // effect after invalidate.
        paint.setColor(Color.parseColor(colors[0]));
        //left
        for (int x = 0; x < 2; x++) {
            for (int y = 0, yMultiplier = 1; y < 6; y++, yMultiplier++) {
                // columnX is 0, then size / 3 (233 for size 700). It and rowOffset are fields that
                // each pass overwrites.
                columnX = size / 3 * x;
                rowOffset = unit / 2 + size / 7;
                // The top of row y is y*cellSize + rowOffset*(y+1). At size 700, rowOffset is
                // 8+100=108, so the tops are 108, 316, 524 and so on, a step of 208.
                rect.set(columnX, y * cellSize + rowOffset * yMultiplier, columnX + cellSize, y * cellSize + rowOffset * yMultiplier + cellSize);
                canvas.drawRect(rect, paint);
                // The second square is shifted by unit*3 in both directions, 51 px at unit 17. For
                // row 0 it runs from (51,159) to (151,259).
                rect.set(columnX + unit * 3, y * cellSize + rowOffset * yMultiplier + unit * 3, columnX + unit * 3 + cellSize, y * cellSize + rowOffset * yMultiplier + unit * 3 + cellSize);
                canvas.drawRect(rect, paint);
                // The third rectangle starts unit*4 above the row top and is size/4 - unit/3 wide.
                // At size 700, row 0, column 0, its left is 68, top 40 and right 238.
                int top = y * cellSize + rowOffset * yMultiplier - unit * 4;
                rect.set(columnX + unit * 4, top, columnX + unit * 4 + size / 4 - unit / 3, top + cellSize);
                canvas.drawRect(rect, paint);
            }
        }
        //right
        columnX = size - size / 3;
        for (int y = 0, yMultiplier = 1; y < 6; y++, yMultiplier++) {
            rowOffset = unit / 2 + size / 7;
            rect.set(columnX, y * cellSize + rowOffset * yMultiplier, columnX + cellSize, y * cellSize + rowOffset * yMultiplier + cellSize);
            canvas.drawRect(rect, paint);
            rect.set(columnX + unit * 3, y * cellSize + rowOffset * yMultiplier + unit * 3, columnX + unit * 3 + cellSize, y * cellSize + rowOffset * yMultiplier + unit * 3 + cellSize);
            canvas.drawRect(rect, paint);
            int top = y * cellSize + rowOffset * yMultiplier - unit * 4;
            // Here the width trims a full unit instead of unit/3, so the right edge is
            // 467+68+175-17=693.
            rect.set(columnX + unit * 4, top, columnX + unit * 4 + size / 4 - unit, top + cellSize);
            canvas.drawRect(rect, paint);
        }
    }

    @Override
    public final void release() {

    }

    @Override
    public final void setColorAlpha(int alpha) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse. The result
        // therefore depends on a non-null suffix, as set through the suffix path of the
        // constructor.
        colors = new String[]{"#" + LauncherUtils.alphaHex(alpha) + suffix};
        invalidate();
    }
}
