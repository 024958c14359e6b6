package app.rings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import targets.LabelTarget;

/** The inner half ring of the home page's dial, drawn in the theme colour. */
public final class InnerRingView extends RelativeLayout implements LabelTarget {

    public Paint paint;
    public RectF bounds;
    public String color;
    public boolean attached = false;

    public InnerRingView(Context context, int width, int height, String color) {
        super(context);
        this.color = color;
        if (width == 0 || height == 0) return;
        float stroke = width / 60f;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        bounds = new RectF(stroke, stroke, width - stroke, height * 2 - stroke);
    }

    @Override
    public final void setColor(String color) {
        this.color = color;
        if (attached) invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
    }

    @Override
    public final void refresh() {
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
        if (paint == null) return;
        paint.setColor(Color.parseColor("#80" + color));
        canvas.drawArc(bounds, 180f, 180f, false, paint);
    }
}
