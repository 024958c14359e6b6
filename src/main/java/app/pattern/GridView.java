/*
 * Draws a fixed pattern of outlined squares on a black background in one translucent colour,
 * chosen either from a custom hex colour or from a built-in palette of twenty single-colour
 * entries. The constructor fixes the colour array and derives all geometry from the screen width.
 * onDraw reads colors[0] into the shared Paint on every frame, so setColorAlpha only has to
 * replace the array and call invalidate. Each cell is a stack of equal squares shifted diagonally,
 * laid out in three columns of six rows.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;

public final class GridView extends BaseColorView {
    /**
     * Colour digits without '#' or alpha; setColorAlpha rebuilds colors from it.
     */
    public final String hexColor;
    /**
     * Only colors[0] is drawn, and palette entries hold a single string.
     */
    public String[] colors;
    public Paint paint;
    /**
     * Screen width passed in; gap (size/40) and cellSize (size/7) use integer division, so a width
     * of 1400 gives gap 35 and cellSize 200.
     */
    public int size;
    public int gap;
    /**
     * Reused by every drawRect call so onDraw allocates no rectangles.
     */
    public RectF rect;
    public int cellSize;
    /**
     * Scratch column origin and vertical step, rewritten on every loop pass in onDraw.
     */
    public int cellX,cellY;

    public GridView(Context context, int screenWidth, int colorIndex, String hexColor, boolean llaunch) {
        super(context);
        System.currentTimeMillis();
        this.hexColor = hexColor;
        // A custom colour is used only when the index is -1 and hexColor is set. llaunch picks a
        // fixed alpha prefix; otherwise the alphaHex(20) result is placed between '#' and the
        // colour.
        if (colorIndex==-1 && hexColor!=null) {
            if (llaunch) {
                colors = new String[] {"#73"+hexColor};
            } else {
                colors = new String[] {"#"+LauncherUtils.alphaHex(20)+hexColor};
            }
        } else {
            List<String[]> colorList = getPossibleColorList();
            // An out-of-range index, such as 25 against the twenty entries, falls back to entry 0.
            if (colorList!=null && colorIndex>=0 && colorIndex<colorList.size()) {
                colors = colorList.get(colorIndex);
            } else {
                colors = colorList.get(0);
            }
        }
        this.size = screenWidth;
        this.gap = size/40;
        this.cellSize = size/7;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE );
        // gap/3 is integer division before widening, so a gap of 35 gives an 11-pixel stroke.
        paint.setStrokeWidth(gap/3);
        rect = new RectF();
    }

    @Override
    public final void setColorAlpha(int alpha) {

        // Replaces the whole array; onDraw picks up the new colour after invalidate.
        colors = new String[]{"#"+LauncherUtils.alphaHex(alpha)+hexColor};

        invalidate();
    }

    @Override
    public final void release() {
    }

    @Override
    public int getDefaultBrightness() {
        // Same value the constructor passes to alphaHex for a non-launcher custom colour.
        return 20;
    }






    @Override
    public List<String[]> getPossibleColorList() {
        // A new list and new arrays are built on each call.
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FF2D55"});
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

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // Fills the view black first; the translucent outlines are drawn over it.
        canvas.drawColor(Color.BLACK);

        Paint linePaint = paint;
        linePaint.setColor(Color.parseColor(colors[0]));

        // Draws the left two columns at x = 0 and x = size/3; the loop below draws the third at
        // size - size/3.
        for(int i = 0 ; i < 2; i++) {
            // p counts rows from 1, so each row's top is cellSize*j + cellY*p. With size 1400,
            // cellY is 217 and rows start at 217, 634, 1051 and so on.
            int p = 1;
            for (int j=0; j<6; j++) {
                 cellX = (i*(size/3));
                 cellY = (size/7)+(gap / 2);
                // Base square of side cellSize; the following squares reuse it shifted down and
                // right by 3, 5, 6 and 7 gaps, then by one gap each way.
                rect.set(cellX,cellSize*j+cellY*p,cellX+cellSize,cellSize*j+cellY*p+cellSize);
                canvas.drawRect(rect,linePaint);

                rect.set((cellX)+gap*3,(cellSize*j+cellY*p)+gap*3,cellX+gap*3+cellSize,(cellSize*j+cellY*p)+gap*3+cellSize);
                canvas.drawRect(rect,linePaint);
                rect.set((cellX)+gap*3,(cellSize*j+cellY*p)+gap*3,cellX+gap*3+cellSize,(cellSize*j+cellY*p)+gap*3+cellSize);
                canvas.drawRect(rect,linePaint);

                rect.set((cellX)+gap*5,(cellSize*j+cellY*p)+gap*5,cellX+gap*5+cellSize,(cellSize*j+cellY*p)+gap*5+cellSize);
                canvas.drawRect(rect,linePaint);
                rect.set((cellX)+gap*6,(cellSize*j+cellY*p)+gap*6,cellX+gap*6+cellSize,(cellSize*j+cellY*p)+gap*6+cellSize);
                canvas.drawRect(rect,linePaint);
                rect.set((cellX)+gap*7,(cellSize*j+cellY*p)+gap*7,cellX+gap*7+cellSize,(cellSize*j+cellY*p)+gap*7+cellSize);
                canvas.drawRect(rect,linePaint);

                rect.set((cellX)+gap,(cellSize*j+cellY*p)+gap,cellX+gap+cellSize,(cellSize*j+cellY*p)+gap+cellSize);
                canvas.drawRect(rect,linePaint);
                // The only negative offset, so this square reaches one gap left of and above the
                // base square.
                rect.set((cellX)-gap,(cellSize*j+cellY*p)-gap,cellX-gap+cellSize,(cellSize*j+cellY*p)-gap+cellSize);
                canvas.drawRect(rect,linePaint);

                p++;
            }
        }
        // Same cell pattern for the right column, whose x is size - size/3, e.g. 934 for a width
        // of 1400.
        int p=1;
        for(int j=0; j<6; j++) {
            cellX = (size-size/3);
            cellY = (size/7)+(gap / 2);
            rect.set(cellX,cellSize*j+cellY*p,cellX+cellSize,cellSize*j+cellY*p+cellSize);
            canvas.drawRect(rect,linePaint);

            rect.set((cellX)+gap*3,(cellSize*j+cellY*p)+gap*3,cellX+gap*3+cellSize,(cellSize*j+cellY*p)+gap*3+cellSize);
            canvas.drawRect(rect,linePaint);
            rect.set((cellX)+gap*3,(cellSize*j+cellY*p)+gap*3,cellX+gap*3+cellSize,(cellSize*j+cellY*p)+gap*3+cellSize);
            canvas.drawRect(rect,linePaint);

            rect.set((cellX)+gap*5,(cellSize*j+cellY*p)+gap*5,cellX+gap*5+cellSize,(cellSize*j+cellY*p)+gap*5+cellSize);
            canvas.drawRect(rect,linePaint);
            rect.set((cellX)+gap*6,(cellSize*j+cellY*p)+gap*6,cellX+gap*6+cellSize,(cellSize*j+cellY*p)+gap*6+cellSize);
            canvas.drawRect(rect,linePaint);
            rect.set((cellX)+gap*7,(cellSize*j+cellY*p)+gap*7,cellX+gap*7+cellSize,(cellSize*j+cellY*p)+gap*7+cellSize);
            canvas.drawRect(rect,linePaint);

            rect.set((cellX)+gap,(cellSize*j+cellY*p)+gap,cellX+gap+cellSize,(cellSize*j+cellY*p)+gap+cellSize);
            canvas.drawRect(rect,linePaint);
            rect.set((cellX)-gap,(cellSize*j+cellY*p)-gap,cellX-gap+cellSize,(cellSize*j+cellY*p)-gap+cellSize);
            canvas.drawRect(rect,linePaint);
            p++;
        }
        
    }

}
