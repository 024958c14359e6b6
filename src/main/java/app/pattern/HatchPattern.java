/*
 * Fills the view with black and repeats a symmetric hatched motif over a staggered grid, all in
 * the single color colors[0]. Each motif is a vertical stem, two mirrored legs, a closed outline
 * at the top and six groups of five thin hatch strokes. Every element is drawn twice on the same
 * geometry, first in opaque black and then in the color, and one Paint and one Path are reset and
 * reused for every stroke. Sizes derive from an integer unit of width / 35, fixed in the
 * constructor, and setColorAlpha swaps the color and triggers a repaint.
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
import app.util.ColorStrings;
import app.util.DrawMath;
import app.util.PathSteps;

public final class HatchPattern extends BaseColorView {
    public final float spacing;
    public final int width, height, unit;
    public final Paint paint;
    public final Path path;
    public final float gap;
    public final String hexSuffix;
    /**
     * Holds one color string; only index 0 is read when drawing.
     */
    public String[] colors;

    public HatchPattern(Context c, int w, int h, int i, String hex) {
        super(c);
        hexSuffix = hex;
        // Index -1 with a hex suffix builds the color at level 10; otherwise the preset list has a
        // single entry, so every index ends on it, either directly or through the out-of-range
        // fallback.
        if (i == -1 && hex != null) {
            colors = new String[]{ColorStrings.withAlpha(10, ColorStrings.builder("#"), hex)};
        } else {
            List<String[]> list = getPossibleColorList();
            if (list != null && i >= 0 && i < list.size()) {
                colors = list.get(i);
            } else {
                colors = list.get(0);
            }
        }

        width = w;
        height = h;
        // Integer division truncates: w = 1080 gives unit 30, not 30.86, so spacing is 5 pixels
        // and gap is 10.
        unit = width / 35;
        spacing = unit / 6f;
        gap = unit / 3f;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    public void setColorAlpha(int i) {
        // Rebuilds the single color with the alpha from LauncherUtils.alphaHex(i) placed in front
        // of hexSuffix, then invalidates so onDraw repaints.
        colors = new String[] {ColorStrings.builder("#").append(LauncherUtils.alphaHex(i)).append(hexSuffix).toString()};
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        // Matches the level 10 that the constructor uses when building from a hex suffix.
        return 10;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#1A00ff00"});
        return list;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // each further row starts another half step to the left
        float rowShift = 0;
        // Rows begin 13 units above the view (y = -390 for unit 30), advance 5.3 units and stop
        // once past height; columns advance 12.5 units and run 8.15 units past the right edge,
        // which gives steps of 159 and 375 pixels for unit 30.
        for (float y = -13 * unit; y <= height; y += 5.3 * unit) {
            // Because the start moves left by rowShift while the right bound stays fixed, each row
            // draws more columns off the left edge than the row before.
            for (float x = 0 - rowShift; x <= width + 8.15 * unit; x += 12.5 * unit) {
                // offsetY is the motif's reference line, 6.36 units below the row's y, and every
                // coordinate below is measured from it and from the column x.
                float offsetY = y + 6.36f * unit;
                int color = Color.parseColor(colors[0]);

                // reset clears anti-aliasing along with everything else, so it is set again; the
                // stem, legs and outline use a stroke width of half a unit.
                paint.reset();
                paint.setAntiAlias(true);
                paint.setStrokeWidth((float) unit / 2);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLACK);
                // The black stem reaches 10.8 units below offsetY and the colored one stops at
                // 10.4, so a black end stays below the color. Opaque black drawn first also covers
                // earlier motifs' strokes underneath, so overlapping translucent strokes do not
                // add up.
                canvas.drawLine(x, offsetY + 2.5f * unit, x, offsetY + 10.8f * unit, paint);
                paint.setColor(color);
                canvas.drawLine(x, offsetY + 2.5f * unit, x, offsetY + 10.4f * unit, paint);
                paint.setColor(Color.BLACK);

                // The black pass draws the two legs mirrored about x, each from a point placed by
                // PathSteps 4.3 units out to a point 2 units out at offsetY + 4 units.
                path.reset();
                PathSteps.moveToTimesPlus(unit, 2.6f, offsetY, path, x + 4.3f * unit);
                path.lineTo(x + 2 * unit, offsetY + 4 * unit);
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(x - 2 * unit, offsetY + 4 * unit);
                PathSteps.lineToTimesPlus(unit, 2.6f, offsetY, path, x - 4.3f * unit);
                canvas.drawPath(path, paint);

                // The colored legs use the same starts but continue straight down to offsetY + 9.5
                // units, beyond their black underlay.
                paint.setColor(color);
                path.reset();
                PathSteps.moveToTimesPlus(unit, 2.6f, offsetY, path, x + 4.3f * unit);
                path.lineTo(x + 2 * unit, offsetY + 4 * unit);
                path.lineTo(x + 2 * unit, offsetY + 9.50f * unit);
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(x - 2 * unit, offsetY + 9.50f * unit);
                path.lineTo(x - 2 * unit, offsetY + 4 * unit);
                PathSteps.lineToTimesPlus(unit, 2.6f, offsetY, path, x - 4.3f * unit);
                canvas.drawPath(path, paint);

                paint.setColor(Color.BLACK);
                // A closed, mirror-symmetric outline, stroked rather than filled: it goes from 2
                // units left and 1 unit above offsetY to the center at offsetY, out to the right,
                // through PathSteps points 4 units to each side, and to the center 2.5 units
                // below.
                path.reset();
                path.moveTo(x - 2 * unit, offsetY - unit);
                path.lineTo(x, offsetY);
                path.lineTo(x + 2 * unit, offsetY - unit);
                PathSteps.lineToOverPlus(unit, 4, offsetY, path, x + 4 * unit);
                path.lineTo(x, offsetY + 2.5f * unit);
                PathSteps.lineToOverPlus(unit, 4, offsetY, path, x - 4 * unit);
                path.close();
                canvas.drawPath(path, paint);
                paint.setColor(color);
                path.reset();
                path.moveTo(x - 2 * unit, offsetY - unit);
                path.lineTo(x, offsetY);
                path.lineTo(x + 2 * unit, offsetY - unit);
                PathSteps.lineToOverPlus(unit, 4, offsetY, path, x + 4 * unit);
                path.lineTo(x, offsetY + 2.5f * unit);
                PathSteps.lineToOverPlus(unit, 4, offsetY, path, x - 4 * unit);
                path.close();
                canvas.drawPath(path, paint);

                // Hatch strokes are one eighth of a unit wide; each loop below runs step 1 to 5,
                // drawing five strokes, and the loops come in black-then-color pairs over
                // identical geometry.
                paint.setStrokeWidth((float) unit / 8);
                paint.setColor(Color.BLACK);
                // Right-side diagonal hatch: each stroke starts gap further left and spacing
                // higher than the last, so with unit 30 the starts go from x + 110, offsetY - 2 at
                // step 1 to x + 70, offsetY - 22 at step 5.
                for (float step = 1f, initialY = spacing; step <= 5f; step++, initialY += spacing) {
                    path.reset();
                    path.moveTo(x + 4 * unit - step * gap, offsetY + 0.1f * unit - initialY);
                    PathSteps.lineToTimesPlus(spacing, 3f, DrawMath.mulAddSub(unit, 1.8f, offsetY, initialY), path, x - step * gap);
                    canvas.drawPath(path, paint);
                }

                paint.setColor(color);
                for (float step = 1f, initialY = spacing; step <= 5f; step++, initialY += spacing) {
                    path.reset();
                    path.moveTo(x + 4 * unit - step * gap, offsetY + 0.1f * unit - initialY);
                    PathSteps.lineToTimesPlus(spacing, 3f, DrawMath.mulAddSub(unit, 1.8f, offsetY, initialY), path, x - step * gap);
                    canvas.drawPath(path, paint);
                }

                paint.setColor(Color.BLACK);
                // Mirror of the set above on the left: the starts move right by gap per step, and
                // the ends sit at x - 1.6 units plus the same shift.
                for (float step = 1f, initialY = spacing; step <= 5f; step++, initialY += spacing) {
                    path.reset();
                    path.moveTo(x - 4 * unit + step * gap, offsetY + 0.1f * unit - initialY);
                    PathSteps.lineToTimesPlus(spacing, 3f, DrawMath.mulAddSub(unit, 0.9f, offsetY, initialY), path, x - 1.6f * unit + step * gap);
                    canvas.drawPath(path, paint);
                }

                paint.setColor(color);
                for (float step = 1f, initialY = spacing; step <= 5f; step++, initialY += spacing) {
                    path.reset();
                    path.moveTo(x - 4 * unit + step * gap, offsetY + 0.1f * unit - initialY);
                    PathSteps.lineToTimesPlus(spacing, 3f, DrawMath.mulAddSub(unit, 0.9f, offsetY, initialY), path, x - 1.6f * unit + step * gap);
                    canvas.drawPath(path, paint);
                }

                paint.setColor(Color.BLACK);
                // Start and end x are equal, so these are vertical strokes, stepping left by gap
                // from just left of x, with each one starting spacing higher than the last.
                for (float step = 1f, initialY = spacing; step <= 5f; step++, initialY += spacing) {
                    path.reset();
                    path.moveTo(x - 0.02f * unit - step * gap, offsetY + 2.5f * unit - initialY);
                    PathSteps.lineToMinusTimes(spacing, 3f, DrawMath.mulAddSub(unit, 11f, offsetY, initialY), path, x - 0.02f * unit - step * gap);
                    canvas.drawPath(path, paint);
                }

                paint.setColor(color);
                for (float step = 1f, initialY = spacing; step <= 5f; step++, initialY += spacing) {
                    path.reset();
                    path.moveTo(x - 0.02f * unit - step * gap, offsetY + 2.5f * unit - initialY);
                    PathSteps.lineToMinusTimes(spacing, 3f, DrawMath.mulAddSub(unit, 11f, offsetY, initialY), path, x - 0.02f * unit - step * gap);
                    canvas.drawPath(path, paint);
                }

                paint.setColor(Color.BLACK);
                // initialY decreases here through spacing, 0, -spacing, -2*spacing and -3*spacing
                // (5, 0, -5, -10, -15 for unit 30), so these vertical strokes start progressively
                // lower while stepping left by gap from 2.022 units right of x.
                for (float step = 1f, initialY = spacing; step <= 5f; step++, initialY -= spacing) {
                    path.reset();
                    path.moveTo(x + 2.022f * unit - step * gap, offsetY + 1.8f * unit - initialY);
                    PathSteps.lineToMinusTimes(spacing, 3f, DrawMath.mulAddSub(unit, 10.5f, offsetY, initialY), path, x + 2.022f * unit - step * gap);
                    canvas.drawPath(path, paint);
                }
                paint.setColor(color);
                for (float step = 1f, initialY = spacing; step <= 5f; step++, initialY -= spacing) {
                    path.reset();
                    path.moveTo(x + 2.022f * unit - step * gap, offsetY + 1.8f * unit - initialY);
                    PathSteps.lineToMinusTimes(spacing, 3f, DrawMath.mulAddSub(unit, 10.5f, offsetY, initialY), path, x + 2.022f * unit - step * gap);
                    canvas.drawPath(path, paint);
                }

                paint.setColor(Color.BLACK);
                // initialY grows by 2.3 spacings, taking 5, 16.5, 28, 39.5 and 51 for unit 30;
                // each stroke runs from x + 4.1 units to x + 1.7 units, so the strokes are
                // parallel and offset by initialY.
                for (float step = 1f, initialY = spacing; step <= 5f; step++, initialY += 2.3 * spacing) {
                    path.reset();
                    path.moveTo(x + 4.1f * unit, DrawMath.mulAddSub(unit, 2.55f, offsetY, initialY) - spacing);
                    PathSteps.lineToTimesPlus(spacing, 3f, DrawMath.mulAddSub(unit, 3.3f, offsetY, initialY), path, x + 1.7f * unit);
                    canvas.drawPath(path, paint);
                }

                paint.setColor(color);
                for (float step = 1f, initialY = spacing; step <= 5f; step++, initialY += 2.3 * spacing) {
                    path.reset();
                    path.moveTo(x + 4.1f * unit, DrawMath.mulAddSub(unit, 2.55f, offsetY, initialY) - spacing);
                    PathSteps.lineToTimesPlus(spacing, 3f, DrawMath.mulAddSub(unit, 3.3f, offsetY, initialY), path, x + 1.7f * unit);
                    canvas.drawPath(path, paint);
                }

                paint.setColor(Color.BLACK);
                // The same strokes mirrored to the left, from x - 4.1 units to x - 1.7 units.
                for (float step = 1f, initialY = spacing; step <= 5f; step++, initialY += 2.3 * spacing) {
                    path.reset();
                    path.moveTo(x - 4.1f * unit, DrawMath.mulAddSub(unit, 2.55f, offsetY, initialY) - spacing);
                    PathSteps.lineToTimesPlus(spacing, 3f, DrawMath.mulAddSub(unit, 3.3f, offsetY, initialY), path, x - 1.7f * unit);
                    canvas.drawPath(path, paint);
                }

                paint.setColor(color);
                for (float step = 1f, initialY = spacing; step <= 5f; step++, initialY += 2.3 * spacing) {
                    path.reset();
                    path.moveTo(x - 4.1f * unit, DrawMath.mulAddSub(unit, 2.55f, offsetY, initialY) - spacing);
                    PathSteps.lineToTimesPlus(spacing, 3f, DrawMath.mulAddSub(unit, 3.3f, offsetY, initialY), path, x - 1.7f * unit);
                    canvas.drawPath(path, paint);
                }
            }
            // With unit 30 the shift grows by 187.5 pixels per row and is never reduced, so the
            // tenth row starts 1687.5 pixels left of 0.
            rowShift += 6.25 * unit;
        }
    }

    @Override
    public void release() {
    }

}
