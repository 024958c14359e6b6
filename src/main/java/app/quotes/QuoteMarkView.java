package app.quotes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/** The large quotation mark drawn behind the quotes tab's text. */
public final class QuoteMarkView extends LabelView {
    public QuoteMarkView(Context context, int viewWidth, int viewHeight, String color) {
        super(context, viewWidth, viewHeight, color, null);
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
