/*
 * Draws a backdrop. onDraw fills the canvas black, paints fifteen vertical columns of random text
 * in colors[0], then draws a circuit-like figure in colors[1]. The figure is made of outlines with
 * rounded corners, blurred rays running to the screen edges, filled node dots and thin inner
 * traces. Every coordinate is a fraction of the width and height given to the constructor, which
 * stores them in final fields so drawing only reads them. setColorAlpha replaces the palette and
 * calls invalidate, so the next onDraw uses the new colors. Text comes from an unseeded Random on
 * every pass, so each redraw shows new characters while the figure stays fixed.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.util.LauncherUtils;


import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import app.util.ColorStrings;

/**
 * Draws columns of random digits overlaid with a glowing circuit-like line pattern.
 */
public final class PatternView3 extends BaseColorView {

    /**
     * Unseeded, so the text columns differ on every onDraw call.
     */
    public final Random random;
    /**
     * Fill paint for the text columns; its text size equals step, so each row moves down by
     * exactly one text size.
     */
    public final Paint textPaint;
    public final float width;
    public final float height;

    /**
     * Base grid unit of one thirty-fifth of the width; step, two units, is both the text size and
     * the row spacing. For a 700 px wide view, unit is 20, step 40, unit3 60, halfUnit 10 and
     * quarterUnit 5.
     */
    public final float unit;
    public final float step;
    public final float unit3;
    public final float halfUnit;
    public final float quarterUnit;

    /**
     * Fractions of the width that place the text columns; a width of 700 gives centerX 350,
     * thirdWidth about 233.3 and fifteenthWidth about 46.7.
     */
    public final float centerX;
    public final float thirdWidth;
    public final float quarterWidth;
    public final float fifthWidth;
    public final float seventhWidth;
    public final float fifteenthWidth;

    /**
     * Fractions of the height that set how far down each text column runs.
     */
    public final float centerY;
    public final float thirdHeight;
    public final float quarterHeight;
    public final float fifthHeight;
    public final float sixthHeight;
    public final float seventhHeight;

    /**
     * Scratch objects reused by every onDraw so drawing allocates no shapes; bounds holds arc
     * ovals, and path is reset before each new shape.
     */
    public final RectF bounds;
    public final Path path;
    public final Paint strokePaint;
    /**
     * Corner radii for the outlines: smallCorner is width/10, mediumCorner two units and
     * largeCorner three units, so 70, 40 and 60 px at width 700.
     */
    public final CornerPathEffect smallCorner;
    public final CornerPathEffect mediumCorner;
    public final CornerPathEffect largeCorner;
    /**
     * SOLID blur with a fixed 5 px radius, whatever the view size: the stroke stays opaque and
     * gains a halo outside it. Only the rays use it.
     */
    public final BlurMaskFilter blurMask;

    /**
     * strokeWidth is one hundredth of the width and serves both as outline width and as the radius
     * of the small trace dots; thinStroke is half of it, for the inner traces. At width 700 they
     * are 7 and 3.5.
     */
    public final float strokeWidth;
    public final float thinStroke;

    /**
     * Precomputed fractions of the width: wPctN is width times N over 100, so width 700 gives
     * wPct35 = 245 and wPct2 = 14. Coordinates used only once are computed inline in onDraw
     * instead.
     */
    public final float wPct35;
    public final float wPct15;
    public final float wPct14;
    public final float wPct6;
    public final float wPct29;
    public final float wPct21;
    public final float wPct20;
    public final float wPct34;
    public final float wPct80;
    public final float wPct91;
    public final float wPct81;
    public final float wPct75;
    public final float wPct69;
    public final float wPct65;
    public final float wPct61;
    public final float wPct59;
    public final float wPct55;
    public final float wPct51;
    public final float wPct47;
    public final float wPct44;
    public final float wPct87;
    public final float wPct89;
    public final float wPct49;
    public final float wPct24;
    public final float wPct7;
    public final float wPct8;
    public final float wPct2;
    public final float wPct86;
    public final float wPct70;
    public final float wPct77;
    public final float wPct67;
    public final float wPct83;
    public final float wPct72;
    public final float wPct45;
    public final float wPct40;
    public final float wPct54;
    public final float wPct66;
    public final float wPct48;
    public final float wPct33;
    public final float wPct52;
    /**
     * Same scheme for the height: hPctN is height times N over 100, so a height of 1400 gives
     * hPct50 = 700 and hPct64 = 896.
     */
    public final float hPct56;
    public final float hPct64;
    public final float hPct43;
    public final float hPct35;
    public final float hPct50;
    public final float hPct52;
    public final float hPct47;
    public final float hPct55;
    public final float hPct53;
    public final float hPct65;
    public final float hPct62;
    public final float hPct57;
    public final float hPct54;
    public final float hPct46;
    public final float hPct37;
    public final float hPct34;
    public final float hPct42;
    public final float hPct45;
    public final float hPct49;
    public final float hPct48;
    public final float hPct51;
    public final float hPct44;
    /**
     * Palette strings; onDraw reads only index 0, for text, and index 1, for every line and dot.
     * Not final because setColorAlpha replaces the array.
     */
    public String[] colors;
    /**
     * Kept so setColorAlpha can rebuild both colors with a new alpha prefix in front of the same
     * digits.
     */
    public final String colorSuffix;

    /**
     * Picks the palette first, then derives every size and coordinate from width and height once.
     * The geometry fields are final, so the view keeps drawing at the size it was built with.
     */
    public PatternView3(Context context, int width, int height, int index, String alpha) {
        super(context);
        this.colorSuffix = alpha;

        // Index -1 means a custom color given as a hex suffix
        if(index == -1 && alpha != null){
            // When alpha holds six hex digits, "#" + 10 + alpha gives an eight-digit ARGB string
            // such as "#10" followed by those digits, which Color.parseColor accepts; the 30
            // prefix gives the line color a larger alpha. A suffix of any other length does not
            // form a valid color here.
            colors = new String[]{
                    "#" + 10 + alpha,
                    "#" + 30 + alpha
            };
        } else {
            // Reached for any index other than -1, and also for -1 when alpha is null. An index
            // outside the list falls back to the first entry.
            List<String[]> possibleColorList = getPossibleColorList();
            if(possibleColorList != null && 0 <= index && index < possibleColorList.size()){
                colors = possibleColorList.get(index);
            } else {
                colors = possibleColorList.get(0);
            }
        }

        this.width = width;
        this.height = height;

        this.unit = width / 35f;
        this.step = unit * 2f;
        this.unit3 = unit * 3f;
        this.halfUnit = unit / 2f;
        this.quarterUnit = unit / 4f;

        this.centerX = width / 2f;
        this.thirdWidth = width / 3f;
        this.quarterWidth = width / 4f;
        this.fifthWidth = width / 5f;
        this.seventhWidth = width / 7f;
        this.fifteenthWidth = width / 15f;

        this.centerY = height / 2f;
        this.thirdHeight = height / 3f;
        this.quarterHeight = height / 4f;
        this.fifthHeight = height / 5f;
        this.sixthHeight = height / 6f;
        this.seventhHeight = height / 7f;

        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setStyle(Paint.Style.FILL);
        // Initial color only; onDraw sets it again from colors[0] on each pass.
        this.textPaint.setColor(Color.parseColor(colors[0]));
        this.textPaint.setTextSize(step);

        this.random = new Random();

        this.bounds = new RectF();
        this.path = new Path();
        this.smallCorner = new CornerPathEffect(width / 10f);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.blurMask = new BlurMaskFilter(5, BlurMaskFilter.Blur.SOLID);
        this.mediumCorner = new CornerPathEffect(2 * unit);
        this.largeCorner = new CornerPathEffect(3 * unit);

        // At width 700 this gives strokeWidth 7 and, below, thinStroke 3.5.
        strokeWidth = width / 100F;
        wPct35 = width * 35 / 100F;
        wPct15 = width * 15 / 100F;
        wPct14 = width * 14 / 100F;
        wPct6 = width * 6 / 100F;
        wPct29 = width * 29 / 100F;
        wPct21 = width * 21 / 100F;
        wPct20 = width * 20 / 100F;
        wPct34 = width * 34 / 100F;
        thinStroke = width / 200F;

        wPct80 = width * 80 / 100F;
        wPct91 = width * 91 / 100F;
        wPct81 = width * 81 / 100F;
        wPct75 = width * 75 / 100F;
        wPct69 = width * 69 / 100F;
        wPct65 = width * 65 / 100F;
        wPct61 = width * 61 / 100F;
        wPct59 = width * 59 / 100F;
        wPct55 = width * 55 / 100F;
        wPct51 = width * 51 / 100F;
        wPct47 = width * 47 / 100F;
        wPct44 = width * 44 / 100F;

        wPct87 = width * 87 / 100F;
        wPct89 = width * 89 / 100F;
        wPct49 = width * 49 / 100F;
        wPct24 = width * 24 / 100F;
        wPct7 = width * 7 / 100F;
        wPct8 = width * 8 / 100F;
        wPct2 = width * 2 / 100F;

        wPct86 = width * 86 / 100F;
        wPct70 = width * 70 / 100F;
        wPct77 = width * 77 / 100F;
        wPct67 = width * 67 / 100F;
        wPct83 = width * 83 / 100F;
        wPct72 = width * 72 / 100F;
        wPct45 = width * 45 / 100F;
        wPct40 = width * 40 / 100F;
        wPct54 = width * 54 / 100F;
        wPct66 = width * 66 / 100F;
        wPct48 = width * 48 / 100F;
        wPct33 = width * 33 / 100F;
        wPct52 = width * 52 / 100F;

        hPct56 = height * 56 / 100F;
        hPct64 = height * 64 / 100F;
        hPct43 = height * 43 / 100F;
        hPct35 = height * 35 / 100F;
        hPct50 = height * 50 / 100F;
        hPct52 = height * 52 / 100F;
        hPct47 = height * 47 / 100F;
        hPct55 = height * 55 / 100F;
        hPct53 = height * 53 / 100F;
        hPct65 = height * 65 / 100F;
        hPct62 = height * 62 / 100F;
        hPct57 = height * 57 / 100F;

        hPct54 = height * 54 / 100F;
        hPct46 = height * 46 / 100F;
        hPct37 = height * 37 / 100F;
        hPct34 = height * 34 / 100F;
        hPct42 = height * 42 / 100F;
        hPct45 = height * 45 / 100F;
        hPct49 = height * 49 / 100F;
        hPct48 = height * 48 / 100F;
        hPct51 = height * 51 / 100F;
        hPct44 = height * 44 / 100F;
    }

    @Override
    public int getDefaultBrightness() {
        // Fixed default, whatever palette was chosen.
        return 30;
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // The text color gets an alpha 20 below the line color, so the digits stay fainter than
        // the figure. For example, alpha 100 passes 80 to alphaHex for colors[0] and 100 for
        // colors[1], both followed by colorSuffix.
        String color1 = "#" + LauncherUtils.alphaHex(alpha - 20) + colorSuffix;
        String color2 = "#" + LauncherUtils.alphaHex(alpha) + colorSuffix;
        // Replaces any palette with exactly two entries, which is all onDraw reads.
        colors = new String[]{color1, color2};

        // Schedules a redraw, where textPaint and strokePaint pick up the new strings.
        invalidate();
    }

    @Override
    public final void release() {
        // Do nothing.
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[] {"#1A000000", "#4D000000", "#4D000000"});
        colorList.add(new String[] {"#33000000", "#FFFFFF", "#33000000"});
        colorList.add(new String[] {"#3300FFFF", "#000000", "#3300FFFF"});
        colorList.add(new String[] {"#33FF0000", "#000000", "#33FF0000"});
        colorList.add(new String[] {"#33FFCD02", "#000000", "#33FFCD02"});
        colorList.add(new String[] {"#330BD318", "#000000", "#330BD318"});
        colorList.add(new String[] {"#3387CEFA", "#000000", "#3387CEFA"});
        colorList.add(new String[] {"#33b3ffb3", "#000000", "#33b3ffb3"});
        colorList.add(new String[] {"#33C86EDF", "#000000", "#33C86EDF"});
        colorList.add(new String[] {"#33808000", "#33808000"});
        colorList.add(new String[] {"#33F0A30A", "#000000", "#33F0A30A"});
        colorList.add(new String[] {"#33A04000", "#000000", "#33A04000"});
        colorList.add(new String[] {"#33CCCCCC", "#000000", "#33CCCCCC"});
        colorList.add(new String[] {"#3376608A", "#000000", "#3376608A"});
        colorList.add(new String[] {"#3387794E", "#000000", "#3387794E"});
        colorList.add(new String[] {"#33D80073", "#000000", "#33D80073"});
        colorList.add(new String[] {"#336D8764", "#000000", "#336D8764"});
        colorList.add(new String[] {"#33825A2C", "#000000", "#33825A2C"});
        colorList.add(new String[] {"#334d79ff", "#000000", "#334d79ff"});
        colorList.add(new String[] {"#33ff6600", "#000000", "#33ff6600"});
        colorList.add(new String[] {"#336A00FF", "#000000", "#336A00FF"});
        colorList.add(new String[] {"#331BA1E2", "#000000", "#331BA1E2"});
        return colorList;
    }

    /**
     * Draws in fixed layers, each over the last: background, text columns, rounded outlines,
     * blurred rays, large node dots, thin traces, small trace dots. Later fills cover the ends of
     * earlier strokes, so changing the order changes the picture. strokePaint carries state from
     * one layer to the next and from the end of one pass into the next.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Opaque black replaces the whole previous frame, so nothing from the last pass shows
        // through.
        canvas.drawColor(Color.BLACK);

        // The previous pass ended with strokePaint in FILL style after drawing dots, so STROKE
        // must be restored before the outlines.
        strokePaint.setStyle(Paint.Style.STROKE);

        // Read again on each pass so a palette set by setColorAlpha takes effect on the next draw.
        textPaint.setColor(Color.parseColor(colors[0]));

        // Each loop draws one column. y is the text baseline: it starts at 0, so the first row
        // sits mostly above the top edge, and it grows by step up to the loop's limit. With step
        // 40 and centerY 700 this column gets 18 rows, at y = 0 through 680. Columns differ only
        // in x and in how far down they run, so their lower ends are staggered.
        for (float y = 0; y < centerY; y += step) {
            canvas.drawText(ColorStrings.appendRandom(random, 9, new StringBuilder("")), 0, y, textPaint);
        }

        for (float y = 0; y < height - thirdHeight; y += step){
            canvas.drawText(ColorStrings.appendRandom(random, 9, new StringBuilder("")), fifteenthWidth, y, textPaint);
        }

        for (float y = 0; y < height; y += step){
            canvas.drawText(ColorStrings.appendRandom(random, 9, new StringBuilder("")), seventhWidth - halfUnit, y, textPaint);
        }

        // Limits may run a step or three units past the middle of the height, or stop short of it,
        // so neighbouring columns end at different depths.
        for (float y = 0; y < centerY + step; y += step){
            canvas.drawText(ColorStrings.appendRandom(random, 9, new StringBuilder("")), fifthWidth - quarterUnit, y, textPaint);
        }

        for (float y = 0; y < centerY + unit3; y += step){
            canvas.drawText(ColorStrings.appendRandom(random, 9, new StringBuilder("")), quarterWidth + halfUnit, y, textPaint);
        }

        for (float y = 0; y < height - quarterHeight; y += step){
            canvas.drawText(ColorStrings.appendRandom(random, 9, new StringBuilder("")), thirdWidth, y, textPaint);
        }

        // Shortest column; it stops above one third of the height.
        for (float y = 0; y < thirdHeight; y += step){
            canvas.drawText(ColorStrings.appendRandom(random, 9, new StringBuilder("")), thirdWidth + step + halfUnit, y, textPaint);
        }

        for (float y = 0; y < height - thirdHeight; y += step){
            canvas.drawText(ColorStrings.appendRandom(random, 9, new StringBuilder("")), centerX - unit, y, textPaint);
        }

        for (float y = 0; y < height - seventhHeight; y += step){
            canvas.drawText(ColorStrings.appendRandom(random, 9, new StringBuilder("")), centerX + step - halfUnit, y, textPaint);
        }

        for (float y = 0; y < height - quarterHeight; y += step){
            canvas.drawText(ColorStrings.appendRandom(random, 9, new StringBuilder("")), width - thirdWidth - step, y, textPaint);
        }

        // Stops a step above the middle: with centerY 700 and step 40 the last baseline is 640.
        for (float y = 0; y < centerY - step; y += step) {
            canvas.drawText(ColorStrings.appendRandom(random, 9, new StringBuilder("")), width - thirdWidth + halfUnit, y, textPaint);
        }

        for (float y = 0; y < height - quarterHeight; y += step){
            canvas.drawText(ColorStrings.appendRandom(random, 9, new StringBuilder("")), width - quarterWidth, y, textPaint);
        }

        for (float y = 0; y < height - sixthHeight; y += step){
            canvas.drawText(ColorStrings.appendRandom(random, 9, new StringBuilder("")), width - seventhWidth - unit - halfUnit, y, textPaint);
        }

        for (float y = 0; y < height - thirdHeight; y += step){
            canvas.drawText(ColorStrings.appendRandom(random, 9, new StringBuilder("")), width - seventhWidth + halfUnit, y, textPaint);
        }

        // The last column sits one fifteenth of the width in from the right edge, mirroring the
        // second column's offset from the left.
        for (float y = 0; y < height - fifthHeight; y += step) {
            canvas.drawText(ColorStrings.appendRandom(random, 9, new StringBuilder("")), width - fifteenthWidth, y, textPaint);
        }

        // First figure layer: outlines in colors[1] at strokeWidth. The path effect rounds every
        // corner of each path drawn with it.
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(Color.parseColor(colors[1]));

        strokePaint.setPathEffect(smallCorner);

        // Left outline: it goes from (35%,56%) down, left and up, then follows the arc, then goes
        // up, right and down to (35%,43%). Its right side stays open between 43% and 56% of the
        // height.
        path.reset();
        path.moveTo(wPct35, hPct56);
        path.lineTo(wPct35, hPct64);
        path.lineTo(wPct15, hPct64);
        path.lineTo(wPct14, hPct56);

        bounds.set(wPct6, hPct43, width * 23.0f / 100.0f, hPct56);
        // forceMoveTo true starts the arc as a new contour, so no line joins (14%,56%) to the arc
        // start. The oval spans 6% to 23% of the width; starting at 90 degrees, the bottom, and
        // sweeping 180 clockwise traces its left half and ends at the top.
        path.arcTo(bounds, 90.0f, 180.0f, true);

        path.lineTo(wPct14, hPct43);
        path.lineTo(wPct15, hPct35);
        path.lineTo(wPct35, hPct35);
        path.lineTo(wPct35, hPct43);
        canvas.drawPath(path, strokePaint);

        // Inner outline nested inside the first, with a smaller corner radius.
        strokePaint.setPathEffect(mediumCorner);

        path.reset();
        path.moveTo(wPct29, hPct50);
        // This y offset subtracts six percent of the width, not of the height, so the bend's
        // height depends on the aspect ratio.
        path.lineTo(wPct29, hPct64 - wPct6);
        path.lineTo(wPct21, hPct64 - wPct6);
        path.lineTo(wPct20, hPct52);
        canvas.drawPath(path, strokePaint);

        // Single lines and a bare arc have no corners, so the path effect leaves them unchanged.
        canvas.drawLine(wPct20, hPct52, wPct15, hPct52, strokePaint);

        bounds.set(width * 12.0f / 100.0f, hPct47, wPct20, hPct52);
        // useCenter false draws only the curve, the left half of an oval from 12% to 20% of the
        // width. It links the lines at 47% and 52% of the height.
        canvas.drawArc(bounds, 90.0f, 180.0f, false, strokePaint);

        canvas.drawLine(wPct20, hPct47, wPct15, hPct47, strokePaint);

        path.reset();
        path.moveTo(wPct20, hPct47);
        path.lineTo(wPct21, hPct35 + wPct6);
        path.lineTo(wPct29, hPct35 + wPct6);
        path.lineTo(wPct29, hPct50);
        canvas.drawPath(path, strokePaint);

        // Upper edge of the long bar: it runs right along 43% of the height to the tip at
        // (91%,50%), then back to (81%,55%), where the lower edge starts.
        path.reset();
        path.moveTo(wPct34 + thinStroke, hPct43);
        path.lineTo(wPct80, hPct43);
        path.lineTo(wPct91, hPct50);
        path.lineTo(wPct81, hPct55);
        canvas.drawPath(path, strokePaint);

        // The zig-zag lower edge uses the largest radius, which softens its sawtooth; the straight
        // drawLine calls between the teeth fill its flat parts.
        strokePaint.setPathEffect(largeCorner);

        path.reset();
        path.moveTo(wPct81, hPct55);
        path.lineTo(width * 79.0f / 100.0f, hPct53);
        path.lineTo(wPct75, hPct56);
        path.lineTo(wPct69, hPct52);
        path.lineTo(wPct65, hPct56);
        path.lineTo(wPct61, hPct52);
        canvas.drawPath(path, strokePaint);

        canvas.drawLine(wPct61, hPct52, wPct59, hPct52, strokePaint);

        path.reset();
        path.moveTo(wPct59, hPct52);
        path.lineTo(wPct55, hPct56);
        path.lineTo(wPct51, hPct52);
        canvas.drawPath(path, strokePaint);

        canvas.drawLine(wPct51, hPct52, wPct47, hPct52, strokePaint);

        path.reset();
        path.moveTo(wPct47, hPct52);
        path.lineTo(wPct44, hPct56);
        canvas.drawPath(path, strokePaint);

        // Ends the lower edge at the same x, 34% plus thinStroke, where the upper edge began.
        canvas.drawLine(wPct44, hPct56, wPct34 + thinStroke, hPct56, strokePaint);

        // reset clears the path effect along with color, style and width, so the rays below are
        // straight and those three settings must be set again.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(width / 175F);

        // The blur applies to every ray drawn until the next reset.
        strokePaint.setMaskFilter(blurMask);
        // Rays start at node points inside the figure. Right-hand ones run to x = width, lower
        // ones meet at the bottom centre (centerX, height), left ones run to x = 0 and upper ones
        // meet at the top centre (centerX, 0).
        canvas.drawLine(wPct91, hPct50, width, hPct50, strokePaint);

        canvas.drawLine(wPct87, hPct52, width, height * 60.0f / 100.0f, strokePaint);

        // This lower ray bends at (89%,65%) before reaching the bottom centre; as one path, it is
        // stroked as one continuous line.
        path.reset();
        path.moveTo(wPct81, hPct55);
        path.lineTo(wPct89, hPct65);
        path.lineTo(centerX, height);
        canvas.drawPath(path, strokePaint);

        canvas.drawLine(wPct75, hPct55, centerX, height, strokePaint);

        canvas.drawLine(wPct65, hPct55, centerX, height, strokePaint);

        canvas.drawLine(wPct49, hPct52, centerX, height, strokePaint);

        canvas.drawLine(wPct34, hPct62, centerX, height, strokePaint);

        canvas.drawLine(wPct24, hPct64, centerX, height, strokePaint);

        path.reset();
        path.moveTo(wPct15, hPct62);
        path.lineTo(wPct7, hPct65);
        path.lineTo(centerX, height);
        canvas.drawPath(path, strokePaint);

        canvas.drawLine(wPct14, hPct57, 0, hPct64, strokePaint);

        canvas.drawLine(wPct8, hPct54, 0, height * 59.0f / 100.0f, strokePaint);

        canvas.drawLine(wPct8, hPct46, 0, height * 41.0f / 100.0f, strokePaint);

        canvas.drawLine(wPct6, hPct50, 0, hPct50, strokePaint);

        // Mirror of the bent lower-left ray, bending at (7%,34%) on its way to the top centre.
        path.reset();
        path.moveTo(wPct15, hPct37);
        path.lineTo(wPct7, hPct34);
        path.lineTo(centerX, 0);
        canvas.drawPath(path, strokePaint);

        canvas.drawLine(wPct14, hPct42, 0, hPct37, strokePaint);

        canvas.drawLine(wPct75, hPct43, centerX, 0, strokePaint);

        canvas.drawLine(wPct65, hPct43, centerX, 0, strokePaint);

        canvas.drawLine(wPct49, hPct43, centerX, 0, strokePaint);

        canvas.drawLine(wPct34, hPct37, centerX, 0, strokePaint);

        canvas.drawLine(wPct24, hPct35, centerX, 0, strokePaint);

        canvas.drawLine(wPct87, hPct47, width, height * 39.0f / 100.0f, strokePaint);

        path.reset();
        path.moveTo(wPct80, hPct43);
        path.lineTo(wPct89, hPct34);
        path.lineTo(centerX, 0);
        canvas.drawPath(path, strokePaint);

        // The second reset removes the blur mask so the node dots have sharp edges; STROKE is set
        // and then replaced by FILL, which is the style in effect.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(width / 175F);

        strokePaint.setStyle(Paint.Style.FILL);

        // Node dots with a radius of 2% of the width, 14 px at width 700. There is one at the
        // inner end of each of the 22 rays, and they are drawn after the rays, on top of them.
        canvas.drawCircle(wPct80, hPct43, wPct2, strokePaint);
        canvas.drawCircle(wPct75, hPct43, wPct2, strokePaint);
        canvas.drawCircle(wPct65, hPct43, wPct2, strokePaint);
        canvas.drawCircle(wPct49, hPct43, wPct2, strokePaint);
        canvas.drawCircle(wPct34, hPct37, wPct2, strokePaint);
        canvas.drawCircle(wPct24, hPct35, wPct2, strokePaint);
        canvas.drawCircle(wPct87, hPct47, wPct2, strokePaint);
        canvas.drawCircle(wPct14, hPct42, wPct2, strokePaint);
        canvas.drawCircle(wPct6, hPct50, wPct2, strokePaint);
        canvas.drawCircle(wPct8, hPct46, wPct2, strokePaint);
        canvas.drawCircle(wPct8, hPct54, wPct2, strokePaint);
        canvas.drawCircle(wPct14, hPct57, wPct2, strokePaint);
        canvas.drawCircle(wPct15, hPct62, wPct2, strokePaint);
        canvas.drawCircle(wPct24, hPct64, wPct2, strokePaint);
        canvas.drawCircle(wPct65, hPct55, wPct2, strokePaint);
        canvas.drawCircle(wPct75, hPct55, wPct2, strokePaint);
        canvas.drawCircle(wPct34, hPct62, wPct2, strokePaint);
        canvas.drawCircle(wPct81, hPct55, wPct2, strokePaint);
        canvas.drawCircle(wPct87, hPct52, wPct2, strokePaint);
        canvas.drawCircle(wPct91, hPct50, wPct2, strokePaint);
        canvas.drawCircle(wPct49, hPct52, wPct2, strokePaint);
        canvas.drawCircle(wPct15, hPct37, wPct2, strokePaint);

        // Thin inner traces at half the outline width; each one ends on points that get a small
        // dot below.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(thinStroke);

        path.reset();
        path.moveTo(wPct86, hPct50);
        path.lineTo(wPct80, hPct47);
        path.lineTo(wPct70, hPct47);
        canvas.drawPath(path, strokePaint);

        canvas.drawLine(wPct77, hPct45, wPct67, hPct45, strokePaint);

        canvas.drawLine(wPct83, hPct50, wPct75, hPct53, strokePaint);

        canvas.drawLine(wPct80, hPct49, wPct72, hPct52, strokePaint);

        canvas.drawLine(wPct77, hPct48, wPct69, hPct51, strokePaint);

        path.reset();
        path.moveTo(wPct70, hPct46);
        path.lineTo(width * 60.0f / 100.0f, hPct46);
        path.lineTo(wPct55, hPct44);
        path.lineTo(wPct45, hPct44);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(wPct65, hPct48);
        path.lineTo(wPct55, hPct48);
        path.lineTo(width * 50.0f / 100.0f, hPct50);
        path.lineTo(wPct40, hPct50);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(wPct54, hPct50);
        path.lineTo(width * 62.0f / 100.0f, hPct50);
        path.lineTo(wPct66, hPct52);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(wPct48, hPct46);
        path.lineTo(wPct35, hPct46);
        path.lineTo(wPct33, hPct44);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(wPct48, hPct47);
        path.lineTo(wPct35, hPct47);
        path.lineTo(wPct33, hPct49);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(wPct45, hPct52);
        path.lineTo(wPct35, hPct52);
        path.lineTo(wPct33, hPct50);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(wPct45, hPct53);
        path.lineTo(wPct35, hPct53);
        path.lineTo(wPct33, hPct55);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(wPct52, hPct46);
        path.lineTo(wPct48, hPct48);
        path.lineTo(wPct40, hPct48);
        canvas.drawPath(path, strokePaint);

        // Small filled dots with a radius of strokeWidth, one at each end of each of the 13 thin
        // traces, 26 in all. This leaves strokePaint in FILL style, which the next pass resets to
        // STROKE before drawing.
        strokePaint.setStyle(Paint.Style.FILL);

        canvas.drawCircle(wPct86, hPct50, strokeWidth, strokePaint);
        canvas.drawCircle(wPct70, hPct47, strokeWidth, strokePaint);
        canvas.drawCircle(wPct77, hPct45, strokeWidth, strokePaint);
        canvas.drawCircle(wPct67, hPct45, strokeWidth, strokePaint);
        canvas.drawCircle(wPct83, hPct50, strokeWidth, strokePaint);
        canvas.drawCircle(wPct75, hPct53, strokeWidth, strokePaint);
        canvas.drawCircle(wPct80, hPct49, strokeWidth, strokePaint);
        canvas.drawCircle(wPct72, hPct52, strokeWidth, strokePaint);
        canvas.drawCircle(wPct77, hPct48, strokeWidth, strokePaint);
        canvas.drawCircle(wPct69, hPct51, strokeWidth, strokePaint);
        canvas.drawCircle(wPct70, hPct46, strokeWidth, strokePaint);
        canvas.drawCircle(wPct45, hPct44, strokeWidth, strokePaint);
        canvas.drawCircle(wPct65, hPct48, strokeWidth, strokePaint);
        canvas.drawCircle(wPct40, hPct50, strokeWidth, strokePaint);
        canvas.drawCircle(wPct54, hPct50, strokeWidth, strokePaint);
        canvas.drawCircle(wPct66, hPct52, strokeWidth, strokePaint);
        canvas.drawCircle(wPct48, hPct46, strokeWidth, strokePaint);
        canvas.drawCircle(wPct33, hPct44, strokeWidth, strokePaint);
        canvas.drawCircle(wPct48, hPct47, strokeWidth, strokePaint);
        canvas.drawCircle(wPct33, hPct49, strokeWidth, strokePaint);
        canvas.drawCircle(wPct45, hPct52, strokeWidth, strokePaint);
        canvas.drawCircle(wPct33, hPct50, strokeWidth, strokePaint);
        canvas.drawCircle(wPct45, hPct53, strokeWidth, strokePaint);
        canvas.drawCircle(wPct33, hPct55, strokeWidth, strokePaint);
        canvas.drawCircle(wPct52, hPct46, strokeWidth, strokePaint);
        canvas.drawCircle(wPct40, hPct48, strokeWidth, strokePaint);
    }
}
