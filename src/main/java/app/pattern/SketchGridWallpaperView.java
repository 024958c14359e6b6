/*
 * Draws a static wallpaper: a brick-like grid of strokes over black, then a rounded closed outline
 * and a few smaller open strokes near the centre, each drawn as blurred halos under a sharp line.
 * All geometry comes from width and height through unit (width/40) and margin (width/10). It is
 * rebuilt into the single sketchPath on each onDraw, and that path is reset before every shape.
 * colors holds four ARGB strings: [0] for the grid, [1] for the sharp sketch stroke, [2] and [3]
 * for the two halo passes; setColorAlpha replaces them and invalidates.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import app.util.LauncherUtils;
import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;
import app.util.PathSteps;

public final class SketchGridWallpaperView extends BaseColorView {

    public final Path sketchPath;

    /**
     * outlinePaint draws the blurred halo passes and strokePaint the sharp lines; onDraw
     * reconfigures both as it goes, so the settings in force at each draw call depend on the
     * statements before it.
     */
    public final Paint outlinePaint, strokePaint;

    /**
     * Example for width 1080: unit 27, margin 108, halfWidth 540.
     */
    public final float width, height, unit, halfWidth, halfHeight, margin;

    /**
     * OUTER blur paints only the glow outside a stroke, not the stroke itself; outerBlur has
     * radius unit (27 at width 1080) for the outline, and softBlur a quarter of that for the
     * smaller strokes.
     */
    public final BlurMaskFilter outerBlur, softBlur;

    /**
     * Rounds the joins between path segments with radius 2*unit, e.g. 54 at width 1080.
     */
    public final CornerPathEffect cornerEffect;

    public String[] colors;

    public final String colorHex;

    public SketchGridWallpaperView(Context context, float width, float height, int count, String hex) {
        super(context);

        this.width = width;
        this.height = height;
        unit = width / 40;
        halfWidth = width / 2;
        halfHeight = height / 2;
        margin = width / 10;

        colorHex = hex;

        // The decimal literals become alpha digits, e.g. hex "FF0000" gives "#20FF0000",
        // "#30FF0000", "#40FF0000" plus white "#40FFFFFF" for the second halo pass; hex must be
        // six hex digits for Color.parseColor.
        if (count == -1 && hex != null) {
            colors = new String[]{"#" + 20 + hex, "#" + 30 + hex, "#" + 40 + hex, "#" + 40 + "FFFFFF"};
        } else {
            List<String[]> colorList = getPossibleColorList();
            // Any out-of-range count, or -1 with a null hex, falls back to entry 0.
            if (colorList != null && count >= 0 && count < colorList.size()) {
                colors = colorList.get(count);
            } else {
                colors = colorList.get(0);
            }
            // Palette entries hold one colour; substring(3) drops the '#' and two alpha digits,
            // e.g. "#26FF0000" yields "FF0000", which is rebuilt into the same four-entry layout
            // as the custom branch.
            if (colors.length < 4) {
                String base = colors[0].substring(3);
                colors = new String[]{"#" + 20 + base, "#" + 30 + base, "#" + 40 + base, "#" + 40 + "FFFFFF"};
            }
        }

        sketchPath = new Path();
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setColor(Color.BLACK);
        // strokePaint is derived from outlinePaint through GeometryHelper, and its style, colour
        // and stroke settings are then set explicitly below.
        strokePaint = GeometryHelper.createStyledPaint(outlinePaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(2.2f);
        strokePaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        outerBlur = new BlurMaskFilter(unit, BlurMaskFilter.Blur.OUTER);
        softBlur = new BlurMaskFilter(unit / 4, BlurMaskFilter.Blur.OUTER);
        cornerEffect = new CornerPathEffect(2 * unit);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Black covers whatever super.onDraw drew and forms the base under the translucent
        // strokes.
        canvas.drawColor(Color.BLACK);

        strokePaint.setColor(Color.parseColor(colors[1]));
        // Draw Blur Area
        outlinePaint.setMaskFilter(outerBlur);
        strokePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStyle(Paint.Style.STROKE);
        // Draw Fine Blur
        outlinePaint.setColor(Color.parseColor(colors[2]));
        outlinePaint.setStrokeWidth(unit / 4);
        strokePaint.setColor(Color.parseColor(colors[0]));
        // The grid uses colors[0] at width unit/3 (9 at width 1080); outlinePaint is prepared here
        // but not drawn with until the sketch.
        strokePaint.setStrokeWidth(unit / 3);
        /*
         * ============================================= Grid Drawing =======
         */
        // Draw Horizontal Line
        for (int i = 0; i < 15; i++) {
            // Fifteen rows of height height/15 (128 at height 1920); each row gets its top line
            // and six verticals spanning the row, and odd rows shift them by width/10, so for
            // width 1080 even rows use x 0, 216 … 1080 and odd rows 108 … 1188, the last past the
            // right edge.
            canvas.drawLine(0, height / 15 * i, width, height / 15 * i, strokePaint);
            for (int j = 0; j <= 5; j++) {
                float startY = height / 15 * i;
                float stopY = startY + height / 15;
                if (i % 2 == 0) {
                    float startX = width / 5 * j;
                    canvas.drawLine(startX, startY, startX, stopY, strokePaint);
                } else {
                    float startX = width / 5 * j + width / 10;
                    canvas.drawLine(startX, startY, startX, stopY, strokePaint);
                }
            }
        }
        /*
         * ============================================= Draw Sketch
         * ===========
         */
        strokePaint.setPathEffect(cornerEffect);
        // The corner effect rounds the joins of the sketch outlines; both paints keep it from here
        // on.
        outlinePaint.setPathEffect(cornerEffect);
        strokePaint.setColor(Color.parseColor(colors[1]));
        // Part1
        sketchPath.reset();
        // The reset keeps earlier shapes from being redrawn with the new paints; the second quadTo
        // arches over a control point 4*margin above centre.
        PathSteps.moveToMinusTimes(unit, 2.0f, halfHeight + 3 * margin, sketchPath, halfWidth - 2 * margin);
        sketchPath.quadTo(halfWidth - 2 * margin, halfHeight - margin, halfWidth - 2 * margin,
                halfHeight - 3 * margin / 2);
        sketchPath.quadTo(halfWidth, halfHeight - 4 * margin, halfWidth + 2 * margin,
                halfHeight - 3 * margin / 2);
        // Part2
        PathSteps.lineToTimesPlus(margin, 3.0f, halfHeight, sketchPath, halfWidth + 2 * margin);
        // The quadTo pairs dip to halfHeight + 3*margin - 4*unit and back, and the left side
        // mirrors them; at width 1080 the right ends land at x 648 and 594 and the left ones at
        // 486 and 432.
        sketchPath.quadTo(halfWidth + 2 * margin - 2 * unit, halfHeight + 3 * margin + 3 * unit,
                halfWidth + 2 * margin - 4 * unit, halfHeight + 3 * margin - 2 * unit);
        sketchPath.quadTo(halfWidth + 2 * margin - 5 * unit, halfHeight + 3 * margin - 4 * unit,
                halfWidth + 2 * margin - 6 * unit, halfHeight + 3 * margin - 2 * unit);
        PathSteps.lineToTimesPlus(margin, 4.0f, halfHeight, sketchPath,
                halfWidth + 2 * margin - 6 * unit);
        sketchPath.quadTo(halfWidth, halfHeight + 4 * margin + 3 * unit, halfWidth - 2 * margin + 6 * unit,
                halfHeight + 3 * margin + 2 * unit);
        // Close3-Return
        sketchPath.lineTo(halfWidth - 2 * margin + 6 * unit, halfHeight + 3 * margin - 4 * unit);
        // Part4
        sketchPath.quadTo(halfWidth - 2 * margin + 5 * unit, halfHeight + 3 * margin - 4 * unit,
                halfWidth - 2 * margin + 4 * unit, halfHeight + 3 * margin - 2 * unit);
        sketchPath.quadTo(halfWidth - 2 * margin + unit * 2, halfHeight + 3 * margin + 2 * unit,
                halfWidth - 2 * margin, halfHeight + 3 * margin - 2 * unit);
        // close() joins the last point to the start, so the outline is a closed shape and that
        // join is rounded too.
        sketchPath.close();
        // Three passes over one path: a colors[2] halo, a colors[3] halo, then the sharp colors[1]
        // stroke; OUTER blur leaves the stroke area empty, so only the last pass draws the line
        // itself.
        canvas.drawPath(sketchPath, outlinePaint);
        outlinePaint.setColor(Color.parseColor(colors[3]));
        canvas.drawPath(sketchPath, outlinePaint);
        canvas.drawPath(sketchPath, strokePaint);
        // Right Eye
        sketchPath.reset();
        // Each pair starts with moveTo at halfHeight - margin, 2*unit apart in x, and the vertical
        // segment is added as another subpath of the same path.
        sketchPath.moveTo(halfWidth + margin / 2, halfHeight - margin);
        PathSteps.lineToTimesPlus(unit, 2.0f, halfHeight - margin, sketchPath,
                halfWidth + margin / 2 + 2 * unit);
        sketchPath.moveTo(halfWidth + margin / 2 + 2 * unit, halfHeight - margin);
        PathSteps.lineToTimesPlus(unit, 2.0f, halfHeight - margin, sketchPath, halfWidth + margin / 2);
        // Left Eye
        sketchPath.moveTo(halfWidth - margin / 2, halfHeight - margin);
        PathSteps.lineToTimesPlus(unit, 2.0f, halfHeight - margin, sketchPath,
                halfWidth - margin / 2 - 2 * unit);
        sketchPath.moveTo(halfWidth - margin / 2 - 2 * unit, halfHeight - margin);
        PathSteps.lineToTimesPlus(unit, 2.0f, halfHeight - margin, sketchPath, halfWidth - margin / 2);
        // Nose
        sketchPath.moveTo(halfWidth + margin, halfHeight + margin / 2 + 3 * unit / 2);
        sketchPath.lineTo(halfWidth + margin, halfHeight + margin + unit);
        // Draw Path
        outlinePaint.setMaskFilter(softBlur);
        outlinePaint.setStrokeWidth(unit / 4);
        outlinePaint.setColor(Color.parseColor(colors[2]));
        canvas.drawPath(sketchPath, outlinePaint);
        outlinePaint.setColor(Color.parseColor(colors[3]));
        canvas.drawPath(sketchPath, outlinePaint);
        strokePaint.setStrokeWidth(unit / 4);
        canvas.drawPath(sketchPath, strokePaint);
        // Part4
        sketchPath.reset();
        // An open curve ending at (halfWidth + margin, halfHeight + margin/2) and bowing toward a
        // control point 1.5*margin below centre, e.g. end (648, 1014) and control (540, 1122) for
        // 1080×1920.
        PathSteps.moveToOverPlus(margin, 2.0f, halfHeight, sketchPath, halfWidth - margin);
        sketchPath.quadTo(halfWidth, halfHeight + 3 * margin / 2, halfWidth + margin,
                halfHeight + margin / 2);
        outlinePaint.setStrokeWidth(unit / 4);
        outlinePaint.setColor(Color.parseColor(colors[2]));
        canvas.drawPath(sketchPath, outlinePaint);
        outlinePaint.setColor(Color.parseColor(colors[3]));
        canvas.drawPath(sketchPath, outlinePaint);
        strokePaint.setStrokeWidth(unit / 4);
        canvas.drawPath(sketchPath, strokePaint);

    }

    @Override
    public int getDefaultBrightness() {
        return 40;
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // Four colours from alpha-20, alpha-10, alpha and alpha (the last on white) through
        // LauncherUtils.alphaHex, e.g. alpha 40 passes 20, 30, 40, 40; onDraw reads colors on
        // every pass, so invalidate() is enough to show them.
        colors = new String[]{"#" + LauncherUtils.alphaHex(alpha - 20) + colorHex, "#" + LauncherUtils.alphaHex(alpha - 10) + colorHex,
                "#" + LauncherUtils.alphaHex(alpha) + colorHex, "#" + LauncherUtils.alphaHex(alpha) + "FFFFFF"};
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list on each call; every entry holds one colour with the same '26' alpha prefix,
        // which the constructor strips and expands to four colours.
        List<String[]> colorArrayList = new LinkedList<>();

        colorArrayList.add(new String[]{"#26FF0000"});
        colorArrayList.add(new String[]{"#26FFCD02"});
        colorArrayList.add(new String[]{"#260BD318"});
        colorArrayList.add(new String[]{"#2687CEFA"});
        colorArrayList.add(new String[]{"#2601FDD7"});
        colorArrayList.add(new String[]{"#26FF2D55"});
        colorArrayList.add(new String[]{"#26C86EDF"});

        colorArrayList.add(new String[]{"#26808000"});
        colorArrayList.add(new String[]{"#26F0A30A"});
        colorArrayList.add(new String[]{"#26A04000"});
        colorArrayList.add(new String[]{"#26CCCCCC"});
        colorArrayList.add(new String[]{"#2676608A"});
        colorArrayList.add(new String[]{"#2687794E"});
        colorArrayList.add(new String[]{"#26D80073"});
        colorArrayList.add(new String[]{"#266D8764"});
        colorArrayList.add(new String[]{"#26825A2C"});
        colorArrayList.add(new String[]{"#264d79ff"});
        colorArrayList.add(new String[]{"#26ff6600"});
        colorArrayList.add(new String[]{"#266A00FF"});
        colorArrayList.add(new String[]{"#261BA1E2"});

        return colorArrayList;
    }

    /**
     * Nothing to release: the view holds only paints, filters and one path, and starts no threads
     * or timers.
     */
    @Override
    public final void release() {
    }
}
