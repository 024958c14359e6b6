/*
 * Paints a scalable decorative pattern on a black background. At the center it draws a soft
 * blurred ring, three thin concentric rings and a zigzag comb; around them and along all four
 * edges it draws dozens of short polyline traces that end in small dots. The color is one ARGB
 * string, chosen at construction from a preset list or built from a custom RGB value, and
 * setColorAlpha can rebuild it later. onDraw draws the center and then passes the same Canvas to
 * drawOrnament; both reuse one Path, two Paints and a set of scratch coordinate fields, so each
 * step depends on values the step before it left behind. Every coordinate is a percentage of the
 * width or height, so the pattern stretches with the view.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;
import app.util.PathSteps;

/**
 * All shapes are recomputed from size, height, centerX and centerY on every draw; between frames
 * nothing carries over except the reused Paint, Path and effect objects and the chosen color.
 */
public final class OrnamentView extends BaseColorView {
    /**
     * Width in pixels as given to the constructor; every x offset, and every offset around the
     * center, is a percentage of it, e.g. 17 * size / 100f gives 183.6 for a width of 1080.
     */
    public int size;
    /**
     * Height in pixels; edge traces place their y coordinates as percentages of it, while center
     * traces offset from centerY by percentages of size, so the center figure keeps its
     * proportions when width and height differ.
     */
    public final int height;
    /**
     * Custom color string kept exactly as passed, possibly null; setColorAlpha prepends "#" and an
     * alpha value to it, and the custom-color branches of the constructor build on it too.
     */
    public final String colorRgb;

    /**
     * offsetX, offsetY, extentY and spacingX are scratch values overwritten throughout onDraw and
     * drawOrnament; whatever they hold between draws is meaningless, and each trace relies on the
     * assignments just before it or on assignments embedded in earlier arguments of the same call.
     */
    public float offsetX;
    public float offsetY;
    public float extentY;
    public float spacingX;
    /**
     * Radius of every end dot, recalculated at the start of each drawOrnament call as size / 130f,
     * about 8.3 px for a width of 1080.
     */
    public float dotRadius;
    /**
     * Fixed at construction as width / 2f and height / 2f, so a 1080 x 1920 view centers at (540,
     * 960); later changes to size or height do not move them.
     */
    public final float centerX;
    public final float centerY;
    /**
     * Base unit for all stroke widths: width / 35 using integer division, so 1080 gives 30 and any
     * width under 35 gives 0, which Android draws as a one-pixel hairline.
     */
    public int strokeUnit;

    /**
     * strokePaint is shared by onDraw and drawOrnament and is reconfigured, and twice fully reset,
     * during each draw; dotPaint is used only to fill the end dots.
     */
    public final Paint strokePaint;
    public final Paint dotPaint;
    /**
     * A single Path reused for each polyline; most traces begin with reset so earlier segments are
     * not stroked a second time.
     */
    public final Path path;
    /**
     * Rounds path corners with a 20 px radius; onDraw applies it to the central zigzag, and the
     * paint reset that follows removes it again.
     */
    public final CornerPathEffect cornerEffect;
    /**
     * A SOLID blur of radius 60 keeps the stroke itself opaque and adds a soft halo outside it; it
     * is applied only to the first ring in onDraw.
     */
    public final BlurMaskFilter blurFilter;

    /**
     * Holds one ARGB color string; every drawing call reads element 0 and passes it to
     * Color.parseColor, which throws IllegalArgumentException for a string it cannot parse.
     */
    public String[] colorValues;

    /**
     * colorIndex selects a preset; customColor and uniformColor have an effect only when
     * colorIndex is -1 and customColor is non-null.
     */
    public OrnamentView(Context context, int width, int height, int colorIndex, String customColor, boolean uniformColor) {
        super(context);
        System.currentTimeMillis();

        this.colorRgb = customColor;

        // Presets win whenever an index is given or there is no custom color. An in-range index
        // picks that entry; any other value falls back to entry 0, so index 25 with the 20
        // presets, or index -1 with a null customColor, both give "#30FFCD02".
        if (colorIndex != -1 || customColor == null) {
            List<String[]> colors = getPossibleColorList();
            colorValues = (colors != null && colorIndex >= 0 && colorIndex < colors.size()) ? colors.get(colorIndex) : colors.get(0);
        } else if (uniformColor) {
            this.colorValues = new String[]{ColorStrings.concat("#4D", colorRgb)};
        } else {
            this.colorValues = new String[]{ColorStrings.withAlpha(20, ColorStrings.builder("#"), colorRgb)};
        }

        this.size = width;
        this.strokeUnit = width / 35;
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.size = width;
        this.height = height;
        this.dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.centerX = width / 2f;
        this.centerY = height / 2f;
        this.cornerEffect = new CornerPathEffect(20);
        this.blurFilter = new BlurMaskFilter(60, BlurMaskFilter.Blur.SOLID);
    }

    /**
     * Does no work for this view; the paints, path and effects are not explicitly released.
     */
    @Override
    public final void release() {
    }

    // Draws the line-and-dot traces around the center and along the edges of the view.
    public final void drawOrnament(Canvas canvas) {
        // Both paints take the current color on each call, so a colorValues change made by
        // setColorAlpha appears on the next draw.
        dotPaint.setColor(Color.parseColor(colorValues[0]));
        strokePaint.setColor(Color.parseColor(colorValues[0]));
        dotPaint.setStyle(Paint.Style.FILL);
        // Base lengths for the first center spokes. For a width of 1080, offsetY is 190.08, just
        // outside the 17% blurred ring; extentY is 388.8; and dotRadius is about 8.3.
        offsetY = 17.6f * size / 100;
        extentY = 36 * size / 100f;
        dotRadius = size / 130f;
        // The FILL style has no effect on drawLine, because lines are always stroked, so the
        // straight spokes below draw correctly before the style switches to STROKE.
        strokePaint.setStyle(Paint.Style.FILL);
        // Trace width is strokeUnit / 9f, 3.33 px for strokeUnit 30. That is thinner than the
        // blurred ring's strokeUnit / 2f and thicker than the thin rings' strokeUnit / 12f.
        strokePaint.setStrokeWidth(strokeUnit / 9f);

        // Left spoke running from 17.6% to 36% of size left of center, with a dot at its outer
        // end.
        canvas.drawLine(centerX - offsetY, centerY, centerX - extentY, centerY, strokePaint);
        canvas.drawCircle(centerX - extentY, centerY, dotRadius, dotPaint);

        // Java evaluates arguments left to right, so extentY becomes 25% inside this call and the
        // dot on the next line uses the new value; offsetY still holds 17.6% from above.
        canvas.drawLine(centerX, centerY + offsetY, centerX, centerY + (extentY = 25 * size / 100f), strokePaint);
        canvas.drawCircle(centerX, centerY + extentY, dotRadius, dotPaint);

        // spacingX, offsetY and extentY are all set in the early arguments and reused in later
        // ones, giving a vertical spoke 4% right of center that runs from 17.2% to 23% below it.
        canvas.drawLine(centerX + (spacingX = 4 * size / 100f), centerY + (offsetY = 17.2f * size / 100), centerX + spacingX, centerY + (extentY = 23 * size / 100f), strokePaint);
        canvas.drawCircle(centerX + spacingX, centerY + extentY, dotRadius, dotPaint);

        // offsetY goes back to 17.6% because the previous spoke changed it to 17.2%; this upward
        // spoke mirrors the first downward one.
        canvas.drawLine(centerX, centerY - (offsetY = 17.6f * size / 100), centerX, centerY - (extentY = 25 * size / 100f), strokePaint);
        canvas.drawCircle(centerX, centerY - extentY, dotRadius, dotPaint);

        spacingX = 4 * size / 100f;
        offsetY = 17.2f * size / 100;
        // STROKE is needed from here on: with FILL, drawPath would fill the area enclosed by each
        // open polyline instead of drawing its segments.
        strokePaint.setStyle(Paint.Style.STROKE);

        path.reset();
        path.moveTo(centerX - spacingX, centerY - offsetY);
        // extentY still holds 25% from the upward spoke, so this trace rises to 25% above center
        // and then angles out to 2 * spacingX (8% left) at 30% above.
        path.lineTo(centerX - spacingX, centerY - extentY);
        path.lineTo(centerX - spacingX * 2, centerY - (extentY = 30 * size / 100f));
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - spacingX * 2, centerY - extentY, dotRadius, dotPaint);

        // Same bent shape one step further out: it starts 7% left and 15.9% up, bends at 25% up
        // and ends 14% left at 33% up.
        spacingX = 7 * size / 100f;
        offsetY = 15.9f * size / 100;
        extentY = 25 * size / 100f;

        path.reset();
        path.moveTo(centerX - spacingX, centerY - offsetY);
        path.lineTo(centerX - spacingX, centerY - extentY);
        path.lineTo(centerX - spacingX * 2, centerY - (extentY = 33 * size / 100f));
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - spacingX * 2, centerY - extentY, dotRadius, dotPaint);

        // A straight vertical trace 10% left of center, rising from 14.6% to 23% above it.
        spacingX = 10 * size / 100f;
        offsetY = 14.6f * size / 100f;
        extentY = 23 * size / 100f;
        canvas.drawLine(centerX - spacingX, centerY - offsetY, centerX - spacingX, centerY - extentY, strokePaint);
        canvas.drawCircle(centerX - spacingX, centerY - extentY, dotRadius, dotPaint);

        // spacingX / 2 + spacingX places the bend and the dot at 1.5 times spacingX from center,
        // 21.9% of size for spacingX 14.6%.
        spacingX = 14.6f * size / 100f;
        offsetY = 10f * size / 100f;

        path.reset();
        path.moveTo(centerX - spacingX, centerY - offsetY);
        extentY = 16f * size / 100f;
        path.lineTo(centerX - spacingX / 2 - spacingX, centerY - extentY);
        extentY = 23f * size / 100f;
        path.lineTo(centerX - spacingX / 2 - spacingX, centerY - extentY);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - spacingX / 2 - spacingX, centerY - extentY, dotRadius, dotPaint);

        // These traces start at 17% left and first run outward horizontally, then the PathSteps
        // calls take them to x = centerX - 1.8 * spacingX (30.6% of size). The dots sit at four
        // times offsetY, i.e. 20% of size, above and below center, matching the last factor
        // passed.
        spacingX = 17f * size / 100f;
        offsetY = 5f * size / 100f;

        path.reset();
        path.moveTo(centerX - spacingX, centerY - offsetY);
        path.lineTo(centerX - spacingX / 2 - spacingX, centerY - offsetY);
        PathSteps.lineToMinusTimes(offsetY, 2f, centerY, path, centerX - spacingX * 1.8f);
        PathSteps.lineToMinusTimes(offsetY, 4f, centerY, path, centerX - spacingX * 1.8f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - spacingX * 1.8f, centerY - offsetY * 4, dotRadius, dotPaint);

        // Mirror image of the trace above, reflected below the horizontal center line with the
        // same spacingX and offsetY.
        path.reset();
        path.moveTo(centerX - spacingX, centerY + offsetY);
        path.lineTo(centerX - spacingX / 2 - spacingX, centerY + offsetY);
        PathSteps.lineToTimesPlus(offsetY, 2f, centerY, path, centerX - spacingX * 1.8f);
        PathSteps.lineToTimesPlus(offsetY, 4f, centerY, path, centerX - spacingX * 1.8f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - spacingX * 1.8f, centerY + offsetY * 4, dotRadius, dotPaint);

        // Ends at 2.5 * spacingX, 36.25% of size left of center, and 2.5 * offsetY (25%) below it,
        // the same factors the dot uses.
        spacingX = 14.5f * size / 100f;
        offsetY = 10f * size / 100f;

        path.reset();
        path.moveTo(centerX - spacingX, centerY + offsetY);
        path.lineTo(centerX - spacingX / 2 - spacingX, centerY + offsetY);
        PathSteps.lineToTimesPlus(offsetY, 2.5f, centerY, path, centerX - spacingX * 1.8f);
        PathSteps.lineToTimesPlus(offsetY, 2.5f, centerY, path, centerX - spacingX * 2.5f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - spacingX * 2.5f, centerY + offsetY * 2.5f, dotRadius, dotPaint);

        // A horizontal trace 14% below center, running from 10.6% to 19.08% of size left of it.
        spacingX = 10.6f * size / 100f;
        offsetY = 14f * size / 100f;
        canvas.drawLine(centerX - spacingX, centerY + offsetY, centerX - spacingX * 1.8f, centerY + offsetY, strokePaint);
        canvas.drawCircle(centerX - spacingX * 1.8f, centerY + offsetY, dotRadius, dotPaint);

        // Lower-left traces fan downward; their start offsets (8%/15.8%, then 5%/17%) match the
        // ring-side starts used on the upper left.
        spacingX = 8f * size / 100f;
        offsetY = 15.8f * size / 100f;

        path.reset();
        path.moveTo(centerX - spacingX, centerY + offsetY);
        PathSteps.lineToTimesPlus(offsetY, 1.5f, centerY, path, centerX - spacingX / 2 - spacingX);
        PathSteps.lineToTimesPlus(offsetY, 1.5f, centerY, path, centerX - spacingX * 2.5f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - spacingX * 2.5f, centerY + offsetY * 1.5f, dotRadius, dotPaint);

        spacingX = 5f * size / 100f;
        offsetY = 17f * size / 100f;

        path.reset();
        path.moveTo(centerX - spacingX, centerY + offsetY);
        PathSteps.lineToTimesPlus(offsetY, 1.4f, centerY, path, centerX - spacingX / 2 - spacingX);
        PathSteps.lineToTimesPlus(offsetY, 2f, centerY, path, centerX - spacingX / 2 - spacingX);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - spacingX / 2 - spacingX, centerY + offsetY * 2, dotRadius, dotPaint);

        // Lower-right traces reuse offsets close to those on the lower left (8%/15.8%, 10%/14.6%,
        // ...) but on the plus side of centerX, so the right half roughly mirrors the left rather
        // than copying it exactly.
        offsetY = 15.8f * size / 100f;
        spacingX = 8 * size / 100f;

        path.reset();
        path.moveTo(centerX + spacingX, centerY + offsetY);
        PathSteps.lineToTimesPlus(offsetY, 1.6f, centerY, path, centerX + spacingX);
        PathSteps.lineToTimesPlus(offsetY, 2f, centerY, path, centerX + spacingX / 2);
        PathSteps.lineToTimesPlus(offsetY, 2.5f, centerY, path, centerX + spacingX / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + spacingX / 2, centerY + offsetY * 2.5f, dotRadius, dotPaint);

        offsetY = 14.6f * size / 100f;
        spacingX = 10 * size / 100f;

        path.reset();
        path.moveTo(centerX + spacingX, centerY + offsetY);
        PathSteps.lineToTimesPlus(offsetY, 1.9f, centerY, path, centerX + spacingX);
        PathSteps.lineToTimesPlus(offsetY, 2.5f, centerY, path, centerX + spacingX / 1.5f);
        PathSteps.lineToTimesPlus(offsetY, 3f, centerY, path, centerX + spacingX / 1.5f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + spacingX / 1.5f, centerY + offsetY * 3, dotRadius, dotPaint);

        offsetY = 12f * size / 100f;
        spacingX = 13 * size / 100f;

        path.reset();
        path.moveTo(centerX + spacingX, centerY + offsetY);
        PathSteps.lineToTimesPlus(offsetY, 1.9f, centerY, path, centerX + spacingX);
        PathSteps.lineToTimesPlus(offsetY, 2.5f, centerY, path, centerX + spacingX * 1.5f);
        PathSteps.lineToTimesPlus(offsetY, 3f, centerY, path, centerX + spacingX * 1.5f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + spacingX * 1.5f, centerY + offsetY * 3, dotRadius, dotPaint);

        offsetY = 9.5f * size / 100f;
        spacingX = 15 * size / 100f;

        path.reset();
        path.moveTo(centerX + spacingX, centerY + offsetY);
        PathSteps.lineToTimesPlus(offsetY, 1.9f, centerY, path, centerX + spacingX * 1.5f);
        PathSteps.lineToTimesPlus(offsetY, 2.5f, centerY, path, centerX + spacingX * 1.5f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + spacingX * 1.5f, centerY + offsetY * 2.5f, dotRadius, dotPaint);

        // The longest right-hand trace: its dot lands 9 * offsetY (45% of size) below center, at x
        // = spacingX / .9f, about 18.9% of size right of center.
        offsetY = 5f * size / 100f;
        spacingX = 17 * size / 100f;

        path.reset();
        path.moveTo(centerX + spacingX, centerY + offsetY);
        PathSteps.lineToTimesPlus(offsetY, 2.5f, centerY, path, centerX + spacingX * 1.6f);
        PathSteps.lineToTimesPlus(offsetY, 7f, centerY, path, centerX + spacingX * 1.6f);
        PathSteps.lineToTimesPlus(offsetY, 9f, centerY, path, centerX + spacingX / .9f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + spacingX / .9f, centerY + offsetY * 9, dotRadius, dotPaint);

        offsetY = 2f * size / 100f;
        spacingX = 17.5f * size / 100f;

        path.reset();
        path.moveTo(centerX + spacingX, centerY + offsetY);
        path.lineTo(centerX + spacingX * 1.8f, centerY + offsetY);
        PathSteps.lineToTimesPlus(offsetY, 6f, centerY, path, centerX + spacingX * 1.8f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + spacingX * 1.8f, centerY + offsetY * 6, dotRadius, dotPaint);

        // Two traces fork from 17.5% right of center near the horizontal center line, one dropping
        // below it and the next rising above it, using the same spacingX and offsetY.
        offsetY = 3f * size / 100f;
        spacingX = 17.5f * size / 100f;

        path.reset();
        path.moveTo(centerX + spacingX, centerY);
        path.lineTo(centerX + spacingX * 2f, centerY);
        PathSteps.lineToTimesPlus(offsetY, 2f, centerY, path, centerX + spacingX * 2.5f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + spacingX * 2.5f, centerY + offsetY * 2, dotRadius, dotPaint);

        path.reset();
        path.moveTo(centerX + spacingX, centerY - offsetY);
        path.lineTo(centerX + spacingX * 1.5f, centerY - offsetY);
        PathSteps.lineToMinusTimes(offsetY, 2f, centerY, path, centerX + spacingX * 2f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + spacingX * 2, centerY - offsetY * 2, dotRadius, dotPaint);

        // Upper-right traces mirror the lower-right group with negative y offsets, each ending in
        // a dot at the last multiple of offsetY used.
        offsetY = 6f * size / 100f;
        spacingX = 16.6f * size / 100f;

        path.reset();
        path.moveTo(centerX + spacingX, centerY - offsetY);
        path.lineTo(centerX + spacingX * 1.5f, centerY - offsetY);
        PathSteps.lineToMinusTimes(offsetY, 2f, centerY, path, centerX + spacingX * 2f);
        PathSteps.lineToMinusTimes(offsetY, 2f, centerY, path, centerX + spacingX * 2.2f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + spacingX * 2.2f, centerY - offsetY * 2, dotRadius, dotPaint);

        offsetY = 10f * size / 100f;
        spacingX = 14.6f * size / 100f;

        path.reset();
        path.moveTo(centerX + spacingX, centerY - offsetY);
        PathSteps.lineToMinusTimes(offsetY, 1.5f, centerY, path, centerX + spacingX * 1.5f);
        PathSteps.lineToMinusTimes(offsetY, 2.5f, centerY, path, centerX + spacingX * 1.5f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + spacingX * 1.5f, centerY - offsetY * 2.5f, dotRadius, dotPaint);

        offsetY = 14f * size / 100f;
        spacingX = 11f * size / 100f;

        path.reset();
        path.moveTo(centerX + spacingX, centerY - offsetY);
        PathSteps.lineToMinusTimes(offsetY, 1.5f, centerY, path, centerX + spacingX * 1.5f);
        PathSteps.lineToMinusTimes(offsetY, 2.5f, centerY, path, centerX + spacingX * 1.5f);
        PathSteps.lineToMinusTimes(offsetY, 3f, centerY, path, centerX + spacingX * 2f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + spacingX * 2, centerY - offsetY * 3, dotRadius, dotPaint);

        // Same start offsets (4% and 17.2%) as the upper-left bent trace, here on the right side,
        // bending outward to 2 * spacingX.
        offsetY = 17.2f * size / 100f;
        spacingX = 4f * size / 100f;

        path.reset();
        path.moveTo(centerX + spacingX, centerY - offsetY);
        PathSteps.lineToMinusTimes(offsetY, 1.5f, centerY, path, centerX + spacingX);
        PathSteps.lineToMinusTimes(offsetY, 2f, centerY, path, centerX + spacingX * 2f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + spacingX * 2, centerY - offsetY * 2f, dotRadius, dotPaint);

        offsetY = 15.8f * size / 100f;
        spacingX = 8f * size / 100f;

        path.reset();
        path.moveTo(centerX + spacingX, centerY - offsetY);
        PathSteps.lineToMinusTimes(offsetY, 1.5f, centerY, path, centerX + spacingX * 1.5f);
        PathSteps.lineToMinusTimes(offsetY, 2f, centerY, path, centerX + spacingX * 1.5f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + spacingX * 1.5f, centerY - offsetY * 2, dotRadius, dotPaint);

        // Top edge
        offsetX = 5 * size / 100f;

        // Edge traces use absolute coordinates: x is a percentage of size from the left edge and y
        // a percentage of height from the top, e.g. (54, 0) down to (54, 96) on a 1080 x 1920
        // view.
        path.reset();
        path.moveTo(offsetX, 0);
        path.lineTo(offsetX, 5 * height / 100f);
        // offsetX changes partway through the path, so the trace steps right to 10% before it
        // continues down, and the dot uses the new value.
        offsetX = 10 * size / 100f;
        path.lineTo(offsetX, 8 * height / 100f);
        path.lineTo(offsetX, 11 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX, 11 * height / 100f, dotRadius, dotPaint);

        offsetX = 10 * size / 100f;

        path.reset();
        path.moveTo(offsetX, 0);
        path.lineTo(offsetX, 5 * height / 100f);
        offsetX = 15 * size / 100f;
        path.lineTo(offsetX, 8 * height / 100f);
        path.lineTo(offsetX, 14 * height / 100f);
        offsetX = 10 * size / 100f;
        path.lineTo(offsetX, 18 * height / 100f);
        path.lineTo(offsetX, 22 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX, 22 * height / 100f, dotRadius, dotPaint);

        offsetX = 15 * size / 100f;

        path.reset();
        // The first dot is drawn at offsetX and 16.5% of height, the same scaled values passed to
        // PathSteps.moveToScaled, and the second at the trace's final vertex.
        PathSteps.moveToScaled(height, 16.5f, 100f, path, offsetX);
        path.lineTo(18 * size / 100f, 18 * height / 100f);
        path.lineTo(18 * size / 100f, 21 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX, 16.5f * height / 100f, dotRadius, dotPaint);
        canvas.drawCircle(18 * size / 100f, 21 * height / 100f, dotRadius, dotPaint);

        offsetX = 20 * size / 100f;

        canvas.drawLine(offsetX, 0, offsetX, 4 * height / 100f, strokePaint);
        canvas.drawCircle(offsetX, 4 * height / 100f, dotRadius, dotPaint);

        path.reset();
        path.moveTo(offsetX, 6 * height / 100f);
        path.lineTo(offsetX, 10 * height / 100f);
        // offsetX + offsetX / 5f is 1.2 * offsetX, 24% of size here, so the sideways jog grows
        // with offsetX and traces further right jog further.
        path.lineTo(offsetX + offsetX / 5f, 13 * height / 100f);
        path.lineTo(offsetX + offsetX / 5f, 16 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX, 6 * height / 100f, dotRadius, dotPaint);
        canvas.drawCircle(offsetX + offsetX / 5f, 16 * height / 100f, dotRadius, dotPaint);

        offsetX = 24 * size / 100f;
        canvas.drawLine(offsetX, 0, offsetX, 2 * height / 100f, strokePaint);
        canvas.drawCircle(offsetX, 2 * height / 100f, dotRadius, dotPaint);

        path.reset();
        path.moveTo(offsetX, 4 * height / 100f);
        path.lineTo(offsetX, 8 * height / 100f);
        path.lineTo(offsetX + offsetX / 5f, 11 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX, 4 * height / 100f, dotRadius, dotPaint);
        canvas.drawCircle(offsetX + offsetX / 5f, 11 * height / 100f, dotRadius, dotPaint);

        // There is no reset from here until the next path.reset call, so moveTo opens a new
        // subpath on top of those already in path, and each drawPath in this stretch strokes every
        // subpath added since the last reset.
        path.moveTo(offsetX = 28 * size / 100f, 0);
        path.lineTo(offsetX, 3 * height / 100f);
        path.lineTo(offsetX + offsetX / 4f, 6 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX + offsetX / 4f, 6 * height / 100f, dotRadius, dotPaint);

        path.moveTo(offsetX = 34 * size / 100f, 0);
        path.lineTo(offsetX, 3 * height / 100f);
        path.lineTo(offsetX + offsetX / 4f, 7 * height / 100f);
        path.lineTo(offsetX + offsetX / 4f, 15 * height / 100f);
        path.lineTo(offsetX + offsetX / 2f, 19 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX + offsetX / 2f, 19 * height / 100f, dotRadius, dotPaint);

        // offsetX becomes 1.25 * 34%, i.e. 42.5% of size, the column where the previous trace
        // bent, so this short spike sits on that column.
        offsetX = offsetX + offsetX / 4f;
        canvas.drawLine(offsetX, 0, offsetX, 4 * height / 100f, strokePaint);
        canvas.drawCircle(offsetX, 4 * height / 100f, dotRadius, dotPaint);

        // The bend at offsetX + offsetX / 3f reaches 60% of size; the trace then returns to 45%
        // and ends with a dot at 25% of height.
        path.moveTo(offsetX = 45 * size / 100f, 0);
        path.lineTo(offsetX, 7 * height / 100f);
        path.lineTo(offsetX + offsetX / 3f, 13 * height / 100f);
        path.lineTo(offsetX + offsetX / 3f, 20 * height / 100f);
        path.lineTo(offsetX, 25 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX, 25 * height / 100f, dotRadius, dotPaint);

        path.moveTo(offsetX, 9 * height / 100f);
        path.lineTo(offsetX, 13 * height / 100f);
        path.lineTo(offsetX + offsetX / 6f, 16 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX, 9 * height / 100f, dotRadius, dotPaint);
        canvas.drawCircle(offsetX + offsetX / 6f, 16 * height / 100f, dotRadius, dotPaint);

        // offsetX set to 28% here is reused by the vertical segment and the next trace below.
        path.moveTo(offsetX = 28 * size / 100f, 5 * height / 100f);
        path.lineTo(offsetX + offsetX / 5f, 8 * height / 100f);
        path.lineTo(offsetX + offsetX / 5f, 15 * height / 100f);
        path.lineTo(offsetX + offsetX / 3f, 18 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX, 5 * height / 100f, dotRadius, dotPaint);
        canvas.drawCircle(offsetX + offsetX / 3f, 18 * height / 100f, dotRadius, dotPaint);

        canvas.drawLine(offsetX, 14 * height / 100f, offsetX, 19 * height / 100f, strokePaint);
        canvas.drawCircle(offsetX, 14 * height / 100f, dotRadius, dotPaint);
        canvas.drawCircle(offsetX, 19 * height / 100f, dotRadius, dotPaint);

        path.reset();
        path.moveTo(offsetX, 22 * height / 100f);
        path.lineTo(offsetX, 33 * height / 100f);
        path.lineTo(offsetX + offsetX / 5f, 36 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX, 22 * height / 100f, dotRadius, dotPaint);
        canvas.drawCircle(offsetX + offsetX / 5f, 36 * height / 100f, dotRadius, dotPaint);

        offsetX = 24 * size / 100f;

        path.reset();
        path.moveTo(offsetX, 19 * height / 100f);
        path.lineTo(offsetX, 29 * height / 100f);
        // The minus sign makes this trace and the next one angle left as they go down, unlike the
        // rightward jogs above.
        path.lineTo(offsetX - offsetX / 5f, 33 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX, 19 * height / 100f, dotRadius, dotPaint);
        canvas.drawCircle(offsetX - offsetX / 5f, 33 * height / 100f, dotRadius, dotPaint);

        offsetX = 18 * size / 100f;

        path.reset();
        path.moveTo(offsetX, 24 * height / 100f);
        path.lineTo(offsetX, 28 * height / 100f);
        path.lineTo(offsetX - offsetX / 4f, 31 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX, 24 * height / 100f, dotRadius, dotPaint);
        canvas.drawCircle(offsetX - offsetX / 4f, 31 * height / 100f, dotRadius, dotPaint);

        // Left
        path.reset();
        // Starts on the left edge at x 0, runs 7% of size inward at 26% of height, then kinks down
        // to 10% at 28%.
        path.moveTo(0, 26 * height / 100f);
        path.lineTo(7 * size / 100f, 26 * height / 100f);
        path.lineTo(10 * size / 100f, 28 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(10 * size / 100f, 28 * height / 100f, dotRadius, dotPaint);

        // A free-standing vertical segment at 37% of size between 21% and 28% of height, with dots
        // at both ends.
        offsetX = 37 * size / 100f;
        canvas.drawLine(offsetX, 21 * height / 100f, offsetX, 28 * height / 100f, strokePaint);
        canvas.drawCircle(offsetX, 21 * height / 100f, dotRadius, dotPaint);
        canvas.drawCircle(offsetX, 28 * height / 100f, dotRadius, dotPaint);

        // Top-edge traces continue right of center from 55% to 85% of size, each starting at y 0.
        offsetX = 55 * size / 100f;
        path.reset();
        path.moveTo(offsetX, 0);
        path.lineTo(offsetX, 7 * height / 100f);
        path.lineTo(offsetX + offsetX / 5f, 11 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX + offsetX / 5f, 11 * height / 100f, dotRadius, dotPaint);

        canvas.drawLine(offsetX + offsetX / 5f, 13 * height / 100f, offsetX + offsetX / 5f, 21 * height / 100f, strokePaint);
        canvas.drawCircle(offsetX + offsetX / 5f, 13 * height / 100f, dotRadius, dotPaint);
        canvas.drawCircle(offsetX + offsetX / 5f, 21 * height / 100f, dotRadius, dotPaint);

        path.reset();
        path.moveTo(offsetX + offsetX / 5f, 24 * height / 100f);
        // offsetX - offsetX / 8f is 48.125% of size, so this branch swings back left of the 55%
        // column.
        path.lineTo(offsetX - offsetX / 8f, 29 * height / 100f);
        path.lineTo(offsetX - offsetX / 8f, 34 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX + offsetX / 5f, 24 * height / 100f, dotRadius, dotPaint);
        canvas.drawCircle(offsetX - offsetX / 8f, 34 * height / 100f, dotRadius, dotPaint);

        offsetX = 60 * size / 100f;
        path.reset();
        path.moveTo(offsetX, 0);
        path.lineTo(offsetX, 5 * height / 100f);
        path.lineTo(offsetX + offsetX / 5f, 9 * height / 100f);
        path.lineTo(offsetX + offsetX / 5f, 20 * height / 100f);
        path.lineTo(offsetX + offsetX / 3f, 24 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX + offsetX / 3f, 24 * height / 100f, dotRadius, dotPaint);

        offsetX = 65 * size / 100f;
        canvas.drawLine(offsetX, 0, offsetX, 3 * height / 100f, strokePaint);
        canvas.drawCircle(offsetX, 3 * height / 100f, dotRadius, dotPaint);

        offsetX = 70 * size / 100f;
        canvas.drawLine(offsetX, 0, offsetX, 5 * height / 100f, strokePaint);
        canvas.drawCircle(offsetX, 5 * height / 100f, dotRadius, dotPaint);

        offsetX = 75 * size / 100f;
        canvas.drawLine(offsetX, 0, offsetX, 3 * height / 100f, strokePaint);
        canvas.drawCircle(offsetX, 3 * height / 100f, dotRadius, dotPaint);

        offsetX = 80 * size / 100f;

        path.reset();
        path.moveTo(offsetX, 0);
        path.lineTo(offsetX, 5 * height / 100f);
        // offsetX / 15f is a small jog: at 80% the trace shifts to about 74.67% of size.
        path.lineTo(offsetX - offsetX / 15f, 9 * height / 100f);
        path.lineTo(offsetX - offsetX / 15f, 14 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX - offsetX / 15f, 14 * height / 100f, dotRadius, dotPaint);

        path.reset();
        path.moveTo(offsetX, 8 * height / 100f);
        path.lineTo(offsetX, 18 * height / 100f);
        path.lineTo(offsetX + offsetX / 10f, 22 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX, 8 * height / 100f, dotRadius, dotPaint);
        canvas.drawCircle(offsetX + offsetX / 10f, 22 * height / 100f, dotRadius, dotPaint);

        path.reset();
        path.moveTo(offsetX + offsetX / 10f, 25 * height / 100f);
        path.lineTo(offsetX + offsetX / 10f, 35 * height / 100f);
        path.lineTo(offsetX - offsetX / 20f, 41 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX + offsetX / 10f, 25 * height / 100f, dotRadius, dotPaint);
        canvas.drawCircle(offsetX - offsetX / 20f, 41 * height / 100f, dotRadius, dotPaint);

        offsetX = 85 * size / 100f;

        path.reset();
        path.moveTo(offsetX, 0);
        path.lineTo(offsetX, 5 * height / 100f);
        path.lineTo(offsetX + offsetX / 15f, 9 * height / 100f);
        path.lineTo(offsetX + offsetX / 15f, 16 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX + offsetX / 15f, 16 * height / 100f, dotRadius, dotPaint);

        offsetX = 95 * size / 100f;

        path.reset();
        // Bottom-edge traces point-mirror the top-left ones through the center: (95%, height) to
        // (95%, 95%) to (90%, 92%) to (90%, 89%) matches the first top trace from (5%, 0) to (10%,
        // 11%).
        path.moveTo(offsetX, height);
        path.lineTo(offsetX, 95 * height / 100f);
        // The assignment inside lineTo moves offsetX to 90%, so the dot on the following lines
        // lands on the final vertex.
        path.lineTo(offsetX = 90 * size / 100f, 92 * height / 100f);
        path.lineTo(offsetX, 89 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX, 89 * height / 100f, dotRadius, dotPaint);

        offsetX = 90 * size / 100f;

        path.reset();
        path.moveTo(offsetX, height);
        path.lineTo(offsetX, 95 * height / 100f);
        // Mirrors the second top trace: it jogs to 85%, then back to 90%, and ends with a dot at
        // 78% of height.
        path.lineTo(offsetX = 85 * size / 100f, 92 * height / 100f);
        path.lineTo(offsetX, 86 * height / 100f);
        path.lineTo(offsetX = 90 * size / 100f, 82 * height / 100f);
        path.lineTo(offsetX, 78 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX, 78 * height / 100f, dotRadius, dotPaint);

        offsetX = 85 * size / 100f;

        path.reset();
        // Mirrors the 15%/16.5% trace at the top: dots at (85%, 83.5%) and at the end (82%, 79%).
        PathSteps.moveToScaled(height, 83.5f, 100f, path, offsetX);
        path.lineTo(82 * size / 100f, 82 * height / 100f);
        path.lineTo(82 * size / 100f, 79 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX, 83.5f * height / 100f, dotRadius, dotPaint);
        canvas.drawCircle(82 * size / 100f, 79 * height / 100f, dotRadius, dotPaint);

        offsetX = 80 * size / 100f;
        canvas.drawLine(offsetX, height, offsetX, 96 * height / 100f, strokePaint);
        canvas.drawCircle(offsetX, 96 * height / 100f, dotRadius, dotPaint);

        path.reset();
        path.moveTo(offsetX, 94 * height / 100f);
        path.lineTo(offsetX, 90 * height / 100f);
        path.lineTo(offsetX - offsetX / 15f, 87 * height / 100f);
        path.lineTo(offsetX - offsetX / 15f, 84 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX, 94 * height / 100f, dotRadius, dotPaint);
        canvas.drawCircle(offsetX - offsetX / 15f, 84 * height / 100f, dotRadius, dotPaint);

        offsetX = 76 * size / 100f;
        canvas.drawLine(offsetX, height, offsetX, 98 * height / 100f, strokePaint);
        canvas.drawCircle(offsetX, 98 * height / 100f, dotRadius, dotPaint);

        path.reset();
        path.moveTo(offsetX, 96 * height / 100f);
        path.lineTo(offsetX, 92 * height / 100f);
        path.lineTo(offsetX - offsetX / 15f, 89 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX, 96 * height / 100f, dotRadius, dotPaint);
        canvas.drawCircle(offsetX - offsetX / 15f, 89 * height / 100f, dotRadius, dotPaint);

        // As at the top, the path is not reset from here through the trace at 72% below, so later
        // drawPath calls stroke these subpaths again.
        path.moveTo(offsetX = 72 * size / 100f, height);
        path.lineTo(offsetX, 97 * height / 100f);
        path.lineTo(offsetX - offsetX / 14f, 94 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX - offsetX / 14f, 94 * height / 100f, dotRadius, dotPaint);

        path.moveTo(offsetX = 66 * size / 100f, height);
        path.lineTo(offsetX, 97 * height / 100f);
        path.lineTo(offsetX - offsetX / 14f, 93 * height / 100f);
        path.lineTo(offsetX - offsetX / 14f, 85 * height / 100f);
        path.lineTo(offsetX - offsetX / 8f, 81 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX - offsetX / 8f, 81 * height / 100f, dotRadius, dotPaint);

        // 66% minus 66/14 is about 61.29% of size, the column the previous trace reached after its
        // first jog.
        offsetX = offsetX - offsetX / 14f;
        canvas.drawLine(offsetX, height, offsetX, 96 * height / 100f, strokePaint);
        canvas.drawCircle(offsetX, 96 * height / 100f, dotRadius, dotPaint);

        path.moveTo(offsetX = 55 * size / 100f, height);
        path.lineTo(offsetX, 93 * height / 100f);
        path.lineTo(offsetX - offsetX / 5f, 87 * height / 100f);
        path.lineTo(offsetX - offsetX / 5f, 80 * height / 100f);
        path.lineTo(offsetX, 75 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX, 75 * height / 100f, dotRadius, dotPaint);

        path.moveTo(offsetX, 91 * height / 100f);
        path.lineTo(offsetX, 87 * height / 100f);
        path.lineTo(offsetX - offsetX / 9f, 84 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX, 91 * height / 100f, dotRadius, dotPaint);
        canvas.drawCircle(offsetX - offsetX / 9f, 84 * height / 100f, dotRadius, dotPaint);
        // offsetX stays at 72% for this trace and for the vertical segment that follows.
        offsetX = 72 * size / 100f;

        path.moveTo(offsetX, 95 * height / 100f);
        path.lineTo(offsetX - offsetX / 15f, 92 * height / 100f);
        path.lineTo(offsetX - offsetX / 15f, 85 * height / 100f);
        path.lineTo(offsetX - offsetX / 10f, 82 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX, 95 * height / 100f, dotRadius, dotPaint);
        canvas.drawCircle(offsetX - offsetX / 10f, 82 * height / 100f, dotRadius, dotPaint);

        canvas.drawLine(offsetX, 86 * height / 100f, offsetX, 81 * height / 100f, strokePaint);
        canvas.drawCircle(offsetX, 86 * height / 100f, dotRadius, dotPaint);
        canvas.drawCircle(offsetX, 81 * height / 100f, dotRadius, dotPaint);

        offsetX = 76 * size / 100f;

        path.reset();
        path.moveTo(offsetX, 81 * height / 100f);
        path.lineTo(offsetX, 71 * height / 100f);
        path.lineTo(offsetX + offsetX / 15f, 67 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX, 81 * height / 100f, dotRadius, dotPaint);
        canvas.drawCircle(offsetX + offsetX / 15f, 67 * height / 100f, dotRadius, dotPaint);

        offsetX = 82 * size / 100f;

        path.reset();
        path.moveTo(offsetX, 76 * height / 100f);
        path.lineTo(offsetX, 72 * height / 100f);
        path.lineTo(offsetX + offsetX / 14f, 69 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX, 76 * height / 100f, dotRadius, dotPaint);
        canvas.drawCircle(offsetX + offsetX / 14f, 69 * height / 100f, dotRadius, dotPaint);

        path.reset();
        // Mirrors the left-edge trace at 26% of height: it starts on the right edge at x = size,
        // 74% of height, and kinks to (90%, 72%).
        path.moveTo(size, 74 * height / 100f);
        path.lineTo(93 * size / 100f, 74 * height / 100f);
        path.lineTo(90 * size / 100f, 72 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(90 * size / 100f, 72 * height / 100f, dotRadius, dotPaint);

        offsetX = 63 * size / 100f;
        canvas.drawLine(offsetX, 79 * height / 100f, offsetX, 72 * height / 100f, strokePaint);
        canvas.drawCircle(offsetX, 79 * height / 100f, dotRadius, dotPaint);
        canvas.drawCircle(offsetX, 72 * height / 100f, dotRadius, dotPaint);

        // Bottom traces left of center, running from 45% down to 15% of size, each starting at y =
        // height.
        offsetX = 45 * size / 100f;

        path.reset();
        path.moveTo(offsetX, height);
        path.lineTo(offsetX, 93 * height / 100f);
        path.lineTo(offsetX - offsetX / 5f, 89 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX - offsetX / 5f, 89 * height / 100f, dotRadius, dotPaint);
        // The vertical segment and its dots sit at offsetX - offsetX / 5f, 36% of size, the column
        // the previous trace ended on.
        canvas.drawLine(offsetX - offsetX / 5f, 87 * height / 100f, offsetX - offsetX / 5f, 79 * height / 100f, strokePaint);
        canvas.drawCircle(offsetX - offsetX / 5f, 87 * height / 100f, dotRadius, dotPaint);
        canvas.drawCircle(offsetX - offsetX / 5f, 79 * height / 100f, dotRadius, dotPaint);

        path.reset();
        path.moveTo(offsetX - offsetX / 5f, 76 * height / 100f);
        path.lineTo(offsetX + offsetX / 8f, 71 * height / 100f);
        path.lineTo(offsetX + offsetX / 8f, 66 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX - offsetX / 5f, 76 * height / 100f, dotRadius, dotPaint);
        canvas.drawCircle(offsetX + offsetX / 8f, 66 * height / 100f, dotRadius, dotPaint);

        offsetX = 40 * size / 100f;

        path.reset();
        path.moveTo(offsetX, height);
        path.lineTo(offsetX, 95 * height / 100f);
        path.lineTo(offsetX - offsetX / 5f, 91 * height / 100f);
        path.lineTo(offsetX - offsetX / 5f, 80 * height / 100f);
        path.lineTo(offsetX - offsetX / 3f, 76 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX - offsetX / 3f, 76 * height / 100f, dotRadius, dotPaint);

        offsetX = 35 * size / 100f;
        canvas.drawLine(offsetX, height, offsetX, 97 * height / 100f, strokePaint);
        canvas.drawCircle(offsetX, 97 * height / 100f, dotRadius, dotPaint);

        offsetX = 30 * size / 100f;
        canvas.drawLine(offsetX, height, offsetX, 95 * height / 100f, strokePaint);
        canvas.drawCircle(offsetX, 95 * height / 100f, dotRadius, dotPaint);

        offsetX = 25 * size / 100f;
        canvas.drawLine(offsetX, height, offsetX, 97 * height / 100f, strokePaint);
        canvas.drawCircle(offsetX, 97 * height / 100f, dotRadius, dotPaint);

        offsetX = 20 * size / 100f;

        path.reset();
        path.moveTo(offsetX, height);
        path.lineTo(offsetX, 95 * height / 100f);
        path.lineTo(offsetX + offsetX / 3f, 91 * height / 100f);
        path.lineTo(offsetX + offsetX / 3f, 86 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX + offsetX / 3f, 86 * height / 100f, dotRadius, dotPaint);

        path.reset();
        path.moveTo(offsetX, 92 * height / 100f);
        path.lineTo(offsetX, 82 * height / 100f);
        path.lineTo(offsetX - offsetX / 3f, 78 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX, 92 * height / 100f, dotRadius, dotPaint);
        canvas.drawCircle(offsetX - offsetX / 3f, 78 * height / 100f, dotRadius, dotPaint);

        path.reset();
        path.moveTo(offsetX, 80 * height / 100f);
        path.lineTo(offsetX, 70 * height / 100f);
        path.lineTo(offsetX + offsetX / 2f, 65 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX, 80 * height / 100f, dotRadius, dotPaint);
        canvas.drawCircle(offsetX + offsetX / 2f, 65 * height / 100f, dotRadius, dotPaint);

        offsetX = 15 * size / 100f;

        path.reset();
        path.moveTo(offsetX, height);
        path.lineTo(offsetX, 95 * height / 100f);
        path.lineTo(offsetX - offsetX / 2f, 91 * height / 100f);
        path.lineTo(offsetX - offsetX / 2f, 84 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX - offsetX / 2f, 84 * height / 100f, dotRadius, dotPaint);

        // Left-edge traces from 30% to 68% of height; each starts at x 0 or hangs just inside the
        // edge.
        offsetX = 7 * size / 100f;

        path.reset();
        path.moveTo(0, 30 * height / 100f);
        path.lineTo(offsetX, 30 * height / 100f);
        // offsetX + offsetX / 2f is 10.5% and offsetX * 2 is 14% of size, giving a step down and a
        // short run inward.
        path.lineTo(offsetX + offsetX / 2f, 35 * height / 100f);
        path.lineTo(offsetX * 2, 35 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX * 2, 35 * height / 100f, dotRadius, dotPaint);

        offsetX = 7 * size / 100f;
        canvas.drawLine(0, 40 * height / 100f, offsetX, 40 * height / 100f, strokePaint);
        canvas.drawCircle(offsetX, 40 * height / 100f, dotRadius, dotPaint);

        offsetX = 10 * size / 100f;
        canvas.drawLine(0, 43 * height / 100f, offsetX, 43 * height / 100f, strokePaint);
        canvas.drawCircle(offsetX, 43 * height / 100f, dotRadius, dotPaint);

        offsetX = 7 * size / 100f;
        canvas.drawLine(0, 46 * height / 100f, offsetX, 46 * height / 100f, strokePaint);
        canvas.drawCircle(offsetX, 46 * height / 100f, dotRadius, dotPaint);

        // A free-standing vertical segment 5% from the left edge, between 49% and 55% of height,
        // with dots at both ends.
        offsetX = 5 * size / 100f;
        canvas.drawLine(offsetX, 49 * height / 100f, offsetX, 55 * height / 100f, strokePaint);
        canvas.drawCircle(offsetX, 49 * height / 100f, dotRadius, dotPaint);
        canvas.drawCircle(offsetX, 55 * height / 100f, dotRadius, dotPaint);

        offsetX = 8 * size / 100f;

        path.reset();
        path.moveTo(0, 58 * height / 100f);
        path.lineTo(offsetX, 58 * height / 100f);
        path.lineTo(offsetX + offsetX / 3f, 55 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX + offsetX / 3f, 55 * height / 100f, dotRadius, dotPaint);

        offsetX = 7 * size / 100f;

        path.reset();
        path.moveTo(0, 61 * height / 100f);
        path.lineTo(offsetX, 61 * height / 100f);
        path.lineTo(offsetX, 66 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX, 66 * height / 100f, dotRadius, dotPaint);

        offsetX = 6 * size / 100f;

        path.reset();
        path.moveTo(0, 68 * height / 100f);
        path.lineTo(offsetX, 68 * height / 100f);
        path.lineTo(offsetX + offsetX / 2f, 72 * height / 100f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(offsetX + offsetX / 2f, 72 * height / 100f, dotRadius, dotPaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new 20-entry list on each call, each entry a one-element array. All entries
        // share the leading alpha byte 30, so the presets differ only in RGB, and the constructor
        // indexes into this list, so entry order defines what each colorIndex selects.
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#30FFCD02"});
        colors.add(new String[]{"#30FF0000"});
        colors.add(new String[]{"#300BD318"});
        colors.add(new String[]{"#3087CEFA"});
        colors.add(new String[]{"#3001FDD7"});
        colors.add(new String[]{"#30b3ffb3"});
        colors.add(new String[]{"#30C86EDF"});
        colors.add(new String[]{"#30808000"});
        colors.add(new String[]{"#30F0A30A"});
        colors.add(new String[]{"#30A04000"});
        colors.add(new String[]{"#30CCCCCC"});
        colors.add(new String[]{"#3076608A"});
        colors.add(new String[]{"#3087794E"});
        colors.add(new String[]{"#30D80073"});
        colors.add(new String[]{"#306D8764"});
        colors.add(new String[]{"#30825A2C"});
        colors.add(new String[]{"#304d79ff"});
        colors.add(new String[]{"#30ff6600"});
        colors.add(new String[]{"#306A00FF"});
        colors.add(new String[]{"#301BA1E2"});
        return colors;
    }

    @Override
    public int getDefaultBrightness() {
        // Returns the constant 20 whatever color was chosen.
        return 20;
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // Replaces whatever color the constructor chose, including a preset, with "#" +
        // LauncherUtils.alphaHex(alpha) + colorRgb; invalidate then requests a redraw, so onDraw
        // reads the new colorValues[0].
        colorValues = new String[]{"#" + LauncherUtils.alphaHex(alpha) + colorRgb};
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Draws the center figure, then calls drawOrnament for the traces; strokePaint is reset
        // between stages so the blur mask and the corner effect do not carry into later shapes.
        super.onDraw(canvas);

        // An opaque black fill covers the whole canvas first, so the translucent color always
        // draws on the same background.
        canvas.drawColor(Color.BLACK);

        // First ring: a wide stroke of strokeUnit / 2f (15 px at width 1080) at a radius of 17% of
        // size, with the SOLID blur giving it a glow.
        strokePaint.setColor(Color.parseColor(colorValues[0]));
        strokePaint.setStrokeWidth(strokeUnit / 2f);
        strokePaint.setStyle(Paint.Style.STROKE);
        offsetY = 17 * size / 100f;
        strokePaint.setMaskFilter(blurFilter);
        canvas.drawCircle(centerX, centerY, offsetY, strokePaint);

        // reset clears the mask filter along with color, width and style, which is why
        // anti-aliasing, color, style and width are set again right after it.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor(colorValues[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 12f);

        // Three thin rings at 19%, 21% and 23% of size, i.e. 205.2, 226.8 and 248.4 px for a width
        // of 1080, drawn at strokeUnit / 12f.
        offsetY = 19 * size / 100f;
        canvas.drawCircle(centerX, centerY, offsetY, strokePaint);
        offsetY = 21 * size / 100f;
        canvas.drawCircle(centerX, centerY, offsetY, strokePaint);
        offsetY = 23 * size / 100f;
        canvas.drawCircle(centerX, centerY, offsetY, strokePaint);
        // The corner effect applies to the zigzag path built next and rounds each right-angle turn
        // with radius 20.
        strokePaint.setPathEffect(cornerEffect);

        // Zigzag comb: vertical strokes at x = -10%, -8%, ..., 0, ..., +10% of size, joined by
        // short horizontal steps that alternate between top and bottom. Their reach grows toward
        // the middle, where the center stroke runs from 12% above to 13% below center.
        offsetY = 10 * size / 100f;
        extentY = 2 * size / 100f;

        path.reset();
        path.moveTo(centerX - offsetY, centerY + extentY);
        path.lineTo(centerX - offsetY, centerY - (extentY = 4 * size / 100f));
        path.lineTo(centerX - (offsetY = 8 * size / 100f), centerY - extentY);
        path.lineTo(centerX - offsetY, centerY + (extentY = 5 * size / 100f));
        path.lineTo(centerX - (offsetY = 6 * size / 100f), centerY + extentY);
        path.lineTo(centerX - offsetY, centerY - (extentY = 8 * size / 100f));
        path.lineTo(centerX - (offsetY = 4 * size / 100f), centerY - extentY);
        path.lineTo(centerX - offsetY, centerY + (extentY = 10 * size / 100f));
        path.lineTo(centerX - (offsetY = 2 * size / 100f), centerY + extentY);
        path.lineTo(centerX - offsetY, centerY - (extentY = 12 * size / 100f));
        offsetY = size / 100f;
        path.lineTo(centerX, centerY - extentY);
        path.lineTo(centerX, centerY + (extentY = 13 * size / 100f));
        path.lineTo(centerX + (offsetY = 2 * size / 100f), centerY + extentY);
        path.lineTo(centerX + offsetY, centerY - (extentY = 12 * size / 100f));
        path.lineTo(centerX + (offsetY = 4 * size / 100f), centerY - extentY);
        path.lineTo(centerX + offsetY, centerY + (extentY = 10 * size / 100f));
        path.lineTo(centerX + (offsetY = 6 * size / 100f), centerY + extentY);
        path.lineTo(centerX + offsetY, centerY - (extentY = 8 * size / 100f));
        path.lineTo(centerX + (offsetY = 8 * size / 100f), centerY - extentY);
        path.lineTo(centerX + offsetY, centerY + (extentY = 5 * size / 100f));
        path.lineTo(centerX + (offsetY = 10 * size / 100f), centerY + extentY);
        path.lineTo(centerX + offsetY, centerY - (extentY = 4 * size / 100f));

        canvas.drawPath(path, strokePaint);

        // The second reset removes the corner effect so drawOrnament's traces keep sharp corners;
        // drawOrnament also sets its own width and style before drawing.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(strokeUnit / 12f);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colorValues[0]));

        drawOrnament(canvas);
    }
}
