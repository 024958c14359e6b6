/*
 * Draws a fixed outlined quadrilateral with a centered, localized "apps" label. The LabelTarget
 * calls change its color, typeface and label text on demand. The constructor computes all geometry
 * once from the width, so onDraw only applies the current color and typeface. The attached flag is
 * set and cleared by the window callbacks, and it keeps the setters from invalidating a view that
 * is not on screen.
 */
package app.clockwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.striplauncher4.R;

import targets.LabelTarget;
import app.util.ColorStrings;

public final class AppsView extends RelativeLayout implements LabelTarget {

	public final Context context;
	public Paint strokePaint;
	public Path path;
	public TextPaint textPaint;
	public Typeface typeface;
	public String color;
	public int width, height;
	public String lbl = "";
	public boolean attached = false;



	public AppsView(Context context, int width, int height, String color, Typeface typeface) {
		super(context);
		this.context = context;
		this.color = color;
		// With a zero size nothing after this line runs, so the paints, path and label stay unset.
		if(width == 0 ||height == 0) return;
		this.width = width;
		this.height = height;
		this.typeface = typeface;
		// All geometry scales with width; for width 160, unit is 10, stroke 0.5, topY 1, startY 11
		// and downY 10.
		float unit = width / (float) 16;
		float stroke = unit / (float) 20;
		float startX = 0;
		float topY = stroke * 2f;
		float startY = stroke * 2f + unit;
		float downY = stroke * 20;
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setStyle(Paint.Style.FILL);
		// Integer division sets the size, so width 160 gives 17.
		textPaint.setTextSize(width / 9);
		textPaint.setColor(Color.WHITE);
		lbl = context.getResources().getString(R.string.apps);
		strokePaint.setStrokeWidth(stroke * 4f);
		strokePaint.setStyle(Paint.Style.STROKE);
		path.reset();
		// For width 160 the outline runs (0,1), (150,1), (110,44), (0,44) and is left open on the
		// left, drawn with a 2 pixel stroke.
		path.moveTo(startX,topY);
		path.lineTo(width - downY,topY);
		path.lineTo(width - downY * 5f,startY * 4f);
		path.lineTo(startX,startY * 4f);

	}

	@Override
	public final void setColor(String c) {
		color = c;
		if(attached) invalidate();
	}

	@Override
	public final void setTypeface(Typeface t) {
		typeface = t;
		if(attached) invalidate();
	}



	@Override
	public final void refresh() {
		lbl = context.getResources().getString(R.string.apps);
		if(attached)  invalidate();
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


		textPaint.setTypeface(typeface);
		// CENTER alignment centers the text on x; its baseline sits three quarters of the way
		// down.
		canvas.drawText(lbl,width/2,height * 3/4,textPaint);
		
	}

}
