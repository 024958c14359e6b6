/*
 * Draws a static rosette on black: a dense ring of large rotated ovals, a sparser ring of small
 * ones and a small disc, all around one pivot four dot sizes below the view center. colors
 * supplies these layers as entries 1, 0 and 2; the constructor or setColorAlpha fills it.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;

public final class DotRingView extends BaseColorView {

    /**
     * dotSize is w / 35 in integer arithmetic; w must be at least 35 so it is positive, because
     * onDraw's angle steps are fractions of it.
     */
    public final int dotSize, width, height;
    public final String hexTail;
    public final Paint paint;
    public String[] colors;

    public DotRingView(Context context, int w, int h, int colorIndex, String hexColor) {
        super(context);
        this.hexTail = hexColor;

        if (colorIndex == -1 && hexColor != null) {
            colors = new String[3];

            colors[0] = ColorStrings.withAlpha(5, ColorStrings.builder("#"), hexColor);

            // Entry 1 always carries the fixed alpha prefix 00, here and in setColorAlpha.
            colors[1] = ColorStrings.concat("#00", hexColor);

            colors[2] = ColorStrings.withAlpha(20, ColorStrings.builder("#"), hexColor);
        } else {
            List<String[]> list = getPossibleColorList();
            if (list == null || colorIndex < 0 || colorIndex >= list.size()) {
                this.colors = list.get(0);
            } else {
                this.colors = list.get(colorIndex);
            }
        }

        this.width = w;
        this.height = h;

        dotSize = w / 35;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void setColorAlpha(int alpha) {
        String[] newColors = new String[3];

        StringBuilder builder = ColorStrings.builder("#");
        ColorStrings.appendAlpha(alpha, -15, builder);
        newColors[0] = builder
                .append(hexTail)
                .toString();

        StringBuilder builder2 = ColorStrings.builder("#00");
        newColors[1] = builder2
                .append(hexTail)
                .toString();

        StringBuilder builder3 = ColorStrings.builder("#");
        newColors[2] = builder3.append(LauncherUtils.alphaHex(alpha))
                .append(hexTail)
                .toString();

        colors = newColors;
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    /**
     * Rotates the canvas about (x, y) and draws an oval spanning x to x + 22·size and 14·size
     * tall, so each oval starts at the pivot and points along the angle; save and restore stop
     * rotations from stacking across calls.
     */
    public final void drawDot(float x, float y, float size, int color, Canvas canvas, float degrees) {
        canvas.save();
        canvas.rotate(degrees, x, y);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawOval(
                x,
                y - 7 * size,
                x + 22 * size,
                y + 7 * size,
                paint
        );
        canvas.restore();
    }

    /**
     * Only one built-in palette exists, so the constructor maps every index to it.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        String[] mCol;
        List<String[]> colorList = new LinkedList<>();
        mCol = new String[3];
        mCol[0] = "#ff66ff";
        mCol[1] = "#ff66ff";
        mCol[2] = "#ff66ff";
        colorList.add(mCol);

        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Angle step is a quarter of dotSize in degrees: with w 350, dotSize 10 gives 2.5°, so 145
        // ovals cover 0 to 360 inclusive, each turned by a further dotSize degrees.
        float d = ((float) dotSize * 25) / 100;

        for (float f = 0.0f; f <= 360.0f; f += d) {
            drawDot(width / 2f, height / 2f + (4 * dotSize),
                    6 * dotSize,
                    Color.parseColor(colors[1]),
                    canvas, f + dotSize);
        }
        float f2 = 0.0f;
        // Second ring steps 0.71·dotSize degrees (7.1° and 51 ovals at dotSize 10) with ovals a
        // sixth the size.
        d = ((float) dotSize * 71) / 100;
        while (f2 <= 360.0f) {
            drawDot(width / 2f, height / 2f + (4 * dotSize),
                    1 * dotSize,
                    Color.parseColor(colors[0]),
                    canvas, f2);
            f2 += d;
        }
        // The last drawDot call left anti-aliasing and FILL style on paint; only the color
        // changes.
        paint.setColor(Color.parseColor(colors[2]));
        canvas.drawCircle(width / 2f, height / 2f + (4 * dotSize),
                1 * dotSize,
                paint);
    }

    @Override
    public final void release() {
    }
}
