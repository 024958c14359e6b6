/*
 * Paints a static pattern on black: a stack of vertically offset ellipse outlines tinted band by
 * band, overlaid with five mirrored pairs of rounded polylines that all end on one row just below
 * the center. The constructor picks a six-entry color set and precomputes every length as a
 * multiple of unit, one thirtieth of the width. The set is either built from a caller hex tail
 * with fixed alpha arguments or taken from the built-in palette list by index. setColorAlpha
 * rebuilds the set from the same hex tail, updates the cached line color and requests a redraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;

public final class ArcFlowView extends BaseColorView {

    /**
     * Appended after the alpha digits when setColorAlpha rebuilds the palette; it is stored even
     * when a built-in palette was chosen, so it can be null there.
     */
    public final String hexTail;
    /**
     * Six color strings for Color.parseColor; onDraw picks one per ellipse band, and entry 0 also
     * colors every polyline through cornerPaint.
     */
    public String[] colors;
    public float size;

    public float halfSize;
    public float centerY;
    /**
     * centerX always equals halfSize, so halfSize - (centerX - n) in onDraw reduces to n and the
     * ellipses shrink by n from both side edges.
     */
    public float centerX;
    /**
     * A third of the width, not the height: the half-height of the outermost ellipse, and two
     * units more than the distance from centerY to the row where every polyline ends.
     */
    public float bandHeight;
    /**
     * One thirtieth of the width; each unitN field below is N times it, and halfUnit and
     * quarterUnit are its half and quarter, so the drawing scales with width alone. Example: width
     * 300 gives unit 10, unit12 120, halfUnit 5, quarterUnit 2.5.
     */
    public float unit;
    public float unit2;
    public float unit3;
    public float unit4;
    public float unit5;
    public float unit6;
    public float unit9;
    public float unit10;
    public float unit11;
    public float unit12;
    public float halfUnit;
    public float quarterUnit;


    /**
     * Shared by all ellipses; onDraw sets its color before each drawArc, so no band color leaks
     * into the next.
     */
    public Paint strokePaint;
    /**
     * Draws every polyline; the CornerPathEffect radius is a fixed 100 pixels rather than a
     * multiple of unit.
     */
    public Paint cornerPaint;


    /**
     * path is reset before each polyline and rect is overwritten for each ellipse, so onDraw
     * allocates no geometry objects.
     */
    public Path path;
    public RectF rect;

    public ArcFlowView(
            Context context,
            int width,
            int height,
            int colorIndex,
            String hexColor
    ) {
        super(context);
        hexTail = hexColor;

        // The caller color is used only when colorIndex is exactly -1 and hexColor is non-null;
        // every other combination takes the built-in palette branch.
        if (colorIndex == -1 && hexColor != null) {
            colors = new String[6];

            // All six entries share the caller's hex tail and differ only in the alpha argument:
            // 20, 30, 35, 45, 30, 55 for indexes 0 to 5, so index 4 repeats index 1 and index 5
            // gets the largest.
            colors[0] = ColorStrings.withAlpha(20, ColorStrings.builder("#"), hexColor);
            colors[1] = ColorStrings.withAlpha(30, ColorStrings.builder("#"), hexColor);
            colors[2] = ColorStrings.withAlpha(35, ColorStrings.builder("#"), hexColor);
            colors[3] = ColorStrings.withAlpha(45, ColorStrings.builder("#"), hexColor);
            colors[4] = ColorStrings.withAlpha(30, ColorStrings.builder("#"), hexColor);
            colors[5] = ColorStrings.withAlpha(55, ColorStrings.builder("#"), hexColor);

        } else {
            List<String[]> list = getPossibleColorList();
            // Any index outside the list, including -1 with a null hexColor, falls back to the
            // first palette.
            if (list == null || colorIndex < 0 || colorIndex >= list.size()) {
                colors = list.get(0);
            } else {
                colors = list.get(colorIndex);
            }
        }

        // Width drives all lengths; height is used only to place the vertical center.
        size = width;
        halfSize = width / 2f;
        centerY = height / 2f;
        centerX = halfSize;
        bandHeight = size / 3;

        unit = size / 30;

        unit2 = 2 * unit;
        unit3 = 3 * unit;
        unit4 = 4 * unit;
        unit5 = 5 * unit;
        unit6 = 6 * unit;
        unit9 = 9 * unit;
        unit10 = 10 * unit;
        unit11 = 11 * unit;
        unit12 = 12 * unit;

        halfUnit = unit / 2;
        quarterUnit = unit / 4;

        // Two-pixel round-jointed stroke; its color is left unset here because onDraw assigns one
        // per band.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setDither(true);
        strokePaint.setStrokeWidth(2f);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerPaint.setDither(true);
        // cornerPaint keeps this color until setColorAlpha sets it again, so any code that
        // replaces colors must also refresh it.
        cornerPaint.setColor(Color.parseColor(colors[0]));
        cornerPaint.setStrokeWidth(2f);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeJoin(Paint.Join.ROUND);
        cornerPaint.setStrokeCap(Paint.Cap.ROUND);
        cornerPaint.setPathEffect(new CornerPathEffect(100f));

        path = new Path();
        rect = new RectF();
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // Rebuilds all six entries from hexTail with the requested alpha shifted by -35, -25, -20,
        // -10, -25 and 0 for indexes 0 to 5; indexes 0, 2 and 3 go through
        // ColorStrings.appendAlpha, the others through LauncherUtils.alphaHex. Example: alpha 100
        // passes 75 for indexes 1 and 4 and 100 for index 5.
        String[] newColors = new String[6];

        StringBuilder builder = ColorStrings.builder("#");
        ColorStrings.appendAlpha(alpha, -35, builder);
        newColors[0] = builder.append(hexTail).toString();
        newColors[1] = ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha - 25)).append(hexTail).toString();
        StringBuilder builder2 = ColorStrings.builder("#");
        ColorStrings.appendAlpha(alpha, -20, builder2);
        newColors[2] = builder2.append(hexTail).toString();
        StringBuilder builder3 = ColorStrings.builder("#");
        ColorStrings.appendAlpha(alpha, -10, builder3);
        newColors[3] = builder3.append(hexTail).toString();
        newColors[4] = ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha - 25)).append(hexTail).toString();
        newColors[5] = ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(hexTail).toString();

        // The new array replaces the old one in one assignment; cornerPaint caches its color
        // separately, hence the explicit update before invalidate schedules onDraw.
        colors = newColors;
        cornerPaint.setColor(Color.parseColor(colors[0]));
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        return 55;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        String[] mCol;
        List<String[]> colorList = new LinkedList<>();
        mCol = new String[6];
        mCol[0] = "#2601FDD7";
        mCol[1] = "#3301FDD7";
        mCol[2] = "#4D01FDD7";
        mCol[3] = "#6601FDD7";
        mCol[4] = "#4001FDD7";
        mCol[5] = "#8001FDD7";
        colorList.add(mCol);
        mCol = new String[6];
        mCol[0] = "#26FFCD02";
        mCol[1] = "#33FFCD02";
        mCol[2] = "#4DFFCD02";
        mCol[3] = "#66FFCD02";
        mCol[4] = "#40FFCD02";
        mCol[5] = "#80FFCD02";
        colorList.add(mCol);
        mCol = new String[6];
        mCol[0] = "#260BD318";
        mCol[1] = "#330BD318";
        mCol[2] = "#4D0BD318";
        mCol[3] = "#660BD318";
        mCol[4] = "#400BD318";
        mCol[5] = "#800BD318";
        colorList.add(mCol);
        mCol = new String[6];
        mCol[0] = "#2687CEFA";
        mCol[1] = "#3387CEFA";
        mCol[2] = "#4D87CEFA";
        mCol[3] = "#6687CEFA";
        mCol[4] = "#4087CEFA";
        mCol[5] = "#8087CEFA";
        colorList.add(mCol);
        mCol = new String[6];
        mCol[0] = "#26FF0000";
        mCol[1] = "#33FF0000";
        mCol[2] = "#4DFF0000";
        mCol[3] = "#66FF0000";
        mCol[4] = "#40FF0000";
        mCol[5] = "#80FF0000";
        colorList.add(mCol);
        mCol = new String[6];
        mCol[0] = "#26FF2D55";
        mCol[1] = "#33FF2D55";
        mCol[2] = "#4DFF2D55";
        mCol[3] = "#66FF2D55";
        mCol[4] = "#40FF2D55";
        mCol[5] = "#80FF2D55";
        colorList.add(mCol);
        mCol = new String[6];
        mCol[0] = "#26C86EDF";
        mCol[1] = "#33C86EDF";
        mCol[2] = "#4DC86EDF";
        mCol[3] = "#66C86EDF";
        mCol[4] = "#40C86EDF";
        mCol[5] = "#80C86EDF";
        colorList.add(mCol);
        mCol = new String[6];
        mCol[0] = "#26808000";
        mCol[1] = "#33808000";
        mCol[2] = "#4D808000";
        mCol[3] = "#66808000";
        mCol[4] = "#40808000";
        mCol[5] = "#80808000";
        colorList.add(mCol);
        mCol = new String[6];
        mCol[0] = "#26F0A30A";
        mCol[1] = "#33F0A30A";
        mCol[2] = "#4DF0A30A";
        mCol[3] = "#66F0A30A";
        mCol[4] = "#40F0A30A";
        mCol[5] = "#80F0A30A";
        colorList.add(mCol);
        mCol = new String[6];
        mCol[0] = "#26A04000";
        mCol[1] = "#33A04000";
        mCol[2] = "#4DA04000";
        mCol[3] = "#66A04000";
        mCol[4] = "#40A04000";
        mCol[5] = "#80A04000";
        colorList.add(mCol);
        mCol = new String[6];
        mCol[0] = "#26CCCCCC";
        mCol[1] = "#33CCCCCC";
        mCol[2] = "#4DCCCCCC";
        mCol[3] = "#66CCCCCC";
        mCol[4] = "#40CCCCCC";
        mCol[5] = "#80CCCCCC";
        colorList.add(mCol);
        mCol = new String[6];
        mCol[0] = "#2676608A";
        mCol[1] = "#3376608A";
        mCol[2] = "#4D76608A";
        mCol[3] = "#6676608A";
        mCol[4] = "#4076608A";
        mCol[5] = "#8076608A";
        colorList.add(mCol);
        mCol = new String[6];
        mCol[0] = "#2687794E";
        mCol[1] = "#3387794E";
        mCol[2] = "#4D87794E";
        mCol[3] = "#6687794E";
        mCol[4] = "#4087794E";
        mCol[5] = "#8087794E";
        colorList.add(mCol);
        mCol = new String[6];
        mCol[0] = "#26D80073";
        mCol[1] = "#33D80073";
        mCol[2] = "#4DD80073";
        mCol[3] = "#66D80073";
        mCol[4] = "#40D80073";
        mCol[5] = "#80D80073";
        colorList.add(mCol);
        mCol = new String[6];
        mCol[0] = "#266D8764";
        mCol[1] = "#336D8764";
        mCol[2] = "#4D6D8764";
        mCol[3] = "#666D8764";
        mCol[4] = "#406D8764";
        mCol[5] = "#806D8764";
        colorList.add(mCol);
        mCol = new String[6];
        mCol[0] = "#26825A2C";
        mCol[1] = "#33825A2C";
        mCol[2] = "#4D825A2C";
        mCol[3] = "#66825A2C";
        mCol[4] = "#40825A2C";
        mCol[5] = "#80825A2C";
        colorList.add(mCol);
        mCol = new String[6];

        // Lowercase hex digits parse the same as the uppercase ones above.
        mCol[0] = "#264d79ff";
        mCol[1] = "#334d79ff";
        mCol[2] = "#4D4d79ff";
        mCol[3] = "#664d79ff";
        mCol[4] = "#404d79ff";
        mCol[5] = "#804d79ff";
        colorList.add(mCol);
        mCol = new String[6];

        mCol[0] = "#26ff6600";
        mCol[1] = "#33ff6600";
        mCol[2] = "#4Dff6600";
        mCol[3] = "#66ff6600";
        mCol[4] = "#40ff6600";
        mCol[5] = "#80ff6600";
        colorList.add(mCol);
        mCol = new String[6];

        mCol[0] = "#266A00FF";
        mCol[1] = "#336A00FF";
        mCol[2] = "#4D6A00FF";
        mCol[3] = "#666A00FF";
        mCol[4] = "#406A00FF";
        mCol[5] = "#806A00FF";
        colorList.add(mCol);
        mCol = new String[6];

        mCol[0] = "#261BA1E2";
        mCol[1] = "#331BA1E2";
        mCol[2] = "#4D1BA1E2";
        mCol[3] = "#661BA1E2";
        mCol[4] = "#401BA1E2";
        mCol[5] = "#801BA1E2";
        colorList.add(mCol);

        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();

        // Paints the whole canvas black before any shape, so earlier content never shows through
        // the colored outlines.
        canvas.drawColor(Color.BLACK);

        // Concentric ellipses, colored by band
        float number = 0.0f;
        // n is the inset in pixels and number grows by 0.05 per step; n reaching unit12 ends the
        // loop after twelve steps when the float sums are exact, long before number could reach
        // 100.
        for (
                float n = 0f;
                n < unit12 && number < 100f;
                n += unit, number += 0.05f
        ) {
            // Left and right are n and size - n; the top edge moves down by (0.4 + number)·n and
            // the bottom edge up by (1 - number)·n. Example, width 300, height 600 (unit 10,
            // bandHeight 100, centerY 300): step 0 gives 0, 200, 300, 400; step 5 (n 50, number
            // 0.25) gives 50, 232.5, 250, 362.5.
            rect.set(
                    halfSize - (centerX - n),
                    centerY - (bandHeight - (0.4f + number) * n),
                    halfSize + (centerX - n),
                    centerY + (bandHeight - (1 - number) * n)
            );

            // Bands by inset: below 2 units entry 0, below 4 entry 1, below 6 entry 2, below 9
            // entry 3, then entry 5, entry 4, and entry 0 again for the innermost step.
            if (n < unit2) {
                strokePaint.setColor(Color.parseColor(colors[0]));
                canvas.drawArc(
                        rect,
                        0f, 360f,
                        false,
                        strokePaint
                );
            } else if (n < unit4) {
                strokePaint.setColor(Color.parseColor(colors[1]));
                canvas.drawArc(
                        rect,
                        0f, 360f,
                        false,
                        strokePaint
                );
            } else if (n < unit6) {
                strokePaint.setColor(Color.parseColor(colors[2]));
                canvas.drawArc(
                        rect,
                        0f, 360f,
                        false,
                        strokePaint
                );
            } else if (n < unit9) {
                strokePaint.setColor(Color.parseColor(colors[3]));
                canvas.drawArc(
                        rect,
                        0f, 360f,
                        false,
                        strokePaint
                );
            } else if (n < unit10) {
                // Entry 5 comes before entry 4 here; after setColorAlpha it is the one built from
                // the unshifted alpha.
                strokePaint.setColor(Color.parseColor(colors[5]));
                canvas.drawArc(
                        rect,
                        0f, 360f,
                        false,
                        strokePaint
                );
            } else if (n < unit11) {
                strokePaint.setColor(Color.parseColor(colors[4]));
                canvas.drawArc(
                        rect,
                        0f, 360f,
                        false,
                        strokePaint
                );
            } else if (n < unit12) {
                // This branch also covers a last step whose float-accumulated n lands just below
                // unit12; any larger n has already ended the loop.
                strokePaint.setColor(Color.parseColor(colors[0]));
                canvas.drawArc(
                        rect,
                        0f, 360f,
                        false,
                        strokePaint
                );
            }
        }

        // Mirrored line pairs converging below the center
        path.reset();
        // Every polyline ends on the row centerY + bandHeight - unit2 (380 in the width 300,
        // height 600 example), at horizontal offsets of 1.5, 1, 0.5, 1.25 and 0.75 units from the
        // middle for the five pairs, so the ten ends stay distinct.
        path.moveTo(unit, centerY - unit);
        path.lineTo(halfSize - unit9, centerY);
        path.lineTo(halfSize - unit6, centerY + unit);
        path.lineTo(halfSize - unit3, centerY + unit3);
        path.lineTo(halfSize - unit - halfUnit, centerY + bandHeight - unit2);
        canvas.drawPath(path, cornerPaint);

        path.reset();
        // Right-hand twin: every x of the left path, halfSize - d, becomes halfSize + d (that is,
        // size - x) with y unchanged, mirroring it about the vertical center line; the pairs below
        // follow the same rule.
        path.moveTo(size - unit, centerY - unit);
        path.lineTo(halfSize + unit9, centerY);
        path.lineTo(halfSize + unit6, centerY + unit);
        path.lineTo(halfSize + unit3, centerY + unit3);
        path.lineTo(halfSize + unit + halfUnit, centerY + bandHeight - unit2);
        canvas.drawPath(path, cornerPaint);

        path.reset();
        // Second pair starts higher and further in, six units above center and four from the edge.
        path.moveTo(unit4, centerY - unit6);
        path.lineTo(halfSize - unit6, centerY - unit2);
        path.lineTo(halfSize - unit2 - halfUnit, centerY + unit2);
        path.lineTo(halfSize - unit, centerY + bandHeight - unit2);
        canvas.drawPath(path, cornerPaint);

        path.reset();
        path.moveTo(size - unit4, centerY - unit6);
        path.lineTo(halfSize + unit6, centerY - unit2);
        path.lineTo(halfSize + unit2 + halfUnit, centerY + unit2);
        path.lineTo(halfSize + unit, centerY + bandHeight - unit2);
        canvas.drawPath(path, cornerPaint);

        path.reset();
        // Third pair starts one unit below the outermost ellipse's top edge (centerY - bandHeight)
        // and runs almost straight down to half a unit from the middle.
        path.moveTo(halfSize - unit5, centerY - bandHeight + unit);
        path.lineTo(halfSize - unit2, centerY - (bandHeight / 2) + unit3);
        path.lineTo(halfSize - halfUnit, centerY + bandHeight - unit2);
        canvas.drawPath(path, cornerPaint);

        path.reset();
        path.moveTo(halfSize + unit5, centerY - bandHeight + unit);
        path.lineTo(halfSize + unit2, centerY - (bandHeight / 2) + unit3);
        path.lineTo(halfSize + halfUnit, centerY + bandHeight - unit2);
        canvas.drawPath(path, cornerPaint);

        path.reset();
        // Fourth pair starts below center and passes through (halfSize - unit3, centerY + unit3),
        // a corner it shares with the first pair.
        path.moveTo(unit3, centerY + unit5);
        path.lineTo(halfSize - unit3, centerY + unit3);
        path.lineTo(halfSize - unit - quarterUnit, centerY + bandHeight - unit2);
        canvas.drawPath(path, cornerPaint);

        path.reset();
        path.moveTo(size - unit3, centerY + unit5);
        path.lineTo(halfSize + unit3, centerY + unit3);
        path.lineTo(halfSize + unit + quarterUnit, centerY + bandHeight - unit2);
        canvas.drawPath(path, cornerPaint);

        path.reset();
        // Fifth pair starts one unit above the outermost ellipse's bottom edge, rises to three and
        // a half units below center, then comes back down to the end row, one unit above its
        // start.
        path.moveTo(halfSize - unit5, centerY + bandHeight - unit);
        path.lineTo(halfSize - unit2, centerY + unit3 + halfUnit);
        path.lineTo(halfSize - halfUnit - quarterUnit, centerY + bandHeight - unit2);
        canvas.drawPath(path, cornerPaint);

        path.reset();
        path.moveTo(halfSize + unit5, centerY + bandHeight - unit);
        path.lineTo(halfSize + unit2, centerY + unit3 + halfUnit);
        path.lineTo(halfSize + halfUnit + quarterUnit, centerY + bandHeight - unit2);
        canvas.drawPath(path, cornerPaint);
    }

    @Override
    public final void release() {
    }
}
