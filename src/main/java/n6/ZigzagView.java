/*
 * Draws two angled bands, rebuilding their paths on every onDraw from the size saved at
 * construction, tinted by a colour string set through the label-target callback. The first band is
 * filled and then outlined. The second, shifted left, is outlined only and reuses the paint state
 * left by the first outline.
 */
package n6;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import targets.LabelTarget;
import app.util.ColorStrings;

public final class ZigzagView extends RelativeLayout implements LabelTarget {

   public Paint paint;
   public Path path;
   public int width, height, step;
   public String color;
   public boolean attached;

   public ZigzagView(Context context, int width, int height, String color) {
      super(context);
      attached = false;
      this.color = color;
      // Size, step and drawing objects are set only when both dimensions are nonzero; step is a
      // twentieth of the width.
      if(width!=0 && height!=0) {
         this.width = width;
         this.height = height;
         step = width/20;
         paint = new Paint(Paint.ANTI_ALIAS_FLAG);
         path = new Path();
      }
   }

   @Override
   public final void setTypeface(Typeface typeface) {
   }

   @Override
   public final void setColor(String s) {
      color = s;
      if(attached)
         invalidate();
   }

   @Override
   public final void refresh() {
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      attached=true;
   }

   @Override
   public final void onDetachedFromWindow() {
      attached=false;
      super.onDetachedFromWindow();
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // For a width of 60 and a height of 300, step is 3 and the stroke width is 60*4/15=16.
      paint.setStrokeWidth(width*4/15);
      // translucent fill first, then the opaque outline
      paint.setStyle(Paint.Style.FILL);
      ColorStrings.paintColor(ColorStrings.builder("#4D"), color, paint);
      path.reset();
      // With those numbers the first band runs (0,3), (60,60), (60,240), (0,297).
      path.moveTo(0, step);
      path.lineTo(width, width);
      path.lineTo(width, height-width);
      path.lineTo(0, height-step);
      canvas.drawPath(path, paint);
      ColorStrings.paintColor(ColorStrings.builder("#"), color, paint);
      paint.setStyle(Paint.Style.STROKE);
      canvas.drawPath(path, paint);

      // The second band becomes (-3,3), (36,60), (36,240), (-3,297) and is drawn only once. It
      // relies on the paint still being in STROKE style with the outline colour.
      path.reset();
      path.moveTo(-step, step);
      path.lineTo(width-step*8, width);
      path.lineTo(width-step*8, height-width);
      path.lineTo(-step, height-step);
      canvas.drawPath(path, paint);
   }
}
