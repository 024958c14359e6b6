/*
 * Renders a fixed ornamental pattern on a black background as an Android custom view. Around a
 * dial center at half the width and 45% of the height it draws concentric rings, tick arcs, leader
 * lines, a notched band and a central glyph; elsewhere it draws hexagon clusters, a wedge rosette
 * and rings centered on the two top corners. onDraw does everything in one pass and calls
 * drawTriangle, drawHexGrid and drawRose, which in turn use drawHexagon. Apart from the fixed
 * corner-rounding radii, every position and size is a fraction of the width (size) or height given
 * to the constructor, not of the measured view size. All helpers share one path, one paint and a
 * set of scratch coordinate fields, so each step sets what it reads right before use.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;
import app.util.DrawMath;

/**
 * Being final, this class always uses its own getPossibleColorList, including when the constructor
 * consults it.
 */
public final class DialView extends BaseColorView {

    /**
     * Base stroke width in pixels, computed as width / 35 with integer division. A width of 700
     * gives 20. Any width under 35 gives 0, and Android draws a stroke width of 0 as a one-pixel
     * hairline.
     */
    public int strokeUnit;
    /**
     * Reusable oval for drawArc and arcTo. Each use sets it again right before drawing, so it
     * carries nothing from one step to the next.
     */
    public final RectF bounds;
    /**
     * Shared path for every shape. drawHexagon and drawTriangle reset it, so any path being built
     * must be drawn before either of them is called.
     */
    public final Path path;
    /**
     * Shared anti-aliased paint. Its style, stroke width, color and path effect carry over between
     * steps, and drawHexGrid draws with whatever stroke width onDraw left on it.
     */
    public final Paint paint;
    /**
     * pointX, pointY, lineX and lineY are scratch coordinates. drawHexGrid and drawRose overwrite
     * them, so onDraw assigns them again after those calls instead of reusing earlier values.
     */
    public float pointX;
    public float pointY;
    public float lineX;
    public float lineY;
    /**
     * Height given at construction. Vertical anchors are percentages of it; for example, 45% of
     * 1000 is the dial center at y = 450.
     */
    public final int height;

    /**
     * Corner rounding of 30 px. It is applied only to the filled notched band in onDraw and
     * removed again by the paint.reset that follows.
     */
    public final CornerPathEffect cornerEffect;
    /**
     * Vertical dial center at 45% of the height, not 50%, so the dial sits above the middle.
     */
    public final float centerY;
    public final float centerX;
    /**
     * Width given at construction. Horizontal positions and nearly all radii are percentages of
     * it.
     */
    public int size;
    /**
     * Scratch angle handed to DrawMath.pointXRadians and GeometryHelper.sineScaledOffset together
     * with a distance and a center.
     */
    public double angle;
    /**
     * Opacity string from the constructor, kept so setColorAlpha can rebuild the color around a
     * new alpha.
     */
    public final String suffix;
    /**
     * Only colors[0] is ever read, and onDraw parses it again on every frame.
     */
    public String[] colors;
    /**
     * Radius of the outer dial ring, 28% of size. onDraw assigns it again before each block that
     * scales from it.
     */
    public float radius;
    /**
     * Scratch second distance, used where a step needs two radii or a vertical offset at once.
     */
    public float offset;
    /**
     * Scratch length whose meaning changes from step to step. drawTriangle reads it as its cell
     * size, so callers must set it first.
     */
    public float unit;
    /**
     * Horizontal offset between neighbouring hexagon columns. It is set by drawHexGrid and used
     * only there.
     */
    public float hexStep;
    /**
     * Vertical half-step between hexagon rows. It is set by drawHexGrid and used only there.
     */
    public float rowStep;

    /**
     * Picks the single drawing color and fixes all geometry from width and height. Nothing here
     * reacts to later size changes.
     */
    public DialView(Context context, int width, int height, int colorIdx, String opacity, boolean potrait) {
        super(context);
        System.currentTimeMillis();
        suffix = opacity;
        // A colorIdx of -1 together with a non-null opacity means the color is built from the
        // opacity string instead of taken from the palette.
        if (colorIdx == -1 && opacity != null) {
            // Orientation only changes how the color string is built: through ColorStrings.concat
            // with "#4D", or through ColorStrings.withAlpha with 10 on a "#" builder.
            if (potrait) {
                this.colors = new String[] { ColorStrings.concat("#4D", opacity) };
            } else {
                this.colors = new String[] { ColorStrings.withAlpha(10, ColorStrings.builder("#"), opacity) };
            }
        } else {
            // Palette path. Here the list always holds 20 single-entry arrays.
            List<String[]> colorList = getPossibleColorList();
            // Any index outside 0..19 falls back to entry 0. For example, colorIdx 25, or -1 with
            // a null opacity, both end up with "#30FFCD02".
            if (colorList != null && colorIdx >= 0 && colorIdx < colorList.size()) {
                this.colors = colorList.get(colorIdx);
            } else {
                this.colors = colorList.get(0);
            }
        }
        size = width;
        // strokeUnit is derived once. Every stroke width in onDraw is a fraction or multiple of
        // it.
        strokeUnit = width / 35;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        size = width;
        this.height = height;
        // Float division keeps the half-pixel: a width of 701 gives 350.5.
        centerX = width / 2.0f;
        // The expression 45 * height is int arithmetic before the float division; for example,
        // height 1000 gives 450.0.
        centerY = 45 * height / 100.0f;
        bounds = new RectF();
        cornerEffect = new CornerPathEffect(30);
    }

    /**
     * Replaces the color with a single string formed from "#", LauncherUtils.alphaHex(alpha) and
     * the stored suffix. invalidate() schedules onDraw, which re-parses colors[0], so the change
     * shows on the next frame.
     */
    @Override
    public final void setColorAlpha(final int alpha) {
        colors = new String[] { ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(suffix).toString() };
        invalidate();
    }

    /**
     * Outlines 93 hexagons in four groups: an irregular 30-cell patch, a 28-cell patch on the left
     * edge and five 7-cell rosettes. All cells have circumradius unit, 3% of size. The stroke
     * width is not set here and comes from whatever the paint holds when this is called.
     */
    public final void drawHexGrid(Canvas canvas) {
        // The first patch is anchored at 7% of the width and 55% of the height; every cell in the
        // two patches is placed relative to pointY.
        pointX = 7 * size / 100f;
        pointY = 55 * height / 100f;
        // Cell size example: a width of 700 gives unit = 21 px.
        unit = 3 *  size / 100f;
        // Forced to STROKE so the cells are outlines even if a fill style was left on the paint.
        paint.setStyle(Paint.Style.STROKE);
        // With unit 21 the column spacing is 21 × 1.732 × 0.98 ≈ 35.65 px, and the row half-step
        // below is 20.58 px.
        hexStep = unit * (float) Math.sqrt(3) * 98 / 100f;
        rowStep = (float) (unit * 98 / 100);
        // Column 0 of the first patch holds rows 0, 4, 6, 8, 10 and 12, counted in rowStep units
        // below pointY. Row 2 is skipped, so the top cell stands apart.
        drawHexagon(canvas, pointX, pointY, unit);
        lineX = pointX;
        lineY = pointY + rowStep * 4;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX;
        lineY = pointY + rowStep * 6;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX;
        lineY = pointY + rowStep * 8;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX;
        lineY = pointY + rowStep * 10;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX;
        lineY = pointY + rowStep * 12;
        drawHexagon(canvas, lineX, lineY, unit);
        // Odd columns sit one rowStep lower than even ones, so cells in neighbouring columns
        // interleave. Column 1 covers the odd rows 1 to 13.
        lineX = pointX + hexStep;
        lineY = pointY + rowStep;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep;
        lineY = pointY + rowStep * 3;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep;
        lineY = pointY + rowStep * 5;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep;
        lineY = pointY + rowStep * 7;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep;
        lineY = pointY + rowStep * 9;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep;
        lineY = pointY + rowStep * 11;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep;
        lineY = pointY + rowStep * 13;
        drawHexagon(canvas, lineX, lineY, unit);

        // Columns 2 to 5 narrow the patch. Column 2 holds even rows 4–12, column 3 odd rows 3–13,
        // column 4 rows 4, 6, 8 and 12, and column 5 only rows 7 and 9.
        lineX = pointX + hexStep * 2;
        lineY = pointY + rowStep * 4;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep * 2;
        lineY = pointY + rowStep * 6;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep * 2;
        lineY = pointY + rowStep * 8;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep * 2;
        lineY = pointY + rowStep * 10;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep * 2;
        lineY = pointY + rowStep * 12;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep * 3;
        lineY = pointY + rowStep * 3;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep * 3;
        lineY = pointY + rowStep * 5;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep * 3;
        lineY = pointY + rowStep * 7;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep * 3;
        lineY = pointY + rowStep * 9;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep * 3;
        lineY = pointY + rowStep * 11;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep * 3;
        lineY = pointY + rowStep * 13;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep * 4;
        lineY = pointY + rowStep * 4;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep * 4;
        lineY = pointY + rowStep * 6;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep * 4;
        lineY = pointY + rowStep * 8;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep * 4;
        lineY = pointY + rowStep * 12;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep * 5;
        lineY = pointY + rowStep * 7;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep * 5;
        lineY = pointY + rowStep * 9;
        drawHexagon(canvas, lineX, lineY, unit);

        // The second patch starts at x = 0 instead of pointX, so its first column is cut by the
        // left edge. It spans rows 16 to 25 below the same pointY.
        lineX = 0;
        lineY = pointY + rowStep * 16;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = 0;
        lineY = pointY + rowStep * 18;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = 0;
        lineY = pointY + rowStep * 20;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = 0;
        lineY = pointY + rowStep * 22;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = 0;
        lineY = pointY + rowStep * 24;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = hexStep ;
        lineY = pointY + rowStep * 17;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = hexStep ;
        lineY = pointY + rowStep * 19;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = hexStep ;
        lineY = pointY + rowStep * 21;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = hexStep ;
        lineY = pointY + rowStep * 23;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = hexStep ;
        lineY = pointY + rowStep * 25;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = hexStep * 2;
        lineY = pointY + rowStep * 16;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = hexStep * 2;
        lineY = pointY + rowStep * 18;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = hexStep * 2;
        lineY = pointY + rowStep * 20;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = hexStep * 2;
        lineY = pointY + rowStep * 22;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = hexStep * 2;
        lineY = pointY + rowStep * 24;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = hexStep * 3;
        lineY = pointY + rowStep * 17;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = hexStep * 3;
        lineY = pointY + rowStep * 19;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = hexStep * 3;
        lineY = pointY + rowStep * 21;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = hexStep * 3;
        lineY = pointY + rowStep * 23;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = hexStep * 3;
        lineY = pointY + rowStep * 25;
        drawHexagon(canvas, lineX, lineY, unit);
        // Column 4 of the second patch has only rows 20, 22 and 24, leaving a gap above them.
        lineX = hexStep * 4;
        lineY = pointY + rowStep * 20;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = hexStep * 4;
        lineY = pointY + rowStep * 22;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = hexStep * 4;
        lineY = pointY + rowStep * 24;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = hexStep * 5;
        lineY = pointY + rowStep * 17;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = hexStep * 5;
        lineY = pointY + rowStep * 19;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = hexStep * 5;
        lineY = pointY + rowStep * 21;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = hexStep * 5;
        lineY = pointY + rowStep * 23;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = hexStep * 5;
        lineY = pointY + rowStep * 25;
        drawHexagon(canvas, lineX, lineY, unit);

        // Each rosette is a center cell plus cells 2 rowSteps above and below it and four diagonal
        // cells at ±hexStep and ±rowStep. This one is at 55% of the width and 75% of the height.
        pointX = 55 * size / 100f;
        pointY = 75 * height / 100f;
        drawHexagon(canvas, pointX, pointY, unit);
        lineX = pointX;
        lineY = pointY + rowStep * 2;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX;
        lineY = pointY - rowStep * 2;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep;
        lineY = pointY - rowStep;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX - hexStep;
        lineY = pointY - rowStep;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX - hexStep;
        lineY = pointY + rowStep;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep;
        lineY = pointY + rowStep;
        drawHexagon(canvas, lineX, lineY, unit);

        // The remaining rosettes are centered at (18%, 23%), (50%, 12%), (82%, 23%) and (82%, 65%)
        // of width and height, using the same seven-cell layout.
        pointX = 18 * size / 100f;
        pointY = 23 * height / 100f;
        drawHexagon(canvas, pointX, pointY, unit);
        lineX = pointX;
        lineY = pointY + rowStep * 2;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX;
        lineY = pointY - rowStep * 2;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep;
        lineY = pointY - rowStep;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX - hexStep;
        lineY = pointY - rowStep;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX - hexStep;
        lineY = pointY + rowStep;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep;
        lineY = pointY + rowStep;
        drawHexagon(canvas, lineX, lineY, unit);

        pointX = size / 2f;
        pointY = 12 * height / 100f;
        drawHexagon(canvas, pointX, pointY, unit);
        lineX = pointX;
        lineY = pointY + rowStep * 2;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX;
        lineY = pointY - rowStep * 2;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep;
        lineY = pointY - rowStep;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX - hexStep;
        lineY = pointY - rowStep;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX - hexStep;
        lineY = pointY + rowStep;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep;
        lineY = pointY + rowStep;
        drawHexagon(canvas, lineX, lineY, unit);

        pointX = 82 * size / 100f;
        pointY = 23 * height / 100f;
        drawHexagon(canvas, pointX, pointY, unit);
        lineX = pointX;
        lineY = pointY + rowStep * 2;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX;
        lineY = pointY - rowStep * 2;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep;
        lineY = pointY - rowStep;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX - hexStep;
        lineY = pointY - rowStep;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX - hexStep;
        lineY = pointY + rowStep;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep;
        lineY = pointY + rowStep;
        drawHexagon(canvas, lineX, lineY, unit);

        pointX = 82 * size / 100f;
        pointY = 65 * height / 100f;
        drawHexagon(canvas, pointX, pointY, unit);
        lineX = pointX;
        lineY = pointY + rowStep * 2;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX;
        lineY = pointY - rowStep * 2;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep;
        lineY = pointY - rowStep;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX - hexStep;
        lineY = pointY - rowStep;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX - hexStep;
        lineY = pointY + rowStep;
        drawHexagon(canvas, lineX, lineY, unit);
        lineX = pointX + hexStep;
        lineY = pointY + rowStep;
        drawHexagon(canvas, lineX, lineY, unit);
    }

    /**
     * Draws a parallelogram one unit wide and two units tall, with its top edge shifted half a
     * unit to the right. It reads the field unit, not a parameter, and draws in the paint's
     * current style.
     */
    public final void drawTriangle(Canvas canvas, float startX, float startY) {
        path.reset();
        // Corners in order are bottom-left, bottom-right, top-right and top-left. With unit 14 at
        // start (0, 450) they are (0, 464), (14, 464), (21, 436) and (7, 436).
        path.moveTo(startX, startY + unit);
        path.lineTo(startX + unit, startY + unit);
        path.lineTo(startX + 1.5f * unit, startY - unit);
        path.lineTo(startX + unit / 2f, startY - unit);
        path.close();
        canvas.drawPath(path, paint);
    }

    // wedges and a dashed ring around the point (lineX, lineY)
    public final void drawRose(Canvas canvas) {
        // The five wedges are filled. The thin stroke width set next has no effect on filled
        // shapes.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeUnit / 10f);
        // The rosette center sits at 85% of width and height.
        lineX = 85 * size / 100f;
        lineY = 85 * height / 100f;
        // Each wedge is a quadrilateral: inner point at the first angle, inner point at the second
        // angle, outer point at the second angle, outer point at the first angle, then closed.
        // This first wedge runs from 4% to 15% of size.
        unit = 4 * size / 100f;
        angle = 0.5235987755982988;
        pointX = (float) DrawMath.pointXRadians(angle, unit, lineX);
        pointY = (float) GeometryHelper.sineScaledOffset(angle, unit, lineY);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 1.2217304763960306;
        pointX = (float) DrawMath.pointXRadians(angle, unit, lineX);
        pointY = (float) GeometryHelper.sineScaledOffset(angle, unit, lineY);
        path.lineTo(pointX, pointY);
        // The outer radius is set only after the second inner point has been placed, so the same
        // angle value serves for both radii.
        unit = 15 * size / 100f;
        pointX = (float) DrawMath.pointXRadians(angle, unit, lineX);
        pointY = (float) GeometryHelper.sineScaledOffset(angle, unit, lineY);
        path.lineTo(pointX, pointY);
        angle = 0.5235987755982988;
        pointX = (float) DrawMath.pointXRadians(angle, unit, lineX);
        pointY = (float) GeometryHelper.sineScaledOffset(angle, unit, lineY);
        path.lineTo(pointX, pointY);
        path.close();
        canvas.drawPath(path, paint);
        // The remaining wedges have inner and outer radii of 2%–12%, 5%–10%, 3%–10% and 2%–10% of
        // size, each at its own pair of angles.
        unit = 2 * size / 100f;
        angle = 1.7453292519943295;
        pointX = (float) DrawMath.pointXRadians(angle, unit, lineX);
        pointY = (float) GeometryHelper.sineScaledOffset(angle, unit, lineY);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 2.2689280275926285;
        pointX = (float) DrawMath.pointXRadians(angle, unit, lineX);
        pointY = (float) GeometryHelper.sineScaledOffset(angle, unit, lineY);
        path.lineTo(pointX, pointY);
        unit = 12 * size / 100f;
        pointX = (float) DrawMath.pointXRadians(angle, unit, lineX);
        pointY = (float) GeometryHelper.sineScaledOffset(angle, unit, lineY);
        path.lineTo(pointX, pointY);
        angle = 1.7453292519943295;
        pointX = (float) DrawMath.pointXRadians(angle, unit, lineX);
        pointY = (float) GeometryHelper.sineScaledOffset(angle, unit, lineY);
        path.lineTo(pointX, pointY);
        path.close();
        canvas.drawPath(path, paint);
        unit = 5 * size / 100f;
        angle = 3.3161255787892263;
        pointX = (float) DrawMath.pointXRadians(angle, unit, lineX);
        pointY = (float) GeometryHelper.sineScaledOffset(angle, unit, lineY);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 3.839724354387525;
        pointX = (float) DrawMath.pointXRadians(angle, unit, lineX);
        pointY = (float) GeometryHelper.sineScaledOffset(angle, unit, lineY);
        path.lineTo(pointX, pointY);
        unit = 10 * size / 100f;
        pointX = (float) DrawMath.pointXRadians(angle, unit, lineX);
        pointY = (float) GeometryHelper.sineScaledOffset(angle, unit, lineY);
        path.lineTo(pointX, pointY);
        angle = 3.3161255787892263;
        pointX = (float) DrawMath.pointXRadians(angle, unit, lineX);
        pointY = (float) GeometryHelper.sineScaledOffset(angle, unit, lineY);
        path.lineTo(pointX, pointY);
        path.close();
        canvas.drawPath(path, paint);
        unit = 3 * size / 100f;
        angle = 4.363323129985823;
        pointX = (float) DrawMath.pointXRadians(angle, unit, lineX);
        pointY = (float) GeometryHelper.sineScaledOffset(angle, unit, lineY);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 4.71238898038469;
        pointX = (float) DrawMath.pointXRadians(angle, unit, lineX);
        pointY = (float) GeometryHelper.sineScaledOffset(angle, unit, lineY);
        path.lineTo(pointX, pointY);
        unit = 10 * size / 100f;
        pointX = (float) DrawMath.pointXRadians(angle, unit, lineX);
        pointY = (float) GeometryHelper.sineScaledOffset(angle, unit, lineY);
        path.lineTo(pointX, pointY);
        angle = 4.363323129985823;
        pointX = (float) DrawMath.pointXRadians(angle, unit, lineX);
        pointY = (float) GeometryHelper.sineScaledOffset(angle, unit, lineY);
        path.lineTo(pointX, pointY);
        path.close();
        canvas.drawPath(path, paint);
        unit = 2 * size / 100f;
        angle = 5.235987755982989;
        pointX = (float) DrawMath.pointXRadians(angle, unit, lineX);
        pointY = (float) GeometryHelper.sineScaledOffset(angle, unit, lineY);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 5.934119456780721;
        pointX = (float) DrawMath.pointXRadians(angle, unit, lineX);
        pointY = (float) GeometryHelper.sineScaledOffset(angle, unit, lineY);
        path.lineTo(pointX, pointY);
        unit = 10 * size / 100f;
        pointX = (float) DrawMath.pointXRadians(angle, unit, lineX);
        pointY = (float) GeometryHelper.sineScaledOffset(angle, unit, lineY);
        path.lineTo(pointX, pointY);
        angle = 5.235987755982989;
        pointX = (float) DrawMath.pointXRadians(angle, unit, lineX);
        pointY = (float) GeometryHelper.sineScaledOffset(angle, unit, lineY);
        path.lineTo(pointX, pointY);
        path.close();
        canvas.drawPath(path, paint);
        // The ring around the rosette is drawn as strokes at the full strokeUnit width. This
        // leaves the paint in STROKE style with that width for the caller.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit);
        unit = 5 * size / 100f;
        bounds.set(lineX - unit, lineY - unit, lineX + unit, lineY + unit);
        // Starts at 20 and steps by 30 up to 350, giving 12 dashes of 20 degrees with 10-degree
        // gaps.
        for (int i = 20; i <= 360; i += 30) {
            canvas.drawArc(bounds, i, 20, false, paint);
        }
    }

    // regular hexagon with circumradius a around (centerX, centerY)
    public final void drawHexagon(Canvas canvas, float centerX, float centerY, float a) {
        // Inside this method, centerX and centerY are the parameters and hide the dial-center
        // fields of the same names. The shape uses the shared path and the paint's current style
        // and width.
        double angleStep = 2 * Math.PI / 6;
        path.reset();
        // The first vertex is at angle 0. The loop adds five more at steps of 2π/6 and close()
        // joins the sixth edge.
        path.moveTo((float) DrawMath.pointXRadians(0, a, centerX), (float) GeometryHelper.sineScaledOffset(0, a, centerY));
        for (int i = 1; i < 6; i++) {
            double angle_deg = angleStep * i;
            path.lineTo((float) DrawMath.pointXRadians(angle_deg, a, centerX), (float) GeometryHelper.sineScaledOffset(angle_deg, a, centerY));
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<String[]>();
        colorList.add(new String[]{"#30FFCD02"});
        colorList.add(new String[]{"#30FF0000"});
        colorList.add(new String[]{"#300BD318"});
        colorList.add(new String[]{"#3087CEFA"});
        colorList.add(new String[]{"#3001FDD7"});
        colorList.add(new String[]{"#30b3ffb3"});
        colorList.add(new String[]{"#30C86EDF"});
        colorList.add(new String[]{"#30808000"});
        colorList.add(new String[]{"#30F0A30A"});
        colorList.add(new String[]{"#30A04000"});
        colorList.add(new String[]{"#30CCCCCC"});
        colorList.add(new String[]{"#3076608A"});
        colorList.add(new String[]{"#3087794E"});
        colorList.add(new String[]{"#30D80073"});
        colorList.add(new String[]{"#306D8764"});
        colorList.add(new String[]{"#30825A2C"});
        colorList.add(new String[]{"#304d79ff"});
        colorList.add(new String[]{"#30ff6600"});
        colorList.add(new String[]{"#306A00FF"});
        colorList.add(new String[]{"#301BA1E2"});
        return colorList;
    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Covers the canvas in black before anything is drawn.
        canvas.drawColor(Color.BLACK);
        // The color is re-parsed each frame so changes from setColorAlpha show. Color.parseColor
        // throws IllegalArgumentException for a string it cannot parse.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 15f);

        // Outer ring radius example: a width of 700 gives 196 px. The rings that follow are at
        // 96%, 80%, 63%, 50%, 45% and 40% of it.
        radius = 28 * size / 100f;
        canvas.drawCircle(centerX, centerY, radius, paint);
        unit = 96 * radius / 100f;
        canvas.drawCircle(centerX, centerY, unit, paint);
        unit = 80 * radius / 100f;
        bounds.set(centerX - unit, centerY - unit, centerX + unit, centerY + unit);
        // Android measures arc angles clockwise from three o'clock, so -90 is the top. A sweep of
        // 280 degrees leaves an 80-degree opening between 190 and 270 degrees.
        canvas.drawArc(bounds, -90, 280, false, paint);

        unit = 63 * radius / 100f;
        bounds.set(centerX - unit, centerY - unit, centerX + unit, centerY + unit);
        // The values 90, 99, …, 225 give 16 ticks of 5 degrees. The next value, 234, is past the
        // 230 limit.
        for (int i = 90; i <= 230; i += 9) {
            canvas.drawArc(bounds, i, 5, false, paint);
        }

        unit = 50 * radius / 100f;
        canvas.drawCircle(centerX, centerY, unit, paint);

        unit = 40 * radius / 100f;
        canvas.drawCircle(centerX, centerY, unit, paint);

        // Thick ticks at 45% fall midway between the 40% and 50% circles. From -60 to 60 in steps
        // of 6 there are 21 ticks of 3 degrees each.
        paint.setStrokeWidth(strokeUnit);
        unit = 45 * radius / 100f;
        bounds.set(centerX - unit, centerY - unit, centerX + unit, centerY + unit);
        for (int i = -60; i <= 60; i += 6) {
            canvas.drawArc(bounds, i, 3, false, paint);
        }

        // Outer ticks beyond the ring at 110%, back to the thin stroke. From -100 to 32 in steps
        // of 11 there are 13 dashes of 7 degrees.
        unit = 110 * radius / 100f;
        paint.setStrokeWidth(strokeUnit / 15f);
        bounds.set(centerX - unit, centerY - unit, centerX + unit, centerY + unit);
        for (int i = -100; i <= 40; i += 11) {
            canvas.drawArc(bounds, i, 7, false, paint);
        }

        // Leader line: a radial segment from 50% to 140% of the radius, then a horizontal run of
        // 70% of the radius to the right, since unit is still 140%. The path is left open and
        // drawn as a stroke.
        angle = 5.061454830783555;
        unit = 50 * radius / 100f;
        pointX = (float) DrawMath.pointXRadians(angle, unit, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(angle, unit, centerY);
        path.reset();
        path.moveTo(pointX, pointY);
        unit = 140 * radius / 100f;
        pointX = (float) DrawMath.pointXRadians(angle, unit, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(angle, unit, centerY);
        path.lineTo(pointX, pointY);
        path.lineTo(pointX + unit / 2, pointY);
        canvas.drawPath(path, paint);

        // These three radial lines start at 50%, 29% and 50% of the radius and reach out to 130%
        // or 140%.
        angle = 5.235987755982989;
        unit = 50 * radius / 100f;
        pointX = (float) DrawMath.pointXRadians(angle, unit, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(angle, unit, centerY);
        unit = 130 * radius / 100f;
        lineX = (float) DrawMath.pointXRadians(angle, unit, centerX);
        lineY = (float) GeometryHelper.sineScaledOffset(angle, unit, centerY);
        canvas.drawLine(pointX, pointY, lineX, lineY, paint);

        unit = 29 * radius / 100f;
        pointX = (float) DrawMath.pointXRadians(0.6981317007977318, unit, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(0.6981317007977318, unit, centerY);
        unit = 140 * radius / 100f;
        lineX = (float) DrawMath.pointXRadians(0.6981317007977318, unit, centerX);
        lineY = (float) GeometryHelper.sineScaledOffset(0.6981317007977318, unit, centerY);
        canvas.drawLine(pointX, pointY, lineX, lineY, paint);

        unit = 50 * radius / 100f;
        pointX = (float) DrawMath.pointXRadians(0.7504915783575616, unit, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(0.7504915783575616, unit, centerY);
        unit = 140 * radius / 100f;
        lineX = (float) DrawMath.pointXRadians(0.7504915783575616, unit, centerX);
        lineY = (float) GeometryHelper.sineScaledOffset(0.7504915783575616, unit, centerY);
        canvas.drawLine(pointX, pointY, lineX, lineY, paint);

        // The notched band is filled and its corners are rounded by cornerEffect. The effect stays
        // on the paint until the paint.reset below.
        paint.setStyle(Paint.Style.FILL);

        paint.setPathEffect(cornerEffect);
        radius = 28 * size / 100f;
        unit = 96 * radius / 100f;
        // The band alternates between an inner radius of 82% (offset) and an outer radius of 94%
        // (unit). At each angle it steps radially between the two, which cuts rectangular notches
        // into the band's inner side.
        offset = 82f * radius / 100f;
        // Starts on the 96% circle at angle π, then drops straight to 82% at the same angle.
        pointX = (float) DrawMath.pointXRadians(Math.PI, unit, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(Math.PI, unit, centerY);
        path.reset();
        path.moveTo(pointX, pointY);
        pointX = (float) DrawMath.pointXRadians(Math.PI, offset, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(Math.PI, offset, centerY);
        path.lineTo(pointX, pointY);
        pointX = (float) DrawMath.pointXRadians(3.3161255787892263, offset, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(3.3161255787892263, offset, centerY);
        path.lineTo(pointX, pointY);
        unit = 94 * radius / 100f;
        pointX = (float) DrawMath.pointXRadians(3.3161255787892263, unit, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(3.3161255787892263, unit, centerY);
        path.lineTo(pointX, pointY);

        pointX = (float) DrawMath.pointXRadians(3.455751918948773, unit, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(3.455751918948773, unit, centerY);
        path.lineTo(pointX, pointY);
        pointX = (float) DrawMath.pointXRadians(3.455751918948773, offset, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(3.455751918948773, offset, centerY);
        path.lineTo(pointX, pointY);

        pointX = (float) DrawMath.pointXRadians(3.6302848441482056, offset, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(3.6302848441482056, offset, centerY);
        path.lineTo(pointX, pointY);
        pointX = (float) DrawMath.pointXRadians(3.6302848441482056, unit, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(3.6302848441482056, unit, centerY);
        path.lineTo(pointX, pointY);

        pointX = (float) DrawMath.pointXRadians(3.7699111843077517, unit, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(3.7699111843077517, unit, centerY);
        path.lineTo(pointX, pointY);
        pointX = (float) DrawMath.pointXRadians(3.7699111843077517, offset, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(3.7699111843077517, offset, centerY);
        path.lineTo(pointX, pointY);

        pointX = (float) DrawMath.pointXRadians(3.9444441095071845, offset, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(3.9444441095071845, offset, centerY);
        path.lineTo(pointX, pointY);
        pointX = (float) DrawMath.pointXRadians(3.9444441095071845, unit, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(3.9444441095071845, unit, centerY);
        path.lineTo(pointX, pointY);

        pointX = (float) DrawMath.pointXRadians(4.084070449666731, unit, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(4.084070449666731, unit, centerY);
        path.lineTo(pointX, pointY);
        pointX = (float) DrawMath.pointXRadians(4.084070449666731, offset, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(4.084070449666731, offset, centerY);
        path.lineTo(pointX, pointY);

        pointX = (float) DrawMath.pointXRadians(4.258603374866164, offset, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(4.258603374866164, offset, centerY);
        path.lineTo(pointX, pointY);
        pointX = (float) DrawMath.pointXRadians(4.258603374866164, unit, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(4.258603374866164, unit, centerY);
        path.lineTo(pointX, pointY);

        pointX = (float) DrawMath.pointXRadians(4.39822971502571, unit, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(4.39822971502571, unit, centerY);
        path.lineTo(pointX, pointY);
        pointX = (float) DrawMath.pointXRadians(4.39822971502571, offset, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(4.39822971502571, offset, centerY);
        path.lineTo(pointX, pointY);

        pointX = (float) DrawMath.pointXRadians(4.572762640225144, offset, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(4.572762640225144, offset, centerY);
        path.lineTo(pointX, pointY);
        pointX = (float) DrawMath.pointXRadians(4.572762640225144, unit, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(4.572762640225144, unit, centerY);
        path.lineTo(pointX, pointY);

        pointX = (float) DrawMath.pointXRadians(4.71238898038469, unit, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(4.71238898038469, unit, centerY);
        path.lineTo(pointX, pointY);
        pointX = (float) DrawMath.pointXRadians(4.71238898038469, offset, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(4.71238898038469, offset, centerY);
        path.lineTo(pointX, pointY);

        pointX = (float) DrawMath.pointXRadians(4.886921905584122, offset, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(4.886921905584122, offset, centerY);
        path.lineTo(pointX, pointY);
        // The last radial step rises to 96.1% instead of 94%, landing right next to the circle the
        // closing arc follows.
        unit = 96.1f * radius / 100f;
        pointX = (float) DrawMath.pointXRadians(4.886921905584122, unit, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(4.886921905584122, unit, centerY);
        path.lineTo(pointX, pointY);

        // arcTo runs from 280 degrees back 100 degrees to 180 along the 96% circle. It joins the
        // last point with a line first and ends where the path began, so close() only seals the
        // shape.
        unit = 96f * radius / 100;
        bounds.set(centerX - unit, centerY -unit, centerX + unit, centerY +unit);
        path.arcTo(bounds, 280, -100);
        path.close();
        canvas.drawPath(path, paint);
        
        // paint.reset drops the corner effect, style, color and anti-aliasing together, so each of
        // them must be set again. Without the reset every later shape would get rounded corners.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeUnit / 15f);
        paint.setColor(Color.parseColor(colors[0]));

        paint.setStyle(Paint.Style.STROKE);
        radius = 28 * size / 100f;
        // Central glyph: a circle at 29% of the radius, with a horizontal diameter and chords at
        // ±10% and ±20%. Their half-widths of 27% and 21% put the ends on the circle, since √(29²
        // − 10²) ≈ 27.2 and √(29² − 20²) = 21.
        unit = 29 * radius / 100f;
        canvas.drawCircle(centerX, centerY, unit, paint);
        canvas.drawLine(centerX - unit, centerY, centerX + unit, centerY, paint);

        unit = 27 * radius / 100f;
        offset = 10 * radius / 100f;
        canvas.drawLine(centerX - unit, centerY - offset, centerX + unit, centerY - offset, paint);
        canvas.drawLine(centerX - unit, centerY + offset, centerX + unit, centerY + offset, paint);

        unit = 21 * radius / 100f;
        offset = 20 * radius / 100f;
        canvas.drawLine(centerX - unit, centerY - offset, centerX + unit, centerY - offset, paint);
        canvas.drawLine(centerX - unit, centerY + offset, centerX + unit, centerY + offset, paint);

        unit = 13 * radius / 100f;
        offset = 29 * radius / 100f;
        // A stronger 60 px rounding turns each open two-segment path into a curved bracket. The
        // top and bottom points sit on the 29% circle.
        paint.setPathEffect(new CornerPathEffect(60));
        path.reset();
        path.moveTo(centerX, centerY - offset);
        path.lineTo(centerX - unit, centerY);
        path.lineTo(centerX, centerY + offset);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(centerX, centerY - offset);
        path.lineTo(centerX + unit, centerY);
        path.lineTo(centerX, centerY + offset);
        canvas.drawPath(path, paint);

        // The outer brackets start at half of 13% (6.5%) left or right of center and bulge out to
        // 26%, just past the 29% circle's reach at mid-height.
        unit = 13 * radius / 100f;
        offset = 28 * radius / 100f;
        path.reset();
        path.moveTo(centerX - unit / 2, centerY - offset);
        path.lineTo(centerX - unit * 2, centerY);
        path.lineTo(centerX - unit / 2, centerY + offset);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(centerX + unit / 2, centerY - offset);
        path.lineTo(centerX + unit * 2, centerY);
        path.lineTo(centerX + unit / 2, centerY + offset);
        canvas.drawPath(path, paint);

        // A second reset removes the 60 px rounding before the parallelograms and the later
        // shapes.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 15f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(strokeUnit / 15f);
        paint.setStyle(Paint.Style.FILL);

        // Six filled parallelograms start at the left edge on the dial's center line. unit is 2%
        // of size and each shape is placed 2 units after the previous one; with a width of 700
        // they start at x = 0, 28, …, 140.
        pointX = 0f;
        pointY = 45 * height / 100f;
        unit = 2 * size / 100f;
        drawTriangle(canvas, pointX, pointY);
        pointX = 2 * unit;
        drawTriangle(canvas, pointX, pointY);
        pointX = 4 * unit;
        drawTriangle(canvas, pointX, pointY);
        pointX = 6 * unit;
        drawTriangle(canvas, pointX, pointY);
        pointX = 8 * unit;
        drawTriangle(canvas, pointX, pointY);
        pointX = 10 * unit;
        drawTriangle(canvas, pointX, pointY);

        paint.setStyle(Paint.Style.STROKE);

        // Three lines from half a unit into the last parallelogram to the dial center. They sit at
        // the center line and about half a unit above and below it.
        float startX = pointX;
        float startY = pointY - unit / 2.1f;
        canvas.drawLine(startX + unit / 2, startY, centerX , startY, paint);

        startX = pointX;
        canvas.drawLine(startX + unit / 2, pointY, centerX , pointY, paint);

        startX = pointX;
        startY = pointY + unit / 2.1f;
        canvas.drawLine(startX + unit / 2, startY, centerX , startY, paint);

        // Small ring up and to the right of the dial center, offset by 11% of the width on both
        // axes, with a radius of 7% of the width.
        radius = 28 * size / 100f;
        pointX = centerX + 11 * size / 100f;
        pointY = centerY - 11 * size / 100f;
        unit = 7 * size / 100f;
        paint.setStrokeWidth(strokeUnit / 6f);
        canvas.drawCircle(pointX, pointY, unit, paint);

        // drawHexGrid is called while the stroke width is still strokeUnit / 6. drawHexGrid and
        // drawRose both overwrite pointX, pointY, lineX, lineY and unit, which is why the corner
        // blocks below assign them again.
        drawHexGrid(canvas);
        drawRose(canvas);

        // Corner ornament centered on the top-left corner of the canvas, so only a quarter of each
        // circle falls inside the view area.
        pointX = 0;
        pointY = 0;
        unit = 15 * size / 100f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) strokeUnit / 2);
        canvas.drawCircle(pointX, pointY, unit, paint);

        unit = 18 * size / 100f;
        bounds.set(pointX - unit, pointY -unit, pointX + unit, pointY +unit);
        // From 0 to 360 in steps of 30 there are 13 dashes. The last one, at 360, is drawn over
        // the first.
        for (int arcStartAngle = 0; arcStartAngle <= 360; arcStartAngle += 30) {
            canvas.drawArc(bounds, arcStartAngle, 20, false, paint);
        }

        unit = 21 * size / 100f;
        canvas.drawCircle(pointX, pointY, unit, paint);
        // A filled disk of 9% of size covers the corner itself.
        paint.setStyle(Paint.Style.FILL);
        unit = 9 * size / 100f;
        canvas.drawCircle(pointX, pointY, unit, paint);

        // The same ornament is repeated around the top-right corner at x = size.
        pointX = size;
        pointY = 0;
        unit = 15 * size / 100f;
        // Style must be switched back to STROKE because the disk above left the paint in FILL.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) strokeUnit / 2);
        canvas.drawCircle(pointX, pointY, unit, paint);

        unit = 18 * size / 100f;
        bounds.set(pointX - unit, pointY -unit, pointX + unit, pointY +unit);
        for (int arcStartAngle = 0; arcStartAngle <= 360; arcStartAngle += 30) {
            canvas.drawArc(bounds, arcStartAngle, 20, false, paint);
        }
        unit = 21 * size / 100f;
        canvas.drawCircle(pointX, pointY, unit, paint);
        paint.setStyle(Paint.Style.FILL);
        unit = 9 * size / 100f;
        canvas.drawCircle(pointX, pointY, unit, paint);
    }
}
