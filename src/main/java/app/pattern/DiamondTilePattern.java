/*
 * Paints a black background covered by staggered rows of outlined ten-sided tiles, each holding a
 * filled triangle, all in one pattern color. The constructor picks colorValues from either a
 * custom color name or the preset list, and fixes unit from the width. onDraw walks a grid in
 * steps of four units and passes each position to drawDiamond, which reuses one Path and one Paint
 * for every tile. setColorAlpha swaps colorValues and invalidates, so the next onDraw picks up the
 * new color.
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
 * Pattern drawing view
 */
public final class DiamondTilePattern extends BaseColorView {

    public final Path diamondPath;
    public final int width;
    public final int height;
    public final String colorName;
    public final Paint diamondPaint;
    /**
     * Drawing reads only the first string; the constructor and setColorAlpha each assign a whole
     * new array.
     */
    public String[] colorValues;

    /**
     * Adds the selectable colors of this pattern
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<String[]>();
        list.add(new String[]{"#3300ff00"
                , "#1A00ff00"
        });

        return list;
    }

    public final int unit;

    /**
     * Get default brightness
     */
    @Override
    public int getDefaultBrightness() {
        // Same value the constructor passes to ColorStrings.withAlpha for a custom color.
        return 10;
    }

    /**
     * Applies a new alpha to the custom color
     */
    @Override
    public final void setColorAlpha(int currentAlpha) {
        colorValues = new String[1];
        // Joins "#", the hex alpha from LauncherUtils.alphaHex and colorName in that order; onDraw
        // and drawDiamond parse the result with Color.parseColor.
        colorValues[0] = "#" + LauncherUtils.alphaHex(currentAlpha) + colorName;
        invalidate();
    }

    /**
     * Creates the paint and path; a color index of -1 uses the given color name
     */
    public DiamondTilePattern(Context context, int w, int h, int pos, String name) {
        super(context);
        this.colorName = name;
        // Index -1 with a non-null name selects the custom color at the default brightness; any
        // other index, or -1 without a name, goes to the preset list.
        if (pos == -1 && colorName != null) {
            colorValues = new String[1];
            colorValues[0] = ColorStrings.withAlpha(10, ColorStrings.builder("#"), colorName);
        } else {
            List<String[]> list = getPossibleColorList();
            // Out-of-range indexes fall back to entry 0; with the single preset here, pos 3 also
            // yields entry 0.
            if (list != null && pos >= 0 && pos < list.size()) {
                String[] brightnessOrder = list.get(pos);
                colorValues = brightnessOrder;
            } else {
                colorValues = list.get(0);
            }
        }
        width = w;
        height = h;
        // Integer division: a 700-pixel width gives unit 20, so tiles use s = 40 and rows and
        // columns step by 80. onDraw advances by unit * 4, so the width must be at least 35 for
        // that step to be nonzero.
        unit = w / 35;
        diamondPath = new Path();
        diamondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Draws diamond tile pattern based on coordinates, size
     */
    public final void drawDiamond(Canvas c, int x, int y, int s, Paint p) {
        // The fill relies on p already holding the pattern color: onDraw sets it before the first
        // call, and the last setColor of each call leaves it set for the next.
        p.setStyle(Paint.Style.FILL);
        diamondPath.reset();
        diamondPath.moveTo(x + s / 2f, y + s);
        diamondPath.lineTo(x + s * 3f / 2f, y + s);
        diamondPath.lineTo(x + s, y + s * 2);
        diamondPath.close();
        c.drawPath(diamondPath, p);
        // The outline is stroked twice with identical geometry, first in black and then in the
        // pattern color on top, at the stroke width onDraw set.
        p.setColor(Color.BLACK);
        p.setStyle(Paint.Style.STROKE);
        diamondPath.reset();
        // The ten points span x - s to x + 3s/2 and y - s to y + 2s; with s = 40 at (0, 0) that is
        // -40..60 across and -40..80 down.
        diamondPath.moveTo(x, y);
        diamondPath.lineTo(x + s, y);
        diamondPath.lineTo(x + s * 3f / 2f, y + s);
        diamondPath.lineTo(x + s / 2f, y + s);
        diamondPath.lineTo(x, y + s * 2);
        diamondPath.lineTo(x - s, y + s * 2);
        diamondPath.lineTo(x - s / 2f, y + s);
        diamondPath.lineTo(x - s, y);
        diamondPath.lineTo(x - s / 2f, y - s);
        diamondPath.lineTo(x, y);
        c.drawPath(diamondPath, p);
        p.setColor(Color.parseColor(colorValues[0]));
        diamondPath.reset();
        diamondPath.moveTo(x, y);
        diamondPath.lineTo(x + s, y);
        diamondPath.lineTo(x + s * 3f / 2f, y + s);
        diamondPath.lineTo(x + s / 2f, y + s);
        diamondPath.lineTo(x, y + s * 2);
        diamondPath.lineTo(x - s, y + s * 2);
        diamondPath.lineTo(x - s / 2f, y + s);
        diamondPath.lineTo(x - s, y);
        diamondPath.lineTo(x - s / 2f, y - s);
        diamondPath.lineTo(x, y);
        c.drawPath(diamondPath, p);
    }

    /**
     * Draws the pattern
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0xFF000000);
        diamondPaint.setStyle(Paint.Style.FILL);
        diamondPaint.setStrokeWidth(unit / 6.0f);
        diamondPaint.setColor(Color.parseColor(colorValues[0]));
        // i counts rows so odd rows can be shifted; y runs one step past height so the partly
        // visible bottom row is drawn.
        for (int y = 0, i = 0; y < height + unit * 4; y += unit * 4, i++) {
            // Columns start four units left of zero and run eight past the width, since a tile
            // reaches 2 units left and 3 units right of x and odd rows add 2 more.
            for (int x = -unit * 4; x < width + unit * 8; x += unit * 4) {
                // Odd rows are shifted by 2 units, half a column step, which produces the
                // staggered layout.
                if (i % 2 == 0)
                    drawDiamond(canvas, x, y, unit * 2, diamondPaint);
                if (i % 2 == 1)
                    drawDiamond(canvas, x + unit * 2, y, unit * 2, diamondPaint);
            }
        }

    }

    @Override
    public final void release() {
    }
}
