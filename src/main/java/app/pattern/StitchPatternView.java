/*
 * Fills the view with black and strokes a repeating motif over it in one translucent color. For
 * each cell of a grid that runs past the view's edges, the motif is several outlines built from
 * lines and elliptical arcs. The constructor picks the color, either from the caller's suffix or
 * from a preset list by index. It also sets scale to width/100, so every coordinate counts
 * hundredths of the view width. setColorAlpha swaps in a suffix color with a new alpha and
 * redraws. One path, rect and stroke paint are reused for every outline, so each outline must
 * reset the path first.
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

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;

public final class StitchPatternView extends BaseColorView
{
	public final int width, height;
	/**
	 * Hundredths of the width. For example, width 1000 gives scale 10, so scale*48 is 480 px.
	 */
	public final float scale;
	
	public final String suffix;
	/**
	 * Holds a single ARGB string; onDraw only ever reads colors[0].
	 */
	public String[] colors;
	
	public final Path path;
    public final Paint strokePaint;
    public Paint fillPaint;
	public final RectF rect;
	public final CornerPathEffect pathEffect;

    public StitchPatternView(final Context context, final int width, final int height, final int colorIndex, final String suffix, final boolean isSmallAlpha)
    {
        super(context);

        System.currentTimeMillis();
        this.suffix = suffix;

        // An index of -1 with a suffix builds "#" + alpha + suffix. isSmallAlpha puts the literal
        // 66 in the alpha position; otherwise the string from LauncherUtils.alphaHex(15) goes
        // there.
        if ((colorIndex == -1) && (suffix != null))
        {
            if (isSmallAlpha)
                this.colors = new String[]{"#66" + suffix};
            else
                this.colors = new String[]{"#" + LauncherUtils.alphaHex(15) + suffix};
        }
        else
        {
            List<String[]> list = getPossibleColorList();

            // Any index outside the list, including -1 with a null suffix, falls back to the first
            // preset.
            if ((list != null) && (colorIndex >= 0) && (colorIndex < list.size()))
                this.colors = list.get(colorIndex);
            else
                this.colors = list.get(0);
        }

        this.width = width;
        this.height = height;
		this.scale = width/100.f;

        this.path = new Path();
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.rect = new RectF();
        // Rounds path corners with a radius of 3 units, 30 px at scale 10. It takes effect only
        // once it is attached to strokePaint inside onDraw.
        this.pathEffect = new CornerPathEffect(scale*3);
    }

    @Override
    public final void setColorAlpha(int alpha)
    {
        // Discards any preset chosen in the constructor and uses the suffix color from now on.
        this.colors = new String[]{"#"+LauncherUtils.alphaHex(alpha)+suffix};
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList()
    {
        List<String[]> list = new LinkedList<>();
        // Each entry is a one-element array so that it fits the String[] shape the base class
        // works with.
        list.add(new String[]{ "#30FFCD02"});
        list.add(new String[]{ "#30FF0000"});
        list.add(new String[]{ "#300BD318"});
        list.add(new String[]{ "#3087CEFA"});
        list.add(new String[]{ "#3001FDD7"});
        list.add(new String[]{ "#30b3ffb3"});
        list.add(new String[]{ "#30C86EDF"});
        list.add(new String[]{ "#30808000"});
        list.add(new String[]{ "#30F0A30A"});
        list.add(new String[]{ "#30A04000"});
        list.add(new String[]{ "#30CCCCCC"});
        list.add(new String[]{ "#3076608A"});
        list.add(new String[]{ "#3087794E"});
        list.add(new String[]{ "#30D80073"});
        list.add(new String[]{ "#306D8764"});
        list.add(new String[]{ "#30825A2C"});
        list.add(new String[]{ "#304d79ff"});
        list.add(new String[]{ "#30ff6600"});
        list.add(new String[]{ "#306A00FF"});
        list.add(new String[]{ "#301BA1E2"});
        return list;
    }
	
	@Override
	public final void onDraw(final Canvas canvas)
	{
		super.onDraw(canvas);
		
		// Both stops hold the same color, so the gradient fill comes out as uniform black.
		final int[] iBeginColor = {Color.parseColor("#000000"), Color.parseColor("#000000")};
		final float[] iStops = {1.0f, 1.0f};

		LinearGradient mLG = new LinearGradient(width/2, 0, width/2, height, iBeginColor, iStops, Shader.TileMode.CLAMP);

		fillPaint = new Paint();
		fillPaint.setDither(true);
		fillPaint.setShader(mLG);
		fillPaint.setStyle(Paint.Style.FILL);
		canvas.drawRect(0.0f, 0.0f, width, height, fillPaint);
		
		// Cells are 48 units wide and 36 tall, starting at (5, 11). Both loops run to twice the
		// view size. At width 1000 the columns fall at x = 50, 530, 1010, 1490 and 1970.
		for (float y = scale*11; y <= height*2; y += scale*36)
		{
			for (float x = scale*5; x <= width*2; x += scale*48)
			{
				// These settings are set again on every pass because strokePaint.reset() further
				// down clears them.
				strokePaint.setStyle(Paint.Style.STROKE);
				strokePaint.setColor(Color.parseColor(colors[0]));
				strokePaint.setStrokeWidth(scale*0.6f);

				// The first outline is mirror-symmetric about x. It begins and ends 3 units above
				// y and passes through the apex at (x, y-8).
				path.reset();
				path.moveTo(x - scale*3, y-scale*3);
				path.lineTo(x - scale/2, y-scale*3);
				path.lineTo(x - scale/2, y-scale*4);
				path.lineTo(x - scale*7, y-scale*4);
				rect.set(x - scale*7, y-scale*10, x - scale, y+scale*9);
				// With forceMoveTo false, arcTo first draws a straight line from the current point
				// to the start of the arc.
				path.arcTo(rect, 180, -90, false);
				rect.set(x - scale*13, y-scale*10, x+scale*3, y+scale*9);
				path.arcTo(rect, 90, 180, false);
				rect.set(x - scale*7, y-scale*10, x - scale, y+scale*9);
				path.arcTo(rect, 270, -60, false);
				path.lineTo(x - scale*3, y-scale*9);
				//whorl
				path.lineTo(x, y-scale*8);
				path.lineTo(x + scale*3, y-scale*9);
				rect.set(x + scale, y-scale*10, x+scale*7, y+scale*9);
				path.arcTo(rect, 330, -60, false);
				rect.set(x - scale*3, y-scale*10, x+scale*13, y+scale*9);
				path.arcTo(rect, 270, 180, false);
				rect.set(x + scale, y-scale*10, x+scale*7, y+scale*9);
				path.arcTo(rect, 90, -90, false);
				path.lineTo(x + scale/2, y-scale*4);
				//end of whorl
				path.lineTo(x + scale/2, y-scale*3);
				path.lineTo(x + scale*3, y-scale*3);

				canvas.drawPath(path, strokePaint);

				// The corner effect is attached only after the first outline is drawn. The next
				// V-shaped path, from (x±3, y-3) to the apex, gets rounded joins.
				strokePaint.setPathEffect(pathEffect);

				path.reset();
				path.moveTo(x + scale*3, y-scale*3);
				path.lineTo(x, y-scale*8);
				path.lineTo(x - scale*3, y-scale*3);
				canvas.drawPath(path, strokePaint);



				// reset also clears the path effect and anti-aliasing. The remaining outlines
				// here, and the first outline of the next cell, therefore have sharp corners,
				// which is why anti-alias, style, color and width are set again.
				strokePaint.reset();
				strokePaint.setAntiAlias(true);
				strokePaint.setStyle(Paint.Style.STROKE);
				strokePaint.setColor(Color.parseColor(colors[0]));
				strokePaint.setStrokeWidth(scale*0.6f);

				path.reset();
				// These outlines sit 12 to 36 units right of x. Each starts with arcTo on an empty
				// path, so the arc's start becomes the path's first point.
				rect.set(x+scale*12, y-scale*5, x+scale*18, y+scale*4);
				path.arcTo(rect, -60, 130, false);
				rect.set(x+scale/2+scale*16, y+scale*2, x+scale*24, y+scale*6);
				path.arcTo(rect, 180, 180, false);
				rect.set(x+scale*24, y+scale*2, x+scale*32, y+scale*6);
				path.arcTo(rect, 180, 180, false);
				rect.set(x+scale*30, y-scale*6, x+scale*36, y+scale*3+scale/2);
				path.arcTo(rect, 90, 130, false);
				canvas.drawPath(path, strokePaint);

				path.reset();
				rect.set(x+scale*16, y-scale*7, x+scale*24, y-scale*3);
				path.arcTo(rect, 160, -140, false);
				rect.set(x+scale*24, y-scale*7, x+scale*31, y-scale*3);
				path.arcTo(rect, 160, -140, false);
				canvas.drawPath(path, strokePaint);

				path.reset();
				// This outline sits above the cell, between y-30 and y-5 units, and spans roughly
				// 24 units either side of x.
				path.moveTo(x-scale*12, y-scale*24);
				path.lineTo(x-scale*14, y-scale*22);
				rect.set(x-scale*24, y-scale*26, x-scale*13, y-scale*10);
				path.arcTo(rect, -35, -55, false);
				rect.set(x-scale*24, y-scale*30, x-scale*18+scale/2, y-scale*5);
				path.arcTo(rect, -40, 90, false);
				rect.set(x-scale*24, y-scale*20, x-scale*13, y-scale*8);
				path.arcTo(rect, 90, -90, false);
				path.lineTo(x-scale*11, y-scale*13);

				rect.set(x-scale*11, y-scale*15+scale/2, x, y-scale*11);
				path.arcTo(rect, 200, 140, false);
				rect.set(x, y-scale*15+scale/2, x+scale*11, y-scale*11);
				path.arcTo(rect, 200, 140, false);

				path.lineTo(x+scale*13, y-scale*15+scale*2);

				rect.set(x+scale*13, y-scale*20, x+scale*24, y-scale*8);
				path.arcTo(rect, 180, -90, false);
				rect.set(x+scale*18-scale/2, y-scale*28, x+scale*24, y-scale*5);
				path.arcTo(rect, 140, 90, false);
				canvas.drawPath(path, strokePaint);

				path.reset();
				// A second band above the first; it begins with arcTo on the emptied path, like
				// the outlines at the right.
				rect.set(x-scale*12, y-scale*26+scale/2, x, y-scale*22);
				path.arcTo(rect, 200, -170, false);
				rect.set(x, y-scale*26+scale/2, x+scale*12, y-scale*22);
				path.arcTo(rect, 200, -170, false);
				path.lineTo(x+scale*14, y-scale*20);
				rect.set(x+scale*14, y-scale*26+scale/2, x+scale*24, y-scale*16);
				path.arcTo(rect, -180, 90, false);
				canvas.drawPath(path, strokePaint);

				path.reset();
				rect.set(x+scale*22, y-scale*24, x+scale*28, y-scale*8);
				path.arcTo(rect, 125, 110, false);
				rect.set(x+scale*19, y-scale*24, x+scale*25, y-scale*8-scale/2);
				path.arcTo(rect, -40, 105, false);
				canvas.drawPath(path, strokePaint);
			}
		}
	}
	
	@Override
	public final void release()
	{

	}

    @Override
    public int getDefaultBrightness()
    {
        // The same 15 that the constructor passes to alphaHex for the suffix color.
        return 15;
    }
}
