/*
 * Builds a static wallpaper of blurred circles, a horizon line and random vertical streaks on a
 * black background. The constructor picks a three-entry palette of ARGB strings, configures eight
 * Paint objects and fills eight Paths once, with fixed circles and randomly placed segments.
 * onDraw only replays those paths through setWallPaper22, so the random layout stays the same for
 * the life of the instance. setColorAlpha swaps the palette and invalidates, and setWallPaper22
 * reapplies colors[0..2] to the paints on every draw, so new alphas show on the next frame without
 * rebuilding any path.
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
import java.util.Random;

import app.util.LauncherUtils;

public final class CircleBlurWallpaperView extends BaseColorView {

    /**
     * One paint per layer: bgPaint strokes horizonPath, fillPaint fills circlePath, and each other
     * paint strokes the lines path with the matching prefix.
     */
    public final Paint bgPaint, thinPaint, thickPaint, midPaint, finePaint, widePaint, lightPaint, fillPaint;

    public final Path circlePath, horizonPath, thinLinesPath, thickLinesPath, midLinesPath, fineLinesPath, wideLinesPath, lightLinesPath;

    /**
     * Keeps the caller's RGB hex so setColorAlpha can rebuild colors with new alpha prefixes.
     */
    public final String colorHex;
    /**
     * Three '#AARRGGBB' strings in every branch that assigns it; the paints read indexes 0, 1 and
     * 2.
     */
    public String[] colors;

    public CircleBlurWallpaperView(Context context, int width, int height, int count, String colorInp, boolean isLight) {
        super(context);

        colorHex = colorInp;

        // count -1 selects a custom colour, and the int literal is concatenated in decimal as the
        // alpha digits, e.g. colorInp "FF0000" gives "#10FF0000", "#15FF0000", "#30FF0000";
        // colorInp must be six hex digits or Color.parseColor below throws
        // IllegalArgumentException.
        if (count == -1 && colorInp != null) {
            colors = new String[]{"#" + 10 + colorInp, "#" + 15 + colorInp, "#" + 30 + colorInp};
            // Light mode keeps the same RGB but uses the stronger alpha prefixes 59, 66 and 80.
            if (isLight) {
                colors = new String[]{"#59" + colorInp, "#66" + colorInp, "#80" + colorInp};
            }
        } else {
            List<String[]> colorList = getPossibleColorList();
            // Any count outside 0..size-1, including -1 with a null colorInp, falls back to entry
            // 0; e.g. count 25 against the 20-entry list picks index 0.
            if (colorList != null && count >= 0 && count < colorList.size()) {
                colors = colorList.get(count);
            } else {
                colors = colorList.get(0);
            }
        }

        bgPaint = new Paint();
        thinPaint = new Paint();
        thickPaint = new Paint();
        midPaint = new Paint();
        finePaint = new Paint();
        widePaint = new Paint();
        lightPaint = new Paint();
        fillPaint = new Paint();

        lightLinesPath = new Path();
        thinLinesPath = new Path();
        thickLinesPath = new Path();
        midLinesPath = new Path();
        fineLinesPath = new Path();
        wideLinesPath = new Path();
        horizonPath = new Path();
        circlePath = new Path();

        // Random positions and Lines generation
        int halfWidth = width / 2;
        int halfHeight = height / 2;
        int fewThirdY = height / 11;
        int thirdY = height / 8;
        int willY = height / 4;

        // A 20px stroke with a SOLID blur of radius 100 keeps the horizon opaque inside and adds a
        // wide glow around it.
        bgPaint.setStrokeWidth(20f);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setColor(Color.parseColor(colors[0]));
        // Alias only: circles added through wallpaperPath land in circlePath, which setWallPaper22
        // fills with fillPaint.
        Path wallpaperPath = circlePath;
        bgPaint.setMaskFilter(new BlurMaskFilter(100f, BlurMaskFilter.Blur.SOLID));
        // Stroke widths scale with width, e.g. for width 1080: thin ≈3.9, fine ≈4.2, light ≈7.7,
        // wide 13.5, thick 18, mid 36.
        thinPaint.setStrokeWidth(width / 280f);
        thinPaint.setColor(Color.parseColor(colors[0]));
        thinPaint.setStyle(Paint.Style.STROKE);
        thinPaint.setDither(true);
        thinPaint.setStrokeJoin(Paint.Join.ROUND);
        thinPaint.setStrokeCap(Paint.Cap.ROUND);
        thinPaint.setMaskFilter(new BlurMaskFilter(4f, BlurMaskFilter.Blur.SOLID));
        thickPaint.setStrokeWidth(width / 60f);
        thickPaint.setColor(Color.parseColor(colors[0]));
        thickPaint.setStyle(Paint.Style.STROKE);
        thickPaint.setDither(true);
        thickPaint.setStrokeJoin(Paint.Join.ROUND);
        thickPaint.setStrokeCap(Paint.Cap.ROUND);
        thickPaint.setMaskFilter(new BlurMaskFilter(10f, BlurMaskFilter.Blur.SOLID));
        midPaint.setStrokeWidth(width / 30f);
        midPaint.setColor(Color.parseColor(colors[1]));
        midPaint.setStyle(Paint.Style.STROKE);
        midPaint.setDither(true);
        midPaint.setStrokeJoin(Paint.Join.ROUND);
        midPaint.setStrokeCap(Paint.Cap.ROUND);
        // Only midPaint uses NORMAL, which blurs the stroke itself; the SOLID filters elsewhere
        // keep the stroke solid and add a halo outside it.
        midPaint.setMaskFilter(new BlurMaskFilter(4f, BlurMaskFilter.Blur.NORMAL));
        finePaint.setStrokeWidth(width / 260f);
        finePaint.setColor(Color.parseColor(colors[2]));
        finePaint.setStyle(Paint.Style.STROKE);
        finePaint.setDither(true);
        finePaint.setStrokeJoin(Paint.Join.ROUND);
        finePaint.setStrokeCap(Paint.Cap.ROUND);
        finePaint.setMaskFilter(new BlurMaskFilter(4f, BlurMaskFilter.Blur.SOLID));
        widePaint.setStrokeWidth(width / 80f);
        widePaint.setColor(Color.parseColor(colors[1]));
        widePaint.setStyle(Paint.Style.STROKE);
        widePaint.setDither(true);
        widePaint.setStrokeJoin(Paint.Join.ROUND);
        widePaint.setStrokeCap(Paint.Cap.ROUND);
        widePaint.setMaskFilter(new BlurMaskFilter(10f, BlurMaskFilter.Blur.SOLID));
        // lightPaint gets no mask filter, so light lines draw as plain strokes.
        lightPaint.setStrokeWidth(width / 140f);
        lightPaint.setColor(Color.parseColor(colors[1]));
        lightPaint.setStyle(Paint.Style.STROKE);
        lightPaint.setDither(true);
        lightPaint.setStrokeJoin(Paint.Join.ROUND);
        lightPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setColor(Color.parseColor(colors[1]));
        fillPaint.setStyle(Paint.Style.FILL);
        // INNER blur softens the circles only inside their edges and adds nothing outside the
        // filled discs.
        fillPaint.setMaskFilter(new BlurMaskFilter(25f, BlurMaskFilter.Blur.INNER));
        // The horizon sits height/30 above the bottom edge, e.g. y = 1856 for height 1920, and
        // spans the full width.
        horizonPath.moveTo(0, height - (height / 30));
        horizonPath.lineTo(width, height - (height / 30));
        /*
         * ========================
         * CIRCLES
         * ===============
         */
        float r1 = width / 10;
        // Radii and centres use integer division before widening, e.g. width 1080 and height 1920
        // give r1 108 at (540, 960), r2 54 at (270, 640) and (810, 174), and r3 72 at (720, 1680)
        // and (360, 1440).
        wallpaperPath.addCircle(halfWidth, halfHeight, r1, Path.Direction.CW);
        float r2 = width / 20;
        wallpaperPath.addCircle(width / 4, height / 3, r2, Path.Direction.CW);
        wallpaperPath.addCircle(width - width / 4, fewThirdY, r2, Path.Direction.CW);
        float r3 = width / 15;
        wallpaperPath.addCircle(width - width / 3, height - thirdY, r3, Path.Direction.CW);
        wallpaperPath.addCircle(width / 3, height - willY, r3, Path.Direction.CW);
        /*
         * ============================ Generate Random Lines ================
         */
        // Thin Lines
        for (int i1 = 0; i1 < 11; i1++) { // Generate Random 11 Lines
            // Each segment starts at a random point in the view and ends at the same x with y in
            // [0, willY), so every line is vertical and ends in the top quarter.
            int fromX = randomInt(width);
            int fromY = randomInt(height);
            thinLinesPath.moveTo(fromX, fromY);
            thinLinesPath.lineTo(fromX, randomInt(willY));
        }
        // Fine Lines
        for (int i1 = 0; i1 < 20; i1++) { // Generate Random 20 fine Lines
            int fromX = randomInt(width);
            int fromY = randomInt(height);
            fineLinesPath.moveTo(fromX, fromY);
            fineLinesPath.lineTo(fromX, randomInt(willY));
        }
        // Wide Lines
        for (int i1 = 0; i1 < 8; i1++) { // Generate Random 8 Wide Lines
            int fromX = randomInt(width);
            int fromY = randomInt(height);
            wideLinesPath.moveTo(fromX, fromY);
            wideLinesPath.lineTo(fromX, randomInt(willY));
        }
        // Thick Lines
        for (int i1 = 0; i1 < 10; i1++) { // Generate Random 10 Thick Lines
            int fromX = randomInt(width);
            int fromY = randomInt(height);
            thickLinesPath.moveTo(fromX, fromY);
            thickLinesPath.lineTo(fromX, randomInt(willY));
        }
        // Light Lines
        for (int i1 = 0; i1 < 10; i1++) { // Generate Random 10 Lines
            int fromX = randomInt(width);
            int fromY = randomInt(height);
            lightLinesPath.moveTo(fromX, fromY);
            lightLinesPath.lineTo(fromX, randomInt(willY));
        }
        // Mid lines
        for (int i1 = 0; i1 < 20; i1++) { // Generate Random 20 mid Lines
            // Generation order does not matter; the draw order in setWallPaper22 decides which
            // layer lies on top.
            int fromX = randomInt(width);
            int fromY = randomInt(height);
            midLinesPath.moveTo(fromX, fromY);
            midLinesPath.lineTo(fromX, randomInt(willY));
        }

    }

    /*
     * . ================ Random Function ================ .
     */
    public static int randomInt(int range) {
        // A new Random on each call; nextInt needs range > 0, so width and height/4 must be
        // positive or the constructor throws IllegalArgumentException. The result lies in [0,
        // range).
        Random backRandom = new Random();
        return backRandom.nextInt(range);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Black covers whatever super.onDraw drew and gives the translucent palette colours a
        // fixed base.
        canvas.drawColor(Color.BLACK);

        setWallPaper22(canvas);
    }

    @Override
    public int getDefaultBrightness() {
        return 30;
    }

    /**
     * Draws back to front: horizon glow, filled circles, then the six line sets, each later set
     * painting over the earlier ones. Colours and the horizon blur are reapplied from colors here,
     * so a palette swapped by setColorAlpha takes effect on the next draw.
     */
    private void setWallPaper22(Canvas canvas) {
        // Draw path
        bgPaint.setColor(Color.parseColor(colors[0]));
        bgPaint.setMaskFilter(new BlurMaskFilter(100f, BlurMaskFilter.Blur.SOLID));
        canvas.drawPath(horizonPath, bgPaint);
        /*
         * ======================== Canvas Draw
         * CIRCLES ===============
         */
        fillPaint.setColor(Color.parseColor(colors[1]));
        canvas.drawPath(circlePath, fillPaint);
        /*
         * ============================ Canvas Draw Lines ================
         */
        // Thin Lines
        thinPaint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(thinLinesPath, thinPaint);

        // Fine Lines
        finePaint.setColor(Color.parseColor(colors[2]));
        canvas.drawPath(fineLinesPath, finePaint);

        // Wide Lines
        widePaint.setColor(Color.parseColor(colors[1]));
        canvas.drawPath(wideLinesPath, widePaint);

        // Thick Lines
        thickPaint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(thickLinesPath, thickPaint);

        // Mid Lines
        midPaint.setColor(Color.parseColor(colors[1]));
        canvas.drawPath(midLinesPath, midPaint);

        // Light Lines
        lightPaint.setColor(Color.parseColor(colors[1]));
        canvas.drawPath(lightLinesPath, lightPaint);

    }

    @Override
    public final void setColorAlpha(int alpha) {
        // Rebuilds the three colours on colorHex from alpha-20, alpha-15 and alpha through
        // LauncherUtils.alphaHex, e.g. alpha 60 passes 40, 45 and 60; invalidate() schedules
        // onDraw, which pushes them into the paints.
        colors = new String[]{"#" + LauncherUtils.alphaHex(alpha - 20) + colorHex, "#" + LauncherUtils.alphaHex(alpha - 15) + colorHex,
                "#" + LauncherUtils.alphaHex(alpha) + colorHex};
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list on each call, with 20 entries of one layout: the same RGB behind three rising
        // alpha prefixes, matching colors[0..2].
        List<String[]> colorArrayList = new LinkedList<>();

        colorArrayList.add(new String[]{"#1AFFCD02", "#26FFCD02", "#4dFFCD02"});
        colorArrayList.add(new String[]{"#1AFF0000", "#26FF0000", "#4dFF0000"});
        colorArrayList.add(new String[]{"#1A0BD318", "#260BD318", "#4d0BD318"});
        colorArrayList.add(new String[]{"#1A87CEFA", "#2687CEFA", "#4d87CEFA"});
        colorArrayList.add(new String[]{"#1A01FDD7", "#2601FDD7", "#4d01FDD7"});
        colorArrayList.add(new String[]{"#1AFF2D55", "#26FF2D55", "#4dFF2D55"});
        colorArrayList.add(new String[]{"#1AC86EDF", "#26C86EDF", "#4dC86EDF"});

        colorArrayList.add(new String[]{"#1A808000", "#26808000", "#4d808000"});
        colorArrayList.add(new String[]{"#1AF0A30A", "#26F0A30A", "#4dF0A30A"});
        colorArrayList.add(new String[]{"#1AA04000", "#26A04000", "#4dA04000"});
        colorArrayList.add(new String[]{"#1ACCCCCC", "#26CCCCCC", "#4dCCCCCC"});
        colorArrayList.add(new String[]{"#1A76608A", "#2676608A", "#4d76608A"});
        colorArrayList.add(new String[]{"#1A87794E", "#2687794E", "#4d87794E"});
        colorArrayList.add(new String[]{"#1AD80073", "#26D80073", "#4dD80073"});
        colorArrayList.add(new String[]{"#1A6D8764", "#266D8764", "#4d6D8764"});
        colorArrayList.add(new String[]{"#1A825A2C", "#26825A2C", "#4d825A2C"});
        colorArrayList.add(new String[]{"#1A4d79ff", "#264d79ff", "#4d4d79ff"});
        colorArrayList.add(new String[]{"#1Aff6600", "#26ff6600", "#4dff6600"});
        colorArrayList.add(new String[]{"#1A6A00FF", "#266A00FF", "#4d6A00FF"});
        colorArrayList.add(new String[]{"#1A1BA1E2", "#261BA1E2", "#4d1BA1E2"});

        return colorArrayList;
    }

    /**
     * Nothing to release: the view holds only paints and paths and starts no threads or timers.
     */
    @Override
    public final void release() {
    }
}
