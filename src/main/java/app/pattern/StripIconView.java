package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.LauncherUtils;
import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;
import drawing.ArcPathHelper;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;
import app.util.DrawMath;
import app.util.PathSteps;

/**
 * Draws a fixed line-and-dot icon on black, mirrored about the vertical centre, in the single
 * colour held in colors[0]. Every size derives from the width and height given at construction.
 */
public final class StripIconView extends BaseColorView {
    public String[] colors;
    public final String suffix;
    public final float width, height;
    public final float scale;


    public final float stepI, stepO, stepP, stepQ, stepR, stepS;
    public final float stepT, stepU, stepV, stepW, stepY, stepZ, stepA;
    public final float stepB, stepC, stepD, stepE, stepF, stepG, stepH;
    public final float stepIHalf, stepJ, stepK, stepL;
    public float midY, lowY, upperY, lowerY, tinyStep, thinStep, microStep;
    public final float bandStep, lineStep, edgeStep, slantStep, stepA0;
    public float unit, doubleUnit, baseY, centerX;
    public float offsetX;
    public float dotRadius;
    public final Paint paint;
    public final Path path;

    public StripIconView(Context context, float width, float height,
                         int position, String alpha) {

        super(context);
        this.suffix = alpha;
        // Position -1 with a non-null alpha builds a single colour from alpha, using the value 30
        // that also appears in getDefaultBrightness. Any other position picks a palette entry.
        if (position == -1 && alpha != null) {
            this.colors = new String[1];
            String color = ColorStrings.withAlpha(30, ColorStrings.builder("#"), alpha);
            colors[0] = color;
        } else {
            List<String[]> list = getPossibleColorList();
            // A position outside the palette, or -1 with a null alpha, falls back to the first
            // entry. The palette built below has only one entry, so every such position ends up
            // there.
            if (list != null && position >= 0 && position < list.size()) {
                this.colors = list.get(position);
            } else {
                this.colors = list.get(0);
            }
        }

        this.width = width;
        this.height = height;

        // All geometry is a fixed fraction of the size given here, so the icon scales with it.
        // Width 300 and height 120 give scale 10, stepU 15, stepV 50, stepI 10 and stepO 12.
        this.scale = width / 30;

        this.stepI = height / 12;
        this.stepO = height / 10;
        this.stepP = height / 9;
        this.stepQ = height / 7;
        this.stepR = height / 25;
        this.stepS = height / 150;

        this.stepT = scale / 4;
        this.stepU = scale * 3 / 2;
        this.stepV = scale * 5;
        this.stepW = scale * 3;

        this.offsetX = width / 15;
        this.stepY = scale * 2;
        this.stepZ = scale * 4;
        this.stepA = scale * 8;
        this.stepB = scale * 11 / 2;
        this.stepC = scale * 7 / 2;
        this.stepD = scale / 2;
        this.stepE = scale * 9 / 2;
        this.stepF = scale;
        this.stepG = width / 60;
        this.stepH = width / 27;
        this.stepIHalf = width / 6;
        this.stepJ = width / 12;
        this.stepK = width / 35;
        this.stepL = width / 25;

        // midY is the centre of the two squares, three quarters of the way down. lowY, upperY and
        // lowerY are rises above baseY. With height 120 they are midY 90, lowY 40, upperY 24 and
        // lowerY 20.
        this.midY = height * 3 / 4;
        this.lowY = height / 3;
        this.upperY = height / 5;
        this.lowerY = height / 6;
        this.tinyStep = height / 60;
        this.thinStep = height / 35;
        this.microStep = height / 30;
        this.bandStep = height / 8;
        this.lineStep = height / 15;
        this.edgeStep = height / 20;
        this.slantStep = height / 13;
        this.stepA0 = height / 27;

        // Anti-aliasing smooths the many diagonal segments. The Paint and the Path are created
        // once and reused by every onDraw call.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();


    }

    @Override
    public final void setColorAlpha(int appTextColor) {


        this.colors = new String[1];
        // The colour is rebuilt as "#" + alphaHex(appTextColor) + suffix. onDraw passes it to
        // Color.parseColor, so the two parts together must form #RRGGBB or #AARRGGBB.
        String color = ColorStrings.builder("#").append(LauncherUtils.alphaHex(appTextColor)).append(suffix).toString();
        colors[0] = color;

        // Schedules onDraw so the new colour shows.
        invalidate();
    }

    @Override
    public final void release() {

    }

    @Override
    public int getDefaultBrightness() {
        // 0x1E is 30, the same value the constructor passes to withAlpha.
        return 0x1E;
    }

    @Override
    public List<String[]> getPossibleColorList() {

        List<String[]> list = new LinkedList<>();

        String color = "#00ff00";
        String fColor = "ffffff";


        String[] s = new String[]{color, fColor};
        list.add(s);

        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // Opaque black fills the whole clip and covers whatever super.onDraw drew, so the icon
        // always sits on black.
        canvas.drawColor(0xFF000000);

        paint.setTextAlign(Paint.Align.CENTER);


        // Only colors[0] is read when drawing. Color.parseColor throws IllegalArgumentException
        // unless the string is #RRGGBB, #AARRGGBB or a known colour name.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is scale / 8 wide, which is 1.25 px when scale is 10.
        paint.setStrokeWidth(scale / 8);//setting stroke width.


        // unit is reused. It is width / 15 for the outer square, then width / 18 for the inner
        // square and all later offsets. With width 300 that gives half-sides of 20 and about 16.7.
        unit = width / 15;
        baseY = midY;
        centerX = width / 2;
        // dotRadius starts each frame at stepT (scale / 4). It is changed to scale / 5 partway
        // through, so it must be set again here before the upper dots.
        dotRadius = stepT;
        canvas.drawRect(centerX - unit, baseY - unit, centerX + unit, baseY + unit, paint);
        unit = width / 18;
        canvas.drawRect(centerX - unit, baseY - unit, centerX + unit, baseY + unit, paint);
        // From here on baseY sits one inner half-square (width / 18) above midY, and every trace
        // up to the bottom group measures from it. The vertical stems still start at midY -
        // offsetX.
        baseY = midY - unit;
        canvas.drawLine(centerX, midY - offsetX, centerX, baseY - lowY, paint);
        // Anchor for the right half: half an inner unit right of centre.
        centerX = width / 2 + unit / 2;
        canvas.drawLine(centerX, midY - offsetX, centerX, baseY - upperY, paint);
        // One Path serves every trace, so each trace begins with reset(). Without it the new
        // segments join the previous trace, which is then stroked again.
        path.reset();
        path.moveTo(centerX, baseY - upperY);
        PathSteps.lineToMinusOver(height, 16, baseY - lowerY, path, centerX + unit * 2);
        path.lineTo(centerX + unit * 2, baseY - lowerY - stepI);
        path.lineTo(centerX + unit * 2 + stepU, baseY - lowerY - stepO);
        path.lineTo(centerX + unit * 2 + stepU, baseY - lowerY - stepP);
        path.lineTo(centerX + unit * 2 + stepU, baseY - lowerY - bandStep);
        path.lineTo(centerX + unit * 2 + stepV, baseY - lowerY - bandStep - thinStep);
        path.lineTo(centerX + unit * 2 + stepV, baseY - lowerY - bandStep - stepR);
        canvas.drawPath(path, paint);//this method draws the path
        // Dots are filled, so FILL is set only for the circle and STROKE is restored right after.
        // A path drawn while FILL is set would be filled as a shape instead of drawn as a line.
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX + unit * 2 + stepV, baseY - lowerY - bandStep - stepR, dotRadius * 5 / 4, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.

        path.reset();
        path.moveTo(centerX + unit * 2 + stepU, baseY - lowerY - stepO);
        path.lineTo(centerX + unit * 2 + stepW, baseY - lowerY - stepP + tinyStep);
        path.lineTo(centerX + unit * 2 + stepV, baseY - lowerY - stepP);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX + unit * 2 + stepV, baseY - lowerY - stepP, dotRadius * 5 / 4, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.


        path.reset();
        GeometryHelper.moveToOffset(height, 120, baseY - upperY, path, centerX + scale);
        path.lineTo(centerX + scale, baseY - upperY - thinStep);
        path.lineTo(centerX + stepY + stepT, baseY - upperY - stepR);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX + stepY + stepT, baseY - upperY - stepR, dotRadius * 5 / 4, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.

        path.reset();
        // centerX returns to the exact centre for the inner branches on this side.
        centerX = width / 2;
        path.moveTo(centerX, baseY - upperY - thinStep);
        path.lineTo(centerX + stepU, baseY - upperY - stepR);
        path.lineTo(centerX + stepU, baseY - upperY - stepI);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX + stepU, baseY - upperY - stepI, dotRadius * 5 / 4, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.

        path.reset();
        GeometryHelper.moveToOffset(height, 18, baseY - upperY, path, centerX + stepU);
        path.lineTo(centerX + stepZ, baseY - upperY - stepI);
        path.lineTo(centerX + stepZ, baseY - upperY - stepQ);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.
        // This end is a ring, not a dot. The style stays STROKE and the centre is raised by half a
        // radius.
        canvas.drawCircle(centerX + stepZ, baseY - upperY - stepQ - dotRadius / 2, dotRadius * 5 / 4, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.

        path.reset();
        path.moveTo(centerX + stepZ, baseY - upperY - stepP);
        path.lineTo(centerX + stepA, baseY - upperY - stepQ - stepS);
        ArcPathHelper.lineToOffset(baseY, upperY, upperY, path, centerX + stepA);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX + stepA, baseY - upperY - upperY, dotRadius * 5 / 4, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.

        path.reset();
        path.moveTo(DrawMath.mulDivAddFloat(scale, 13, 2, centerX), baseY - upperY - stepQ + stepS);
        path.lineTo(DrawMath.mulDivAddFloat(scale, 13, 2, centerX), baseY - upperY - lowerY);
        path.lineTo(centerX + stepB, baseY - upperY - lowerY - tinyStep);
        path.lineTo(centerX + stepB, baseY - upperY - lowerY - lineStep);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX + stepB, baseY - upperY - lowerY - lineStep, dotRadius * 5 / 4, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.

        path.reset();
        GeometryHelper.moveToOffset(height, 3, baseY, path, centerX);
        PathSteps.lineToMinusOver(height, 40, baseY - lowY, path, centerX + stepV / 2);
        path.lineTo(centerX + stepV / 2, baseY - lowY - lineStep);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.
        canvas.drawCircle(centerX + stepV / 2, baseY - lowY - lineStep - dotRadius / 2, dotRadius * 5 / 4, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.

        // The left half mirrors the right. The same offsets are subtracted from a centre at width
        // / 2 - unit / 2 instead of added to width / 2 + unit / 2.
        path.reset();
        centerX = width / 2 - unit / 2;
        canvas.drawLine(centerX, midY - offsetX, centerX, baseY - upperY, paint);
        // doubleUnit is two inner half-squares, the horizontal reach of the left upper branch.
        doubleUnit = unit * 2;
        path.moveTo(centerX, baseY - upperY);
        PathSteps.lineToMinusOver(height, 16, baseY - lowerY, path, centerX - doubleUnit);
        path.lineTo(centerX - doubleUnit, baseY - lowerY - stepI);
        path.lineTo(centerX - doubleUnit - stepU, baseY - lowerY - stepO);
        path.lineTo(centerX - doubleUnit - stepU, baseY - lowerY - stepP);
        path.lineTo(centerX - doubleUnit - stepU, baseY - lowerY - bandStep);
        path.lineTo(centerX - doubleUnit - stepV, baseY - lowerY - bandStep - thinStep);
        path.lineTo(centerX - doubleUnit - stepV, baseY - lowerY - bandStep - stepR);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.
        canvas.drawCircle(centerX - doubleUnit - stepV, baseY - lowerY - bandStep - stepR - dotRadius / 2, dotRadius * 5 / 4, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.

        path.reset();
        path.moveTo(centerX - doubleUnit - stepU, baseY - lowerY - stepO);
        path.lineTo(centerX - doubleUnit - stepW, baseY - lowerY - stepP + tinyStep);
        path.lineTo(centerX - doubleUnit - stepV, baseY - lowerY - stepP);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX - doubleUnit - stepV, baseY - lowerY - stepP, dotRadius * 5 / 4, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.

        path.reset();
        GeometryHelper.moveToOffset(height, 120, baseY - upperY, path, centerX - scale);
        path.lineTo(centerX - scale, baseY - upperY - thinStep);
        path.lineTo(centerX - stepY - stepT, baseY - upperY - stepR);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX - stepY - stepT, baseY - upperY - stepR, dotRadius * 5 / 4, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.

        path.reset();
        centerX = width / 2;
        path.moveTo(centerX, baseY - upperY - thinStep);
        path.lineTo(centerX - stepU, baseY - upperY - stepR);
        path.lineTo(centerX - stepU, baseY - upperY - stepI);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX - stepU, baseY - upperY - stepI, dotRadius * 5 / 4, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.

        path.reset();
        GeometryHelper.moveToOffset(height, 18, baseY - upperY, path, centerX - stepU);
        path.lineTo(centerX - stepZ, baseY - upperY - stepI);
        path.lineTo(centerX - stepZ, baseY - upperY - stepQ);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.
        canvas.drawCircle(centerX - stepZ, baseY - upperY - stepQ - dotRadius / 2, dotRadius * 5 / 4, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.

        path.moveTo(centerX - stepZ, baseY - upperY - stepP);
        path.lineTo(centerX - stepA, baseY - upperY - stepQ - stepS);
        ArcPathHelper.lineToOffset(baseY, upperY, upperY, path, centerX - stepA);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX - stepA, baseY - upperY - upperY, dotRadius * 5 / 4, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.

        path.reset();
        path.moveTo(GeometryHelper.computeOffset(scale, 13, 2, centerX), baseY - upperY - stepQ + stepS);
        path.lineTo(GeometryHelper.computeOffset(scale, 13, 2, centerX), baseY - upperY - lowerY);
        path.lineTo(centerX - stepB, baseY - upperY - lowerY - tinyStep);
        path.lineTo(centerX - stepB, baseY - upperY - lowerY - lineStep);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX - stepB, baseY - upperY - lowerY - lineStep, dotRadius * 5 / 4, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.

        path.reset();
        path.moveTo(centerX, baseY - lowY);
        PathSteps.lineToMinusOver(height, 40, baseY - lowY, path, centerX - stepY);
        path.lineTo(centerX - stepY, baseY - lowY - stepO);
        path.lineTo(centerX - stepC, baseY - lowY - bandStep);
        path.lineTo(centerX - stepC, baseY - lowY - lowerY);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX - stepC, baseY - lowY - lowerY, dotRadius * 5 / 4, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.

        path.reset();
        path.moveTo(centerX - stepY, baseY - lowY - edgeStep);
        path.lineTo(centerX - stepD, baseY - lowY - lineStep);
        path.lineTo(centerX - stepD, baseY - lowY - bandStep);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.
        canvas.drawCircle(centerX - stepD, baseY - lowY - bandStep - dotRadius / 2, dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.

        path.reset();
        path.moveTo(centerX - stepD, baseY - lowY - stepO);
        path.lineTo(centerX + scale, baseY - lowY - stepP);
        path.lineTo(centerX + scale, baseY - lowY - lowerY);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX + scale, baseY - lowY - lowerY, dotRadius * 5 / 4, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.

        path.reset();
        // Lower traces use a smaller dot: scale / 5 with no 5 / 4 factor. With scale 10 the radius
        // is 2, against 2.5 * 5 / 4 = 3.125 for the upper dots.
        dotRadius = scale / 5;
        // The lower-right group starts offsetX (width / 15) right of centre. The group at the
        // later reset mirrors it on the left.
        centerX = width / 2 + offsetX;
        path.moveTo(centerX, baseY + stepF);
        path.lineTo(centerX + stepY, baseY + stepF);
        path.lineTo(centerX + stepW, baseY + stepF - stepG);
        path.lineTo(centerX + stepE, baseY + stepF - stepG);
        // baseY + stepF - stepF is just baseY, so the trace steps back up to the base line.
        path.lineTo(centerX + stepV, baseY + stepF - stepF);
        path.lineTo(centerX + 6 * scale, baseY + stepF - stepF);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX + 6 * scale, baseY + stepF - stepF, dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.

        path.reset();
        path.moveTo(centerX + stepC, baseY + stepF - stepG);
        path.lineTo(centerX + stepZ, baseY + stepH);
        path.lineTo(centerX + stepB, baseY + stepH);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX + stepB, baseY + stepH, dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.
        path.reset();
        path.moveTo(centerX + stepE + stepT, baseY + stepH);
        path.lineTo(centerX + stepV, baseY + offsetX);
        path.lineTo(centerX + 6 * scale, baseY + offsetX);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX + 6 * scale, baseY + offsetX, dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.
        path.reset();
        path.moveTo(centerX + stepY, baseY + stepF);
        path.lineTo(centerX + stepW, baseY + offsetX);
        path.lineTo(centerX + stepZ, baseY + offsetX);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX + stepZ, baseY + offsetX, dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.
        path.reset();
        path.moveTo(centerX, baseY + offsetX);
        path.lineTo(centerX + stepY, baseY + offsetX);
        PathSteps.lineToOverPlus(width, 10, baseY, path, centerX + stepW);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        // The dot's y uses width / 10, the same divisor passed to lineToOverPlus just above;
        // change them together.
        canvas.drawCircle(centerX + stepW, baseY + width / 10, dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.

        path.reset();
        path.moveTo(centerX + scale, baseY + offsetX);
        PathSteps.lineToOverPlus(width, 10, baseY, path, centerX + stepY);
        PathSteps.lineToOverPlus(width, 8, baseY, path, centerX + stepU);
        PathSteps.lineToOverPlus(width, 7, baseY, path, centerX + stepZ / 2);
        path.lineTo(centerX + stepZ, baseY + stepIHalf - stepG);
        path.lineTo(centerX + stepV, baseY + stepIHalf + stepG);

        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX + stepV, baseY + stepIHalf + stepG, dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.


        path.reset();
        centerX = width / 2 - offsetX;
        path.moveTo(centerX, baseY + stepF);
        path.lineTo(centerX - stepY, baseY + stepF);
        path.lineTo(centerX - stepW, baseY + stepF - stepG);
        path.lineTo(centerX - stepE, baseY + stepF - stepG);
        path.lineTo(centerX - stepV, baseY + stepF - stepF);
        path.lineTo(centerX - 6 * scale, baseY + stepF - stepF);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX - 6 * scale, baseY + stepF - stepF, dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.

        path.reset();
        path.moveTo(centerX - stepC, baseY + stepF - stepG);
        path.lineTo(centerX - stepZ, baseY + stepH);
        path.lineTo(centerX - stepB, baseY + stepH);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX - stepB, baseY + stepH, dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.
        path.reset();
        path.moveTo(centerX - stepE + stepT, baseY + stepH);
        path.lineTo(centerX - stepV, baseY + offsetX);
        path.lineTo(centerX - 6 * scale, baseY + offsetX);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX - 6 * scale, baseY + offsetX, dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.
        path.reset();
        path.moveTo(centerX - stepY, baseY + stepF);
        path.lineTo(centerX - stepW, baseY + offsetX);
        path.lineTo(centerX - stepZ, baseY + offsetX);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX - stepZ, baseY + offsetX, dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.
        path.reset();
        path.moveTo(centerX, baseY + offsetX);
        path.lineTo(centerX - stepY, baseY + offsetX);
        PathSteps.lineToOverPlus(width, 10, baseY, path, centerX - stepW);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX - stepW, baseY + width / 10, dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.
        path.reset();
        path.moveTo(centerX - scale, baseY + offsetX);
        PathSteps.lineToOverPlus(width, 10, baseY, path, centerX - stepY);
        PathSteps.lineToOverPlus(width, 8, baseY, path, centerX - stepU);
        PathSteps.lineToOverPlus(width, 7, baseY, path, centerX - stepZ / 2);
        path.lineTo(centerX - stepZ, baseY + stepIHalf - stepG);
        path.lineTo(centerX - stepV, baseY + stepIHalf + stepG);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX - stepV, baseY + stepIHalf + stepG, dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.
        path.reset();
        // Reset both anchors for the bottom group. centerX goes back to the exact centre and baseY
        // back to midY, undoing the raise applied after the inner square.
        centerX = width / 2;
        baseY = midY;
        path.moveTo(centerX, baseY + offsetX);
        path.lineTo(centerX, baseY + offsetX + microStep);
        path.lineTo(centerX + scale, baseY + offsetX + stepR);
        path.lineTo(centerX + scale, baseY + offsetX + lineStep);
        path.lineTo(centerX + stepU, baseY + offsetX + slantStep);
        path.lineTo(centerX + stepU, baseY + offsetX + stepO);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX + stepU, baseY + offsetX + stepO, dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.
        path.reset();
        PathSteps.moveToOverPlus(height, 19, baseY + offsetX, path, centerX + scale);
        PathSteps.lineToOverPlus(height, 17, baseY + offsetX, path, centerX + stepD);
        path.lineTo(centerX + stepD, baseY + offsetX + stepI);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX + stepD, baseY + offsetX + stepI, dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.
        path.reset();
        path.moveTo(centerX + stepD, baseY + offsetX + lineStep);
        path.lineTo(centerX, baseY + offsetX + slantStep);
        path.lineTo(centerX, baseY + offsetX + stepO);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX, baseY + offsetX + stepO, dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.
        path.reset();
        path.moveTo(centerX, baseY + offsetX + microStep);
        path.lineTo(centerX - scale, baseY + offsetX + edgeStep);
        path.lineTo(centerX - scale, baseY + offsetX + slantStep);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX - scale, baseY + offsetX + slantStep, dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.
        path.reset();
        path.moveTo(centerX + stepD, baseY + offsetX);
        path.lineTo(centerX + stepD, baseY + offsetX + thinStep);
        path.lineTo(centerX + stepY, baseY + offsetX + stepA0);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX + stepY, baseY + offsetX + stepA0, dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.
        path.reset();
        path.moveTo(centerX + stepD, baseY + offsetX + stepK);
        path.lineTo(centerX + stepU, baseY + offsetX + stepL);
        path.lineTo(centerX + stepY, baseY + offsetX + stepK);
        path.lineTo(centerX + stepW, baseY + offsetX + stepL);
        path.lineTo(centerX + stepW, baseY + offsetX + offsetX);
        path.lineTo(centerX + stepZ, baseY + offsetX + stepJ);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX + stepZ, baseY + offsetX + stepJ, dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.
        path.reset();
        path.moveTo(centerX - stepD, baseY + offsetX);
        path.lineTo(centerX - stepD, baseY + offsetX + thinStep);
        path.lineTo(centerX - stepY, baseY + offsetX + stepA0);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX - stepY, baseY + offsetX + stepA0, dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);//setting style to stroke.
        path.reset();
        path.moveTo(centerX - stepD, baseY + offsetX + stepK);
        path.lineTo(centerX - stepU, baseY + offsetX + stepL);
        path.lineTo(centerX - stepY, baseY + offsetX + stepK);
        path.lineTo(centerX - stepW, baseY + offsetX + stepL);
        path.lineTo(centerX - stepW, baseY + offsetX + offsetX);
        path.lineTo(centerX - stepZ, baseY + offsetX + stepJ);
        canvas.drawPath(path, paint);//this method draws the path
        paint.setStyle(Paint.Style.FILL);//setting style to Fill.
        canvas.drawCircle(centerX - stepZ, baseY + offsetX + stepJ, dotRadius, paint);

    }

}
