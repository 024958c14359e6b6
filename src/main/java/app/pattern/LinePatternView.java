/*
 * Paints a black background covered with one repeating line motif stroked in colors[0], made of
 * stepped three-point paths, parallel diagonals, short hatching and vertical bars. onDraw draws
 * the motif first as a single column at 40 percent of the width, then again on a grid where each
 * copy is turned 180 degrees about its anchor. Every coordinate is a multiple or fraction of unit,
 * so the pattern scales with the width given at construction. The constructor picks the palette
 * from a hex color or from getPossibleColorList, and setColorAlpha swaps in a new one-color
 * palette and requests a redraw.
 */
package app.pattern;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;

import java.util.LinkedList;
import java.util.List;

import app.util.LauncherUtils;
import app.util.ColorStrings;

@SuppressLint("ViewConstructor")
public final class LinePatternView extends BaseColorView {

    /**
     * Hex color without the '#' or an alpha prefix; setColorAlpha rebuilds colors from it.
     */
    public final String colorSuffix;
    /**
     * onDraw strokes everything with colors[0].
     */
    public String[] colors;

    /**
     * unit is width / 60 in integer math, so a 1080-pixel width gives 18, and every motif offset
     * is built from it.
     */
    public int width, height, unit;
    public Paint paint;
    public Path path;

    public LinePatternView(Context context, int width, int height, int colorIndex, String colorHex) {
        super(context);
        // Paint, path and unit are set only when both sizes are non-zero; otherwise they keep
        // their default values.
        if (width != 0 && height != 0) {
            this.width = width;
            this.height = height;
            unit = width / 60;
            path = new Path();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        colorSuffix = colorHex;

        // Index -1 with a color builds a one-entry palette with a fixed alpha prefix; other
        // indexes look up the list and fall back to its first entry when out of range.
        if (colorIndex == -1 && colorSuffix != null) {
            colors = new String[]{"#" + 10 + colorSuffix};
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                // List entries lack the leading '#', so they pass through ColorStrings.withHash
                // before use.
                colors = ColorStrings.withHash(colorList.get(colorIndex));
            } else {
                colors = ColorStrings.withHash(colorList.get(0));
            }
        }
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // The new palette has one entry, made of the prefix from LauncherUtils.alphaHex and
        // colorSuffix; invalidate schedules onDraw with it.
        colors = new String[]{"#" + LauncherUtils.alphaHex(alpha) + colorSuffix};
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorStr = new LinkedList<>();
        // There are three entries, so colorIndex 0 to 2 select one directly.
        colorStr.add(new String[]{"000000", "ffffff"});
        colorStr.add(new String[]{"008000", "ffffff"});
        colorStr.add(new String[]{"0D000000", "ffffff"});
        return colorStr;
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        // The black fill clears the previous frame before the strokes are laid over it.
        canvas.drawColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // This width is replaced by unit / 2 inside each motif before anything is stroked.
        paint.setStrokeWidth((unit * 3) / 4f);

        // one column of motifs at 40% of the width
        for (int y_Up = -unit * 12; y_Up <= height; y_Up = y_Up + unit * 36) {

            // Anchors repeat every 36 units down the column, starting 12 units above the top so
            // the first motif is cut by the top edge; with unit 18 that gives y = -216, 432, 1080
            // and so on up to height.
            int x = width * 40 / 100;
            canvas.save();
            // A zero-degree turn leaves the motif upright; restore at the end of the iteration
            // pops this save.
            canvas.rotate(0, x, y_Up);

            int y = y_Up;
            paint.setStrokeWidth(unit / 2f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor(colors[0]));

            // Each path is reset before reuse so the previous shape is not stroked again; the
            // first four three-point paths each step 2.5 units right and 1.5 units down from the
            // one before.
            path.reset();
            path.moveTo(x - (float) unit * 15 / 2, y - (float) 21 * unit / 2);
            path.lineTo(x - unit * 35 / 2f, y - unit * 5);
            path.lineTo(x - (float) unit * 35 / 2, y + (float) 15 * unit / 2);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(x - unit * 5f, y - unit * 9f);
            path.lineTo(x - unit * 15f, y - unit * 4f);
            path.lineTo(x - unit * 15f, y + unit * 9f);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(x - (float) 5 * unit / 2, y - (float) 15 * unit / 2);
            path.lineTo(x - (float) 25 * unit / 2, y - (float) 5 * unit / 2);
            path.lineTo(x - (float) 25 * unit / 2, y + (float) 21 * unit / 2);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(x, y - unit * 6f);
            path.lineTo(x - unit * 10f, y - unit);
            path.lineTo(x - unit * 10f, y + unit * 12);
            canvas.drawPath(path, paint);

            // This path starts at the fourth path's corner (x - 10u, y - u) and ends in a long
            // vertical at x.
            path.reset();
            path.moveTo(x - unit * 10f, y - unit);
            path.lineTo(x, y + unit * 6f);
            path.lineTo(x, y + unit * 30);
            canvas.drawPath(path, paint);

            // These lines rise to the right from the motif's left edges toward about x + 20u.
            canvas.drawLine(x, y + unit * 6, x + unit * 20, y - unit * 6, paint);

            canvas.drawLine(x - unit * 8, y + unit * 3 / 4f, x + (float) unit * 25 / 2, y - (float) 21 * unit / 2, paint);
            canvas.drawLine(x - unit * 5, y + (float) 11 * unit / 4, x + unit * 15, y - unit * 9, paint);
            canvas.drawLine(x - (float) unit * 5 / 2, y + (float) 9 * unit / 2, x + (float) unit * 35 / 2, y - (float) 15 * unit / 2, paint);


            // Hatching below the fourth path: offsets start at (int)(2.75 * unit) and step 3
            // units, so unit 18 gives 49, 103 up to 373, seven strokes, each falling 6.25 units
            // over 10 units of width.
            for (int offset = (int) (unit * 2.75); offset <= unit * 22; offset += unit * 3) {
                int startY = y + offset;
                canvas.drawLine(x - unit * 10, startY, x, (float) (unit * 6.25 + startY), paint);
            }
            // Hatching on the right: unit 18 gives offsets -45, 9 and 63, three strokes running
            // from x + 20u back to x + 10u.
            for (int offset = (int) (-unit * 2.5); offset <= unit * 6; offset += unit * 3) {
                int startY = y + offset;
                canvas.drawLine(x + unit * 20, startY - unit / 2, x + unit * 10, (float) (unit * 5.5 + startY), paint);
            }
            canvas.drawLine(x + unit * 10, y + unit * 12, x + unit * 10, y, paint);

            // Three verticals, each 2.5 units further left and 1.5 units lower than the one
            // before, in the same steps as the paths above.
            canvas.drawLine(x + (float) unit * 15 / 2, y + (float) 51 * unit / 2, x + (float) unit * 15 / 2, y + (float) 3 * unit / 2, paint);
            canvas.drawLine(x + unit * 5, y + unit * 27, x + unit * 5, y + unit * 3, paint);
            canvas.drawLine(x + (float) unit * 5 / 2, y + (float) 57 * unit / 2, x + (float) unit * 5 / 2, y + (float) 9 * unit / 2, paint);


            canvas.restore();

        }

        // the same motif on a grid, rotated by 180 degrees
        for (int x = -unit * 6; x <= width * 3 / 2; x += unit * 60) {
            // Columns start 6 units left of the edge and step 60 units, roughly one width, up to
            // 1.5 widths, so width 1080 with unit 18 gives x = -108 and 972; rows start 6 units
            // down and step 36 units.
            for (int y = unit * 6; y <= height; y += unit * 36) {

                canvas.save();
                // The 180-degree turn about (x, y) point-mirrors the motif, so its long downward
                // strokes point upward and its right side lies to the left of the anchor.
                canvas.rotate(180, x, y);

                paint.setStrokeWidth(unit / 2f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.parseColor(colors[0]));

                path.reset();
                path.moveTo(x - (float) unit * 15 / 2, y - (float) 21 * unit / 2);
                path.lineTo(x - unit * 35 / 2f, y - unit * 5);
                path.lineTo(x - (float) unit * 35 / 2, y + (float) 15 * unit / 2);
                canvas.drawPath(path, paint);


                path.reset();
                path.moveTo(x - unit * 5f, y - unit * 9f);
                path.lineTo(x - unit * 15f, y - unit * 4f);
                path.lineTo(x - unit * 15f, y + unit * 9f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(x - (float) 5 * unit / 2, y - (float) 15 * unit / 2);
                path.lineTo(x - (float) 25 * unit / 2, y - (float) 5 * unit / 2);
                path.lineTo(x - (float) 25 * unit / 2, y + (float) 21 * unit / 2);
                canvas.drawPath(path, paint);


                path.reset();
                path.moveTo(x, y - unit * 6f);
                path.lineTo(x - unit * 10f, y - unit);
                path.lineTo(x - unit * 10f, y + unit * 12);
                canvas.drawPath(path, paint);


                path.reset();
                path.moveTo(x - unit * 10f, y - unit);
                path.lineTo(x, y + unit * 6f);
                path.lineTo(x, y + unit * 30);
                canvas.drawPath(path, paint);

                canvas.drawLine(x, y + unit * 6, x + unit * 20, y - unit * 6, paint);


                canvas.drawLine(x - unit * 8, y + unit * 3 / 4f, x + (float) unit * 25 / 2, y - (float) 21 * unit / 2, paint);
                canvas.drawLine(x - unit * 5, y + (float) 11 * unit / 4, x + unit * 15, y - unit * 9, paint);
                canvas.drawLine(x - (float) unit * 5 / 2, y + (float) 9 * unit / 2, x + (float) unit * 35 / 2, y - (float) 15 * unit / 2, paint);


                for (int offset = (int) (unit * 2.75); offset <= unit * 22; offset += unit * 3) {
                    int startY = y + offset;
                    canvas.drawLine(x - unit * 10, startY, x, (float) (unit * 6.25 + startY), paint);
                }
                for (int offset = (int) (-unit * 2.5); offset <= unit * 6; offset += unit * 3) {
                    int startY = y + offset;
                    canvas.drawLine(x + unit * 20, startY - unit / 2, x + unit * 10, (float) (unit * 5.5 + startY), paint);
                }

                canvas.drawLine(x + unit * 10, y + unit * 12, x + unit * 10, y, paint);

                canvas.drawLine(x + (float) unit * 15 / 2, y + (float) 51 * unit / 2, x + (float) unit * 15 / 2, y + (float) 3 * unit / 2, paint);
                canvas.drawLine(x + unit * 5, y + unit * 27, x + unit * 5, y + unit * 3, paint);
                canvas.drawLine(x + (float) unit * 5 / 2, y + (float) 57 * unit / 2, x + (float) unit * 5 / 2, y + (float) 9 * unit / 2, paint);


                canvas.restore();

            }
        }

    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    /**
     * Nothing is freed; paint and path stay with the view.
     */
    @Override
    public final void release() {
    }
}
