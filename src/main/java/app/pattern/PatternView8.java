/*
 * Draws a fixed geometric pattern onto a black canvas: a ring of six hexagons, evenly spaced
 * diagonal lines, a dashed centre hexagon sprinkled with random dots, a filled triangle and a ring
 * of circles. The constructor picks the colour strings once, and every onDraw derives all sizes
 * from width through strokeUnit, centerX and radiusUnit. One shared Paint is restyled before each
 * stage, so the order of stages decides which settings each shape gets. setColorAlpha replaces the
 * colour strings and triggers a redraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.graphics.PolygonPathBuilder;
import app.util.LauncherUtils;
import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Pattern with a ring of hexagons, diagonal lines, a dashed centre hexagon
 * filled with random dots, a triangle and a ring of circles.
 */

public final class PatternView8 extends BaseColorView
{

    public final Paint paint;
    public final Path path;
    public final PolygonPathBuilder hexagonPath;
    public final DashPathEffect dashEffect;
    public final Random random;

    /**
     * Base length for stroke widths and line spacing, width / 35; for example width 700 gives 20.
     */
    public final float strokeUnit;
    public final float centerX, centerY;
    public final float width, height,radiusUnit;
    final public String colorSuffix;
    /**
     * Holds one or two colour strings; onDraw uses index 1 only when a second entry exists.
     */
    public String[] colors;

    public PatternView8(Context context, float width, float height, int colorIndex, String extra, boolean movingAlpha) {
        super(context);
        colorSuffix = extra;
        this.width = width;
        this.height = height;

        strokeUnit = width / 35.0f;
        centerX = width / 2.0f;
        centerY = height / 2.0f;
        // radiusUnit is width / 8, so radiusUnit * 4 equals centerX; width 700 gives 87.5.
        radiusUnit = centerX / 4.0f;
        // The palette is used when an index is given or no suffix exists; an index outside the
        // list falls back to entry 0. Palette entries hold one colour, so the triangle then shares
        // colors[0].
        if (colorIndex != -1 || extra == null) {
            List<String[]> possibleColors = getPossibleColorList();
            if (possibleColors != null && colorIndex >= 0 && colorIndex < possibleColors.size()) {
                colors = possibleColors.get(colorIndex);
            } else {
                colors = possibleColors.get(0);
            }
        } else if (movingAlpha) {
            // Without a palette, two colours are built by prefixing alpha digits to the suffix.
            colors = new String[] { "#80" + extra, "#4D" + extra };
        } else {
            colors = new String[] { "#" + LauncherUtils.alphaHex(30) + extra, "#" + LauncherUtils.alphaHex(10) + extra };
        }
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.2f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        hexagonPath = new PolygonPathBuilder();
         // Dashes of 10 pixels on and 25 off, starting at phase 0.
         float[] intervals = new float[]{10.0f, 25};
        dashEffect = new DashPathEffect(intervals, 0.0f);
        random = new Random();

    }
     
     @Override
    public final void setColorAlpha(int targetAlpha) {
        // The second colour's alpha is 20 below the first. The paint is not touched here, because
        // onDraw parses colors on every pass.
        colors = new String[] { 
        "#" + LauncherUtils.alphaHex(targetAlpha) + colorSuffix, "#" + LauncherUtils.alphaHex(targetAlpha - 20) + colorSuffix };
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[] { "#26FF0000" });
        list.add(new String[] { "#26FFCD02" }); 
        list.add(new String[] { "#260BD318" }); 
        list.add(new String[] { "#2687CEFA" });
        list.add(new String[] { "#2601FDD7" });
        list.add(new String[] { "#26FF2D55" });
        list.add(new String[] { "#26C86EDF" });
        list.add(new String[] { "#26808000" });
        list.add(new String[] { "#26F0A30A" });
        list.add(new String[] { "#26A04000" });
        list.add(new String[] { "#26CCCCCC" });
        list.add(new String[] { "#2676608A" });
        list.add(new String[] { "#2687794E" });
        list.add(new String[] { "#26D80073" });
        list.add(new String[] { "#266D8764" });
        list.add(new String[] { "#26825A2C" });
        list.add(new String[] { "#264d79ff" });
        list.add(new String[] { "#26ff6600" });
        list.add(new String[] { "#266A00FF" });
        list.add(new String[] { "#261BA1E2" });

        return list;
    }

    @Override
    public int getDefaultBrightness() {
        return 30;
    }

    @Override
    public final void release() {

    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

    
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeUnit / 6);
    paint.setColor(Color.BLACK);
    // With integer 360 / 6 = 60, six steps move the angle from 90 to 450, so the later circle loop
    // covers 450 to 750, the same directions as 90 to 390.
    float newHexAngle = 90;
    for (int newHexCount = 1; newHexCount <= 6; newHexCount++) {
        float newHexX = (float) (centerX + Math.cos(Math.toRadians(newHexAngle)) * (radiusUnit * 4));
        float newHexY = (float) (GeometryHelper.scaledSineDegrees(newHexAngle, radiusUnit * 4) + centerY);

        // Hexagon centres lie radiusUnit * 4 (centerX) from the middle, and each has radius 2.2 *
        // radiusUnit.
        hexagonPath.buildPolygon(newHexX, newHexY, radiusUnit * 220 / 100, 6);
        canvas.drawPath(hexagonPath.path, paint);
        newHexAngle += 360 / 6;
    }

    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeUnit / 10);
    paint.setColor(Color.parseColor(colors[0]));
    // The compound += truncates strokeUnit to int; with strokeUnit 20 a line starts every 20
    // pixels and runs to the mirrored x at the bottom.
    for (int slashCount = 0; slashCount < width; ) {
        canvas.drawLine(slashCount, 0, width - slashCount, height, paint);
        slashCount += strokeUnit;
    }


    final int mHexagonEdgeCount = 6;

    // The dash effect stays on the paint until the reset below, so the centre hexagon's outline is
    // drawn dashed.
    paint.setPathEffect(dashEffect); 
    hexagonPath.buildPolygon(centerX, centerY, centerX, mHexagonEdgeCount);
    paint.setColor(Color.BLACK);
    paint.setStyle(Paint.Style.FILL); 
    // The black fill covers the diagonal lines inside the centre hexagon before its outline is
    // stroked.
    canvas.drawPath(hexagonPath.path, paint);
    paint.setStrokeWidth(strokeUnit / 4);
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.parseColor(colors[0]));
    canvas.drawPath(hexagonPath.path, paint);

    paint.setColor(Color.parseColor(colors[0]));
    paint.setStyle(Paint.Style.FILL);
    for (int randomPointCount = 0; randomPointCount < 250; randomPointCount++) {
        // Dots fall in a square of side 4 * radiusUnit around the centre; with width 700 the bound
        // is 350 and x ranges over 175 to 524. A new draw places them at new positions.
        float newX = random.nextInt((int) (centerX + radiusUnit * 2 - (centerX - radiusUnit * 2))) + (centerX - radiusUnit * 2);
        float newY = random.nextInt((int) (centerY + radiusUnit * 2 - (centerY - radiusUnit * 2))) + (centerY - radiusUnit * 2);

        canvas.drawCircle(newX, newY, strokeUnit / 8, paint);
    }


    // The reset also drops the dash effect, so the next onDraw starts with solid strokes.
    paint.reset();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeUnit / 6);
    paint.setColor(Color.parseColor(colors[0]));

    path.reset();
    path.moveTo(centerX, centerY - radiusUnit * 3);
    path.lineTo(radiusUnit * 5 / 2 + centerX + strokeUnit, radiusUnit * 3 / 2 + centerY + strokeUnit);
    path.lineTo(GeometryHelper.computeOffset(radiusUnit, 5, 2, centerX) - strokeUnit, radiusUnit * 3 / 2 + centerY + strokeUnit);
    path.close();

    paint.setStyle(Paint.Style.FILL);
    // A palette colour has one entry, so this falls back to colors[0].
    paint.setColor(Color.parseColor(colors[colors.length > 1 ? 1 : 0]));
    canvas.drawPath(path, paint);


    paint.setStrokeWidth(strokeUnit / 3);

    // the angle keeps counting on from the first ring of hexagons
    for (int newHexCount = 1; newHexCount <= 6; newHexCount++) {
        paint.setStyle(Paint.Style.STROKE);
        // Each circle's centre sits 1.5 * radiusUnit from the middle and its radius is the same,
        // so every circle passes through the centre point.
        canvas.drawCircle((float) (Math.cos(Math.toRadians(newHexAngle)) * (radiusUnit * 3 / 2) + centerX), (float) (centerY + GeometryHelper.scaledSineDegrees(newHexAngle, radiusUnit * 3 / 2)), radiusUnit * 3 / 2, paint);
        paint.setStyle(Paint.Style.FILL);
        // The small filled dots likewise have offset and radius both radiusUnit / 4, so each
        // touches the centre.
        canvas.drawCircle((float) (Math.cos(Math.toRadians(newHexAngle)) * (radiusUnit / 4) + centerX), (float) (GeometryHelper.scaledSineDegrees(newHexAngle, radiusUnit / 4) + centerY), radiusUnit / 4, paint);

        newHexAngle += 360 / 6;
    }
}
}
