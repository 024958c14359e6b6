/*
 * Draws a fixed figure of stepped polylines over a black background, with a filled dot at the end
 * of each line, all in one translucent color. The constructor picks the color string and computes
 * integer fractions of the pattern width and height. It then builds every polyline into a single
 * Path once, so all coordinates are fixed at construction. onDraw recolors the three paints from
 * colors[0] and draws that path and the end dots. setColorAlpha swaps colors and invalidates, so
 * the next onDraw uses the new color.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;

public final class CirclePatternView2 extends BaseColorView {

    /**
     * Six hex digits used by the custom-color branch and by setColorAlpha, both of which put an
     * alpha prefix in front of it.
     */
    public final String hexColor;

    /**
     * Color strings in #AARRGGBB form; this view reads only index 0.
     */
    public String[] colors;
    public Paint strokePaint;
    public Paint highlightPaint;
    public Path linePath;
    public Paint dotPaint;

    public int width;
    public int unit, doubleUnit, tripleUnit, quadUnit;
    public int halfWidth, thirdWidth, fifthWidth, sixthWidth, eighthWidth, fiveSixthsWidth, fourFifthsWidth, sevenEighthsWidth;
    public int halfHeight, twoThirdsHeight, thirdHeight, fifthHeight, eighthHeight, sevenEighthsHeight;

    public CirclePatternView2(Context context, int patternSize, int patternHeight, int colorIndex, String hexColor) {
        super(context);

        System.currentTimeMillis();

        this.hexColor = hexColor;

        // A custom color needs colorIndex -1 and a non-null hexColor. The fixed 20 prefix is the
        // alpha byte, so hexColor must be exactly six hex digits or Color.parseColor below throws
        // IllegalArgumentException.
        if (colorIndex == -1 && hexColor != null) {
            // Custom color
            this.colors = new String[]{"#20" + hexColor};
        } else {
            List<String[]> colorList = getPossibleColorList();

            // Any index outside the list falls back to the first entry, including -1 with a null
            // hexColor.
            if (colorList == null || colorIndex < 0 || colorIndex >= colorList.size()) {
                this.colors = colorList.get(0);
            } else if (colorList != null) {
                this.colors = colorList.get(colorIndex);
            }
        }

        int strokeWidth = 4;

        this.width = patternSize;

        // Lengths are measured in units of one thirty-fifth of the width, truncated by integer
        // division. For width 700, unit is 20, doubleUnit 40, quadUnit 80 and decUnit 200. A width
        // under 35 makes unit 0, so every stepped offset collapses onto its base line.
        unit = width/35;
        doubleUnit = unit*2;
        tripleUnit = unit*3;
        quadUnit = unit*4;
        int quinDecUnit = unit*5;
        int sextupleUnit = unit*6;
        int septupleUnit = unit*7;
        int decUnit = unit*10;

        // Integer fractions truncate: for width 700, sixthWidth is 116 and fiveSixthsWidth is 583,
        // because multiplying before dividing avoids truncating twice.
        halfWidth = width/2;
        thirdWidth = width/3;
        fifthWidth = width/5;
        sixthWidth = width/6;
        eighthWidth = width/8;

        fiveSixthsWidth = width*5/6;
        fourFifthsWidth = width*4/5;
        sevenEighthsWidth = width*7/8;

        // For height 1200, halfHeight is 600, twoThirdsHeight 800, quarterHeight 300,
        // thirteenthHeight 92 and elevenTenthsHeight 1090, which is ten elevenths of the height.
        halfHeight = patternHeight/2;
        twoThirdsHeight = patternHeight*2/3;
        thirdHeight = patternHeight/3;
        int quarterHeight = patternHeight/4;
        fifthHeight = patternHeight/5;
        int sixthHeight = patternHeight/6;
        eighthHeight = patternHeight/8;
        int eleventhHeight = patternHeight/11;
        int thirteenthHeight = patternHeight/13;
        int threeQuartersHeight = patternHeight*3/4;

        int fourFifthsHeight = 4*patternHeight/5;
        sevenEighthsHeight = patternHeight*7/8;
        int elevenTenthsHeight = patternHeight*10/11;

        // Rounds each turn of the polylines with a 30 px arc instead of a sharp corner.
        float cornerRadius = 30;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setDither(true);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setPathEffect(new CornerPathEffect(cornerRadius));
        strokePaint.setAntiAlias(true);

        // Copies every setting of strokePaint, including the corner effect, then widens the stroke
        // to 10. onDraw draws this wide stroke under the 4 px one, so the center of each line gets
        // two layers of the translucent color.
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.set(strokePaint);
        highlightPaint.setColor(Color.parseColor(colors[0]));
        highlightPaint.setStrokeWidth(10);

        // Each moveTo below starts a separate subpath. The eleven subpaths begin at a canvas edge
        // and step inward, mostly in horizontal and vertical runs. Each one ends exactly where
        // onDraw places a dot.
        linePath = new Path();

        // Starts at the top edge above the left sixth. With width 700 and height 1200 it drops to
        // y 92, moves right to x 176, and ends at (136, 720).
        linePath.moveTo(sixthWidth, 0);
        linePath.lineTo(sixthWidth, thirteenthHeight);
        linePath.lineTo(sixthWidth + tripleUnit, thirteenthHeight);
        linePath.lineTo(sixthWidth + tripleUnit, sixthHeight);
        linePath.lineTo(sixthWidth + quinDecUnit, sixthHeight);
        linePath.lineTo(sixthWidth + quinDecUnit, quarterHeight + doubleUnit);
        linePath.lineTo(sixthWidth + doubleUnit, quarterHeight + doubleUnit);
        linePath.lineTo(sixthWidth + doubleUnit, quarterHeight + septupleUnit);
        linePath.lineTo(sixthWidth - unit, quarterHeight + septupleUnit);
        linePath.lineTo(sixthWidth - unit, halfHeight - quadUnit);
        linePath.lineTo(sixthWidth + unit, halfHeight - quadUnit);
        linePath.lineTo(sixthWidth + unit, twoThirdsHeight - quadUnit);

        linePath.moveTo(halfWidth, 0);
        linePath.lineTo(halfWidth, eleventhHeight);
        linePath.lineTo(halfWidth + quinDecUnit, eleventhHeight);
        linePath.lineTo(halfWidth + quinDecUnit, quarterHeight );
        linePath.lineTo(halfWidth + doubleUnit, quarterHeight );
        linePath.lineTo(halfWidth + doubleUnit, quarterHeight + septupleUnit);
        linePath.lineTo(halfWidth, quarterHeight + septupleUnit);
        linePath.lineTo(halfWidth, halfHeight - quadUnit);
        linePath.lineTo(halfWidth, halfHeight + unit);

        linePath.moveTo(width - tripleUnit, 0);
        linePath.lineTo(width - tripleUnit, eleventhHeight);
        linePath.lineTo(width - unit, eleventhHeight);
        linePath.lineTo(width - unit, quarterHeight - quadUnit);
        linePath.lineTo(width - quadUnit, quarterHeight - quadUnit);
        linePath.lineTo(width - quadUnit, quarterHeight);
        linePath.lineTo(width - septupleUnit, quarterHeight);
        linePath.lineTo(width - septupleUnit, quarterHeight + sextupleUnit);
        linePath.lineTo(width - quinDecUnit, quarterHeight + sextupleUnit);
        linePath.lineTo(width - quinDecUnit, quarterHeight + decUnit);
        linePath.lineTo(width - tripleUnit, quarterHeight + decUnit);
        linePath.lineTo(width - tripleUnit, twoThirdsHeight);

        // Rises from the bottom edge. For height 1200, 4*patternHeight/6 and twoThirdsHeight are
        // both 800, so the line steps right along y 800 and then climbs to y 600.
        linePath.moveTo(fiveSixthsWidth, patternHeight);
        linePath.lineTo(fiveSixthsWidth, patternHeight - tripleUnit);
        linePath.lineTo(fiveSixthsWidth - quadUnit, patternHeight - tripleUnit);
        linePath.lineTo(fiveSixthsWidth - quadUnit, fourFifthsHeight);
        linePath.lineTo(fiveSixthsWidth - doubleUnit, fourFifthsHeight);
        linePath.lineTo(fiveSixthsWidth - doubleUnit, 4*patternHeight/6);
        linePath.lineTo(fiveSixthsWidth, twoThirdsHeight);
        linePath.lineTo(fiveSixthsWidth, halfHeight);

        linePath.moveTo(halfWidth - tripleUnit, patternHeight);
        linePath.lineTo(halfWidth -tripleUnit, elevenTenthsHeight);
        linePath.lineTo(halfWidth - unit, elevenTenthsHeight);
        linePath.lineTo(halfWidth - unit, threeQuartersHeight + quadUnit);
        linePath.lineTo(halfWidth - quadUnit, threeQuartersHeight + quadUnit);
        linePath.lineTo(halfWidth - quadUnit, threeQuartersHeight);
        linePath.lineTo(halfWidth - sextupleUnit - unit, threeQuartersHeight);
        linePath.lineTo(halfWidth - septupleUnit, threeQuartersHeight - sextupleUnit);
        linePath.lineTo(halfWidth - quinDecUnit, threeQuartersHeight - sextupleUnit);
        linePath.lineTo(halfWidth - quinDecUnit, threeQuartersHeight - decUnit);
        linePath.lineTo(halfWidth - tripleUnit, threeQuartersHeight - decUnit);
        linePath.lineTo(halfWidth - tripleUnit, thirdHeight);

        // The remaining six subpaths are single straight stubs from a canvas edge to a dot
        // position.
        linePath.moveTo(0, fifthHeight);
        linePath.lineTo(fifthWidth, fifthHeight);

        linePath.moveTo(width, sevenEighthsHeight);
        linePath.lineTo(fourFifthsWidth, sevenEighthsHeight);

        linePath.moveTo(eighthWidth, patternHeight);
        linePath.lineTo(eighthWidth, halfHeight + unit);

        linePath.moveTo(width, thirdHeight - doubleUnit);
        linePath.lineTo(sevenEighthsWidth, thirdHeight - doubleUnit);

        linePath.moveTo(0, sevenEighthsHeight);
        linePath.lineTo(thirdWidth, sevenEighthsHeight);

        linePath.moveTo(fourFifthsWidth, 0);
        linePath.lineTo(fourFifthsWidth, eighthHeight);

        // Set up like strokePaint, then switched to FILL_AND_STROKE so each dot is a solid disc.
        // Its 4 px outline adds about 2 px to the drawn radius.
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setDither(true);
        dotPaint.setColor(Color.parseColor(colors[0]));
        dotPaint.setStrokeWidth(strokeWidth);
        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setPathEffect(new CornerPathEffect(cornerRadius));
        dotPaint.setAntiAlias(true);

        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public final void setColorAlpha(int n) {
        // Replaces the single color with one whose alpha part comes from
        // LauncherUtils.alphaHex(n). hexColor must be set, because the next draw passes the result
        // to Color.parseColor; invalidate schedules that draw.
        this.colors = new String[]{"#" + LauncherUtils.alphaHex(n) + this.hexColor};
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty single-color #AARRGGBB entries, all with the same 26 alpha byte; the constructor
        // picks one by colorIndex.
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[] {"#26FFCD02"});
        colorList.add(new String[] {"#26FF0000"});
        colorList.add(new String[] {"#260BD318"});
        colorList.add(new String[] {"#2687CEFA"});
        colorList.add(new String[] {"#2601FDD7"});
        colorList.add(new String[] {"#26b3ffb3"});
        colorList.add(new String[] {"#26C86EDF"});
        colorList.add(new String[] {"#26808000"});
        colorList.add(new String[] {"#26F0A30A"});
        colorList.add(new String[] {"#26A04000"});
        colorList.add(new String[] {"#26CCCCCC"});
        colorList.add(new String[] {"#2676608A"});
        colorList.add(new String[] {"#2687794E"});
        colorList.add(new String[] {"#26D80073"});
        colorList.add(new String[] {"#266D8764"});
        colorList.add(new String[] {"#26825A2C"});
        colorList.add(new String[] {"#264d79ff"});
        colorList.add(new String[] {"#26ff6600"});
        colorList.add(new String[] {"#266A00FF"});
        colorList.add(new String[] {"#261BA1E2"});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);

        int dotSize = 20;

        // Fills the canvas with black first, so the translucent colors blend onto black instead of
        // whatever lies behind the view.
        c.drawColor(Color.BLACK);

        // Paint colors are refreshed on every draw because setColorAlpha replaces only the colors
        // array; without this the paints would keep the constructor's color.
        strokePaint.setColor(Color.parseColor(colors[0]));
        highlightPaint.setColor(Color.parseColor(colors[0]));
        dotPaint.setColor(Color.parseColor(colors[0]));
        c.drawPath(linePath, highlightPaint);
        c.drawPath(linePath, strokePaint);
        // Draws a radius-20 dot at the end point of each of the eleven subpaths, in the order they
        // were added to linePath. If a subpath's end point moves, its dot here must move too.
        c.drawCircle(sixthWidth + unit, twoThirdsHeight - quadUnit, dotSize, dotPaint);
        c.drawCircle(halfWidth, halfHeight + unit, dotSize, dotPaint);
        c.drawCircle(width - tripleUnit, twoThirdsHeight, dotSize, dotPaint);
        c.drawCircle(fiveSixthsWidth, halfHeight, dotSize, dotPaint);
        c.drawCircle(halfWidth - tripleUnit, thirdHeight, dotSize, dotPaint);
        c.drawCircle(thirdWidth, sevenEighthsHeight, dotSize, dotPaint);
        c.drawCircle(sevenEighthsWidth, thirdHeight - doubleUnit, dotSize, dotPaint);
        c.drawCircle(fifthWidth, fifthHeight, dotSize, dotPaint);
        c.drawCircle(fourFifthsWidth, sevenEighthsHeight, dotSize, dotPaint);
        c.drawCircle(eighthWidth, halfHeight + unit, dotSize, dotPaint);
        c.drawCircle(fourFifthsWidth, eighthHeight, dotSize, dotPaint);
    }

    /**
     * Nothing to free: the view holds only paints and a path.
     */
    @Override
    public final void release() {
    }

}
