/*
 * Draws a fixed network of ringed nodes joined by thick lines, with thinner angled traces that
 * branch from the nodes and end in small ringed or solid dots, all in one palette color over a
 * black background. The constructor picks the color string and turns the given width and height
 * into a set of sizes. onDraw then paints the background, the trunk lines between nodes, the
 * traces around three nodes, the traces from the three icon methods, and finally the node rings
 * over the line ends. One Path and one colored Paint are shared by every shape, so each shape
 * resets the path and sets the style and width it needs before drawing. setColorAlpha swaps the
 * color string and asks for a redraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import drawing.ArcPathHelper;
import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Subclass of BaseColorView that supplies the palette, the alpha change, a brightness value and
 * the drawing. Every coordinate it draws is a multiple of the sizes fixed in the constructor.
 */
public final class PaletteIconView extends BaseColorView {

    /**
     * Running pen position during onDraw. Each trunk segment starts at the previous lastX/lastY,
     * and the ring pass reuses the pair for each node center. After a draw they hold the last
     * ring's center, (width*82/100, height/6).
     */
    public float lastX;
    public float lastY;
    /**
     * Kept so setColorAlpha can rebuild the color string with a new alpha part in front of the
     * same suffix.
     */
    public String hexSuffix;
    /**
     * Color strings in Color.parseColor format. Only element 0 is read, and onDraw parses it again
     * on every draw, so an array replaced by setColorAlpha takes effect on the next frame.
     */
    public String[] colorValues;

    /**
     * Sizes computed once. unit is width/35 and eighthWidth is width/8, and most of the others are
     * fixed multiples or fractions of these two. centerY and topOffset come from height. For width
     * 280 and height 400: unit 8, eighthWidth 35, halfEighth 17.5, seventhEighth 5,
     * threeHalfEighth 52.5, doubleUnit 16, thirdUnit about 2.67, centerX 140, centerY 200,
     * topOffset 20.
     */
    public final float centerX, centerY, width, height, unit, quarterWidth, topOffset, eighthWidth, halfEighth,
            thirdEighth, quarterEighth, fifthEighth, sixthEighth, seventhEighth, threeQuarterEighth, fiveQuarterEighth,
            threeHalfEighth, fiveHalfEighth, sevenHalfEighth, doubleEighth, tripleEighth, quadrupleEighth,
            quintupleEighth, sextupleEighth, doubleUnit, tripleUnit, quadrupleUnit, quintupleUnit, halfUnit,
            thirdUnit, quarterUnit, twoThirdsUnit, threeQuarterUnit;

    /**
     * Black anti-aliased paint whose color never changes. Its discs match the background, so they
     * hide the lines that run beneath ring and dot centers.
     */
    public final Paint fillPaint;
    /**
     * One Path reused for every shape. Each shape calls reset first, because otherwise drawPath
     * would redraw all earlier segments with the current width.
     */
    public final Path path;
    /**
     * Shared colored paint. Nearly every drawing step changes its style, width or color, so each
     * step sets what it needs before drawing rather than relying on the state left behind.
     */
    public final Paint strokePaint;
    /**
     * Rounds the bends of the trunk paths with a radius of doubleUnit (16 at width 280). It stays
     * on strokePaint only until the first strokePaint.reset in onDraw.
     */
    public final CornerPathEffect cornerEffect;

    /**
     * Chooses the color, then derives all sizes from width and height. With selectedIndex -1 and a
     * non-null hexSuffix, the color is "#30" followed by hexSuffix. Otherwise a palette entry is
     * used, and any index outside the list, including -1 with a null suffix, falls back to entry
     * 0. For example, index 25 of the twenty entries gives entry 0.
     */
    public PaletteIconView(final Context context, final float width, final float height, final int selectedIndex, final String hexSuffix) {
        super(context);
        this.hexSuffix = hexSuffix;
        if (selectedIndex == -1 && hexSuffix != null) {
            // The int literal 30 is concatenated as its two digits. If hexSuffix has six hex
            // digits, the result is an eight-digit string that Color.parseColor reads as alpha
            // followed by RGB.
            colorValues = new String[]{"#" + 30 + hexSuffix};
        } else {
            final List<String[]> colorPalettes = getPossibleColorList();
            if (colorPalettes == null || selectedIndex < 0 || selectedIndex >= colorPalettes.size()) {
                colorValues = colorPalettes.get(0);
            } else {
                colorValues = colorPalettes.get(selectedIndex);
            }
        }

        this.width = width;
        this.height = height;
        // unit is a thirty-fifth of the width. The small trace offsets and dot radii are built
        // from it, while node ring sizes and trace lengths mostly come from eighthWidth.
        unit = this.width / 35F;
        centerX = this.width / 2F;
        quarterWidth = this.width / 4F;
        centerY = this.height / 2F;
        topOffset = this.height / 20F;

        eighthWidth = this.width / 8F;
        halfEighth = eighthWidth / 2F;
        thirdEighth = eighthWidth / 3F;
        quarterEighth = eighthWidth / 4F;
        fifthEighth = eighthWidth / 5F;
        sixthEighth = eighthWidth / 6F;
        seventhEighth = eighthWidth / 7F;
        threeQuarterEighth = eighthWidth * 3F / 4F;
        fiveQuarterEighth = eighthWidth * 5F / 4F;
        threeHalfEighth = eighthWidth * 3F / 2F;
        fiveHalfEighth = eighthWidth * 5F / 2F;
        sevenHalfEighth = eighthWidth * 7F / 2F;
        doubleEighth = eighthWidth * 2F;
        tripleEighth = eighthWidth * 3F;
        quadrupleEighth = eighthWidth * 4F;
        quintupleEighth = eighthWidth * 5F;
        sextupleEighth = eighthWidth * 6F;

        doubleUnit = unit * 2F;
        tripleUnit = unit * 3F;
        quadrupleUnit = unit * 4F;
        quintupleUnit = unit * 5F;

        halfUnit = unit / 2F;
        thirdUnit = unit / 3F;
        quarterUnit = unit / 4F;
        twoThirdsUnit = unit * 2F / 3F;
        threeQuarterUnit = unit * 3F / 4F;

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.BLACK);

        path = new Path();

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(2.2F);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so an
        // unparsable suffix makes construction fail here.
        strokePaint.setColor(Color.parseColor(colorValues[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        cornerEffect = new CornerPathEffect(doubleUnit);
    }

    /**
     * Replaces the palette choice with a single string built from LauncherUtils.alphaHex(alpha)
     * and the stored hexSuffix. invalidate schedules onDraw, which parses colorValues[0] again, so
     * the new color shows on the next frame. A string that Color.parseColor rejects fails during
     * that draw rather than in this call.
     */
    @Override
    public final void setColorAlpha(int alpha) {
        colorValues = new String[]{"#" + LauncherUtils.alphaHex(alpha) + hexSuffix};
        invalidate();
    }

    /**
     * Draws the traces around the two upper-left nodes. Four traces are anchored at (centerX -
     * width/7, centerY - height/10) and two at (centerX - quarterWidth - unit, height/3 - unit),
     * the same centers onDraw uses for those rings; at 280 by 400 these are (100, 160) and (62,
     * about 125.3). The method relies on onDraw having already set the stroke color and
     * anti-aliasing, and it sets each trace's style and width itself.
     */
    public final void drawFirstIcon(final Canvas canvas) {
        float x;
        float y;

        x = centerX - width / 7F;
        y = centerY - height / 10F;

        path.reset();
        path.moveTo(x - fifthEighth, y + seventhEighth);
        path.lineTo(x - threeHalfEighth, y + seventhEighth);
        path.lineTo(x - threeHalfEighth - doubleUnit, y + seventhEighth - doubleUnit);
        path.lineTo(x - threeHalfEighth - doubleUnit, y - quadrupleEighth);
        path.lineTo(x - threeHalfEighth - quadrupleUnit, y - quadrupleEighth - doubleUnit);
        // The final point uses halfEighth as an absolute y rather than an offset from y. This
        // trace therefore ends at the same distance from the top edge whatever the anchor, and the
        // end dot below uses that same point.
        path.lineTo(x - threeHalfEighth - quadrupleUnit, halfEighth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(thirdUnit);
        // Each trace is stroked first and its end dot drawn afterwards, so the dot covers the line
        // end.
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        // End-dot pattern used throughout: a black disc, then a colored disc of the same radius,
        // then a smaller black disc, which leaves a colored ring. At unit 8, radii halfUnit 4 and
        // thirdUnit about 2.67 give a ring about 1.33 wide. Dots drawn with only the first two
        // calls stay solid.
        canvas.drawCircle(x - threeHalfEighth - quadrupleUnit, halfEighth, halfUnit, fillPaint);
        canvas.drawCircle(x - threeHalfEighth - quadrupleUnit, halfEighth, halfUnit, strokePaint);
        canvas.drawCircle(x - threeHalfEighth - quadrupleUnit, halfEighth, thirdUnit, fillPaint);

        path.reset();
        path.moveTo(x + eighthWidth / 10F, y - halfEighth);
        path.lineTo(x - quarterEighth, y - eighthWidth);
        path.lineTo(x - quarterEighth, y - quadrupleEighth);
        // ArcPathHelper.lineToOffset takes the anchor y, a length, an offset, the path and a
        // target x. The end dot below is centered at that target x and at y minus the length and
        // the offset.
        ArcPathHelper.lineToOffset(y, quadrupleEighth, quadrupleUnit, path, x - quarterEighth + quadrupleUnit);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(thirdUnit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x - quarterEighth + quadrupleUnit, y - quadrupleEighth - quadrupleUnit, halfUnit, fillPaint);
        canvas.drawCircle(x - quarterEighth + quadrupleUnit, y - quadrupleEighth - quadrupleUnit, halfUnit, strokePaint);
        canvas.drawCircle(x - quarterEighth + quadrupleUnit, y - quadrupleEighth - quadrupleUnit, thirdUnit, fillPaint);

        path.reset();
        path.moveTo(x + quarterEighth, y - thirdEighth);
        path.lineTo(x + quarterEighth, y - tripleEighth);
        ArcPathHelper.lineToOffset(y, tripleEighth, tripleUnit, path, x + quarterEighth + tripleUnit);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(thirdUnit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x + quarterEighth + tripleUnit, y - tripleEighth - tripleUnit, halfUnit, fillPaint);
        canvas.drawCircle(x + quarterEighth + tripleUnit, y - tripleEighth - tripleUnit, halfUnit, strokePaint);
        canvas.drawCircle(x + quarterEighth + tripleUnit, y - tripleEighth - tripleUnit, thirdUnit, fillPaint);

        path.reset();
        path.moveTo(x + halfEighth, y);
        path.lineTo(x + eighthWidth, y - thirdEighth);
        path.lineTo(x + eighthWidth, y - eighthWidth);
        ArcPathHelper.lineToOffset(y, eighthWidth, doubleUnit, path, x + eighthWidth - doubleUnit);
        // After the helper call the path goes straight to y - doubleEighth at the same x, so this
        // dot sits doubleEighth above the anchor.
        path.lineTo(x + eighthWidth - doubleUnit, y - doubleEighth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(thirdUnit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x + eighthWidth - doubleUnit, y - doubleEighth, threeQuarterUnit, fillPaint);
        canvas.drawCircle(x + eighthWidth - doubleUnit, y - doubleEighth, threeQuarterUnit, strokePaint);
        canvas.drawCircle(x + eighthWidth - doubleUnit, y - doubleEighth, halfUnit, fillPaint);

        // Switches to the second anchor, which matches the ring onDraw draws at (centerX -
        // quarterWidth - unit, height/3 - unit).
        x = centerX - quarterWidth - unit;
        y = height / 3F - unit;

        path.reset();
        path.moveTo(x + quarterEighth, y - thirdEighth);
        path.lineTo(x + quarterEighth, y - tripleEighth);
        ArcPathHelper.lineToOffset(y, tripleEighth, tripleUnit, path, x + quarterEighth - tripleUnit);
        // tripleUnit is an absolute y here, so this trace runs up to a fixed height near the top
        // edge (24 at width 280).
        path.lineTo(x + quarterEighth - tripleUnit, tripleUnit);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(thirdUnit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x + quarterEighth - tripleUnit, tripleUnit, threeQuarterUnit, fillPaint);
        canvas.drawCircle(x + quarterEighth - tripleUnit, tripleUnit, threeQuarterUnit, strokePaint);
        canvas.drawCircle(x + quarterEighth - tripleUnit, tripleUnit, halfUnit, fillPaint);

        path.reset();
        path.moveTo(x - sixthEighth, y - thirdEighth);
        path.lineTo(x - sixthEighth, y - tripleEighth);
        ArcPathHelper.lineToOffset(y, tripleEighth, tripleUnit, path, x - sixthEighth - tripleUnit);
        strokePaint.setStyle(Paint.Style.STROKE);
        // This trace is stroked at unit/5, which is 1.6 at unit 8 and thinner than the thirdUnit
        // traces around it.
        strokePaint.setStrokeWidth(unit / 5F);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x - sixthEighth - tripleUnit, y - tripleEighth - tripleUnit, threeQuarterUnit, fillPaint);
        canvas.drawCircle(x - sixthEighth - tripleUnit, y - tripleEighth - tripleUnit, threeQuarterUnit, strokePaint);
        canvas.drawCircle(x - sixthEighth - tripleUnit, y - tripleEighth - tripleUnit, halfUnit, fillPaint);
    }

    /**
     * Draws the traces around the node at (width*2/3, height/3 + height/15), the center onDraw
     * also uses for that ring; at 280 by 400 this is about (186.7, 160). Some traces run below the
     * anchor and some above it. Two of the paths hold a second subpath started with moveTo, and
     * each subpath gets its own end dot.
     */
    public final void drawSecondIcon(final Canvas canvas) {

        float x = width * 2F / 3F;
        float y = (height / 3F) + (height / 15F);

        path.reset();
        path.moveTo(x + seventhEighth, y + threeQuarterEighth);
        path.lineTo(x - quarterEighth, y + threeHalfEighth - unit);
        path.lineTo(x - quarterEighth, y + doubleEighth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(halfUnit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x - quarterEighth, y + doubleEighth, threeQuarterUnit, fillPaint);
        canvas.drawCircle(x - quarterEighth, y + doubleEighth, threeQuarterUnit, strokePaint);
        canvas.drawCircle(x - quarterEighth, y + doubleEighth, halfUnit, fillPaint);

        path.reset();
        path.moveTo(x + quarterEighth, y);
        path.lineTo(x + eighthWidth, y + halfEighth);
        path.lineTo(x + eighthWidth, y + eighthWidth);
        path.lineTo(x + eighthWidth + quadrupleUnit, y + eighthWidth + quadrupleUnit);
        path.lineTo(x + eighthWidth + quadrupleUnit, y + quadrupleEighth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(thirdUnit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x + eighthWidth + quadrupleUnit, y + quadrupleEighth, unit, fillPaint);
        canvas.drawCircle(x + eighthWidth + quadrupleUnit, y + quadrupleEighth, unit, strokePaint);
        canvas.drawCircle(x + eighthWidth + quadrupleUnit, y + quadrupleEighth, threeQuarterUnit, fillPaint);

        path.reset();
        path.moveTo(x + quarterEighth, y + threeQuarterEighth);
        path.lineTo(x + halfEighth, y + fiveQuarterEighth - unit);
        path.lineTo(x + halfEighth, y + threeHalfEighth + tripleUnit);
        path.lineTo(x + halfEighth - doubleUnit, y + threeHalfEighth + quintupleUnit);
        // moveTo starts a second subpath inside the same Path, so both branches are stroked by the
        // one drawPath call below, with the same width of unit/6.
        path.moveTo(x + halfEighth, y + threeHalfEighth);
        path.lineTo(x + halfEighth + doubleUnit, y + threeHalfEighth + doubleUnit);
        path.lineTo(x + halfEighth + doubleUnit, y + tripleEighth - doubleUnit);
        path.lineTo(x + halfEighth + quadrupleUnit, y + tripleEighth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit / 6F);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x + halfEighth - doubleUnit, y + threeHalfEighth + quintupleUnit, twoThirdsUnit, fillPaint);
        canvas.drawCircle(x + halfEighth - doubleUnit, y + threeHalfEighth + quintupleUnit, twoThirdsUnit, strokePaint);
        canvas.drawCircle(x + halfEighth - doubleUnit, y + threeHalfEighth + quintupleUnit, halfUnit, fillPaint);
        // The second subpath's end gets only a black disc and a colored disc, so it stays a solid
        // dot instead of a ring.
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x + halfEighth + quadrupleUnit, y + tripleEighth, twoThirdsUnit, fillPaint);
        canvas.drawCircle(x + halfEighth + quadrupleUnit, y + tripleEighth, twoThirdsUnit, strokePaint);

        path.reset();
        path.moveTo(x - quarterEighth, y);
        path.lineTo(x - eighthWidth, y - halfEighth);
        // The trace ends fiveHalfEighth (87.5 at width 280) above the anchor, and its ringed dot
        // is drawn there.
        path.lineTo(x - eighthWidth, y - fiveHalfEighth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(halfUnit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x - eighthWidth, y - fiveHalfEighth, twoThirdsUnit, fillPaint);
        canvas.drawCircle(x - eighthWidth, y - fiveHalfEighth, twoThirdsUnit, strokePaint);
        canvas.drawCircle(x - eighthWidth, y - fiveHalfEighth, thirdUnit, fillPaint);

        path.reset();
        path.moveTo(x - halfEighth, y - halfEighth);
        path.lineTo(x - halfEighth, y - tripleEighth);
        ArcPathHelper.lineToOffset(y, tripleEighth, tripleUnit, path, x - halfEighth - tripleUnit);
        path.lineTo(x - halfEighth - tripleUnit, y - quintupleEighth - doubleUnit);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(quarterUnit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x - halfEighth - tripleUnit, y - quintupleEighth - doubleUnit, twoThirdsUnit, fillPaint);
        canvas.drawCircle(x - halfEighth - tripleUnit, y - quintupleEighth - doubleUnit, twoThirdsUnit, strokePaint);

        path.reset();
        path.moveTo(x - unit, y - halfEighth);
        path.lineTo(x - unit, y - doubleEighth);
        path.lineTo(x + unit, y - doubleEighth - doubleUnit);
        path.lineTo(x + unit, y - tripleEighth);
        ArcPathHelper.lineToOffset(y, tripleEighth, doubleUnit, path, x - doubleUnit);
        path.lineTo(x - doubleUnit, y - quadrupleEighth - unit);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(quarterUnit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x - doubleUnit, y - quadrupleEighth - unit, twoThirdsUnit, fillPaint);
        canvas.drawCircle(x - doubleUnit, y - quadrupleEighth - unit, twoThirdsUnit, strokePaint);
        canvas.drawCircle(x - doubleUnit, y - quadrupleEighth - unit, thirdUnit, fillPaint);

        path.reset();
        path.moveTo(x + eighthWidth, y - doubleEighth + unit);
        path.lineTo(x + threeHalfEighth, y - doubleEighth + tripleUnit);
        path.lineTo(x + threeHalfEighth, y);
        path.lineTo(x + threeHalfEighth + tripleUnit, y + tripleUnit);
        // A second subpath starts partway up the first trace: a short spur going doubleUnit right
        // and doubleUnit down, ending in a solid dot.
        path.moveTo(x + threeHalfEighth, y - eighthWidth);
        path.lineTo(x + threeHalfEighth + doubleUnit, y - eighthWidth + doubleUnit);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(quarterUnit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x + threeHalfEighth + tripleUnit, y + tripleUnit, twoThirdsUnit, fillPaint);
        canvas.drawCircle(x + threeHalfEighth + tripleUnit, y + tripleUnit, twoThirdsUnit, strokePaint);
        canvas.drawCircle(x + threeHalfEighth + tripleUnit, y + tripleUnit, thirdUnit, fillPaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x + threeHalfEighth + doubleUnit, y - eighthWidth + doubleUnit, halfUnit, fillPaint);
        canvas.drawCircle(x + threeHalfEighth + doubleUnit, y - eighthWidth + doubleUnit, halfUnit, strokePaint);
    }

    /**
     * Draws the traces around the top-right node at (width*82/100, height/6), about (229.6, 66.7)
     * at 280 by 400. Some ends use absolute coordinates, eighthWidth as a y and width -
     * quarterEighth as an x, so those traces reach a fixed margin from the top and right edges.
     */
    public final void drawThirdIcon(final Canvas canvas) {

        float x = width * 82F / 100F;
        float y = height / 6F;

        path.reset();
        path.moveTo(x - halfEighth, y - halfEighth);
        path.lineTo(x - eighthWidth, y - eighthWidth);
        path.lineTo(x - eighthWidth, eighthWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(thirdUnit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x - eighthWidth, eighthWidth, threeQuarterUnit, fillPaint);
        canvas.drawCircle(x - eighthWidth, eighthWidth, threeQuarterUnit, strokePaint);
        canvas.drawCircle(x - eighthWidth, eighthWidth, halfUnit, fillPaint);

        path.reset();
        path.moveTo(x - quarterEighth, y - halfEighth);
        path.lineTo(x - quarterEighth, y - threeQuarterEighth);
        path.lineTo(x + seventhEighth, y - fiveQuarterEighth);
        path.lineTo(x + seventhEighth, y - doubleEighth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(thirdUnit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x + seventhEighth, y - doubleEighth, halfUnit, fillPaint);
        canvas.drawCircle(x + seventhEighth, y - doubleEighth, halfUnit, strokePaint);

        path.reset();
        path.moveTo(x + seventhEighth, y - halfEighth);
        path.lineTo(x + seventhEighth, y - threeQuarterEighth);
        path.lineTo(x + halfEighth, y - fiveQuarterEighth);
        path.lineTo(x + eighthWidth, y - fiveQuarterEighth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(halfUnit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x + eighthWidth, y - fiveQuarterEighth, threeQuarterUnit, fillPaint);
        canvas.drawCircle(x + eighthWidth, y - fiveQuarterEighth, threeQuarterUnit, strokePaint);
        canvas.drawCircle(x + eighthWidth, y - fiveQuarterEighth, halfUnit, fillPaint);

        path.reset();
        path.moveTo(x + halfEighth, y - halfEighth);
        path.lineTo(x + eighthWidth, y - halfEighth);
        // width - quarterEighth pins this end quarterEighth (8.75 at width 280) inside the right
        // edge. The trace drawn after the stub below is its mirror about the anchor's y.
        path.lineTo(width - quarterEighth, y - threeQuarterEighth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(quarterUnit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width - quarterEighth, y - threeQuarterEighth, halfUnit, fillPaint);
        canvas.drawCircle(width - quarterEighth, y - threeQuarterEighth, halfUnit, strokePaint);

        path.reset();
        // A short straight stub halfUnit above the anchor, stroked at unit/6 and ending in a solid
        // dot.
        path.moveTo(x + halfEighth, y - halfUnit);
        path.lineTo(x + eighthWidth, y - halfUnit);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit / 6F);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x + eighthWidth, y - halfUnit, thirdUnit, fillPaint);
        canvas.drawCircle(x + eighthWidth, y - halfUnit, thirdUnit, strokePaint);

        path.reset();
        path.moveTo(x + halfEighth, y + quarterEighth);
        path.lineTo(x + eighthWidth, y + quarterEighth);
        path.lineTo(width - quarterEighth, y + threeQuarterEighth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(quarterUnit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width - quarterEighth, y + threeQuarterEighth, halfUnit, fillPaint);
        canvas.drawCircle(width - quarterEighth, y + threeQuarterEighth, halfUnit, strokePaint);

        path.reset();
        path.moveTo(x + seventhEighth, y + halfEighth);
        path.lineTo(x + seventhEighth, y + threeQuarterEighth);
        path.lineTo(x + halfEighth, y + fiveQuarterEighth);
        path.lineTo(x + eighthWidth, y + fiveQuarterEighth);
        path.lineTo(x + eighthWidth + unit, y + doubleEighth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(thirdUnit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x + eighthWidth + unit, y + doubleEighth, halfUnit, fillPaint);
        canvas.drawCircle(x + eighthWidth + unit, y + doubleEighth, halfUnit, strokePaint);
        canvas.drawCircle(x + eighthWidth + unit, y + doubleEighth, thirdUnit, fillPaint);
    }

    /**
     * Builds a new list on each call holding twenty single-element arrays. Each element is an
     * eight-digit hex string that Color.parseColor reads as alpha followed by red, green and blue.
     * The constructor indexes this list with selectedIndex, so the order here fixes which index
     * means which color, and entry 0 is the fallback.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FF2D55"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});
        return list;
    }

    /**
     * Paints in layers, and the order matters. First the black background, then the trunk segments
     * with rounded bends, then the branch traces with their end dots, then the three icon methods.
     * The node rings come last so they cover every line end that meets a node.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The full black fill erases the previous frame and matches fillPaint, so the black discs
        // drawn later blend into the background.
        canvas.drawColor(Color.BLACK);

        // main lines connecting the node centers
        strokePaint.setColor(Color.parseColor(colorValues[0]));
        // The color is parsed here on every draw, so a colorValues array replaced by setColorAlpha
        // takes effect. The corner effect rounds the bends of the multi-segment trunk paths.
        strokePaint.setPathEffect(cornerEffect);
        // Trunk widths change per segment: threeQuarterEighth out of the lower-left node,
        // halfEighth for the two segments leaving the central node, quarterEighth and then
        // thirdEighth toward the top right, and quarterEighth to the upper left. At width 280
        // these are 26.25, 17.5, 8.75, about 11.67 and 8.75.
        strokePaint.setStrokeWidth(threeQuarterEighth);
        strokePaint.setStyle(Paint.Style.STROKE);
        // lastX/lastY walk the nodes so that each segment starts where the previous one ended. The
        // first segment runs from lower-left (70, 300) to central (about 121.3, 220) at 280 by
        // 400.
        lastX = quarterWidth;
        lastY = height * 3F / 4F;
        path.reset();
        path.moveTo(lastX, lastY);
        lastX = centerX - width / 15F;
        lastY = centerY + topOffset;
        path.lineTo(lastX, lastY);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStrokeWidth(halfEighth);
        path.reset();
        path.moveTo(lastX, lastY);
        lastX = centerX + width / 5F;
        lastY = centerY + height / 8F;
        path.lineTo(lastX, lastY);
        // Jumps back to the central node with moveTo, so a second segment leaves it toward
        // (width*2/3, height/3 + height/15) within the same path and at the same width.
        lastX = centerX - width / 15F;
        lastY = centerY + topOffset;
        path.moveTo(lastX, lastY);
        lastX = width * 2F / 3F;
        lastY = height / 3F + height / 15F;
        path.lineTo(lastX, lastY);
        canvas.drawPath(path, strokePaint);

        path.reset();
        strokePaint.setStrokeWidth(quarterEighth);
        // Continues from that node, which lastX/lastY still hold, to (width*75/100, height/3 -
        // topOffset).
        path.moveTo(lastX, lastY);
        lastX = width * 75F / 100F;
        lastY = height / 3F - topOffset;
        path.lineTo(lastX, lastY);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStrokeWidth(thirdEighth);
        path.reset();
        path.moveTo(lastX, lastY);
        lastX = width * 82F / 100F;
        lastY = height / 6F;
        path.lineTo(lastX, lastY);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStrokeWidth(quarterEighth);
        path.reset();
        // The upper-left path restarts at the central node explicitly, because lastX/lastY now
        // hold the top-right node. It bends through both upper-left nodes as one rounded path.
        lastX = centerX - width / 15F;
        lastY = centerY + topOffset;
        path.moveTo(lastX, lastY);
        lastX = centerX - width / 7F;
        lastY = centerY - height / 10F;
        path.lineTo(lastX, lastY);
        lastX = centerX - quarterWidth - unit;
        lastY = height / 3F - unit;
        path.lineTo(lastX, lastY);
        canvas.drawPath(path, strokePaint);

        // reset returns the paint to its defaults, dropping the corner effect, the color and
        // anti-aliasing, so those are set again here. Every later trace is therefore drawn with
        // sharp bends.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colorValues[0]));
        strokePaint.setStrokeWidth(halfUnit);

        // branches around the lower left node
        float x = quarterWidth;
        // Five traces leave eighthWidth below this node and three leave eighthWidth above it.
        // Their start points fall inside the colored band of the fiveQuarterEighth ring drawn
        // last; for example (x - quarterEighth, y + eighthWidth) is about 36.1 from the center,
        // between 35 and 43.75 at width 280.
        float y = height * 3F / 4F;

        path.reset();
        path.moveTo(x - quarterEighth, y + eighthWidth);
        path.lineTo(x - eighthWidth, y + threeHalfEighth);
        path.lineTo(x - eighthWidth, y + fiveHalfEighth);
        // Each trace sets its style and width again because the previous dot left the paint in
        // FILL style.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(halfUnit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x - eighthWidth, y + fiveHalfEighth, unit, fillPaint);
        canvas.drawCircle(x - eighthWidth, y + fiveHalfEighth, unit, strokePaint);
        canvas.drawCircle(x - eighthWidth, y + fiveHalfEighth, threeQuarterUnit, fillPaint);

        path.reset();
        path.moveTo(x + quarterEighth, y + eighthWidth);
        path.lineTo(x + eighthWidth, y + threeHalfEighth);
        path.lineTo(x + eighthWidth, y + doubleEighth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(halfUnit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x + eighthWidth, y + doubleEighth, unit, fillPaint);
        canvas.drawCircle(x + eighthWidth, y + doubleEighth, unit, strokePaint);
        canvas.drawCircle(x + eighthWidth, y + doubleEighth, threeQuarterUnit, fillPaint);

        path.reset();
        path.moveTo(x + quarterEighth, y + eighthWidth);
        path.lineTo(x + quarterEighth, y + fiveQuarterEighth);
        path.lineTo(x + halfEighth, y + threeHalfEighth);
        path.lineTo(x + halfEighth, y + doubleEighth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(quarterUnit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x + halfEighth, y + doubleEighth, halfUnit, fillPaint);
        canvas.drawCircle(x + halfEighth, y + doubleEighth, halfUnit, strokePaint);

        path.reset();
        path.moveTo(x, y + eighthWidth);
        path.lineTo(x, y + doubleEighth);
        path.lineTo(x + halfEighth, y + fiveHalfEighth);
        path.lineTo(x + halfEighth, y + tripleEighth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(quarterUnit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x + halfEighth, y + tripleEighth, halfUnit, fillPaint);
        canvas.drawCircle(x + halfEighth, y + tripleEighth, halfUnit, strokePaint);
        canvas.drawCircle(x + halfEighth, y + tripleEighth, thirdUnit, fillPaint);

        path.reset();
        path.moveTo(x - thirdEighth, y + eighthWidth);
        path.lineTo(x - thirdEighth, y + threeHalfEighth);
        path.lineTo(x - thirdEighth - unit, y + threeHalfEighth + unit);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(quarterUnit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x - thirdEighth - unit, y + threeHalfEighth + unit, halfUnit, fillPaint);
        canvas.drawCircle(x - thirdEighth - unit, y + threeHalfEighth + unit, halfUnit, strokePaint);

        path.reset();
        path.moveTo(x - threeQuarterEighth, y - eighthWidth);
        path.lineTo(x - threeQuarterEighth, y - threeHalfEighth);
        path.lineTo(x - threeQuarterEighth - doubleUnit, y - threeHalfEighth - doubleUnit);
        path.lineTo(x - threeHalfEighth, y - threeHalfEighth - doubleUnit);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(thirdUnit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x - threeHalfEighth, y - threeHalfEighth - doubleUnit, threeQuarterUnit, fillPaint);
        canvas.drawCircle(x - threeHalfEighth, y - threeHalfEighth - doubleUnit, threeQuarterUnit, strokePaint);
        canvas.drawCircle(x - threeHalfEighth, y - threeHalfEighth - doubleUnit, halfUnit, fillPaint);

        path.reset();
        path.moveTo(x - halfEighth, y - eighthWidth);
        path.lineTo(x - halfEighth, y - doubleEighth);
        path.lineTo(x - halfEighth - doubleUnit, y - doubleEighth - doubleUnit);
        path.lineTo(x - halfEighth - doubleUnit, y - sevenHalfEighth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(quarterUnit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x - halfEighth - doubleUnit, y - sevenHalfEighth, halfUnit, fillPaint);
        canvas.drawCircle(x - halfEighth - doubleUnit, y - sevenHalfEighth, halfUnit, strokePaint);

        path.reset();
        path.moveTo(x - seventhEighth, y - eighthWidth);
        path.lineTo(x - seventhEighth, y - doubleEighth - unit);
        path.lineTo(x - seventhEighth + unit, y - doubleEighth - doubleUnit);
        path.lineTo(x - seventhEighth + unit, y - quadrupleEighth);
        path.lineTo(x - seventhEighth - doubleUnit, y - quadrupleEighth - tripleUnit);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(halfUnit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x - seventhEighth - doubleUnit, y - quadrupleEighth - tripleUnit, unit, fillPaint);
        canvas.drawCircle(x - seventhEighth - doubleUnit, y - quadrupleEighth - tripleUnit, unit, strokePaint);
        canvas.drawCircle(x - seventhEighth - doubleUnit, y - quadrupleEighth - tripleUnit, threeQuarterUnit, fillPaint);

        // branches below the central node
        x = centerX;
        // Anchored at centerX rather than at the central ring's x (centerX - width/15). These
        // traces therefore start width/15 to the right of that ring's center, about 18.7 at width
        // 280.
        y = centerY + topOffset;

        path.reset();
        path.moveTo(x - fifthEighth, y + eighthWidth - unit);
        path.lineTo(x - halfEighth, y + threeHalfEighth - unit);
        path.lineTo(x - halfEighth, y + doubleEighth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(quarterUnit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x - halfEighth, y + doubleEighth, halfUnit, fillPaint);
        canvas.drawCircle(x - halfEighth, y + doubleEighth, halfUnit, strokePaint);

        path.reset();
        path.moveTo(x - fifthEighth, y + eighthWidth - unit);
        path.lineTo(x + seventhEighth, y + fiveQuarterEighth);
        // The path goes down to a mid dot at y + quadrupleEighth, then back up over its own
        // segment to y + doubleEighth. From there it steps out to a ringed end at y +
        // sextupleEighth. The mid dot is drawn solid, with two discs.
        path.lineTo(x + seventhEighth, y + quadrupleEighth);
        path.lineTo(x + seventhEighth, y + doubleEighth);
        path.lineTo(x + seventhEighth + doubleUnit, y + doubleEighth + doubleUnit);
        path.lineTo(x + seventhEighth + doubleUnit, y + sevenHalfEighth);
        path.lineTo(x + seventhEighth + quadrupleUnit, y + quadrupleEighth);
        path.lineTo(x + seventhEighth + quadrupleUnit, y + sextupleEighth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(quarterUnit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x + seventhEighth, y + quadrupleEighth, halfUnit, fillPaint);
        canvas.drawCircle(x + seventhEighth, y + quadrupleEighth, halfUnit, strokePaint);
        canvas.drawCircle(x + seventhEighth + quadrupleUnit, y + sextupleEighth, unit, fillPaint);
        canvas.drawCircle(x + seventhEighth + quadrupleUnit, y + sextupleEighth, unit, strokePaint);
        canvas.drawCircle(x + seventhEighth + quadrupleUnit, y + sextupleEighth, threeQuarterUnit, fillPaint);

        // branches below the right node
        x = centerX + width / 5F;
        // The anchor is the right node at (centerX + width/5, centerY + height/8), which is (196,
        // 250) at 280 by 400.
        y = centerY + height / 8F;

        path.reset();
        path.moveTo(x - fifthEighth, y + eighthWidth - tripleUnit);
        path.lineTo(x - fifthEighth, y + eighthWidth);
        path.lineTo(x, y + threeHalfEighth - unit);
        path.lineTo(x, y + doubleEighth - unit);
        path.lineTo(x - fifthEighth, y + doubleEighth);
        path.lineTo(x - fifthEighth, y + tripleEighth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(quarterUnit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x - fifthEighth, y + tripleEighth, thirdUnit, fillPaint);
        canvas.drawCircle(x - fifthEighth, y + tripleEighth, thirdUnit, strokePaint);

        path.reset();
        path.moveTo(x - fifthEighth, y + eighthWidth - quadrupleUnit);
        // branchY is shared by this trace and the next one, so both bend at the same height:
        // fiveQuarterEighth - unit below the anchor, 35.75 at width 280.
        float branchY = y + fiveQuarterEighth - unit;
        path.lineTo(x + quarterEighth, branchY);
        path.lineTo(x + quarterEighth, y + quadrupleEighth);
        path.lineTo(x + quarterEighth, y + doubleEighth);
        path.lineTo(x + quarterEighth + doubleUnit, y + doubleEighth + doubleUnit);
        path.lineTo(x + quarterEighth + doubleUnit, y + sevenHalfEighth);
        path.lineTo(x + quarterEighth + quadrupleUnit, y + quadrupleEighth);
        path.lineTo(x + quarterEighth + quadrupleUnit, y + quintupleEighth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(quarterUnit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x + quarterEighth, y + quadrupleEighth, halfUnit, fillPaint);
        canvas.drawCircle(x + quarterEighth, y + quadrupleEighth, halfUnit, strokePaint);
        canvas.drawCircle(x + quarterEighth + quadrupleUnit, y + quintupleEighth, unit, fillPaint);
        canvas.drawCircle(x + quarterEighth + quadrupleUnit, y + quintupleEighth, unit, strokePaint);
        canvas.drawCircle(x + quarterEighth + quadrupleUnit, y + quintupleEighth, threeQuarterUnit, fillPaint);

        path.reset();
        path.moveTo(x + seventhEighth, y + eighthWidth - quadrupleUnit);
        path.lineTo(x + eighthWidth, branchY);
        path.lineTo(x + eighthWidth, y + threeHalfEighth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(halfUnit);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x + eighthWidth, y + threeHalfEighth, threeQuarterUnit, fillPaint);
        canvas.drawCircle(x + eighthWidth, y + threeHalfEighth, threeQuarterUnit, strokePaint);
        canvas.drawCircle(x + eighthWidth, y + threeHalfEighth, halfUnit, fillPaint);

        // The icon traces are drawn after the lower branches but before the rings, using the color
        // and anti-aliasing set above. They leave the paint in FILL style with a changed width,
        // and the ring pass resets that.
        drawFirstIcon(canvas);
        drawSecondIcon(canvas);
        drawThirdIcon(canvas);

        // node rings drawn over the line ends
        strokePaint.reset();
        // The paint is rebuilt once more after the icon methods. The rings need only the color and
        // FILL style.
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor(colorValues[0]));
        strokePaint.setStyle(Paint.Style.FILL);
        fillPaint.setStyle(Paint.Style.FILL);

        lastX = centerX - width / 15F;
        lastY = centerY + topOffset;
        // Ring pattern: a black disc, then a colored disc of the same radius, then a black disc at
        // 80 percent, which leaves a colored band one fifth of the radius wide. The central ring's
        // radius of eighthWidth is 35 at width 280 and gives a band 7 wide. The black discs also
        // hide every line end that lies under a ring.
        canvas.drawCircle(lastX, lastY, eighthWidth, fillPaint);
        canvas.drawCircle(lastX, lastY, eighthWidth, strokePaint);
        canvas.drawCircle(lastX, lastY, eighthWidth * 80F / 100F, fillPaint);

        lastX = centerX + width / 5F;
        lastY = centerY + height / 8F;
        // doubleEighth/3 is about 23.3 at width 280, which gives a band about 4.7 wide.
        canvas.drawCircle(lastX, lastY, doubleEighth / 3F, fillPaint);
        canvas.drawCircle(lastX, lastY, doubleEighth / 3F, strokePaint);
        canvas.drawCircle(lastX, lastY, doubleEighth / 3F * 80F / 100F, fillPaint);

        lastX = centerX - width / 7F;
        lastY = centerY - height / 10F;
        canvas.drawCircle(lastX, lastY, halfEighth, fillPaint);
        canvas.drawCircle(lastX, lastY, halfEighth, strokePaint);
        canvas.drawCircle(lastX, lastY, halfEighth * 80F / 100F, fillPaint);

        lastX = centerX - quarterWidth - unit;
        lastY = height / 3F - unit;
        // The factors of 47 and 45 percent of eighthWidth make the two smallest rings, about 16.45
        // and 15.75 at width 280.
        canvas.drawCircle(lastX, lastY, eighthWidth * 47F / 100F, fillPaint);
        canvas.drawCircle(lastX, lastY, eighthWidth * 47F / 100F, strokePaint);
        canvas.drawCircle(lastX, lastY, eighthWidth * 47F / 100F * 80F / 100F, fillPaint);

        lastX = quarterWidth;
        lastY = height * 3F / 4F;
        // Largest ring, radius fiveQuarterEighth (43.75 at width 280). Its inner black disc has a
        // radius of exactly eighthWidth, the distance from this node at which its branch traces
        // start.
        canvas.drawCircle(lastX, lastY, fiveQuarterEighth, fillPaint);
        canvas.drawCircle(lastX, lastY, fiveQuarterEighth, strokePaint);
        canvas.drawCircle(lastX, lastY, fiveQuarterEighth * 80F / 100F, fillPaint);

        lastX = width * 2F / 3F;
        lastY = height / 3F + height / 15F;
        canvas.drawCircle(lastX, lastY, threeQuarterEighth, fillPaint);
        canvas.drawCircle(lastX, lastY, threeQuarterEighth, strokePaint);
        canvas.drawCircle(lastX, lastY, threeQuarterEighth * 80F / 100F, fillPaint);

        lastX = width * 75F / 100F;
        lastY = height / 3F - topOffset;
        canvas.drawCircle(lastX, lastY, eighthWidth * 45F / 100F, fillPaint);
        canvas.drawCircle(lastX, lastY, eighthWidth * 45F / 100F, strokePaint);
        canvas.drawCircle(lastX, lastY, eighthWidth * 45F / 100F * 80F / 100F, fillPaint);

        lastX = width * 82F / 100F;
        lastY = height / 6F;
        canvas.drawCircle(lastX, lastY, doubleEighth / 3F, fillPaint);
        canvas.drawCircle(lastX, lastY, doubleEighth / 3F, strokePaint);
        canvas.drawCircle(lastX, lastY, doubleEighth / 3F * 80F / 100F, fillPaint);
    }

    /**
     * Nothing to free: the view holds only paints, a path, strings and numbers.
     */
    @Override
    public final void release() {}

    /**
     * Returns the constant 30, the same literal the constructor places after the hash in its
     * hexSuffix branch.
     */
    @Override
    public int getDefaultBrightness() {
        return 30;
    }
}
