/*
 * Fills the view black and strokes a series of concentric closed octagons around its centre, each
 * 9% larger than the last, until they pass 1.2 times the view height. The color comes from a list
 * entry chosen by index, or from a custom hex suffix with a fixed alpha. It is kept in colors[0]
 * and re-parsed on each draw, so setColorAlpha takes effect after invalidate(). A single Path is
 * reset and reused for every ring.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.LauncherUtils;

import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import java.util.LinkedList;
import java.util.List;
import app.util.DrawMath;

public final class PolygonSpiralView extends BaseColorView {
    public Paint paint;
    public final String colorSuffix;
    public Path path;
    public float radius, centerX, centerY;
    public String[] colors;

    public PolygonSpiralView(Context context, int width, int height, int index, String customColor) {
        super(context);
        colorSuffix = customColor;
        // Index -1 with a non-null color uses alphaHex(30), the same value getDefaultBrightness
        // returns, and the suffix must be bare hex for Color.parseColor. Any other out-of-range
        // index falls back to entry 0.
        if(index == -1 && customColor!=null) colors = new String[]{"#" + LauncherUtils.alphaHex(30) + customColor};
        else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && index >= 0 && index < colorList.size())
                colors = colorList.get(index);
            else colors = colorList.get(0);
        }
        // The growth limit in onDraw is measured against the full height, not the half-height from
        // the centre, so the outer rings run past the top and bottom edges.
        radius = height;
        centerX = width / 2f;
        centerY = height / 2f;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        path = new Path();
    }

    @Override
    public void setColorAlpha(int alpha) {
        colors = new String[]{"#" + LauncherUtils.alphaHex(alpha)+ colorSuffix};
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorCodeList = new LinkedList<>();

        colorCodeList.add(new String[]{"#2687CEFA"});
        colorCodeList.add(new String[]{"#26FFCD02"});
        colorCodeList.add(new String[]{"#260BD318"});
        colorCodeList.add(new String[]{"#26FF0000"});
        colorCodeList.add(new String[]{"#2601FDD7"});
        colorCodeList.add(new String[]{"#26FF2D55"});
        colorCodeList.add(new String[]{"#26C86EDF"});
        colorCodeList.add(new String[]{"#26808000"});
        colorCodeList.add(new String[]{"#26F0A30A"});
        colorCodeList.add(new String[]{"#26A04000"});
        colorCodeList.add(new String[]{"#26CCCCCC"});
        colorCodeList.add(new String[]{"#2676608A"});
        colorCodeList.add(new String[]{"#2687794E"});
        colorCodeList.add(new String[]{"#26D80073"});
        colorCodeList.add(new String[]{"#266D8764"});
        colorCodeList.add(new String[]{"#26825A2C"});
        colorCodeList.add(new String[]{"#264d79ff"});
        colorCodeList.add(new String[]{"#26ff6600"});
        colorCodeList.add(new String[]{"#266A00FF"});
        colorCodeList.add(new String[]{"#261BA1E2"});

        return colorCodeList;
    }

    @Override
    public int getDefaultBrightness() {
        return 30;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        paint.setColor(Color.parseColor(colors[0]));
        float lastR = 1;
        int sides = 8;
        // lastR grows geometrically: 1, 1.09, 1.188, and so on. With height 1920 the limit is
        // 2304; 1.09^89 ≈ 2143 is still below it and 1.09^90 ≈ 2336 is not, so 90 rings are drawn.
        while (lastR < radius * 1.2) {
            double angle = 2 * Math.PI / sides;
            path.reset();
            // Vertex 0 sits at angle 0. The two helpers take the angle, the current radius and a
            // centre coordinate and return the x and y of each of the 8 vertices, which are spaced
            // 2π/8 apart.
            path.moveTo((float) DrawMath.pointXRadians(0, lastR, centerX), (float) GeometryHelper.sineScaledOffset(0, lastR, centerY));
            for (int i = 1; i < sides; i++) {
                path.lineTo((float) DrawMath.pointXRadians(i * angle, lastR, centerX), (float) GeometryHelper.sineScaledOffset(i * angle, lastR, centerY));
            }
            // close() adds the edge from the eighth vertex back to the first, so each octagon is
            // stroked as a complete outline.
            path.close();
            canvas.drawPath(path,paint);
            lastR = lastR + 0.09f * lastR;
        }
    }

    @Override
    public void release() {}
}
