/*
 * Paints a static sketch-like drawing on a black background: groups of nearly horizontal strokes,
 * two long curves from the top edge to the bottom, and 300 random dots. The constructor derives
 * every layout unit from width and picks a five-entry palette. That palette is either built from a
 * seed color or is one preset color repeated five times. Each stroke group is drawn twice, first
 * with the blurred, corner-rounded maskPaint as a glow and then with the thin strokePaint on top.
 * setColorAlpha rebuilds the palette from the seed and invalidates, and each onDraw places the
 * dots anew.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.util.LauncherUtils;
import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;
import drawing.ArcPathHelper;
import app.util.ColorStrings;
import app.util.PathSteps;

public final class StrokeSketchView extends BaseColorView {

    public final Path path;

    public final BlurMaskFilter blurFilter;
    public final Random random;
    /**
     * Fixed layout units computed once in the constructor; the stroke x coordinates in onDraw are
     * centerX plus or minus sums of these. For width 700, unit is 20 and gap is about 233.3, so
     * septUnit is 140 and halfGap is about 116.7.
     */
    public final float unit, quarterUnit, width, height, centerX, halfHeight, gap, halfGap, thirdGap, quarterGap, sixthGap, eighthGap, threeQuarterGap, fiveQuarterGap,
            twoGap, tripleUnit, quintUnit, septUnit, halfUnit, thirdUnit, quadUnit, doubleUnit;
    public final Paint maskPaint;
    public final Paint strokePaint;
    public final String colorSeed;
    public final CornerPathEffect cornerEffect;

    public String[] palette;

    public StrokeSketchView(Context context, float width, float height, int defIndex, String colorSeed) {
        super(context);
        this.width = width;
        this.height = height;
        unit = width / 35;

        centerX = width / 2;
        halfHeight = height / 2;
        gap = width / 3;

        doubleUnit = unit * 2;
        tripleUnit = unit * 3;
        quadUnit = unit * 4;
        quintUnit = unit * 5;
        septUnit = unit * 7;

        halfUnit = unit / 2;
        thirdUnit = unit / 3;
        quarterUnit = unit / 4;

        twoGap = 2 * gap;
        halfGap = gap / 2;
        thirdGap = gap / 3;
        quarterGap = gap / 4;
        sixthGap = gap / 6;
        eighthGap = gap / 8;
        threeQuarterGap = 3 * gap / 4;
        fiveQuarterGap = 5 * gap / 4;

        this.colorSeed = colorSeed;
        // A seed applies only with defIndex -1. Index 0 is the seed string itself, indices 1 to 3
        // are alpha-prefixed seed variants, and index 4 is a white variant used as the glow of the
        // straight strokes.
        if (defIndex == -1 && colorSeed != null) {
            // palette derived from the seed color with different alpha prefixes
            palette = new String[]{colorSeed, ColorStrings.withAlpha(30, ColorStrings.builder("#"), colorSeed),
                    ColorStrings.withAlpha(20, ColorStrings.builder("#"), colorSeed),
                    ColorStrings.withAlpha(50, ColorStrings.builder("#"), colorSeed),
                    ColorStrings.withAlpha(50, ColorStrings.builder("#"), "FFFFFF")};
        } else {
            List<String[]> list = getPossibleColorList();
            // Out-of-range indices fall back to the first preset. Each preset row holds one
            // string, copied into all five slots, so glow, strokes and dots share one color.
            if (list == null || defIndex < 0 || defIndex >= list.size()) defIndex = 0;
            String c = list.get(defIndex)[0];
            palette = new String[]{c, c, c, c, c};
        }

        path = new Path();
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(Color.BLACK);
        // The calls that follow set stroke style, width, color and joins, and onDraw sets them
        // again after its reset.
        strokePaint = GeometryHelper.createStyledPaint(maskPaint, Paint.Style.FILL, 1);
        strokePaint.setStrokeWidth(2.2f);
        strokePaint.setColor(Color.parseColor(palette[1]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        // Both effects scale with unit, so corner rounding and blur radius stay proportional to
        // the width.
        cornerEffect = new CornerPathEffect(unit);
        blurFilter = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);
        random = new Random();
    }

    @Override
    public int getDefaultBrightness() {
        return 50;
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // Mirrors the constructor layout. Index 0 stays the raw seed, indices 1 and 2 take
        // prefixes from appendAlpha at offsets -20 and -30, index 3 uses alphaHex, and index 4
        // applies the alpha to white. Any preset palette is replaced.
        StringBuilder first = ColorStrings.builder("#");
        ColorStrings.appendAlpha(alpha, -20, first);
        String firstColor = first.append(colorSeed).toString();
        StringBuilder second = ColorStrings.builder("#");
        ColorStrings.appendAlpha(alpha, -30, second);
        String secondColor = second.append(colorSeed).toString();
        palette = new String[]{
                colorSeed,
                firstColor,
                secondColor,
                ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(colorSeed).toString(),
                ColorStrings.withAlpha(alpha, ColorStrings.builder("#"), "FFFFFF")
        };
        // Triggers onDraw, which reparses every palette entry on each frame.
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Only element 0 of each row is read, by the constructor, and it must stay parseable by
        // Color.parseColor.
        List<String[]> list = new LinkedList<>();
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
        // The reset is needed because the previous frame left this paint set to FILL in palette[2]
        // for the dots.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(2.2f);
        strokePaint.setColor(Color.parseColor(palette[1]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        // maskPaint is never reset, so its filter, effect and colors carry over between frames.
        // Each group draws maskPaint first so the blur sits beneath the sharp stroke.
        maskPaint.setMaskFilter(blurFilter);
        maskPaint.setPathEffect(cornerEffect);
        maskPaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(palette[2]));
        strokePaint.setStrokeWidth(unit / 6);
        maskPaint.setColor(Color.parseColor(palette[4]));
        maskPaint.setStrokeWidth(unit / 5);

        // Each moveTo starts a new subpath, so every move/line pair adds one separate stroke. The
        // explicit points of this first group lie between height/30 and height/5.
        path.reset();
        path.moveTo(centerX - gap, height / 18f);
        path.lineTo(centerX + gap - septUnit, height / 30f);
        path.moveTo(centerX - gap - doubleUnit, height / 8f);
        path.lineTo(centerX + gap - quadUnit - unit, height / 10f);
        path.moveTo(centerX - fiveQuarterGap + unit, height / 5f);
        path.lineTo(centerX + fiveQuarterGap - septUnit - quarterUnit, height / 6f);
        PathSteps.moveToScaled(height, 27f, 100f, path, centerX - gap + halfUnit);
        ArcPathHelper.lineToScaled(height, 23f, 100f, path, centerX + gap - quintUnit - unit / 5);
        PathSteps.moveToScaled(height, 33f, 100f, path, centerX - halfGap - unit);
        ArcPathHelper.lineToScaled(height, 30f, 100f, path, centerX + gap - septUnit - thirdUnit);
        canvas.drawPath(path, maskPaint);
        canvas.drawPath(path, strokePaint);
        // Resetting between groups stops an earlier group from being drawn again with the next
        // one.
        path.reset();

        PathSteps.moveToScaled(height, 52f, 100f, path, centerX - halfGap - unit);
        ArcPathHelper.lineToScaled(height, 46f, 100f, path, centerX + gap - quintUnit);
        PathSteps.moveToScaled(height, 65f, 100f, path, centerX - gap);
        ArcPathHelper.lineToScaled(height, 50f, 100f, path, centerX + gap - tripleUnit);
        PathSteps.moveToScaled(height, 3f, 4f, path, centerX - gap + 2 * unit);
        path.lineTo(centerX + gap - tripleUnit / 2, halfHeight + 4 * unit);
        PathSteps.moveToScaled(height, 82f, 100f, path, centerX - gap + 5 * unit);
        ArcPathHelper.lineToScaled(height, 62f, 100f, path, centerX + gap - quintUnit / 4);
        PathSteps.moveToScaled(height, 87f, 100f, path, centerX - quarterGap);
        ArcPathHelper.lineToScaled(height, 69f, 100f, path, centerX + halfGap + tripleUnit);
        canvas.drawPath(path, maskPaint);
        canvas.drawPath(path, strokePaint);
        path.reset();

        PathSteps.moveToScaled(height, 95f, 100f, path, centerX - thirdGap - halfUnit);
        ArcPathHelper.lineToScaled(height, 92f, 100f, path, centerX + eighthGap + quarterUnit);
        // This stroke starts exactly on the bottom edge of the view.
        path.moveTo(centerX - quarterGap - unit, height);
        ArcPathHelper.lineToScaled(height, 94f, 100f, path, centerX + sixthGap + quintUnit / 4);
        canvas.drawPath(path, maskPaint);
        canvas.drawPath(path, strokePaint);

        // The curves switch to the wider palette[1] stroke and a palette[3] glow. These are set
        // after the straight groups, which keep the thinner palette[2] and palette[4] look.
        strokePaint.setStrokeWidth(quarterUnit);
        strokePaint.setColor(Color.parseColor(palette[1]));
        maskPaint.setColor(Color.parseColor(palette[3]));
        maskPaint.setStrokeWidth(thirdUnit);
        path.reset();
        path.moveTo(centerX - threeQuarterGap, 0);
        // The three joined quadratic curves run from the top edge down past the bottom. The last
        // endpoint is 110 percent of height, so for height 1200 it lies at y 1320 and the canvas
        // clips its tail.
        path.quadTo(centerX - fiveQuarterGap - septUnit, this.height / 5f, centerX - thirdGap, this.height / 3f + doubleUnit);
        path.quadTo(twoGap + centerX, halfHeight + doubleUnit, centerX, this.height * 85f / 100);
        path.quadTo(centerX - threeQuarterGap, this.height * 95f / 100, centerX, this.height * 110f / 100);
        // A second curve starts again at the top edge, a quarter gap right of center, and ends on
        // the bottom edge one gap right of center.
        path.moveTo(centerX + quarterGap, 0);
        path.quadTo(fiveQuarterGap + centerX + unit, this.height / 6f, centerX - halfGap, halfHeight);
        path.quadTo(centerX - twoGap, this.height * 3f / 4f, centerX + gap, this.height);
        canvas.drawPath(path, maskPaint);
        canvas.drawPath(path, strokePaint);

        // Dots are filled in palette[2] with no glow, and strokePaint stays in this state until
        // the next onDraw resets it.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.parseColor(palette[2]));
        // scatter small dots at random positions
        for (int i = 0; i < 300; i++) {
            // The dot count stays at 300 whatever the size, each dot with radius quarterUnit (5
            // pixels for width 700). Random.nextInt needs positive bounds, so width and height
            // must be at least 1.
            int X = (int) (0 + random.nextInt((int) (width - 0)));
            int Y = (int) (0 + random.nextInt((int) (height - 0)));
            canvas.drawCircle(X, Y, quarterUnit, strokePaint);
        }
    }
}
