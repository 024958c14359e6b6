/*
 * Draws a translucent fan pattern over black. Lines run from evenly spaced points on the top edge
 * to points on the right edge, and mirrored lines run from the bottom edge to points on the left
 * edge; small circles mark each step along three horizontal levels. The constructor chooses a
 * color array and stores the size and a step of width / 30. onDraw reads only colors[0] and
 * applies it to the paints on each draw, so a setColorAlpha call followed by invalidate takes
 * effect.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

import app.util.LauncherUtils;
import app.util.ColorStrings;

public final class GridPatternView extends BaseColorView {

    public final String colorHex;
    public Paint linePaint;
    public Paint gridPaint;
    public Paint accentPaint;
    public float width;
    public float height;
    /**
     * One thirtieth of the width: for w = 1080 it is 36, giving 30 columns per loop.
     */
    public float gridStep;
    public String[] colors;

    public GridPatternView(final Context context, final int w, final int h, final int selection, final String colorCode) {
        super(context);

        this.colorHex = colorCode;

        // Custom color path: one entry built by withAlpha with 15, the same value as
        // getDefaultBrightness. Otherwise the selection indexes the twenty-row palette, and
        // out-of-range values fall back to row 0.
        if (selection == -1 && colorCode != null) {
            colors = new String[1];
            colors[0] = ColorStrings.withAlpha(15, ColorStrings.builder("#"), colorCode);
        } else {
            final List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList != null && selection >= 0 && selection < possibleColorList.size()) {
                colors = possibleColorList.get(selection);
            } else {
                colors = possibleColorList.get(0);
            }
        }

        width = w;
        height = h;
        gridStep = w / 30.0f;

        // Flag 1 is Paint.ANTI_ALIAS_FLAG, also used for the two paints below; this paint strokes
        // the marker circles.
        this.gridPaint = new Paint(1);
        this.gridPaint.setDither(true);
        this.gridPaint.setStrokeWidth(2.0f);
        this.gridPaint.setStyle(Paint.Style.STROKE);
        this.gridPaint.setStrokeJoin(Paint.Join.ROUND);
        this.gridPaint.setStrokeCap(Paint.Cap.ROUND);

        this.linePaint = new Paint(1);
        this.linePaint.setDither(true);
        this.linePaint.setColor(Color.parseColor(colors[0]));
        this.linePaint.setStrokeWidth(2.0f);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeJoin(Paint.Join.ROUND);
        this.linePaint.setStrokeCap(Paint.Cap.ROUND);
        this.linePaint.setPathEffect(new CornerPathEffect(100f));

        this.accentPaint = new Paint(1);
        this.accentPaint.setDither(true);
        this.accentPaint.setColor(Color.parseColor(colors[0]));
        this.accentPaint.setStrokeWidth(2.0f);
        this.accentPaint.setStyle(Paint.Style.STROKE);
        this.accentPaint.setStrokeJoin(Paint.Join.ROUND);
        this.accentPaint.setStrokeCap(Paint.Cap.ROUND);
        this.accentPaint.setPathEffect(new CornerPathEffect(100f));

        new Path();
        new RectF();
    }

    @Override
    public final void setColorAlpha(final int alpha) {
        colors = new String[1];
        // Replaces the array with one entry of alphaHex(alpha) followed by colorHex; onDraw parses
        // it after invalidate.
        colors[0] = ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(colorHex).toString();
        invalidate();
    }

    @Override
    public final void release() {
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final LinkedList<String[]> possibleList = new LinkedList<>();
        possibleList.add(new String[]{"#26FF0000", "#33FF0000", "#4DFF0000", "#66FF0000", "#40FF0000", "#80FF0000"});
        possibleList.add(new String[]{"#26FFCD02", "#33FFCD02", "#4DFFCD02", "#66FFCD02", "#40FFCD02", "#80FFCD02"});
        possibleList.add(new String[]{"#260BD318", "#330BD318", "#4D0BD318", "#660BD318", "#400BD318", "#800BD318"});
        possibleList.add(new String[]{"#2687CEFA", "#3387CEFA", "#4D87CEFA", "#6687CEFA", "#4087CEFA", "#8087CEFA"});
        possibleList.add(new String[]{"#2601FDD7", "#3301FDD7", "#4D01FDD7", "#6601FDD7", "#4001FDD7", "#8001FDD7"});
        possibleList.add(new String[]{"#26FF2D55", "#33FF2D55", "#4DFF2D55", "#66FF2D55", "#40FF2D55", "#80FF2D55"});
        possibleList.add(new String[]{"#26C86EDF", "#33C86EDF", "#4DC86EDF", "#66C86EDF", "#40C86EDF", "#80C86EDF"});
        possibleList.add(new String[]{"#26808000", "#33808000", "#4D808000", "#66808000", "#40808000", "#80808000"});
        possibleList.add(new String[]{"#26F0A30A", "#33F0A30A", "#4DF0A30A", "#66F0A30A", "#40F0A30A", "#80F0A30A"});
        possibleList.add(new String[]{"#26A04000", "#33A04000", "#4DA04000", "#66A04000", "#40A04000", "#80A04000"});
        possibleList.add(new String[]{"#26CCCCCC", "#33CCCCCC", "#4DCCCCCC", "#66CCCCCC", "#40CCCCCC", "#80CCCCCC"});
        possibleList.add(new String[]{"#2676608A", "#3376608A", "#4D76608A", "#6676608A", "#4076608A", "#8076608A"});
        possibleList.add(new String[]{"#2687794E", "#3387794E", "#4D87794E", "#6687794E", "#4087794E", "#8087794E"});
        possibleList.add(new String[]{"#26D80073", "#33D80073", "#4DD80073", "#66D80073", "#40D80073", "#80D80073"});
        possibleList.add(new String[]{"#266D8764", "#336D8764", "#4D6D8764", "#666D8764", "#406D8764", "#806D8764"});
        possibleList.add(new String[]{"#26825A2C", "#33825A2C", "#4D825A2C", "#66825A2C", "#40825A2C", "#80825A2C"});
        possibleList.add(new String[]{"#264d79ff", "#334d79ff", "#4D4d79ff", "#664d79ff", "#404d79ff", "#804d79ff"});
        possibleList.add(new String[]{"#26ff6600", "#33ff6600", "#4Dff6600", "#66ff6600", "#40ff6600", "#80ff6600"});
        possibleList.add(new String[]{"#266A00FF", "#336A00FF", "#4D6A00FF", "#666A00FF", "#406A00FF", "#806A00FF"});
        possibleList.add(new String[]{"#261BA1E2", "#331BA1E2", "#4D1BA1E2", "#661BA1E2", "#401BA1E2", "#801BA1E2"});

        return possibleList;
    }

    @Override
    public int getDefaultBrightness() {
        return 15;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();
        canvas.drawColor(Color.BLACK);
        // Colors are applied again on each draw because setColorAlpha only swaps the string array.
        linePaint.setColor(Color.parseColor(colors[0]));
        accentPaint.setColor(Color.parseColor(colors[0]));


        // i is an int, so i += gridStep truncates after each addition: with gridStep 36 it runs 0,
        // 36, …, 1044, while a step of 12.5 acts as 12. Each line ends on the right edge at a
        // quarter of the height, with a circle of radius gridStep / 5 (7.2) at x = i on that
        // level.
        for (int i = 0; i < width; i += gridStep) {
            canvas.drawLine(i, 0, width, height / 4, linePaint);
            canvas.drawCircle(i, height / 4, gridStep / 5, gridPaint);
        }
        for (int i = 0; i < width; i += gridStep) {
            canvas.drawLine(i, 0, width, height / 2, linePaint);
            canvas.drawCircle(i, height / 2, gridStep / 5, gridPaint);
        }
        for (int i = 0; i < width; i += gridStep) {
            canvas.drawLine(i, 0, width, 3 * height / 4, linePaint);
            canvas.drawCircle(i, 3*height / 4, gridStep / 5, gridPaint);
        }
        // This fan ends at the bottom-right corner and has no marker circles.
        for (int i = 0; i < width; i += gridStep) {
            canvas.drawLine(i, 0, width, height, this.linePaint);
        }

        // Counting down from the width by the truncated step makes width - i run 0, 36, …, 1044
        // for w = 1080, the same x positions as above but on the bottom edge. This set converges
        // on the top-left corner.
        for (int i = (int) width; i > 0; i -= (int) gridStep) {
            canvas.drawLine(width - i, height, 0, 0, linePaint);
        }

        // The last three fans reach the left edge at one, two and three quarters of the height,
        // mirroring the top fans.
        for (int i = (int) width; i > 0; i -= (int) gridStep) {
            canvas.drawLine(width - i, height, 0, height / 4, linePaint);
        }
        for (int i = (int) width; i > 0; i -= (int) gridStep) {
            canvas.drawLine(width - i, height, 0, height / 2, linePaint);
        }
        for (int i = (int) width; i > 0; i -= (int) gridStep) {
            canvas.drawLine(width - i, height, 0, 3 * height / 4, linePaint);
        }
    }
}
