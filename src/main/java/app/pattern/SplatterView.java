/*
 * Paints a fixed, full-view splatter pattern: a background fill, blurred random dots near the
 * edges, then several layers of stroked and filled paths placed at percentages of the view size.
 * The constructor picks a three-entry color array and precomputes every coordinate once. onDraw
 * reads the color array by index: 0 for line strokes, 1 for the background, 2 for dots.
 * setColorAlpha rebuilds that array and invalidates, so the next onDraw repaints with the new
 * alpha. The single Paint and Path are shared and reset between layers, so each layer must set its
 * own style, width and color before drawing.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class SplatterView extends BaseColorView {

    /**
     * One thirty-fifth of the width; onDraw uses it as the half-size of the arc's square bounds.
     */
    public final float unit;
    public final float width;
    public final float height;

    /**
     * Indexed by position, so any replacement must have at least three parseable color strings, as
     * setColorAlpha's array does.
     */
    public String[] colors;
    public final String colorCode;

    public final Path path;
    public final BlurMaskFilter blurFilter;
    public final RectF arcBounds;
    public final Random random;
    public final Paint paint;

    /**
     * Set on every onDraw before the dots are drawn; drawDots reads it rather than taking a radius
     * argument.
     */
    public float dotRadius;

    /**
     * Each xN field holds N percent of the view width and each yN field N percent of the height,
     * fixed at construction, so a size change needs a new instance.
     */
    public final float x8;
    public final float x9;
    public final float x10;
    public final float x11;
    public final float x12;
    public final float x15;
    public final float x18;
    public final float x20;
    public final float x22;
    public final float x25;
    public final float x27;
    public final float x28;
    public final float x30;
    public final float x32;
    public final float x35;
    public final float x38;
    public final float x40;
    public final float x45;
    public final float x55;
    public final float x60;
    public final float x75;

    public final float y15;
    public final float y20;
    public final float y22;
    public final float y27;
    public final float y29;
    public final float y30;
    public final float y37;
    public final float y40;
    public final float y41;
    public final float y42;
    public final float y43;
    public final float y45;
    public final float y46;
    public final float y50;
    public final float y57;
    public final float y60;
    public final float y65;
    public final float y69;
    public final float y70;
    public final float y74;
    public final float y75;
    public final float y80;

    public SplatterView(Context context, float width, float height, int colorPos,
                        String colorEditKey, boolean isSVG) {
        super(context);
        colorCode = colorEditKey;
        // A colorPos of -1 with a non-null key builds the colors from the key, prefixing alpha hex
        // digits: the SVG variant uses 66 and full opacity, the other 20 and 80. The result is a
        // three-entry array in line, background, dot order.
        if (colorPos == -1 && colorEditKey != null) {
            if (isSVG) {
                colors = new String[] { "#66" + colorEditKey, "#000000", "#" + colorEditKey };
            } else {
                colors = new String[] {
                        "#20" + colorEditKey,
                        "#000000",
                        "#80" + colorEditKey };
            }
        } else {
            List<String[]> list = getPossibleColorList();
            // An out-of-range position falls back to the first entry; for example colorPos 3
            // against the one-entry built-in list yields list.get(0).
            colors = list == null || colorPos < 0 || colorPos >= list.size() ?
                list.get(0) : list.get(colorPos);
        }

        this.width = width;
        this.height = height;

        // A width of 350 gives a unit of 10 and x18 of 63, so the arc later spans 53 to 73
        // horizontally.
        unit = width / 35;
        x10 = width * 10 / 100;
        x8 = width * 8 / 100;
        x9 = width * 9 / 100;
        x12 = width * 12 / 100;
        x15 = width * 15 / 100;
        x18 = width * 18 / 100;
        x20 = width * 20 / 100;
        x22 = width * 22 / 100;
        x25 = width * 25 / 100;
        x27 = width * 27 / 100;
        x30 = width * 30 / 100;
        x32 = width * 32 / 100;
        x35 = width * 35 / 100;
        x38 = width * 38 / 100;
        x40 = width * 40 / 100;
        x55 = width * 55 / 100;
        x60 = width * 60 / 100;
        x75 = width * 75 / 100;
        x45 = width * 45 / 100;
        x28 = width * 28 / 100;
        x11 = width * 11 / 100;

        y15 = height * 15 / 100;
        y20 = height * 20 / 100;
        y22 = height * 22 / 100;
        y27 = height * 27 / 100;
        y29 = height * 29 / 100;
        y30 = height * 30 / 100;
        y37 = height * 37 / 100;
        y40 = height * 40 / 100;
        y41 = height * 41 / 100;
        y42 = height * 42 / 100;
        y43 = height * 43 / 100;
        y45 = height * 45 / 100;
        y46 = height * 46 / 100;
        y50 = height * 50 / 100;
        y57 = height * 57 / 100;
        y60 = height * 60 / 100;
        y65 = height * 65 / 100;
        y69 = height * 69 / 100;
        y70 = height * 70 / 100;
        y74 = height * 74 / 100;
        y75 = height * 75 / 100;
        y80 = height * 80 / 100;

        path = new Path();
        arcBounds = new RectF();
        random = new Random();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Starts the paint on the line color, the same color onDraw leaves it on when it finishes.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(3);

        // The blur radius scales with the view; a width of 360 gives a 2 pixel blur, used only for
        // the dots.
        blurFilter = new BlurMaskFilter(width / 180f, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // The line color takes an alpha 60 below the requested one, keeping strokes fainter than
        // dots. The background is always opaque black.
        colors = new String[] {
                "#" + LauncherUtils.alphaHex(alpha - 60) + colorCode,
                "#000000",
                "#" + LauncherUtils.alphaHex(alpha) + colorCode };

        // Without invalidate the new colors would only show at the next unrelated redraw.
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[] { "#3300ff00", "#000000", "#CC00ff00" });
        return list;
    }

    @Override
    public final void release() {

    }

    @Override
    public int getDefaultBrightness() {
        return 80;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw bg
        canvas.drawColor(Color.parseColor(colors[1]));
        // Dots are blurred filled circles; the mask filter stays on the paint until the reset
        // below.
        paint.setStyle(Paint.Style.FILL);
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor(colors[2]));

        // With a width of 400 each dot has radius 2.
        dotRadius = width / 200;

        // top
        drawDots(canvas, width, height * 10 / 100, 0, 0, 15);

        // bottom
        drawDots(canvas, width, height * 10 / 100, 0, height * 90 / 100, 15);

        // right
        drawDots(canvas, x25, height, x75, 0, 25);

        // right bottom
        drawDots(canvas, x25, y20, x60, y80, 10);

        // right top
        drawDots(canvas, x25, y20, x60, 0, 10);
        // The reset drops the blur filter, fill style and anti-aliasing, so anti-aliasing is
        // turned back on explicitly for the strokes.
        paint.reset();

        // lines
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        // Stroke widths here are fixed pixel values and do not scale with the view size.
        paint.setStrokeWidth(4);

        // The path is reused for each layer; moveTo starts a new disconnected stroke within the
        // same layer, so one drawPath call paints all of them.
        path.reset();
        path.moveTo(x22, height * 12 / 100);
        path.lineTo(x10, y15);
        path.lineTo(x8, height * 17 / 100);
        path.lineTo(0, height * 18 / 100);
        path.moveTo(x8, height * 17 / 100);
        path.lineTo(0, y22);
        path.moveTo(0, height * 24 / 100);
        path.lineTo(width * 14 / 100, y22);

        path.moveTo(0, y30);
        path.lineTo(width * 6 / 100, height * 23 / 100);

        path.moveTo(x25, y15);
        path.lineTo(x35, height * 14 / 100);
        path.lineTo(x40, height * 16 / 100);
        path.lineTo(x35, height * 21 / 100);

        path.moveTo(width * 26 / 100, y30);
        path.lineTo(x45, height * 24 / 100);
        path.lineTo(width * 46 / 100, height * 18 / 100);
        path.lineTo(width * 37 / 100, height * 19 / 100);

        path.moveTo(x12, y69);
        path.lineTo(width * 14 / 100, y70);
        path.lineTo(width * 26 / 100, y69);

        path.moveTo(x40, y50);
        path.lineTo(x38, y60);
        path.lineTo(width * 31 / 100, y65);

        path.moveTo(0, y70);
        path.lineTo(x10, y70);
        path.lineTo(x12, y69);
        path.lineTo(0, y65);

        path.moveTo(x10, y57);
        path.lineTo(x15, height * 54 / 100);
        path.moveTo(0, height * 52 / 100);
        path.lineTo(x10, y57);
        path.lineTo(x12, y50);
        path.moveTo(0, height * 44 / 100);
        path.lineTo(x12, height * 49 / 100);

        path.moveTo(x11, y40);
        path.lineTo(x8, height * 35 / 100);
        path.lineTo(0, y37);
        path.moveTo(x8, height * 35 / 100);
        path.lineTo(x10, y29);

        path.moveTo(x20, y29);
        path.lineTo(x9, height * 32 / 100);

        path.moveTo(x22, y37);
        path.lineTo(x35, height * 38 / 100);
        path.lineTo(width * 33 / 100, y46);

        path.moveTo(x30, y41);
        path.lineTo(x30, y42);
        path.lineTo(width * 29 / 100, y43);
        path.lineTo(x27, height * 44 / 100);
        path.lineTo(width * 24 / 100, y45);
        path.lineTo(x20, y46);
        path.lineTo(x15, height * 47 / 100);
        path.lineTo(x10, y46);
        canvas.drawPath(path, paint);

        // lines 2
        paint.setStrokeWidth(3);
        path.reset();
        path.moveTo(x32, height * 32 / 100);
        path.lineTo(x55, y30);
        path.lineTo(x75, y45);
        path.lineTo(x55, y40);
        path.lineTo(x40, height * 39 / 100);
        path.moveTo(width * 67 / 100, y43);
        path.lineTo(width * 69 / 100, y50);
        path.moveTo(x55, y40);
        path.lineTo(width * 41 / 100, y43);
        path.moveTo(x55, y45);
        path.lineTo(x40, y50);

        path.moveTo(width * 65 / 100, y57);
        path.lineTo(width * 66 / 100, y70);
        path.lineTo(x38, y60);
        path.moveTo(width * 39 / 100, height * 55 / 100);
        path.lineTo(width * 52 / 100, y65);
        path.lineTo(width * 54 / 100, y75);
        path.lineTo(x45, y80);
        path.lineTo(x40, y70);
        path.lineTo(x27, y69);

        path.moveTo(width * 43 / 100, y75);
        path.lineTo(x35, y80);
        path.lineTo(x25, y80);
        path.lineTo(x28, y75);
        path.lineTo(x18, height * 73 / 100);

        path.moveTo(x32, y65);
        path.lineTo(x28, y75);
        path.moveTo(x18, height * 73 / 100);
        path.lineTo(x20, height * 86 / 100);

        path.moveTo(x15, y74);
        path.lineTo(x32, height * 84 / 100);
        path.lineTo(x20, height * 86 / 100);
        path.lineTo(x15, y80);
        path.lineTo(0, y75);

        path.moveTo(x15, y74);
        path.lineTo(x10, height * 88 / 100);
        path.lineTo(0, height * 88 / 100);
        path.lineTo(width * 5 / 100, y80);
        path.lineTo(0, y75);

        path.moveTo(width * 17 / 100, height * 82 / 100);
        path.lineTo(x11, height * 85 / 100);
        path.moveTo(width * 50 / 100, height * 53 / 100);
        path.lineTo(x60, height * 68 / 100);
        path.lineTo(width * 53 / 100, height * 72 / 100);
        canvas.drawPath(path, paint);

        // lines 3
        paint.setStrokeWidth(8);
        path.reset();
        path.moveTo(width * 41 / 100, y43);
        path.lineTo(x55, y45);
        path.lineTo(width * 74 / 100, height * 52 / 100);
        path.lineTo(x75, y60);
        path.lineTo(x40, y50);

        path.moveTo(x40, y70);
        path.lineTo(x32, y65);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);

        // square lines
        paint.setStrokeWidth(8);
        // Traces a thick outline from the left edge at 30 percent height across and down to the
        // left edge at 75 percent, plus three branches off it, drawn with the same
        // black-then-color pass.
        path.reset();
        path.moveTo(0, y30);
        path.lineTo(x10, y27);
        path.lineTo(x10, y29);
        path.lineTo(x20, y27);
        path.lineTo(x20, y29);
        path.lineTo(x30, y30);
        path.lineTo(width * 42 / 100, y40);
        path.lineTo(x40, y50);
        path.lineTo(x30, height * 58 / 100);
        path.lineTo(width * 31 / 100, y65);
        path.lineTo(x27, height * 66 / 100);
        path.lineTo(x27, y69);
        path.lineTo(x15, y74);
        path.lineTo(0, y75);

        path.moveTo(x10, y27);
        path.lineTo(x9, height * 25 / 100);
        path.lineTo(x25, y15);
        path.lineTo(x22, height * 12 / 100);

        path.moveTo(x20, y27);
        path.lineTo(x28, y22);
        path.lineTo(x45, y20);
        path.lineTo(x55, y22);
        path.lineTo(width * 65 / 100, y30);
        path.lineTo(width * 48 / 100, y30);
        path.lineTo(x38, height * 36 / 100);

        path.moveTo(x22, y37);
        path.lineTo(x11, y40);
        path.lineTo(x9, y45);
        path.lineTo(x15, height * 54 / 100);
        path.lineTo(x25, height * 55 / 100);
        path.lineTo(width * 31 / 100, height * 63 / 100);

        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);

        // triangles
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(0, y69);
        path.lineTo(x9, height * 68 / 100);
        path.lineTo(0, y65);
        path.close();

        path.moveTo(0, y65);
        path.lineTo(0, height * 59 / 100);
        path.lineTo(width * 2 / 100, height * 58 / 100);
        path.lineTo(x10, y57);
        path.lineTo(x9, height * 59 / 100);
        path.lineTo(width * 5 / 100, y60);
        path.lineTo(0, y65);

        path.moveTo(x10, y46);
        path.lineTo(x15, y42);
        path.lineTo(x18, y41);
        path.lineTo(x25, y40);
        path.lineTo(x30, y41);
        path.lineTo(x10, y46);
        canvas.drawPath(path, paint);

        // arc
        paint.setStyle(Paint.Style.STROKE);
        // Black stroke over a square of side 2 * unit centered at (x18, y42). It starts at -50
        // degrees and sweeps 220 degrees clockwise, ending at 170 degrees, leaving a gap at the
        // upper left.
        paint.setStrokeWidth(10);
        paint.setColor(Color.BLACK);
        arcBounds.set(x18 - unit, y42 - unit, x18 + unit, y42 + unit);
        canvas.drawArc(arcBounds, -50, 220, false, paint);

        // Restores the line color so the paint matches its state after construction.
        paint.setColor(Color.parseColor(colors[0]));
    }

    /**
     * The width and height parameters shadow the fields and describe the target rectangle only.
     * Both must truncate to at least 1, since Random.nextInt needs a positive bound. Coordinates
     * are whole-pixel offsets from x and y, so a width of 87.5 gives offsets 0 to 86.
     */
    public final void drawDots(Canvas canvas, float width, float height, float x, float y, int amount) {
        for (int i = 0; i < amount; i++) {
            float ciX = random.nextInt((int) width) + x;
            float ciY = random.nextInt((int) height) + y;
            canvas.drawCircle(ciX, ciY, dotRadius, paint);
        }
    }
}
