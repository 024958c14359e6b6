/*
 * Paints a fixed decorative backdrop: a black fill, columns of literal "0" and "1" glyphs at
 * several text sizes, then eleven hexagons layered on top. The constructor picks a three-entry
 * color array and precomputes every size and position from the view's width and height, each split
 * into sixtieths, so onDraw only reads fields. All drawing shares one Paint and one Path.
 * drawHexagon also rewrites the pointX, pointY and angle fields, and each call leaves the paint's
 * color, style and stroke width changed for whatever is drawn next. setColorAlpha swaps in a new
 * color array and requests a redraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import app.util.LauncherUtils;
import app.util.ColorStrings;
import app.util.DrawMath;

public final class BinaryClockView extends BaseColorView {
    /**
     * Horizontal grid step, width / 60. Text sizes, column offsets and every hexagon radius derive
     * from it, so they scale with width only; with width 1080 it is 18, making mediumTextSize 90
     * and columnX1 216.
     */
    public final float unit;
    /**
     * Vertical grid step, height / 60, used only for y positions; with height 1920 it is 32, so
     * rowY1 is 64 and rowY8 is 1696.
     */
    public final float unitY;
    public final float halfWidth;
    public final float microTextSize;
    public final float labelTextSize;
    public final float smallTextSize;
    public final float mediumTextSize;
    public final float largeTextSize;
    public final float hugeTextSize;
    public final float columnX1;
    public final float columnX2;
    public final float columnX3;
    public final float columnX4;
    /**
     * Serves both as a radius and as a downward shift for the two largest hexagons, whose centers
     * are pushed down by this same 23 horizontal units.
     */
    public final float ringOffset;
    public final float columnX5;
    /**
     * The rowY fields are not in top-to-bottom order: rowY9 (10 units) and rowY10 (12 units) sit
     * above rowY2 (14 units), and rowY15 (15 units) falls between rowY2 and rowY3.
     */
    public final float rowY1;
    public final float rowY2;
    public final float rowY3;
    public final float rowY4;
    public final float rowY5;
    public final float rowY6;
    public final float rowY7;
    public final float rowY8;
    public final float rowY9;
    public final float rowY10;
    public final float rowY11;
    public final float rowY12;
    public final float rowY13;
    public final float rowY14;
    public final float rowY15;
    public final Paint paint;
    public final Path path;
    public final String hexSuffix;
    /**
     * Scratch values written by drawHexagon for each vertex; they carry no meaning between calls.
     */
    public float pointX;
    public float pointY;
    public float angle;
    /**
     * Read by index 0, 1 and 2 in onDraw. Every assignment in this class yields three entries, and
     * Color.parseColor runs on them only at draw time, so a malformed string fails while drawing,
     * not here.
     */
    public String[] colors;

    public BinaryClockView(Context context, int width, int height, int colorIndex, String hexSuffix, boolean useDark) {
        super(context);
        this.hexSuffix = hexSuffix;
        // The suffix is used only when colorIndex is -1; any other index, or -1 with a null
        // suffix, goes to the preset list.
        if (colorIndex == -1 && hexSuffix != null) {
            if (useDark) {
                // Dark mode prepends fixed two-digit prefixes to the suffix, while light mode
                // delegates to ColorStrings.withAlpha with 25, 20 and 35 for the three slots.
                colors = new String[] { ColorStrings.concat("#73", hexSuffix), ColorStrings.concat("#66", hexSuffix), ColorStrings.concat("#8C", hexSuffix) };
            } else {
                colors = new String[] { ColorStrings.withAlpha(25, ColorStrings.builder("#"), hexSuffix), ColorStrings.withAlpha(20, ColorStrings.builder("#"), hexSuffix), ColorStrings.withAlpha(35, ColorStrings.builder("#"), hexSuffix) };
            }
        } else {
            List<String[]> possibleColors = getPossibleColorList();
            // Out-of-range indices fall back to entry 0, e.g. -1 with a null suffix, or 22 against
            // the 22-entry list whose valid indices are 0 to 21.
            if (possibleColors != null && colorIndex >= 0 && colorIndex < possibleColors.size()) {
                colors = possibleColors.get(colorIndex);
            } else {
                colors = possibleColors.get(0);
            }
        }

        unit = width / 60.0F;
        unitY = height / 60.0F;
        halfWidth = width / 2.0F;
        microTextSize = unit * 2.0F;
        labelTextSize = unit * 3.0F;
        smallTextSize = unit * 4.0F;
        mediumTextSize = unit * 5.0F;
        largeTextSize = unit * 7.0F;
        hugeTextSize = unit * 9.0F;
        // columnX1 is used as an absolute x, while columnX3, columnX4 and columnX5 are mostly
        // added to halfWidth in onDraw; columnX2 and columnX3 also act as hexagon radii.
        columnX1 = unit * 12.0F;
        columnX2 = unit * 15.0F;
        columnX3 = unit * 16.0F;
        columnX4 = unit * 20.0F;
        ringOffset = unit * 23.0F;
        columnX5 = unit * 24.5F;
        rowY1 = unitY * 2.0F;
        rowY2 = unitY * 14.0F;
        rowY3 = unitY * 16.0F;
        rowY4 = unitY * 28.0F;
        rowY5 = unitY * 45.0F;
        rowY6 = unitY * 47.0F;
        rowY7 = unitY * 51.0F;
        rowY8 = unitY * 53.0F;
        rowY9 = unitY * 10.0F;
        rowY10 = unitY * 12.0F;
        rowY11 = unitY * 41.0F;
        rowY12 = unitY * 29.0F;
        rowY13 = unitY * 33.0F;
        rowY14 = unitY * 36.0F;
        rowY15 = unitY * 15.0F;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. This Paint and Path are reused by every draw call, so
        // onDraw allocates neither.
        paint = new Paint(1);
        path = new Path();
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // All three slots are rebuilt from the constructor's hexSuffix: slots 0 and 1 pass offsets
        // -10 and -15 with alpha to ColorStrings.appendAlpha, and slot 2 uses
        // LauncherUtils.alphaHex(alpha) directly.
        String[] newColors = new String[3];
        StringBuilder builder = ColorStrings.builder("#");
        ColorStrings.appendAlpha(alpha, -10, builder);
        newColors[0] = builder.append(hexSuffix).toString();
        StringBuilder builder1 = ColorStrings.builder("#");
        ColorStrings.appendAlpha(alpha, -15, builder1);
        newColors[1] = builder1.append(hexSuffix).toString();
        newColors[2] = ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(hexSuffix).toString();
        // The array is replaced whole, then invalidate() schedules onDraw to repaint with it.
        colors = newColors;
        invalidate();
    }

    // Traces a closed hexagon around (x, y) with a vertex every 60 degrees, starting at 30 degrees
    public final void drawHexagon(float x, float y, float radius, Canvas canvas, String color, Paint.Style style, float strokeWidth) {
        // These settings stay on the shared paint after return, so later drawing must set any
        // property it relies on.
        paint.setColor(Color.parseColor(color));
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        angle = 30.0F;
        pointX = (float)DrawMath.pointX(angle, (double)radius, (double)x);
        pointY = (float)DrawMath.pointY(angle, (double)radius, (double)y);
        // Resetting drops the previous hexagon, so each call strokes or fills only its own
        // outline.
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 90.0F;
        pointX = (float)DrawMath.pointX(angle, (double)radius, (double)x);
        pointY = (float)DrawMath.pointY(angle, (double)radius, (double)y);
        path.lineTo(pointX, pointY);
        angle = 150.0F;
        pointX = (float)DrawMath.pointX(angle, (double)radius, (double)x);
        pointY = (float)DrawMath.pointY(angle, (double)radius, (double)y);
        path.lineTo(pointX, pointY);
        angle = 210.0F;
        pointX = (float)DrawMath.pointX(angle, (double)radius, (double)x);
        pointY = (float)DrawMath.pointY(angle, (double)radius, (double)y);
        path.lineTo(pointX, pointY);
        angle = 270.0F;
        pointX = (float)DrawMath.pointX(angle, (double)radius, (double)x);
        pointY = (float)DrawMath.pointY(angle, (double)radius, (double)y);
        path.lineTo(pointX, pointY);
        angle = 330.0F;
        pointX = (float)DrawMath.pointX(angle, (double)radius, (double)x);
        pointY = (float)DrawMath.pointY(angle, (double)radius, (double)y);
        path.lineTo(pointX, pointY);
        // Returning to the 30-degree start vertex closes the outline without path.close(); in
        // STROKE style this draws the sixth edge.
        angle = 30.0F;
        pointX = (float)DrawMath.pointX(angle, (double)radius, (double)x);
        pointY = (float)DrawMath.pointY(angle, (double)radius, (double)y);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on each call; every entry holds three strings matching the three
        // color slots, and its position is the constructor's colorIndex.
        List list = new LinkedList();
        list.add(new String[]{"#3300FF00", "#4000FF00", "#5900FF00"});
        list.add(new String[]{"#33000000", "#FFFFFF", "#33000000"});
        list.add(new String[]{"#3300FFFF", "#3300FFFF", "#3300FFFF"});
        list.add(new String[]{"#33FF0000", "#33FF0000", "#33FF0000"});
        list.add(new String[]{"#33FFCD02", "#33FFCD02", "#33FFCD02"});
        list.add(new String[]{"#330BD318", "#330BD318", "#330BD318"});
        list.add(new String[]{"#3387CEFA", "#3387CEFA", "#3387CEFA"});
        list.add(new String[]{"#33b3ffb3", "#33b3ffb3", "#33b3ffb3"});
        list.add(new String[]{"#33C86EDF", "#33C86EDF", "#33C86EDF"});
        list.add(new String[]{"#33808000", "#33808000", "#33808000"});
        list.add(new String[]{"#33F0A30A", "#33F0A30A", "#33F0A30A"});
        list.add(new String[]{"#33A04000", "#33A04000", "#33A04000"});
        list.add(new String[]{"#33CCCCCC", "#33CCCCCC", "#33CCCCCC"});
        list.add(new String[]{"#3376608A", "#3376608A", "#3376608A"});
        list.add(new String[]{"#3387794E", "#3387794E", "#3387794E"});
        list.add(new String[]{"#33D80073", "#33D80073", "#33D80073"});
        list.add(new String[]{"#336D8764", "#336D8764", "#336D8764"});
        list.add(new String[]{"#33825A2C", "#33825A2C", "#33825A2C"});
        list.add(new String[]{"#334d79ff", "#334d79ff", "#334d79ff"});
        list.add(new String[]{"#33ff6600", "#33ff6600", "#33ff6600"});
        list.add(new String[]{"#336A00FF", "#336A00FF", "#336A00FF"});
        list.add(new String[]{"#331BA1E2", "#331BA1E2", "#331BA1E2"});
        return list;
    }

    @Override
    public int getDefaultBrightness() {
        return 35;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills the whole canvas with opaque black (0xFF000000) first, so translucent colors
        // composite over black, not over the previous frame.
        canvas.drawColor(-16777216);
        // Text is drawn first and hexagons last, so the hexagons overlay the digits. Each drawText
        // reuses the current size and color until the next setter, so moving a line changes which
        // size or color its glyph gets.
        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.paint.setTextSize(this.mediumTextSize);
        // Left column at x = 5 units; with height 1920 its glyphs sit at y 1408, 1504, 1600, 1696
        // and 1792.
        canvas.drawText("0", this.mediumTextSize, this.unitY * 44.0F, this.paint);
        canvas.drawText("1", this.mediumTextSize, this.rowY6, this.paint);
        canvas.drawText("1", this.mediumTextSize, this.unitY * 50.0F, this.paint);
        canvas.drawText("0", this.mediumTextSize, this.rowY8, this.paint);
        canvas.drawText("0", this.mediumTextSize, this.unitY * 56.0F, this.paint);
        this.paint.setTextSize(this.labelTextSize);
        // Only this first glyph of the columnX1 group uses colors[0]; the color switches before
        // the second.
        canvas.drawText("0", this.columnX1, this.unitY * 3.0F, this.paint);
        this.paint.setColor(Color.parseColor(this.colors[1]));
        canvas.drawText("0", this.columnX1, this.unitY * 8.0F, this.paint);
        canvas.drawText("1", this.columnX1, this.rowY9, this.paint);
        canvas.drawText("0", this.columnX1, this.rowY10, this.paint);
        this.paint.setTextSize(this.smallTextSize);
        // From here x is halfWidth plus an offset, placing these columns in the right half; with
        // width 1080 this one sits at 540 + 90 = 630.
        canvas.drawText("1", this.halfWidth + this.mediumTextSize, this.rowY11, this.paint);
        canvas.drawText("1", this.halfWidth + this.mediumTextSize, this.unitY * 43.0F, this.paint);
        canvas.drawText("0", this.halfWidth + this.mediumTextSize, this.rowY5, this.paint);
        this.paint.setTextSize(this.mediumTextSize);
        canvas.drawText("0", this.halfWidth + this.mediumTextSize, this.unitY * 48.0F, this.paint);
        canvas.drawText("1", this.halfWidth + this.mediumTextSize, this.rowY7, this.paint);
        canvas.drawText("0", this.halfWidth + this.mediumTextSize, this.unitY * 54.0F, this.paint);
        this.paint.setTextSize(this.microTextSize);
        // Tightly packed micro column with rows at 24, 25, 26, 28 and 29 units, then 33 to 36.
        canvas.drawText("1", this.halfWidth + this.columnX3, this.unitY * 24.0F, this.paint);
        canvas.drawText("0", this.halfWidth + this.columnX3, this.unitY * 25.0F, this.paint);
        canvas.drawText("1", this.halfWidth + this.columnX3, this.unitY * 26.0F, this.paint);
        canvas.drawText("1", this.halfWidth + this.columnX3, this.rowY4, this.paint);
        canvas.drawText("0", this.halfWidth + this.columnX3, this.rowY12, this.paint);
        canvas.drawText("0", this.halfWidth + this.columnX3, this.rowY13, this.paint);
        canvas.drawText("0", this.halfWidth + this.columnX3, this.unitY * 34.0F, this.paint);
        canvas.drawText("1", this.halfWidth + this.columnX3, this.unitY * 35.0F, this.paint);
        canvas.drawText("0", this.halfWidth + this.columnX3, this.rowY14, this.paint);
        this.paint.setTextSize(this.smallTextSize);
        canvas.drawText("1", this.halfWidth + this.columnX4, this.rowY1, this.paint);
        canvas.drawText("0", this.halfWidth + this.columnX4, this.unitY * 4.0F, this.paint);
        canvas.drawText("1", this.halfWidth + this.columnX4, this.unitY * 6.0F, this.paint);
        canvas.drawText("0", this.halfWidth + this.columnX4, this.rowY9, this.paint);
        canvas.drawText("0", this.halfWidth + this.columnX4, this.rowY10, this.paint);
        canvas.drawText("1", this.halfWidth + this.columnX4, this.rowY2, this.paint);
        canvas.drawText("0", this.halfWidth + this.columnX4, this.rowY3, this.paint);
        this.paint.setTextSize(this.hugeTextSize);
        // These start 54.5 units across, leaving 5.5 units before the right edge, less than the
        // 9-unit text size, so glyphs can be clipped.
        canvas.drawText("0", this.halfWidth + this.columnX5, this.rowY12, this.paint);
        canvas.drawText("1", this.halfWidth + this.columnX5, this.rowY13, this.paint);
        canvas.drawText("1", this.halfWidth + this.columnX5, this.unitY * 37.0F, this.paint);
        canvas.drawText("0", this.halfWidth + this.columnX5, this.rowY11, this.paint);
        canvas.drawText("0", this.halfWidth + this.columnX5, this.unitY * 45.0F, this.paint);
        canvas.drawText("1", this.halfWidth + this.columnX5, this.unitY * 49.0F, this.paint);
        canvas.drawText("0", this.halfWidth + this.columnX5, this.rowY8, this.paint);
        // The first two hexagons are filled with colors[0]. This one is centered at 2.5 units
        // across and 7.5 y-units down, with a 16-unit radius, so part of it falls outside the
        // canvas.
        this.drawHexagon(this.mediumTextSize / 2.0F, this.rowY15 / 2.0F, this.columnX3, canvas, this.colors[0], Paint.Style.FILL, this.unit / 4.0F);
        // The center at 65 units is past the right edge at 60, so only the left part shows; with
        // width 1080 the center is x 1170 and the radius 288.
        this.drawHexagon(this.unit * 65.0F, this.unitY * 75.0F / 2.0F, this.columnX3, canvas, this.colors[0], Paint.Style.FILL, this.unit / 6.0F);
        // Stroked hexagons use colors[1]. The y here adds a horizontal-unit offset to a
        // vertical-unit position, so this center shifts relative to other shapes when the aspect
        // ratio changes.
        this.drawHexagon(this.unit * 33.0F, this.unitY * 17.0F + this.ringOffset, this.ringOffset, canvas, this.colors[1], Paint.Style.STROKE, this.unit / 6.0F);
        this.drawHexagon(this.unit, this.unitY * 19.0F, this.unit * 13.0F, canvas, this.colors[1], Paint.Style.STROKE, this.unit / 4.0F);
        this.drawHexagon(this.unit * 12.0F, this.unitY * 13.0F, this.largeTextSize, canvas, this.colors[1], Paint.Style.STROKE, this.unit / 3.0F);
        this.drawHexagon(this.columnX3, this.rowY14 + this.unit, this.columnX2, canvas, this.colors[1], Paint.Style.STROKE, this.unit / 6.0F);
        this.drawHexagon(this.unit * 27.0F, this.unitY * 42.0F, this.mediumTextSize, canvas, this.colors[1], Paint.Style.STROKE, this.unit / 2.0F);
        this.drawHexagon(this.unit * 107.0F / 2.0F, this.rowY7 / 2.0F, this.largeTextSize, canvas, this.colors[1], Paint.Style.STROKE, this.unit / 3.0F);
        this.drawHexagon(this.unit * 58.0F, this.unitY * 83.0F / 2.0F, this.columnX3, canvas, this.colors[1], Paint.Style.STROKE, this.unit / 6.0F);
        this.drawHexagon(this.unit * 34.0F, this.rowY8, this.columnX2, canvas, this.colors[1], Paint.Style.STROKE, this.unit / 6.0F);
        // The only shape in colors[2], drawn last and with the widest stroke, half a unit.
        this.drawHexagon(this.unit * 30.0F, this.rowY15 + this.ringOffset, this.ringOffset, canvas, this.colors[2], Paint.Style.STROKE, this.unit / 2.0F);
    }

    /**
     * Nothing is released; the view holds only a Paint, a Path and strings.
     */
    @Override
    public final void release() {
    }
}
