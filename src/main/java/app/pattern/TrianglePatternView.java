/*
 * Tiles the view with rows of small hexagons over a black background, each hexagon split into
 * three shaded quadrilaterals. The constructor picks a pair of color strings and derives the cell
 * size from the pattern width and height. onDraw draws nineteen rows, shifting every second row
 * right by half a cell. drawTriangle builds each hexagon using the shared path and fillPaint.
 * setColorAlpha replaces the colors and invalidates, so the next onDraw uses them.
 */
package app.pattern;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;

public final class TrianglePatternView extends BaseColorView {

    /**
     * Hex digits that get alpha prefixes in the custom branch and in setColorAlpha.
     */
    public final String hexColor;

    /**
     * Index 0 fills each hexagon's top face and index 1 its right face; the left face is always
     * black.
     */
    public String[] colors;
    public final Path path;
    public final Paint fillPaint;
    public BlurMaskFilter blurFilter;
    public final CornerPathEffect cornerEffect;
    public final Paint maskPaint;

    /**
     * Vertical distance between row centers, set in onDraw to 1.5 times cellHeight.
     */
    public float rowStep;
    /**
     * cellWidth is a third of the width and cellHeight a twenty-fifth of the height; size keeps
     * the width for the row loops and offsets.
     */
    public final float cellWidth, cellHeight,  size;

    public TrianglePatternView(Context context, float patternSize, float patternHeight, int colorIndex, String hexColor, boolean setOpacity) {
        super(context);

        this.hexColor = hexColor;

        // Custom colors put two alpha prefixes on the same hexColor; setOpacity picks the 66/1A
        // pair over 15/10.
        if (colorIndex == -1 && hexColor != null) {
            // Custom color
            if (setOpacity) {
                this.colors = new String[]{"#66" + hexColor, "#1A" + hexColor};
            } else {
                this.colors = new String[]{"#15" + hexColor, "#10" + hexColor};
            }
        } else {
            List<String[]> colorList = getPossibleColorList();

            // Indexes outside the list fall back to the first entry. List entries have no leading
            // #, unlike the custom branch, and the result goes through ColorStrings.withHash.
            if (colorList == null || colorIndex < 0 || colorIndex >= colorList.size()) {
                this.colors = colorList.get(0);
            } else if (colorList != null) {
                this.colors = colorList.get(colorIndex);
            }

            this.colors = ColorStrings.withHash(this.colors);
        }

        this.size = patternSize;
        // For width 900, strokeWidth is 15 and cellWidth 300.
        float strokeWidth = patternSize / 60;

        cellWidth = patternSize / 3;
        cellHeight = patternHeight / 25;

        // path and fillPaint are reused for every face of every hexagon, so drawTriangle resets
        // the path and sets the paint color before each face.
        path = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(strokeWidth/2);
        fillPaint.setColor(Color.parseColor(colors[0]));

        float blurSize = strokeWidth * 3;
        blurFilter = new BlurMaskFilter(blurSize, BlurMaskFilter.Blur.OUTER);

        cornerEffect = new CornerPathEffect(strokeWidth * 10);

        blurSize = strokeWidth * 2;
        blurFilter = new BlurMaskFilter(blurSize, BlurMaskFilter.Blur.OUTER);

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(Color.parseColor(colors[0]));
        maskPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public int getDefaultBrightness() {
        return 15;
    }

    @Override
    public final void setColorAlpha(int n) {
        // Builds both entries from the same hexColor, the second from n - 5, so the right face's
        // alpha follows the top face's. hexColor must be set for Color.parseColor to accept these
        // strings.
        this.colors = new String[]{"#" + LauncherUtils.alphaHex(n) + this.hexColor, "#" + LauncherUtils.alphaHex(n - 5) + this.hexColor};
        invalidate();
    }

    @Override
    public final void release() {}

    /**
     * Builds a hexagon cWidth wide and 2*height tall from three quadrilaterals that meet at (xPos,
     * yPos - height/2). The right face uses colors[1], the left face black and the top face
     * colors[0]. With cWidth 300 and height 40 at (0, 0), it spans x -150 to 150 and y -60 to 20.
     */
    public final void drawTriangle(float cWidth, float height, float xPos, float yPos, Canvas c) {
        path.reset();
        path.moveTo(xPos, yPos - (height / 2));
        path.lineTo(xPos, yPos + (height / 2));
        path.lineTo(xPos + (cWidth / 2),  yPos);
        path.lineTo(xPos + (cWidth / 2), yPos - height);
        path.lineTo(xPos, yPos - (height / 2));

        fillPaint.setColor(Color.parseColor(colors[1]));
        c.drawPath(path, fillPaint);
        // This black is the color the left face below is filled with.
        fillPaint.setColor(Color.parseColor("#000000"));

        path.reset();
        path.moveTo(xPos - (cWidth / 2),  yPos - height);
        path.lineTo(xPos - (cWidth / 2),  yPos);
        path.lineTo(xPos, yPos + (height / 2));
        path.lineTo(xPos, yPos - (height / 2));

        c.drawPath(path, fillPaint);

        // Switches to colors[0] for the top face; fillPaint leaves the method holding this color.
        fillPaint.setColor(Color.parseColor(colors[0]));

        path.reset();
        path.moveTo(xPos - (cWidth / 2),  yPos - height);
        path.lineTo(xPos,  yPos - (3 * height / 2));
        path.lineTo(xPos + (cWidth / 2),  yPos - height);
        path.lineTo(xPos, yPos - (height / 2));
        path.lineTo(xPos - (cWidth / 2),  yPos - height);
        c.drawPath(path, fillPaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[] {"3CA55C", "4D3CA55C", "000000"});
        colorList.add(new String[] {"3CA55C", "4D3CA55C", "000000"});
        colorList.add(new String[] {"81CDC2", "4D3CA55C", "000000"});
        colorList.add(new String[] {"FFFFFF", "4D3CA55C", "000000"});
        colorList.add(new String[] {"ad1a53", "4D3CA55C", "000000"});
        return colorList;
    }


    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);

        // Black base: the translucent face colors blend onto it.
        c.drawColor(Color.parseColor("#000000"));

        maskPaint.setMaskFilter(blurFilter);
        maskPaint.setPathEffect(cornerEffect);

        // With height 1000, cellHeight is 40 and rowStep 60. Each hexagon is 80 tall, so
        // neighboring rows overlap by 20 and each later row covers the bottom of the one before.
        rowStep = cellHeight/2 + cellHeight;

        // Even rows start at x 0 and step by cellWidth. The loop bound is size, the width in
        // pixels, not a count of cells.
        for (int i = 0; i <= size; i++) {
            drawTriangle(cellWidth, cellHeight, i*cellWidth, 0, c);
        }

        // Odd rows shift right by size/6, half a cellWidth, so their hexagons sit between those of
        // the rows above and below.
        for (int i = 0; i <= size; i++) {
            drawTriangle(cellWidth, cellHeight, size/6 + i*cellWidth, rowStep, c);
        }

        for (int i = 0; i <= size; i++) {
            drawTriangle(cellWidth, cellHeight, i*cellWidth, rowStep + rowStep, c);
        }

        for (int i = 0; i <= size; i++) {
            drawTriangle(cellWidth, cellHeight, size/6 + i*cellWidth, 3*rowStep, c);
        }

        for (int i = 0; i <= size; i++) {
            drawTriangle(cellWidth, cellHeight, i*cellWidth, 4*rowStep, c);
        }

        for (int i = 0; i <= size; i++) {
            drawTriangle(cellWidth, cellHeight, size/6 + i*cellWidth, 5*rowStep, c);
        }

        for (int i = 0; i <= size; i++) {
            drawTriangle(cellWidth, cellHeight, i*cellWidth, 6*rowStep, c);
        }

        for (int i = 0; i <= size; i++) {
            drawTriangle(cellWidth, cellHeight, size/6 + i*cellWidth, 7*rowStep, c);
        }

        for (int i = 0; i <= size; i++) {
            drawTriangle(cellWidth, cellHeight, i*cellWidth, 8*rowStep, c);
        }

        for (int i = 0; i <= size; i++) {
            drawTriangle(cellWidth, cellHeight, size/6 + i*cellWidth, 9*rowStep, c);
        }

        for (int i = 0; i <= size; i++) {
            drawTriangle(cellWidth, cellHeight, i*cellWidth, 10*rowStep, c);
        }

        for (int i = 0; i <= size; i++) {
            drawTriangle(cellWidth, cellHeight, size/6 + i*cellWidth, 11*rowStep, c);
        }

        for (int i = 0; i <= size; i++) {
            drawTriangle(cellWidth, cellHeight, i*cellWidth, 12*rowStep, c);
        }

        for (int i = 0; i <= size; i++) {
            drawTriangle(cellWidth, cellHeight, size/6 + i*cellWidth, 13*rowStep, c);
        }

        for (int i = 0; i <= size; i++) {
            drawTriangle(cellWidth, cellHeight, i*cellWidth, 14*rowStep, c);
        }

        for (int i = 0; i <= size; i++) {
            drawTriangle(cellWidth, cellHeight, size/6 + i*cellWidth, 15*rowStep, c);
        }

        for (int i = 0; i <= size; i++) {
            drawTriangle(cellWidth, cellHeight, i*cellWidth, 16*rowStep, c);
        }

        for (int i = 0; i <= size; i++) {
            drawTriangle(cellWidth, cellHeight, size/6 + i*cellWidth, 17*rowStep, c);
        }

        // Row nineteen, at 18*rowStep, which is y 1080 for height 1000.
        for (int i = 0; i <= size; i++) {
            drawTriangle(cellWidth, cellHeight, i*cellWidth, 18*rowStep, c);
        }
    }
}
