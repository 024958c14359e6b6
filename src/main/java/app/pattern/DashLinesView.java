/*
 * Draws six pairs of straight segments around the view center on a black background, each pair
 * stroked by its own paint in the one color from colors[0]. The constructor builds the color,
 * sizes the strokes from width/35, places twelve segments at 30-degree steps into six paths and
 * measures three of them. dashEffect and the setPhase_20_* methods can turn a paint's stroke into
 * spaced dots with rounded corners. onDraw reapplies color and stroke settings to every paint
 * before drawing all six paths, so a color from setColorAlpha shows on the next redraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;


import java.util.LinkedList;
import java.util.List;

import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;
import app.util.LauncherUtils;
import app.util.ColorStrings;
import app.util.DrawMath;

public final class DashLinesView extends BaseColorView {
    public final Paint primaryPaint, dashPaintA, dashPaintB, dashPaintC, dashPaintD, dashPaintE, dashPaintF;
    public final Path pathA, pathB, pathC, pathD, pathE, pathF;
    public int strokeWidth, strokeUnit;
    /**
     * Lengths measured once from pathA, pathC and pathD, used as both the dash gap and the phase
     * scale in the setPhase_20_* methods.
     */
    public float lengthA, lengthC, lengthD;
    public String[] colors;
    public final String colorSuffix;

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    public DashLinesView(Context startApp, int width, int height, int index, String baseColor) {
        super(startApp);

        this.colorSuffix = baseColor;
        // Index -1 with a base color builds it through ColorStrings.withAlpha; any other case uses
        // a preset, and an out-of-range index, including -1 with a null baseColor, falls back to
        // entry 0.
        if (index == -1 && baseColor != null) {
            this.colors = new String[]{ColorStrings.withAlpha(20, ColorStrings.builder("#"), baseColor)};
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList == null || index < 0 || index >= colorList.size()) {
                this.colors = colorList.get(0); // Fallback
            } else {
                this.colors = colorList.get(index);
            }
        }

        // Integer division truncates: width 1080 gives strokeUnit 30, strokeWidth 60, and a
        // primary width of 30 * 5 / 2 = 75.
        strokeUnit = width / 35;
        strokeWidth = strokeUnit * 2;
        int centerX = width / 2;
        int centerY = height / 2;

        primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaintA = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaintB = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaintC = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaintD = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaintE = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaintF = new Paint(Paint.ANTI_ALIAS_FLAG);

        pathA = new Path();
        pathB = new Path();
        pathC = new Path();
        pathD = new Path();
        pathE = new Path();
        pathF = new Path();

        // Paints are configured here and again in onDraw; the second pass picks up colors that
        // setColorAlpha replaced.
        configurePaint(primaryPaint, strokeUnit * 5 / 2, colors[0]);
        configurePaint(dashPaintA, strokeWidth, colors[0]);
        configurePaint(dashPaintB, strokeWidth, colors[0]);
        configurePaint(dashPaintC, strokeWidth, colors[0]);
        configurePaint(dashPaintD, strokeWidth, colors[0]);
        configurePaint(dashPaintE, strokeWidth, colors[0]);
        configurePaint(dashPaintF, strokeWidth, colors[0]);

        // angle advances 30 degrees after each pass, so i = k uses 30·(k-1) degrees: i = 1 is 0
        // and i = 7 is 180.
        float angle = 0f;
        int radius = DrawMath.mulDivAdd(strokeUnit, 3, 2, centerX);

        for (int i = 1; i <= 12; i++, angle += 30) {
            // Each segment starts at the full radius and ends at radius / 3 (integer division),
            // both at the same angle.
            float startX = (float) (centerX + DrawMath.offsetX(angle, radius));
            float startY = (float) (centerY + GeometryHelper.scaledSineDegrees(angle, radius));
            float endX = (float) DrawMath.pointX(angle, radius / 3, centerX);
            float endY = (float) DrawMath.pointY(angle, radius / 3, centerY);

            // Each path gathers two segments through separate moveTo calls, so they stay apart: A
            // gets 0 and 180 degrees, B 30 and 210, F (i = 6, 12) 150 and 330.
            if (i == 1 || i == 7) {
                pathA.moveTo(startX, startY);
                pathA.lineTo(endX, endY);
            }
            if (i == 2 || i == 8) {
                pathB.moveTo(startX, startY);
                pathB.lineTo(endX, endY);
            }
            // C takes 240 and 300 degrees with starts raised by radius / 4; E (i = 3, 5) takes 60
            // and 120 with starts lowered by radius / 4.
            if (i == 9 || i == 11) {
                pathC.moveTo(startX, startY - radius / 4);
                pathC.lineTo(endX, endY);
            }
            // D pairs 90 degrees, start lowered by radius / 2, with 270 degrees (i = 10), start
            // raised by radius / 2.
            if (i == 4) {
                pathD.moveTo(startX, startY + radius / 2);
                pathD.lineTo(endX, endY);
            }
            if (i == 10) {
                pathD.moveTo(startX, startY - radius / 2);
                pathD.lineTo(endX, endY);
            }
            if (i == 5 || i == 3) {
                pathE.moveTo(startX, startY + radius / 4);
                pathE.lineTo(endX, endY);
            }
            if (i == 6 || i == 12) {
                pathF.moveTo(startX, startY);
                pathF.lineTo(endX, endY);
            }
        }

        // PathMeasure starts on the first contour, so each length covers only the path's first
        // segment, not both.
        lengthA = new PathMeasure(pathA, false).getLength();
        lengthC = new PathMeasure(pathC, false).getLength();
        lengthD = new PathMeasure(pathD, false).getLength();
    }

    /**
     * A 1-pixel dash followed by a gap of repeatDistance; with the round caps from configurePaint
     * each dash shows as a dot. The phase is phaseFactor × fullLength clamped at 0: length 300
     * with factor 0.5 gives 150, while any negative factor gives 0.
     */
    public static PathEffect dashEffect(float repeatDistance, float fullLength, float phaseFactor) {
        float[] intervals = {1f, repeatDistance};
        float initialOffset = Math.max(phaseFactor * fullLength, 0f);
        return new DashPathEffect(intervals, initialOffset);
    }

    /**
     * ComposePathEffect applies the inner corner effect first and then the dash; the corner radius
     * here is 0.
     */
    private void setPhase_20_1(float phase) {
        PathEffect dashEffect = dashEffect(lengthA, lengthA, phase);
        CornerPathEffect cornerEffect = new CornerPathEffect(0f);
        ComposePathEffect composeEffect = new ComposePathEffect(dashEffect, cornerEffect);
        dashPaintA.setPathEffect(composeEffect);
    }

    /**
     * The other setters share this form with a 30-pixel corner radius: B and F use lengthA, C and
     * E use lengthC, D uses lengthD.
     */
    private void setPhase_20_2(float phase) {
        PathEffect dashEffect = dashEffect(lengthA, lengthA, phase);
        CornerPathEffect cornerEffect = new CornerPathEffect(30f);
        ComposePathEffect composeEffect = new ComposePathEffect(dashEffect, cornerEffect);
        dashPaintB.setPathEffect(composeEffect);
    }

    private void setPhase_20_3(float phase) {
        PathEffect dashEffect = dashEffect(lengthC, lengthC, phase);
        CornerPathEffect cornerEffect = new CornerPathEffect(30f);
        ComposePathEffect composeEffect = new ComposePathEffect(dashEffect, cornerEffect);
        dashPaintC.setPathEffect(composeEffect);
    }

    private void setPhase_20_4(float phase) {
        PathEffect dashEffect = dashEffect(lengthD, lengthD, phase);
        CornerPathEffect cornerEffect = new CornerPathEffect(30f);
        ComposePathEffect composeEffect = new ComposePathEffect(dashEffect, cornerEffect);
        dashPaintD.setPathEffect(composeEffect);
    }

    private void setPhase_20_5(float phase) {
        PathEffect dashEffect = dashEffect(lengthC, lengthC, phase);
        CornerPathEffect cornerEffect = new CornerPathEffect(30f);
        ComposePathEffect composeEffect = new ComposePathEffect(dashEffect, cornerEffect);
        dashPaintE.setPathEffect(composeEffect);
    }

    private void setPhase_20_6(float phase) {
        PathEffect dashEffect = dashEffect(lengthA, lengthA, phase);
        CornerPathEffect cornerEffect = new CornerPathEffect(30f);
        ComposePathEffect composeEffect = new ComposePathEffect(dashEffect, cornerEffect);
        dashPaintF.setPathEffect(composeEffect);
    }

    /**
     * One paint per path, so each path can carry its own dash effect.
     */
    private void setWallPaper20(Canvas canvas) {
        canvas.drawPath(pathA, dashPaintA);
        canvas.drawPath(pathB, dashPaintB);
        canvas.drawPath(pathC, dashPaintC);
        canvas.drawPath(pathD, dashPaintD);
        canvas.drawPath(pathE, dashPaintE);
        canvas.drawPath(pathF, dashPaintF);
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // Only colors changes here; onDraw pushes the new value into the paints after invalidate.
        colors = new String[]{ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(colorSuffix).toString()};
        invalidate();
    }
    /**
     * Leaves any path effect in place, so a dash set by a setPhase_20_* method survives the repeat
     * in onDraw; Color.parseColor throws IllegalArgumentException on text it cannot parse.
     */
    public final void configurePaint(Paint paint, int strokeWidth, String color) {
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.parseColor(color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        // All presets share the "#26" alpha pair; list position is the constructor index.
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#26FF0000"});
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

    @Override
    public final void release() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // Reapplies color and widths on every pass because colors may have been replaced since
        // construction.
        configurePaint(primaryPaint, strokeUnit * 5 / 2, colors[0]);
        configurePaint(dashPaintA, strokeWidth, colors[0]);
        configurePaint(dashPaintB, strokeWidth, colors[0]);
        configurePaint(dashPaintC, strokeWidth, colors[0]);
        configurePaint(dashPaintD, strokeWidth, colors[0]);
        configurePaint(dashPaintE, strokeWidth, colors[0]);
        configurePaint(dashPaintF, strokeWidth, colors[0]);

        setWallPaper20(canvas);
    }
}
