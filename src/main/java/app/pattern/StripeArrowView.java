/*
 * Draws a patterned background in one color: thin vertical stripes over a base fill, a notched
 * band across the lower half, and four arrow-shaped bands each turned 180 degrees about its own
 * anchor. The constructor picks the color string and fixes an integer scale unit of width / 35.
 * onDraw and the two arrow helpers share one Paint and one Path, resetting both before each filled
 * path so no earlier setting leaks in. setColorAlpha replaces the color and asks for a redraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import app.util.LauncherUtils;

public final class StripeArrowView extends BaseColorView
{
    /**
     * Fixed at construction; the pattern keeps these sizes even if the view is laid out larger or
     * smaller.
     */
    public final int width;
    public final int height;

    /**
     * Reused by the stripes, the three notch paths and every arrow; each filled shape resets them
     * first.
     */
    public final Paint paint;
    public final Path path;

    /**
     * Integer scale, width / 35 truncated, so width 1080 gives 30; every offset in the shapes is a
     * multiple of it.
     */
    public final int unit;

	/**
	 * Hex color body kept so setColorAlpha can rebuild the color with a new alpha.
	 */
	public final String colorSuffix;

    /**
     * Only element 0 is drawn.
     */
    public String[] colorSet;

    public StripeArrowView(final Context context, final int width, final int height, final int colorIndex, final String colorSuffix)
    {
    	super(context);

		this.colorSuffix = colorSuffix;

		// set the solid color
		if (colorIndex == -1 && colorSuffix != null)
		{
			// The custom color is the text from LauncherUtils.alphaHex(5) followed by the suffix,
			// the same form setColorAlpha builds with an alpha chosen by its caller.
			this.colorSet = new String[] { "#" + LauncherUtils.alphaHex(5) + colorSuffix };
		}
		else
		{
			final List<String[]> colors = this.getPossibleColorList();

			// The palette has a single entry, so every index other than 0 falls back to it too,
			// and the palette path always yields the same array.
			if (colors == null || colorIndex < 0 || colorIndex >= colors.size())
				this.colorSet = colors.get(0);
			else
				this.colorSet = colors.get(colorIndex);
		}

        this.width = width;
        this.height = height;

        this.unit = width / 35;

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.path = new Path();
    }

	@Override
	public int getDefaultBrightness()
	{
		// Returns 5, the same value the constructor passes to alphaHex for a custom color.
		return 5;
	}

	@Override
	public void release()
	{
		// do nothing
	}

	@Override
	public void setColorAlpha(final int alpha)
	{
		// Discards any palette choice in favour of the alpha text plus the stored suffix;
		// invalidate schedules onDraw to repaint.
		this.colorSet = new String[] {"#" + LauncherUtils.alphaHex(alpha) + this.colorSuffix};
		this.invalidate();
	}

    /**
     * Fills a band whose top edge dips into a V with its tip at (x, y + 10 units), reaching past
     * both sides and below the bottom. It then turns the band 180 degrees about (x, y), so it lies
     * above the anchor with the V tip pointing up. save and restore bracket the rotation so later
     * drawing is not turned.
     */
    public void drawWideArrow(final int x, final int y, final int unit, final int color, final Canvas canvas)
    {
        canvas.save();

        canvas.rotate(180,x,y);

        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setColor(color);
        // reset() cleared the previous effect, so a new 5-unit corner effect is made on each call
        // to round the V and the outer corners.
        this.paint.setPathEffect(new CornerPathEffect(5 * unit));
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(unit /4f);

        this.path.reset();
        // Horizontal extents use the field this.unit, while vertical offsets use the parameter;
        // onDraw passes this.unit, so both match. For the anchors onDraw uses, the ends at -4
        // units and width + 15 units land beyond the side edges after the rotation.
        this.path.moveTo(-4*this.unit,y-10*unit);
        this.path.lineTo(x-14*unit,y-13*unit);
        this.path.lineTo(x-2.5f*unit,y+10*unit);
        this.path.lineTo(x+2.5f*unit,y+10*unit);
        this.path.lineTo(x+14*unit,y-13*unit);
        this.path.lineTo(this.width+15*this.unit,y-10*unit);
        this.path.lineTo(this.width+15*this.unit,y-10*unit);
        this.path.lineTo(this.width+15*this.unit,height+8*this.unit);
        this.path.lineTo(this.width+15*this.unit,height+8*this.unit);
        this.path.lineTo(-4*this.unit,height+8*this.unit);
        this.path.lineTo(-4*this.unit,height+8*this.unit);
        this.path.lineTo(-4*this.unit,y-10*unit);
        canvas.drawPath(this.path, this.paint);

        canvas.restore();

    }

    /**
     * Works like drawWideArrow, but the band runs from a narrower V (a 6-unit flat tip, 19 units
     * deep) up to the top edge. After the half turn about (x, y), it spans from just above the
     * anchor down to twice its y.
     */
    public void drawNarrowArrow(final int x, final int y, final int unit, final int color, final Canvas canvas)
    {
        canvas.save();

        canvas.rotate(180,x,y);

        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setColor(color);
        this.paint.setPathEffect(new CornerPathEffect(5 * unit));
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(unit /4f);

        this.path.reset();
        this.path.moveTo(0,y-8*unit);
        this.path.lineTo(x-14*unit,y-11*unit);
        this.path.lineTo(x-3*unit,y+8*unit);
        this.path.lineTo(x+3*unit,y+8*unit);
        this.path.lineTo(x+14*unit,y-11*unit);
        this.path.lineTo(this.width+15*this.unit,y-10*unit);
        this.path.lineTo(this.width+15*this.unit,y-10*unit);
        this.path.lineTo(this.width+15*this.unit,0);
        this.path.lineTo(this.width+15*this.unit,0);
        this.path.lineTo(0,0);
        this.path.lineTo(0,0);
        this.path.lineTo(0,y-8*unit);
        canvas.drawPath(this.path, this.paint);

        canvas.restore();
    }

	@Override
	public List<String[]> getPossibleColorList()
	{
		     // A single entry of five colors; onDraw reads only the first, so the others never
		     // affect the picture.
		     final String[] colors= new String[]{ "#ff66ff", "#ff66ff", "#ffff00", "#ffff00", "#ffff00" };
         final List<String[]> colorList = new LinkedList<String[]>();

		     colorList.add(colors);

         return colorList;
	}

    @Override
    public void onDraw(final Canvas canvas)
    {
    	super.onDraw(canvas);

        // Fills the whole canvas first, so the stripes and shapes sit on a uniform base each
        // frame.
        canvas.drawColor(-0x1000000);

        // Stripes are vertical lines unit/16 wide, drawn every unit/8 px from x = 1 to the width.
        // With unit 30 that means 1.875 px lines every 3.75 px, 288 lines at width 1080.
        this.paint.setStrokeWidth(this.unit / 16f);
        this.paint.setColor(Color.parseColor(this.colorSet[0]));
        float i = 1;
        while(i <= this.width)
        {
        	canvas.drawLine(i, 0, i, this.height, this.paint);
            i+= (float) this.unit / 8;
        }

        final int midWidth = this.width / 2;
        final int midHeight = this.height / 2;
        final int unit = this.unit;
        final int color = Color.parseColor(this.colorSet[0]);

        // reset() also clears anti-aliasing, so it is switched back on explicitly.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setColor(color);
        this.paint.setPathEffect(new CornerPathEffect(5 * unit));
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(unit /4f);

        // The band's top edge falls from the left side at midHeight - 8 units to a flat bottom 5
        // units wide at midHeight + 10 units around the centre. It then rises back to midHeight -
        // 8 units at midWidth + 16 units and runs on to the right edge.
        this.path.reset();
        this.path.moveTo(0,midHeight-8*unit);
        this.path.lineTo(midWidth-16*unit,midHeight+6.8f*unit);
        this.path.lineTo(midWidth-2.5f*unit,midHeight+10*unit);
        this.path.lineTo(midWidth+2.5f*unit,midHeight+10*unit);
        this.path.lineTo(midWidth+16*unit,midHeight-8*unit);
        this.path.lineTo(this.width,midHeight-8*unit);
        this.path.lineTo(this.width,midHeight-8*unit);
        this.path.lineTo(this.width,height);
        this.path.lineTo(this.width,height);
        this.path.lineTo(0,height);
        this.path.lineTo(0,height);
        this.path.lineTo(0,midHeight-8*unit);
        canvas.drawPath(this.path, this.paint);

		// Same paint setup with fresh locals; this piece fills the left part of the notch and
		// reaches down to midHeight + 12.3 units just left of centre.
		final int midWidth2 = this.width / 2;
		final int midHeight2 = this.height / 2;
		final int unit2 = this.unit;
		final int color2 = Color.parseColor(this.colorSet[0]);

		this.paint.reset();
		this.paint.setAntiAlias(true);
		this.paint.setColor(color2);
		this.paint.setPathEffect(new CornerPathEffect(5 * unit2));
		this.paint.setStyle(Paint.Style.FILL);
		this.paint.setStrokeWidth(unit2 /4f);

		this.path.reset();
		this.path.moveTo(0,midHeight2-8*unit2);
		this.path.lineTo(midWidth2-16*unit2,midHeight2+6.8f*unit2);
		this.path.lineTo(midWidth2-4.5f*unit2,midHeight2+8*unit2);
		this.path.lineTo(midWidth2-2*unit2,midHeight2+9.6f*unit2);
		this.path.lineTo(midWidth2-2*unit2,midHeight2+9.6f*unit2);
		this.path.lineTo(midWidth2-3*unit2,midHeight2+12.3f*unit2);
		this.path.lineTo(midWidth2-3*unit2,midHeight2+12.3f*unit2);
		this.path.lineTo(midWidth2-12*unit2,midHeight2+8*unit2);
		this.path.lineTo(0,midHeight2-8*unit2);
		canvas.drawPath(this.path, this.paint);


		// Fills the right part of the notch, reaching midHeight + 13 units. It shares the edge
		// from (midWidth - 3u, midHeight + 12.3u) to (midWidth - 2u, midHeight + 9.6u) with the
		// piece before it.
		final int midWidth3 = this.width / 2;
		final int midHeight3 = this.height / 2;
		final int unit3 = this.unit;
		final int color3 = Color.parseColor(this.colorSet[0]);

		this.paint.reset();
		this.paint.setAntiAlias(true);
		this.paint.setColor(color3);
		this.paint.setPathEffect(new CornerPathEffect(5 * unit3));
		this.paint.setStyle(Paint.Style.FILL);
		this.paint.setStrokeWidth(unit3/4f);

		this.path.reset();
		this.path.moveTo(midWidth3-3*unit3,midHeight3+12.3f*unit3);
		this.path.lineTo(midWidth3-2*unit3,midHeight3+9.6f*unit3);
		this.path.lineTo(midWidth3-2*unit3,midHeight3+9.6f*unit3);
		this.path.lineTo(midWidth3+2.5f*unit3,midHeight3+10*unit3);
		this.path.lineTo(midWidth3+16*unit3,midHeight3-8*unit3);
		this.path.lineTo(this.width,midHeight3-8*unit3);
		this.path.lineTo(this.width,midHeight3-8*unit3);
		this.path.lineTo(this.width,midHeight3+1*unit3);
		this.path.lineTo(this.width,midHeight3+1*unit3);
		this.path.lineTo(midWidth3+4*unit3,midHeight3+13*unit3);
		this.path.lineTo(midWidth3-3*unit3,midHeight3+12.3f*unit3);
		canvas.drawPath(this.path, this.paint);

        // Arrow anchors are offsets from the centre in units, and each later arrow is painted over
        // the earlier ones. With width 1080 and unit 30, the first wide arrow is anchored at x =
        // 540 + 210 = 750.
        this.drawWideArrow(this.width / 2 + 7 * this.unit, this.height / 2, this.unit, Color.parseColor(this.colorSet[0]), canvas);
        this.drawNarrowArrow(this.width / 2 + 6 * this.unit, this.height / 2 + 2 * this.unit, this.unit, Color.parseColor(this.colorSet[0]), canvas);
        this.drawNarrowArrow(this.width / 2 + 2 * this.unit, this.height / 2 + 5 * this.unit, this.unit, Color.parseColor(this.colorSet[0]), canvas);
        this.drawWideArrow(this.width / 2 - this.unit, this.height / 2 + 5 * this.unit, this.unit, Color.parseColor(this.colorSet[0]), canvas);

    }
}
