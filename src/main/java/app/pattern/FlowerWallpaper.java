/*
 * Draws a static wallpaper of concentric star-shaped outlines on a black background. The
 * constructor picks a color array and derives a step length from size. onDraw strokes one closed
 * ring per radius, alternating inner and outer vertices, and reuses one Path and one Paint for
 * every ring. setColorAlpha swaps in a single new color and asks for a redraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import app.util.LauncherUtils;
import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import java.util.LinkedList;
import java.util.List;
import app.util.DrawMath;

public final class FlowerWallpaper extends BaseColorView {

    public final Paint paint;
    /**
     * Serves as both the vertical extent (centerY is half of it) and the largest radius onDraw
     * draws.
     */
    public final int width;
    public final Path path;
    public final float centerX;
    public final float centerY;
    /**
     * One fortieth of size by integer division, e.g. 1080 gives 27; onDraw uses it for the stroke
     * width, the first radius and the ring spacing.
     */
    public final int step;
    /**
     * Scratch values that are overwritten for every vertex in onDraw; nothing carries over between
     * frames.
     */
    public double angle;
    public float pointX;
    /**
     * The caller's hex color without an alpha prefix; setColorAlpha prepends a fresh alpha to it.
     */
    public final String colorSuffix;
    public String[] colors;

    public FlowerWallpaper(final Context context, final int size, final int width, final int rhythm, final String defaultColor) {
        super(context);

        colorSuffix = defaultColor;
        // A palette is used unless rhythm is -1 and a custom color is given.
        if (rhythm != -1 || defaultColor == null) {
            final List<String[]> list = getPossibleColorList();
            if (list != null && rhythm>=0 && rhythm<list.size()){
                colors = list.get(rhythm);
            } else {
                // Out-of-range indexes, including negatives other than -1, fall back to the first
                // palette.
                colors = list.get(0);
            }
        } else {
            // Alpha 10 matches getDefaultBrightness, so a custom color starts at the default
            // brightness.
            colors = new String[]{"#" +LauncherUtils.alphaHex(10) +defaultColor};
        }

        this.width = width;
        this.step = size / 40;

        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth((this.step * 60) / 100f);
        this.centerX = size / 2f;
        // The horizontal center comes from size and the vertical center from width.
        this.centerY = width / 2f;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void setColorAlpha(final int alpha) {
        // Replaces any chosen palette with one entry made from the given alpha and colorSuffix.
        colors = new String[]{"#" +LauncherUtils.alphaHex(alpha) +colorSuffix};
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> l = new LinkedList<String[]>();
        l.add(new String[]{"#3300ff00", "#1A00ff00"});
        l.add(new String[]{"#26FFCD02","#000000"});
        l.add(new String[]{"#260BD318","#000000"});
        l.add(new String[]{"#2687CEFA","#000000"});
        l.add(new String[]{"#26FF0000","#000000"});
        l.add(new String[]{"#26b3ffb3","#000000"});
        l.add(new String[]{"#26C86EDF","#000000"});
        l.add(new String[]{"#26808000","#000000"});
        l.add(new String[]{"#26F0A30A","#000000"});
        l.add(new String[]{"#26A04000","#000000"});
        l.add(new String[]{"#26CCCCCC","#000000"});
        l.add(new String[]{"#2676608A","#000000"});
        l.add(new String[]{"#2687794E","#000000"});
        l.add(new String[]{"#26D80073","#000000"});
        l.add(new String[]{"#266D8764","#000000"});
        l.add(new String[]{"#26825A2C","#000000"});
        l.add(new String[]{"#264d79ff","#000000"});
        l.add(new String[]{"#26ff6600","#000000"});
        l.add(new String[]{"#266A00FF","#000000"});
        l.add(new String[]{"#261BA1E2","#000000"});
        return l;
    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final long beginTime = System.currentTimeMillis();
        canvas.drawColor(Color.BLACK);
        // Only the first color of the array is read.
        this.paint.setColor(Color.parseColor(colors[0]));
        float radius = this.step * 2;
        // Example: size 1080 gives step 27, so rings start at radius 54 and grow by 40.5 until
        // they pass width.
        while (radius <= this.width) {
            final float cx = this.centerX;
            final float cy = this.centerY;
            // The shared path must be cleared here, or each ring would be stroked again together
            // with all earlier rings.
            this.path.reset();
            this.angle = 0.0d;
            // The first vertex is the outer point at angle 0; the loop ends at 360 degrees, and
            // close() seals the ring.
            this.pointX = (float) ((Math.cos(0.0d) * ((double) radius)) + ((double) cx));
            double r = (double) radius;
            this.path.moveTo(this.pointX, (float) GeometryHelper.sineScaledOffset(this.angle, r, (double) cy));
            // every 10 degrees: an inner point at 90% of the radius, then an outer point on the radius
            for (int j = 10; j <= 360; j += 10) {
                // Inner vertices sit 5 degrees before each outer one, giving 36 inner and 36 outer
                // points per ring.
                this.angle = (((double) (j - 5)) * 3.141592653589793d) / 180.0d;
                this.pointX = (float) ((((Math.cos(this.angle) * r) * 90.0d) / 100.0d) + ((double) cx));
                this.path.lineTo(this.pointX, (float) ((((Math.sin(this.angle) * r) * 90.0d) / 100.0d) + ((double) cy)));
                this.angle = (((double) j) * 3.141592653589793d) / 180.0d;
                this.pointX = (float) DrawMath.pointXRadians(this.angle, r, (double) cx);
                this.path.lineTo(this.pointX, (float) GeometryHelper.sineScaledOffset(this.angle, r, (double) cy));
            }
            this.path.close();
            canvas.drawPath(this.path, this.paint);
            radius += (this.step * 3) / 2f;
        }

        // Logs the drawing time in milliseconds under the tag wallpaperTime.
        Log.d("wallpaperTime", FlowerWallpaper.class.getSimpleName()+"-"+(System.currentTimeMillis()-beginTime));
    }

}
