/*
 * Paints black and then draws a fixed set of rounded bars, each tilted by -45 degrees and filled
 * with a horizontal two-color gradient. The constructor picks two colors, either from the suffix
 * or from the single preset. It also sets unit to width/35 for bar sizes and builds both gradients
 * once. setColorAlpha rebuilds the gradients with a new alpha on the first color and redraws.
 * onDraw places each bar at integer percentages of width and height and chooses the left or the
 * right gradient for it.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;

public final class StripeGradientView extends BaseColorView
{
	/**
	 * Integer division: width 1080 gives unit 30, so a 16-unit bar is 960 px long and unit/2+unit
	 * makes it 90 px thick.
	 */
	public final int width, height, unit;
	
	public final RectF rect;
	public final Paint paint;
	
	public final String suffix;
	public String[] colors;
	public LinearGradient gradientLeft, gradientRight;

    public StripeGradientView(final Context context, final int width, final int height, final int colorIndex, final String suffix)
    {
        super(context);
		this.suffix = suffix;

		if ((colorIndex == -1) && (suffix != null))
        {
			// The second color is "#" + suffix, with nothing added, so the gradient runs from the
			// alpha-prefixed color to the suffix as given.
			this.colors = new String[]{"#" + LauncherUtils.alphaHex(15) + suffix, "#" + suffix};
        }
        else
        {
			List<String[]> list = getPossibleColorList();

            // Out-of-range indexes fall back to the only preset.
            if ((list != null) && (colorIndex >= 0) && (colorIndex < list.size()))
                this.colors = list.get(colorIndex);
            else
                this.colors = list.get(0);
        }

        this.width = width;
        this.height = height;
		this.unit = width/35;
		final int uw = this.unit/6;

		this.rect = new RectF();
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		// gradientLeft spans x 0..width; gradientRight spans width/2..2*width. MIRROR reflects the
		// colors beyond each span. Both are applied in the rotated canvas space at draw time, so
		// they tilt with the bar.
		this.gradientLeft = new LinearGradient(0, 0, width, 0, Color.parseColor(colors[0]), Color.parseColor(colors[1]), Shader.TileMode.MIRROR);
		this.gradientRight = new LinearGradient(width/2f, 0, width*2, 0, Color.parseColor(colors[0]), Color.parseColor(colors[1]), Shader.TileMode.MIRROR);
    }

    @Override
    public final void setColorAlpha(final int alpha)
    {
		colors = new String[]{"#" + LauncherUtils.alphaHex(alpha) + suffix, "#" + suffix};
		gradientLeft = new LinearGradient(0, 0, width, 0, Color.parseColor(colors[0]), Color.parseColor(colors[1]), Shader.TileMode.MIRROR);
		gradientRight = new LinearGradient(width/2f, 0, width*2, 0, Color.parseColor(colors[0]), Color.parseColor(colors[1]), Shader.TileMode.MIRROR);

		invalidate();
    }

	public final void drawStripe(final Canvas canvas, final int x, final int y, final int w, final int h, final Paint paint)
	{
		canvas.save();

		// Rotating about the bar's own center tilts it in place. save/restore stops the rotation
		// from carrying over to the next bar.
		canvas.rotate(-45, x, y);
		paint.setShader(gradientLeft);
		// The rectangle is centered on (x, y): 2w long and 2h thick before rotation.
		rect.set(x-w, y-h, x+w, y+h);
		canvas.drawRoundRect(rect, w, w, paint);

		canvas.restore();
	}

	public final void drawMirroredStripe(final Canvas canvas, final int x, final int y, final int w, final int h, final Paint paint)
	{
		canvas.save();

		canvas.rotate(-45, x, y);
		paint.setShader(gradientRight);
		rect.set(x-w, y-h, x+w, y+h);
		canvas.drawRoundRect(rect, w, w, paint);

		canvas.restore();
	}

	@Override
	public List<String[]> getPossibleColorList()
	{
		List<String[]> list = new LinkedList<>();
		list.add(new String[]{"#3300ff00", "#1A00ff00"});
		return list;
	}

	@Override
	public final void onDraw(final Canvas canvas)
	{
		super.onDraw(canvas);
		canvas.drawColor(Color.BLACK);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.parseColor(colors[0]));

		// Positions multiply before dividing so integer precision holds. Height 1920 gives
		// 1920*8/100 = 153.
		drawStripe(canvas, width/2, 0, unit*16, unit/2+unit, paint);
		drawStripe(canvas, width/2, height*8/100, unit*16, unit/2+unit, paint);
		drawStripe(canvas, width*40/100, height*21/100, unit*16, unit/2+unit, paint);
		drawStripe(canvas, width/2+unit*3, height*21/100, unit*16, unit/2+unit, paint);
		drawStripe(canvas, width*55/100+unit, height*30/100, unit*16, unit/2+unit, paint);
		drawMirroredStripe(canvas, width*85/100+unit, height*25/100, unit*16, unit/2+unit, paint);
		drawStripe(canvas, width*75/100+unit, height*39/100, unit*16, unit/2+unit, paint);
		drawMirroredStripe(canvas, width, height*42/100, unit*16, unit/2+unit, paint);
		drawMirroredStripe(canvas, width, height*50/100, unit*16, unit/2+unit, paint);
		drawMirroredStripe(canvas, width, height*58/100, unit*16, unit/2+unit, paint);
		// Negative centers push these bars partly off the left edge. At unit 30 the centers are
		// -60 and -36.
		drawMirroredStripe(canvas, (int)(-unit*2), height*52/100, unit*14, unit/2+unit, paint);
		drawMirroredStripe(canvas, (int)(-unit*1.2), height*59/100, unit*14, unit/2+unit, paint);
		drawMirroredStripe(canvas, 0, height*66/100, unit*14, unit/2+unit, paint);
		// Near the bottom the bars lengthen to 19, 33 and 28 units, so they cross more of the
		// view.
		drawStripe(canvas, 0, height*77/100, unit*19, unit/2+unit, paint);
		drawStripe(canvas, 0, height*87/100, unit*33, unit/2+unit, paint);

		drawStripe(canvas, 0, height*96/100, unit*28, unit/2+unit, paint);
		drawStripe(canvas, width/4, height*93/100, unit*20, unit/2+unit, paint);
		drawStripe(canvas, width/2, height*93/100, unit*20, unit/2+unit, paint);
		drawMirroredStripe(canvas, width, height*80/100, unit*16, unit/2+unit, paint);
		drawMirroredStripe(canvas, width, height*88/100, unit*16, unit/2+unit, paint);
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
