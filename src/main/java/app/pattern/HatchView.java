/*
 * Paints a black background covered with a staggered grid of hook-shaped outlines, all in the
 * single color held in arrColor[0]. Each grid cell draws one hook rotated 45 degrees and a second
 * one rotated -135 degrees. The constructor fixes the color from a caller RGB suffix or the preset
 * list. setColorAlpha later rebuilds the color with a new alpha and calls invalidate, so onDraw
 * repaints. Every size comes from stepY, which is derived once from the width.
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
import app.util.PathSteps;

public final class HatchView extends BaseColorView {
	public final String suffix;
	public String[] arrColor;

	public final int width;
	public final int height;
	
	public final int stepY;
	public final Paint paint;
	public final Path path;
	
	public HatchView(Context context, int width, int height, int index, String rgb) {
		super(context);
		suffix = rgb;
		
		// Index -1 with a non-null rgb builds a custom color at alpha level 10. Any other input
		// takes a preset, and an out-of-range index falls back to the first one. The list has one
		// entry, so every preset index resolves to it.
		if(index == -1 && rgb != null){
			arrColor = new String[]{
					ColorStrings.withAlpha(10, ColorStrings.builder("#"), rgb)
			};
		}else{
			List<String[]> list = getPossibleColorList();
			if(list == null || index < 0 || index >= list.size()){
				arrColor = list.get(0);
			}else{
				arrColor = list.get(index);
			}
		}
		
		this.width = width;
		this.height = height;
		// Integer division: a 700-pixel width gives stepY 20, strokes 5 pixels wide and hooks 160
		// pixels across. Columns then sit about 117 pixels apart and rows 196 apart.
		stepY = width / 35;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
	}

	@Override
	public final void release() {
		
	}

	@Override
	public int getDefaultBrightness() {
		return 10;
	}

	@Override
	public final void setColorAlpha(int alpha) {
		// Replaces the whole array with one entry, so onDraw, which reads only index 0, picks up
		// the new alpha on the repaint that invalidate requests.
		arrColor = new String[]{
		ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(suffix).toString()
		};
		
		invalidate();
	}
	
	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> ret = new LinkedList<String[]>();
		ret.add(new String[]{"#1Affffff"});
        return ret;
	}
	
	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.BLACK);
		
		int color;
		float x, y = 0, top, left, shiftedLeft, stroke;
		for (x = 0; x <= height; ) {
			// Each row starts further left by the accumulated y, 2.2 stepY per row, so cells
			// stagger diagonally. The bound runs past the width so hooks near the right edge are
			// still drawn.
			for(left = stepY * 1.2f - y; left <= width + stepY * 5.7d; ){
				top = x + stepY * 1.3f;
				color = Color.parseColor(arrColor[0]);
				stroke= stepY;
				// save and restore bracket each rotation so it applies only to this hook instead
				// of accumulating across iterations.
				canvas.save();
				canvas.rotate(45, left, top);
				paint.reset();
				paint.setAntiAlias(true);
				paint.setStrokeWidth(stroke / 4);
				paint.setStyle(Paint.Style.STROKE);
				paint.setColor(color);
				
				path.reset();
				path.moveTo(left - stroke * 4f, top + stroke * 4f);
				path.lineTo(left - stroke * 4f, top);
				path.lineTo(left + stroke * 4f, top);
				path.lineTo(left + stroke * 4f, top + stroke * 1.5f);
				path.lineTo(left - stroke * 2.5f, top + stroke * 1.5f);
				path.lineTo(left - stroke * 2.5f, top + stroke * 4f);
				
				canvas.drawPath(path, paint);
				canvas.restore();
				
				top = x + stepY * 6.3f;
				color = Color.parseColor(arrColor[0]);
				stroke= stepY;
				shiftedLeft = left - stepY * 5f;
				canvas.save();
				canvas.rotate(-135, shiftedLeft, top);
				paint.reset();
				paint.setAntiAlias(true);
				paint.setStrokeWidth(stroke / 4);
				paint.setStyle(Paint.Style.STROKE);
				paint.setColor(color);
				
				path.reset();
				path.moveTo(shiftedLeft - stroke * 4f, top + stroke * 4f);
				path.lineTo(shiftedLeft - stroke * 4f, top);
				path.lineTo(shiftedLeft + stroke * 4f, top);
				PathSteps.lineToTimesPlus(stroke, 1.33f, top, path, shiftedLeft + stroke * 4f);
				
				canvas.drawPath(path, paint);
				
				path.reset();
				path.moveTo(shiftedLeft - stroke * 2.5f, top + stroke * 4f);
				path.lineTo(shiftedLeft - stroke * 2.5f, top + stroke * 1.45f);
				path.lineTo(shiftedLeft, top + stroke * 1.45f);
				
				canvas.drawPath(path, paint);
				
				canvas.restore();
				left += stepY * 5.83d;
			}
			x += stepY * 9.8d;
			y += stepY * 2.2d;
		}
	}
}
