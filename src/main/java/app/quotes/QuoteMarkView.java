package app.quotes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import targets.LabelTarget;

/** The large quotation mark drawn behind the quotes tab's text. */
public final class QuoteMarkView extends RelativeLayout implements LabelTarget {
    public final int viewWidth;
    public final int viewHeight;
    public String color;
    public Typeface typeface;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public QuoteMarkView(Context context, int viewWidth, int viewHeight, String color) {
        super(context);
        setWillNotDraw(false);
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.color = color;
    }

    @Override
    public final void setColor(String color) {
        this.color = color;
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refresh() {
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int unit = Math.max(1, viewWidth / 40);
        paint.setColor(Color.parseColor("#" + color));
        paint.setStrokeWidth(unit);
        path.reset();
        // two opening quotation marks, outlined, behind the quote
        paint.setStyle(Paint.Style.STROKE);
        float r = viewWidth / 10f;
        for (int i = 0; i < 2; i++) {
            float cx = viewWidth / 8f + r + i * r * 2.6f;
            float cy = viewHeight / 8f + r;
            path.addCircle(cx, cy, r, Path.Direction.CW);
            path.moveTo(cx - r, cy);
            path.quadTo(cx - r, cy - r * 2.5f, cx + r * 0.5f, cy - r * 2.8f);
        }
        canvas.drawPath(path, paint);
    }
}
