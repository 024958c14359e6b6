/*
 * Draws a static wallpaper onto a Canvas on every redraw: a black background, randomly placed dots
 * and chevrons, a blurred closed band built from two circular arcs, and three stepped black bars.
 * Colors come from colorPair, a two-entry array of color strings. The constructor picks it from a
 * hex alpha plus suffix or from getPossibleColorList, and setColorAlpha replaces it and requests a
 * redraw. onDraw calls setWallPaper169 first, then builds each remaining shape in the shared path
 * field and reconfigures strokePaint and glowPaint as it goes. Dot and chevron positions come from
 * random, so they move on each redraw.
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
import java.util.Random;

/**
 * Wallpaper view drawing an arc shape and bars over random dots and chevrons on a black background
 */
public final class ShapeWallpaperView extends BaseColorView {
    /**
     * Colored paint of the shapes
     */
    public final Paint strokePaint;
    /**
     * Black fill paint drawn under the stroke paint
     */
    public final Paint glowPaint;
    /**
     * Dot paint
     */
    public final Paint dotPaint;

    /**
     * Blur effect for the stroke paint
     */
    public final BlurMaskFilter blurFilter;

    /**
     * Corner effect of the arc shape
     */
    public final CornerPathEffect largeCornerEffect;

    /**
     * Corner effect of the chevrons and bars
     */
    public final CornerPathEffect smallCornerEffect;

    /**
     * Source for randomInt, which places every dot and chevron.
     */
    public final Random random;
    /**
     * Index 0 colors the chevrons; index 1 colors the dots and the blurred band in onDraw.
     */
    public String[] colorPair;

    public final int width;
    public final int height;
    public final String suffix;

    public final Path path;
    /**
     * Radius of each random dot, e.g. 1080 / 200 = 5.4 for a 1080-wide view.
     */
    public final float dotRadius;
    public final int unit;// Horizontal grid unit
    public final int unitHeight;// Vertical grid unit
    public float centerX;// Circle horizontal center
    public float centerY;// Circle vertical center
    public float radius;// Arc radius
    /**
     * Scratch values that onDraw overwrites while tracing the arcs.
     */
    public float angle;
    public float pointX;
    /**
     * Bar grid coordinates: yRowN is N times unitHeight and xColN is N times unit, so they carry
     * the integer truncation of those units.
     */
    public final float yRow25;
    public final float yRow27;
    public final float yRow31;
    public final float yRow32;
    public final float yRow33;
    public final float yRow34;
    public final float yRow35;
    public final float xCol15;
    public final float xCol16;
    public final float xCol25;
    public final float xCol26;
    public final float xCol18;
    public final float xCol19;
    public final float xCol28;

    public ShapeWallpaperView(Context context, int width, int height, int position, String suffix) {
        super(context);
        this.suffix = suffix;
        // With position -1 and a suffix, the alphas 20 and 45 become the hex prefixes "14" and
        // "2d". Color.parseColor later needs each whole string to be a valid color, so suffix must
        // supply the six RGB hex digits.
        if (position == -1 && suffix != null) {
            colorPair = new String[]{
                    "#"
                            + (Integer.toHexString(20))
                            + suffix, "#"
                            + (Integer.toHexString(45))
                            + suffix
            };
        } else {//Apply from design color list.
            List<String[]> colorList = getPossibleColorList();
            // Any out-of-range position, including -1 with a null suffix, falls back to the first
            // pair.
            if (colorList != null && position >= 0 && position < colorList.size()) {
                colorPair = colorList.get(position);
            } else {
                colorPair = colorList.get(0);
            }
        }
        this.width = width;
        this.height = height;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Blur radius 4, applied only to the colored band fill in onDraw.
        blurFilter = new BlurMaskFilter(4, BlurMaskFilter.Blur.NORMAL);
        largeCornerEffect = new CornerPathEffect(50f);
        smallCornerEffect = new CornerPathEffect(10f);
        random = new Random();

        strokePaint.setStrokeWidth(3f);
        strokePaint.setColor(Color.parseColor(colorPair[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setPathEffect(new CornerPathEffect(30f));

        this.path = new Path();
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Integer division sets the grid: width 1080 gives unit 27, and height 1920 gives
        // unitHeight 19, so 100 rows cover only 1900 pixels.
        unit = width / 40;// 1/40 of width
        unitHeight = height / 100;
        centerX = width / 2.0f;
        // Band center sits at 30% of the height, e.g. 576 for a height of 1920.
        centerY = (height * 30) / 100.0f;
        // Initialize the shape
        radius = unit * 5;
        dotRadius = width / 200.0f;

        angle = 0.0f;
        pointX = 0.0f;
        yRow25 = unitHeight * 25;
        yRow27 = unitHeight * 27;
        yRow31 = unitHeight * 31;
        yRow32 = unitHeight * 32;
        yRow33 = unitHeight * 33;
        yRow34 = unitHeight * 34;
        yRow35 = unitHeight * 35;
        xCol15 = unit * 15;
        xCol16 = unit * 16;
        xCol25 = unit * 25;
        xCol26 = unit * 26;
        xCol18 = unit * 18;
        xCol19 = unit * 19;
        xCol28 = unit * 28;
    }

    /**
     * Draw random dots and chevrons
     *
     * @param canvas image to draw wallpaper
     */
    private void setWallPaper169(Canvas canvas) {
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setDither(true);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStrokeWidth(3);
        dotPaint.setColor(Color.parseColor(colorPair[1]));
        // Draws width / 3 dots, e.g. 360 for width 1080. nextInt needs a positive bound, so a zero
        // width or height throws here.
        for (int i = 0; i < width / 3; i++) {
            canvas.drawCircle(randomInt(width), randomInt(height), dotRadius, dotPaint);
        }
        int count = 10;
        for (int i = 0; i < count; i++) {
            // Ten chevrons of 1.5 units and ten of 2 units, all with top edges in the upper half
            // of the view.
            drawChevron(randomInt(width), randomInt(height / 2), (int) (unit * 1.5f), canvas);
        }
        for (int i = 0; i < count; i++) {
            drawChevron(randomInt(width), randomInt(height / 2), unit * 2, canvas);
        }
    }

    @Override
    public final void setColorAlpha(int progress) {
        // Progress becomes two lowercase hex digits of alpha, and the first color is 25 lower,
        // clamped at 0. For example, 45 gives "#14" and "#2d" plus suffix, matching the
        // constructor's -1 case. Progress must stay within 0 to 255 to keep two digits.
        colorPair = new String[]{
                "#" + String.format("%02x", Math.max(progress - 25, 0)) + suffix,
                "#" + String.format("%02x", progress) + suffix
        };
        // No paint is updated here, because onDraw and its helpers read colorPair on every draw.
        invalidate();
    }

    /**
     * Draw a chevron shape
     *
     * @param x2     left x of the shape
     * @param y2     top y of the shape
     * @param width  Dimension of width
     * @param canvas Image to draw shape
     */
    public final void drawChevron(float x2, float y2, int width, Canvas canvas) {
        // The parameter width shadows the field, so every size below is relative to the chevron.
        // The corner effect set here stays on dotPaint afterwards.
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setStrokeWidth(3);
        dotPaint.setColor(Color.parseColor(colorPair[0]));
        dotPaint.setPathEffect(smallCornerEffect);
        // For width 40, offset is 4, y is 10, offsetY is 2 and h1 is 20. The outline runs from the
        // apex (x2+20, y2) out to the sides at y2+12, down to feet at (x2+8, y2+40) and (x2+32,
        // y2+40), with an inner notch at (x2+20, y2+30).
        int offset = width / 9;
        int y = width / 4;
        int offsetY = width / 15;
        path.reset();
        int h1 = width / 2;
        path.moveTo((int) (x2 + h1), (int) (y2));
        path.lineTo((int) (x2 + h1 + offset + offsetY / 2), (int) (y2 + y + offsetY));
        path.lineTo((int) (x2 + width), (int) (y2 + y + offsetY));
        path.lineTo((int) (x2 + h1 + offset * 2), (int) (y2 + h1 + y / 2));
        path.lineTo((int) (x2 + h1 + offset * 3), (int) (y2 + width));
        path.lineTo((int) (x2 + h1), (int) (y2 + width - y));
        path.lineTo((int) (x2 + h1 - offset * 3), (int) (y2 + width));
        path.lineTo((int) (x2 + h1 - offset * 2), (int) (y2 + h1 + y / 2));
        path.lineTo((int) (x2), (int) (y2 + y + offsetY));
        path.lineTo((int) (x2 + h1 - offset - offsetY / 2), (int) (y2 + y + offsetY));
        path.close();
        canvas.drawPath(path, dotPaint);
    }

    @Override
    public int getDefaultBrightness() {
        // Matches the 45 used for the constructor's second color, so setColorAlpha(45) reproduces
        // the default pair.
        return 45;
    }

    /**
     * Get list of all possible color pairs
     *
     * @return list of two color arrays
     */
    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on each call. The list index is the position the constructor accepts,
        // and each pair shares one RGB value with alpha 0x33 first and 0x73 second.
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#33" + "87CEFA", "#73" + "87CEFA"});// rgb(135,206,250);
        colorList.add(new String[]{"#33" + "FFCD02", "#73" + "FFCD02"});// yellow
        colorList.add(new String[]{"#33" + "0BD318", "#73" + "0BD318"});// green shade

        colorList.add(new String[]{"#33" + "FF0000", "#73" + "FF0000"});// Red
        colorList.add(new String[]{"#33" + "01FDD7", "#73" + "01FDD7"});// Aqua
        colorList.add(new String[]{"#33" + "FF2D55", "#73" + "FF2D55"});// Pink

        colorList.add(new String[]{"#33" + "C86EDF", "#73" + "C86EDF"});// Purple
        colorList.add(new String[]{"#33" + "808000", "#73" + "808000"});// Olive
        colorList.add(new String[]{"#33" + "F0A30A", "#73" + "F0A30A"});// Amber

        colorList.add(new String[]{"#33" + "A04000", "#73" + "A04000"});// Brown
        colorList.add(new String[]{"#33" + "CCCCCC", "#73" + "CCCCCC"});// Steel
        colorList.add(new String[]{"#33" + "76608A", "#73" + "76608A"});// Mauve

        colorList.add(new String[]{"#33" + "87794E", "#73" + "87794E"});// Taupe
        colorList.add(new String[]{"#33" + "D80073", "#73" + "D80073"});// Magenta
        colorList.add(new String[]{"#33" + "6D8764", "#73" + "6D8764"});// Sage

        colorList.add(new String[]{"#33" + "825A2C", "#73" + "825A2C"});// Umber
        colorList.add(new String[]{"#33" + "4d79ff", "#73" + "4d79ff"});// Cobalt
        colorList.add(new String[]{"#33" + "ff6600", "#73" + "ff6600"});// Orange

        colorList.add(new String[]{"#33" + "6A00FF", "#73" + "6A00FF"});// Indigo
        colorList.add(new String[]{"#33" + "1BA1E2", "#73" + "1BA1E2"});// cyan
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw the background
        canvas.drawColor(Color.BLACK);
        // Draw the dots and chevrons
        setWallPaper169(canvas);

        // These must be set on every draw, because the bar section below calls reset on
        // strokePaint and clears its color, mask filter and effect.
        strokePaint.setColor(Color.parseColor(colorPair[1]));
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(width / 150.0f);
        strokePaint.setPathEffect(largeCornerEffect);
        strokePaint.setMaskFilter(blurFilter);

        // Reset clears the small corner effect left on glowPaint by the previous draw's bars.
        glowPaint.reset();
        glowPaint.setAntiAlias(true);
        glowPaint.setColor(Color.BLACK);
        glowPaint.setStyle(Paint.Style.FILL);
        glowPaint.setStrokeWidth(width / 200.0f);
        glowPaint.setPathEffect(largeCornerEffect);

        angle = 70;
        radius = unit * 5;
        // Start point at 70 degrees. Canvas y grows downward, so angles turn clockwise on screen.
        // With unit 27 (radius 135) and center (540, 576), this gives about (586.2, 702.9).
        pointX = (float) (centerX + (radius * Math.cos(Math.toRadians(angle))));
        float pointY = (float) (centerY + (radius * Math.sin(Math.toRadians(angle))));
        path.moveTo(pointX, pointY);
        // Draw arc with angle from 75 to 270
        for (int i = 75; i < 270; i += 5) {
            angle = i;
            pointX = (float) (centerX + (radius * Math.cos(Math.toRadians(angle))));
            pointY = (float) (centerY + (radius * Math.sin(Math.toRadians(angle))));
            path.lineTo(pointX, pointY);
        }

        // The return arc uses a radius one unit larger, centered two units left and 1% of the
        // height lower. Its loop runs 270 down to 70, so the two arcs bound a crescent-like band.
        radius = unit * 6;
        centerX = width / 2.0f - unit * 2;
        centerY = (height * 31) / 100.0f;
        // Draw arc back with angle from 270 to 65
        for (int i = 270; i > 65; i -= 5) {
            angle = i;
            pointX = (float) (centerX + (radius * Math.cos(Math.toRadians(angle))));
            pointY = (float) (centerY + (radius * Math.sin(Math.toRadians(angle))));
            path.lineTo(pointX, pointY);
        }

        // Restoring the constructor's center keeps the next onDraw tracing the first arc around
        // the same point. The final lineTo closes the band at the 70 degree start.
        centerX = width / 2.0f;
        centerY = (height * 30) / 100.0f;
        angle = 70;
        radius = unit * 5;
        pointX = (float) (centerX + (radius * Math.cos(Math.toRadians(angle))));
        pointY = (float) (centerY + (radius * Math.sin(Math.toRadians(angle))));
        path.lineTo(pointX, pointY);

        // A black fill is drawn first, then the blurred colored fill over it.
        canvas.drawPath(path, glowPaint);
        canvas.drawPath(path, strokePaint);
        //Reset for the bars
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(width / 150.0f);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setPathEffect(smallCornerEffect);
        glowPaint.setPathEffect(smallCornerEffect);
        //Start 1st bar at row33
        path.reset();
        // The first bar spans units 5 to 19 across and rows 29 to 33 down, e.g. x 135 to 513 and y
        // 551 to 627 with unit 27 and unitHeight 19.
        path.moveTo(unit * 5, yRow33);
        path.lineTo(unit * 6, yRow32);
        path.lineTo(unit * 7, yRow32);
        path.lineTo(unit * 8, yRow31);
        path.lineTo(unit * 9, unitHeight * 30);
        path.lineTo(unit * 10, unitHeight * 29);
        path.lineTo(unit * 11, unitHeight * 29);
        path.lineTo(unit * 13, unitHeight * 30);
        path.lineTo(unit * 14, yRow31);
        path.lineTo(xCol16, yRow31);
        path.lineTo(xCol18, yRow32);
        path.lineTo(xCol19, yRow33);
        path.lineTo(xCol18, yRow33);
        path.lineTo(xCol16, yRow32);
        path.lineTo(xCol15, yRow33);
        path.lineTo(unit * 13, yRow33);
        path.lineTo(unit * 12, yRow32);
        path.lineTo(unit * 10, yRow32);
        path.lineTo(unit * 9, yRow33);
        path.lineTo(unit * 5, yRow33);
        canvas.drawPath(path, glowPaint);
        canvas.drawPath(path, strokePaint);
        //Start 2nd bar at row35
        path.reset();
        // The second bar spans units 15 to 29 and rows 31 to 35. It repeats the first bar's step
        // pattern ten units right and two rows lower.
        path.moveTo(xCol15, yRow35);
        path.lineTo(xCol16, yRow34);
        path.lineTo(unit * 17, yRow34);
        path.lineTo(xCol18, yRow33);
        path.lineTo(xCol19, yRow32);
        path.lineTo(unit * 20, yRow31);
        path.lineTo(unit * 21, yRow31);
        path.lineTo(unit * 23, yRow32);
        path.lineTo(unit * 24, yRow33);
        path.lineTo(xCol26, yRow33);
        path.lineTo(xCol28, yRow34);
        path.lineTo(unit * 29, yRow35);
        path.lineTo(xCol28, yRow35);
        path.lineTo(xCol26, yRow34);
        path.lineTo(xCol25, yRow35);
        path.lineTo(unit * 23, yRow35);
        path.lineTo(unit * 22, yRow34);
        path.lineTo(unit * 20, yRow34);
        path.lineTo(xCol19, yRow35);
        path.lineTo(xCol15, yRow35);
        canvas.drawPath(path, glowPaint);
        canvas.drawPath(path, strokePaint);
        //Start 3rd bar at row27
        path.reset();
        // The third, shorter bar spans units 25 to 32 and rows 24 to 27.
        path.moveTo(xCol25, yRow27);
        path.lineTo(xCol26, unitHeight * 26);
        path.lineTo(unit * 27, unitHeight * 26);
        path.lineTo(xCol28, yRow25);
        path.lineTo(unit * 29, unitHeight * 24);
        path.lineTo(unit * 30, yRow25);
        path.lineTo(unit * 31, yRow25);
        path.lineTo(unit * 32, yRow27);
        path.lineTo(xCol25, yRow27);
        canvas.drawPath(path, glowPaint);
        canvas.drawPath(path, strokePaint);
    }

    /**
     * Get random integer
     *
     * @param boundInt bound for random int
     * @return integer random value
     */
    public final int randomInt(int boundInt) {
        // Returns 0 up to boundInt minus 1, and boundInt must be positive.
        return random.nextInt(boundInt);
    }

    @Override
    public final void release() {

    }
}
