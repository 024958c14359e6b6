/*
 * Draws a dial on a black background: a thick tinted ring, a grid of small black dots, a wider
 * tinted ring and an inner circle, and then thin polyline traces that each end in filled dots. The
 * constructor picks a palette of colour strings, either from a suffix and a night flag or from
 * getPossibleColorList by index. Entry 0 tints the rings, and entry 1, when present, colours the
 * traces. All geometry scales from the width and the view centre. onDraw paints the background and
 * rings first and calls drawTraces last, so the traces sit on top. setColorAlpha swaps the palette
 * and asks for a redraw.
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
import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import java.util.LinkedList;
import java.util.List;
import app.util.DrawMath;
import app.util.PathSteps;

/**
 * Every size and position is fixed at construction from the width and height passed in, not from
 * the measured view bounds, so a view laid out at another size is drawn at the constructed scale.
 */
public final class WeatherIconView extends BaseColorView {
    public final String colorSuffix;
    /**
     * Spacing in pixels between grid dots, recomputed in each onDraw as 4% of size by integer
     * division.
     */
    public int gridStep;
    /**
     * Colour strings for Color.parseColor. Index 0 is the ring colour and index 1 is the trace
     * colour; entries from getPossibleColorList have only index 0.
     */
    public String[] palette;

    /**
     * Shared by the rings, the grid dots and the traces, so each drawing step sets its own style,
     * width and colour before use.
     */
    public final Paint strokePaint;
    /**
     * Paints the filled dots that mark the ends of each trace.
     */
    public Paint fillPaint;

    /**
     * One path, reset before each trace, so that drawing allocates no new objects.
     */
    public final Path path;
    /**
     * Reused oval for the drawArc calls in onDraw.
     */
    public final RectF bounds;

    public int size;
    public final int height;
    public final float centerX, centerY;
    /**
     * Scratch values overwritten while drawing. Some trace blocks in drawTraces read the offset
     * left by an earlier block, so their order matters.
     */
    public float offset,lastX,lastY,dotRadius,armLength;
    public float spread;
    /**
     * Base stroke unit, width/35 by integer division. A width of 700 gives 20. Any width below 35
     * gives 0, and Android then draws every stroke based on it as a one-pixel hairline.
     */
    public int strokeUnit;

    /**
     * A colorIndex of -1 together with a non-null colorSuffix builds a two-entry palette. The
     * night variant uses fixed alpha prefixes, and the day variant uses LauncherUtils.alphaHex.
     * Any other combination indexes the colour list.
     */
    public WeatherIconView(Context context, int width,int height, int colorIndex, String colorSuffix, boolean isNight) { //colorIndex -1 uses colorSuffix, else index into getPossibleColorList()
        super(context);
        long currentTime = System.currentTimeMillis();

        this.colorSuffix = colorSuffix;
        // A null colorSuffix with index -1 falls through to the list branch, where -1 is out of
        // range, so the palette becomes entry 0.
        if(colorIndex==-1 && colorSuffix!=null) {
            if(isNight)
                palette = new String[]{"#4D" + colorSuffix, "#25ffffff"};
            else
                palette = new String[]{"#"+LauncherUtils.alphaHex(10) + colorSuffix, "#"+LauncherUtils.alphaHex(5) + "ffffff"};
        } else {
            List<String[]> devColorList = getPossibleColorList();
            if (devColorList != null && colorIndex >= 0 && colorIndex < devColorList.size()) {
                palette = devColorList.get(colorIndex);
            } else {
                // Out-of-range indexes fall back to the first list entry rather than throwing.
                // With the 20 entries built below, only 0 to 19 select their own colour.
                palette = devColorList.get(0);
            }
        }

        size=width;
        strokeUnit = width/35;
        path = new Path();

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        size=width;
        this.height=height;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // The centre is the midpoint of the constructor arguments. For a 700x700 view, centerX and
        // centerY are both 350.
        centerX = width/2f;
        centerY = height/2f;
        bounds = new RectF();

        CornerPathEffect cornerPathEffect = new CornerPathEffect(centerX*3);
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // Rebuilds the palette from colorSuffix, so the view must have been built with a non-null
        // suffix. Each concatenated string must be something Color.parseColor accepts, or the next
        // onDraw throws IllegalArgumentException. The second entry uses alpha minus five for the
        // trace colour.
        palette = new String[]{"#" + LauncherUtils.alphaHex(alpha) + colorSuffix, "#" + LauncherUtils.alphaHex(alpha-5) + "ffffff"};
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    /**
     * Draws each trace as a separate block. A block resets the path, moves to a start point, adds
     * line segments through direct lineTo calls or the PathSteps and GeometryHelper helpers,
     * strokes the path, and then fills dots at the start and end. Styles and colours are set here,
     * so the method does not depend on the paint state onDraw leaves behind.
     */
    public final void drawTraces(Canvas canvas) {
        // The dot radius is about 0.9% of size. For size 700 it is about 6.36 px.
        dotRadius = size / 110f;
        strokePaint.setStyle(Paint.Style.STROKE);
        // Trace lines are one eighth of a stroke unit thick, so 2.5 px at width 700.
        strokePaint.setStrokeWidth(strokeUnit / 8f);
        // Uses the second palette entry when there is one, otherwise the ring colour. Single-entry
        // list colours therefore draw traces in the ring tint.
        String traceColor = palette.length > 1 ? palette[1] : palette[0];
        strokePaint.setColor(Color.parseColor(traceColor));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(strokeUnit / 8f);
        fillPaint.setColor(Color.parseColor(traceColor));

//dots

        {
            // Trace running downward from just below centre. For size 700 it starts at y = 385 and
            // goes straight to y = 595. It then angles 56 px right to y = 623, runs down to 700,
            // and returns to x = 350 at y = 728 before ending at 749.
            offset = 5f * size / 100;

            path.reset();
            path.moveTo(centerX, centerY + offset);
            offset = 35f * size / 100;
            path.lineTo(centerX, centerY + offset);
            spread = 8 * size / 100f;
            offset = 39f * size / 100;
            path.lineTo(centerX + spread, centerY + offset);
            offset = 50f * size / 100;
            path.lineTo(centerX + spread, centerY + offset);
            offset = 54f * size / 100;
            path.lineTo(centerX, centerY + offset);
            offset = 57f * size / 100;
            path.lineTo(centerX, centerY + offset);
            canvas.drawPath(path, strokePaint);

            // offset still holds the last y step of 57%, so this dot marks the end of the trace,
            // and the next dot marks its start at 5%.
            canvas.drawCircle(centerX, centerY + offset, dotRadius, fillPaint);

            offset = 5f * size / 100;
            canvas.drawCircle(centerX, centerY + offset, dotRadius, fillPaint);
        }

        {
            // The first point uses offset for both x and y. spread then serves as the y of the
            // second and third points, at 25% and then 29% below centre.
            offset = 5f * size / 100;
            spread = 25f * size / 100;
            path.reset();
            path.moveTo(centerX + offset, centerY + offset);
            offset = 11f * size / 100;
            path.lineTo(centerX + offset, centerY + spread);
            offset = 19f * size / 100;
            spread = 29f * size / 100;
            path.lineTo(centerX + offset, centerY + spread);

            canvas.drawPath(path, strokePaint);
            // Placed at the final x of 19% and y of 29%, which matches the last lineTo above.
            canvas.drawCircle(centerX + offset, centerY + spread, dotRadius, fillPaint);

            offset = 5f * size / 100;
            canvas.drawCircle(centerX + offset, centerY + offset, dotRadius, fillPaint);
        }

        {
            // Starts 17% right and 5% down. Each later step is given a multiple of offset and an x
            // as a multiple of armLength.
            offset = 5.0f * size / 100;
            armLength = 17f * size / 100;
            path.reset();
            path.moveTo(centerX + armLength, centerY + offset);
            PathSteps.lineToTimesPlus(offset, 2.5f, centerY, path, centerX + armLength * 1.6f);
            PathSteps.lineToTimesPlus(offset, 7f, centerY, path, centerX + armLength * 1.6f);
            PathSteps.lineToTimesPlus(offset, 9f, centerY, path, centerX + armLength / 0.9f);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX + armLength, centerY + offset, dotRadius, fillPaint);
            // The end dot uses x of armLength/0.9 and y of offset times 9, which are the x and
            // factor passed to the last step.
            canvas.drawCircle(centerX + armLength / 0.9f, centerY + offset * 9f, dotRadius, fillPaint);
        }

        {
            offset = 5 * size / 100f;
            armLength = 30 * size / 100f;
            path.reset();
            path.moveTo(centerX + offset, centerY);
            path.lineTo(centerX + armLength, centerY);
            PathSteps.lineToTimesPlus(offset, 1.5f, centerY, path, centerX + armLength * 1.2f);
            PathSteps.lineToTimesPlus(offset, 1.5f, centerY, path, centerX + armLength * 1.5f);

            canvas.drawPath(path, strokePaint);

            canvas.drawCircle(centerX + offset, centerY, dotRadius, fillPaint);
            // The end dot sits at 1.5 times armLength across and 1.5 times offset below centre,
            // which are the arguments of the last step.
            canvas.drawCircle(centerX + armLength * 1.5f, centerY + offset * 1.5f, dotRadius, fillPaint);

        }

        {
            offset = 5f * size / 100;
            armLength = 30f * size / 100;
            path.reset();
            path.moveTo(centerX + offset, centerY);
            path.lineTo(centerX + armLength, centerY);
            PathSteps.lineToTimesPlus(offset, 1.5F, centerY, path, centerX + armLength * 1.2F);
            PathSteps.lineToTimesPlus(offset, 1.5F, centerY, path, centerX + armLength * 1.5F);

            canvas.drawPath(path, strokePaint);

            canvas.drawCircle(centerX + offset, centerY, dotRadius, fillPaint);
            canvas.drawCircle(centerX + armLength * 1.5F, centerY + offset * 1.5F, dotRadius, fillPaint);
        }

        {
            // The spacing unit is 6% here, which also moves the start and end dots of this block
            // outward compared with the 5% blocks.
            offset = 6 * size / 100f;
            armLength = 28 * size / 100f;
            path.reset();
            GeometryHelper.moveToOffset(armLength, 4f, centerY, path, centerX + offset);
            PathSteps.lineToMinusOver(armLength, 2f, centerY, path, centerX + offset * 4f);
            PathSteps.lineToMinusOver(armLength, 2f, centerY, path, centerX + offset * 7f);

            canvas.drawPath(path, strokePaint);

            // The start dot is one quarter of armLength above centre. For size 700 that is 49 px
            // up and 42 px right.
            canvas.drawCircle(centerX + offset, centerY - armLength / 4f, dotRadius, fillPaint);
            canvas.drawCircle(centerX + offset * 7f, centerY - armLength / 2f, dotRadius, fillPaint);

        }

        {
            offset = 5f * size / 100;
            armLength = 30 * size / 100f;
            path.reset();
            GeometryHelper.moveToOffset(armLength, 3f, centerY, path, centerX + offset);
            // A horizontal run at the full armLength above centre, from four to seven offsets
            // right of it.
            path.lineTo(centerX + offset * 4f, centerY - armLength);
            path.lineTo(centerX + offset * 7f, centerY - armLength);
            PathSteps.lineToMinusOver(armLength, 1.5f, centerY, path, centerX + offset * 9f);

            canvas.drawPath(path, strokePaint);

            canvas.drawCircle(centerX + offset, centerY - armLength / 3f, dotRadius, fillPaint);
            // The end dot uses armLength/1.5, the divisor given to the final step.
            canvas.drawCircle(centerX + offset * 9f, centerY - armLength / 1.5f, dotRadius, fillPaint);
        }

        {
            // offset is not reset here. It keeps the 5% set in the block above, and the next two
            // blocks keep it too.
            armLength = 28 * size / 100f;
            path.reset();
            path.moveTo(centerX, centerY - offset);

            path.lineTo(centerX, centerY - armLength);
            PathSteps.lineToMinusTimes(armLength, 1.3F, centerY, path, centerX + offset * 2f);
            PathSteps.lineToMinusTimes(armLength, 1.8F, centerY, path, centerX + offset * 2f);

            canvas.drawPath(path, strokePaint);

            canvas.drawCircle(centerX, centerY - offset, dotRadius, fillPaint);
            // The end dot uses armLength times 1.8, the factor of the last step.
            canvas.drawCircle(centerX + offset * 2f, centerY - armLength * 1.8f, dotRadius, fillPaint);

        }

        {
            armLength = 32 * size / 100f;
            path.reset();
            // offset/1.2 places the start slightly left of centre. For size 700 that is about 29
            // px left and 35 px up.
            path.moveTo(centerX - offset / 1.2f, centerY - offset);

            path.lineTo(centerX - offset*2f, centerY - armLength);
            PathSteps.lineToMinusTimes(armLength, 1.5F, centerY, path, centerX + offset / 3f);
            PathSteps.lineToMinusTimes(armLength, 1.8F, centerY, path, centerX + offset / 3f);

            canvas.drawPath(path, strokePaint);

            canvas.drawCircle(centerX - offset / 1.2f, centerY - offset, dotRadius, fillPaint);
            canvas.drawCircle(centerX + offset / 3f, centerY - armLength * 1.8f, dotRadius, fillPaint);
        }

        {
            armLength = 25 * size / 100f;
            path.reset();
            // The start is 1.8 offsets left of centre, and the line then goes up and left to four
            // offsets left and armLength up.
            path.moveTo(centerX - offset*1.8f, centerY - offset);

            path.lineTo(centerX - offset * 4f, centerY - armLength);
            PathSteps.lineToMinusTimes(armLength, 2.5F, centerY, path, centerX - offset);

            canvas.drawPath(path, strokePaint);

            canvas.drawCircle(centerX - offset *1.8f, centerY - offset, dotRadius, fillPaint);
            canvas.drawCircle(centerX - offset ,  centerY - armLength * 2.5f, dotRadius, fillPaint);

        }

        {
            // offset becomes 8% here. The following block reads that value before offset returns
            // to 5%.
            offset = 8 * size / 100f;
            armLength = 24 * size / 100f;
            path.reset();
            path.moveTo(centerX - offset*1.9f, centerY - offset);

            PathSteps.lineToMinusTimes(offset, 4f, centerY, path, centerX - armLength * 1.2f);
            PathSteps.lineToMinusTimes(offset, 3f, centerY, path, centerX - armLength * 1.9f);

            canvas.drawPath(path, strokePaint);

            canvas.drawCircle(centerX - offset * 1.9f, centerY - offset, dotRadius, fillPaint);
            // The end dot is 1.9 armLengths left and three offsets up. For size 700 that is 319 px
            // left and 168 px up.
            canvas.drawCircle(centerX - armLength * 1.9f,  centerY - offset *3f, dotRadius, fillPaint);

        }
        {

            // Uses offset from the previous block, 8% of size, so with size 700 the final point is
            // 294 px left and 56 px up.
            armLength = 14 * size / 100f;
            path.reset();
            GeometryHelper.moveToOffset(offset, 2f, centerY, path, centerX-offset * 2.5f);
            path.lineTo(centerX-armLength*2f, centerY - offset);
            path.lineTo(centerX-armLength*3f, centerY-offset);

            canvas.drawPath(path, strokePaint);

            canvas.drawCircle(centerX-offset * 2.5f, centerY-offset/2f, dotRadius, fillPaint);
            canvas.drawCircle(centerX-armLength*3f, centerY-offset, dotRadius, fillPaint);
        }
        {
            // Resets offset to 5%, which the remaining blocks all read, including the two bars
            // below that set only armLength.
            offset = 5f * size / 100;
            armLength = 20 * size / 100f;
            path.reset();
            path.moveTo(centerX - offset*1.9f, centerY);

            // A straight horizontal trace to twice armLength left of centre, which is 280 px at
            // size 700.
            path.lineTo(centerX - armLength*2f, centerY);

            canvas.drawPath(path, strokePaint);

            canvas.drawCircle(centerX - offset*1.9f, centerY, dotRadius, fillPaint);
            canvas.drawCircle(centerX - armLength*2f,  centerY, dotRadius, fillPaint);
        }
        {
            path.reset();
            path.moveTo(centerX - offset*1.2f, centerY + offset);

            path.lineTo(centerX -  offset * 5f, centerY + offset);
            // The later steps stair down and to the left. The x values move out to nine offsets,
            // and the step factors rise to four offsets below centre.
            PathSteps.lineToTimesPlus(offset, 2f, centerY, path, centerX - offset * 6f);
            PathSteps.lineToTimesPlus(offset, 3f, centerY, path, centerX - offset * 6f);
            PathSteps.lineToTimesPlus(offset, 4f, centerY, path, centerX - offset * 7f);
            PathSteps.lineToTimesPlus(offset, 4f, centerY, path, centerX - offset * 9f);

            canvas.drawPath(path, strokePaint);

            canvas.drawCircle(centerX - offset*1.2f, centerY + offset, dotRadius, fillPaint);
            canvas.drawCircle(centerX - offset * 9f, centerY + offset * 4f, dotRadius, fillPaint);

        }
        {
            path.reset();

            // Starts two offsets left and, going by its start dot, two offsets below centre. It
            // then zigzags down to 11 offsets below.
            PathSteps.moveToTimesPlus(offset, 2f, centerY, path, centerX - offset * 2f);
            PathSteps.lineToTimesPlus(offset, 3.5f, centerY, path, centerX - offset * 2.9f);
            PathSteps.lineToTimesPlus(offset, 6f, centerY, path, centerX - offset * 2.9f);
            PathSteps.lineToTimesPlus(offset, 7.5f, centerY, path, centerX - offset * 4f);
            PathSteps.lineToTimesPlus(offset, 9.5f, centerY, path, centerX - offset * 4f);
            PathSteps.lineToTimesPlus(offset, 11f, centerY, path, centerX - offset * 2.9f);

            canvas.drawPath(path, strokePaint);

            canvas.drawCircle(centerX - offset * 2f, centerY + offset * 2f, dotRadius, fillPaint);
            canvas.drawCircle(centerX - offset * 2.9f, centerY + offset * 11f, dotRadius, fillPaint);

        }

        {
            // These bars lie far above centre, with multipliers of about 3.7 to 3.9 on a 15%
            // armLength. They have no end dots.
            armLength = 15 * size / 100f;
            path.reset();
            PathSteps.moveToMinusTimes(armLength, 3.7F, centerY, path, centerX - offset * 1.5f);
            PathSteps.lineToMinusTimes(armLength, 3.7f, centerY, path, centerX + offset * 1.5f);
            PathSteps.lineToMinusTimes(armLength, 3.9f, centerY, path, centerX + offset * 1.5f);
            PathSteps.lineToMinusTimes(armLength, 3.8f, centerY, path, centerX + offset * 4f);

            canvas.drawPath(path, strokePaint);
        }
        {
            // Repeats the shape of the previous bar with a slightly longer armLength and narrower
            // x spacing, so the two appear as nested strokes.
            armLength = 16.5f * size / 100f;
            path.reset();
            PathSteps.moveToMinusTimes(armLength, 3.7F, centerY, path, centerX - offset * 1.3f);
            PathSteps.lineToMinusTimes(armLength, 3.7f, centerY, path, centerX + offset * 1.3f);
            PathSteps.lineToMinusTimes(armLength, 3.9f, centerY, path, centerX + offset * 1.3f);
            PathSteps.lineToMinusTimes(armLength, 3.8f, centerY, path, centerX + offset * 3f);

            canvas.drawPath(path, strokePaint);
        }

        {
            // Draws three short polylines on circles around the centre. Each point is converted
            // from an angle and a radius by DrawMath.pointXRadians for x and
            // GeometryHelper.sineScaledOffset for y. lastX and lastY carry each computed point to
            // moveTo and lineTo. Each polyline runs along one radius, steps radially to another,
            // then moves to a new angle.
            armLength = 15 * size /100f;
            // angles in radians: 295 and 305 degrees
            double lesser = 5.1487212933832724;
            double greater = 5.323254218582705;

            // The radius is armLength times 4, which is 60% of size, or 420 px at size 700. The
            // 3.8 factor used after it gives 57%.
            lastX = (float)DrawMath.pointXRadians(lesser,armLength*4f,centerX);
            lastY = (float)GeometryHelper.sineScaledOffset(lesser,armLength*4f,centerY);
            path.reset();
            path.moveTo(lastX,lastY);
            lastX = (float)DrawMath.pointXRadians(greater,armLength*4f,centerX);
            lastY = (float)GeometryHelper.sineScaledOffset(greater,armLength*4f,centerY);
            path.lineTo(lastX,lastY);
            lastX = (float)DrawMath.pointXRadians(greater,armLength*3.8f,centerX);
            lastY = (float)GeometryHelper.sineScaledOffset(greater,armLength*3.8f,centerY);
            path.lineTo(lastX,lastY);
            lastX = (float)DrawMath.pointXRadians(5.497787143782138,armLength*3.8f,centerX);
            lastY = (float)GeometryHelper.sineScaledOffset(5.497787143782138,armLength*3.8f,centerY);
            path.lineTo(lastX,lastY);
            canvas.drawPath(path,strokePaint);

            // 40, 50 and 60 degrees
            lastX = (float)DrawMath.pointXRadians(0.6981317007977318,armLength*4f,centerX);
            lastY = (float)GeometryHelper.sineScaledOffset(0.6981317007977318,armLength*4f,centerY);
            path.reset();
            path.moveTo(lastX,lastY);
            lastX = (float)DrawMath.pointXRadians(0.8726646259971648,armLength*4f,centerX);
            lastY = (float)GeometryHelper.sineScaledOffset(0.8726646259971648,armLength*4f,centerY);
            path.lineTo(lastX,lastY);
            lastX = (float)DrawMath.pointXRadians(0.8726646259971648,armLength*3.8f,centerX);
            lastY = (float)GeometryHelper.sineScaledOffset(0.8726646259971648,armLength*3.8f,centerY);
            path.lineTo(lastX,lastY);
            lastX = (float)DrawMath.pointXRadians(1.0471975511965976,armLength*3.8f,centerX);
            lastY = (float)GeometryHelper.sineScaledOffset(1.0471975511965976,armLength*3.8f,centerY);
            path.lineTo(lastX,lastY);
            canvas.drawPath(path,strokePaint);

            // 110, 120 and 130 degrees
            lastX = (float)DrawMath.pointXRadians(1.9198621771937625,armLength*3.7f,centerX);
            lastY = (float)GeometryHelper.sineScaledOffset(1.9198621771937625,armLength*3.7f,centerY);
            path.reset();
            path.moveTo(lastX,lastY);
            lastX = (float)DrawMath.pointXRadians(2.0943951023931953,armLength*3.7f,centerX);
            lastY = (float)GeometryHelper.sineScaledOffset(2.0943951023931953,armLength*3.7f,centerY);
            path.lineTo(lastX,lastY);
            lastX = (float)DrawMath.pointXRadians(2.0943951023931953,armLength*3.9f,centerX);
            lastY = (float)GeometryHelper.sineScaledOffset(2.0943951023931953,armLength*3.9f,centerY);
            path.lineTo(lastX,lastY);
            lastX = (float)DrawMath.pointXRadians(2.2689280275926285,armLength*3.9f,centerX);
            lastY = (float)GeometryHelper.sineScaledOffset(2.2689280275926285,armLength*3.9f,centerY);
            path.lineTo(lastX,lastY);

            canvas.drawPath(path,strokePaint);
        }
    }

    /**
     * The order of steps sets the stacking. The black fill clears the view, the grid dots are
     * drawn over the outer ring, and the traces come last so they sit on top of everything.
     */
    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
//outer ring
        strokePaint.setStyle(Paint.Style.STROKE);
        // The ring stroke is 12 stroke units wide, which is 240 px at width 700. A stroke is
        // centred on its radius, so it spreads half of that width inward and half outward.
        strokePaint.setStrokeWidth(12*strokeUnit);
        strokePaint.setColor(Color.parseColor(palette[0]));
        // The radius is centerX less 8% of size. For size 700: 350 minus 56 gives 294.
        offset = centerX-8*size/100f;
        bounds.set(centerX-offset,centerY-offset,centerX+offset,centerY+offset);
        // A 360-degree arc with useCenter false draws a full circle outline inside the bounds
        // oval.
        canvas.drawArc(bounds, 0, 360, false, strokePaint);

//grid
        strokePaint.setColor(Color.BLACK);
        // The grid dots borrow strokePaint in FILL style and black colour. The collimator step has
        // to set STROKE again afterwards.
        strokePaint.setStyle(Paint.Style.FILL);

        strokePaint.setStrokeWidth(strokeUnit/15f);
        // The dot radius is size/140, so 5 px at size 700.
        offset = size/140f;
        gridStep = 4*size/100;

        // Requires size of at least 25 so that gridStep is positive. A zero step would never
        // advance the loop. Dots run from 0 to size and 0 to height inclusive, every gridStep px,
        // so 26 columns at size 700 with a step of 28.
        for(int i=0;i<=size;i+=gridStep) {
            for (int j=0;j<=height;j+=gridStep) {
                canvas.drawCircle(i, j, offset, strokePaint);
            }
        }

//collimator
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(5*strokeUnit);
        strokePaint.setColor(Color.parseColor(palette[0]));

        // The radius is 10% of size plus centerX. For size 700 that is 420, which lies beyond the
        // view edge, so only the inner part of the five-unit stroke shows near the corners.
        offset = 10*size/100f+centerX;
        bounds.set(centerX-offset,centerY-offset,centerX+offset,centerY+offset);
        canvas.drawArc(bounds, 0, 360, false, strokePaint);

        {
            // The inner circle has a radius of 40% of size, 280 px at size 700, and a stroke of
            // 2.5 units.
            offset = 40f * size / 100;
            strokePaint.setStrokeWidth(2.5f * strokeUnit);
            canvas.drawCircle(centerX, centerY, offset, strokePaint);
        }

        drawTraces(canvas);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> devColorList = new LinkedList<>();

        devColorList.add(new String[]{"#30FFCD02"});
        devColorList.add(new String[]{"#30FF0000"});
        devColorList.add(new String[]{"#300BD318"});
        devColorList.add(new String[]{"#3087CEFA"});
        devColorList.add(new String[]{"#3001FDD7"});
        devColorList.add(new String[]{"#30b3ffb3"});
        devColorList.add(new String[]{"#30C86EDF"});
        devColorList.add(new String[]{"#30808000"});
        devColorList.add(new String[]{"#30F0A30A"});
        devColorList.add(new String[]{"#30A04000"});
        devColorList.add(new String[]{"#30CCCCCC"});
        devColorList.add(new String[]{"#3076608A"});
        devColorList.add(new String[]{"#3087794E"});
        devColorList.add(new String[]{"#30D80073"});
        devColorList.add(new String[]{"#306D8764"});
        devColorList.add(new String[]{"#30825A2C"});
        devColorList.add(new String[]{"#304d79ff"});
        devColorList.add(new String[]{"#30ff6600"});
        devColorList.add(new String[]{"#306A00FF"});
        devColorList.add(new String[]{"#301BA1E2"});

        return devColorList;
    }

    @Override
    public final void release() {
    }
}
