/*
 * Draws a tab outline behind its child views. It strokes a closed frame across the lower part of
 * the view, fills that frame again with a #80-prefixed translucent version of the color, and
 * strokes two side brackets running from the frame up to the top edge. All sizes derive from step,
 * a sixtieth of the view width. colorHex is a hex color without '#', which is prefixed when the
 * paint color is set.
 */
package app.fontpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;
import app.util.ColorStrings;

public final class ShapePreviewLayout
  extends RelativeLayout
{
  public String colorHex;
  public Paint paint;
  public Path path;
  
  public ShapePreviewLayout(Context context, String colorHex)
  {
    super(context);
    this.colorHex = colorHex;
    paint = new Paint(1);
    path = new Path();
  }
  
  @Override
  public final void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    
    float width = getWidth();
    float height = getHeight();
    // For a 600 px wide view, step is 10, strokes are about 3.3 px wide and the frame sits 20 px
    // in from each side.
    float step = width / 60.0F;
    
    ColorStrings.paintColor(ColorStrings.builder("#"), colorHex, paint);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(step / 3.0F);
    float edge = step / 6.0F;
    path.reset();
    float left = step * 2.0F;
    float baseY = 3.0F * height / 4.0F;
    float topY = baseY - step;
    path.moveTo(left, topY);
    float right = width - left;
    path.lineTo(right, topY);
    float bottomY = height - edge;
    path.lineTo(right, bottomY);
    path.lineTo(left, bottomY);
    // The left side rises above topY to mid-height before close() returns to the start point.
    path.lineTo(left, height / 2.0F - step);
    path.close();
    canvas.drawPath(path, paint);
    
    paint.setStyle(Paint.Style.FILL);
    ColorStrings.paintColor(ColorStrings.builder("#80"), colorHex, paint);
    canvas.drawPath(path, paint);
    
    ColorStrings.paintColor(ColorStrings.builder("#"), colorHex, paint);
    paint.setStyle(Paint.Style.STROKE);
    path.reset();
    // Bracket arms start half a step below the frame's top edge and run out to edge before going
    // up.
    float sideY = baseY - step / 2.0F;
    path.moveTo(left, sideY);
    path.lineTo(edge, sideY);
    path.lineTo(edge, 0.0F);
    canvas.drawPath(path, paint);
    
    path.reset();
    path.moveTo(right, sideY);
    float rightEdge = width - edge;
    path.lineTo(rightEdge, sideY);
    path.lineTo(rightEdge, 0.0F);
    canvas.drawPath(path, paint);
  }
}
