/*
 * Paints a layered scene on black. Two fans of thin diagonal lines are drawn with a black wedge
 * between them, then a black shape along the bottom, a circle centred beyond the right edge, and
 * finally a glow stroke colored from colors[0]. colors always holds two entries: colors[0] is the
 * color digits without '#' or alpha, and colors[1] is the full '#'-prefixed form with alpha that
 * is used for the lines. All sizes scale from unit, one fortieth of the width, and the Paints,
 * Path and blur filters are built once and reused on every draw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;
import app.util.DrawMath;
import app.util.PathSteps;

public final class SkylineView extends BaseColorView {
    public final float width, height,unit,halfUnit;
    public final String suffix;
    public final Paint linePaint, fillPaint;
    public final Path path;
    public final BlurMaskFilter blurNormal, blurOuter;
    public String[] colors;

    public SkylineView(Context context, float width, float height, int index, String customOrangeColor, boolean canChangeColor) {
        super(context);
        this.width = width;
        this.height = height;
        suffix = customOrangeColor;
        // With width 1080, unit is 27 and halfUnit is 13.5, which makes both blur radii below 54.
        unit = width/40;
        halfUnit = unit/2;
        if(index == -1 && customOrangeColor!=null) {
            if(canChangeColor)
                colors = new String[]{customOrangeColor,"#"+"73"+customOrangeColor};
            else colors = new String[]{customOrangeColor,"#" + LauncherUtils.alphaHex(20) + customOrangeColor};
        }
        else {
            List<String[]> colorList = getPossibleColorList();
            // An out-of-range index, or -1 with a null custom color, falls back to entry 0.
            if (colorList != null && index >= 0 && index < colorList.size())
                colors = colorList.get(index);
            else colors = colorList.get(0);
            // List entries hold a single "#AARRGGBB" string. substring(3) drops the '#' and the
            // two alpha digits to give colors[0], and the full string becomes colors[1].
            colors = new String[]{colors[0].substring(3), colors[0]};
        }

        path = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.BLACK);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(2.2f);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setDither(true);

        blurNormal = new BlurMaskFilter(unit * 2, BlurMaskFilter.Blur.NORMAL);
        blurOuter = new BlurMaskFilter(unit * 2, BlurMaskFilter.Blur.OUTER);
    }

    @Override
    public void setColorAlpha(int alpha) {
        colors = new String[]{suffix,"#" + LauncherUtils.alphaHex(alpha)+ suffix};
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorCodeList = new LinkedList<>();

        colorCodeList.add(new String[]{"#26FF0000"});
        colorCodeList.add(new String[]{"#26FFCD02"});
        colorCodeList.add(new String[]{"#260BD318"});
        colorCodeList.add(new String[]{"#2687CEFA"});
        colorCodeList.add(new String[]{"#2601FDD7"});
        colorCodeList.add(new String[]{"#26FF2D55"});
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
        return 20;
    }

    @Override
    public void release() {

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        fillPaint.setMaskFilter(blurNormal);
        fillPaint.setColor(Color.parseColor(colors[1]));
        linePaint.setColor(Color.parseColor(colors[1]));
        linePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.STROKE);

        // Light Top Lines
        linePaint.setColor(Color.parseColor(colors[1]));
        linePaint.setStrokeWidth(unit / 6);
        // Each of the 25 lines starts halfUnit further left and unit higher than the one before,
        // while its right end stays at the right edge and rises by the same amount. At width 1080
        // the last line starts at x = -324, 648 px above height/2.
        for (int i = 0; i < 25; i++) {
            canvas.drawLine(
                    -halfUnit * i, height / 2 - halfUnit * i * 2,
                    width, 3 * height / 4 - halfUnit * i * 2,
                    linePaint
            );
        }

        // Schwarzes Hauptelement
        fillPaint.setColor(Color.BLACK);
        fillPaint.setStyle(Paint.Style.FILL);
        // This filled black quadrilateral is drawn after the top lines and still has blurNormal
        // set from the start of onDraw, so it covers part of them with a soft edge. Its left
        // corners sit 2 units outside the view.
        path.reset();
        path.moveTo(-unit * 2, height / 2);
        path.lineTo(90 * width / 100, height * 40 / 100);
        path.lineTo(70 * width / 100, height / 6);
        path.lineTo(-unit * 2, height / 6);
        path.close();
        canvas.drawPath(path, fillPaint);

        // mehrere Lines
        for (int i = 0; i < 31; i++) {
            // These 31 lines are drawn after the black shape, so they stay visible across it. Each
            // step moves the start halfUnit right and unit down, and the end halfUnit right and
            // halfUnit down.
            canvas.drawLine(
                    -width / 8 + halfUnit * i, height + halfUnit * i * 2,
                    95 * width / 100 + halfUnit * i, -height / 10 + halfUnit * i,
                    linePaint
            );
        }

        // blurred bottom shape
        fillPaint.setMaskFilter(blurNormal);
        // fillPaint is still black with FILL style, so this shape darkens the bottom with a
        // blurred outline.
        path.reset();
        path.moveTo(width / 16, height);
        path.lineTo(80 * width / 100, height * 70 / 100);
        path.lineTo(85 * width / 100, height * 75 / 100);
        path.lineTo(90 * width / 100, height);
        path.close();
        canvas.drawPath(path, fillPaint);

        // blurry orange
        fillPaint.setColor(Color.parseColor("#66000000"));
        // A centre at 1.5 × width with a radius of 2/3 width reaches left only to 5/6 width, so at
        // width 1080 only the part right of x = 900 is on screen.
        canvas.drawCircle(3 * width / 2, height / 4, 2 * width / 3, fillPaint);
        ColorStrings.paintColor(ColorStrings.builder("#"), colors[0], fillPaint);
        // An OUTER blur paints only the glow outside the stroked shape, not the stroke itself.
        fillPaint.setMaskFilter(blurOuter);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(unit / 2);

        path.reset();
        float startX = DrawMath.mulDivAddFloat(3f, unit, 2f, width / 4);
        PathSteps.moveToOverPlus(unit, 2f, height * 57 / 100, path, startX);
        PathSteps.lineToOverPlus(unit, 4f, height * 45 / 100, path, width);
        canvas.drawPath(path, fillPaint);
    }
}
