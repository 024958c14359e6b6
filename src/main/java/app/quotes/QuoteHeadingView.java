package app.quotes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/** The heading at the top of the quotes tab. */
public final class QuoteHeadingView extends LabelView {
    public QuoteHeadingView(Context context, int viewWidth, int viewHeight, String color, Typeface typeface) {
        super(context, viewWidth, viewHeight, color, typeface);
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
