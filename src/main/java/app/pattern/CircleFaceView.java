/*
 * Paints a still pattern on a black background: groups of concentric rings, then filled
 * translucent circles, then blurred ones. Every size and position is scaled from `dotSize`, which
 * is derived from the view width. The three-entry `colorSet` provides all paint colours. It comes
 * either from a caller-supplied hex colour with fixed alpha levels or from the built-in palette
 * list. `setColorAlpha` rebuilds that set from `hexColor` and asks for a redraw. The single
 * `Paint` is shared by `drawRings` and `onDraw`.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import app.util.LauncherUtils;

import static android.graphics.Color.BLACK;
import static android.graphics.Color.parseColor;
import static android.graphics.Paint.Style.FILL;
import static android.graphics.Paint.Style.STROKE;

public final class CircleFaceView extends BaseColorView {
   public final String hexColor;
   public final int width, height, dotSize;
   /**
    * Index 0 is used for the ring strokes and one group of filled circles. Index 1 is used for the
    * large circles. Index 2 is used for the remaining filled circles and the blurred ones. Any
    * entries past index 2 are never read.
    */
   public String[] colorSet = null;
   public final Paint paint;

   public CircleFaceView(Context context, int width, int height, int colorIndex, String hexColor) {
      super(context);
      this.hexColor = hexColor; // for adjusting brightness
      // A custom colour is used only when `colorIndex` is -1 and `hexColor` is given. Its alpha
      // levels 15, 60 and 20 are the same ones `setColorAlpha(60)` produces, and 60 is what
      // `getDefaultBrightness` returns.
      if (colorIndex == -1 && hexColor != null) {
         colorSet = new String[3];
         colorSet[0] = "#" + LauncherUtils.alphaHex(15) + hexColor;
         colorSet[1] = "#" + LauncherUtils.alphaHex(60) + hexColor;
         colorSet[2] = "#" + LauncherUtils.alphaHex(20) + hexColor;
      }
      else {
         final List<String[]> colors = getPossibleColorList();
         // The built-in list holds one palette, so only index 0 is in range. Any other index falls
         // back to entry 0.
         colorSet = (colors != null && colorIndex >= 0 && colorIndex < colors.size())
               ?colors.get(colorIndex) :colors.get(0);
      }
      this.width = width;
      this.height = height;
      // Integer division: a width of 1080 gives 30. A width under 35 gives 0, which makes every
      // radius and offset zero.
      dotSize = width / 35;
      paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      // allocated but never used
      new Path();
   }

   @Override
   public final void setColorAlpha(int alpha) {
      // The middle alpha is the one passed in, and the other two sit 45 and 40 below it, matching
      // the constructor's 15/60/20 spread when alpha is 60. `invalidate` makes the new colours
      // show on the next `onDraw`.
      colorSet = new String[] {
            "#" + LauncherUtils.alphaHex(alpha - 45) + hexColor,
            "#" + LauncherUtils.alphaHex(alpha) + hexColor,
            "#" + LauncherUtils.alphaHex(alpha - 40) + hexColor,
      };
      invalidate();
   }

   public final void drawRings(float centerX, float centerY, float radius, Canvas c, int number) {
      // The reset clears the blur mask filter that the end of `onDraw` leaves on the shared paint,
      // so the rings are drawn sharp on every frame after the first.
      paint.reset();
      paint.setAntiAlias(true);
      paint.setStrokeWidth(radius / 8);
      paint.setStyle(STROKE);
      paint.setColor(parseColor(colorSet[0]));
      // The first ring has half the step as its radius, and each later ring grows by one step.
      // With radius 30 and number 5, the rings have radii 15, 45, 75, 105 and 135, each with a
      // stroke width of 3.75. A number below 1 draws nothing.
      float ring = radius / 2;
      for (float i = 1; i <= number; i++) {
         c.drawCircle(centerX, centerY, ring, paint);
         ring += radius;
      }
   }

   @Override
   public List<String[]> getPossibleColorList() {
      LinkedList<String[]> list = new LinkedList<String[]>();
      list.add(new String[] {
            "#2A00ff00", // transparent green
            "#3Affffff", // semi transparent white
            "#ffffff", // white
            "#3A00ff80" // transparent spring green
      });
      return list;
   }

   @Override
   public int getDefaultBrightness() {
      return 60;
   }

   @Override
   public final void onDraw(Canvas $) {
      super.onDraw($);
      $.drawColor(BLACK); //(background)
      float w = width / 2.0f;
      // Several centres lie on or beyond the canvas edges, such as x = width + dotSize or y =
      // -dotSize, so only arcs of those ring groups are visible.
      drawRings(w + 7*dotSize, 11*dotSize, dotSize, $, 5);
      drawRings(width + dotSize, height - 12*dotSize, dotSize, $, 7);
      drawRings(4*dotSize, height + dotSize, dotSize, $, 4);
      drawRings(5*dotSize, 3*height/4.0f - 4*dotSize, dotSize, $, 5);
      drawRings(3*dotSize, 3*height/4.0f, dotSize, $, 4);
      drawRings(width/2.0f - 4*dotSize, height/2.0f + 4*dotSize, dotSize, $, 5);
      drawRings(width + dotSize, height/4.0f - 5*dotSize, dotSize, $, 5);
      drawRings(width, height/ 2.0f - 10*dotSize, dotSize, $, 5);
      drawRings(width/2.0f - 4*dotSize, 3*height/4.0f + 5*dotSize, dotSize, $, 4);
      drawRings(4*dotSize, -dotSize, dotSize, $, 6);
      drawRings(width/4.0f + 6*dotSize, height/2.0f - 9*dotSize, dotSize, $, 5);


      // big circles
      paint.reset();
      // These circles are drawn after the rings, so they lie on top of them. After the reset, the
      // paint's style has to be set to `FILL` again.
      paint.setAntiAlias(true);
      paint.setColor(parseColor(colorSet[1]));
      paint.setStyle(FILL);
      $.drawCircle(3 * width / 4.0f + 2*dotSize, 9*dotSize, 6*dotSize, paint); // top right
      $.drawCircle(width/2.0f - 5.5f*dotSize, height + 4*dotSize, 5*dotSize, paint);
      // shadows
      paint.setColor(parseColor(colorSet[2]));
      $.drawCircle(width - 8.5f*dotSize, height - 6*dotSize, 5*dotSize, paint);
      $.drawCircle(width/4.0f + 4*dotSize, 3*height/4.f - dotSize, 7*dotSize, paint);
      $.drawCircle(width/2.0f + dotSize, height/2.0f - 2*dotSize, 5*dotSize, paint);

      $.drawCircle(-2*dotSize, height/2.0f + 10*dotSize, 5*dotSize, paint);
      $.drawCircle(-dotSize, height/2.0f + 16*dotSize, 5*dotSize, paint);
      $.drawCircle(-5*dotSize, height/2.f - 4.5f*dotSize, 6*dotSize, paint);
      $.drawCircle(width/4.0f - dotSize, 3*height/ 4.0f + 4*dotSize, 6*dotSize, paint);

      $.drawCircle(width/2.0f + 3*dotSize, dotSize, 4*dotSize, paint);

      // shadows
      paint.setColor(parseColor(colorSet[0]));
      $.drawCircle(4*dotSize, -dotSize, 6*dotSize, paint); // top
      $.drawCircle(width/2.0f - 3.3f*dotSize, height/4.f - 2*dotSize, 6.8f*dotSize, paint); // middle
      $.drawCircle(width/4.0f - 2*dotSize, height/2.f + dotSize, 5*dotSize, paint); // left

      //shadows
      paint.setColor(parseColor(colorSet[2]));
      // The blur radius equals `dotSize`. The filter stays on the paint for the rest of this pass
      // and until `drawRings` resets it.
      paint.setMaskFilter(new BlurMaskFilter(dotSize, BlurMaskFilter.Blur.NORMAL));

      $.drawCircle(2*dotSize, 11.5f*dotSize, 7*dotSize, paint);
      $.drawCircle(width + dotSize, height/2.f + 5*dotSize, 7*dotSize, paint);
      $.drawCircle(width/2.0f + dotSize, height - 4.5f *dotSize, 4.5f*dotSize, paint);

      $.drawCircle(width/4.0f + 4*dotSize, 3 * height / 4.f + 2*dotSize, 7*dotSize, paint); //bottom middle
      $.drawCircle(width/4.0f - 2*dotSize, height - 10*dotSize, 5*dotSize, paint); // left
      $.drawCircle(3*dotSize, height/2.f + 7*dotSize, 5*dotSize, paint); // left middle

   }

   /**
    * Nothing is held that needs freeing, so the method does nothing.
    */
   @Override
   public final void release() {

   }
}
