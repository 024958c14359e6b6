package tile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

/** The dialog panel of the option popups: a dark panel with cut corners framed in the given colour. */
public final class AppTileLayout extends RelativeLayout {
    public final int tileWidth;
    public final int tileHeight;
    public String colorHex;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public AppTileLayout(Context context, int tileWidth, int tileHeight, String colorHex) {
        super(context);
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        this.colorHex = colorHex;
        setWillNotDraw(false);
        paint.setPathEffect(new CornerPathEffect(tileWidth / 60f));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float unit = tileWidth / 20f;
        float right = getWidth() - unit / 4;
        float bottom = getHeight() - unit / 4;
        path.reset();
        path.moveTo(unit, unit / 4);
        path.lineTo(right, unit / 4);
        path.lineTo(right, bottom - unit);
        path.lineTo(right - unit, bottom);
        path.lineTo(unit / 4, bottom);
        path.lineTo(unit / 4, unit);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#E6000000"));
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#33" + colorHex));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 8);
        paint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawPath(path, paint);
    }
}
