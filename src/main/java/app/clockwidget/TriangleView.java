/*
 * Fills a four-sided shape with a slanted left edge in the color given to setColor. The
 * constructor fixes the shape, and onDraw only recolors it. Typeface and refresh calls from
 * LabelTarget are ignored.
 */
package app.clockwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;


import targets.LabelTarget;
import app.util.ColorStrings;

public final class TriangleView extends RelativeLayout implements LabelTarget {

	public Paint strokePaint;
	public Path path;
	public String color;
	public boolean attached = false;



	public TriangleView(Context context, int width, int height, String color) {
		super(context);
		this.color = color;
		if(width == 0 ||height == 0) return;
		float x = width;
		float bottom = height;
		// Geometry uses three quarters of the height; because downY is twenty strokes, leftX
		// equals that value. For width 200 and height 80, stroke is 3 and leftX is 60.
		float y = bottom * 3f / 4f;
		float stroke = y / 20f;
		float downY = stroke * 20f;
		float leftX = downY;
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
		strokePaint.setStrokeWidth(stroke * 3f);
		strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		path.reset();
		// The example outline runs (200,80), (60,80), (120,14), (200,14), then closes, and is
		// drawn with a 9 pixel stroke.
		path.moveTo(x,bottom);
		path.lineTo(leftX,bottom);
		path.lineTo(leftX * 2f,bottom - (stroke * 2f + y));
		path.lineTo(x,bottom - (stroke * 2f + y));
		path.close();
	}

	@Override
	public final void setColor(String c) {
		color = c;
		if(attached) invalidate();
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		attached = true;
	}

	@Override
	public final void onDetachedFromWindow() {
		attached = false;
		super.onDetachedFromWindow();
	}


	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		ColorStrings.paintColor(ColorStrings.builder("#"), color, strokePaint);
		canvas.drawPath(path, strokePaint);
	}//End Draw

	@Override
	public final void setTypeface(Typeface t) {}

	@Override
	public final void refresh() {}

}
