/*
 * Draws a pattern on a black background: thirteen staggered rows of nested closed outlines, with
 * corner points computed by DrawMath.pointX and pointY. The constructor picks a three-entry color
 * array, either built from the caller's hexColor or taken from the fixed table in
 * getPossibleColorList. setColorAlpha can later rebuild that array from hexColor and request a
 * redraw. onDraw configures strokePaint and blurPaint from colors[0] and cellSize, then calls
 * drawHexagon once per grid cell. drawHexagon reuses the shared path, angle and offsetX fields,
 * and sets the stroke width and style it needs on each call.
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

import app.util.LauncherUtils;
import app.util.DrawMath;

public final class HexGridView3 extends BaseColorView {

    /**
     * Width divided by 60, so the grid is 60 cells across; a width of 600 gives 10. Used for x
     * positions, radii and stroke widths alike.
     */
    public final float cellSize;
    /**
     * Height divided by 100, so onDraw's row positions are percentages of the height; the last row
     * at rowScale * 104 sits below the bottom edge.
     */
    public final float rowScale;
    /**
     * Scratch values overwritten for every vertex in drawHexagon; after a draw they hold the last
     * vertex computed and carry nothing between calls.
     */
    public float angle, offsetX;
    public final Paint strokePaint, blurPaint;
    public final Path path;
    /**
     * Three strings in a form Color.parseColor accepts; onDraw reads only colors[0].
     */
    public String[] colors;
    public final BlurMaskFilter blurFilter;
    /**
     * Kept so setColorAlpha can rebuild colors by putting a new alpha prefix in front of it.
     */
    public final String hexColor;

    public HexGridView3(Context context, float width, float height, int colorIndex, String hexColor, boolean isAlpha) {
        super(context);

        this.hexColor = hexColor;

        // Custom colors apply only when colorIndex is -1 and hexColor is non-null. hexColor must
        // form a valid color string after the prefix, since Color.parseColor throws
        // IllegalArgumentException otherwise.
        if ((colorIndex == -1) && (hexColor != null)) {
            // isAlpha selects fixed literal prefixes instead of values from
            // LauncherUtils.alphaHex.
            if (isAlpha) {
                colors = new String[]{
                        "#4D" + hexColor,
                        "#12" + hexColor,
                        "#4D" + hexColor
                };
            } else {
                colors = new String[]{
                        "#" + LauncherUtils.alphaHex(10) + hexColor,
                        "#" + LauncherUtils.alphaHex(5) + hexColor,
                        "#" + LauncherUtils.alphaHex(10) + hexColor
                };
            }
        } else {
            List<String[]> list = getPossibleColorList();

            // The table has 20 entries, so valid indices are 0 to 19. Any other index, for example
            // 25, falls back to entry 0.
            if ((list != null) && (colorIndex >= 0) && (colorIndex < list.size())) {
                colors = list.get(colorIndex);
            } else {
                colors = list.get(0);
            }
        }

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // onDraw calls strokePaint.reset() before drawing, so this width, color, style and corner
        // effect do not carry into any frame.
        this.strokePaint.setStrokeWidth(3);
        this.strokePaint.setColor(Color.parseColor(this.colors[0]));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setPathEffect(new CornerPathEffect(30));

        this.path = new Path();

        this.cellSize = width / 60f;
        this.rowScale = height / 100f;
        this.angle = 0;
        this.offsetX = 0;

        // Radius 5 with NORMAL blur; onDraw attaches it to blurPaint to give the outer and middle
        // outlines a soft halo.
        this.blurFilter = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // Uses the same hexColor with the middle entry's alpha argument 5 lower. For example,
        // alpha 10 gives arguments 10, 5 and 10, the same as the constructor's non-isAlpha branch.
        // invalidate schedules onDraw so the new colors[0] takes effect.
        colors = new String[]{
                "#" + LauncherUtils.alphaHex(alpha) + hexColor,
                "#" + LauncherUtils.alphaHex(alpha + (-5)) + hexColor,
                "#" + LauncherUtils.alphaHex(alpha) + hexColor
        };
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();

        // Each entry holds two prefixed eight-digit forms and one bare six-digit form, which
        // Color.parseColor treats as opaque; only entry index 0 reaches drawing.
        list.add(new String[] {
                "#3387CEFA",
                "#1A87CEFA",
                "#87CEFA",
        });

        list.add(new String[] {
                "#33FFCD02",
                "#1AFFCD02",
                "#FFCD02"
        });

        list.add(new String[] {
                "#330BD318",
                "#1A0BD318",
                "#0BD318"
        });

        list.add(new String[] {
                "#33FF0000",
                "#1AFF0000",
                "#FF0000"
        });

        list.add(new String[] {
                "#3301FDD7",
                "#1A01FDD7",
                "#01FDD7"
        });

        list.add(new String[] {
                "#33FF2D55",
                "#1AFF2D55",
                "#FF2D55"
        });

        list.add(new String[] {
                "#33C86EDF",
                "#1AC86EDF",
                "#C86EDF"
        });

        list.add(new String[]{
                "#33808000",
                "#1A808000",
                "#808000"
        });

        list.add(new String[]{
                "#33F0A30A",
                "#1AF0A30A",
                "#F0A30A"
        });

        list.add(new String[]{
                "#33A04000",
                "#1AA04000",
                "#A04000"
        });

        list.add(new String[]{
                "#33CCCCCC",
                "#1ACCCCCC",
                "#CCCCCC"
        });

        list.add(new String[] {
                "#3376608A",
                "#1A76608A",
                "#76608A"
        });

        list.add(new String[] {
                "#3387794E",
                "#1A87794E",
                "#87794E"
        });

        list.add(new String[] {
                "#33D80073",
                "#1AD80073",
                "#D80073"
        });

        list.add(new String[] {
                "#336D8764",
                "#1A6D8764",
                "#6D8764"
        });

        list.add(new String[] {
                "#33825A2C",
                "#1A825A2C",
                "#825A2C"
        });

        list.add(new String[] {
                "#334d79ff",
                "#1A4d79ff",
                "#4d79ff"
        });

        list.add(new String[] {
                "#33ff6600",
                "#1Aff6600",
                "#ff6600"
        });

        list.add(new String[] {
                "#336A00FF",
                "#1A6A00FF",
                "#6A00FF"
        });

        list.add(new String[] {
                "#331BA1E2",
                "#1A1BA1E2",
                "#1BA1E2"
        });

        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Fills the whole canvas on every frame, so nothing from the previous frame remains under
        // the pattern.
        canvas.drawColor(Color.BLACK);

        // reset clears the constructor's settings, including the corner path effect, so every
        // frame starts from the same paint state.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(cellSize);

        // blurPaint is never reset; its width stays cellSize / 2 for every outline drawHexagon
        // draws with it.
        blurPaint.setStyle(Paint.Style.STROKE);
        blurPaint.setColor(Color.parseColor(colors[0]));
        blurPaint.setStrokeWidth(cellSize / 2);
        blurPaint.setMaskFilter(blurFilter);

        // Full rows hold six cells at x = 0, 14, …, 70 cellSize with radius 7 cellSize. Offset
        // rows hold five cells at x = 7, 21, …, 63 with radius 5 cellSize, and the rows step down
        // by 8 rowScale. With cellSize 10 the last full column centers at x 700, past a 600-wide
        // view, so the grid runs off both edges.
        for (int y = (0); y <= (70); y += (14)) {
            drawHexagon(canvas, cellSize * y, rowScale * 8, cellSize * 7);
        }

        for (int y = (7); y <= (70); y += (14)) {
            drawHexagon(canvas, cellSize * y, rowScale * 16, cellSize * 5);
        }

        for (int y = (0); y <= (70); y += (14)) {
            drawHexagon(canvas, cellSize * y, rowScale * 24, cellSize * 7);
        }

        for (int y = (7); y <= (70); y += (14)) {
            drawHexagon(canvas, cellSize * y, rowScale * 32, cellSize * 5);
        }

        for (int y = (0); y <= (70); y += (14)) {
            drawHexagon(canvas, cellSize * y, rowScale * 40, cellSize * 7);
        }

        for (int y = (7); y <= (70); y += (14)) {
            drawHexagon(canvas, cellSize * y, rowScale * 48, cellSize * 5);
        }

        for (int y = (0); y <= (70); y += (14)) {
            drawHexagon(canvas, cellSize * y, rowScale * 56, cellSize * 7);
        }

        for (int y = (7); y <= (70); y += (14)) {
            drawHexagon(canvas, cellSize * y, rowScale * 64, cellSize * 5);
        }

        for (int y = (0); y <= (70); y += (14)) {
            drawHexagon(canvas, cellSize * y, rowScale * 72, cellSize * 7);
        }

        for (int y = (7); y <= (70); y += (14)) {
            drawHexagon(canvas, cellSize * y, rowScale * 80, cellSize * 5);
        }

        for (int y = (0); y <= (70); y += (14)) {
            drawHexagon(canvas, cellSize * y, rowScale * 88, cellSize * 7);
        }

        for (int y = (7); y <= (70); y += (14)) {
            drawHexagon(canvas, cellSize * y, rowScale * 96, cellSize * 5);
        }

        // Thirteenth row; with height 1000 (rowScale 10) its centers are at y 1040, below the
        // view.
        for (int y = (0); y <= (70); y += (14)) {
            drawHexagon(canvas, cellSize * y, rowScale * 104, cellSize * 7);
        }
    }

    // Draws three nested shapes: outer and middle outlines, then a filled inner one
    public final void drawHexagon(Canvas canvas, float x, float y, float r) {
        // The path is shared across calls and shapes; reset discards the previous shape before new
        // points are added.
        path.reset();

        // Four corners are taken at angles 0, 90, 180 and 270 around (x, y) at distance r, as
        // computed by DrawMath. The fifth point repeats the first before close.
        angle = 0;
        offsetX = (float) (DrawMath.pointX(angle, r, x));
        float ox = (float) DrawMath.pointY(angle, r, y);
        path.moveTo(offsetX, ox);
        angle = 90;
        offsetX = (float) DrawMath.pointX(angle, r, x);
        ox = (float) DrawMath.pointY(angle, r, y);
        path.lineTo(offsetX, ox);
        angle = 180;
        offsetX = (float) DrawMath.pointX(angle, r, x);
        ox = (float) DrawMath.pointY(angle, r, y);
        path.lineTo(offsetX, ox);
        angle = 270;
        offsetX = (float) DrawMath.pointX(angle, r, x);
        ox = (float) DrawMath.pointY(angle, r, y);
        path.lineTo(offsetX, ox);
        angle = 0;
        offsetX = (float) DrawMath.pointX(angle, r, x);
        ox = (float) DrawMath.pointY(angle, r, y);
        path.lineTo(offsetX, ox);
        path.close();
        // Width and style are set here because the previous call left strokePaint with width
        // cellSize / 2 and FILL style. Without these lines, every outer outline after the first
        // cell would be filled.
        strokePaint.setStrokeWidth(cellSize);
        strokePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, strokePaint);
        // The blurred copy is drawn on top of the sharp stroke at a fixed width of cellSize / 2.
        canvas.drawPath(path, blurPaint);

        path.reset();

        // The middle outline is 2 cellSize smaller: radius 7c becomes 5c, and 5c becomes 3c.
        float scl = r - cellSize * 2;

        angle = 0;
        offsetX = (float) DrawMath.pointX(angle, scl, x);
        ox = (float) DrawMath.pointY(angle, scl, y);
        path.moveTo(offsetX, ox);
        angle = 90;
        offsetX = (float) DrawMath.pointX(angle, scl, x);
        ox = (float) DrawMath.pointY(angle, scl, y);
        path.lineTo(offsetX, ox);
        angle = 180;
        offsetX = (float) DrawMath.pointX(angle, scl, x);
        ox = (float) DrawMath.pointY(angle, scl, y);
        path.lineTo(offsetX, ox);
        angle = 270;
        offsetX = (float) DrawMath.pointX(angle, scl, x);
        ox = (float) DrawMath.pointY(angle, scl, y);
        path.lineTo(offsetX, ox);
        angle = 0;
        offsetX = (float) DrawMath.pointX(angle, scl, x);
        ox = (float) DrawMath.pointY(angle, scl, y);
        path.lineTo(offsetX, ox);
        path.close();
        strokePaint.setStrokeWidth(cellSize / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawPath(path, blurPaint);

        path.reset();

        // The inner shape is 4 cellSize smaller: radius 7c becomes 3c, and 5c becomes 1c. It gets
        // no blurred copy.
        scl = r - cellSize * 4;

        angle = 0;
        offsetX = (float) DrawMath.pointX(angle, scl, x);
        ox = (float) DrawMath.pointY(angle, scl, y);
        path.moveTo(offsetX, ox);
        angle = 90;
        offsetX = (float) DrawMath.pointX(angle, scl, x);
        ox = (float) DrawMath.pointY(angle, scl, y);
        path.lineTo(offsetX, ox);
        angle = 180;
        offsetX = (float) DrawMath.pointX(angle, scl, x);
        ox = (float) DrawMath.pointY(angle, scl, y);
        path.lineTo(offsetX, ox);
        angle = 270;
        offsetX = (float) DrawMath.pointX(angle, scl, x);
        ox = (float) DrawMath.pointY(angle, scl, y);
        path.lineTo(offsetX, ox);
        angle = 0;
        offsetX = (float) DrawMath.pointX(angle, scl, x);
        ox = (float) DrawMath.pointY(angle, scl, y);
        path.lineTo(offsetX, ox);
        path.close();
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, strokePaint);
    }

    @Override
    public final void release() {
    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }
}
