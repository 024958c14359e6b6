/*
 * Draws a static pattern of straight line segments in one color on black. The constructor builds
 * the whole pattern once into a single Path. It adds 26 vertical lines that reach in from the top
 * and bottom edges, then 26 horizontal rows that reach in from the left and right edges. Each line
 * stops short of the centre, and the opening narrows toward the middle indexes. onDraw only clears
 * to black, applies colors[0] and strokes that path, so setColorAlpha just swaps the color, while
 * the geometry is fixed at construction.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;

public final class TickDialView extends BaseColorView {
    public Paint paint;
    public String[] colors;
    public Path path;
    /**
     * Integer halves of the size, so an odd size truncates (271 gives 135).
     */
    public int centerX, centerY;
    public float tickWidth;
    public float radius;
    public final String suffix;
    /**
     * selection -1 with a non-null suffix builds the color from the suffix, and isSingleColor
     * chooses a different fixed alpha prefix. Any other selection indexes getPossibleColorList and
     * falls back to entry 0 when it is out of range.
     */
    public TickDialView(Context context, int width, int height, int selection, String colorSuffix, boolean isSingleColor) {
        super(context);
        suffix = colorSuffix;
        if (selection == -1 && colorSuffix != null) {
            colors = new String[]{"#20" + colorSuffix};
            if (isSingleColor) {
                colors = new String[]{"#73" + colorSuffix};
            }
        } else {
            List<String[]> configs = getPossibleColorList();
            if (configs != null && selection >= 0 && selection < configs.size())
                colors = configs.get(selection);
            else
                colors = (configs.get(0));
        }
        // Integer division: width 270 gives tickWidth 7 and radius 135 - 7 = 128, while width 100
        // gives 2 rather than 2.86.
        tickWidth = width / 35;
        centerX = width / 2;
        centerY = height / 2;
        radius = width / 2f - tickWidth;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // Fixed 2.2 px stroke with round caps and joins, independent of the view size.
        paint.setStrokeWidth(2.2f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // startX is the column x and starts at the margin radius/13.5, about 9.48 for radius 128.
        // tempHeight1 is how far each vertical line reaches past centerY - radius toward the
        // centre.
        float startX = radius / 13.5f, tempHeight1 = (float) (radius / 13.5);
        // Each i from 0 to 25 falls in exactly one of the five branches below, and all of them add
        // the same four segments. Each column therefore gets a line from y=0 down to centerY -
        // radius + tempHeight1 and one from y=height up to centerY + radius - tempHeight1. The
        // extra pieces start at radius*5/4 above and below centerY.
        for (int i = 0; i <= 25; i++) {
            if (i == 0 || i == 25 || i == 4 || i == 13 || i == 6 || i == 19) {
                path.moveTo(startX, centerY - (radius * 5f / 4f));
                path.lineTo(startX, centerY - radius + tempHeight1);
                path.moveTo(startX, centerY + (radius * 5f / 4f));
                path.lineTo(startX, centerY + radius - tempHeight1);
                path.moveTo(startX, centerY - (radius * 5f / 4f));
                path.lineTo(startX, 0);
                path.moveTo(startX, centerY + (radius * 5f / 4f));
                path.lineTo(startX, height);
            }
            if (i == 7 || i == 18 || i == 9 || i == 16 || i == 3 || i == 22) {
                path.moveTo(startX, centerY - (radius * 5f / 4f));
                path.lineTo(startX, centerY - radius + tempHeight1);
                path.moveTo(startX, centerY + (radius * 5f / 4f));
                path.lineTo(startX, centerY + radius - tempHeight1);
                path.moveTo(startX, centerY - (radius * 5f / 4f));
                path.lineTo(startX, 0);
                path.moveTo(startX, centerY + (radius * 5f / 4f));
                path.lineTo(startX, height);
            }
            if (i == 1 || i == 24 || i == 5 || i == 20 || i == 11 || i == 14) {
                path.moveTo(startX, centerY - (radius * 5f / 4f));
                path.lineTo(startX, centerY - radius + tempHeight1);
                path.moveTo(startX, centerY + (radius * 5f / 4f));
                path.lineTo(startX, centerY + radius - tempHeight1);
                path.moveTo(startX, centerY - (radius * 5f / 4f));
                path.lineTo(startX, 0);
                path.moveTo(startX, centerY + (radius * 5f / 4f));
                path.lineTo(startX, height);
            }
            if (i == 2 || i == 23 || i == 8 || i == 17) {
                path.moveTo(startX, centerY - (radius * 5f / 4f));
                path.lineTo(startX, centerY - radius + tempHeight1);
                path.moveTo(startX, centerY + (radius * 5f / 4f));
                path.lineTo(startX, centerY + radius - tempHeight1);
                path.moveTo(startX, centerY - (radius * 5f / 4f));
                path.lineTo(startX, 0);
                path.moveTo(startX, centerY + (radius * 5f / 4f));
                path.lineTo(startX, height);
            }
            if (i == 12 || i == 21 || i == 10 || i == 15) {
                path.moveTo(startX, centerY - (radius * 5f / 4f));
                path.lineTo(startX, centerY - radius + tempHeight1);
                path.moveTo(startX, centerY + (radius * 5f / 4f));
                path.lineTo(startX, centerY + radius - tempHeight1);
                path.moveTo(startX, centerY - (radius * 5f / 4f));
                path.lineTo(startX, 0);
                path.moveTo(startX, centerY + (radius * 5f / 4f));
                path.lineTo(startX, height);
            }
            // tempHeight1 grows by radius/13.5 after i=0..11, holds after i=12 and shrinks after
            // i=13..25, so column i and column 25-i get the same reach. It runs from 1 step at the
            // ends to 13 steps (about 0.96*radius) at i=12 and i=13, which leaves the smallest
            // opening in the middle columns.
            if (i <= 11) {
                tempHeight1 += radius / 13.5;
            } else if (i > 12) {
                tempHeight1 -= radius / 13.5;
            }
            // Spacing (width - 2*radius/13.5)/25 places the 26 columns from x = radius/13.5 to
            // width - radius/13.5. For width 270 they are about 10.04 px apart, and the last one
            // sits at about 260.5.
            startX += (width - (radius / 13.5) * 2) / 25;
        }
        // Horizontal rows start at y = centerY - radius + radius/13.5 + tickWidth/17. tempWidth1
        // is how far each row reaches in from the side edges. tempWidth2 = (centerX -
        // tickWidth)*5/4 puts the outer ends past the edges: 160 for width 270, so the left piece
        // begins at x = -25.
        float startY = radius / 13.5f + tickWidth / 17f, tempWidth1 = radius / 13.5f;
        float tempWidth2 = (centerX - tickWidth) * 5f / 4f;
        for (int i = 0; i <= 25; i++) {
            // Same membership as the first loop: every i takes exactly one branch, and all
            // branches add identical segments. Each row gets a left piece ending at x = tempWidth1
            // and a right piece ending at 2*centerX - tempWidth1.
            if (i == 0 || i == 25 || i == 4 || i == 13 || i == 6 || i == 19) {
                path.moveTo(centerX - tempWidth2, centerY - radius + startY);
                path.lineTo(centerX - centerX + tempWidth1, centerY - radius + startY);
                path.moveTo(centerX + tempWidth2, centerY - radius + startY);
                path.lineTo(centerX + centerX - tempWidth1, centerY - radius + startY);
            }
            if (i == 7 || i == 18 || i == 9 || i == 16 || i == 3 || i == 22) {
                path.moveTo(centerX - tempWidth2, centerY - radius + startY);
                path.lineTo(centerX - centerX + tempWidth1, centerY - radius + startY);
                path.moveTo(centerX + tempWidth2, centerY - radius + startY);
                path.lineTo(centerX + centerX - tempWidth1, centerY - radius + startY);
            }
            if (i == 1 || i == 24 || i == 5 || i == 20 || i == 11 || i == 14) {
                path.moveTo(centerX - tempWidth2, centerY - radius + startY);
                path.lineTo(centerX - centerX + tempWidth1, centerY - radius + startY);
                path.moveTo(centerX + tempWidth2, centerY - radius + startY);
                path.lineTo(centerX + centerX - tempWidth1, centerY - radius + startY);
            }
            if (i == 2 || i == 23 || i == 8 || i == 17) {
                path.moveTo(centerX - tempWidth2, centerY - radius + startY);
                path.lineTo(centerX - centerX + tempWidth1, centerY - radius + startY);
                path.moveTo(centerX + tempWidth2, centerY - radius + startY);
                path.lineTo(centerX + centerX - tempWidth1, centerY - radius + startY);
            }
            if (i == 12 || i == 21 || i == 10 || i == 15) {
                path.moveTo(centerX - tempWidth2, centerY - radius + startY);
                path.lineTo(centerX - centerX + tempWidth1, centerY - radius + startY);
                path.moveTo(centerX + tempWidth2, centerY - radius + startY);
                path.lineTo(centerX + centerX - tempWidth1, centerY - radius + startY);
            }
            // Same symmetric profile as tempHeight1, but the step is centerX/13.5 instead of
            // radius/13.5. With centerX 135 the middle rows reach x ≈ 129.5, about 5 px short of
            // the centre.
            if (i <= 11) {
                tempWidth1 += centerX / 13.5;
            } else if (i > 12) {
                tempWidth1 -= centerX / 13.5;
            }
            // Row spacing changes in three bands. Rows with i 0 to 7, 8 to 16 and above 16 use
            // divisors 25, 26 and 27.2, and the first band subtracts a 4x rather than a 2x margin.
            // For width 270 and radius 128 the steps are about 9.28, 9.66 and 9.23 px, so the 26
            // rows span roughly 235 px.
            if (i < 8) {
                startY += (width - (radius / 13.5) * 4) / 25;
            }
            if (i >= 8 && i <= 16) {
                startY += (width - (radius / 13.5) * 2) / 26;
            }
            if (i > 16) {
                startY += (width - (radius / 13.5) * 2) / 27.2;
            }
        }
    }
    @Override
    public final void setColorAlpha(int colorIndex) {
        // Only the color array changes; the path is untouched and onDraw re-reads colors[0], so
        // invalidate is enough to show the new alpha. If the built string is not a valid color,
        // Color.parseColor throws IllegalArgumentException in onDraw.
        colors = new String[]{"#" + LauncherUtils.alphaHex(colorIndex) + suffix};
        invalidate();
    }
    @Override
    public List<String[]> getPossibleColorList() {
        // One-element arrays sharing one alpha prefix, indexed by the constructor's selection.
        // Compared with HeartView's list, the first two entries are swapped and index 5 differs,
        // so the same index can give these two views different colors.
        List<String[]> temp = new LinkedList<>();
        temp.add(new String[]{"#26FF0000"});
        temp.add(new String[]{"#26FFCD02"});
        temp.add(new String[]{"#260BD318"});
        temp.add(new String[]{"#2687CEFA"});
        temp.add(new String[]{"#2601FDD7"});
        temp.add(new String[]{"#26FF2D55"});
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
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();
        // The path holds only lines, so clearing to black and stroking the prebuilt path redraws
        // the whole pattern on each frame.
        canvas.drawColor(Color.BLACK);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);
    }
    @Override
    public final void release() {
    }
    @Override
    public int getDefaultBrightness() {
        return 20;
    }
}
