/*
 * Draws a fixed radial ornament in the color colors[0] over a black canvas. There are eight spokes
 * 45 degrees apart, each with an outlined kite, a dot and a small hexagon. Between them sit eight
 * petals, each filled, then repeated further out as an outline and capped by a small
 * quadrilateral, with two rings at the centre. The constructor takes the color either from alpha
 * 20 plus a caller suffix or from getPossibleColorList, and setColorAlpha later swaps it and
 * redraws. All geometry comes from the width and height passed to the constructor, and onDraw
 * overwrites the public coordinate, angle and radius fields on every pass, so between draws they
 * hold whatever the last shape left.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;
import app.util.LauncherUtils;
import app.util.ColorStrings;
import app.util.DrawMath;

final public class ColorWheelView extends BaseColorView {

    /**
     * Reused for every shape in onDraw; each shape calls reset before adding points, so nothing
     * carries over from the previous shape.
     */
    public final Path tmpPath;
    /**
     * One Paint whose style, width and color onDraw switches before each shape, so every draw call
     * depends on the settings made just above it.
     */
    public final Paint tmpPaint;
    /**
     * padding is 24% of w and strokeWidth is w/35, both with integer division; with w=700 they are
     * 168 and 20.
     */
    public final int padding, strokeWidth, width, height;
    public int centerX, centerY;
    /**
     * Angles in degrees, reassigned at the start of each loop in onDraw and advanced by 45 per
     * pass.
     */
    public double angle, angle2, angle3, angle4, angle5;
    public float x1, y1, x2, y2, x3, y3, x4, y4, x5, y5, x6, y6;
    public int radius, midRadius, outerRadius, outermostRadius;
    /**
     * Only index 0 is read when drawing; every array assigned in this class has "#000000" at index
     * 1.
     */
    public String[] colors;

    public final String suffix;

    public ColorWheelView(Context context, final int w, final int h, final int colorIndex, String suffix) {
        super(context);
        this.suffix = suffix;
        // With index -1 and a non-null suffix the color is built from alpha 20, the same value
        // getDefaultBrightness returns, plus the suffix, instead of coming from the list.
        if (colorIndex == -1 && suffix != null){
            colors = new String[]{ColorStrings.withAlpha(20, ColorStrings.builder("#"), suffix), "#000000"};
        }
        else{
            List<String[]> colorList = getPossibleColorList();
            // An index outside the list, or -1 with a null suffix, falls back to the first entry.
            if(colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) colors = colorList.get(colorIndex);
            else colors = colorList.get(0);
        }
        width = w;
        height = h;
        padding = w * 24 / 100;
        strokeWidth = w / 35;
        tmpPath = new Path();
        tmpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // Rebuilds colors[0] as "#", then the result of LauncherUtils.alphaHex for alpha, then
        // suffix; invalidate asks the view to run onDraw again so the new color shows.
        colors = new String[]{ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(suffix).toString(), "#000000"};
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList(){
        List<String[]> colors = new LinkedList<>();
        // The only entry, an eight-digit #AARRGGBB string as Color.parseColor reads it; both index
        // 0 and the fallback land here.
        colors.add(new String[]{"#3300ff00", "#000000"});
        return colors;
    }

    @Override
    public int getDefaultBrightness(){
        return 20;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Fills the whole canvas with black before any shape, so each draw starts from the same
        // background whatever was drawn before.
        canvas.drawColor(Color.BLACK);
        tmpPaint.setStyle(Paint.Style.STROKE);
        tmpPaint.setColor(Color.parseColor(colors[0]));

        // The centre comes from the constructor's width and height, not from the view's measured
        // size.
        centerX = width / 2;
        centerY = height / 2;
        // angle marks the spoke; angle2 and angle3 sit 15 degrees on either side of it for the
        // kite's side corners.
        angle = 0;
        angle2 = 15;
        angle3 = -15;
        // Eight passes of 45 degrees cover the full circle, with spokes at 0, 45, and so on up to
        // 315.
        for (int i = 0; i <= 7; i++) {
            tmpPaint.setStrokeWidth(strokeWidth / 4);
            //for side parallelograms
            radius = width * 30 / 100;
            midRadius = width * 35 / 100;
            outerRadius = width * 52 / 100;

            x1 = (float) (centerX + DrawMath.offsetX(angle, radius));
            y1 = (float) (centerY + GeometryHelper.scaledSineDegrees(angle, radius));
            x2 = (float) (centerX + DrawMath.offsetX(angle2, midRadius));
            y2 = (float) (centerY + GeometryHelper.scaledSineDegrees(angle2, midRadius));
            x3 = (float) (centerX + DrawMath.offsetX(angle3, midRadius));
            y3 = (float) (centerY + GeometryHelper.scaledSineDegrees(angle3, midRadius));
            x4 = (float) (centerX + DrawMath.offsetX(angle, outerRadius));
            y4 = (float) (centerY + GeometryHelper.scaledSineDegrees(angle, outerRadius));

            // Corners are joined inner, side, outer, other side, so the path outlines a kite
            // instead of crossing itself.
            tmpPath.reset();
            tmpPath.moveTo(x1, y1);
            tmpPath.lineTo(x2, y2);
            tmpPath.lineTo(x4, y4);
            tmpPath.lineTo(x3, y3);
            tmpPath.close();
            canvas.drawPath(tmpPath, tmpPaint);
            // Fill is used only for the dot; the style goes back to stroke below, before the next
            // pass draws another outline.
            tmpPaint.setStyle(Paint.Style.FILL);
            //for main middle dot
            radius = this.width * 35 / 100;
            x1 = (float) (centerX + DrawMath.offsetX(angle, radius));
            y1 = (float) (centerY + GeometryHelper.scaledSineDegrees(angle, radius));
            canvas.drawCircle(x1, y1, strokeWidth / 4, tmpPaint);
            //for inner hexagon
            tmpPaint.setStyle(Paint.Style.STROKE);
            tmpPaint.setStrokeWidth(strokeWidth / 6);
            // The hexagon's centre lies on the spoke at 14% of width, and its corners are 5% of
            // width from that centre (98 and 35 for w=700).
            radius = this.width * 14 / 100;
            x1 = (float) (centerX + DrawMath.offsetX(angle, radius));
            y1 = (float) (centerY + GeometryHelper.scaledSineDegrees(angle, radius));
            float starCenterX = x1;
            float starCenterY = y1;
            float starOuterRadius = this.width * 5 / 100;
            tmpPaint.setStyle(Paint.Style.STROKE);
            tmpPaint.setStrokeWidth(strokeWidth / 6.0F);
            tmpPath.reset();
            // Corner 0 uses angle 0 in radians, not the spoke angle, so every hexagon has the same
            // orientation on whichever spoke it sits.
            tmpPath.moveTo((float) GeometryHelper.sineScaledOffset(0.0, starOuterRadius, starCenterX),
                    (float) DrawMath.pointXRadians(0.0, starOuterRadius, starCenterY));
            // remaining corners every 60 degrees
            for (int corner = 1; corner < 6; corner++) {
                // Converts corner*60 degrees to radians for the helper calls; corner 5 gives 300
                // degrees, and close joins it back to corner 0.
                double cornerAngle = corner * 60 * Math.PI / 180.0;
                tmpPath.lineTo((float) GeometryHelper.sineScaledOffset(cornerAngle, starOuterRadius, starCenterX),
                        (float) DrawMath.pointXRadians(cornerAngle, starOuterRadius, starCenterY));
            }
            tmpPath.close();
            tmpPaint.setColor(Color.parseColor(colors[0]));
            canvas.drawPath(tmpPath, tmpPaint);
            // All three angles advance together, so the kite keeps its shape on each spoke.
            angle += 45;
            angle2 += 45;
            angle3 += 45;
        }

        // Petals start at 22.5 degrees, halfway between the first loop's spokes; angle2 and angle4
        // sit 8 and 7 degrees past it, while angle3 and angle5 sit at 16, 6.5 degrees before it.
        angle = 22.5;
        angle2 = 22.5 + 8;
        angle3 = 16;
        angle4 = 22.5 + 7;
        angle5 = 16;

        for (int i = 0; i <= 7; i++) {
            tmpPaint.setStrokeWidth(strokeWidth / 4);
            tmpPaint.setStyle(Paint.Style.FILL);
            // The filled petal spans 38% to 60% of width; with w=700 the radii are 266, 315, 371
            // and 420.
            radius = this.width * 38 / 100;
            midRadius = this.width * 45 / 100;
            outerRadius = this.width * 53 / 100;
            outermostRadius = this.width * 60 / 100;

            x1 = (float) (centerX + DrawMath.offsetX(angle, radius));
            y1 = (float) (centerY + GeometryHelper.scaledSineDegrees(angle, radius));
            x2 = (float) (centerX + DrawMath.offsetX(angle2, midRadius));
            y2 = (float) (centerY + GeometryHelper.scaledSineDegrees(angle2, midRadius));
            x4 = (float) (centerX + DrawMath.offsetX(angle4, outerRadius));
            y4 = (float) (centerY + GeometryHelper.scaledSineDegrees(angle4, outerRadius));
            x6 = (float) (centerX + DrawMath.offsetX(angle, outermostRadius));
            y6 = (float) (centerY + GeometryHelper.scaledSineDegrees(angle, outermostRadius));

            x5 = (float) (centerX + DrawMath.offsetX(angle5, outerRadius));
            y5 = (float) (centerY + GeometryHelper.scaledSineDegrees(angle5, outerRadius));

            x3 = (float) (centerX + DrawMath.offsetX(angle3, midRadius));
            y3 = (float) (centerY + GeometryHelper.scaledSineDegrees(angle3, midRadius));

            tmpPath.reset();
            tmpPath.moveTo(x1, y1);
            tmpPath.lineTo(x2, y2);
            tmpPath.lineTo(x4, y4);
            tmpPath.lineTo(x6, y6);
            tmpPath.lineTo(x5, y5);
            tmpPath.lineTo(x3, y3);
            tmpPath.close();
            canvas.drawPath(tmpPath, tmpPaint);

            // Full stroke width for the outline copy, which uses the same angles with each radius
            // pushed out by padding (434 to 588 for w=700).
            tmpPaint.setStrokeWidth(strokeWidth);
            tmpPaint.setStyle(Paint.Style.STROKE);

            radius = this.width * 38 / 100 + padding;
            midRadius = this.width  * 45 / 100 + padding;
            outerRadius = this.width * 53 / 100 + padding;
            outermostRadius = this.width * 60 / 100 + padding;

            x1 = (float) (centerX + DrawMath.offsetX(angle, radius));
            y1 = (float) (centerY + GeometryHelper.scaledSineDegrees(angle, radius));
            x2 = (float) (centerX + DrawMath.offsetX(angle2, midRadius));
            y2 = (float) (centerY + GeometryHelper.scaledSineDegrees(angle2, midRadius));
            x4 = (float) (centerX + DrawMath.offsetX(angle4, outerRadius));
            y4 = (float) (centerY + GeometryHelper.scaledSineDegrees(angle4, outerRadius));
            x6 = (float) (centerX + DrawMath.offsetX(angle, outermostRadius));
            y6 = (float) (centerY + GeometryHelper.scaledSineDegrees(angle, outermostRadius));

            x5 = (float) (centerX + DrawMath.offsetX(angle5, outerRadius));
            y5 = (float) (centerY + GeometryHelper.scaledSineDegrees(angle5, outerRadius));

            x3 = (float) (centerX + DrawMath.offsetX(angle3, midRadius));
            y3 = (float) (centerY + GeometryHelper.scaledSineDegrees(angle3, midRadius));

            tmpPath.reset();
            tmpPath.moveTo(x1, y1);
            tmpPath.lineTo(x2, y2);
            tmpPath.lineTo(x4, y4);
            tmpPath.lineTo(x6, y6);
            tmpPath.lineTo(x5, y5);
            tmpPath.lineTo(x3, y3);
            tmpPath.close();
            canvas.drawPath(tmpPath, tmpPaint);
            //mini parallelograms
            tmpPaint.setStrokeWidth(strokeWidth / 4);
            // Small quadrilateral at 75%, 85% and 95% of width (525, 595 and 665 for w=700).
            radius = this.width * 75 / 100;
            midRadius = this.width * 85 / 100;
            outerRadius = this.width * 95 / 100;

            x1 = (float) (centerX + DrawMath.offsetX(angle, radius));
            y1 = (float) (centerY + GeometryHelper.scaledSineDegrees(angle, radius));
            // This corner is computed directly with Math.cos and Math.sin at angle2 minus 1
            // degree, not with the helpers.
            x2 = (float) (centerX + Math.cos(Math.toRadians(angle2-1)) * midRadius);
            y2 = (float) (centerY + Math.sin(Math.toRadians(angle2-1)) * midRadius);

            x3 = (float) (centerX + DrawMath.offsetX(angle3, midRadius));
            y3 = (float) (centerY + GeometryHelper.scaledSineDegrees(angle3, midRadius));
            x4 = (float) (centerX + DrawMath.offsetX(angle, outerRadius));
            y4 = (float) (centerY + GeometryHelper.scaledSineDegrees(angle, outerRadius));
            tmpPath.reset();
            tmpPath.moveTo(x1, y1);
            tmpPath.lineTo(x2, y2);
            tmpPath.lineTo(x4, y4);
            tmpPath.lineTo(x3, y3);
            tmpPath.close();

            // Stroked once in black, then again in colors[0] with the same path and width, so
            // black is what lies under the colored pass where it crosses earlier shapes; restoring
            // the color also leaves colors[0] set for the next petal's fill.
            tmpPaint.setColor(Color.BLACK);
            canvas.drawPath(tmpPath, tmpPaint);
            tmpPaint.setColor(Color.parseColor(colors[0]));
            canvas.drawPath(tmpPath, tmpPaint);
            // All five angles step together, so every petal is the same shape rotated by 45
            // degrees.
            angle += 45;
            angle2 += 45;
            angle3 += 45;
            angle4 += 45;
            angle5 += 45;
        }
        // Two concentric rings at the centre, with radius strokeWidth/2 and strokeWidth/4 (10 and
        // 5 for w=700), drawn after both loops so they sit on top.
        tmpPaint.setStrokeWidth(strokeWidth / 4);
        tmpPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX, centerY, strokeWidth / 2, tmpPaint);
        canvas.drawCircle(centerX, centerY, strokeWidth / 4, tmpPaint);
    }

    @Override
    public final void release() {

    }
}
