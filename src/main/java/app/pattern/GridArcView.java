package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;

/**
 * line grid framed by a thick arc
 */
public final class GridArcView extends BaseColorView {
    public Paint linePaint;
    public Paint arcPaint;
    public RectF bounds;
    public String[] colors;

    public float top;
    public float left;
    public float right;
    public float bottom;
    public float stepX;
    public float stepY;

    public int width;
    public int height;
    public float strokeWidth;

    public final String suffix;

    /**
     * construct method
     *
     * @param context          context
     * @param width            canvas width
     * @param height           canvas height
     * @param baseColor        preset index, or -1 to use intervalColor
     * @param intervalColor    custom color hex without alpha
     * @param shouldUseDivider whether the custom color uses the stronger alpha
     */
    public GridArcView(Context context, int width, int height, int baseColor, String intervalColor, boolean shouldUseDivider) {
        super(context);

        this.suffix = intervalColor;
        // Custom color only when baseColor is -1 and intervalColor is given. A -1 with a null
        // color falls to the preset branch and gets the first preset.
        if (baseColor == -1 && intervalColor != null) {
            if (shouldUseDivider) {
                colors = new String[2];
                // The strings use the "#AARRGGBB" form: the line color puts alpha 8C in front of
                // intervalColor, and the arc is black at alpha BF.
                colors[0] = ColorStrings.concat("#8C", intervalColor);
                colors[1] = "#BF000000";
            } else {
                colors = new String[2];
                colors[0] = ColorStrings.withAlpha(30, ColorStrings.builder("#"), intervalColor);
                colors[1] = ColorStrings.withAlpha(50, ColorStrings.builder("#"), "000000");
            }
        } else {
            // Preset colors at the given index, or the first preset
            List<String[]> colorsList = getPossibleColorList();
            // Any index outside the list, including -1, selects the first preset.
            if (colorsList != null && baseColor >= 0 && baseColor < colorsList.size()) {
                this.colors = colorsList.get(baseColor);
            } else {
                this.colors = colorsList.get(0);
            }
        }

        // Pattern size
        this.width = width;
        this.height = height;

        // Integer division happens before widening: width 1080 gives 30, not 30.86.
        this.strokeWidth = width / 35;

        // Grid range
        int deviation = height / 2 / 2 + width;
        left = width / 2 - deviation;
        right = width / 2 + deviation;
        top = height / 2 - deviation;
        bottom = height / 2 + deviation;

        // Fixed step
        stepX = (right - left) / 34f;
        stepY = (bottom - top) / 34f;

        // Set paint
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        bounds = new RectF();
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(strokeWidth / 5);
        linePaint.setColor(Color.parseColor(colors[0]));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setDither(true);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        CornerPathEffect cornerEffect = new CornerPathEffect(0f);
        linePaint.setPathEffect(cornerEffect);
        // The arc stroke is ten steps wide. It is centred on the oval edge, so half of it (5
        // steps) lies inside the oval.
        arcPaint.setStrokeWidth(10 * stepY);
        arcPaint.setColor(Color.parseColor(colors[1]));
        arcPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Set the alpha value of this image
     *
     * @param alpha alpha level
     */
    @Override
    public final void setColorAlpha(int alpha) {
        // Paints are only updated in onDraw, so invalidate() is what makes the new colors visible.
        String[] colors = new String[2];
        StringBuilder builder = ColorStrings.builder("#");
        // The line color's alpha is passed with an offset of -20; the arc's is passed without one.
        ColorStrings.appendAlpha(alpha, -20, builder);
        colors[0] = builder.append(suffix).toString();
        colors[1] = ColorStrings.withAlpha(alpha, ColorStrings.builder("#"), "000000");
        this.colors = colors;
        invalidate();
    }

    /**
     * Get a list of available color data
     *
     * @return list of colors
     */
    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list and new arrays on each call, so a caller can keep the returned array.
        // Index 0 is the fallback, and the arc color is the same in every preset.
        LinkedList<String[]> resultList = new LinkedList<>();
        resultList.add(new String[]{"#3387CEFA", "#80000000"});
        resultList.add(new String[]{"#33FFCD02", "#80000000"});
        resultList.add(new String[]{"#330BD318", "#80000000"});
        resultList.add(new String[]{"#33FF0000", "#80000000"});
        resultList.add(new String[]{"#3301FDD7", "#80000000"});
        resultList.add(new String[]{"#33FF2D55", "#80000000"});
        resultList.add(new String[]{"#33C86EDF", "#80000000"});
        resultList.add(new String[]{"#33808000", "#80000000"});
        resultList.add(new String[]{"#33F0A30A", "#80000000"});
        resultList.add(new String[]{"#33A04000", "#80000000"});
        resultList.add(new String[]{"#33CCCCCC", "#80000000"});
        resultList.add(new String[]{"#3376608A", "#80000000"});
        resultList.add(new String[]{"#3387794E", "#80000000"});
        resultList.add(new String[]{"#33D80073", "#80000000"});
        resultList.add(new String[]{"#336D8764", "#80000000"});
        resultList.add(new String[]{"#33825A2C", "#80000000"});
        resultList.add(new String[]{"#334d79ff", "#80000000"});
        resultList.add(new String[]{"#33ff6600", "#80000000"});
        resultList.add(new String[]{"#336A00FF", "#80000000"});
        resultList.add(new String[]{"#331BA1E2", "#80000000"});
        return resultList;
    }

    /**
     * Draw the grid and the arc
     *
     * @param canvas canvas
     */
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Set lines and colors
        linePaint.setColor(Color.parseColor(colors[0]));

        // Set arc color
        arcPaint.setColor(Color.parseColor(colors[1]));

        // Draw black background
        canvas.drawColor(Color.BLACK);

        // Width should be enough to cover the border
        bounds.set(-5 * stepX, -5 * stepX, width + 5 * stepX, 9f * stepX / 2f + height);
        // Draw the grid
        for (float x = left; x < right; x += stepX) {
            canvas.drawLine(x, top, x, bottom, linePaint);
        }

        for (float y = top; y < bottom; y += stepY) {
            canvas.drawLine(left, y, right, y, linePaint);
        }


        // Draw the arc
        canvas.drawArc(bounds, 0f, -360f, false, arcPaint);
    }

    /**
     * Nothing to release
     */
    @Override
    public final void release() {

    }

    /**
     * Get the default brightness level of the view
     *
     * @return default brightness
     */
    @Override
    public int getDefaultBrightness() {
        return 50;
    }

}
