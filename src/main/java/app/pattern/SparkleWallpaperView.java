/*
 * Draws an animated wallpaper on black: random faint dots, five glowing crosses that pulse and
 * jump, and a set of open zigzag strokes around the center. The constructor picks a three-entry
 * color set and precomputes sizes and percentage coordinates from the width and height. Each
 * onDraw call first runs setWallPaper165, which scatters new dots and advances the shared cross
 * state by one step before drawing the crosses through drawCross. onDraw then draws the fixed
 * strokes. The cross animation therefore moves only as often as the view is redrawn, and
 * setColorAlpha changes the colors and requests such a redraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import static android.graphics.BlurMaskFilter.Blur.NORMAL;
import static android.graphics.BlurMaskFilter.Blur.SOLID;

public final class SparkleWallpaperView extends BaseColorView {
    public final float width;
    public final float height;
    public final Paint strokePaint;
    public final BlurMaskFilter blurWide;
    public final BlurMaskFilter blurSolid;
    public final Random random;
    public final String colorSuffix;
    /**
     * Index 0 colors the cross glow and the center strokes, index 1 the cross circles, index 2 the
     * background dots.
     */
    public String[] colors;

    /**
     * Half length of the lines in the current drawCross call, two pixels more than that cross's
     * offset.
     */
    public float crossSize;

    public SparkleWallpaperView(Context context, int width, int height, int position, String metaColor) {
        super(context);

        this.colorSuffix = metaColor;

        // A preset is used when a position is given or metaColor is null; an out-of-range position
        // falls back to the first preset.
        if (position != -1 || metaColor == null) {
            List<String[]> list = getPossibleColorList();
            if (list != null && position >= 0 && position < list.size())
                colors = list.get(position);
            else
                colors = list.get(0);
        } else {
            // Derives three shades of one color: the digits 20 and 50 become alpha prefixes for
            // the glow and dot entries, and the middle entry is left unprefixed.
            colors = new String[]{"#" + 20 + metaColor, "#" + metaColor, "#" + 50 + metaColor};
        }

        // Set size
        this.width = (float) width;
        this.height = (float) height;

        // Initiate paints
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The wide blur softens the cross glow in drawCross; the solid one edges the center
        // strokes in onDraw.
        blurWide = new BlurMaskFilter(30, NORMAL);
        blurSolid = new BlurMaskFilter(8, SOLID);

        // To get some random
        random = new Random();

        // Set simple stroke style
        strokePaint.setStrokeWidth(3);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Style.STROKE);
        strokePaint.setPathEffect(new CornerPathEffect(30));

        // Sizes scale with the width: a width of 1080 gives dots of radius 5.4, a lineWidth of 27
        // and a halfLineWidth of 13.5, the peak each cross offset grows to.
        halfHeight = this.height / 2;
        dotRadius = this.width / 200;
        lineWidth = this.width / 40;
        halfLineWidth = lineWidth / 2;

        // Percentage points that the onDraw paths use more than once are computed once here from
        // the int arguments; the rest are computed inline in onDraw.
        xPct48 = (width * 48) / 100f;
        xPct51 = (width * 51) / 100f;
        xPct45 = (width * 45) / 100f;
        xPct47 = (width * 47) / 100f;
        xPct55 = (width * 55) / 100f;
        xPct60 = (width * 60) / 100f;
        xPct35 = (width * 35) / 100f;
        xPct90 = (width * 90) / 100f;

        yPct48 = (height * 48) / 100f;
        yPct46 = (height * 46) / 100f;
        yPct54 = (height * 54) / 100f;
        yPct49 = (height * 49) / 100f;
        yPct51 = (height * 51) / 100f;
    }

    /**
     * Though declared after the constructor, path and fillPaint get their values from their
     * initializers before the constructor body runs, so they are ready there and in every draw.
     */
    public final Path path = new Path();
    public final float halfHeight;

    public final float xPct48;
    public final float xPct51;
    public final float xPct45;
    public final float xPct47;
    public final float xPct55;
    public final float xPct60;
    public final float xPct35;
    public final float xPct90;

    public final float yPct48;
    public final float yPct46;
    public final float yPct54;
    public final float yPct49;
    public final float yPct51;

    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float dotRadius;
    public final float lineWidth;
    public final float halfLineWidth;
    /**
     * Per-cross state: position, current offset (also the circle radius) and grow or shrink
     * direction. Positions stay at the origin until a cross first finishes shrinking; the
     * staggered starting offsets keep the five crosses out of phase.
     */
    public float dot1X, dot1Y, dot1Offset = 0;
    public float dot2X, dot2Y, dot2Offset = -4;
    public float dot3X, dot3Y, dot3Offset = -2;
    public float dot4X, dot4Y, dot4Offset = -6;
    public float dot5X, dot5Y, dot5Offset = -8;

    public Boolean dot1Reversed = false;
    public Boolean dot2Reversed = false;
    public Boolean dot3Reversed = false;
    public Boolean dot4Reversed = false;
    public Boolean dot5Reversed = false;

    private void setWallPaper165(Canvas mCanvas) {

        // Background dots
        fillPaint.setStyle(Style.FILL);
        fillPaint.setDither(true);
        fillPaint.setStrokeJoin(Join.ROUND);
        fillPaint.setStrokeCap(Cap.ROUND);
        fillPaint.setStrokeWidth(3);
        fillPaint.setColor(Color.parseColor(colors[2]));
        // A new set of width / 3 dots at new random spots is drawn every frame, 360 of them for a
        // width of 1080.
        for (int i = 0; i < width / 3; i++) {
            mCanvas.drawCircle(random.nextInt((int) width), random.nextInt((int) height),
                    dotRadius, fillPaint);
        }

        // Crosses: each grows up to half the line width, then shrinks and jumps to a new random spot
        fillPaint.setColor(Color.parseColor(colors[1]));
        fillPaint.setStrokeWidth(lineWidth / 2);

        // Each cross raises its offset by one per frame until it reaches halfLineWidth, then
        // lowers it by one until its own lower bound (0, -2, -5, -6 or -8), then jumps to a new
        // random spot. With halfLineWidth 13.5, cross 1 climbs from 0 to 14 in 14 frames and falls
        // back to 0 in 14 more, so it relocates every 28 frames.
        if (dot1Reversed) {
            dot1Offset = dot1Offset - 1f;
            if (dot1Offset <= 0) {
                dot1Reversed = false;
                dot1X = random.nextInt((int) width);
                dot1Y = random.nextInt((int) height);
            }
        } else {
            dot1Offset = dot1Offset + 1f;
            if (dot1Offset >= halfLineWidth) {
                dot1Reversed = true;
            }
        }

        if (dot2Reversed) {
            dot2Offset = dot2Offset - 1f;
            if (dot2Offset <= -2) {
                dot2Reversed = false;
                dot2X = random.nextInt((int) width);
                dot2Y = random.nextInt((int) height);
            }
        } else {
            dot2Offset = dot2Offset + 1f;
            if (dot2Offset >= halfLineWidth) {
                dot2Reversed = true;
            }
        }

        if (dot3Reversed) {
            dot3Offset = dot3Offset - 1f;
            if (dot3Offset <= -5) {
                dot3Reversed = false;
                dot3X = random.nextInt((int) width);
                dot3Y = random.nextInt((int) height);
            }
        } else {
            dot3Offset = dot3Offset + 1f;
            if (dot3Offset >= halfLineWidth) {
                dot3Reversed = true;
            }
        }

        if (dot4Reversed) {
            dot4Offset = dot4Offset - 1f;
            if (dot4Offset <= -6) {
                dot4Reversed = false;
                dot4X = random.nextInt((int) width);
                dot4Y = random.nextInt((int) height);
            }
        } else {
            dot4Offset = dot4Offset + 1f;
            if (dot4Offset >= halfLineWidth) {
                dot4Reversed = true;
            }
        }

        if (dot5Reversed) {
            dot5Offset = dot5Offset - 1f;
            if (dot5Offset <= -8) {
                dot5Reversed = false;
                dot5X = random.nextInt((int) width);
                dot5Y = random.nextInt((int) height);
            }
        } else {
            dot5Offset = dot5Offset + 1f;
            if (dot5Offset >= halfLineWidth) {
                dot5Reversed = true;
            }
        }

        // Crosses are drawn after the dots so they sit on top of them.
        drawCross(mCanvas, fillPaint, dot1X, dot1Y, dot1Offset, lineWidth);
        drawCross(mCanvas, fillPaint, dot2X, dot2Y, dot2Offset, lineWidth);
        drawCross(mCanvas, fillPaint, dot3X, dot3Y, dot3Offset, lineWidth);
        drawCross(mCanvas, fillPaint, dot4X, dot4Y, dot4Offset, lineWidth);
        drawCross(mCanvas, fillPaint, dot5X, dot5Y, dot5Offset, lineWidth);

    }


    @Override
    public final void setColorAlpha(int alpha) {
        // The glow alpha is taken 30 below the dot alpha before LauncherUtils.alphaHex converts
        // it, and the circles keep the bare suffix; invalidate redraws with the new set.
        this.colors = new String[]{
                "#" + LauncherUtils.alphaHex(alpha - 30) + colorSuffix,
                "#" + colorSuffix,
                "#" + LauncherUtils.alphaHex(alpha) + colorSuffix
        };
        invalidate();
    }

    @Override
    public final void release() {

    }

    public final void drawCross(Canvas canvas, Paint paint, float x, float y, float boxSize, float strokeWidth) {
        crossSize = 2 + boxSize;

        // Reset paint
        paint.reset();
        paint.setAntiAlias(true);

        // Background circle
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStyle(Style.FILL);
        paint.setDither(true);
        paint.setStrokeJoin(Join.ROUND);
        paint.setStrokeCap(Cap.ROUND);
        paint.setStrokeWidth(3);

        // Circle of radius boxSize under the cross, in colors[1].
        canvas.drawCircle(x, y, boxSize, paint);

        // Cross
        paint.setColor(Color.parseColor(colors[0]));
        // The glow lines are eight times crossSize wide and blurred by blurWide, so they spread
        // well beyond the circle; an offset of 13 gives crossSize 15 and a stroke 120 px wide.
        paint.setStrokeWidth(crossSize * 8);
        paint.setMaskFilter(blurWide);
        canvas.drawLine(x - crossSize, y, x + crossSize, y, paint);
        canvas.drawLine(x, y - crossSize, x, y + crossSize, paint);
        paint.setStrokeWidth(strokeWidth / 3);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> ret = new LinkedList<>();
        // Each preset repeats one base hex color three times: with prefix 26 for the glow, bare
        // for the circles and with prefix 73 for the dots.
        ret.add(new String[]{"#26" + "87CEFA", "#87CEFA", "#73" + "87CEFA"});
        ret.add(new String[]{"#26" + "FFCD02", "#FFCD02", "#73" + "FFCD02"});
        ret.add(new String[]{"#26" + "0BD318", "#0BD318", "#73" + "0BD318"});
        ret.add(new String[]{"#26" + "FF0000", "#FF0000", "#73" + "FF0000"});
        ret.add(new String[]{"#26" + "01FDD7", "#01FDD7", "#73" + "01FDD7"});
        ret.add(new String[]{"#26" + "FF2D55", "#FF2D55", "#73" + "FF2D55"});
        ret.add(new String[]{"#26" + "C86EDF", "#C86EDF", "#73" + "C86EDF"});
        ret.add(new String[]{"#26" + "808000", "#808000", "#73" + "808000"});
        ret.add(new String[]{"#26" + "F0A30A", "#F0A30A", "#73" + "F0A30A"});
        ret.add(new String[]{"#26" + "A04000", "#A04000", "#73" + "A04000"});
        ret.add(new String[]{"#26" + "CCCCCC", "#CCCCCC", "#73" + "CCCCCC"});
        ret.add(new String[]{"#26" + "76608A", "#76608A", "#73" + "76608A"});
        ret.add(new String[]{"#26" + "87794E", "#87794E", "#73" + "87794E"});
        ret.add(new String[]{"#26" + "D80073", "#D80073", "#73" + "D80073"});
        ret.add(new String[]{"#26" + "6D8764", "#6D8764", "#73" + "6D8764"});
        ret.add(new String[]{"#26" + "825A2C", "#825A2C", "#73" + "825A2C"});
        ret.add(new String[]{"#26" + "4d79ff", "#4d79ff", "#73" + "4d79ff"});
        ret.add(new String[]{"#26" + "ff6600", "#ff6600", "#73" + "ff6600"});
        ret.add(new String[]{"#26" + "6A00FF", "#6A00FF", "#73" + "6A00FF"});
        ret.add(new String[]{"#26" + "1BA1E2", "#1BA1E2", "#73" + "1BA1E2"});
        return ret;
    }

    @Override
    public int getDefaultBrightness() {
        return 50;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Background color
        canvas.drawColor(Color.BLACK);

        setWallPaper165(canvas);

        // Reset paint
        strokePaint.reset();
        // reset also drops the CornerPathEffect and the color set in the constructor, so the
        // strokes are drawn with sharp corners in the current colors[0].
        strokePaint.setAntiAlias(true);

        // Stroke style
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Style.STROKE);
        // The stroke width is a 150th of the view width, 7.2 px for 1080, edged by the solid blur.
        strokePaint.setStrokeWidth(width / 150);
        strokePaint.setMaskFilter(blurSolid);

        // Seven open five-point paths nest around the center, each point placed as a percentage of
        // the width and height. None of them is closed, so each shows as a zigzag rather than a
        // shape.
        path.reset();
        path.moveTo(xPct48, yPct48);
        path.lineTo(xPct51, yPct46);
        path.lineTo(xPct51, yPct54);
        path.lineTo(xPct45, halfHeight);
        path.lineTo(xPct47, yPct49);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo((width * 49) / 100, (height * 47) / 100);
        path.lineTo(xPct47, yPct46);
        path.lineTo(xPct47, yPct54);
        path.lineTo((width * 57) / 100, halfHeight);
        path.lineTo((width * 53) / 100, yPct48);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo((width * 50) / 100, (height * 45) / 100);
        path.lineTo(xPct55, (height * 43) / 100);
        path.lineTo(xPct55, (height * 57) / 100);
        path.lineTo((width * 40) / 100, halfHeight);
        path.lineTo((width * 42) / 100, yPct49);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(xPct45, (height * 42) / 100);
        path.lineTo(xPct45, (height * 40) / 100);
        path.lineTo((width * 65) / 100, halfHeight);
        path.lineTo(xPct45, (height * 60) / 100);
        path.lineTo(xPct45, yPct51);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(xPct45, (height * 56) / 100);
        path.lineTo(xPct60, (height * 63) / 100);
        path.lineTo(xPct60, (height * 37) / 100);
        path.lineTo((width * 30) / 100, halfHeight);
        path.lineTo((width * 32) / 100, yPct51);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo((width * 38) / 100, (height * 69) / 100);
        path.lineTo(xPct35, (height * 70) / 100);
        path.lineTo(xPct35, (height * 30) / 100);
        path.lineTo((width * 93) / 100, halfHeight);
        path.lineTo(xPct48, (height * 65) / 100);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(xPct90, (height * 90) / 100);
        path.lineTo(xPct90, (height * 95) / 100);
        // This point lies ten percent of the width left of the view, so the last path runs off the
        // left edge.
        path.lineTo((-width * 10) / 100, halfHeight);
        path.lineTo(xPct90, (height * 5) / 100);
        path.lineTo(xPct90, (height * 55) / 100);
        canvas.drawPath(path, strokePaint);
    }
}
