/*
 * Draws a night scene into an Android view: a black backdrop, a horizon band shaded by a vertical
 * gradient, randomly scattered stars, slanted strokes below the horizon, an outlined city skyline
 * with windows, and a glowing horizon line. The constructor picks a five-entry color array, either
 * built from a caller's hex suffix or taken from the preset list. It also derives every coordinate
 * and stroke width from the view size and prepares the paints, gradient and blur filter once.
 * onDraw reapplies the current colors to the stroke paints at the start of each pass, so
 * setColorAlpha only has to rebuild the array and invalidate. One Path and one general paint are
 * reused across all drawing steps, so their state changes in a fixed order within each pass.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class NightSkyView extends BaseColorView {
    /**
     * Hex color text appended after the alpha part of each generated color string; read by the
     * constructor when preset is -1 and by setColorAlpha.
     */
    public final String colorSuffix;
    public final int width;
    public final int height;
    /**
     * Radius of the big stars, also the horizontal step between the slanted lines and the blur
     * radius; width / 35, so 30 for a 1080-pixel width.
     */
    public final int dotRadius;
    /**
     * Both widths come from unit = width / 60 with integer division: for width 1080, unit is 18,
     * lineWidth 6 and thickLineWidth 3. Below width 180 lineWidth becomes 0, which Android draws
     * as a hairline.
     */
    public final int lineWidth;
    public final int thickLineWidth;
    /**
     * Fixed positions as percentages of the view size, named by that percentage; each is computed
     * in int arithmetic, multiplying before dividing, so for height 1920 yAt30 is 576, yAt60 1152
     * and yAt80 1536.
     */
    public final int yAt30;
    public final int yAt60;
    public final int yAt80;
    public final int centerX;
    public final int xAt45;
    public final int xAt15;
    public final int xAt5;
    public final int xAt55;
    public final int xAt28;
    public final int xAt22;
    public final int xAt72;
    public final int xAt77;
    public final int xAt85;
    public final int xAt95;
    public final int yAt85;
    public final int yAt90;
    /**
     * Scratch path shared by every outline in onDraw and by drawSquare; each user resets it first,
     * so no shape carries over into the next.
     */
    public final Path path;
    /**
     * General-purpose paint whose style, width, color and mask filter are changed step by step
     * within onDraw; it starts with colors[0], and onDraw resets it at the end of each pass.
     */
    public final Paint mainPaint;
    /**
     * Carries the horizon gradient; the shader, dithering and fill style are attached in onDraw.
     */
    public final Paint fillPaint;
    /**
     * Stroke paints come in two families: the first three use colors[4] and the accent ones use
     * colors[3]. Their widths are lineWidth, unit / 2 (unit / 4 for the accent outline) or
     * thickLineWidth.
     */
    public final Paint strokePaint;
    public final Paint outlinePaint;
    public final Paint thickStrokePaint;
    public final Paint accentStrokePaint;
    public final Paint accentOutlinePaint;
    public final Paint accentThickPaint;
    /**
     * Five color strings by role: [0] and [1] are the gradient ends ([1] also colors the stars),
     * [2] the dim sky above and below the band, [3] the accent outlines and final horizon line,
     * [4] the light strokes and windows. setColorAlpha replaces the whole array.
     */
    public String[] colors;
    /**
     * Vertical gradient spanning the horizon band from yAt30 to yAt60, built once here from the
     * colors present at construction.
     */
    public final LinearGradient gradient;
    /**
     * Normal blur with radius dotRadius, applied to the white horizon line before the sharp accent
     * line is drawn over it.
     */
    public final BlurMaskFilter blurFilter;

    /**
     * preset selects an entry of getPossibleColorList; -1 together with a non-null colorSuffix
     * builds the colors from the suffix instead. The colors must be settled before the paints
     * below, because each paint takes its color from the array.
     */
    public NightSkyView(Context context, int width, int height, int preset, String colorSuffix) {
        super(context);
        this.colorSuffix = colorSuffix;

        // Custom colors: alpha arguments 10 and 15 give the gradient ends, 5 the dim sky and 20
        // the accent, and the last entry is white at the same alpha as the accent.
        if(preset == -1 && colorSuffix != null)
            this.colors = new String[]{
                    "#" + LauncherUtils.alphaHex(10) + colorSuffix,
                    "#" + LauncherUtils.alphaHex(15) + colorSuffix,
                    "#" + LauncherUtils.alphaHex(5) + colorSuffix,
                    "#" + LauncherUtils.alphaHex(20) + colorSuffix,
                    "#" + LauncherUtils.alphaHex(20) + "ffffff",
            };
        else {
            // Any preset outside the list's range, including -1 with a null suffix, falls back to
            // the first entry.
            var list = getPossibleColorList();
            if(list != null && preset >= 0 && preset < list.size())
                this.colors = list.get(preset);
            else this.colors = list.get(0);
        }

        this.width = width;
        this.height = height;
        dotRadius = width / 35;
        // unit is local; outlinePaint and accentOutlinePaint take unit / 2f and unit / 4f as
        // floats, so 9 and 4.5 for width 1080 rather than truncated values.
        final int unit = width / 60;
        lineWidth = unit / 3;
        thickLineWidth = unit / 5;

        yAt30 = 3 * height / 10;
        yAt60 = 6 * height / 10;
        yAt80 = 8 * height / 10;
        // centerX also sets the skyline height in onDraw, where the skyline's top sits centerX
        // pixels above yAt60.
        centerX = width/2;
        xAt45 = 45*width/100;
        xAt15 = 15*width/100;
        xAt5 = 5*width/100;
        xAt55 = 55*width/100;
        xAt28 = 28*width/100;
        xAt22 = 22*width/100;
        xAt72 = 72*width/100;
        xAt77 = 77*width/100;
        xAt85 = 85*width/100;
        xAt95 = 95*width/100;
        yAt85 = 85*height/100;
        yAt90 = 9*height/10;

        path = new Path();
        mainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mainPaint.setColor(Color.parseColor(colors[0]));

        // No anti-alias flag; this paint only fills an axis-aligned rectangle.
        fillPaint = new Paint();

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(lineWidth);
        strokePaint.setColor(Color.parseColor(colors[4]));

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(unit / 2f);
        outlinePaint.setColor(Color.parseColor(colors[4]));

        thickStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thickStrokePaint.setStyle(Paint.Style.STROKE);
        thickStrokePaint.setStrokeWidth(thickLineWidth);
        thickStrokePaint.setColor(Color.parseColor(colors[4]));

        accentStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentStrokePaint.setStyle(Paint.Style.STROKE);
        accentStrokePaint.setStrokeWidth(lineWidth);
        accentStrokePaint.setColor(Color.parseColor(colors[3]));

        accentOutlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentOutlinePaint.setStyle(Paint.Style.STROKE);
        accentOutlinePaint.setStrokeWidth(unit / 4f);
        accentOutlinePaint.setColor(Color.parseColor(colors[3]));

        accentThickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentThickPaint.setStyle(Paint.Style.STROKE);
        accentThickPaint.setStrokeWidth(thickLineWidth);
        accentThickPaint.setColor(Color.parseColor(colors[3]));

        // Gradient positions are fractions of the line from yAt30 to yAt60: colors[0] holds over
        // the first 30% of the band, blends to colors[1] by 80%, then holds; CLAMP repeats the end
        // colors past the line. For height 1920 the band is 576 to 1152, so the blend runs from
        // about y 749 to y 1037.
        int[] lin_col = {Color.parseColor(colors[0]), Color.parseColor(colors[1])};
        float[] pos = {.3f, .8f};
        gradient = new LinearGradient(centerX, yAt30, centerX, yAt60, lin_col, pos, Shader.TileMode.CLAMP);
        blurFilter = new BlurMaskFilter(dotRadius, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // Rebuilds all five colors from colorSuffix with offsets around alpha: -10 and -5 for the
        // gradient ends, -15 for the dim sky, the full alpha for the accent and a white entry.
        // Paints pick these up at the next onDraw; the gradient keeps the colors it was built
        // with.
        this.colors = new String[]{
                "#" + LauncherUtils.alphaHex(alpha - 10) + colorSuffix,
                "#" + LauncherUtils.alphaHex(alpha - 5) + colorSuffix,
                "#" + LauncherUtils.alphaHex(alpha - 15) + colorSuffix,
                "#" + LauncherUtils.alphaHex(alpha) + colorSuffix,
                "#" + LauncherUtils.alphaHex(alpha) + "ffffff",
        };
        // Schedules a redraw, which is where the new colors reach the stroke paints.
        invalidate();
    }

    // The lower bound is ignored: the result is always in [0, y)
    public final int randomBelow(int x, int y) {
        // Random.nextInt needs y > 0, so a zero width or height throws IllegalArgumentException. A
        // new Random is created per call, so star positions differ on every redraw.
        return new Random().nextInt(y);
    }

    public final int randomBetween(int x, int y) {
        // Returns a value from x up to y - 1, and y must be greater than x or nextInt throws;
        // randomBetween(1152, 1920) lies in [1152, 1920).
        return x + new Random().nextInt(y - x);
    }

    @Override
    public final void release() {}

    /**
     * Draws an axis-aligned square with its top-left corner at (px, py) as a polyline through the
     * given path, which it resets first. A caller must therefore finish drawing any outline held
     * in that path before calling it. The paint's style decides fill or outline; callers here pass
     * mainPaint set to FILL.
     */
    public final void drawSquare(Canvas canvas, float px, float py, float size, Path path, Paint paint) {
        path.reset();

        path.moveTo(px, py);
        path.lineTo(px + size, py);
        path.lineTo(px + size, py + size);
        path.lineTo(px, py + size);
        path.lineTo(px, py);
        canvas.drawPath(path, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A single preset whose five entries follow the same roles as the suffix-built colors; the
        // constructor falls back to index 0, so this list must stay non-empty.
        final List<String[]> presets = new LinkedList<>();
        presets.add(new String[]{"#1A00ff00", "#2600ff00", "#0D00ff00", "#3300ff00", "#33ffffff"});
        return presets;
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK); // Sky background
        // Reapplied each pass because setColorAlpha only swaps the colors array, while these
        // paints were colored from the old array in the constructor.
        strokePaint.setColor(Color.parseColor(colors[4]));
        outlinePaint.setColor(Color.parseColor(colors[4]));
        thickStrokePaint.setColor(Color.parseColor(colors[4]));
        accentStrokePaint.setColor(Color.parseColor(colors[3]));
        accentOutlinePaint.setColor(Color.parseColor(colors[3]));
        accentThickPaint.setColor(Color.parseColor(colors[3]));

        // Background horizon
        fillPaint.setDither(true);
        // The gradient uses absolute canvas coordinates, so the rectangle must cover the same
        // yAt30 to yAt60 span for the blend to line up with it.
        fillPaint.setShader(gradient);
        fillPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, yAt30, width, yAt60, fillPaint);
        // Width 3 has no effect on the two fills below, but it stays in force for the stroked
        // small stars.
        mainPaint.setStrokeWidth(3);
        mainPaint.setStyle(Paint.Style.FILL);
        // colors[2] fills the sky above and below the gradient band, leaving the band itself to
        // fillPaint.
        mainPaint.setColor(Color.parseColor(colors[2]));
        canvas.drawRect(0, 0, width, yAt30, mainPaint); // Dimmer sky
        canvas.drawRect(0, yAt60, width, height, mainPaint);

        // Stars
        mainPaint.setStyle(Paint.Style.STROKE);
        mainPaint.setColor(Color.parseColor(colors[1]));
        // 500 stroked circles of radius 1 per pass: one per iteration in the top 35% of the
        // height, which overlaps the top 5% of the gradient band, and one below the horizon.
        for(int i=0; i<250; i++) {
            canvas.drawCircle(randomBelow(0, width), randomBetween(0, 35*height/100), 1, mainPaint);
            canvas.drawCircle(randomBelow(0, width), randomBetween(yAt60, height), 1, mainPaint);
        }

        // Big stars
        mainPaint.setStyle(Paint.Style.FILL);
        // 32 filled stars per pass, 8 each of radius dotRadius and dotRadius / 2 in the top sky
        // and below the horizon; unlike the small stars they stay out of the band.
        for(int i=0; i<8; i++) {
            canvas.drawCircle(randomBelow(0, width), randomBetween(0, yAt30), dotRadius, mainPaint);
            canvas.drawCircle(randomBelow(0, width), randomBetween(yAt60, height), dotRadius, mainPaint);
            canvas.drawCircle(randomBelow(0, width), randomBetween(0, yAt30), dotRadius/2f, mainPaint);
            canvas.drawCircle(randomBelow(0, width), randomBetween(yAt60, height), dotRadius/2f, mainPaint);
        }

        // Slanted lines below the horizon
        mainPaint.setStrokeWidth(10.0f);
        mainPaint.setStyle(Paint.Style.STROKE);

        // Each group of three starts on the horizon at yAt60 and shifts its start by dotRadius per
        // line. For width 1080 and height 1920 this first line runs from (486, 1152) down and to
        // the left to (456, 1728).
        canvas.drawLine(xAt45, yAt60, xAt45-dotRadius, yAt90, mainPaint);
        canvas.drawLine(xAt45-dotRadius, yAt60, xAt45-3*dotRadius, height, mainPaint);
        canvas.drawLine(xAt45-2*dotRadius, yAt60, xAt45-3*dotRadius, yAt80, mainPaint);

        canvas.drawLine(xAt28, yAt60, xAt22-dotRadius, yAt90, mainPaint);
        canvas.drawLine(xAt28-dotRadius, yAt60, xAt22-3*dotRadius, height, mainPaint);
        canvas.drawLine(xAt28-2*dotRadius, yAt60, xAt22-2*dotRadius, yAt80, mainPaint);

        // This group ends near xAt5, so its lower ends can lie left of x 0: xAt5 - 3 * dotRadius
        // is 54 - 90 = -36 for width 1080, and the canvas clips that part.
        canvas.drawLine(xAt15, yAt60, xAt5-dotRadius, yAt85, mainPaint);
        canvas.drawLine(xAt15-dotRadius, yAt60, xAt5-3*dotRadius, yAt85, mainPaint);
        canvas.drawLine(xAt15-2*dotRadius, yAt60, xAt5-3*dotRadius, yAt80, mainPaint);

        // The right-side groups lean the other way, running down and to the right from xAt55,
        // xAt72 and xAt85.
        canvas.drawLine(xAt55, yAt60, xAt55+dotRadius, yAt90, mainPaint);
        canvas.drawLine(xAt55+dotRadius, yAt60, xAt55+3*dotRadius, height, mainPaint);
        canvas.drawLine(xAt55+2*dotRadius, yAt60, xAt55+3*dotRadius, yAt80, mainPaint);

        canvas.drawLine(xAt72, yAt60, xAt77+dotRadius, yAt90, mainPaint);
        canvas.drawLine(xAt72+dotRadius, yAt60, xAt77+3*dotRadius, height, mainPaint);
        canvas.drawLine(xAt72+2*dotRadius, yAt60, xAt77+2*dotRadius, yAt80, mainPaint);

        // xAt95 + 3 * dotRadius reaches 1116 for width 1080, past the right edge, so these lines
        // are clipped as well.
        canvas.drawLine(xAt85, yAt60, xAt95+dotRadius, yAt85, mainPaint);
        canvas.drawLine(xAt85+dotRadius, yAt60, xAt95+3*dotRadius, yAt85, mainPaint);
        canvas.drawLine(xAt85+2*dotRadius, yAt60, xAt95+3*dotRadius, yAt80, mainPaint);

        // City skyline standing on the horizon
        final float top = yAt60 - centerX;
        // r = width / 30 is the skyline's unit: every x position is a multiple or fraction of r,
        // from r / 2 at the left to 29.5r at the right, so the skyline spans the width with r / 2
        // margins (r is 36 for width 1080). top lies half a width above yAt60, so bottom = top +
        // half falls on the horizon when width is even (612 and 1152 for 1080 by 1920). When width
        // exceeds 1.2 times height, top is negative and the tallest parts fall off the canvas.
        final float r = width/30f;
        final float half = width/2f;
        final float r2 = r/2;
        final float r3 = r/3;
        final float r6 = r/6;
        final float r2x2 = r*2;
        final float r2x5 = r*5;
        final float r2x5o2 = r2x5/2;
        final float r9 = r/9;
        final float r3x3 = r*3;
        final float r3x3o4 = r3x3/4;
        final float r3x3o2 = r3x3/2;
        final float r2x9 = r*9;
        final float r2x9o2 = r2x9/2;
        final float r3x3o5 = r3x3/5;
        // The precomputed values below only name recurring offsets: those built from r are
        // multiples or fractions of r, those built from h are fractions of half, and the
        // y-prefixed ones add top. Go by each expression, not the name; r2x5 is 5r and r2x3 is 6r.
        final float ao8 = half/8f;
        final float r2o3 = r2x2/3;
        final float r2x3 = r*6;
        final float r2x7 = r*7;
        final float r2x7o2 = r2x7/2;
        final float r5 = r/5;
        final float r4 = r/4;
        final float r2x8 = r*8;
        final float r2x10 = r*10;
        final float r2x11 = r*11;
        final float r2x12 = r*12;
        final float r2x13 = r*13;
        final float r2x14 = r*14;
        final float r2x15 = r*15;
        final float r2x16 = r*16;
        final float hLessO8 = half - ao8;
        final float hLessO8r2 = hLessO8 - r2;
        final float hLessO8r = hLessO8 - r;
        final float ho3 = half/3;
        final float hLessO3r4 = half - ho3 - r4;
        final float ho2 = half/2;
        final float ho2rr3x3o4 = ho2 + r + r3x3o4;
        final float ho4 = half/4;
        final float ho5 = half/5;
        final float ho6 = half/6;
        final float hx2 = half*2;
        final float hx2o5 = hx2/5;
        final float hx3 = half*3;
        final float hx3o4 = hx3/4;
        final float hx3o5 = hx3/5;
        final float hx7 = half*7;
        final float hx7o20 = hx7/20;
        final float r3x3r2 = r3x3 + r2;
        final float rx4 = r*4;
        final float yHx2o3 = top + hx2/3;
        final float yHo2 = top + ho2;
        final float yHx2o3r2 = yHx2o3 + r2;

        // First building
        path.reset();
        // bottom is the shared baseline of every building; heights are measured up from it in
        // fractions of half.
        final float bottom = top + half;
        // The first building is traced as an open polyline: up a short left wing, across a taller
        // block and down its right side, spanning x 18 to 108 for width 1080.
        path.moveTo(r2, bottom);
        final float b1Roof = bottom - ao8;
        path.lineTo(r2, b1Roof);
        path.lineTo(r, b1Roof);
        final float b1Top = top + hLessO8r2;
        path.lineTo(r, b1Top);
        final float b1Right = r2x2 - r3;
        path.lineTo(b1Right, b1Top);
        path.lineTo(b1Right, b1Top);
        final float b1Step = top + hLessO8r;
        path.lineTo(b1Right, b1Step);
        path.lineTo(r3x3, b1Step);
        path.lineTo(r3x3, bottom);
        canvas.drawPath(path, accentOutlinePaint);

        // Three vertical dashes r / 6 apart run from just above b1Top down to b1Step in the thin
        // accent stroke.
        final float b1Line1 = r + r6;
        final float b1LineTop = b1Top - r/8;
        canvas.drawLine(b1Line1, b1LineTop, b1Line1, b1Step, accentThickPaint);
        final float b1Line2 = b1Line1 + r6;
        canvas.drawLine(b1Line2, b1LineTop, b1Line2, b1Step, accentThickPaint);
        final float b1Line3 = r2x2/6 + b1Line1;
        canvas.drawLine(b1Line3, b1LineTop, b1Line3, b1Step, accentThickPaint);
        // Antenna rising r above the stepped roof at x = 2.5r - r / 5.
        final float b1Antenna = r2x5o2 - r5;
        canvas.drawLine(b1Antenna, b1Step, b1Antenna, b1Step - r, accentThickPaint);

        // Second building
        path.reset();
        // The second building starts r / 9 right of the first one's right wall. Its right side
        // climbs on a slant from half / 2 to 13 / 20 of half above the baseline before dropping at
        // 6.5r, and the outline closes back at its start.
        final float b2Left = r3x3 + r9;
        path.moveTo(b2Left, bottom);
        final float b2Ledge = bottom - ho3;
        path.lineTo(b2Left, b2Ledge);
        final float b2LedgeLeft = r3x3 - r9;
        path.lineTo(b2LedgeLeft, b2Ledge);
        final float b2LedgeTop = b2Ledge - r6;
        path.lineTo(b2LedgeLeft, b2LedgeTop);
        path.lineTo(r3x3r2, b2LedgeTop);
        final float b2Top = top + hLessO3r4;
        path.lineTo(r3x3r2, b2Top);
        final float b2Spire = r3x3r2 + r5;
        path.lineTo(b2Spire, b2Top);
        path.lineTo(b2Spire, b2Top);
        final float b2TopRight = r3x3r2 + r3;
        path.lineTo(b2TopRight, b2Top);
        path.lineTo(b2TopRight, bottom - ho2);
        final float b2Right = r2x13/2;
        path.lineTo(b2Right, bottom - 13f * half / 20f);
        path.lineTo(b2Right, bottom);
        path.lineTo(b2Left, bottom);
        canvas.drawPath(path, accentOutlinePaint);

        // Windows of the second building
        mainPaint.setStyle(Paint.Style.FILL);
        // Windows are filled squares of side r / 2 in colors[4]; mainPaint was last left as a
        // 10-pixel stroke by the slanted lines, so its style and width must be set again.
        mainPaint.setStrokeWidth(thickLineWidth);
        mainPaint.setColor(Color.parseColor(colors[4]));
        final float b2Win1 = r3x3r2 + r2;
        // drawSquare resets path, which is why the building outline above had to be drawn before
        // any window.
        drawSquare(canvas, b2Win1, yHo2, r2, path, mainPaint);
        final float b2Row1 = yHo2 + r;
        drawSquare(canvas, r3x3 + r3x3o2, b2Row1, r2, path, mainPaint);
        final float b2Win3Base = r3x3 + r2x2;
        drawSquare(canvas, b2Win3Base + r3, b2Row1, r2, path, mainPaint);
        final float b2Row2 = top + ho2rr3x3o4;
        drawSquare(canvas, b2Win1, b2Row2, r2, path, mainPaint);
        final float b2Win2 = r3x3r2 + r + r3;
        drawSquare(canvas, b2Win2, b2Row2, r2, path, mainPaint);
        drawSquare(canvas, b2Win3Base + r2, b2Row2 + r3x3o4, r2, path, mainPaint);
        drawSquare(canvas, b2Win1, b2Row2 + r3x3o2, r2, path, mainPaint);
        final float b2Row3 = b2Row1 + r3x3;
        drawSquare(canvas, b2Win1, b2Row3, r2, path, mainPaint);
        drawSquare(canvas, b2Win2, b2Row3, r2, path, mainPaint);
        final float b2Row4 = b2Row1 + rx4;
        drawSquare(canvas, b2Win1, b2Row4, r2, path, mainPaint);
        drawSquare(canvas, b2Win2, b2Row4, r2, path, mainPaint);
        final float b2Row5 = b2Row1 + r2x9o2 + r3;
        drawSquare(canvas, b2Win2, b2Row5, r2, path, mainPaint);
        drawSquare(canvas, r3x3 + r + r + r2, b2Row5, r2, path, mainPaint);

        // Third building
        path.reset();
        // The third building is a plain rectangle from 6.75r to 9.75r with its roof at top + half
        // / 5.
        final float b3Left = r2x3 + r3x3o4;
        path.moveTo(b3Left, bottom);
        final float yHo5 = top + ho5;
        path.lineTo(b3Left, yHo5);
        final float b3Right = r2x9 + r3x3o4;
        path.lineTo(b3Right, yHo5);
        path.lineTo(b3Right, bottom);
        path.lineTo(b3Left, bottom);
        canvas.drawPath(path, accentOutlinePaint);
        path.reset();

        // Windows of the third building
        final float b3WinLeft = r2x7;
        // Its windows are horizontal dashes r / 2 wide in three columns at x = 7r, 8r and 9r,
        // drawn at scattered heights. Each loop draws consecutive dashes r / 2 apart; the first
        // loop puts three at top + half / 4 plus r, 1.5r and 2r.
        final float yHo6r = top + ho6 + r;
        final float b3Win1Y = yHo6r + r3;
        final float b3WinRight = b3WinLeft + r2;
        canvas.drawLine(b3WinLeft, b3Win1Y, b3WinRight, b3Win1Y, strokePaint);
        final float yHo4 = top + ho4;
        final float yHo4r = yHo4 + r;
        for (int i = 0; i < 3; i++) {
            final float ly = i * r2 + yHo4r;
            canvas.drawLine(b3WinLeft, ly, b3WinRight, ly, strokePaint);
        }
        final float yHo3 = top + ho3;
        final float yHo3r = yHo3 + r;
        final float b3Win2Y = yHo3r + r2;
        canvas.drawLine(b3WinLeft, b3Win2Y, b3WinRight, b3Win2Y, strokePaint);
        final float yHx2o5 = top + hx2o5;
        final float b3Win3Y = yHx2o5 + r + r2;
        canvas.drawLine(b3WinLeft, b3Win3Y, b3WinRight, b3Win3Y, strokePaint);
        for (int i = 0; i < 3; i++) {
            // Reuses the second building's b2Row1 so these dashes line up with that window row.
            final float ly = i * r2 + b2Row1;
            canvas.drawLine(b3WinLeft, ly, b3WinRight, ly, strokePaint);
        }
        canvas.drawLine(b3WinLeft, b3Win3Y, b3WinRight, b3Win3Y, strokePaint);
        final float b3Win4Y = hx7/10 + top - r + r2;
        canvas.drawLine(b3WinLeft, b3Win4Y, b3WinRight, b3Win4Y, strokePaint);
        final float yHx3o4 = top + hx3o4;
        final float yHx3o4r = yHx3o4 + r;
        for (int i = 0; i < 4; i++) {
            final float ly = i * r2 + yHx3o4r;
            canvas.drawLine(b3WinLeft, ly, b3WinRight, ly, strokePaint);
        }
        final float b3Win5Y = yHo5 + r + r3;
        final float b3Col2Left = r2x8;
        final float b3Col2Right = b3Col2Left + r2;
        canvas.drawLine(b3Col2Left, b3Win5Y, b3Col2Right, b3Win5Y, strokePaint);
        final float b3Win6Y = yHo6r - r3;
        canvas.drawLine(b3Col2Left, b3Win6Y, b3Col2Right, b3Win6Y, strokePaint);
        final float yHo4r3x3o2 = yHo4 + r3x3o2;
        // Ten dashes from top + half / 4 + 1.5r cover 4.5r of the middle column.
        for (int i = 0; i < 10; i++) {
            final float ly = i * r2 + yHo4r3x3o2;
            canvas.drawLine(b3Col2Left, ly, b3Col2Right, ly, strokePaint);
        }
        final float yHx3o4r2x2 = yHx3o4 + r2x2;
        for (int i = 0; i < 2; i++) {
            final float ly = i * r2 + yHx3o4r2x2;
            canvas.drawLine(b3Col2Left, ly, b3Col2Right, ly, strokePaint);
        }
        final float yHx3o5 = top + hx3o5;
        final float yHx3o5r2x2 = yHx3o5 + r2x2;
        for (int i = 0; i < 2; i++) {
            final float ly = i * r2 + yHx3o5r2x2;
            canvas.drawLine(b3Col2Left, ly, b3Col2Right, ly, strokePaint);
        }
        // The third column runs from 9r to 9.5r, inside the right wall at 9.75r.
        final float b3Col3Right = r2x9 + r2;
        canvas.drawLine(r2x9, b3Win1Y, b3Col3Right, b3Win1Y, strokePaint);
        for (int i = 0; i < 4; i++) {
            final float ly = i * r2 + yHo4r3x3o2;
            canvas.drawLine(r2x9, ly, b3Col3Right, ly, strokePaint);
        }
        final float yHo2r2 = yHo2 + r2;
        for (int i = 0; i < 3; i++) {
            final float ly = i * r2 + yHo2r2;
            canvas.drawLine(r2x9, ly, b3Col3Right, ly, strokePaint);
        }
        final float yHo2r3x3 = yHo2 + r3x3;
        for (int i = 0; i < 3; i++) {
            final float ly = i * r2 + yHo2r3x3;
            canvas.drawLine(r2x9, ly, b3Col3Right, ly, strokePaint);
        }
        final float yHx3o4r3x3o2 = yHx3o4 + r3x3o2;
        for (int i = 0; i < 3; i++) {
            final float ly = i * r2 + yHx3o4r3x3o2;
            canvas.drawLine(r2x9, ly, b3Col3Right, ly, strokePaint);
        }

        // Bridge between the third and fifth building
        path.reset();
        // The bridge is a three-sided rectangle from the third building's right wall to 10.75r,
        // between top + 2 / 5 of half and top + 2 / 3 of half + r / 2; its open left side rests on
        // that wall and its right part overlaps the fifth building.
        path.moveTo(b3Right, yHx2o5);
        final float b4Right = r2x10 + r3x3o4;
        path.lineTo(b4Right, yHx2o5);
        path.lineTo(b4Right, yHx2o3r2);
        path.lineTo(b3Right, yHx2o3r2);
        canvas.drawPath(path, accentOutlinePaint);

        // Fifth building
        path.reset();
        // The fifth building is a rectangle from 10r - r / 9 to 13r - r / 9 with its roof at top +
        // 2 / 3 of half.
        final float b5Left = r2x10 - r9;
        path.moveTo(b5Left, bottom);
        path.lineTo(b5Left, yHx2o3);
        final float b5Right = r2x13 - r9;
        path.lineTo(b5Right, yHx2o3);
        path.lineTo(b5Right, bottom);
        path.lineTo(b5Right, bottom);
        path.lineTo(b5Left, bottom);
        canvas.drawPath(path, accentOutlinePaint);

        // Windows of the fifth building
        mainPaint.setStyle(Paint.Style.FILL);
        mainPaint.setStrokeWidth(thickLineWidth);
        mainPaint.setColor(Color.parseColor(colors[4]));
        // These windows are smaller squares of side r / 3 on a loose grid whose columns sit at 10r
        // plus r, r / 2, 1.5r or 2r.
        final float b5Col1 = r2x10 + r2;
        final float b5Row1 = yHx2o3 + r3;
        drawSquare(canvas, b5Col1, b5Row1, r3, path, mainPaint);
        final float b5Col2 = r2x10 + r3x3o2;
        drawSquare(canvas, b5Col2, b5Row1, r3, path, mainPaint);
        final float b5Col3 = r2x10 + r;
        final float b5Row2 = b5Row1 + r2;
        drawSquare(canvas, b5Col3, b5Row2, r3, path, mainPaint);
        final float b5Col4 = r2x10 + r2x2;
        drawSquare(canvas, b5Col4, b5Row2, r3, path, mainPaint);
        final float b5Row3 = yHx2o3r2 + r;
        drawSquare(canvas, b5Col3, b5Row3, r3, path, mainPaint);
        drawSquare(canvas, b5Col2, b5Row3, r3, path, mainPaint);
        drawSquare(canvas, b5Col4, b5Row3, r3, path, mainPaint);
        final float b5Row4 = b5Row3 + r2;
        drawSquare(canvas, b5Col3, b5Row4, r3, path, mainPaint);
        drawSquare(canvas, b5Col2, b5Row4, r3, path, mainPaint);
        final float b5Row5 = b5Row3 + r;
        drawSquare(canvas, b5Col3, b5Row5, r3, path, mainPaint);
        drawSquare(canvas, b5Col1, b5Row5, r3, path, mainPaint);
        drawSquare(canvas, b5Col4, b5Row5, r3, path, mainPaint);
        drawSquare(canvas, b5Col2, b5Row3 + r3x3o2, r3, path, mainPaint);
        final float b5Row6 = b5Row3 + r2x2;
        drawSquare(canvas, b5Col2, b5Row6, r3, path, mainPaint);
        drawSquare(canvas, r2x10 + r2x5o2, b5Row6, r3, path, mainPaint);

        // Sixth building
        path.reset();
        // The sixth building starts at 13r, r / 9 right of the fifth; its outline rises up the
        // right wall, forms a small raised block on the roof, then drops on the left to just above
        // the fifth building's roof line.
        path.moveTo(r2x13, bottom);
        final float b6Right = r2x14 + r2;
        path.lineTo(b6Right, bottom);
        final float b6Top = top + hx7o20;
        path.lineTo(b6Right, b6Top);
        path.lineTo(b6Right, b6Top);
        final float b6StepX = b6Right - r3;
        path.lineTo(b6StepX, b6Top);
        final float b6StepY = b6Top - r3;
        path.lineTo(b6StepX, b6StepY);
        final float b6Mid = r2x12 + r2;
        final float b6MidLeft = b6Mid - r3;
        path.lineTo(b6MidLeft, b6StepY);
        path.lineTo(b6MidLeft, b6Top);
        final float b6Left = b6Mid - r2o3;
        path.lineTo(b6Left, b6Top);
        final float b6Lower = yHx2o3 - r9;
        path.lineTo(b6Left, b6Lower);
        path.lineTo(r2x13, b6Lower);
        path.lineTo(r2x13, bottom);
        canvas.drawPath(path, accentOutlinePaint);
        // Ten dashes r / 2 apart, starting at the roof line, span from 13r + r / 3 to the right
        // wall at 14.5r.
        for (int i = 0; i < 10; i++) {
            final float ly = i * r2 + b6Top;
            canvas.drawLine(r2x13 + r3, ly, b6Right, ly, strokePaint);
        }
        final float b6AntennaX = r2x13 + r4;
        final float b6AntennaTop = b6Top - r2x2;
        // Antenna at 13.25r rising 2r above the roof; b6AntennaTop is reused as the height of the
        // seventh building's antenna.
        canvas.drawLine(b6AntennaX, b6Top, b6AntennaX, b6AntennaTop, accentStrokePaint);

        // Seventh building
        path.reset();
        // The seventh building starts r / 6 right of the sixth. Unlike the other outlines it is
        // drawn with accentStrokePaint, whose width is lineWidth (6 for width 1080) rather than
        // unit / 4 (4.5).
        final float b7Left = b6Right + r6;
        path.moveTo(b7Left, bottom);
        path.lineTo(b7Left, yHx2o5);
        final float b7StepX = b7Left + r3;
        path.lineTo(b7StepX, yHx2o5);
        final float b7StepY = yHx2o5 - r3;
        path.lineTo(b7StepX, b7StepY);
        final float b7StepRight = rx4/3 + b7Left;
        path.lineTo(b7StepRight, b7StepY);
        path.lineTo(b7StepRight, yHx2o5);
        final float b7Tower = b7Left + r + r2o3;
        path.lineTo(b7Tower, yHx2o5);
        path.lineTo(b7Tower, yHo2);
        final float b7AntennaX = r2x15 + r2;
        final float b7WinLeft = b7AntennaX + r6;
        final float b7TowerRight = b7WinLeft + r + r2o3;
        path.lineTo(b7TowerRight, yHo2);
        final float b7WinTop = yHo2 + r3;
        path.lineTo(b7TowerRight, b7WinTop);
        final float b7WinRight = r2x16 + r2 + r6 + r2o3 + r5;
        path.lineTo(b7WinRight, b7WinTop);
        final float b7WingTop = half * 4f / 5f + top;
        path.lineTo(b7WinRight, b7WingTop);
        // b7Right works out to about 18.5r, 667 pixels for width 1080, the right end of the left
        // cluster.
        final float b7Right = 17f * r + r2 + r6 + r2o3 + r5;
        path.lineTo(b7Right, b7WingTop);
        path.lineTo(b7Right, bottom);
        path.lineTo(b7Left, bottom);
        canvas.drawPath(path, accentStrokePaint);
        for (int i = 0; i < 4; i++) {
            final float ly = i * r2 + b7WinTop;
            canvas.drawLine(b7WinLeft + r3, ly, b7WinRight, ly, strokePaint);
        }
        for (int i = 0; i < 2; i++) {
            final float ly = i * r2 + yHx3o5r2x2;
            canvas.drawLine(b7Left, ly, r2x16, ly, strokePaint);
        }
        canvas.drawLine(b7StepX, yHx2o5, r2x16, yHx2o5, strokePaint);
        // This antenna starts r / 2 below the sixth building's roof line and ends level with that
        // building's antenna.
        canvas.drawLine(b7AntennaX, b6Top + r2, b7AntennaX, b6AntennaTop, accentStrokePaint);

        // Right half of the skyline
        final float b8Row = yHo3 + r2x2;
        // Buildings on the right are placed at half plus offsets in r. These five dashes, 3r / 5
        // apart, are drawn before the eighth building's outline and sit inside it between half +
        // 5.5r and half + 6.5r.
        for (int i = 0; i < 5; i++) {
            final float lx = half + r2x9o2;
            final float ly = i * r3x3o5 + b8Row;
            canvas.drawLine(lx + r, ly, lx + r2x2, ly, outlinePaint);
        }
        final float mastX = half + r3x3 + r;
        // A mast at half + 4r reaching up to top itself, the highest point of the skyline, from
        // top + 3 / 20 of half + r / 2.
        canvas.drawLine(mastX, hx3/20 + top + r2, mastX, top, accentStrokePaint);

        // Eighth building
        path.reset();
        // The eighth building climbs to a ledge, forms a narrow tower with a raised block at its
        // top, then slopes down to the right wall at half + 6.5r.
        final float b8Left = half + r2x7o2 + r5;
        path.moveTo(b8Left, bottom);
        final float b8Ledge = yHx3o5 + r2x5o2 + r3;
        path.lineTo(b8Left, b8Ledge);
        final float b8Base = half + r2x5o2;
        final float b8TowerLeft = b8Base + r4;
        path.lineTo(b8TowerLeft, b8Ledge);
        path.lineTo(b8TowerLeft, yHo5);
        final float b8StepLeft = b8Base + r3x3o5;
        path.lineTo(b8StepLeft, yHo5);
        final float b8StepY = yHo5 - r3;
        path.lineTo(b8StepLeft, b8StepY);
        final float b8Mid = half + r2x9o2;
        final float b8StepRight = b8Mid + r3x3o5;
        path.lineTo(b8StepRight, b8StepY);
        path.lineTo(b8StepRight, yHo5);
        final float b8TowerRight = b8Mid + r;
        path.lineTo(b8TowerRight, yHo5);
        path.lineTo(b8TowerRight, yHo3r);
        final float b8Right = b8Mid + r2x2;
        path.lineTo(b8Right, b8Row);
        path.lineTo(b8Right, bottom);
        path.lineTo(b8Left, bottom);
        canvas.drawPath(path, accentOutlinePaint);

        // Ninth building with a stepped roof
        path.reset();
        // Ninth building: the outline traces a stepped roof profile, and the three floor lines at
        // b9Floor1, b9Floor2 and b9Floor3 (each r / 3 higher than the last) are added afterwards
        // with thickStrokePaint across to b9Edge.
        final float b9Left = half + r2x7 - r4;
        path.moveTo(b9Left, bottom);
        path.lineTo(b9Left, yHo2 - r3x3o5);
        final float b9Base = half + r2x3;
        path.lineTo(b9Base, yHo2 - r3x3o2 + r5);
        final float b9Floor1 = yHo2 - r3x3;
        path.lineTo(b9Base, b9Floor1);
        final float b9Step1 = b9Base + r3;
        path.lineTo(b9Step1, b9Floor1);
        final float b9Floor2 = b9Floor1 - r3;
        path.lineTo(b9Step1, b9Floor2);
        final float b9Step2 = b9Base + r2o3;
        path.lineTo(b9Step2, b9Floor2);
        final float b9Floor3 = b9Floor1 - r2o3;
        path.lineTo(b9Base + r3x3o4, b9Floor3);
        final float b9SpireLeft = b9Base + r;
        path.lineTo(b9SpireLeft, b9Floor3);
        final float b9SpireTop = b9Floor1 - r;
        path.lineTo(b9SpireLeft, b9SpireTop);
        final float b9SpireRight = b9Base + r3x3o2;
        path.lineTo(b9SpireRight, b9SpireTop);
        path.lineTo(b9SpireRight, b9Floor3);
        final float b9Edge = b9Base + r3x3;
        path.lineTo(b9Edge, b9Floor3);
        path.lineTo(b9Edge, yHo2);
        final float b9Right = b9Base + r2x5o2;
        path.lineTo(b9Right, yHo2);
        path.lineTo(b9Right, yHo2);
        path.lineTo(b9Right, bottom);
        path.lineTo(b9Left, bottom);
        canvas.drawPath(path, accentOutlinePaint);
        canvas.drawLine(b9Step2, b9Floor3, b9Edge, b9Floor3, thickStrokePaint);
        canvas.drawLine(b9Step1, b9Floor2, b9Edge, b9Floor2, thickStrokePaint);
        canvas.drawLine(b9Base, b9Floor1, b9Edge, b9Floor1, thickStrokePaint);

        // Tenth building
        path.reset();
        // The tenth building spans half + 9r - r / 5 to half + 12r - r / 5, and its roof shares
        // the y value b7WinTop with the seventh building's window block.
        final float b10Left = half + r2x8 + r - r5;
        path.moveTo(b10Left, bottom);
        path.lineTo(b10Left, b7WinTop);
        final float b11Left = half + r2x11 + r;
        final float b10Right = b11Left - r5;
        path.lineTo(b10Right, b7WinTop);
        path.lineTo(b10Right, bottom);
        path.lineTo(b10Left, bottom);
        canvas.drawPath(path, accentOutlinePaint);
        final float b10WinLeft = b10Left + r5;
        final float b10WinBase = b10Left + r3;
        final float b10WinRight = b10WinBase + r2;
        // Its windows are columns of dashes whose rows reuse y values from the left side, such as
        // b2Row1, so floors line up across the skyline.
        canvas.drawLine(b10WinLeft, yHo2r2, b10WinRight, yHo2r2, thickStrokePaint);
        for (int i = 0; i < 4; i++) {
            final float ly = i * r2 + b2Row1;
            canvas.drawLine(b10WinLeft, ly, b10WinRight, ly, thickStrokePaint);
        }
        final float yHo2r2x7o2 = yHo2 + r2x7o2;
        for (int i = 0; i < 2; i++) {
            final float ly = i * r2 + yHo2r2x7o2;
            canvas.drawLine(b10WinLeft, ly, b10WinRight, ly, thickStrokePaint);
        }
        final float yHo2r2x5 = yHo2 + r2x5;
        for (int i = 0; i < 5; i++) {
            final float ly = i * r2 + yHo2r2x5;
            // These five dashes are shorter, ending at b10WinBase + 3r / 5.
            canvas.drawLine(b10WinLeft, ly, b10WinBase + r3x3o5, ly, thickStrokePaint);
        }
        final float b10Col2 = half + r2x9 + r - r5;
        final float b10Col2Left = b10Col2 + r5;
        final float b10Col2Base = b10Col2 + r3;
        final float b10Col2Right = b10Col2Base + r2;
        for (int i = 0; i < 3; i++) {
            final float ly = i * r2 + yHo2r2;
            canvas.drawLine(b10Col2Left, ly, b10Col2Right, ly, thickStrokePaint);
        }
        final float yHo2r2x5o2 = yHo2 + r2x5o2;
        for (int i = 0; i < 5; i++) {
            final float ly = i * r2 + yHo2r2x5o2;
            canvas.drawLine(b10Col2Left, ly, b10Col2Right, ly, thickStrokePaint);
        }
        final float yHo2r2x3 = yHo2 + r2x3;
        for (int i = 0; i < 2; i++) {
            final float ly = i * r2 + yHo2r2x3;
            canvas.drawLine(b10Col2Left, ly, b10Col2Base + r3x3o5, ly, thickStrokePaint);
        }
        final float b11Base = half + r2x10;
        final float b10Col3Base = b11Base + r - r5 + r3;
        final float b10Col3 = b10Col3Base + r2;
        canvas.drawLine(b10Col3, yHo2r2, b10Col3, yHo2r2, thickStrokePaint);
        for (int i = 0; i < 4; i++) {
            final float ly = i * r2 + b2Row1;
            canvas.drawLine(b10Col3, ly, b10Col3, ly, thickStrokePaint);
        }
        for (int i = 0; i < 2; i++) {
            final float ly = i * r2 + yHo2r2x7o2;
            canvas.drawLine(b10Col3, ly, b10Col3, ly, thickStrokePaint);
        }
        for (int i = 0; i < 5; i++) {
            final float ly = i * r2 + yHo2r2x5;
            canvas.drawLine(b10Col3, ly, b10Col3Base + r3x3o5, ly, thickStrokePaint);
        }

        // Eleventh building
        path.reset();
        // The eleventh and last building begins at half + 12r, r / 5 right of the tenth, and ends
        // at half + 14.5r, which is 29.5r, r / 2 short of the right edge.
        path.moveTo(b11Left, bottom);
        path.lineTo(b11Left, yHo2);
        final float b11Step = b11Base + r2;
        path.lineTo(b11Step, yHo2);
        path.lineTo(b11Step, yHo4);
        final float b11Tower = half + r2x13;
        final float b11TowerLeft = b11Tower + r2;
        path.lineTo(b11TowerLeft, yHo4 + r3x3);
        path.lineTo(b11TowerLeft, yHx3o5);
        final float b11Right = b11Tower + r3x3o2;
        path.lineTo(b11Right, yHx3o5);
        path.lineTo(b11Right, bottom);
        path.lineTo(b11Left, bottom);
        canvas.drawPath(path, accentOutlinePaint);
        final float b11Line = b11Tower + r;
        final float yHo2r2x2 = yHo2 + r2x2;
        // Two vertical lines in the wider outlinePaint and two in thickStrokePaint mark the tower
        // face between yHo2 + 2r and yHo2 + 5r.
        canvas.drawLine(b11Line, yHo2r2x2, b11Line, yHo2r3x3, outlinePaint);
        canvas.drawLine(b11TowerLeft, yHo2r2x2, b11TowerLeft, yHo2r3x3, outlinePaint);
        final float yHo2rx4 = yHo2 + rx4;
        canvas.drawLine(b11Tower, yHo2rx4, b11Tower, yHo2r2x5, thickStrokePaint);
        final float b11Line2 = b11Tower - r2;
        canvas.drawLine(b11Line2, yHo2rx4, b11Line2, yHo2r2x5, thickStrokePaint);

        // Glowing horizon line
        mainPaint.setStrokeWidth(lineWidth);
        // Glow pass: a white line blurred by dotRadius is drawn first, then the same line is drawn
        // sharp in colors[3] on top, so the accent sits over a halo.
        mainPaint.setMaskFilter(blurFilter);
        mainPaint.setColor(Color.WHITE);
        canvas.drawLine(0, yAt60, width, yAt60, mainPaint);
        // reset clears the mask filter along with every other setting, which is why anti-aliasing,
        // width and style are set again. It also leaves mainPaint in a known state, and the next
        // pass sets style, width and color before its first use.
        mainPaint.reset();
        mainPaint.setAntiAlias(true);
        mainPaint.setColor(Color.WHITE);
        mainPaint.setStrokeWidth(lineWidth);
        mainPaint.setStyle(Paint.Style.STROKE);
        mainPaint.setColor(Color.parseColor(colors[3]));
        canvas.drawLine(0, yAt60, width, yAt60, mainPaint);
    }
}
