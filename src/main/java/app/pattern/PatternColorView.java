/*
 * Draws a decorative radial pattern in a View: rings of small circles, spokes and zigzag bands
 * around a central disc, plus wavy bands along the top and bottom edges. The constructor sets the
 * palette and derives all spacing from size, with unit being one sixtieth of it, and onDraw reads
 * those fields on every pass. Only colors[0] (outlines, spokes, dots and bands) and colors[1]
 * (fills and zigzags) are read. setColorAlpha replaces them and requests a redraw. Every point
 * comes from an angle, a radius and the view center through DrawMath.pointXRadians and
 * GeometryHelper.sineScaledOffset.
 */
package app.pattern;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.util.LauncherUtils;
import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import java.util.LinkedList;
import java.util.List;
import app.util.DrawMath;
import app.util.ColorStrings;

public final class PatternColorView extends BaseColorView
{
    public final String suffix;
    /**
     * Central disc radius and base for every ring radius; onDraw sets it to size / 8 before
     * drawing.
     */
    public float baseRadius;
    /**
     * Integer spacing unit, size / 60; for size below 60 it is 0 and the offsets built from it
     * collapse.
     */
    public int unit;
    public int height;
    public int size;
    public Paint paint;
    public float centerY;
    public int threeQuarterWidth;
    public int smallStep;
    public Path path;
    public String[] colors;
    public int halfSize;
    public float centerX;
    public int thirdSize;
    public int fifthSize;
    public float unitF;
    public int outerOffset;
    public int ringRadius;
    public int ringOffset;
    public int innerOffset;

    public PatternColorView(Context context, int size, int height, int colorId, String suffix)
    {
        super(context);
        this.suffix = suffix;
        new RectF();
        this.size = size;
        this.height = height;
        // Integer division: size 600 gives unit 10 and unitF 10.0, but size 610 gives unit 10 and
        // unitF about 10.17, so unitF-based ring steps can drift slightly from the unit-based
        // offsets.
        this.unit = size / 60;
        this.unitF = size / 60f;
        this.smallStep = unit * 3;
        // With size 600: threeQuarterWidth 450, ringRadius 130, innerOffset 20, ringOffset 50,
        // outerOffset 70, fifthSize 120, thirdSize 200, halfSize 300.
        this.threeQuarterWidth = size * 3 / 4;
        this.ringRadius = unit * 13;
        this.innerOffset = unit * 2;
        this.ringOffset = unit * 5;
        this.outerOffset = unit * 7;
        this.fifthSize = size / 5;
        this.thirdSize = size / 3;
        this.halfSize = size / 2;

        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        // Style and width set here are overwritten in onDraw before anything is drawn.
        paint.setStrokeWidth(unit * 3 / 4f);
        paint.setColor(Color.WHITE);

        String[] userColor = null;
        // A custom color is built from the fixed leading part 30, the same value
        // getDefaultBrightness returns, followed by suffix, and paired with black. Reassigning
        // colorId only supplies that prefix.
        if (colorId == -1 && suffix != null)
        {
            colorId = 30;
            userColor = new String[]
            {"#" + colorId + suffix, "#000000"};
        }
        else
        {
            List<String[]> possibleColors = getPossibleColorList();
            // An id outside 0..4 falls back to palette entry 0.
            if (possibleColors != null && colorId >= 0 && colorId < possibleColors.size())
            {
                userColor = possibleColors.get(colorId);
            }
            else
            {
                userColor = possibleColors.get(0);
            }
            // Palette strings are stored without a leading '#', so they pass through
            // ColorStrings.withHash here; the custom branch already builds '#'-prefixed strings
            // and skips this step.
            userColor = ColorStrings.withHash(userColor);
        }
        this.colors = userColor;
    }

    @Override
    public final void setColorAlpha(int alpha)
    {
        // Color.parseColor throws IllegalArgumentException on strings it cannot read, so
        // alphaHex(alpha) plus suffix must form a valid #RRGGBB or #AARRGGBB value. The palette's
        // third entry is not carried over, but onDraw reads only the first two.
        colors = new String[]
        {"#" + LauncherUtils.alphaHex(alpha) + suffix, "#000000"};
        invalidate();
    }

    @Override
    public int getDefaultBrightness()
    {
        return 30;
    }

    @Override
    public List<String[]> getPossibleColorList()
    {
        // The list position is the colorId. Five entries give valid ids 0 to 4, and entries 0 and
        // 1 are identical. In each entry the first string is the outline color and the second the
        // fill color.
        List<String[]> possibleColors = new LinkedList<>();
        possibleColors.add(new String[]
        {"3CA55C", "3CA55C", "000000"});
        possibleColors.add(new String[]
        {"3CA55C", "3CA55C", "000000"});
        possibleColors.add(new String[]
        {"81CDC2", "3CA55C", "000000"});
        possibleColors.add(new String[]
        {"FFFFFF", "3CA55C", "000000"});
        possibleColors.add(new String[]
        {"ad1a53", "3CA55C", "000000"});
        return possibleColors;
    }

    @Override
    @SuppressLint("DrawAllocation")
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Clearing to opaque black each pass keeps the previous frame from showing through.
        canvas.drawColor(Color.parseColor("#000000"));

        // height / 2 and size / 8 are integer divisions done before the float assignment: height
        // 1201 gives centerY 600.0, and size 600 gives baseRadius 75.0.
        this.centerY = height / 2;
        this.centerX = size / 2;
        this.baseRadius = size / 8;

        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        // unit / 6 is integer division, so unit 10 gives width 1. Any unit below 6 gives 0, which
        // Paint draws as a hairline.
        paint.setStrokeWidth(unit / 6);
        double delta;

        // Rings of small circles, each ring slightly larger and rotated further
        for (int ring = 0; ring < 8; ring++)
        {
            for (int i = 0; i < 360; i += 30)
            {
                // Each ring adds another 10 degrees of rotation. Twelve 30-degree steps over 8
                // rings give 96 circles.
                delta = ring * 10 * (Math.PI / 180) + (i * (Math.PI / 180) + 10.0);
                // The radius grows by half a unit per ring: with size 600 it runs 75, 80, ... up
                // to 110.
                float mRadius = unitF / 2 * ring + baseRadius;
                float scaledCol = (float) (DrawMath.pointXRadians(delta, mRadius, centerX));
                float scaledColY = (float) (GeometryHelper.sineScaledOffset(delta, mRadius, centerY));
                canvas.drawCircle(scaledCol, scaledColY, unit * 2, paint);
            }
        }

        // Twelve circles centered on the disc edge, each filled with colors[1] and then outlined
        // with colors[0]. Filling first keeps the outline visible. The disc drawn later covers
        // their inner halves.
        for (int i = 0; i < 360; i += 30)
        {
            delta = i * Math.PI / 180 + Math.toRadians(10);
            float curCol = (float) (DrawMath.pointXRadians(delta, baseRadius, centerX));
            float curColY = (float) (GeometryHelper.sineScaledOffset(delta, baseRadius, centerY));
            paint.setColor(Color.parseColor(colors[1]));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(curCol, curColY, unit * 2, paint);
            paint.setColor(Color.parseColor(colors[0]));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(curCol, curColY, unit * 2, paint);
        }

        // A 52-degree step visits 0, 52, ..., 312, giving 7 circles with a wider 48-degree gap at
        // the end. This block and the next three step the radius by +5, +6, +7 and +8 units and
        // the start angle by 10, 25, 40 and 55 degrees, so the circles form staggered arcs.
        for (int i = 0; i < 360; i += 52)
        {
            delta = i * Math.PI / 180 + Math.toRadians(10);
            float mRadius = baseRadius + unit * 5;
            float curCol = (float) (DrawMath.pointXRadians(delta, mRadius, centerX));
            float curColY = (float) (GeometryHelper.sineScaledOffset(delta, mRadius, centerY));
            paint.setColor(Color.parseColor(colors[1]));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(curCol, curColY, unit * 2, paint);
            paint.setColor(Color.parseColor(colors[0]));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(curCol, curColY, unit * 2, paint);
        }

        for (int i = 0; i < 360; i += 52)
        {
            delta = i * Math.PI / 180 + Math.toRadians(25);
            float mRadius = baseRadius + unit * 6;
            float curCol = (float) (DrawMath.pointXRadians(delta, mRadius, centerX));
            float curColY = (float) (GeometryHelper.sineScaledOffset(delta, mRadius, centerY));
            paint.setColor(Color.parseColor(colors[1]));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(curCol, curColY, unit * 2, paint);
            paint.setColor(Color.parseColor(colors[0]));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(curCol, curColY, unit * 2, paint);
        }

        for (int i = 0; i < 360; i += 52)
        {
            delta = i * Math.PI / 180 + Math.toRadians(40);
            float mRadius = baseRadius + unit * 7;
            float curCol = (float) (DrawMath.pointXRadians(delta, mRadius, centerX));
            float curColY = (float) (GeometryHelper.sineScaledOffset(delta, mRadius, centerY));
            paint.setColor(Color.parseColor(colors[1]));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(curCol, curColY, unit * 2, paint);
            paint.setColor(Color.parseColor(colors[0]));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(curCol, curColY, unit * 2, paint);
        }

        for (int i = 0; i < 360; i += 52)
        {
            delta = i * Math.PI / 180 + Math.toRadians(55);
            float mRadius = baseRadius + unit * 8;
            float curCol = (float) (DrawMath.pointXRadians(delta, mRadius, centerX));
            float curColY = (float) (GeometryHelper.sineScaledOffset(delta, mRadius, centerY));
            paint.setColor(Color.parseColor(colors[1]));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(curCol, curColY, unit * 2, paint);
            paint.setColor(Color.parseColor(colors[0]));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(curCol, curColY, unit * 2, paint);
        }

        // Twelve circles at the same radius as the previous block, evenly spaced and starting at
        // 65 degrees.
        for (int i = 0; i < 360; i += 30)
        {
            delta = i * Math.PI / 180 + Math.toRadians(65);
            float mRadius = baseRadius + unit * 8;
            float curCol = (float) (DrawMath.pointXRadians(delta, mRadius, centerX));
            float curColY = (float) (GeometryHelper.sineScaledOffset(delta, mRadius, centerY));
            paint.setColor(Color.parseColor(colors[1]));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(curCol, curColY, unit * 2, paint);
            paint.setColor(Color.parseColor(colors[0]));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(curCol, curColY, unit * 2, paint);
        }

        // The paint still holds colors[0] as an outline from the last circle. Six repeats at 60
        // degrees each draw two shapes. The first is an open V running from 13 units out, in to 10
        // and back out to 13. The second is a single line from 12 units in to 9. With size 600
        // those radii are 205, 175, 205, then 195 to 165.
        for (int i = 0; i < 360; i += 60)
        {
            delta = i * Math.PI / 180;
            float scaledCol = (float) (DrawMath.pointXRadians(delta + Math.toRadians(10), baseRadius + ringRadius, centerX));
            float scaledColY = (float) (GeometryHelper.sineScaledOffset(delta + Math.toRadians(10), baseRadius + ringRadius, centerY));
            delta = i * Math.PI / 180;
            float scaledCol1 = (float) (DrawMath.pointXRadians(delta + Math.toRadians(15), baseRadius + unit * 10, centerX));
            float scaledColY1 = (float) (GeometryHelper.sineScaledOffset(delta + Math.toRadians(15), baseRadius + unit * 10, centerY));
            delta = i * Math.PI / 180;
            float scaledCol2 = (float) (DrawMath.pointXRadians(delta + Math.toRadians(40), baseRadius + ringRadius, centerX));
            float scaledColY2 = (float) (GeometryHelper.sineScaledOffset(delta + Math.toRadians(40), baseRadius + ringRadius, centerY));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            path.reset();
            path.moveTo(scaledCol, scaledColY);
            path.lineTo(scaledCol1, scaledColY1);
            path.lineTo(scaledCol2, scaledColY2);
            canvas.drawPath(path, paint);

            delta = i * Math.PI / 180;
            scaledCol = (float) (DrawMath.pointXRadians(delta + Math.toRadians(50), baseRadius + unit * 12, centerX));
            scaledColY = (float) (GeometryHelper.sineScaledOffset(delta + Math.toRadians(50), baseRadius + unit * 12, centerY));
            delta = i * Math.PI / 180;
            scaledCol1 = (float) (DrawMath.pointXRadians(delta + Math.toRadians(60), baseRadius + unit * 9, centerX));
            scaledColY1 = (float) (GeometryHelper.sineScaledOffset(delta + Math.toRadians(60), baseRadius + unit * 9, centerY));
            path.reset();
            path.moveTo(scaledCol, scaledColY);
            path.lineTo(scaledCol1, scaledColY1);
            canvas.drawPath(path, paint);
        }

        // Twelve solid dots 18 units outside the disc. Their radius, unit / 4, is integer
        // division: unit 10 gives 2.
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 360; i += 30)
        {
            delta = i * Math.PI / 180 + Math.toRadians(65);
            float curCol = (float) (DrawMath.pointXRadians(delta, baseRadius + unit * 18, centerX));
            float curColY = (float) (GeometryHelper.sineScaledOffset(delta, baseRadius + unit * 18, centerY));
            canvas.drawCircle(curCol, curColY, unit / 4, paint);
        }

        paint.setColor(Color.parseColor(colors[1]));
        paint.setStyle(Paint.Style.FILL);
        // The disc must be drawn after the circles on baseRadius so it covers their inner halves.
        canvas.drawCircle(centerX, centerY, baseRadius, paint);

        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, baseRadius, paint);
        // The zigzags are switched to colors[1] so they contrast with the disc. They must come
        // after the disc or it would hide them.
        paint.setColor(Color.parseColor(colors[1]));

        // Zigzag rings drawn inside the central disc
        for (int i = 0; i < 360; i += 15)
        {
            delta = i * Math.PI / 180;
            float scaledCol = (float) (DrawMath.pointXRadians(delta + Math.toRadians(5), baseRadius - innerOffset, centerX));
            float scaledColY = (float) (GeometryHelper.sineScaledOffset(delta + Math.toRadians(5), baseRadius - innerOffset, centerY));
            delta = i * Math.PI / 180;
            float scaledCol1 = (float) (DrawMath.pointXRadians(delta + Math.toRadians(10), baseRadius - unit, centerX));
            float scaledColY1 = (float) (GeometryHelper.sineScaledOffset(delta + Math.toRadians(10), baseRadius - unit, centerY));
            delta = i * Math.PI / 180;
            float scaledCol2 = (float) (DrawMath.pointXRadians(delta + Math.toRadians(15), baseRadius - innerOffset, centerX));
            float scaledColY2 = (float) (GeometryHelper.sineScaledOffset(delta + Math.toRadians(15), baseRadius - innerOffset, centerY));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            path.reset();
            path.moveTo(scaledCol, scaledColY);
            path.lineTo(scaledCol1, scaledColY1);
            path.lineTo(scaledCol2, scaledColY2);
            canvas.drawPath(path, paint);
        }

        // Second zigzag ring, farther in and rotated 5 degrees: with size 600 the radius runs 25,
        // 35, 25.
        for (int i = 0; i < 360; i += 15)
        {
            delta = i * Math.PI / 180;
            float scaledCol = (float) (DrawMath.pointXRadians(delta + Math.toRadians(10), baseRadius - ringOffset, centerX));
            float scaledColY = (float) (GeometryHelper.sineScaledOffset(delta + Math.toRadians(10), baseRadius - ringOffset, centerY));
            delta = i * Math.PI / 180;
            float scaledCol1 = (float) (DrawMath.pointXRadians(delta + Math.toRadians(15), baseRadius - unit * 4, centerX));
            float scaledColY1 = (float) (GeometryHelper.sineScaledOffset(delta + Math.toRadians(15), baseRadius - unit * 4, centerY));
            delta = i * Math.PI / 180;
            float scaledCol2 = (float) (DrawMath.pointXRadians(delta + Math.toRadians(20), baseRadius - ringOffset, centerX));
            float scaledColY2 = (float) (GeometryHelper.sineScaledOffset(delta + Math.toRadians(20), baseRadius - ringOffset, centerY));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            path.reset();
            path.moveTo(scaledCol, scaledColY);
            path.lineTo(scaledCol1, scaledColY1);
            path.lineTo(scaledCol2, scaledColY2);
            canvas.drawPath(path, paint);
        }

        // Innermost zigzag ring: with size 600 the radius runs 5, 10, 5. unit * 13 / 2 is integer
        // arithmetic, so unit 10 gives 65.
        for (int i = 0; i < 360; i += 15)
        {
            delta = i * Math.PI / 180;
            float scaledCol = (float) (DrawMath.pointXRadians(delta + Math.toRadians(10), baseRadius - outerOffset, centerX));
            float scaledColY = (float) (GeometryHelper.sineScaledOffset(delta + Math.toRadians(10), baseRadius - outerOffset, centerY));
            delta = i * Math.PI / 180;
            float scaledCol1 = (float) (DrawMath.pointXRadians(delta + Math.toRadians(15), baseRadius - unit * 13 / 2, centerX));
            float scaledColY1 = (float) (GeometryHelper.sineScaledOffset(delta + Math.toRadians(15), baseRadius - unit * 13 / 2, centerY));
            delta = i * Math.PI / 180;
            float scaledCol2 = (float) (DrawMath.pointXRadians(delta + Math.toRadians(20), baseRadius - outerOffset, centerX));
            float scaledColY2 = (float) (GeometryHelper.sineScaledOffset(delta + Math.toRadians(20), baseRadius - outerOffset, centerY));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            path.reset();
            path.moveTo(scaledCol, scaledColY);
            path.lineTo(scaledCol1, scaledColY1);
            path.lineTo(scaledCol2, scaledColY2);
            canvas.drawPath(path, paint);
        }

        // Wavy bands along the top edge
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(unit);

        // The local height shadows the field here; this.height is still the view height.
        // this.height / 7 is integer division, so 1200 gives a band height of 171.
        float height = this.height / 7;
        path.reset();
        // The curve starts at 171 - 17.1 = 153.9 for a band height of 171. The next control
        // segment ends at height - height, which is 0, so the curve touches the top edge.
        path.moveTo(0, height - height / 10);
        path.quadTo(fifthSize, height / 2, this.size * 2 / 8, height - height);
        path.quadTo(thirdSize - innerOffset, height / 8, thirdSize, height / 6);
        path.quadTo(halfSize + innerOffset, height * 3 / 4, threeQuarterWidth, height / 10);
        path.lineTo(threeQuarterWidth + smallStep, height / 10);
        path.quadTo(threeQuarterWidth - smallStep, height / 4, threeQuarterWidth + smallStep, height / 2 + height / 4);
        path.quadTo(threeQuarterWidth + 8 * unit, height, this.size, height);
        canvas.drawPath(path, paint);

        // A thinner second band uses the same x control points with a band height of this.height /
        // 12, which is 100 for 1200. Its second segment ends at -height / 10, just above the top
        // edge.
        paint.setStrokeWidth(unit / 6);

        height = this.height / 12;
        path.reset();
        path.moveTo(0, height - height / 10);
        path.quadTo(fifthSize, height / 2, this.size * 2 / 8, -height / 10);
        path.quadTo(thirdSize - innerOffset, height / 8, thirdSize, height / 6);
        path.quadTo(halfSize + innerOffset, height * 3 / 4, threeQuarterWidth, height / 10);
        path.lineTo(threeQuarterWidth + smallStep, height / 10);
        path.quadTo(threeQuarterWidth - smallStep, height / 4, threeQuarterWidth + smallStep, height / 2 + height / 4);
        path.quadTo(threeQuarterWidth + 8 * unit, height, this.size, height);
        canvas.drawPath(path, paint);

        // Mirrored wavy bands along the bottom edge
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(unit);

        // The bottom bands repeat the top ones with each y replaced by this.height - y, mirroring
        // them across the bottom edge. For example, the second segment ends exactly at
        // this.height.
        height = this.height / 7;
        path.reset();
        path.moveTo(0, this.height - height + height / 10);
        path.quadTo(fifthSize, this.height - height / 2, this.size * 2 / 8, this.height - height + height);
        path.quadTo(thirdSize - innerOffset, this.height - height / 8, thirdSize, this.height - height / 6);
        path.quadTo(halfSize + innerOffset, this.height - height * 3 / 4, threeQuarterWidth, this.height - height / 10);
        path.lineTo(threeQuarterWidth + smallStep, this.height - height / 10);
        path.quadTo(threeQuarterWidth - smallStep, this.height - height / 4, threeQuarterWidth + smallStep, this.height - height / 2 - height / 4);
        path.quadTo(threeQuarterWidth + 8 * unit, this.height - height, this.size, this.height - height);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(unit / 6);

        height = this.height / 12;
        path.reset();
        path.moveTo(0, this.height - height + height / 10);
        // Mirrors the -height / 10 endpoint of the thin top band, so this band dips just below the
        // bottom edge.
        path.quadTo(fifthSize, this.height - height / 2, this.size * 2 / 8, this.height + height / 10);
        path.quadTo(thirdSize - innerOffset, this.height - height / 8, thirdSize, this.height - height / 6);
        path.quadTo(halfSize + innerOffset, this.height - height * 3 / 4, threeQuarterWidth, this.height - height / 10);
        path.lineTo(threeQuarterWidth + smallStep, this.height - height / 10);
        path.quadTo(threeQuarterWidth - smallStep, this.height - height / 4, threeQuarterWidth + smallStep, this.height - height / 2 - height / 4);
        path.quadTo(threeQuarterWidth + 8 * unit, this.height - height, this.size, this.height - height);
        canvas.drawPath(path, paint);
    }

    @Override
    public final void release()
    {

    }
}
