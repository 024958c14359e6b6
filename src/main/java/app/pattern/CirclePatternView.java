/*
 * Paints a fixed scatter of filled circles over a black background, scaled to the size passed in.
 * The constructor fixes a palette and a unit of one thirty-fifth of the width. The palette is
 * either three strings derived from a custom color code or one entry of getPossibleColorList.
 * setColorAlpha later replaces the palette from the same color code and triggers a redraw. onDraw
 * reads only indices 0 to 2 of whatever palette is current.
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
import app.util.ColorStrings;

public final class CirclePatternView extends BaseColorView {
    /**
     * unit scales every coordinate and radius in onDraw, which also uses these constructor-given
     * sizes rather than the view's laid-out size.
     */
    public final int unit, width, height;
    public final Paint paint;
    public final String colorCode;
    /**
     * setColorAlpha swaps in a new array rather than editing this one.
     */
    public String[] colors;

    public CirclePatternView(final Context context, final int width, final int height, final int patternIndex, final String colorCode) {
        super(context);
        this.colorCode = colorCode;
        // A custom color code gets three brightness variants instead of a preset palette
        if (patternIndex == -1 && colorCode != null) {
            // withAlpha is called with 10, 35 and 25 for indices 0, 1 and 2, each on a fresh "#"
            // builder so no prefix carries over into the next string.
            colors = new String[]{ColorStrings.withAlpha(10, ColorStrings.builder("#"), colorCode),
                    ColorStrings.withAlpha(35, ColorStrings.builder("#"), colorCode),
                    ColorStrings.withAlpha(25, ColorStrings.builder("#"), colorCode)};
        } else {
            final List<String[]> possibleColorList = getPossibleColorList();
            // Any index outside the list falls back to entry 0, as does -1 with a null colorCode;
            // with the one-entry list here, index 3 for example yields that same entry.
            if (possibleColorList == null || patternIndex < 0 || patternIndex >= possibleColorList.size()) {
                colors = possibleColorList.get(0);
            } else {
                colors = possibleColorList.get(patternIndex);
            }
        }
        this.width = width;
        this.height = height;
        // Integer division: a width of 1080 gives unit 30, and any width below 35 gives 0, which
        // collapses every circle to radius 0.
        unit = width / 35;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        new Path();
    }

    @Override
    public final void setColorAlpha(final int alpha) {
        // Builds three strings that share colorCode and differ only in their alpha prefix: index 1
        // takes alpha as given through alphaHex, while indices 0 and 2 pass alpha to appendAlpha
        // with offsets -25 and -10.
        final String[] newColors = new String[3];
        final StringBuilder builder = ColorStrings.builder("#");
        ColorStrings.appendAlpha(alpha, -25, builder);
        newColors[0] = builder.append(colorCode).toString();
        newColors[1] = ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(colorCode).toString();
        final StringBuilder builder1 = ColorStrings.builder("#");
        ColorStrings.appendAlpha(alpha, -10, builder1);
        newColors[2] = builder1.append(colorCode).toString();
        colors = newColors;
        // invalidate schedules onDraw, which parses the new strings.
        invalidate();
    }

    @Override
    public final void release() {
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final LinkedList<String[]> colorsList = new LinkedList<>();
        // A single four-color palette; onDraw uses only its first three entries, and the
        // constructor lands on it for every index.
        colorsList.add(new String[]{"#ff66ff", "#ff66ff", "#ffff00", "#ffff00"});
        return colorsList;
    }

    @Override
    public int getDefaultBrightness() {
        // Matches the alpha given to withAlpha for colors[1] in the constructor.
        return 35;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Fills the whole canvas first so the gaps between circles show black.
        canvas.drawColor(Color.BLACK);
        // Color.parseColor throws IllegalArgumentException if an entry is not a valid color
        // string.
        paint.setColor(Color.parseColor(colors[1]));
        // Positions are offsets in units from the left edge or from width/2 horizontally, and from
        // height/2 vertically; with width 1080 and height 1920 (unit 30), this first circle sits
        // at (30, 960) with radius 30.
        canvas.drawCircle(unit, height / 2f, unit, paint);
        canvas.drawCircle(unit * 2, height / 2f + unit * 2.5f, unit * 1.3f, paint);
        canvas.drawCircle(unit * 3.5f, height / 2f + unit * 5, unit / 2f, paint);
        // unit * 3 / 4f multiplies as int and then divides as float, so unit 30 gives radius 22.5
        // rather than a truncated 22.
        canvas.drawCircle(unit * 6, height / 2f + unit * 6, unit * 3 / 4f, paint);
        canvas.drawCircle(unit * 8, height / 2f + unit * 5, unit / 2f, paint);
        canvas.drawCircle(unit * 10, height / 2f + unit * 3.5f, unit * 3 / 4f, paint);
        canvas.drawCircle(unit * 12, height / 2f + unit * 1.5f, unit, paint);
        canvas.drawCircle(unit * 14, height / 2f - unit, unit * 1.3f, paint);
        canvas.drawCircle(unit * 16.5f, height / 2f - unit * 3.5f, unit * 1.3f, paint);
        canvas.drawCircle(unit * 19, height / 2f - unit * 5, unit, paint);
        canvas.drawCircle(unit * 22, height / 2f - unit * 4.5f, unit * 3 / 4f, paint);
        canvas.drawCircle(width / 2f + unit * 6, height / 2f - unit * 2, unit * 3 / 4f, paint);
        canvas.drawCircle(width / 2f + unit * 7.8f, height / 2f + unit, unit * 1.3f, paint);
        canvas.drawCircle(width / 2f + unit * 9.5f, height / 2f + unit * 4, unit * 1.1f, paint);
        canvas.drawCircle(width / 2f + unit * 11.5f, height / 2f + unit * 7, unit, paint);
        canvas.drawCircle(width / 2f + unit * 13, height / 2f + unit * 9.5f, unit, paint);
        canvas.drawCircle(width / 2f + unit * 15.5f, height / 2f + unit * 11.5f, unit * 1.1f, paint);
        // An x of width plus a quarter unit centres this circle just past the right edge, so only
        // its left part is drawn.
        canvas.drawCircle(width + unit / 4f, height / 2f + unit * 11.5f, unit * 1.1f, paint);

        // Passes run in the order colors[1], colors[0], colors[1], colors[2], so later circles
        // cover earlier ones where they overlap.
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawCircle(unit * 4, height / 2f + unit * 5, unit / 2f, paint);
        canvas.drawCircle(unit * 6.5f, height / 2f + unit * 7, unit * 3 / 4f, paint);
        canvas.drawCircle(unit * 8.5f, height / 2f + unit * 6.5f, unit / 2f, paint);
        canvas.drawCircle(unit * 11, height / 2f + unit * 5.5f, unit / 2f, paint);
        canvas.drawCircle(unit * 13, height / 2f + unit * 4, unit * 3 / 4f, paint);
        canvas.drawCircle(unit * 15.5f, height / 2f + unit * 2.5f, unit * 1.3f, paint);
        canvas.drawCircle(unit * 17.5f, height / 2f + unit, unit / 2f, paint);
        canvas.drawCircle(unit * 20, height / 2f - unit, unit * 1.3f, paint);
        canvas.drawCircle(unit * 23, height / 2f - unit * 3, unit, paint);
        canvas.drawCircle(width / 2f + unit * 8, height / 2f - unit * 3, unit * 3 / 4f, paint);
        canvas.drawCircle(width / 2f + unit * 11, height / 2f - unit * 1.5f, unit, paint);
        canvas.drawCircle(width / 2f + unit * 13.5f, height / 2f + unit, unit * 1.1f, paint);
        canvas.drawCircle(width / 2f + unit * 15.5f, height / 2f + unit * 3.5f, unit * 3 / 4f, paint);
        canvas.drawCircle(width / 2f + unit * 16.8f, height / 2f + unit * 5.5f, unit, paint);
        canvas.drawCircle(width / 2f + unit * 18, height / 2f + unit * 8, unit * 1.1f, paint);

        // Second colors[1] pass, drawn after the colors[0] pass so these mostly smaller circles
        // sit on top of it.
        paint.setColor(Color.parseColor(colors[1]));
        // unit / 2f keeps half-unit radii fractional; the unit / 3f and unit / 4f radii below come
        // to 10 and 7.5 at unit 30.
        canvas.drawCircle(unit / 2f, height / 2f - unit / 2f, unit / 2f, paint);
        canvas.drawCircle(unit * 1.7f, height / 2f + unit * 2, unit / 2f, paint);
        canvas.drawCircle(unit * 3, height / 2f + unit * 4.8f, unit * 3 / 4f, paint);
        canvas.drawCircle(unit * 4.3f, height / 2f + unit * 7, unit * 3 / 4f, paint);
        canvas.drawCircle(unit * 5.8f, height / 2f + unit * 9, unit / 2f, paint);
        canvas.drawCircle(unit * 8, height / 2f + unit * 10, unit / 3f, paint);
        canvas.drawCircle(unit * 10.5f, height / 2f + unit * 9.8f, unit / 3f, paint);
        canvas.drawCircle(unit * 12, height / 2f + unit * 9, unit / 4f, paint);
        canvas.drawCircle(unit * 14, height / 2f + unit * 7, unit / 2f, paint);
        canvas.drawCircle(unit * 16, height / 2f + unit * 4.7f, unit * 3 / 4f, paint);
        canvas.drawCircle(unit * 18.3f, height / 2f + unit * 2, unit / 2f, paint);
        canvas.drawCircle(width / 2f + unit * 2.1f, height / 2f + unit / 2f, unit * 3 / 4f, paint);
        canvas.drawCircle(width / 2f + unit * 3.5f, height / 2f - unit, unit / 2f, paint);
        canvas.drawCircle(width / 2f + unit * 5, height / 2f - unit * 3, unit / 3f, paint);
        canvas.drawCircle(width / 2f + unit * 7, height / 2f - unit * 5, unit / 2f, paint);
        canvas.drawCircle(width / 2f + unit * 9.2f, height / 2f - unit * 7, unit * 3 / 4f, paint);
        canvas.drawCircle(width / 2f + unit * 11.5f, height / 2f - unit * 9, unit / 2f, paint);
        canvas.drawCircle(width / 2f + unit * 13, height / 2f - unit * 9.6f, unit / 3f, paint);
        canvas.drawCircle(width / 2f + unit * 15, height / 2f - unit * 9.5f, unit * 3 / 4f, paint);
        canvas.drawCircle(width / 2f + unit * 17.5f, height / 2f - unit * 8.2f, unit / 2f, paint);

        // Final pass, drawn over all others; its circles climb as high as height/2 minus 13 units,
        // which is 390 px above centre at unit 30.
        paint.setColor(Color.parseColor(colors[2]));
        canvas.drawCircle(unit / 2f, height / 2f + unit * 2.8f, unit * 1.3f, paint);
        canvas.drawCircle(unit * 2, height / 2f + unit * 5.8f, unit * 1.3f, paint);
        canvas.drawCircle(unit * 3.5f, height / 2f + unit * 8.8f, unit, paint);
        canvas.drawCircle(unit * 4.5f, height / 2f + unit * 10.8f, unit * 3 / 4f, paint);
        canvas.drawCircle(unit * 6.3f, height / 2f + unit * 12.8f, unit, paint);
        canvas.drawCircle(unit * 9.7f, height / 2f + unit * 13, unit * 1.3f, paint);
        canvas.drawCircle(unit * 12, height / 2f + unit * 10.5f, unit / 2f, paint);
        canvas.drawCircle(unit * 13.5f, height / 2f + unit * 8, unit * 3 / 4f, paint);
        canvas.drawCircle(unit * 15, height / 2f + unit * 5.5f, unit / 2f, paint);
        canvas.drawCircle(unit * 16.5f, height / 2f + unit * 3, unit * 3 / 4f, paint);
        canvas.drawCircle(width / 2f, height / 2f + unit / 2f, unit / 2f, paint);
        canvas.drawCircle(width / 2f + unit * 1.2f, height / 2f - unit * 2, unit * 3 / 4f, paint);
        canvas.drawCircle(width / 2f + unit * 2.5f, height / 2f - unit * 4, unit / 2f, paint);
        canvas.drawCircle(width / 2f + unit * 3.5f, height / 2f - unit * 6.3f, unit * 3 / 4f, paint);
        canvas.drawCircle(width / 2f + unit * 5, height / 2f - unit * 8.7f, unit / 2f, paint);
        canvas.drawCircle(width / 2f + unit * 6.5f, height / 2f - unit * 11, unit * 3 / 4f, paint);
        canvas.drawCircle(width / 2f + unit * 9, height / 2f - unit * 13, unit * 1.3f, paint);
        canvas.drawCircle(width / 2f + unit * 12.2f, height / 2f - unit * 11, unit * 3 / 4f, paint);
        canvas.drawCircle(width / 2f + unit * 13.5f, height / 2f - unit * 8.5f, unit / 2f, paint);
        canvas.drawCircle(width / 2f + unit * 14.5f, height / 2f - unit * 5.5f, unit, paint);
        canvas.drawCircle(width / 2f + unit * 15.5f, height / 2f - unit * 3.5f, unit / 2f, paint);
        canvas.drawCircle(width / 2f + unit * 16, height / 2f - unit * 1.2f, unit * 1.3f, paint);
        canvas.drawCircle(width / 2f + unit * 17, height / 2f + unit * 1.5f, unit * 3 / 4f, paint);
        canvas.drawCircle(width / 2f + unit * 17.8f, height / 2f + unit * 4f, unit * 3 / 4f, paint);
    }
}
