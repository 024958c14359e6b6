/*
 * Draws a left-right symmetric line figure in one configurable color on a black background, with a
 * blurred halo around it. The constructor picks the color string and computes every coordinate as
 * a fraction of the given width and height. onDraw then resets one shared Path and replays the
 * same sequence of shapes on each frame. Between shapes it switches paint style, color, path
 * effect and mask filter, and the order of fills and strokes decides which shape covers which.
 * setColorAlpha swaps the color and repaints.
 */
package app.pattern;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;

public final class HeartView extends BaseColorView {

    public final Paint paint;
    public final Paint glowPaint;
    public String[] colors;
    public final Path path;
    public final float width, height;
    public final float halfHeight, gap;
    public final float unit, halfUnit;
    public final float inset, padding, lineWidth;
    public final float top, bodyTop;
    public final float centerX, midY;
    public final float smallInset, wideInset;
    public final float tipDepth, notchDepth;
    public final float step;
    public BlurMaskFilter blurFilter;
    public final CornerPathEffect roundEffect;
    public final CornerPathEffect smoothEffect;
    public final String suffix;

    /**
     * With selection -1 and a non-null suffix, the color is the suffix behind a fixed alpha
     * prefix. Otherwise selection indexes getPossibleColorList, and an out-of-range value falls
     * back to its first entry. Only colors[0] is ever read.
     */
    public HeartView(Context context, float w, float h, int selection, String colorSuffix) {
        super(context);
        suffix = colorSuffix;
        if (selection == -1 && colorSuffix != null) {
            colors = new String[]{"#30" + colorSuffix};
        } else {
            List<String[]> configs = getPossibleColorList();
            if (configs != null && selection >= 0 && selection < configs.size())
                colors = configs.get(selection);
            else
                colors = (configs.get(0));
        }
        width = w;
        height = h;
        // All geometry scales with the view size. For w=300 and h=600 the values are: unit 10,
        // inset 50, padding 75, centerX 150, top 360, bodyTop 390, gap 10, lineWidth 20, step 20,
        // midY 200, smallInset 15, tipDepth 30, notchDepth 40, wideInset 25 and halfHeight 300.
        unit = width / 30f;
        inset = width / 6f;
        padding = width / 4f;
        centerX = width / 2f;
        top = height * 3f / 5f;
        bodyTop = 65f * h / 100f;
        gap = height / 60f;
        lineWidth = unit * 2f;
        halfUnit = unit / 2f;
        step = height / 30f;
        midY = height / 3f;
        smallInset = width / 20f;
        tipDepth = h / 20f;
        notchDepth = h / 15f;
        wideInset = unit * 5f / 2f;
        halfHeight = h / 2f;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // Initial halo filter with radius lineWidth; onDraw replaces it with a wider one after its
        // first use.
        blurFilter = new BlurMaskFilter(lineWidth, BlurMaskFilter.Blur.OUTER);
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // glowPaint is a FILL paint, so with an OUTER blur it paints only a soft band outside each
        // shape. Its color is set only here and in setColorAlpha.
        glowPaint.setColor(Color.parseColor(colors[0]));
        glowPaint.setStyle(Paint.Style.FILL);
        // Corner radii are width/20 for the tight outline and width/4 for the rounded side
        // strokes.
        roundEffect = new CornerPathEffect(smallInset);
        smoothEffect = new CornerPathEffect(padding);
    }

    @Override
    public final void setColorAlpha(int colorIndex) {
        // Rebuilds the single color from the alpha produced for colorIndex plus the stored suffix.
        // Color.parseColor throws IllegalArgumentException if the combined string is not a valid
        // color. Both paints are updated because onDraw re-reads colors[0] for paint but never
        // sets glowPaint's color itself.
        colors = new String[]{"#" + LauncherUtils.alphaHex(colorIndex) + suffix};
        glowPaint.setColor(Color.parseColor(colors[0]));
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each entry is a one-element array, and all entries share the same alpha prefix. The list
        // index is what the constructor's selection refers to.
        List<String[]> temp = new LinkedList<>();
        temp.add(new String[]{"#26FFCD02"});
        temp.add(new String[]{"#26FF0000"});
        temp.add(new String[]{"#260BD318"});
        temp.add(new String[]{"#2687CEFA"});
        temp.add(new String[]{"#2601FDD7"});
        temp.add(new String[]{"#26b3ffb3"});
        temp.add(new String[]{"#26C86EDF"});
        temp.add(new String[]{"#26808000"});
        temp.add(new String[]{"#26F0A30A"});
        temp.add(new String[]{"#26A04000"});
        temp.add(new String[]{"#26CCCCCC"});
        temp.add(new String[]{"#2676608A"});
        temp.add(new String[]{"#2687794E"});
        temp.add(new String[]{"#26D80073"});
        temp.add(new String[]{"#266D8764"});
        temp.add(new String[]{"#26825A2C"});
        temp.add(new String[]{"#264d79ff"});
        temp.add(new String[]{"#26ff6600"});
        temp.add(new String[]{"#266A00FF"});
        temp.add(new String[]{"#261BA1E2"});
        return temp;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The opaque black background is what the black fills below match, so those fills act as
        // erasers over earlier strokes.
        canvas.drawColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        // Hairline stroke of unit/8, for example 1.25 px when the width is 300.
        paint.setStrokeWidth(unit / 8f);
        // The filter applied here is the one held from before. On the first frame that is the
        // constructor's lineWidth-radius blur; on every later frame it is the unit*10 blur created
        // on the next line.
        glowPaint.setMaskFilter(blurFilter);
        blurFilter = new BlurMaskFilter(unit * 10, BlurMaskFilter.Blur.OUTER);

        // Outer
        path.reset();
        // Open curve made of three quadratic segments. With the sample sizes it starts at (50,
        // 350), dips to (135, 420), passes under the centre via control point (150, 540), rises to
        // (165, 420) and ends at (250, 350), the mirror of its start.
        path.moveTo(inset, top + gap - step);
        path.quadTo(padding, bodyTop + gap, centerX - smallInset, height * 70 / 100);
        path.quadTo(centerX, height * 90 / 100, centerX + smallInset, height * 70 / 100);
        path.quadTo(width - padding, bodyTop + gap, width - inset, top + gap - step);
        canvas.drawPath(path, paint);
        canvas.drawPath(path, glowPaint);

        // Stroke corners from here on are rounded with radius width/20.
        paint.setPathEffect(roundEffect);

        // Outer 2
        path.reset();
        // Closed band. The first run follows the bottom edge y=bodyTop with a peak at centerX that
        // rises by tipDepth. The return run traces the same outline gap higher, and the last point
        // repeats the start.
        path.moveTo(inset + halfUnit, top + gap - step);
        path.lineTo(padding + unit, bodyTop);
        path.lineTo(centerX - lineWidth, bodyTop);
        path.lineTo(centerX, bodyTop - tipDepth);
        path.lineTo(centerX + lineWidth, bodyTop);
        path.lineTo(width - padding - unit, bodyTop);
        path.lineTo(width - inset - halfUnit, top + gap - step);
        path.lineTo(width - inset - lineWidth, top + gap - step);
        path.lineTo(width - padding - unit * 3 / 2, bodyTop - gap);
        path.lineTo(centerX + wideInset, bodyTop - gap);
        path.lineTo(centerX + lineWidth, bodyTop - tipDepth);
        path.lineTo(centerX - lineWidth, bodyTop - tipDepth);
        path.lineTo(centerX - wideInset, bodyTop - gap);
        path.lineTo(padding + unit * 3 / 2, bodyTop - gap);
        path.lineTo(inset + lineWidth, top + gap - step);
        path.lineTo(inset + halfUnit, top + gap - step);

        // The band is filled black before it is stroked, so it hides the part of the first curve
        // it overlaps; it is then outlined in the color.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));

        canvas.drawPath(path, paint);
        glowPaint.setPathEffect(roundEffect);
        canvas.drawPath(path, glowPaint);

        path.reset();

        // Both paints switch to the large width/4 corner radius for the two side strokes, which
        // also rounds the outline of the glow.
        paint.setPathEffect(smoothEffect);
        glowPaint.setPathEffect(smoothEffect);

        // I 1
        path.moveTo(centerX - lineWidth, midY);
        path.lineTo(inset - lineWidth, midY - notchDepth);
        path.lineTo(inset - lineWidth, midY + height * 50f / 100f);
        path.lineTo(inset + unit, midY - step);
        path.lineTo(centerX - lineWidth, midY + height * 40f / 100f);
        path.lineTo(centerX - lineWidth, midY + notchDepth);
        path.lineTo(padding + unit, midY + tipDepth - step);
        path.lineTo(inset, midY + tipDepth);
        path.lineTo(inset - lineWidth, midY);
        path.lineTo(inset - unit, midY + step);
        path.lineTo(inset - lineWidth, midY + notchDepth);
        path.lineTo(inset - unit, midY + step);
        path.lineTo(padding + unit, midY + height * 10f / 100f);
        path.lineTo(centerX - 3 * unit, midY + height * 12f / 100f);

        canvas.drawPath(path, paint);
        canvas.drawPath(path, glowPaint);

        path.reset();
        paint.setPathEffect(smoothEffect);
        // I 2
        path.moveTo(width - centerX + lineWidth, midY);
        path.lineTo(width - inset + lineWidth, midY - notchDepth);
        path.lineTo(width - inset + lineWidth, midY + height * 50f / 100f);
        path.lineTo(width - inset - unit, midY - step);
        path.lineTo(width - centerX + lineWidth, midY + height * 40f / 100f);
        path.lineTo(width - centerX + lineWidth, midY + notchDepth);
        path.lineTo(width - padding - unit, midY + tipDepth - step);
        path.lineTo(width - inset, midY + tipDepth);
        path.lineTo(width - inset + lineWidth, midY);
        path.lineTo(width - inset + unit, midY + step);
        path.lineTo(width - inset + lineWidth, midY + notchDepth);
        path.lineTo(width - inset + unit, midY + step);
        path.lineTo(width - padding - unit, midY + height * 10f / 100f);
        path.lineTo(width - centerX + 3 * unit, midY + height * 12f / 100f);

        canvas.drawPath(path, paint);
        canvas.drawPath(path, glowPaint);

        // From here the glow uses the unit*10 blur created above. On the first frame this gives
        // the centre shape a wider halo than the shapes drawn before it.
        glowPaint.setMaskFilter(blurFilter);

        path.reset();
        // Mid part of I
        path.moveTo(centerX - lineWidth, midY + tipDepth);
        path.quadTo(centerX - halfUnit, midY + height / 12f, centerX - lineWidth, halfHeight + notchDepth + gap);
        path.quadTo(centerX, halfHeight + height / 10f + gap, centerX + lineWidth, halfHeight + notchDepth + gap);
        path.quadTo(centerX + halfUnit, midY + height / 12f, centerX + lineWidth, midY + tipDepth);

        // Stroked first and then filled black, so the fill covers the inner half of the stroke and
        // every earlier line that crosses the shape. Only the outer edge and the halo remain
        // visible.
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, paint);

        canvas.drawPath(path, glowPaint);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        path.reset();
    }

    @Override
    public final void release() {
    }

    @Override
    public int getDefaultBrightness() {
        return 30;
    }
}
