/*
 * Draws a static tiled wallpaper on black. Each tile of the main grid holds two curled hook shapes
 * and four pairs of squares joined at a corner. A second, offset set of rows and columns adds only
 * the hooks. Every length is a multiple of unit, one hundredth of the width, so the pattern scales
 * with the view. Each path is stroked twice, first with a thin black outline paint and then with a
 * blurred glow paint in the chosen color. The constructor resolves the color array, and
 * setColorAlpha replaces it with one entry and requests a redraw.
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

public final class MeanderWallpaper extends BaseColorView {

    /**
     * Blur of radius 5, created once and attached to glowPaint on every draw.
     */
    public final BlurMaskFilter blurFilter;
    public final Paint outlinePaint;
    public final Paint glowPaint;
    public final RectF arcBounds;
    public final Path path;

    /**
     * One hundredth of the width, e.g. width 1080 gives 10.8 px; each float field below is a fixed
     * multiple of it.
     */
    public final float unit;
    public final float width;
    public final float height;
    public final float halfUnit;
    /**
     * Eight units. The first grid's rows start this far above the top edge, and the same length
     * serves as an x offset for the right-hand squares and for the second hook's outer oval.
     */
    public final float gridOffsetY;
    /**
     * Eleven units. This is the first grid's starting column and also the far-left x offset of the
     * left-hand squares.
     */
    public final float gridStartX;
    public final float shapeInset;
    public final float barThickness;
    public final float cornerRadius;
    public final float armLength;
    public final float step7;
    public final float twoUnits;
    public final float spanWide;
    public final float spanNarrow;
    public final float spanMax;

    public final String colorSuffix;
    public String[] colors;

    public MeanderWallpaper(final Context context, final int width, final int height, final int colorIndex, final String defaultColor, final boolean colorLight) {
        super(context);

        colorSuffix = defaultColor;
        // A palette is taken unless colorIndex is -1 and a custom color is given; out-of-range
        // indexes use the first palette.
        if (colorIndex != -1 || defaultColor == null) {
            final List<String[]> list = getPossibleColorList();
            if (list != null && colorIndex>=0 && colorIndex<list.size()){
                colors = list.get(colorIndex);
            } else {
                colors = list.get(0);
            }
        } else {
            // Alpha 30 matches getDefaultBrightness; when colorLight is set, the fixed prefix
            // below replaces it.
            colors = new String[]{"#" +LauncherUtils.alphaHex(30) +defaultColor};
            if (colorLight) {
                colors = new String[]{"#73" + defaultColor};
            }
        }

        this.width = width;
        this.height = height;
        unit = this.width / 100f;
        blurFilter = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcBounds = new RectF();
        path = new Path();
        halfUnit = unit / 2;
        gridOffsetY = unit * 8;
        gridStartX = unit * 11;
        shapeInset = unit * 3;
        barThickness = unit * 3 / 2;
        cornerRadius = unit * 5;
        armLength = unit * 4;
        step7 = unit * 7;
        twoUnits = unit * 2;
        spanWide = unit * 9;
        spanNarrow = unit * 10;
        spanMax = unit * 12;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void setColorAlpha(final int alpha) {
        // Drops the light prefix and any palette, leaving one color built from the given alpha.
        colors = new String[]{"#" +LauncherUtils.alphaHex(alpha) +colorSuffix};
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> l = new LinkedList<String[]>();
        l.add(new String[]{"#4D6e52ec"});
        l.add(new String[]{"#4DFF0000"});
        l.add(new String[]{"#4DFFCD02"});
        l.add(new String[]{"#4D0BD318"});
        l.add(new String[]{"#4D87CEFA"});
        l.add(new String[]{"#4Db3ffb3"});
        l.add(new String[]{"#4DC86EDF"});
        l.add(new String[]{"#4D808000"});
        l.add(new String[]{"#4DF0A30A"});
        l.add(new String[]{"#4DA04000"});
        l.add(new String[]{"#4DCCCCCC"});
        l.add(new String[]{"#4D76608A"});
        l.add(new String[]{"#4D87794E"});
        l.add(new String[]{"#4DD80073"});
        l.add(new String[]{"#4D6D8764"});
        l.add(new String[]{"#4D825A2C"});
        l.add(new String[]{"#4D4d79ff"});
        l.add(new String[]{"#4Dff6600"});
        l.add(new String[]{"#4D6A00FF"});
        l.add(new String[]{"#4D1BA1E2"});
        return l;
    }

    @Override
    public int getDefaultBrightness() {
        return 30;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // Both paints are set up again on every draw with the same stroke width of half a unit, so
        // the outline and the glow trace one line.
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.BLACK);
        outlinePaint.setStrokeWidth(unit / 2f);

        // The outline pass runs first for each path, so the blurred colored stroke lands on top of
        // it.
        glowPaint.setMaskFilter(blurFilter);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setColor(Color.parseColor(colors[0]));
        glowPaint.setStrokeWidth(halfUnit);

        // Rows step 23 units and columns 36 units, which is 248.4 and 388.8 px at width 1080.
        // Columns run on to twice the width, and the first row sits 8 units above the top edge.
        for (float rowTop = -gridOffsetY; rowTop <= height; rowTop += unit * 23) {
            for (float colLeft = gridStartX; colLeft <= width *2; colLeft += unit * 36) {
                path.reset();
                // First hook, left of colLeft: a bar from one unit right of colLeft to three units
                // left, a drop of barThickness, then two arcs. arcTo with forceMoveTo true starts
                // each arc as a new contour instead of joining it to the line before.
                path.moveTo(colLeft + unit, rowTop);
                path.lineTo(colLeft - shapeInset, rowTop);
                path.lineTo(colLeft - shapeInset, rowTop + barThickness);
                path.lineTo(colLeft - unit, rowTop + barThickness);
                arcBounds.set(colLeft - cornerRadius,rowTop - shapeInset , colLeft - unit,rowTop + shapeInset);
                // A 290 degree sweep from 25 degrees inside an oval 4 units wide and 6 tall, just
                // left of colLeft.
                path.arcTo(arcBounds, 25f, 290f, true);
                path.lineTo(colLeft, rowTop - armLength);
                arcBounds.set(colLeft - step7,rowTop - cornerRadius , colLeft + unit,rowTop + cornerRadius);
                // The negative sweep runs counterclockwise, 315 degrees from 315, inside an oval 8
                // units wide and 10 tall.
                path.arcTo(arcBounds, 315f, -315f, true);
                canvas.drawPath(path, outlinePaint);
                canvas.drawPath(path, glowPaint);

                path.reset();
                // The second hook mirrors the first to the right of colLeft. Its first arc starts
                // at 205 degrees, 180 from the first hook's 25, and its outer oval spans from
                // colLeft to 8 units right.
                path.moveTo(colLeft, rowTop);
                path.lineTo(colLeft + armLength, rowTop);
                path.lineTo(colLeft + armLength, rowTop - barThickness);
                path.lineTo(colLeft + twoUnits, rowTop - barThickness);
                arcBounds.set(colLeft + twoUnits,rowTop - shapeInset , colLeft + unit * 6,rowTop + shapeInset);
                path.arcTo(arcBounds, 205f, 290f, true);
                path.lineTo(colLeft + unit, rowTop + armLength);
                arcBounds.set(colLeft,rowTop - cornerRadius , colLeft + gridOffsetY,rowTop + cornerRadius);
                path.arcTo(arcBounds, 135f, -315f, true);
                canvas.drawPath(path, outlinePaint);
                canvas.drawPath(path, glowPaint);


                path.reset();
                // Lower-left pair: the outline walks a 2-unit square at 7 to 9 units left and 3 to
                // 5 units down, then a second 2-unit square at 9 to 11 left and 5 to 7 down, and
                // back. The two squares touch only at the corner 9 units left and 5 down.
                path.moveTo(colLeft - step7, rowTop + shapeInset);
                path.lineTo(colLeft - spanWide, rowTop + shapeInset);
                path.lineTo(colLeft - spanWide, rowTop + cornerRadius);
                path.lineTo(colLeft - gridStartX, rowTop + cornerRadius);
                path.lineTo(colLeft - gridStartX, rowTop + step7);
                path.lineTo(colLeft - spanWide, rowTop + step7);
                path.lineTo(colLeft - spanWide, rowTop + cornerRadius);
                path.lineTo(colLeft - step7, rowTop + cornerRadius);
                path.lineTo(colLeft - step7, rowTop + shapeInset);
                path.close();
                canvas.drawPath(path, outlinePaint);
                canvas.drawPath(path, glowPaint);

                path.reset();
                // The same pair reflected above the row by negating the y offsets.
                path.moveTo(colLeft - step7, rowTop - shapeInset);
                path.lineTo(colLeft - spanWide, rowTop - shapeInset);
                path.lineTo(colLeft - spanWide, rowTop - cornerRadius);
                path.lineTo(colLeft - gridStartX, rowTop - cornerRadius);
                path.lineTo(colLeft - gridStartX, rowTop - step7);
                path.lineTo(colLeft - spanWide, rowTop - step7);
                path.lineTo(colLeft - spanWide, rowTop - cornerRadius);
                path.lineTo(colLeft - step7, rowTop - cornerRadius);
                path.lineTo(colLeft - step7, rowTop - shapeInset);
                path.close();
                canvas.drawPath(path, outlinePaint);
                canvas.drawPath(path, glowPaint);


                path.reset();
                // The right-hand pairs use x offsets of 8 to 10 and 10 to 12 units, first above
                // the row and then below it.
                path.moveTo(colLeft + gridOffsetY, rowTop - shapeInset);
                path.lineTo(colLeft + spanNarrow, rowTop - shapeInset);
                path.lineTo(colLeft + spanNarrow, rowTop - cornerRadius);
                path.lineTo(colLeft + spanMax, rowTop - cornerRadius);
                path.lineTo(colLeft + spanMax, rowTop - step7);
                path.lineTo(colLeft + spanNarrow, rowTop - step7);
                path.lineTo(colLeft + spanNarrow, rowTop - cornerRadius);
                path.lineTo(colLeft + gridOffsetY, rowTop - cornerRadius);
                path.lineTo(colLeft + gridOffsetY, rowTop - shapeInset);
                path.close();
                canvas.drawPath(path, outlinePaint);
                canvas.drawPath(path, glowPaint);


                path.reset();
                path.moveTo(colLeft + gridOffsetY, rowTop + shapeInset);
                path.lineTo(colLeft + spanNarrow, rowTop + shapeInset);
                path.lineTo(colLeft + spanNarrow, rowTop + cornerRadius);
                path.lineTo(colLeft + spanMax, rowTop + cornerRadius);
                path.lineTo(colLeft + spanMax, rowTop + step7);
                path.lineTo(colLeft + spanNarrow, rowTop + step7);
                path.lineTo(colLeft + spanNarrow, rowTop + cornerRadius);
                path.lineTo(colLeft + gridOffsetY, rowTop + cornerRadius);
                path.lineTo(colLeft + gridOffsetY, rowTop + shapeInset);
                path.close();
                canvas.drawPath(path, outlinePaint);
                canvas.drawPath(path, glowPaint);
            }
        }
        // offset rows fill the gaps between the first grid with the two curled shapes only
        for (float rowTop = shapeInset; rowTop <= height; rowTop += unit * 23) {
            // Offset columns start at 29 units, 18 past the first grid's 11, which is half the
            // 36-unit column step, so they fall midway between those columns. The rows start at 3
            // units, 11 below the first grid's rows.
            float colLeft = unit * 29;
            while (colLeft <= width *2) {
                // The same two hook paths as in the first grid, drawn with the same paints.
                path.reset();
                path.moveTo(colLeft + unit, rowTop);
                path.lineTo(colLeft - shapeInset, rowTop);
                path.lineTo(colLeft - shapeInset, rowTop + barThickness);
                path.lineTo(colLeft - unit, rowTop + barThickness);
                arcBounds.set(colLeft - cornerRadius,rowTop - shapeInset , colLeft - unit,rowTop + shapeInset);
                path.arcTo(arcBounds, 25f, 290f, true);
                path.lineTo(colLeft, rowTop - armLength);
                arcBounds.set(colLeft - step7,rowTop - cornerRadius , colLeft + unit,rowTop + cornerRadius);
                path.arcTo(arcBounds, 315f, -315f, true);
                canvas.drawPath(path, outlinePaint);
                canvas.drawPath(path, glowPaint);

                path.reset();
                path.moveTo(colLeft, rowTop);
                path.lineTo(colLeft + armLength, rowTop);
                path.lineTo(colLeft + armLength, rowTop - barThickness);
                path.lineTo(colLeft + twoUnits, rowTop - barThickness);
                arcBounds.set(colLeft + twoUnits,rowTop - shapeInset , colLeft + unit * 6,rowTop + shapeInset);
                path.arcTo(arcBounds, 205f, 290f, true);
                path.lineTo(colLeft + unit, rowTop + armLength);
                arcBounds.set(colLeft,rowTop - cornerRadius , colLeft + gridOffsetY,rowTop + cornerRadius);
                path.arcTo(arcBounds, 135f, -315f, true);
                canvas.drawPath(path, outlinePaint);
                canvas.drawPath(path, glowPaint);
                colLeft += unit * 36;
            }
        }
    }

}
