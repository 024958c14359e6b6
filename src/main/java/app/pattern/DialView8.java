/*
 * Draws a dial on black. It has concentric and segmented rings, a black band that cuts gaps into
 * them, dashed rings, two filled ring sectors, a solid hub and 36 spokes with end dots, then
 * columns of random text over the full height. The constructor picks the colour list and derives
 * every size from unit (width/35) and the centre (width/2, height/2). onDraw reuses one ringPaint,
 * bounds and path for every shape, so style, width and dash effect carry forward until changed or
 * reset, and the order of steps matters. Text is regenerated from random and colors[0] is re-read
 * on each draw, so setColorAlpha takes effect on the invalidate it issues.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import app.util.ColorStrings;
import app.util.DrawMath;

public final class DialView8 extends BaseColorView
{


    public DashPathEffect dashEffect;
    public int width;
    public int height;

    public Paint backgroundPaint;
    public Paint textPaint;
    public int unit;
    public int halfUnit;
    public int midWidth;
    /**
     * Either a two-entry theme pair or, after the suffix branch or setColorAlpha, a single entry;
     * onDraw only ever reads index 0.
     */
    public String[] colors;

    public int radius;
    public int halfRadius;
    public int arcRadius, ringRadius;

    public Random random;

    public Paint ringPaint;
    public Paint smallTextPaint;
    public int centerX, centerY;
    public double angle;
    public int dotX, dotY;
    public int thirdX;
    public int quarterX;
    public int fifthX;
    public int seventhX;
    public int fifteenthX;

    public int step;
    public Path path;
    public RectF bounds;
    public int tripleUnit;
    public int quarterUnit;
    public int dotRadius;
    public int thinStroke;


    public final String suffix;

    public DialView8(Context context, int width, int height, int cpos, String suffix, boolean translucent) {
        super(context);
        System.currentTimeMillis();
        this.suffix = suffix;
        if(cpos == -1 && suffix != null){
            // If a suffix has been supplied, build an alpha color to match it
            if (translucent)
                colors = new String[]{ColorStrings.concat("#4D", suffix)};
            else
                colors = new String[]{ColorStrings.withAlpha(10, ColorStrings.builder("#"), suffix)};
        } else{
            List<String[]> possibleColors = getPossibleColorList();
            // Select a valid theme colour slot, falling back to slot 0
            if (possibleColors == null || cpos < 0 || cpos >= possibleColors.size()) {
                // With 20 themes, cpos 0 to 19 selects directly; cpos 20 or more, a negative cpos,
                // or -1 with a null suffix all use slot 0.
                colors = possibleColors.get(0);
            } else {
                colors = possibleColors.get(cpos);
            }
        }

        this.width = width;
        this.height = height;

        // Everything is sized from unit. At width 700: unit 20, step 40, tripleUnit 60, halfUnit
        // 10, quarterUnit 5, and thirdX, quarterX, fifthX, seventhX, fifteenthX are 233, 175, 140,
        // 100 and 46.
        unit = width / 35;
        step = unit * 2;
        tripleUnit = unit * 3;
        halfUnit = unit / 2;
        quarterUnit = unit / 4;
        midWidth = width / 2;
        thirdX = width / 3;
        quarterX = width / 4;
        fifthX = width / 5;
        seventhX = width / 7;
        fifteenthX = width / 15;

        int halfHeight = height / 2;
        int thirdY = height / 3;
        int fourthY = height / 4;
        int fifthY = height / 5;
        int sixthY = height / 6;
        int seventhY = height / 7;


        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        textPaint = GeometryHelper.createStyledPaint(backgroundPaint, Paint.Style.FILL, 1);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor(colors[0]));
        // step is both the large text size and the row spacing of the text columns, so large rows
        // sit one text height apart.
        textPaint.setTextSize(step);

        smallTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallTextPaint.setStyle(Paint.Style.FILL);
        smallTextPaint.setColor(Color.parseColor(colors[0]));
        smallTextPaint.setTextSize(unit);

        random = new Random();

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


        path = new Path();
        bounds = new RectF();

        centerX = midWidth;
        centerY = halfHeight;
        halfRadius = radius/2;

        dashEffect = new DashPathEffect(new float[]{10,10}, 0);

        unit = unit;
        step = unit*2;
        halfUnit = unit/2;
        // At width 700 arcRadius is 340. A halfUnit stroke centred there reaches 345 from the
        // centre, which is 5 short of the side edge at x = 695.
        arcRadius = (int) ((width-unit)/2f);
        thinStroke = unit/3;
        // Replaces the {10,10} effect built a few lines above, so dashed rings draw 5 on and 10
        // off with a phase of 2.
        dashEffect = new DashPathEffect(new float[]{5,10}, 2);

    }

    @Override
    public final void setColorAlpha(int alpha){
        // Builds one colour from "#", the hex from LauncherUtils.alphaHex(alpha) and suffix; it
        // needs a non-null suffix to stay parsable when onDraw reads it.
        colors = new String[]{ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(suffix).toString()};
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        // Add whatever new color themes you want
        list.add(new String[]{"#3301FDD7", "#2601FDD7"});
        list.add(new String[]{"#33FFCD02", "#26FFCD02"});
        list.add(new String[]{"#330BD318", "#260BD318"});
        list.add(new String[]{"#3387CEFA", "#2687CEFA"});
        list.add(new String[]{"#33FF0000", "#26FF0000"});
        list.add(new String[]{"#33FF2D55", "#26FF2D55"});
        list.add(new String[]{"#33C86EDF", "#26C86EDF"});
        list.add(new String[]{"#33808000", "#26808000"});
        list.add(new String[]{"#33F0A30A", "#26F0A30A"});
        list.add(new String[]{"#33A04000", "#26A04000"});
        list.add(new String[]{"#33CCCCCC", "#26CCCCCC"});
        list.add(new String[]{"#3376608A", "#2676608A"});
        list.add(new String[]{"#3387794E", "#2687794E"});
        list.add(new String[]{"#33D80073", "#26D80073"});
        list.add(new String[]{"#336D8764", "#266D8764"});
        list.add(new String[]{"#33825A2C", "#26825A2C"});
        list.add(new String[]{"#334d79ff","#264d79ff"});
        list.add(new String[]{"#33ff6600","#26ff6600"});
        list.add(new String[]{"#336A00FF", "#266A00FF"});
        list.add(new String[]{"#331BA1E2", "#261BA1E2"});
        return list;
    }

    // repaints the screen, every time something changed
    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // Paint screen background.
        canvas.drawPaint(backgroundPaint);
        // Colours and sizes are reapplied on every draw so that a colors array replaced by
        // setColorAlpha shows on the next frame.
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor(colors[0]));
        textPaint.setTextSize(step);

        smallTextPaint.setStyle(Paint.Style.FILL);
        smallTextPaint.setColor(Color.parseColor(colors[0]));
        smallTextPaint.setTextSize(unit);

        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(unit/8f);
        ringPaint.setColor(Color.parseColor(colors[0]));
        ringPaint.setStyle(Paint.Style.STROKE);
        // This replaces the unit/8 width set just above, so both full rings are halfUnit wide.
        ringPaint.setStrokeWidth(halfUnit);

        ringPaint.setStyle(Paint.Style.STROKE);
        // Android arcs start at 3 o'clock and sweep clockwise in degrees, so 0 to 360 is a full
        // ring. The first ring sits at arcRadius and the second one step further in (300 at width
        // 700).
        bounds.set(centerX-arcRadius, centerY-arcRadius, centerX+arcRadius, centerY+arcRadius);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);

        bounds.set(centerX-arcRadius+step, centerY-arcRadius+step, centerX+arcRadius-step, centerY+arcRadius-step);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);

        // Unit-wide segments over the inner ring cover 135-195, 210-270, 285-305, 320-20 (wrapping
        // past 0) and 50-110; the rest keeps the halfUnit width.
        ringPaint.setStrokeWidth(unit);
        bounds.set(centerX-arcRadius+step, centerY-arcRadius+step, centerX+arcRadius-step, centerY+arcRadius-step);
        canvas.drawArc(bounds, 135, 60, false, ringPaint);
        canvas.drawArc(bounds, 210, 60, false, ringPaint);
        canvas.drawArc(bounds, 285, 20, false, ringPaint);
        canvas.drawArc(bounds, 320, 60, false, ringPaint);
        canvas.drawArc(bounds, 50, 60, false, ringPaint);

        // for gap
        ringPaint.setStrokeWidth(step);
        // A black stroke, step wide and centred at arcRadius-unit (320 at width 700), covers 300
        // to 340 from the centre. It hides the inner half of the outer ring and the outer half of
        // the inner ring and its segments, opening a gap between them, so it must follow both
        // rings and precede restoring the colour.
        ringPaint.setColor(Color.BLACK);
        bounds.set(centerX-arcRadius+unit, centerY-arcRadius+unit, centerX+arcRadius-unit, centerY+arcRadius-unit);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);
        canvas.drawArc(bounds, 110, 180, false, ringPaint);

        ringPaint.setColor(Color.parseColor(colors[0]));
        // ringRadius depends on centerX, so on half the width, and the bounds are inset a further
        // halfUnit, giving 320 at width 700. The two 160 degree arcs cover 330-130 and 150-310,
        // leaving 20 degree gaps at 130-150 and 310-330.
        ringRadius = centerX-unit*2;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(unit);
        bounds.set(centerX-ringRadius+halfUnit, centerY-ringRadius+halfUnit, centerX+ringRadius-halfUnit, centerY+ringRadius-halfUnit);
        canvas.drawArc(bounds, 330, 160, false, ringPaint);
        canvas.drawArc(bounds, 150, 160, false, ringPaint);


        ringRadius = centerX-tripleUnit+thinStroke-halfUnit;
        bounds.set(centerX-ringRadius+halfUnit, centerY-ringRadius+halfUnit, centerX+ringRadius-halfUnit, centerY+ringRadius-halfUnit);
        ringPaint.setStrokeWidth(thinStroke);
        // The dash effect stays on ringPaint until the reset below.
        ringPaint.setPathEffect(dashEffect);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);

        ringRadius = centerX-unit*2;
        // The bounds radius is ringRadius/2 + ringRadius/5, which is 165 + 66 = 231 at width 700.
        bounds.set(centerX-ringRadius/2f-ringRadius/5f, centerY-ringRadius/2f-ringRadius/5f, centerX+ringRadius/2f+ringRadius/5f, centerY+ringRadius/2f+ringRadius/5f);
        // reset clears colour, anti-aliasing, style, width and the dash effect, so each one is set
        // again before drawing.
        ringPaint.reset();
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(Color.parseColor(colors[0]));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(step);
        canvas.drawArc(bounds, 310, 200, false, ringPaint);
        canvas.drawArc(bounds, 180, 100, false, ringPaint);

        path.reset();
        bounds.set(centerX-ringRadius+halfUnit, centerY-ringRadius+halfUnit, centerX+ringRadius-halfUnit, centerY+ringRadius-halfUnit);
        // Builds an annular sector: the outer arc runs from 5 to 85 degrees, arcTo joins it with a
        // straight line to the inner arc (radius ringRadius/2) traced backwards by a negative
        // sweep, and close adds the last edge. The shape is filled, then outlined with a 5-pixel
        // stroke.
        path.arcTo(bounds,5,80);
        bounds.set(centerX-ringRadius/2f, centerY-ringRadius/2f, centerX+ringRadius/2f, centerY+ringRadius/2f);
        path.arcTo(bounds,85,-80);
        path.close();
        ringPaint.setStyle(Paint.Style.FILL);
        ringPaint.setStrokeWidth(step);
        canvas.drawPath(path, ringPaint);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(5);
        canvas.drawPath(path, ringPaint);


        path.reset();
        bounds.set(centerX-ringRadius+halfUnit, centerY-ringRadius+halfUnit, centerX+ringRadius-halfUnit, centerY+ringRadius-halfUnit);
        // The same kind of sector on the opposite side, spanning 120 to 335 degrees.
        path.arcTo(bounds,120,215);
        bounds.set(centerX-ringRadius/2f, centerY-ringRadius/2f, centerX+ringRadius/2f, centerY+ringRadius/2f);
        path.arcTo(bounds,335,-215);
        path.close();
        ringPaint.setStyle(Paint.Style.FILL);
        ringPaint.setStrokeWidth(5);
        canvas.drawPath(path, ringPaint);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(5);
        canvas.drawPath(path, ringPaint);

        ringRadius = radius-tripleUnit+thinStroke;
        bounds.set(centerX-ringRadius/2f, centerY-ringRadius/2f, centerX+ringRadius/2f, centerY+ringRadius/2f);
        ringPaint.setStrokeWidth(unit/3f);
        ringPaint.setStyle(Paint.Style.STROKE);
        // The dash effect is applied again because the reset above removed it.
        ringPaint.setPathEffect(dashEffect);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);

        ringRadius = radius-(unit*12);
        // These bounds reach 1.5 times ringRadius on each side of the centre.
        bounds.set(centerX-ringRadius-ringRadius/2f, centerY-ringRadius-ringRadius/2f, centerX+ringRadius/2f+ringRadius, centerY+ringRadius/2f+ringRadius);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(thinStroke);
        // This reset discards the style and width set just above, so they are repeated after it.
        ringPaint.reset();
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(Color.parseColor(colors[0]));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(thinStroke);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);



        ringRadius = radius-(unit*12);
        bounds.set(centerX-ringRadius, centerY-ringRadius, centerX+ringRadius, centerY+ringRadius);

        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(step+thinStroke);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);

        bounds.set(centerX-halfUnit, centerY-halfUnit, centerX+halfUnit, centerY+halfUnit);

        // A step-wide stroke on a halfUnit-radius circle reaches from the centre out to halfUnit +
        // unit, painting a solid hub (radius 30 at width 700).
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(step);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);

        // FILL keeps the end dots solid; drawLine ignores the style and uses only the stroke
        // width.
        ringPaint.setStyle(Paint.Style.FILL);
        ringPaint.setStrokeWidth(halfRadius/50f);
        // Spokes reach 48% of the width (336 at width 700) and dots are 1% (7). The loop visits 0
        // to 350 degrees in steps of 10, which is 36 spokes, and converts each angle to radians
        // for the helpers.
        radius = width*48/100;
        bounds.set(centerX-radius, centerY-radius, centerX+radius, centerY+radius);
        dotRadius = width*1/100;
        for(int i = 0;i<=350;i+=10){
            angle = i * Math.PI / 180d;

            dotX  = (int ) DrawMath.pointXRadians(angle, radius, centerX);
            dotY  = (int ) GeometryHelper.sineScaledOffset(angle, radius, centerY);
            canvas.drawLine(centerX, centerY, dotX, dotY, ringPaint);
            // Dots are drawn only where i is 0-80 or 270-350, which is 18 of the 36 spokes; angles
            // 90 through 260 get a bare spoke.
            if(i>80 && i<270){

            }
            else canvas.drawCircle(dotX, dotY, dotRadius, ringPaint);
        }

        // Text columns come last so they overlay the dial. Each places a fresh string from
        // ColorStrings.appendRandom at baselines 0, step, 2·step and so on while below the height;
        // at height 1200 and step 40 that is 30 rows, and the first row's glyphs sit above the top
        // edge.
        for (int i=0; (i < height); i += step) {
            canvas.drawText("" + ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), 0, i, textPaint);
        }

        // At width 700 the sixteen columns fall at x = 0, 46, 100, 135, 185, 233, 273, 313, 350,
        // 380, 427, 477, 525, 570, 610 and 654. Those using smallTextPaint have text size unit
        // rather than step.
        for (int i=0; (i < height); i += step) {
            canvas.drawText("" + ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), fifteenthX, i, textPaint);
        }

        for (int i=0; (i < height); i += step) {
            canvas.drawText("" + ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), seventhX, i, smallTextPaint);
        }
        for (int i=0; (i < height); i += step) {
            canvas.drawText("" + ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), fifthX-quarterUnit, i, textPaint);
        }
        for (int i=0; (i < height); i += step) {
            canvas.drawText("" + ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), quarterX+halfUnit, i, textPaint);
        }

        for (int i=0; (i < height); i += step) {
            canvas.drawText("" + ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), thirdX, i, textPaint);
        }

        for (int i=0; (i < height); i += step) {
            canvas.drawText("" + ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), thirdX+step, i, smallTextPaint);
        }


        for (int i=0; (i < height); i += step) {
            canvas.drawText("" + ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), thirdX+unit*4, i, smallTextPaint);
        }

        for (int i=0; (i < height); i += step) {
            canvas.drawText("" + ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), midWidth, i, smallTextPaint);
        }
        for (int i=0; (i < height); i += step) {
            canvas.drawText("" + ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), midWidth+step-halfUnit, i, textPaint);
        }

        for (int i=0; (i < height); i += step) {
            // Right-hand columns are offset from the right edge using the same fractions as the
            // left-hand ones.
            canvas.drawText("" + ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), width-thirdX-step, i, textPaint);
        }


        for (int i=0; (i < height); i += step) {
            canvas.drawText("" + ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), width-thirdX+halfUnit , i, textPaint);
        }

        for (int i=0; (i < height); i += step) {
            canvas.drawText("" + ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), width-quarterX, i, smallTextPaint);
        }

        for (int i=0; (i < height); i += step) {
            canvas.drawText("" + ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), width-seventhX-unit-halfUnit, i, smallTextPaint);
        }


        for (int i=0; (i < height); i += step) {
            canvas.drawText("" + ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), width-seventhX+halfUnit, i, textPaint);
        }

        for (int i=0; (i < height); i += step) {
            canvas.drawText("" + ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), width-fifteenthX, i, textPaint);
        }
    }

    /**
     * Returns 10, the same number passed to ColorStrings.withAlpha in the constructor's
     * non-translucent branch.
     */
    @Override public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public final void release()
    {

    }
}
