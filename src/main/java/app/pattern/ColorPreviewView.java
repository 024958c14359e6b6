/*
 * Draws a static scene on a black background: a scatter of random white dots, a fixed outline
 * plotted on a grid of thirtieths of the width and hundredths of the height, and a ring with
 * eighteen spokes. Each shape is edged in the view's color and then traced again by a blurred
 * white line. The constructor fixes that color in colors, either from a hex label with a set alpha
 * or from getPossibleColorList. setColorAlpha later swaps the alpha and requests a redraw. onDraw
 * rebuilds the one shared path and reuses the one paint for every stage, so the order of paint
 * changes inside it decides how each stage looks.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;
import drawing.ArcPathHelper;
import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import app.util.DrawMath;

public final class ColorPreviewView extends BaseColorView {
    /**
     * Element 0 is the only entry read when drawing; it goes to Color.parseColor, so it must be
     * "#RRGGBB" or "#AARRGGBB", e.g. label "FF0000" gives "#20FF0000".
     */
    public String[] colors;
    public final int width;
    public final int height;
    /**
     * width / 35 in integer math, e.g. 1080 gives 30; it sets the blur radius, the line widths (a
     * sixth, 5) and the dot radius (a fifteenth, 2).
     */
    public final int strokeSize;
    public final Path path;
    public final Paint paint;
    /**
     * Built once with strokeSize as its radius and attached to the paint only for the white passes
     * that soften the edges.
     */
    public final BlurMaskFilter blurMask;
    public final CornerPathEffect cornerEffect;
    /**
     * Rewritten by each onDraw; angle, pointX, pointY, radius, centerX and centerY hold only the
     * values left by the last dial drawn.
     */
    public double angle = 0;
    public float pointX;
    public float pointY;
    public final String label;
    public int radius;
    public int centerX;
    public int centerY;

    /**
     * Chooses the edge color once; the sizes and paint objects built here are reused by every
     * later draw.
     */
    public ColorPreviewView(Context context, int width, int height, int colorIndex, String label, boolean highContrastText) {
        super(context);
        this.label = label;
        // With index -1 and a label, the label supplies the RGB digits and the prefix supplies the
        // alpha byte.
        if(colorIndex==-1 && label!=null){
            colors = new String[]{"#20" + label, "#000000"};
            // 0x73 is a larger alpha byte than 0x20, so high-contrast mode draws the edges more
            // opaque.
            if(highContrastText){
                colors = new String[]{"#73" + label, "#000000"};
            }
        }else{
            // Any index outside the list falls back to entry 0; here the list holds one entry, so
            // both paths give "#3300ff00".
            List<String[]> list = getPossibleColorList();
            if (list != null && colorIndex >= 0 && colorIndex < list.size()) {
                colors = list.get(colorIndex);
            } else {
                colors = list.get(0);
            }
        }
        this.width = width;
        this.height = height;
        int textRatio = 35;
        this.strokeSize = width / textRatio;
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // BlurMaskFilter needs a radius above zero, so widths below 35 px give strokeSize 0 and no
        // valid blur radius.
        this.blurMask = new BlurMaskFilter(strokeSize, BlurMaskFilter.Blur.NORMAL);
        // Rounds the sharp joins between the many short lineTo segments of the outline when it is
        // filled and stroked.
        this.cornerEffect = new CornerPathEffect(12f);
    }

    @Override
    public final void setColorAlpha(int alpha){
        // Keeps the RGB from label and replaces only the alpha, e.g. alpha 255 with label "00FF00"
        // should give "#FF00FF00" if alphaHex returns two hex digits.
        colors = new String[]{"#" + LauncherUtils.alphaHex(alpha) + label, "#000000"};
        // Requests a redraw so the new colors[0] is used on the next onDraw.
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Built fresh on each call, with a single pair whose first string is an ARGB color.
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
        // Paints the whole canvas black so the dots and the translucent edge colors blend over a
        // known base.
        canvas.drawColor(Color.BLACK);
        int divideBy30x0 = 0;
        // One thirtieth of the width, rounded down, is the x unit; the multiples below scale it,
        // so rounding error grows: width 1000 gives a unit of 33 and x29 = 957, not 966.
        int divideBy30x1 = width / 30;
        int divideBy30x7 = divideBy30x1 * 7;
        int divideBy30x8 = divideBy30x1 * 8;
        int divideBy30x9 = divideBy30x1 * 9;
        int divideBy30x10 = divideBy30x1 * 10;
        int divideBy30x11 = divideBy30x1 * 11;
        int divideBy30x12 = divideBy30x1 * 12;
        int divideBy30x13 = divideBy30x1 * 13;
        int divideBy30x14 = divideBy30x1 * 14;
        int divideBy30x15 = divideBy30x1 * 15;
        int divideBy30x16 = divideBy30x1 * 16;
        int divideBy30x17 = divideBy30x1 * 17;
        int divideBy30x18 = divideBy30x1 * 18;
        int divideBy30x19 = divideBy30x1 * 19;
        int divideBy30x21 = divideBy30x1 * 21;
        int divideBy30x22 = divideBy30x1 * 22;
        int divideBy30x23 = divideBy30x1 * 23;
        int divideBy30x24 = divideBy30x1 * 24;
        int divideBy30x25 = divideBy30x1 * 25;
        int divideBy30x26 = divideBy30x1 * 26;
        int divideBy30x27 = divideBy30x1 * 27;
        int divideBy30x28 = divideBy30x1 * 28;
        int divideBy30x29 = divideBy30x1 * 29;
        // Fractions of one x unit, used for half, third, quarter, sixth and eighth steps; a unit
        // of 36 gives 18, 12, 9, 6 and 4.
        int divideBy2x1 = divideBy30x1 / 2;
        int divideBy3x1 = divideBy30x1 / 3;
        int divideBy4x1 = divideBy30x1 / 4;
        int divideBy6x1 = divideBy30x1 / 6;
        int divideBy8x1 = divideBy30x1 / 8;

        // One hundredth of the height is the y unit, e.g. 1920 gives 19, and y2 to y18 are its
        // multiples.
        int divideBy100y1 = height * 1 / 100;
        int divideBy100y2 = divideBy100y1 * 2;
        int divideBy100y3 = divideBy100y1 * 3;
        int divideBy100y4 = divideBy100y1 * 4;
        int divideBy100y5 = divideBy100y1 * 5;
        int divideBy100y6 = divideBy100y1 * 6;
        int divideBy100y7 = divideBy100y1 * 7;
        int divideBy100y8 = divideBy100y1 * 8;
        int divideBy100y9 = divideBy100y1 * 9;
        int divideBy100y10 = divideBy100y1 * 10;
        int divideBy100y11 = divideBy100y1 * 11;
        int divideBy100y12 = divideBy100y1 * 12;
        int divideBy100y13 = divideBy100y1 * 13;
        int divideBy100y14 = divideBy100y1 * 14;
        int divideBy100y15 = divideBy100y1 * 15;
        int divideBy100y16 = divideBy100y1 * 16;
        int divideBy100y17 = divideBy100y1 * 17;
        int divideBy100y18 = divideBy100y1 * 18;
        // These five come straight from height rather than from the unit, so they do not drift:
        // height 1920 gives y90 = 1728, while 19 * 90 would be 1710.
        int divideBy100y90 = height * 90 / 100;
        int divideBy100y70 = height * 70 / 100;
        int divideBy100y50 = height * 50 / 100;
        int divideBy100y30 = height * 30 / 100;
        int divideBy100y45 = height * 45 / 100;

        // Sub-unit y steps; a unit of 19 gives 9, 4, 3 and 2.
        int divideBy2y1 = divideBy100y1 / 2;
        int divideBy4y1 = divideBy100y1 / 4;
        int divideBy6y1 = divideBy100y1 / 6;
        int divideBy8y1 = divideBy100y1 / 8;

        // Clears any spokes left in the shared path by the previous draw before the outline is
        // plotted again.
        path.reset();
        // The main outline starts near 90 percent of the height and climbs through the 70, 50 and
        // 30 percent bands on the left side.
        path.moveTo(divideBy30x0 + divideBy30x13, divideBy100y90 + divideBy2y1);
        path.lineTo(divideBy30x0 + divideBy30x11, divideBy100y90 + divideBy2y1);
        path.lineTo(divideBy30x0 + divideBy30x10 - divideBy2x1, divideBy100y90 - divideBy4y1);
        path.lineTo(divideBy30x0 + divideBy30x9, divideBy100y90 - divideBy2y1);
        path.lineTo(divideBy30x0 + divideBy30x9 - divideBy2x1, divideBy100y90 - divideBy100y3 / 4);
        path.lineTo(divideBy30x0 + divideBy30x8 - divideBy2x1, divideBy100y90 - divideBy100y1);
        path.lineTo(divideBy30x0 + divideBy30x8 - divideBy2x1 ,  divideBy100y90 - divideBy100y1);
        path.lineTo(divideBy30x0 + divideBy30x7, divideBy100y90 - divideBy100y3 / 2);
        path.lineTo(divideBy30x0 + divideBy30x7, divideBy100y90 - divideBy100y2);
        path.lineTo(divideBy30x0 + divideBy30x8 - divideBy2x1, divideBy100y90 - divideBy100y3);
        path.lineTo(divideBy30x0 + divideBy30x9, divideBy100y90 - divideBy100y3);
        path.lineTo(divideBy30x0 + divideBy30x11, divideBy100y90 - divideBy100y4);

        // Each point offsets a grid multiple by a fraction of a unit, so the outline keeps its
        // shape at any size within integer rounding.
        path.lineTo(divideBy30x0 + divideBy30x12, divideBy100y90 - divideBy100y7);
        path.lineTo(divideBy30x0 + divideBy30x12 + divideBy2x1, divideBy100y90 - divideBy100y8);
        path.lineTo(divideBy30x0 + divideBy30x12, divideBy100y90 - divideBy100y9);
        path.lineTo(divideBy30x0 + divideBy30x12 - divideBy4x1, divideBy100y90 - divideBy100y10);
        path.lineTo(divideBy30x0 + divideBy30x12 + divideBy4x1, divideBy100y90 - divideBy100y12);
        path.lineTo(divideBy30x0 + divideBy30x12 + divideBy4x1, divideBy100y90 - divideBy100y16);
        path.lineTo(divideBy30x0 + divideBy30x13 + divideBy4x1, divideBy100y70);
        path.lineTo(divideBy30x0 + divideBy30x13 - divideBy4x1, divideBy100y70 - divideBy100y1);
        path.lineTo(divideBy30x0 + divideBy30x12, divideBy100y70 + divideBy2y1);
        path.lineTo(divideBy30x0 + divideBy30x11, divideBy100y70 + divideBy100y1);
        path.lineTo(divideBy30x0 + divideBy30x9, divideBy100y70 + divideBy2y1);
        path.lineTo(divideBy30x0 + divideBy30x9 - divideBy2x1, divideBy100y70 - divideBy100y3 / 2);
        path.lineTo(divideBy30x0 + divideBy30x11, divideBy100y70 - divideBy100y5);
        path.lineTo(divideBy30x0 + divideBy30x13, divideBy100y70 - divideBy100y6);
        path.lineTo(divideBy30x0 + divideBy30x13 + divideBy2x1, divideBy100y70 - divideBy100y7);
        path.lineTo(divideBy30x0 + divideBy30x13 - divideBy2x1, divideBy100y70 - divideBy100y9);
        path.lineTo(divideBy30x0 + divideBy30x13 - divideBy2x1, divideBy100y70 - divideBy100y10);
        path.lineTo(divideBy30x0 + divideBy30x13 - divideBy4x1, divideBy100y70 - divideBy100y12);
        path.lineTo(divideBy30x0 + divideBy30x13 + divideBy2x1, divideBy100y70 - divideBy100y14);
        path.lineTo(divideBy30x0 + divideBy30x13, divideBy100y70 - divideBy100y15);
        path.lineTo(divideBy30x0 + divideBy30x13 + divideBy2x1, divideBy100y50);
        path.lineTo(divideBy30x0 + divideBy30x14, divideBy100y50 - divideBy100y1);
        path.lineTo(divideBy30x0 + divideBy30x12, divideBy100y50 - divideBy100y2);
        path.lineTo(divideBy30x0 + divideBy30x10, divideBy100y50 - divideBy100y4);
        path.lineTo(divideBy30x0 + divideBy30x9, divideBy100y50 - divideBy100y5);
        path.lineTo(divideBy30x0 + divideBy30x8 - divideBy2x1, divideBy100y50 - divideBy100y7);
        path.lineTo(divideBy30x0 + divideBy30x8 - divideBy2x1, divideBy100y50 - divideBy100y10);
        path.lineTo(divideBy30x0 + divideBy30x8 + divideBy3x1, divideBy100y30 + divideBy100y6);
        path.lineTo(divideBy30x0 + divideBy30x11, divideBy100y30);
        path.lineTo(divideBy30x0 + divideBy30x11 - divideBy4x1, divideBy100y30 - divideBy4y1);
        path.lineTo(divideBy30x0 + divideBy30x10, divideBy100y30 - divideBy4y1);
        path.lineTo(divideBy30x0 + divideBy30x10 - divideBy2x1, divideBy100y30 - divideBy100y1);
        path.lineTo(divideBy30x0 + divideBy30x9 + divideBy4x1, divideBy100y30 - divideBy100y4);
        path.lineTo(divideBy30x0 + divideBy30x9 + divideBy2x1, divideBy100y30 - divideBy100y4 - divideBy2y1);
        path.lineTo(divideBy30x0 + divideBy30x10, divideBy100y30 - divideBy100y6);
        path.lineTo(divideBy30x0 + divideBy30x11, divideBy100y30 - divideBy100y6);
        path.lineTo(divideBy30x0 + divideBy30x12, divideBy100y30 - divideBy100y5);
        path.lineTo(divideBy30x0 + divideBy30x12 - divideBy2x1, divideBy100y30 - divideBy100y6);
        path.lineTo(divideBy30x0 + divideBy30x11 + divideBy2x1, divideBy100y30 - divideBy100y7);
        path.lineTo(divideBy30x0 + divideBy30x11, divideBy100y30 - divideBy100y8);
        path.lineTo(divideBy30x0 + divideBy30x11 + divideBy6x1, divideBy100y30 - divideBy100y9 + divideBy4y1);
        path.lineTo(divideBy30x0 + divideBy30x11 - divideBy6x1, divideBy100y30 - divideBy100y10 + divideBy2y1);
        path.lineTo(divideBy30x0 + divideBy30x11 + divideBy4x1, divideBy100y30 - divideBy100y11);
        path.lineTo(divideBy30x0 + divideBy30x11 - divideBy4x1, divideBy100y30 - divideBy100y12);
        path.lineTo(divideBy30x0 + divideBy30x11 - divideBy4x1, divideBy100y30 - divideBy100y13);
        path.lineTo(divideBy30x0 + divideBy30x10, divideBy100y30 - divideBy100y14);
        path.lineTo(divideBy30x0 + divideBy30x10, divideBy100y30 - divideBy100y15);
        path.lineTo(divideBy30x0 + divideBy30x10 - divideBy4x1, divideBy100y30 - divideBy100y16);
        path.lineTo(divideBy30x0 + divideBy30x10 + divideBy2x1, divideBy100y30 - divideBy100y17);

        path.lineTo(divideBy30x0 + divideBy30x12 - divideBy2x1, divideBy100y30 - divideBy100y17 - divideBy2y1);
        path.lineTo(divideBy30x0 + divideBy30x12 - divideBy4x1, divideBy100y30 - divideBy100y18);
        path.lineTo(divideBy30x0 + divideBy30x12, divideBy100y30 - divideBy100y17 - divideBy2y1);
        path.lineTo(divideBy30x0 + divideBy30x13, divideBy100y30 - divideBy100y18 - divideBy2y1);
        path.lineTo(divideBy30x0 + divideBy30x13, divideBy100y30 - divideBy100y18);
        path.lineTo(divideBy30x0 + divideBy30x14, divideBy100y30 - divideBy100y18 - divideBy2y1);
        path.lineTo(divideBy30x0 + divideBy30x14 + divideBy2x1, divideBy100y30 - divideBy100y18 - divideBy4y1);

        // A curve over the top joins the left side to the right side, which descends back toward
        // the start.
        path.quadTo(divideBy30x0 + divideBy30x17 + divideBy2x1, divideBy100y30 - divideBy100y18 - divideBy6y1, divideBy30x0 + divideBy30x17, divideBy100y30 - divideBy100y8);

        path.lineTo(divideBy30x0 + divideBy30x18, divideBy100y30 - divideBy100y8 - divideBy4y1);
        path.lineTo(divideBy30x0 + divideBy30x19 + divideBy2x1, divideBy100y30 - divideBy100y8 - divideBy8y1);
        path.lineTo(divideBy30x0 + divideBy30x21, divideBy100y30 - divideBy100y8 - divideBy8y1 - divideBy4y1);
        path.lineTo(divideBy30x0 + divideBy30x23, divideBy100y30 - divideBy100y4);
        path.lineTo(divideBy30x0 + divideBy30x24 - divideBy2x1, divideBy100y30 - divideBy100y1);
        path.lineTo(divideBy30x0 + divideBy30x26, divideBy100y30);
        path.lineTo(divideBy30x0 + divideBy30x25, divideBy100y30 + divideBy100y8);
        path.quadTo(divideBy30x0 + divideBy30x22 + divideBy2x1, divideBy100y30 + divideBy100y10, divideBy30x0 + divideBy30x23, divideBy100y45);
        path.quadTo(divideBy30x0 + divideBy30x24, divideBy100y45 + divideBy100y4, divideBy30x0 + divideBy30x24, divideBy100y45 + divideBy100y6);
        path.lineTo(divideBy30x0 + divideBy30x23, divideBy100y45 + divideBy100y6);
        path.lineTo(divideBy30x0 + divideBy30x23 + divideBy2x1, divideBy100y45 + divideBy100y8);
        path.lineTo(divideBy30x0 + divideBy30x23, divideBy100y45 + divideBy100y12);
        // These y values come from a helper instead of a grid multiple and sit between the 45 and
        // 70 percent bands.
        path.lineTo(divideBy30x0 + divideBy30x23 + divideBy2x1, ArcPathHelper.scaledOffset(height, 60, 100, 0));
        path.lineTo(divideBy30x0 + divideBy30x23 - divideBy2x1, ArcPathHelper.scaledOffset(height, 65, 100, 0));
        path.lineTo(divideBy30x0 + divideBy30x23 - divideBy2x1, ArcPathHelper.scaledOffset(height, 68, 100, 0));
        path.lineTo(divideBy30x0 + divideBy30x22 - divideBy2x1, divideBy100y70);
        path.lineTo(divideBy30x0 + divideBy30x17 + divideBy8x1, divideBy100y70);
        path.lineTo(divideBy30x0 + divideBy30x17 + divideBy6x1, divideBy100y70 + divideBy100y4);
        path.lineTo(divideBy30x0 + divideBy30x17, divideBy100y70 + divideBy100y8);
        path.lineTo(divideBy30x0 + divideBy30x16 + divideBy2x1, divideBy100y70 + divideBy100y9);
        path.lineTo(divideBy30x0 + divideBy30x16, divideBy100y70 + divideBy100y10);
        path.lineTo(divideBy30x0 + divideBy30x15 + divideBy2x1, divideBy100y70 + divideBy100y14);
        path.lineTo(divideBy30x0 + divideBy30x15, divideBy100y70 + divideBy100y16);
        path.lineTo(divideBy30x0 + divideBy30x14, divideBy100y70 + divideBy100y16);

        // Closing links the last point back to the first, so the fill covers one solid region.
        path.close();

        // A second contour, separate from the first, is added near the right edge at about 30
        // percent of the height.
        path.moveTo(divideBy30x0 + divideBy30x23, divideBy100y30 - divideBy100y4);
        path.lineTo(divideBy30x0 + divideBy30x25, divideBy100y30 - divideBy100y3);
        path.lineTo(divideBy30x0 + divideBy30x25, divideBy100y30 - divideBy100y2);
        path.lineTo(divideBy30x0 + divideBy30x26 + divideBy2x1, divideBy100y30 - divideBy100y1);
        path.moveTo(divideBy30x0 + divideBy30x27, divideBy100y30 - divideBy100y2);
        path.lineTo(divideBy30x0 + divideBy30x25, divideBy100y30 + divideBy100y1);
        path.lineTo(divideBy30x0 + divideBy30x25 + divideBy6x1, divideBy100y30 + divideBy100y2);
        path.lineTo(divideBy30x0 + divideBy30x26 + divideBy2x1, divideBy100y30 - divideBy100y1 + divideBy2y1);
        path.lineTo(divideBy30x0 + divideBy30x26, divideBy100y30 + divideBy2y1);
        path.lineTo(divideBy30x0 + divideBy30x26 + divideBy6x1, divideBy100y30 + divideBy100y1);
        path.lineTo(divideBy30x0 + divideBy30x27 - divideBy6x1, divideBy100y30 + divideBy6y1);
        path.lineTo(divideBy30x0 + divideBy30x26 + divideBy6x1, divideBy100y30 + divideBy100y1 + divideBy2y1);
        path.lineTo(divideBy30x0 + divideBy30x26 + divideBy3x1, divideBy100y30 + divideBy100y2);
        path.lineTo(divideBy30x0 + divideBy30x27 + divideBy3x1, divideBy100y30 + divideBy100y1);
        path.lineTo(divideBy30x0 + divideBy30x26 + divideBy2x1, divideBy100y30 + divideBy100y2 + divideBy2y1);
        path.lineTo(divideBy30x0 + divideBy30x27, divideBy100y30 + divideBy100y3);
        path.lineTo(divideBy30x0 + divideBy30x29, divideBy100y30 + divideBy2y1);
        path.lineTo(divideBy30x0 + divideBy30x28, divideBy100y30 - divideBy100y2);
        path.close();
        // A final open contour of one segment; it gets only the stroke passes.
        path.moveTo(divideBy30x0 + divideBy30x25 + divideBy6x1, divideBy100y30 + divideBy100y7);
        path.lineTo(divideBy30x0 + divideBy30x27, divideBy100y30 + divideBy100y3);
        // Fill style with white paint draws solid dots for the star-like scatter.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        float divideBy15strokeSize = strokeSize / 15;
        // Drawn before the outline, so the outline's black fill hides any dot that lands inside
        // it; positions change on each redraw, and nextInt needs width and height above zero.
        for (int i = 0; i < 100; i++) {
            canvas.drawCircle(0 + new Random().nextInt(width + 0) + 0, 0 + new Random().nextInt(height + 0) + 0, divideBy15strokeSize, paint);
        }

        // Stroke width applies only from the stroke passes below, since the first pass is a fill.
        paint.setStrokeWidth(strokeSize / 6);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerEffect);

        // The black fill gives a dark base, so a translucent colors[0] edge reads the same
        // wherever it lies.
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        // Switching to stroke traces only the edges with the chosen color at a width of strokeSize
        // / 6.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawPath(path, paint);
        // Same edges again in white with the blur mask, which spreads a soft light line about
        // strokeSize wide over the colored edge.
        paint.setColor(Color.WHITE);
        paint.setMaskFilter(blurMask);
        canvas.drawPath(path, paint);
        paint.setPathEffect(cornerEffect);

        // Clears the mask filter and path effect so the dial is drawn with sharp corners and no
        // blur.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        float strokeSize6 = strokeSize / 6;
        paint.setStrokeWidth(strokeSize6);
        paint.setStyle(Paint.Style.STROKE);

        //DIAL
        angle = 0;

        // The dial's size and center are fractions of the view: width 1080 and height 1920 give
        // radius 162 at (594, 729).
        radius = 15 * width / 100;
        centerX = 55 * width / 100;
        centerY = 38 * height / 100;


        paint.setColor(Color.parseColor(colors[0]));

        // Eighteen steps of 20 degrees cover 0 to 340, so the spokes are spaced evenly around the
        // full circle.
        for (int i = 1; i <= 18; i++) {
            // The helpers turn the current angle and radius into offsets that are added to the
            // center to get the spoke's outer end.
            pointX = (float) (DrawMath.offsetX(angle, radius) + centerX);
            pointY = (float) (GeometryHelper.scaledSineDegrees(angle, radius) + centerY);
            // The shared path holds one spoke at a time, so every spoke is drawn with its own
            // reset path.
            path.reset();
            path.moveTo(pointX, pointY);
            path.lineTo(centerX, centerY);
            canvas.drawPath(path, paint);

            angle = angle + 20;
        }
        // Stroke style is still set, so these calls draw rings, not disks; black goes first so the
        // translucent color lands on black, not on the spoke ends.
        paint.setColor(Color.BLACK);
        canvas.drawCircle(centerX, centerY, radius, paint);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawCircle(centerX, centerY, radius, paint);
        // The third pass draws the blurred white ring, matching the outline's edge treatment.
        paint.setMaskFilter(blurMask);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(centerX, centerY, radius, paint);

        // Leaves the paint plain white at stroke width strokeSize / 6 without filters, the same
        // state the dial stage started from.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(strokeSize6);
        paint.setStyle(Paint.Style.STROKE);
    }
}
