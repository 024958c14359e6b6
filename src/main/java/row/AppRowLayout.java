package row;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.LinearLayout;

/** One option button of the popups (icon and text): a rounded frame in the given colour. */
public final class AppRowLayout extends LinearLayout {
    public String colorHex;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public AppRowLayout(Context context, String colorHex) {
        super(context);
        this.colorHex = colorHex;
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.max(2f, getHeight() / 30f);
        rect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#4D" + colorHex));
        canvas.drawRoundRect(rect, getHeight() / 2f, getHeight() / 2f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawRoundRect(rect, getHeight() / 2f, getHeight() / 2f, paint);
    }
}
