/*
 * Draws a fixed, translucent line-art dial on an opaque black background, scaled from the width
 * passed to the constructor. The constructor picks the stroke color string once, either a
 * caller-given suffix or an entry of getPossibleColorList. It then precomputes multiples of one
 * hundredth of that width. onDraw reuses those lengths, the one Paint and the one Path to draw
 * rings, polylines, end dots and fan lines around the center point. setColorAlpha swaps in a new
 * color string and invalidates, so the next onDraw reparses it. The width sets every dial offset,
 * while the height only moves the center and bounds the fan lines.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;
import app.util.PathSteps;

// We draw the dial in this extending class.
public final class DialView7 extends BaseColorView {
    /**
     * size_ and height_ are the dimensions given to the constructor, not the measured view size;
     * mmHalfX and mmHalfY are their halves and serve as the dial center.
     */
    public final float size_,height_,mmHalfX,mmHalfY;
    /**
     * One Paint and one Path are shared by every draw step; onDraw changes style and stroke width
     * in place, so each step must set what it needs before drawing.
     */
    public final Paint paint;
    public final Path path;

    // Lengths in hundredths of the view's width.
    public final float mm,mmOuterRadius,
            mm2,mm24,mm27,mm36,mm7,mm15,mm11,mm9,mm20,mm30,mm14,mm32,
            mm28,mm5,mm25,mm17,mm3,mm8,mm16,mm23,mm29,mm6,mm19,mm39,
            mm18,mm12,mm31,mm26,mm22,mm33,mm13,mm21,mm34,mm37,mm4,
            mm45;

    /**
     * Prefixes '#' and the LauncherUtils.alphaHex text for alpha to colorSuffix; the result is the
     * string Color.parseColor later reads in onDraw.
     */
    private final String specificColor(int alpha) {
        return "#"+LauncherUtils.alphaHex(alpha)+colorSuffix;
    }
    public final String colorSuffix;
    /**
     * Only element 0 is read, in onDraw; setColorAlpha reassigns the whole array.
     */
    public String[] colorValues;

    /**
     * Index -1 together with a non-null specificColor selects the caller's color; any other index
     * outside 0..19, or -1 with a null color, falls back to the first palette entry. Example:
     * index 25 fails the range check against the 20-entry list and yields list.get(0).
     */
    public DialView7(Context context, int size, int height, int preferredColorIndex, String specificColor) {
        super(context);
        colorSuffix = specificColor;
        if (preferredColorIndex == -1 && colorSuffix != null)
            colorValues = new String[]{ColorStrings.withAlpha(20, ColorStrings.builder("#"), specificColor)};
        else {
            List<String[]> list = getPossibleColorList();
            if (list != null && preferredColorIndex >= 0 && preferredColorIndex < list.size())
                colorValues = list.get(preferredColorIndex);
            else colorValues = list.get(0);
        }

        size_ = size;
        height_ = height;
        mmHalfX=size_/2;
        mmHalfY=height_/2;
        paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        path=new Path();
        // Every length below is a multiple of width/100: for size 1000, mm = 10, mmOuterRadius =
        // 460 and mm45 = 450.
        mm=size_/100;
        mmOuterRadius=mm*46;
        mm2 = mm * 2;
        mm24 = mm * 24;
        mm27 = mm * 27;
        mm36 = mm * 36;
        mm7 = mm * 7;
        mm15 = mm * 15;
        mm11 = mm * 11;
        mm9 = mm * 9;
        mm20 = mm * 20;
        mm30 = mm * 30;
        mm14 = mm * 14;
        mm32 = mm * 32;
        mm28 = mm * 28;
        mm5 = mm * 5;
        mm25 = mm * 25;
        mm17 = mm * 17;
        mm3 = mm * 3;
        mm8 = mm * 8;
        mm16 = mm * 16;
        mm23 = mm * 23;
        mm29 = mm * 29;
        mm6 = mm * 6;
        mm19 = mm * 19;
        mm39 = mm * 39;
        mm18 = mm * 18;
        mm12 = mm * 12;
        mm31 = mm * 31;
        mm26 = mm * 26;
        mm22 = mm * 22;
        mm33 = mm * 33;
        mm13 = mm * 13;
        mm21 = mm * 21;
        mm34 = mm * 34;
        mm37 = mm * 37;
        mm4 = mm * 4;
        mm45 = mm * 45;
    }

    /**
     * Builds a new 20-entry list on each call, every entry a one-element array holding an
     * '#AARRGGBB' string with the same leading alpha digits, so valid preferred indexes run from 0
     * to 19.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();

        list.add(new String[]{"#2600FFFF"});
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#26b3ffb3"});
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

    /**
     * Replaces the array rather than editing it, so the palette arrays returned by
     * getPossibleColorList are left as they were; invalidate schedules onDraw to pick up the new
     * color.
     */
    @Override
    public final void setColorAlpha(int alpha) {
        colorValues=new String[]{specificColor(alpha)};
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Opaque black is painted first so the translucent strokes blend over black on each frame
        // rather than over whatever the view held before.
        canvas.drawColor(0xff000000);

        // Parsed on every draw, so a color set by setColorAlpha takes effect at the next onDraw.
        int color = Color.parseColor(colorValues[0]);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        // Concentric rings at 50, 48 and 46 hundredths of the width, each one hundredth wide, all
        // centered on the dial center.
        paint.setStrokeWidth(mm);
        canvas.drawCircle(mmHalfX,mmHalfY,50*mm,paint);
        canvas.drawCircle(mmHalfX,mmHalfY,48*mm,paint);
        canvas.drawCircle(mmHalfX,mmHalfY,mmOuterRadius,paint);
        canvas.drawCircle(mmHalfX,mmHalfY,mmOuterRadius,paint);

        // Each polyline starts with path.reset(); without it the new segments would be appended to
        // the earlier ones and those would be stroked again. Offsets use the same mm on both axes,
        // so the figure keeps its proportions whatever the height.
        path.reset();
        path.moveTo(mmHalfX - mm2, mmHalfY - mm24);
        path.lineTo(mmHalfX + mm, mmHalfY - mm27);
        path.lineTo(mmHalfX + mm, mmHalfY - mm36);
        PathSteps.lineToMinusTimes(mm, 42.0F, mmHalfY, path, mmHalfX - mm7);
        path.lineTo(mmHalfX - mm15, mmHalfY - mm36);
        path.lineTo(mmHalfX - mm15, mmHalfY - mm27);
        path.lineTo(mmHalfX - mm11, mmHalfY - mm24);
        path.lineTo(mmHalfX - mm11, mmHalfY - mm15);
        path.lineTo(mmHalfX + mm9, mmHalfY + mm);
        path.lineTo(mmHalfX + mm9, mmHalfY + mm11);
        path.lineTo(mmHalfX + mm2, mmHalfY + mm20);
        path.lineTo(mmHalfX + mm2, mmHalfY + mm30);
        path.lineTo(mmHalfX + mm9, mmHalfY+mm36);
        path.lineTo(mmHalfX + mm14,mmHalfY+mm36);
        canvas.drawPath(path,paint);

        path.reset();
        path.moveTo(mmHalfX - mm2, mmHalfY - mm32);
        path.lineTo(mmHalfX - mm2, mmHalfY - mm28);
        path.lineTo(mmHalfX - mm5, mmHalfY - mm25);
        path.lineTo(mmHalfX - mm5, mmHalfY - mm17);
        path.lineTo(mmHalfX + mm14, mmHalfY - mm3);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(mmHalfX - mm11, mmHalfY - mm32);
        path.lineTo(mmHalfX - mm11, mmHalfY - mm28);
        path.lineTo(mmHalfX - mm8, mmHalfY - mm25);
        path.lineTo(mmHalfX - mm8, mmHalfY - mm16);
        path.lineTo(mmHalfX + mm23, mmHalfY + mm8);
        path.lineTo(mmHalfX + mm23, mmHalfY + mm23);
        path.lineTo(mmHalfX + mm28, mmHalfY + mm29);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(mmHalfX - mm11, mmHalfY - mm11);
        path.lineTo(mmHalfX + mm6, mmHalfY + mm3);
        PathSteps.lineToTimesPlus(mm, 10.0F, mmHalfY, path, mmHalfX + mm6);
        path.lineTo(mmHalfX - mm, mmHalfY + mm19);
        path.lineTo(mmHalfX - mm, mmHalfY + mm28);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(mmHalfX, mmHalfY + mm32);
        path.lineTo(mmHalfX + mm9, mmHalfY + mm39);
        path.lineTo(mmHalfX + mm18, mmHalfY + mm39);
        path.lineTo(mmHalfX + mm20, mmHalfY + mm36);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(mmHalfX + mm20, mmHalfY + mm17);
        path.lineTo(mmHalfX + mm20, mmHalfY + mm9);
        path.lineTo(mmHalfX + mm12, mmHalfY + mm3);
        path.lineTo(mmHalfX + mm12, mmHalfY + mm12);
        path.lineTo(mmHalfX + mm7, mmHalfY + mm18);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(mmHalfX + mm31, mmHalfY + mm19);
        path.lineTo(mmHalfX + mm26, mmHalfY + mm22);
        path.lineTo(mmHalfX + mm33, mmHalfY + mm24);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(mmHalfX - mm2, mmHalfY - mm20);
        path.lineTo(mmHalfX - mm2, mmHalfY - mm18);
        path.lineTo(mmHalfX + mm6, mmHalfY - mm12);
        path.lineTo(mmHalfX + mm12, mmHalfY - mm12);
        path.lineTo(mmHalfX + mm25, mmHalfY - mm22);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(mmHalfX + mm16, mmHalfY - mm11);
        path.lineTo(mmHalfX + mm23, mmHalfY - mm17);
        path.lineTo(mmHalfX + mm29, mmHalfY - mm13);
        canvas.drawPath(path, paint);
        canvas.drawLine(mmHalfX + mm17, mmHalfY - mm24, mmHalfX + mm17, mmHalfY - mm20, paint);

        path.reset();
        path.moveTo(mmHalfX - mm13, mmHalfY - mm14);
        path.lineTo(mmHalfX - mm21, mmHalfY - mm14);
        path.lineTo(mmHalfX - mm34, mmHalfY - mm22);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(mmHalfX - mm24, mmHalfY - mm12);
        path.lineTo(mmHalfX - mm31, mmHalfY - mm17);
        path.lineTo(mmHalfX - mm37, mmHalfY - mm13);
        canvas.drawPath(path, paint);
        canvas.drawLine(mmHalfX - mm27, mmHalfY - mm25, mmHalfX - mm27, mmHalfY - mm21, paint);

        path.reset();
        path.moveTo(mmHalfX - mm5, mmHalfY - mm3);
        path.lineTo(mmHalfX - mm17, mmHalfY - mm3);
        path.lineTo(mmHalfX - mm27, mmHalfY + mm7);
        path.lineTo(mmHalfX - mm33, mmHalfY + mm7);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(mmHalfX - mm2, mmHalfY);
        path.lineTo(mmHalfX - mm15, mmHalfY);
        path.lineTo(mmHalfX - mm23, mmHalfY + mm7);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(mmHalfX - mm30, mmHalfY - mm);
        path.lineTo(mmHalfX - mm28, mmHalfY + mm4);
        path.lineTo(mmHalfX - mm26, mmHalfY - mm2);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(mmHalfX + mm, mmHalfY + mm2);
        path.lineTo(mmHalfX + mm4, mmHalfY + mm4);
        path.lineTo(mmHalfX + mm4, mmHalfY + mm9);
        path.lineTo(mmHalfX - mm3, mmHalfY + mm18);
        path.lineTo(mmHalfX - mm3, mmHalfY + mm23);
        canvas.drawPath(path, paint);

        // Filled dots of radius mm; each one sits on an end point of one of the polylines or
        // straight lines drawn above, e.g. (mmHalfX - mm3, mmHalfY + mm23) ends the last polyline.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(mmHalfX - mm3, mmHalfY + mm23, mm, paint);
        canvas.drawCircle(mmHalfX + mm, mmHalfY + mm2, mm, paint);
        canvas.drawCircle(mmHalfX - mm26, mmHalfY - mm2, mm, paint);
        canvas.drawCircle(mmHalfX - mm30, mmHalfY - mm, mm, paint);
        canvas.drawCircle(mmHalfX - mm23, mmHalfY + mm7, mm, paint);
        canvas.drawCircle(mmHalfX - mm2, mmHalfY, mm, paint);
        canvas.drawCircle(mmHalfX - mm5, mmHalfY - mm3, mm, paint);
        canvas.drawCircle(mmHalfX - mm33, mmHalfY + mm7, mm, paint);
        canvas.drawCircle(mmHalfX - mm37, mmHalfY - mm13, mm, paint);
        canvas.drawCircle(mmHalfX - mm24, mmHalfY - mm12, mm, paint);
        canvas.drawCircle(mmHalfX - mm34, mmHalfY - mm22, mm, paint);
        canvas.drawCircle(mmHalfX - mm13, mmHalfY - mm14, mm, paint);
        canvas.drawCircle(mmHalfX + mm17, mmHalfY - mm24, mm, paint);
        canvas.drawCircle(mmHalfX + mm17, mmHalfY - mm20, mm, paint);
        canvas.drawCircle(mmHalfX - mm27, mmHalfY - mm25, mm, paint);
        canvas.drawCircle(mmHalfX - mm27, mmHalfY - mm21, mm, paint);
        canvas.drawCircle(mmHalfX + mm16, mmHalfY - mm11, mm, paint);
        canvas.drawCircle(mmHalfX + mm29, mmHalfY - mm13, mm, paint);
        canvas.drawCircle(mmHalfX - mm2, mmHalfY - mm20, mm, paint);
        canvas.drawCircle(mmHalfX + mm25, mmHalfY - mm22, mm, paint);
        canvas.drawCircle(mmHalfX + mm33, mmHalfY + mm24, mm, paint);
        canvas.drawCircle(mmHalfX + mm31, mmHalfY + mm19, mm, paint);
        canvas.drawCircle(mmHalfX + mm20, mmHalfY + mm17, mm, paint);
        canvas.drawCircle(mmHalfX + mm7, mmHalfY + mm18, mm, paint);
        canvas.drawCircle(mmHalfX, mmHalfY + mm32, mm, paint);
        canvas.drawCircle(mmHalfX + mm20, mmHalfY + mm36, mm, paint);
        canvas.drawCircle(mmHalfX - mm11, mmHalfY - mm32, mm, paint);
        canvas.drawCircle(mmHalfX + mm28, mmHalfY + mm29, mm, paint);
        canvas.drawCircle(mmHalfX + mm14, mmHalfY - mm3, mm, paint);
        canvas.drawCircle(mmHalfX - mm2, mmHalfY - mm32, mm, paint);
        canvas.drawCircle(mmHalfX - mm2, mmHalfY - mm24, mm, paint);
        canvas.drawCircle(mmHalfX + mm14, mmHalfY + mm36, mm, paint);

        // Stroke style must be restored here: left at FILL, each fan path would be filled as a
        // triangle instead of outlined, now at half the earlier stroke width.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mm/2);
        // Fan lines: the first one is mm45 away from the center, the following ones are mm apart.
        float y = mmHalfY;
        float step = mm45;
        // Each pass draws a chevron from the left edge at y up to the top-center point and back
        // down to the right edge at y. Example with size 1000 and height 2000: mm = 10 and mmHalfY
        // = 1000, so y runs 550, 540, and so on toward 0, about 56 lines; the loop ends once y
        // drops below 0.
        while ((y-=step)>=0) {
            path.reset();
            path.moveTo(0, y);
            path.lineTo(mmHalfX,0);
            path.lineTo(size_,y);
            canvas.drawPath(path,paint);
            step = mm;
        }
        // Mirror of the loop above for the lower half: chevrons meet at the bottom-center point
        // and y climbs from mmHalfY + mm45 until it passes height_.
        y = mmHalfY;
        step = mm45;
        while ((y+=step)<=height_) {
            path.reset();
            path.moveTo(0, y);
            path.lineTo(mmHalfX, height_);
            path.lineTo(size_, y);
            canvas.drawPath(path, paint);
            step = mm;
        }
    }

    @Override
    public final void release() {

    }

    /**
     * Returns the same 20 that the constructor passes to ColorStrings.withAlpha for a caller-given
     * color.
     */
    @Override
    public int getDefaultBrightness() {
        return 20;
    }
}
