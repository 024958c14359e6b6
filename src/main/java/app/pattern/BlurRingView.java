/*
 * Paints a fixed decorative wallpaper: a black background, randomly scattered glowing dots, a few
 * outline circles, and groups of blurred rings and ellipses, using black, white and the
 * three-entry colors palette. The constructor derives every size from the view width and picks the
 * palette, either from an icon color or from getPossibleColorList; setColorAlpha later rebuilds
 * that palette and requests a redraw. onDraw drives the drawing and calls drawSpiral and
 * drawRotatedRings, which in turn call drawRing. All of them share the one paint and bounds
 * objects, so each helper leaves the paint reset to a thin colored stroke for the next one. Dot
 * positions come from a new Random on every call, so each redraw scatters the dots differently.
 */
package app.pattern;

import app.util.LauncherUtils;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

@SuppressLint("ViewConstructor")
public final class BlurRingView extends BaseColorView {

    /**
     * width and height are the view size given at construction; every radius and position below is
     * a fraction of them, mostly of width.
     */
    public final int width, height;
    public final Paint paint;

    public final RectF bounds;
    public final BlurMaskFilter blurFilter;
    /**
     * Base length for the blur radius, stroke width and dot sizes: width / 35 in integer math, so
     * a 700-pixel width gives 20.
     */
    public final int unit;
    /**
     * Fixed fractions of width at 5, 15, 20 and 25 percent, so a 700-pixel width gives 35, 105,
     * 140 and 175.
     */
    public final int sizeSmall, sizeMedium, sizeLarge, sizeXLarge;
    public final String hexColor;
    /**
     * Three strings parsed by Color.parseColor: index 0 strokes the rings and circles, index 1
     * fills the tiny and blurred dots, and index 2 fills the medium dots.
     */
    public String[] colors;

    /**
     * Scratch center of the shape being drawn in onDraw; after a draw they hold the last center
     * used.
     */
    public int tempX, tempY;

    public BlurRingView(Context ctx, int width, int height, int colorIndex, String iconColorHex, boolean isDark) {
        super(ctx);
        hexColor = iconColorHex;

        // An index of -1 with an icon color builds the palette from that color with two-digit
        // alpha prefixes, and the dark variant uses higher prefixes; any other index looks up
        // getPossibleColorList and falls back to its first entry when out of range.
        if (colorIndex == -1 && iconColorHex != null) {
            colors = new String[]{"#" + 20 + iconColorHex, "#" + 30 + "ffffff", "#" + iconColorHex};
            if (isDark) {
                colors = new String[]{"#" + "73" + iconColorHex, "#" + "8C" + "ffffff", "#" + iconColorHex};
            }
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colors = colorList.get(colorIndex);
            } else {
                colors = colorList.get(0);
            }
        }

        this.width = width;
        this.height = height;
        unit = width / 35;
        sizeSmall = (width * 5) / 100;
        sizeMedium = (width * 15) / 100;
        sizeLarge = (width * 20) / 100;
        sizeXLarge = (width * 25) / 100;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        bounds = new RectF();

        // The blur radius equals unit, so glows grow with the view width.
        blurFilter = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // The first entry's alpha is ten below the requested value; the third entry stays the
        // plain icon color.
        colors = new String[]{"#" + LauncherUtils.alphaHex(alpha - 10) + hexColor, "#" + LauncherUtils.alphaHex(alpha) + "ffffff", "#" + hexColor};
        invalidate();
    }

    /**
     * Draws one ellipse with half-axes radiusX and radiusY three times: a black stroke and a
     * blurred white stroke, both using whatever stroke width the paint already carries, then a
     * sharp colors[0] stroke only unit / 8 wide (2 pixels for unit 20).
     */
    public final void drawRing(Canvas canvas, int centerX, int centerY, int radiusX, int radiusY, Paint paint) {
        bounds.set(centerX - radiusX, centerY - radiusY, centerX + radiusX, centerY + radiusY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.WHITE);
        canvas.drawArc(bounds, 0, 360, false, paint);
        // reset also clears the blur filter, so the last arc is sharp, and callers get the paint
        // back as a thin colored stroke.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 8);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawArc(bounds, 0, 360, false, paint);
    }

    /**
     * Draws three equal ellipses about one center, turned by 45, -45 and 0 degrees; each save and
     * restore pair keeps one rotation from adding to the next.
     */
    public final void drawRotatedRings(Canvas canvas, int x, int y, int radiusX, int radiusY, Paint paint) {
        // Draw the first ring
        canvas.save();
        canvas.rotate(45, x, y);
        drawRing(canvas, x, y, radiusX, radiusY, paint);
        canvas.restore();

        // Draw the second ring
        canvas.save();
        canvas.rotate(-45, x, y);
        drawRing(canvas, x, y, radiusX, radiusY, paint);
        canvas.restore();

        // Draw the third ring
        canvas.save();
        canvas.rotate(0, x, y);
        drawRing(canvas, x, y, radiusX, radiusY, paint);
        canvas.restore();
    }

    /**
     * Draws a circle of radius radiusX, then two concentric ellipses as wide as it but with
     * half-heights radiusY1 and radiusY2, each given a black pass, a blurred white pass and a thin
     * colors[0] pass.
     */
    public final void drawSpiral(Canvas canvas, int centerX, int centerY, int radiusX, int radiusY1, int radiusY2, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        // This first outline uses radiusX for both axes, so it is a full circle.
        bounds.set(centerX - radiusX, centerY - radiusX, centerX + radiusX, centerY + radiusX);
        canvas.drawArc(bounds, 0, 360, false, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawArc(bounds, 0, 360, false, paint);

        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.WHITE);
        canvas.drawArc(bounds, 0, 360, false, paint);
        // Resetting drops the blur filter before the next ellipse's black pass.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 8);
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(Color.parseColor(colors[0]));

        bounds.set(centerX - radiusX, centerY - radiusY1, centerX + radiusX, centerY + radiusY1);
        paint.setColor(Color.BLACK);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.WHITE);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 8);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawArc(bounds, 0, 360, false, paint);

        bounds.set(centerX - radiusX, centerY - radiusY2, centerX + radiusX, centerY + radiusY2);
        paint.setColor(Color.BLACK);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.WHITE);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 8);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawArc(bounds, 0, 360, false, paint);
    }

    /**
     * Returns a value from 0 up to but not including right; Random.nextInt throws
     * IllegalArgumentException unless its bound is positive, so the width passed in must be above
     * zero.
     */
    public final int randomX(int left, int right) {
        return new Random().nextInt(right);
    }

    /**
     * Works like randomX but is bounded by bottom, so the height must be positive.
     */
    public final int randomY(int top, int bottom) {
        return new Random().nextInt(bottom);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Holds a single palette entry, so every valid colorIndex resolves to it.
        List<String[]> colorStr = new LinkedList<>();
        colorStr.add(new String[]{"#3300ff00", "#4Dffffff", "#00ff00"});
        return colorStr;
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // Filling the canvas black first hides the previous frame's random dots.
        canvas.drawColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(Color.parseColor(colors[1]));
        // One hundred tiny dots with radius unit / 15 in integer math, so unit 20 gives 1 pixel.
        for (int i = 0; i < 100; i++) {
            canvas.drawCircle(randomX(0, width), randomY(0, height), unit / 15, paint);
        }

        paint.setColor(Color.parseColor(colors[1]));
        // The blur filter stays on the paint for the five large glows and for the 25 colors[2]
        // dots that follow.
        paint.setMaskFilter(blurFilter);
        for (int i = 0; i < 5; i++) {
            canvas.drawCircle(randomX(0, width), randomY(0, height), unit, paint);
        }

        paint.setColor(Color.parseColor(colors[2]));
        for (int i = 0; i < 25; i++) {
            canvas.drawCircle(randomX(0, width), randomY(0, height), unit / 2, paint);
        }

        // Reset removes the blur and the fill style so the outline circles below are sharp, thin
        // strokes.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(unit / 8);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawCircle(tempX = (width * 95) / 100, tempY = (height * 45) / 100, sizeLarge, paint);
        canvas.drawCircle(tempX = (width * 50) / 100, tempY = (height * 3) / 100, sizeMedium, paint);
        canvas.drawCircle(tempX = sizeSmall, tempY = (height * 75) / 100, sizeLarge, paint);
        canvas.drawCircle(tempX = sizeSmall, tempY = (height * 45) / 100, sizeLarge, paint);
        // Centered on the bottom-right corner, so only a quarter of this circle is visible.
        canvas.drawCircle(tempX = width, tempY = height, sizeLarge, paint);

        tempX = (width * 90) / 100;
        tempY = (height * 5) / 100;
        canvas.save();
        // The rotation turns the whole spiral group about its own center, and restore undoes it
        // before the next group.
        canvas.rotate(-35, tempX, tempY);
        drawSpiral(canvas, tempX, tempY, sizeXLarge, sizeMedium, sizeSmall, paint);
        canvas.restore();

        tempX = (width * 30) / 100;
        tempY = (height * 90) / 100;
        canvas.save();
        canvas.rotate(35, tempX, tempY);
        drawSpiral(canvas, tempX, tempY, sizeXLarge, sizeMedium, sizeSmall, paint);
        canvas.restore();

        tempX = 0;
        tempY = (height * 30) / 100;
        canvas.save();
        canvas.rotate(35, tempX, tempY);
        // With its center on the left edge, only the right half of this group falls on screen.
        drawSpiral(canvas, tempX, tempY, sizeXLarge, sizeMedium, sizeSmall, paint);
        canvas.restore();

        tempX = (width * 50) / 100;
        tempY = (height * 50) / 100;
        // The central group is larger than the others, with half-axes of 30 and 10 percent of
        // width, which is 210 and 70 for width 700.
        drawRotatedRings(canvas, tempX, tempY, (width * 30) / 100, (width * 10) / 100, paint);

        tempX = sizeMedium;
        tempY = (height * 5) / 100;
        canvas.save();
        // This outer turn adds to the 45, -45 and 0 degrees inside drawRotatedRings, giving
        // ellipses at 75, -15 and 30 degrees.
        canvas.rotate(30, tempX, tempY);
        drawRotatedRings(canvas, tempX, tempY, sizeLarge, sizeSmall, paint);
        canvas.restore();

        tempX = (width * 55) / 100;
        tempY = (height * 25) / 100;
        canvas.save();
        canvas.rotate(-45, tempX, tempY);
        drawRotatedRings(canvas, tempX, tempY, sizeLarge, sizeSmall, paint);
        canvas.restore();

        tempX = (width * 85) / 100;
        tempY = (height * 75) / 100;
        canvas.save();
        canvas.rotate(-45, tempX, tempY);
        drawRotatedRings(canvas, tempX, tempY, sizeLarge, sizeSmall, paint);
        canvas.restore();

    }

    @Override
    public int getDefaultBrightness() {
        return 30;
    }

    /**
     * Nothing is freed; the paint, bounds and filter stay with the view.
     */
    @Override
    public final void release() {
    }
}
