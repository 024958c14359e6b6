/*
 * Draws a static background of filled hexagons on a black field, in two colours and at fixed
 * positions scaled from the width and height given to the constructor. The constructor chooses a
 * colour pair, either from an alpha-prefixed hex suffix or from getPossibleColorList, and derives
 * a grid unit from the width. Each onDraw then places every hexagon through drawArrow, which
 * reuses one Paint and one Path held by the view. setColorAlpha rebuilds the colour pair from the
 * stored suffix and asks for a redraw.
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

public final class ShapeGridView extends BaseColorView {

    public final Paint paint;
    public final Path path;
    public final int width;
    public final int height;
    /**
     * Grid unit for all offsets and sizes, from integer division of the width by 35: a width of
     * 1080 gives 30, and any width under 35 gives 0, which shrinks every hexagon to a point.
     */
    public final int cellSize;
    /**
     * Colour digits kept so setColorAlpha can rebuild both colours with a new alpha prefix.
     */
    public final String hexSuffix;
    /**
     * Only indexes 0 and 1 are read in onDraw, so any extra entries from the palette list are
     * ignored; setColorAlpha replaces the whole array.
     */
    public String[] colors;

    public ShapeGridView(Context context, int w, int h, int type, String hex) {
        super(context);
        this.hexSuffix = hex;
        // A type of -1 together with a suffix builds two colours from the suffix, with alpha
        // levels 10 and 25; setColorAlpha(25) later produces the same pair.
        if(type == -1 && hex != null)
            colors = new String[]{"#"+LauncherUtils.alphaHex(10)+hex, "#"+LauncherUtils.alphaHex(25)+hex};
        else {
            // Any type outside the list's range falls back to entry 0; the list here has one
            // entry, so type 3, for example, still yields the first palette.
            final List<String[]> list = getPossibleColorList();
            if(list == null || type < 0 || type >= list.size())
                colors = list.get(0);
            else
                colors = list.get(type);
        }
        width = w;
        height = h;
        // The constructor's w and h, not the measured view size, drive every position, so the
        // pattern does not follow later layout changes.
        cellSize = w / 35;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    public final void release() {

    }

    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#ff66ff", "#ff66ff", "#ffff00", "#ffff00"});
        return list;
    }

    // Draws a filled hexagon centred on (x, y), tilted by -10 degrees.
    public final void drawArrow(float x, float y, float width, Canvas canvas, int color, int maxColorDiff) {
        // Save and restore keep the rotation local to this one shape; without them each call would
        // add another -10 degrees for every later shape.
        canvas.save();
        canvas.rotate(-10, x, y);
        // The shared Paint is reset so settings from an earlier call or from other drawing do not
        // carry over.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(width / 8f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // The shared Path must be cleared, or each call would add another outline and redraw all
        // earlier shapes.
        path.reset();
        // The shape spans 8 times the width argument across and 8.7 times it vertically, so a
        // width of 16.5 gives a hexagon 132 pixels wide.
        path.moveTo(x - width * 4f, y - width * 2f);
        path.lineTo(x, y - width * 4.35f);
        path.lineTo(x + width * 4f, y - width * 2f);
        path.lineTo(x + width * 4f, y + width * 2f);
        path.lineTo(x, y + width * 4.35f);
        path.lineTo(x - width * 4f, y + width * 2f);
        path.close();
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Filling with black first keeps transparent palette colours over a dark base instead of
        // over whatever was drawn before.
        canvas.drawColor(Color.BLACK);

        // Positions are offsets in cellSize units from the edges or from the half and quarter
        // lines; with width 1080 and cellSize 30, this centre sits at x 1065, y 360.
        drawArrow(width - (cellSize / 2f), cellSize * 12, cellSize, canvas, Color.parseColor(colors[0]), -10);
        drawArrow(width - (cellSize * 4f), cellSize * 15, cellSize, canvas, Color.parseColor(colors[0]), -10);
        drawArrow(width - (cellSize * 9.5f), cellSize * 19.2f, cellSize * 85 / 100f, canvas, Color.parseColor(colors[0]), -10);
        drawArrow(((width * 3) / 4f) + (cellSize * 2.3f), (height / 4f) + (cellSize / 3f), cellSize * 55 / 100f, canvas, Color.parseColor(colors[0]), -10);
        drawArrow(((width * 3) / 4f) - (cellSize * 1.8f), (height / 4f) + (cellSize * 5.2f), cellSize * 1.4f, canvas, Color.parseColor(colors[0]), -10);
        drawArrow((width / 2f) + (cellSize * 3f), (height / 4f) + (cellSize * 7.5f), cellSize * 45 / 100f, canvas, Color.parseColor(colors[0]), -10);
        drawArrow((width / 2f) + (cellSize * 9f), (height / 4f) + (cellSize * 7f), cellSize, canvas, Color.parseColor(colors[1]), -10);
        drawArrow((width / 2f) - (cellSize * 2.7f), (height / 4f) + (cellSize * 4f), cellSize, canvas, Color.parseColor(colors[0]), -10);
        drawArrow((width / 2f) - (cellSize * 6.2f), (height / 4f) + (cellSize), cellSize * 45 / 100f, canvas, Color.parseColor(colors[0]), -10);
        // Some centres lie beyond the right edge, so only part of those hexagons shows and the
        // pattern seems to run off the side.
        drawArrow(width + (cellSize * 3.5f), (height / 2f) - (cellSize * 9f), cellSize, canvas, Color.parseColor(colors[1]), -10);
        drawArrow(width + (cellSize * 1.5f), (height / 2f) - (cellSize * 6f), cellSize, canvas, Color.parseColor(colors[1]), -10);
        drawArrow(width - cellSize, (height / 2f) - (cellSize * 5f), cellSize, canvas, Color.parseColor(colors[1]), -10);
        drawArrow(width - (cellSize * 3f), (height / 2f) - (cellSize), cellSize * 1.5f, canvas, Color.parseColor(colors[0]), -10);
        drawArrow(width, (height / 2f) + (cellSize * 3f), cellSize * 45 / 100f, canvas, Color.parseColor(colors[1]), -10);
        drawArrow(width - cellSize, (height / 2f) + (cellSize * 7f), cellSize, canvas, Color.parseColor(colors[0]), -10);
        drawArrow(width + (cellSize * 3f), (height / 2f) + (cellSize * 11f), cellSize, canvas, Color.parseColor(colors[0]), -10);
        drawArrow(width - (cellSize * 5f), (height / 2f) + (cellSize * 14f), cellSize * 1.5f, canvas, Color.parseColor(colors[1]), -10);
        drawArrow(width - (cellSize * 3f), (height / 2f) + (cellSize * 17f), cellSize, canvas, Color.parseColor(colors[0]), -10);
        drawArrow(width - (cellSize * 3f), (height / 2f) + (cellSize * 19f), cellSize, canvas, Color.parseColor(colors[0]), -10);
        drawArrow(width - (cellSize * 3f), (height / 2f) + (cellSize * 21f), cellSize, canvas, Color.parseColor(colors[1]), -10);
        drawArrow(width - (cellSize * 8f), (height / 2f) + (cellSize * 18f), cellSize * 1.5f, canvas, Color.parseColor(colors[1]), -10);
        drawArrow(width - (cellSize * 4f), (height / 2f) + (cellSize * 12f), cellSize * 55 / 100f, canvas, Color.parseColor(colors[1]), -10);
        drawArrow(width - (cellSize * 14f), (height / 2f) - (cellSize * 2f), cellSize * 55 / 100f, canvas, Color.parseColor(colors[0]), -10);
        drawArrow(width - (cellSize * 17f), height / 2f, cellSize * 55 / 100f, canvas, Color.parseColor(colors[0]), -10);
        drawArrow(width - (cellSize * 16f), (height / 2f) + (cellSize * 2f), cellSize * 55 / 100f, canvas, Color.parseColor(colors[0]), -10);
        drawArrow(width - (cellSize * 13f), (height / 2f) + (cellSize * 3f), cellSize * 45 / 100f, canvas, Color.parseColor(colors[0]), -10);
        drawArrow((width / 2f) - (cellSize * 6f), height / 2f, cellSize * 45 / 100f, canvas, Color.parseColor(colors[1]), -10);

        drawArrow(cellSize * 6f, (height / 4f) - (cellSize * 5f), cellSize * 1.5f, canvas, Color.parseColor(colors[1]), -10);
        drawArrow(cellSize * 4f, cellSize * 4f, cellSize, canvas, Color.parseColor(colors[1]), -10);
        drawArrow(cellSize * 6f, cellSize * 4f, cellSize, canvas, Color.parseColor(colors[1]), -10);
        drawArrow(cellSize * 2f, cellSize, cellSize, canvas, Color.parseColor(colors[1]), -10);
        drawArrow(cellSize, cellSize * 5f, cellSize, canvas, Color.parseColor(colors[0]), -10);
        drawArrow(cellSize * 2f, cellSize * 13f, cellSize * 45 / 100f, canvas, Color.parseColor(colors[1]), -10);
        drawArrow(cellSize, (height / 2f) - (cellSize * 11f), cellSize * 1.5f, canvas, Color.parseColor(colors[0]), -10);
        drawArrow(cellSize, (height / 2f) - (cellSize * 4f), cellSize, canvas, Color.parseColor(colors[1]), -10);
        drawArrow(cellSize * 12f, cellSize, cellSize * 1.5f, canvas, Color.parseColor(colors[0]), -10);
        drawArrow(cellSize * 10f, cellSize * 5f, cellSize * 55 / 100f, canvas, Color.parseColor(colors[0]), -10);
        drawArrow(cellSize * 18f, cellSize * 10f, cellSize * 55 / 100f, canvas, Color.parseColor(colors[0]), -10);
        drawArrow(cellSize * 12f, cellSize * 8f, cellSize * 1.5f, canvas, Color.parseColor(colors[0]), -10);
        drawArrow(width, cellSize, cellSize * 55 / 100f, canvas, Color.parseColor(colors[0]), -10);
        drawArrow(width - (cellSize * 6f), cellSize, cellSize * 55 / 100f, canvas, Color.parseColor(colors[0]), -10);
        drawArrow(width - (cellSize * 5f), cellSize * 2f, cellSize, canvas, Color.parseColor(colors[0]), -10);
        drawArrow(cellSize * 2.7f, (height / 2f) + (cellSize * 5f), cellSize, canvas, Color.parseColor(colors[1]), -10);
        drawArrow(cellSize, (height / 2f) + (cellSize * 12f), cellSize * 45 / 100f, canvas, Color.parseColor(colors[1]), -10);

        drawArrow(cellSize * 3f, ((height * 3) / 4f) + (cellSize * 1f), cellSize * 1.5f, canvas, Color.parseColor(colors[1]), -10);
        drawArrow(cellSize, ((height * 3) / 4f) + (cellSize * 2f), cellSize * 1.5f, canvas, Color.parseColor(colors[1]), -10);
        // A negative x puts the centre left of the view, so this part of the diagonal row is
        // clipped at the left edge.
        drawArrow(-cellSize, ((height * 3) / 4f) + (cellSize * 3f), cellSize * 1.5f, canvas, Color.parseColor(colors[1]), -10);
        drawArrow(-(cellSize * 3f), ((height * 3) / 4f) + (cellSize * 4f), cellSize * 1.5f, canvas, Color.parseColor(colors[1]), -10);
        drawArrow(cellSize * 6f, ((height * 3) / 4f) + (cellSize * 5f), cellSize * 1.5f, canvas, Color.parseColor(colors[1]), -10);

        drawArrow(cellSize * 1.7f, height - (cellSize * 1.5f), cellSize * 1.5f, canvas, Color.parseColor(colors[1]), -10);
        drawArrow(cellSize * 6f, height - (cellSize * 6f), cellSize * 1.5f, canvas, Color.parseColor(colors[1]), -10);
        drawArrow(cellSize * 17f, height, cellSize * 1.5f, canvas, Color.parseColor(colors[1]), -10);
        // The y value past the height leaves only the top of this hexagon visible at the bottom
        // edge.
        drawArrow(((width * 3) / 4f) + (cellSize * 3f), height + (cellSize * 1.5f), cellSize, canvas, Color.parseColor(colors[0]), -10);
        drawArrow(((width * 3) / 4f) - (cellSize * 3f), height - (cellSize * 12.5f), cellSize * 1.5f, canvas, Color.parseColor(colors[1]), -10);
        drawArrow(width + (cellSize * 3f), height - (cellSize * 5.5f), cellSize * 1.5f, canvas, Color.parseColor(colors[0]), -10);
        drawArrow(width - (cellSize * 5f), height - (cellSize * 5.5f), cellSize, canvas, Color.parseColor(colors[0]), -10);
        drawArrow(width - (cellSize * 7f), height - (cellSize * 3.5f), cellSize, canvas, Color.parseColor(colors[0]), -10);
        drawArrow(cellSize * 6f, height - (cellSize * 12.5f), cellSize, canvas, Color.parseColor(colors[0]), -10);
        drawArrow(cellSize * 12f, height - (cellSize * 6f), cellSize, canvas, Color.parseColor(colors[1]), -10);
        drawArrow(cellSize * 11f, height - (cellSize * 2f), cellSize * 55 / 100f, canvas, Color.parseColor(colors[1]), -10);
        drawArrow((width / 2f) + (cellSize * 2f), height - (cellSize * 6.5f), cellSize * 55 / 100f, canvas, Color.parseColor(colors[1]), -10);
        drawArrow(width - (cellSize * 14f), ((height * 3) / 4f) + (cellSize / 2f), cellSize * 55 / 100f, canvas, Color.parseColor(colors[1]), -10);
        drawArrow((width / 2f) + (cellSize * 2f), ((height * 3) / 4f) - (cellSize), cellSize, canvas, Color.parseColor(colors[1]), -10);
    }

    @Override
    public int getDefaultBrightness() {
        return 25;
    }

    @Override
    public final void setColorAlpha(int hex) {
        // The first colour is given an alpha 15 lower than the second, matching the 10 and 25 pair
        // from the constructor when hex is 25. Color.parseColor in onDraw accepts only #RRGGBB or
        // #AARRGGBB forms, so the alpha prefix and the stored suffix together must make one of
        // these, and the view must have been built with a non-null suffix.
        colors = new String[]{"#"+LauncherUtils.alphaHex(hex - 15)+hexSuffix, "#"+LauncherUtils.alphaHex(hex)+hexSuffix};
        // invalidate schedules onDraw, so the new colours appear on the next frame rather than at
        // once.
        invalidate();
    }
}
