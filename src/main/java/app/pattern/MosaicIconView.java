/*
 * Draws a decorative mosaic of translucent triangles, thin open polylines and small dots on a
 * black background, scaled to any size through an 80-by-80 unit grid. The constructor picks a
 * color set, either a two-entry custom pair built from the given hex color or one entry of the
 * built-in palette, and precomputes the unit multiples that onDraw reads. onDraw fills and strokes
 * one cluster near the top and left and a second near the bottom and right in colors[0], then
 * draws the dots in the last color. setColorAlpha swaps in a new custom pair and calls invalidate
 * so the next onDraw repaints with it.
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
 * All geometry comes from the width and height passed to the constructor, not from the size the
 * view is later measured at.
 */
public final class MosaicIconView extends BaseColorView {
     public final float height;
     public final float width;
     /**
      * One eightieth of the width, so x from 0 to 80 units spans the view; for example width 160
      * gives unitX 2, so unitX17 is 34 pixels.
      */
     public final float unitX;
     public final float unitY;
     /**
      * Centre of the view, used as the origin for shapes placed left or right of the middle.
      */
     public final float halfWidth;
     public final float halfHeight;	
     public final Path path;
     public final Paint paint;
     /**
      * Radius of the dot currently being drawn; onDraw switches it between unitY / 2 and unitY / 3
      * as it works through the dot groups.
      */
     public float circleRadius;

     public final RectF bounds;

     /**
      * Strings for Color.parseColor: onDraw uses the first for triangles and lines and the last
      * for dots, so a one-entry array paints the dots in the same color as the shapes.
      */
     public String[] colors;
     /**
      * Caller's hex color, placed after an alpha string from LauncherUtils.alphaHex whenever a
      * custom pair is built.
      */
     public final String hexColor;

     /**
      * Multiples 2 to 20 of unitX, read by onDraw as fields instead of being multiplied during
      * drawing; unitX20 is a quarter of the width.
      */
     public final float unitX2;
     public final float unitX3;
     public final float unitX4;
     public final float unitX5;
     public final float unitX6;
     public final float unitX7;
     public final float unitX8;
     public final float unitX9;
     public final float unitX10;
     public final float unitX11;
     public final float unitX12;
     public final float unitX13;
     public final float unitX14;
     public final float unitX15;
     public final float unitX16;
     public final float unitX17;
     public final float unitX18;
     public final float unitX19;
     public final float unitX20;

     /**
      * Same multiples for the vertical axis; unitY20 is a quarter of the height.
      */
     public final float unitY2;
     public final float unitY3;
     public final float unitY4;
     public final float unitY5;
     public final float unitY6;
     public final float unitY7;
     public final float unitY8;
     public final float unitY9;
     public final float unitY10;
     public final float unitY11;
     public final float unitY12;
     public final float unitY13;
     public final float unitY14;
     public final float unitY15;
     public final float unitY16;
     public final float unitY17;
     public final float unitY18;
     public final float unitY19;
     public final float unitY20;

     public MosaicIconView(Context context, int width, int height, int optionIndex, String color) {
    	super(context);
    	this.hexColor = color;
    	// Index -1 with a color builds the custom pair, the same one setColorAlpha(30) would
    	// build; -1 without a color falls through to the palette.
    	if (optionIndex == -1 && hexColor != null) {
    		this.colors = new String[]{"#" + LauncherUtils.alphaHex(20) + hexColor, "#" + LauncherUtils.alphaHex(30) + "ffffff"};
    	}
    	else {
    		List<String[]> colorList = getPossibleColorList();
	    	if (colorList != null && optionIndex >= 0 && optionIndex < colorList.size()) {
	    		this.colors = colorList.get(optionIndex);
	    	}
	    	else {
	    		// Any index outside the palette, such as 25 or -1 with no color, falls back to the
	    		// first palette entry.
	    		this.colors = colorList.get(0);
	    	}
    	}
    	this.width = width;
    	this.height = height;
    	// Float division keeps the fraction, so width 100 gives unitX 1.25 rather than 1.
    	this.unitX = width / 80.0f;
    	this.halfWidth = width / 2.0f;
    	this.halfHeight = height / 2.0f;
    	this.unitY = height / 80.0f;
    	path = new Path();
    	paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    	bounds = new RectF();

    	unitX2 = unitX * 2.0f;
    	unitX3 = unitX * 3.0f;
    	unitX4 = unitX * 4.0f;
    	unitX5 = unitX * 5.0f;
    	unitX6 = unitX * 6.0f;
    	unitX7 = unitX * 7.0f;
    	unitX8 = unitX * 8.0f;
    	unitX9 = unitX * 9.0f;
    	unitX10 = unitX * 10.0f;
    	unitX11 = unitX * 11.0f;
    	unitX12 = unitX * 12.0f;
    	unitX13 = unitX * 13.0f;
    	unitX14 = unitX * 14.0f;
    	unitX15 = unitX * 15.0f;
    	unitX16 = unitX * 16.0f;
    	unitX17 = unitX * 17.0f;
    	unitX18 = unitX * 18.0f;
    	unitX19 = unitX * 19.0f;
    	unitX20 = unitX * 20.0f;

    	unitY2 = unitY * 2.0f;
    	unitY3 = unitY * 3.0f;
    	unitY4 = unitY * 4.0f;
    	unitY5 = unitY * 5.0f;
    	unitY6 = unitY * 6.0f;
    	unitY7 = unitY * 7.0f;
    	unitY8 = unitY * 8.0f;
    	unitY9 = unitY * 9.0f;
    	unitY10 = unitY * 10.0f;
    	unitY11 = unitY * 11.0f;
    	unitY12 = unitY * 12.0f;
    	unitY13 = unitY * 13.0f;
    	unitY14 = unitY * 14.0f;
    	unitY15 = unitY * 15.0f;
    	unitY16 = unitY * 16.0f;
    	unitY17 = unitY * 17.0f;
    	unitY18 = unitY * 18.0f;
    	unitY19 = unitY * 19.0f;
    	unitY20 = unitY * 20.0f;
    }

	@Override
	public void setColorAlpha(int alpha) {
		String tmpHexColor = hexColor;
		// Shapes get alpha - 10 and the white dot color gets alpha, so the dots stay a little more
		// opaque than the shapes they sit on.
		this.colors = new String[]{"#" + LauncherUtils.alphaHex(alpha - 10) + tmpHexColor, "#" + LauncherUtils.alphaHex(alpha) + "ffffff"};
		invalidate();
	}

	@Override
	public int getDefaultBrightness() {
    	// Matches the custom pair the constructor builds, whose shape and dot alphas are 20 and
    	// 30.
    	return 30;
    }

	@Override
	public List<String[]> getPossibleColorList() {
		// A new list is built on each call: twenty one-element arrays, each with the same leading
		// alpha digits, so palette options draw dots in their fill color.
		List<String[]> colorList = new LinkedList<String[]>();
		colorList.add(new String[]{"#2600FFFF"});
		colorList.add(new String[]{"#26FF0000"});
		colorList.add(new String[]{"#26FFCD02"});
		colorList.add(new String[]{"#260BD318"});
		colorList.add(new String[]{"#2687CEFA"});

		colorList.add(new String[]{"#26b3ffb3"});
		colorList.add(new String[]{"#26C86EDF"});
		colorList.add(new String[]{"#26808000"});
		colorList.add(new String[]{"#26F0A30A"});
		colorList.add(new String[]{"#26A04000"});

		colorList.add(new String[]{"#26CCCCCC"});
		colorList.add(new String[]{"#2676608A"});
		colorList.add(new String[]{"#2687794E"});
		colorList.add(new String[]{"#26D80073"});
		colorList.add(new String[]{"#266D8764"});

		colorList.add(new String[]{"#26825A2C"});
		colorList.add(new String[]{"#264d79ff"});
		colorList.add(new String[]{"#26ff6600"});
		colorList.add(new String[]{"#266A00FF"});
		colorList.add(new String[]{"#261BA1E2"});

		return colorList;
	}

    @Override
	public void onDraw(android.graphics.Canvas canvas) {
		super.onDraw(canvas);
		// Clears to opaque black first so the translucent shapes are always blended over the same
		// background.
		canvas.drawColor(Color.BLACK);

		bounds.set(halfWidth - unitY * 40.0f, 0, halfWidth + unitY * 40.0f, height);

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.parseColor(colors[0]));
		// Has no effect on FILL shapes; the stroke sections below set their own width.
		paint.setStrokeWidth(unitX / 8.0f);
		path.reset();
		// Each triangle ends with a lineTo back to its start; vertices with negative coordinates
		// lie off the canvas, so these triangles appear cut off at the edge.
		path.moveTo(unitX17, unitY);
		path.lineTo(unitX18, unitY8);
		path.lineTo(-unitX3, unitY9);
		path.lineTo(unitX17, unitY);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(halfWidth, - unitY5);
		path.lineTo(halfWidth - unitX3, unitY7);
		path.lineTo(- unitX, unitY2);
		path.lineTo(halfWidth, - unitY5);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(unitX15, unitY9);
		path.lineTo(unitX14, unitY13);
		path.lineTo(0, unitY12);
		path.lineTo(unitX15, unitY9);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(unitX2, unitY4);
		path.lineTo(unitX4, unitY16);
		path.lineTo(-unitX8, unitY6);
		path.lineTo(unitX2, unitY4);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(unitX12, unitY15);
		path.lineTo(unitX10, unitY20);
		path.lineTo(-unitX4, unitY19);
		path.lineTo(unitX12, unitY15);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(halfWidth - unitX8, unitY4);
		path.lineTo(halfWidth - unitX, unitY11);
		path.lineTo(unitX13, unitY15);
		path.lineTo(halfWidth - unitX8, unitY4);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(halfWidth, unitY4);
		path.lineTo(halfWidth + unitX20, -unitY);
		path.lineTo(halfWidth + unitX19, unitY5);
		path.lineTo(halfWidth, unitY4);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(halfWidth + unitX10, 0);
		path.lineTo(width - unitX17, 0);
		path.lineTo(halfWidth + unitX12, unitY7);
		path.lineTo(halfWidth + unitX10, 0);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(halfWidth + unitX16, unitY2);
		path.lineTo(width - unitX, unitY3);
		path.lineTo(width - unitX18, -unitY2);
		path.lineTo(halfWidth + unitX16, unitY2);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(unitX20, unitY17);
		path.lineTo(unitX13, halfHeight - unitY14);
		path.lineTo(-unitX2, unitY9);
		path.lineTo(unitX20, unitY17);
		canvas.drawPath(path, paint);

		// Open polylines from here on, a quarter unit wide, e.g. 0.5 pixels when unitX is 2; they
		// are never closed back to their start.
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(unitX / 4.0f);
		path.reset();
		path.moveTo(unitX3, 0);
		path.lineTo(unitX4, unitY13);
		path.lineTo(0, unitY10);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(unitX3, 0);
		path.lineTo(unitX8, unitY5);
		path.lineTo(halfWidth - unitX7, unitY15);
		path.lineTo(unitX12, unitY13);
		path.lineTo(halfWidth - unitX15, 0);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(unitX8, 0);
		path.lineTo(halfWidth - unitX3, unitY9);
		path.lineTo(halfWidth + unitX14, 0);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(unitX8, unitY5);
		path.lineTo(0, unitY8);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(unitX10, unitY7);
		path.lineTo(unitX15, halfHeight - unitY18);
		path.lineTo(unitX7, unitY18);
		path.lineTo(unitX20, unitY18);
		path.lineTo(halfWidth - unitX19, unitY4);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(halfWidth - unitX19, unitY4);
		path.lineTo(halfWidth, unitY16);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(halfWidth - unitX3, unitY9);
		path.lineTo(halfWidth - unitX10, unitY4);
		path.lineTo(halfWidth + unitX12, unitY10);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(halfWidth + unitX5, 0);
		path.lineTo(halfWidth, unitY12);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(halfWidth - unitX5, 0);
		path.lineTo(halfWidth - unitX2, unitY9);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(halfWidth + unitX11, unitY6);
		path.lineTo(halfWidth + unitX7, -unitY);
		path.lineTo(width - unitX7, unitY4);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(width - unitX6, 0);
		path.lineTo(width - unitX18, unitY4);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(0, unitY18);
		path.lineTo(unitX8, halfHeight - unitY18);
		path.lineTo(unitX10, halfHeight - unitY10);
		path.lineTo(0, halfHeight - unitY10);
		// Closing polyline of the top-left cluster, running along the left edge into the upper
		// half.
		canvas.drawPath(path, paint);	 // left

		// The bottom cluster starts here; its first eight triangles are the top ones reflected
		// through the centre, for example (unitX17, unitY) becomes (width - unitX17, height -
		// unitY).
		paint.setColor(Color.parseColor(colors[0]));
		paint.setStyle(Paint.Style.FILL);
		path.reset();
		path.moveTo(width - unitX17, height - unitY);
		path.lineTo(width - unitX18, height - unitY8);
		path.lineTo(width + unitX3, height - unitY9);
		path.lineTo(width - unitX17, height - unitY);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(halfWidth, height + unitY5);
		path.lineTo(halfWidth + unitX3, height - unitY7);
		path.lineTo(width + unitX, height - unitY2);
		path.lineTo(halfWidth, height + unitY5);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(width - unitX15, height - unitY9);
		path.lineTo(width - unitX14, height - unitY13);
		path.lineTo(width, height - unitY12);
		path.lineTo(width - unitX15, height - unitY9);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(width - unitX2, height - unitY4);
		path.lineTo(width - unitX4, height - unitY16);
		path.lineTo(width + unitX8, height - unitY6);
		path.lineTo(width - unitX2, height - unitY4);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(width - unitX12, height - unitY15);
		path.lineTo(width - unitX10, height - unitY20);
		path.lineTo(width + unitX4, height - unitY19);
		path.lineTo(width - unitX12, height - unitY15);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(halfWidth + unitX8, height - unitY4);
		path.lineTo(halfWidth + unitX, height - unitY11);
		path.lineTo(width - unitX13, height - unitY15);
		path.lineTo(halfWidth + unitX8, height - unitY4);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(halfWidth, height - unitY4);
		path.lineTo(halfWidth - unitX20, height + unitY);
		path.lineTo(halfWidth - unitX19, height - unitY5);
		path.lineTo(halfWidth, height - unitY4);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(halfWidth - unitX10, height);
		path.lineTo(unitX17, height);
		path.lineTo(halfWidth - unitX12, height - unitY7);
		path.lineTo(halfWidth - unitX10, height);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(halfWidth + unitX16, height - unitY2);
		path.lineTo(unitX , height - unitY3);
		path.lineTo(unitX18, height + unitY2);
		path.lineTo(halfWidth - unitX16, height - unitY2);
		canvas.drawPath(path, paint);

		// A triangle near the right edge in the lower half, poking past the right side where it is
		// clipped.
		path.reset();
		path.moveTo(width - unitX5, halfHeight + unitY13);
		path.lineTo(width - unitX7, halfHeight + unitY19);
		path.lineTo(width + unitX2, halfHeight + unitY18);
		path.lineTo(width - unitX5, halfHeight + unitY13);
		canvas.drawPath(path, paint);

		// Back to thin strokes for the bottom-right polylines, which run down to the bottom edge.
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(unitX / 4.0f);
		path.reset();
		path.moveTo(width, halfHeight + unitY10);
		path.lineTo(width - unitX9, halfHeight + unitY14);
		path.lineTo(width - unitX7, height - unitY10);
		path.lineTo(halfWidth + unitX10, halfHeight + unitY20);
		path.lineTo(halfWidth + unitX12, height);

		canvas.drawPath(path, paint);	

		path.reset();
		path.moveTo(halfWidth + unitX10, halfHeight + unitY20);
		path.lineTo(halfWidth + unitX20, height - unitY5);

		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(width, halfHeight + unitY13);
		path.lineTo(width - unitX9, halfHeight + unitY14);
		path.lineTo(width - unitX, height - unitY18);
		path.lineTo(width - unitX15, height - unitY18);
		path.lineTo(width - unitX18, height);

		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(width - unitX9, halfHeight + unitY14);
		path.lineTo(width, halfHeight + unitY17);

		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(width - unitX15, height - unitY18);
		path.lineTo(width - unitX7, height - unitY10);
		path.lineTo(width - unitX5, height);

		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(width, height - unitY13);
		path.lineTo(width - unitX7, height - unitY10);
		path.lineTo(width, height - unitY8);

		canvas.drawPath(path, paint);	

		path.reset();
		path.moveTo(halfWidth - unitX5, height);
		path.lineTo(halfWidth - unitX2, height - unitY13);
		path.lineTo(halfWidth + unitX11, height - unitY9);
		path.lineTo(width, height);

		canvas.drawPath(path, paint);	

		path.reset();
		path.moveTo(halfWidth + unitX11, height - unitY9);
		path.lineTo(halfWidth - unitX15, height);

		canvas.drawPath(path, paint);	

		path.reset();
		path.moveTo(halfWidth - unitX20, height - unitY8);
		path.lineTo(halfWidth, height);

		canvas.drawPath(path, paint);	

		// Dots use the last color, which differs from the shape color only for the custom pair.
		paint.setColor(Color.parseColor(colors[colors.length - 1]));
		paint.setStyle(Paint.Style.FILL);
		circleRadius = unitY / 2.0f;
		// Larger dots on top of the line work; this one sits on the vertex (halfWidth - unitX7,
		// unitY15) of the second top polyline.
		canvas.drawCircle(halfWidth - unitX7, unitY15, circleRadius, paint);
		canvas.drawCircle(halfWidth - unitX19, unitY4, circleRadius, paint);
		canvas.drawCircle(unitX12, unitY13, circleRadius, paint);
		canvas.drawCircle(unitX15, halfHeight - unitY18, circleRadius, paint);
		canvas.drawCircle(halfWidth - unitX3, unitY6, circleRadius, paint);
		canvas.drawCircle(width - unitX18, unitY4, circleRadius, paint);

		// Smaller dots, a third of unitY; with height 160, unitY is 2 and the radius about 0.67
		// pixels.
		circleRadius = unitY / 3.0f;
		canvas.drawCircle(unitX4, unitY13, circleRadius, paint);
		canvas.drawCircle(unitX8, unitY5, circleRadius, paint);
		canvas.drawCircle(halfWidth - unitX3, unitY9, circleRadius, paint);
		canvas.drawCircle(halfWidth + unitX12, unitY10, circleRadius, paint);
		canvas.drawCircle(halfWidth, unitY12, circleRadius, paint);
		canvas.drawCircle(width - unitX7, unitY4, circleRadius, paint);
		canvas.drawCircle(unitX10, halfHeight - unitY10, circleRadius, paint);

		// Larger dots again, now at vertices of the bottom-right polylines such as (width -
		// unitX9, halfHeight + unitY14).
		circleRadius = unitY / 2.0f;
		canvas.drawCircle(width - unitX9, halfHeight + unitY14, circleRadius, paint);
		canvas.drawCircle(width - unitX, height - unitY18, circleRadius, paint);
		canvas.drawCircle(width - unitX15, height - unitY18, circleRadius, paint);
		canvas.drawCircle(width - unitX7, height - unitY10, circleRadius, paint);
		canvas.drawCircle(halfWidth - unitX2, height - unitY13, circleRadius, paint);
	
		// Last group of small dots, drawn after everything else, so they stay on top.
		circleRadius = unitY / 3.0f;
		canvas.drawCircle(halfWidth + unitX10, halfHeight + unitY20, circleRadius, paint);
		canvas.drawCircle(halfWidth + unitX11, height - unitY9, circleRadius, paint);
		canvas.drawCircle(width - unitX17, height - unitY6 + unitX, circleRadius, paint);
		canvas.drawCircle(halfWidth - unitX20, height - unitY8, circleRadius, paint);
	}

	@Override
	public void release() {

    }
}
