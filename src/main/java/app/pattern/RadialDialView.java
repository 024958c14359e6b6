/*
 * Paints a dark wallpaper: a glowing disc surrounded by fourteen repeats of two kinds of
 * concentric dial rings, all centred a quarter of the width across and two thirds of the height
 * down. The constructor derives every length from the width and picks a four-entry ARGB palette,
 * either from a caller-supplied RGB suffix or from the preset list. setColorAlpha can later
 * rebuild that palette from a brightness and redraw. onDraw runs fixed passes that share one Paint
 * and the mutable ring fields, so each pass sets the colour, stroke and radii it needs before
 * drawing.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import java.util.LinkedList;
import java.util.List;

import app.util.LauncherUtils;

/**
 * Wallpaper view that draws concentric dial rings with radial tick lines around a glowing circle.
 */

public final class RadialDialView extends BaseColorView {

    /**
     * Width passed to the constructor; the central discs and both ring sets take their radii as
     * fractions of it.
     */
    public final float size;
    /**
     * One fortieth of the width, and the base for step, the half, quarter and eighth units, offset
     * and the blur radius. For a 400 px width, unit is 10, step is 40 and offset is 15.
     */
    public final float unit;
    /**
     * The largest ring radius is at least 1.4 times the width while the centre is only a quarter
     * of the width from the left edge, so the outer rings always run past that edge.
     */
    public final float centerX;
    public final float centerY;
    /**
     * Radial gap between repeats: ring i of each set is drawn i*step further out than ring 0.
     */
    public final float step;
    public final float eighthUnit;
    public final float halfUnit;
    public final float offset;
    public final float quarterUnit;
    public final RectF bounds;
    public final Paint paint;
    public final BlurMaskFilter blurFilter;
    /**
     * Radii and angle step shared between the passes of onDraw. Each pass assigns them before use,
     * so between draws they only hold leftovers from the last pass.
     */
    public float ringRadius;
    public float outerRadius;
    public float thickRadius;
    public float angleStep;
    /**
     * Scratch endpoints for the radial tick lines, overwritten for every tick.
     */
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    /**
     * Four ARGB strings indexed by role: 0 glow discs, 1 thin second-set lines, 2 first-set lines,
     * 3 thick second-set arcs. onDraw reads all four indices, so the array must hold at least four
     * entries.
     */
    public String[] colors;
    /**
     * RGB hex placed after an alpha prefix. It can be null when a preset index is used.
     */
    public final String colorSuffix;

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public void setColorAlpha(int brightness) {
        // Builds four entries whose alpha drops in steps of 5 from the given brightness, each with
        // colorSuffix appended. This replaces any preset palette, and invalidate schedules a
        // redraw with the new colours.
        colors = new String[4];
        colors[0] = "#" + LauncherUtils.alphaHex(brightness) + colorSuffix;
        colors[1] = "#" + LauncherUtils.alphaHex(brightness - 5) + colorSuffix;
        colors[2] = "#" + LauncherUtils.alphaHex(brightness - 10) + colorSuffix;
        colors[3] = "#" + LauncherUtils.alphaHex(brightness - 15) + colorSuffix;
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each preset holds a single colour, which the constructor widens to four entries. A fresh
        // list is built on every call.
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#26FF0000"});
        colorList.add(new String[]{"#26FFCD02"});
        colorList.add(new String[]{"#260BD318"});
        colorList.add(new String[]{"#2687CEFA"});
        colorList.add(new String[]{"#2601FDD7"});
        colorList.add(new String[]{"#26FF2D55"});
        colorList.add(new String[]{"#26C86EDF"});
        colorList.add(new String[]{"#26808000"});
        colorList.add(new String[]{"#26F0A30A"});
        colorList.add(new String[]{"#26A04000"});
        colorList.add(new String[]{"#26CCCCCC"});
        colorList.add(new String[]{"#2676608A"});
        colorList.add(new String[]{"#2687794E"});
        colorList.add(new String[]{"#26D80073"});
        colorList.add(new String[]{"#266D8764"});
        colorList.add(new String[]{"#26825A2C"});
        colorList.add(new String[]{"#264d79ff"});
        colorList.add(new String[]{"#26ff6600"});
        colorList.add(new String[]{"#266A00FF"});
        colorList.add(new String[]{"#261BA1E2"});
        return colorList;
    }

    public RadialDialView(Context context, float width, float height, int number, String color) {
        super(context);
        this.size = width;
        this.colorSuffix = color;
        unit = width / 40f;
        centerX = width / 4f;
        centerY = 2f * height / 3f;
        step = 4f * unit;
        halfUnit = unit / 2f;
        quarterUnit = unit / 4f;
        eighthUnit = unit / 8f;
        offset = 3f * unit / 2f;
        // Index -1 together with a colour selects a custom palette: the caller's RGB under four
        // descending alpha prefixes.
        if (number == -1 && color != null) {
            colors = new String[]{"#20" + color, "#15" + color, "#10" + color, "#" + LauncherUtils.alphaHex(5) + color};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            // Any other index picks a preset. An index outside the list falls back to the first
            // preset.
            if (possibleColorList != null && number >= 0 && number < possibleColorList.size()) {
                colors = possibleColorList.get(number);
            } else {
                colors = possibleColorList.get(0);
            }
            // A one-entry preset is widened to four. substring(3) drops the '#' and the two alpha
            // digits, so "#26FF0000" becomes {"#26FF0000", "#15FF0000", "#10FF0000", "#" +
            // alphaHex(5) + "FF0000"}.
            if (colors.length < 4) {
                String rgb = colors[0].substring(3);
                colors = new String[]{colors[0], "#15" + rgb, "#10" + rgb, "#" + LauncherUtils.alphaHex(5) + rgb};
            }
        }
        bounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.2f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        // Blur radius of two units, used to soften the edge of the larger central disc.
        blurFilter = new BlurMaskFilter(2f * unit, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Circle in the center of the dial
        paint.setMaskFilter(blurFilter);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[0]));
        // This blurred disc of radius width/10 forms the glow. A sharp disc half that size, in the
        // same colour, is drawn over it.
        canvas.drawCircle(centerX, centerY, size / 10f, paint);
        // reset clears the mask filter, so the inner disc and every ring after it are drawn sharp.
        // It also clears anti-aliasing, which the next line turns back on.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(quarterUnit);
        canvas.drawCircle(centerX, centerY, size / 20f, paint);
        // Set brush
        paint.setStyle(Paint.Style.STROKE);
        // First ring set uses colour 2 with half-unit strokes.
        paint.setColor(Color.parseColor(colors[2]));
        paint.setStrokeWidth(halfUnit);
        // These must be reassigned on every draw, because the second pass leaves them at
        // width/15-based values with angleStep 30. For width 400, ringRadius is 50 and outerRadius
        // is 100.
        ringRadius = size / 8f;
        outerRadius = 2 * ringRadius;
        thickRadius = 3 * ringRadius / 2;
        angleStep = 18f;
        // Fourteen repeats, with ring i pushed out by i*step. For width 400 the inner radii run
        // 50, 90, … 570.
        for (int i = 0; i < 14; i++) {
            bounds.set(centerX - ringRadius - i * step, centerY - ringRadius - i * step, centerX + ringRadius + i * step, centerY + ringRadius + i * step);
            // Odd rings are rotated by 9 degrees; each arc segment gets two radial ticks
            for (int j = 0; j < 360f / angleStep; j++) {
                // Twenty arcs per ring, each spanning [18j, 18j+10] degrees. Ticks run radially
                // from an eighth unit inside the arc out to outerRadius - offset. One tick sits at
                // the arc start 18j and one at 18j - 8, which is the end of the previous arc, so
                // each 8-degree gap is bracketed by ticks. For width 400 on ring 0 the ticks run
                // from radius 48.75 to 85.
                if (i % 2 == 0) {
                    canvas.drawArc(bounds, j * angleStep, 10f, false, paint);
                    startX = (float) (centerX + (ringRadius - eighthUnit + i * step) * Math.cos(Math.toRadians(angleStep * j)));
                    startY = (float) (centerY + GeometryHelper.scaledSineDegrees(angleStep * j, ringRadius - eighthUnit + i * step));
                    endX = (float) (centerX + (outerRadius - offset + i * step) * Math.cos(Math.toRadians(angleStep * j)));
                    endY = (float) (centerY + GeometryHelper.scaledSineDegrees(angleStep * j, outerRadius - offset + i * step));
                    canvas.drawLine(startX, startY, endX, endY, paint);
                    startX = (float) (centerX + (ringRadius - eighthUnit + i * step) * Math.cos(Math.toRadians(angleStep * j - 8)));
                    startY = (float) (centerY + GeometryHelper.scaledSineDegrees(angleStep * j - 8, ringRadius - eighthUnit + i * step));
                    endX = (float) (centerX + (outerRadius - offset + i * step) * Math.cos(Math.toRadians(angleStep * j - 8)));
                    endY = (float) (centerY + GeometryHelper.scaledSineDegrees(angleStep * j - 8, outerRadius - offset + i * step));
                } else {
                    // Odd rings use the same pattern turned 9 degrees, so their arcs span [18j+9,
                    // 18j+19] and fall mostly over the gaps of the neighbouring even rings.
                    canvas.drawArc(bounds, j * angleStep + 9f, 10f, false, paint);
                    startX = (float) (centerX + (ringRadius - eighthUnit + i * step) * Math.cos(Math.toRadians(angleStep * j + 9f)));
                    startY = (float) (centerY + GeometryHelper.scaledSineDegrees(angleStep * j + 9f, ringRadius - eighthUnit + i * step));
                    endX = (float) (centerX + (outerRadius - offset + i * step) * Math.cos(Math.toRadians(angleStep * j + 9f)));
                    endY = (float) (centerY + GeometryHelper.scaledSineDegrees(angleStep * j + 9f, outerRadius - offset + i * step));
                    canvas.drawLine(startX, startY, endX, endY, paint);
                    startX = (float) (centerX + (ringRadius - eighthUnit + i * step) * Math.cos(Math.toRadians(angleStep * j - 8 + 9f)));
                    startY = (float) (centerY + GeometryHelper.scaledSineDegrees(angleStep * j - 8 + 9f, ringRadius - eighthUnit + i * step));
                    endX = (float) (centerX + (outerRadius - offset + i * step) * Math.cos(Math.toRadians(angleStep * j - 8 + 9f)));
                    endY = (float) (centerY + GeometryHelper.scaledSineDegrees(angleStep * j - 8 + 9f, outerRadius - offset + i * step));
                }
                // Draws the second tick for both branches, which each leave its endpoints in the
                // scratch fields.
                canvas.drawLine(startX, startY, endX, endY, paint);
            }
            // Even rings also get an arc set at outerRadius - offset, the outer end of the ticks,
            // which closes each tick pair into a segment. On odd rings this loop draws nothing.
            float radius = outerRadius - offset;
            bounds.set(centerX - radius - i * step, centerY - radius - i * step, centerX + radius + i * step, centerY + radius + i * step);
            angleStep = 18f;
            for (int j = 0; j < 360f / angleStep; j++) {
                if (i % 2 == 0) {
                    canvas.drawArc(bounds, j * angleStep, 10f, false, paint);
                }
            }
        }
        // Set brush
        ringRadius = size / 15f;
        // Second ring set uses smaller radii. For width 400 they are ring 26.7, outer 53.3 and
        // thick 40, drawn in colour 1 with quarter-unit strokes.
        outerRadius = 2 * ringRadius;
        thickRadius = 3 * ringRadius / 2;
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStrokeWidth(quarterUnit);
        // Each repeat draws twelve 20-degree arcs on the inner and outer circles. Ticks between
        // them at 30j-10 and 30j-30 mark the end and start of the previous arc. Twelve thick arcs
        // are then drawn midway.
        for (int i = 0; i < 14; i++) {
            bounds.set(centerX - ringRadius - i * step, centerY - ringRadius - i * step, centerX + ringRadius + i * step, centerY + ringRadius + i * step);
            angleStep = 30f;
            for (int j = 0; j < 360f / angleStep; j++) {
                canvas.drawArc(bounds, j * angleStep, 20f, false, paint);
            }
            angleStep = 30f;
            bounds.set(centerX - outerRadius - i * step, centerY - outerRadius - i * step, centerX + outerRadius + i * step, centerY + outerRadius + i * step);
            for (int j = 0; j < 360f / angleStep; j++) {
                canvas.drawArc(bounds, j * angleStep, 20f, false, paint);
                startX = (float) (centerX + (ringRadius - eighthUnit + i * step) * Math.cos(Math.toRadians(angleStep * j - 10f)));
                startY = (float) (centerY + GeometryHelper.scaledSineDegrees(angleStep * j - 10f, ringRadius - eighthUnit + i * step));
                endX = (float) (centerX + (outerRadius + eighthUnit + i * step) * Math.cos(Math.toRadians(angleStep * j - 10f)));
                endY = (float) (centerY + GeometryHelper.scaledSineDegrees(angleStep * j - 10f, outerRadius + eighthUnit + i * step));
                canvas.drawLine(startX, startY, endX, endY, paint);
                startX = (float) (centerX + (ringRadius - eighthUnit + i * step) * Math.cos(Math.toRadians(angleStep * j - 30f)));
                startY = (float) (centerY + GeometryHelper.scaledSineDegrees(angleStep * j - 30f, ringRadius - eighthUnit + i * step));
                endX = (float) (centerX + (outerRadius + eighthUnit + i * step) * Math.cos(Math.toRadians(angleStep * j - 30f)));
                endY = (float) (centerY + GeometryHelper.scaledSineDegrees(angleStep * j - 30f, outerRadius + eighthUnit + i * step));
                canvas.drawLine(startX, startY, endX, endY, paint);
            }
            // Thick arcs use colour 3 and a three-unit stroke. Colour 1 and the quarter-unit width
            // are restored at the end of the loop, because they are set only before the loop and
            // the next repeat's thin arcs rely on them.
            paint.setColor(Color.parseColor(colors[3]));
            paint.setStrokeWidth(3f * unit);
            angleStep = 30f;
            // Thick arcs between the inner and outer rings
            bounds.set(centerX - thickRadius - i * step, centerY - thickRadius - i * step, centerX + thickRadius + i * step, centerY + thickRadius + i * step);
            for (int j = 0; j < 360f / angleStep; j++) {
                canvas.drawArc(bounds, j * angleStep, 20f, false, paint);
            }
            paint.setColor(Color.parseColor(colors[1]));
            paint.setStrokeWidth(quarterUnit);
        }
    }

    @Override
    public void release() {
        // No need to implement
    }
}
