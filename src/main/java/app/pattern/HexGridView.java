/*
 * Fills the canvas with black and strokes a grid of hexagon outlines, giving one hexagon of each
 * drawn pair a blurred white glow. buildHexagon rewrites one shared Path with six corners and
 * onDraw draws it at once, walking two staggered sequences of centres over 18 rows of five pairs.
 * Colour slot 0 comes from a custom base colour or the built-in palette, and setColorAlpha
 * replaces it and invalidates to repaint.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;
import drawing.ArcPathHelper;
import app.util.LauncherUtils;
import app.util.ColorStrings;
import app.util.DrawMath;

/**
 * Background made of a grid of glowing hexagons.
 */
public final class HexGridView extends BaseColorView {

    /**
     * Grid positions rewritten on every onDraw, so values set from outside do not survive a draw.
     */
    public int hexX;
    public int hexY;
    public int radius;
    public int offsetX;
    public int offsetY;
    public final String baseColor;
    public String[] colors;
    public final int unit;
    public Path path;
    public final Paint paint;
    public final BlurMaskFilter glowFilter;

    /**
     * Same palette rule as BinaryPatternView: -1 with a base colour builds slot 0 through
     * ColorStrings.withAlpha(20, ...); otherwise the index picks from getPossibleColorList,
     * falling back to entry 0.
     */
    public HexGridView(Context context, int width, int colorIndex, String baseColor) {
        super(context);
        this.baseColor = baseColor;
        if (colorIndex == -1 && baseColor != null) {
            this.colors = new String[]{ColorStrings.withAlpha(20, ColorStrings.builder("#"), baseColor), "#000000"};
        } else {
            List<String[]> possibleColorList = this.getPossibleColorList();
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                this.colors = possibleColorList.get(colorIndex);
            } else {
                this.colors = possibleColorList.get(0);
            }
        }

        this.unit = width / 35;
        this.path = new Path();
        this.paint = new Paint(1);
        this.paint.setStrokeWidth(3.0F);
        this.glowFilter = new BlurMaskFilter(this.unit * 2, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public final void setColorAlpha(int alpha) {
        this.colors = new String[]{ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(this.baseColor).toString(), "#000000"};
        this.invalidate();
    }

    /**
     * Builds a closed hexagon around the given centre; the reused path is returned.
     */
    public final Path buildHexagon(float centerX, float centerY, float radius, int sides) {
        // Corners come from DrawMath.pointXRadians and GeometryHelper.sineScaledOffset at angles
        // 0, π/3 up to 5π/3; the returned Path is the shared field, so each result must be drawn
        // before the next call.
        double step = 2 * Math.PI / 6;
        this.path.reset();
        this.path.moveTo((float) DrawMath.pointXRadians(0.0, radius, centerX),
                (float) GeometryHelper.sineScaledOffset(0.0, radius, centerY));

        for (int corner = 1; corner < 6; ++corner) {
            double angle = corner * step;
            this.path.lineTo((float) DrawMath.pointXRadians(angle, radius, centerX),
                    (float) GeometryHelper.sineScaledOffset(angle, radius, centerY));
        }

        this.path.close();
        return this.path;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#3300ff00", "#000000"});
        return list;
    }

    @Override
    public final void release() {
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(-16777216);
        this.paint.setStrokeWidth(3.0F);
        this.paint.setStyle(Paint.Style.STROKE);
        this.hexX = 0;
        this.hexY = 0;
        // Radius is four units and the second sequence starts 1.75 radii right and one radius
        // down, e.g. width 1080 gives radius 120, offsetX 210, offsetY 120.
        int size = this.unit * 4;
        this.radius = size;
        this.offsetX = size * 2 - size / 4;
        this.offsetY = size;

        for (int row = 1; row <= 18; ++row) {
            for (int column = 1; column <= 5; ++column) {
                this.path = this.buildHexagon(this.hexX, this.hexY, this.radius, 6);
                this.paint.setColor(Color.parseColor(this.colors[0]));
                canvas.drawPath(this.path, this.paint);
                this.path = this.buildHexagon(this.offsetX, this.offsetY, this.radius, 6);
                this.paint.setColor(Color.parseColor(this.colors[0]));
                canvas.drawPath(this.path, this.paint);
                this.paint.setColor(-1);
                this.paint.setMaskFilter(this.glowFilter);
                canvas.drawPath(this.path, this.paint);
                // reset drops the blur so the next plain hexagon is drawn unblurred;
                // anti-aliasing, width and stroke style are restored because reset clears them.
                this.paint.reset();
                this.paint.setAntiAlias(true);
                this.paint.setStrokeWidth(3.0F);
                this.paint.setColor(-1);
                this.paint.setStyle(Paint.Style.STROKE);
                this.hexX = ArcPathHelper.scaledOffset(this.radius, 7, 2, this.hexX);
                this.offsetX = ArcPathHelper.scaledOffset(this.radius, 7, 2, this.offsetX);
            }

            // Next row: both x values return to their start and both y values grow by twice the
            // radius, e.g. 240 for radius 120.
            this.hexX = 0;
            this.hexY = this.radius * 2 + this.hexY;
            this.offsetX = this.radius * 2 - this.radius / 4;
            this.offsetY = this.radius * 2 + this.offsetY;
        }
    }
}
