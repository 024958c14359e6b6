/*
 * Draws a fixed decorative picture on a black background. It has a network of dots joined by short
 * lines over mostly the left half, a stack of concentric arc rings centred right of the middle
 * near the top, and below them rows of six-point filled or outlined shapes plus six-point rings
 * with dots on their corners. Every position and size is a percentage of the width and height
 * given to the constructor, and every stroke width is a fraction of strokeUnit. The constructor
 * and setColorAlpha fill a three-entry colorPalette, and onDraw parses it on each draw. The Path,
 * Paint, RectF and point/radius fields are scratch state that each helper overwrites.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;



import app.util.LauncherUtils;

import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;
import app.util.DrawMath;

/**
 * Final, so the getPossibleColorList call made inside the constructor always runs the list defined
 * below.
 */
public final class DialView2 extends BaseColorView {
   /**
    * Scratch path that drawHexagons and drawDotRing reset and rebuild for every shape; nothing
    * depends on its contents between calls.
    */
   public final Path path;
   /**
    * Fixed at construction, and the drawing code uses only these two values, never the laid-out
    * view size, so the picture always scales to the constructor's numbers.
    */
   public final int width;
   public final int height;
   public final Paint paint;
   /**
    * Integer width / 35, so a width of 1080 gives 30, and any width below 35 gives 0, which makes
    * every stroke width derived from it 0 (a hairline on Android).
    */
   public final int strokeUnit;
   /**
    * Three colour strings that are parsed with Color.parseColor at draw time, so each entry read
    * must be in a form it accepts (#RRGGBB or #AARRGGBB); any other form throws
    * IllegalArgumentException during onDraw.
    */
   public String[] colorPalette;
   /**
    * Colour digits written after an alpha prefix, both in the constructor's -1 branch and in
    * setColorAlpha.
    */
   public final String hexSuffix;
   /**
    * Current vertex of the six-point shape being built; overwritten for every vertex.
    */
   public float pointX, pointY;
   /**
    * Centre shared by all the arc rings; recomputed at the start of the ring section of every
    * onDraw.
    */
   public float centerX, centerY;
   /**
    * Shape size passed to drawDotRing; onDraw sets it to 9% of width for five rings, then 14% for
    * the last one.
    */
   public float dotRadius;
   /**
    * Shared scratch value: drawLinePattern stores three successive dot radii here, then onDraw
    * reuses it for ring radii and hexagon sizes, setting it each time before reading it.
    */
   public float radius;
   /**
    * One square reused as the oval for every drawArc; it is re-set around centerX/centerY whenever
    * radius changes.
    */
   public final RectF bounds;

   public DialView2(Context context, int width, int height, int colorIndex,
                    String hexSuffix, boolean fixedAlpha) {
      super(context);
      System.currentTimeMillis();
      this.hexSuffix = hexSuffix;

      // A colorIndex of -1 with a non-null suffix builds the palette from hexSuffix. Any other
      // combination, including -1 with a null suffix, takes a single colour from the built-in
      // list.
      if (colorIndex == -1 && hexSuffix != null) {
         // With fixedAlpha the prefixes are literal alpha digits, and entry 2 gets a different
         // prefix from entry 0.
         if (fixedAlpha) {
            this.colorPalette = new String[]{
                    ColorStrings.concat("#4D", hexSuffix), "#4DFFFFFF",
                    ColorStrings.concat("#5D", hexSuffix)};
         } else {
            // Otherwise ColorStrings.withAlpha builds each entry from an alpha argument (20, 20,
            // 15), a "#" builder and a colour part.
            this.colorPalette = new String[]{
                    ColorStrings.withAlpha(20,ColorStrings.builder("#"),this.hexSuffix),
                    ColorStrings.withAlpha(20,ColorStrings.builder("#"),"FFFFFF"),
                 ColorStrings.withAlpha(15,ColorStrings.builder("#"),this.hexSuffix)};
         }
      } else {
         // All three entries get the same string here. With the twenty-entry list below,
         // colorIndex 3 gives "#3087CEFA" three times.
         List<String[]> colorList = this.getPossibleColorList();
         if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
            String color = colorList.get(colorIndex)[0];
            this.colorPalette = new String[]{color, color, color};
         } else {
            // Out-of-range indexes, for example 20, -2, or -1 when hexSuffix is null, all fall
            // back to the first list entry, "#30FFCD02".
            String color = colorList.get(0)[0];
            this.colorPalette = new String[]{color, color, color};
         }
      }

      this.width = width;
      // Example: width 1080 gives strokeUnit 30, so the strokes later set to strokeUnit / 8, / 3
      // and / 15 come out at 3.75, 10 and 2 pixels.
      this.strokeUnit = width/ 35;
      this.path = new Path();
      this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.height = height;
      int halfWidth = width / 2;
      int halfHeight = height / 2;
      this.bounds = new RectF();
   }

   /**
    * Builds a new list of twenty one-element arrays on each call; the constructor reads element
    * [0] of the chosen entry. The list is raw-typed, so the String[] element type rests only on
    * what is added here.
    */
   @Override
   public List<String[]> getPossibleColorList() {
      List list = new LinkedList();
      list.add(new String[]{"#30FFCD02"});
      list.add(new String[]{"#30FF0000"});
      list.add(new String[]{"#300BD318"});
      list.add(new String[]{"#3087CEFA"});
      list.add(new String[]{"#3001FDD7"});
      list.add(new String[]{"#30b3ffb3"});
      list.add(new String[]{"#30C86EDF"});
      list.add(new String[]{"#30808000"});
      list.add(new String[]{"#30F0A30A"});
      list.add(new String[]{"#30A04000"});
      list.add(new String[]{"#30CCCCCC"});
      list.add(new String[]{"#3076608A"});
      list.add(new String[]{"#3087794E"});
      list.add(new String[]{"#30D80073"});
      list.add(new String[]{"#306D8764"});
      list.add(new String[]{"#30825A2C"});
      list.add(new String[]{"#304d79ff"});
      list.add(new String[]{"#30ff6600"});
      list.add(new String[]{"#306A00FF"});
      list.add(new String[]{"#301BA1E2"});
      return list;
   }

   @Override
   public final void release() {
   }

   /**
    * Rebuilds all three palette entries for the given alpha. It always uses hexSuffix and never
    * the built-in list, so the result depends on hexSuffix even when the view was built from a
    * colorIndex.
    */
   @Override
   public final void setColorAlpha(int alpha) {
      String white = "FFFFFF";
      // Entry 0: "#" followed by LauncherUtils.alphaHex(alpha), then the suffix.
      String first = ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(this.hexSuffix).toString();
      String second = ColorStrings.withAlpha(alpha,ColorStrings.builder("#"),white);
      StringBuilder third = ColorStrings.builder("#");
      // Entry 2: ColorStrings.appendAlpha writes into the builder using alpha and -5, and the
      // suffix is appended after it on the next line.
      ColorStrings.appendAlpha(alpha, -5, third);
      this.colorPalette = new String[]{first, second, third.append(this.hexSuffix).toString()};
      // A new array replaces the old one rather than being edited in place, and invalidate
      // schedules the onDraw that parses it.
      this.invalidate();
   }

   /**
    * Fills a circle with the shared paint's current colour and stroke width.
    */
   public final void drawDot(Canvas canvas, float x, float y, float r) {
      this.paint.setStyle(Paint.Style.FILL);
      canvas.drawCircle(x, y, r, this.paint);
      // Leaves the paint in stroke style on return. The arcs and the plain circle in onDraw never
      // set a style themselves and depend on this to draw as outlines rather than filled wedges.
      this.paint.setStyle(Paint.Style.STROKE);
   }

   /**
    * Draws count six-point shapes in a row, each built from the size and centre (x, y) through
    * DrawMath.pointXRadians and GeometryHelper.sineScaledOffset. It sets stroke width and style on
    * the caller's paint and leaves them changed.
    */
   public final void drawHexagons(Canvas canvas, float size, float x, float y, int count, Paint hexPaint, boolean outlineThird) {
      hexPaint.setStrokeWidth((float)this.strokeUnit / 8.0F);

      for(int index = 0; index < count; ++index) {
         // Only the third shape of a row (index 2) is outlined when outlineThird is set. All
         // others are filled, so the paint ends in fill style when the last shape is not index 2.
         if(outlineThird && index == 2) {
            hexPaint.setStyle(Paint.Style.STROKE);
         } else {
            hexPaint.setStyle(Paint.Style.FILL);
         }

         // The start angle is 30 degrees in radians. The loop below continues at 90, 150, 210, 270
         // and 330 degrees, so the six vertices sit 60 degrees apart.
         this.pointX = (float)DrawMath.pointXRadians(0.5235987755982988D, (double)size, (double)x);
         this.pointY = (float)GeometryHelper.sineScaledOffset(0.5235987755982988D, (double)size, (double)y);
         this.path.reset();
         this.path.moveTo(this.pointX, this.pointY);

         // 390 exceeds 360, so the loop adds exactly five vertices after the start; path.close
         // then joins the last vertex back to the first.
         for(int degrees = 90; degrees <= 360; degrees += 60) {
            double angle = (double)degrees * Math.PI / 180.0D;
            this.pointX = (float)DrawMath.pointXRadians(angle, (double)size, (double)x);
            this.pointY = (float)GeometryHelper.sineScaledOffset((double)degrees * Math.PI / 180.0D, (double)size, (double)y);
            this.path.lineTo(this.pointX, this.pointY);
         }

         // The next shape's centre moves two sizes right. With size 75.6 starting at x 648, five
         // shapes are centred at 648, 799.2, 950.4, 1101.6 and 1252.8.
         x += 2.0F * size;
         this.path.close();
         canvas.drawPath(this.path, hexPaint);
      }

   }

   /**
    * Builds the same six vertices as drawHexagons around (x, y), puts a filled dot on each one,
    * then strokes the closed outline. It always uses colour entry 2, overriding whatever colour
    * the caller set.
    */
   public final void drawDotRing(Canvas canvas, float size, float x, float y) {
      this.paint.setStyle(Paint.Style.FILL);
      this.paint.setColor(Color.parseColor(this.colorPalette[2]));
      this.paint.setStrokeWidth((float)this.strokeUnit / 6.0F);
      // Integer width / 100, so a width of 1080 gives dots of radius 10, and any width below 100
      // gives radius 0.
      int dotSize = this.width/100;
      this.pointX = (float)DrawMath.pointXRadians(0.5235987755982988D, (double)size, (double)x);
      this.pointY = (float)GeometryHelper.sineScaledOffset(0.5235987755982988D, (double)size, (double)y);
      this.path.reset();
      this.path.moveTo(this.pointX, this.pointY);
      // The first dot is drawn at the start vertex before the loop, so all six vertices get a dot.
      canvas.drawCircle(this.pointX, this.pointY, (float)dotSize, this.paint);

      for(int degrees = 90; degrees <= 360; degrees += 60) {
         double angle = (double)degrees * Math.PI / 180.0D;
         this.pointX = (float)DrawMath.pointXRadians(angle, (double)size, (double)x);
         this.pointY = (float)GeometryHelper.sineScaledOffset((double)degrees * Math.PI / 180.0D, (double)size, (double)y);
         this.path.lineTo(this.pointX, this.pointY);
         canvas.drawCircle(this.pointX, this.pointY, (float)dotSize, this.paint);
      }

      // Switching to stroke after the dots turns the path into an outline, and the paint stays in
      // stroke style afterwards.
      this.paint.setStyle(Paint.Style.STROKE);
      this.path.close();
      canvas.drawPath(this.path, this.paint);
   }

   /**
    * Draws a fixed graph of dots and connecting lines in three tiers, each with a smaller dot
    * radius and thinner stroke: width/60 with strokeUnit/8, width/70 with /10, and width/90 with
    * /12. Coordinates are percentages of width and height.
    */
   public final void drawLinePattern(Canvas canvas) {
      this.paint.setStrokeWidth((float)this.strokeUnit / 8.0F);
      this.paint.setColor(Color.parseColor(this.colorPalette[2]));
      // Example: width 1080 gives radius 18, so the first dot sits at (108, 960) on a 1080×1920
      // view.
      this.radius = (float)this.width / 60.0F;
      this.drawDot(canvas, (float)(this.width * 10) / 100.0F, (float)(this.height * 50) / 100.0F, this.radius);
      this.drawDot(canvas, (float)(this.width * 8) / 100.0F, (float)(this.height * 61) / 100.0F, this.radius);
      // Line ends are pulled in by the radius, or a fraction of it, so lines stop at the dot
      // edges. Here the line runs from (108, 978) to (86.4, 1153.2) in the example above.
      canvas.drawLine((float)(this.width * 10) / 100.0F, (float)(this.height * 50) / 100.0F + this.radius, (float)(this.width * 8) / 100.0F, (float)(this.height * 61) / 100.0F - this.radius, this.paint);
      this.drawDot(canvas, (float)(this.width * 30) / 100.0F, (float)(this.height * 55) / 100.0F, this.radius);
      canvas.drawLine(this.radius + (float)(this.width * 10) / 100.0F, this.radius / 4.0F + (float)(this.height * 50) / 100.0F, (float)(this.width * 30) / 100.0F - this.radius, (float)(this.height * 55) / 100.0F - this.radius / 3.0F, this.paint);
      canvas.drawLine(this.radius + (float)(this.width * 8) / 100.0F, (float)(this.height * 61) / 100.0F - this.radius / 3.0F, (float)(this.width * 30) / 100.0F - this.radius, this.radius / 4.0F + (float)(this.height * 55) / 100.0F, this.paint);
      this.drawDot(canvas, (float)(this.width * 26) / 100.0F, (float)(this.height * 42) / 100.0F, this.radius);
      canvas.drawLine(this.radius + (float)(this.width * 10) / 100.0F, (float)(this.height * 50) / 100.0F - this.radius / 2.0F, (float)(this.width * 26) / 100.0F - this.radius / 2.0F, (float)(this.height * 42) / 100.0F + this.radius / 2.0F, this.paint);
      canvas.drawLine((float)(this.width * 30) / 100.0F + this.radius / 6.0F, (float)(this.height * 55) / 100.0F - this.radius, (float)(this.width * 26) / 100.0F, (float)(this.height * 42) / 100.0F + this.radius, this.paint);
      canvas.drawLine((float)(this.width * 26) / 100.0F + this.radius / 2.0F, (float)(this.height * 42) / 100.0F - this.radius / 2.0F, (float)(this.width * 42) / 100.0F - this.radius / 2.0F, (float)(this.height * 33) / 100.0F + this.radius / 3.0F, this.paint);
      this.drawDot(canvas, this.radius * 2.0F, (float)(this.height * 38) / 100.0F, this.radius);
      canvas.drawLine((float)(this.width * 10) / 100.0F - this.radius / 4.0F, (float)(this.height * 50) / 100.0F - this.radius, this.radius * 2.0F + this.radius / 4.0F, (float)(this.height * 38) / 100.0F + this.radius, this.paint);
      canvas.drawLine((float)(this.width * 26) / 100.0F - this.radius, (float)(this.height * 42) / 100.0F - this.radius / 2.0F, this.radius * 2.0F + this.radius, (float)(this.height * 38) / 100.0F, this.paint);
      // A negative x puts this dot outside the left edge, so only the parts of its lines that
      // reach into the view are visible.
      this.drawDot(canvas, (float)(-this.width * 14) / 100.0F, (float)(this.height * 51) / 100.0F, this.radius);
      canvas.drawLine(this.radius * 2.0F - this.radius / 4.0F, (float)(this.height * 38) / 100.0F + this.radius, (float)(-this.width * 14) / 100.0F + this.radius, (float)(this.height * 51) / 100.0F, this.paint);
      this.drawDot(canvas, (float)(this.width * 50) / 100.0F, (float)(this.height * 45) / 100.0F, this.radius);
      canvas.drawLine((float)(-this.width * 14) / 100.0F + this.radius, (float)(this.height * 51) / 100.0F, (float)(this.width * 10) / 100.0F - this.radius, (float)(this.height * 50) / 100.0F, this.paint);
      canvas.drawLine((float)(-this.width * 14) / 100.0F + this.radius, (float)(this.height * 51) / 100.0F, (float)(this.width * 8) / 100.0F - this.radius / 2.0F, (float)(this.height * 61) / 100.0F - this.radius / 2.0F, this.paint);
      canvas.drawLine((float)(this.width * 50) / 100.0F, (float)(this.height * 45) / 100.0F - this.radius / 2.0F, (float)(this.width * 42) / 100.0F + this.radius / 2.0F, (float)(this.height * 33) / 100.0F, this.paint);
      canvas.drawLine((float)(this.width * 50) / 100.0F - this.radius, (float)(this.height * 45) / 100.0F, (float)(this.width * 26) / 100.0F + this.radius, (float)(this.height * 42) / 100.0F, this.paint);
      canvas.drawLine((float)(this.width * 50) / 100.0F, (float)(this.height * 45) / 100.0F - this.radius, (float)(this.width * 52) / 100.0F, (float)(this.height * 38) / 100.0F + this.radius, this.paint);
      canvas.drawLine((float)(this.width * 50) / 100.0F, (float)(this.height * 45) / 100.0F + this.radius, (float)(this.width * 54) / 100.0F, (float)(this.height * 51) / 100.0F - this.radius, this.paint);
      this.drawDot(canvas, (float)(this.width * 16) / 100.0F, (float)(this.height * 28) / 100.0F, this.radius);
      canvas.drawLine((float)(this.width * 16) / 100.0F, (float)(this.height * 28) / 100.0F + this.radius, (float)(this.width * 26) / 100.0F, (float)(this.height * 42) / 100.0F - this.radius, this.paint);
      canvas.drawLine((float)(this.width * 16) / 100.0F + this.radius / 2.0F, (float)(this.height * 28) / 100.0F, (float)(this.width * 42) / 100.0F - this.radius / 2.0F, (float)(this.height * 33) / 100.0F, this.paint);
      this.drawDot(canvas, (float)(this.width * 42) / 100.0F, (float)(this.height * 33) / 100.0F, this.radius);
      canvas.drawLine((float)(this.width * 16) / 100.0F - this.radius / 3.0F, (float)(this.height * 28) / 100.0F + this.radius, (float)(this.width * 2) / 100.0F + this.radius, (float)(this.height * 38) / 100.0F - this.radius, this.paint);
      this.drawDot(canvas, (float)(this.width * 30) / 100.0F, (float)(this.height * 66) / 100.0F, this.radius);
      canvas.drawLine((float)(this.width * 30) / 100.0F - this.radius, (float)(this.height * 66) / 100.0F, (float)(this.width * 8) / 100.0F + this.radius / 2.0F, (float)(this.height * 61) / 100.0F, this.paint);
      canvas.drawLine((float)(this.width * 30) / 100.0F, (float)(this.height * 66) / 100.0F - this.radius, (float)(this.width * 30) / 100.0F, (float)(this.height * 55) / 100.0F + this.radius, this.paint);
      this.drawDot(canvas, (float)(this.width * 45) / 100.0F, (float)(this.height * 57) / 100.0F, this.radius);
      canvas.drawLine((float)(this.width * 30) / 100.0F + this.radius / 2.0F, (float)(this.height * 66) / 100.0F - this.radius / 2.0F, (float)(this.width * 46) / 100.0F - this.radius, (float)(this.height * 57) / 100.0F + this.radius, this.paint);
      canvas.drawLine((float)(this.width * 45) / 100.0F - this.radius, (float)(this.height * 57) / 100.0F, (float)(this.width * 30) / 100.0F + this.radius / 2.0F, (float)(this.height * 55) / 100.0F, this.paint);
      canvas.drawLine((float)(this.width * 45) / 100.0F, (float)(this.height * 57) / 100.0F - this.radius, (float)(this.width * 50) / 100.0F, (float)(this.height * 45) / 100.0F + this.radius, this.paint);
      canvas.drawLine((float)(this.width * 50) / 100.0F - this.radius / 2.0F, (float)(this.height * 45) / 100.0F + this.radius / 2.0F, (float)(this.width * 30) / 100.0F + this.radius / 2.0F, (float)(this.height * 55) / 100.0F - this.radius / 2.0F, this.paint);
      // Second tier: smaller dots (width/70, 15.4 at width 1080) and a thinner stroke. The radius
      // field is overwritten, so any line drawn below uses the new offsets.
      this.paint.setStrokeWidth((float)this.strokeUnit / 10.0F);
      this.radius = (float)this.width / 70.0F;
      this.drawDot(canvas, (float)(this.width * 9) / 100.0F, (float)(this.height * 67) / 100.0F, this.radius);
      this.drawDot(canvas, this.radius, (float)(this.height * 64) / 100.0F, this.radius);
      canvas.drawLine((float)(this.width * 9) / 100.0F - this.radius / 2.0F, (float)(this.height * 67) / 100.0F - this.radius / 2.0F, this.radius + this.radius / 2.0F, (float)(this.height * 64) / 100.0F + this.radius / 2.0F, this.paint);
      this.drawDot(canvas, (float)(this.width * 22) / 100.0F, (float)(this.height * 67) / 100.0F, this.radius);
      canvas.drawLine(this.radius + (float)(this.width * 9) / 100.0F, (float)(this.height * 67) / 100.0F, (float)(this.width * 22) / 100.0F - this.radius, (float)(this.height * 67) / 100.0F, this.paint);
      this.drawDot(canvas, (float)(this.width * 40) / 100.0F, (float)(this.height * 63) / 100.0F, this.radius);
      canvas.drawLine((float)(this.width * 40) / 100.0F - this.radius / 2.0F, (float)(this.height * 63) / 100.0F + this.radius / 2.0F, (float)(this.width * 22) / 100.0F + this.radius, (float)(this.height * 67) / 100.0F, this.paint);
      this.drawDot(canvas, (float)(this.width * 54) / 100.0F, (float)(this.height * 51) / 100.0F, this.radius);
      canvas.drawLine((float)(this.width * 54) / 100.0F - this.radius / 2.0F, (float)(this.height * 51) / 100.0F + this.radius / 2.0F, (float)(this.width * 40) / 100.0F, (float)(this.height * 63) / 100.0F - this.radius, this.paint);
      this.drawDot(canvas, (float)(this.width * 52) / 100.0F, (float)(this.height * 38) / 100.0F, this.radius);
      canvas.drawLine((float)(this.width * 52) / 100.0F, (float)(this.height * 38) / 100.0F + this.radius, (float)(this.width * 54) / 100.0F, (float)(this.height * 51) / 100.0F - this.radius, this.paint);
      this.drawDot(canvas, (float)(this.width * 32) / 100.0F, (float)(this.height * 28) / 100.0F, this.radius);
      canvas.drawLine((float)(this.width * 32) / 100.0F + this.radius / 2.0F, (float)(this.height * 28) / 100.0F + this.radius / 2.0F, (float)(this.width * 52) / 100.0F - this.radius / 2.0F, (float)(this.height * 38) / 100.0F - this.radius / 2.0F, this.paint);
      this.drawDot(canvas, (float)(this.width * 2) / 100.0F, (float)(this.height * 28) / 100.0F, this.radius);
      canvas.drawLine((float)(this.width * 2) / 100.0F + this.radius, (float)(this.height * 28) / 100.0F, (float)(this.width * 32) / 100.0F - this.radius, (float)(this.height * 28) / 100.0F, this.paint);
      // Third tier: radius width/90 (12 at width 1080) and stroke strokeUnit/12.
      this.paint.setStrokeWidth((float)this.strokeUnit / 12.0F);
      this.radius = (float)this.width / 90.0F;
      this.drawDot(canvas, (float)(this.width * 15) / 100.0F, (float)(this.height * 61) / 100.0F, this.radius);
      canvas.drawLine((float)(this.width * 7) / 100.0F - this.radius / 4.0F, (float)(this.height * 53) / 100.0F + this.radius / 3.0F, (float)(this.width * 15) / 100.0F - this.radius / 3.0F, (float)(this.height * 61) / 100.0F - this.radius / 2.0F, this.paint);
      this.drawDot(canvas, (float)(this.width * 22) / 100.0F, (float)(this.height * 54) / 100.0F, this.radius);
      canvas.drawLine((float)(this.width * 15) / 100.0F + this.radius / 2.0F, (float)(this.height * 61) / 100.0F - this.radius / 2.0F, (float)(this.width * 22) / 100.0F + this.radius / 2.0F, (float)(this.height * 54) / 100.0F + this.radius / 2.0F, this.paint);
      this.drawDot(canvas, (float)(this.width * 28) / 100.0F, (float)(this.height * 61) / 100.0F, this.radius);
      canvas.drawLine((float)(this.width * 28) / 100.0F - this.radius / 2.0F, (float)(this.height * 61) / 100.0F - this.radius / 2.0F, (float)(this.width * 22) / 100.0F + this.radius / 3.0F, (float)(this.height * 54) / 100.0F + this.radius / 2.0F, this.paint);
      canvas.drawLine((float)(this.width * 28) / 100.0F - this.radius, (float)(this.height * 61) / 100.0F, (float)(this.width * 15) / 100.0F + this.radius, (float)(this.height * 61) / 100.0F, this.paint);
      this.drawDot(canvas, (float)(this.width * 38) / 100.0F, (float)(this.height * 55) / 100.0F, this.radius);
      canvas.drawLine((float)(this.width * 38) / 100.0F - this.radius, (float)(this.height * 55) / 100.0F, (float)(this.width * 22) / 100.0F + this.radius, (float)(this.height * 54) / 100.0F, this.paint);
      canvas.drawLine((float)(this.width * 38) / 100.0F, (float)(this.height * 55) / 100.0F + this.radius / 2.0F, (float)(this.width * 28) / 100.0F + this.radius / 2.0F, (float)(this.height * 61) / 100.0F - this.radius / 2.0F, this.paint);
      this.drawDot(canvas, (float)(this.width * 7) / 100.0F, (float)(this.height * 53) / 100.0F, this.radius);
      canvas.drawLine((float)(this.width * 7) / 100.0F + this.radius, (float)(this.height * 53) / 100.0F, (float)(this.width * 22) / 100.0F - this.radius, (float)(this.height * 54) / 100.0F, this.paint);
      this.drawDot(canvas, (float)(this.width * 16) / 100.0F, (float)(this.height * 45) / 100.0F, this.radius);
      canvas.drawLine((float)(this.width * 16) / 100.0F + this.radius / 2.0F, (float)(this.height * 45) / 100.0F + this.radius / 2.0F, (float)(this.width * 22) / 100.0F - this.radius / 2.0F, (float)(this.height * 54) / 100.0F - this.radius / 2.0F, this.paint);
      canvas.drawLine((float)(this.width * 16) / 100.0F - this.radius / 2.0F, (float)(this.height * 45) / 100.0F + this.radius, (float)(this.width * 7) / 100.0F + this.radius / 2.0F, (float)(this.height * 53) / 100.0F - this.radius, this.paint);
      this.drawDot(canvas, (float)(this.width * 32) / 100.0F, (float)(this.height * 47) / 100.0F, this.radius);
      canvas.drawLine((float)(this.width * 32) / 100.0F - this.radius / 2.0F, (float)(this.height * 47) / 100.0F + this.radius / 2.0F, (float)(this.width * 22) / 100.0F + this.radius / 2.0F, (float)(this.height * 54) / 100.0F - this.radius / 2.0F, this.paint);
      canvas.drawLine((float)(this.width * 16) / 100.0F + this.radius, (float)(this.height * 45) / 100.0F, (float)(this.width * 32) / 100.0F - this.radius, (float)(this.height * 47) / 100.0F, this.paint);
      canvas.drawLine((float)(this.width * 32) / 100.0F, (float)(this.height * 47) / 100.0F, (float)(this.width * 38) / 100.0F, (float)(this.height * 55) / 100.0F - this.radius / 2.0F, this.paint);
      this.drawDot(canvas, (float)(this.width * 46) / 100.0F, (float)(this.height * 44) / 100.0F, this.radius);
      canvas.drawLine((float)(this.width * 32) / 100.0F + this.radius / 2.0F, (float)(this.height * 47) / 100.0F - this.radius / 2.0F, (float)(this.width * 46) / 100.0F - this.radius / 2.0F, (float)(this.height * 44) / 100.0F + this.radius / 2.0F, this.paint);
      this.drawDot(canvas, (float)(this.width * 32) / 100.0F, (float)(this.height * 38) / 100.0F, this.radius);
      canvas.drawLine((float)(this.width * 32) / 100.0F + this.radius / 2.0F, (float)(this.height * 38) / 100.0F + this.radius / 2.0F, (float)(this.width * 46) / 100.0F - this.radius / 2.0F, (float)(this.height * 44) / 100.0F - this.radius / 2.0F, this.paint);
      this.drawDot(canvas, (float)(this.width * 17) / 100.0F, (float)(this.height * 35) / 100.0F, this.radius);
      canvas.drawLine((float)(this.width * 17) / 100.0F + this.radius, (float)(this.height * 35) / 100.0F, (float)(this.width * 32) / 100.0F - this.radius, (float)(this.height * 38) / 100.0F, this.paint);
      canvas.drawLine((float)(this.width * 17) / 100.0F, (float)(this.height * 35) / 100.0F + this.radius, (float)(this.width * 16) / 100.0F, (float)(this.height * 45) / 100.0F - this.radius, this.paint);
      canvas.drawLine((float)(this.width * 17) / 100.0F - this.radius / 2.0F, (float)(this.height * 35) / 100.0F - this.radius / 2.0F, (float)(this.width * 2) / 100.0F + this.radius / 2.0F, (float)(this.height * 28) / 100.0F + this.radius / 2.0F, this.paint);
      canvas.drawLine((float)(this.width * 17) / 100.0F + this.radius / 2.0F, (float)(this.height * 35) / 100.0F + this.radius / 2.0F, (float)(this.width * 32) / 100.0F - this.radius / 2.0F, (float)(this.height * 28) / 100.0F + this.radius / 2.0F, this.paint);
      // These last three lines start at a first-tier dot (8%, 61%) but are offset by the
      // third-tier radius, because radius now holds width/90.
      canvas.drawLine((float)(this.width * 8) / 100.0F, (float)(this.height * 61) / 100.0F + this.radius, this.radius - this.radius / 2.0F, (float)(this.height * 64) / 100.0F - this.radius / 2.0F, this.paint);
      canvas.drawLine((float)(this.width * 8) / 100.0F, (float)(this.height * 61) / 100.0F + this.radius, (float)(this.width * 9) / 100.0F, (float)(this.height * 67) / 100.0F - this.radius, this.paint);
      canvas.drawLine((float)(this.width * 8) / 100.0F + this.radius / 2.0F, (float)(this.height * 61) / 100.0F + this.radius / 2.0F, (float)(this.width * 22) / 100.0F - this.radius / 2.0F, (float)(this.height * 67) / 100.0F - this.radius / 2.0F, this.paint);
   }

   /**
    * Draws the whole picture from scratch each time. The order of the sections matters, because
    * each section sets the shared paint's colour and stroke width before using them, and the arcs
    * rely on the stroke style left by drawLinePattern.
    */
   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // The opaque black fill covers anything drawn by super.onDraw, and the translucent palette
      // colours are drawn over it.
      canvas.drawColor(Color.BLACK);
      // Besides the dot graph, this call leaves the paint in stroke style through drawDot. Without
      // it, the first frame would draw the arcs with Paint's default fill style.
      this.drawLinePattern(canvas);
      this.paint.setColor(Color.parseColor(this.colorPalette[0]));
      // Example: on a 1080×1920 view the centre is (615.6, 614.4) and baseRadius is 237.6.
      this.centerX = (float)(this.width * 57) / 100.0F;
      this.centerY = (float)(this.height * 32) / 100.0F;
      float baseRadius = (float)(this.width * 22) / 100.0F;
      // The outermost ring is at 37% of width: 162 + 237.6 = 399.6 pixels in the example.
      this.radius = (float)(this.width * 15) / 100.0F + baseRadius;
      this.paint.setStrokeWidth((float)this.strokeUnit);
      this.bounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);

      int angle;
      // Angles 20, 135 and 250 (the next, 365, exceeds 270) give three 25-degree arcs, spaced 115
      // degrees apart like every ring below.
      for(angle = 20; angle <= 270; angle += 115) {
         canvas.drawArc(this.bounds, (float)angle, 25.0F, false, this.paint);
      }

      // The remaining rings get their radius from DrawMath.mulDivAddFloat, using width, a factor,
      // 100 and baseRadius.
      this.radius = DrawMath.mulDivAddFloat(this.width, 14.2F, 100.0F, baseRadius);
      this.paint.setStrokeWidth((float)this.strokeUnit / 3.0F);
      this.bounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);

      // Arcs start at 45, 160 and 275; 390 exceeds 290, so there are three of them.
      for(angle = 45; angle <= 290; angle += 115) {
         canvas.drawArc(this.bounds, (float)angle, 25.0F, false, this.paint);
      }

      // Short tick marks on the same oval and stroke. Traced with the skips below, they start at
      // 72, 76, 80, 84, 88, 92, then 187 through 207, then 302 through 322: eighteen ticks in
      // three groups of six, 115 degrees apart.
      for(angle = 72; angle <= 324; angle += 4) {
         canvas.drawArc(this.bounds, (float)angle, 0.5F, false, this.paint);
         // jump over two gaps in the tick ring
         if (angle <= 94 && angle >= 90) {
            angle += 91;
         }

         // 207 lands in 204–208, becomes 298, and the loop's +4 makes the next tick 302. 88 falls
         // outside the first range, which is why 92 is still drawn.
         if (angle <= 208 && angle >= 204) {
            angle += 91;
         }
      }

      this.radius = DrawMath.mulDivAddFloat(this.width, 13.8F, 100.0F, baseRadius);
      this.paint.setStrokeWidth((float)this.strokeUnit / 1.5F);
      this.bounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);

      // Three 5-degree marks at 95, 210 and 325 (440 exceeds 350).
      for(angle = 95; angle <= 350; angle += 115) {
         canvas.drawArc(this.bounds, (float)angle, 5.0F, false, this.paint);
      }

      this.radius = DrawMath.mulDivAddFloat(this.width, 13.4F, 100.0F, baseRadius);
      this.paint.setStrokeWidth((float)this.strokeUnit / 2.9F);
      this.bounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);

      // Three 20-degree arcs at 100, 215 and 330.
      for(angle = 100; angle <= 350; angle += 115) {
         canvas.drawArc(this.bounds, (float)angle, 20.0F, false, this.paint);
      }

      this.radius = DrawMath.mulDivAddFloat(this.width, 10.0F, 100.0F, baseRadius);
      this.paint.setStrokeWidth((float)this.strokeUnit / 1.5F);
      this.bounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);

      // Three 8-degree marks at 10, 125 and 240 (355 exceeds 290).
      for(angle = 10; angle <= 290; angle += 115) {
         canvas.drawArc(this.bounds, (float)angle, 8.0F, false, this.paint);
      }

      this.radius = DrawMath.mulDivAddFloat(this.width, 11.0F, 100.0F, baseRadius);
      this.paint.setStrokeWidth((float)this.strokeUnit / 15.0F);
      this.bounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);

      // Same start angles as the ring above, but thin 80-degree sweeps that cover 10–90, 125–205
      // and 240–320.
      for(angle = 10; angle <= 290; angle += 115) {
         canvas.drawArc(this.bounds, (float)angle, 80.0F, false, this.paint);
      }

      this.radius = DrawMath.mulDivAddFloat(this.width, 10.0F, 100.0F, baseRadius);
      this.paint.setStrokeWidth((float)this.strokeUnit / 15.0F);
      // drawCircle uses the stroke style still set on the paint, so this draws a full thin ring
      // rather than a disc.
      canvas.drawCircle(this.centerX, this.centerY, this.radius, this.paint);
      this.radius = DrawMath.mulDivAddFloat(this.width, 10.5F, 100.0F, baseRadius);
      this.paint.setStrokeWidth((float)this.strokeUnit / 2.5F);
      this.bounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);

      // Three 25-degree arcs at 90, 205 and 320.
      for(angle = 90; angle <= 350; angle += 115) {
         canvas.drawArc(this.bounds, (float)angle, 25.0F, false, this.paint);
      }

      this.radius = DrawMath.mulDivAddFloat(this.width, 8.0F, 100.0F, baseRadius);
      this.paint.setStrokeWidth((float)this.strokeUnit / 2.0F);
      this.bounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);

      // Angles 0 through 360 in steps of 5 give 73 short 3-degree dashes around the whole ring.
      for(angle = 0; angle <= 360; angle += 5) {
         canvas.drawArc(this.bounds, (float)angle, 3.0F, false, this.paint);
      }

      // First block of shapes: size 7% of width (75.6 at width 1080) in colour entry 2, five rows
      // of five starting at (60%, 60%).
      this.radius = (float)(this.width * 7) / 100.0F;
      this.paint.setColor(Color.parseColor(this.colorPalette[2]));
      this.drawHexagons(canvas, this.radius, (float)(this.width * 60) / 100.0F, (float)(this.height * 60) / 100.0F, 5, this.paint, true);
      // Each row is a further radius × 7/4 down. Rows alternate between the base x and the base x
      // plus one radius, and the fifth row is shifted by two radii.
      this.drawHexagons(canvas, this.radius, this.radius + (float)(this.width * 60) / 100.0F, DrawMath.mulDivAddFloat(this.radius, 7.0F, 4.0F, (float)(this.height * 60) / 100.0F), 5, this.paint, false);
      this.drawHexagons(canvas, this.radius, (float)(this.width * 60) / 100.0F, (float)(this.height * 60) / 100.0F + this.radius * 7.0F / 4.0F * 2.0F, 5, this.paint, false);
      this.drawHexagons(canvas, this.radius, this.radius + (float)(this.width * 60) / 100.0F, (float)(this.height * 60) / 100.0F + this.radius * 7.0F / 4.0F * 3.0F, 5, this.paint, true);
      this.drawHexagons(canvas, this.radius, (float)(this.width * 60) / 100.0F + this.radius * 2.0F, (float)(this.height * 60) / 100.0F + this.radius * 7.0F / 4.0F * 4.0F, 5, this.paint, true);
      // Second block, in colour entry 0, smaller and starting 5% further right.
      this.paint.setColor(Color.parseColor(this.colorPalette[0]));
      // The assignment inside the argument list sets radius to 4% of width before the call runs,
      // and every following row reads the new value.
      this.drawHexagons(canvas, this.radius = (float)(this.width * 4) / 100.0F, (float)(this.width * 65) / 100.0F, (float)(this.height * 60) / 100.0F, 5, this.paint, true);
      this.drawHexagons(canvas, this.radius, this.radius + (float)(this.width * 65) / 100.0F, DrawMath.mulDivAddFloat(this.radius, 7.0F, 4.0F, (float)(this.height * 60) / 100.0F), 5, this.paint, false);
      this.drawHexagons(canvas, this.radius, (float)(this.width * 65) / 100.0F, (float)(this.height * 60) / 100.0F + this.radius * 7.0F / 4.0F * 2.0F, 5, this.paint, false);
      this.drawHexagons(canvas, this.radius, this.radius + (float)(this.width * 65) / 100.0F, (float)(this.height * 60) / 100.0F + this.radius * 7.0F / 4.0F * 3.0F, 5, this.paint, true);
      this.drawHexagons(canvas, this.radius, (float)(this.width * 65) / 100.0F + this.radius * 2.0F, (float)(this.height * 60) / 100.0F + this.radius * 7.0F / 4.0F * 4.0F, 5, this.paint, true);
      // A sixth row of seven shapes, six steps down from the block start and shifted left by two
      // radii.
      this.drawHexagons(canvas, this.radius, (float)(this.width * 65) / 100.0F - this.radius * 2.0F, (float)(this.height * 60) / 100.0F + this.radius * 7.0F / 4.0F * 6.0F, 7, this.paint, true);
      // The dot rings use colour entry 2 whatever colour is current, because drawDotRing sets its
      // own colour. dotRadius is assigned inside this first call and read by the next four.
      this.drawDotRing(canvas, this.dotRadius = (float)(this.width * 9) / 100.0F, (float)(this.width * 63) / 100.0F, (float)(this.height * 63) / 100.0F);
      // Example on 1080×1920: dotRadius 97.2, so this ring is centred at (583.2, 1379.7).
      this.drawDotRing(canvas, this.dotRadius, (float)(this.width * 63) / 100.0F - this.dotRadius, (float)(this.height * 63) / 100.0F + this.dotRadius * 7.0F / 4.0F);
      this.drawDotRing(canvas, this.dotRadius, (float)(this.width * 63) / 100.0F, (float)(this.height * 63) / 100.0F + this.dotRadius * 7.0F / 4.0F * 2.0F);
      // 2.5 steps down (radius × 7/4 × 5/2). Its x comes from DrawMath.mulDivAddFloat with
      // dotRadius, 5, 2 and the 63% base.
      this.drawDotRing(canvas, this.dotRadius, DrawMath.mulDivAddFloat(this.dotRadius, 5.0F, 2.0F, (float)(this.width * 63) / 100.0F), (float)(this.height * 63) / 100.0F + this.dotRadius * 7.0F / 4.0F * 5.0F / 2.0F);
      // This ring sits two steps above the base point.
      this.drawDotRing(canvas, this.dotRadius, (float)(this.width * 63) / 100.0F + this.dotRadius * 2.0F, (float)(this.height * 63) / 100.0F - this.dotRadius * 7.0F / 4.0F * 2.0F);
      // The last ring is larger, at 14% of width, and is drawn after the others, so it paints over
      // any overlap.
      this.dotRadius = (float)(this.width * 14) / 100.0F;
      this.drawDotRing(canvas, this.dotRadius, DrawMath.mulDivAddFloat(this.dotRadius, 4.0F, 3.0F, (float)(this.width * 63) / 100.0F), (float)(this.height * 63) / 100.0F + this.dotRadius * 10.0F / 9.0F);
   }

   @Override
   public int getDefaultBrightness() {
      return 20;
   }
}
