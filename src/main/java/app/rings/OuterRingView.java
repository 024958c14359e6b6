package app.rings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.RelativeLayout;

/** The thin outer ring around the home page's brightness dial; it holds the inner ring and the spinner. */
public final class OuterRingView extends RelativeLayout {

    public Paint paint;
    public String color;
    public int centerX, centerY, radius;

    public OuterRingView(Context context, String color, int width, int height) {
        super(context);
        this.color = color;
        if (width == 0 || height == 0) return;
        int unit = width / 60;
        centerX = width / 2;
        centerY = height / 2;
        radius = centerX - unit;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 2f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null) return;
        paint.setColor(Color.parseColor("#4D" + color));
        canvas.drawCircle(centerX, centerY, radius, paint);
    }
}
