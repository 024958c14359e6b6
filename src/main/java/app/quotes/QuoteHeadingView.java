package app.quotes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import targets.LabelTarget;

/** The heading at the top of the quotes tab. */
public final class QuoteHeadingView extends RelativeLayout implements LabelTarget {
    public final int viewWidth;
    public final int viewHeight;
    public String color;
    public Typeface typeface;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public QuoteHeadingView(Context context, int viewWidth, int viewHeight, String color, Typeface typeface) {
        super(context);
        setWillNotDraw(false);
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.color = color;
        this.typeface = typeface;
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
        // a band in the theme colour with a slanted end, and the heading in the font
        paint.setStyle(Paint.Style.FILL);
        path.moveTo(0, 0);
        path.lineTo(viewWidth * 0.6f, 0);
        path.lineTo(viewWidth * 0.6f - viewHeight / 2f, viewHeight);
        path.lineTo(0, viewHeight);
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(Color.WHITE);
        paint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
        paint.setTextSize(viewHeight * 0.4f);
        canvas.drawText("Quotes", viewWidth * 0.05f, viewHeight * 0.65f, paint);
    }
}
