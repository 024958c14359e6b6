/*
 * Draws a fixed line-art pattern in one translucent color over a black background, laid out for
 * the width and height given at construction. The constructor picks the color string and derives
 * two units from the size: the grid unit cell (width/60) and the vertical unit step (height/100).
 * Every coordinate in onDraw is built from width, height, cell and step in integer arithmetic.
 * Those coordinates become dots, open polylines drawn through the single reused Path, and outlined
 * squares. onDraw copies colors[0] into all three paints on every pass, so setColorAlpha only has
 * to replace colors and call invalidate for the new alpha to appear.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * BaseColorView subclass whose visible behaviour lies in the overridden palette, alpha, drawing,
 * release and brightness hooks; all drawing happens in onDraw with the fields set up by the
 * constructor.
 */
public final class ColorPatternView2 extends BaseColorView {
    /**
     * Color digits placed after a leading "#" and an alpha part, both in the constructor's suffix
     * mode and in setColorAlpha. The field is final, so every alpha change reuses the same digits.
     * It holds whatever the caller passed, including null.
     */
    public final String suffix;
    /**
     * Only element 0 is ever read, by the constructor and by onDraw, and every array assigned here
     * has exactly one element. The string must be in a form Color.parseColor accepts, because
     * parseColor throws IllegalArgumentException for anything else and onDraw parses it on every
     * pass.
     */
    public String[] colors;
    /**
     * Size the pattern is laid out for, fixed at construction; onDraw reads these fields and never
     * asks the view for its measured size, so a view laid out at a different size shows the
     * pattern clipped or with unused space.
     */
    public int width;
    public int height;
    /**
     * Horizontal grid unit, width/60 truncated: a width of 1080 gives 18 and 1000 gives 16. Dot
     * radii (cell/3), stroke widths (cell/4, cell/2) and most horizontal offsets derive from it,
     * so a width below 60 makes cell 0 and collapses all of them to 0.
     */
    public int cell;
    /**
     * One Path shared by every polyline in onDraw; each new shape begins with reset(), so the next
     * drawPath call draws only that shape's segments.
     */
    public Path path;
    /**
     * Anti-aliased fill used for every dot in the pattern; the stroke width it is given has no
     * effect on circles drawn with the FILL style.
     */
    public Paint fillPaint;
    /**
     * Thin outline paint of width cell/4 used for most traces, the rays and the nested squares; it
     * is created without the anti-alias flag.
     */
    public Paint strokePaint;
    /**
     * Outline paint twice as wide as strokePaint (cell/2), used for one or two traces in several
     * bundles so they stand out from their thinner neighbours.
     */
    public Paint boldPaint;
    /**
     * Rectangle reused for every nested square so onDraw allocates no new RectF while drawing.
     */
    public RectF bounds;
    /**
     * Vertical offset unit, height/100 truncated: a height of 1920 gives 19. Parallel traces in
     * the middle, bottom and top-right groups are spaced by multiples or fractions of it.
     */
    public int step;

    /**
     * color is an index into getPossibleColorList, except that -1 together with a non-null
     * randomString selects suffix mode. In suffix mode hasPrefix chooses between fixed alpha
     * digits and digits computed by LauncherUtils.alphaHex.
     */
    public ColorPatternView2(Context context, int width, int height, int color, String randomString, boolean hasPrefix) {
        super(context);
        System.currentTimeMillis();
        this.suffix = randomString;
        // Suffix mode needs both conditions. Color -1 with a null randomString falls through to
        // the palette branch, where -1 is out of range, so entry 0 is used.
        if (color == -1 && randomString != null) {
            if (hasPrefix) {
                // The literal alpha digits are joined straight to the suffix, so the suffix must
                // supply the rest of a string Color.parseColor accepts, or the parseColor calls
                // below throw.
                this.colors = new String[] { "#66" + this.suffix };
            } else {
                // Alpha digits come from LauncherUtils.alphaHex with 20, the same value
                // getDefaultBrightness returns.
                this.colors = new String[] { "#" + LauncherUtils.alphaHex(20) + this.suffix };
            }
        } else {
            // getPossibleColorList builds a new list of 20 one-element arrays on each call, so
            // this takes a fresh copy of the palette.
            List<String[]> colorList = getPossibleColorList();
            // Any index outside 0..19 falls back to the first entry: color 25 or color -3 both
            // give "#2600FFFF", while color 4 gives the fifth entry.
            if (colorList == null || color < 0 || color >= colorList.size()) {
                this.colors = colorList.get(0);
            } else {
                this.colors = colorList.get(color);
            }
        }

        this.width = width;
        this.height = height;
        // With the 1080 by 1920 size used in the examples below, cell is 18 and step is 19. Every
        // coordinate comment in onDraw assumes these values.
        this.cell = width / 60;
        this.step = height / 100;
        // Only the fill paint receives this half-cell width; the stroke paints compute their own
        // widths from cell below.
        int strokeWidth = cell / 2;
        this.path = new Path();
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Parsing here makes a malformed color string fail at construction instead of at the first
        // draw. onDraw sets the same color again on every pass.
        this.fillPaint.setColor(Color.parseColor(colors[0]));
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setStrokeWidth(strokeWidth);

        this.strokePaint = new Paint();
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setColor(Color.parseColor(colors[0]));
        // Integer division: cell 18 gives a 4 pixel line and cell 3 gives 0, which Paint treats as
        // a one pixel hairline.
        this.strokePaint.setStrokeWidth(cell / 4);

        this.boldPaint = new Paint();
        this.boldPaint.setStyle(Paint.Style.STROKE);
        this.boldPaint.setColor(Color.parseColor(colors[0]));
        // Half a cell, twice the thin line's width when cell is a multiple of 4; cell 18 gives 9
        // against strokePaint's 4.
        this.boldPaint.setStrokeWidth(cell / 2);
        this.bounds = new RectF();
    }

    /**
     * Replaces the color with the stored suffix under new alpha digits from
     * LauncherUtils.alphaHex. Any palette color chosen at construction is discarded, because the
     * new string is built from suffix alone.
     */
    @Override
    public final void setColorAlpha(int alpha) {
        this.colors = new String[] { "#" + LauncherUtils.alphaHex(alpha) + suffix };
        // The paints are not updated here: invalidate schedules a redraw, and onDraw copies
        // colors[0] into all three paints before drawing.
        this.invalidate();
    }

    /**
     * Returns a new list of twenty one-element arrays in Color.parseColor's #AARRGGBB form, all
     * with the same leading alpha byte. The constructor picks an entry by position, so reordering
     * or inserting entries changes which color a given index selects.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colorList = new LinkedList<>();
        // Index 0 is this entry, and it is also the fallback for any index out of range.
        colorList.add(new String[] {"#2600FFFF"});//cyan
        colorList.add(new String[] {"#26FF0000"});//red
        colorList.add(new String[] {"#26FFCD02"});
        colorList.add(new String[] {"#260BD318"});
        colorList.add(new String[] {"#2687CEFA"});
        colorList.add(new String[] {"#26b3ffb3"});
        colorList.add(new String[] {"#26C86EDF"});
        colorList.add(new String[] {"#26808000"});
        colorList.add(new String[] {"#26F0A30A"});
        colorList.add(new String[] {"#26A04000"});
        colorList.add(new String[] {"#26CCCCCC"});

        // Entries from here on are at indices 11 to 19.
        colorList.add(new String[] {"#2676608A"});
        colorList.add(new String[] {"#2687794E"});
        colorList.add(new String[] {"#26D80073"});
        colorList.add(new String[] {"#266D8764"});
        colorList.add(new String[] {"#26825A2C"});
        colorList.add(new String[] {"#264d79ff"});
        colorList.add(new String[] {"#26ff6600"});
        colorList.add(new String[] {"#266A00FF"});
        colorList.add(new String[] {"#261BA1E2"});
        return colorList;
    }

    /**
     * Clears to black, then draws each group of the pattern in a fixed order: dot rows, the
     * right-edge bundle, the top-edge bundle, the left bundle, the middle band, the bottom
     * bundles, the top-right rays, nested squares, the bottom band and a second set of dot rows.
     * Later shapes overdraw earlier ones where they cross. Every group uses the same color, so the
     * order only matters where translucent strokes overlap and their alpha accumulates.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // Anything super.onDraw paints is covered by the opaque black fill that follows, which
        // fills the whole clip.
        super.onDraw(canvas);
        // Clearing to opaque black means the translucent pattern colors blend against black, not
        // against whatever lay under the view.
        canvas.drawColor(Color.BLACK);

        // Re-syncing all three paints on each pass is what lets setColorAlpha take effect with
        // only a color change and invalidate.
        this.fillPaint.setColor(Color.parseColor(this.colors[0]));
        this.strokePaint.setColor(Color.parseColor(this.colors[0]));
        this.boldPaint.setColor(Color.parseColor(this.colors[0]));

        // With width 1080, paddingLeft is 360 and iconWidth is 18, so dots are one cell apart with
        // radius 6.
        int paddingLeft = this.width/3;
        int iconWidth = this.cell;
        // First dot row at height/40, which is y 48 for a height of 1920: six dots at x 360 to
        // 450.
        for (int i = 0; i <=5; i++) {
            canvas.drawCircle(i*iconWidth + paddingLeft, this.height / 40, iconWidth / 3, this.fillPaint);
        }
        // Fourteen dots on the same row starting 17 cells past paddingLeft, at x 666 to 900,
        // leaving a gap after the first six.
        for (int i = 0; i <=13; i++) {
            canvas.drawCircle(i*iconWidth + paddingLeft+17*iconWidth, this.height / 40, iconWidth / 3, this.fillPaint);
        }
        // Row at height/25 (y 76): thirty-one dots from x 360 to 900, spanning the gap left in the
        // row above.
        for (int i = 0; i <=30; i++) {
            canvas.drawCircle(i*iconWidth + paddingLeft, this.height / 25, iconWidth / 3, this.fillPaint);
        }

        // Row at height/20 (y 96) shifted right by one and a half cells ((18*3)/2 = 27): fourteen
        // dots from x 387 to 621.
        for (int i = 0; i <=13; i++) {
            canvas.drawCircle(i*iconWidth + paddingLeft + ((iconWidth*3)/2), this.height / 20, iconWidth / 3, this.fillPaint);
        }

        // Four more dots on the y 96 row at x 666 to 720, aligned with the start of the second
        // group above.
        for (int i = 0; i <=3; i++) {
            canvas.drawCircle(i*iconWidth + paddingLeft+17*iconWidth, this.height / 20, iconWidth / 3, this.fillPaint);
        }

        // Single dots below the rows, at y = height/20 + height/60 = 96 + 32 = 128 and at 3, 10,
        // 14 and 20 cells past paddingLeft.
        canvas.drawCircle(paddingLeft + 3*iconWidth, this.height / 20 + this.height / 60, iconWidth / 3, this.fillPaint);
        canvas.drawCircle(paddingLeft + 10*iconWidth, this.height / 20 + this.height / 60, iconWidth / 3, this.fillPaint);
        canvas.drawCircle(paddingLeft + 14*iconWidth, this.height / 20 + this.height / 60, iconWidth / 3, this.fillPaint);
        canvas.drawCircle(paddingLeft + 20*iconWidth, this.height / 20 + this.height / 60, iconWidth / 3, this.fillPaint);
        canvas.drawCircle(paddingLeft + 20*iconWidth, this.height / 20 + this.height / 60, iconWidth / 3, this.fillPaint);

        // lines from the right edge
        path.moveTo(this.width , this.height / 5);
        // Right-edge trace for 1080 by 1920: from the right edge at (1080,384) it runs to
        // (810,640), down to (810,960), then to (882,1008) and (882,1216), and finally to
        // (954,1280) and (954,1568).
        path.lineTo(this.width - this.width / 4, this.height / 3);
        path.lineTo(this.width - this.width / 4, this.height / 2);
        path.lineTo(this.width - this.width / 4 +  this.cell*4, this.height / 2 + this.height / 40);
        path.lineTo(this.width - this.width / 4 +  this.cell*4 , this.height*3/5+ this.height / 30);
        path.lineTo(this.width - this.width / 4 + this.cell*8 ,this.height*3/5+ this.height / 15);
        path.lineTo(this.width - this.width / 4 + this.cell*8 ,this.height*3/4+ this.height / 15);

        // The trace is drawn thin, then a filled dot of radius cell/3 marks its final point.
        canvas.drawPath(path, this.strokePaint);
        canvas.drawCircle(this.width - this.width / 4 + this.cell*8 ,this.height*3/4+ this.height / 15, this.cell / 3, this.fillPaint);

        path.reset();
        // Each further trace in this bundle starts one cell higher and shifts every later x by one
        // cell, so the four traces run parallel one cell apart. The second starts at (1080,366),
        // runs down at x 792 and ends at (936,1568).
        path.moveTo(this.width , this.height / 5-this.cell);
        path.lineTo(this.width - this.width / 4 - this.cell , this.height / 3);
        path.lineTo(this.width - this.width / 4 - this.cell , this.height / 2);
        path.lineTo(this.width - this.width / 4 + this.cell*3,this.height/2 + this.height / 40);
        path.lineTo(this.width - this.width / 4 + this.cell*3 , this.height*3/5+ this.height / 30);
        path.lineTo(this.width - this.width / 4 + this.cell*7 ,this.height*3/5+ this.height / 15);
        path.lineTo(this.width - this.width / 4 + this.cell*7 ,this.height*3/4+ this.height / 15);

        canvas.drawPath(path, this.strokePaint);
        canvas.drawCircle(this.width - this.width / 4 + this.cell*7 ,this.height*3/4+ this.height / 15, this.cell / 3, this.fillPaint);

        path.reset();
        // Third trace of the bundle, two cells from the first: it starts at (1080,348) and its end
        // dot sits at x 918.
        path.moveTo(this.width , this.height / 5-this.cell*2);
        path.lineTo(this.width - this.width / 4 - this.cell*2 , this.height / 3);
        path.lineTo(this.width - this.width / 4 - this.cell*2 , this.height / 2);
        path.lineTo(this.width - this.width / 4 + this.cell*2,this.height/2 + this.height / 40);
        path.lineTo(this.width - this.width / 4 + this.cell*2 , this.height*3/5+ this.height / 30);
        path.lineTo(this.width - this.width / 4 + this.cell*6 ,this.height*3/5+ this.height / 15);
        path.lineTo(this.width - this.width / 4 + this.cell*6 ,this.height*3/4+ this.height / 15);

        canvas.drawPath(path, this.strokePaint);
        canvas.drawCircle(this.width - this.width / 4 + this.cell*6 ,this.height*3/4+ this.height / 15, this.cell / 3, this.fillPaint);

        path.reset();
        // Fourth and last trace, three cells from the first; its end dot at x 900 is the leftmost
        // of the bundle's four end dots.
        path.moveTo(this.width , this.height / 5-this.cell*3);
        path.lineTo(this.width - this.width / 4 - this.cell*3 , this.height / 3);
        path.lineTo(this.width - this.width / 4 - this.cell*3 , this.height / 2);
        path.lineTo(this.width - this.width / 4 + this.cell,this.height/2 + this.height / 40);
        path.lineTo(this.width - this.width / 4 + this.cell , this.height*3/5+ this.height / 30);
        path.lineTo(this.width - this.width / 4 + this.cell*5 ,this.height*3/5+ this.height / 15);
        path.lineTo(this.width - this.width / 4 + this.cell*5 ,this.height*3/4+ this.height / 15);

        canvas.drawPath(path, this.strokePaint);
        canvas.drawCircle(this.width - this.width / 4 + this.cell*5 ,this.height*3/4+ this.height / 15, this.cell / 3, this.fillPaint);

        // lines from the top edge
        path.reset();
        // Top-edge bundle of nine traces at x = width/5 + k cells for k from 0 to 8. For k 0 with
        // width 216: it runs from (216,0) down to (216,384), then to (306,512), down to (306,768),
        // then to (396,896), down to (396,1344), and on to (135,1728) and (135,1920).
        path.moveTo(this.width / 5,0);
        path.lineTo(this.width / 5, this.height / 5);
        path.lineTo(this.width / 5, this.height / 5);
        path.lineTo(this.width / 5 + 5*this.cell , this.height/5 + this.height / 15);//a
        path.lineTo(this.width / 5 + 5*this.cell , this.height*2/5);
        path.lineTo(this.width / 5 + 5*this.cell , this.height*2/5);
        path.lineTo(this.width / 5 + 10*this.cell , this.height*2/5 + this.height / 15);//b
        path.lineTo(this.width / 5 + 10*this.cell , this.height*7/10);
        // The last two points jump back left to width/8, so every trace in this bundle ends on the
        // bottom edge; width 1080 gives x 135 for k 0, and each later trace adds k cells there
        // too.
        path.lineTo(this.width / 8,this.height*9/10);
        path.lineTo(this.width / 8,this.height);

        // The traces at k 0 and k 7 use boldPaint; the other seven use strokePaint.
        canvas.drawPath(path,this.boldPaint);

        path.reset();
        // Same route shifted right by one cell at every point, which keeps the bends of
        // neighbouring traces one cell apart.
        path.moveTo(this.width / 5 + this.cell,0);
        path.lineTo(this.width / 5+ this.cell, this.height / 5);
        path.lineTo(this.width / 5 + this.cell, this.height / 5);
        path.lineTo(this.width / 5 + 5*this.cell + this.cell, this.height/5 + this.height / 15);//a
        path.lineTo(this.width / 5 + 5*this.cell + this.cell, this.height*2/5);
        path.lineTo(this.width / 5 + 5*this.cell + this.cell, this.height*2/5);
        path.lineTo(this.width / 5 + 10*this.cell + this.cell, this.height*2/5 + this.height / 15);//b
        path.lineTo(this.width / 5 + 10*this.cell + this.cell, this.height*7/10);
        path.lineTo(this.width / 8 + this.cell,this.height*9/10);
        path.lineTo(this.width / 8 + this.cell,this.height);

        canvas.drawPath(path,this.strokePaint);

        path.reset();
        path.moveTo(this.width / 5 + 2*this.cell,0);
        path.lineTo(this.width / 5 + 2*this.cell, this.height / 5);
        path.lineTo(this.width / 5 + 2*this.cell, this.height / 5);
        path.lineTo(this.width / 5 + 5*this.cell + 2*this.cell, this.height/5 + this.height / 15);//a
        path.lineTo(this.width / 5 + 5*this.cell + 2*this.cell, this.height*2/5);
        path.lineTo(this.width / 5 + 5*this.cell + 2*this.cell, this.height*2/5);
        path.lineTo(this.width / 5 + 10*this.cell + 2*this.cell, this.height*2/5 + this.height / 15);//b
        path.lineTo(this.width / 5 + 10*this.cell + 2*this.cell, this.height*7/10);
        path.lineTo(this.width / 8 + 2*this.cell, this.height*9/10);
        path.lineTo(this.width / 8 + 2*this.cell, this.height);

        canvas.drawPath(path,this.strokePaint);

        path.reset();
        path.moveTo(this.width / 5 + 3*this.cell,0);
        path.lineTo(this.width / 5+ 3*this.cell, this.height / 5);
        path.lineTo(this.width / 5 + 3*this.cell, this.height / 5);
        path.lineTo(this.width / 5 + 5*this.cell + 3*this.cell, this.height/5 + this.height / 15);//a
        path.lineTo(this.width / 5 + 5*this.cell + 3*this.cell, this.height*2/5);
        path.lineTo(this.width / 5 + 5*this.cell + 3*this.cell, this.height*2/5);
        path.lineTo(this.width / 5 + 10*this.cell + 3*this.cell, this.height*2/5 + this.height / 15);//b
        path.lineTo(this.width / 5 + 10*this.cell + 3*this.cell, this.height*7/10);
        path.lineTo(this.width / 8 + 3*this.cell,this.height*9/10);
        path.lineTo(this.width / 8 + 3*this.cell,this.height);

        canvas.drawPath(path,this.strokePaint);

        path.reset();
        path.moveTo(this.width / 5 + 4*this.cell,0);
        path.lineTo(this.width / 5+ 4*this.cell, this.height / 5);
        path.lineTo(this.width / 5 + 4*this.cell, this.height / 5);
        path.lineTo(this.width / 5 + 5*this.cell + 4*this.cell, this.height/5 + this.height / 15);//a
        path.lineTo(this.width / 5 + 5*this.cell + 4*this.cell, this.height*2/5);
        path.lineTo(this.width / 5 + 5*this.cell + 4*this.cell, this.height*2/5);
        path.lineTo(this.width / 5 + 10*this.cell + 4*this.cell, this.height*2/5 + this.height / 15);//b
        path.lineTo(this.width / 5 + 10*this.cell + 4*this.cell, this.height*7/10);
        path.lineTo(this.width / 8 + 4*this.cell,this.height*9/10);
        path.lineTo(this.width / 8 + 4*this.cell,this.height);

        canvas.drawPath(path,this.strokePaint);

        path.reset();
        path.moveTo(this.width / 5 + 5*this.cell,0);
        path.lineTo(this.width / 5+ 5*this.cell, this.height / 5);
        path.lineTo(this.width / 5 + 5*this.cell, this.height / 5);
        path.lineTo(this.width / 5 + 5*this.cell + 5*this.cell, this.height/5 + this.height / 15);//a
        path.lineTo(this.width / 5 + 5*this.cell + 5*this.cell, this.height*2/5);
        path.lineTo(this.width / 5 + 5*this.cell + 5*this.cell, this.height*2/5);
        path.lineTo(this.width / 5 + 10*this.cell + 5*this.cell, this.height*2/5 + this.height / 15);//b
        path.lineTo(this.width / 5 + 10*this.cell + 5*this.cell, this.height*7/10);
        path.lineTo(this.width / 8 + 5*this.cell,this.height*9/10);
        path.lineTo(this.width / 8 + 5*this.cell,this.height);

        canvas.drawPath(path,this.strokePaint);

        path.reset();
        path.moveTo(this.width / 5 + 6*this.cell,0);
        path.lineTo(this.width / 5+ 6*this.cell, this.height / 5);
        path.lineTo(this.width / 5 + 6*this.cell, this.height / 5);
        path.lineTo(this.width / 5 + 5*this.cell + 6*this.cell, this.height/5 + this.height / 15);//a
        path.lineTo(this.width / 5 + 5*this.cell + 6*this.cell, this.height*2/5);
        path.lineTo(this.width / 5 + 5*this.cell + 6*this.cell, this.height*2/5);
        path.lineTo(this.width / 5 + 10*this.cell + 6*this.cell, this.height*2/5 + this.height / 15);//b
        path.lineTo(this.width / 5 + 10*this.cell + 6*this.cell, this.height*7/10);
        path.lineTo(this.width / 8 + 6*this.cell,this.height*9/10);
        path.lineTo(this.width / 8 + 6*this.cell,this.height);

        canvas.drawPath(path,this.strokePaint);

        path.reset();
        path.moveTo(this.width / 5 + 7*this.cell,0);
        path.lineTo(this.width / 5+ 7*this.cell, this.height / 5);
        path.lineTo(this.width / 5 + 7*this.cell, this.height / 5);
        path.lineTo(this.width / 5 + 5*this.cell + 7*this.cell, this.height/5 + this.height / 15);//a
        path.lineTo(this.width / 5 + 5*this.cell + 7*this.cell, this.height*2/5);
        path.lineTo(this.width / 5 + 5*this.cell + 7*this.cell, this.height*2/5);
        path.lineTo(this.width / 5 + 10*this.cell + 7*this.cell, this.height*2/5 + this.height / 15);//b
        path.lineTo(this.width / 5 + 10*this.cell + 7*this.cell, this.height*7/10);
        path.lineTo(this.width / 8 + 7*this.cell,this.height*9/10);
        path.lineTo(this.width / 8 + 7*this.cell,this.height);

        // The k 7 trace is the second bold one in the bundle; k 8, drawn next, is thin again.
        canvas.drawPath(path,this.boldPaint);

        path.reset();
        path.moveTo(this.width / 5 + 8*this.cell,0);
        path.lineTo(this.width / 5+ 8*this.cell, this.height / 5);
        path.lineTo(this.width / 5 + 8*this.cell, this.height / 5);
        path.lineTo(this.width / 5 + 5*this.cell + 8*this.cell, this.height/5 + this.height / 15);//a
        path.lineTo(this.width / 5 + 5*this.cell + 8*this.cell, this.height*2/5);
        path.lineTo(this.width / 5 + 5*this.cell + 8*this.cell, this.height*2/5);
        path.lineTo(this.width / 5 + 10*this.cell + 8*this.cell, this.height*2/5 + this.height / 15);//b
        path.lineTo(this.width / 5 + 10*this.cell + 8*this.cell, this.height*7/10);
        path.lineTo(this.width / 8 + 8*this.cell,this.height*9/10);
        path.lineTo(this.width / 8 + 8*this.cell,this.height);

        canvas.drawPath(path,this.strokePaint);

        // lines from the top edge to the left edge
        path.reset();
        // Left bundle: each trace descends from the top edge, bends right at a, returns left at b,
        // descends to c and exits at the left edge near 70% of the height. For the first trace:
        // (180,0) down to (180,384), to (270,512), down to (270,640), back to (180,800), down to
        // (180,1120), then to (54,1344) and (0,1344).
        path.moveTo(this.width / 5 - 2*this.cell, 0);
        path.lineTo(this.width / 5 - 2*this.cell, this.height / 5);
        path.lineTo(this.width / 5 - 2*this.cell, this.height / 5);
        path.lineTo(this.width / 5 + 3*this.cell, this.height/5 + this.height / 15);//a
        path.lineTo(this.width / 5 + 3*this.cell, this.height/3);
        path.lineTo(this.width / 5 - 2*this.cell, this.height/3 + this.height / 12);//b
        path.lineTo(this.width / 5 - 2*this.cell, this.height/2 + this.height / 12);//c
        path.lineTo(this.cell*3, this.height*7/10);//d
        path.lineTo(0, this.height*7/10);

        canvas.drawPath(path,this.strokePaint);

        path.reset();
        // cell*5/2 multiplies before dividing: cell 18 gives 45 and cell 17 gives 42, so half-cell
        // offsets stay whole pixels without first rounding cell/2 down.
        path.moveTo(this.width / 5 - this.cell*5/2, 0);
        path.lineTo(this.width / 5 - this.cell*5/2, this.height / 5);
        path.lineTo(this.width / 5 - this.cell*5/2, this.height / 5);
        path.lineTo(this.width / 5 + this.cell*5/2, this.height/5 + this.height / 15);//a
        path.lineTo(this.width / 5 + this.cell*5/2, this.height/3);
        path.lineTo(this.width / 5 - this.cell*5/2, this.height/3 + this.height / 12);//b
        path.lineTo(this.width / 5 - this.cell*5/2, this.height/2 + this.height / 12);//c
        // Each successive trace leaves at the left edge half a cell higher and a little further
        // left at d, so the exits fan upward: 1344, 1335, 1326 and so on.
        path.lineTo(this.cell*3 - this.cell/4, this.height*7/10 - this.cell/2);//d
        path.lineTo(0, this.height*7/10 - this.cell/2);

        canvas.drawPath(path,this.strokePaint);

        path.reset();
        path.moveTo(this.width / 5 - 3*this.cell, 0);
        path.lineTo(this.width / 5 - 3*this.cell, this.height / 5);
        path.lineTo(this.width / 5 - 3*this.cell, this.height / 5);
        path.lineTo(this.width / 5 + 2*this.cell, this.height/5 + this.height / 15);//a
        path.lineTo(this.width / 5 + 2*this.cell, this.height/3);
        path.lineTo(this.width / 5 - 3*this.cell, this.height/3 + this.height / 12);//b
        path.lineTo(this.width / 5 - 3*this.cell, this.height/2 + this.height / 12);//c
        path.lineTo(this.cell*3 - this.cell/2, this.height*7/10 - this.cell);//d
        path.lineTo(0, this.height*7/10 - this.cell);

        canvas.drawPath(path,this.strokePaint);

        path.reset();
        path.moveTo(this.width / 5 - this.cell*7/2, 0);
        path.lineTo(this.width / 5 - this.cell*7/2, this.height / 5);
        path.lineTo(this.width / 5 - this.cell*7/2, this.height / 5);
        path.lineTo(this.width / 5 + this.cell*3/2, this.height/5 + this.height / 15);//a
        path.lineTo(this.width / 5 + this.cell*3/2, this.height/3);
        path.lineTo(this.width / 5 - this.cell*7/2, this.height/3 + this.height / 12);//b
        path.lineTo(this.width / 5 - this.cell*7/2, this.height/2 + this.height / 12);//c
        path.lineTo(this.cell*3 - this.cell*3/4, this.height*7/10 - this.cell*3/2);//d
        path.lineTo(0, this.height*7/10 - this.cell*3/2);

        canvas.drawPath(path,this.strokePaint);

        path.reset();
        path.moveTo(this.width / 5 - 4*this.cell, 0);
        path.lineTo(this.width / 5 - 4*this.cell, this.height / 5);
        path.lineTo(this.width / 5 - 4*this.cell, this.height / 5);
        path.lineTo(this.width / 5 + this.cell, this.height/5 + this.height / 15);//a
        path.lineTo(this.width / 5 + this.cell, this.height/3);
        path.lineTo(this.width / 5 - 4*this.cell, this.height/3 + this.height / 12);//b
        path.lineTo(this.width / 5 - 4*this.cell, this.height/2 + this.height / 12);//c
        path.lineTo(this.cell*3 - this.cell, this.height*7/10 - this.cell*2);//d
        path.lineTo(0, this.height*7/10 - this.cell*2);

        canvas.drawPath(path,this.strokePaint);

        path.reset();
        path.moveTo(this.width / 5 - this.cell*9/2, 0);
        path.lineTo(this.width / 5 - this.cell*9/2, this.height / 5);
        path.lineTo(this.width / 5 - this.cell*9/2, this.height / 5);
        path.lineTo(this.width / 5 + this.cell/2 , this.height/5 + this.height / 15);//a
        path.lineTo(this.width / 5 + this.cell/2, this.height/3);
        path.lineTo(this.width / 5 - this.cell*9/2, this.height/3 + this.height / 12);//b
        path.lineTo(this.width / 5 - this.cell*9/2, this.height/2 + this.height / 12);//c
        path.lineTo(this.cell*3 - this.cell*4/3, this.height*7/10 - this.cell*5/2);//d
        path.lineTo(0, this.height*7/10 - this.cell*5/2);
        canvas.drawPath(path,this.strokePaint);

        path.reset();
        // From here the traces start below the top edge, at height/12 (y 160), and carry a dot at
        // their starting point.
        path.moveTo(this.width / 5 - this.cell*11/2, this.height/12);
        path.lineTo(this.width / 5 - this.cell*11/2, this.height / 5);
        path.lineTo(this.width / 5 - this.cell*11/2, this.height / 5);
        path.lineTo(this.width / 5 - this.cell/2 , this.height/5 + this.height / 15);//a
        path.lineTo(this.width / 5 - this.cell/2, this.height/3);
        path.lineTo(this.width / 5 - this.cell*11/2, this.height/3 + this.height / 12);//b
        path.lineTo(this.width / 5 - this.cell*11/2, this.height/2 + this.height / 12);//c
        path.lineTo(this.cell*2 - this.cell*3/4, this.height*7/10 - this.cell*7/2);//d
        path.lineTo(0, this.height*7/10 - this.cell*7/2);

        canvas.drawPath(path,this.strokePaint);
        canvas.drawCircle(this.width / 5 - this.cell*11/2, this.height/12, this.cell / 3, this.fillPaint);

        path.reset();
        path.moveTo(this.width / 5 - this.cell*11/2, this.height/12);
        path.lineTo(this.width / 5 - this.cell*11/2, this.height / 5);
        path.lineTo(this.width / 5 - this.cell*11/2, this.height / 5);
        path.lineTo(this.width / 5 - this.cell/2 , this.height/5 + this.height / 15);//a
        path.lineTo(this.width / 5 - this.cell/2, this.height/3);
        path.lineTo(this.width / 5 - this.cell*11/2, this.height/3 + this.height / 12);//b
        path.lineTo(this.width / 5 - this.cell*11/2, this.height/2 + this.height / 12);//c
        path.lineTo(this.cell*2 - this.cell*3/4, this.height*7/10 - this.cell*7/2);//d
        path.lineTo(0, this.height*7/10 - this.cell*7/2);
        canvas.drawPath(path,this.strokePaint);
        canvas.drawCircle(this.width / 5 - this.cell*11/2, this.height/12, this.cell / 3, this.fillPaint);

        path.reset();
        // The starting y moves down as the offset grows: height/11, /10, /9 and /8 give 174, 192,
        // 213 and 240 for a height of 1920.
        path.moveTo(this.width / 5 - 6*this.cell, this.height/11);
        path.lineTo(this.width / 5 - 6*this.cell, this.height / 5);
        path.lineTo(this.width / 5 - 6*this.cell, this.height / 5);
        path.lineTo(this.width / 5 - this.cell, this.height/5 + this.height / 15);//a
        path.lineTo(this.width / 5 - this.cell, this.height/3);
        path.lineTo(this.width / 5 - 6*this.cell , this.height/3 + this.height / 12);//b
        path.lineTo(this.width / 5 - 6*this.cell , this.height/2 + this.height / 12);//c
        path.lineTo(this.cell*2 - this.cell , this.height*7/10 - this.cell*4);//d
        path.lineTo(0, this.height*7/10 - this.cell*4);

        canvas.drawPath(path,this.strokePaint);
        // Start dot for this trace, drawn after its path so the dot sits on top of the line end.
        canvas.drawCircle(this.width / 5  - 6*this.cell, this.height/11, this.cell / 3, this.fillPaint);

        path.reset();
        path.moveTo(this.width / 5 - this.cell*13/2, this.height/10);
        path.lineTo(this.width / 5 - this.cell*13/2, this.height / 5);
        path.lineTo(this.width / 5 - this.cell*13/2, this.height / 5);
        path.lineTo(this.width / 5 - this.cell*3/2, this.height/5 + this.height / 15);//a
        path.lineTo(this.width / 5 - this.cell*3/2, this.height/3);
        path.lineTo(this.width / 5 - this.cell*13/2, this.height/3 + this.height / 12);//b
        path.lineTo(this.width / 5 - this.cell*13/2, this.height/2 + this.height / 12);//c
        path.lineTo(this.cell - this.cell/4 , this.height*7/10 - this.cell*9/2);//d
        path.lineTo(0, this.height*7/10 - this.cell*9/2);

        canvas.drawPath(path,this.strokePaint);
        canvas.drawCircle(this.width / 5 - this.cell*13/2, this.height/10, this.cell / 3, this.fillPaint);

        path.reset();
        path.moveTo(this.width / 5 - 7*this.cell, this.height/9);
        path.lineTo(this.width / 5 - 7*this.cell, this.height / 5);
        path.lineTo(this.width / 5 - 7*this.cell, this.height / 5);
        path.lineTo(this.width / 5 - 2*this.cell, this.height/5 + this.height / 15);//a
        path.lineTo(this.width / 5 - 2*this.cell, this.height/3);
        path.lineTo(this.width / 5 - 7*this.cell , this.height/3 + this.height / 12);//b
        path.lineTo(this.width / 5 - 7*this.cell , this.height/2 + this.height / 12);//c
        path.lineTo(this.cell - this.cell/2, this.height*7/10 - this.cell*5);//d
        path.lineTo(0, this.height*7/10 - this.cell*5);

        canvas.drawPath(path,this.strokePaint);
        canvas.drawCircle(this.width / 5  - 7*this.cell, this.height/9, this.cell / 3, this.fillPaint);

        path.reset();
        // The last left trace, 8 cells left of width/5, starts at y 240.
        path.moveTo(this.width / 5 - 8*this.cell, this.height/8);
        path.lineTo(this.width / 5 - 8*this.cell, this.height / 5);
        path.lineTo(this.width / 5 - 8*this.cell, this.height / 5);
        path.lineTo(this.width / 5 - 3*this.cell, this.height/5 + this.height / 15);//a
        path.lineTo(this.width / 5 - 3*this.cell, this.height/3);
        path.lineTo(this.width / 5 - 8*this.cell, this.height/3 + this.height / 12);//b
        path.lineTo(this.width / 5 - 8*this.cell, this.height/2 + this.height / 12);//c

        // This trace has no d point; it goes from c straight to the left edge at height*7/10 minus
        // six cells (1344 - 108 = 1236), and it is the bold one of this bundle.
        path.lineTo(0, this.height*7/10 -  this.cell*6);
        path.lineTo(0, this.height*7/10 - this.cell*6);

        canvas.drawPath(path,this.boldPaint);

        canvas.drawCircle(this.width / 5  - 8*this.cell, this.height/8, this.cell / 3, this.fillPaint);

        // lines across the middle
        path.reset();
        // Middle band, bold centre trace: (0,768) to (54,768), diagonally down to (360,1152),
        // across to (720,1152), up to (810,960), across to (1026,960) and out at (1080,896).
        path.moveTo(0, this.height*2/5);
        path.lineTo(this.cell*3, this.height*2/5);

        path.lineTo(this.width / 3, this.height*3/5);
        path.lineTo(this.width * 2 / 3, this.height*3/5);
        path.lineTo(this.width - this.width / 4, this.height/2);//b
        path.lineTo(this.width -  this.cell*3, this.height/2);//c
        path.lineTo(this.width , this.height*2/5 + this.height / 15);

        canvas.drawPath(path,this.boldPaint);

        path.reset();
        // The remaining six traces shift this route by multiples of step, from 2 steps above to
        // 1.5 below. Traces shifted downward move their inner points outward by half a cell per
        // half step, and traces shifted upward move them inward, so the bundle keeps its spacing
        // through the diagonals.
        path.moveTo(0, this.height*2/5 + step);
        path.lineTo(this.cell*5/2, this.height*2/5 + step);

        path.lineTo(this.width / 3- this.cell / 2, this.height*3/5 + step);
        path.lineTo(this.width * 2 / 3 + this.cell/2, this.height*3/5 + step);
        path.lineTo(this.width - this.width / 4 + this.cell/2, this.height/2 + step);//b
        path.lineTo(this.width -  this.cell*3, this.height/2 + step);//c
        // The right-edge end point carries the same downward shift as the rest of this trace: 896
        // + 19 = 915.
        path.lineTo(this.width , this.height*2/5 + this.height / 15 + step);

        canvas.drawPath(path,strokePaint);

        path.reset();
        // step*3/2 truncates after multiplying: step 19 gives 28.
        path.moveTo(0, this.height*2/5 + step*3/2);
        path.lineTo(this.cell*2, this.height*2/5 + step*3/2);

        path.lineTo(this.width / 3-this.cell , this.height*3/5 + step*3/2);
        path.lineTo(this.width * 2 / 3+this.cell, this.height*3/5 + step*3/2);
        path.lineTo(this.width - this.width / 4+this.cell, this.height/2 + step*3/2);//b
        path.lineTo(this.width -  this.cell*3, this.height/2 + step*3/2);//d
        path.lineTo(this.width , this.height*2/5 + this.height / 15 + step*3/2);

        canvas.drawPath(path,strokePaint);

        path.reset();
        path.moveTo(0, this.height*2/5 - step/2);
        path.lineTo(this.cell*7/2, this.height*2/5  - step/2);

        path.lineTo(this.width / 3 + this.cell / 2, this.height*3/5 - step/2);
        path.lineTo(this.width * 2 / 3 - this.cell/2, this.height*3/5 - step/2);
        path.lineTo(this.width - this.width / 4 - this.cell/2, this.height/2 - step/2);//b
        path.lineTo(this.width - this.cell*7/2, this.height/2  - step/2);
        // The upward-shifted traces lift their right-edge end point by a larger multiple of step
        // than their other points, so the right-hand ends spread further apart than the left-hand
        // ones.
        path.lineTo(this.width , this.height*2/5 + this.height / 15 - step);

        canvas.drawPath(path,strokePaint);

        path.reset();
        path.moveTo(0, this.height*2/5 - step);
        path.lineTo(this.cell*4, this.height*2/5-step);

        path.lineTo(this.width / 3+this.cell , this.height*3/5-step);
        path.lineTo(this.width * 2 / 3-this.cell, this.height*3/5-step);
        path.lineTo(this.width - this.width / 4-this.cell/2, this.height/2-step);//b
        path.lineTo(this.width -  this.cell*4, this.height/2-step);//d
        path.lineTo(this.width , this.height*2/5 + this.height / 15 - step*3/2);

        canvas.drawPath(path,strokePaint);

        path.reset();
        path.moveTo(0, this.height*2/5 - step*3/2);
        path.lineTo(this.cell*9/2, this.height*2/5 - step*3/2);

        path.lineTo(this.width / 3 + this.cell*3/2, this.height*3/5 - step*3/2);
        path.lineTo(this.width*2 / 3 - this.cell*3/2, this.height*3/5 - step*3/2);
        path.lineTo(this.width - this.width / 4 - this.cell, this.height/2 - step*3/2);
        path.lineTo(this.width - this.cell*9/2, this.height/2 - step*3/2);//b
        path.lineTo(this.width , this.height*2/5 + this.height / 15 - step*5/2);

        canvas.drawPath(path,strokePaint);

        path.reset();
        path.moveTo(0, this.height*2/5 - step*2);
        path.lineTo(this.cell*5, this.height*2/5 - step*2);

        path.lineTo(this.width / 3 + this.cell*2, this.height*3/5 - step*2);
        path.lineTo(this.width*2 / 3 - this.cell*2, this.height*3/5 - step*2);
        path.lineTo(this.width - this.width / 4 - this.cell*3/2, this.height/2 - step*2);//b
        path.lineTo(this.width -  this.cell*5, this.height/2 - step*2);//d
        path.lineTo(this.width, this.height*2/5 + this.height / 15 - step*7/2);

        canvas.drawPath(path,strokePaint);

        // lines from the bottom edge
        path.reset();
        // Bottom bundle of eleven traces spaced half a cell apart. The first runs from (648,1920)
        // up to (648,1600), to (738,1536) and up to (738,1440), where it ends with a dot.
        path.moveTo(this.width*3/5, this.height);
        path.lineTo(this.width*3/5, this.height - this.height/6);
        path.lineTo(this.width*3/5 + this.cell*5, this.height - this.height/5);
        path.lineTo(this.width*3/5 + this.cell*5, this.height - this.height/4);

        canvas.drawPath(path,strokePaint);
        canvas.drawCircle(this.width*3/5+ this.cell*5, this.height - this.height/4, this.cell / 3, this.fillPaint);

        path.reset();

        // Each later trace adds half a cell to every x and ends one more step higher: this one
        // ends at (747,1421). The eleventh ends at (828,1250), ten steps above the first.
        path.moveTo(this.width*3/5 + this.cell/2, this.height);
        path.lineTo(this.width*3/5 + this.cell/2, this.height - this.height/6);
        path.lineTo(this.width*3/5 + this.cell/2 + this.cell*5, this.height - this.height/5);
        path.lineTo(this.width*3/5 + this.cell/2 + this.cell*5, this.height - this.height/4 - step );

        canvas.drawPath(path,strokePaint);
        canvas.drawCircle(this.width*3/5+ this.cell/2 + this.cell*5, this.height - this.height/4 - step , this.cell / 3, this.fillPaint);

        path.reset();
        path.moveTo(this.width*3/5 + this.cell, this.height);
        path.lineTo(this.width*3/5 + this.cell, this.height - this.height/6);
        path.lineTo(this.width*3/5 + this.cell + this.cell*5, this.height - this.height/5);
        path.lineTo(this.width*3/5 + this.cell + this.cell*5, this.height - this.height/4 - step*2 );

        canvas.drawPath(path,strokePaint);
        canvas.drawCircle(this.width*3/5 + this.cell + this.cell*5, this.height - this.height/4 - step*2 , this.cell / 3, this.fillPaint);

        path.reset();
        path.moveTo(this.width*3/5 + this.cell*3/2, this.height);
        path.lineTo(this.width*3/5 + this.cell*3/2, this.height - this.height/6);
        path.lineTo(this.width*3/5 + this.cell*5 + this.cell*3/2, this.height - this.height/5);
        path.lineTo(this.width*3/5 + this.cell*5 + this.cell*3/2, this.height - this.height/4 - step*3 );

        canvas.drawPath(path,strokePaint);
        canvas.drawCircle(this.width*3/5 + this.cell*5 + this.cell*3/2, this.height - this.height/4 - step*3 , this.cell / 3, this.fillPaint);

        path.reset();
        path.moveTo(this.width*3/5 + this.cell*2, this.height);
        path.lineTo(this.width*3/5 + this.cell*2, this.height - this.height/6);
        path.lineTo(this.width*3/5 + this.cell*2 + this.cell*5, this.height - this.height/5);
        path.lineTo(this.width*3/5 + this.cell*2 + this.cell*5, this.height - this.height/4 - step*4);

        canvas.drawPath(path,strokePaint);
        canvas.drawCircle(this.width*3/5 + this.cell*2 + this.cell*5, this.height - this.height/4 - step*4 , this.cell / 3, this.fillPaint);

        path.reset();
        path.moveTo(this.width*3/5 + this.cell*5/2, this.height);
        path.lineTo(this.width*3/5 + this.cell*5/2, this.height - this.height/6);
        path.lineTo(this.width*3/5 + this.cell*5 + this.cell*5/2, this.height - this.height/5);
        path.lineTo(this.width*3/5 + this.cell*5 + this.cell*5/2, this.height - this.height/4 - step*5);

        canvas.drawPath(path,strokePaint);
        canvas.drawCircle(this.width*3/5 + this.cell*5 + this.cell*5/2, this.height - this.height/4 - step*5 , this.cell / 3, this.fillPaint);

        path.reset();
        path.moveTo(this.width*3/5 + this.cell*3, this.height);
        path.lineTo(this.width*3/5 + this.cell*3, this.height - this.height/6);
        path.lineTo(this.width*3/5 + this.cell*3 + this.cell*5, this.height - this.height/5);
        path.lineTo(this.width*3/5 + this.cell*3 + this.cell*5, this.height - this.height/4 - step*6);

        canvas.drawPath(path,strokePaint);
        canvas.drawCircle(this.width*3/5 + this.cell*3 + this.cell*5, this.height - this.height/4 - step*6 , this.cell / 3, this.fillPaint);

        path.reset();
        path.moveTo(this.width*3/5 + this.cell*7/2, this.height);
        path.lineTo(this.width*3/5 + this.cell*7/2, this.height - this.height/6);
        path.lineTo(this.width*3/5 + this.cell*5 + this.cell*7/2, this.height - this.height/5);
        path.lineTo(this.width*3/5 + this.cell*5 + this.cell*7/2, this.height - this.height/4 - step*7);

        canvas.drawPath(path,strokePaint);
        canvas.drawCircle(this.width*3/5 + this.cell*5 + this.cell*7/2, this.height - this.height/4 - step*7 , this.cell / 3, this.fillPaint);

        path.reset();
        path.moveTo(this.width*3/5 + this.cell*4, this.height);
        path.lineTo(this.width*3/5 + this.cell*4, this.height - this.height/6);
        path.lineTo(this.width*3/5 + this.cell*4 + this.cell*5, this.height - this.height/5);
        path.lineTo(this.width*3/5 + this.cell*4 + this.cell*5, this.height - this.height/4 - step*8);

        canvas.drawPath(path,strokePaint);
        canvas.drawCircle(this.width*3/5 + this.cell*4 + this.cell*5, this.height - this.height/4 - step*8 , this.cell / 3, this.fillPaint);

        path.reset();
        path.moveTo(this.width*3/5 + this.cell*9/2, this.height);
        path.lineTo(this.width*3/5 + this.cell*9/2, this.height - this.height/6);
        path.lineTo(this.width*3/5 + this.cell*5 + this.cell*9/2, this.height - this.height/5);
        path.lineTo(this.width*3/5 + this.cell*5 + this.cell*9/2, this.height - this.height/4 - step*9);

        canvas.drawPath(path,strokePaint);
        canvas.drawCircle(this.width*3/5 + this.cell*5 + this.cell*9/2, this.height - this.height/4 - step*9 , this.cell / 3, this.fillPaint);

        path.reset();
        path.moveTo(this.width*3/5 + this.cell*5, this.height);
        path.lineTo(this.width*3/5 + this.cell*5, this.height - this.height/6);
        path.lineTo(this.width*3/5 + this.cell*5 + this.cell*5, this.height - this.height/5);
        path.lineTo(this.width*3/5 + this.cell*5 + this.cell*5, this.height - this.height/4 - step*10);

        canvas.drawPath(path,strokePaint);
        canvas.drawCircle(this.width*3/5 + this.cell*5 + this.cell*5, this.height - this.height/4 - step*10 , this.cell / 3, this.fillPaint);

        path.reset();
        // Traces that climb leftward from the bottom edge: (450,1920) up to (450,1600), to
        // (360,1536), up to (360,1364) since height*29/100 is 556, then to (270,1280) and up to
        // (270,960), where a dot is drawn.
        path.moveTo(this.width/2 - this.cell*5, this.height );
        path.lineTo(this.width/2 - this.cell*5, this.height - this.height/6);
        path.lineTo(this.width/2 - this.cell*10, this.height - this.height/5);
        path.lineTo(this.width/2 - this.cell*10, this.height - this.height*29/100);
        path.lineTo(this.width/2 - this.cell*15, this.height - this.height/3);
        path.lineTo(this.width/2 - this.cell*15, this.height / 2 );

        canvas.drawPath(path,strokePaint);
        canvas.drawCircle(this.width/2 - this.cell*15, this.height / 2, this.cell / 3, this.fillPaint);

        path.reset();
        path.moveTo(this.width/2 - this.cell*5, this.height );
        path.lineTo(this.width/2 - this.cell*5, this.height - this.height/6);
        path.lineTo(this.width/2 - this.cell*10, this.height - this.height/5);
        path.lineTo(this.width/2 - this.cell*10, this.height - this.height*29/100);
        path.lineTo(this.width/2 - this.cell*15, this.height - this.height/3);
        path.lineTo(this.width/2 - this.cell*15, this.height / 2 );

        canvas.drawPath(path,strokePaint);
        canvas.drawCircle(this.width/2 - this.cell*15, this.height / 2, this.cell / 3, this.fillPaint);

        path.reset();
        // Same route started 7, 9 and then 3 cells left of width/2, so the bends keep the
        // five-cell stagger of the first trace, two cells apart per trace.
        path.moveTo(this.width/2 - this.cell*7, this.height );
        path.lineTo(this.width/2 - this.cell*7, this.height - this.height/6);
        path.lineTo(this.width/2 - this.cell*12, this.height - this.height/5);
        path.lineTo(this.width/2 - this.cell*12, this.height - this.height*29/100);
        path.lineTo(this.width/2 - this.cell*17, this.height - this.height/3);
        path.lineTo(this.width/2 - this.cell*17, this.height / 2 );

        canvas.drawPath(path,strokePaint);
        canvas.drawCircle(this.width/2 - this.cell*17, this.height / 2, this.cell / 3, this.fillPaint);

        path.reset();
        path.moveTo(this.width/2 - this.cell*9, this.height );
        path.lineTo(this.width/2 - this.cell*9, this.height - this.height/6);
        path.lineTo(this.width/2 - this.cell*14, this.height - this.height/5);
        path.lineTo(this.width/2 - this.cell*14, this.height - this.height*29/100);
        path.lineTo(this.width/2 - this.cell*19, this.height - this.height/3);
        path.lineTo(this.width/2 - this.cell*19, this.height / 2 );

        canvas.drawPath(path,strokePaint);
        canvas.drawCircle(this.width/2 - this.cell*19, this.height / 2, this.cell / 3, this.fillPaint);

        path.reset();
        path.moveTo(this.width/2 - this.cell*3, this.height );
        path.lineTo(this.width/2 - this.cell*3, this.height - this.height/6);
        path.lineTo(this.width/2 - this.cell*8, this.height - this.height/5);
        path.lineTo(this.width/2 - this.cell*8, this.height - this.height*29/100);
        path.lineTo(this.width/2 - this.cell*13, this.height - this.height/3);
        path.lineTo(this.width/2 - this.cell*13, this.height / 2 );

        canvas.drawPath(path,strokePaint);
        canvas.drawCircle(this.width/2 - this.cell*13, this.height / 2, this.cell / 3, this.fillPaint);

        // rays from the top-right corner
        path.reset();
        // Top-right rays: this one goes from (1044,0) to (1062,38), down to (1062,480) and out at
        // (1080,499).
        path.moveTo(this.width - this.cell*2, 0);
        path.lineTo(this.width - this.cell , step*2);
        path.lineTo(this.width - this.cell , this.height/4);
        path.lineTo(this.width , this.height/4 + step);

        canvas.drawPath(path,strokePaint);

        path.reset();
        // From this ray on, each starts at width minus (k+3) cells, bends at width minus k cells
        // at y 4 steps (76), runs down to height/4 (480) and meets the right edge k steps lower:
        // (990,0), (1044,76), (1044,480), (1080,518) for k 2.
        path.moveTo(this.width - this.cell*5, 0);
        path.lineTo(this.width - this.cell*2 , step*4);
        path.lineTo(this.width - this.cell*2 , this.height/4);
        path.lineTo(this.width , this.height/4 + step*2);

        canvas.drawPath(path,strokePaint);

        path.reset();
        path.moveTo(this.width - this.cell*6, 0);
        path.lineTo(this.width - this.cell*3 , step*4);
        path.lineTo(this.width - this.cell*3 , this.height/4);
        path.lineTo(this.width , this.height/4 + step*3);

        canvas.drawPath(path,strokePaint);

        path.reset();
        path.moveTo(this.width - this.cell*7, 0);
        path.lineTo(this.width - this.cell*4 , step*4);
        path.lineTo(this.width - this.cell*4 , this.height/4);
        path.lineTo(this.width , this.height/4 + step*4);

        canvas.drawPath(path,strokePaint);

        path.reset();
        path.moveTo(this.width - this.cell*8, 0);
        path.lineTo(this.width - this.cell*5 , step*4);
        path.lineTo(this.width - this.cell*5 , this.height/4);
        path.lineTo(this.width , this.height/4 + step*5);

        canvas.drawPath(path,strokePaint);

        path.reset();
        path.moveTo(this.width - this.cell*9, 0);
        path.lineTo(this.width - this.cell*6 , step*4);
        path.lineTo(this.width - this.cell*6 , this.height/4);
        path.lineTo(this.width , this.height/4 + step*6);

        canvas.drawPath(path,strokePaint);

        path.reset();
        path.moveTo(this.width - this.cell*10, 0);
        path.lineTo(this.width - this.cell*7 , step*4);
        path.lineTo(this.width - this.cell*7 , this.height/4);
        path.lineTo(this.width , this.height/4 + step*7);

        canvas.drawPath(path,strokePaint);

        path.reset();
        path.moveTo(this.width - this.cell*11, 0);
        path.lineTo(this.width - this.cell*8 , step*4);
        path.lineTo(this.width - this.cell*8 , this.height/4);
        path.lineTo(this.width , this.height/4 + step*8);

        canvas.drawPath(path,strokePaint);

        path.reset();
        path.moveTo(this.width - this.cell*12, 0);
        path.lineTo(this.width - this.cell*9 , step*4);
        path.lineTo(this.width - this.cell*9 , this.height/4);
        path.lineTo(this.width , this.height/4 + step*9);

        canvas.drawPath(path,strokePaint);

        // nested squares, each half a cell wider than the previous one
        float centerX = this.width * 60 / 100;
        // Square centre in integer arithmetic before widening to float: with 1080 by 1920 the
        // centre is (648,384).
        float centerY = this.height * 20 / 100;
        for (int n = 0; n <= 15; n++) {
            // Half side grows by cell*n/2, truncated after the multiplication: cell 18 gives 54,
            // 63, ... 189, sixteen squares with sides from 108 to 378. An odd cell such as 17
            // alternates 8 and 9 pixel steps.
            float half = this.width / 20 + this.cell * n / 2;
            bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
            // Outlines only, in the thin paint, so inner squares stay visible through the outer
            // ones.
            canvas.drawRect(bounds, strokePaint);
        }

        path.reset();
        // Bottom band, bold trace: from the corner (0,1920) to (180,1680), up to (180,1536), to
        // (270,1440) and (475,1440), up to (648,1280), across to (810,1280), then (864,1337),
        // (864,1478), (918,1554) and down to the bottom edge at (918,1920).
        path.moveTo(0, this.height  );//a
        path.lineTo(this.width / 6, this.height - this.height/8);
        path.lineTo(this.width / 6, this.height - this.height/5);
        path.lineTo(this.width / 5 + this.cell*3, this.height -  this.height/5 -  this.height/20);
        path.lineTo(this.width*44/100, this.height - this.height/4);
        path.lineTo(this.width*60/100, this.height - this.height/3 );
        path.lineTo(this.width*75/100, this.height - this.height/3 );
        path.lineTo(this.width*80/100, this.height - this.height/3 + this.step*3 );
        path.lineTo(this.width*80/100, this.height - this.height/4 + this.step*2 );
        path.lineTo(this.width*85/100, this.height - this.height/4 +this.step*6 );
        path.lineTo(this.width*85/100, this.height );

        canvas.drawPath(path, boldPaint);

        path.reset();
        // The second and third traces start higher on the left edge by step fractions, keep the
        // middle section lifted by a step or more, and move right by one or more cells on the far
        // side, so they run inside the bold trace until both reach the bottom edge.
        path.moveTo(0, this.height - step*3/2);//a
        path.lineTo(this.width / 6 - this.cell, this.height - this.height/8);
        path.lineTo(this.width / 6 - this.cell, this.height - this.height/5);
        path.lineTo( this.width / 5 + this.cell*3, this.height -  this.height/5 -  this.height/20 - this.step);
        path.lineTo(this.width*43/100, this.height - this.height/5 -  this.height/20 - this.step);
        path.lineTo(this.width*60/100, this.height - this.height/3 - this.step);
        path.lineTo(this.width*75/100, this.height - this.height/3 - this.step);
        path.lineTo(this.width*75/100, this.height - this.height/3 - this.step);
        path.lineTo(this.width*80/100 + this.cell, this.height - this.height/3 + this.step*3 );
        path.lineTo(this.width*80/100 + this.cell, this.height - this.height/4 + this.step );
        path.lineTo(this.width*85/100 + this.cell, this.height - this.height/4 +this.step*5 );
        path.lineTo(this.width*85/100 + this.cell, this.height );

        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(0, this.height - step*2  );//a
        path.lineTo(this.width / 6 - this.cell*3/2, this.height - this.height/8);
        path.lineTo(this.width / 6 - this.cell*3/2, this.height - this.height/5);
        path.lineTo(this.width / 5 + this.cell*3,
                this.height -  this.height/5 -  this.height/20 - step*3/2);
        path.lineTo(this.width * 43/100,
                this.height -  this.height/5 -  this.height/20 - step*3/2);
        path.lineTo(this.width*60/100,
                this.height - this.height/3 - step*3/2);
        path.lineTo(this.width*75/100,
                this.height - this.height/3 - step*3/2);
        path.lineTo(this.width*75/100,
                this.height - this.height/3 - step*3/2);

        path.lineTo(this.width*80/100 + this.cell*2,
                this.height - this.height/3 + step*7/2);
        path.lineTo(this.width*80/100 + this.cell*2,
                this.height - this.height/4 + step/2 );
        path.lineTo(this.width*85/100 + this.cell*3/2,
                this.height - this.height/4 + step*5 - step/2 );
        path.lineTo(this.width*85/100 + this.cell*3/2, this.height );

        canvas.drawPath(path, strokePaint);

        // Lower dot rows repeat the top rows' layout from x width/8 (135) around y = height/2 -
        // height/15 + height/40, which is 880 for a height of 1920: six dots from 135 to 225.
        for (int i = 0; i <=5; i++) {
            canvas.drawCircle(i*this.cell + this.width/8,
                    this.height/2 - this.height/15 + this.height/40,
                    cell / 3, this.fillPaint);
        }

        // Four dots 17 cells past width/8, at x 441 to 495 on the same row.
        for (int i = 0; i <=3; i++) {
            canvas.drawCircle(i*this.cell + this.width/8+17*this.cell,
                    this.height/2 - this.height/15 + this.height/40,
                    cell / 3, this.fillPaint);
        }

        // Row at y 908 (height/25 below the base): twenty-one dots from 135 to 495, covering the
        // gap in the row above.
        for (int i = 0; i <=20; i++) {
            canvas.drawCircle(i*this.cell + this.width/8,
                    ( this.height/2 - this.height/15 + this.height / 25),
                    cell / 3, this.fillPaint);
        }

        // Row at y 928, shifted right by one and a half cells: fourteen dots from 162 to 396.
        for (int i = 0; i <=13; i++) {
            canvas.drawCircle(i*this.cell + this.width/8 + (this.cell*3)/2,
                    this.height/2 - this.height/15  + this.height /20,
                    cell / 3, this.fillPaint);
        }

        // Four dots at x 441 to 495 on the y 928 row, ending level with the groups above.
        for (int i = 0; i <=3; i++) {
            canvas.drawCircle(i*this.cell + this.width/8+17*this.cell,
                    this.height/2 - this.height/15 + this.height / 20,
                    cell / 3, this.fillPaint);
        }
    }

    /**
     * Left empty: nothing is freed or reset, so the paints, path and bounds stay usable if the
     * view is drawn again.
     */
    @Override
    public final void release() {

    }

    /**
     * Fixed value 20, also passed to LauncherUtils.alphaHex when the constructor builds a suffix
     * color without a prefix.
     */
    @Override
    public int getDefaultBrightness() {
        return 20;
    }
}
