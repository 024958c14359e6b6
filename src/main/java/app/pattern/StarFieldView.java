/*
 * Paints a night-sky scene on a canvas cleared to one fixed color. First come randomly placed
 * dots, rotated domes and four-point crosses, then fixed crescent pairs in the center and two
 * corners, and finally two circles, each crossed by nine horizontal lines. Every random position
 * is drawn anew on each onDraw, so every invalidate, including the one from setColorAlpha,
 * scatters the dots and shapes differently. One Paint and one RectF are shared by onDraw,
 * drawCrescent and drawDome. Each helper sets its own style, color and stroke width before
 * drawing, and leaves the paint changed for whatever code runs next. colors[1] is used only for
 * the dots; colors[0] colors every outline.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class StarFieldView extends BaseColorView {
    public final String colorKey;
    public String[] colors;
    public final Paint paint;
    public final int canvasWidth;
    public final int canvasHeight;
    /**
     * The base unit that most stroke widths, dot radii, line lengths and the blur radius are
     * derived from; it is width/35.
     */
    public final float baseSize;
    public final float thirdSize;
    public final float leftCircleX;
    public final float leftCircleY;
    public final float rightCircleX;
    public final float rightCircleY;
    public final float circleRadius;
    public final int lineStartX;
    public final float firstLineBase;
    public final float secondLineStartX;
    public final float secondLineBase;
    /**
     * The vertical spacing between the horizontal lines drawn over each circle; it is half of one
     * percent of the height.
     */
    public final float lineGap;
    /**
     * A scratch rectangle that drawCrescent, drawDome and the cross loop in onDraw each overwrite
     * before every drawArc call.
     */
    public final RectF bounds;
    public final float halfSize;
    /**
     * Built once with radius baseSize and attached to the paint only for the blurred outline
     * passes. Paint.reset removes it again afterwards.
     */
    public final BlurMaskFilter blurFilter;

    public StarFieldView(Context context, float width, float height, int colorIndex, String colorKey, boolean darkFallback) {
        super(context);
        this.colorKey = colorKey;
        // The palette has a single entry, so any colorIndex other than 0 falls back to entry 0.
        // The colorKey branch runs only when colorIndex is -1 and colorKey is non-null.
        if (colorIndex != -1 || colorKey == null) {
            List<String[]> colorList = this.getPossibleColorList();
            if (colorList == null || colorIndex < 0 || colorIndex >= colorList.size()) {
                colorIndex = 0;
            }

            this.colors = colorList.get(colorIndex);
        } else {
            // The outline color uses the alphaHex(20) result and the dot color uses the
            // alphaHex(50) result. These match what setColorAlpha builds from the default
            // brightness of 50, because it subtracts 30 for the outline color.
            this.colors = new String[]{"#" + LauncherUtils.alphaHex(20) + colorKey, "#" + LauncherUtils.alphaHex(50) + "ffffff"};
            if (darkFallback) {
                this.colors = new String[]{"#73" + colorKey, "#BFffffff"};
            }
        }

        this.canvasWidth = (int) width;
        this.canvasHeight = (int) height;
        // Worked example for a 1080 x 1920 view: baseSize is 30.86, thirdSize 10.29, halfSize
        // 15.43 and lineGap 9.6. The left circle is at (270, 1344), the right circle at (810,
        // 576), and circleRadius is 140.4.
        this.baseSize = width / 35.0f;
        this.thirdSize = this.baseSize / 3.0f;
        this.halfSize = this.baseSize / 2.0f;
        this.lineGap = 1.0f * height / 100.0f / 2.0f;
        this.leftCircleX = 25.0f * width / 100.0f;
        this.rightCircleX = 75.0f * width / 100.0f;
        this.leftCircleY = 70.0f * height / 100.0f;
        this.rightCircleY = height * 30.0f / 100.0f;
        this.circleRadius = 13.0f * width / 100.0f;
        // Truncated to int because drawCrescent also takes it as a radius: for width 1080 it is
        // 162. The left lines start there and their base end is firstLineBase = 194.4. For the
        // right circle, the lines start at 702 with base end 734.4, so both sets of lines lie
        // inside the left part of their circle.
        this.lineStartX = (int) (15.0f * width / 100.0f);
        this.firstLineBase = 18.0f * width / 100.0f;
        this.secondLineStartX = 65.0f * width / 100.0f;
        this.secondLineBase = width * 68.0f / 100.0f;
        this.bounds = new RectF();
        this.paint = new Paint(1);
        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.paint.setStrokeWidth(3.0f);
        this.blurFilter = new BlurMaskFilter(this.baseSize, Blur.NORMAL);
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // The outline alpha is kept 30 below the dot alpha. The default brightness 50 therefore
        // gives 20 and 50, the same pair the constructor builds.
        this.colors = new String[]{"#" + LauncherUtils.alphaHex(alpha - 30) + this.colorKey, "#" + LauncherUtils.alphaHex(alpha) + "ffffff"};
        this.invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        return 50;
    }

    @Override
    public final void release() {
    }

    /**
     * Draws an ellipse with radii outerRadiusX and outerRadiusY in three passes: a fill in the
     * background color, a blurred outline in color -1, and a sharp outline in colors[0]. It then
     * cuts a bite from a circle of radius innerRadius, raised by baseSize, filling it and
     * outlining it. sweepFill is used as the start angle and sweepStroke as the sweep. With 50 and
     * -280, the arc runs 280 degrees counterclockwise from 50 degrees, leaving an 80-degree gap.
     */
    public final void drawCrescent(Canvas canvas, int centerX, int centerY, int outerRadiusX, int outerRadiusY, int innerRadius, int sweepFill, int sweepStroke, Paint paint) {
        paint.setStrokeWidth(this.baseSize / 6.0f);
        this.bounds.set((float) (centerX - outerRadiusX), (float) (centerY - outerRadiusY), (float) (centerX + outerRadiusX), (float) (centerY + outerRadiusY));
        paint.setStyle(Style.FILL);
        paint.setColor(-16777216);
        canvas.drawArc(this.bounds, 0.0f, 360.0f, false, paint);
        paint.setStyle(Style.STROKE);
        paint.setMaskFilter(this.blurFilter);
        paint.setColor(-1);
        canvas.drawArc(this.bounds, 0.0f, 360.0f, false, paint);
        // reset drops the blur mask filter along with every other setting, so anti-aliasing, style
        // and width must be set again before the sharp outline.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(-1);
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(this.baseSize / 6.0f);
        paint.setColor(Color.parseColor(this.colors[0]));
        canvas.drawArc(this.bounds, 0, 360, false, paint);
        paint.setStyle(Style.FILL);
        paint.setColor(-16777216);
        // Moves the inner circle up by baseSize, so it overlaps the upper edge of the ellipse
        // instead of sitting centered in it.
        this.bounds.set((float) (centerX - innerRadius), (float) (centerY - innerRadius) - this.baseSize, (float) (centerX + innerRadius), (float) (centerY + innerRadius) - this.baseSize);
        // Because useCenter is false, the filled arc covers only the region between the arc and
        // its chord. This erases that part of the ellipse before it is outlined in colors[0].
        canvas.drawArc(this.bounds, (float) sweepFill, (float) sweepStroke, false, paint);
        paint.setStyle(Style.STROKE);
        paint.setColor(Color.parseColor(this.colors[0]));
        canvas.drawArc(this.bounds, (float) sweepFill, (float) sweepStroke, false, paint);
    }

    /**
     * Draws a flat ellipse, filled in the background color and outlined in colors[0], with a
     * circle of radius innerRadius at the same center. The upper half of that circle is filled,
     * and the circle is then outlined. Unlike drawCrescent, it uses no blur and never resets the
     * paint.
     */
    public final void drawDome(Canvas canvas, int centerX, int centerY, int outerRadiusX, int outerRadiusY, int innerRadius, Paint paint) {
        paint.setStrokeWidth(this.baseSize / 6.0f);
        this.bounds.set((float) (centerX - outerRadiusX), (float) (centerY - outerRadiusY), (float) (centerX + outerRadiusX), (float) (centerY + outerRadiusY));
        paint.setStyle(Style.FILL);
        paint.setColor(-16777216);
        canvas.drawArc(this.bounds, 0.0f, 360.0f, false, paint);
        paint.setStyle(Style.STROKE);
        paint.setColor(Color.parseColor(this.colors[0]));
        canvas.drawArc(this.bounds, 0.0f, 360.0f, false, paint);
        paint.setStyle(Style.FILL);
        paint.setColor(-16777216);
        this.bounds.set((float) (centerX - innerRadius), (float) (centerY - innerRadius), (float) (centerX + innerRadius), (float) (centerY + innerRadius));
        // The negative 180-degree sweep from 0 runs through 270 degrees, which is the top in
        // screen coordinates where y grows downward. The chord fill therefore covers only the
        // upper half.
        canvas.drawArc(this.bounds, 0.0f, -180.0f, false, paint);
        paint.setStyle(Style.STROKE);
        canvas.drawArc(this.bounds, 0.0f, 360.0f, false, paint);
        paint.setStyle(Style.STROKE);
        paint.setColor(Color.parseColor(this.colors[0]));
        canvas.drawArc(this.bounds, 0.0f, 360.0f, false, paint);
    }

    /**
     * Returns a value from minBound inclusive to maxBound exclusive, using a new Random on each
     * call. For example, randomX(270, 1080) yields 270..1079. maxBound must exceed minBound, or
     * nextInt throws IllegalArgumentException, which happens for a zero-sized view.
     */
    public final int randomX(int minBound, int maxBound) {
        Random random = new Random();
        return random.nextInt(maxBound - minBound) + minBound;
    }

    /**
     * Same computation as randomX, applied to vertical bounds.
     */
    public final int randomY(int minBound, int maxBound) {
        Random random = new Random();
        return random.nextInt(maxBound - minBound) + minBound;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#3300ff00", "#80ffffff"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(-16777216);
        this.paint.setStyle(Style.FILL);
        this.paint.setColor(Color.parseColor(this.colors[1]));

        int count;
        // 100 small dots of radius baseSize/15 (about 2.06 px at width 1080), then 20 larger dots
        // of radius baseSize/5 (about 6.17 px). All are in colors[1] and placed anywhere on the
        // canvas.
        for (count = 0; count < 100; ++count) {
            canvas.drawCircle(randomX(0, this.canvasWidth), randomY(0, this.canvasHeight), this.baseSize / 15.0f, this.paint);
        }

        for (count = 0; count < 20; ++count) {
            canvas.drawCircle(randomX(0, this.canvasWidth), randomY(0, this.canvasHeight), this.baseSize / 5.0f, this.paint);
        }

        for (count = 0; count < 5; ++count) {
            canvas.save();
            // The rotation pivot and the dome center are drawn from separate random calls, so each
            // dome is rotated about an unrelated point. save and restore keep each rotation from
            // carrying over to later shapes. These five domes stay in the upper-left region, x
            // below 3/4 of the width and y above half the height. At width 1080, the outer radii
            // are 54 by 10, and the inner circle radius is 32.
            canvas.rotate(45.0f, (float) randomX(0, this.canvasWidth * 3 / 4), (float) randomY(0, this.canvasHeight / 2));
            this.drawDome(canvas, randomX(0, this.canvasWidth * 3 / 4), randomY(0, this.canvasHeight / 2), this.canvasWidth * 5 / 100, this.canvasWidth * 1 / 100, this.canvasWidth * 3 / 100, this.paint);
            canvas.restore();
        }

        for (count = 0; count < 5; ++count) {
            canvas.save();
            // The mirror set: x from a quarter of the width and y from half the height to the
            // edges, rotated by -45 degrees instead of +45.
            canvas.rotate(-45.0f, (float) randomX(this.canvasWidth / 4, this.canvasWidth), (float) randomY(this.canvasHeight / 2, this.canvasHeight));
            this.drawDome(canvas, randomX(this.canvasWidth / 4, this.canvasWidth), randomY(this.canvasHeight / 2, this.canvasHeight), this.canvasWidth * 5 / 100, this.canvasWidth * 1 / 100, this.canvasWidth * 3 / 100, this.paint);
            canvas.restore();
        }

        for (count = 0; count < 5; ++count) {
            int starX = randomX(0, this.canvasWidth);
            int starY = randomY(0, this.canvasHeight);
            int starSize = this.canvasWidth * 3 / 100;
            this.paint.setStrokeWidth(this.baseSize / 6.0f);
            // Each cross is two thin ellipses, 2*starSize long and 4 px thick, one horizontal and
            // one vertical through the same random point. At width 1080, starSize is 32, giving 64
            // px arms. Each ellipse is filled in the background color, then filled and outlined in
            // colors[0].
            this.bounds.set((float) (starX - starSize), (float) (starY - 2), (float) (starX + starSize), (float) (starY + 2));
            this.paint.setStyle(Style.FILL);
            this.paint.setColor(-16777216);
            canvas.drawArc(this.bounds, 0.0f, 360.0f, false, this.paint);
            this.paint.setColor(Color.parseColor(this.colors[0]));
            canvas.drawArc(this.bounds, 0, 360, false, paint);
            this.paint.setStyle(Style.STROKE);
            this.paint.setColor(Color.parseColor(this.colors[0]));
            canvas.drawArc(this.bounds, 0.0f, 360.0f, false, this.paint);
            this.bounds.set((float) (starX - 2), (float) (starY - starSize), (float) (starX + 2), (float) (starY + starSize));
            this.paint.setStyle(Style.FILL);
            this.paint.setColor(-16777216);
            canvas.drawArc(this.bounds, 0.0f, 360.0f, false, this.paint);
            this.paint.setColor(Color.parseColor(this.colors[0]));
            canvas.drawArc(this.bounds, 0.0f, 360.0f, false, this.paint);
            this.paint.setStyle(Style.STROKE);
            this.paint.setColor(Color.parseColor(this.colors[0]));
            canvas.drawArc(this.bounds, 0.0f, 360.0f, false, this.paint);
        }

        canvas.save();
        // The central pair share one 35-degree rotation about the canvas center. At width 1080,
        // the outer ellipses are 324 by 162 and 237 by 108, and both have inner radius 162. Start
        // 50 with sweep -280 leaves an 80-degree gap.
        canvas.rotate(35.0f, (float) this.canvasWidth / 2.0f, (float) this.canvasHeight / 2.0f);
        this.drawCrescent(canvas, this.canvasWidth / 2, this.canvasHeight / 2, this.canvasWidth * 30 / 100, this.lineStartX, this.lineStartX, 50, -280, this.paint);
        this.drawCrescent(canvas, this.canvasWidth / 2, this.canvasHeight / 2, this.canvasWidth * 22 / 100, this.canvasWidth * 10 / 100, this.lineStartX, 50, -280, this.paint);
        canvas.restore();

        canvas.save();
        // The corner pairs at (90%, 5%) and (10%, 95%) use start 65 with sweep -305, which leaves
        // a 55-degree gap. Each pair is rotated -35 degrees about its own center.
        canvas.rotate(-35.0f, (float) this.canvasWidth * 90 / 100.0f, (float) this.canvasHeight * 5 / 100.0f);
        this.drawCrescent(canvas, this.canvasWidth * 90 / 100, this.canvasHeight * 5 / 100, this.canvasWidth * 20 / 100, this.canvasWidth * 10 / 100, this.canvasWidth * 10 / 100, 65, -305, this.paint);
        this.drawCrescent(canvas, this.canvasWidth * 90 / 100, this.canvasHeight * 5 / 100, this.canvasWidth * 17 / 100, this.canvasWidth * 7 / 100, this.canvasWidth * 10 / 100, 65, -305, this.paint);
        canvas.restore();

        canvas.save();
        canvas.rotate(-35.0f, (float) this.canvasWidth * 10 / 100.0f, (float) this.canvasHeight * 95 / 100.0f);
        this.drawCrescent(canvas, this.canvasWidth * 10 / 100, this.canvasHeight * 95 / 100, this.canvasWidth * 20 / 100, this.canvasWidth * 10 / 100, this.canvasWidth * 10 / 100, 65, -305, this.paint);
        this.drawCrescent(canvas, this.canvasWidth * 10 / 100, this.canvasHeight * 95 / 100, this.canvasWidth * 17 / 100, this.canvasWidth * 7 / 100, this.canvasWidth * 10 / 100, 65, -305, this.paint);
        canvas.restore();

        // The same three-pass treatment drawCrescent uses, applied to the two fixed circles: a
        // fill in the background color, a blurred outline in color -1, then a reset followed by a
        // sharp 3 px outline in colors[0].
        this.paint.setStyle(Style.FILL);
        this.paint.setColor(-16777216);
        canvas.drawCircle(this.leftCircleX, this.leftCircleY, this.circleRadius, this.paint);
        canvas.drawCircle(this.rightCircleX, this.rightCircleY, this.circleRadius, this.paint);
        this.paint.setStyle(Style.STROKE);
        this.paint.setMaskFilter(this.blurFilter);
        this.paint.setColor(-1);
        canvas.drawCircle(this.leftCircleX, this.leftCircleY, this.circleRadius, this.paint);
        canvas.drawCircle(this.rightCircleX, this.rightCircleY, this.circleRadius, this.paint);
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.paint.setStyle(Style.STROKE);
        this.paint.setStrokeWidth(3.0f);
        canvas.drawCircle(this.leftCircleX, this.leftCircleY, this.circleRadius, this.paint);
        canvas.drawCircle(this.rightCircleX, this.rightCircleY, this.circleRadius, this.paint);
        // Nine horizontal lines per circle, at offsets from -4 to +4 lineGap about the circle's
        // center height. Each ends at firstLineBase plus 0, thirdSize, halfSize, baseSize or
        // 2*baseSize. At width 1080, the center line is the longest, running from 162 to 194.4 +
        // 61.7 = 256.1.
        canvas.drawLine((float) this.lineStartX, this.leftCircleY + this.lineGap, this.firstLineBase + this.thirdSize, this.leftCircleY + this.lineGap, this.paint);
        canvas.drawLine((float) this.lineStartX, this.leftCircleY + this.lineGap * 2.0f, this.firstLineBase + this.baseSize, this.leftCircleY + this.lineGap * 2.0f, this.paint);
        canvas.drawLine((float) this.lineStartX, this.leftCircleY + this.lineGap * 3.0f, this.firstLineBase + this.halfSize, this.leftCircleY + this.lineGap * 3.0f, this.paint);
        canvas.drawLine((float) this.lineStartX, this.leftCircleY + this.lineGap * 4.0f, this.firstLineBase + this.baseSize, this.leftCircleY + this.lineGap * 4.0f, this.paint);
        canvas.drawLine((float) this.lineStartX, this.leftCircleY, this.firstLineBase + 2.0f * this.baseSize, this.leftCircleY, this.paint);
        canvas.drawLine((float) this.lineStartX, this.leftCircleY - this.lineGap, this.firstLineBase + this.halfSize, this.leftCircleY - this.lineGap, this.paint);
        canvas.drawLine((float) this.lineStartX, this.leftCircleY - this.lineGap * 2.0f, this.firstLineBase + this.thirdSize, this.leftCircleY - this.lineGap * 2.0f, this.paint);
        canvas.drawLine((float) this.lineStartX, this.leftCircleY - this.lineGap * 3.0f, this.firstLineBase + this.baseSize, this.leftCircleY - this.lineGap * 3.0f, this.paint);
        canvas.drawLine((float) this.lineStartX, this.leftCircleY - this.lineGap * 4.0f, this.firstLineBase, this.leftCircleY - this.lineGap * 4.0f, this.paint);
        // The same nine-line pattern for the right circle, measured from secondLineStartX and
        // secondLineBase around rightCircleY.
        canvas.drawLine(this.secondLineStartX, this.rightCircleY + this.lineGap, this.secondLineBase + this.thirdSize, this.rightCircleY + this.lineGap, this.paint);
        canvas.drawLine(this.secondLineStartX, this.rightCircleY + this.lineGap * 2.0f, this.secondLineBase + this.baseSize, this.rightCircleY + this.lineGap * 2.0f, this.paint);
        canvas.drawLine(this.secondLineStartX, this.rightCircleY + this.lineGap * 3.0f, this.secondLineBase + this.halfSize, this.rightCircleY + this.lineGap * 3.0f, this.paint);
        canvas.drawLine(this.secondLineStartX, this.rightCircleY + this.lineGap * 4.0f, this.secondLineBase + this.baseSize, this.rightCircleY + this.lineGap * 4.0f, this.paint);
        canvas.drawLine(this.secondLineStartX, this.rightCircleY, this.secondLineBase + 2.0f * this.baseSize, this.rightCircleY, this.paint);
        canvas.drawLine(this.secondLineStartX, this.rightCircleY - this.lineGap, this.secondLineBase + this.halfSize, this.rightCircleY - this.lineGap, this.paint);
        canvas.drawLine(this.secondLineStartX, this.rightCircleY - this.lineGap * 2.0f, this.secondLineBase + this.thirdSize, this.rightCircleY - this.lineGap * 2.0f, this.paint);
        canvas.drawLine(this.secondLineStartX, this.rightCircleY - this.lineGap * 3.0f, this.secondLineBase + this.baseSize, this.rightCircleY - this.lineGap * 3.0f, this.paint);
        canvas.drawLine(this.secondLineStartX, this.rightCircleY - this.lineGap * 4.0f, this.secondLineBase, this.rightCircleY - this.lineGap * 4.0f, this.paint);
    }
}
