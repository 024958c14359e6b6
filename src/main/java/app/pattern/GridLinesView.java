/*
 * Paints a black background crossed by an evenly spaced grid of thin lines in one color. The
 * constructor picks the color string, either from the built-in list by index or from a
 * caller-supplied hex suffix, and derives the grid step from the width. onDraw re-parses colors[0]
 * on every pass, so setColorAlpha only has to replace the array and call invalidate() to recolor
 * the grid.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.util.LauncherUtils;

import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import java.util.LinkedList;
import java.util.List;

public final class GridLinesView extends BaseColorView {
    public Paint paint,gridPaint;
    public int width, height,spacing;
    public String[] colors;
    public final String suffix;

    public GridLinesView(Context context, int width, int height, int index, String customPinkColor) {
        super(context);
        long startTime = System.currentTimeMillis();
        suffix = customPinkColor;
        // Index -1 with a non-null custom color builds a single entry as "#" + alphaHex(20) +
        // suffix. Color.parseColor later needs this to be a valid color string, so the suffix is
        // expected as bare hex digits with no '#'.
        if(index == -1 && customPinkColor!=null) colors = new String[]{"#" + LauncherUtils.alphaHex(20) + customPinkColor};
        else {
            List<String[]> colorList = getPossibleColorList();
            // Any other index outside 0..size-1 falls back to entry 0, and so does -1 with a null
            // custom color.
            if (colorList != null && index >= 0 && index < colorList.size())
                colors = colorList.get(index);
            else colors = colorList.get(0);
        }
        this.width = width;
        this.height = height;
        // Integer step shared by both loops in onDraw, so width must be at least 35 for the step
        // to be positive. Width 1080 gives 30, with vertical lines at x = 0, 30, ..., 1050.
        this.spacing = width / 35;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(4);
        gridPaint = GeometryHelper.createStyledPaint(paint,
                Paint.Style.STROKE,
                Paint.ANTI_ALIAS_FLAG);
        gridPaint.set(paint);
        // set(paint) copies all of paint's settings onto gridPaint, so the grid color and the
        // thinner 3 px stroke have to be applied after it.
        gridPaint.setColor(Color.parseColor(colors[0]));
        gridPaint.setStrokeWidth(3);
    }

    @Override
    public void setColorAlpha(int alpha) {
        colors = new String[]{"#" + LauncherUtils.alphaHex(alpha)+ suffix};
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorCodeList = new LinkedList<>();

        colorCodeList.add(new String[]{"#2687CEFA"});
        colorCodeList.add(new String[]{"#26FFCD02"});
        colorCodeList.add(new String[]{"#260BD318"});
        colorCodeList.add(new String[]{"#26FF0000"});
        colorCodeList.add(new String[]{"#2601FDD7"});
        colorCodeList.add(new String[]{"#26b3ffb3"});
        colorCodeList.add(new String[]{"#26C86EDF"});
        colorCodeList.add(new String[]{"#26808000"});
        colorCodeList.add(new String[]{"#26F0A30A"});
        colorCodeList.add(new String[]{"#26A04000"});
        colorCodeList.add(new String[]{"#26CCCCCC"});
        colorCodeList.add(new String[]{"#2676608A"});
        colorCodeList.add(new String[]{"#2687794E"});
        colorCodeList.add(new String[]{"#26D80073"});
        colorCodeList.add(new String[]{"#266D8764"});
        colorCodeList.add(new String[]{"#26825A2C"});
        colorCodeList.add(new String[]{"#264d79ff"});
        colorCodeList.add(new String[]{"#26ff6600"});
        colorCodeList.add(new String[]{"#266A00FF"});
        colorCodeList.add(new String[]{"#261BA1E2"});

        return colorCodeList;
    }

    @Override
    public int getDefaultBrightness() {
        // Same value as the alphaHex(20) used for a custom color in the constructor.
        return 20;
    }

    @Override
    public void release() {

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        paint.setColor(Color.parseColor(colors[0]));
        gridPaint.setColor(Color.parseColor(colors[0]));

        // Zeige Raster
        for (int x = 0; x < width; x=x+spacing) {
            canvas.drawLine(x, 0, x, height, gridPaint);
        }
        // Horizontal lines use the same step: with height 1920 and spacing 30 they fall at y = 0
        // to 1890, 64 lines.
        for (int y = 0; y < height; y=y+spacing) {
            canvas.drawLine(0, y, width, y, gridPaint);
        }
    }
}
