/*
 * Draws a static wallpaper of thin vertical lines that hang from the top edge and rise from the
 * bottom edge, each ending in a round dot, on black. The constructor picks one colour string and
 * turns the width and height into fixed pixel positions. onDraw runs three passes in a fixed
 * order: coloured lines, black filled dots at every line end, then the same dots in colour. The
 * dot coordinates in both circle passes must match the line endpoints, so moving a line means
 * editing all three places. setColorAlpha replaces the colour and invalidates the view.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.LinkedList;
import java.util.List;

import app.util.LauncherUtils;
import app.util.ColorStrings;

public final class DotGridWallPaperView extends BaseColorView{
	public final int y80, y90, y75, y70, y65, y50, y45, y40,
			y35, y25, y20, y10, x10, x25, x60, gap, 
			unit, halfUnit, height;
	public final String suffix;
	public String[] colors;
	public final Paint paint;
	
	/**
	 * wallPaperChooser only matters for a custom colour: it prefixes the suffix with a fixed alpha
	 * instead of deriving one from 20.
	 */
	public DotGridWallPaperView(Context context, int w, int h, int index,  String suffix,  boolean wallPaperChooser) {
		super(context);
		this.suffix = suffix;
		if(index ==-1 && suffix != null){
			if(wallPaperChooser){
				colors = new String[]{ 
					ColorStrings.concat("#4D", suffix)
				};
			}else{
				colors = new String[]{ 
					ColorStrings.withAlpha(20, ColorStrings.builder("#"), suffix)
				};
			}
		}else{
			List<String[]> ps = getPossibleColorList();
			// A null list or an out-of-range index falls back to the first entry; this palette has
			// just one.
			if(ps == null || index < 0 || index >= ps.size()){
				colors = ps.get(0);
			}else{
				colors = ps.get(index);
			}
		}
		// The height is kept because onDraw anchors the lower lines on the bottom edge.
		height = h;
		// All sizes are integer pixels. For w = 700, unit = 20, gap = 30 and halfUnit = 10.
		unit = w/35;
		gap = 3*unit/2;
		halfUnit = unit/2;
		
		// Horizontal anchors of the three line groups; for w = 700 these are 70, 175 and 420.
		x10 = 10*w/100;
		x25 = 25*w/100;
		x60 = 60*w/100;
		
		// Integer percentages of the height; for h = 1000, y20 = 200 and y45 = 450. A few odd
		// percentages are computed inline in onDraw instead of stored.
		y10 = 10*h/100;
		y20 = 20*h/100;
		y25 = 25*h/100;
		y35 = 35*h/100;
		y40 = 40*h/100;
		y45 = 45*h/100;
		y50 = 50*h/100;
		y65 = 65*h/100;
		y70 = 70*h/100;
		y75 = 75*h/100;
		y80 = 80*h/100;
		y90 = 90*h/100;
		
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}
	
	@Override
	public int getDefaultBrightness() {
		return 20;
	}

	@Override
	public final void release() {
		
	}

	@Override
	public final void setColorAlpha(int alpha) {
		colors =  new String[]{ 
			ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(suffix).toString()
		};
		invalidate();
	}

	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> res = new LinkedList<String[]>();

		res.add(new String[] { "#3300ff00"});
		// A new single-entry list is built on each call.
		return res;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// Clearing to black first keeps the translucent strokes from blending with the previous
		// frame.
		canvas.drawColor(Color.BLACK);

		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor(colors[0]));
		
		// Integer division, so unit = 20 gives a 3 px stroke, and unit below 6 gives 0, which
		// Paint treats as a hairline.
		paint.setStrokeWidth(unit/6);
		
		// left one
		canvas.drawLine(x10-gap, 0, x10-gap, y20, paint);
		// Each line starts at y = 0 and ends where a dot is later drawn; the group's columns sit
		// at multiples of gap from its anchor.
		canvas.drawLine(x10, 0, x10, y45, paint);
		canvas.drawLine(x10+gap, 0, x10+gap, y10, paint);
				
		canvas.drawLine(x10+2*gap, 0, x10+2*gap, y35, paint);

		
		// middle
		canvas.drawLine(x25, 0, x25, y65, paint);
		canvas.drawLine(x25+2*gap, 0, x25+2*gap, y25, paint);
		
		canvas.drawLine(x25+4*gap, 0, x25+4*gap, y35, paint);
		canvas.drawLine(x25+5*gap, 0, x25+5*gap, y45, paint);


		// right one
		canvas.drawLine(x60, 0, x60, y10, paint);
		canvas.drawLine(x60+gap, 0, x60+gap, y25, paint);
		canvas.drawLine(x60+3*gap, 0, x60+3*gap, y40, paint);
		
		// This line's end is 60 percent of the height, a value with no stored field.
		canvas.drawLine(x60+5*gap, 0, x60+5*gap, 60*height/100, paint);
		canvas.drawLine(x60+6*gap, 0, x60+6*gap, y40, paint);
		canvas.drawLine(x60+8*gap, 0, x60+8*gap, y20, paint);

		
		
		// bottom
		
		// left one
		canvas.drawLine(x10-gap, height, x10-gap, y80, paint);
		// The lower set mirrors the upper columns but runs from the bottom edge up to its own end
		// heights.
		canvas.drawLine(x10, height, x10, 55*height/100, paint);
		canvas.drawLine(x10+gap, height, x10+gap, 30*height/100, paint);
				
		canvas.drawLine(x10+2*gap, height, x10+2*gap, y70, paint);

		// middle
		canvas.drawLine(x25, height, x25, y90, paint);
		canvas.drawLine(x25+2*gap, height, x25+2*gap, y75, paint);
		
		canvas.drawLine(x25+4*gap, height, x25+4*gap, y70, paint);
		canvas.drawLine(x25+5*gap, height, x25+5*gap, 85*height/100, paint);


		// right one
		canvas.drawLine(x60, height, x60, y35, paint);
		canvas.drawLine(x60+gap, height, x60+gap, y50, paint);
		canvas.drawLine(x60+3*gap, height, x60+3*gap, y80, paint);
		
		canvas.drawLine(x60+5*gap, height, x60+5*gap, y90, paint);
		canvas.drawLine(x60+6*gap, height, x60+6*gap, y65, paint);
		canvas.drawLine(x60+8*gap, height, x60+8*gap, y75, paint);
		
		
		// Solid black dots first erase the line ends under each dot. Without this, a translucent
		// dot would let the line show through it.
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.BLACK);

		// left one
		canvas.drawCircle(x10-gap, y20, unit, paint);
		// Radii vary between unit, gap and halfUnit. They must match the coloured pass below so
		// the black disc is fully covered.
		canvas.drawCircle(x10, y45, gap, paint);
		canvas.drawCircle(x10+gap, y10, unit, paint);		
		canvas.drawCircle(x10+2*gap, y35, halfUnit, paint);
		
		// middle
		canvas.drawCircle(x25, y65, gap, paint);
		canvas.drawCircle(x25+2*gap, y25, gap, paint);
		canvas.drawCircle(x25+4*gap, y35, unit, paint);
		canvas.drawCircle(x25+5*gap, y45, gap, paint);

		// right one
		canvas.drawCircle(x60, y10, unit, paint);
		canvas.drawCircle(x60+gap, y25, unit, paint);
		canvas.drawCircle(x60+3*gap, y40, gap, paint);
		canvas.drawCircle(x60+5*gap, 60*height/100, gap, paint);
		canvas.drawCircle(x60+6*gap, y40, unit, paint);
		canvas.drawCircle(x60+8*gap, y20, gap, paint);
		
		
		
		// bottom
		
		// left one
		canvas.drawCircle(x10-gap, y80, unit, paint);
		canvas.drawCircle(x10, 55*height/100, gap, paint);
		canvas.drawCircle(x10+gap, 30*height/100, unit, paint);		
		canvas.drawCircle(x10+2*gap, y70, halfUnit, paint);
		
		// middle
		canvas.drawCircle(x25, y90, gap, paint);
		canvas.drawCircle(x25+2*gap, y75, gap, paint);
		canvas.drawCircle(x25+4*gap, y70, unit, paint);
		canvas.drawCircle(x25+5*gap, 85*height/100, gap, paint);

		// right one
		canvas.drawCircle(x60, y35, unit, paint);
		canvas.drawCircle(x60+gap, y50, unit, paint);
		canvas.drawCircle(x60+3*gap, y80, gap, paint);
		canvas.drawCircle(x60+5*gap, y90, gap, paint);
		canvas.drawCircle(x60+6*gap, y65, unit, paint);
		canvas.drawCircle(x60+8*gap, y75, gap, paint);
		
		
		// The same circles again in the wallpaper colour, now over a clean black background.
		paint.setColor(Color.parseColor(colors[0]));

		// left one
		canvas.drawCircle(x10-gap, y20, unit, paint);
		canvas.drawCircle(x10, y45, gap, paint);
		canvas.drawCircle(x10+gap, y10, unit, paint);		
		canvas.drawCircle(x10+2*gap, y35, halfUnit, paint);
		
		// middle
		canvas.drawCircle(x25, y65, gap, paint);
		canvas.drawCircle(x25+2*gap, y25, gap, paint);
		canvas.drawCircle(x25+4*gap, y35, unit, paint);
		canvas.drawCircle(x25+5*gap, y45, gap, paint);

		// right one
		canvas.drawCircle(x60, y10, unit, paint);
		canvas.drawCircle(x60+gap, y25, unit, paint);
		canvas.drawCircle(x60+3*gap, y40, gap, paint);
		canvas.drawCircle(x60+5*gap, 60*height/100, gap, paint);
		canvas.drawCircle(x60+6*gap, y40, unit, paint);
		canvas.drawCircle(x60+8*gap, y20, gap, paint);
		
		
		
		// bottom
		
		// left one
		canvas.drawCircle(x10-gap, y80, unit, paint);
		canvas.drawCircle(x10, 55*height/100, gap, paint);
		canvas.drawCircle(x10+gap, 30*height/100, unit, paint);		
		canvas.drawCircle(x10+2*gap, y70, halfUnit, paint);
		
		// middle
		canvas.drawCircle(x25, y90, gap, paint);
		canvas.drawCircle(x25+2*gap, y75, gap, paint);
		canvas.drawCircle(x25+4*gap, y70, unit, paint);
		canvas.drawCircle(x25+5*gap, 85*height/100, gap, paint);

		// right one
		canvas.drawCircle(x60, y35, unit, paint);
		canvas.drawCircle(x60+gap, y50, unit, paint);
		canvas.drawCircle(x60+3*gap, y80, gap, paint);
		canvas.drawCircle(x60+5*gap, y90, gap, paint);
		canvas.drawCircle(x60+6*gap, y65, unit, paint);
		// This is the last dot, matching the lower line from the bottom edge at x60 + 8*gap up to
		// y75.
		canvas.drawCircle(x60+8*gap, y75, gap, paint);
		
		
	}

	
}
