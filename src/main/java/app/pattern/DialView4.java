/*
 * Draws a full-view pattern on black: nested rectangular frames, a black central block, a thick
 * dashed ring and pairs of small offset squares, in three translucent shades of one colour. The
 * shades come either from a built-in 20-entry palette chosen by index, or from a caller-supplied
 * hex colour with alpha prefixes prepended. setColorAlpha later rebuilds the shades from a
 * brightness level and calls invalidate() so onDraw repaints with them. All geometry is scaled
 * from width and height fixed at construction, so onDraw does not follow later size changes.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import drawing.ArcPathHelper;
import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;
import app.util.DrawMath;

public final class DialView4 extends BaseColorView {
    /**
     * Reused for every rectangle and arc bound in onDraw, so drawing allocates no RectF per frame.
     */
    public RectF rect;
    public Paint tickPaint, framePaint;
    public DashPathEffect dashEffect;

    /**
     * unit is width/40 in integer division, e.g. width 1080 gives 27; a view under 40 px wide gets
     * 0 and every inset and square collapses. centerX and centerY are integer halves.
     */
    public int width, height, unit, centerX, centerY,
            unitY; // 纵向单位长度 (height / 40)
    public String hexCode;
    /**
     * Last brightness passed to setColorAlpha; 0 until that is called.
     */
    public int level = 0;
    public int defaultBrightness = 30;
    /**
     * Index 0 strokes the rectangle frames, 1 the dashed ring, 2 the small squares; onDraw passes
     * each to Color.parseColor, which throws IllegalArgumentException on a string it cannot parse.
     */
    public String[] colors;

    public DialView4(Context context,
                     int width,
                     int height,
                     final int colorIndex,
                     String colorStr,
                     boolean plusOpacity10) {
        super(context);
        System.currentTimeMillis();
        this.hexCode = colorStr;

        // The palette is used unless the caller passes index -1 together with a non-null hex
        // string; an index outside the list falls back to the first palette entry.
        if (colorIndex != -1 || colorStr == null) {
            List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                this.colors = possibleColorList.get(0);
            } else {
                this.colors = possibleColorList.get(colorIndex);
            }
        } else {
            // Custom colour: alpha from defaultBrightness offsets 30-10=20, 30 and 30-15=15, in
            // the same frame, ring, squares order as the palette entries.
            colors = new String[]{
                    "#" + LauncherUtils.alphaHex(defaultBrightness - 10) + hexCode,
                    "#" + LauncherUtils.alphaHex(defaultBrightness) + hexCode,
                    "#" + LauncherUtils.alphaHex(defaultBrightness - 15) + hexCode
            };

            // Swaps in fixed alpha prefixes, again with the middle (ring) shade the most opaque.
            if (plusOpacity10){
                colors = new String[]{
                        "#73" + hexCode,
                        "#80" + hexCode,
                        "#66" + hexCode
                };
            }
        }
        this.width = width;
        this.height = height;
        this.unit = width / 40;
        this.unitY = height / 40;
        this.centerX = width / 2;
        this.centerY = height / 2;
        framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rect = new RectF();
        new RectF();
        // Draws 3 px, skips 65 px, phase 1; on the very wide ring stroke each short dash shows as
        // a narrow radial spoke.
        dashEffect = new DashPathEffect(new float[]{3, 65}, 1);
    }

    /**
     * Rebuilds all three shades for hexCode at this level with offsets -10, 0 and -15, matching
     * the constructor's custom-colour order, then invalidates so the new colours are drawn.
     */
    @Override
    public final void setColorAlpha(int brightness) {
        level = brightness;
        StringBuilder builder = new StringBuilder("#");
        ColorStrings.appendAlpha(level, -10, builder);
        String first = builder.append(hexCode).toString();
        String second = "#" + LauncherUtils.alphaHex(level) + hexCode;
        StringBuilder builder1 = new StringBuilder("#");
        ColorStrings.appendAlpha(level, -15, builder1);
        this.colors = new String[]{
                first,
                second,
                builder1.append(hexCode).toString()
        };
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a fresh list on each call; every entry is one RGB colour under three alpha
        // prefixes in frame, ring, squares order, the middle being the most opaque.
        LinkedList<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#26FFCD02", "#33FFCD02", "#1AFFCD02",});
        colorList.add(new String[]{"#26FF0000", "#33FF0000", "#1AFF0000"});
        colorList.add(new String[]{"#260BD318", "#330BD318", "#1A0BD318"});
        colorList.add(new String[]{"#2687CEFA", "#3387CEFA", "#1A87CEFA"});
        colorList.add(new String[]{"#2601FDD7", "#3301FDD7", "#1A01FDD7"});
        colorList.add(new String[]{"#26FF2D55", "#33FF2D55", "#1AFF2D55"});
        colorList.add(new String[]{"#26C86EDF", "#33C86EDF", "#1AC86EDF"});
        colorList.add(new String[]{"#26808000", "#33808000", "#1A808000"});
        colorList.add(new String[]{"#26F0A30A", "#33F0A30A", "#1AF0A30A"});
        colorList.add(new String[]{"#26A04000", "#33A04000", "#1AA04000"});
        colorList.add(new String[]{"#26CCCCCC", "#33CCCCCC", "#1ACCCCCC"});
        colorList.add(new String[]{"#2676608A", "#3376608A", "#1A76608A"});
        colorList.add(new String[]{"#2687794E", "#3387794E", "#1A87794E"});
        colorList.add(new String[]{"#26D80073", "#33D80073", "#1AD80073"});
        colorList.add(new String[]{"#266D8764", "#336D8764", "#1A6D8764"});
        colorList.add(new String[]{"#26825A2C", "#33825A2C", "#1A825A2C"});
        colorList.add(new String[]{"#264d79ff", "#334d79ff", "#1A4d79ff"});
        colorList.add(new String[]{"#26ff6600", "#33ff6600", "#1Aff6600"});
        colorList.add(new String[]{"#266A00FF", "#336A00FF", "#1A6A00FF"});
        colorList.add(new String[]{"#261BA1E2", "#331BA1E2", "#1A1BA1E2"});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Opaque black first, so the translucent shades blend against black rather than whatever
        // lies beneath the view.
        canvas.drawColor(0xFF000000);

        // ******** 间距线 ******** //
        framePaint.setColor(Color.parseColor(colors[0]));
        framePaint.setStyle(Paint.Style.STROKE);
        // Integer division: unit 27 gives a 6 px stroke.
        framePaint.setStrokeWidth(unit / 4);
        // Frames inset 2, 6, 9 and 11 units, using unit for x and unitY for y; width 1080 puts the
        // first at x 54 to 1026.
        rect.set(unit * 2, unitY * 2, width - unit * 2, height - unitY * 2);
        canvas.drawRect(rect, framePaint);

        rect.set(unit * 6, unitY * 6, width - unit * 6, height - unitY * 6);
        canvas.drawRect(rect, framePaint);

        rect.set(unit * 9, unitY * 9, width - unit * 9, height - unitY * 9);
        canvas.drawRect(rect, framePaint);

        rect.set(unit * 11, unitY * 11, width - unit * 11, height - unitY * 11);
        canvas.drawRect(rect, framePaint);

        // Fractional insets 51/4, 57/4, 31/2 and 33/2 units are computed in integers, so unit 27
        // gives 27*51/4 = 344 for the left edge; right and bottom edges come from
        // DrawMath.mulDivAdd with the same factors.
        rect.set(unit * 51 / 4, unitY * 51 / 4, DrawMath.mulDivAdd(unit, 51, 4, width), DrawMath.mulDivAdd(unitY, 51, 4, height));
        canvas.drawRect(rect, framePaint);

        rect.set(unit * 57 / 4, unitY * 57 / 4, DrawMath.mulDivAdd(unit, 57, 4, width), DrawMath.mulDivAdd(unitY, 57, 4, height));
        canvas.drawRect(rect, framePaint);

        rect.set(unit * 31 / 2, unitY * 31 / 2, DrawMath.mulDivAdd(unit, 31, 2, width), DrawMath.mulDivAdd(unitY, 31, 2, height));
        canvas.drawRect(rect, framePaint);

        rect.set(unit * 33 / 2, unitY * 33 / 2, DrawMath.mulDivAdd(unit, 33, 2, width), DrawMath.mulDivAdd(unitY, 33, 2, height));
        canvas.drawRect(rect, framePaint);

        // ******** 黑色填充框 ******** //
        framePaint.setColor(Color.parseColor("#000000"));
        // Filled black block inset 16 units; drawn after the frames but before the ring and
        // squares, so it hides frame lines inside it but not what follows.
        framePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        framePaint.setStrokeWidth(unit / 5);
        rect.set(unit * 16, unitY * 16, width - unit * 16, height - unitY * 16);
        canvas.drawRect(rect, framePaint);

        // ******** 外部圈圈 ******** //
        framePaint.setColor(Color.parseColor(colors[1]));
        framePaint.setPathEffect(dashEffect);
        framePaint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on a circle of radius height/3 (height used on both axes keeps it
        // round); height 1920 gives stroke 960+274=1234 around radius 640, so the band runs from
        // about 23 px to 1257 px from the centre and overruns the view edges.
        framePaint.setStrokeWidth(height / 2 + height / 7);
        rect.set(centerX - height / 3, centerY - height / 3, centerX + height / 3, centerY + height / 3);
        canvas.drawArc(rect, 0.0f, 360.0f, false, framePaint);

        // ******** 小方块 ******** //
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(unit / 5);
        tickPaint.setColor(Color.parseColor(colors[2]));

        rect.set(centerX, centerY, centerX + unit / 2, centerY + unit / 2);
        canvas.drawRect(rect, tickPaint);

        rect.set(centerX, centerY, centerX + unit / 2, centerY + unit / 2);
        canvas.drawRect(rect, tickPaint);

        rect.set(centerX - unit * 2, centerY - unit * 2, centerX - unit, centerY - unit);
        canvas.drawRect(rect, tickPaint);

        rect.set(centerX + unit, centerY - unit * 2, ArcPathHelper.scaledOffset(unit, 3, 2, centerX), DrawMath.mulDivAdd(unit, 3, 2, centerY));
        canvas.drawRect(rect, tickPaint);

        rect.set(centerX + unit, centerY + unit * 2, centerX + unit * 2, centerY + unit * 3);
        canvas.drawRect(rect, tickPaint);

        rect.set(centerX - unit * 8, centerY + unit * 8, centerX - unit * 2, centerY + unit * 2);
        canvas.drawRect(rect, tickPaint);

        // Copy of the previous rectangle shifted unit/3 right and one full unit up.
        rect.set(centerX - unit * 8 + unit / 3, centerY + unit * 7, centerX - unit * 2 + unit / 3, centerY + unit);
        canvas.drawRect(rect, tickPaint);

        rect.set(centerX - unit, centerY + unit * 11, centerX + unit * 3, centerY + unit * 15);
        canvas.drawRect(rect, tickPaint);

        // Copy shifted unit/3 right and unit/2 up; each later pair uses this same shift to draw a
        // doubled outline.
        rect.set(centerX - unit + unit / 3, centerY + unit * 11 - unit / 2, centerX + unit * 3 + unit / 3, centerY + unit * 15 - unit / 2);
        canvas.drawRect(rect, tickPaint);

        rect.set(centerX + unit * 3, centerY - unit, centerX + unit * 8, centerY + unit * 4);
        canvas.drawRect(rect, tickPaint);

        rect.set(centerX + unit * 3 + unit / 3, centerY - unit - unit / 2, centerX + unit * 8 + unit / 3, centerY + unit * 4 - unit / 2);
        canvas.drawRect(rect, tickPaint);

        rect.set(centerX - unit * 2, centerY - unit * 15, centerX + unit * 8, centerY - unit * 5);
        canvas.drawRect(rect, tickPaint);

        rect.set(centerX - unit * 2 + unit / 3, centerY - unit * 15 - unit / 2, centerX + unit * 8 + unit / 3, centerY - unit * 5 - unit / 2);
        canvas.drawRect(rect, tickPaint);

        rect.set(centerX - unit * 15, centerY - unit * 11, centerX - unit * 9, centerY - unit * 5);
        canvas.drawRect(rect, tickPaint);

        rect.set(centerX - unit * 15 + unit / 3, centerY - unit * 11 - unit / 2, centerX - unit * 9 + unit / 3, centerY - unit * 5 - unit / 2);
        canvas.drawRect(rect, tickPaint);
    }

    /**
     * Nothing to free: the view holds only Paint, RectF and DashPathEffect objects.
     */
    @Override
    public final void release() {
    }

    @Override
    public int getDefaultBrightness() {
        return defaultBrightness;
    }
}
