package app.galrovan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.alvaria.striplauncher4.Launcher;

/** One page of the pager-effect preview: a small screen outline holding a grid of icon tiles. */
public final class EffectPreviewView extends View {
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final RectF rect = new RectF();
  public final String colorHex;

  public EffectPreviewView(Context context) {
    super(context);
    colorHex = Launcher.instance.getThemeColor();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float w = getWidth(), h = getHeight(), unit = w / 20f;
    paint.setColor(Color.parseColor("#" + colorHex));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(unit / 3f);
    rect.set(unit, unit, w - unit, h - unit);
    canvas.drawRoundRect(rect, unit * 2, unit * 2, paint);
    paint.setStyle(Paint.Style.FILL);
    float cell = (w - unit * 2) / 4f, size = cell * 0.6f;
    for (int row = 0; row < 5; row++) {
      for (int col = 0; col < 4; col++) {
        float left = unit + col * cell + (cell - size) / 2f, top = unit * 3 + row * cell;
        rect.set(left, top, left + size, top + size);
        canvas.drawRoundRect(rect, size / 4f, size / 4f, paint);
      }
    }
  }
}
