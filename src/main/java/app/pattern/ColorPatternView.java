/*
 * Paints a fixed line-art pattern in one translucent tint over a black fill: rows of small dots,
 * bundles of parallel polylines, fans of traces that end in dots, and a stack of concentric
 * squares. Every coordinate is computed in integer pixels from the width and height given to the
 * constructor, through unit (width / 60) and offset (height / 100), rather than from the view's
 * measured size. The constructor picks the tint string, either built from the caller's colour tail
 * or taken from the palette returned by getPossibleColorList. setColorAlpha swaps in a new string
 * and invalidates; onDraw then copies colors[0] into all three paints and draws every polyline
 * with one reused Path and every square with one reused RectF.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import drawing.ArcPathHelper;
import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import app.util.DrawMath;

/**
 * 颜色背景图案
 */
public final class ColorPatternView extends BaseColorView {

    /**
     * Paints every dot; because its style is FILL, the stroke width set in the constructor does
     * not change how the circles look.
     */
    public Paint fillPaint;
    /**
     * Thin stroke used for most polylines and for all of the concentric squares; its width is unit
     * / 4, for example 4 px when unit is 18.
     */
    public Paint linePaint;
    /**
     * Heavy stroke, unit / 2 wide (9 px when unit is 18), used for a few chosen traces so they
     * stand out from their thin neighbours.
     */
    public Paint thickPaint;
    /**
     * Holds the tint strings, and only colors[0] is ever read; that string must be one
     * Color.parseColor accepts, or the constructor and onDraw throw IllegalArgumentException.
     */
    public String[] colors;
    /**
     * Drawing width in pixels as passed to the constructor; nothing in this class reassigns it
     * afterwards.
     */
    public int width;
    /**
     * Drawing height in pixels from the constructor; like width, it sets the scale of every shape
     * and is not re-read from the view's bounds.
     */
    public int height;
    /**
     * Scratch path shared by the polylines in onDraw; the groups clear it with reset before
     * building the next shape so earlier segments are not stroked again with the next paint.
     */
    public Path path;
    /**
     * Horizontal step equal to width / 60 with integer division: a width of 1080 gives 18, and any
     * width under 60 gives 0, which shrinks dot radii and line spacing to nothing.
     */
    public int unit;

    /**
     * Vertical step equal to height / 100, truncated, so 1920 gives 19; it spaces the parallel
     * horizontal traces and staggers the end points of the bottom-right fan.
     */
    public int offset;
    /**
     * Reused for each concentric square, so onDraw does not allocate a rectangle per square or per
     * frame.
     */
    public RectF rect;
    /**
     * Kept so that setColorAlpha can rebuild the tint with a new alpha prefix; it is the raw
     * colorTail argument and may be null.
     */
    public final String colorSuffix;// 十六进制颜色后缀RGB
    /**
     * Chooses the tint, then derives the layout steps and builds the three paints from colors[0].
     * When bgColorIndex is -1 and colorTail is non-null, the tint is built from the tail. Every
     * other combination indexes the palette and falls back to entry 0 when the index is negative
     * or too large, for example 25 against the 20 entries, or -1 with a null tail.
     */
    public ColorPatternView(Context context, int imageWidth, int imageHeight,
                            int bgColorIndex, String colorTail, boolean lowPower) {
        super(context);
        System.currentTimeMillis();

        colorSuffix = colorTail;

        // Custom-tint branch: when colorTail is six hex digits, the two-character prefix becomes
        // the alpha byte, which gives the #AARRGGBB form that Color.parseColor reads.
        if (bgColorIndex == -1 && colorTail != null) {
            if (lowPower) {
                // Low-power mode uses alpha 0x66 (102 of 255), which is more opaque than the 0x20
                // of the other branch.
                colors = new String[]{"#66".concat(colorTail)};
            }
            else {
                // String concatenation turns the int 20 into the characters "20", so the result is
                // "#20" followed by the tail, which parseColor reads as hex alpha 0x20 (32 of
                // 255).
                colors = new String[]{"#" + 20 + colorTail};
            }
        }
        else {
            // Palette branch: the list is freshly built by this call, and each entry is a
            // one-element array, so colors ends up holding a single string.
            List<String[]> colorList = getPossibleColorList();
            // The bounds test keeps get from throwing IndexOutOfBoundsException; only an index
            // from 0 to size - 1 selects its own entry.
            if (colorList != null && bgColorIndex >= 0
                    && bgColorIndex < colorList.size()) {
                colors = colorList.get(bgColorIndex);
            } else {
                // A negative or out-of-range index falls back to the first palette entry, cyan at
                // alpha 0x26.
                colors = colorList.get(0);
            }
        }

        // These stored values, not the view's getWidth or getHeight, size every shape drawn in
        // onDraw.
        width = imageWidth;
        height = imageHeight;

        // Worked example for a 1080 x 1920 image: unit is 18, offset is 19 and p is 9.
        unit = imageWidth / 60;
        offset = imageHeight / 100;
        // Half a unit, used only as the fill paint's stroke width.
        int p = unit / 2;
        // Created once here and reused by onDraw for every polyline instead of being allocated per
        // frame.
        path = new Path();

        // Only this paint is anti-aliased, so the dots get smooth edges while the line strokes do
        // not.
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // parseColor accepts #RRGGBB, #AARRGGBB or a colour name; the palette entries all use the
        // alpha form.
        fillPaint.setColor(Color.parseColor(colors[0]));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(p);

        // linePaint and thickPaint are created without ANTI_ALIAS_FLAG, so their stroke edges are
        // not smoothed.
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor(colors[0]));
        // Integer division: unit 18 gives 4, and any unit below 4 gives 0, which Android strokes
        // as a one-pixel hairline.
        linePaint.setStrokeWidth(unit / 4);

        thickPaint = new Paint();
        thickPaint.setStyle(Paint.Style.STROKE);
        thickPaint.setColor(Color.parseColor(colors[0]));
        // Twice the thin width: 9 against 4 when unit is 18.
        thickPaint.setStrokeWidth(unit / 2);

        rect = new RectF();
    }// constructor

    /**
     * Replaces the tint with "#", then LauncherUtils.alphaHex(alpha), then colorSuffix, and
     * schedules a redraw. The paints pick up the new string only in the next onDraw, which
     * re-parses colors[0]. colorSuffix must be non-null here, because String.concat throws
     * NullPointerException when given null.
     */
    @Override
    public final void setColorAlpha(int alpha) {
        colors = new String[]{"#".concat(LauncherUtils.alphaHex(alpha)).concat(colorSuffix)};
        // Without this call the view keeps showing the old tint until something else triggers a
        // draw.
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        // Returns a constant that does not depend on the tint or on any alpha set through
        // setColorAlpha.
        return 20;
    }

    @Override
    public final void release() {

    }

    /**
     * @return 图画的颜色
     */
    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on every call, with 20 one-element entries, and the constructor's
        // bgColorIndex selects from them in this order. Each colour carries alpha 0x26 (38 of 255)
        // in front of its RGB, so the pattern stays faint against the black background.
        LinkedList<String[]> bgColorList = new LinkedList<>();
        bgColorList.add(new String[]{"#2600FFFF"});
        bgColorList.add(new String[]{"#26FF0000"});
        bgColorList.add(new String[]{"#26FFCD02"});
        bgColorList.add(new String[]{"#260BD318"});
        bgColorList.add(new String[]{"#2687CEFA"});
        bgColorList.add(new String[]{"#26b3ffb3"});

        bgColorList.add(new String[]{"#26C86EDF"});
        bgColorList.add(new String[]{"#26808000"});
        bgColorList.add(new String[]{"#26F0A30A"});
        bgColorList.add(new String[]{"#26A04000"});
        bgColorList.add(new String[]{"#26CCCCCC"});
        bgColorList.add(new String[]{"#2676608A"});
        bgColorList.add(new String[]{"#2687794E"});
        bgColorList.add(new String[]{"#26D80073"});
        bgColorList.add(new String[]{"#266D8764"});
        bgColorList.add(new String[]{"#26825A2C"});
        bgColorList.add(new String[]{"#264d79ff"});
        bgColorList.add(new String[]{"#26ff6600"});

        bgColorList.add(new String[]{"#266A00FF"});
        bgColorList.add(new String[]{"#261BA1E2"});

        // Callers index this list with get, which on a LinkedList walks node by node from the
        // nearer end.
        return bgColorList;
    }

    /**
     * Paints black, reapplies the current tint to all three paints, then draws each shape in a
     * fixed order. All of the arithmetic is int, so each division truncates before the value
     * becomes a float coordinate; for example, height / 25 for a height of 1920 is 76 rather than
     * 76.8.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // Anything the base class draws is covered by the opaque black fill that follows.
        super.onDraw(canvas);

        // Opaque black base: the translucent tint is blended over it, so spots where strokes or
        // dots overlap come out brighter.
        canvas.drawColor(Color.BLACK);

        // Re-parsed on every frame because setColorAlpha only swaps the string array; without
        // these three calls the paints would keep the constructor's tint.
        fillPaint.setColor(Color.parseColor(colors[0]));
        linePaint.setColor(Color.parseColor(colors[0]));
        thickPaint.setColor(Color.parseColor(colors[0]));

        // 水泡
        for (int i = 0; i <= 5; i++) {
            // First dot row near the top: for 1080 x 1920, x runs 360, 378, up to 450 at y 48,
            // with radius unit / 3 = 6.
            canvas.drawCircle(width / 3 + unit * i, height / 40, unit / 3, fillPaint);
        }
        // The same row continues after a gap, starting at width / 3 plus 17 units (666) and
        // placing 14 dots up to 900.
        for (int i = 0; i <= 13; i++) {
            canvas.drawCircle(width / 3 + unit * 17 + unit * i, height / 40, unit / 3, fillPaint);
        }
        // Full second row of 31 dots from 360 to 900 at y 76.
        for (int i = 0; i <= 30; i++) {
            canvas.drawCircle(width / 3 + unit * i, height / 25, unit / 3, fillPaint);
        }
        // Third row at y 96: its start comes from ArcPathHelper.scaledOffset relative to width /
        // 3, and each following dot steps one unit to the right.
        for (int i = 0; i <= 13; i++) {
            canvas.drawCircle(unit * i + ArcPathHelper.scaledOffset(unit, 3, 2, width / 3), height / 20, unit / 3, fillPaint);
        }
        // Four dots from 666 to 720 on the third row.
        for (int i = 0; i <= 3; i++) {
            canvas.drawCircle(width / 3 + unit * 17 + unit * i, height / 20, unit / 3, fillPaint);
        }
        // Single dots on a fourth row at y 96 + 32 = 128; this first one takes its x from
        // DrawMath.mulAddAdd.
        canvas.drawCircle(DrawMath.mulAddAdd(unit, 2, width / 3, unit), height / 20 + height / 60, unit / 3, fillPaint);
        // The plain-arithmetic dots on this row sit at x 540, 612 and 720 when the width is 1080.
        canvas.drawCircle(width / 3 + unit * 10, height / 20 + height / 60, unit / 3, fillPaint);
        canvas.drawCircle(width / 3 + unit * 14, height / 20 + height / 60, unit / 3, fillPaint);
        canvas.drawCircle(width / 3 + unit * 20, height / 20 + height / 60, unit / 3, fillPaint);
        canvas.drawCircle(width / 3 + unit * 20, height / 20 + height / 60, unit / 3, fillPaint);

        // 流线
        path.moveTo(width, height / 5);  // 起点
        path.lineTo(width - width / 4, height / 3);
        path.lineTo(width - width / 4, height / 2);
        path.lineTo(width - width / 4 + unit * 4, height / 2 + height / 40);
        path.lineTo(width - width / 4 + unit * 4, height * 3 / 5 + height / 30);
        path.lineTo(width - width / 4 + unit * 8, height * 3 / 5 + height / 15);

        // The last leg drops straight down to y 1568, which is three quarters of the height plus
        // one fifteenth.
        path.lineTo(width - width / 4 + unit * 8, height * 3 / 4 + height / 15);
        // 画实线
        canvas.drawPath(path, linePaint);
        // 实点
        canvas.drawCircle(width - width / 4 + unit * 8, height * 3 / 4 + height / 15, unit / 3, fillPaint);

        //第二组点 ,在第一组前 一个 相同数目的点
        path.reset();
        // Each following trace starts one unit higher, bends one unit further left and ends one
        // unit further left, so the four run parallel, 18 px apart when unit is 18.
        path.moveTo(width, height / 5 - unit);  // 起点
        path.lineTo(width - width / 4 - unit, height / 3);
        path.lineTo(width - width / 4 - unit, height / 2);
        path.lineTo(width - width / 4 + unit * 3, height / 2 + height / 40);
        path.lineTo(width - width / 4 + unit * 3, height * 3 / 5 + height / 30);
        path.lineTo(width - width / 4 + unit * 7, height * 3 / 5 + height / 15);

        path.lineTo(width - width / 4 + unit * 7, height * 3 / 4 + height / 15);
        // 画实线
        canvas.drawPath(path, linePaint);
        // 实点
        canvas.drawCircle(width - width / 4 + unit * 7, height * 3 / 4 + height / 15, unit / 3, fillPaint);

        // Two units of shift: the start is at y 348 and the end dot at x 936 for 1080 x 1920.
        path.reset();
        path.moveTo(width, height / 5 - unit * 2);  // 起点
        path.lineTo(width - width / 4 - unit * 2, height / 3);
        path.lineTo(width - width / 4 - unit * 2, height / 2);
        path.lineTo(width - width / 4 + unit * 2, height / 2 + height / 40);
        path.lineTo(width - width / 4 + unit * 2, height * 3 / 5 + height / 30);
        path.lineTo(width - width / 4 + unit * 6, height * 3 / 5 + height / 15);

        path.lineTo(width - width / 4 + unit * 6, height * 3 / 4 + height / 15);
        // 画实线
        canvas.drawPath(path, linePaint);
        // 实点
        canvas.drawCircle(width - width / 4 + unit * 6, height * 3 / 4 + height / 15, unit / 3, fillPaint);

        // 第四组点
        path.reset();
        // The fourth trace is shifted three units, so its end dot sits at x 810 + 90 = 900.
        path.moveTo(width, height / 5 - unit * 3);  // 起点
        path.lineTo(width - width / 4 - unit * 3, height / 3);
        path.lineTo(width - width / 4 - unit * 3, height / 2);
        path.lineTo(width - width / 4 + unit, height / 2 + height / 40);
        path.lineTo(width - width / 4 + unit, height * 3 / 5 + height / 30);
        path.lineTo(width - width / 4 + unit * 5, height * 3 / 5 + height / 15);

        path.lineTo(width - width / 4 + unit * 5, height * 3 / 4 + height / 15);
        // 画实线
        canvas.drawPath(path, linePaint);
        // 实点
        canvas.drawCircle(width - width / 4 + unit * 5, height * 3 / 4 + height / 15, unit / 3, fillPaint);
        //　流线　直角路线

        path.reset();
        // Stepped route from the top edge; for 1080 x 1920 it goes down at x 216 to y 384, slants
        // to (306,512), goes down to 768, slants to (396,896), goes down to 1344, slants left to
        // (135,1728) and runs on to the bottom. This route is stroked thick.
        path.moveTo(width / 5, 0);  // 起点
        path.lineTo(width / 5, height / 5);
        path.lineTo(width / 5, height / 5);
        // Diagonal step: five units to the right while dropping height / 15, which is 128 px for
        // 1920.
        path.lineTo(width / 5 + unit * 5, height / 5 + height / 15);

        path.lineTo(width / 5 + unit * 5, height * 2 / 5);
        path.lineTo(width / 5 + unit * 5, height * 2 / 5);
        path.lineTo(width / 5 + unit * 10, height * 2 / 5 + height / 15);

        // From 70% of the height the route slants back left to width / 8 at 90%, so its bottom end
        // lands left of its top start.
        path.lineTo(width / 5 + unit * 10, height * 70 / 100);
        path.lineTo(width / 8, height * 90 / 100);
        path.lineTo(width / 8, height);
        // 画实线
        canvas.drawPath(path, thickPaint);
        // 第二组
        path.reset();
        // Copies the route shifted one unit to the right. The groups that follow shift by two
        // through eight units, giving nine parallel lines in all; the first and the eighth of them
        // use thickPaint.
        path.moveTo(width / 5 + unit, 0);
        path.lineTo(width / 5 + unit, height / 5);
        path.lineTo(width / 5 + unit, height / 5);
        path.lineTo(width / 5 + unit + unit * 5, height / 5 + height / 15);

        path.lineTo(width / 5 + unit + unit * 5, height * 2 / 5);
        path.lineTo(width / 5 + unit + unit * 5, height * 2 / 5);
        path.lineTo(width / 5 + unit + unit * 10, height * 2 / 5 + height / 15);

        path.lineTo(width / 5 + unit + unit * 10, height * 70 / 100);
        path.lineTo(width / 8 + unit, height * 90 / 100);
        path.lineTo(width / 8 + unit, height);
        // 画实线
        canvas.drawPath(path, linePaint);
        // 第三组
        path.reset();
        path.moveTo(width / 5 + unit * 2, 0);
        path.lineTo(width / 5 + unit * 2, height / 5);
        path.lineTo(width / 5 + unit * 2, height / 5);
        path.lineTo(width / 5 + unit * 2 + unit * 5, height / 5 + height / 15);

        path.lineTo(width / 5 + unit * 2 + unit * 5, height * 2 / 5);
        path.lineTo(width / 5 + unit * 2 + unit * 5, height * 2 / 5);
        path.lineTo(width / 5 + unit * 2 + unit * 10, height * 2 / 5 + height / 15);

        path.lineTo(width / 5 + unit * 2 + unit * 10, height * 70 / 100);
        path.lineTo(width / 8 + unit * 2, height * 90 / 100);
        path.lineTo(width / 8 + unit * 2, height);
        // 画实线
        canvas.drawPath(path, linePaint);
        // 第四 组
        path.reset();
        path.moveTo(width / 5 + unit * 3, 0);
        path.lineTo(width / 5 + unit * 3, height / 5);
        path.lineTo(width / 5 + unit * 3, height / 5);
        path.lineTo(width / 5 + unit * 3 + unit * 5, height / 5 + height / 15);

        path.lineTo(width / 5 + unit * 3 + unit * 5, height * 2 / 5);
        path.lineTo(width / 5 + unit * 3 + unit * 5, height * 2 / 5);
        path.lineTo(width / 5 + unit * 3 + unit * 10, height * 2 / 5 + height / 15);

        path.lineTo(width / 5 + unit * 3 + unit * 10, height * 70 / 100);
        path.lineTo(width / 8 + unit * 3, height * 90 / 100);
        path.lineTo(width / 8 + unit * 3, height);
        // 画实线
        canvas.drawPath(path, linePaint);
        // 第五 组
        path.reset();
        path.moveTo(width / 5 + unit * 4, 0);
        path.lineTo(width / 5 + unit * 4, height / 5);
        path.lineTo(width / 5 + unit * 4, height / 5);
        path.lineTo(width / 5 + unit * 4 + unit * 5, height / 5 + height / 15);

        path.lineTo(width / 5 + unit * 4 + unit * 5, height * 2 / 5);
        path.lineTo(width / 5 + unit * 4 + unit * 5, height * 2 / 5);
        path.lineTo(width / 5 + unit * 4 + unit * 10, height * 2 / 5 + height / 15);

        path.lineTo(width / 5 + unit * 4 + unit * 10, height * 70 / 100);
        path.lineTo(width / 8 + unit * 4, height * 90 / 100);
        path.lineTo(width / 8 + unit * 4, height);
        // 画实线
        canvas.drawPath(path, linePaint);
        // 第一组
        path.reset();
        path.moveTo(width / 5 + unit * 5, 0);
        path.lineTo(width / 5 + unit * 5, height / 5);
        path.lineTo(width / 5 + unit * 5, height / 5);
        path.lineTo(width / 5 + unit * 5 + unit * 5, height / 5 + height / 15);

        path.lineTo(width / 5 + unit * 5 + unit * 5, height * 2 / 5);
        path.lineTo(width / 5 + unit * 5 + unit * 5, height * 2 / 5);
        path.lineTo(width / 5 + unit * 5 + unit * 10, height * 2 / 5 + height / 15);

        path.lineTo(width / 5 + unit * 5 + unit * 10, height * 70 / 100);
        path.lineTo(width / 8 + unit * 5, height * 90 / 100);
        path.lineTo(width / 8 + unit * 5, height);
        // 画实线
        canvas.drawPath(path, linePaint);

        // 第二组
        path.reset();
        path.moveTo(width / 5 + unit * 6, 0);
        path.lineTo(width / 5 + unit * 6, height / 5);
        path.lineTo(width / 5 + unit * 6, height / 5);
        path.lineTo(width / 5 + unit * 6 + unit * 5, height / 5 + height / 15);

        path.lineTo(width / 5 + unit * 6 + unit * 5, height * 2 / 5);
        path.lineTo(width / 5 + unit * 6 + unit * 5, height * 2 / 5);
        path.lineTo(width / 5 + unit * 6 + unit * 10, height * 2 / 5 + height / 15);

        path.lineTo(width / 5 + unit * 6 + unit * 10, height * 70 / 100);
        path.lineTo(width / 8 + unit * 6, height * 90 / 100);
        path.lineTo(width / 8 + unit * 6, height);
        // 画实线
        canvas.drawPath(path, linePaint);
        // 第三组
        path.reset();
        // This copy, seven units to the right, uses thickPaint like the unshifted route.
        path.moveTo(width / 5 + unit * 7, 0);
        path.lineTo(width / 5 + unit * 7, height / 5);
        path.lineTo(width / 5 + unit * 7, height / 5);
        path.lineTo(width / 5 + unit * 7 + unit * 5, height / 5 + height / 15);

        path.lineTo(width / 5 + unit * 7 + unit * 5, height * 2 / 5);
        path.lineTo(width / 5 + unit * 7 + unit * 5, height * 2 / 5);
        path.lineTo(width / 5 + unit * 7 + unit * 10, height * 2 / 5 + height / 15);

        path.lineTo(width / 5 + unit * 7 + unit * 10, height * 70 / 100);
        path.lineTo(width / 8 + unit * 7, height * 90 / 100);
        path.lineTo(width / 8 + unit * 7, height);
        // 画粗实线
        canvas.drawPath(path, thickPaint);

        // 第四 组
        path.reset();
        path.moveTo(width / 5 + unit * 8, 0);
        path.lineTo(width / 5 + unit * 8, height / 5);
        path.lineTo(width / 5 + unit * 8, height / 5);
        path.lineTo(width / 5 + unit * 8 + unit * 5, height / 5 + height / 15);

        path.lineTo(width / 5 + unit * 8 + unit * 5, height * 2 / 5);
        path.lineTo(width / 5 + unit * 8 + unit * 5, height * 2 / 5);
        path.lineTo(width / 5 + unit * 8 + unit * 10, height * 2 / 5 + height / 15);

        path.lineTo(width / 5 + unit * 8 + unit * 10, height * 70 / 100);
        path.lineTo(width / 8 + unit * 8, height * 90 / 100);
        path.lineTo(width / 8 + unit * 8, height);
        // 画实线
        canvas.drawPath(path, linePaint);

        // Left bundle: each trace drops from the top near width / 5, slants right, steps back
        // left, continues down and finally turns left to the canvas edge. For 1080 x 1920 this one
        // runs (180,0) → (180,384) → (270,512) → (270,640) → (180,800) → (180,1120) → (54,1344) →
        // (0,1344).
        path.reset();
        path.moveTo(width / 5 - unit * 2, 0);
        path.lineTo(width / 5 - unit * 2, height / 5);
        path.lineTo(width / 5 - unit * 2, height / 5);
        path.lineTo(width / 5 + unit * 3,  height / 5 + height / 15);
        path.lineTo(width / 5 + unit * 3,  height / 3);
        path.lineTo(width / 5 - unit * 2,  height / 3 + height / 12);

        path.lineTo(width / 5 - unit * 2,  height / 2 + height / 12);
        // The exit turns horizontal, so from (54,1344) the line runs flat to x 0.
        path.lineTo(unit * 3,  height * 7 / 10);
        path.lineTo(0,  height * 7 / 10);
        // 画细实线
        canvas.drawPath(path, linePaint);

        // 第二组
        path.reset();
        // The interleaved copies take their coordinates from DrawMath.mulDivAdd and
        // ArcPathHelper.scaledOffset calls, so where they fall between their plain-arithmetic
        // neighbours depends on those helpers.
        path.moveTo(DrawMath.mulDivAdd(unit,5,2,width / 5), 0);
        path.lineTo(DrawMath.mulDivAdd(unit,5,2,width / 5), height / 5);
        path.lineTo(DrawMath.mulDivAdd(unit,5,2,width / 5), height / 5);
        path.lineTo(ArcPathHelper.scaledOffset(unit,5,2,width / 5), height / 5 + height / 15);

        path.lineTo(ArcPathHelper.scaledOffset(unit,5,2,width / 5), height / 3);
        path.lineTo(DrawMath.mulDivAdd(unit,5,2,width / 5),  height / 3 + height / 12);

        path.lineTo(DrawMath.mulDivAdd(unit,5,2,width / 5),  height / 2 + height / 12);
        path.lineTo(unit * 3 - unit / 4,  height * 7 / 10 - unit / 2);
        path.lineTo(0,  height * 7 / 10 - unit / 2);
        // 画细实线
        canvas.drawPath(path, linePaint);

        // 第三组
        path.reset();
        // Plain copy one unit further left at the top (x 162), with its exit at the left edge
        // raised by a full unit to y 1326.
        path.moveTo(width / 5 - unit * 3, 0);
        path.lineTo(width / 5 - unit * 3, height / 5);
        path.lineTo(width / 5 - unit * 3, height / 5);
        path.lineTo(width / 5 + unit * 2,  height / 5 + height / 15);
        path.lineTo(width / 5 + unit * 2,  height / 3);
        path.lineTo(width / 5 - unit * 3,  height / 3 + height / 12);

        path.lineTo(width / 5 - unit * 3,  height / 2 + height / 12);
        path.lineTo(unit * 3 - unit / 2,  height * 7 / 10 - unit);
        path.lineTo(0,  height * 7 / 10 - unit);
        // 画细实线
        canvas.drawPath(path, linePaint);

        // 第四组
        path.reset();
        path.moveTo(DrawMath.mulDivAdd(unit,7,2,width / 5), 0);
        path.lineTo(DrawMath.mulDivAdd(unit,7,2,width / 5), height / 5);
        path.lineTo(DrawMath.mulDivAdd(unit,7,2,width / 5), height / 5);
        path.lineTo(ArcPathHelper.scaledOffset(unit,3,2,width / 5), height / 5 + height / 15);
        path.lineTo(ArcPathHelper.scaledOffset(unit,3,2,width / 5), height / 3);
        path.lineTo(DrawMath.mulDivAdd(unit,7,2,width / 5), height / 3 + height / 12);

        path.lineTo(DrawMath.mulDivAdd(unit,7,2,width / 5), height / 2 + height / 12);
        path.lineTo(DrawMath.mulDivAdd(unit,3,4,unit * 3), DrawMath.mulDivAdd(unit,3,2,height * 7 / 10));
        path.lineTo(0, DrawMath.mulDivAdd(unit,3,2, height * 7 / 10));
        // 画细实线
        canvas.drawPath(path, linePaint);

        // 第五组
        path.reset();
        // Four units left: the top is at x 144 and the exit at (36,1308).
        path.moveTo(width / 5 - unit * 4, 0);
        path.lineTo(width / 5 - unit * 4, height / 5);
        path.lineTo(width / 5 - unit * 4, height / 5);
        path.lineTo(width / 5 + unit,  height / 5 + height / 15);
        path.lineTo(width / 5 + unit,  height / 3);
        path.lineTo(width / 5 - unit * 4,  height / 3 + height / 12);

        path.lineTo(width / 5 - unit * 4,  height / 2 + height / 12);
        path.lineTo(unit * 3 - unit,  height * 7 / 10 - unit * 2);
        path.lineTo(0,  height * 7 / 10 - unit * 2);
        // 画细实线
        canvas.drawPath(path, linePaint);

        // 第六组
        path.reset();
        path.moveTo(DrawMath.mulDivAdd(unit,9,2,width / 5), 0);
        path.lineTo(DrawMath.mulDivAdd(unit,9,2,width / 5), height / 5);
        path.lineTo(DrawMath.mulDivAdd(unit,9,2,width / 5), height / 5);
        path.lineTo(width / 5 + unit / 2, height / 5 + height / 15);
        path.lineTo(width / 5 + unit / 2, height / 3);
        path.lineTo(DrawMath.mulDivAdd(unit,9,2,width / 5),  height / 3 + height / 12);

        path.lineTo(DrawMath.mulDivAdd(unit,9,2,width / 5),  height / 2 + height / 12);
        path.lineTo(DrawMath.mulDivAdd(unit,4,3,unit * 3),  DrawMath.mulDivAdd(unit,5,2,height * 7 / 10));
        path.lineTo(0,  DrawMath.mulDivAdd(unit,5,2,height * 7 / 10));
        // 画细实线
        canvas.drawPath(path, linePaint);

        // 第七组
        path.reset();
        // From here each trace starts below the top edge and has a dot at its start. For height
        // 1920 the start y is 160 for the next two groups, then 174, 192, 213 and 240, so the
        // starts step down as the bundle moves outward.
        path.moveTo(DrawMath.mulDivAdd(unit,11,2,width / 5), height / 12);
        path.lineTo(DrawMath.mulDivAdd(unit,11,2,width / 5), height / 5);
        path.lineTo(DrawMath.mulDivAdd(unit,11,2,width / 5), height / 5);
        path.lineTo(width / 5 - unit / 2, height / 5 + height / 15);
        path.lineTo(width / 5 - unit / 2, height / 3);
        path.lineTo(DrawMath.mulDivAdd(unit,11,2,width / 5),  height / 3 + height / 12);

        path.lineTo(DrawMath.mulDivAdd(unit,11,2,width / 5),  height / 2 + height / 12);
        path.lineTo(DrawMath.mulDivAdd(unit,3,4,unit * 2),  DrawMath.mulDivAdd(unit,7,2,height * 7 / 10));
        path.lineTo(0,   DrawMath.mulDivAdd(unit,7,2,height * 7 / 10));
        // 画细实线
        canvas.drawPath(path, linePaint);
        // Dot on the trace's upper end, radius unit / 3, centred on the moveTo point.
        canvas.drawCircle(DrawMath.mulDivAdd(unit,11,2,width / 5), height / 12, unit / 3, fillPaint);

        // 第八组
        path.reset();
        path.moveTo(DrawMath.mulDivAdd(unit,11,2,width / 5), height / 12);
        path.lineTo(DrawMath.mulDivAdd(unit,11,2,width / 5), height / 5);
        path.lineTo(DrawMath.mulDivAdd(unit,11,2,width / 5), height / 5);
        path.lineTo(width / 5 - unit / 2, height / 5 + height / 15);
        path.lineTo(width / 5 - unit / 2, height / 3);
        path.lineTo(DrawMath.mulDivAdd(unit,11,2,width / 5),  height / 3 + height / 12);

        path.lineTo(DrawMath.mulDivAdd(unit,11,2,width / 5),  height / 2 + height / 12);
        path.lineTo(DrawMath.mulDivAdd(unit,3,4,unit * 2),  DrawMath.mulDivAdd(unit,7,2,height * 7 / 10));
        path.lineTo(0,   DrawMath.mulDivAdd(unit,7,2,height * 7 / 10));
        // 画细实线
        canvas.drawPath(path, linePaint);

        canvas.drawCircle(DrawMath.mulDivAdd(unit,11,2,width / 5), height / 12, unit / 3, fillPaint);

        // 第九组
        path.reset();
        // Six units left (x 108), starting at y 174 with a dot there; the exit is at (18,1272).
        path.moveTo(width / 5 - unit * 6, height / 11);
        path.lineTo(width / 5 - unit * 6, height / 5);
        path.lineTo(width / 5 - unit * 6, height / 5);
        path.lineTo(width / 5 - unit, height / 5 + height / 15);
        path.lineTo(width / 5 - unit, height / 3);
        path.lineTo(width / 5 - unit * 6, height / 3 + height / 12);

        path.lineTo(width / 5 - unit * 6, height / 2 + height / 12);
        path.lineTo(unit * 2 - unit, height * 7 / 10 - unit * 4);
        path.lineTo(0,  height * 7 / 10 - unit * 4);
        // 画细实线
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(width / 5 - unit * 6, height / 11, unit / 3, fillPaint);

        // 第十组
        path.reset();
        // Starts at y 192 with a dot. Its inner x values come from DrawMath.mulDivAdd, and its
        // exit x is unit - unit / 4, which is 14 for unit 18.
        path.moveTo(DrawMath.mulDivAdd(unit,13,2,width / 5), height / 10);
        path.lineTo(DrawMath.mulDivAdd(unit,13,2,width / 5), height / 5);
        path.lineTo(DrawMath.mulDivAdd(unit,13,2,width / 5), height / 5);
        path.lineTo(DrawMath.mulDivAdd(unit,3,2,width / 5), height / 5 + height / 15);
        path.lineTo(DrawMath.mulDivAdd(unit,3,2,width / 5), height / 3);
        path.lineTo(DrawMath.mulDivAdd(unit,13,2,width / 5),  height / 3 + height / 12);

        path.lineTo(DrawMath.mulDivAdd(unit,13,2,width / 5),  height / 2 + height / 12);
        path.lineTo(unit - unit / 4,  DrawMath.mulDivAdd(unit,9,2, height * 7 / 10));
        path.lineTo(0,   DrawMath.mulDivAdd(unit,9,2, height * 7 / 10));
        // 画细实线
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(DrawMath.mulDivAdd(unit,13,2,width / 5), height / 10, unit / 3, fillPaint);

        // 第十一组
        path.reset();
        // Seven units left (x 90), starting at y 213; the exit x is unit - unit / 2, which is 9
        // for unit 18, at y 1254.
        path.moveTo(width / 5 - unit * 7, height / 9);
        path.lineTo(width / 5 - unit * 7, height / 5);
        path.lineTo(width / 5 - unit * 7, height / 5);
        path.lineTo(width / 5 - unit * 2, height / 5 + height / 15);
        path.lineTo(width / 5 - unit * 2, height / 3);
        path.lineTo(width / 5 - unit * 7, height / 3 + height / 12);

        path.lineTo(width / 5 - unit * 7, height / 2 + height / 12);
        path.lineTo(unit - unit / 2, height * 7 / 10 - unit * 5);
        path.lineTo(0,  height * 7 / 10 - unit * 5);
        // 画细实线
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(width / 5 - unit * 7, height / 9, unit / 3, fillPaint);

        // 第十二组
        path.reset();
        // Outermost trace of the bundle: eight units left (x 72), starting at y 240 and stroked
        // thick; its exit goes straight to x 0 instead of stepping through a short flat leg.
        path.moveTo(width / 5 - unit * 8, height / 8);
        path.lineTo(width / 5 - unit * 8, height / 5);
        path.lineTo(width / 5 - unit * 8, height / 5);
        path.lineTo(width / 5 - unit * 3, height / 5 + height / 15);
        path.lineTo(width / 5 - unit * 3, height / 3);
        path.lineTo(width / 5 - unit * 8, height / 3 + height / 12);

        path.lineTo(width / 5 - unit * 8, height / 2 + height / 12);
        path.lineTo(0, height * 7 / 10 - unit * 6);
        path.lineTo(0,  height * 7 / 10 - unit * 6);
        // 画粗实线
        canvas.drawPath(path, thickPaint);
        canvas.drawCircle(width / 5 - unit * 8, height / 8, unit / 3, fillPaint);

        // Thick band across the middle; for 1080 x 1920 it runs (0,768) → (54,768) → (360,1152) →
        // (720,1152) → (810,960) → (1026,960) → (1080,896).
        path.reset();
        path.moveTo(0, height * 2 / 5);
        path.lineTo(unit * 3, height * 2 / 5);
        path.lineTo(width / 3, height * 3 / 5);
        path.lineTo(width * 2 / 3, height * 3 / 5);
        path.lineTo(width - width / 4, height / 2);
        path.lineTo(width - unit * 3, height / 2);

        // The last segment climbs from the flat right run back up to the edge at y 896.
        path.lineTo(width, height * 2 / 5 + height / 15);

        // 画粗实线
        canvas.drawPath(path, thickPaint);

        path.reset();
        // Thin companions of the band are shifted vertically by multiples of offset (+19 here),
        // and their corners are moved in or out by half units so the lines stay close to parallel.
        path.moveTo(0, height * 2 / 5 + offset);
        path.lineTo(unit * 5 / 2, height * 2 / 5 + offset);
        path.lineTo(width / 3 - unit / 2, height * 3 / 5 + offset);
        path.lineTo(width * 2 / 3 + unit / 2, height * 3 / 5 + offset);
        path.lineTo(width - width / 4 + unit / 2, height / 2 + offset);

        path.lineTo(width - unit * 3, height / 2 + offset);
        path.lineTo(width, height * 2 / 5 + height / 15 + offset);
        // 画线
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(0, ArcPathHelper.scaledOffset(offset, 3, 2, height * 2 / 5));
        path.lineTo(unit * 2, ArcPathHelper.scaledOffset(offset, 3, 2, height * 2 / 5));
        path.lineTo(width / 3  - unit, ArcPathHelper.scaledOffset(offset, 3, 2, height * 3 / 5));
        path.lineTo(width * 2 / 3 + unit, ArcPathHelper.scaledOffset(offset, 3, 2, height * 3 / 5));
        path.lineTo(width - width / 4 + unit, ArcPathHelper.scaledOffset(offset, 3, 2, height / 2));

        path.lineTo(width - unit * 3, ArcPathHelper.scaledOffset(offset, 3, 2,height / 2));
        path.lineTo(width, ArcPathHelper.scaledOffset(offset, 3, 2, height * 2 / 5 + height / 15));
        // 画线
        canvas.drawPath(path, linePaint);

        path.reset();
        // Half an offset above the band (y 759 on the left for 1920), with the corners pulled
        // inward by half a unit.
        path.moveTo(0, height * 2 / 5 - offset / 2);
        path.lineTo(unit * 7 / 2, height * 2 / 5 - offset / 2);
        path.lineTo(width / 3  + unit / 2, height * 3 / 5 - offset / 2);
        path.lineTo(width * 2 / 3  - unit / 2, height * 3 / 5 - offset / 2);
        path.lineTo(width - width / 4 - unit / 2, height / 2 - offset / 2);

        path.lineTo(DrawMath.mulDivAdd(unit, 7, 2 ,width), height / 2 - offset / 2);
        // At the right edge this line sits a full offset up, at 896 - 19 = 877 for 1920.
        path.lineTo(width, height * 2 / 5 + height / 15 - offset);
        // 画线
        canvas.drawPath(path, linePaint);

        path.reset();
        // One offset above the band (749 on the left), with most corners one unit inward.
        path.moveTo(0, height * 2 / 5 - offset);
        path.lineTo(unit * 4, height * 2 / 5 - offset);
        path.lineTo(width / 3  + unit, height * 3 / 5 - offset);
        path.lineTo(width * 2 / 3  - unit, height * 3 / 5 - offset);
        path.lineTo(width - width / 4 - unit / 2, height / 2 - offset);

        path.lineTo(width - unit * 4, height / 2 - offset);
        path.lineTo(width, DrawMath.mulDivAdd(offset, 3, 2, height * 2 / 5 + height / 15));
        // 画线
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(0, DrawMath.mulDivAdd(offset, 3, 2,height * 2 / 5));
        path.lineTo(unit * 9 / 2, DrawMath.mulDivAdd(offset, 3, 2,height * 2 / 5));
        path.lineTo(ArcPathHelper.scaledOffset(unit, 3,2, width / 3), DrawMath.mulDivAdd(offset, 3, 2,height * 3 / 5));
        path.lineTo(DrawMath.mulDivAdd(unit, 3,2, width * 2 / 3), DrawMath.mulDivAdd(offset, 3, 2,height * 3 / 5));
        path.lineTo(width - width / 4 - unit, DrawMath.mulDivAdd(offset, 3, 2,height / 2));

        path.lineTo(DrawMath.mulDivAdd(unit, 9,2, width), DrawMath.mulDivAdd(offset, 3, 2,height / 2));
        path.lineTo(width, DrawMath.mulDivAdd(offset, 5, 2,height * 2 / 5 + height / 15));
        // 画线
        canvas.drawPath(path, linePaint);

        path.reset();
        // Two offsets above the band (730 on the left), with the corners two units inward.
        path.moveTo(0, height * 2 / 5 - offset * 2);
        path.lineTo(unit * 5, height * 2 / 5 - offset * 2);
        path.lineTo(width / 3  + unit * 2, height * 3 / 5 - offset * 2);
        path.lineTo(width * 2 / 3  - unit * 2, height * 3 / 5 - offset * 2);
        path.lineTo(DrawMath.mulDivAdd(unit, 3, 2 ,width - width / 4), height / 2 - offset * 2);

        path.lineTo(width - unit * 5, height / 2 - offset * 2);
        path.lineTo(width, DrawMath.mulDivAdd(offset, 7, 2, height * 2 / 5 + height / 15));
        // 画线
        canvas.drawPath(path, linePaint);

        // Bottom-right fan: each trace rises from the bottom edge, slants five units to the right,
        // climbs and ends in a dot. This first one runs (648,1920) → (648,1600) → (738,1536) →
        // (738,1440) for 1080 x 1920.
        path.reset();
        path.moveTo(width * 3 / 5, height);
        path.lineTo(width * 3 / 5, height - height / 6);
        path.lineTo(width * 3 / 5 + unit * 5, height - height / 5);

        path.lineTo(width * 3 / 5 + unit * 5, height - height / 4);
        // 画线
        canvas.drawPath(path, linePaint);
        // The end dot is centred on the final lineTo point, so dot and line meet.
        canvas.drawCircle(width * 3 / 5 + unit * 5, height - height / 4, unit / 3, fillPaint);

        path.reset();
        // Each later trace starts further right and stops higher, so the end dots form a rising
        // diagonal. The plain copies shift by whole or half units and end k offsets higher; for
        // example, the copy shifted two units (k = 4) ends at 1440 - 76 = 1364. The interleaved
        // copies take x from ArcPathHelper.scaledOffset.
        path.moveTo(width * 3 / 5 + unit / 2, height);
        path.lineTo(width * 3 / 5 + unit / 2, height - height / 6);
        path.lineTo(width * 3 / 5 + unit / 2 + unit * 5, height - height / 5);

        path.lineTo(width * 3 / 5 + unit / 2 + unit * 5, height - height / 4 - offset);
        // 画线
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(width * 3 / 5 + unit / 2 + unit * 5, height - height / 4 - offset, unit / 3, fillPaint);

        path.reset();
        path.moveTo(width * 3 / 5 + unit, height);
        path.lineTo(width * 3 / 5 + unit, height - height / 6);
        path.lineTo(DrawMath.mulAddAdd(unit, 5, width * 3 / 5, unit),  height - height / 5);

        path.lineTo(DrawMath.mulAddAdd(unit, 5, width * 3 / 5, unit), height - height / 4 - offset * 2);
        // 画线
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(DrawMath.mulAddAdd(unit, 5, width * 3 / 5, unit), height - height / 4 - offset * 2, unit / 3, fillPaint);

        path.reset();
        path.moveTo(ArcPathHelper.scaledOffset(unit, 3,2, width * 3 / 5), height);
        path.lineTo(ArcPathHelper.scaledOffset(unit, 3,2,width * 3 / 5), height - height / 6);
        path.lineTo(ArcPathHelper.scaledOffset(unit, 3,2,width * 3 / 5 + unit * 5),  height - height / 5);

        path.lineTo(ArcPathHelper.scaledOffset(unit, 3,2,width * 3 / 5 + unit * 5), height - height / 4 - offset * 3);
        // 画线
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(ArcPathHelper.scaledOffset(unit, 3,2,width * 3 / 5 + unit * 5), height - height / 4 - offset * 3, unit / 3, fillPaint);

        path.reset();
        path.moveTo(width * 3 / 5 + unit * 2, height);
        path.lineTo(width * 3 / 5 + unit * 2, height - height / 6);
        path.lineTo(width * 3 / 5 + unit * 2 + unit * 5, height - height / 5);

        path.lineTo(width * 3 / 5 + unit * 2 + unit * 5, height - height / 4 - offset * 4);
        // 画线
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(width * 3 / 5 + unit * 2 + unit * 5, height - height / 4 - offset * 4, unit / 3, fillPaint);

        path.reset();
        path.moveTo(ArcPathHelper.scaledOffset(unit, 5,2,width * 3 / 5), height);
        path.lineTo(ArcPathHelper.scaledOffset(unit, 5,2,width * 3 / 5), height - height / 6);
        path.lineTo(ArcPathHelper.scaledOffset(unit, 5,2,width * 3 / 5 + unit * 5),  height - height / 5);

        path.lineTo(ArcPathHelper.scaledOffset(unit, 5,2, width * 3 / 5 + unit * 5), height - height / 4 - offset * 5);
        // 画线
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(ArcPathHelper.scaledOffset(unit, 5,2, width * 3 / 5 + unit * 5), height - height / 4 - offset * 5, unit / 3, fillPaint);

        path.reset();
        path.moveTo(width * 3 / 5 + unit * 3, height);
        path.lineTo(width * 3 / 5 + unit * 3, height - height / 6);
        path.lineTo(width * 3 / 5 + unit * 3 + unit * 5, height - height / 5);

        path.lineTo(width * 3 / 5 + unit * 3 + unit * 5, height - height / 4 - offset * 6);
        // 画线
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(width * 3 / 5 + unit * 3 + unit * 5, height - height / 4 - offset * 6, unit / 3, fillPaint);

        path.reset();
        path.moveTo(ArcPathHelper.scaledOffset(unit, 7,2,width * 3 / 5), height);
        path.lineTo(ArcPathHelper.scaledOffset(unit, 7,2,width * 3 / 5), height - height / 6);
        path.lineTo(ArcPathHelper.scaledOffset(unit, 7,2,width * 3 / 5 + unit * 5),  height - height / 5);

        path.lineTo(ArcPathHelper.scaledOffset(unit, 7,2, width * 3 / 5 + unit * 5), height - height / 4 - offset * 7);
        // 画线
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(ArcPathHelper.scaledOffset(unit, 7,2, width * 3 / 5 + unit * 5), height - height / 4 - offset * 7, unit / 3, fillPaint);

        path.reset();
        path.moveTo(width * 3 / 5 + unit * 4, height);
        path.lineTo(width * 3 / 5 + unit * 4, height - height / 6);
        path.lineTo(width * 3 / 5 + unit * 4 + unit * 5, height - height / 5);

        path.lineTo(width * 3 / 5 + unit * 4 + unit * 5, height - height / 4 - offset * 8);
        // 画线
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(width * 3 / 5 + unit * 4 + unit * 5, height - height / 4 - offset * 8, unit / 3, fillPaint);

        path.reset();
        path.moveTo(ArcPathHelper.scaledOffset(unit, 9,2, width * 3 / 5), height);
        path.lineTo(ArcPathHelper.scaledOffset(unit, 9,2, width * 3 / 5), height - height / 6);
        path.lineTo(ArcPathHelper.scaledOffset(unit, 9,2, width * 3 / 5 + unit * 5),  height - height / 5);

        path.lineTo(ArcPathHelper.scaledOffset(unit, 9,2,width * 3 / 5 + unit * 5), height - height / 4 - offset * 9);
        // 画线
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(ArcPathHelper.scaledOffset(unit, 9,2, width * 3 / 5 + unit * 5), height - height / 4 - offset * 9, unit / 3, fillPaint);

        path.reset();
        // Last plain copy of the fan: it starts five units to the right (738) and ends ten offsets
        // up, at 1440 - 190 = 1250, with its dot at (828,1250).
        path.moveTo(width * 3 / 5 + unit * 5, height);
        path.lineTo(width * 3 / 5 + unit * 5, height - height / 6);
        path.lineTo(width * 3 / 5 + unit * 5 + unit * 5, height - height / 5);

        path.lineTo(width * 3 / 5 + unit * 5 + unit * 5, height - height / 4 - offset * 10);
        // 画线
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(width * 3 / 5 + unit * 5 + unit * 5, height - height / 4 - offset * 10, unit / 3, fillPaint);

        // Fan toward the left centre: from (450,1920) it goes up to 1600, slants to (360,1536),
        // continues through a height from DrawMath.mulDivAdd to (270,1280), and climbs to a dot at
        // (270,960).
        path.reset();
        path.moveTo(width / 2 - unit * 5, height);
        path.lineTo(width / 2 - unit * 5, height - height / 6);
        path.lineTo(width / 2 - unit * 10, height - height / 5);

        path.lineTo(width / 2 - unit * 10, DrawMath.mulDivAdd(height,29,100, height));
        path.lineTo(width / 2 - unit * 15, height - height / 3);

        path.lineTo(width  / 2 - unit * 15, height / 2);
        // 画线
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(width  / 2 - unit * 15, height / 2, unit / 3, fillPaint);


        path.reset();
        path.moveTo(width / 2 - unit * 5, height);
        path.lineTo(width / 2 - unit * 5, height - height / 6);
        path.lineTo(width / 2 - unit * 10, height - height / 5);

        path.lineTo(width / 2 - unit * 10, DrawMath.mulDivAdd(height,29,100, height));
        path.lineTo(width / 2 - unit * 15, height - height / 3);

        path.lineTo(width  / 2 - unit * 15, height / 2);
        // 画线
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(width  / 2 - unit * 15, height / 2, unit / 3, fillPaint);

        path.reset();
        // The following copies start two units left, four units left and two units right of the
        // first, so this bundle has lines two units apart, each ending in a dot at y height / 2.
        path.moveTo(width / 2 - unit * 7, height);
        path.lineTo(width / 2 - unit * 7, height - height / 6);
        path.lineTo(width / 2 - unit * 12, height - height / 5);

        path.lineTo(width / 2 - unit * 12, DrawMath.mulDivAdd(height,29,100, height));
        path.lineTo(width / 2 - unit * 17, height - height / 3);

        path.lineTo(width  / 2 - unit * 17, height / 2);
        // 画线
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(width  / 2 - unit * 17, height / 2, unit / 3, fillPaint);

        path.reset();
        path.moveTo(width / 2 - unit * 9, height);
        path.lineTo(width / 2 - unit * 9, height - height / 6);
        path.lineTo(width / 2 - unit * 14, height - height / 5);

        path.lineTo(width / 2 - unit * 14, DrawMath.mulDivAdd(height, 29, 100,height));
        path.lineTo(width / 2 - unit * 19, height - height / 3);

        path.lineTo(width  / 2 - unit * 19, height / 2);
        // 画线
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(width  / 2 - unit * 19, height / 2, unit / 3, fillPaint);

        path.reset();
        path.moveTo(width / 2 - unit * 3, height);
        path.lineTo(width / 2 - unit * 3, height - height / 6);
        path.lineTo(width / 2 - unit * 8, height - height / 5);

        path.lineTo(width / 2 - unit * 8, DrawMath.mulDivAdd(height,29,100, height));
        path.lineTo(width / 2 - unit * 13, height - height / 3);

        path.lineTo(width  / 2 - unit * 13, height / 2);
        // 画线
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(width  / 2 - unit * 13, height / 2, unit / 3, fillPaint);

        // Top-right corner traces drop from the top edge, bend down and leave through the right
        // edge. This first one goes (1044,0) → (1062,38) → (1062,480) → (1080,499).
        path.reset();
        path.moveTo(width - unit * 2, 0);
        path.lineTo(width - unit, offset * 2);
        path.lineTo(width - unit, height / 4);
        path.lineTo(width, height / 4 + offset);
        // 画线
        canvas.drawPath(path, linePaint);

        path.reset();
        // Each later corner trace starts one more unit to the left, keeps a three-unit horizontal
        // gap to its vertical leg at y offset * 4, and leaves the right edge one offset lower than
        // the one before.
        path.moveTo(width - unit * 5, 0);
        path.lineTo(width - unit * 2, offset * 4);
        path.lineTo(width - unit * 2, height / 4);
        path.lineTo(width, height / 4 + offset * 2);
        // 画线
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(width - unit * 6, 0);
        path.lineTo(width - unit * 3, offset * 4);
        path.lineTo(width - unit * 3, height / 4);
        path.lineTo(width, height / 4 + offset * 3);
        // 画线
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(width - unit * 7, 0);
        path.lineTo(width - unit * 4, offset * 4);
        path.lineTo(width - unit * 4, height / 4);
        path.lineTo(width, height / 4 + offset * 4);
        // 画线
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(width - unit * 8, 0);
        path.lineTo(width - unit * 5, offset * 4);
        path.lineTo(width - unit * 5, height / 4);
        path.lineTo(width, height / 4 + offset * 5);
        // 画线
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(width - unit * 9, 0);
        path.lineTo(width - unit * 6, offset * 4);
        path.lineTo(width - unit * 6, height / 4);
        path.lineTo(width, height / 4 + offset * 6);
        // 画线
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(width - unit * 10, 0);
        path.lineTo(width - unit * 7, offset * 4);
        path.lineTo(width - unit * 7, height / 4);
        path.lineTo(width, height / 4 + offset * 7);
        // 画线
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(width - unit * 11, 0);
        path.lineTo(width - unit * 8, offset * 4);
        path.lineTo(width - unit * 8, height / 4);
        path.lineTo(width, height / 4 + offset * 8);
        // 画线
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(width - unit * 12, 0);
        path.lineTo(width - unit * 9, offset * 4);
        path.lineTo(width - unit * 9, height / 4);
        // The ninth corner trace starts twelve units in (x 864) and exits at y 480 + 171 = 651.
        path.lineTo(width, height / 4 + offset * 9);
        // 画线
        canvas.drawPath(path, linePaint);

        // 同心方框
        rect.set(width * 60 / 100 - width / 20, height * 20 / 100 - width / 20,
                width * 60 / 100 + width / 20, height * 20 / 100 + width / 20);
        // Concentric squares centred at 60% of the width and 20% of the height. The half-side is
        // based on width in both directions, so they stay square whatever the aspect ratio. For
        // 1080 x 1920 the centre is (648,384), and this innermost square spans 594 to 702 across
        // and 330 to 438 down.
        canvas.drawRect(rect, linePaint);

        rect.set(width * 60 / 100 - width / 20 - unit / 2, height * 20 / 100 - width / 20 - unit / 2,
                width * 60 / 100 + width / 20 + unit / 2, height * 20 / 100 + width / 20 + unit / 2);
        // The plain rings grow by half a unit, then by whole units up to seven; the interleaved
        // rings get their half-side from ArcPathHelper.scaledOffset.
        canvas.drawRect(rect, linePaint);

        rect.set(width * 60 / 100 - width / 20 - unit, height * 20 / 100 - width / 20 - unit,
                width * 60 / 100 + width / 20 + unit, height * 20 / 100 + width / 20 + unit);
        // One full unit out: the half-side is 72, spanning 576 to 720 horizontally for width 1080.
        canvas.drawRect(rect, linePaint);

        rect.set(width * 60 / 100 - ArcPathHelper.scaledOffset(unit,3,2, width / 20), height * 20 / 100 - ArcPathHelper.scaledOffset(unit,3,2, width / 20),
                width * 60 / 100 + ArcPathHelper.scaledOffset(unit,3,2, width / 20), height * 20 / 100 + ArcPathHelper.scaledOffset(unit,3,2, width / 20));
        canvas.drawRect(rect, linePaint);

        rect.set(width * 60 / 100 - width / 20 - unit * 2, height * 20 / 100 - width / 20  - unit * 2,
                width * 60 / 100 + width / 20 + unit * 2, height * 20 / 100 + width / 20 + unit * 2);
        canvas.drawRect(rect, linePaint);

        rect.set(width * 60 / 100 - ArcPathHelper.scaledOffset(unit,5,2, width / 20), height * 20 / 100 - ArcPathHelper.scaledOffset(unit,5,2, width / 20),
                width * 60 / 100 + ArcPathHelper.scaledOffset(unit,5,2, width / 20), height * 20 / 100 + ArcPathHelper.scaledOffset(unit,5,2, width / 20));
        canvas.drawRect(rect, linePaint);

        rect.set(width * 60 / 100 - width / 20 - unit * 3, height * 20 / 100 - width / 20  - unit * 3,
                width * 60 / 100 + width / 20 + unit * 3, height * 20 / 100 + width / 20 + unit * 3);
        canvas.drawRect(rect, linePaint);

        rect.set(width * 60 / 100 - ArcPathHelper.scaledOffset(unit,7,2, width / 20), height * 20 / 100 - ArcPathHelper.scaledOffset(unit,7,2, width / 20),
                width * 60 / 100 + ArcPathHelper.scaledOffset(unit,7,2, width / 20), height * 20 / 100 + ArcPathHelper.scaledOffset(unit,7,2, width / 20));
        canvas.drawRect(rect, linePaint);

        rect.set(width * 60 / 100 - width / 20 - unit * 4, height * 20 / 100 - width / 20 - unit * 4,
                width * 60 / 100 + width / 20 + unit * 4, height * 20 / 100 + width / 20 + unit * 4);
        canvas.drawRect(rect, linePaint);

        rect.set(width * 60 / 100 - ArcPathHelper.scaledOffset(unit,9,2, width / 20), height * 20 / 100 - ArcPathHelper.scaledOffset(unit,9,2, width / 20),
                width * 60 / 100 + ArcPathHelper.scaledOffset(unit,9,2, width / 20), height * 20 / 100 + ArcPathHelper.scaledOffset(unit,9,2, width / 20));
        canvas.drawRect(rect, linePaint);


        rect.set(width * 60 / 100 - width / 20 - unit * 5, height * 20 / 100 - width / 20  - unit * 5,
                width * 60 / 100 + width / 20 + unit * 5, height * 20 / 100 + width / 20 + unit * 5);
        canvas.drawRect(rect, linePaint);

        rect.set(width * 60 / 100 - ArcPathHelper.scaledOffset(unit,11,2, width / 20), height * 20 / 100 - ArcPathHelper.scaledOffset(unit,11,2, width / 20),
                width * 60 / 100 + ArcPathHelper.scaledOffset(unit,11,2, width / 20), height * 20 / 100 + ArcPathHelper.scaledOffset(unit,11,2, width / 20));
        canvas.drawRect(rect, linePaint);

        rect.set(width * 60 / 100 - width / 20 - unit * 6, height * 20 / 100 - width / 20  - unit * 6,
                width * 60 / 100 + width / 20 + unit * 6, height * 20 / 100 + width / 20 + unit * 6);
        canvas.drawRect(rect, linePaint);

        rect.set(width * 60 / 100 - ArcPathHelper.scaledOffset(unit,13,2, width / 20), height * 20 / 100 - ArcPathHelper.scaledOffset(unit,13,2, width / 20),
                width * 60 / 100 + ArcPathHelper.scaledOffset(unit,13,2, width / 20), height * 20 / 100 + ArcPathHelper.scaledOffset(unit,13,2, width / 20));
        canvas.drawRect(rect, linePaint);

        rect.set(width * 60 / 100 - width / 20 - unit * 7, height * 20 / 100 - width / 20  - unit * 7,
                width * 60 / 100 + width / 20 + unit * 7, height * 20 / 100 + width / 20 + unit * 7);
        // Seven units out: the half-side is 54 + 126 = 180, spanning 468 to 828 across and 204 to
        // 564 down.
        canvas.drawRect(rect, linePaint);

        rect.set(width * 60 / 100 - ArcPathHelper.scaledOffset(unit,15,2, width / 20), height * 20 / 100 - ArcPathHelper.scaledOffset(unit,15,2, width / 20),
                width * 60 / 100 + ArcPathHelper.scaledOffset(unit,15,2, width / 20), height * 20 / 100 + ArcPathHelper.scaledOffset(unit,15,2, width / 20));
        canvas.drawRect(rect, linePaint);

        // Thick bottom path; for 1080 x 1920 it goes (0,1920) → (180,1680) → (180,1536) →
        // (270,1440) → (475,1440) → (648,1280) → (810,1280) → (864,1337) → (864,1478) → (918,1554)
        // → (918,1920).
        path.reset();
        path.moveTo(0, height);
        path.lineTo(width / 6, height - height / 8);
        path.lineTo(width / 6, height - height / 5);

        path.lineTo(width / 5 + unit * 3, height - height / 5 - height / 20);
        // The previous point and this one share y 1440, so this leg is horizontal before the slant
        // up to (648,1280).
        path.lineTo(width * 44 / 100, height - height / 4);

        path.lineTo(width * 60 / 100, height - height / 3);
        path.lineTo(width * 75 / 100, height - height / 3);

        path.lineTo(width * 80 / 100, height - height / 3 + offset * 3);
        path.lineTo(width * 80 / 100, height - height / 4 + offset * 2);

        path.lineTo(width * 85 / 100, height - height / 4 + offset * 6);
        // The path ends on the bottom edge, so both ends of the thick stroke touch the bottom of
        // the canvas.
        path.lineTo(width * 85 / 100, height);
        // 画线
        canvas.drawPath(path, thickPaint);

        // Thin companion: one unit left on the vertical legs and one offset higher on the middle
        // run, with its start height taken from DrawMath.mulDivAdd.
        path.reset();
        path.moveTo(0, DrawMath.mulDivAdd(offset, 3, 2,height));
        path.lineTo(width / 6 - unit, height - height / 8);
        path.lineTo(width / 6 - unit, height - height / 5);

        path.lineTo(width / 5 + unit * 3, height - height / 5 - height / 20 - offset);
        // This corner uses 43% of the width (464) where the thick path uses 44% (475), so it sits
        // about 11 px to the left.
        path.lineTo(width * 43 / 100, height - height / 5 - height / 20 - offset);

        path.lineTo(width * 60 / 100, height - height / 3 - offset);
        path.lineTo(width * 75 / 100, height - height / 3 - offset);

        path.lineTo(width * 75 / 100, height - height / 3 - offset);
        path.lineTo(width * 80 / 100 + unit, height - height / 3 + offset * 3);

        path.lineTo(width * 80 / 100 + unit, height - height / 4 + offset);
        path.lineTo(width * 85 / 100 + unit, height - height / 4 + offset * 5);
        path.lineTo(width * 85 / 100 + unit, height);
        // 画线
        canvas.drawPath(path, linePaint);


        // Second companion: its far vertical legs sit two units right of the thick path, and
        // several of its heights come from the helper calls, so its spacing from the first
        // companion follows what those helpers return.
        path.reset();
        path.moveTo(0, height - offset * 2);
        path.lineTo(DrawMath.mulDivAdd(unit,3,2,width / 6), height - height / 8);
        path.lineTo(DrawMath.mulDivAdd(unit,3,2,width / 6), height - height / 5);

        path.lineTo(width / 5 + unit * 3, DrawMath.mulDivAdd(offset, 3, 2, height - height / 5 - height / 20));
        path.lineTo(width * 43 / 100, DrawMath.mulDivAdd(offset, 3, 2,height - height / 5 - height / 20));

        path.lineTo(width * 60 / 100, DrawMath.mulDivAdd(offset, 3, 2,height - height / 3));
        path.lineTo(width * 75 / 100, DrawMath.mulDivAdd(offset, 3, 2,height - height / 3));

        path.lineTo(width * 75 / 100, DrawMath.mulDivAdd(offset, 3, 2,height - height / 3));
        path.lineTo(width * 80 / 100 + unit * 2, ArcPathHelper.scaledOffset(offset, 7, 2,height - height / 3));

        path.lineTo(width * 80 / 100 + unit * 2, offset / 2 + height - height / 4);
        path.lineTo(ArcPathHelper.scaledOffset(unit,3, 2, width * 85 / 100), offset * 5 + height - height / 4 - offset / 2);
        path.lineTo(ArcPathHelper.scaledOffset(unit,3, 2, width * 85 / 100), height);
        // 画线
        canvas.drawPath(path, linePaint);

        // 水泡
        for (int i = 0; i <= 5; i++) {
            // Second dot block, with the same row layout as the top block but anchored at x width
            // / 8 (135) and a base height of height / 2 - height / 15 (832). Its rows therefore
            // sit at y 880, 908 and 928 for a height of 1920.
            canvas.drawCircle(width / 8 + unit * i,
                    (height / 2  - height / 15) + height / 40, unit / 3, fillPaint);
        }
        for (int i = 0; i <= 3; i++) {
            canvas.drawCircle(width / 8 + unit * 17 + unit * i,
                    (height / 2  - height / 15) + height / 40, unit / 3, fillPaint);
        }
        // Longer row of 21 dots, from x 135 to 495 when unit is 18.
        for (int i = 0; i <= 20; i++) {
            canvas.drawCircle(width / 8 + unit * i,
                    (height / 2  - height / 15) + height / 25, unit / 3, fillPaint);
        }
        // 14 dots, stepping one unit from a start that ArcPathHelper.scaledOffset computes from
        // width / 8.
        for (int i = 0; i <= 13; i++) {
            canvas.drawCircle(unit * i + ArcPathHelper.scaledOffset(unit, 3, 2, width / 8),
                    (height / 2  - height / 15) + height / 20, unit / 3, fillPaint);
        }
        // Four dots from 17 to 20 units right of width / 8 (441 to 495) complete the last row.
        for (int i = 0; i <= 3; i++) {
            canvas.drawCircle(width / 8 + unit * 17 + unit * i,
                    (height / 2  - height / 15) + height / 20, unit / 3, fillPaint);
        }

    }
}
