/*
 * Static drawing and math helpers that callers use to build Paint and Path objects, compute
 * trigonometric offsets, and check parameters. The class holds no state, and each method works
 * only on its arguments.
 */
package com.alvaria.striplauncher4.customkeyboard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;


import app.pattern.StripeView2;

import util.ColorSettings;
import app.util.ColorStrings;

public final class GeometryHelper {
   public static double scaledSineDegrees(double degrees, double scale) {
      // Takes degrees, converts them to radians, and multiplies the sine by scale. For example, 30
      // degrees with a scale of 10 gives 5.0.
      return Math.sin(Math.toRadians(degrees)) * scale;
   }

   /**
    * Applies style to the paint passed in, but returns a separate new Paint built only from flags,
    * so the returned paint does not carry that style.
    */
   public static Paint createStyledPaint(Paint paint, Paint.Style style, int flags) {
      paint.setStyle(style);
      return new Paint(flags);
   }

   public static String appendAndBuild(StringBuilder builder, String first, String second) {
      builder.append(first);
      builder.append(second);
      return builder.toString();
   }

   public static void drawScaledCircle(int centerX, int numerator, int denominator, StripeView2 stripeView2, int radius, Canvas canvas) {
      // Multiplication happens before integer division, so 100*1/3 gives 33. A denominator of 0
      // throws ArithmeticException.
      stripeView2.drawSmallDot(radius, centerX * numerator / denominator, canvas);
   }

   // Throws a NullPointerException naming the calling method when the flag is zero
   public static void checkParameter(int value, String parameterName) {
      if (value == 0) {
         // Takes a fixed depth in the current stack to find the method named in the message.
         // Calling this through a different number of wrappers changes which method gets named.
         StackTraceElement element = Thread.currentThread().getStackTrace()[4];
         NullPointerException exception = new NullPointerException(ColorStrings.join("Parameter specified as non-null is null: method ",
                 element.getClassName(), ".", element.getMethodName(), ", parameter ").append(parameterName).toString());
         ColorSettings.sanitizeStackTrace(exception, ColorSettings.class.getName());
         throw exception;
      }
   }

   public static double sineScaledOffset(double scale, double multiplier, double offset) {
      return Math.sin(scale) * multiplier + offset;
   }

   public static float computeOffset(float scale, float multiplier, float offset, float bias) {
      // Computes bias minus scale*multiplier/offset. For example, (2, 3, 6, 10) gives 9. An offset
      // of 0 gives an infinite or NaN float, not an exception.
      return bias -((scale * multiplier / offset));
   }

   public static void moveToOffset(float radius, float scaleFactor, float leafHalfWidth, Path walkPath, float x) {
      // The y coordinate is leafHalfWidth - radius/scaleFactor. For example, (4, 2, 10) moves to
      // y=8 at the given x.
      walkPath.moveTo(x, leafHalfWidth - radius / scaleFactor);
   }
}
