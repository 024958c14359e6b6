/*
 * Draws pseudo-3D boxes in one outline color on black: a rectangular ring of diagonal stacks of
 * equal boxes, plus boxes scattered at random positions. The constructor chooses the color string
 * and derives every size from width and height into final fields. onDraw configures the shared
 * paint and then calls drawCube many times. drawCube reuses the single path field and fills each
 * face black before stroking it, so later boxes cover earlier ones and the call order sets the
 * layering. Random positions are chosen again on each pass, so every redraw moves those boxes.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.util.LauncherUtils;

final public class TriangleMosaicView extends BaseColorView {
    public final int width;
    public final int height;
    public final Paint paint;
    public final Path path;
    public final int triangleSize;
    public final int step;
    public final int centerX;
    public final int spacing;
    public final int margin;
    public final int originY;
    public String[] colors;
    public int unit;
    public final String suffix;

    public TriangleMosaicView(Context context, int width, int height, int multiColors, String suffix) {
        super(context);
        this.suffix = suffix;
        // The suffix is used only when multiColors is -1 and the suffix is non-null. Otherwise the
        // palette is indexed, and an out-of-range index falls back to entry 0.
        if (multiColors == -1 && suffix != null) {
            colors = new String[]{"#" + LauncherUtils.alphaHex(30) + suffix};
        } else {
            List<String[]> palettes = getPossibleColorList();
            if (palettes == null || multiColors < 0 || multiColors >= palettes.size()) {
                colors = palettes.get(0);
            } else {
                colors = palettes.get(multiColors);
            }
        }
        this.width = width;
        this.height = height;
        // onDraw replaces this width/40 value with width/30 before any drawing uses unit.
        unit = width / 40;
        // Example for width 600 and height 1000: triangleSize 40, centerX 200, step 50, spacing
        // 12, originY 333, margin 120.
        triangleSize = (int) (width / 15f);
        centerX = width / 3;
        step = width / 12;
        spacing = width / 50;
        originY = height / 3;
        margin = width / 5;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    public int getDefaultBrightness() {
        // This matches the alphaHex(30) used in the suffix branch of the constructor.
        return 30;
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // Color.parseColor in drawCube throws IllegalArgumentException on an unparsable string, so
        // this needs a non-null suffix.
        colors = new String[]{"#" + LauncherUtils.alphaHex(alpha) + suffix};
        invalidate();
    }

    // Draws a box: the front face, a lower face and a right face, each filled black and then outlined.
    public final void drawCube(Canvas canvas, Paint paint, float width, float height, float centerX, float centerY) {
        // The front face is a width by height rectangle centred on (centerX, centerY). These
        // parameters shadow the fields with the same names.
        path.reset();
        path.moveTo(centerX - width / 2, centerY - height / 2);
        path.lineTo(centerX + width / 2, centerY - height / 2);
        path.lineTo(centerX + width / 2, centerY + height / 2);
        path.lineTo(centerX - width / 2, centerY + height / 2);
        path.lineTo(centerX - width / 2, centerY - height / 2);
        // Filling black first hides whatever was drawn under the face. The outline in colors[0] is
        // then stroked on top.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);
        path.reset();
        // The lower face joins the front's bottom edge to that edge shifted by (width/2,
        // height/2). For a 40x40 box at (100,100), its corners are (140,140), (100,140), (80,120)
        // and (120,120).
        path.moveTo(centerX + width, centerY + height);
        path.lineTo(centerX, centerY + height);
        path.lineTo(centerX - width / 2, centerY + height / 2);
        path.lineTo(centerX + width / 2, centerY + height / 2);
        path.lineTo(centerX + width, centerY + height);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);
        path.reset();
        // The right face joins the front's right edge to the same edge shifted by (width/2,
        // height/2). For the 40x40 box at (100,100), its corners are (120,80), (140,100),
        // (140,140) and (120,120).
        path.moveTo(centerX + width / 2, centerY - height / 2);
        path.lineTo(centerX + width, centerY);
        path.lineTo(centerX + width, centerY + height);
        path.lineTo(centerX + width / 2, centerY + height / 2);
        path.lineTo(centerX + width / 2, centerY - height / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorsList = new LinkedList<String[]>();
        colorsList.add(new String[]{"#4DFFCD02"});
        colorsList.add(new String[]{"#4DFF0000"});
        colorsList.add(new String[]{"#4D0BD318"});
        colorsList.add(new String[]{"#4D87CEFA"});
        colorsList.add(new String[]{"#4D01FDD7"});
        colorsList.add(new String[]{"#4Db3ffb3"});
        colorsList.add(new String[]{"#4DC86EDF"});
        colorsList.add(new String[]{"#4D808000"});
        colorsList.add(new String[]{"#4DF0A30A"});
        colorsList.add(new String[]{"#4DA04000"});
        colorsList.add(new String[]{"#4DCCCCCC"});
        colorsList.add(new String[]{"#4D76608A"});
        colorsList.add(new String[]{"#2687794E"});
        colorsList.add(new String[]{"#4DD80073"});
        colorsList.add(new String[]{"#4D6D8764"});
        colorsList.add(new String[]{"#4D825A2C"});
        colorsList.add(new String[]{"#4D4d79ff"});
        colorsList.add(new String[]{"#4Dff6600"});
        colorsList.add(new String[]{"#4D6A00FF"});
        colorsList.add(new String[]{"#4D1BA1E2"});
        return colorsList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // unit is recomputed on every draw. Width 600 gives 20, and so a stroke width of 20/8f =
        // 2.5.
        unit = width / 30;
        canvas.drawColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 8f);
        // Each loop draws 10 boxes offset by (10-k)*spacing on both axes, 120 down to 12 px at
        // spacing 12. They run from lower right toward upper left, each covering the one before,
        // which forms a diagonal stack.
        for (int k = 0; k < 10; k++) {
            // The top row holds seven stacks at centerX + step*n for n from -2 to 4, which is 100
            // to 400 at width 600, all at originY.
            drawCube(canvas, paint, triangleSize, triangleSize, centerX - step * 2 + 10 * spacing - k * spacing, originY + 10 * spacing - k * spacing);
        }
        for (int k = 0; k < 10; k++) {
            drawCube(canvas, paint, triangleSize, triangleSize, centerX - step + 10 * spacing - k * spacing, originY + 10 * spacing - k * spacing);
        }
        for (int k = 0; k < 10; k++) {
            drawCube(canvas, paint, triangleSize, triangleSize, centerX + 10 * spacing - k * spacing, originY + 10 * spacing - k * spacing);
        }
        for (int k = 0; k < 10; k++) {
            drawCube(canvas, paint, triangleSize, triangleSize, centerX + step + 10 * spacing - k * spacing, originY + 10 * spacing - k * spacing);
        }
        for (int k = 0; k < 10; k++) {
            drawCube(canvas, paint, triangleSize, triangleSize, centerX + step * 2 + 10 * spacing - k * spacing, originY + 10 * spacing - k * spacing);
        }
        for (int k = 0; k < 10; k++) {
            drawCube(canvas, paint, triangleSize, triangleSize, centerX + step * 3 + 10 * spacing - k * spacing, originY + 10 * spacing - k * spacing);
        }
        for (int k = 0; k < 10; k++) {
            drawCube(canvas, paint, triangleSize, triangleSize, centerX + step * 4 + 10 * spacing - k * spacing, originY + 10 * spacing - k * spacing);
        }
        for (int k = 0; k < 10; k++) {
            // The right column uses the x of the last top-row stack, with rows at originY + step*1
            // through step*5.
            drawCube(canvas, paint, triangleSize, triangleSize, centerX + step * 4 + 10 * spacing - k * spacing, originY + step + 10 * spacing - k * spacing);
        }
        for (int k = 0; k < 10; k++) {
            drawCube(canvas, paint, triangleSize, triangleSize, centerX + step * 4 + 10 * spacing - k * spacing, originY + step * 2 + 10 * spacing - k * spacing);
        }
        for (int k = 0; k < 10; k++) {
            drawCube(canvas, paint, triangleSize, triangleSize, centerX + step * 4 + 10 * spacing - k * spacing, originY + step * 3 + 10 * spacing - k * spacing);
        }
        for (int k = 0; k < 10; k++) {
            drawCube(canvas, paint, triangleSize, triangleSize, centerX + step * 4 + 10 * spacing - k * spacing, originY + step * 4 + 10 * spacing - k * spacing);
        }
        for (int k = 0; k < 10; k++) {
            drawCube(canvas, paint, triangleSize, triangleSize, centerX + step * 4 + 10 * spacing - k * spacing, originY + step * 5 + 10 * spacing - k * spacing);
        }

        for (int k = 0; k < 10; k++) {
            // The left column sits at margin - unit. Before rounding, both width/5 - width/30 and
            // width/3 - 2*(width/12) equal width/6, so at width 600 it is 100 and lines up with
            // the first top-row stack.
            drawCube(canvas, paint, triangleSize, triangleSize, margin - unit + 10 * spacing - k * spacing, originY + step + 10 * spacing - k * spacing);
        }
        for (int k = 0; k < 10; k++) {
            drawCube(canvas, paint, triangleSize, triangleSize, margin - unit + 10 * spacing - k * spacing, originY + step * 2 + 10 * spacing - k * spacing);
        }
        for (int k = 0; k < 10; k++) {
            drawCube(canvas, paint, triangleSize, triangleSize, margin - unit + 10 * spacing - k * spacing, originY + step * 3 + 10 * spacing - k * spacing);
        }
        for (int k = 0; k < 10; k++) {
            drawCube(canvas, paint, triangleSize, triangleSize, margin - unit + 10 * spacing - k * spacing, originY + step * 4 + 10 * spacing - k * spacing);
        }

        for (int k = 0; k < 10; k++) {
            // The bottom row sits at originY + 5*step and repeats the seven x positions of the top
            // row.
            drawCube(canvas, paint, triangleSize, triangleSize, centerX - step * 2 + 10 * spacing - k * spacing, originY + step * 5 + 10 * spacing - k * spacing);
        }
        for (int k = 0; k < 10; k++) {
            drawCube(canvas, paint, triangleSize, triangleSize, centerX - step + 10 * spacing - k * spacing, originY + step * 5 + 10 * spacing - k * spacing);
        }
        for (int k = 0; k < 10; k++) {
            drawCube(canvas, paint, triangleSize, triangleSize, centerX + 10 * spacing - k * spacing, originY + step * 5 + 10 * spacing - k * spacing);
        }
        for (int k = 0; k < 10; k++) {
            drawCube(canvas, paint, triangleSize, triangleSize, centerX + step + 10 * spacing - k * spacing, originY + step * 5 + 10 * spacing - k * spacing);
        }
        for (int k = 0; k < 10; k++) {
            drawCube(canvas, paint, triangleSize, triangleSize, centerX + step * 2 + 10 * spacing - k * spacing, originY + step * 5 + 10 * spacing - k * spacing);
        }
        for (int k = 0; k < 10; k++) {
            drawCube(canvas, paint, triangleSize, triangleSize, centerX + step * 3 + 10 * spacing - k * spacing, originY + step * 5 + 10 * spacing - k * spacing);
        }
        for (int k = 0; k < 10; k++) {
            // width / 12 * 5 equals step * 5 here, because step is width / 12 in the same integer
            // arithmetic.
            drawCube(canvas, paint, triangleSize, triangleSize, centerX + step * 4 + 10 * spacing - k * spacing, originY + width / 12 * 5 + 10 * spacing - k * spacing);
        }
        // This draws 50 small boxes of side width/40. nextInt(n+1) returns 0..n, so the centres
        // fall anywhere from 0 to width and from 0 to height inclusive, with new positions on
        // every draw.
        for (int i = 0, j = width, h = height; i < 50; i++) {
            int x = new Random().nextInt(j + 0 + 1) + 0;
            int y = new Random().nextInt(h + 0 + 1) + 0;
            drawCube(canvas, paint, width / 40, width / 40, x, y);
        }

        // This draws 10 larger boxes of side width/12, with centres x in [margin, width - margin]
        // and y in [height/4, height - originY]. At 600x1000 that is x 120..480 and y 250..667.
        // They are drawn last, so they cover the ring.
        for (int i = 0, key = margin, yKey = height / 4, keyNew = width - key, yNew = height - originY; i < 10; i++) {
            int x = new Random().nextInt(keyNew - key + 1) + key;
            int y = new Random().nextInt(yNew - yKey + 1) + yKey;
            drawCube(canvas, paint, width / 12, width / 12, x, y);
        }
    }

    @Override
    public final void release() {

    }
}
