/*
 * Draws a fixed arrangement of stepped polylines on a black background, laid out on a 100 by 100
 * grid whose cell sizes are integers. The constructor fixes colors from the caller's hexColor or
 * from the table in getPossibleColorList; setColorAlpha rebuilds them from hexColor and requests a
 * redraw. onDraw runs five loops, each redrawing the shared path many times with a small shift per
 * pass so the strokes stack into bands. The first two loops draw through the blur mask filter, and
 * a strokePaint reset before the third loop removes it for the rest of the frame.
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

import app.util.LauncherUtils;

public final class WaveView2 extends BaseColorView {

    /**
     * Integer division truncates: width 1080 gives 10 and height 1920 gives 19. A width under 100
     * gives 0, which collapses every x coordinate to 0.
     */
    public final int cellSize, rowScale;
    /**
     * Per-pass shifts; each loop sets them again first because the fields keep their values from
     * the previous loop and frame.
     */
    public float offset, stepX;
    public final Paint strokePaint;
    public final Path path;
    /**
     * onDraw reads colors[0] and colors[1].
     */
    public String[] colors;
    public final BlurMaskFilter blurFilter;
    public final String hexColor;

    public WaveView2(Context context, int width, int height, int colorIndex, String hexColor) {
        super(context);

        this.hexColor = hexColor;

        // Only colorIndex -1 with a non-null hexColor builds custom colors. Any index outside 0 to
        // 19 falls back to table entry 0.
        if ((colorIndex == -1) && (hexColor != null)) {
            this.colors = new String[]{
                    "#" + LauncherUtils.alphaHex(15) + hexColor,
                    "#" + LauncherUtils.alphaHex(25) + hexColor,
                    "#" + LauncherUtils.alphaHex(50) + hexColor
            };
        } else {
            List<String[]> list = getPossibleColorList();

            if ((list != null) && (colorIndex >= 0) && (colorIndex < list.size())) {
                this.colors = list.get(colorIndex);
            } else {
                this.colors = list.get(0);
            }
        }

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.blurFilter = new BlurMaskFilter(3, BlurMaskFilter.Blur.NORMAL);

        this.path = new Path();
        this.cellSize = width / 100;
        this.rowScale = height / 100;
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // Alpha 50 gives arguments 15, 25 and 50, matching the constructor's hexColor branch.
        colors = new String[]{
                "#" + LauncherUtils.alphaHex(alpha + (-35)) + hexColor,
                "#" + LauncherUtils.alphaHex(alpha + (-25)) + hexColor,
                "#" + LauncherUtils.alphaHex(alpha) + hexColor
        };
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();

        // Each entry repeats one color with three different alpha prefixes, in the eight-digit
        // form Color.parseColor reads as alpha first.
        list.add(new String[] {
                "#2687CEFA",
                "#4087CEFA",
                "#7387CEFA",
        });

        list.add(new String[] {
                "#26FFCD02",
                "#40FFCD02",
                "#73FFCD02"
        });

        list.add(new String[] {
                "#260BD318",
                "#400BD318",
                "#730BD318"
        });

        list.add(new String[] {
                "#26FF0000",
                "#40FF0000",
                "#73FF0000"
        });

        list.add(new String[] {
                "#2601FDD7",
                "#4001FDD7",
                "#7301FDD7"
        });

        list.add(new String[] {
                "#26FF2D55",
                "#40FF2D55",
                "#73FF2D55"
        });

        list.add(new String[] {
                "#26C86EDF",
                "#40C86EDF",
                "#73C86EDF"
        });

        list.add(new String[] {
                "#26808000",
                "#40808000",
                "#73808000"
        });

        list.add(new String[] {
                "#26F0A30A",
                "#40F0A30A",
                "#73F0A30A"
        });

        list.add(new String[] {
                "#26A04000",
                "#40A04000",
                "#73A04000"
        });

        list.add(new String[] {
                "#26CCCCCC",
                "#40CCCCCC",
                "#73CCCCCC"
        });

        list.add(new String[] {
                "#2676608A",
                "#4076608A",
                "#7376608A"
        });

        list.add(new String[] {
                "#2687794E",
                "#4087794E",
                "#7387794E"
        });

        list.add(new String[] {
                "#26D80073",
                "#40D80073",
                "#73D80073"
        });

        list.add(new String[] {
                "#266D8764",
                "#406D8764",
                "#736D8764"
        });

        list.add(new String[] {
                "#26825A2C",
                "#40825A2C",
                "#73825A2C"
        });

        list.add(new String[] {
                "#264d79ff",
                "#404d79ff",
                "#734d79ff"
        });

        list.add(new String[] {
                "#26ff6600",
                "#40ff6600",
                "#73ff6600"
        });

        list.add(new String[] {
                "#266A00FF",
                "#406A00FF",
                "#736A00FF"
        });

        list.add(new String[] {
                "#261BA1E2",
                "#401BA1E2",
                "#731BA1E2"
        });

        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        // reset clears the previous frame's settings before the blur filter is attached for the
        // first two loops.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(cellSize / 2f);
        strokePaint.setMaskFilter(blurFilter);
        offset = 0;

        // Twenty passes with offset growing from 0 to 9.5. Pass 0 runs
        // (0,20)→(10,20)→(10,70)→(90,70)→(90,60)→(100,60), and pass 19 runs
        // (19,29.5)→(29,29.5)→(29,60.5)→(71,60.5)→(71,50.5)→(90.5,50.5), in grid units.
        for (float i = 0; i < 20; i += 1) {
            path.reset();
            path.moveTo(cellSize * i, rowScale * (20 + offset));
            path.lineTo(cellSize * (10 + i), rowScale * (20 + offset));
            path.lineTo(cellSize * (10 + i), rowScale * (70 - offset));
            path.lineTo(cellSize * (90 - i), rowScale * (70 - offset));
            path.lineTo(cellSize * (90 - i), rowScale * (60 - offset));
            path.lineTo(cellSize * (100 - (i / 2)), rowScale * (60 - offset));
            canvas.drawPath(path, strokePaint);

            offset += 0.5f;
        }

        offset = 0;
        stepX = 1;

        strokePaint.setColor(Color.parseColor(colors[1]));

        // A step of 0.5 is exact in float, so there are exactly 20 passes, with stepX running from
        // 1 to 20. Pass 0 runs (40,0)→(40,35)→(20,35)→(20,65)→(80,65)→(80,90).
        for (float i = 0; i < 10; i += 0.5f) {
            path.reset();
            // The start y is 3 * offset, so start points move down 1.5 rows per pass while the
            // other corners move 0.5.
            path.moveTo(cellSize * (40 + i), rowScale * offset * 3);
            path.lineTo(cellSize * (40 + i), rowScale * (35 + offset));
            path.lineTo(cellSize * (19 + stepX), rowScale * (35 + offset));
            path.lineTo(cellSize * (19 + stepX), rowScale * (65 - offset));
            path.lineTo(cellSize * (81 - stepX), rowScale * (65 - offset));
            path.lineTo(cellSize * (81 - stepX), rowScale * (90 - offset));
            canvas.drawPath(path, strokePaint);

            offset += 0.5f;
            stepX += 1;
        }

        // reset removes the blur mask filter, so the remaining three loops draw sharp strokes.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(cellSize / 2f);
        offset = 0;

        // Twenty-two passes (i = 0, 0.7, …, 14.7); each path is a 15-cell horizontal run followed
        // by a 5-row drop, shifted left by i and down by offset.
        for (float i = 0; i < 15; i += 0.7f) {
            path.reset();
            path.moveTo(cellSize * (65 - i), rowScale * (25 + offset));
            path.lineTo(cellSize * (80 - i), rowScale * (25 + offset));
            path.lineTo(cellSize * (80 - i), rowScale * (30 + offset));
            canvas.drawPath(path, strokePaint);

            offset += 0.5f;
        }

        strokePaint.setColor(Color.parseColor(colors[0]));
        offset = 0;

        // Twenty-two passes (i = 0 to 16.8); each path is a 9-cell run followed by a 7-row drop,
        // drawn in colors[0].
        for (float i = 0; i < 17; i += 0.8f) {
            path.reset();
            path.moveTo(cellSize * (91 - i), rowScale * (30 + offset));
            path.lineTo(cellSize * (100 - i), rowScale * (30 + offset));
            path.lineTo(cellSize * (100 - i), rowScale * (37 + offset));
            canvas.drawPath(path, strokePaint);

            offset += 0.5f;
        }

        strokePaint.setColor(Color.parseColor(colors[1]));
        offset = 0;

        // Twenty passes with i running from 0 to 28.5. Each path is a bracket from 98 − i to 100 −
        // i, open to the left. Because offset grows by 0.4, its vertical span narrows from rows
        // 40–60 on the first pass to 47.6–52.4 on the last.
        for (float i = 0; i < 30; i += 1.5f) {
            path.reset();
            path.moveTo(cellSize * (98 - i), rowScale * (40 + offset));
            path.lineTo(cellSize * (100 - i), rowScale * (40 + offset));
            path.lineTo(cellSize * (100 - i), rowScale * (60 - offset));
            path.lineTo(cellSize * (98 - i), rowScale * (60 - offset));
            canvas.drawPath(path, strokePaint);

            offset += 0.4f;
        }
    }

    @Override
    public final void release() {
    }

    @Override
    public int getDefaultBrightness() {
        return 50;
    }
}
