package app.galrovan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.alvaria.striplauncher4.Launcher;

/** The thin line between the two preview pages, drawn in the theme colour. */
public final class PagerIndicatorView extends View {
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final int lineWidth;

  public PagerIndicatorView(Context context, int lineWidth) {
    super(context);
    this.lineWidth = lineWidth;
    paint.setColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));
    paint.setStrokeWidth(Math.max(1, lineWidth));
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float x = getWidth() / 2f;
    canvas.drawLine(x, 0, x, getHeight(), paint);
  }
}
