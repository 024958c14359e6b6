/*
 * Renders a static figure on black: a central disc with a blurred colored glow, surrounded by
 * fourteen rings of short dotted curves. The constructor derives all lengths from the width, picks
 * a color set (two entries from a caller hex tail or one built-in entry) and prebuilds a blur
 * filter and a dash effect that stamps small circles along a path. onDraw reconfigures one shared
 * Paint per layer and rebuilds the Path for each of nine curve segments per ring.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.RectF;

import app.util.LauncherUtils;
import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;
import app.util.DrawMath;

public final class RadialSpinnerView extends BaseColorView {

    public final float size;
    public final String hexTail;

    public final float unit;

    public final float centerX;
    public final float centerY;

    public final float radius;
    public final float ringRadius;
    public final float ringOffset;

    public final float halfSpan;
    public final float tipOffset;

    public String[] colors;


    public final BlurMaskFilter blurFilter;
    public final RectF arcRect;
    public final Path path;
    public final Paint paint;
    public final PathDashPathEffect dashEffect;

    /**
     * With w 400: unit 10, radius 50, ringRadius 35, ringOffset 7.5, halfSpan about 53.3 and
     * tipOffset about 3.3; height only sets centerY.
     */
    public RadialSpinnerView(Context context, float w, float h, int colorIndex, String hexColor, boolean isOpacity) {
        super(context);

        size = w;
        hexTail = hexColor;

        unit = w / 40;

        centerX = w / 2;
        centerY = h / 2;

        radius = w / 8;
        ringRadius = 7 * unit / 2;
        ringOffset = 3 * unit / 4;

        halfSpan = 2 * (w / 15);
        tipOffset = (1 * w / 15) / 8;

        if (colorIndex == -1 && hexColor != null) {
            // isOpacity selects the fixed alpha prefixes 59 and 73 instead of withAlpha arguments
            // 10 and 20; it has no effect on the built-in palette branch.
            if (isOpacity) {
                colors = new String[2];
                colors[0] = ColorStrings.concat("#59", hexColor);
                colors[1] = ColorStrings.concat("#73", hexColor);
            } else {
                colors = new String[2];
                colors[0] = ColorStrings.withAlpha(10, ColorStrings.builder("#"), hexColor);
                colors[1] = ColorStrings.withAlpha(20, ColorStrings.builder("#"), hexColor);
            }
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                colors = possibleColorList.get(0);
            } else {
                colors = possibleColorList.get(colorIndex);
            }
        }

        arcRect = new RectF();
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Blur radius is five units, 50 pixels at width 400, so the glow scales with the view.
        blurFilter = new BlurMaskFilter(5 * unit, BlurMaskFilter.Blur.NORMAL);

        path.reset();
        // The stamp shape: a circle of radius unit/4, placed every unit along each stroked path
        // with phase 0 and rotated to follow it.
        path.addCircle(0, 0, unit / 4, Path.Direction.CW);
        dashEffect = new PathDashPathEffect(path, unit, 0, PathDashPathEffect.Style.ROTATE);
    }

    /**
     * Per-segment scratch values written in onDraw; angleStep is set to 40 there before the ring
     * loop.
     */
    public float endX, endY, ctrlX, ctrlY, angleStep;

    @Override
    public final void setColorAlpha(int alpha) {
        // Always produces two entries, so after any call the arcs use entry 1 (alpha as given, via
        // alphaHex) and the glow entry 0 (alpha shifted by -10 via appendAlpha).
        String[] newColors = new String[2];

        StringBuilder stringBuilder1 = ColorStrings.builder("#");
        ColorStrings.appendAlpha(alpha, -10, stringBuilder1);
        stringBuilder1.append(hexTail);

        newColors[0] = stringBuilder1.toString();

        StringBuilder stringBuilder2 = ColorStrings.builder("#");
        stringBuilder2.append(LauncherUtils.alphaHex(alpha));
        stringBuilder2.append(hexTail);

        newColors[1] = stringBuilder2.toString();

        colors = newColors;
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        String[] mCol;
        List<String[]> colorList = new LinkedList<>();
        mCol = new String[1];
        mCol[0] = "#26FF0000";
        colorList.add(mCol);
        mCol = new String[1];
        mCol[0] = "#26FFCD02";
        colorList.add(mCol);
        mCol = new String[1];
        mCol[0] = "#260BD318";
        colorList.add(mCol);
        mCol = new String[1];
        mCol[0] = "#2687CEFA";
        colorList.add(mCol);
        mCol = new String[1];
        mCol[0] = "#2601FDD7";
        colorList.add(mCol);

        mCol = new String[1];
        mCol[0] = "#26FF2D55";
        colorList.add(mCol);
        mCol = new String[1];
        mCol[0] = "#26C86EDF";
        colorList.add(mCol);
        mCol = new String[1];
        mCol[0] = "#26808000";
        colorList.add(mCol);
        mCol = new String[1];
        mCol[0] = "#26F0A30A";
        colorList.add(mCol);
        mCol = new String[1];
        mCol[0] = "#26A04000";
        colorList.add(mCol);
        mCol = new String[1];
        mCol[0] = "#26CCCCCC";
        colorList.add(mCol);
        mCol = new String[1];
        mCol[0] = "#2676608A";
        colorList.add(mCol);
        mCol = new String[1];
        mCol[0] = "#2687794E";
        colorList.add(mCol);
        mCol = new String[1];
        mCol[0] = "#26D80073";
        colorList.add(mCol);
        mCol = new String[1];
        mCol[0] = "#266D8764";
        colorList.add(mCol);
        mCol = new String[1];
        mCol[0] = "#26825A2C";
        colorList.add(mCol);
        mCol = new String[1];
        mCol[0] = "#264d79ff";
        colorList.add(mCol);
        mCol = new String[1];

        mCol[0] = "#26ff6600";
        colorList.add(mCol);
        mCol = new String[1];

        mCol[0] = "#266A00FF";
        colorList.add(mCol);
        mCol = new String[1];

        mCol[0] = "#261BA1E2";
        colorList.add(mCol);


        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // Resetting first clears the blur mask and dash effect left from the previous frame before
        // the opaque black disc.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2.2f);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);

        // The black disc sits under the blurred glow drawn next at the same center and radius.
        canvas.drawCircle(centerX, centerY, radius, paint);

        paint.setMaskFilter(blurFilter);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawCircle(centerX, centerY, radius, paint);

        paint.setPathEffect(dashEffect);

        // reset drops the blur mask so the dotted rings stay sharp; the dash effect therefore has
        // to be set after it.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setPathEffect(dashEffect);
        paint.setStyle(Paint.Style.STROKE);
        // Built-in palettes have one entry and caller ones two; the length check keeps both in
        // bounds.
        paint.setColor(Color.parseColor(colors[colors.length > 1 ? 1 : 0]));
        paint.setStrokeWidth(unit / 4);

        angleStep = 40f;

        // Fourteen rings, i 0 to 13; the inner loop runs while s < 360 / 40 = 9, giving nine
        // segments per ring, 126 in all.
        for (int i = 0; i < 14; i++) {
            arcRect.set(
                    centerX - halfSpan - i * ringRadius,
                    centerY - halfSpan - i * ringRadius,
                    centerX + halfSpan + i * ringRadius,
                    centerY + halfSpan + i * ringRadius
            );

            for (int s = 0; s < 360f / angleStep; s++) {
                path.reset();
                // Even rings pass angle and radius to DrawMath.offsetX and
                // GeometryHelper.scaledSineDegrees: start at 40s - 20 degrees and end at 40s - 60
                // on radius i·ringRadius + halfSpan + ringOffset, control at 40s - 45 on
                // i·ringRadius + tipOffset. Example, w 400, i 2: end radius about 130.8, control
                // radius about 73.3.
                if (i % 2 == 0) {
                    endX = (float) (centerX + DrawMath.offsetX(angleStep * s - 20,
                            i * ringRadius + (halfSpan + ringOffset)));
                    endY = (float) (centerY + GeometryHelper.scaledSineDegrees(angleStep * s - 20,
                            i * ringRadius + (halfSpan + ringOffset)));
                    path.moveTo(endX, endY);

                    ctrlX = (float) (centerX + DrawMath.offsetX(angleStep * s - 45,
                            i * ringRadius + tipOffset));
                    ctrlY = (float) (centerY + GeometryHelper.scaledSineDegrees(angleStep * s - 45,
                            i * ringRadius + tipOffset));

                    endX = (float) (centerX + DrawMath.offsetX(angleStep * s - 60,
                            i * ringRadius + (halfSpan + ringOffset)));
                    endY = (float) (centerY + GeometryHelper.scaledSineDegrees(angleStep * s - 60,
                            i * ringRadius + (halfSpan + ringOffset)));
                } else {
                    // Odd rings are additionally shifted by 20 radians
                    endX = (float) (centerX + (i * ringRadius + (halfSpan + ringOffset)) * Math.cos(Math.toRadians(angleStep * s - 20) - 20));
                    endY = (float) (centerY + (i * ringRadius + (halfSpan + ringOffset)) * Math.sin(Math.toRadians(angleStep * s - 20) - 20));
                    path.moveTo(endX, endY);

                    // The control point's radius is smaller than the end points' by halfSpan +
                    // ringOffset - tipOffset (57.5 at w 400), so each curve bows toward the
                    // center.
                    ctrlX = (float) (centerX + (i * ringRadius + tipOffset) * Math.cos(Math.toRadians(angleStep * s - 45) - 20));
                    ctrlY = (float) (centerY + (i * ringRadius + tipOffset) * Math.sin(Math.toRadians(angleStep * s - 45) - 20));

                    endX = (float) (centerX + (i * ringRadius + (halfSpan + ringOffset)) * Math.cos(Math.toRadians(angleStep * s - 60) - 20));
                    endY = (float) (centerY + (i * ringRadius + (halfSpan + ringOffset)) * Math.sin(Math.toRadians(angleStep * s - 60) - 20));
                }
                // Start comes from moveTo, control and end from the fields; drawing each segment
                // as its own path restarts the dot spacing at every start point.
                path.quadTo(ctrlX, ctrlY, endX, endY);

                canvas.drawPath(path, paint);
            }
        }

    }

    @Override
    public final void release() {
    }
}
