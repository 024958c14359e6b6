/*
 * Builds one Path of stepped right-angle traces and short straight stubs once, in the constructor,
 * then strokes it on black with a blurred outer glow on every draw. The palette has a single
 * colour: either the caller's RGB under a fixed alpha prefix, or a preset chosen by index with the
 * first preset as fallback. setColorAlpha can swap in a brightness-based alpha and trigger a
 * redraw. All coordinates are integer fractions of the width and height plus multiples of unit, so
 * the layout scales with the view size.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.LinkedList;
import java.util.List;

import app.util.LauncherUtils;

/**
 * Wallpaper view that draws stepped stripe paths with a blurred outline.
 */

public final class StripePathView extends BaseColorView {

    /**
     * Single stroke paint; onDraw re-applies its colour from colors on each draw.
     */
    public final Paint paint;
    /**
     * All traces and stubs held as one path of separate open subpaths.
     */
    public Path path;
    /**
     * One-entry palette; only index 0 is read.
     */
    public String[] colors;
    /**
     * RGB hex used by setColorAlpha. It can be null when the palette came from the preset list.
     */
    public final String colorSuffix;

    @Override
    public int getDefaultBrightness() {
        return 50;
    }

    @Override
    public void setColorAlpha(int brightness) {
        // Replaces the palette with colorSuffix under a brightness-derived alpha, overriding any
        // preset. invalidate leads to onDraw, which copies the new colour into the paint.
        colors = new String[1];
        colors[0] = "#" + LauncherUtils.alphaHex(brightness) + colorSuffix;
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a fresh list of single-colour presets on each call; the constructor picks one by
        // index.
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#400BD318"});
        colorList.add(new String[]{"#40FFCD02"});
        colorList.add(new String[]{"#40FF0000"});
        colorList.add(new String[]{"#4087CEFA"});
        colorList.add(new String[]{"#4001FDD7"});
        colorList.add(new String[]{"#40FF2D55"});
        colorList.add(new String[]{"#40C86EDF"});
        colorList.add(new String[]{"#40808000"});
        colorList.add(new String[]{"#40F0A30A"});
        colorList.add(new String[]{"#40A04000"});
        colorList.add(new String[]{"#40CCCCCC"});
        colorList.add(new String[]{"#4076608A"});
        colorList.add(new String[]{"#4087794E"});
        colorList.add(new String[]{"#40D80073"});
        colorList.add(new String[]{"#406D8764"});
        colorList.add(new String[]{"#40825A2C"});
        colorList.add(new String[]{"#404d79ff"});
        colorList.add(new String[]{"#40ff6600"});
        colorList.add(new String[]{"#406A00FF"});
        colorList.add(new String[]{"#401BA1E2"});
        return colorList;
    }

    public StripePathView(Context context, int width, int height, int number, String color, boolean randomColor) {
        super(context);
        System.currentTimeMillis();
        this.colorSuffix = color;
        // Index -1 with a colour uses the caller's RGB under a fixed alpha prefix. randomColor
        // swaps in a more opaque prefix.
        if (number == -1 && color != null) {
            colors = new String[]{"#50" + color};
            if (randomColor) {
                colors = new String[]{"#BF" + color};
            }
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            // Otherwise the index selects a preset, falling back to the first for any index out of
            // range.
            if (possibleColorList != null && number >= 0 && number < possibleColorList.size()) {
                colors = possibleColorList.get(number);
            } else {
                colors = possibleColorList.get(0);
            }
        }
        path = new Path();
        // Integer grid; all coordinates below use integer division
        int unit = width / 35;
        int halfWidth = width / 2;
        int widthOneThird = width / 3;
        int widthOneFifth = width / 5;
        int widthOneSixth = width / 6;
        int widthOneEighth = width / 8;
        int widthFourFifth = width * 4 / 5;
        int widthFiveSixth = width * 5 / 6;
        int widthSevenEighth = width * 7 / 8;
        int halfHeight = height / 2;
        int heightTwoThirds = height * 2 / 3;
        int heightOneThirds = height / 3;
        int heightOneFourths = height / 4;
        int heightOneFifth = height / 5;
        int heightOneSixth = height / 6;
        int heightOneEighth = height / 8;
        int heightOneEleventh = height / 11;
        int heightOneThirteenth = height / 13;
        int heightThreeFourths = height * 3 / 4;
        int heightFourFifths = height * 4 / 5;
        int heightSevenEighth = height * 7 / 8;
        int heightTenEleventh = height * 10 / 11;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        // Round joins and caps soften the right-angle corners of the traces. The OUTER blur draws
        // only the halo outside the 5 px stroke, so the lines show as glows.
        paint.setStrokeWidth(5);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setMaskFilter(new BlurMaskFilter(5f, BlurMaskFilter.Blur.OUTER));
        path = new Path();
        // First trace drops from the top edge at a sixth of the width, then steps right, left and
        // down in unit multiples until it ends above two thirds of the height. For 1080 x 1920 it
        // starts (180, 0), (180, 147), (270, 147). Each later moveTo starts a new open subpath, so
        // the traces are not joined.
        path.moveTo(widthOneSixth, 0f);
        path.lineTo(widthOneSixth, heightOneThirteenth);
        path.lineTo(widthOneSixth + 3 * unit, heightOneThirteenth);
        path.lineTo(widthOneSixth + 3 * unit, heightOneSixth);
        path.lineTo(widthOneSixth + 5 * unit, heightOneSixth);
        path.lineTo(widthOneSixth + 5 * unit, heightOneFourths + 2 * unit);
        path.lineTo(widthOneSixth + 2 * unit, heightOneFourths + 2 * unit);
        path.lineTo(widthOneSixth + 2 * unit, heightOneFourths + 7 * unit);
        path.lineTo(widthOneSixth - unit, heightOneFourths + 7 * unit);
        path.lineTo(widthOneSixth - unit, halfHeight - 4 * unit);
        path.lineTo(widthOneSixth + unit, halfHeight - 4 * unit);
        path.lineTo(widthOneSixth + unit, heightTwoThirds - 4 * unit);
        // Second trace drops from the top centre and ends a unit below half height.
        path.moveTo(halfWidth, 0f);
        path.lineTo(halfWidth, heightOneEleventh);
        path.lineTo(halfWidth + 5 * unit, heightOneEleventh);
        path.lineTo(halfWidth + 5 * unit, heightOneFourths);
        path.lineTo(halfWidth + 2 * unit, heightOneFourths);
        path.lineTo(halfWidth + 2 * unit, heightOneFourths + 7 * unit);
        path.lineTo(halfWidth, heightOneFourths + 7 * unit);
        path.lineTo(halfWidth, halfHeight - 4 * unit);
        path.lineTo(halfWidth, halfHeight + unit);
        // Third trace starts three units in from the right edge and zigzags down to two thirds of
        // the height.
        path.moveTo(width - 3 * unit, 0f);
        path.lineTo(width - 3 * unit, heightOneEleventh);
        path.lineTo(width - unit, heightOneEleventh);
        path.lineTo(width - unit, heightOneFourths - 4 * unit);
        path.lineTo(width - 4 * unit, heightOneFourths - 4 * unit);
        path.lineTo(width - 4 * unit, heightOneFourths);
        path.lineTo(width - 7 * unit, heightOneFourths);
        path.lineTo(width - 7 * unit, heightOneFourths + 6 * unit);
        path.lineTo(width - 5 * unit, heightOneFourths + 6 * unit);
        path.lineTo(width - 5 * unit, heightOneFourths + 10 * unit);
        path.lineTo(width - 3 * unit, heightOneFourths + 10 * unit);
        path.lineTo(width - 3 * unit, heightTwoThirds);
        // Fourth trace rises from the bottom edge at five sixths of the width up to half height.
        path.moveTo(widthFiveSixth, height);
        path.lineTo(widthFiveSixth, height - 3 * unit);
        path.lineTo(widthFiveSixth - 4 * unit, height - 3 * unit);
        path.lineTo(widthFiveSixth - 4 * unit, heightFourFifths);
        path.lineTo(widthFiveSixth - 2 * unit, heightFourFifths);
        path.lineTo(widthFiveSixth - 2 * unit, heightTwoThirds);
        path.lineTo(widthFiveSixth, heightTwoThirds);
        path.lineTo(widthFiveSixth, halfHeight);
        // Fifth trace rises from the bottom three units left of centre. It repeats the third
        // trace's horizontal steps upward and ends at a third of the height.
        path.moveTo(halfWidth - 3 * unit, height);
        path.lineTo(halfWidth - 3 * unit, heightTenEleventh);
        path.lineTo(halfWidth - unit, heightTenEleventh);
        path.lineTo(halfWidth - unit, heightThreeFourths + 4 * unit);
        path.lineTo(halfWidth - 4 * unit, heightThreeFourths + 4 * unit);
        path.lineTo(halfWidth - 4 * unit, heightThreeFourths);
        path.lineTo(halfWidth - 7 * unit, heightThreeFourths);
        path.lineTo(halfWidth - 7 * unit, heightThreeFourths - 6 * unit);
        path.lineTo(halfWidth - 5 * unit, heightThreeFourths - 6 * unit);
        path.lineTo(halfWidth - 5 * unit, heightThreeFourths - 10 * unit);
        path.lineTo(halfWidth - 3 * unit, heightThreeFourths - 10 * unit);
        path.lineTo(halfWidth - 3 * unit, heightOneThirds);
        new PathMeasure(path, false).getLength();
        // Six straight stubs, each entering from an edge: left at a fifth of the height, right at
        // seven eighths, bottom at an eighth of the width, right near a third of the height, left
        // at seven eighths, and top at four fifths of the width.
        path.moveTo(0f, heightOneFifth);
        path.lineTo(widthOneFifth, heightOneFifth);
        path.moveTo(width, heightSevenEighth);
        path.lineTo(widthFourFifth, heightSevenEighth);
        path.moveTo(widthOneEighth, height);
        path.lineTo(widthOneEighth, halfHeight + unit);
        path.moveTo(width, heightOneThirds - 2 * unit);
        path.lineTo(widthSevenEighth, heightOneThirds - 2 * unit);
        path.moveTo(0f, heightSevenEighth);
        path.lineTo(widthOneThird, heightSevenEighth);
        path.moveTo(widthFourFifth, 0f);
        path.lineTo(widthFourFifth, heightOneEighth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Black is filled first, since the path covers only thin glow lines.
        canvas.drawColor(Color.BLACK);
        // The colour is re-applied here because setColorAlpha replaces colors but does not touch
        // the paint.
        paint.setColor(Color.parseColor(colors[0]));
        setWallPaper18(canvas);
    }

    private void setWallPaper18(Canvas canvas) {
        // Strokes the path built in the constructor, so no path is constructed while drawing.
        canvas.drawPath(path, paint);
    }

    @Override
    public void release() {
        // No need to implement
    }
}
