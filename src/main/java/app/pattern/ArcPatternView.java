/*
 * Draws a black background tiled with rows of a pattern in the color from colors[0]. Each row
 * holds two circles ringed by four fans of bent stripes, a pair of small hooks at the left, a
 * stack of nested rectangles under a black lens in the middle, and three smaller stacks with
 * lenses below. Every coordinate is a multiple of unit, one hundredth of the view width, so the
 * shapes scale with width while the number of rows depends on height. The constructor picks the
 * color string, setColorAlpha replaces it, and onDraw parses colors[0] on every pass, so a change
 * shows on the next redraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import app.util.LauncherUtils;
import app.util.ColorStrings;

public final class ArcPatternView extends BaseColorView {
    public final BlurMaskFilter blurFilter;
    public final Paint fillPaint, strokePaint;
    public final Path path;
    /**
     * Fixed geometry in multiples of unit: with a 1000-pixel width, unit is 10, circleRadius 120,
     * slantBase 110, stripeSpan 70 and stepGap 2.5 pixels.
     */
    public final float unit, strokeWidth, slantBase, stripeSpan, stepGap;
    public final float circleRadius, leftX, tipOffset, startX, endX, controlX, curveOffset;
    public final float curveY1, curveY2, curveY3;
    public final float rowStep, gapOffset;
    public final float height;
    /**
     * Scratch values shared by every drawing step in onDraw; each step reassigns them before use,
     * and the rectangle loops reuse them as the right, top and bottom edges.
     */
    public float slantLength, lineStartY, lineEndY;
    public String[] colors;
    /**
     * Base color kept so setColorAlpha can rebuild colors from it; it can be null when a preset
     * index is used.
     */
    public final String colorSuffix;

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    public ArcPatternView(Context startApp, int width, int height, int index, String baseColor, boolean isSolid) {
        super(startApp);

        this.colorSuffix = baseColor;
        // Index -1 with a base color builds the color from baseColor: isSolid picks the fixed
        // "#73" prefix, otherwise ColorStrings.withAlpha(20, ...) builds it.
        if (index == -1 && baseColor != null) {
            if (isSolid) {
                this.colors = new String[]{ColorStrings.concat("#73", baseColor)};
            } else {
                this.colors = new String[]{ColorStrings.withAlpha(20, ColorStrings.builder("#"), baseColor)};
            }
        } else {
            // Every other case takes a preset; an index outside the list, including -1 with a null
            // baseColor, falls back to entry 0.
            List<String[]> colorList = getPossibleColorList();
            if (colorList == null || index < 0 || index >= colorList.size()) {
                this.colors = colorList.get(0); // Fallback
            } else {
                this.colors = colorList.get(index);
            }
        }

        this.height = height;
        // Dividing by 100f keeps the fraction: width 1080 gives unit 10.8, not 10.
        unit = width / 100f;
        blurFilter = new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        strokeWidth = unit / 2f;
        circleRadius = unit * 12f;
        slantBase = unit * 11f;
        stripeSpan = unit * 7f;
        stepGap = unit / 4f;
        leftX = unit * 16f;
        rowStep = unit * 52f;
        gapOffset = unit * 10f;
        tipOffset = unit * 13f;
        startX = unit * 38f;
        endX = unit * 50f;
        controlX = unit * 48f;
        curveOffset = unit * 6f;
        curveY1 = unit * 20f;
        curveY2 = unit * 26f;
        curveY3 = unit * 32f;
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // Replaces any preset with "#", the text from LauncherUtils.alphaHex(alpha) and
        // colorSuffix; nothing is parsed here, onDraw parses colors[0] after invalidate.
        colors = new String[]{ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(colorSuffix).toString()};
        invalidate();  // Repaint the view
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        // Each preset is a one-entry array holding an #AARRGGBB string, all with the same "#33"
        // alpha pair; the list position is the index the constructor takes.
        list.add(new String[]{"#336e52ec"});
        list.add(new String[]{"#33FF0000"});
        list.add(new String[]{"#33FFCD02"});
        list.add(new String[]{"#330BD318"});
        list.add(new String[]{"#3387CEFA"});
        list.add(new String[]{"#33b3ffb3"});
        list.add(new String[]{"#33C86EDF"});
        list.add(new String[]{"#33808000"});
        list.add(new String[]{"#33F0A30A"});
        list.add(new String[]{"#33A04000"});
        list.add(new String[]{"#33CCCCCC"});
        list.add(new String[]{"#3376608A"});
        list.add(new String[]{"#3387794E"});
        list.add(new String[]{"#33D80073"});
        list.add(new String[]{"#336D8764"});
        list.add(new String[]{"#33825A2C"});
        list.add(new String[]{"#334d79ff"});
        list.add(new String[]{"#33ff6600"});
        list.add(new String[]{"#336A00FF"});
        list.add(new String[]{"#331BA1E2"});
        return list;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears to black on each pass, so the pattern is repainted from scratch and the black
        // circles and lenses below stand out against the stripes.
        canvas.drawColor(Color.BLACK);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(strokeWidth);
        strokePaint.setMaskFilter(blurFilter);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStrokeWidth(strokeWidth);

        // Rows start at 15% of the height and step rowStep (52 units) while y stays within the
        // height: width 1000 and height 2000 put rows at y = 300, 820, 1340 and 1860.
        float y = (height * 15f / 100f);
        float centerX;

        while (y <= height) {
            // Row of slanted stripes on both sides of a circle
            for (float offset = unit * 23f; offset <= unit * 77f; offset += unit * 54f) {
                // offset starts at 23 units and steps 54, so with exact arithmetic the circle
                // centers are 23 and 77 units across.
                centerX = offset;

                // Draw center filled black circle
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setColor(Color.BLACK);
                // Black disc of radius 12 units under the four stripe fans that share its center.
                canvas.drawCircle(centerX, y, circleRadius, fillPaint);

                // Draw slanted stripes to the upper left
                fillPaint.setColor(Color.parseColor(colors[0]));
                // STROKE turns the paths below into lines in colors[0] instead of filled shapes.
                fillPaint.setStyle(Paint.Style.STROKE);
                // Each upper-left stripe is an L: a vertical from lineStartY down to lineEndY,
                // then an arm of slantLength to the left. Each step shrinks the arm by unit +
                // stepGap, raises the elbow one unit and lowers the top by stepGap, so with unit
                // 10 the arms run 110, 97.5, 85, 72.5, 60, 47.5 and 35 pixels.
                slantLength = slantBase ;
                lineEndY = y - unit;
                lineStartY = y - circleRadius;

                // x runs from one to seven units left of the center, seven stripes with exact
                // arithmetic.
                for (float x = centerX - unit; x >= centerX - stripeSpan; x -= unit) {
                    path.reset();
                    path.moveTo(x, lineStartY);
                    path.lineTo(x, lineEndY);
                    path.lineTo(x - slantLength, lineEndY);
                    canvas.drawPath(path, fillPaint);
                    slantLength = slantLength - unit - stepGap;
                    lineEndY -= unit;
                    lineStartY += stepGap;
                }

                // Draw slanted stripes to the upper right
                slantLength = slantBase ;
                // Mirror of the upper-left fan: the same reset, with the arms pointing right.
                lineEndY = y - unit;
                lineStartY = y - circleRadius;

                for (float x = centerX + unit; x <= centerX + stripeSpan; x += unit) {
                    path.reset();
                    path.moveTo(x, lineStartY);
                    path.lineTo(x, lineEndY);
                    path.lineTo(x + slantLength, lineEndY);
                    canvas.drawPath(path, fillPaint);
                    slantLength = slantLength - unit - stepGap;
                    lineEndY -= unit;
                    lineStartY += stepGap;
                }
                // Draw slanted stripes to the lower right
                slantLength = slantBase ;
                // The lower fans flip vertically: the elbow starts one unit below y and moves
                // down, while the far end starts at y + circleRadius and moves up by stepGap.
                lineEndY = y + unit;
                lineStartY = y + circleRadius;

                for (float x = centerX + unit; x <= centerX + stripeSpan; x += unit) {
                    path.reset();
                    path.moveTo(x, lineStartY);
                    path.lineTo(x, lineEndY);
                    path.lineTo(x + slantLength, lineEndY);
                    canvas.drawPath(path, fillPaint);
                    slantLength = slantLength - unit - stepGap;
                    lineEndY += unit;
                    lineStartY -= stepGap;
                }

                // Draw slanted stripes to the lower left
                slantLength = slantBase ;
                lineEndY = y + unit;
                lineStartY = y + circleRadius;

                for (float x = centerX - unit; x >= centerX - stripeSpan; x -= unit) {
                    path.reset();
                    path.moveTo(x, lineStartY);
                    path.lineTo(x, lineEndY);
                    path.lineTo(x - slantLength, lineEndY);
                    canvas.drawPath(path, fillPaint);
                    slantLength = slantLength - unit - stepGap;
                    lineEndY += unit;
                    lineStartY -= stepGap;
                }
            }

            // Left protrusion shape
            path.reset();
            // Small hook at 16 units, drawn with fillPaint as the last stripe loop left it
            // (STROKE, colors[0]): with unit 10 it runs from (160, y - 102.5) down to (160, y -
            // 70), then left to (130, y - 70).
            path.moveTo(leftX, y - gapOffset - stepGap);
            path.lineTo(leftX, y - stripeSpan);
            path.lineTo(tipOffset, y - stripeSpan);
            canvas.drawPath(path, fillPaint);

            // Bottom-left shape (mirror)
            path.reset();
            // Mirror below y, but the start also subtracts stepGap, so it begins at y + 9.75 units
            // rather than y + 10.25.
            path.moveTo(leftX, y + gapOffset - stepGap);
            path.lineTo(leftX, y + stripeSpan);
            path.lineTo(tipOffset, y + stripeSpan);
            canvas.drawPath(path, fillPaint);

            // Draw nested, shrinking rectangles
            lineEndY = unit * 62f;
            lineStartY = y - circleRadius;
            slantLength = y + circleRadius;

            for (float x = startX; x <= endX; x += unit) {
                canvas.drawRect(x, lineStartY, lineEndY, slantLength, fillPaint);
                lineEndY -= unit;
                lineStartY += unit;
                slantLength -= unit;
            }

            // Draw filled shape using path
            fillPaint.setColor(Color.BLACK);
            fillPaint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(endX, y - tipOffset);
            path.quadTo(controlX, y - curveOffset, unit * 37f, y - unit);
            path.quadTo(controlX, y + curveOffset, endX, y + tipOffset);
            path.quadTo(rowStep, y + curveOffset, unit * 63f, y);
            path.quadTo(rowStep, y - curveOffset, endX, y - tipOffset);
            canvas.drawPath(path, fillPaint);

            // Draw additional stripes and curved fills
            fillPaint.setStyle(Paint.Style.STROKE);

            // offset takes 11u, 38u and 65u with exact arithmetic; the next value, 92u, passes the
            // 77-unit bound, so three small stacks are drawn below each row.
            for (float offset = slantBase; offset <= unit * 77f; offset += unit * 27f) {
                fillPaint.setColor(Color.parseColor(colors[0]));
                lineEndY = offset + unit * 24f;
                lineStartY = y + unit * 14f;
                // slantLength becomes the bottom edge, y + startX, so startX (38u) is reused here
                // as a length. All edges move in one unit per step, shrinking the 13 rectangles
                // onto (offset + 12u, y + 26u).
                slantLength = y + startX;

                for (float x = offset; x <= offset + circleRadius; x += unit) {
                    canvas.drawRect(x, lineStartY, lineEndY, slantLength, fillPaint);
                    lineEndY -= unit;
                    lineStartY += unit;
                    slantLength -= unit;
                }

                // Draw curved paths to form a decorative shape
                fillPaint.setColor(Color.BLACK);
                fillPaint.setStyle(Paint.Style.FILL);
                path.reset();
                path.moveTo(offset + circleRadius, y + tipOffset);
                path.quadTo(offset + gapOffset, y + curveY1, offset - unit, y + curveY2);
                path.quadTo(offset + gapOffset, y + curveY3, offset + circleRadius, y + unit * 39f);
                path.quadTo(offset + unit * 14f, y + curveY3, offset + unit * 25f, y + curveY2);
                path.quadTo(offset + unit * 14f, y + curveY1, offset + circleRadius, y + tipOffset);
                canvas.drawPath(path, fillPaint);
                // Back to STROKE for the next stack; its color is reset to colors[0] at the top of
                // the loop.
                fillPaint.setStyle(Paint.Style.STROKE);
            }

            fillPaint.setColor(Color.parseColor(colors[0]));
            // rowStep is 52 units of width, so row spacing follows the width, not the height.
            y += rowStep;
        }
    }
}
