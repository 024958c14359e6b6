/*
 * Fills the view with black and repeats one motif over a grid: a wide arc, an inverted-U stroke
 * with a left leg, and a small filled tip. Each stroke is drawn three times, first in opaque
 * black, then blurred in colors[0], then sharp in colors[1]. The constructor fixes every size from
 * the width and picks the color pair either from a hex suffix (index -1) or from the preset list.
 * setColorAlpha later replaces the pair and triggers a redraw, while onDraw keeps reconfiguring
 * the shared paints, oval bounds and path for every tile.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;

public final class BlurArcPattern extends BaseColorView {

    /**
     * Pixel sizes, all multiples of unit, which is one hundredth of the view width; for w = 1080,
     * unit is 10.8, arcSize 108, offsetX 75.6, stemHeight 64.8, tipOffset 21.6 and halfUnit 5.4.
     */
    public final float arcSize, width, height, unit, halfUnit, stemHeight, tipOffset;
    public final BlurMaskFilter blurFilter;
    public final Paint blackPaint, glowPaint, accentPaint;
    public final RectF arcBounds;
    public final Path path;
    public final float offsetX;
    public final String hexSuffix;
    /**
     * Parsed with Color.parseColor for each tile: index 0 feeds the blurred glow stroke, and index
     * 1 feeds the accent stroke and the filled tip, so both entries must be present.
     */
    public String[] colors;

    public BlurArcPattern(Context c, int w, int h, int i, String hex) {
        super(c);
        hexSuffix = hex;
        // Index -1 with a hex suffix builds the pair from that suffix at levels 20 and 15; any
        // other index selects a preset pair, and an index outside the list falls back to the first
        // preset.
        if (i == -1 && hex != null) {
            colors = new String[]{ColorStrings.withAlpha(20, ColorStrings.builder("#"), hex),
                    ColorStrings.withAlpha(15, ColorStrings.builder("#"), hex)};
        } else {
            List<String[]> list = getPossibleColorList();
            if (list != null && i >= 0 && i < list.size()) {
                colors = list.get(i);
            } else {
                colors = list.get(0);
            }
        }

        width = w;
        height = h;
        unit = width / 100;
        // The blur radius is a fixed 5 pixels and does not scale with unit.
        blurFilter = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);
        blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcBounds = new RectF();
        path = new Path();

        offsetX = 7 * unit;
        halfUnit = unit / 2;
        stemHeight = 6 * unit;
        tipOffset = 2 * unit;
        arcSize = 10 * unit;
        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void setColorAlpha(int i) {
        // The first color takes its alpha from LauncherUtils.alphaHex(i), and the second passes i
        // with -5 to ColorStrings.appendAlpha; both end in hexSuffix, and invalidate makes onDraw
        // repaint with the new pair.
        String first = ColorStrings.builder("#").append(LauncherUtils.alphaHex(i)).append(hexSuffix).toString();
        StringBuilder builder = ColorStrings.builder("#");
        ColorStrings.appendAlpha(i, -5, builder);
        colors = new String[] {first, builder.append(hexSuffix).toString()};
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        // Matches the level 20 that the constructor uses for the first color when building from a
        // hex suffix.
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on every call; within each pair both entries share one RGB value, the
        // first with alpha 33 and the second with the lower alpha 26.
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#336e52ec", "#266e52ec"});
        list.add(new String[]{"#33FF0000", "#26FF0000"});
        list.add(new String[]{"#33FFCD02", "#26FFCD02"});
        list.add(new String[]{"#330BD318", "#260BD318"});
        list.add(new String[]{"#3387CEFA", "#2687CEFA"});
        list.add(new String[]{"#33b3ffb3", "#26b3ffb3"});
        list.add(new String[]{"#33C86EDF", "#26C86EDF"});
        list.add(new String[]{"#33808000", "#26808000"});
        list.add(new String[]{"#33F0A30A", "#26F0A30A"});
        list.add(new String[]{"#33A04000", "#26A04000"});
        list.add(new String[]{"#33CCCCCC", "#26CCCCCC"});
        list.add(new String[]{"#3376608A", "#2676608A"});
        list.add(new String[]{"#3387794E", "#2687794E"});
        list.add(new String[]{"#33D80073", "#26D80073"});
        list.add(new String[]{"#336D8764", "#266D8764"});
        list.add(new String[]{"#33825A2C", "#26825A2C"});
        list.add(new String[]{"#334d79ff", "#264d79ff"});
        list.add(new String[]{"#33ff6600", "#26ff6600"});
        list.add(new String[]{"#336A00FF", "#266A00FF"});
        list.add(new String[]{"#331BA1E2", "#261BA1E2"});
        return list;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // Rows are 16 units apart and columns 13 units, with both bounds inclusive and columns
        // running to twice the width; for 1080 by 1920 that is roughly 12 rows of 16 columns (y
        // step 172.8, x step 140.4).
        float offsetY = 16 * unit;
        for (float y = 0; y <= height; y += offsetY) {
            for (float x = 0; x <= width * 2; x += 13 * unit) {
                // Setup sits inside the loop because the last step of each tile switches
                // blackPaint to FILL in colors[1]; without resetting it here, the next tile's
                // black strokes would be filled and colored.
                blackPaint.setStyle(Paint.Style.STROKE);
                blackPaint.setColor(Color.BLACK);
                blackPaint.setStrokeWidth(unit);

                accentPaint.setStyle(Paint.Style.STROKE);
                accentPaint.setColor(Color.parseColor(colors[1]));
                accentPaint.setStrokeWidth(unit);

                glowPaint.setMaskFilter(blurFilter);
                glowPaint.setStyle(Paint.Style.STROKE);
                glowPaint.setColor(Color.parseColor(colors[0]));
                glowPaint.setStrokeWidth(unit);

                arcBounds.set(x - arcSize, y - arcSize, x + arcSize, y + arcSize);
                // An 80 degree arc from 230 to 310 degrees; Android angles run clockwise from the
                // positive x axis, so it spans the top of the circle of radius arcSize. Opaque
                // black goes first so it covers strokes of earlier tiles before the glow and
                // accent.
                canvas.drawArc(arcBounds, 230, 80, false, blackPaint);
                canvas.drawArc(arcBounds, 230, 80, false, glowPaint);
                canvas.drawArc(arcBounds, 230, 80, false, accentPaint);

                path.reset();
                // The left leg runs from 9 units minus halfUnit below the tile point up to it;
                // arcTo then adds the upper half of an oval 2*offsetX - unit wide and 2*stemHeight
                // tall, clockwise from its left end, which is the leg's top.
                path.moveTo(x - offsetX + halfUnit, y + 9 * unit - halfUnit);
                path.lineTo(x - offsetX + halfUnit, y);
                arcBounds.set(x - offsetX + halfUnit, y - stemHeight, x + offsetX - halfUnit, y + stemHeight);
                path.arcTo(arcBounds, 180, 180, true);

                canvas.drawPath(path, blackPaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawPath(path, accentPaint);

                // The tip is filled rather than stroked, reusing blackPaint in colors[1]. Its cap
                // oval spans y - unit to y + tipOffset, so with forceMoveTo the filled contour
                // starts half a unit below y, runs over the top and down to y + stemHeight, and is
                // closed by the fill.
                blackPaint.setStyle(Paint.Style.FILL);
                blackPaint.setColor(Color.parseColor(colors[1]));
                path.reset();
                path.moveTo(x - tipOffset, y + stemHeight);
                path.lineTo(x - tipOffset, y + unit);
                arcBounds.set(x - tipOffset, y - unit, x + tipOffset, y + tipOffset);
                path.arcTo(arcBounds, 180, 180, true);
                path.lineTo(x + tipOffset, y + stemHeight);
                path.lineTo(x - tipOffset, y + stemHeight);
                canvas.drawPath(path, blackPaint);
            }
        }
    }

    @Override
    public void release() {
    }
}
