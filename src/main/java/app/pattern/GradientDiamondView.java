/*
 * Paints a background of layered diamonds in a single color, colorSet[0]. The constructor picks
 * that color, either from an alpha prefix joined to colorSuffix or from the palette built by
 * getPossibleColorList. It also derives a scale of one hundredth of the width and of the height.
 * onDraw fills the view, then calls drawDiamond many times on one shared Paint, switching it
 * between fill and stroke so each call inherits the style and stroke width set last. setColorAlpha
 * swaps the color and asks for a redraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

import app.util.LauncherUtils;

public final class GradientDiamondView extends BaseColorView
{
	/**
	 * Hex color body written after an alpha prefix; setColorAlpha keeps it and rebuilds the color
	 * with a new alpha.
	 */
	public final String colorSuffix;

	/**
	 * onDraw replaces this with a new Paint before it draws, so the instance made in the
	 * constructor is never drawn with.
	 */
	public Paint gradientPaint;

	/**
	 * Shared by every drawDiamond call in onDraw; its style, stroke width, color and path effect
	 * carry over from one call to the next.
	 */
	public final Paint paint;
	/**
	 * Only element 0 is read when drawing, and setColorAlpha replaces the whole array.
	 */
	public String[] colorSet;

	public int width;
	public final int height;

	/**
	 * One percent of the width in pixels. Horizontal positions and every diamond size are
	 * multiples of it, so diamonds stay square whatever the aspect ratio; width 1080 gives 10.8.
	 */
	public final float unit;
	/**
	 * One percent of the height, used only for vertical positions.
	 */
	public final float unitHeight;

	/**
	 * Rounds diamond corners with a radius of 3 units, about 32 px at width 1080.
	 */
	public final CornerPathEffect cornerEffect;

	/**
	 * At 3% of the width, so diamonds centred here are partly cut off by the left edge.
	 */
	public final float centerX;
	/**
	 * Shared centre x of the six nested outline diamonds near the top.
	 */
	public final float ringX;
	/**
	 * Centre x of the outlines sitting on the bottom edge and of the thick outline at 90% height.
	 */
	public final float sideX;

	/**
	 * Default diagonal, 55 units, used mostly for the left column.
	 */
	public final float shapeSize;
	/**
	 * Diagonal of most diamonds centred on the right edge.
	 */
	public final float wideSize;
	/**
	 * At 12% of the height; shared by the nested outlines and one filled left-column diamond.
	 */
	public final float ringY;

	/**
	 * Picks colorSet first, then stores the size and derives every scale value from it. The sizes
	 * are fixed here, so the pattern keeps the constructor's size even if the view is later laid
	 * out at another size.
	 */
	public GradientDiamondView(final Context context, final int width, final int height, final int colorIndex, final String colorSuffix, final boolean isGradientSolid)
	{
		super(context);

		final long startupTime = System.currentTimeMillis();

		this.colorSuffix = colorSuffix;

		// A colorIndex of -1 together with a non-null suffix selects a custom color; any other
		// combination uses the palette.
		if (colorIndex == -1 && colorSuffix != null)
		{
			// The solid variant puts the fixed prefix 4D before the suffix. The other concatenates
			// the int 10 as text, so "#" + 10 + suffix gives "#10" + suffix.
			if (isGradientSolid)
			{
				this.colorSet = new String[] { "#4D" + colorSuffix };
			}
			else
			{
				this.colorSet = new String[] { "#" + 10 + colorSuffix };
			}
		}
		else
		{
			final List<String[]> colors = this.getPossibleColorList();

			// An index outside 0..size-1 falls back to the first entry, so index 25 of 20 entries
			// gives the first color.
			if (colors == null || colorIndex < 0 || colorIndex >= colors.size())
				this.colorSet = colors.get(0);
			else
				this.colorSet = colors.get(colorIndex);
		}

		this.width = width;

		final int widthDiv35 = width / 35;
		final int halfWidth = width / 2;
		final int widthDiv3 = width / 3;
		final int widthDiv5 = width / 5;
		final int widthDiv6 = width / 6;
		final int widthDiv8 = width / 8;

		final int widthMul4Div5 = width * 4 / 5;
		final int widthMul5Div6 = width * 5 / 6;
		final int widthMul7Div8 = width * 7 / 8;

		final int halfHeight = height / 2;
		final int heightMul2div3 = height * 2 / 3;
		final int heightDiv3 = height / 3;
		final int heightDiv5 = height / 5;
		final int heightDiv8 = height / 8;
		final int heightMul7Div8 = height * 7 / 8;

		final Path path = new Path();

		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		this.width = width;

		this.height = height;

		this.gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		// Float division keeps the fraction: width 1080 gives 10.8, not 10.
		this.unit = width / 100.f;
		this.unitHeight = height / 100.f;

		final RectF rect = new RectF();

		this.cornerEffect = new CornerPathEffect(3 * this.unit);

		this.centerX = 3 * this.unit;
		this.ringX = 25 * this.unit;
		this.sideX = 70 * this.unit;

		this.shapeSize = 55 * this.unit;
		this.wideSize = 45 * this.unit;
		this.ringY = 12 * this.unitHeight;
	}

	@Override
	public int getDefaultBrightness()
	{
		return 10;
	}

	@Override
	public void release()
	{
		// do nothing
	}

	@Override
	public void setColorAlpha(final int alpha)
	{
		// Rebuilds the single color as "#", then the text from LauncherUtils.alphaHex, then the
		// stored suffix, which discards any palette choice. invalidate schedules onDraw so the new
		// color is painted.
		this.colorSet = new String[] {"#" + LauncherUtils.alphaHex(alpha) + this.colorSuffix};
		this.invalidate();
	}

	/**
	 * Draws a square turned 45 degrees, centred on (x, y), with both diagonals equal to size, in
	 * the paint's current style. It leaves its color and path effect set on the caller's paint.
	 */
	public void drawDiamond(final Canvas canvas, final Paint paint, final float x, final float y, final float size, final String color)
	{
		final Path diamond = new Path();

		paint.setPathEffect(this.cornerEffect);

		paint.setColor(Color.parseColor(color));

		// Half the diagonal, truncated to whole pixels: size 594.0 gives 297, and size 55.5 gives
		// 27.
		final int adjustSize = (int) (size / 2);

		// Vertices run bottom, left, top, right and back to bottom.
		diamond.moveTo(x, y + adjustSize);
		diamond.lineTo(x - adjustSize, y);
		diamond.lineTo(x, y - adjustSize);
		diamond.lineTo(x + adjustSize, y);
		diamond.lineTo(x, y + adjustSize);
		diamond.close();

		canvas.drawPath(diamond, paint);

		paint.setPathEffect(this.cornerEffect);
	}


	/**
	 * Builds a new list of 20 one-element color arrays on each call; a position in this list is a
	 * colorIndex the constructor accepts, 0 to 19.
	 */
	@Override
	public List<String[]> getPossibleColorList()
	{
		final String[] colorSetA = new String[] { "#30FFCD02" };
		final String[] colorSetB = new String[] { "#30FF0000" };
		final String[] colorSetC = new String[] { "#300BD318" };
		final String[] colorSetD = new String[] { "#3087CEFA" };
		final String[] colorSetE = new String[] { "#3001FDD7" };
		final String[] colorSetF = new String[] { "#30b3ffb3" };
		final String[] colorSetG = new String[] { "#30C86EDF" };
		final String[] colorSetH = new String[] { "#30808000" };
		final String[] colorSetI = new String[] { "#30F0A30A" };
		final String[] colorSetJ = new String[] { "#30A04000" };
		final String[] colorSetK = new String[] { "#30CCCCCC" };
		final String[] colorSetL = new String[] { "#3076608A" };
		final String[] colorSetM = new String[] { "#3087794E" };
		final String[] colorSetN = new String[] { "#30D80073" };
		final String[] colorSetO = new String[] { "#306D8764" };
		final String[] colorSetP = new String[] { "#30825A2C" };

		final String[] colorSetQ = new String[] { "#304d79ff" };
		final String[] colorSetR = new String[] { "#30ff6600" };
		final String[] colorSetS = new String[] { "#306A00FF" };
		final String[] colorSetT = new String[] { "#301BA1E2" };

		final List<String[]> colorList = new LinkedList<String[]>();

		colorList.add(colorSetA);
		colorList.add(colorSetB);
		colorList.add(colorSetC);
		colorList.add(colorSetD);
		colorList.add(colorSetE);
		colorList.add(colorSetF);
		colorList.add(colorSetG);
		colorList.add(colorSetH);
		colorList.add(colorSetI);
		colorList.add(colorSetJ);
		colorList.add(colorSetK);
		colorList.add(colorSetL);
		colorList.add(colorSetM);
		colorList.add(colorSetN);
		colorList.add(colorSetO);
		colorList.add(colorSetP);
		colorList.add(colorSetQ);
		colorList.add(colorSetR);
		colorList.add(colorSetS);
		colorList.add(colorSetT);

		return colorList;
	}

	/**
	 * Paints back to front: background, then the left column of fills, nested outlines near the
	 * top, a thick outline, more left fills, outlines on the bottom edge, and finally diamonds
	 * centred on the right edge. Later shapes cover earlier ones, so reordering calls changes the
	 * picture.
	 */
	@Override
	public void onDraw(final Canvas canvas)
	{
		super.onDraw(canvas);

		// Both gradient stops share one color and the position 1, so the rectangle below comes out
		// as one flat color across the whole view.
		final LinearGradient grad = new LinearGradient(this.width / 2, 0, this.width / 2, this.height, new int[] { Color.parseColor("#000000"), Color.parseColor("#000000") }, new float[] { 1, 1 }, Shader.TileMode.CLAMP);

		// A new Paint is allocated for each frame, so nothing set on the old one carries over.
		this.gradientPaint = new Paint();
		this.gradientPaint.setDither(true);
		this.gradientPaint.setShader(grad);
		this.gradientPaint.setStyle(Paint.Style.FILL);
		canvas.drawRect(0, 0, this.width, this.height, this.gradientPaint);

		this.paint.setStyle(Paint.Style.FILL);

		// Each colored diamond is preceded by a black one at the same spot or slightly above it,
		// which covers what earlier shapes left there. Removing a black call changes which parts
		// of the layers below stay visible.
		this.drawDiamond(canvas, this.paint, this.centerX, 55 * this.unitHeight, this.shapeSize, this.colorSet[0]);
		this.drawDiamond(canvas, this.paint, this.centerX, 52 * this.unitHeight, this.shapeSize, "#000000");
		this.drawDiamond(canvas, this.paint, this.centerX, 50.5f * this.unitHeight, this.shapeSize, "#000000");
		this.drawDiamond(canvas, this.paint, this.centerX, 50.5f * this.unitHeight, this.shapeSize, this.colorSet[0]);

		// The 68-unit diamond is wider than shapeSize and widens the column at 40% height; the
		// 20-unit one at x = 24 units sits to its right.
		this.drawDiamond(canvas, this.paint, this.centerX, 40 * this.unitHeight, 68 * this.unit, "#000000");
		this.drawDiamond(canvas, this.paint, this.centerX, 40 * this.unitHeight, 68 * this.unit, this.colorSet[0]);
		this.drawDiamond(canvas, this.paint, 24 * this.unit, 45 * this.unitHeight, 20 * this.unit, "#000000");
		this.drawDiamond(canvas, this.paint, 24 * this.unit, 45 * this.unitHeight, 20 * this.unit, this.colorSet[0]);

		this.drawDiamond(canvas, this.paint, this.centerX, 30 * this.unitHeight, this.shapeSize, "#000000");

		this.drawDiamond(canvas, this.paint, this.centerX, 24 * this.unitHeight, this.shapeSize, "#000000");
		this.drawDiamond(canvas, this.paint, this.centerX, 24 * this.unitHeight, this.shapeSize, this.colorSet[0]);

		// Stroke mode from here on. The six outlines share the centre (ringX, ringY) and grow by 4
		// or 5 units, which gives nested rings; a stroke of 0.4 unit is about 4 px at width 1080.
		this.paint.setStyle(Paint.Style.STROKE);
		this.paint.setStrokeWidth(0.4f * this.unit);

		this.drawDiamond(canvas, this.paint, this.ringX, this.ringY, 75 * this.unit, this.colorSet[0]);
		this.drawDiamond(canvas, this.paint, this.ringX, this.ringY, 79 * this.unit, this.colorSet[0]);
		this.drawDiamond(canvas, this.paint, this.ringX, this.ringY, 84 * this.unit, this.colorSet[0]);
		this.drawDiamond(canvas, this.paint, this.ringX, this.ringY, 89 * this.unit, this.colorSet[0]);
		this.drawDiamond(canvas, this.paint, this.ringX, this.ringY, 94 * this.unit, this.colorSet[0]);
		this.drawDiamond(canvas, this.paint, this.ringX, this.ringY, 99 * this.unit, this.colorSet[0]);

		// Still stroking, but 4 units wide, so these two diamonds at 67% width show as thick bands
		// rather than fills.
		this.paint.setStrokeWidth(4 * this.unit);

		this.drawDiamond(canvas, this.paint, 67 * this.unit, 15 * this.unitHeight, 69 * this.unit, "#000000");
		this.drawDiamond(canvas, this.paint, 67 * this.unit, 15 * this.unitHeight, 69 * this.unit, this.colorSet[0]);

		// Fill mode must be set again explicitly, because drawDiamond never changes the style.
		this.paint.setStyle(Paint.Style.FILL);

		this.drawDiamond(canvas, this.paint, this.centerX, 16 * this.unitHeight, this.shapeSize, "#000000");

		this.drawDiamond(canvas, this.paint, this.centerX, this.ringY, this.shapeSize, "#000000");
		this.drawDiamond(canvas, this.paint, this.centerX, this.ringY, this.shapeSize, this.colorSet[0]);

		this.drawDiamond(canvas, this.paint, this.centerX, 3 * this.unitHeight, 65 * this.unit, "#000000");
		this.drawDiamond(canvas, this.paint, this.centerX, 3 * this.unitHeight, 65 * this.unit, this.colorSet[0]);

		// These outlines are centred on the bottom edge (y = height), so only their upper halves
		// are on screen; the diagonals range from wideSize up to 72 units.
		this.paint.setStyle(Paint.Style.STROKE);
		this.paint.setStrokeWidth(0.3f * this.unit);

		this.drawDiamond(canvas, this.paint, this.sideX, this.height, this.wideSize, this.colorSet[0]);
		this.drawDiamond(canvas, this.paint, this.sideX, this.height, 50 * this.unit, this.colorSet[0]);
		this.drawDiamond(canvas, this.paint, this.sideX, this.height, this.shapeSize, this.colorSet[0]);
		this.drawDiamond(canvas, this.paint, this.sideX, this.height, 60 * this.unit, this.colorSet[0]);
		this.drawDiamond(canvas, this.paint, this.sideX, this.height, 66 * this.unit, this.colorSet[0]);
		this.drawDiamond(canvas, this.paint, this.sideX, this.height, 72 * this.unit, this.colorSet[0]);

		// Diamonds centred at x = width show only their left half. Each black call either lies
		// directly under its colored twin or a few percent above it, trimming what the earlier
		// layers show.
		this.paint.setStyle(Paint.Style.FILL);

		this.drawDiamond(canvas, this.paint, this.width, 93 * this.unitHeight, this.wideSize, "#000000");
		this.drawDiamond(canvas, this.paint, this.width, 93 * this.unitHeight, this.wideSize, this.colorSet[0]);

		this.drawDiamond(canvas, this.paint, this.width, 90 * this.unitHeight, this.wideSize, "#000000");
		// Switches to a 4-unit stroke for the outline at sideX and 90% height, then goes back to
		// fill for the remaining right-edge diamonds.
		this.paint.setStyle(Paint.Style.STROKE);
		this.paint.setStrokeWidth(4 * this.unit);

		this.drawDiamond(canvas, this.paint, this.sideX, 90 * this.unitHeight, 43 * this.unit, "#000000");
		this.drawDiamond(canvas, this.paint, this.sideX, 90 * this.unitHeight, 43 * this.unit, this.colorSet[0]);

		this.paint.setStyle(Paint.Style.FILL);
		this.drawDiamond(canvas, this.paint, this.width, 89 * this.unitHeight, this.wideSize, "#000000");
		this.drawDiamond(canvas, this.paint, this.width, 89 * this.unitHeight, this.wideSize, this.colorSet[0]);

		this.drawDiamond(canvas, this.paint, this.width, 79 * this.unitHeight, 65 * this.unit, "#000000");
		this.drawDiamond(canvas, this.paint, this.width, 79 * this.unitHeight, 65 * this.unit, this.colorSet[0]);

		this.drawDiamond(canvas, this.paint, this.width, 72 * this.unitHeight, this.wideSize, "#000000");
		this.drawDiamond(canvas, this.paint, this.width, 68 * this.unitHeight, this.wideSize, "#000000");
		this.drawDiamond(canvas, this.paint, this.width, 68 * this.unitHeight, this.wideSize, this.colorSet[0]);

		this.drawDiamond(canvas, this.paint, this.width, 62 * this.unitHeight, this.wideSize, "#000000");
		this.drawDiamond(canvas, this.paint, this.width, 59 * this.unitHeight, this.wideSize, "#000000");
		this.drawDiamond(canvas, this.paint, this.width, 59 * this.unitHeight, this.wideSize, this.colorSet[0]);

		this.drawDiamond(canvas, this.paint, this.width, 51 * this.unitHeight, 49 * this.unit, "#000000");
		this.drawDiamond(canvas, this.paint, this.width, 51 * this.unitHeight, 49 * this.unit, this.colorSet[0]);
    }
}
