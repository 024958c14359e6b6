/*
 * Paints a black background with concentric rings of shrinking dots in one colour, all centred in
 * the view. The constructor fixes the colour list and the geometry: ring radii scale with the
 * height and dot sizes with the width. onDraw re-reads colors[0] on every pass, so calling
 * setColorAlpha, which also invalidates, recolours the next frame. Every ring is drawn by
 * drawCircleRing, which shares paint and the centre fields with onDraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;


import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;
import app.util.DrawMath;

public final class BloomView extends BaseColorView {

    /**
     * size is the height, and ring radii are percentages of it; baseUnit (width/35), baseRadius
     * (three quarters of that) and smallUnit (a quarter of it) size the dots, so width 700 gives
     * 20, 15 and 5.
     */
    public final int size, centerX, centerY, baseUnit, baseRadius, smallUnit;
    public final Paint paint;
    public final String suffix;
    public double angle;
    public String[] colors;
    public int currentRadius;
    public float dotX;
    public float radiusStep;
    public float dotRadius;

    public BloomView(Context context, int width, int height, int cpos, String suffix, boolean translucent) {
        super(context);
        this.suffix = suffix;
        // Resolve colour slot or fall back
        if (cpos == -1 && suffix != null) {
            if (translucent) {
                colors = new String[]{ColorStrings.concat("#4D", suffix)};
            } else {
                colors = new String[]{ColorStrings.withAlpha(20, ColorStrings.builder("#"), suffix)};
            }
        } else {
            List<String[]> possibleColors = getPossibleColorList();
            // A cpos outside the list falls back to slot 0. With the single theme here, cpos 3
            // fails 3 < 1 and gets slot 0, and cpos -1 with a null suffix also lands in this
            // branch and takes slot 0.
            if (possibleColors != null && cpos >= 0 && cpos < possibleColors.size()) {
                colors = possibleColors.get(cpos);
            } else {
                colors = possibleColors.get(0);
            }
        }
        size = height;
        centerX = width/2;
        centerY = size/2;

        baseUnit = width/35;
        baseRadius = baseUnit*3/4;
        smallUnit = baseUnit/4;
        paint= new Paint(Paint.ANTI_ALIAS_FLAG);
        // Color.parseColor throws IllegalArgumentException on a malformed string, so the chosen
        // entry must be a valid colour.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(3);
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
        list.add(new String[]{"#3300ff00"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.FILL);
        // Six outer rings start at half the height. Each next radius comes from DrawMath.mulDivAdd
        // on size and the current radius, and the start angle turns 90 degrees per ring, so where
        // each ring tapers moves round by a quarter turn.
        currentRadius = size*50/100;
        dotRadius = baseRadius;
        angle = 0;
        radiusStep = 0.6f;
        for(int i = 1; i<=6;i++){
            drawCircleRing(canvas, currentRadius, angle, dotRadius, radiusStep);
            angle = angle+90;
            currentRadius = DrawMath.mulDivAdd(size, 5, 100, currentRadius);
        }

        // Inner rings step down through fixed percentages of the height, with the start angle
        // rotating by 90 each time; at height 1000 the radii are 200, 170, 140, 110, 80, 50, 40,
        // 30, 20 and 10. The fields are set alongside, but drawCircleRing takes its values as
        // arguments.
        currentRadius = size*20/100;
        dotRadius = baseRadius;
        angle = 0;
        radiusStep = 0.6f;

        drawCircleRing(canvas, currentRadius, 0, dotRadius, 0.6f);

        currentRadius = size*17/100;
        dotRadius = baseRadius;
        angle = 90;
        radiusStep = 0.6f;
        drawCircleRing(canvas, currentRadius, 90, dotRadius, 0.6f);

        currentRadius = size*14/100;
        dotRadius = baseRadius;
        angle = 180;
        radiusStep = 0.6f;
        drawCircleRing(canvas, currentRadius, 180, dotRadius, 0.6f);

        currentRadius = size*11/100;
        // Smaller rings get smaller dots and a smaller shrink step, so the taper still spans much
        // of the ring.
        dotRadius = baseUnit/2;
        angle = 270;
        radiusStep = 0.4f;
        drawCircleRing(canvas, currentRadius, 270, dotRadius, 0.4f);

        currentRadius = size*8/100;
        dotRadius = smallUnit;
        angle = 0;
        radiusStep = 0.2f;
        drawCircleRing(canvas, currentRadius, 0, dotRadius, 0.2f);

        currentRadius = size*5/100;
        dotRadius = smallUnit;
        angle = 90;
        radiusStep = 0.2f;
        drawCircleRing(canvas, currentRadius, 90, dotRadius, 0.2f);

        currentRadius = size*4/100;
        dotRadius = smallUnit;
        angle = 180;
        radiusStep = 0.2f;
        drawCircleRing(canvas, currentRadius, 180, dotRadius, 0.2f);

        currentRadius = size*3/100;
        dotRadius = smallUnit-1;
        angle = 270;
        radiusStep = 0.2f;
        drawCircleRing(canvas, currentRadius, 270, dotRadius, 0.2f);

        currentRadius = size*2/100;
        dotRadius = smallUnit-1;
        angle = 0;
        radiusStep = 0.2f;
        drawCircleRing(canvas, currentRadius, 0, dotRadius, 0.2f);

        currentRadius = size*1/100;
        dotRadius = baseUnit/8;

        angle = 90;
        radiusStep = 0.1f;
        drawCircleRing(canvas, currentRadius, 90, dotRadius, 0.1f);


    }

    // Draws 36 dots around the centre, 10 degrees apart, each one smaller by radiusStep
    public final void drawCircleRing(Canvas canvas, int currentRadius, double startAngle, float dirRadius, float radiusStep){
        // Dot k, counting from 1, has radius dirRadius minus (k-1) times radiusStep, which can
        // reach zero or go negative. Canvas.drawCircle draws nothing then, so a ring can end
        // early: 15 with step 0.6 reaches 0 at k=26, so only 25 dots show.
        int radius = currentRadius;
        double degree = startAngle;
        float dotRadius = dirRadius;
        for(int i = 1; i<=36;i++){
            // The dot centre is the helper offset for this angle and radius added to the view
            // centre; dotX is stored in the field, dotY stays local.
            dotX  = (float) (DrawMath.offsetX(degree, radius) + centerX);
            float dotY  = (float) (GeometryHelper.scaledSineDegrees(degree, radius) + centerY);
            canvas.drawCircle(dotX, dotY, dotRadius, paint);
            dotRadius = dotRadius-radiusStep;
            degree = degree + 10;
        }
    }

    /**
     * Returns 20, the same number passed to ColorStrings.withAlpha in the constructor's
     * non-translucent branch.
     */
    @Override public int getDefaultBrightness() { return 20; }

    @Override
    public final void release()
    {

    }
}
