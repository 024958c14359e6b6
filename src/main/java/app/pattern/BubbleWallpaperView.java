/*
 * Draws an animated wallpaper on a black canvas: a fresh scatter of random dots, five pulsing
 * sparkles, and a set of right-angled line traces that rise from the bottom edge, each ending in a
 * glowing node. The constructor turns one base color into a four-entry colors array and sets up
 * two paints. onDraw reapplies colors[1] to those paints and calls setWallPaper19, which advances
 * each sparkle's radius by one step and then draws everything. setColorAlpha rebuilds the colors
 * array from a brightness value and invalidates, so the next onDraw picks up the change. Sparkle
 * state lives in the radius, shrinking-flag and position fields, so each onDraw call is one
 * animation frame.
 */
package app.pattern;

import drawing.ArcPathHelper;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;
import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import app.util.ColorStrings;

/**
 * Roles of the colors array in the drawing code: index 0 fills the sparkle cores, 1 colors the
 * traces and nodes, 2 colors the blurred sparkle arms, and 3 colors the background dots.
 */
public final class BubbleWallpaperView extends BaseColorView {
   /**
    * Sparkle centers. They stay 0, the top-left corner, until a sparkle first finishes shrinking
    * and is moved to a random point.
    */
   public int firstX;
   public int firstY;
   public int secondX;
   public int secondY;
   public int thirdX;
   public int thirdY;
   public int fourthX;
   public int fourthY;
   public int fifthX;
   public int fifthY;
   /**
    * The starting radii are staggered so the five sparkles do not pulse in step. A negative start
    * delays the frame at which a sparkle first reaches a positive radius.
    */
   public int firstRadius = 0;
   public int secondRadius = -4;
   public int thirdRadius = -2;
   public int fourthRadius = -6;
   public int fifthRadius = -8;
   /**
    * True while the matching radius is counting down. The constructor sets all five to FALSE
    * before any frame is drawn.
    */
   public Boolean firstShrinking;
   public Boolean secondShrinking;
   public Boolean thirdShrinking;
   public Boolean fourthShrinking;
   public Boolean fifthShrinking;
   /**
    * The base color as passed in, kept so setColorAlpha can rebuild every entry of colors from it.
    */
   public final String baseColor;
   /**
    * Four color strings. setColorAlpha replaces the whole array rather than editing it in place.
    */
   public String[] colors;
   public int width;
   public int height;
   /**
    * A single Path reused for every trace. It is reset after a trace is drawn so segments do not
    * pile up across traces or frames.
    */
   public Path path;
   /**
    * Stroke paint for the traces. Its width is width/150 in integer pixels, for example 7 when the
    * width is 1080.
    */
   public Paint linePaint;
   /**
    * Fill paint for the node circles. The SOLID blur keeps the circle solid and adds a soft halo
    * outside it.
    */
   public Paint glowPaint;
   /**
    * Shared by the dot scatter and by sparkle relocation. Because dots are placed anew on every
    * call, the dot field changes each time the view redraws.
    */
   public Random random;

   /**
    * Palette choice: colorIndex -1 with a non-null baseColor uses baseColor directly. Otherwise
    * colorIndex picks an entry of getPossibleColorList, and any out-of-range index, including -1
    * with a null baseColor, falls back to entry 0.
    */
   public BubbleWallpaperView(Context context, int width, int height, int colorIndex, String baseColor, boolean fixedAlpha) {
      super(context);
      Boolean initial = Boolean.FALSE;
      this.firstShrinking = initial;
      this.secondShrinking = initial;
      this.thirdShrinking = initial;
      this.fourthShrinking = initial;
      this.fifthShrinking = initial;
      this.baseColor = baseColor;
      if (colorIndex == -1 && baseColor != null) {
         this.colors = buildColors(baseColor, fixedAlpha);
      } else {
         List<String[]> possibleColorList = getPossibleColorList();
         if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
            this.colors = buildColors(possibleColorList.get(colorIndex)[0], fixedAlpha);
         } else {
            this.colors = buildColors(possibleColorList.get(0)[0], fixedAlpha);
         }
      }
      this.width = width;
      this.height = height;
      this.path = new Path();
      (this.linePaint = new Paint(1)).setStrokeWidth(width / 150);
      this.linePaint.setColor(Color.parseColor(this.colors[1]));
      (this.glowPaint = GeometryHelper.createStyledPaint(this.linePaint, Paint.Style.STROKE, 1)).setStrokeWidth(width / 100);
      this.glowPaint.setColor(Color.parseColor(this.colors[1]));
      this.glowPaint.setStyle(Paint.Style.FILL);
      this.glowPaint.setDither(true);
      this.glowPaint.setStrokeJoin(Paint.Join.ROUND);
      this.glowPaint.setStrokeCap(Paint.Cap.ROUND);
      this.glowPaint.setMaskFilter(new BlurMaskFilter(8.0F, BlurMaskFilter.Blur.SOLID));
      this.random = new Random();
      int quarterWidth = width / 4;
      int unit = width / 40;
      int quarterHeight = height / 4;
      int halfWidth = width / 2;
   }

   /**
    * Returns the base color at index 0 and three variants at indices 1 to 3. fixedAlpha selects
    * the literal "#59", "#4D" and "#99" prefixes instead of the computed levels 20, 15 and 45. The
    * order matters because each index has a fixed role in the drawing code.
    */
   private static String[] buildColors(String color, boolean fixedAlpha) {
      if (fixedAlpha) {
         return new String[]{color, ColorStrings.concat("#59", color),
                 ColorStrings.concat("#4D", color), ColorStrings.concat("#99", color)};
      }
      return new String[]{color, ColorStrings.withAlpha(20, ColorStrings.builder("#"), color),
              ColorStrings.withAlpha(15, ColorStrings.builder("#"), color),
              ColorStrings.withAlpha(45, ColorStrings.builder("#"), color)};
   }

   /**
    * Draws one frame, with sizes scaled from width. With a width of 1080, unit is 27, maxRadius is
    * 13, dotRadius is 5, and width/3 gives 360 dots. The dots are drawn first so everything else
    * lies on top, then the sparkle radii are updated, then the sparkles are drawn, and the traces
    * come last.
    */
   private void setWallPaper19(Canvas canvas) {
      int unit = this.width / 40;
      int maxRadius = unit / 2;
      Paint paint = new Paint(1);
      paint.setStyle(Paint.Style.FILL);
      paint.setDither(true);
      paint.setStrokeJoin(Paint.Join.ROUND);
      paint.setStrokeCap(Paint.Cap.ROUND);
      paint.setStrokeWidth(3.0F);
      paint.setColor(Color.parseColor(this.colors[3]));
      int dotRadius = this.width / 200;

      // Dot positions come from random on every call, so none are stored between frames.
      for (int dot = 0; dot < this.width / 3; ++dot) {
         canvas.drawCircle(this.random.nextInt(this.width), this.random.nextInt(this.height), dotRadius, paint);
      }

      ColorStrings.paintColor(ColorStrings.builder("#"), this.colors[0], paint);
      paint.setStrokeWidth(unit / 2.0F);

      // Each sparkle grows up to maxRadius, then shrinks and reappears at a random position.
      if (!this.firstShrinking) {
         // Growing phase: the radius rises one pixel per frame until maxRadius, then the sparkle
         // switches to shrinking. With maxRadius 13, the first sparkle grows from 0 to 13 in 13
         // frames and shrinks back in 13, a 26-frame cycle.
         if (++this.firstRadius >= maxRadius) {
            this.firstShrinking = Boolean.TRUE;
         }
      } else if (--this.firstRadius <= 0) {
         this.firstShrinking = Boolean.FALSE;
         this.firstX = this.random.nextInt(this.width);
         this.firstY = this.random.nextInt(this.height);
      }

      if (!this.secondShrinking) {
         if (++this.secondRadius >= maxRadius) {
            this.secondShrinking = Boolean.TRUE;
         }
      } else if (--this.secondRadius <= -2) {
         this.secondShrinking = Boolean.FALSE;
         this.secondX = this.random.nextInt(this.width);
         this.secondY = this.random.nextInt(this.height);
      }

      if (!this.thirdShrinking) {
         if (++this.thirdRadius >= maxRadius) {
            this.thirdShrinking = Boolean.TRUE;
         }
      } else if (--this.thirdRadius <= -5) {
         this.thirdShrinking = Boolean.FALSE;
         this.thirdX = this.random.nextInt(this.width);
         this.thirdY = this.random.nextInt(this.height);
      }

      if (!this.fourthShrinking) {
         if (++this.fourthRadius >= maxRadius) {
            this.fourthShrinking = Boolean.TRUE;
         }
      } else if (--this.fourthRadius <= -6) {
         this.fourthShrinking = Boolean.FALSE;
         this.fourthX = this.random.nextInt(this.width);
         this.fourthY = this.random.nextInt(this.height);
      }

      if (!this.fifthShrinking) {
         if (++this.fifthRadius >= maxRadius) {
            this.fifthShrinking = Boolean.TRUE;
         }
      } else if (--this.fifthRadius <= -8) {
         this.fifthShrinking = Boolean.FALSE;
         this.fifthX = this.random.nextInt(this.width);
         this.fifthY = this.random.nextInt(this.height);
      }

      // The sparkles are drawn only after all five radii update. drawSparkle resets the paint each
      // time, so the paint setup above does not carry into them.
      this.drawSparkle(canvas, paint, this.firstX, this.firstY, this.firstRadius, unit);
      this.drawSparkle(canvas, paint, this.secondX, this.secondY, this.secondRadius, unit);
      this.drawSparkle(canvas, paint, this.thirdX, this.thirdY, this.thirdRadius, unit);
      this.drawSparkle(canvas, paint, this.fourthX, this.fourthY, this.fourthRadius, unit);
      this.drawSparkle(canvas, paint, this.fifthX, this.fifthY, this.fifthRadius, unit);

      // Each trace starts on the bottom edge at y = height, climbs with right-angle turns and ends
      // at a glow node. For a width of 1080 and a height of 1920, this trace starts at x 810,
      // turns at y 1600 to x 702, climbs to y 1280, returns to x 810 and ends at y 960.
      this.path.moveTo(this.width * 3 / 4, this.height);
      this.path.lineTo(this.width * 3 / 4, this.height - this.height / 6);
      this.path.lineTo(this.width * 65 / 100, this.height - this.height / 6);
      this.path.lineTo(this.width * 65 / 100, this.height - this.height / 3);
      this.path.lineTo(this.width * 3 / 4, this.height - this.height / 3);
      this.path.lineTo(this.width * 3 / 4, this.height / 2);
      canvas.drawPath(this.path, this.linePaint);
      // Node circles share maxRadius with the sparkle peak size. Two nodes below use the smaller
      // unit/3 instead.
      float nodeRadius = maxRadius;
      canvas.drawCircle(this.width * 3 / 4, this.height / 2, nodeRadius, this.glowPaint);
      // The path must be reset before the next moveTo, otherwise drawPath would draw every earlier
      // trace again.
      this.path.reset();

      int offset4 = unit * 4;
      this.path.moveTo(this.width * 3 / 4 + offset4, this.height);
      this.path.lineTo(ArcPathHelper.scaledOffset(this.width, 3, 4, offset4), this.height - this.height / 7);
      this.path.lineTo(this.width / 2 + offset4, this.height - this.height / 7);
      this.path.lineTo(this.width / 2 + offset4, this.height * 3 / 5);
      this.path.lineTo(this.width / 2 + offset4, this.height * 3 / 5);
      canvas.drawPath(this.path, this.linePaint);
      canvas.drawCircle(this.width / 2 + offset4, this.height * 3 / 5, nodeRadius, this.glowPaint);
      this.path.reset();

      int offset2 = unit * 2;
      this.path.moveTo(this.width * 3 / 4 + offset2, this.height);
      this.path.lineTo(ArcPathHelper.scaledOffset(this.width, 3, 4, offset2), this.height - this.height / 9);
      this.path.lineTo(this.width / 2 + offset2, this.height - this.height / 9);
      this.path.lineTo(this.width / 2 + offset2, this.height * 57 / 100);
      this.path.lineTo(this.width / 2 + offset2, this.height * 57 / 100);
      canvas.drawPath(this.path, this.linePaint);
      canvas.drawCircle(this.width / 2 + offset2, this.height * 57 / 100, nodeRadius, this.glowPaint);
      this.path.reset();

      this.path.moveTo(this.width * 3 / 4 - offset4, this.height);
      this.path.lineTo(this.width * 3 / 4 - offset4, this.height - this.height / 8);
      int offset3 = unit * 3;
      this.path.lineTo(this.width * 3 / 4 + offset3, this.height - this.height / 8);
      this.path.lineTo(ArcPathHelper.scaledOffset(this.width, 3, 4, offset3), this.height * 55 / 100);
      this.path.lineTo(ArcPathHelper.scaledOffset(this.width, 3, 4, offset3), this.height * 55 / 100);
      canvas.drawPath(this.path, this.linePaint);
      // unit/3 is integer division done before the float conversion, for example 27/3 = 9.
      float smallNodeRadius = unit / 3;
      canvas.drawCircle(ArcPathHelper.scaledOffset(this.width, 3, 4, offset3), this.height * 55 / 100, smallNodeRadius, this.glowPaint);
      this.path.reset();

      this.path.moveTo(this.width / 2 - unit, this.height);
      this.path.lineTo(this.width / 2 - unit, this.height - this.height / 4);
      int halfOffset3 = offset3 / 2;
      this.path.lineTo(this.width * 3 / 4 + halfOffset3, this.height - this.height / 4);
      this.path.lineTo(ArcPathHelper.scaledOffset(this.width, 3, 4, halfOffset3), this.height * 52 / 100);
      this.path.lineTo(ArcPathHelper.scaledOffset(this.width, 3, 4, halfOffset3), this.height * 52 / 100);
      canvas.drawPath(this.path, this.linePaint);
      canvas.drawCircle(ArcPathHelper.scaledOffset(this.width, 3, 4, halfOffset3), this.height * 52 / 100, smallNodeRadius, this.glowPaint);
      this.path.reset();

      this.path.moveTo(this.width / 2 - offset2, this.height);
      this.path.lineTo(this.width / 2 - offset2, this.height - this.height / 5);
      int offset5 = unit * 5;
      this.path.lineTo(this.width / 2 - offset5, this.height - this.height / 5);
      this.path.lineTo(this.width / 2 - offset5, this.height - this.height / 3);
      this.path.lineTo(this.width / 2 - offset3, this.height - this.height / 3);
      this.path.lineTo(this.width / 2 - offset3, this.height * 48 / 100);
      canvas.drawPath(this.path, this.linePaint);
      canvas.drawCircle(this.width / 2 - offset3, this.height * 48 / 100, nodeRadius, this.glowPaint);
      this.path.reset();

      this.path.moveTo(this.width / 2 - offset2, this.height);
      this.path.lineTo(this.width / 2 - offset2, this.height - this.height / 5);
      this.path.lineTo(this.width / 2 - offset5, this.height - this.height / 5);
      this.path.lineTo(this.width / 2 - offset5, this.height - this.height / 3);
      this.path.lineTo(this.width / 2 - offset3, this.height - this.height / 3);
      this.path.lineTo(this.width / 2 - offset3, this.height * 48 / 100);
      canvas.drawPath(this.path, this.linePaint);
      canvas.drawCircle(this.width / 2 - offset3, this.height * 48 / 100, nodeRadius, this.glowPaint);
      this.path.reset();

      this.path.moveTo(this.width / 2 + offset2, this.height);
      this.path.lineTo(this.width / 2 + offset2, this.height - this.height / 10);
      this.path.lineTo(this.width / 3 - offset5, this.height - this.height / 10);
      this.path.lineTo(this.width / 3 - offset5, this.height - this.height / 3);
      this.path.lineTo(this.width / 3 - offset3, this.height - this.height / 3);
      this.path.lineTo(this.width / 3 - offset3, this.height * 58 / 100);
      canvas.drawPath(this.path, this.linePaint);
      canvas.drawCircle(this.width / 3 - offset3, this.height * 58 / 100, nodeRadius, this.glowPaint);
      this.path.reset();

      this.path.moveTo(this.width - unit, this.height);
      this.path.lineTo(this.width - unit, this.height - this.height / 10);
      this.path.lineTo(this.width - offset5, this.height - this.height / 10);
      this.path.lineTo(this.width - offset5, this.height - this.height / 3);
      this.path.lineTo(this.width - offset3, this.height - this.height / 3);
      this.path.lineTo(this.width - offset3, this.height * 58 / 100);
      canvas.drawPath(this.path, this.linePaint);
      canvas.drawCircle(this.width - offset3, this.height * 58 / 100, nodeRadius, this.glowPaint);

      this.path.moveTo(this.width - offset3, this.height);
      this.path.lineTo(this.width - offset3, this.height - this.height / 4);
      this.path.lineTo(this.width - unit, this.height - this.height / 4);
      this.path.lineTo(this.width - unit, this.height * 54 / 100);
      canvas.drawPath(this.path, this.linePaint);
      canvas.drawCircle(this.width - unit, this.height * 54 / 100, nodeRadius, this.glowPaint);
      this.path.reset();

      this.path.moveTo(this.width / 2 - unit, this.height);
      this.path.lineTo(this.width / 2 - unit, this.height - this.height / 6);
      int offset10 = unit * 10;
      this.path.lineTo(this.width / 3 - offset10, this.height - this.height / 6);
      this.path.lineTo(this.width / 3 - offset10, this.height - this.height / 3);
      int offset7 = unit * 7;
      this.path.lineTo(this.width / 3 - offset7, this.height - this.height / 3);
      this.path.lineTo(this.width / 3 - offset7, this.height * 50 / 100);
      canvas.drawPath(this.path, this.linePaint);
      canvas.drawCircle(this.width / 3 - offset7, this.height * 50 / 100, nodeRadius, this.glowPaint);
      this.path.reset();

      this.path.moveTo(this.width / 3 - unit, this.height);
      this.path.lineTo(this.width / 3 - unit, this.height * 65 / 100);
      this.path.lineTo(this.width / 3 + unit, this.height * 65 / 100);
      this.path.lineTo(this.width / 3 + unit, this.height * 52 / 100);
      canvas.drawPath(this.path, this.linePaint);
      canvas.drawCircle(this.width / 3 + unit, this.height * 52 / 100, nodeRadius, this.glowPaint);
      this.path.reset();

      this.path.moveTo(this.width / 5, this.height);
      this.path.lineTo(this.width / 5, this.height * 65 / 100);
      this.path.lineTo(this.width / 3 - unit, this.height * 65 / 100);
      this.path.lineTo(this.width / 3 - unit, this.height * 55 / 100);
      canvas.drawPath(this.path, this.linePaint);
      canvas.drawCircle(this.width / 3 - unit, this.height * 55 / 100, nodeRadius, this.glowPaint);
   }

   @Override
   public final void setColorAlpha(int brightness) {
      // Rebuilds all four colors from baseColor. Index 0 is baseColor itself, indices 1 and 2 take
      // an alpha part derived from brightness with offsets -25 and -30, and index 3 takes alphaHex
      // of the unchanged brightness. invalidate schedules a redraw, in which onDraw copies the new
      // colors[1] into both paints.
      String[] newColors = new String[4];
      newColors[0] = this.baseColor;
      StringBuilder builder = ColorStrings.builder("#");
      ColorStrings.appendAlpha(brightness, -25, builder);
      newColors[1] = builder.append(this.baseColor).toString();
      StringBuilder builder1 = ColorStrings.builder("#");
      ColorStrings.appendAlpha(brightness, -30, builder1);
      newColors[2] = builder1.append(this.baseColor).toString();
      newColors[3] = ColorStrings.builder("#").append(LauncherUtils.alphaHex(brightness)).append(this.baseColor).toString();
      this.colors = newColors;
      this.invalidate();
   }

   /**
    * Draws a sparkle as a filled core of the given radius plus a blurred cross of two lines, each
    * 2 * (radius + 2) long. With radius 13, each arm reaches 15 pixels to either side and the
    * stroke is 120 wide, so the blur spreads well beyond the core.
    */
   public final void drawSparkle(Canvas canvas, Paint paint, int x, int y, int radius, int unit) {
      int armLength = radius + 2;
      // reset clears the blur mask filter left by the previous sparkle; without it, the next core
      // would be blurred too.
      paint.reset();
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.FILL);
      paint.setDither(true);
      paint.setStrokeJoin(Paint.Join.ROUND);
      paint.setStrokeCap(Paint.Cap.ROUND);
      float unitF = unit;
      paint.setStrokeWidth(unitF / 2.0F);
      ColorStrings.paintColor(new StringBuilder().append("#"), this.colors[0], paint);
      float centerX = x;
      float centerY = y;
      canvas.drawCircle(centerX, centerY, radius, paint);
      paint.setColor(Color.parseColor(this.colors[2]));
      // The stroke width scales with arm length, so the cross widens as the sparkle grows. At
      // radius -2, the arm length and the stroke width are both 0.
      paint.setStrokeWidth(armLength * 8);
      paint.setMaskFilter(new BlurMaskFilter(30.0F, BlurMaskFilter.Blur.NORMAL));
      canvas.drawLine(x - armLength, centerY, x + armLength, centerY, paint);
      canvas.drawLine(centerX, y - armLength, centerX, y + armLength, paint);
      paint.setStrokeWidth(unitF / 3.0F);
   }

   @Override
   public List<String[]> getPossibleColorList() {
      LinkedList<String[]> list = new LinkedList<>();
      list.add(new String[]{"87CEFA"});
      list.add(new String[]{"FFCD02"});
      list.add(new String[]{"0BD318"});
      list.add(new String[]{"FF0000"});
      list.add(new String[]{"01FDD7"});
      list.add(new String[]{"FF2D55"});
      list.add(new String[]{"C86EDF"});
      list.add(new String[]{"808000"});
      list.add(new String[]{"F0A30A"});
      list.add(new String[]{"A04000"});
      list.add(new String[]{"CCCCCC"});
      list.add(new String[]{"76608A"});
      list.add(new String[]{"87794E"});
      list.add(new String[]{"D80073"});
      list.add(new String[]{"6D8764"});
      list.add(new String[]{"825A2C"});
      list.add(new String[]{"4d79ff"});
      list.add(new String[]{"ff6600"});
      list.add(new String[]{"6A00FF"});
      list.add(new String[]{"1BA1E2"});
      return list;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      System.currentTimeMillis();
      canvas.drawColor(-16777216);
      // The colors are reapplied here because setColorAlpha only swaps the colors array; the
      // paints keep their old color until this point.
      this.linePaint.setColor(Color.parseColor(this.colors[1]));
      this.glowPaint.setColor(Color.parseColor(this.colors[1]));
      // setWallPaper19 also advances the sparkle animation, so each onDraw call is one step.
      this.setWallPaper19(canvas);
   }

   @Override
   public final void release() {
   }

   @Override
   public int getDefaultBrightness() {
      // Matches the level 45 that buildColors uses for index 3 when fixedAlpha is false.
      return 45;
   }
}
