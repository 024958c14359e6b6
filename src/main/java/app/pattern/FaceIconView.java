/*
 * Draws a fixed, left-right symmetric line figure over a black background, scaled entirely from
 * the width and height passed to the constructor. The constructor derives every distance once (a
 * unit of width / 35, a radius of width / 3 and their fractions) and picks a color array. onDraw
 * builds one contour after another in a single reused Path and strokes them with two shared Paint
 * objects, whose settings carry over from one step to the next. setColorAlpha replaces the color
 * array and invalidates, so the next onDraw parses the new strings; drawing reads only the first
 * and last entries of colors.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;


import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import java.util.LinkedList;
import java.util.List;

import app.util.LauncherUtils;
import app.util.ColorStrings;
import app.util.DrawMath;

public final class FaceIconView extends BaseColorView {

    /**
     * Color string kept as given, possibly null; setColorAlpha appends it after fresh alpha
     * prefixes.
     */
    public final String colorHex;
    /**
     * Base length for most offsets: width / 35, so a 350 px wide view gives unit = 10.
     */
    public final float unit;
    public final float height;
    /**
     * Placed at 40% of the height rather than the middle, because the lower shapes reach down to
     * centerY + diameter + sixUnits; for height 500 and width 350 that is 200 + 233.3 + 60 =
     * 493.3.
     */
    public final float centerY;
    public final float centerX;
    /**
     * width / 3. The figure spreads about centerX ± radius plus a few units; the outermost control
     * point, centerX - fiveQuarterRadius - unit, is 175 - 145.8 - 10 = 19.2 for width 350, still
     * inside the view.
     */
    public final float radius;
    public final float diameter;
    public final float halfRadius;
    public final float thirdRadius;
    public final float quarterRadius;
    public final float fifthRadius;
    public final float sixthRadius;
    public final float eighthRadius;
    public final float threeQuarterRadius;
    public final float fiveQuarterRadius;

    public final float twoUnits;
    public final float threeUnits;
    public final float fourUnits;
    public final float fiveUnits;
    public final float sixUnits;
    public final float sevenUnits;
    public final float halfUnit;
    public final float quarterUnit;
    public final float oneAndHalfUnits;
    public final float threeQuarterUnits;
    public final float twoAndHalfUnits;

    /**
     * Either a two-entry array built from colorHex or a row of getPossibleColorList. onDraw reads
     * index 0 and the last index, which are the same string when the row has one entry.
     */
    public String[] colors;
    public final Path path;
    public final Paint fillPaint;
    public final Paint strokePaint;
    /**
     * Both this and blurFilter are sized from unit, so corner rounding and blur scale with the
     * view width.
     */
    public final CornerPathEffect cornerEffect;
    public final BlurMaskFilter blurFilter;

    public FaceIconView(final Context context, final float width, final float heightValue, final int selection, final String massedColor, final boolean brightnessConfigured) {
        super(context);
        this.colorHex = massedColor;
        this.height = heightValue;
        this.unit = width / 35.0f;
        this.centerX = width / 2.0f;
        this.centerY = (heightValue * 40) / 100.0f;
        this.radius = width / 3.0f;
        this.diameter = this.radius * 2f;
        this.halfRadius = this.radius / 2.0f;
        this.thirdRadius = this.radius / 3.0f;
        this.quarterRadius = this.radius / 4.0f;
        this.fifthRadius = this.radius / 5.0f;
        this.sixthRadius = this.radius / 6.0f;
        this.eighthRadius = this.radius / 8.0f;
        this.threeQuarterRadius = (3f * this.radius) / 4.0f;
        this.fiveQuarterRadius = (5f * this.radius) / 4.0f;
        this.twoUnits = 2.0f * this.unit;
        this.threeUnits = 3.0f * this.unit;
        this.fourUnits = 4.0f * this.unit;
        this.fiveUnits = 5.0f * this.unit;
        this.sixUnits = 6.0f * this.unit;
        this.sevenUnits = 7.0f * this.unit;
        this.halfUnit = this.unit / 2.0f;
        this.quarterUnit = this.unit / 4.0f;
        this.oneAndHalfUnits = (3f * this.unit) / 2.0f;
        this.threeQuarterUnits = (3f * this.unit) / 4.0f;
        this.twoAndHalfUnits = (5f * this.unit) / 2.0f;

        // A selection of -1 together with a color string means a custom color: two translucent
        // variants are built, the first read as colors[0] and the second as colors[length - 1].
        // Otherwise the selection indexes the palette.
        if (selection == -1 && massedColor != null) {
            // With brightness configured, fixed alpha prefixes are concatenated; otherwise
            // withAlpha receives 20 and 40, the latter equal to getDefaultBrightness.
            if (brightnessConfigured) {
                colors = new String[2];
                colors[0] = ColorStrings.concat("#59", massedColor);
                colors[1] = ColorStrings.concat("#8C", massedColor);
            } else {
                colors = new String[2];
                colors[0] = ColorStrings.withAlpha(20, ColorStrings.builder("#"), massedColor);
                colors[1] = ColorStrings.withAlpha(40, ColorStrings.builder("#"), massedColor);
            }
        } else {
            final List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList != null && selection >= 0 && selection < possibleColorList.size()) {
                colors = possibleColorList.get(selection);
            } else {
                // Any selection outside the list's bounds, including -1 when the color string is
                // null, falls back to row 0.
                colors = possibleColorList.get(0);
            }
        }

        this.path = new Path();

        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setColor(Color.BLACK);

        // strokePaint is derived from fillPaint through GeometryHelper; the width of 2.2 set here
        // is replaced by unit / 6 on every draw.
        this.strokePaint = GeometryHelper.createStyledPaint(this.fillPaint, Paint.Style.FILL, 1);
        this.strokePaint.setStrokeWidth(2.2f);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setDither(true);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);

        this.cornerEffect = new CornerPathEffect(this.unit);
        this.blurFilter = new BlurMaskFilter(this.halfUnit, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public final void setColorAlpha(final int alpha) {
        // Rebuilds both entries from colorHex. The first prefix comes from appendAlpha with an
        // offset of -20, the second from alphaHex; invalidate then queues a redraw that parses the
        // new strings.
        colors = new String[2];
        final StringBuilder builder = ColorStrings.builder("#");
        ColorStrings.appendAlpha(alpha, -20, builder);
        colors[0] = builder.append(colorHex).toString();
        colors[1] = ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(colorHex).toString();
        invalidate();
    }

    @Override
    public final void release() {
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // The palette holds a single one-entry row, so when it is used both color indexes in
        // onDraw read the same string.
        final LinkedList<String[]> possibleList = new LinkedList<>();
        possibleList.add(new String[]{"#FF0000"});
        return possibleList;
    }

    @Override
    public int getDefaultBrightness() {
        return 40;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        // Order matters because the paints keep their settings between steps. strokePaint gains
        // cornerEffect midway and keeps it until its reset(). fillPaint's blur and translucent
        // stroke, set midway, are reused by the final circles.
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        // These repeat the constructor's settings so each draw starts from the same stroke state,
        // since the reset() of strokePaint further down wipes them.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(this.unit / 6.0f);
        strokePaint.setColor(Color.parseColor(colors[0]));

        // First open contour: short zigzags at both ends, joined by one quadratic curve whose
        // control point sits at centerX, so the shape is symmetric about the vertical center.
        path.reset();
        path.moveTo(centerX - radius - unit, centerY + quarterRadius - twoUnits);
        path.lineTo(centerX - radius, centerY + quarterRadius);
        path.lineTo(centerX - radius + unit, centerY + quarterRadius - threeUnits);
        path.quadTo(centerX, centerY + halfRadius,
                centerX + radius - unit, centerY + quarterRadius - threeUnits);
        path.lineTo(centerX + radius, centerY + quarterRadius);
        path.lineTo(centerX + radius + unit, centerY + quarterRadius - twoUnits);
        canvas.drawPath(path, strokePaint);

        // Starts at the left end point of the first contour, (centerX - radius, centerY +
        // quarterRadius), and ends at its mirrored right point, so the two contours meet at the
        // same corners.
        path.reset();
        path.moveTo(centerX - radius, centerY + quarterRadius);
        path.quadTo(centerX - radius, centerY + halfRadius,
                centerX - fifthRadius - halfUnit, centerY + thirdRadius + twoUnits);
        path.lineTo(centerX - fifthRadius, centerY + thirdRadius + unit);
        path.quadTo(centerX, centerY + halfRadius, centerX + fifthRadius,
                centerY + thirdRadius + unit);
        path.lineTo(centerX + fifthRadius + halfUnit, centerY + thirdRadius + twoUnits);
        path.quadTo(centerX + radius, centerY + halfRadius,
                centerX + radius, centerY + quarterRadius);
        canvas.drawPath(path, strokePaint);

        // From here until the reset below, strokePaint rounds corners with radius unit and uses
        // the last color.
        strokePaint.setPathEffect(cornerEffect);
        strokePaint.setColor(Color.parseColor(colors[colors.length - 1]));

        // The blurred white stroke drawn under the colored one gives a glow
        fillPaint.setMaskFilter(blurFilter);
        fillPaint.setPathEffect(cornerEffect);

        // Set again on every draw. With a width of unit / 5 (2 px for unit 10) and the mask
        // filter, this stroke spreads into a halo under the colored stroke drawn over it.
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setColor(Color.parseColor("#80ffffff"));
        fillPaint.setStrokeWidth(this.unit / 5.0f);

        // Closed left shape, drawn twice: halo first, colored stroke on top. The right shape below
        // mirrors it by flipping the sign of every x offset from centerX.
        path.reset();
        path.moveTo(centerX - radius + oneAndHalfUnits, centerY + quarterRadius + halfUnit);
        path.quadTo(centerX - radius + fourUnits, centerY + halfRadius - unit,
                centerX - fifthRadius - fiveUnits / 4.0f, centerY + thirdRadius + unit);
        path.lineTo(centerX - fifthRadius - halfUnit, centerY + thirdRadius - unit);
        path.quadTo(centerX - radius + threeUnits,
                centerY + halfRadius - threeUnits,
                centerX - radius + oneAndHalfUnits,
                centerY + quarterRadius - fiveUnits/4.0f);
        path.close();
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(centerX + radius - oneAndHalfUnits, centerY + quarterRadius + halfUnit);
        path.quadTo(centerX + radius - fourUnits, centerY + halfRadius - unit,
                centerX + fifthRadius + fiveUnits/4.0f, centerY + thirdRadius + unit);
        path.lineTo(centerX + fifthRadius + halfUnit, centerY + thirdRadius - unit);
        path.quadTo(centerX + radius - threeUnits,
                centerY + halfRadius - threeUnits,
                centerX + radius - oneAndHalfUnits,
                centerY + quarterRadius - fiveUnits/4.0f);
        path.close();
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);

        // Switches back to colors[0] while keeping cornerEffect. Each moveTo starts a separate
        // contour in the same Path, so a single drawPath strokes all the side and upper strokes.
        strokePaint.setColor(Color.parseColor(colors[0]));
        path.reset();
        path.moveTo(centerX - radius + threeQuarterUnits,
                centerY + quarterRadius - fourUnits);
        path.quadTo(centerX - radius - unit, centerY - halfRadius,
                centerX - radius, centerY - radius);
        path.quadTo(centerX - radius - twoUnits,
                centerY - halfRadius, centerX - radius - halfUnit,
                centerY + quarterRadius - fiveUnits);
        path.lineTo(centerX - radius - unit, centerY + quarterRadius - twoAndHalfUnits);
        path.moveTo(centerX + radius - threeQuarterUnits,
                centerY + quarterRadius - fourUnits);
        path.quadTo(centerX + radius + unit, centerY - halfRadius,
                centerX + radius, centerY - radius);
        path.quadTo(centerX + radius + twoUnits,
                centerY - halfRadius,
                centerX + radius + halfUnit,
                centerY + quarterRadius - fiveUnits);
        path.lineTo(centerX + radius + unit, centerY + quarterRadius - twoAndHalfUnits);
        path.moveTo(centerX - radius + halfUnit,
                centerY - radius - halfUnit);
        path.quadTo(centerX - diameter/3f,
                centerY - radius - threeUnits,
                centerX - quarterRadius,
                centerY - radius - threeUnits);
        // Four-point contour placed symmetrically around centerX: x offsets -quarterRadius,
        // -sixthRadius, +sixthRadius, +quarterRadius.
        path.moveTo(centerX - quarterRadius, centerY - radius - twoUnits);
        path.lineTo(centerX - sixthRadius, centerY - halfRadius);
        path.lineTo(centerX + sixthRadius, centerY - halfRadius);
        path.lineTo(centerX + quarterRadius, centerY - radius - twoUnits);
        path.moveTo(centerX + radius - halfUnit,
                centerY - radius - halfUnit);
        path.quadTo(centerX + diameter/3f,
                centerY - radius - threeUnits,
                centerX + quarterRadius,
                centerY - radius - threeUnits);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(centerX - radius - unit,
                centerY + quarterRadius - unit);
        // Both y values are computed once and shared by the left and right curves, so the mirrored
        // ends land at the same height; innerCurveY lies two units above outerCurveY.
        final float outerCurveY = DrawMath.mulDivAddFloat(radius, 3.0f, 2.0f, centerY) - threeUnits;
        path.quadTo(centerX - fiveQuarterRadius - unit,
                centerY + halfRadius, centerX - radius + twoUnits,
                outerCurveY);
        path.quadTo(centerX - radius + fourUnits,
                centerY + diameter - fiveUnits, centerX - radius + threeUnits,
                centerY + diameter - unit);
        final float innerCurveY = DrawMath.mulDivAddFloat(radius, 3.0f, 2.0f, centerY) - fiveUnits;
        path.moveTo(centerX - radius + unit - quarterUnit,
                innerCurveY);
        path.quadTo(centerX - radius + sixUnits,
                centerY + diameter - fiveUnits, centerX - radius + fiveUnits,
                centerY + diameter);
        path.moveTo(centerX + radius + unit,
                centerY + quarterRadius - unit);
        path.quadTo(centerX + fiveQuarterRadius + unit,
                centerY + halfRadius, centerX + radius - twoUnits,
                outerCurveY);
        path.quadTo(centerX + radius - fourUnits,
                centerY + diameter - fiveUnits, centerX + radius - threeUnits,
                centerY + diameter - unit);
        path.moveTo(centerX + radius - unit + quarterUnit,
                innerCurveY);
        path.quadTo(centerX + radius - sixUnits,
                centerY + diameter - fiveUnits, centerX + radius - fiveUnits,
                centerY + diameter);
        canvas.drawPath(path, strokePaint);

        // reset() clears every setting, including cornerEffect and the anti-alias flag from
        // construction, so those settings are applied again. The remaining lines are drawn without
        // corner rounding at width unit / 6.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(this.unit / 6.0f);
        strokePaint.setColor(Color.parseColor(colors[0]));
        path.reset();
        // Zigzag across the lower area at centerY + diameter (y = 433.3 for width 350, height
        // 500), followed by a second contour two to six units lower.
        path.moveTo(centerX - radius + twoUnits,
                centerY + diameter + twoUnits);
        path.lineTo(centerX - radius + threeUnits,
                centerY + diameter - quarterUnit);
        path.lineTo(centerX - radius + fiveUnits,
                centerY + diameter + twoUnits);
        path.lineTo(centerX - radius + sixUnits, centerY + diameter);
        path.lineTo(centerX + radius - sixUnits, centerY + diameter);
        path.lineTo(centerX + radius - fiveUnits,
                centerY + diameter + twoUnits);
        path.lineTo(centerX + radius - threeUnits,
                centerY + diameter - quarterUnit);
        path.lineTo(centerX + radius - twoUnits,
                centerY + diameter + twoUnits);
        path.moveTo(centerX + radius - twoUnits,
                centerY + diameter + twoAndHalfUnits);
        path.lineTo(centerX + radius - fiveUnits,
                centerY + diameter + sixUnits);
        path.lineTo(centerX + radius - sevenUnits,
                centerY + diameter + fourUnits);
        path.lineTo(centerX + twoAndHalfUnits,
                centerY + diameter + fourUnits);
        path.lineTo(centerX + twoUnits,
                centerY + diameter + threeUnits);
        path.lineTo(centerX - twoUnits,
                centerY + diameter + threeUnits);
        path.lineTo(centerX - twoAndHalfUnits,
                centerY + diameter + fourUnits);
        path.lineTo(centerX - radius + sevenUnits,
                centerY + diameter + fourUnits);
        path.lineTo(centerX - radius + fiveUnits,
                centerY + diameter + sixUnits);
        path.lineTo(centerX - radius + twoUnits,
                centerY + diameter + twoAndHalfUnits);
        canvas.drawPath(path, strokePaint);

        canvas.drawLine(centerX - radius + sevenUnits, centerY + diameter +
                        threeUnits, centerX - radius + sixUnits + halfUnit,
                centerY + diameter + unit, strokePaint);
        canvas.drawLine(centerX + radius - sevenUnits, centerY + diameter
                        + threeUnits, centerX + radius - sixUnits - halfUnit,
                centerY + diameter + unit, strokePaint);

        // Two small circles of radius halfUnit, placed symmetrically at ±halfRadius and one unit
        // above centerY - radius.
        canvas.drawCircle(centerX - halfRadius, centerY - radius - unit,
                halfUnit, strokePaint);
        canvas.drawCircle(centerX + halfRadius, centerY - radius - unit,
                halfUnit, strokePaint);

        strokePaint.setColor(Color.parseColor(colors[colors.length - 1]));

        // Three concentric rings anchored to the bottom edge rather than to centerY. For height
        // 500 and width 350 the center is y = 500 - 87.5 = 412.5, with radii 29.2, 19.4 and 14.6.
        // Each ring gets the blurred fillPaint first and the last-color stroke on top.
        canvas.drawCircle(centerX, height - threeQuarterRadius,
                quarterRadius, fillPaint);
        canvas.drawCircle(centerX, height - threeQuarterRadius,
                quarterRadius, strokePaint);
        canvas.drawCircle(centerX, height - threeQuarterRadius,
                sixthRadius, fillPaint);
        canvas.drawCircle(centerX, height - threeQuarterRadius,
                sixthRadius, strokePaint);
        canvas.drawCircle(centerX, height - threeQuarterRadius,
                eighthRadius, fillPaint);
        canvas.drawCircle(centerX, height - threeQuarterRadius,
                eighthRadius, strokePaint);
    }
}
