/*
 * Draws a static pattern on a freshly cleared canvas: a small circle at the point two thirds
 * across and two thirds down the view, surrounded by 49 concentric thin rings, each overlaid with
 * a thick 210-degree arc whose start angle turns 20 degrees further per ring. The constructor
 * chooses the color strings and derives every size and position from the view width and height.
 * onDraw re-reads colors[0] into both paints on every pass, so setColorAlpha only needs to replace
 * the array and call invalidate.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;

import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;

public final class ArcRingView extends BaseColorView {
    public final String colorKey;
    public String[] colors;
    public int strokeUnit;
    public int centerX;
    public int centerY;
    public Paint thinPaint;
    public Paint thickPaint;
    public RectF baseRect;
    public RectF ringRect;

    public ArcRingView(Context context, int width, int height, int colorIndex, String colorKey, boolean darkFallback) {
        super(context);
        System.currentTimeMillis();
        this.colorKey = colorKey;
        // The palette entry is used unless colorIndex is -1 while colorKey is non-null. An index
        // outside the palette falls back to entry 0, and so does -1 when colorKey is null.
        if (colorIndex != -1 || colorKey == null) {
            List<String[]> colorList = this.getPossibleColorList();
            if (colorList == null || colorIndex < 0 || colorIndex >= colorList.size()) {
                colorIndex = 0;
            }

            this.colors = colorList.get(colorIndex);
        } else {
            // The single color string is '#' plus the alphaHex(20) result plus colorKey; 20 is
            // also the value getDefaultBrightness returns. With darkFallback, the fixed alpha
            // prefix 73 is used instead, and only the first of the two entries is ever drawn.
            this.colors = new String[]{"#" + LauncherUtils.alphaHex(20) + colorKey};
            if (darkFallback) {
                this.colors = new String[]{"#73" + colorKey, "#66" + colorKey};
            }
        }

        // Integer arithmetic throughout: for a 1080 x 1920 view, strokeUnit is 1080/40 = 27 and
        // the center is (1080-360, 1920-640) = (720, 1280). A width under 40 gives strokeUnit 0,
        // so every ring collapses onto the center.
        this.strokeUnit = width / 40;
        this.centerX = width - width / 3;
        this.centerY = height - height / 3;
        this.thinPaint = new Paint(1);
        this.thinPaint.setColor(Color.parseColor(this.colors[0]));
        // Both widths use integer division before the cast: 27/5 = 5 px for the thin paint here
        // and 27/3 = 9 px for the thick paint below.
        this.thinPaint.setStrokeWidth((float) (this.strokeUnit / 5));
        this.thickPaint = GeometryHelper.createStyledPaint(this.thinPaint, Style.STROKE, 1);
        // These three setters fix the color, width and style of the thick paint, whatever
        // createStyledPaint returned.
        this.thickPaint.setColor(Color.parseColor(this.colors[0]));
        this.thickPaint.setStrokeWidth((float) (this.strokeUnit / 3));
        this.thickPaint.setStyle(Style.STROKE);
        this.baseRect = new RectF();
        // With strokeUnit 27, the half-side 27/2 is 13, so this is the square 707..733 by
        // 1267..1293, which holds the 26 px center circle.
        this.baseRect.set((float) (this.centerX - this.strokeUnit / 2), (float) (this.centerY - this.strokeUnit / 2), (float) (this.centerX + this.strokeUnit / 2), (float) (this.centerY + this.strokeUnit / 2));
        // Left empty here; onDraw refills it for each ring instead of allocating a new rectangle
        // per ring.
        this.ringRect = new RectF();
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // Replaces any palette pair with one entry built from the new alpha and colorKey. Nothing
        // else is needed, because onDraw copies colors[0] into the paints on the redraw that
        // invalidate triggers.
        this.colors = new String[]{"#" + LauncherUtils.alphaHex(alpha) + this.colorKey};
        this.invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public final void release() {
    }

    /**
     * Each entry pairs one RGB value at alpha 26 and at alpha 1A, in the #AARRGGBB form that
     * Color.parseColor reads. The list order is what colorIndex in the constructor indexes.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#260BD318", "#1A0BD318"});
        list.add(new String[]{"#26FFCD02", "#1AFFCD02"});
        list.add(new String[]{"#26FF0000", "#1AFF0000"});
        list.add(new String[]{"#2687CEFA", "#1A87CEFA"});
        list.add(new String[]{"#2601FDD7", "#1A01FDD7"});
        list.add(new String[]{"#26FF2D55", "#1AFF2D55"});
        list.add(new String[]{"#26C86EDF", "#1AC86EDF"});
        list.add(new String[]{"#26808000", "#1A808000"});
        list.add(new String[]{"#26F0A30A", "#1AF0A30A"});
        list.add(new String[]{"#26A04000", "#1AA04000"});
        list.add(new String[]{"#26CCCCCC", "#1ACCCCCC"});
        list.add(new String[]{"#2676608A", "#1A76608A"});
        list.add(new String[]{"#2687794E", "#1A87794E"});
        list.add(new String[]{"#26D80073", "#1AD80073"});
        list.add(new String[]{"#266D8764", "#1A6D8764"});
        list.add(new String[]{"#26825A2C", "#1A825A2C"});
        list.add(new String[]{"#264d79ff", "#1A4d79ff"});
        list.add(new String[]{"#26ff6600", "#1Aff6600"});
        list.add(new String[]{"#266A00FF", "#1A6A00FF"});
        list.add(new String[]{"#261BA1E2", "#1A1BA1E2"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills the whole canvas with one fixed color first, so nothing from the previous frame
        // shows through the translucent strokes.
        canvas.drawColor(-16777216);
        this.thinPaint.setColor(Color.parseColor(this.colors[0]));
        canvas.drawArc(baseRect, 0, 360, false, this.thinPaint);
        int n = 2;
        int alphaOffset = 0;
        this.thickPaint.setColor(Color.parseColor(this.colors[0]));

        // Concentric rings, each with a thick arc whose start angle shifts per ring
        while (n < 100) {
            this.ringRect.set((float) (this.centerX - this.strokeUnit * n), (float) (this.centerY - this.strokeUnit * n), (float) (this.centerX + this.strokeUnit * n), (float) (this.centerY + this.strokeUnit * n));
            canvas.drawArc(this.ringRect, 0, 360, false, this.thinPaint);
            // The negative sweep runs 210 degrees counterclockwise from the start angle. For n=2
            // the radius is 2*27 = 54 with start 100, for n=4 it is 108 with start 80, and the
            // last ring, n=98, has radius 2646 and start 100-960 = -860, which is the same
            // direction as 220.
            canvas.drawArc(this.ringRect, 100 - alphaOffset, -210.0f, false, this.thickPaint);
            alphaOffset += 20;
            n += 2;
        }
    }
}
