/*
 * Paints two interleaved grids of rounded square outlines in one pattern color on a black
 * background. The constructor derives the spacing, square size and corner radius from the view
 * size, and picks colorValues from either a custom color name or the three presets. onDraw moves
 * currentX and currentY across both grids and calls drawRoundedSquare for each cell. setColorAlpha
 * replaces colorValues and invalidates so the next draw uses it.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;

/**
 * Pattern drawing view
 */
public final class RoundedGridPattern extends BaseColorView {
    public int currentX;
    public int currentY;
    public int height;
    public RectF rect;
    public int columnStep;
    public int rowStep;
    public int cornerRadius;
    public int halfSize;
    public Paint paint;
    public String[] colorValues;
    public int unit;
    public int width;
    public final String colorName;

    /**
     * Adds the selectable colors of this pattern
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#008000"});
        list.add(new String[]{"#008000"});
        list.add(new String[]{"#0D000000"});
        return list;
    }

    /**
     * Get default brightness
     */
    @Override
    public int getDefaultBrightness() {
        return 30;
    }

    /**
     * Applies a new alpha to the custom color
     */
    @Override
    public final void setColorAlpha(int currentAlpha) {
        colorValues = new String[1];
        colorValues[0] = "#" + LauncherUtils.alphaHex(currentAlpha) + colorName;
        invalidate();
    }

    /**
     * Creates the paint; a color index of -1 uses the given color name
     */
    public RoundedGridPattern(Context context, int w, int h, int pos, String name) {
        super(context);
        this.colorName = name;
        // With a zero width or height, the sizes stay 0 and rect and paint stay null, so onDraw
        // needs a view built with a nonzero size.
        if (w != 0 && h != 0) {
            width = w;
            height = h;
            // Integer division; for 600 by 1200 this gives unit 10, cornerRadius 20, rowStep 260,
            // columnStep 200 and halfSize 100, so squares are 200 wide, with a stroke width of
            // 7.5.
            unit = w / 60;
            cornerRadius = 2 * unit;
            rowStep = (h / 4) - (4 * unit);
            columnStep = (w / 3);
            halfSize = w / 6;

            rect = new RectF();
            new Path();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit * 3 / 4.0f);
        }
        // Index -1 with a name uses the default brightness of 30; indexes outside 0 to 2 fall back
        // to entry 0.
        if (pos == -1 && colorName != null) {
            colorValues = new String[1];
            colorValues[0] = ColorStrings.withAlpha(30, ColorStrings.builder("#"), colorName);
        } else {
            List<String[]> list = getPossibleColorList();
            if (list != null && pos >= 0 && pos < list.size()) {
                String[] brightnessOrder = list.get(pos);
                colorValues = brightnessOrder;
            } else {
                colorValues = list.get(0);
            }
        }
    }

    /**
     * Draws a rounded square centered on the given coordinates
     */
    public final void drawRoundedSquare(Canvas canvas, int x, int y, int half) {
        // half is the distance from the center to each side, so the side of the square is 2 *
        // half.
        rect.set(x - half, y - half, x + half, y + half);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    /**
     * Draws the pattern
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0xFF000000);
        paint.setColor(Color.parseColor(colorValues[0]));
        // First grid for 600 by 1200: three columns at x = 60, 300 and 540, each advancing by
        // width / 15 + columnStep = 240, with rows at y = 85, 345, 605, 865 and 1125.
        currentX = width / 10;
        // first grid of squares
        for (int i = 0; i < 3; i++) {
            currentY = height / 14;
            for (int row = 0; row < 5; row++) {
                drawRoundedSquare(canvas, currentX, currentY, halfSize);
                currentY += rowStep;
            }
            currentX = width / 15 + columnStep + currentX;
        }
        // Second grid for the same size: columns at x = -60, 180, 420 and 660, with six rows
        // starting at y = -44 because integer division truncates -1200 / 27 toward zero. This
        // places it about half a step off the first grid in both directions.
        currentX = -width / 10;
        // second grid, shifted left and up
        for (int i = 0; i < 4; i++) {
            currentY = -height / 27;
            for (int row = 0; row < 6; row++) {
                drawRoundedSquare(canvas, currentX, currentY, halfSize);
                currentY += rowStep;
            }
            currentX = width / 15 + columnStep + currentX;
        }

    }

    @Override
    public final void release() {
    }
}
