/*
 * Paints a blurred disc of light at the view's center and surrounds it with fourteen concentric
 * rings, each made of nine curved strokes, all in one pattern color on black. The constructor
 * derives every distance from the width and chooses colorValues from a custom color name or the
 * twenty-entry preset list. onDraw uses those values with a single Paint, which it resets between
 * the glow and the rings. setColorAlpha replaces colorValues and invalidates so the change shows
 * on the next draw. The point and control fields are scratch values, overwritten for every stroke.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;
import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;
import app.util.DrawMath;

/**
 * Pattern drawing view
 */
public final class GlowSpiralPattern extends BaseColorView {

    public final float width, centerY;
    public final float outerOffset;
    public final float baseRadius;
    public final float ringSpacing;
    public final float glowRadius;
    public final RectF ringBounds;
    public final Paint blurPaint;
    public final float unit;
    public final float centerX;
    public final Path circlePath;
    public final BlurMaskFilter blur;
    /**
     * Angle between neighbouring strokes on a ring, in degrees; onDraw sets it to 40 before each
     * pass.
     */
    public float angle_step_0;
    public float controlX, controlY;
    public float pointX, pointY;
    public final float innerOffset;
    public final String colorName;
    public String[] colorValues;

    /**
     * Adds the selectable colors of this pattern
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        // Entry 0 is also the fallback for any out-of-range color index.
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

    /**
     * Get default brightness
     */
    @Override
    public int getDefaultBrightness() {
        // Matches the brightness the constructor applies to a custom color when isCircle is false.
        return 5;
    }

    /**
     * Applies a new alpha to the custom color
     */
    @Override
    public final void setColorAlpha(int currentAlpha) {
        colorValues = new String[1];
        colorValues[0] = "#" + LauncherUtils.alphaHex(currentAlpha) + colorName;
        invalidate();
    }

    /**
     * Creates the paints and paths; a color index of -1 uses the given color name
     */
    public GlowSpiralPattern(Context context, float width, float height, int colorList, String name, boolean isCircle) {
        super(context);
        this.width = width;
        this.colorName = name;
        // Every size is a float fraction of the width; for width 600 the unit is 15, ringSpacing
        // 60, glowRadius 75, outerOffset 11.25, baseRadius 80 and innerOffset 5.
        this.unit = this.width / 40f;
        centerX = width / 2f;
        this.centerY = height / 2f;
        // width is a float, so width / 15 does not truncate; 600 gives 40.
        float segment = width / 15;
        this.ringSpacing = 4f * unit;
        this.glowRadius = width / 8;
        this.outerOffset = 3f * unit / 4f;
        this.baseRadius = 2 * segment;
        this.innerOffset = segment / 8;
        // Index -1 with a name builds a custom color: isCircle uses a fixed prefix string,
        // otherwise the default brightness of 5 goes through ColorStrings.withAlpha.
        if (colorList == -1 && colorName != null) {
            if (isCircle) {
                colorValues = new String[1];
                colorValues[0] = ColorStrings.concat("#4D", colorName);
            } else {
                colorValues = new String[1];
                colorValues[0] = ColorStrings.withAlpha(5, ColorStrings.builder("#"), colorName);
            }

        } else {
            List<String[]> list = getPossibleColorList();
            // Indexes below 0 or at least 20 fall back to the first preset.
            if (list != null && colorList >= 0 && colorList < list.size()) {
                String[] brightnessOrder = list.get(colorList);
                colorValues = brightnessOrder;
            } else {
                colorValues = list.get(0);
            }
        }
        ringBounds = new RectF();
        circlePath = new Path();
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Built once and applied only to the glow disc; its radius grows with the width, 75 pixels
        // for width 600.
        blur = new BlurMaskFilter(5f * unit, BlurMaskFilter.Blur.NORMAL);
    }

    /**
     * Draws the pattern
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0xFF000000);
        blurPaint.reset();
        blurPaint.setAntiAlias(true);
        blurPaint.setStrokeWidth(2.2f);
        blurPaint.setDither(true);
        blurPaint.setStrokeJoin(Paint.Join.ROUND);
        blurPaint.setStrokeCap(Paint.Cap.ROUND);
        blurPaint.setStyle(Paint.Style.FILL);
        blurPaint.setColor(0xFF000000);
        canvas.drawCircle(centerX, centerY, glowRadius, blurPaint);
        // With the blur mask set, the same circle is drawn again in the pattern color, so its edge
        // spreads outward as a glow over the black disc.
        blurPaint.setMaskFilter(blur);
        blurPaint.setStyle(Paint.Style.FILL);
        blurPaint.setColor(Color.parseColor(colorValues[0]));
        canvas.drawCircle(centerX, centerY, glowRadius, blurPaint);
        // reset clears the mask filter, so the rings are drawn sharp; anti-aliasing, dither, joins
        // and caps therefore have to be set again.
        blurPaint.reset();
        blurPaint.setAntiAlias(true);
        blurPaint.setDither(true);
        blurPaint.setStrokeJoin(Paint.Join.ROUND);
        blurPaint.setStrokeCap(Paint.Cap.ROUND);
        blurPaint.setStyle(Paint.Style.STROKE);
        blurPaint.setStrokeWidth(unit / 4);
        blurPaint.setColor(Color.parseColor(colorValues[0]));
        angle_step_0 = 40f;
        // Ring i has its outer points at ringSpacing * i + baseRadius + outerOffset from the
        // center, so for width 600 ring 0 sits at 91.25 and ring 13 at 871.25, well past the
        // view's edge.
        for (int i = 0; i < 14; i++) {
            ringBounds.set(centerX - baseRadius - ringSpacing * i, centerY - baseRadius - ringSpacing * i, centerX + baseRadius + ringSpacing * i, centerY + baseRadius + ringSpacing * i);
            // One curved stroke per angle step on each ring
            for (int j = 0; j < 360f / angle_step_0; j++) {
                // 360 / 40 gives nine strokes per ring, j from 0 to 8. The control radius leaves
                // out the baseRadius + outerOffset term, so for ring 0 at width 600 a curve starts
                // at 91.25, bends toward a point 5 from the center and returns to 91.25.
                double outerRadius = ringSpacing * i + (baseRadius + outerOffset);
                double innerRadius = ringSpacing * i + innerOffset;
                circlePath.reset();
                // Even rings get their coordinates from DrawMath and GeometryHelper; odd rings
                // compute theirs inline with Math.cos and Math.sin.
                if (i % 2 == 0) {
                    // Each stroke runs from angle 40j - 20, through a control at 40j - 45, to 40j
                    // - 60, so its end angle equals the start angle of stroke j - 1 and the nine
                    // strokes chain around the ring.
                    pointX = (float) (DrawMath.offsetX(angle_step_0 * j - 20.0f, outerRadius) + centerX);
                    pointY = (float) (GeometryHelper.scaledSineDegrees(angle_step_0 * j - 20.0f, outerRadius) + centerY);
                    // moveTo has to consume the start point before pointX and pointY are reused
                    // for the end point.
                    circlePath.moveTo(pointX, pointY);
                    controlX = (float) (DrawMath.offsetX(angle_step_0 * j - 45.0f, innerRadius) + centerX);
                    controlY = (float) (GeometryHelper.scaledSineDegrees(angle_step_0 * j - 45.0f, innerRadius) + centerY);
                    pointX = (float) (DrawMath.offsetX(angle_step_0 * j - 60.0f, outerRadius) + centerX);
                    pointY = (float) (GeometryHelper.scaledSineDegrees(angle_step_0 * j - 60.0f, outerRadius) + centerY);
                } else {
                    // Subtracting 20 radians, about 1145.9 degrees or 65.9 degrees past three full
                    // turns, rotates every odd-ring point by the same amount relative to its
                    // degree angle.
                    pointX = (float) (Math.cos(Math.toRadians(angle_step_0 * j - 20.0f) - 20.0) * outerRadius + centerX);
                    pointY = (float) (Math.sin(Math.toRadians(angle_step_0 * j - 20.0f) - 20.0) * outerRadius + centerY);
                    circlePath.moveTo(pointX, pointY);
                    controlX = (float) (Math.cos(Math.toRadians(angle_step_0 * j - 45.0f) - 20.0) * innerRadius + centerX);
                    controlY = (float) (Math.sin(Math.toRadians(angle_step_0 * j - 45.0f) - 20.0) * innerRadius + centerY);
                    pointX = (float) (Math.cos(Math.toRadians(angle_step_0 * j - 60.0f) - 20.0) * outerRadius + centerX);
                    pointY = (float) (Math.sin(Math.toRadians(angle_step_0 * j - 60.0f) - 20.0) * outerRadius + centerY);
                }

                // Each stroke is its own path and draw call, because circlePath is reset at the
                // top of every pass.
                circlePath.quadTo(controlX, controlY, pointX, pointY);
                canvas.drawPath(circlePath, blurPaint);

            }

        }
    }

    @Override
    public final void release() {
    }

}
