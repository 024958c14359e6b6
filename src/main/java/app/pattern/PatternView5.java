/*
 * Paints a pattern over the whole view on a black background: random dots, then 100 blurred,
 * filled five-sided shapes, each outlined and cross-lined in black. The constructor fixes the size
 * units and picks colorPair either from a supplied hex suffix or from getPossibleColorList.
 * setColorAlpha later rebuilds that pair from the same suffix and asks for a redraw. Every onDraw
 * uses fresh random positions, so each redraw gives a different layout.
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
import java.util.Random;

public final class PatternView5 extends BaseColorView {
    public final String colorSuffix;
    public final Paint paint;
    public final Path path;
    public final float width, height;
    public final BlurMaskFilter blurFilter;
    public final Random random;
    /**
     * Index 0 colors the dots and the last index fills the shapes. Palette entries hold one
     * string, so both uses then share one color.
     */
    public String[] colorPair;
    public float triangleSize;
    public final float strokeUnit;
    public float dotRadius;
    public float randomX;

    public PatternView5(Context context, int viewWidth, int viewHeight, int seedColor, String baseHex, boolean isLive) {
        super(context);
        this.colorSuffix = baseHex;
        // A seedColor of -1 with a suffix builds two entries by putting different alpha codes in
        // front of baseHex. Any other input indexes the palette, and an index outside 0..size-1
        // falls back to entry 0.
        if (seedColor == -1 && baseHex != null) {
            if (isLive) colorPair = new String[]{"#66" + baseHex, "#4D" + baseHex};
            else {
                colorPair = new String[]{"#" + LauncherUtils.alphaHex(30) + baseHex, "#" + LauncherUtils.alphaHex(15) + baseHex};
            }
        } else {
            List<String[]> list = getPossibleColorList();
            if (null != list && seedColor >= 0 && seedColor < list.size()) {
                colorPair = list.get(seedColor);
            } else {
                colorPair = list.get(0);
            }
        }
        width = viewWidth;
        height = viewHeight;
        // All other size units come from width. With a width of 400, strokeUnit is 10, the blur
        // radius is 30 and the outline width is about 1.67.
        strokeUnit = width / 40;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        blurFilter = new BlurMaskFilter(strokeUnit * 3, BlurMaskFilter.Blur.SOLID);
        random = new Random();
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // Both entries are rebuilt from colorSuffix, the second with alpha - 15, and invalidate()
        // makes the next onDraw use them.
        colorPair = new String[]{"#" + LauncherUtils.alphaHex(alpha) + colorSuffix, "#" + LauncherUtils.alphaHex(alpha - 15) + colorSuffix};
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> itemList = new LinkedList<>();
        // The constructor's seedColor argument selects one of these single-string entries by
        // position.
        itemList.add(new String[]{"#26FFCD02"});
        itemList.add(new String[]{"#26FF0000"});
        itemList.add(new String[]{"#260BD318"});
        itemList.add(new String[]{"#2687CEFA"});
        itemList.add(new String[]{"#2601FDD7"});
        itemList.add(new String[]{"#26b3ffb3"});
        itemList.add(new String[]{"#26C86EDF"});
        itemList.add(new String[]{"#26808000"});
        itemList.add(new String[]{"#26F0A30A"});
        itemList.add(new String[]{"#26A04000"});
        itemList.add(new String[]{"#26CCCCCC"});
        itemList.add(new String[]{"#2676608A"});
        itemList.add(new String[]{"#2687794E"});
        itemList.add(new String[]{"#26D80073"});
        itemList.add(new String[]{"#266D8764"});
        itemList.add(new String[]{"#26825A2C"});
        itemList.add(new String[]{"#264d79ff"});
        itemList.add(new String[]{"#26ff6600"});
        itemList.add(new String[]{"#266A00FF"});
        itemList.add(new String[]{"#261BA1E2"});
        return itemList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        paint.setColor(Color.parseColor(colorPair[0]));// 画笔颜色
        paint.setStyle(Paint.Style.FILL);// 填充模式
        paint.setStrokeWidth(strokeUnit / 6);// 笔宽
        // With a width of 400 the radius is 2, and the loop runs while j < 133.33, so it draws 134
        // dots.
        dotRadius = width / 200;
        for (int j = 0; j < width / 3; j++) {
            // 绘制点
            canvas.drawCircle(random.nextInt((int) width),random.nextInt((int) height), dotRadius, paint);
        }
        // 绘制带描边的多边形
        for (int i = 0; i < 100; i++) {
            // Shape size scales with height. A height of 800 gives a length of 16, so the outline
            // goes from the tip at (x, y+16) up to (x-16, y-10.67), across the top at y-16, and
            // back to the tip.
            triangleSize = height * 2 / 100;
            randomX = LauncherUtils.randomInt((int) width);
            float randomY = LauncherUtils.randomInt((int) height);
            float x = randomX;
            float y = randomY;
            float length = triangleSize;
            paint.setColor(Color.parseColor(colorPair[colorPair.length - 1]));
            paint.setStyle(Paint.Style.FILL);
            // The SOLID blur set up in the constructor softens only the filled shape. It is set
            // again on every pass because reset() below discards it.
            paint.setMaskFilter(blurFilter);
            path.reset();
            path.moveTo(x, y + length);
            path.lineTo(x - length, y - (2 * length) / 3);
            path.lineTo(x - (2 * length) / 3, y - length);
            path.lineTo(x + (2 * length) / 3, y - length);
            path.lineTo(x + length, y - (2 * length) / 3);
            path.lineTo(x, y + length);
            canvas.drawPath(path, paint);
            // reset() clears color, style, width and mask filter, so anti-aliasing and stroke
            // width must be set again before the black outline is drawn.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(strokeUnit / 6);// 笔宽
            paint.setStyle(Paint.Style.STROKE);// 空心
            paint.setColor(Color.parseColor("#000000"));
            canvas.drawPath(path, paint);
            paint.setColor(Color.parseColor(colorPair[colorPair.length - 1]));
            paint.setColor(Color.parseColor("#000000"));
            path.reset();
            // The second path draws three lines inside the shape with the black stroke: one across
            // at shoulder height and two from the top corners to the bottom tip.
            path.moveTo(x - length, y - (2 * length) / 3);
            path.lineTo(x + length, y - (2 * length) / 3);
            path.moveTo(x - (2 * length) / 3, y - length);
            path.lineTo(x, y + length);
            path.moveTo(x + (2 * length) / 3, y - length);
            path.lineTo(x, y + length);
            canvas.drawPath(path, paint);
            // The paint is left in stroke style, and the next onDraw switches it back to FILL
            // before drawing dots.
            paint.setColor(Color.parseColor(colorPair[0]));
        }
    }

    @Override
    public int getDefaultBrightness() {
        return 30;
    }

    @Override
    public final void release() {
    }
}
