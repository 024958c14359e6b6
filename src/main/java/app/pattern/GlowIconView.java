/*
 * Draws a fixed glowing emblem on black: a blurred backdrop of two polygons, stacks of concentric
 * ellipses near the top and bottom, and fans of dashed and solid lines, all sized from the width
 * and height given at construction. The constructor picks a three-entry colors array, built either
 * from colorSuffix or from getPossibleColorList. It also precomputes every coordinate, both blurs
 * and the dash effect, so onDraw creates no new Paint, Path or filter objects. setColorAlpha
 * rebuilds colors from a brightness and calls invalidate, and onDraw then reads the new array.
 * onDraw reuses one Paint, Path and RectF, resetting the paint between groups of strokes.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;


import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;
import drawing.ArcPathHelper;
import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;
import app.util.PathSteps;

public final class GlowIconView extends BaseColorView {
    // ── Pre-computed layout ──
    public final float width, height, unit, halfUnit;
    /**
     * With width 350, unit is 10 and the radii come out as outerRadius 70, midRadius 63,
     * innerRadius 35 and smallRadius 28; drawRing takes a pair of them as the horizontal and
     * vertical half-axes of an ellipse.
     */
    public final float centerX, outerRadius, innerRadius, midRadius, smallRadius;
    public final float leftX, sideX1, sideX2;
    /**
     * All y values are fractions of height; with height 700 they are markerY 77, centerY 91, lineY
     * 105 and bottomY 630, so the line fans meet just above and just below the top ellipses'
     * centre.
     */
    public final float centerY, lineY, bottomY, markerY;

    // ── Pre-allocated Paint/Path/Rect ──
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final RectF bounds = new RectF();

    // ── Cached mask filters and dash effect ──
    public final BlurMaskFilter blurMask;
    public final BlurMaskFilter softBlurMask;
    /**
     * Dash on and off lengths are both halfUnit with phase unit/4; with unit 10 that is 5 on, 5
     * off, shifted by 2.5.
     */
    public final DashPathEffect dashEffect;

    public final String colorSuffix;
    /**
     * Three strings parsed by Color.parseColor in onDraw: index 0 for sharp strokes and fills,
     * index 1 for glowing strokes, index 2 for the blurred backdrop; setColorAlpha replaces the
     * array rather than writing into it.
     */
    public String[] colors;

    public GlowIconView(Context context, float width, float height, int currentColorIndex, String colorSuffix) {
        super(context);
        this.colorSuffix = colorSuffix;

        // Index -1 with a non-null suffix builds a custom set from alpha levels 20, 80 and 10 plus
        // the suffix, and the 80 for colors[1] matches getDefaultBrightness. Any other index is
        // looked up in the palette, and an index outside it, such as 5 against the one-entry list,
        // falls back to entry 0.
        if(currentColorIndex == -1 && colorSuffix!=null) {
            colors = new String[3];
            colors[0] = ColorStrings.withAlpha(20, ColorStrings.builder("#"), colorSuffix);
            colors[1] = ColorStrings.withAlpha(80, ColorStrings.builder("#"), colorSuffix);
            colors[2] = ColorStrings.withAlpha(10, ColorStrings.builder("#"), colorSuffix);
        }else{
            List<String[]> possibleColorList = getPossibleColorList();
            if(possibleColorList==null || currentColorIndex<0 || currentColorIndex>=possibleColorList.size()) {
                currentColorIndex = 0;
                colors = possibleColorList.get(currentColorIndex);
            }
            else{
                colors = possibleColorList.get(currentColorIndex);
            }
        }
        this.width = width;
        this.height = height;
        // unit is width/35 and scales every stroke width, blur radius and dash length, as well as
        // the vertical steps of the bottom ellipse stack.
        unit = width / 35.0f;
        halfUnit = unit / 2.0f;

        centerX = width / 2.0f;
        outerRadius = width * 20.0f / 100.0f;
        innerRadius = width * 10.0f / 100.0f;
        midRadius = width * 18.0f / 100.0f;
        leftX = width * 44.0f / 100.0f;
        smallRadius = width * 8.0f / 100.0f;
        sideX1 = width * 43.0f / 100.0f;
        sideX2 = width * 56.0f / 100.0f;

        centerY = height * 13.0f / 100.0f;
        lineY = height * 15.0f / 100.0f;
        bottomY = height * 90.0f / 100.0f;
        markerY = height * 11.0f / 100.0f;

        // The filters depend only on unit, so they are built once here; onDraw swaps them onto the
        // paint and paint.reset() removes them again.
        blurMask = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);
        softBlurMask = new BlurMaskFilter(halfUnit, BlurMaskFilter.Blur.NORMAL);
        dashEffect = new DashPathEffect(new float[]{halfUnit, halfUnit}, unit / 4.0f);
    }

    @Override
    public final void setColorAlpha(int brightness){
        // colors[1] gets alphaHex(brightness) directly, while colors[0] and colors[2] pass
        // brightness to appendAlpha with -60 and -70; each is followed by colorSuffix.
        // invalidate() then schedules onDraw to use the new strings.
        colors = new String[3];
        StringBuilder builder = ColorStrings.builder("#");
        ColorStrings.appendAlpha(brightness, -60, builder);
        colors[0] = builder.append(colorSuffix).toString();
        colors[1] = ColorStrings.builder("#").append(LauncherUtils.alphaHex(brightness)).append(colorSuffix).toString();
        StringBuilder builder1 = ColorStrings.builder("#");
        ColorStrings.appendAlpha(brightness, -70, builder1);
        colors[2] = builder1.append(colorSuffix).toString();
        invalidate();
    }

    @Override
    public int getDefaultBrightness() { return 80; }

    /**
     * Sets the shared bounds to the box of an ellipse with half-axes rx and ry and sweeps 360
     * degrees without the centre, so a STROKE paint outlines the ellipse and a FILL paint fills
     * it. For example cx 175, cy 91, rx 70, ry 35 gives bounds 105,56 to 245,126.
     */
    public final void drawRing(Canvas canvas, float cx, float cy, float rx, float ry, Paint ringPaint) {
        bounds.set(cx - rx, cy - ry, cx + rx, cy + ry);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);
    }

    @Override
    public final void release(){
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // The single entry lists colours in the order onDraw expects: sharp, glow, backdrop. Every
        // constructor index except -1 with a suffix resolves to this entry.
        List<String[]> colorsList = new LinkedList<>();
        colorsList.add(new String[]{"#33" + "00ff00", "#CC" + "00ff00", "#1A"+ "00ff00"});

        return colorsList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Clears the view to black first so the translucent and blurred layers below blend over a
        // known base.
        canvas.drawColor(Color.BLACK);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[2]));

        // ── 1. Big shapes ──
        path.reset();
        // Two closed outlines share one path. The first starts at 33% of the width, runs down the
        // left edge to bottomY, across the bottom and up the right side toward 67%. The second
        // starts at the top-left corner and dips to lineY between 40% and 60% of the width. One
        // drawPath fills both with the same blur.
        PathSteps.moveToScaled(height, 10.0f, 100.0f, path, width * 33.0f / 100.0f);
        path.lineTo(0, bottomY);
        path.lineTo(0, height);
        path.lineTo(width, height);
        path.lineTo(width, bottomY);
        ArcPathHelper.lineToScaled(height, 10.0f, 100.0f, path, width * 67.0f / 100.0f);
        path.close();
        path.moveTo(0, 0);
        ArcPathHelper.lineToScaled(height, 5.0f, 100.0f, path, 0.0f);
        path.lineTo(width * 40 / 100.0f, lineY);
        path.lineTo(width * 60 / 100.0f, lineY);
        ArcPathHelper.lineToScaled(height, 5.0f, 100.0f, path, width);
        path.lineTo(width, 0);
        path.close();
        paint.setMaskFilter(blurMask);
        canvas.drawPath(path, paint);
        // The same outline is filled again in translucent black with the blur still set, darkening
        // the colors[2] glow just drawn.
        paint.setColor(Color.parseColor("#4D000000"));
        canvas.drawPath(path, paint);
        // reset() also clears the ANTI_ALIAS_FLAG from the field initializer, so each reset in
        // onDraw is followed by setAntiAlias(true).
        paint.reset();
        paint.setAntiAlias(true);

        // ── 2. Main ring ──
        paint.setColor(Color.parseColor("#4D000000"));
        // Each glowing ellipse is stroked twice with the same blur, black first as a shadow and
        // then colors[1] on top; in the opposite order the black would cover the glow.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 4f);
        paint.setMaskFilter(blurMask);
        paint.setColor(Color.BLACK);
        drawRing(canvas, centerX, centerY, outerRadius, innerRadius, paint);
        paint.setColor(Color.parseColor(colors[1]));
        drawRing(canvas, centerX, centerY, outerRadius, innerRadius, paint);
        paint.reset();
        paint.setAntiAlias(true);

        // Three concentric ellipses round the top centre, with half-axes 70x35, 63x28 and 49x21
        // when width is 350, get a thinner unit/6 blurred stroke in colors[1].
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStrokeWidth(unit / 6f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setMaskFilter(blurMask);
        drawRing(canvas, centerX, centerY, outerRadius, innerRadius, paint);
        drawRing(canvas, centerX, centerY, midRadius, smallRadius, paint);
        drawRing(canvas, centerX, centerY, width * 14 / 100.0f, width * 6 / 100.0f, paint);
        paint.reset();
        paint.setAntiAlias(true);

        // After reset the style is FILL, so these calls fill the three ellipses in unblurred
        // colors[0], largest first so each smaller one lies on top.
        paint.setColor(Color.parseColor(colors[1]));
        paint.setColor(Color.parseColor(colors[0]));
        drawRing(canvas, centerX, centerY, outerRadius, innerRadius, paint);
        drawRing(canvas, centerX, centerY, midRadius, smallRadius, paint);
        drawRing(canvas, centerX, centerY, width * 14 / 100.0f, width * 6 / 100.0f, paint);

        // ── 3. Bottom small rings ──
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 4f);
        paint.setMaskFilter(blurMask);
        paint.setColor(Color.BLACK);
        drawRing(canvas, centerX, bottomY, outerRadius, innerRadius, paint);
        paint.setColor(Color.parseColor(colors[1]));
        drawRing(canvas, centerX, bottomY, outerRadius, innerRadius, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(unit / 4f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        drawRing(canvas, centerX, bottomY - unit, outerRadius, innerRadius, paint);
        drawRing(canvas, centerX, bottomY - 2 * unit, outerRadius, innerRadius, paint);
        paint.setStrokeWidth(halfUnit);
        paint.setStyle(Paint.Style.STROKE);
        paint.setMaskFilter(blurMask);
        paint.setColor(Color.BLACK);
        // The third level's y comes from GeometryHelper.computeOffset with unit, 7, 2 and bottomY;
        // the same call is repeated for its shadow, glow and colors[0] fill so all three land on
        // one ellipse.
        drawRing(canvas, centerX, GeometryHelper.computeOffset(unit, 7.0f, 2.0f, bottomY), outerRadius, innerRadius, paint);
        paint.setColor(Color.parseColor(colors[1]));
        drawRing(canvas, centerX, GeometryHelper.computeOffset(unit, 7.0f, 2.0f, bottomY), outerRadius, innerRadius, paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[0]));
        drawRing(canvas, centerX, GeometryHelper.computeOffset(unit, 7.0f, 2.0f, bottomY), outerRadius, innerRadius, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        // Black fills four to six units up cover that level in turn. The top level, centred at y
        // 570 for unit 10 and bottomY 630, then gets outer and mid ellipses with a blurred
        // colors[1] stroke.
        drawRing(canvas, centerX, bottomY - 4 * unit, outerRadius, innerRadius, paint);
        drawRing(canvas, centerX, bottomY - 5 * unit, outerRadius, innerRadius, paint);
        drawRing(canvas, centerX, bottomY - 6 * unit, outerRadius, innerRadius, paint);
        paint.setStrokeWidth(unit / 6f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setMaskFilter(blurMask);
        drawRing(canvas, centerX, bottomY - 6 * unit, outerRadius, innerRadius, paint);
        drawRing(canvas, centerX, bottomY - 6 * unit, midRadius, smallRadius, paint);
        paint.reset();
        paint.setAntiAlias(true);
        // After reset the stroke width is 0, so these colors[0] outlines are hairlines over the
        // glow. The same unblurred STROKE paint carries into the dashed lines.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));

        drawRing(canvas, centerX, bottomY - 6 * unit, outerRadius, innerRadius, paint);
        drawRing(canvas, centerX, bottomY - 6 * unit, midRadius, smallRadius, paint);

        // ── 4. Dashed lines ──
        path.reset();
        // Each moveTo/lineTo pair is a separate segment. The segments fan from the bottom edge and
        // from points on the side edges to lineY near the centre. Left segments end at 43% to 45%
        // of the width and right ones at 55% to 57%, and the side start points come from
        // moveToScaled with percentages of height.
        path.moveTo(outerRadius, height);
        path.lineTo(width * 45 / 100.0f, lineY);
        path.moveTo(innerRadius, height);
        path.lineTo(leftX, lineY);
        PathSteps.moveToScaled(height, 95.0f, 100.0f, path, 0.0f);
        path.lineTo(sideX1, lineY);
        PathSteps.moveToScaled(height, 45.0f, 100.0f, path, 0.0f);
        path.lineTo(sideX1, lineY);
        PathSteps.moveToScaled(height, 40.0f, 100.0f, path, 0.0f);
        path.lineTo(sideX1, lineY);
        PathSteps.moveToScaled(height, 35.0f, 100.0f, path, 0.0f);
        path.lineTo(sideX1, lineY);
        path.moveTo(width * 80 / 100.0f, height);
        path.lineTo(width * 55 / 100.0f, lineY);

        path.moveTo(width * 90 / 100.0f, height);
        path.lineTo(sideX2, lineY);
        PathSteps.moveToScaled(height, 95.0f, 100.0f, path, width);
        path.lineTo(width * 57 / 100.0f, lineY);
        PathSteps.moveToScaled(height, 50.0f, 100.0f, path, width);
        path.lineTo(width * 57 / 100.0f, lineY);
        paint.setColor(Color.BLACK);
        // The dashes are drawn in black and then in colors[0] over the same segments.
        paint.setPathEffect(dashEffect);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);
        // The dash effect stays on the paint until the next reset, so the fans from 72% and 68% of
        // height and from the top edge to markerY are dashed too. The second fan uses width
        // halfUnit and gets an extra blurred translucent white pass.
        path.reset();
        PathSteps.moveToScaled(height, 72.0f, 100.0f, path, 0.0f);
        path.lineTo(leftX, lineY);
        PathSteps.moveToScaled(height, 72.0f, 100.0f, path, width + unit);
        path.lineTo(sideX2, lineY);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);
        path.reset();
        PathSteps.moveToScaled(height, 68.0f, 100.0f, path, -unit);
        path.lineTo(leftX, lineY);
        path.moveTo(smallRadius, 0);
        path.lineTo(leftX, markerY);
        PathSteps.moveToScaled(height, 68.0f, 100.0f, path, width + unit);
        path.lineTo(sideX2, lineY);
        path.moveTo(width * 92 / 100.0f, 0);
        path.lineTo(sideX2, markerY);
        paint.setStrokeWidth(halfUnit);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#4DFFFFFF"));
        paint.setMaskFilter(blurMask);
        canvas.drawPath(path, paint);
        paint.reset();
        paint.setAntiAlias(true);

        // This reset dropped the dash effect, so the fan from 58% of height is solid at unit/4,
        // first in colors[0] and then with a blurred translucent white overlay.
        paint.setStrokeWidth(halfUnit);
        paint.setColor(Color.parseColor("#4DFFFFFF"));
        path.reset();
        PathSteps.moveToScaled(height, 58.0f, 100.0f, path, -unit);
        path.lineTo(leftX, lineY);
        PathSteps.moveToScaled(height, 58.0f, 100.0f, path, width + unit);
        path.lineTo(sideX2, lineY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(unit / 4f);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#4DFFFFFF"));
        paint.setMaskFilter(blurMask);
        canvas.drawPath(path, paint);
        paint.reset();
        paint.setAntiAlias(true);

        // The last fan links side points at 80% and 60% of height to lineY, and top-edge points to
        // markerY. It is stroked once at unit/6 in colors[1] with softBlurMask, whose radius is
        // half that of blurMask.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(halfUnit);
        paint.setColor(Color.parseColor("#4DFFFFFF"));
        path.reset();
        PathSteps.moveToScaled(height, 80.0f, 100.0f, path, 0.0f);
        path.lineTo(leftX, lineY);
        PathSteps.moveToScaled(height, 60.0f, 100.0f, path, -unit);
        path.lineTo(leftX, lineY);
        path.moveTo(width * 15 / 100.0f, 0);
        path.lineTo(leftX, markerY);
        path.moveTo(0, 0);
        path.lineTo(leftX, markerY);
        PathSteps.moveToScaled(height, 80.0f, 100.0f, path, width);
        path.lineTo(sideX2, lineY);
        PathSteps.moveToScaled(height, 60.0f, 100.0f, path, width + unit);
        path.lineTo(sideX2, lineY);
        path.moveTo(width * 85 / 100.0f, 0);
        path.lineTo(sideX2, markerY);
        path.moveTo(width, 0);
        path.lineTo(sideX2, markerY);
        paint.setStrokeWidth(unit / 6f);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setMaskFilter(softBlurMask);
        canvas.drawPath(path, paint);

        // Resetting here means onDraw returns with no mask filter or path effect left on the
        // paint.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 6f);
        paint.setColor(Color.parseColor(colors[1]));

    }
}
