/*
 * Draws a fixed line pattern on a black background: a multi-part outline path along the view's
 * edges, four inner polylines, and filled dots at the inner lines' ends. The constructor picks a
 * three-colour set and derives every coordinate from width and height as truncated integers. It
 * then builds five paints and both paths once, and onDraw only copies the current colours into the
 * paints before drawing the prebuilt paths. setColorAlpha replaces the colour set from the stored
 * hex code and calls invalidate. The change shows up because onDraw reapplies the colours on every
 * draw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.LauncherUtils;
import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;

public final class KeyIconView extends BaseColorView {
    public final String hexCode;
    public Path outerPath;
    public Path innerPath;
    /**
     * Entry 0 colours strokePaint, entry 1 accentPaint, and entry 2 fillPaint, shadowPaint and
     * dotPaint; the constructor and onDraw read all three indices.
     */
    public String[] colorSet;
    /**
     * These offsets and the width and height fractions below are kept as fields because onDraw
     * places the dots with them after construction.
     */
    public int offsetA;
    public int offsetB;
    public int offsetC;
    public int thirdWidth;
    public int quarterWidth;
    public int twoThirdsWidth;
    public int threeQuarterWidth;
    public int halfHeightUnit;
    public int quarterHeight;
    public Paint strokePaint;
    public Paint accentPaint;
    public Paint fillPaint;
    public Paint shadowPaint;
    public Paint dotPaint;

    public KeyIconView(Context context, int width, int height, int index, String hexCode) {
        super(context);
        System.currentTimeMillis();
        this.hexCode = hexCode;
        // The palette is used unless index is exactly -1 with a non-null hex code; an index
        // outside the palette falls back to its first entry.
        if (index != -1 || hexCode == null) {
            List<String[]> colors = getPossibleColorList();
            colorSet = (colors != null && index >= 0 && index < colors.size()) ? colors.get(index) : colors.get(0);
        } else {
            // The fallback set is the bare hex code plus two ColorStrings.withAlpha variants with
            // different first arguments.
            colorSet = new String[]{ColorStrings.concat("#", hexCode),
                    ColorStrings.withAlpha(0x14, ColorStrings.builder("#"), hexCode),
                    ColorStrings.withAlpha(0xF, ColorStrings.builder("#"), hexCode)};
        }

        // Every offset is a multiple of unit, width/35 truncated; width 1080 gives unit 30, so
        // offsetA 60, offsetD 90, offsetE 120, offsetB 150, offsetC 180, offsetF 210 and offsetG
        // 270.
        int unit = width / 35;
        offsetA = unit * 2;
        int offsetD = unit * 3;
        int offsetE = unit * 4;
        offsetB = unit * 5;
        offsetC = unit * 6;
        int offsetF = unit * 7;
        int offsetG = unit * 9;
        // quarterUnit is unit/3 and sixthUnit is one and a half units, both truncated; with unit
        // 30 they are 10 and 45.
        int quarterUnit = unit / 3;
        int sixthUnit = offsetD / 2;
        int halfWidth = width / 2;
        thirdWidth = width / 3;
        quarterWidth = width / 4;
        int fifthWidth = width / 5;
        int tenthWidth = width / 10;
        twoThirdsWidth = width * 2 / 3;
        threeQuarterWidth = width * 3 / 4;
        // With height 1920 this gives eighthHeight 240, halfHeightUnit 960, quarterHeight 480,
        // fifthHeight 384, tenthHeight 192, twoThirdsHeight 1280 and fourFifthsHeight 1536.
        int eighthHeight = height / 8;
        halfHeightUnit = height / 2;
        quarterHeight = height / 4;
        int fifthHeight = height / 5;
        int tenthHeight = height / 10;
        int twoThirdsHeight = height * 2 / 3;
        int fourFifthsHeight = height * 4 / 5;

        // Anti-aliased with colorSet[0] and a 4-pixel width, it is the template accentPaint is
        // copied from.
        strokePaint = new Paint(1);
        strokePaint.setDither(true);
        strokePaint.setColor(Color.parseColor(colorSet[0]));
        strokePaint.setStrokeWidth(4.0f);
        accentPaint = GeometryHelper.createStyledPaint(strokePaint, Paint.Style.STROKE, 1);
        // Paint.set copies every attribute of strokePaint into accentPaint, replacing what
        // createStyledPaint set up, so only the colour and width set next differ from strokePaint.
        accentPaint.set(strokePaint);
        accentPaint.setColor(Color.parseColor(colorSet[1]));
        accentPaint.setStrokeWidth(3.0f);
        fillPaint = new Paint(1);
        fillPaint.setColor(Color.parseColor(colorSet[2]));
        shadowPaint = GeometryHelper.createStyledPaint(fillPaint, Paint.Style.FILL, 1);
        shadowPaint.setColor(Color.parseColor(colorSet[2]));
        dotPaint = GeometryHelper.createStyledPaint(shadowPaint, Paint.Style.STROKE, 1);
        dotPaint.setColor(Color.parseColor(colorSet[2]));
        // FILL_AND_STROKE makes the dots solid discs.
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        outerPath = new Path();
        // First subpath: starts at the top-left corner, steps along the top edge to the right edge
        // and returns to the origin with a lineTo rather than close.
        outerPath.moveTo(0, 0);
        outerPath.lineTo(0, eighthHeight);
        outerPath.lineTo((float) tenthWidth, (float) eighthHeight);
        outerPath.lineTo((float) tenthWidth, (float) (eighthHeight - unit));
        // eighthHeight - eighthHeight / 2 is half of eighthHeight, truncated; 240 gives 120.
        outerPath.lineTo((float) fifthWidth, (float) (eighthHeight - eighthHeight / 2));
        outerPath.lineTo((float) fifthWidth, (float) (eighthHeight * 3 / 2 - unit));
        outerPath.lineTo((float) (fifthWidth + unit), (float) offsetA);
        outerPath.lineTo((float) (width - halfWidth), (float) offsetA);
        outerPath.lineTo((float) (width - halfWidth + unit), (float) unit);
        outerPath.lineTo((float) (width - quarterWidth), (float) unit);
        outerPath.lineTo((float) (width - quarterWidth + offsetA), (float) offsetD);
        outerPath.lineTo((float) (width - quarterWidth + offsetA), (float) (eighthHeight - unit));
        outerPath.lineTo((float) (width - unit), (float) (eighthHeight - unit));
        outerPath.lineTo((float) (width - unit), (float) quarterHeight);
        outerPath.lineTo((float) width, (float) quarterHeight);
        outerPath.lineTo((float) width, (float) offsetA);
        outerPath.lineTo((float) (width - unit), 0);
        outerPath.lineTo(0.0f, 0.0f);
        // Second subpath: starts on the right edge one unit above quarterHeight, runs down past
        // mid-height to near the bottom, and comes back to its start.
        outerPath.moveTo((float) width, (float) (quarterHeight - unit));
        outerPath.lineTo((float) (width - quarterWidth), (float) (halfHeightUnit - eighthHeight));
        outerPath.lineTo((float) (width - quarterWidth), (float) halfHeightUnit);
        outerPath.lineTo((float) (width - offsetD), (float) (halfHeightUnit + eighthHeight));
        outerPath.lineTo((float) (width - offsetD), (float) (height - tenthHeight));
        outerPath.lineTo((float) width, (float) (height - unit));
        outerPath.lineTo((float) width, (float) (halfHeightUnit + eighthHeight - offsetD));
        outerPath.lineTo((float) (width - quarterWidth + offsetD), (float) (halfHeightUnit - offsetD));
        outerPath.lineTo((float) (width - unit), (float) (halfHeightUnit - eighthHeight));
        outerPath.lineTo((float) width, (float) (halfHeightUnit - eighthHeight));
        outerPath.lineTo((float) width, (float) (quarterHeight - unit));
        // Third subpath: starts at the bottom-left corner, rises in steps toward the right edge
        // and returns along the bottom edge.
        outerPath.moveTo(0.0f, (float) height);
        outerPath.lineTo(0.0f, (float) (height - offsetD));
        outerPath.lineTo((float) quarterWidth, (float) (height - offsetD));
        outerPath.lineTo((float) (quarterWidth + unit), (float) (height - offsetB));
        outerPath.lineTo((float) (halfWidth + unit), (float) (height - offsetB));
        outerPath.lineTo((float) (halfWidth + offsetE), (float) (height - offsetG));
        outerPath.lineTo((float) (width - offsetD), (float) (height - offsetG));
        outerPath.lineTo((float) width, (float) (height - offsetF));
        outerPath.lineTo((float) width, (float) height);
        outerPath.lineTo(0.0f, (float) height);
        // Fourth subpath: a stepped strip along the left edge from fifthHeight to the bottom, then
        // back up to fifthHeight.
        outerPath.moveTo(0.0f, (float) fifthHeight);
        outerPath.lineTo((float) offsetA, (float) (fifthHeight + offsetA));
        outerPath.lineTo((float) offsetA, (float) (quarterHeight + offsetD));
        outerPath.lineTo((float) offsetE, (float) (quarterHeight + offsetB));
        outerPath.lineTo((float) offsetE, (float) (halfHeightUnit - unit));
        outerPath.lineTo((float) offsetA, (float) (halfHeightUnit + unit));
        outerPath.lineTo((float) offsetA, (float) twoThirdsHeight);
        outerPath.lineTo((float) quarterUnit, (float) (twoThirdsHeight + unit));
        outerPath.lineTo((float) quarterUnit, (float) fourFifthsHeight);
        outerPath.lineTo((float) sixthUnit, (float) (fourFifthsHeight + unit));
        outerPath.lineTo((float) sixthUnit, (float) (height - offsetB));
        outerPath.lineTo((float) quarterUnit, (float) (height - offsetE));
        outerPath.lineTo((float) quarterUnit, (float) height);
        outerPath.lineTo(0.0f, (float) height);
        outerPath.lineTo(0.0f, (float) halfHeightUnit);
        outerPath.lineTo((float) offsetA, (float) (halfHeightUnit - offsetA));
        outerPath.lineTo((float) offsetA, (float) (quarterHeight + offsetC));
        outerPath.lineTo(0.0f, (float) (quarterHeight + offsetE));
        outerPath.lineTo(0.0f, (float) fifthHeight);

        innerPath = new Path();
        // Four open polylines, from the left edge, the right edge and both sides at mid-height;
        // their end points are exactly the dot centres drawn in onDraw.
        innerPath.moveTo(0.0f, (float) quarterHeight);
        innerPath.lineTo((float) quarterWidth, (float) quarterHeight);
        innerPath.lineTo((float) (quarterWidth + offsetA), (float) (quarterHeight - offsetA));
        innerPath.lineTo((float) threeQuarterWidth, (float) (quarterHeight - offsetA));
        innerPath.moveTo((float) width, (float) (halfHeightUnit + offsetD));
        innerPath.lineTo((float) threeQuarterWidth, (float) (halfHeightUnit + offsetD));
        innerPath.lineTo((float) (threeQuarterWidth - offsetA), (float) (halfHeightUnit + offsetB));
        innerPath.lineTo((float) quarterWidth, (float) (halfHeightUnit + offsetB));
        innerPath.moveTo(0.0f, (float) (halfHeightUnit - offsetC));
        innerPath.lineTo((float) (thirdWidth - offsetA), (float) (halfHeightUnit - offsetC));
        innerPath.moveTo((float) width, (float) (halfHeightUnit - offsetC));
        innerPath.lineTo((float) (twoThirdsWidth + offsetA), (float) (halfHeightUnit - offsetC));
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // Colour 0 is the bare hex code and colour 1 takes the LauncherUtils.alphaHex prefix.
        // Colour 2 takes its prefix from ColorStrings.appendAlpha with -5. The array is swapped in
        // whole, and invalidate schedules a redraw.
        String[] colors = new String[3];
        colors[0] = ColorStrings.builder("#").append(hexCode).toString();
        colors[1] = ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(hexCode).toString();
        StringBuilder builder = ColorStrings.builder("#");
        ColorStrings.appendAlpha(alpha, -5, builder);
        colors[2] = builder.append(hexCode).toString();
        colorSet = colors;
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#0BD318", "#260BD318", "#1A0BD318"});
        colors.add(new String[]{"#FFCD02", "#26FFCD02", "#1AFFCD02"});
        colors.add(new String[]{"#FF0000", "#26FF0000", "#1AFF0000"});
        colors.add(new String[]{"#87CEFA", "#2687CEFA", "#1A87CEFA"});
        colors.add(new String[]{"#01FDD7", "#2601FDD7", "#1A01FDD7"});
        colors.add(new String[]{"#b3ffb3", "#26b3ffb3", "#1Ab3ffb3"});
        colors.add(new String[]{"#C86EDF", "#26C86EDF", "#1AC86EDF"});
        colors.add(new String[]{"#808000", "#26808000", "#1A808000"});
        colors.add(new String[]{"#F0A30A", "#26F0A30A", "#1AF0A30A"});
        colors.add(new String[]{"#A04000", "#26A04000", "#1AA04000"});
        colors.add(new String[]{"#CCCCCC", "#26CCCCCC", "#1ACCCCCC"});
        colors.add(new String[]{"#76608A", "#2676608A", "#1A76608A"});
        colors.add(new String[]{"#87794E", "#2687794E", "#1A87794E"});
        colors.add(new String[]{"#D80073", "#26D80073", "#1AD80073"});
        colors.add(new String[]{"#6D8764", "#266D8764", "#1A6D8764"});
        colors.add(new String[]{"#825A2C", "#26825A2C", "#1A825A2C"});
        colors.add(new String[]{"#4d79ff", "#264d79ff", "#1A4d79ff"});
        colors.add(new String[]{"#ff6600", "#26ff6600", "#1Aff6600"});
        colors.add(new String[]{"#6A00FF", "#266A00FF", "#1A6A00FF"});
        colors.add(new String[]{"#1BA1E2", "#261BA1E2", "#1A1BA1E2"});
        return colors;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // The paints only hold colours copied at construction, so they are refreshed here or a
        // setColorAlpha change would never show.
        strokePaint.setColor(Color.parseColor(colorSet[0]));
        accentPaint.setColor(Color.parseColor(colorSet[1]));
        fillPaint.setColor(Color.parseColor(colorSet[2]));
        shadowPaint.setColor(Color.parseColor(colorSet[2]));
        dotPaint.setColor(Color.parseColor(colorSet[2]));
        // Each path is drawn twice, first with accentPaint and then with a colorSet[2] paint, so
        // the two layers overlap.
        canvas.drawPath(outerPath, accentPaint);
        canvas.drawPath(outerPath, fillPaint);
        canvas.drawPath(innerPath, accentPaint);
        canvas.drawPath(innerPath, shadowPaint);
        // The dots have a fixed 20-pixel radius that does not scale with the view, and they sit on
        // the inner polylines' end points.
        canvas.drawCircle((float) threeQuarterWidth, (float) (quarterHeight - offsetA), 20.0f, dotPaint);
        canvas.drawCircle((float) quarterWidth, (float) (halfHeightUnit + offsetB), 20.0f, dotPaint);
        canvas.drawCircle((float) (thirdWidth - offsetA), (float) (halfHeightUnit - offsetC), 20.0f, dotPaint);
        canvas.drawCircle((float) (twoThirdsWidth + offsetA), (float) (halfHeightUnit - offsetC), 20.0f, dotPaint);
    }

    @Override
    public final void release() {
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }
}
