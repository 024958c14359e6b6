/*
 * Renders a fixed pattern over a black background: thin branching traces that reach in from the
 * top and bottom edges, ring-shaped dots at their ends, and a thick broken loop around the center
 * capped with solid dots. All geometry scales from unit, one fortieth of the constructor's width,
 * and from the stored width, height and center, so the picture is set at construction size. The
 * constructor picks a two-string color pair, either built from a caller's hex suffix or taken from
 * the palette in getPossibleColorList; setColorAlpha later replaces the pair and requests a
 * redraw. onDraw parses only the first color and reuses one Paint and one Path, changing stroke
 * width and style in a fixed order as it moves from thin traces to dots to thick traces.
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

/**
 * Draws the same geometry on every frame; after construction, only colorPair changes what appears.
 */
public final class StripeView2 extends BaseColorView {
    /**
     * Kept so setColorAlpha can rebuild the pair with a new alpha prefix. setColorAlpha expects
     * this to be non-null, because string concatenation turns null into the text null and
     * Color.parseColor rejects the result in onDraw.
     */
    public final String hexSuffix;
    /**
     * Two color strings. onDraw parses only index 0 with Color.parseColor, so that entry must be a
     * valid #RRGGBB or #AARRGGBB string, or drawing throws.
     */
    public String[] colorPair;

    /**
     * Size handed to the constructor; every coordinate in onDraw comes from these values rather
     * than from the view's laid-out size.
     */
    public int width;
    public int height;
    /**
     * Scale step computed as width / 40 with integer division, so a width of 1080 gives 27, and
     * any width under 40 gives 0, which collapses every stroke and radius to zero.
     */
    public int unit;
    /**
     * Also integer-halved, so a width of 1081 gives 540.
     */
    public int centerX;
    public int centerY;

    /**
     * Shared by every polyline; each block calls reset() first, so the previous shape's segments
     * are not drawn again.
     */
    public Path path;
    /**
     * Single paint whose color, stroke width and style onDraw sets before each group of shapes;
     * anti-aliasing is fixed at creation.
     */
    public Paint paint;

    /**
     * Chooses colorPair, then stores the size and derives unit and the center. A type of -1 with a
     * non-null suffix builds the pair from the suffix; every other case indexes the palette.
     */
    public StripeView2(Context context, int width, int height, int type, String colorSuffix, boolean lightTheme) {
        super(context);
        hexSuffix = colorSuffix;
        if (type == -1 && colorSuffix != null) {
            if (lightTheme) {
                // Light theme uses fixed alpha prefixes; hex 59 is greater than hex 4D, so the
                // first, drawn entry is the more opaque one.
                colorPair = new String[]{"#59" + colorSuffix, "#4D" + colorSuffix};
            } else {
                // Dark theme asks LauncherUtils.alphaHex for the prefixes, passing 15 for the
                // drawn first entry and 10 for the second.
                colorPair = new String[]{"#" + LauncherUtils.alphaHex(15) + colorSuffix, "#" + LauncherUtils.alphaHex(10) + colorSuffix + colorSuffix};
            }
        } else {
            // getPossibleColorList builds fresh arrays on each call, so the pair kept here is not
            // shared with any later list.
            List<String[]> colorList = getPossibleColorList();
            // Worked case: the palette holds 20 pairs, so type 3 picks the fourth pair, while type
            // 20, type 25, or type -1 with a null suffix all fall back to pair 0.
            if (colorList == null || type < 0 || type >= colorList.size()) {
                colorPair = colorList.get(0);
            } else {
                colorPair = colorList.get(type);
            }
        }

        this.width = width;
        this.height = height;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        unit = width / 40;
        centerX = width / 2;
        centerY = height / 2;
    }

    /**
     * Rebuilds both entries around hexSuffix, using alpha for the first entry and alpha - 5 for
     * the second. Only the first entry reaches the canvas.
     */
    @Override
    public final void setColorAlpha(int alpha) {
        this.colorPair = new String[]{"#" + LauncherUtils.alphaHex(alpha) + hexSuffix, "#" + LauncherUtils.alphaHex(alpha - 5) + hexSuffix + hexSuffix};
        // Schedules onDraw so the new first color is painted; without this call the old color
        // stays on screen until something else triggers a redraw.
        invalidate();
    }

    /**
     * Palette of 20 pairs. Each pair shares one RGB value and differs only in the leading alpha
     * byte: hex 33 for the first entry and hex 26 for the second, so the drawn entry is the more
     * opaque one.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        // A new list on every call, so a caller may modify it without affecting the next call.
        LinkedList<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#33" + "01FDD7", "#26" + "01FDD7"});
        colorList.add(new String[]{"#33" + "FFCD02", "#26" + "FFCD02"});
        colorList.add(new String[]{"#33" + "0BD318", "#26" + "0BD318"});
        colorList.add(new String[]{"#33" + "87CEFA", "#26" + "87CEFA"});
        colorList.add(new String[]{"#33" + "FF0000", "#26" + "FF0000"});
        colorList.add(new String[]{"#33" + "FF2D55", "#26" + "FF2D55"});
        colorList.add(new String[]{"#33" + "C86EDF", "#26" + "C86EDF"});
        colorList.add(new String[]{"#33" + "808000", "#26" + "808000"});
        colorList.add(new String[]{"#33" + "F0A30A", "#26" + "F0A30A"});
        colorList.add(new String[]{"#33" + "A04000", "#26" + "A04000"});
        colorList.add(new String[]{"#33" + "CCCCCC", "#26" + "CCCCCC"});
        colorList.add(new String[]{"#33" + "76608A", "#26" + "76608A"});
        colorList.add(new String[]{"#33" + "87794E", "#26" + "87794E"});
        colorList.add(new String[]{"#33" + "D80073", "#26" + "D80073"});
        colorList.add(new String[]{"#33" + "6D8764", "#26" + "6D8764"});
        colorList.add(new String[]{"#33" + "825A2C", "#26" + "825A2C"});
        colorList.add(new String[]{"#33" + "4d79ff", "#26" + "4d79ff"});
        colorList.add(new String[]{"#33" + "ff6600", "#26" + "ff6600"});
        colorList.add(new String[]{"#33" + "6A00FF", "#26" + "6A00FF"});
        colorList.add(new String[]{"#33" + "1BA1E2", "#26" + "1BA1E2"});
        return colorList;
    }

    /**
     * Does nothing; the Paint and Path are left as they are, so the view can still draw
     * afterwards.
     */
    @Override
    public final void release() {}

    /**
     * Fixed at 15, the same number the dark-theme constructor branch passes to alphaHex for the
     * drawn color.
     */
    @Override
    public int getDefaultBrightness() {
        return 15;
    }

    /**
     * Fills the canvas with black, then draws in four passes whose paint settings must stay in
     * this order: thin STROKE traces at unit/4, STROKE ring dots at unit/3, thick STROKE traces at
     * unit, and FILL disks last. Because each call ends with the paint in FILL, the style is set
     * back to STROKE near the start.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Opaque black over the whole clip hides anything super.onDraw painted.
        canvas.drawColor(Color.BLACK);
        // For the thin traces; with unit 27 the stroke is 6.75 pixels wide.
        paint.setStrokeWidth(unit / 4f);

        // Required here because the previous frame left the paint in FILL; without it the traces
        // would be drawn with the filled style.
        paint.setStyle(Paint.Style.STROKE);
        // Parsed on every draw, so a pair replaced by setColorAlpha shows up on the next frame.
        paint.setColor(Color.parseColor(colorPair[0]));

        // Traces along the top edge
        canvas.drawLine(unit / 2f, 0, unit / 2f, height * 10 / 100f, paint);
        // Vertical positions are percentages of height, and horizontal ones are multiples of unit
        // from the left edge; with unit 27 and height 1920, this line runs at x 54 from y 0 to y
        // 192.
        canvas.drawLine(unit * 2, 0, unit * 2, height * 10 / 100f, paint);

        path.reset();
        // Drops 2.5% of the height, slants 2.5 units left over the next 2.5%, then runs straight
        // down to 8%, where a small dot is later drawn at (3.5u, 8%).
        path.moveTo(unit * 6, 0);
        path.lineTo(unit * 6, height * 2.5f / 100f);
        path.lineTo(unit * 3.5f, height * 5 / 100f);
        path.lineTo(unit * 3.5f, height * 8 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit * 7, 0);
        // The unit/2 and unit * 3 / 2 offsets are added in pixels on top of percentage-based
        // heights, so the gap between neighboring traces stays fixed in units while the trace
        // lengths scale with height.
        path.lineTo(unit * 7, height * 2.5f / 100f + unit / 2f);
        path.lineTo(unit * 4.5f, height * 5 / 100f + unit / 2f);
        path.lineTo(unit * 4.5f, height * 12 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit * 5.5f, height * 2.5f / 100f + unit * 3 / 2f);
        path.lineTo(unit * 7, unit + height * 6 / 100f);
        path.lineTo(unit * 7, height * 13 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        // Forks at (10.5u, 13%): this trace turns back to 9u, and the next path starts from that
        // same point and runs to 12u, forming a Y shape.
        path.moveTo(unit * 8, 0);
        path.lineTo(unit * 8, height * 10 / 100f);
        path.lineTo(unit * 10.5f, height * 13 / 100f);
        path.lineTo(unit * 9, height * 15 / 100f);
        path.lineTo(unit * 9, height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit * 10.5f, height * 13 / 100f);
        path.lineTo(unit * 12, height * 15 / 100f);
        path.lineTo(unit * 12, height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit * 9, 0);
        // Subtracting unit/2 starts this trace's bend half a unit higher than the 8u trace's bend
        // at 10%.
        path.lineTo(unit * 9, height * 10 / 100f - unit / 2f);
        path.lineTo(unit * 13, height * 15 / 100f - unit / 2f);
        path.lineTo(unit * 13, height * 17 / 100f);
        canvas.drawPath(path, paint);

        canvas.drawLine(unit * 11, 0, unit * 11, height * 5 / 100f, paint);
        canvas.drawLine(unit * 13.5f, 0, unit * 13.5f, height * 7 / 100f, paint);

        path.reset();
        // Small caret that peaks at the end of the 13.5u line at 7% and drops to 9% on either
        // side; both feet receive dots.
        path.moveTo(unit * 12.5f, height * 9 / 100f);
        path.lineTo(unit * 13.5f, height * 7 / 100f);
        path.lineTo(unit * 14.5f, height * 9 / 100f);
        canvas.drawPath(path, paint);
        canvas.drawLine(unit * 16, 0, unit * 16, height * 5 / 100f, paint);

        path.reset();
        // From here on, the left group's traces angle back toward smaller x, so the traces
        // starting at 18u and 19u end in the 14u and 15u columns.
        path.moveTo(unit * 18, 0);
        path.lineTo(unit * 18, height * 10 / 100f - unit / 2f);
        path.lineTo(unit * 14, height * 15 / 100f - unit / 2f);
        path.lineTo(unit * 14, height * 17 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit * 19, 0);
        path.lineTo(unit * 19, height * 10 / 100f);

        path.lineTo(unit * 15, height * 15 / 100f);
        path.lineTo(unit * 15, height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        // Starts inside the area rather than at the edge and ends at (20.5u, 20%), where a dot is
        // placed.
        path.moveTo(unit * 17, height * 10 / 100f + unit * 3 / 2f);
        path.lineTo(unit * 20.5f, height * 15 / 100f + unit / 2f);
        path.lineTo(unit * 20.5f, height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        // Right-hand group: x is width minus a multiple of unit, which pins it to the right edge.
        // The outer traces from 0.5u to 7u mirror the left exactly, while several inner ones are
        // shifted one unit toward the center, for example 19u becomes width - 20u.
        path.moveTo(width - unit * 20, 0);
        path.lineTo(width - unit * 20, height * 10 / 100f);

        path.lineTo(width - unit * 16, height * 15 / 100f);
        path.lineTo(width - unit * 16, height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - unit * 17, height * 10 / 100f + unit * 2.5f);
        path.lineTo(width - unit * 18.5f, height * 15 / 100f);
        path.lineTo(width - unit * 18.5f, height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - unit * 19, 0);
        path.lineTo(width - unit * 19, height * 10 / 100f - unit / 2f);
        path.lineTo(width - unit * 15, height * 15 / 100f - unit / 2f);
        path.lineTo(width - unit * 15, height * 17 / 100f);
        canvas.drawPath(path, paint);

        canvas.drawLine(width - unit * 12, 0, width - unit * 12, height * 5 / 100f, paint);
        canvas.drawLine(width - unit * 14.5f, 0, width - unit * 14.5f, height * 7 / 100f, paint);

        path.reset();
        path.moveTo(width - unit * 13.5f, height * 9 / 100f);
        path.lineTo(width - unit * 14.5f, height * 7 / 100f);
        path.lineTo(width - unit * 15.5f, height * 9 / 100f);
        canvas.drawPath(path, paint);
        canvas.drawLine(width - unit * 17, 0, width - unit * 17, height * 5 / 100f, paint);

        path.reset();
        // Same kind of fork as the left 10.5u one, built as a separate path that starts at the
        // fork point (width - 11.5u, 13%).
        path.moveTo(width - unit * 11.5f, height * 13 / 100f);
        path.lineTo(width - unit * 13, height * 15 / 100f);
        path.lineTo(width - unit * 13, height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - unit * 10, 0);
        path.lineTo(width - unit * 10, height * 10 / 100f - unit / 2f);
        path.lineTo(width - unit * 14, height * 15 / 100f - unit / 2f);
        path.lineTo(width - unit * 14, height * 17 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - unit * 9, 0);
        path.lineTo(width - unit * 9, height * 10 / 100f);
        path.lineTo(width - unit * 11.5f, height * 13 / 100f);
        path.lineTo(width - unit * 9, height * 15 / 100f);
        path.lineTo(width - unit * 9, height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - unit * 5.5f, height * 2.5f / 100f + unit * 3 / 2f);
        path.lineTo(width - unit * 7, unit + height * 6 / 100f);
        path.lineTo(width - unit * 7, height * 13 / 100f);
        canvas.drawPath(path, paint);
        // Its end gets the dot at (width - 8u, 7%).
        canvas.drawLine(width - unit * 8, 0, width - unit * 8, height * 7 / 100f, paint);

        path.reset();
        path.moveTo(width - unit * 7, 0);
        path.lineTo(width - unit * 7, height * 2.5f / 100f + unit / 2f);
        path.lineTo(width - unit * 4.5f, height * 5 / 100f + unit / 2f);
        path.lineTo(width - unit * 4.5f, height * 12 / 100f);
        canvas.drawPath(path, paint);

        canvas.drawLine(width - unit / 2f, 0, width - unit / 2f, height * 10 / 100f, paint);
        canvas.drawLine(width - unit * 2, 0, width - unit * 2, height * 10 / 100f, paint);

        path.reset();
        path.moveTo(width - unit * 6, 0);
        path.lineTo(width - unit * 6, height * 2.5f / 100f);
        path.lineTo(width - unit * 3.5f, height * 5 / 100f);
        path.lineTo(width - unit * 3.5f, height * 8 / 100f);
        canvas.drawPath(path, paint);

        // Same traces mirrored along the bottom edge
        canvas.drawLine(unit / 2f, height, unit / 2f, height - height * 10 / 100f, paint);
        // The bottom group replaces each top y with height minus that y and flips the sign of each
        // unit offset, making an exact vertical mirror; with height 1920, the top end at y 192
        // becomes y 1728.
        canvas.drawLine(unit * 2, height, unit * 2, height - height * 10 / 100f, paint);

        path.reset();
        path.moveTo(unit * 6, height);
        path.lineTo(unit * 6, height - height * 2.5f / 100f);
        path.lineTo(unit * 3.5f, height - height * 5 / 100f);
        path.lineTo(unit * 3.5f, height - height * 8 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit * 7, height);
        // Minus unit/2 here matches the plus unit/2 in the top copy, which keeps the mirror exact.
        path.lineTo(unit * 7, height - height * 2.5f / 100f - unit / 2f);
        path.lineTo(unit * 4.5f, height - height * 5 / 100f - unit / 2f);
        path.lineTo(unit * 4.5f, height - height * 12 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit * 5.5f, height - height * 2.5f / 100f - unit * 3 / 2f);
        path.lineTo(unit * 7, height - height * 6 / 100f - unit);
        path.lineTo(unit * 7, height - height * 13 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit * 8, height);
        path.lineTo(unit * 8, height - height * 10 / 100f);
        path.lineTo(unit * 10.5f, height - height * 13 / 100f);
        path.lineTo(unit * 9, height - height * 15 / 100f);
        path.lineTo(unit * 9, height - height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit * 10.5f, height - height * 13 / 100f);
        path.lineTo(unit * 12, height - height * 15 / 100f);
        path.lineTo(unit * 12, height - height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit * 9, height);
        // Plus unit/2 mirrors the top copy's minus unit/2, so the bend again sits half a unit from
        // the 8u trace's bend.
        path.lineTo(unit * 9, height - height * 10 / 100f + unit / 2f);
        path.lineTo(unit * 13, height - height * 15 / 100f + unit / 2f);
        path.lineTo(unit * 13, height - height * 17 / 100f);
        canvas.drawPath(path, paint);
        canvas.drawLine(unit * 11, height, unit * 11, height - height * 5 / 100f, paint);
        canvas.drawLine(unit * 13.5f, height, unit * 13.5f, height - height * 7 / 100f, paint);

        path.reset();
        path.moveTo(unit * 12.5f, height - height * 9 / 100f);
        path.lineTo(unit * 13.5f, height - height * 7 / 100f);
        path.lineTo(unit * 14.5f, height - height * 9 / 100f);
        canvas.drawPath(path, paint);
        canvas.drawLine(unit * 16, height, unit * 16, height - height * 5 / 100f, paint);

        path.reset();
        path.moveTo(unit * 18, height);
        path.lineTo(unit * 18, height - height * 10 / 100f + unit / 2f);
        path.lineTo(unit * 14, height - height * 15 / 100f + unit / 2f);
        path.lineTo(unit * 14, height - height * 17 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit * 19, height);
        path.lineTo(unit * 19, height - height * 10 / 100f);
        path.lineTo(unit * 15, height - height * 15 / 100f);
        path.lineTo(unit * 15, height - height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit * 17, height - height * 10 / 100f - unit * 3 / 2f);
        path.lineTo(unit * 20.5f, height - height * 15 / 100f - unit / 2f);
        path.lineTo(unit * 20.5f, height - height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - unit * 20, height);
        path.lineTo(width - unit * 20, height - height * 10 / 100f);
        path.lineTo(width - unit * 16, height - height * 15 / 100f);
        path.lineTo(width - unit * 16, height - height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        // The 2.5-unit offset is subtracted here because the top copy adds it.
        path.moveTo(width - unit * 17, height - height * 10 / 100f - unit * 2.5f);
        path.lineTo(width - unit * 18.5f, height - height * 15 / 100f);
        path.lineTo(width - unit * 18.5f, height - height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - unit * 19, height);
        path.lineTo(width - unit * 19, height - height * 10 / 100f + unit / 2f);
        path.lineTo(width - unit * 15, height - height * 15 / 100f + unit / 2f);
        path.lineTo(width - unit * 15, height - height * 17 / 100f);
        canvas.drawPath(path, paint);

        canvas.drawLine(width - unit * 12, height, width - unit * 12, height - height * 5 / 100f, paint);
        canvas.drawLine(width - unit * 14.5f, height, width - unit * 14.5f, height - height * 7 / 100f, paint);

        path.reset();
        path.moveTo(width - unit * 13.5f, height - height * 9 / 100f);
        path.lineTo(width - unit * 14.5f, height - height * 7 / 100f);
        path.lineTo(width - unit * 15.5f, height - height * 9 / 100f);
        canvas.drawPath(path, paint);
        canvas.drawLine(width - unit * 17, height, width - unit * 17, height - height * 5 / 100f, paint);

        path.reset();
        path.moveTo(width - unit * 11.5f, height - height * 13 / 100f);
        path.lineTo(width - unit * 13, height - height * 15 / 100f);
        path.lineTo(width - unit * 13, height - height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - unit * 10, height);
        path.lineTo(width - unit * 10, height - height * 10 / 100f + unit / 2f);
        path.lineTo(width - unit * 14, height - height * 15 / 100f + unit / 2f);
        path.lineTo(width - unit * 14, height - height * 17 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - unit * 9, height);
        path.lineTo(width - unit * 9, height - height * 10 / 100f);
        path.lineTo(width - unit * 11.5f, height - height * 13 / 100f);
        path.lineTo(width - unit * 9, height - height * 15 / 100f);
        path.lineTo(width - unit * 9, height - height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - unit * 5.5f, height - height * 2.5f / 100f - unit * 3 / 2f);
        path.lineTo(width - unit * 7, height - height * 6 / 100f - unit);
        path.lineTo(width - unit * 7, height - height * 13 / 100f);
        canvas.drawPath(path, paint);
        canvas.drawLine(width - unit * 8, height, width - unit * 8, height - height * 7 / 100f, paint);

        path.reset();
        path.moveTo(width - unit * 7, height);
        path.lineTo(width - unit * 7, height - height * 2.5f / 100f - unit / 2f);
        path.lineTo(width - unit * 4.5f, height - height * 5 / 100f - unit / 2f);
        path.lineTo(width - unit * 4.5f, height - height * 12 / 100f);
        canvas.drawPath(path, paint);

        canvas.drawLine(width - unit / 2f, height, width - unit / 2f, height - height * 10 / 100f, paint);
        canvas.drawLine(width - unit * 2, height, width - unit * 2, height - height * 10 / 100f, paint);

        path.reset();
        path.moveTo(width - unit * 6, height);
        path.lineTo(width - unit * 6, height - height * 2.5f / 100f);
        path.lineTo(width - unit * 3.5f, height - height * 5 / 100f);
        path.lineTo(width - unit * 3.5f, height - height * 8 / 100f);
        canvas.drawPath(path, paint);

        // The style is still STROKE, so each small dot is a ring; with unit 27, radius 9.45 and
        // stroke 9 put ink from about 4.95 to 13.95 pixels out from the center.
        paint.setStrokeWidth(unit / 3f);

        // Small dots at the ends of the top traces
        drawSmallDot(unit * 9, height * 20 / 100, canvas);
        // Dot positions use integer division and int casts, so they can land a fraction of a pixel
        // off the float path ends; with height 1917 this gives y 191 against 191.7, and with unit
        // 27, unit / 2 gives 13 against 13.5.
        drawSmallDot(unit / 2, height * 10 / 100, canvas);
        // The cast truncates: with unit 27, 12.5u is 337.5 and becomes 337.
        drawSmallDot((int) (unit * 12.5f), height * 9 / 100, canvas);
        drawSmallDot(unit * 16, height * 5 / 100, canvas);
        drawSmallDot((int) (unit * 14.5f), height * 9 / 100, canvas);
        drawSmallDot(unit * 11, height * 5 / 100, canvas);
        drawSmallDot(unit * 2, height * 10 / 100, canvas);
        drawSmallDot((int) (unit * 3.5f), height * 8 / 100, canvas);
        drawSmallDot((int) (unit * 4.5f), height * 12 / 100, canvas);
        drawSmallDot(unit * 7, height * 13 / 100, canvas);
        drawSmallDot(unit * 12, height * 20 / 100, canvas);
        drawSmallDot(unit * 13, height * 17 / 100, canvas);
        drawSmallDot(unit * 14, height * 17 / 100, canvas);
        drawSmallDot(unit * 15, height * 20 / 100, canvas);
        drawSmallDot((int) (unit * 20.5f), height * 20 / 100, canvas);

        // Right-hand top dots, placed at the ends and feet of the right group's traces, measured
        // from width.
        drawSmallDot(width - unit * 16, height * 20 / 100, canvas);
        drawSmallDot((int) (width - unit * 18.5f), height * 20 / 100, canvas);
        drawSmallDot(width - unit * 15, height * 17 / 100, canvas);
        drawSmallDot(width - unit * 12, height * 5 / 100, canvas);
        drawSmallDot((int) (width - unit * 13.5f), height * 9 / 100, canvas);
        drawSmallDot((int) (width - unit * 15.5f), height * 9 / 100, canvas);
        drawSmallDot(width - unit * 17, height * 5 / 100, canvas);

        drawSmallDot(width - unit * 13, height * 20 / 100, canvas);
        drawSmallDot(width - unit * 14, height * 17 / 100, canvas);
        drawSmallDot(width - unit * 9, height * 20 / 100, canvas);
        drawSmallDot(width - unit * 7, height * 13 / 100, canvas);
        drawSmallDot(width - unit * 8, height * 7 / 100, canvas);
        drawSmallDot((int) (width - unit * 4.5f), height * 12 / 100, canvas);
        drawSmallDot(width - unit / 2, height * 10 / 100, canvas);
        drawSmallDot(width - unit * 2, height * 10 / 100, canvas);
        drawSmallDot((int) (width - unit * 3.5f), height * 8 / 100, canvas);

        // Small dots at the ends of the bottom traces
        drawSmallDot(unit * 9, height - height * 20 / 100, canvas);
        // Bottom dots reuse the top positions with y replaced by height minus the integer top y.
        drawSmallDot(unit / 2, height - height * 10 / 100, canvas);
        drawSmallDot((int) (unit * 12.5f), height - height * 9 / 100, canvas);
        drawSmallDot(unit * 16, height - height * 5 / 100, canvas);
        drawSmallDot((int) (unit * 14.5f), height - height * 9 / 100, canvas);
        drawSmallDot(unit * 11, height - height * 5 / 100, canvas);
        drawSmallDot(unit * 2, height - height * 10 / 100, canvas);
        drawSmallDot((int) (unit * 3.5f), height - height * 8 / 100, canvas);
        drawSmallDot((int) (unit * 4.5f), height - height * 12 / 100, canvas);
        drawSmallDot(unit * 7, height - height * 13 / 100, canvas);
        drawSmallDot(unit * 12, height - height * 20 / 100, canvas);
        drawSmallDot(unit * 13, height - height * 17 / 100, canvas);
        drawSmallDot(unit * 14, height - height * 17 / 100, canvas);
        drawSmallDot(unit * 15, height - height * 20 / 100, canvas);
        drawSmallDot((int) (unit * 20.5f), height - height * 20 / 100, canvas);

        drawSmallDot(width - unit * 16, height - height * 20 / 100, canvas);
        drawSmallDot((int) (width - unit * 18.5f), height - height * 20 / 100, canvas);
        drawSmallDot(width - unit * 15, height - height * 17 / 100, canvas);
        drawSmallDot(width - unit * 12, height - height * 5 / 100, canvas);
        drawSmallDot((int) (width - unit * 13.5f), height - height * 9 / 100, canvas);
        drawSmallDot((int) (width - unit * 15.5f), height - height * 9 / 100, canvas);
        drawSmallDot(width - unit * 17, height - height * 5 / 100, canvas);

        drawSmallDot(width - unit * 13, height - height * 20 / 100, canvas);
        drawSmallDot(width - unit * 14, height - height * 17 / 100, canvas);
        drawSmallDot(width - unit * 9, height - height * 20 / 100, canvas);
        drawSmallDot(width - unit * 7, height - height * 13 / 100, canvas);
        drawSmallDot(width - unit * 8, height - height * 7 / 100, canvas);
        drawSmallDot((int) (width - unit * 4.5f), height - height * 12 / 100, canvas);
        drawSmallDot(width - unit / 2, height - height * 10 / 100, canvas);
        drawSmallDot(width - unit * 2, height - height * 10 / 100, canvas);
        drawSmallDot((int) (width - unit * 3.5f), height - height * 8 / 100, canvas);

        // Thick traces around the center
        paint.setStrokeWidth(unit);
        // The thick stroke is one full unit wide. The central figure spans centerX ± 13.5u
        // horizontally and centerY - 14.5u to centerY + 13.5u vertically, about 364 and 392 pixels
        // out for unit 27, plus half a stroke.
        path.reset();
        // Six open paths, each starting 2 units past where the previous one ended (3.5 units
        // between the fourth and fifth). Each end later gets a filled dot, so the loop reads as
        // segments joined by dots with small gaps.
        path.moveTo(centerX + unit * 1.5f, centerY - unit * 10.5f);
        path.lineTo(centerX + unit * 1.5f, centerY);
        path.lineTo(centerX + unit * 4.5f, centerY);
        path.lineTo(centerX + unit * 4.5f, centerY - unit * 10.5f);
        path.lineTo(centerX + unit * 7.5f, centerY - unit * 10.5f);
        path.lineTo(centerX + unit * 7.5f, centerY - unit * 6.5f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX + unit * 7.5f, centerY - unit * 4.5f);
        path.lineTo(centerX + unit * 7.5f, centerY);
        path.lineTo(centerX + unit * 10.5f, centerY);

        path.lineTo(centerX + unit * 10.5f, centerY - unit * 9);
        path.lineTo(centerX + unit * 13.5f, centerY - unit * 9);
        path.lineTo(centerX + unit * 13.5f, centerY + unit * 3.5f);
        canvas.drawPath(path, paint);

        path.reset();
        // The corner from (13.5u, 10.5u) to (10.5u, 13.5u) is a 45-degree bevel; the fourth path
        // has a matching corner at the lower left with a 3-by-4 unit slant instead.
        path.moveTo(centerX + unit * 13.5f, centerY + unit * 5.5f);
        path.lineTo(centerX + unit * 13.5f, centerY + unit * 10.5f);
        path.lineTo(centerX + unit * 10.5f, centerY + unit * 13.5f);
        path.lineTo(centerX - unit * 2.5f, centerY + unit * 13.5f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX - unit * 4.5f, centerY + unit * 13.5f);
        path.lineTo(centerX - unit * 10.5f, centerY + unit * 13.5f);
        path.lineTo(centerX - unit * 13.5f, centerY + unit * 9.5f);
        path.lineTo(centerX - unit * 13.5f, centerY);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX - unit * 13.5f, centerY - unit * 3.5f);
        path.lineTo(centerX - unit * 10.5f, centerY - unit * 3.5f);
        path.lineTo(centerX - unit * 10.5f, centerY + unit * 5.5f);
        path.lineTo(centerX - unit * 7.5f, centerY + unit * 5.5f);
        path.lineTo(centerX - unit * 7.5f, centerY - unit * 10.5f);
        path.lineTo(centerX - unit * 4.5f, centerY - unit * 10.5f);
        path.lineTo(centerX - unit * 4.5f, centerY - unit * 8.5f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX - unit * 4.5f, centerY - unit * 6.5f);
        path.lineTo(centerX - unit * 4.5f, centerY);
        path.lineTo(centerX - unit * 1.5f, centerY);

        path.lineTo(centerX - unit * 1.5f, centerY - unit * 14.5f);
        path.lineTo(centerX + unit * 1.5f, centerY - unit * 14.5f);
        path.lineTo(centerX + unit * 1.5f, centerY - unit * 12.5f);
        canvas.drawPath(path, paint);

        // FILL makes each dot a solid disk of radius unit, so its diameter is twice the thick
        // stroke's width and it covers the path end it sits on.
        paint.setStyle(Paint.Style.FILL);
        // Each dot sits on the end point of one of the six paths above, in the same order.
        drawDot((int) (centerX + unit * 7.5f), (int) (centerY - unit * 6.5f), canvas);
        drawDot((int) (centerX + unit * 13.5f), (int) (centerY + unit * 3.5f), canvas);
        drawDot((int) (centerX - unit * 2.5f), (int) (centerY + unit * 13.5f), canvas);
        // centerY needs no cast here because the offset is zero and it is already an int.
        drawDot((int) (centerX - unit * 13.5f), centerY, canvas);
        drawDot((int) (centerX - unit * 4.5f), (int) (centerY - unit * 8.5f), canvas);
        drawDot((int) (centerX + unit * 1.5f), (int) (centerY - unit * 12.5f), canvas);
    }

    /**
     * Radius is 35% of unit as a float, so unit 27 gives 9.45. The paint's current style and width
     * apply; onDraw sets STROKE and unit/3 before its calls, so the result is a ring.
     */
    public final void drawSmallDot(int x, int y, Canvas canvas) {
        canvas.drawCircle(x, y, unit * 35 / 100f, paint);
    }

    /**
     * Radius is one full unit; the result depends on the paint's current style, which is FILL when
     * onDraw calls this, giving a solid disk.
     */
    public final void drawDot(int x, int y, Canvas canvas) {
        canvas.drawCircle(x, y, unit, paint);
    }
}
