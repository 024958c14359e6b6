/*
 * Draws a concentric hexagon pattern on black, centred at half the size horizontally and half the
 * height vertically. The layers are a blurred outer outline, a filled hexagon, thirty widening
 * rings, six black radial lines and a layered centre. Geometry is fixed in the constructor. Colour
 * comes from a three-entry array: index 0 is the main stroke, index 1 the large fill and index 2
 * the glow under the inner rings and centre. One Paint is reconfigured and reset between passes,
 * so the order of setMaskFilter and reset calls decides which shapes blur. setColorAlpha swaps the
 * array and invalidates.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;

import app.graphics.PolygonPathBuilder;
import app.util.LauncherUtils;
import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import java.util.LinkedList;
import java.util.List;
import app.util.DrawMath;

public final class SunburstView2 extends BaseColorView {
    /**
     * With size 700 these are unit 20, radius 350 and step 35. radius also serves as the centre x
     * passed to buildPolygon and added to the line offsets.
     */
    public final float unit;
    public final float radius;
    public final float centerY;
    public final float step;
    public final PolygonPathBuilder pathBuilder;
    public final Paint paint;
    public final CornerPathEffect cornerEffect;
    public final BlurMaskFilter blurFilter;
    public final String hexColor;
    /**
     * Expanded to three entries for a single-string palette pick, since onDraw reads indexes 0 to
     * 2.
     */
    public String[] colors;

    /**
     * Scratch endpoints for the radial lines, rewritten on each of the six passes.
     */
    public float lineStartX;
    public float lineStartY;
    public float lineEndX;
   
    public SunburstView2(Context context, float size, float height, int colorIndex, String hexColor) {
        super(context);
        this.hexColor = hexColor;

        unit = size / 35;
        radius = size / 2;
        centerY = height / 2;
        step = radius / 10;

        // Custom colour: two hexColor variants from alphaHex(20) and alphaHex(5), plus white from
        // alphaHex(50) as the glow entry.
        if (colorIndex==-1 && hexColor!=null) {
            colors = new String[] {"#"+LauncherUtils.alphaHex(20)+hexColor, "#"+LauncherUtils.alphaHex(5)+hexColor, "#"+LauncherUtils.alphaHex(50)+"FFFFFF"};
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList!=null && colorIndex>=0 && colorIndex<colorList.size()) {
                colors = colorList.get(colorIndex);
            } else {
                colors = colorList!=null?colorList.get(0) : new String[]{};
            }
            // Palette entries hold one string, so it is copied into all three slots.
            if (colors.length == 1) {
                colors = new String[]{colors[0], colors[0], colors[0]};
            }
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setStrokeWidth(2.2f);
        paint.setStyle(Paint.Style.STROKE);

        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        pathBuilder = new PolygonPathBuilder();
        // Both effects scale with unit; with unit 20 the corners round by 10 and the blur radius
        // is 10.
        cornerEffect = new CornerPathEffect(unit / 2);
        blurFilter = new BlurMaskFilter(unit / 2, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public final void release() {
    }

    @Override
    public int getDefaultBrightness() {
        // Same value the constructor passes to alphaHex for the white glow entry.
        return 50;
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // The two hexColor entries use alpha-30 and alpha-45, so they stay fainter than the white
        // entry at alpha.
        colors = new String[]{"#"+LauncherUtils.alphaHex(alpha-30)+hexColor,"#"+LauncherUtils.alphaHex(alpha-45)+hexColor,"#"+LauncherUtils.alphaHex(alpha)+"FFFFFF"};
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        // Same twenty colours as the grid pattern's palette with the first and fourth swapped, so
        // one index maps to different colours in the two views.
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
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        // The corner effect set here stays on the paint through the outline and fill passes, until
        // the first reset.
        paint.setStrokeWidth(unit / 6);
        paint.setPathEffect(cornerEffect);

        // === Draw blurred hexagon outline ===
        pathBuilder.buildPolygon(radius,centerY, step * 6 + unit, 6);
        // With the example numbers the outline sits at 6*35+20 = 230, one unit outside the filled
        // hexagon of 210.
        paint.setMaskFilter(blurFilter);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 2);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(pathBuilder.path, paint);

        // === Draw Filled hexagon ===
        pathBuilder.buildPolygon(radius,centerY, step * 6, 6);
        // The blur mask and corner effect from the outline pass are still set, so this fill is
        // also blurred and rounded.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[1]));
        canvas.drawPath(pathBuilder.path, paint);

        // ===== Draw hexagons ===
        paint.reset();
        // The reset clears the mask filter and corner effect, so anti-aliasing has to be turned
        // back on.
        paint.setAntiAlias(true);
        paint.setStrokeWidth(unit / 6);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        for (int i = 1; i <= 30; i++) {
            // Ring radius grows by 1.8 units per step. With unit 20 and step 35, ring 1 sits at 71
            // and ring 30 at 1115, well past the half-width of 350.
            pathBuilder.buildPolygon(radius,centerY, step + (unit*90/100) * i * 2, 6);

            // Rings 1 to 7 first get a blurred stroke in colors[2]. The paint is then reset, so
            // the sharp colors[0] stroke drawn next has no blur.
            if (i < 8) {
                paint.setMaskFilter(blurFilter);
                float strokeWidth = (unit / 12) + (unit / 20) * i;
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(Color.parseColor(colors[2]));
                canvas.drawPath(pathBuilder.path, paint);

                paint.reset();
                paint.setAntiAlias(true);
                paint.setStrokeWidth(strokeWidth);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.parseColor(colors[0]));
            }
            // The stroke widens with i: 3.5 for ring 1 and 32.5 for ring 30 with unit 20. From
            // ring 8 on, the last reset has left no mask filter.
            paint.setStrokeWidth((unit / 8) + (unit / 20) * i);
            canvas.drawPath(pathBuilder.path, paint);
        }

        // === Draw radial lines every 60 degrees ===
        paint.setStrokeWidth(unit / 2);
        // Black lines are drawn over the rings at unit/2 width.
        paint.setColor(Color.BLACK);
        float angle = 0f;

        // angle advances by 60 after each line, giving 0, 60 and so on up to 300 degrees. Each
        // line runs from the point computed for distance 0 to the point for centerY + 2*unit, both
        // shifted by the centre (radius, centerY).
        for (int i = 1; i<=6 ; i++) {
            lineStartX =   (float) (DrawMath.offsetX(angle, 0) + radius);
            lineStartY =  (float) (centerY + GeometryHelper.scaledSineDegrees(angle, 0));
            lineEndX = (float) (DrawMath.offsetX(angle, centerY+ (unit*2)) + radius);
            float lineEndY = (float) (centerY + GeometryHelper.scaledSineDegrees(angle, centerY+(unit*2)));

            canvas.drawLine(lineStartX,lineStartY,lineEndX,lineEndY,paint);

            angle += 60;
        }

        // === Draw Middle shape ===
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[0]));
        // Covers the ring centre with a solid hexagon of radius step + 0.75 unit, which is 50 with
        // the example numbers.
        pathBuilder.buildPolygon(radius,centerY,step + ((unit*3)/4), 6);
        canvas.drawPath(pathBuilder.path, paint);

        // === Draw hexagon inside it ===
        paint.setStyle(Paint.Style.FILL);
        // The step/2 path, 17.5 in the example, is drawn twice: first blurred in colors[2] as a
        // glow, then sharp in colors[0] after the reset.
        pathBuilder.buildPolygon(radius,centerY,step / 2, 6);
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor(colors[2]));
        canvas.drawPath(pathBuilder.path, paint);

        // === Draw the inner hexagon again without blur ===
        paint.reset();
        paint.setAntiAlias(true);
        // pathBuilder.path still holds the step/2 hexagon, so this redraws the same shape without
        // the mask filter.
        paint.setStrokeWidth(unit/2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(pathBuilder.path, paint);
    }


}
