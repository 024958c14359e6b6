/*
 * Fills the view over black with rows of hatched tiles in one translucent color. Each row sits 6.2
 * units lower and starts 4.1 units further left than the row above, and tiles repeat every 8.15
 * units along a row. Each tile gets five full-length horizontal strokes, five more strokes pulled
 * in from both ends by a growing indent, and a vertical divider through its center. Only
 * colorPair[0] is drawn; it is chosen in the constructor or rebuilt by setColorAlpha, which then
 * invalidates.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import app.util.LauncherUtils;
import app.util.ColorStrings;
import app.util.DrawMath;
import app.util.PathSteps;

public final class HatchPatternView extends BaseColorView
{
    public final Paint paint;
    public final Path path;
    public final int width;
    public final int height;
    /**
     * spacing is 0.75 unit (22.5 px when width 1050 gives unit 30) and separates successive
     * strokes; lineInset is 0.2 unit (6 px) and trims stroke ends.
     */
    public final float spacing;
    public final int unit;
    public final float lineInset;
    public String[] colorPair;
    public final String colorCode;
    
    public HatchPatternView(final Context context, final int width, final int height, int colorIndex, final String colorCode) {
        super(context);
        this.colorCode = colorCode;
        // A custom colorCode is used only when colorIndex is -1. Otherwise the preset list is
        // used, and an out-of-range index, or -1 with a null code, falls back to entry 0.
        if (colorIndex == -1 && colorCode != null) {
            this.colorPair = new String[] { ColorStrings.withAlpha(10, ColorStrings.builder("#"), this.colorCode) };
        }
        else {
            final List<String[]> possibleColorList = this.getPossibleColorList();
            if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                this.colorPair = possibleColorList.get(0);
            }
            else {
                this.colorPair = possibleColorList.get(colorIndex);
            }
        }
        this.width = width;
        this.height = height;
        this.unit = width / 35;
        this.spacing = this.unit * 3 / 4.0f;
        this.lineInset = this.unit * 20 / 100.0f;
        this.paint = new Paint(1);
        this.path = new Path();
    }
    
    @Override
    public List<String[]> getPossibleColorList() {
        final LinkedList<String[]> list = new LinkedList<String[]>();
        // onDraw reads only the first string of a pair.
        list.add(new String[] { "#3300ff00", "#1Affffff" });
        return list;
    }
    
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(-16777216);
        // Staggered grid of tiles: straight strokes, then spread strokes, split by a vertical line
        for (float rowTop = -this.unit * 6, rowShift = 0.0f; rowTop <= this.height; rowTop += this.unit * 6.2, rowShift += this.unit * 4.1) {
            // rowShift grows 4.1 units per row, so the tile columns drift left row by row. At unit
            // 30, rows start at rowTop −180, 6, 192… with x starting at 0, −123, −246….
            float x = 0.0f - rowShift;
            // The loop runs until x passes width plus one tile step (244.5 px at unit 30), so the
            // tile straddling the right edge is drawn too.
            while (x <= this.width + this.unit * 8.15) {
                // The tile center is 6.36 units below the row top (190.8 px), so tiles in the
                // first row are centered near y = 10.8.
                final float centerY = rowTop + this.unit * 6.36f;
                final float size = this.unit;
                final int parseColor = Color.parseColor(this.colorPair[0]);
                // reset clears whatever the previous tile left before the stroke width (size / 3,
                // 10 px at unit 30) and color are set again.
                this.paint.reset();
                this.paint.setAntiAlias(true);
                this.paint.setStrokeWidth(size / 3.0f);
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setColor(parseColor);
                // The five strokes step one spacing apart (offsets 22.5, 45 … 112.5 px at unit
                // 30), with ends lineInset inside ±4 units of x.
                float offsetY = this.spacing;
                int step = 1;
                while (step <= 5) {
                    this.path.reset();
                    final Path path = this.path;
                    final float startX = x + 4.0f * size - this.lineInset;
                    final float lineY = 2.2f * size + centerY - offsetY;
                    path.moveTo(startX, lineY);
                    PathSteps.lineToTimesPlus(this.spacing, 3.0f, lineY, this.path, x);
                    this.path.lineTo(x - 4.0f * size + this.lineInset, lineY);
                    canvas.drawPath(this.path, this.paint);
                    ++step;
                    offsetY += this.spacing;
                }
                float spreadOffsetY = this.spacing * 6.0f;
                float indent = this.unit * 40 / 100.0f;
                // level takes 1, 3, 5, 7 and 9, giving five strokes. indent grows 0.4, 1.02, 1.64,
                // 2.26, 2.88 units (12 to 86.4 px at unit 30), and spreadOffsetY carries on from 6
                // spacings.
                for (int level = 1; level <= 10; level += 2, spreadOffsetY += this.spacing, indent += this.unit * 62 / 100.0f) {
                    this.path.reset();
                    final Path spreadPath = this.path;
                    final float startX = x + 4.0f * size - this.lineInset - indent;
                    final float lineY = DrawMath.mulAddSub(size, 2.2f, centerY, spreadOffsetY);
                    PathSteps.moveToTimesPlus(this.lineInset, level, lineY, spreadPath, startX);
                    PathSteps.lineToTimesPlus(this.spacing, 3.0f, lineY, this.path, x);
                    PathSteps.lineToTimesPlus(this.lineInset, level, lineY, this.path, x - 4.0f * size + this.lineInset / 2.0f + indent);
                    canvas.drawPath(this.path, this.paint);
                }
                // The black pass comes first so the divider's translucent color does not stack on
                // the strokes it crosses. The divider spans 4.1 units above and below the center.
                this.paint.setColor(-16777216);
                canvas.drawLine(x, centerY - 4.1f * size, x, centerY + 4.1f * size, this.paint);
                this.paint.setColor(parseColor);
                canvas.drawLine(x, centerY - 4.1f * size, x, centerY + 4.1f * size, this.paint);
                x += this.unit * 8.15;
            }
        }
    }
    
    @Override
    public int getDefaultBrightness() {
        return 10;
    }
    
    @Override
    public final void setColorAlpha(final int alpha) {
        // A one-element array, which is all onDraw reads.
        this.colorPair = new String[] { ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(this.colorCode).toString() };
        this.invalidate();
    }
    
    @Override
    public final void release() {
    }
}
