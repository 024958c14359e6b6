/*
 * Draws a fixed scatter of diagonal line strokes in one color over a black background, as a custom
 * view that extends BaseColorView. The constructor derives every size from the view's width, picks
 * the stroke color string, and builds the Path and Paint that every draw reuses. onDraw places
 * each stroke through drawStroke, at fractions of the width and height, so the pattern scales with
 * the view. setColorAlpha swaps in a new color string built from colorSuffix and asks for a
 * redraw.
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

public final class ScribbleIcon extends BaseColorView {

    /**
     * One-element array whose first entry is the "#"-prefixed color string that onDraw passes to
     * Color.parseColor; it is replaced, not edited, by the constructor and setColorAlpha.
     */
    public String[] colorValues;

    public final float width;
    public final float height;
    /**
     * Base length equal to one fortieth of the width; for w = 400, unit = 10, quarterUnit = 2.5
     * and unitTwoAndHalf = 25.
     */
    public final float unit;
    public final float centerX;
    /**
     * Half the view width, the same value as centerX; the base fractions below divide it, so w =
     * 400 gives baseSize = 200 and baseQuarter = 50.
     */
    public final float baseSize;
    public final float baseHalf;
    public final float baseThird;
    public final float baseQuarter;
    public final float baseFifth;
    public final float baseSixth;
    public final float baseEighth;
    public final float baseTwelfth;
    public final float unitTwice;
    public final float unitThrice;
    public final float halfUnit;
    public final float thirdUnit;
    public final float quarterUnit;
    public final float sixthUnit;
    public final float unitOneAndHalf;
    public final float unitTwoAndHalf;
    public final float unitThreeQuarters;
    /**
     * The suffix exactly as passed in, before any alpha prefix is added, so setColorAlpha can put
     * a new alpha in front of it.
     */
    public final String colorSuffix;

    public final Path path;
    public final Paint paint;

    public ScribbleIcon(Context c, float w, float h, int patternId, String defaultColorSuffix, boolean forStatus) {
        super(c);
        width = w;
        height = h;

        unit = w / 40f;
        centerX = w / 2f;
        baseSize = centerX;

        baseHalf = baseSize / 2f;
        baseThird = baseSize / 3f;
        baseQuarter = baseSize / 4f;
        baseFifth = baseSize / 5f;
        baseSixth = baseSize / 6f;
        baseEighth = baseSize / 8f;
        baseTwelfth = baseSize / 12f;

        unitTwice = unit * 2f;
        unitThrice = unit * 3f;
        halfUnit = unit / 2f;
        thirdUnit = unit / 3f;
        quarterUnit = unit / 4f;
        sixthUnit = unit / 6f;
        unitOneAndHalf = unit * 3f / 2f;
        unitThreeQuarters = unit * 3f / 4f;
        unitTwoAndHalf = unit * 5f / 2f;

        // Stored before the parameter is reassigned below, so colorSuffix keeps the suffix without
        // the "4D" or "15" prefix.
        colorSuffix = defaultColorSuffix;
        if (patternId == -1 && defaultColorSuffix != null) {
            // A suffix of "FF0000" becomes "#4DFF0000" for status use or "#15FF0000" otherwise;
            // the int 15 is turned into the text "15" by string concatenation.
            if (forStatus) defaultColorSuffix = "4D" + defaultColorSuffix;
            else defaultColorSuffix = 15 + defaultColorSuffix;

            colorValues = new String[]{"#" + defaultColorSuffix};
        } else {
            // Any patternId other than -1, or a null suffix, selects a palette entry; indices from
            // 0 to size-1 pick that entry and anything else falls back to entry 0.
            List<String[]> list = getPossibleColorList();
            if (list != null && patternId >= 0 && patternId < list.size())
                colorValues = list.get(patternId);
            else
                colorValues = list.get(0);
        }

        path = new Path();
        // Round joins and caps give each segment rounded ends; the stroke width set here is
        // overridden by every drawStroke call.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.2f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setDither(true);
        paint.setStrokeWidth(quarterUnit);
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // The hex text from LauncherUtils.alphaHex is placed between "#" and colorSuffix, so it is
        // read as the alpha part of the color string that Color.parseColor gets.
        String alphaHex = "#" + LauncherUtils.alphaHex(alpha);
        colorValues = new String[]{alphaHex + colorSuffix};
        // Schedules onDraw so the new color shows.
        invalidate();
    }

    // Draws one diagonal line of half-length "size" centred on (sX, sY)
    public final void drawStroke(Path path, Canvas canvas, float sX, float sY, float size, float width) {
        paint.setStrokeWidth(width);
        // Clearing the shared path first keeps earlier strokes from being drawn again in this
        // drawPath call.
        path.reset();
        // With y growing downward, the segment runs from lower left to upper right; size 10 at
        // (50, 50) draws from (40, 60) to (60, 40).
        path.moveTo(sX - size, sY + size);
        path.lineTo(sX + size, sY - size);
        canvas.drawPath(path, paint);
    }

    @Override
    public int getDefaultBrightness() {
        return 15;
    }

    @Override
    public final void release() {
    }

    @Override
    public List<String[]> getPossibleColorList() {
        String[] param;
        LinkedList<String[]> list = new LinkedList<>();

        // Twenty base colors, each in #RRGGBB form; a color's index in this array is the patternId
        // that selects it.
        param = new String[]{"#FF0000", "#FFCD02", "#0BD318", "#87CEFA", "#01FDD7", "#FF2D55", "#C86EDF", "#808000", "#F0A30A", "#A04000", "#CCCCCC", "#76608A", "#87794E", "#D80073", "#6D8764", "#825A2C", "#4d79ff", "#ff6600", "#6A00FF", "#1BA1E2"};
        // The loop walks the original array even though param is reassigned inside it, because the
        // enhanced for reads the array reference once before the loop starts.
        for (String pa : param) {//20
            String alphaHex = "#26";
            // Inserts "26" after the "#", so "#FF0000" becomes "#26FF0000", which Color.parseColor
            // reads as #AARRGGBB.
            param = new String[]{"#" + alphaHex.substring(1) + pa.substring(1)};
            list.add(param);
        }
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float posX;
        float posY;
        // Filling with black first means the partly transparent stroke color is drawn over a known
        // background on every frame.
        canvas.drawColor(Color.BLACK);

        // Parsed on each draw, so a value set by setColorAlpha shows at the next redraw.
        paint.setColor(Color.parseColor(colorValues[0]));
        paint.setStrokeWidth(sixthUnit);
        paint.setStyle(Paint.Style.STROKE);

        //column 1
        posX = -unit;
        // The center lies one unit left of the view, so only the part of this stroke that falls
        // inside the view is seen.
        posY = height / 20f;
        drawStroke(path, canvas, posX, posY, baseSize / 10f, unit);

        posX = width / 10f;
        posY = height / 15f;
        drawStroke(path, canvas, posX, posY, baseQuarter, thirdUnit);

        posX = width / 4f + unit;
        posY = height / 22f;
        drawStroke(path, canvas, posX, posY, baseFifth, unit / 5f);

        posX = width / 3f;
        posY = height / 12f;
        drawStroke(path, canvas, posX, posY, baseThird, halfUnit);

        //column 2
        posX = 0;
        posY = height / 4f + unit;
        // For w = 400 this stroke is centered at x = 0 and y = h / 4 + 10, with half-length 200 /
        // 6 and width 20.
        drawStroke(path, canvas, posX, posY, baseSixth, unitTwice);

        posX = width * 2f / 3f;
        posY = 0;
        drawStroke(path, canvas, posX, posY, baseHalf, quarterUnit);

        posX = width / 4f;
        posY = height / 5f;
        drawStroke(path, canvas, posX, posY, baseEighth, unitThrice);

        posX = 0;
        posY = height * 40f / 100f;
        drawStroke(path, canvas, posX, posY, baseThird, quarterUnit);

        posX = width * 2f / 3f + unit;
        posY = height / 15f;
        drawStroke(path, canvas, posX, posY, baseQuarter, sixthUnit);

        posX = width / 2f;
        posY = height / 4f;
        drawStroke(path, canvas, posX, posY, baseHalf, thirdUnit);

        posX = width / 3f + unitTwice;
        posY = height / 4f;
        drawStroke(path, canvas, posX, posY, baseEighth, quarterUnit);

        posX = width / 3f + unit * 5f;
        posY = height / 3f - unitTwice;
        drawStroke(path, canvas, posX, posY, baseFifth, quarterUnit);

        posX = width * 85f / 100f;
        posY = height * 6f / 100f;
        drawStroke(path, canvas, posX, posY, baseTwelfth, unitTwice);

        posX = unitTwice;
        posY = height * 53f / 100f;
        drawStroke(path, canvas, posX, posY, baseThird, unitThrice);

        posX = baseSize - unitTwice;
        posY = height * 37f / 100f;
        drawStroke(path, canvas, posX, posY, baseSize / 15f, unitThrice / 2);

        posX = width * 3f / 4f;
        posY = height * 23f / 100f;
        drawStroke(path, canvas, posX, posY, baseTwelfth, unitThrice);

        // Centered on the right edge, so only the part left of the edge lands inside the view.
        posX = width;
        posY = height * 5f / 100f;
        drawStroke(path, canvas, posX, posY, baseThird, halfUnit);

        posX = unitTwice;
        posY = height * 60f / 100f;
        drawStroke(path, canvas, posX, posY, baseThird, halfUnit);

        posX = baseHalf + unit * 4f;
        posY = height * 48f / 100f;
        drawStroke(path, canvas, posX, posY, baseHalf, quarterUnit);

        posX = width * 2f / 3f;
        posY = height * 37f / 100f;
        drawStroke(path, canvas, posX, posY, baseHalf, halfUnit);

        posX = 0;
        posY = height * 78f / 100f;
        drawStroke(path, canvas, posX, posY, baseThird, thirdUnit);

        posX = width * 60f / 100f;
        posY = height * 50f / 100f;
        // For w = 400 and h = 400 the center is (240, 200), with half-length 25 and width 25.
        drawStroke(path, canvas, posX, posY, baseEighth, unitTwoAndHalf);

        posX = width * 30f / 100f;
        posY = height * 62f / 100f;
        drawStroke(path, canvas, posX, posY, baseTwelfth, unitOneAndHalf);

        posX = width * 85f / 100f;
        posY = height * 35f / 100f;
        drawStroke(path, canvas, posX, posY, baseSize / 16f, unit * 5f / 4f);

        posX = width;
        posY = height * 32f / 100f;
        drawStroke(path, canvas, posX, posY, baseQuarter, quarterUnit);

        posX = 0;
        posY = height * 85f / 100f;
        drawStroke(path, canvas, posX, posY, baseHalf, sixthUnit);

        posX = width * 35f / 100f;
        posY = height * 75f / 100f;
        drawStroke(path, canvas, posX, posY, baseThird, halfUnit);

        posX = width * 68f / 100f;
        posY = height * 60f / 100f;
        drawStroke(path, canvas, posX, posY, baseEighth, sixthUnit);

        posX = width * 58f / 100f;
        posY = height * 70f / 100f;
        drawStroke(path, canvas, posX, posY, baseEighth, sixthUnit);

        posX = width * 90f / 100f;
        posY = height * 50f / 100f;
        drawStroke(path, canvas, posX, posY, baseEighth, quarterUnit);

        posX = width * 90f / 100f;
        posY = height * 42f / 100f;
        drawStroke(path, canvas, posX, posY, baseHalf, quarterUnit);

        posX = width * 22f / 100f;
        posY = height * 88f / 100f;
        drawStroke(path, canvas, posX, posY, baseSize / 10f, unit);

        posX = width * 60f / 100f;
        posY = height * 77f / 100f;
        drawStroke(path, canvas, posX, posY, baseThird, unitTwice);

        posX = width * 95f / 100f;
        posY = height * 56f / 100f;
        drawStroke(path, canvas, posX, posY, baseEighth, unitThreeQuarters);

        posX = width * 55f / 100f;
        posY = height * 85f / 100f;
        drawStroke(path, canvas, posX, posY, baseHalf, quarterUnit);

        posX = width * 60f / 100f;
        posY = height * 90f / 100f;
        drawStroke(path, canvas, posX, posY, baseTwelfth, unit * 5f / 4f);

        posX = width;
        posY = height * 70f / 100f;
        drawStroke(path, canvas, posX, posY, baseQuarter, quarterUnit);

        posX = width;
        posY = height * 80f / 100f;
        drawStroke(path, canvas, posX, posY, baseSixth, unitThrice);

        posX = width * 62f / 100f;
        // Centered on the bottom edge, so only the part of the stroke above it lands inside the
        // view.
        posY = height;
        drawStroke(path, canvas, posX, posY, baseThird, sixthUnit);

        posX = width * 90f / 100f;
        posY = height * 93f / 100f;
        // The last stroke, drawn on top of the ones before it where they cross.
        drawStroke(path, canvas, posX, posY, baseQuarter, quarterUnit);
    }
}
