package app.quotes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** The quotes tab's next button. */
public class NextArrowView extends LabelView {
    public NextArrowView(Context context, int viewWidth, int viewHeight, String color) {
        super(context, viewWidth, viewHeight, color, null);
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
