/*
 * Draws a hatched tile pattern on a black background, with the whole grid turned 60 degrees about
 * the view centre. The constructor derives the tile size from the width and chooses a one-colour
 * set, either from the preset list or from a caller's hex colour. onDraw walks a grid of tile
 * origins and draws four families of short parallel lines around each one, using a shared Path and
 * Paint. setColorAlpha replaces the colour and triggers a redraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

import app.util.LauncherUtils;

public final class HatchPatternView2 extends BaseColorView {
    public String[] colors;
    /**
     * Tile size, five times spacing; for example, width 1080 gives spacing 27 and step 135.
     */
    public final float step;
    public final Paint paint1;
    public final String colorCode;
    public final Path path;
    public final int width, height;
    /**
     * Computed with integer division, so the fraction is dropped: 1080 / 40 = 27 and 1000 / 40 =
     * 25.
     */
    public final int spacing;
    public final float offsetX, offsetY;

    public HatchPatternView2(Context context, int width, int height, int colorIndex, String color) {
        super(context);

        colorCode = color;
        // An index or a missing colour selects a preset, and an out-of-range index falls back to
        // the first one; only colorIndex -1 with a non-null colour uses the caller's colour.
        if (colorIndex != -1 || color == null) {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colors = colorList.get(colorIndex);
            } else {
                colors = colorList.get(0); // default
            }
        } else {
            // The decimal 15 is concatenated as text and becomes the alpha digits "15" in front of
            // the colour.
            colors = new String[]{"#" + 15 + color};
        }

        this.width = width;
        this.height = height;
        spacing = width / 40;
        path = new Path();
        paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint1.setStyle(Paint.Style.STROKE);
        step = spacing * 5;
        offsetX = step;
        offsetY = step;
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // onDraw reads only colors[0], so the set holds a single entry built from the new alpha
        // and the stored colour code.
        colors = new String[]{"#" + LauncherUtils.alphaHex(alpha) + colorCode};
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();

        list.add(new String[]{"#3300ff00", "#1A00ff00"});
        list.add(new String[]{"#26FFCD02", "#000000"});
        list.add(new String[]{"#260BD318", "#000000"});
        list.add(new String[]{"#2687CEFA", "#000000"});
        list.add(new String[]{"#26FF0000", "#000000"});
        list.add(new String[]{"#26b3ffb3", "#000000"});
        list.add(new String[]{"#26C86EDF", "#000000"});
        list.add(new String[]{"#26808000", "#000000"});
        list.add(new String[]{"#26F0A30A", "#000000"});
        list.add(new String[]{"#26A04000", "#000000"});
        list.add(new String[]{"#26CCCCCC", "#000000"});
        list.add(new String[]{"#2676608A", "#000000"});
        list.add(new String[]{"#2687794E", "#000000"});
        list.add(new String[]{"#26D80073", "#000000"});
        list.add(new String[]{"#266D8764", "#000000"});
        list.add(new String[]{"#26825A2C", "#000000"});
        list.add(new String[]{"#264d79ff", "#000000"});
        list.add(new String[]{"#26ff6600", "#000000"});
        list.add(new String[]{"#266A00FF", "#000000"});
        list.add(new String[]{"#261BA1E2", "#000000"});

        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long time = System.currentTimeMillis();
        canvas.drawColor(Color.BLACK);

        paint1.setColor(Color.parseColor(colors[0]));

        // save and the matching restore keep the rotation from affecting later drawing on this
        // canvas.
        canvas.save();

        // Rotate the entire canvas by 60 degrees around the center of the view
        canvas.rotate(60, width / 2f, height / 2f);

        // Rows start five steps above the top and are two steps apart, and columns start four
        // spacings left of the origin, so the grid extends past the view's edges.
        for (float i = -step * 5; i <= height + step; i += step * 2) {

            for (float j = -spacing * 4; j <= width; j += step) {

                // The origin moves right by 2j, left by i/2 and down by i+j, which shears the
                // grid. With width 1080 the first tile has i = -675 and j = -108, so a = -216 +
                // 135 + 337.5 = 256.5 and b = -675 - 108 + 135 = -648.
                float a = j * 2 + offsetX - i / 2;
                float b = i + j + offsetY;

                float stepHere = step;

                paint1.setStrokeWidth(spacing / 2f);
                float interval = stepHere / 7;

                // The line width is a third of step/7, about 6.4 pixels when step is 135.
                paint1.setStrokeWidth(interval / 3);
                // First family: lines from below-left of the origin toward it. Their starts
                // advance by interval and their ends by half that, giving about 15 lines over 0 to
                // 2 steps.
                for (float x = 0; x <= stepHere * 2; x += interval) {
                    path.reset();
                    float startX = a - stepHere + x + interval / 2;
                    float startY = b + stepHere - interval / 2;
                    float endX = a + x / 2;
                    float endY = b + x / 2;
                    path.moveTo(startX, startY);
                    path.lineTo(endX, endY);
                    canvas.drawPath(path, paint1);
                }
                interval = stepHere / 10;
                // Second family: vertical lines spaced step/10 apart to the left of the origin;
                // each one is shorter than the last because its bottom rises by x.
                for (float x = interval; x < stepHere; x += interval) {
                    path.reset();
                    float startX = a - stepHere + x;
                    float startY = b - stepHere;
                    float endX = a - stepHere + x;
                    float endY = b + stepHere - interval - x;
                    path.moveTo(startX, startY);
                    path.lineTo(endX, endY);
                    canvas.drawPath(path, paint1);
                }
                interval = stepHere / 7;
                // Third family: about seven parallel lines sloping down and to the right across
                // one step, spaced step/7 apart.
                for (float y = 0; y < stepHere; y += interval) {
                    path.reset();
                    float startX = a;
                    float startY = b - stepHere + y;
                    float endX = a + stepHere;
                    float endY = b + y;
                    path.moveTo(startX, startY);
                    path.lineTo(endX, endY);
                    canvas.drawPath(path, paint1);
                }
                interval = stepHere / 10;
                // Fourth family: about ten horizontal lines ending at a + 2 * step, each starting
                // further right as y grows.
                for (float y = 0; y < stepHere; y += interval) {
                    path.reset();
                    float startX = a + interval + y;
                    float startY = b - stepHere + y;
                    float endX = a + 2 * stepHere;
                    float endY = b - stepHere + y;
                    path.moveTo(startX, startY);
                    path.lineTo(endX, endY);
                    canvas.drawPath(path, paint1);
                }


            }
        }
        // Restore the canvas state to undo the rotation
        canvas.restore();
        // Logs the frame's drawing time in milliseconds under the tag wallpaperTime.
        Log.d("wallpaperTime", this.getClass().getSimpleName() + "-" + (System.currentTimeMillis() - time));
    }

    @Override
    public int getDefaultBrightness() {
        return 15;
    }

    @Override
    public final void release() {

    }
}
