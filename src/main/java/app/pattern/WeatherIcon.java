/*
 * Draws a fixed figure of triangles, quadrilaterals, circles and polygons onto a black background
 * inside a custom color view, with most shapes mirrored left to right. The constructor picks a
 * two-entry color array, either from a fallback hex and a theme flag or from the preset list. It
 * then sets up six paints, most with stroke widths derived from a unit of one thirty-fifth of the
 * width, and keeps one reusable Path. setColorAlpha replaces the color array and invalidates the
 * view. onDraw then copies colors[0] and colors[1] into the paints before tracing every shape, so
 * a color change needs no paint rebuild.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;


import app.graphics.PolygonPathBuilder;
import app.util.LauncherUtils;

import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;

public final class WeatherIcon extends BaseColorView {
    public int width;
    /**
     * Base length for strokes and offsets, computed as width / 35 with integer division: width 350
     * gives 10, and any width under 35 gives 0.
     */
    public int unit;
    /**
     * Hex digits kept from the constructor; setColorAlpha rebuilds colors[0] from them.
     */
    public final String colorHex;
    /**
     * Two strings that Color.parseColor must accept. Index 0 feeds the main, secondary, outline
     * and fill paints, and index 1 feeds the accent and highlight paints.
     */
    public String[] colors;
    public Paint mainPaint;
    public Paint accentPaint;
    public Paint secondaryPaint;
    public Paint highlightPaint;
    public Paint outlinePaint;
    public Paint fillPaint;
    public int height;
    /**
     * Single Path reused for every shape in onDraw; each shape resets it first, so no segments
     * carry over from the previous shape.
     */
    public Path path;

    public WeatherIcon(Context context, int width, int height, int colorPresetMode, String fallbackHex, boolean lightTheme) {
        super(context);
        System.currentTimeMillis();
        colorHex = fallbackHex;

        // Fallback mode needs both the -1 mode and a non-null hex. Any other case, including -1
        // with a null hex, goes to the preset list.
        if (colorPresetMode == -1 && fallbackHex != null) {
            if (lightTheme) {
                // Light theme: the second entry is a fixed grey string, and the first is built
                // from the fallback hex.
                colors = new String[]{ColorStrings.concat("#66", fallbackHex), "#26696969"};
            } else {
                // Dark theme builds both entries through ColorStrings.withAlpha, passing 20 for
                // the fallback digits and 15 for the grey digits.
                colors = new String[]{
                        ColorStrings.withAlpha(20, ColorStrings.builder("#"), fallbackHex),
                        ColorStrings.withAlpha(15, ColorStrings.builder("#"), "696969")
                };
            }
        } else {
            List<String[]> colorPresets = getPossibleColorList();

            // Any mode outside 0..size-1 falls back to the first preset; with the 20 presets, mode
            // 25 gives index 0.
            if (colorPresets == null || colorPresetMode < 0 || colorPresetMode >= colorPresets.size()) {
                colors = colorPresets.get(0);
            } else {
                colors = (colorPresets.get(colorPresetMode));
            }

            // Every preset holds exactly one string, so this branch always adds the grey second
            // entry, keeping colors[1] valid for the accent and highlight paints.
            if (colors.length < 2) {
                colors = new String[]{colors[0], "#26696969"};
            }
        }

        this.width = width;
        this.height = height;

        // Integer division throughout: width 350 gives unit 10, so the strokes below become 3
        // (main), 5 (accent, secondary) and 2 (highlight, outline). A width under 35 makes them 0,
        // which Android draws as hairlines.
        this.unit = width / 35;
        int halfUnit = unit / 2,
                width3 = width / 3,
                width8 = width / 8,
                height2 = height / 2,
                height4 = height / 4,
                height7 = height / 7,
                height8 = height / 8;

        mainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mainPaint.setDither(true);
        // mainPaint keeps the default FILL style, so shapes drawn with it are filled, and open
        // paths are closed implicitly.
        mainPaint.setColor(Color.parseColor(colors[0]));
        mainPaint.setStrokeWidth(unit / 3);
        accentPaint = GeometryHelper.createStyledPaint(mainPaint, Paint.Style.STROKE, 1);
        accentPaint.setDither(true);
        accentPaint.setColor(Color.parseColor(colors[1]));
        accentPaint.setStrokeWidth(unit / 2);
        secondaryPaint = GeometryHelper.createStyledPaint(accentPaint, Paint.Style.STROKE, 1);
        secondaryPaint.setDither(true);
        secondaryPaint.setColor(Color.parseColor(colors[0]));
        secondaryPaint.setStrokeWidth(unit / 2);
        highlightPaint = GeometryHelper.createStyledPaint(secondaryPaint, Paint.Style.STROKE, 1);
        highlightPaint.setDither(true);
        highlightPaint.setColor(Color.parseColor(colors[1]));
        highlightPaint.setStrokeWidth(unit / 5);
        outlinePaint = GeometryHelper.createStyledPaint(highlightPaint, Paint.Style.STROKE, 1);
        outlinePaint.setDither(true);
        outlinePaint.setColor(Color.parseColor(colors[0]));
        outlinePaint.setStrokeWidth(unit / 5);
        fillPaint = GeometryHelper.createStyledPaint(outlinePaint, Paint.Style.STROKE, 1);
        // Paint.set copies every attribute of mainPaint, including its FILL style, replacing what
        // createStyledPaint produced. The next lines then set the color, a fixed 10-pixel stroke
        // and FILL_AND_STROKE.
        fillPaint.set(mainPaint);
        fillPaint.setColor(Color.parseColor(colors[0]));
        fillPaint.setStrokeWidth(10);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        Path snowPath = new Path(),
                rainPath = new Path();
        path = new Path();
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // Both entries are rebuilt from alpha. The first is LauncherUtils.alphaHex(alpha) followed
        // by the stored hex, and the second is alphaHex(alpha - 5) followed by the fixed grey
        // digits.
        colors = new String[]{
                ColorStrings.builder("#")
                        .append(LauncherUtils.alphaHex(alpha))
                        .append(colorHex).toString(),
                ColorStrings.builder("#")
                        .append(LauncherUtils.alphaHex(alpha - 5))
                        .append("696969").toString()
        };

        // The paints are not touched here; the redraw requested by invalidate lets onDraw parse
        // the new strings into them.
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    public final void drawShape(float centerX, float centerY, int width, Canvas canvas, Paint paint) {
        PolygonPathBuilder builder = new PolygonPathBuilder();

        // Hands the centre, the size and a count of 6 to PolygonPathBuilder, then draws its path
        // with the given paint's style.
        builder.buildPolygon(centerX, centerY, width, 6);
        canvas.drawPath(builder.path, paint);
    }

    /**
     * Nothing to free here; the paints and the path stay with the view.
     */
    @Override public final void release() {}

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on every call, with 20 single-string entries. Entries with eight hex
        // digits carry an alpha prefix, while six-digit ones parse as opaque.
        List<String[]> colors = new LinkedList<>();

        colors.add(new String[]{"#260BD318"});
        colors.add(new String[]{"#26FFCD02"});
        colors.add(new String[]{"#26FF0000"});
        colors.add(new String[]{"#2687CEFA"});
        colors.add(new String[]{"#2601FDD7"});
        colors.add(new String[]{"#26FF2D55"});
        colors.add(new String[]{"#26C86EDF"});
        colors.add(new String[]{"#808000"});
        colors.add(new String[]{"#F0A30A"});
        colors.add(new String[]{"#A04000"});
        colors.add(new String[]{"#CCCCCC"});
        colors.add(new String[]{"#76608A"});
        colors.add(new String[]{"#2687794E"});
        colors.add(new String[]{"#26D80073"});
        colors.add(new String[]{"#266D8764"});
        colors.add(new String[]{"#26825A2C"});
        colors.add(new String[]{"#264d79ff"});
        colors.add(new String[]{"#26ff6600"});
        colors.add(new String[]{"#266A00FF"});
        colors.add(new String[]{"#261BA1E2"});

        return colors;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Black is painted first on every frame, so the translucent colors always blend onto the
        // same background.
        canvas.drawColor(Color.BLACK);
        // Colors are reapplied on every draw so that an array replaced by setColorAlpha shows up
        // without rebuilding the paints.
        mainPaint.setColor(Color.parseColor(colors[0]));
        secondaryPaint.setColor(Color.parseColor(colors[0]));
        outlinePaint.setColor(Color.parseColor(colors[0]));
        fillPaint.setColor(Color.parseColor(colors[0]));
        accentPaint.setColor(Color.parseColor(colors[1]));
        highlightPaint.setColor(Color.parseColor(colors[1]));

        // Outer downward triangle drawn with accentPaint; with width = height = 350 its corners
        // are (43,116), (307,116) and (175,263).
        path.reset();
        path.moveTo(width / 8, height / 3);
        path.lineTo(width - width / 8, height / 3);
        path.lineTo(width / 2, height - height / 4);
        path.lineTo(width / 8, height / 3);
        path.close();
        canvas.drawPath(path, accentPaint);
        path.reset();
        // Trapezoid band across the upper third, running from x = width/4 out to width/8 at half
        // height and mirrored on the right.
        path.moveTo(width / 4, height / 3);
        path.lineTo(width / 8, height / 2);
        path.lineTo(width - width / 8, height / 2);
        path.lineTo(width - width / 4, height / 3);
        canvas.drawPath(path, accentPaint);
        path.reset();
        // Inner triangle inset 2.5 units at the sides and 2 units from the top, filled by
        // mainPaint; with unit 10, unit * 5 / 2 gives 25.
        path.moveTo(width / 8 + unit * 5 / 2, height / 3 + unit * 2);
        path.lineTo(width - width / 8 - unit * 5 / 2, height / 3 + unit * 2);
        path.lineTo(width / 2, height - height / 4 - unit * 3);
        path.lineTo(width / 8 + unit * 5 / 2, height / 3 + unit * 2);
        path.close();
        canvas.drawPath(path, mainPaint);
        path.reset();

        // Upward triangle from 55% of the height up to an apex at height/3; the fill closes it
        // even though close() is never called.
        path.moveTo(width / 5, height * 55 / 100);
        path.lineTo(width - width / 5, height * 55 / 100);
        path.lineTo(width / 2, height / 3);
        path.lineTo(width / 5, height * 55 / 100);
        canvas.drawPath(path, mainPaint);
        path.reset();
        path.moveTo(width / 3 + unit, height * 57 / 100);
        path.lineTo(width - width / 3 - unit, height * 57 / 100);
        path.lineTo(width / 2, height - height / 4 - unit * 3 / 2);
        path.lineTo(width / 3 + unit, height * 57 / 100);
        canvas.drawPath(path, highlightPaint);
        path.reset();

        // Narrow triangle whose top corners sit at 32% and 68% of the width (112 and 238 for width
        // 350). The two vertical lines below drop from 60% to 75% of the height at those same x
        // values.
        path.moveTo(width * 32 / 100, height * 60 / 100);
        path.lineTo(width - width * 32 / 100, height * 60 / 100);
        path.lineTo(width / 2, height - height / 4 + unit * 2);
        path.lineTo(width * 32 / 100, height * 60 / 100);
        canvas.drawPath(path, highlightPaint);
        canvas.drawLine(width * 32 / 100, height * 60 / 100,
                width * 32 / 100, height * 75 / 100, highlightPaint);
        canvas.drawLine(width - width * 32 / 100, height * 60 / 100,
                width - width * 32 / 100, height * 75 / 100, highlightPaint);
        path.reset();
        // Small filled triangles, one unit wide and one unit deep, cap the bottoms of those
        // vertical lines.
        path.moveTo(width * 32 / 100 - unit / 2, height * 75 / 100);
        path.lineTo(width * 32 / 100 + unit / 2, height * 75 / 100);
        path.lineTo(width * 32 / 100, height * 75 / 100 + unit);
        path.lineTo(width * 32 / 100 - unit / 2, height * 75 / 100);
        path.close();
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(width - width * 32 / 100 - unit / 2, height * 75 / 100);
        path.lineTo(width - width * 32 / 100 + unit / 2, height * 75 / 100);
        path.lineTo(width - width * 32 / 100, height * 75 / 100 + unit);
        path.lineTo(width - width * 32 / 100 - unit / 2, height * 75 / 100);
        path.close();
        canvas.drawPath(path, fillPaint);

        // Dots and rings share the same two x values: filled dots of radius unit/6 (1 when unit is
        // 10), and rings of radius 1.5 units at 70% of the height.
        canvas.drawCircle(width - width * 32 / 100, height * 63 / 100, unit / 6, fillPaint);
        canvas.drawCircle(width * 32 / 100, height * 63 / 100, unit / 6, fillPaint);

        canvas.drawCircle(width * 32 / 100, height * 70 / 100, unit * 3 / 2, highlightPaint);
        canvas.drawCircle(width - width * 32 / 100, height * 70 / 100, unit * 3 / 2, highlightPaint);
        canvas.drawCircle(width * 32 / 100, height * 70 / 100 - unit, unit / 6, fillPaint);
        canvas.drawCircle(width - width * 32 / 100, height * 70 / 100 - unit, unit / 6, fillPaint);
        canvas.drawCircle(width - width * 32 / 100, height * 70 / 100 + unit, unit / 8, fillPaint);
        canvas.drawCircle(width * 32 / 100, height * 70 / 100 + unit, unit / 8, fillPaint);

        path.reset();
        // Two tiny mirrored triangles just left and right of centre, each 2% of the width wide and
        // 1% of the height tall.
        path.moveTo(width * 51 / 100, height * 79 / 100);
        path.lineTo(width * 53 / 100, height * 79 / 100);
        path.lineTo(width * 51 / 100, height * 80 / 100);
        path.lineTo(width * 51 / 100, height * 79 / 100);
        path.close();
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(width * 49 / 100, height * 79 / 100);
        path.lineTo(width * 47 / 100, height * 79 / 100);
        path.lineTo(width * 49 / 100, height * 80 / 100);
        path.lineTo(width * 49 / 100, height * 79 / 100);
        path.close();
        canvas.drawPath(path, fillPaint);
        path.reset();
        // Thin cap just above height/3 spanning 28% to 72% of the width, followed by two mirrored
        // zigzag outlines on the sides.
        path.moveTo(width * 28 / 100, height / 3);
        path.lineTo(width * 29 / 100, height / 3 - height / 40);
        path.lineTo(width - width * 29 / 100, height / 3 - height / 40);
        path.lineTo(width - width * 28 / 100, height / 3);
        canvas.drawPath(path, secondaryPaint);
        path.reset();
        path.moveTo(width * 24 / 100, height / 3 + height / 8);
        path.lineTo(width * 20 / 100, height / 3 + height / 7);
        path.lineTo(width * 35 / 100, height / 2 + height / 7);
        path.lineTo(width * 40 / 100, height / 2 + height / 7);
        canvas.drawPath(path, secondaryPaint);
        path.reset();
        path.moveTo(width - width * 24 / 100, height / 3 + height / 8);
        path.lineTo(width - width * 20 / 100, height / 3 + height / 7);
        path.lineTo(width - width * 35 / 100, height / 2 + height / 7);
        path.lineTo(width - width * 40 / 100, height / 2 + height / 7);
        canvas.drawPath(path, secondaryPaint);

        path.reset();
        // Three nested diamonds about the vertical centre line. The first two have a half-width of
        // width/4 - unit, and the second is shifted up 1.5 units. The innermost narrows to width/4
        // - 5 units.
        path.moveTo(width / 2, height / 3 + unit * 3 / 2);
        path.lineTo(width / 2 + width / 4 - unit, height / 4);
        path.lineTo(width / 2, height / 7);
        path.lineTo(width / 2 - width / 4 + unit, height / 4);
        path.lineTo(width / 2, height / 3 + unit * 3 / 2);
        canvas.drawPath(path, highlightPaint);
        path.reset();
        path.moveTo(width / 2, height / 3);
        path.lineTo(width / 2 + width / 4 - unit, height / 4 - unit * 3 / 2);
        path.lineTo(width / 2, height / 7 - unit * 3 / 2);
        path.lineTo(width / 2 - width / 4 + unit, height / 4 - unit * 3 / 2);
        path.lineTo(width / 2, height / 3);
        canvas.drawPath(path, outlinePaint);
        path.reset();
        path.moveTo(width / 2, height / 3 - unit * 5);
        path.lineTo(width / 2 + width / 4 - unit * 5, height / 4 - unit * 3);
        path.lineTo(width / 2, height / 7 + unit);
        path.lineTo(width / 2 - width / 4 + unit * 5, height / 4 - unit * 3);
        path.lineTo(width / 2, height / 3 - unit * 5);
        canvas.drawPath(path, highlightPaint);

        // Two polygons per side share one centre, with sizes width/15 and width/17 (23 and 20 for
        // width 350). The centre y is height/3 - width/5 + 3 units, which gives 116 - 70 + 30 = 76
        // there.
        drawShape(width / 5, height / 3 - width / 5 + unit * 3, width / 15, canvas, highlightPaint);
        drawShape(width - width / 5, height / 3 - width / 5 + unit * 3, width / 15, canvas, highlightPaint);
        drawShape(width / 5, height / 3 - width / 5 + unit * 3, width / 17, canvas, highlightPaint);
        drawShape(width - width / 5, height / 3 - width / 5 + unit * 3, width / 17, canvas, highlightPaint);

        // A filled dot of half a unit, then rings of 0.6 and 1 unit around the same two centres.
        // unit * 3 / 5 truncates, so unit 10 gives 6 and unit 1 gives 0.
        canvas.drawCircle(width / 5, height / 3 - width / 5 + unit * 3, unit / 2, fillPaint);
        canvas.drawCircle(width - width / 5, height / 3 - width / 5 + unit * 3, unit / 2, fillPaint);

        canvas.drawCircle(width / 5, height / 3 - width / 5 + unit * 3, unit * 3 / 5, highlightPaint);
        canvas.drawCircle(width - width / 5, height / 3 - width / 5 + unit * 3, unit * 3 / 5, highlightPaint);

        canvas.drawCircle(width - width / 5, height / 3 - width / 5 + unit * 3, unit, highlightPaint);
        canvas.drawCircle(width / 5, height / 3 - width / 5 + unit * 3, unit, highlightPaint);

        path.reset();
        // Filled four-sided shape near the left edge, starting just below height/3; the right-hand
        // copy mirrors each x as width - x.
        path.moveTo(width / 10 + unit / 2, (height / 3 + unit * 3 / 2));
        path.lineTo(width / 10 - unit + unit / 2, (height / 3 + unit * 2));
        path.lineTo(width / 10 + unit, (height / 3 + unit * 6));
        path.lineTo(width / 10 + unit * 2, (height / 3 + unit * 11 / 2));
        path.lineTo(width / 10 + unit / 2, (height / 3 + unit * 3 / 2));
        path.close();
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(width - width / 10 - unit / 2, (height / 3 + unit * 3 / 2));
        path.lineTo(width - width / 10 + unit - unit / 2, (height / 3 + unit * 2));
        path.lineTo(width - width / 10 - unit, (height / 3 + unit * 6));
        path.lineTo(width - width / 10 - unit * 2, (height / 3 + unit * 11 / 2));
        path.lineTo(width - width / 10 - unit / 2, (height / 3 + unit * 3 / 2));
        path.close();
        canvas.drawPath(path, fillPaint);
    }
}
