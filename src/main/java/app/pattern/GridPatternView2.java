/*
 * Draws a repeating cross-hatch on a black background, where each grid cell holds two blocks of
 * four short parallel strokes rotated 45 and 135 degrees. All sizes derive from cellSize, one 35th
 * of the width, fixed in the constructor. onDraw walks the grid and calls drawHatch, which rotates
 * the canvas around the block's start point, configures the shared paint itself and restores the
 * canvas. setColorAlpha rebuilds the single color and redraws.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;


import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;

public final class GridPatternView2 extends BaseColorView {
    public final Paint paint;
    public final int width;
    public final int height;
    public String[] colors;
    public final String suffix;
    public final int cellSize;

    public GridPatternView2(Context context, int widthPx, int heightPx, int colorIndex, String colorSuffix) {
        super(context);
        suffix = colorSuffix;
        if (colorIndex == -1 && colorSuffix != null) {
            colors = new String[]{ColorStrings.withAlpha(10, ColorStrings.builder("#"), colorSuffix)};
        } else {
            List<String[]> options = getPossibleColorList();
            if (options == null || colorIndex < 0 || colorIndex >= options.size()) {
                colors = options.get(0);
            } else {
                colors = options.get(colorIndex);
            }
        }
        width = widthPx;
        height = heightPx;
        // Integer division: width 1000 gives 28. Width must be at least 35 px so that cellSize is
        // positive and the grid loops in onDraw advance.
        cellSize = width / 35;
        // ========== PAINT ==========
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void setColorAlpha(int alpha) {
        colors = new String[]{ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(suffix).toString()};
        invalidate();
    }

    /**
     * The paint is reset on every call, so stroke settings made in onDraw do not carry over; save
     * and restore keep each rotation from compounding onto the next block.
     */
    public final void drawHatch(float startX, float startY, float width, Canvas canvas, int angle) {
        canvas.save();
        canvas.rotate(angle, startX, startY);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(width / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        float step = 0.0f;
        for (float count = 1.0f; count <= 4.0f; count += 1.0f) {
            canvas.drawLine(startX - cellSize * 3.4f, step + startY, cellSize * 3.4f + startX, step + startY, paint);
            step += (float) (cellSize * 90) / 100.0f;
        }
        canvas.restore();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#1A00ff00"});
        return list;
    }

    @Override
    public final void release() {}

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // ========== DRAW CROSS-HATCH GRID ==========
        // Background
        canvas.drawColor(Color.BLACK);
        paint.setStrokeWidth(cellSize / 2.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // The compound += truncates to int each step, so cellSize 28 steps 210 px; columns run up
        // to 8 cells past the width.
        for (int y = 0; y <= height; y += cellSize * 7.5) {
            for (int x = 0; x <= width + cellSize * 8; x += cellSize * 7.5) {
                // Hatch rotated by 45 degrees
                drawHatch((float) x + cellSize, (float) y - (cellSize * 2.1f), cellSize * 1.5f, canvas, 45);
                // Hatch rotated by 135 degrees
                drawHatch(x + cellSize * 4.75f, y + cellSize * 3.55f, cellSize * 1.5f, canvas, 135);
            }
        }
    }

    @Override
    public int getDefaultBrightness() { return 10; }
}
