/*
 * Paints two fans of thick lines spreading from the left corners to the right edge, then an
 * outlined triangle with an inner chevron and a dot on each of their six corners, all in one
 * pattern color on black. The constructor fixes every coordinate from the view size, builds the
 * triangle-and-chevron path once and sets up two paints. onDraw reapplies the current colorValues
 * to both paints before drawing, because setColorAlpha replaces colorValues and invalidates
 * without touching the paints.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;
import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;

/**
 * Pattern drawing view
 */
public final class RadialGridPattern extends BaseColorView {
    public int width;
    public int stepY, rightX;
    public int topY;
    public int centerY;
    public int leftX;
    public Paint stroke;
    public String[] colorValues;
    public Paint dot;
    public int dotRadius;
    public int dotGap;
    public int height;
    public int innerOffset;
    public Path crossPath;
    public Path squarePath;
    public Path drawPath1;
    public final String colorName;

    /**
     * Adds the selectable colors of this pattern
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FF2D55"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});
        return list;
    }

    /**
     * Get default brightness
     */
    @Override
    public int getDefaultBrightness() {
        // Matches the brightness the constructor applies to a custom color.
        return 20;
    }

    /**
     * Applies a new alpha to the custom color
     */
    @Override
    public final void setColorAlpha(int currentAlpha) {
        colorValues = new String[1];
        colorValues[0] = "#" + LauncherUtils.alphaHex(currentAlpha) + colorName;
        invalidate();
    }

    /**
     * Creates the paints and paths; a color index of -1 uses the given color name
     */
    public RadialGridPattern(Context mContext, int w, int h, int pos, String name) {
        super(mContext);
        System.currentTimeMillis();
        this.colorName = name;
        // Index -1 with a name builds a custom color; out-of-range indexes fall back to entry 0.
        if (pos == -1 && colorName != null) {
            colorValues = new String[1];
            colorValues[0] = ColorStrings.withAlpha(20, ColorStrings.builder("#"), colorName);
        } else {
            List<String[]> list = getPossibleColorList();
            if (list != null && pos >= 0 && pos < list.size()) {
                String[] brightnessOrder = list.get(pos);
                colorValues = brightnessOrder;
            } else {
                colorValues = list.get(0);
            }
        }
        width = w;
        this.height = h;
        // Integer division; for 700 by 1400 this gives offset 20, leftX 40, dotRadius 10, rightX
        // 233, dotGap 87, centerY 700, topY 350, stepY 200 and innerOffset 175.
        int offset = w / 35;
        leftX = (2 * offset);
        dotRadius = offset / 2;
        rightX = (w / 3);
        dotGap = w / 8;
        centerY = h / 2;
        topY = h / 4;
        stepY = h / 7;
        innerOffset = h / 8;

        stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        stroke.setDither(true);
        stroke.setColor(Color.parseColor(colorValues[0]));
        stroke.setStrokeWidth(2.0f);
        dot = GeometryHelper.createStyledPaint(stroke, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        // Paint.set copies every setting of stroke into dot, so the overrides below start from
        // stroke's configuration.
        dot.set(stroke);
        dot.setColor(Color.parseColor(colorValues[0]));
        dot.setStrokeWidth(10.0f);
        // FILL_AND_STROKE adds half the stroke width of 10 around each circle, so a dotRadius of
        // 10 reaches 15 pixels out.
        dot.setStyle(Paint.Style.FILL_AND_STROKE);

        squarePath = new Path();
        drawPath1 = new Path();
        crossPath = new Path();
        // First subpath closes a triangle from (leftX, topY) down to (leftX, h - topY) and out to
        // (rightX, centerY); for 700 by 1400 that is (40, 350), (40, 1050) and (233, 700).
        crossPath.moveTo(leftX, topY);
        crossPath.lineTo(leftX, h - topY);
        crossPath.lineTo(rightX, centerY);
        crossPath.lineTo(leftX, topY);
        // Second subpath is an open chevron inset by innerOffset at top and bottom and by dotGap
        // at its tip: (40, 525), (146, 700), (40, 875).
        crossPath.moveTo(leftX, topY + innerOffset);
        crossPath.lineTo(rightX - dotGap, centerY);
        crossPath.lineTo(leftX, h - topY - innerOffset);

    }

    /**
     * Draws the pattern
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        stroke.setColor(Color.parseColor(colorValues[0]));
        dot.setColor(Color.parseColor(colorValues[0]));

        canvas.drawColor(0xff000000);
        // Top fan: lines from (0, 0) to the right edge at y = 0, stepY, up to 7 * stepY, which
        // reaches 1400 for height 1400.
        for (int i = 0; i < 8; i++) {
            squarePath.reset();
            squarePath.moveTo(0, 0);
            squarePath.lineTo(width, i * stepY);
            canvas.drawPath(squarePath, dot);

        }
        // Bottom fan from (0, height) to i * stepY for i = 8 down to 1, so the first line ends at
        // 8 * stepY, which is 1600 for height 1400 and lies below the view.
        for (int i = 8; i > 0; i--) {
            drawPath1.reset();
            drawPath1.moveTo(0, height);
            drawPath1.lineTo(width, i * stepY);
            canvas.drawPath(drawPath1, dot);

        }
        // One dot on each corner of the two crossPath subpaths; the outline is drawn after them,
        // so it lies on top.
        canvas.drawCircle(leftX, topY, dotRadius, dot);
        canvas.drawCircle(leftX, height - topY, dotRadius, dot);
        canvas.drawCircle(leftX, topY + innerOffset, dotRadius, dot);
        canvas.drawCircle(leftX, height - topY - innerOffset, dotRadius, dot);
        canvas.drawCircle(rightX, centerY, dotRadius, dot);
        canvas.drawCircle(rightX - dotGap, centerY, dotRadius, dot);
        canvas.drawPath(crossPath, stroke);

    }

    @Override
    public final void release() {
    }

}
