/*
 * Draws a fixed stack of chevrons as one path, filled and then outlined in a colour set through
 * the label-target callback. The constructor builds the whole path once from the given size, so
 * onDraw only sets the paint style and colour before drawing it. The attached flag, kept by the
 * attach and detach callbacks, decides whether a colour change asks for a redraw.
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

public final class ChevronPatternView extends RelativeLayout implements LabelTarget {

   public Paint paint;
   public Path path;
   public String color;
   public boolean attached;

   public ChevronPatternView(Context context, int width, int height, String color) {
      super(context);
      attached = false;
      this.color = color;
      // Path and paint are built only when both dimensions are nonzero. For 600x500 this gives top
      // 10, rowHeight 100, centreX 300, inset 12, quarter 75, offset 60+75=135 and a stroke width
      // of 3.
      if(width!=0 && height!=0) {
         int top = width/60;
         int rowHeight = height/5;
         int centreX = width/2;
         int inset = rowHeight/8;
         int quarter = centreX/4;
         int offset = centreX/5 + quarter;

         paint = new Paint(Paint.ANTI_ALIAS_FLAG);
         paint.setStrokeWidth(rowHeight/30);

         // one chevron per row along the right edge, closed back along the left
         path = new Path();
         path.reset();
         path.moveTo(inset, offset);
         path.lineTo(centreX, top);
         path.lineTo(width-inset, offset);

         // Row k goes (width-inset, k*rowHeight-offset) to (centreX, k*rowHeight) and back out. In
         // the example, row 1 is (588,-35), (300,100), (588,235), so offset can exceed a row's
         // height and neighbouring chevrons overlap.
         path.lineTo(width-inset, rowHeight-offset);
         path.lineTo(centreX, rowHeight);
         path.lineTo(width-inset, rowHeight+offset);

         path.lineTo(width-inset, 2*rowHeight-offset);
         path.lineTo(centreX, 2*rowHeight);
         path.lineTo(width-inset, 2*rowHeight+offset);

         path.lineTo(width-inset, 3*rowHeight-offset);
         path.lineTo(centreX, 3*rowHeight);
         path.lineTo(width-inset, 3*rowHeight+offset);

         path.lineTo(width-inset, 4*rowHeight-offset);
         path.lineTo(centreX, 4*rowHeight);
         path.lineTo(width-inset, 4*rowHeight+offset);

         // The last row ends at the left inset, (12,365) in the example, rather than at the right
         // edge.
         path.lineTo(width-inset, 5*rowHeight-offset);
         path.lineTo(centreX, 5*rowHeight);
         path.lineTo(inset, 5*rowHeight-offset);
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
      // translucent fill first, then the opaque outline
      paint.setStyle(Paint.Style.FILL);
      // Both passes build the colour from a prefix plus the stored hex string, and only the prefix
      // differs. The outline pass must run second so that it stays on top of the fill.
      ColorStrings.paintColor(ColorStrings.builder("#4D"), color, paint);
      canvas.drawPath(path, paint);
      ColorStrings.paintColor(ColorStrings.builder("#"), color, paint);
      paint.setStyle(Paint.Style.STROKE);
      canvas.drawPath(path, paint);
   }
}
