/*
 * Paints a static decorative pattern on a black background: tinted rectangles, blurred dot grids,
 * slanted tick rows, two dotted rings, a solid hub and a fan of petal curves around a central
 * ring. The constructor fixes the color pair and precomputes most sizes as fractions of the view
 * width (unit) or height, so onDraw only reads them and recomputes the ring points. onDraw reuses
 * the public angle, radius, point, control and origin fields as scratch state, and each ring
 * section sets originX/originY before its loops. setColorAlpha swaps in a new two-entry color
 * array and requests a redraw; onDraw reads both entries, so colors must hold at least two.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;


import app.util.LauncherUtils;
import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;
import app.util.DrawMath;

public final class ArcPatternView2 extends BaseColorView {
    public final Paint fillPaint;
    public final Paint glowPaint;
    public final BlurMaskFilter maskFilter;
    public final float width;
    public final float height;
    public final Path path;
    public final float unit;
    /**
     * Index 0 colors the blurred glow dots and the slanted ticks; index 1 fills the rectangles and
     * the two solid discs. setColorAlpha replaces the whole array rather than editing entries.
     */
    public String[] colors;
    /**
     * Color text appended after '#' and an alpha part, used both by the constructor's suffix
     * branch and by setColorAlpha.
     */
    public final String suffix;
    /**
     * Scratch state overwritten on every ring iteration of onDraw: angle is in radians, radius in
     * pixels, point is the dot position and control is the half-radius point used only by the
     * petal curves.
     */
    public double angle;
    public float radius;
    public float pointX;
    public float pointY;
    public float controlX;
    public float controlY;
    /**
     * Center of the ring being drawn; each ring section of onDraw sets it before its first loop,
     * and the second loop of each pair reads the value left by that section.
     */
    public float originX;
    public float originY;
    public final float markX;
    public final float spacing;
    public final float startX;
    public final float endX;
    public final float smallRadius;
    public final float tickLength;
    public final float hubRadius;
    public final float horizonY;
    public final float dotRadius;
    public final float curveOffset;

    public ArcPatternView2(Context context, int widthPx, int heightPx, int colorIndex, String colorSuffix, boolean grayMode) {
        super(context);
        suffix = colorSuffix;
        // A colorIndex of -1 with a non-null suffix builds the pair from the suffix, and grayMode
        // matters only here; any other case picks from getPossibleColorList, where an out-of-range
        // index, including -1 with a null suffix, falls back to the first entry.
        if (colorIndex == -1 && colorSuffix != null) {
            if (grayMode) {
                colors = new String[]{ColorStrings.concat("#73", colorSuffix), ColorStrings.concat("#66", colorSuffix)};
            } else {
                // Non-gray suffix colors go through ColorStrings with alpha arguments 30 for the
                // glow entry and 10 for the fill entry.
                colors = new String[]{ColorStrings.withAlpha(30, ColorStrings.builder("#"), colorSuffix), ColorStrings.withAlpha(10, ColorStrings.builder("#"), colorSuffix)};
            }
        } else {
            List<String[]> options = getPossibleColorList();
            if (options == null || colorIndex < 0 || colorIndex >= options.size()) {
                colors = options.get(0);
            } else {
                String[] chosen = options.get(colorIndex);
                // Single-entry options get a fainter second color by keeping the text after '#'
                // and the two alpha digits: "#4DFF0000" gives "#1AFF0000".
                colors = chosen.length > 1 ? chosen : new String[]{chosen[0], "#1A" + chosen[0].substring(3)};
            }
        }
        width = widthPx;
        height = heightPx;
        // unit is one percent of the width; widthPx 1000 gives unit 10, so dotRadius 5, spacing
        // 30, startX 230, endX 380, markX 200 and hubRadius 130.
        unit = width / 100.0f;
        // ========== MASK & PAINTS ==========
        maskFilter = new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.NORMAL);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        curveOffset = unit / 4.0f;
        dotRadius = unit / 2.0f;
        markX = unit * 20.0f;
        spacing = unit * 3.0f;
        startX = unit * 23.0f;
        endX = unit * 38.0f;
        smallRadius = unit * 3.0f;
        // One percent of the height, used both as the vertical step of the left tick row and as
        // the slant of every tick.
        tickLength = height / 100.0f;
        hubRadius = unit * 13.0f;
        // heightPx * 15 is an int product divided as float: heightPx 2000 gives horizonY 300.
        horizonY = heightPx * 15 / 100.0f;
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // Builds a fresh two-entry array from the stored suffix, entry 0 with alphaHex(alpha) and
        // entry 1 with appendAlpha given alpha and -20, then assigns it in one step and calls
        // invalidate so onDraw repaints with it.
        String[] newColors = new String[2];
        newColors[0] = ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(suffix).toString();
        StringBuilder builder = ColorStrings.builder("#");
        ColorStrings.appendAlpha(alpha, -20, builder);
        newColors[1] = builder.append(suffix).toString();
        colors = newColors;
        invalidate();
    }

    /**
     * Every entry shares the same "#4D" alpha prefix and only the first carries its own second
     * color; the rest get one derived in the constructor. A new list is built on each call.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        // 20 semi-transparent color options
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#4D6e52ec", "#1A6e52ec"});
        list.add(new String[]{"#4DFF0000"});
        list.add(new String[]{"#4DFFCD02"});
        list.add(new String[]{"#4D0BD318"});
        list.add(new String[]{"#4D87CEFA"});
        list.add(new String[]{"#4Db3ffb3"});
        list.add(new String[]{"#4DC86EDF"});
        list.add(new String[]{"#4D808000"});
        list.add(new String[]{"#4DF0A30A"});
        list.add(new String[]{"#4DA04000"});
        list.add(new String[]{"#4DCCCCCC"});
        list.add(new String[]{"#4D76608A"});
        list.add(new String[]{"#4D87794E"});
        list.add(new String[]{"#4DD80073"});
        list.add(new String[]{"#4D6D8764"});
        list.add(new String[]{"#4D825A2C"});
        list.add(new String[]{"#4D4d79ff"});
        list.add(new String[]{"#4Dff6600"});
        list.add(new String[]{"#4D6A00FF"});
        list.add(new String[]{"#4D1BA1E2"});
        return list;
    }

    /**
     * Nothing to free: the paints, mask filter and path live as long as the view.
     */
    @Override
    public final void release() {}

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Background
        canvas.drawColor(Color.BLACK);
        // ========== PAINTS AND BLOCKS ==========
        fillPaint.setStyle(Paint.Style.FILL);
        // Fill paint starts with colors[1] so the two rectangles are tinted; later sections switch
        // it between black and colors, so each one sets the color it needs before drawing.
        fillPaint.setColor(Color.parseColor(colors[1]));
        fillPaint.setStrokeWidth(dotRadius);
        // glowPaint keeps colors[0] and the 10 px blur for the whole draw; every dot is a black
        // disc with this blurred colored disc painted on top.
        glowPaint.setMaskFilter(maskFilter);
        glowPaint.setStyle(Paint.Style.FILL);
        glowPaint.setColor(Color.parseColor(colors[0]));
        glowPaint.setStrokeWidth(dotRadius);
        // Left band from x 0 to markX, spanning horizonY down to 55% of the height; the next
        // rectangle fills the bottom-right corner from 85% of the width and 65% of the height.
        canvas.drawRect(0.0f, horizonY, markX, height * 55.0f/100.0f, fillPaint);
        canvas.drawRect(85.0f*unit, height*65.0f/100.0f, width, height, fillPaint);
        // Dot grid at the top
        fillPaint.setColor(Color.BLACK);
        // Top grid: rows every spacing from 0 to 25% of the height, columns from startX to endX;
        // with unit 10 the columns sit at x 230, 260 ... 380, six in all. The following pass
        // repeats it, painting each dot again with identical paints.
        for (float f33 = 0.0f; f33 <= height*25.0f/100.0f; f33 += spacing) {
            for (float f35 = startX; f35 <= endX; f35 += spacing) {
                canvas.drawCircle(f35, f33, dotRadius, fillPaint);
                canvas.drawCircle(f35, f33, dotRadius, glowPaint);
            }
        }
        for (float f39 = 0.0f; f39 <= height*25.0f/100.0f; f39 += spacing) {
            for (float f41 = startX; f41 <= endX; f41 += spacing) {
                canvas.drawCircle(f41, f39, dotRadius, fillPaint);
                canvas.drawCircle(f41, f39, dotRadius, glowPaint);
            }
        }
        // Circle rings
        fillPaint.setColor(Color.parseColor(colors[1]));
        // Solid disc centered at 90% of the width and smallRadius below horizonY, so its top
        // touches that line.
        canvas.drawCircle(90f*unit, horizonY + smallRadius, smallRadius, fillPaint);
        fillPaint.setColor(Color.BLACK);
        // First ring is centered on the right edge, 50 units below horizonY, with radius 25 units.
        originX = width;
        originY = horizonY + unit*50f;
        for (float f58 = 0.0f; f58 < 30.0f; f58 += 1.0f) {
            // Thirty steps of 12 degrees cover 0 to 348 degrees; index 15 gives 180 degrees, pi
            // radians.
            angle = 12.0f * f58 * 3.141592653589793d / 180.0d;
            radius = 25f * unit;
            // Helpers turn angle, radius and origin into the dot position; the control point uses
            // half the radius and is consumed only by the petal section.
            pointX = (float) GeometryHelper.sineScaledOffset(angle, radius, originX);
            pointY = (float) DrawMath.pointXRadians(angle, radius, originY);
            controlX = (float) GeometryHelper.sineScaledOffset(angle, radius / 2.0f, originX);
            controlY = (float) DrawMath.pointXRadians(angle, radius / 2.0f, originY);
            boolean drawDot = true;
            // Indexes 0 to 15 take the first branch and 16 to 29 the (15, 30] branch, so each of
            // the 30 positions gets a dot.
            if (f58 < 0.0f || f58 > 15.0f) {
                drawDot = false;
            }
            if (drawDot) {
                canvas.drawCircle(pointX, pointY, dotRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
            } else {
                if ((f58 <= 30.0f) & (f58 > 15.0f)) {
                    canvas.drawCircle(pointX, pointY, dotRadius, fillPaint);
                    canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
                } else if ((f58 > 30.0f) & (f58 <= 45.0f)) {
                    canvas.drawCircle(pointX, pointY, dotRadius, fillPaint);
                    canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
                } else if ((f58 > 45.0f) & (f58 < 60.0f)) {
                    canvas.drawCircle(pointX, pointY, dotRadius, fillPaint);
                    canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
                }
            }
        }
        // Repeats the first ring with the same origin and radius, drawing each of its dots a
        // second time.
        for (float f72 = 0.0f; f72 < 30.0f; f72 += 1.0f) {
            angle = 12.0f * f72 * 3.141592653589793d / 180.0d;
            radius = 25f * unit;
            pointX = (float) GeometryHelper.sineScaledOffset(angle, radius, originX);
            pointY = (float) DrawMath.pointXRadians(angle, radius, originY);
            controlX = (float) GeometryHelper.sineScaledOffset(angle, radius / 2.0f, originX);
            controlY = (float) DrawMath.pointXRadians(angle, radius / 2.0f, originY);
            boolean drawDot = true;
            if (f72 < 0.0f || f72 > 15.0f) {
                drawDot = false;
            }
            if (drawDot) {
                canvas.drawCircle(pointX, pointY, dotRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
            } else {
                if ((f72 <= 30.0f) & (f72 > 15.0f)) {
                    canvas.drawCircle(pointX, pointY, dotRadius, fillPaint);
                    canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
                } else if ((f72 > 30.0f) & (f72 <= 45.0f)) {
                    canvas.drawCircle(pointX, pointY, dotRadius, fillPaint);
                    canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
                } else if ((f72 > 45.0f) & (f72 < 60.0f)) {
                    canvas.drawCircle(pointX, pointY, dotRadius, fillPaint);
                    canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
                }
            }
        }
        // Second ring circle
        fillPaint.setColor(Color.parseColor(colors[1]));
        // Solid hub of radius hubRadius at 10 units from the left, raised by its radius so it
        // touches the bottom edge; the loops below ring it at 18 units.
        canvas.drawCircle(unit*10f, height - hubRadius, hubRadius, fillPaint);
        fillPaint.setColor(Color.BLACK);
        originX = unit*10f;
        originY = height - hubRadius;
        for (float f86 = 0.0f; f86 < 30.0f; f86 += 1.0f) {
            angle = 12.0f * f86 * 3.141592653589793d / 180.0d;
            radius = 18f * unit;
            pointX = (float) GeometryHelper.sineScaledOffset(angle, radius, originX);
            pointY = (float) DrawMath.pointXRadians(angle, radius, originY);
            controlX = (float) GeometryHelper.sineScaledOffset(angle, radius / 2.0f, originX);
            controlY = (float) DrawMath.pointXRadians(angle, radius / 2.0f, originY);
            boolean drawDot = true;
            if (f86 < 0.0f || f86 > 15.0f) {
                drawDot = false;
            }
            if (drawDot) {
                canvas.drawCircle(pointX, pointY, dotRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
            } else {
                if ((f86 > 15.0f) & (f86 <= 30.0f)) {
                    canvas.drawCircle(pointX, pointY, dotRadius, fillPaint);
                    canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
                } else if ((f86 > 30.0f) & (f86 <= 45.0f)) {
                    canvas.drawCircle(pointX, pointY, dotRadius, fillPaint);
                    canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
                } else if ((f86 > 45.0f) & (f86 < 60.0f)) {
                    canvas.drawCircle(pointX, pointY, dotRadius, fillPaint);
                    canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
                }
            }
        }
        for (float f100 = 0.0f; f100 < 30.0f; f100 += 1.0f) {
            angle = 12.0f * f100 * 3.141592653589793d / 180.0d;
            radius = unit * 18f;
            pointX = (float) GeometryHelper.sineScaledOffset(angle, radius, originX);
            pointY = (float) DrawMath.pointXRadians(angle, radius, originY);
            controlX = (float) GeometryHelper.sineScaledOffset(angle, radius / 2.0f, originX);
            controlY = (float) DrawMath.pointXRadians(angle, radius / 2.0f, originY);
            boolean drawDot = true;
            if (f100 < 0.0f || f100 > 15.0f) {
                drawDot = false;
            }
            if (drawDot) {
                canvas.drawCircle(pointX, pointY, dotRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
            } else {
                if ((f100 <= 30.0f) & (f100 > 15.0f)) {
                    canvas.drawCircle(pointX, pointY, dotRadius, fillPaint);
                    canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
                } else if ((f100 > 30.0f) & (f100 <= 45.0f)) {
                    canvas.drawCircle(pointX, pointY, dotRadius, fillPaint);
                    canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
                } else if ((f100 > 45.0f) & (f100 < 60.0f)) {
                    canvas.drawCircle(pointX, pointY, dotRadius, fillPaint);
                    canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
                }
            }
        }
        // Dot grid at the bottom right
        fillPaint.setColor(Color.BLACK);
        // Bottom-right grid from 68% of the height to the bottom, x from 77 to 92 units, and drawn
        // twice like the top grid.
        for (float f114 = height*68.0f/100.0f; f114 <= height; f114 += spacing) {
            for (float f116 = unit*77f; f116 <= unit*92f; f116 += spacing) {
                canvas.drawCircle(f116, f114, dotRadius, fillPaint);
                canvas.drawCircle(f116, f114, dotRadius, glowPaint);
            }
        }
        for (float f120 = height*68.0f/100.0f; f120 <= height; f120 += spacing) {
            for (float f122 = unit*77f; f122 <= unit*92f; f122 += spacing) {
                canvas.drawCircle(f122, f120, dotRadius, fillPaint);
                canvas.drawCircle(f122, f120, dotRadius, glowPaint);
            }
        }
        // The ticks use colors[0] unblurred, since fillPaint has no mask filter.
        fillPaint.setColor(Color.parseColor(colors[0]));
        // Left ticks: y from 28% to 38% of the height in steps of tickLength, each slanting from
        // (markX, y) to (startX, y + tickLength); height 2000 gives y 560 to 760, 11 lines.
        for (float f128 = height*28.0f/100.0f; f128 <= height*38.0f/100.0f; f128 += tickLength) {
            canvas.drawLine(markX, f128, startX, f128 + tickLength, fillPaint);
        }
        // Bottom ticks: x from 52 to 72 units every 2 units, 11 lines, each dropping spacing
        // pixels below 90% of the height while shifting tickLength to the left.
        for (float f130 = unit*52f; f130 <= unit*72f; f130 += unit*2.0f) {
            canvas.drawLine(f130, height*90.0f/100.0f, f130 - tickLength, (height*90.0f/100.0f) + spacing, fillPaint);
        }
        // ========== CENTER RING + PETAL CURVES ==========
        fillPaint.setColor(Color.BLACK);
        // Central ring at mid width and 60% of the height, with radius markX, which is 20 units.
        originX = unit * 50.0f;
        originY = height*60.0f/100.0f;
        for (float f142 = 0.0f; f142 < 30.0f; f142 += 1.0f) {
            angle = 12.0f * f142 * 3.141592653589793d / 180.0d;
            radius = markX;
            pointX = (float) GeometryHelper.sineScaledOffset(angle, radius, originX);
            pointY = (float) DrawMath.pointXRadians(angle, radius, originY);
            controlX = (float) GeometryHelper.sineScaledOffset(angle, radius / 2.0f, originX);
            controlY = (float) DrawMath.pointXRadians(angle, radius / 2.0f, originY);
            // Only indexes 0 to 15, angles 0 to 180 degrees, get a petal as well as a dot; the
            // others get only the dot.
            boolean flag0 = f142 >= 0.0f & f142 <= 15.0f;
            if (flag0) {
                canvas.drawCircle(pointX, pointY, dotRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
                // Reset per petal so earlier petals are not filled again. The path runs from the
                // origin to the dot and back through two controls shifted by curveOffset in
                // opposite directions, closing a thin lens that is filled black.
                path.reset();
                path.moveTo(originX, originY);
                path.quadTo(controlX - curveOffset, controlY + curveOffset, pointX, pointY);
                path.quadTo(controlX + curveOffset, controlY - curveOffset, originX, originY);
                canvas.drawPath(path, fillPaint);
            } else if ((f142 <= 30.0f) & (f142 > 15.0f)) {
                canvas.drawCircle(pointX, pointY, dotRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
            } else if ((f142 > 30.0f) & (f142 <= 45.0f)) {
                canvas.drawCircle(pointX, pointY, dotRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
            } else if ((f142 > 45.0f) & (f142 < 60.0f)) {
                canvas.drawCircle(pointX, pointY, dotRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
            }
        }
        // Second identical pass repeats the dots and petals of the central ring.
        for (float f156 = 0.0f; f156 < 30.0f; f156 += 1.0f) {
            angle = 12.0f * f156 * 3.141592653589793d / 180.0d;
            radius = markX;
            pointX = (float) GeometryHelper.sineScaledOffset(angle, radius, originX);
            pointY = (float) DrawMath.pointXRadians(angle, radius, originY);
            controlX = (float) GeometryHelper.sineScaledOffset(angle, radius / 2.0f, originX);
            controlY = (float) DrawMath.pointXRadians(angle, radius / 2.0f, originY);
            boolean flag0 = f156 >= 0.0f & f156 <= 15.0f;
            if (flag0) {
                canvas.drawCircle(pointX, pointY, dotRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
                path.reset();
                path.moveTo(originX, originY);
                path.quadTo(controlX - curveOffset, controlY + curveOffset, pointX, pointY);
                path.quadTo(controlX + curveOffset, controlY - curveOffset, originX, originY);
                canvas.drawPath(path, fillPaint);
            } else if ((f156 <= 30.0f) & (f156 > 15.0f)) {
                canvas.drawCircle(pointX, pointY, dotRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
            } else if ((f156 > 30.0f) & (f156 <= 45.0f)) {
                canvas.drawCircle(pointX, pointY, dotRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
            } else if ((f156 > 45.0f) & (f156 < 60.0f)) {
                canvas.drawCircle(pointX, pointY, dotRadius, fillPaint);
                canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
            }
        }
    }

    /**
     * Fixed value reported through BaseColorView; no drawing in this class reads it.
     */
    @Override
    public int getDefaultBrightness() { return 30; }
}
