/*
 * Draws on black a tiled field of triangles, each outlined by runs of short parallel strokes, with
 * the whole field turned 30° about the view's centre. Every tile has an outer triangle and a
 * smaller inner one. Each triangle's three sides come from drawing the same stroke run three
 * times, with the canvas turned 120° about a shifted pivot before the second and third runs. The
 * tile size is fixed from the width in the constructor, colors[0] is re-parsed on each draw, and
 * the time onDraw takes is logged.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import app.util.PathSteps;

public final class TriangleTileView extends BaseColorView {
    public final String suffix;
    public final int width;
    public final int height;
    public final Paint paint;
    public final Path path;
    public final float size;
    public final float offsetY;
    public final float offsetX;
    public String[] colors;

    public TriangleTileView(Context context, int width, int height, int index, String customColor) {
        super(context);
        suffix = customColor;
        // Index -1 with a non-null color uses alphaHex(10), matching getDefaultBrightness, and the
        // suffix must be bare hex. Any other out-of-range index falls back to entry 0.
        if(index == -1 && customColor!=null) colors = new String[]{"#" + LauncherUtils.alphaHex(10) + customColor};
        else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && index >= 0 && index < colorList.size())
                colors = colorList.get(index);
            else colors = colorList.get(0);
        }
        this.width = width;
        this.height = height;
        int stroke = width / 40;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        // stroke is width/40 using integer division, and size is 8 times that: width 1080 gives 27
        // and a size of 216. The offsets of -2 × size (-432 here) shift every tile up and left of
        // the origin.
        size = stroke * 8;
        offsetX = -size * 2;
        offsetY = -size * 2;
    }

    @Override
    public void setColorAlpha(int alpha) {
        colors = new String[]{"#" + LauncherUtils.alphaHex(alpha)+ suffix};
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorCodeList = new LinkedList<>();

        colorCodeList.add(new String[]{"#3300ff00", "#1A00ff00"});
        colorCodeList.add(new String[]{"#26FFCD02", "#000000"});
        colorCodeList.add(new String[]{"#260BD318", "#000000"});
        colorCodeList.add(new String[]{"#2687CEFA", "#000000"});
        colorCodeList.add(new String[]{"#26FF0000", "#000000"});
        colorCodeList.add(new String[]{"#26b3ffb3", "#000000"});
        colorCodeList.add(new String[]{"#26C86EDF", "#000000"});
        colorCodeList.add(new String[]{"#26808000", "#000000"});
        colorCodeList.add(new String[]{"#26F0A30A", "#000000"});
        colorCodeList.add(new String[]{"#26A04000", "#000000"});
        colorCodeList.add(new String[]{"#26CCCCCC", "#000000"});
        colorCodeList.add(new String[]{"#2676608A", "#000000"});
        colorCodeList.add(new String[]{"#2687794E", "#000000"});
        colorCodeList.add(new String[]{"#26D80073", "#000000"});
        colorCodeList.add(new String[]{"#266D8764", "#000000"});
        colorCodeList.add(new String[]{"#26825A2C", "#000000"});
        colorCodeList.add(new String[]{"#264d79ff", "#000000"});
        colorCodeList.add(new String[]{"#26ff6600", "#000000"});
        colorCodeList.add(new String[]{"#266A00FF", "#000000"});
        colorCodeList.add(new String[]{"#261BA1E2", "#000000"});

        return colorCodeList;
    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public void release() {

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long wallpaperStartTime = System.currentTimeMillis();
        canvas.drawColor(Color.BLACK);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.save();
        // Paired with the restore() after the loops, so the 30° turn does not outlast this draw.
        canvas.rotate(30f, width / 2f, height / 2f);
        // The outer variable y feeds the horizontal position moveX, and the inner x feeds moveY.
        // For size 216, rows step by about 395.7 and columns by 345.6, so with height 1920 and
        // width 1080 there are 8 × 9 = 72 tiles.
        for (float y = -size * 5; y <= height; y = (float) (size * 1.732 + size / 10 + y)) {
            for (float x = 0; x <= height + width; x = size / 10 + 3 * size / 2 + x) {
                float moveX = offsetX + y;
                float moveY = offsetY + x;
                float eqWidth = size / 11;
                double eqHeight = size * 1.732;
                float insetYEq = size / 19;
                // At size 216, eqWidth ≈ 19.6, eqHeight ≈ 374.1, insetYEq ≈ 11.4, and the stroke
                // is about 8.8 px wide.
                paint.setStrokeWidth(eqWidth * 45 / 100);
                float decY = 0;
                // left takes the values 0, 19.6, ..., 176.7, which gives 10 strokes up to
                // eqHeight/2 ≈ 187. Each stroke keeps a single x, and decY moves each next stroke
                // down by insetYEq so that the run slants.
                for (float left = 0; left <= eqHeight / 2; left = left + eqWidth) {
                    // From left ≥ eqHeight/4 (≈93.5, the sixth stroke onward at size 216), strokes
                    // start at moveY - size/2 instead of moveY - size, so the first five strokes
                    // are longer than the last five.
                    if (left >= eqHeight / 4) {
                        path.reset();
                        path.moveTo(moveX - left, moveY - size / 2 + decY);
                        PathSteps.lineToMinusOver(eqWidth, 2f, moveY + decY, path, moveX - left);
                        canvas.drawPath(path, paint);
                    } else {
                        path.reset();
                        path.moveTo(moveX - left, moveY - size + decY);
                        PathSteps.lineToMinusOver(eqWidth, 2f, moveY + decY, path, moveX - left);
                        canvas.drawPath(path, paint);
                    }
                    decY += insetYEq;
                }
                float x1 = moveX + eqWidth / 2f, y1 = moveY - eqWidth / 2f;
                decY = 0;
                // This save() pairs with the restore() after the third run and undoes both 120°
                // turns before the inner triangle is drawn.
                canvas.save();
                // The pivot lies half a stroke step right of and above the run's origin, and the
                // same run drawn in this turned frame forms the second side.
                canvas.rotate(120, x1, y1);
                for (float left = 0; left <= eqHeight / 2; left = left + eqWidth) {
                    if (left >= eqHeight / 4) {
                        path.reset();
                        path.moveTo(x1 - left, y1 - size / 2 + decY);
                        path.lineTo(x1 - left, y1 + decY - eqWidth / 2);
                        canvas.drawPath(path, paint);
                    } else {
                        path.reset();
                        path.moveTo(x1 - left, y1 - size + decY);
                        path.lineTo(x1 - left, y1 + decY - eqWidth / 2);
                        canvas.drawPath(path, paint);
                    }
                    decY += insetYEq;
                }
                x1 = x1 + eqWidth / 2f;
                y1 = y1 - eqWidth / 2f;
                decY = 0;
                // This turn adds to the first, so the frame is now turned 240° in total about a
                // pivot moved another half step, which gives the third side.
                canvas.rotate(120, x1, y1);
                for (float left = 0; left <= eqHeight / 2; left = left + eqWidth) {
                    if (left >= eqHeight / 4) {
                        path.reset();
                        path.moveTo(x1 - left, y1 - size / 2 + decY);
                        path.lineTo(x1 - left, y1 + decY - eqWidth / 2);
                        canvas.drawPath(path, paint);
                    } else {
                        path.reset();
                        path.moveTo(x1 - left, y1 - size + decY);
                        path.lineTo(x1 - left, y1 + decY - eqWidth / 2);
                        canvas.drawPath(path, paint);
                    }
                    decY += insetYEq;
                }
                canvas.restore();

                // The inner triangle's origin moves by size - size/13 in moveX (≈199.4 at size
                // 216) and by -(size/2 + size/22) in moveY (≈-117.8). With innerSize 102.6,
                // eqWidth ≈ 18.65 and insetYEq ≈ 10.8.
                moveY = offsetY - size / 2 - size / 22 + x;
                moveX = offsetX + size + y - size / 13;
                float innerSize = size / 2 - size / 40;
                eqWidth = innerSize / 11 * 2;
                insetYEq = innerSize / 19 * 2;
                paint.setStrokeWidth(eqWidth * 42 / 100);
                decY = 0;
                // There is no long/short split here: the bound innerSize × 1.732 / 2 ≈ 88.9 gives
                // 5 equal strokes at left = 0, 18.65, ..., 74.6.
                for (float left = 0; left <= innerSize * 1.732 / 2; left = left + eqWidth) {
                    path.reset();
                    path.moveTo(moveX - left, moveY - innerSize + decY);
                    PathSteps.lineToMinusOver(eqWidth, 2f, moveY + decY, path, moveX - left);
                    canvas.drawPath(path, paint);
                    decY += insetYEq;
                }
                x1 = moveX + eqWidth / 2f;
                y1 = moveY - eqWidth / 2f;
                decY = 0;
                canvas.save();
                canvas.rotate(120, x1, y1);
                for (float left = 0; left <= innerSize * 1.732 / 2; left = left + eqWidth) {
                    path.reset();
                    path.moveTo(x1 - left, y1 - innerSize + decY);
                    path.lineTo(x1 - left, y1 + decY - eqWidth / 2);
                    canvas.drawPath(path, paint);
                    decY += insetYEq;
                }
                x1 = x1 + eqWidth / 2f;
                y1 = y1 - eqWidth / 2f;
                decY = 0;
                canvas.rotate(120, x1, y1);
                for (float left = 0; left <= innerSize * 1.732 / 2; left = left + eqWidth) {
                    path.reset();
                    path.moveTo(x1 - left, y1 - innerSize + decY);
                    path.lineTo(x1 - left, y1 + decY - eqWidth / 2);
                    canvas.drawPath(path, paint);
                    decY += insetYEq;
                }
                canvas.restore();
            }
        }
        canvas.restore();
        // Logs the milliseconds this draw took, counted from wallpaperStartTime, under the tag
        // "wallpaperTime".
        Log.d("wallpaperTime", TriangleTileView.class.getSimpleName() + "-" + (System.currentTimeMillis() - wallpaperStartTime));
    }
}
