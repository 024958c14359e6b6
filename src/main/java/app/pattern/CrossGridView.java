/*
 * Paints a grid over a black fill: squares with a short lead-in tick on even rows and blurred-glow
 * crosses on odd rows. The constructor chooses three color strings and derives spacing from the
 * view size. onDraw walks 15 rows by 6 columns, rebuilding one shared Path per cell and drawing it
 * with two paints. strokePaint's style and color change inside the loop and carry over between
 * cells, so row order decides the colors of odd rows. setColorAlpha replaces the colors and
 * triggers a redraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;
import java.util.LinkedList;
import java.util.List;
import app.util.LauncherUtils;
import app.util.ColorStrings;

public final class CrossGridView extends BaseColorView {
    public final String hexSuffix;
    public final float unit;
    public final float spacing;
    public final float rowHeight;
    public final float crossSize;
    public final Paint maskPaint;
    public final Paint strokePaint;
    public final Path path;
    public final BlurMaskFilter blurFilter;
    public String[] colors;

    public CrossGridView(Context context, float width, float height, int colorIndex, String hexSuffix, boolean useDark) {
        super(context);
        this.hexSuffix = hexSuffix;
        // With width 1000 and height 1500: unit 25 (blur radius and stroke base), spacing 200,
        // rowHeight 100 and crossSize 100.
        this.unit = width / 40.0F;
        this.spacing = width / 5.0F;
        this.rowHeight = height / 15.0F;
        this.crossSize = width / 10.0F;
        // The suffix is used only when colorIndex is -1; any other index, or -1 with a null
        // suffix, goes to the preset list.
        if (colorIndex == -1 && hexSuffix != null) {
            if (useDark) {
                this.colors = new String[] { ColorStrings.concat("#BF", hexSuffix), ColorStrings.concat("#73", hexSuffix), ColorStrings.concat("#1A", hexSuffix) };
            } else {
                this.colors = new String[] { ColorStrings.withAlpha(50, ColorStrings.builder("#"), hexSuffix), ColorStrings.withAlpha(20, ColorStrings.builder("#"), hexSuffix), ColorStrings.withAlpha(10, ColorStrings.builder("#"), hexSuffix) };
            }
        } else {
            List<String[]> possibleColors = this.getPossibleColorList();
            if (possibleColors != null && colorIndex >= 0 && colorIndex < possibleColors.size()) {
                this.colors = possibleColors.get(colorIndex);
            } else {
                // Out-of-range indices, including -1 with a null suffix or 20 against the 20-entry
                // list, fall back to entry 0.
                this.colors = possibleColors.get(0);
            }
            // Presets here hold one string, so it is copied into all three slots that onDraw
            // indexes.
            if (this.colors.length == 1) {
                this.colors = new String[] { this.colors[0], this.colors[0], this.colors[0] };
            }
        }

        this.path = new Path();
        this.maskPaint = new Paint(1);
        this.maskPaint.setColor(-16777216);
        // The style, width, dither, join and cap of the returned paint are all set explicitly
        // below. The 2.2 width is overwritten in onDraw by unit / 3.
        this.strokePaint = GeometryHelper.createStyledPaint(this.maskPaint, Paint.Style.FILL, 1);
        this.strokePaint.setStrokeWidth(2.2F);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setDither(true);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // OUTER blur paints only outside the drawn shape, with a one-unit radius; it is built
        // once, so onDraw allocates no filter.
        this.blurFilter = new BlurMaskFilter(this.unit, BlurMaskFilter.Blur.OUTER);
    }

    @Override
    public final void setColorAlpha(int alpha) {
        String[] newColors = new String[3];
        // Slot 0 takes alpha straight from LauncherUtils.alphaHex, while slots 1 and 2 pass
        // offsets -30 and -40 to ColorStrings.appendAlpha.
        newColors[0] = ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(this.hexSuffix).toString();
        StringBuilder builder = ColorStrings.builder("#");
        ColorStrings.appendAlpha(alpha, -30, builder);
        newColors[1] = builder.append(this.hexSuffix).toString();
        StringBuilder builder1 = ColorStrings.builder("#");
        ColorStrings.appendAlpha(alpha, -40, builder1);
        newColors[2] = builder1.append(this.hexSuffix).toString();
        this.colors = newColors;
        this.invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List list = new LinkedList<>();
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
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

    @Override
    public int getDefaultBrightness() {
        return 50;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(-16777216);
        // Both paints are set up again on every draw, because the loop below leaves strokePaint in
        // whatever state its last row set.
        this.maskPaint.setMaskFilter(this.blurFilter);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.maskPaint.setStyle(Paint.Style.STROKE);
        this.maskPaint.setColor(Color.parseColor(this.colors[0]));
        this.maskPaint.setStrokeWidth(this.unit / 4.0F);
        this.strokePaint.setColor(Color.parseColor(this.colors[1]));
        this.strokePaint.setStrokeWidth(this.unit / 3.0F);

        // Centers sit at y = (row + 1) * rowHeight, so row 14 lands on the bottom edge. Columns 0
        // to 5 inclusive span x from 0 to width, so the first and last sit on the side edges.
        for(int row = 0; row < 15; ++row) {
            for(int column = 0; column <= 5; ++column) {
                float x = (float)column * this.spacing;
                float y = (float)row * this.rowHeight + this.rowHeight;
                float size = this.crossSize;
                if (row % 2 == 0) {
                    // Even rows: a short tick followed by a square, alternately outlined and filled
                    if (row % 4 == 0) {
                        this.strokePaint.setStyle(Paint.Style.STROKE);
                        this.strokePaint.setColor(Color.parseColor(this.colors[1]));
                    } else {
                        this.strokePaint.setStyle(Paint.Style.FILL);
                        this.strokePaint.setColor(Color.parseColor(this.colors[2]));
                    }

                    this.path.reset();
                    float half = size / 2.0F;
                    // With size 100 at x 200, y 100, the tick runs from x 50 to 150 and meets the
                    // square spanning x 150 to 250, y 50 to 150. In FILL rows the tick is a
                    // zero-area subpath, so only the square shows.
                    this.path.moveTo(x - size * 3.0F / 2.0F, y);
                    this.path.lineTo(x - half, y);
                    this.path.moveTo(x - half, y - half);
                    this.path.lineTo(x + half, y - half);
                    this.path.lineTo(x + half, y + half);
                    this.path.lineTo(x - half, y + half);
                    this.path.close();
                    canvas.drawPath(this.path, this.strokePaint);
                } else {
                    // Odd rows: a small cross drawn with a blurred glow under it
                    this.strokePaint.setStyle(Paint.Style.STROKE);
                    this.path.reset();
                    float half = size / 2.0F;
                    // The two segments cross at (x - size, y), forming a plus with arms of half
                    // the size; at x 200, y 200 with size 100 it is centered at (100, 200).
                    this.path.moveTo(x - size, y - half);
                    this.path.lineTo(x - size, y + half);
                    this.path.moveTo(x - size * 3.0F / 2.0F, y);
                    this.path.lineTo(x - half, y);
                    canvas.drawPath(this.path, this.maskPaint);
                    canvas.drawPath(this.path, this.strokePaint);
                }
            }
        }

    }

    /**
     * Nothing is released; the view holds only paints, a Path, a filter and strings.
     */
    @Override
    public final void release() {
    }
}
