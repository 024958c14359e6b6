/*
 * Builds a static wallpaper of one translucent colour: a spiral of stacked half-circles around the
 * view centre, drawn twice, first with a blurred glow stroke and then with a thicker inner-blurred
 * stroke, over a black fill. The constructor picks the colour, sets up four paints and fills two
 * paths once. onDraw then only re-reads colors[0] into the paints and strokes the paths.
 * setColorAlpha swaps the colour string and invalidates, so the next onDraw shows it. setPhase_21
 * can put a shared dash-plus-corner effect on three of the paints.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

import app.util.LauncherUtils;
import app.util.ColorStrings;

public final class ArcWallPaperView extends BaseColorView{
	public final Paint glowPaint, innerPaint, outerPaint, outlinePaint;
	public float centerY;
	public final Path leftArcs, rightArcs;
	public RectF bounds;
	public final String suffix;
	public String[] colors;
	
	public ArcWallPaperView(Context context, int w, int h, int index,  String suffix) {
		super(context);
		this.suffix = suffix;
		// An index of -1 with a suffix builds a custom colour; any other index picks a palette
		// entry, and an out-of-range index falls back to the first entry.
		if(index ==-1 && suffix != null){
			colors = new String[]{ 
				ColorStrings.withAlpha(25, ColorStrings.builder("#"), suffix)
			};
		}else{
			List<String[]> ps = getPossibleColorList();
			if(ps == null || index < 0 || index >= ps.size()){
				colors = ps.get(0);
			}else{
				colors = ps.get(index);
			}
		}
			
		// Integer division happens before the float widening, so an odd height such as 1001 gives
		// 500, not 500.5.
		centerY = h/2;
		bounds = new RectF();
		
		glowPaint = new Paint();
		innerPaint = new Paint();
		outerPaint = new Paint();
		outlinePaint = new Paint();

		leftArcs = new Path();
		rightArcs = new Path();

		
		glowPaint.setStrokeWidth(4);
		glowPaint.setStyle(Paint.Style.STROKE);
		glowPaint.setColor(Color.parseColor(colors[0]));
		glowPaint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL));
		
		// Stroke widths scale with the view width, for example 800 / 80 = 10 px for the inner
		// stroke.
		innerPaint.setStrokeWidth(w/80f);
		innerPaint.setColor(Color.parseColor(colors[0]));
		innerPaint.setStyle(Paint.Style.STROKE);
		innerPaint.setDither(true);
		innerPaint.setStrokeJoin(Paint.Join.ROUND);
		innerPaint.setStrokeCap(Paint.Cap.ROUND);
		innerPaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.INNER));
		
		outerPaint.setStrokeWidth(w/80f);
		outerPaint.setColor(Color.parseColor(colors[0]));
		outerPaint.setStyle(Paint.Style.STROKE);
		outerPaint.setDither(true);
		outerPaint.setStrokeJoin(Paint.Join.ROUND);
		outerPaint.setStrokeCap(Paint.Cap.ROUND);
		outerPaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.NORMAL));

		outlinePaint.setStrokeWidth(w/160f);
		outlinePaint.setColor(Color.parseColor(colors[0]));
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setDither(true);
		outlinePaint.setStrokeJoin(Paint.Join.ROUND);
		outlinePaint.setStrokeCap(Paint.Cap.ROUND);
		outlinePaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));

		// unit is the integer spacing step; every radius and centre offset in the loop is a
		// multiple of it.
		int biggerRadius, unit = w/80;
		biggerRadius = unit;
		// Twenty-two passes; each adds one upper half-circle to leftArcs and one lower half-circle
		// to rightArcs.
		for (int i = 0; i <= 21; i++) {
			int cx, largeBiggerR, smallerCx;
			
			// For w = 800 and unit = 10, the first upper arc is centred at 410 with radius 10,
			// spanning 400 to 420. Later upper arcs are centred at 420.
			if(i == 0){
				 cx = (w / 2) + unit;
			}else{
				
				 cx = (w / 2) + 2*unit;
			}
			bounds.set(cx - biggerRadius, centerY - biggerRadius, cx + biggerRadius, centerY + biggerRadius);
			// With the y axis pointing down, angles 180 to 360 trace the upper half. The extra
			// half degree overlaps the next arc so joins leave no gap.
			leftArcs.addArc(bounds, 180, 180.5f);
			
			if(i == 0){
				// Lower arcs are always centred at w / 2. In the same example the first has radius
				// 20 and spans 380 to 420, so its ends meet the upper arcs beside it.
				largeBiggerR = biggerRadius+unit;
				smallerCx = (w / 2) - largeBiggerR;
			}else{
				largeBiggerR = biggerRadius+2*unit;
				smallerCx = (w / 2) - largeBiggerR;
			}
			
			bounds.set(smallerCx , centerY - largeBiggerR, (w / 2) + largeBiggerR, centerY + largeBiggerR);
			rightArcs.addArc(bounds, 0, 180.5F);
			// From then on, radii grow by 4 units each pass: upper 40, 80, 120 and lower 60, 100,
			// 140 for unit = 10. Their ends chain into one continuous spiral.
			biggerRadius = largeBiggerR+2*unit;
		}
		
		
	}
	
	@Override
	public int getDefaultBrightness() {
		return 25;
	}

	
	private void setPhase_21(float phase) {
		// A dash of 1 px, then a gap of a quarter of the height.
		float[] intervals = new float[] { 1, centerY / 2};
		// The phase is scaled by centerY and clamped so negative inputs give zero offset.
		float len = Math.max((phase * centerY), 0.0f);
		
		DashPathEffect dashPath = new DashPathEffect(intervals, len);
		CornerPathEffect cornerPath = new CornerPathEffect(30);
		// The dash pattern is applied first, and the 30 px corner rounding is then applied to its
		// result.
		ComposePathEffect composePath = new ComposePathEffect(dashPath, cornerPath);
		
		innerPaint.setPathEffect(composePath);
		outerPaint.setPathEffect(composePath);
		outlinePaint.setPathEffect(composePath);
	}

	private void setWallPaper21(Canvas canvas) {
		// The glow pass goes first so the inner stroke is painted on top of its blur.
		canvas.drawPath(leftArcs, glowPaint);
		canvas.drawPath(rightArcs, glowPaint);

		canvas.drawPath(leftArcs, innerPaint);
		canvas.drawPath(rightArcs, innerPaint);
	}
	
	@Override
	public final void release() {
		
	}

	@Override
	public final void setColorAlpha(int alpha) {
		// The result must be a string Color.parseColor accepts, because onDraw parses it on every
		// frame.
		colors =  new String[]{ 
			ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(suffix).toString()
		};
		invalidate();
	}

	@Override
	public List<String[]> getPossibleColorList() {
		// A new list is built on each call; every entry is a one-element array, and all share the
		// same leading alpha byte.
		List<String[]> res = new LinkedList<String[]>();
		res.add(new String[] { "#33FF0000"});
		res.add(new String[] { "#33FFCD02"});
		res.add(new String[] { "#330BD318"});
		res.add(new String[] { "#3387CEFA"});
		res.add(new String[] { "#3301FDD7"});
		res.add(new String[] { "#33FF2D55"});
		res.add(new String[] { "#33C86EDF"});
		res.add(new String[] { "#33808000"});
		res.add(new String[] { "#33F0A30A"});
		res.add(new String[] { "#33A04000"});
		res.add(new String[] { "#33CCCCCC"});
		res.add(new String[] { "#3376608A"});
		res.add(new String[] { "#3387794E"});
		res.add(new String[] { "#33D80073"});
		res.add(new String[] { "#336D8764"});
		res.add(new String[] { "#33825A2C"});
		res.add(new String[] { "#334d79ff"});
		res.add(new String[] { "#33ff6600"});
		res.add(new String[] { "#336A00FF"});
		res.add(new String[] { "#331BA1E2"});
		return res;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Colours are reapplied on every draw so a change made by setColorAlpha shows up without
		// rebuilding the paints.
		glowPaint.setColor(Color.parseColor(colors[0]));
		innerPaint.setColor(Color.parseColor(colors[0]));
		outerPaint.setColor(Color.parseColor(colors[0]));
		outlinePaint.setColor(Color.parseColor(colors[0]));
		canvas.drawColor(Color.BLACK);
		
		setWallPaper21( canvas);
	}

}
