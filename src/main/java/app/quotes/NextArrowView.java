package app.quotes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import targets.LabelTarget;

/** The quotes tab's next button. */
public final class NextArrowView extends RelativeLayout implements LabelTarget {
    public final int viewWidth;
    public final int viewHeight;
    public String color;
    public Typeface typeface;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public NextArrowView(Context context, int viewWidth, int viewHeight, String color) {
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
        // a circle with a right-pointing chevron
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, viewWidth / 2f - unit, paint);
        path.moveTo(viewWidth * 0.42f, viewHeight * 0.3f);
        path.lineTo(viewWidth * 0.62f, viewHeight * 0.5f);
        path.lineTo(viewWidth * 0.42f, viewHeight * 0.7f);
        canvas.drawPath(path, paint);
    }
}
