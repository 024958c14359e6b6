/*
 * Draws a fixed pattern of nested hexagon outlines with dots on their corners over a black
 * background, coloured from a colour array of one or two strings. The constructor derives all
 * geometry from the given width and height. It takes colours either from the built-in palette by
 * index or from a hex code, and setColorAlpha later rebuilds them from that hex code and asks for
 * a redraw. onDraw walks an 8×8 grid twice, once for a triangle of cells anchored at the top and
 * once for one starting near mid-height. For every drawn cell it calls drawHexagon, which reuses
 * one Path and one Paint for all shapes.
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
import app.util.ColorStrings;

public final class HexGridView2 extends BaseColorView {
    /**
     * A fortieth of the width, and a quarter of it serves as both stroke width and corner-dot
     * radius; a width of 800 gives 20, so strokes and dots are 5 pixels.
     */
    public final float cellSize;
    public final float halfHeight;
    /**
     * Grid pitch, an eighth of the width: with width 800 the cells are 100 pixels apart, and
     * hexagons use 50 and about 33 as radius.
     */
    public final float step;
    /**
     * Entry 0 colours the outline and an optional entry 1 colours the corner dots; every palette
     * entry has only one string, so drawHexagon falls back to entry 0 for the dots.
     */
    public String[] colorPair;
    public final Path hexPath;
    public final Paint paint;
    public final String colorCode;

    public HexGridView2(Context context, float width, float height, int index, String hexCode) {
        super(context);
        cellSize = width / 40;
        halfHeight = height / 2;
        step = width / 8;
        colorCode = hexCode;
        // The palette is used unless index is exactly -1 with a non-null hex code; an index
        // outside the palette falls back to its first entry.
        if (index != -1 || hexCode == null) {
            List<String[]> colors = getPossibleColorList();
            colorPair = (colors != null && index >= 0 && index < colors.size()) ? colors.get(index) : colors.get(0);
        } else {
            // Outline and dot colours are built from the same hex code by ColorStrings.withAlpha,
            // with different first arguments.
            colorPair = new String[]{ColorStrings.withAlpha(0xF, ColorStrings.builder("#"), hexCode),
                    ColorStrings.withAlpha(0x14, ColorStrings.builder("#"), hexCode)};
        }

        hexPath = new Path();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        paint = new Paint(1);
        paint.setStrokeWidth(2.2f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(cellSize / 4);
    }

    @Override
    public final void setColorAlpha(int alpha) {
        StringBuilder builder = ColorStrings.builder("#");
        ColorStrings.appendAlpha(alpha, -5, builder);
        // The first colour gets its prefix from ColorStrings.appendAlpha with a second argument of
        // -5, and the second from LauncherUtils.alphaHex; both append the stored colorCode, and
        // invalidate schedules onDraw to use the new pair.
        colorPair = new String[]{
                builder.append(colorCode).toString(),
                ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(colorCode).toString()
        };
        invalidate();
    }

    /**
     * Shrinks the radius to 90% and traces six vertices, with the top and bottom points at ±r and
     * the side points at ±r horizontally and ±r/2 vertically; radius 50 gives r = 45, so the
     * vertices sit 45 above and below and 22.5 up or down at cx±45.
     */
    public final void drawHexagon(Path path, Canvas canvas, float cx, float cy, float radius) {
        float scaledRadius = radius * 90 / 100;
        // hexPath is shared by every call, so it must be cleared, or each outline would also
        // redraw all earlier ones.
        path.reset();
        path.moveTo(cx, cy - scaledRadius);
        path.lineTo(cx + scaledRadius, cy - scaledRadius / 2);
        path.lineTo(cx + scaledRadius, cy + scaledRadius / 2);
        path.lineTo(cx, cy + scaledRadius);
        path.lineTo(cx - scaledRadius, cy + scaledRadius / 2);
        path.lineTo(cx - scaledRadius, cy - scaledRadius / 2);
        path.close();
        // The style is set back to STROKE on each call because the dot step below leaves the
        // shared paint in FILL.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colorPair[0]));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colorPair[colorPair.length > 1 ? 1 : 0]));
        canvas.drawCircle(cx, cy - scaledRadius, cellSize / 4, paint);
        canvas.drawCircle(cx + scaledRadius, cy - scaledRadius / 2, cellSize / 4, paint);
        canvas.drawCircle(cx + scaledRadius, cy + scaledRadius / 2, cellSize / 4, paint);
        canvas.drawCircle(cx, cy + scaledRadius, cellSize / 4, paint);
        canvas.drawCircle(cx - scaledRadius, cy + scaledRadius / 2, cellSize / 4, paint);
        canvas.drawCircle(cx - scaledRadius, cy - scaledRadius / 2, cellSize / 4, paint);
    }

    @Override
    public final void release() {
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a fresh list on each call; every entry is a single #AARRGGBB string with the same
        // alpha byte.
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#26FF0000"});
        colors.add(new String[]{"#26FFCD02"});
        colors.add(new String[]{"#260BD318"});
        colors.add(new String[]{"#2687CEFA"});
        colors.add(new String[]{"#2601FDD7"});
        colors.add(new String[]{"#26FF2D55"});
        colors.add(new String[]{"#26C86EDF"});
        colors.add(new String[]{"#26808000"});
        colors.add(new String[]{"#26F0A30A"});
        colors.add(new String[]{"#26A04000"});
        colors.add(new String[]{"#26CCCCCC"});
        colors.add(new String[]{"#2676608A"});
        colors.add(new String[]{"#2687794E"});
        colors.add(new String[]{"#26D80073"});
        colors.add(new String[]{"#266D8764"});
        colors.add(new String[]{"#26825A2C"});
        colors.add(new String[]{"#264d79ff"});
        colors.add(new String[]{"#26ff6600"});
        colors.add(new String[]{"#266A00FF"});
        colors.add(new String[]{"#261BA1E2"});
        return colors;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Example with width 800 (step 100): at i = 3, j = 2 the even-row branch centres two
        // hexagons at (400, 250) with radii 50 and about 33, which draw as 45 and 30.
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                // Row j of the upper block draws cells i = j to 7, so 8 − j cells; the lower block
                // draws i = 0 to j, so j + 1 cells, and the diagonal i == j appears in both.
                if (i >= j) {
                    if (j % 2 == 0) {
                        drawHexagon(hexPath, canvas, step * i + step, j * step + step / 2, step / 2);
                        drawHexagon(hexPath, canvas, i * step + step, j * step + step / 2, step / 3);
                    } else {
                        drawHexagon(hexPath, canvas, step * i + step / 2, j * step + step / 2, step / 2);
                        drawHexagon(hexPath, canvas, i * step + step / 2, j * step + step / 2, step / 3);
                    }
                }
                if (i <= j) {
                    // The lower block's rows start half a step above mid-height and go down one
                    // step per row.
                    float y = (halfHeight - step / 2) + j * step;
                    if (j % 2 == 0) {
                        drawHexagon(hexPath, canvas, step * i + step / 2, y, step / 2);
                        drawHexagon(hexPath, canvas, i * step + step / 2, y, step / 3);
                    } else {
                        // Odd rows of the lower block start at x = 0, so the first hexagon of
                        // those rows is centred on the left edge.
                        drawHexagon(hexPath, canvas, step * i, y, step / 2);
                        drawHexagon(hexPath, canvas, step * i, y, step / 3);
                    }
                }
            }
        }
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }
}
