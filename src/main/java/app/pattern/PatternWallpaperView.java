/*
 * Draws an animated wallpaper on a black background with a field of random specks, five pulsing
 * glow dots, and mirrored circuit-like line paths ending in glowing circles. The constructor picks
 * a two-color pair and turns the view size into fixed offsets. Each onDraw first calls
 * setWallPaper165 to advance the dot animation and paint the dots, then strokes the lines in
 * colors[0] and fills the end circles in colors[1]. The phase, direction and position fields
 * persist between frames, so each draw moves the pulse one step. The view never schedules its own
 * redraws; the animation advances only when something redraws it, such as setColorAlpha calling
 * invalidate.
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

import drawing.ArcPathHelper;
import app.util.LauncherUtils;
import app.util.ColorStrings;

public final class PatternWallpaperView extends BaseColorView {

    /**
     * Height and width of the drawn area in pixels, taken from the constructor arguments rather
     * than from the view's measured size.
     */
    public final float height;
    public final float size;
    public final float yPct22;
    public final float yPct24;
    public final float yPct28;
    public final float yPct30;
    public final float yPct34;
    public final float yPct36;
    public final float yPct41;
    public final float yPct44;
    public final float yPct50;
    public final float yPct47;
    public final float yPct55;
    public final float yPct57;
    public final float yPct63;
    public final float yPct69;
    public final float yPct73;
    public final float yPct61;
    public final float yPct67;
    /**
     * A single Path reused for every polyline in onDraw; each shape calls reset before moveTo so
     * segments from the previous shape are not drawn again.
     */
    public final Path path;
    public final Paint linePaint;
    /**
     * One percent of the width. It scales every horizontal offset and is the radius of the end
     * circles, so with a width of 1080 a circle has radius 10.8.
     */
    public final float unit;
    public final float centerX;
    public final float rowLong;
    public final float rowMid;
    public final float rowShort;
    public final float stepA;
    public final float stepB;
    public final float stepC;
    public final float stepD;
    public final float stepE;
    public final float stepF;
    /**
     * Fixed blur radii in pixels: the large one softens the crosses on the pulsing dots and the
     * small one gives the end circles their glow. These radii do not scale with the view size.
     */
    public final BlurMaskFilter blurSmall;
    public final BlurMaskFilter blurLarge;
    /**
     * Centers of the five pulsing dots. They start at 0, so every dot first grows at the top-left
     * corner and gets a random position only after its first shrink ends.
     */
    public float dotX0;
    public float dotY0;
    public float dotX1;
    public float dotY1;
    public float dotX2;
    public float dotY2;
    public float dotX3;
    public float dotY3;
    public float dotX4;
    public float dotY4;
    /**
     * Half-length of each cross arm, recomputed as phase + 2 on every drawDotWithCross call; it is
     * kept as a field only between the lines of that call.
     */
    public float crossHalf;
    /**
     * Current radius of each pulsing dot, moved by 1 per frame. The staggered negative starting
     * values put the five dots out of step, so they peak on different frames.
     */
    public float phaseDot0 = 0;
    public float phaseDot1 = -4f;
    public float phaseDot2 = -2f;
    public float phaseDot3 = -6f;
    public float phaseDot4 = -8f;
    /**
     * With a width of 1080, glowSize is 27 and animLimit is 13.5. A dot therefore grows
     * 0,1,...,14, flips at 14 because 14 >= 13.5, and shrinks back down.
     */
    public final float glowSize;
    public final float animLimit;
    /**
     * True while the matching dot is shrinking; each flag flips back to false when its phase
     * reaches that dot's lower bound.
     */
    public Boolean reverseDot0 = false;
    public Boolean reverseDot1 = false;
    public Boolean reverseDot2 = false;
    public Boolean reverseDot3 = false;
    public Boolean reverseDot4 = false;

    /**
     * One generator is shared by the speck scatter and the dot relocation, so the specks are
     * placed at new random spots on every frame.
     */
    public final Random random;
    public final Paint dotPaint;
    public final float dotRadius;
    /**
     * Bare color text that setColorAlpha prefixes with "#" and an alpha value; it is stored as
     * given, even when the palette is chosen instead.
     */
    public String colorSuffix;
    /**
     * Pair used for drawing: index 0 for specks, dots, crosses and lines, and index 1 for the
     * filled end circles.
     */
    public String[] colors;


    /**
     * A colorIndex of -1 together with a non-null basicColor builds the pair from basicColor, and
     * isCustomColor replaces the faint color with a fixed "#73" alpha prefix. Any other case uses
     * the palette, and an index outside it falls back to entry 0; with the 20 entries, index 25
     * gives entry 0.
     */
    public PatternWallpaperView(Context context, int width, int height, int colorIndex, String basicColor, boolean isCustomColor) {
        super(context);
        this.colorSuffix = basicColor;
        if ( colorIndex == -1 && basicColor != null ) {
            this.colors = new String[2];
            this.colors[0] = ColorStrings.withAlpha( 20, ColorStrings.builder( "#" ), basicColor );
            this.colors[1] = "#" + basicColor;
            if ( isCustomColor ) {
                this.colors[0] = "#73" + basicColor;
                this.colors[1] = "#" + basicColor;
            }
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            // might return null
            if ( possibleColorList != null && ( colorIndex >= 0 && colorIndex < possibleColorList.size() ) ) {
                this.colors = possibleColorList.get( colorIndex );
            } else {
                // fallback
                this.colors = possibleColorList.get( 0 );
            }
        }
        size = width;
        this.height = height;

        // All layout values are worked out once here from the constructor's width and height, so a
        // view with a new size needs a new instance.
        unit   = size / 100f;
        centerX = size / 2f;

        // paint for the pattern lines and circles
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        random   = new Random();
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The speck radius is half a percent of the width, so a width of 1080 gives 5.4 px.
        dotRadius = size / 200f;
        glowSize = size / 40f;
        animLimit = glowSize / 2f;

        blurLarge = new BlurMaskFilter(30f, BlurMaskFilter.Blur.NORMAL);
        blurSmall = new BlurMaskFilter(15f, BlurMaskFilter.Blur.NORMAL);

        // horizontal offsets as multiples of one percent of the width
        rowLong  = 35 * unit;
        rowMid   = 30 * unit;
        rowShort = 15 * unit;
        stepA    = 18 * unit;
        stepB    = 21 * unit;
        stepC    = 42 * unit;
        stepD    = 45 * unit;
        stepE    = 24 * unit;
        stepF    = 40 * unit;

        // vertical positions as percentages of the height
        yPct22 = height * 22 / 100f;
        yPct24 = height * 24 / 100f;
        yPct28 = height * 28 / 100f;
        yPct30 = height * 30 / 100f;
        yPct34 = height * 34 / 100f;
        yPct36 = height * 36 / 100f;
        yPct41 = height * 41 / 100f;
        yPct44 = height * 44 / 100f;
        yPct50 = height * 50 / 100f;
        yPct47 = height * 47 / 100f;
        yPct55 = height * 55 / 100f;
        yPct57 = height * 57 / 100f;
        yPct63 = height * 63 / 100f;
        yPct69 = height * 69 / 100f;
        yPct73 = height * 73 / 100f;
        yPct61 = height * 61 / 100f;
        yPct67 = height * 67 / 100f;
    }

    /**
     * Steps the five pulse animations by one frame and draws them over a fresh scatter of specks.
     * The mask filter is cleared first because drawDotWithCross leaves blurLarge on this paint
     * after the previous frame.
     */
    private void setWallPaper165(Canvas canvas) {
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setMaskFilter(null);
        dotPaint.setDither(true);
        dotPaint.setStrokeJoin( Paint.Join.ROUND );
        dotPaint.setStrokeCap( Paint.Cap.ROUND );
        dotPaint.setStrokeWidth( 3f );

        // random small dots
        dotPaint.setColor(Color.parseColor( colors[0] ));
        // The speck count scales with the width: a width of 1080 draws 360 specks. The float bound
        // is compared against int i.
        for (int i=0; i<size/3; i++) {
            // Casting to int truncates the bounds; a width or height below 1 makes nextInt throw,
            // because its bound must be positive.
            int x = random.nextInt((int) size);
            int y = random.nextInt((int) height);
            canvas.drawCircle(x, y, dotRadius, dotPaint);
        }

        // five pulsing dots with a cross on them
        dotPaint.setColor(Color.parseColor( colors[0] ));
        dotPaint.setStrokeWidth( glowSize / 2f );
        // grow each dot up to the limit, then shrink it and move it to a new random place
        if ( !this.reverseDot0 ) {
            this.phaseDot0 += 1;
            if ( this.phaseDot0 >= animLimit)
                this.reverseDot0 = true;
        }
        else {
            // Each dot uses its own lower bound (0, -2, -5, -6, -8), so the dots spend different
            // numbers of frames below zero before they are moved. Dot 0 with animLimit 13.5 moves
            // every 28 frames.
            this.phaseDot0 -= 1;
            if ( this.phaseDot0 <= 0) {
                this.reverseDot0 = false;
                this.dotX0 = random.nextInt((int) size);
                this.dotY0 = random.nextInt((int) height);
            }
        }
        // and here just the same
        if ( !this.reverseDot1 ) {
            this.phaseDot1 += 1;
            if ( this.phaseDot1 >= animLimit)
                this.reverseDot1 = true;
        }
        else {
            this.phaseDot1 -= 1;
            if ( this.phaseDot1 <= -2) {
                this.reverseDot1 = false;
                this.dotX1 = random.nextInt((int) size);
                this.dotY1 = random.nextInt((int) height);
            }
        }
        if ( !this.reverseDot2 ) {
            this.phaseDot2 += 1;
            if ( this.phaseDot2 >= animLimit)
                this.reverseDot2 = true;
        }
        else {
            this.phaseDot2 -= 1;
            if ( this.phaseDot2 <= -5) {
                this.reverseDot2 = false;
                this.dotX2 = random.nextInt((int) size);
                this.dotY2 = random.nextInt((int) height);
            }
        }
        if ( !this.reverseDot3 ) {
            this.phaseDot3 += 1;
            if ( this.phaseDot3 >= animLimit)
                this.reverseDot3 = true;
        }
        else {
            this.phaseDot3 -= 1;
            if ( this.phaseDot3 <= -6) {
                this.reverseDot3 = false;
                this.dotX3 = random.nextInt((int) size);
                this.dotY3 = random.nextInt((int) height);
            }
        }
        if ( !this.reverseDot4 ) {
            this.phaseDot4 += 1;
            if ( this.phaseDot4 >= animLimit)
                this.reverseDot4 = true;
        }
        else {
            this.phaseDot4 -= 1;
            if ( this.phaseDot4 <= -8) {
                this.reverseDot4 = false;
                this.dotX4 = random.nextInt((int) size);
                this.dotY4 = random.nextInt((int) height);
            }
        }
        // Each call resets dotPaint, so the style and stroke width set above are overwritten. Only
        // the color string reaches the drawing, because drawDotWithCross reads colors[0] itself.
        drawDotWithCross( canvas, dotPaint, this.dotX0, this.dotY0, this.phaseDot0, glowSize);
        drawDotWithCross( canvas, dotPaint, this.dotX1, this.dotY1, this.phaseDot1, glowSize);
        drawDotWithCross( canvas, dotPaint, this.dotX2, this.dotY2, this.phaseDot2, glowSize);
        drawDotWithCross( canvas, dotPaint, this.dotX3, this.dotY3, this.phaseDot3, glowSize);
        drawDotWithCross( canvas, dotPaint, this.dotX4, this.dotY4, this.phaseDot4, glowSize);
    }

    @Override
    public final void setColorAlpha(int value) {
        // Rebuilds the pair from colorSuffix whatever palette the constructor picked. The alpha
        // goes only on the first color, and the second stays fully opaque.
        this.colors = new String[]{ "#" + LauncherUtils.alphaHex( value ) + this.colorSuffix,
                "#" + this.colorSuffix };
        invalidate();
    }

    /**
     * Draws a filled circle of radius phase and a blurred plus sign whose arms reach phase + 2 on
     * each side. At phase 14 the arms reach 16 px, and the stroke is 16 * 8 = 128 px wide, blurred
     * by 30. The paint is left with blurLarge and a stroke width of maxSize / 3, and the caller
     * has to clear them.
     */
    public final void drawDotWithCross(Canvas canvas, Paint paint, float cx, float cy, float phase, float maxSize) {
        crossHalf = phase + 2f;
        // Reset wipes anti-aliasing as well as the mask filter, so anti-aliasing is switched back
        // on right away.
        paint.reset();
        paint.setAntiAlias( true );

        paint.setStyle( Paint.Style.FILL );
        paint.setDither( true );
        paint.setStrokeJoin( Paint.Join.ROUND );
        paint.setStrokeCap( Paint.Cap.ROUND );
        paint.setStrokeWidth( maxSize / 2f );
        paint.setColor(Color.parseColor( colors[0] ));
        canvas.drawCircle(cx, cy, phase, paint);

        // draws a blurred cross over the dot
        paint.setColor(Color.parseColor( colors[0] ));
        paint.setStrokeWidth( crossHalf * 8f );
        paint.setMaskFilter( blurLarge );
        canvas.drawLine(cx - crossHalf, cy, cx + crossHalf, cy, paint);
        canvas.drawLine(cx, cy - crossHalf, cx, cy + crossHalf, paint);

        paint.setStrokeWidth( maxSize / 3 );
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColors = new LinkedList<>();
        // each entry: color of the lines and dots, then color of the circles
        possibleColors.add(new String[]{"#336e52ec", "#6e52ec"});
        possibleColors.add(new String[]{"#33FF0000", "#FF0000"});
        possibleColors.add(new String[]{"#33FFCD02", "#FFCD02"});
        possibleColors.add(new String[]{"#330BD318", "#0BD318"});
        possibleColors.add(new String[]{"#3387CEFA", "#87CEFA"});
        possibleColors.add(new String[]{"#33b3ffb3", "#b3ffb3"});
        possibleColors.add(new String[]{"#33C86EDF", "#C86EDF"});
        possibleColors.add(new String[]{"#33808000", "#808000"});
        possibleColors.add(new String[]{"#33F0A30A", "#F0A30A"});
        possibleColors.add(new String[]{"#33A04000", "#A04000"});
        possibleColors.add(new String[]{"#33CCCCCC", "#CCCCCC"});
        possibleColors.add(new String[]{"#3376608A", "#76608A"});
        possibleColors.add(new String[]{"#3387794E", "#87794E"});
        possibleColors.add(new String[]{"#33D80073", "#D80073"});
        possibleColors.add(new String[]{"#336D8764", "#6D8764"});
        possibleColors.add(new String[]{"#33825A2C", "#825A2C"});
        possibleColors.add(new String[]{"#334d79ff", "#4d79ff"});
        possibleColors.add(new String[]{"#33ff6600", "#ff6600"});
        possibleColors.add(new String[]{"#336A00FF", "#6A00FF"});
        possibleColors.add(new String[]{"#331BA1E2", "#1BA1E2"});
        return possibleColors;
    }

    @Override
    public final void onDraw(Canvas canvas) {

        // The black fill covers everything the parent drew, and drawing the specks and dots first
        // keeps them behind the lines and circles.
        super.onDraw(canvas);
        // by default drawing BLACK background
        canvas.drawColor( Color.BLACK );
        setWallPaper165( canvas );

        // left side lines
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor( colors[0] ));
        // Line thickness is half a percent of the width, the same as the speck radius.
        linePaint.setStrokeWidth(unit / 2f);

        canvas.drawLine(0, yPct22, this.rowLong, yPct22, linePaint);
        canvas.drawLine(0, yPct24, this.rowMid, yPct24, linePaint);

        // Each multi-segment shape starts with reset and moveTo so it is drawn as its own open
        // polyline.
        path.reset();
        path.moveTo(0,yPct28);

        path.lineTo(this.rowShort, this.yPct28);
        path.lineTo(this.stepA, this.yPct30);
        path.lineTo(centerX, this.yPct30);
        canvas.drawPath(path, linePaint);

        canvas.drawLine(0, yPct34, this.rowMid, yPct34, linePaint);
        canvas.drawLine(0, yPct36, this.rowLong, yPct36, linePaint);

        path.reset();
        path.moveTo(0, this.yPct41);
        path.lineTo(this.rowShort, this.yPct41);
        // ArcPathHelper.lineToScaled is given the height, a numerator and denominator of 100, the
        // path and an x coordinate, in the same percentage style as the yPct fields.
        ArcPathHelper.lineToScaled( height, 43, 100, path, this.stepA);
        path.lineTo(this.stepB, this.yPct41);
        path.lineTo(this.rowMid, this.yPct41);
        canvas.drawPath(path, linePaint);

        canvas.drawLine(0, yPct44, this.rowShort, yPct44, linePaint);

        path.reset();
        path.moveTo(0, this.yPct50);
        path.lineTo(this.stepA, this.yPct50);
        path.lineTo(this.stepB, this.yPct47);
        path.lineTo(this.stepC, this.yPct47);
        path.lineTo(this.stepD, this.yPct50);
        path.lineTo(centerX, this.yPct50);
        canvas.drawPath(path, linePaint);

        canvas.drawLine(0, yPct55, this.stepA, yPct55, linePaint);
        canvas.drawLine(0, yPct57, this.rowLong, yPct57, linePaint);

        canvas.drawLine(0, yPct63, this.rowLong, yPct63, linePaint);
        path.reset();
        path.moveTo(0, this.yPct69);
        path.lineTo(this.stepA, this.yPct69);
        ArcPathHelper.lineToScaled( height, 72, 100, path, this.stepB);
        path.lineTo(this.stepE, this.yPct69);
        path.lineTo(this.stepF, this.yPct69);
        path.lineTo(this.stepD, this.yPct73);
        path.lineTo(centerX, this.yPct73);
        canvas.drawPath(path, linePaint);

        // right side lines
        path.reset();
        // The right side mirrors the left side's style, with every x measured inward from size.
        // The shapes and heights differ from the left, so this is not an exact reflection.
        path.moveTo(size, this.yPct22);
        path.lineTo(size - this.stepA, this.yPct22);
        ArcPathHelper.lineToScaled( height, 19, 100, path, size - this.stepB);
        path.lineTo(size - this.stepE, this.yPct22);
        path.lineTo(size - this.stepF, this.yPct22);
        ArcPathHelper.lineToScaled( height, 18, 100, path, size - this.stepD);
        ArcPathHelper.lineToScaled( height, 18, 100, path, centerX);
        canvas.drawPath(path, linePaint);

        // Local copy of the width for the right-edge coordinates; it holds the same value as size.
        float X = size;
        canvas.drawLine(X, yPct28, X - rowLong, yPct28, linePaint);
        canvas.drawLine(X, yPct36, X - this.stepA, this.yPct36, linePaint);
        canvas.drawLine(X, this.yPct34, X - rowLong, this.yPct34, linePaint);

        path.reset();
        path.moveTo(size, this.yPct41);
        path.lineTo(size - this.stepA, this.yPct41);
        path.lineTo(size - this.stepB, this.yPct44);
        path.lineTo(size - this.stepC, this.yPct44);
        path.lineTo(size - this.stepD, this.yPct41);
        path.lineTo(centerX, this.yPct41);
        canvas.drawPath(path, linePaint);
        canvas.drawLine(X, this.yPct47, X - rowShort, this.yPct47, linePaint);
        path.reset();
        path.moveTo(size, yPct50);
        path.lineTo(size - rowShort, this.yPct50);
        ArcPathHelper.lineToScaled( height, 48, 100, path, size - this.stepA);
        path.lineTo(size - this.stepB, this.yPct50);
        path.lineTo(size - rowMid, this.yPct50);
        canvas.drawPath(path, linePaint);
        canvas.drawLine(X, this.yPct55, X - rowLong, this.yPct55, linePaint);
        canvas.drawLine(X, this.yPct57, X - rowMid, this.yPct57, linePaint);

        path.reset();
        path.moveTo(size, this.yPct63);
        path.lineTo(size - rowShort, this.yPct63);
        path.lineTo(size - this.stepA, this.yPct61);
        path.lineTo(centerX, this.yPct61);
        canvas.drawPath(path, linePaint);

        canvas.drawLine(X, this.yPct67, X - rowMid, this.yPct67, linePaint);
        canvas.drawLine(X, this.yPct69, X - rowLong, this.yPct69, linePaint);

        // circles at the line ends
        linePaint.setColor(Color.parseColor( colors[1] ));
        linePaint.setStyle( Paint.Style.FILL );
        canvas.drawCircle(rowLong, yPct22, unit, linePaint);
        canvas.drawCircle(centerX, this.yPct30, unit, linePaint);
        canvas.drawCircle(rowLong, this.yPct36, unit, linePaint);
        canvas.drawCircle(rowMid, this.yPct41, unit, linePaint);
        canvas.drawCircle(centerX, this.yPct50, unit, linePaint);
        canvas.drawCircle(rowLong, this.yPct63, unit, linePaint);
        canvas.drawCircle(centerX, yPct73, unit, linePaint);

        // The 18 percent height matches the 18/100 pair passed to lineToScaled at the end of the
        // top-right path; no yPct field holds it.
        canvas.drawCircle(centerX, height * 18 / 100f, unit, linePaint);
        canvas.drawCircle(X - rowLong, yPct28, unit, linePaint);
        canvas.drawCircle(X - rowLong, this.yPct34, unit, linePaint);
        canvas.drawCircle(centerX, this.yPct41, unit, linePaint);

        canvas.drawCircle(X - rowMid, this.yPct50, unit, linePaint);
        canvas.drawCircle(X - rowLong, this.yPct55, unit, linePaint);
        canvas.drawCircle(centerX, this.yPct61, unit, linePaint);
        canvas.drawCircle(X - rowLong, this.yPct69, unit, linePaint);
        canvas.drawCircle(rowLong, this.yPct57, unit, linePaint);

        // then, draw the same circles again with a blur
        linePaint.setColor(Color.parseColor( colors[1] ));
        // The same circles are drawn again with the blur filter on top of the sharp ones, which
        // gives each circle a solid core with a soft halo.
        linePaint.setMaskFilter( blurSmall );

        canvas.drawCircle(rowLong, yPct22, unit, linePaint);
        canvas.drawCircle(centerX, this.yPct30, unit, linePaint);
        canvas.drawCircle(rowLong, this.yPct36, unit, linePaint);
        canvas.drawCircle(rowMid, this.yPct41, unit, linePaint);
        canvas.drawCircle(centerX, this.yPct50, unit, linePaint);
        canvas.drawCircle(rowLong, this.yPct63, unit, linePaint);
        canvas.drawCircle(centerX, yPct73, unit, linePaint);

        canvas.drawCircle(centerX, height * 18 / 100f, unit, linePaint);
        canvas.drawCircle(X - rowLong, yPct28, unit, linePaint);
        canvas.drawCircle(X - rowLong, this.yPct34, unit, linePaint);
        canvas.drawCircle(centerX, this.yPct41, unit, linePaint);

        canvas.drawCircle(X - rowMid, this.yPct50, unit, linePaint);
        canvas.drawCircle(X - rowLong, this.yPct55, unit, linePaint);
        canvas.drawCircle(centerX, this.yPct61, unit, linePaint);
        canvas.drawCircle(X - rowLong, this.yPct69, unit, linePaint);
        canvas.drawCircle(rowLong, this.yPct57, unit, linePaint);
        
        // The reset removes blurSmall. The next frame sets style, color and stroke width on this
        // paint but not the mask filter, so without the reset the lines would also be blurred.
        linePaint.reset();
        linePaint.setAntiAlias( true );
        linePaint.setColor(Color.parseColor( colors[1] ));
        linePaint.setStyle( Paint.Style.FILL );
    }

    @Override
    public final void release() {}

    @Override
    public int getDefaultBrightness() {
        return 20;
    }
}
