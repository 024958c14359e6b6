/*
 * Paints a decorative dial-style backdrop: a black fill, a blurred glow, a square grid, scattered
 * ring, spoke and arc ornaments, and a central dial made of a petal star, dot columns, rings,
 * ticks, a segmented ring and small outlined glyphs. The constructor fills a three-entry color
 * string array, either from a tint hex or from the palette list, and setColorAlpha rebuilds that
 * array and redraws. Every size is a percentage of the width or height given to the constructor.
 * The drawing helpers share one Paint and one Path, so each depends on the paint state its caller
 * left behind. In the array, colors[0] is used for the grid, colors[1] for the dots and dial
 * rings, and colors[2] for nearly everything else.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;
import app.util.LauncherUtils;
import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;
import app.util.DrawMath;
import app.util.PathSteps;

public final class DialView6 extends BaseColorView {
    /**
     * These scratch coordinates and radii are rewritten step by step inside onDraw, so their value
     * at any point depends on the drawing order, not on the constructor.
     */
    public float cx;
    public float cy;
    public int counter;
    public float endX;
    public float endY;
    public float glowRadius;
    public final BlurMaskFilter glowFilter;
    public final int height;
    public final int centerX;
    public final int centerY;
    public float halfUnit;
    public float innerRadius;
    /**
     * Dial radii are fixed at construction in whole pixels by integer division; for width 1000,
     * outerArcRadius is 240 and innerArcRadius is 180, so the segmented ring is 60 px thick.
     */
    public final int outerArcRadius;
    public final int innerArcRadius;
    public final int hubRadius;
    public final int ringRadius;
    public final int tickInnerRadius;
    public final int tickOuterRadius;
    public final int capRadius;
    public final int petalRadius;
    public final int petalInnerRadius;
    public final int centerDotRadius;
    public float outerRadius;
    public float pointX;
    public float pointY;
    public float unit;
    public final int width;
    public final Paint paint;
    public final String colorHex;
    public final Path path;
    public String[] colors;
    /**
     * Base for all stroke widths, computed as width / 35 in integer math; width 1000 gives 28, so
     * the common strokeBase / 12 line is about 2.33 px.
     */
    public final int strokeBase;
    public int gridStep;

    /**
     * Each tint entry is built as '#' plus an alpha plus colorHex, and the strings are parsed only
     * later by Color.parseColor in onDraw, so colorHex has to be bare hex digits.
     */
    public DialView6(Context context, int width, int height, int paletteIndex, String colorHex, boolean isDark) {
        super(context);
        System.currentTimeMillis();
        this.colorHex = colorHex;
        // A custom tint is used only when paletteIndex is -1 and colorHex is non-null; any other
        // case selects from the palette list.
        if (paletteIndex == -1 && colorHex != null) {
            // The dark branch prefixes fixed alpha digits directly, while the light branch goes
            // through ColorStrings.withAlpha with its own numbers.
            if (isDark) {
                colors = new String[]{
                        ColorStrings.concat("#4D", colorHex),
                        "#5DFFFFFF",
                        ColorStrings.concat("#5D", colorHex)
                };
            } else {
                colors = new String[]{
                        ColorStrings.withAlpha(10, ColorStrings.builder("#"), colorHex),
                        ColorStrings.withAlpha(15, ColorStrings.builder("#"), "FFFFFF"),
                        ColorStrings.withAlpha(15, ColorStrings.builder("#"), colorHex)
                };
            }
        } else {
            List<String[]> palettes = getPossibleColorList();
            // An index outside the list falls back to the first palette.
            String[] picked = palettes != null && paletteIndex >= 0 && paletteIndex < palettes.size()
                    ? palettes.get(paletteIndex)
                    : palettes.get(0);
            // Every palette from getPossibleColorList holds a single color, so this widens it to
            // three identical entries and keeps colors[0] to colors[2] valid for onDraw.
            colors = picked.length >= 3 ? picked : new String[]{picked[0], picked[0], picked[0]};
        }
        this.width = width;
        this.strokeBase = width / 35;
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.height = height;
        this.centerX = width / 2;
        this.centerY = height / 2;
        new RectF();
        this.glowRadius = width * 30 / 100.0f;
        this.innerRadius = width * 28 / 100.0f;
        this.outerArcRadius = width * 24 / 100;
        this.innerArcRadius = width * 18 / 100;
        this.hubRadius = width * 14 / 100;
        this.ringRadius = width * 13 / 100;
        this.tickInnerRadius = width * 12 / 100;
        this.tickOuterRadius = width * 10 / 100;
        this.capRadius = width * 9 / 100;
        this.petalRadius = width * 21 / 100;
        this.petalInnerRadius = width * 19 / 100;
        this.centerDotRadius = width * 16 / 100;
        // The blur radius is fixed here at 30% of width, the same radius onDraw uses for the glow
        // disc.
        this.glowFilter = new BlurMaskFilter(this.glowRadius, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public final void release() {
    }

    /**
     * Rebuilds all three colors from colorHex with the given alpha and redraws. Any palette colors
     * chosen in the constructor are replaced by the tint, so colorHex needs to be set here.
     */
    @Override
    public final void setColorAlpha(int alpha) {
        String[] newColors = new String[3];
        StringBuilder builder = ColorStrings.builder("#");
        ColorStrings.appendAlpha(alpha, -5, builder);
        newColors[0] = builder.append(colorHex).toString();
        newColors[1] = ColorStrings.withAlpha(alpha, ColorStrings.builder("#"), "FFFFFF");
        newColors[2] = ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(colorHex).toString();
        colors = newColors;
        invalidate();
    }

    /**
     * Draws 12 ring sectors, one every 30 degrees starting at 2 degrees, each 24 degrees wide, so
     * a 6-degree gap separates neighbours. Each sector is the outer arc traced forward and the
     * inner arc traced backward, then closed. Color and stroke width come from whatever the caller
     * left on paint.
     */
    public final void drawArcRing(Canvas canvas, float outerR, float innerR, float cx, float cy) {
        paint.setStyle(Paint.Style.STROKE);
        for (int angle = 2; angle < 360; angle += 30) {
            path.reset();
            path.arcTo(cx - outerR, cy - outerR, cx + outerR, cy + outerR, angle, 24.0f, false);
            path.arcTo(cx - innerR, cy - innerR, cx + innerR, cy + innerR, angle + 24, -24.0f, false);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Leaves paint as a colors[2] hairline stroke, so drawSpokes, drawCross or drawArcRing calls
     * that follow inherit that style.
     */
    public final void drawRingPair(Canvas canvas, float cx, float cy, float outerR, float innerR) {
        paint.setColor(Color.parseColor(colors[2]));
        paint.setStrokeWidth(strokeBase / 12.0f);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, outerR, paint);
        canvas.drawCircle(cx, cy, innerR, paint);
    }

    /**
     * Draws a plus sign of total length size centred on (cx, cy) using the current paint, and
     * changes no paint state.
     */
    public final void drawCross(Canvas canvas, float cx, float cy, float size) {
        float half = size / 2.0f;
        canvas.drawLine(cx - half, cy, cx + half, cy, paint);
        canvas.drawLine(cx, cy - half, cx, cy + half, paint);
    }

    /**
     * Gathers 72 radial lines, one every 5 degrees, between the two radii into the shared path and
     * draws them in one call. The path is reset afterwards so the next shape starts empty.
     * Swapping outerR and innerR gives the same lines.
     */
    public final void drawSpokes(Canvas canvas, float cx, float cy, float outerR, float innerR) {
        for (int angle = 0; angle < 360; angle += 5) {
            pointX = (float) DrawMath.pointXRadians(angle * Math.PI / 180.0, outerR, cx);
            pointY = (float) GeometryHelper.sineScaledOffset(angle * Math.PI / 180.0, outerR, cy);
            endX = (float) DrawMath.pointXRadians(angle * Math.PI / 180.0, innerR, cx);
            endY = (float) GeometryHelper.sineScaledOffset(angle * Math.PI / 180.0, innerR, cy);
            path.moveTo(pointX, pointY);
            path.lineTo(endX, endY);
        }
        canvas.drawPath(path, paint);
        path.reset();
    }

    /**
     * Twenty palettes, each a single color string, and all starting with the same two alpha
     * digits; the constructor triplicates the chosen one.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#30FFCD02"});
        list.add(new String[]{"#30FF0000"});
        list.add(new String[]{"#300BD318"});
        list.add(new String[]{"#3087CEFA"});
        list.add(new String[]{"#3001FDD7"});
        list.add(new String[]{"#30b3ffb3"});
        list.add(new String[]{"#30C86EDF"});
        list.add(new String[]{"#30808000"});
        list.add(new String[]{"#30F0A30A"});
        list.add(new String[]{"#30A04000"});
        list.add(new String[]{"#30CCCCCC"});
        list.add(new String[]{"#3076608A"});
        list.add(new String[]{"#3087794E"});
        list.add(new String[]{"#30D80073"});
        list.add(new String[]{"#306D8764"});
        list.add(new String[]{"#30825A2C"});
        list.add(new String[]{"#304d79ff"});
        list.add(new String[]{"#30ff6600"});
        list.add(new String[]{"#306A00FF"});
        list.add(new String[]{"#301BA1E2"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears to black so each frame starts from the same base.
        canvas.drawColor(Color.BLACK);
        glowRadius = width * 30 / 100.0f;
        pointX = width * 65 / 100.0f;
        pointY = height * 45 / 100.0f;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeBase / 12.0f);
        paint.setColor(Color.parseColor(colors[2]));
        // The blur applies only to this glow disc at 65% width and 45% height. paint.reset below
        // removes the filter but also clears anti-aliasing, which is why anti-aliasing is switched
        // back on.
        paint.setMaskFilter(glowFilter);
        canvas.drawCircle(pointX, pointY, glowRadius, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeBase / 12.0f);
        paint.setColor(Color.parseColor(colors[2]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeBase / 12.0f);
        // Background grid in colors[0]: horizontal, then vertical lines every 3% of width. Width
        // 1000 gives a 30 px step in both directions, so cells stay square whatever the height.
        paint.setColor(Color.parseColor(colors[0]));
        gridStep = width * 3 / 100;
        for (int y = 0; y < height; y += gridStep) {
            canvas.drawLine(0f, y, width, y, paint);
        }
        for (int x = 0; x < width; x += gridStep) {
            canvas.drawLine(x, 0f, x, height, paint);
        }
        paint.setColor(Color.parseColor(colors[2]));
        paint.setStrokeWidth(strokeBase / 12.0f);
        glowRadius = width * 3 / 100.0f;
        cx = width * 20 / 100.0f;
        cy = height * 80 / 100.0f;
        canvas.drawCircle(cx, cy, glowRadius, paint);
        path.reset();
        // The line starts at the circle's edge plus half the stroke width (strokeBase / 24 is half
        // of strokeBase / 12), so it meets the outline without overlapping it.
        path.moveTo(cx + glowRadius + strokeBase / 24.0f, cy);
        path.lineTo(cx * 2.0f, cy);
        PathSteps.lineToTimesPlus(glowRadius, 2.0f, cy, path, cx * 3.0f);
        canvas.drawPath(path, paint);
        canvas.drawCircle(cx * 3.0f + glowRadius / 3.0f, glowRadius * 2.0f + cy, glowRadius / 3.0f, paint);
        // A small node at (20%, 40%) is joined by a vertical line to a larger one at (20%, 30%),
        // then by a horizontal line to a third at (40%, 30%). Each line end is pulled in by that
        // circle's radius so it stops at the outline.
        canvas.drawCircle(width * 20 / 100.0f, height * 40 / 100.0f, width / 100.0f, paint);
        canvas.drawLine(width * 20 / 100.0f, height * 40 / 100.0f - width / 100.0f,
                width * 20 / 100.0f, height * 30 / 100.0f + width * 2 / 100.0f, paint);
        canvas.drawCircle(width * 20 / 100.0f, height * 30 / 100.0f, width * 2 / 100.0f, paint);
        canvas.drawCircle(width * 40 / 100.0f, height * 30 / 100.0f, width / 100.0f, paint);
        canvas.drawLine(width * 20 / 100.0f + width * 2 / 100.0f, height * 30 / 100.0f,
                width * 40 / 100.0f - width / 100.0f, height * 30 / 100.0f, paint);
        // These 5% and 3% radii are shared by the next four ornament groups, and the spoke and arc
        // radii are scaled from them; for width 1000, innerRadius * 400 / 100 is 120 px.
        outerRadius = width * 5 / 100.0f;
        innerRadius = width * 3 / 100.0f;
        cx = width * 20 / 100.0f;
        cy = height * 15 / 100.0f;
        drawRingPair(canvas, cx, cy, outerRadius, innerRadius);
        drawSpokes(canvas, cx, cy, innerRadius * 250.0f / 100.0f, outerRadius * 110.0f / 100.0f);
        drawCross(canvas, cx, cy, innerRadius);
        drawArcRing(canvas, innerRadius * 400.0f / 100.0f, innerRadius * 270.0f / 100.0f, cx, cy);
        cx = width * 50 / 100.0f;
        cy = height * 25 / 100.0f;
        drawRingPair(canvas, cx, cy, outerRadius, innerRadius);
        drawArcRing(canvas, innerRadius * 250.0f / 100.0f, outerRadius * 110.0f / 100.0f, cx, cy);
        cx = width * 90 / 100.0f;
        cy = height * 70 / 100.0f;
        drawRingPair(canvas, cx, cy, outerRadius, innerRadius);
        drawSpokes(canvas, cx, cy, outerRadius, innerRadius);
        drawSpokes(canvas, cx, cy, innerRadius * 300.0f / 100.0f, outerRadius * 110.0f / 100.0f);
        cx = width * 30 / 100.0f;
        cy = height * 35 / 100.0f;
        drawRingPair(canvas, pointX, cy, outerRadius, innerRadius);
        drawArcRing(canvas, outerRadius * 140.0f / 100.0f, outerRadius * 110.0f / 100.0f, cx, cy);
        // Larger 8% and 6% radii for the next three ring groups and the spoke burst.
        outerRadius = width * 8 / 100.0f;
        innerRadius = width * 6 / 100.0f;
        cx = width * 60 / 100.0f;
        cy = width;
        drawRingPair(canvas, cx, cy, outerRadius, innerRadius);
        cx = width * 65 / 100.0f;
        cy = height * 95 / 100.0f;
        drawRingPair(canvas, cx, cy, outerRadius, innerRadius);
        drawCross(canvas, cx, cy, innerRadius);
        cx = width * 90 / 100.0f;
        cy = height * 5 / 100.0f;
        drawRingPair(canvas, cx, cy, outerRadius, innerRadius);
        cx = width * 80 / 100.0f;
        cy = height * 25 / 100.0f;
        drawSpokes(canvas, cx, cy, outerRadius, innerRadius);
        // With 10% and 8% radii, centring this arc ring at x = outerRadius puts its outer edge on
        // the left side of the view.
        outerRadius = width * 10 / 100.0f;
        innerRadius = width * 8 / 100.0f;
        cx = outerRadius;
        cy = height * 70 / 100.0f;
        drawArcRing(canvas, outerRadius, innerRadius, outerRadius, cy);
        drawSpokes(canvas, cx, cy, innerRadius, outerRadius / 2.0f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[2]));
        path.reset();
        // one closed shape: short inner arcs joined by spikes out to the petal radius
        for (int angle = 2; angle < 360; angle += 40) {
            // Nine rounds at 40-degree steps: a 20-degree arc on petalInnerRadius, then lines out
            // to petalRadius at angle + 21 and angle + 39. Because arcTo runs without forceMoveTo,
            // each next arc is joined to the previous point by a straight line, so the star stays
            // one closed figure.
            path.arcTo(centerX - petalInnerRadius, centerY - petalInnerRadius,
                    centerX + petalInnerRadius, centerY + petalInnerRadius, angle, 20.0f, false);
            pointX = (float) DrawMath.pointXRadians((angle + 21) * Math.PI / 180.0, petalRadius, centerX);
            pointY = (float) GeometryHelper.sineScaledOffset((angle + 21) * Math.PI / 180.0, petalRadius, centerY);
            path.lineTo(pointX, pointY);
            pointX = (float) DrawMath.pointXRadians((angle + 39) * Math.PI / 180.0, petalRadius, centerX);
            pointY = (float) GeometryHelper.sineScaledOffset((angle + 39) * Math.PI / 180.0, petalRadius, centerY);
            path.lineTo(pointX, pointY);
        }
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStyle(Paint.Style.FILL);
        // Dot columns fill the band from 38% to 62% of width. Spacing is 0.8% of width both ways
        // and each square is halfUnit wide; width 1000 gives 8 px spacing and 5 px squares.
        unit = width / 100.0f;
        halfUnit = unit / 2.0f;
        counter = 0;
        for (float px = width * 38 / 100.0f; px <= width * 62 / 100.0f; px += halfUnit * 1.6f) {
            for (float py = unit; py < height; py += halfUnit * 1.6f) {
                // The local counter shadows the field but takes its incremented value, so the skip
                // test below sees one running index across all columns.
                int counter = ++this.counter;
                // a few fixed positions are left out to leave gaps in the dot grid
                if (counter != 10 && counter != 12 && counter != 120 && counter != 140 && counter != 60 && counter != 65 && counter != 1101 && counter != 860 && counter != 300 && counter != 800 && counter != 444 && counter != 1500 && counter != 350 && counter != 2000 && counter != 2500 && counter != 2841 && counter != 1620 && counter != 1111 && counter != 951 && counter != 2013) {
                    float half = halfUnit / 2.0f;
                    canvas.drawRect(px - half, py - half, px + half, py + half, paint);
                }
            }
            // One extra increment per column makes indices jump by one between columns, so the
            // skipped positions depend on both the column height and this offset.
            counter++;
        }
        // The logged total includes those per-column extra increments.
        Log.d("Count", ColorStrings.builder("").append(counter).toString());
        paint.setColor(Color.BLACK);
        // A black disc of centerDotRadius (16% of width) blanks the dot columns where the dial
        // sits.
        canvas.drawCircle(centerX, centerY, centerDotRadius, paint);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeBase / 3.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeBase / 14.0f);
        // innerRadius still holds 8% of width from the last ornament group, so this ring lies
        // inside ringRadius (13%) and hubRadius (14%).
        canvas.drawCircle(centerX, centerY, innerRadius, paint);
        canvas.drawCircle(centerX, centerY, ringRadius, paint);
        paint.setStrokeWidth(strokeBase / 10.0f);
        canvas.drawCircle(centerX, centerY, hubRadius, paint);
        // Draws 120 ticks, one every 3 degrees, between tickInnerRadius (12%) and tickOuterRadius
        // (10%). Each tick is drawn separately with the round cap set above.
        for (int angle = 0; angle < 360; angle += 3) {
            path.reset();
            pointX = (float) DrawMath.pointXRadians(angle * Math.PI / 180.0, tickInnerRadius, centerX);
            pointY = (float) GeometryHelper.sineScaledOffset(angle * Math.PI / 180.0, tickInnerRadius, centerY);
            endX = (float) DrawMath.pointXRadians(angle * Math.PI / 180.0, tickOuterRadius, centerX);
            endY = (float) GeometryHelper.sineScaledOffset(angle * Math.PI / 180.0, tickOuterRadius, centerY);
            path.moveTo(pointX, pointY);
            path.lineTo(endX, endY);
            canvas.drawPath(path, paint);
        }
        paint.setColor(Color.parseColor(colors[2]));
        counter = 0;
        // Twelve sectors laid out as in drawArcRing, but between outerArcRadius and
        // innerArcRadius. Sectors with odd counter values other than 3 are filled, which means
        // counters 1, 5, 7, 9 and 11; the rest are outlined.
        for (int angle = 2; angle < 360; angle += 30) {
            if (counter % 2 != 0 && counter != 3) {
                paint.setStyle(Paint.Style.FILL);
            } else {
                paint.setStyle(Paint.Style.STROKE);
            }
            counter++;
            path.reset();
            path.arcTo(centerX - outerArcRadius, centerY - outerArcRadius,
                    centerX + outerArcRadius, centerY + outerArcRadius, angle, 24.0f, false);
            path.arcTo(centerX - innerArcRadius, centerY - innerArcRadius,
                    centerX + innerArcRadius, centerY + innerArcRadius, angle + 24, -24.0f, false);
            path.close();
            canvas.drawPath(path, paint);
        }
        // The last sector (counter 11) left the style at FILL, so this cap disc is filled in
        // colors[2].
        canvas.drawCircle(centerX, centerY, capRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeBase / 10.0f);
        paint.setColor(Color.parseColor(colors[2]));
        // Outlined glyph 4% of width above the centre, built from a 180-degree arc of radius 2% of
        // width, straight sides and a half-radius inner arc traced in reverse before closing.
        outerRadius = width * 2 / 100.0f;
        pointX = width / 2.0f;
        pointY = height / 2.0f - width * 4 / 100.0f;
        path.reset();
        path.addArc(pointX - outerRadius, pointY - outerRadius, pointX + outerRadius, pointY + outerRadius, 180.0f, 180.0f);
        path.lineTo(pointX + outerRadius, pointY + outerRadius);
        path.lineTo(pointX + outerRadius / 2.0f, pointY + outerRadius);
        PathSteps.lineToOverPlus(outerRadius, 4.0f, pointY, path, pointX + outerRadius / 2.0f);
        path.arcTo(pointX - outerRadius / 2.0f, pointY - outerRadius / 2.0f,
                pointX + outerRadius / 2.0f, pointY + outerRadius / 2.0f, 0.0f, -180.0f, false);
        path.lineTo(pointX - outerRadius / 2.0f, pointY + outerRadius);
        path.lineTo(pointX - outerRadius, pointY + outerRadius);
        path.close();
        canvas.drawPath(path, paint);
        innerRadius = width * 3 / 100.0f;
        pointX = width / 2.0f;
        // Rounded square with half-size 3% of width and corners a quarter of that, placed at a y
        // the helper derives from the previous pointY.
        pointY = DrawMath.mulDivAddFloat(pointX, 12.0f, 100.0f, pointY);
        canvas.drawRoundRect(pointX - innerRadius, pointY - innerRadius, pointX + innerRadius, pointY + innerRadius,
                innerRadius / 4.0f, innerRadius / 4.0f, paint);
        // Final glyph inside that square: a short stroke built by the helpers, then an arc of
        // radius 0.8% of width swept -300 degrees from 60, closed back to its start.
        outerRadius = width / 100.0f;
        innerRadius = width * 3 / 100.0f;
        path.reset();
        GeometryHelper.moveToOffset(innerRadius, 2.0f, pointY + innerRadius, path, pointX - innerRadius / 5.0f);
        PathSteps.lineToMinusOver(innerRadius, 2.0f, pointY + innerRadius, path, pointX + innerRadius / 5.0f);
        path.arcTo(pointX - outerRadius * 80.0f / 100.0f, GeometryHelper.computeOffset(outerRadius, 160.0f, 100.0f, pointY),
                pointX + outerRadius * 80.0f / 100.0f, pointY, 60.0f, -300.0f, false);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public int getDefaultBrightness() {
        return 15;
    }
}
