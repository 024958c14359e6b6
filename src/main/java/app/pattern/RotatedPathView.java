/*
 * Draws a fixed pattern of thirty-four rounded, glowing petal shapes in one color on a black
 * background. The constructor derives every size from the view's width and height, with unit equal
 * to width / 60, and picks colors[0] from either a custom hex string or a preset table. onDraw
 * sets both paints to colors[0]. For each petal it then writes pointX, pointY and pointSize and
 * calls drawPetal, which rebuilds the one shared Path and draws it rotated about its center.
 * setColorAlpha rebuilds colors and invalidates, so the new color appears on the next onDraw.
 */
package app.pattern;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;


import java.util.LinkedList;
import java.util.List;

import app.util.LauncherUtils;
import app.util.ColorStrings;
import app.util.DrawMath;
import app.util.PathSteps;

public final class RotatedPathView extends BaseColorView {
    /**
     * Only index 0 is read when drawing. Entries are hex digits with no leading '#', because
     * onDraw passes them together with a builder that already starts with "#".
     */
    public String[] colors;
    /**
     * Scratch path reused for every petal; drawPetal resets it first, so it holds only the petal
     * being drawn.
     */
    public final Path path;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public BlurMaskFilter blurFilter;
    public final float width;
    public final float height;

    /**
     * width / 60; for a 600 px wide view this is 10 px, giving doubleUnit 20 and offsetLarge 220.
     */
    public final float unit;
    public final float doubleUnit;

    /**
     * Scratch center and size written by onDraw just before each drawPetal call; they carry no
     * meaning between calls.
     */
    public float pointX;
    public float pointY;

    public final float twelfthHeight;
    public final float thirtiethHeight;
    public final float twentiethHeight;
    public final float thirdHeight;
    public final float halfHeight;
    public final float thirdWidth;
    public final float halfWidth;
    /**
     * Kept as given so setColorAlpha can put a new alpha prefix in front of the same color digits.
     */
    public final String suffix;
    public final float widthSixth;

    public final float offsetLarge;
    public final CornerPathEffect cornerEffect;
    public float pointSize;

    /**
     * style selects a preset; -1 with a non-null backgroundColor uses the custom color instead,
     * and patternDark picks the stronger of the two custom forms.
     */
    public RotatedPathView(Context context, int width, int height, int style, String backgroundColor, boolean patternDark) {
        super(context);
        this.width = width;
        this.height = height;
        // Float division keeps fractions; for a 600 x 1200 view, halfWidth is 300, thirdWidth 200,
        // widthSixth 100, twelfthHeight 100 and thirdHeight 400.
        this.unit = (float) width / 60f;
        this.doubleUnit = unit * 2f;
        this.widthSixth = (float) width / 6f;
        this.halfWidth = (float) width / 2f;
        this.thirdWidth = (float) width / 3f;
        this.offsetLarge = 22f * unit;
        this.twelfthHeight = (float) height / 12f;
        this.halfHeight = (float) height / 2f;
        this.thirdHeight = (float) height / 3f;
        this.twentiethHeight = (float) height / 20f;
        this.thirtiethHeight = (float) height / 30f;
        this.suffix = backgroundColor;
        if (style == -1 && backgroundColor != null) {
            this.colors = new String[1];
            // The dark form joins "4D" in front of the color, while the light form passes alpha
            // level 15 to ColorStrings.withAlpha.
            if (patternDark) this.colors[0] = ColorStrings.concat("4D", backgroundColor);
            else this.colors[0] = ColorStrings.withAlpha(15, new StringBuilder(), backgroundColor);
        } else {
            // Preset colors at the given index, or the first preset
            List<String[]> colorsList = getPossibleColorList();
            // An out-of-range style such as 7 or -2 falls back to the first preset instead of
            // failing. Preset entries 0 and 1 hold the same values, so style 0 and style 1 look
            // alike.
            if (colorsList != null && style >= 0 && style < colorsList.size()) {
                this.colors = colorsList.get(style);
            } else {
                this.colors = colorsList.get(0);
            }
        }
        this.path = new Path();
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        // Outline width is half a unit, e.g. 5 px on a 600 px wide view.
        this.strokePaint.setStrokeWidth(unit / 2f);
        this.blurFilter = new BlurMaskFilter(3f * unit, BlurMaskFilter.Blur.OUTER);
        // Rounds every corner of a petal path with radius 10 units, so the straight-edged outline
        // renders as a soft leaf shape.
        this.cornerEffect = new CornerPathEffect(unit * 10);
        // OUTER blur paints nothing extra inside the shape and a fuzzy halo of radius 2 units
        // outside it. Set on fillPaint in onDraw, it gives each petal its glow.
        this.blurFilter = new BlurMaskFilter(doubleUnit, BlurMaskFilter.Blur.OUTER);
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void setColorAlpha(int alphaLevel) {
        colors = new String[1];
        // The alpha string is joined directly to suffix with no '#', matching the format the
        // constructor and presets use for colors[0].
        colors[0] = LauncherUtils.alphaHex(alphaLevel) + suffix;
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        // Matches the alpha level 15 that the constructor uses for a light custom color.
        return 15;
    }

    @Override
    public final void release() {

    }

    // Draw a petal shape rotated around its center
    public final void drawPetal(float width, float height, float centerX, float centerY, Canvas canvas, float rotation) {
        // The parameters width and height are the petal's size, not the view's; they shadow the
        // fields of the same name.
        path.reset();
        // Tip sits a tenth of the size right of center at the top edge; e.g. center (100, 100),
        // size 300 gives (130, -50) and then (250, 250) for the next corner.
        path.moveTo(centerX + width / 10, centerY - height / 2);
        path.lineTo(centerX + width / 2, centerY + height / 2);
        // PathSteps adds the next segment, built from the bottom edge centerY + height / 2 and the
        // left edge centerX - width / 2.
        PathSteps.lineToMinusOver(height, 10f, centerY + height / 2, path, centerX - width / 2f);
        path.lineTo(centerX + width / 10, centerY - height / 2);
        path.close();
        // save and restore keep this rotation from carrying into the next petal's drawing.
        canvas.save();
        canvas.rotate(rotation, centerX, centerY);
        // The outline is drawn first and the blurred fill after it, both through the same rotated
        // canvas.
        canvas.drawPath(path, strokePaint);
        canvas.drawPath(path, fillPaint);
        canvas.restore();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> resultList = new LinkedList<>();
        // Only the first string of each row is used; it becomes colors[0].
        resultList.add(new String[]{"3CA55C", "4D3CA55C", "000000"});
        resultList.add(new String[]{"3CA55C", "4D3CA55C", "000000"});

        resultList.add(new String[]{"81CDC2", "4D3CA55C", "000000"});
        resultList.add(new String[]{"FFFFFF", "4D3CA55C", "000000"});
        resultList.add(new String[]{"ad1a53", "4D3CA55C", "000000"});

        return resultList;
    }

    /**
     * Silences Android lint's warning about allocating objects inside onDraw.
     */
    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Clears the whole canvas to black before any petal, so each frame starts from the same
        // background.
        canvas.drawColor(Color.parseColor("#000000"));

        // Colors are set on every draw, so a colors array replaced by setColorAlpha takes effect
        // here.
        ColorStrings.paintColor(ColorStrings.builder("#"), colors[0], strokePaint);
        ColorStrings.paintColor(ColorStrings.builder("#"), colors[0], fillPaint);

        pointY = twelfthHeight;
        pointX = widthSixth;
        pointSize = halfWidth;
        // Effects and filter are set once per frame before the first petal; because the paints are
        // shared, every later petal uses them too.
        strokePaint.setPathEffect(cornerEffect);
        fillPaint.setMaskFilter(blurFilter);
        fillPaint.setPathEffect(cornerEffect);
        // First petal: center (widthSixth, twelfthHeight), square of side halfWidth, turned 20
        // degrees against the clockwise direction of positive angles.
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, -20f);

        pointY = twelfthHeight;
        pointX = 3f * width / 4f;
        pointSize = halfWidth;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, -20f);

        pointY = halfHeight;
        pointX = halfWidth;
        pointSize = pointX;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, 20f);

        pointY = thirdHeight;
        pointX = widthSixth;
        pointSize = halfWidth;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, 20f);

        pointY = thirdHeight;
        pointX = width - widthSixth;
        pointSize = halfWidth;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, 20f);

        pointY = height - thirdHeight;
        pointX = widthSixth;
        pointSize = halfWidth;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, 45f);

        pointY = height - thirdHeight;
        pointX = width - widthSixth;
        pointSize = halfWidth;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, 45f);

        pointY = height - height / 6f;
        pointX = halfWidth;
        pointSize = pointX;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, 45f);

        pointY = height / 6f;
        pointX = DrawMath.mulDivAddFloat(unit, 3f, 2f, halfWidth);
        pointSize = width / 4f;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, 180f);

        // Centered on the bottom edge, so about half this petal lies outside the view.
        pointY = height;
        pointX = unit * 5f + halfWidth;
        pointSize = width / 4f;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, 0f);

        pointY = twentiethHeight;
        pointX = halfWidth;
        pointSize = thirdWidth;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, 120f);

        pointY = thirtiethHeight;
        pointX = unit * 7f + halfWidth;
        pointSize = thirdWidth;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, 180f);

        pointY = height / 4f;
        pointX = unit * 9f + halfWidth;
        pointSize = thirdWidth;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, 60f);

        pointY = height / 5f + thirtiethHeight;
        pointX = offsetLarge + halfWidth;
        pointSize = width / 4f + doubleUnit;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, -110f);

        pointY = height / 3f;
        pointX = halfWidth - unit * 3f;
        pointSize = width / 4f + doubleUnit;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, 0f);

        pointY = height / 4f;
        pointX = halfWidth - unit * 8f;
        pointSize = width / 4f + doubleUnit;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, 180f);

        pointY = halfHeight - height / 14f;
        pointX = halfWidth - unit * 7;
        pointSize = thirdWidth;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, 200f);

        pointY = height / 40f + height / 4f;
        pointX = doubleUnit;
        pointSize = thirdWidth;
        // These side petals sit two units from the left or right edge and extend past it.
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, -150f);

        pointY = halfHeight + height / 40f;
        pointX = doubleUnit;
        pointSize = thirdWidth;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, -150f);

        pointY = height - halfHeight + height / 30f;
        pointX = width - doubleUnit;
        pointSize = thirdWidth;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, 150f);


        pointY = height - height / 8f;
        pointX = doubleUnit;
        pointSize = thirdWidth;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, -150f);

        pointY = height - height / 8f + height / 30f;
        pointX = width - doubleUnit;
        pointSize = thirdWidth;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, 150f);

        pointY = height - twelfthHeight;
        pointX = unit * 12f;
        pointSize = thirdWidth;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, 0f);

        pointY = height - twelfthHeight + height / 30f;
        pointX = width - unit * 15f;
        pointSize = thirdWidth;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, -40f);

        pointY = height - thirdHeight;
        pointX = halfWidth - unit * 5f;
        pointSize = thirdWidth;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, 0f);

        pointY = halfHeight + height / 13f + height / 150f;
        pointX = width / 8f;
        pointSize = width / 4f;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, -110f);

        pointY = halfHeight - height / 60f;
        pointX = width / 4f;
        pointSize = widthSixth;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, -290f);

        pointY = halfHeight + height / 13f + height / 150f;
        pointX = width - width / 4f;
        pointSize = width / 4f;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, -150f);

        pointY = halfHeight;
        pointX = width - width / 4f - doubleUnit;
        pointSize = width / 4f;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, -150f);

        pointY = halfHeight + thirdHeight - height / 14f;
        pointX = halfWidth - unit * 8f;
        pointSize = widthSixth;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, -290f);

        pointY = halfHeight + thirdHeight - height / 14f - height / 100f;
        pointX = halfWidth + unit * 3f;
        pointSize = widthSixth;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, -110f);

        pointY = halfHeight + thirdHeight;
        pointX = halfWidth + width / 4f;
        pointSize = widthSixth;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, -290f);

        pointY = halfHeight + thirdHeight - height / 25f;
        // Center on the right edge; only the left part of this petal falls inside the view.
        pointX = width;
        pointSize = thirdWidth;
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, -290f);

        pointY = height;
        pointX = thirdWidth + doubleUnit;
        pointSize = widthSixth;
        // Last petal, centered on the bottom edge; it is drawn after the others and can cover
        // petals already drawn there.
        drawPetal(pointSize, pointSize, pointX, pointY, canvas, -110f);
    }
}
