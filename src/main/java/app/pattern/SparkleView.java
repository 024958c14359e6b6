/*
 * Draws a black background scattered with randomly placed three-ray sparkles in the color from
 * colors[0]. Each onDraw pass draws 100 sparkles with two rays up and one down, then 20 flipped
 * ones with two rays down and one up, choosing position, ray length and stroke width afresh, so
 * the picture changes on every redraw. Ray lengths are fractions of the width and stroke widths
 * derive from width/35, both fixed in the constructor.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.util.LauncherUtils;
import app.util.ColorStrings;

public final class SparkleView extends BaseColorView {
    public final Paint paint;
    public final Path path;
    /**
     * Six candidate ray lengths; width 400 gives 50, 100, 80, about 66.7, about 33.3 and 200
     * pixels.
     */
    public final float[] strokeLengths;
    /**
     * Six base widths from unit = width/35 (about 11.4 for width 400); onDraw divides them again
     * by 3 to 6.
     */
    public final float[] strokeWidths;
    public final float width;
    public final float height;
    public final Random random;
    public String[] colors;
    public final String colorSuffix;

    @Override
    public int getDefaultBrightness() {
        return 20;
    }
    public SparkleView(Context startApp, float width, float height, int index, String baseColor, boolean isSolid) {
        super(startApp);

        this.colorSuffix = baseColor;
        // Index -1 with a base color builds it from baseColor, isSolid choosing the fixed "#66"
        // prefix; otherwise a preset is used and an out-of-range index falls back to entry 0.
        if (index == -1 && baseColor != null) {
            if (isSolid) {
                this.colors = new String[]{ColorStrings.concat("#66", baseColor)};
            } else {
                this.colors = new String[]{ColorStrings.withAlpha(20, ColorStrings.builder("#"), baseColor)};
            }
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList == null || index < 0 || index >= colorList.size()) {
                this.colors = colorList.get(0); // Fallback
            } else {
                this.colors = colorList.get(index);
            }
        }
        this.width = width;
        this.height = height;
        float unit = width / 35f;

        strokeLengths = new float[]{
                width / 8f,
                width / 4f,
                width / 5f,
                width / 6f,
                width / 12f,
                width / 2f
        };

        strokeWidths = new float[]{
                unit,
                unit / 2f,
                unit / 3f,
                unit / 5f,
                unit / 8f,
                unit / 6f
        };

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // Only a starting value; onDraw sets the width before every path.
        paint.setStrokeWidth(2.2f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        random = new Random();
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // Replaces any preset with "#", LauncherUtils.alphaHex(alpha) and colorSuffix; invalidate
        // triggers the redraw that parses it.
        colors = new String[]{ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(colorSuffix).toString()};
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        // All presets share the "#26" alpha pair; list position is the constructor index.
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
    public final void release() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        paint.setStyle(Paint.Style.STROKE);
        // Parsed on every pass so a color from setColorAlpha takes effect.
        paint.setColor(Color.parseColor(colors[0]));

        for (int i = 0; i < 100; i++) {
            float startX = 0, endX = width;
            // nextInt needs a positive bound, so width and height must each be at least 1 after
            // truncation; x falls in [0, width) and y in [0, height).
            int x = (int) (random.nextInt((int) (endX - startX)) + startX);
            float minY = 0, maxY = height;
            int y = (int) (random.nextInt((int) (maxY - minY)) + minY);
            // LauncherUtils.randomInt is given each array's length to pick an index.
            float length = strokeLengths[LauncherUtils.randomInt(strokeLengths.length)];
            float strokeW = strokeWidths[LauncherUtils.randomInt(strokeWidths.length)];

            // Full-length rays
            path.reset();
            // Three rays from (x, y): diagonals up-left and up-right and one straight down, each
            // of the chosen length, stroked at strokeW / 6.
            path.moveTo(x, y);
            path.lineTo(x - length, y - length);
            path.moveTo(x, y);
            path.lineTo(x + length, y - length);
            path.moveTo(x, y);
            path.lineTo(x, y + length);
            paint.setStrokeWidth(strokeW / 6);
            canvas.drawPath(path, paint);

            // Rays at 80% length
            path.reset();
            // The shorter copy uses the wider strokeW / 5 and overlays the first, so the strokes
            // are thicker near the center.
            path.moveTo(x, y);
            path.lineTo(x - length * 80 / 100, y - length * 80 / 100);
            path.moveTo(x, y);
            path.lineTo(x + length * 80 / 100, y - length * 80 / 100);
            path.moveTo(x, y);
            path.lineTo(x, y + length * 80 / 100);
            paint.setStrokeWidth(strokeW / 5);
            canvas.drawPath(path, paint);
        }

        for (int i = 0; i < 20; i++) {
            float startX = -width / 4f, endX = width;
            // x spans [-width/4, width) here: width 400 gives nextInt(500) - 100, so -100 to 399,
            // and some sparkles start left of the view.
            int x = (int) (random.nextInt((int) (endX - startX)) + startX);
            float minY = 0, maxY = height;
            int y = (int) (random.nextInt((int) (maxY - minY)) + minY);
            float length = strokeLengths[LauncherUtils.randomInt(strokeLengths.length)];
            float strokeW = strokeWidths[LauncherUtils.randomInt(strokeWidths.length)];

            path.reset();
            // Flipped sparkle: diagonals down-left and down-right and one ray up, stroked at
            // strokeW / 4 and then strokeW / 3 for the shorter copy.
            path.moveTo(x, y);
            path.lineTo(x - length, y + length);
            path.moveTo(x, y);
            path.lineTo(x + length, y + length);
            path.moveTo(x, y);
            path.lineTo(x, y - length);
            paint.setStrokeWidth(strokeW / 4);
            canvas.drawPath(path, paint);

            // Rays at 80% length
            path.reset();
            path.moveTo(x, y);
            path.lineTo(x - length * 80 / 100, y + length * 80 / 100);
            path.moveTo(x, y);
            path.lineTo(x + length * 80 / 100, y + length * 80 / 100);
            path.moveTo(x, y);
            path.lineTo(x, y - length * 80 / 100);
            paint.setStrokeWidth(strokeW / 3);
            canvas.drawPath(path, paint);
        }
    }
}
