/*
 * Fills a black view with a lattice of translucent pinwheels. Around each centre, four quarters of
 * six pieces each (one triangle and five quadrilaterals) reach out 9 side lengths, and their inner
 * ends are cut along the two diagonals through the centre. The constructor picks a one-colour
 * palette and derives cellSize from the view width. onDraw builds every shape in the one reusable
 * Path and fills it with the one Paint. setColorAlpha swaps in the colour with a new alpha and
 * calls invalidate to trigger a redraw.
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

/**
 * currentColors holds one entry here, and slot 0 fills every shape.
 */
public final class TriangleGridView extends BaseColorView {

    /**
     * Integer pixel size of a lattice cell; onDraw scales it into both the shape size and the
     * centre spacing.
     */
    public final int cellSize;
    public final Paint paint;
    public final Path path;

    public final String colorCode;
    public String[] currentColors;

    public TriangleGridView(final Context context, final int width, final int index, final String patternColorCode) {
        super(context);
        colorCode = patternColorCode;

        // A custom colour gets alpha 10 through ColorStrings.withAlpha. Otherwise the single
        // preset is used, and any index other than 0, including -1 with no code, falls back to it.
        if (index == -1 && patternColorCode != null) {
            currentColors = new String[] {ColorStrings.withAlpha(10, ColorStrings.builder("#"), patternColorCode)};
        } else {
            final List<String[]> colorList = getPossibleColorList();
            if (colorList == null || index < 0 || index >= colorList.size()) {
                currentColors = colorList.get(0);
            } else {
                currentColors = colorList.get(index);
            }
        }

        // Integer division truncates: a 1080-pixel width gives cellSize 30, not 30.86.
        cellSize = width/35;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void setColorAlpha(final int alpha) {
        // Builds '#', the alpha digits from LauncherUtils.alphaHex, and colorCode into one string,
        // then invalidates so onDraw picks it up.
        currentColors = new String[] {ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(colorCode).toString()};

        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {      //ARGB
        final List<String[]> colorList = new LinkedList<>();
        // The constructor's fallback reads entry 0, so this list must not be empty.
        colorList.add(new String[] {"#1A00ff00"});
        return colorList;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        // sideLength is 4% larger than cellSize, so cellSize 30 gives 31.2. A quarter reaches 9
        // side lengths (280.8) from its centre while centres are 18.6 cellSize (558) apart, so the
        // right quarter of one centre and the left quarter of the next overlap by about 0.12
        // cellSize.
        final float sideLength = cellSize*1.04f;

        float y = 0.0f;
        // y starts at 0, so the first row's centres sit on the top edge and their upper quarters
        // fall above the canvas.
        for (float row = 1.0f; row <= 5.0f; row++) {
            int x = 0;     // reset horizontal position each row
            // Each pass draws the upper, right and lower quarters around x, then advances x and
            // draws the left quarter of the next centre, which the following pass completes. The
            // first centre, on the left edge, gets no left quarter, and the fourth gets only its
            // left one.
            for (int n = 1; n <= 3; n++) {
                float drawX = x;

                // Upper quarter
                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(Color.parseColor(currentColors[0]));
                paint.setStyle(Paint.Style.FILL);

                // The shared Path is reset before each shape so earlier outlines are not filled
                // again; close() adds the closing edge back to the start.
                path.reset();
                // The outermost piece is a triangle whose slanted edge lies on the up-left
                // diagonal through the centre.
                path.moveTo(drawX-sideLength*9.0f, y-sideLength*9.0f);
                path.lineTo(drawX-sideLength*7.0f, y-sideLength*9.0f);
                path.lineTo(drawX-sideLength*7.0f, y-sideLength*7.0f);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                // Vertical strips run from 9 side lengths above the centre down to a diagonal;
                // left of the centre they end on the up-left one, so this strip stops 4 to 5 side
                // lengths up.
                path.moveTo(drawX-sideLength*5.0f, y-sideLength*9.0f);
                path.lineTo(drawX-sideLength*4.0f, y-sideLength*9.0f);
                path.lineTo(drawX-sideLength*4.0f, y-sideLength*4.0f);
                path.lineTo(drawX-sideLength*5.0f, y-sideLength*5.0f);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(drawX-sideLength*2.5f, y-sideLength*9.0f);
                path.lineTo(drawX-sideLength, y-sideLength*9.0f);
                path.lineTo(drawX-sideLength, y-sideLength);
                path.lineTo(drawX-sideLength*2.5f, y-sideLength*2.5f);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                // In each quarter one piece reaches the centre point itself; here it is the strip
                // just right of the centre.
                path.moveTo(drawX, y-sideLength*9.0f);
                path.lineTo(drawX+sideLength, y-sideLength*9.0f);
                path.lineTo(drawX+sideLength, y-sideLength);
                path.lineTo(drawX, y);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                // Right of the centre the strips end on the up-right diagonal instead.
                path.moveTo(drawX+sideLength*2.5f, y-sideLength*9.0f);
                path.lineTo(drawX+sideLength*4.0f, y-sideLength*9.0f);
                path.lineTo(drawX+sideLength*4.0f, y-sideLength*4.0f);
                path.lineTo(drawX+sideLength*2.5f, y-sideLength*2.5f);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(drawX+sideLength*5.0f, y-sideLength*9.0f);
                path.lineTo(drawX+sideLength*7.0f, y-sideLength*9.0f);
                path.lineTo(drawX+sideLength*7.0f, y-sideLength*7.0f);
                path.lineTo(drawX+sideLength*5.0f, y-sideLength*5.0f);
                path.close();
                canvas.drawPath(path, paint);

                // Right quarter
                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(Color.parseColor(currentColors[0]));
                paint.setStyle(Paint.Style.FILL);

                path.reset();
                // The same layout turned a quarter: horizontal strips run in from 9 side lengths
                // to the right and end on the diagonals.
                path.moveTo(drawX+sideLength*9.0f, y-sideLength*9.0f);
                path.lineTo(drawX+sideLength*9.0f, y-sideLength*7.0f);
                path.lineTo(drawX+sideLength*7.0f, y-sideLength*7.0f);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(drawX+sideLength*9.0f, y-sideLength*5.0f);
                path.lineTo(drawX+sideLength*9.0f, y-sideLength*4.0f);
                path.lineTo(drawX+sideLength*4.0f, y-sideLength*4.0f);
                path.lineTo(drawX+sideLength*5.0f, y-sideLength*5.0f);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(drawX+sideLength*9.0f, y-sideLength*2.5f);
                path.lineTo(drawX+sideLength*9.0f, y-sideLength);
                path.lineTo(drawX+sideLength, y-sideLength);
                path.lineTo(drawX+sideLength*2.5f, y-sideLength*2.5f);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                // This piece sits just below the centre line, where the upper quarter's centre
                // piece sat to its right; the lower quarter's is to the left and the left
                // quarter's above, so the pieces turn around the centre.
                path.moveTo(drawX+sideLength*9.0f, y);
                path.lineTo(drawX+sideLength*9.0f, y+sideLength);
                path.lineTo(drawX+sideLength, y+sideLength);
                path.lineTo(drawX, y);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(drawX+sideLength*9.0f, y+sideLength*2.5f);
                path.lineTo(drawX+sideLength*9.0f, y+sideLength*4.0f);
                path.lineTo(drawX+sideLength*4.0f, y+sideLength*4.0f);
                path.lineTo(drawX+sideLength*2.5f, y+sideLength*2.5f);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(drawX+sideLength*9.0f, y+sideLength*5.0f);
                path.lineTo(drawX+sideLength*9.0f, y+sideLength*7.0f);
                path.lineTo(drawX+sideLength*7.0f, y+sideLength*7.0f);
                path.lineTo(drawX+sideLength*5.0f, y+sideLength*5.0f);
                path.close();
                canvas.drawPath(path, paint);

                // Lower quarter
                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(Color.parseColor(currentColors[0]));
                paint.setStyle(Paint.Style.FILL);

                path.reset();
                // Lower quarter: vertical strips rise from 9 side lengths below the centre.
                path.moveTo(drawX+sideLength*9.0f, y+sideLength*9.0f);
                path.lineTo(drawX+sideLength*7.0f, y+sideLength*9.0f);
                path.lineTo(drawX+sideLength*7.0f, y+sideLength*7.0f);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(drawX+sideLength*5.0f, y+sideLength*9.0f);
                path.lineTo(drawX+sideLength*4.0f, y+sideLength*9.0f);
                path.lineTo(drawX+sideLength*4.0f, y+sideLength*4.0f);
                path.lineTo(drawX+sideLength*5.0f, y+sideLength*5.0f);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(drawX+sideLength*2.5f, y+sideLength*9.0f);
                path.lineTo(drawX+sideLength, y+sideLength*9.0f);
                path.lineTo(drawX+sideLength, y+sideLength);
                path.lineTo(drawX+sideLength*2.5f, y+sideLength*2.5f);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(drawX, y+sideLength*9.0f);
                path.lineTo(drawX-sideLength, y+sideLength*9.0f);
                path.lineTo(drawX-sideLength, y+sideLength);
                path.lineTo(drawX, y);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(drawX-sideLength*2.5f, y+sideLength*9.0f);
                path.lineTo(drawX-sideLength*4.0f, y+sideLength*9.0f);
                path.lineTo(drawX-sideLength*4.0f, y+sideLength*4.0f);
                path.lineTo(drawX-sideLength*2.5f, y+sideLength*2.5f);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(drawX-sideLength*5.0f, y+sideLength*9.0f);
                path.lineTo(drawX-sideLength*7.0f, y+sideLength*9.0f);
                path.lineTo(drawX-sideLength*7.0f, y+sideLength*7.0f);
                path.lineTo(drawX-sideLength*5.0f, y+sideLength*5.0f);
                path.close();
                canvas.drawPath(path, paint);

                // Left quarter, drawn at the next horizontal position
                x = (int) (x + cellSize*18.6);
                drawX = x;

                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(Color.parseColor(currentColors[0]));
                paint.setStyle(Paint.Style.FILL);

                path.reset();
                // Left quarter: horizontal strips run in from 9 side lengths left of the new
                // centre.
                path.moveTo(drawX-sideLength*9.0f, y+sideLength*9.0f);
                path.lineTo(drawX-sideLength*9.0f, y+sideLength*7.0f);
                path.lineTo(drawX-sideLength*7.0f, y+sideLength*7.0f);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(drawX-sideLength*9.0f, y+sideLength*5.0f);
                path.lineTo(drawX-sideLength*9.0f, y+sideLength*4.0f);
                path.lineTo(drawX-sideLength*4.0f, y+sideLength*4.0f);
                path.lineTo(drawX-sideLength*5.0f, y+sideLength*5.0f);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(drawX-sideLength*9.0f, y+sideLength*2.5f);
                path.lineTo(drawX-sideLength*9.0f, y+sideLength);
                path.lineTo(drawX-sideLength, y+sideLength);
                path.lineTo(drawX-sideLength*2.5f, y+sideLength*2.5f);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(drawX-sideLength*9.0f, y);
                path.lineTo(drawX-sideLength*9.0f, y-sideLength);
                path.lineTo(drawX-sideLength, y-sideLength);
                path.lineTo(drawX, y);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(drawX-sideLength*9.0f, y-sideLength*2.5f);
                path.lineTo(drawX-sideLength*9.0f, y-sideLength*4.0f);
                path.lineTo(drawX-sideLength*4.0f, y-sideLength*4.0f);
                path.lineTo(drawX-sideLength*2.5f, y-sideLength*2.5f);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(drawX-sideLength*9.0f, y-sideLength*5.0f);
                path.lineTo(drawX-sideLength*9.0f, y-sideLength*7.0f);
                path.lineTo(drawX-sideLength*7.0f, y-sideLength*7.0f);
                path.lineTo(drawX-sideLength*5.0f, y-sideLength*5.0f);
                path.close();
                canvas.drawPath(path, paint);
            }

            // Rows step by the same 18.6 cellSize but stay in float; with cellSize 30 they sit at
            // y 0, 558, 1116, 1674 and 2232.
            y = (float) (cellSize*18.6 + y);
        }
    }

    @Override
    public final void release() {
        // Nothing to release.
    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }
}
