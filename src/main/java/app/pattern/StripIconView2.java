/*
 * Draws a pattern of thin polyline traces ending in small circles over a black background, tinted
 * with one colour string. The constructor picks that colour, either from a hex suffix or from a
 * 20-entry palette, and derives the size unit, dot radius and gap from the view size. onDraw
 * resets the paint's style, width and colour, outlines a central square and then hands the canvas
 * to drawIcon. drawIcon reuses one Path and one Paint for each path trace, changing paint style,
 * width and cap between groups, so the order of its steps decides which stroke settings each trace
 * gets. setColorAlpha rebuilds the colour from the stored suffix and requests a redraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import drawing.ArcPathHelper;
import app.util.LauncherUtils;
import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;
import app.util.PathSteps;

/**
 * The fields are shared state. The constructor fixes the sizes, onDraw refreshes the centre and
 * marker values, and drawIcon reads them all while changing the settings of the one Paint.
 */
public final class StripIconView2 extends BaseColorView {
   /**
    * Only element 0 is ever read, by onDraw through Color.parseColor. The constructor and
    * setColorAlpha replace the whole array rather than editing it.
    */
   public String[] colorValues;
   /**
    * centerX and centerY are recomputed at the start of every onDraw from the fixed width and
    * height, so writing them anywhere else has no lasting effect.
    */
   public float centerX;
   public float centerY;
   public final int width;
   public final int height;
   /**
    * A single reusable Path. Every trace in drawIcon calls reset first, so no segment from the
    * previous trace is drawn again.
    */
   public final Path path;
   /**
    * One anti-aliased Paint for everything. Style, stroke width and cap are changed in place
    * during drawing, so each step inherits whatever the previous step left.
    */
   public final Paint paint;
   /**
    * Integer size unit, width / 35. Thin strokes are unit / 3, the thicker buses are unit or 2 *
    * unit, and it also feeds gap.
    */
   public final int unit;
   /**
    * Radius of every dot, hollow or filled. It is set once to the constructor's cornerRadius,
    * height / 150.
    */
   public float dotRadius;
   /**
    * How far a trace stops short of a dot centre. It is dotRadius plus unit / 6, which is half the
    * thin stroke width of unit / 3. A butt-capped trace that ends gap from a centre therefore
    * meets the outer edge of the dot's outlined ring instead of crossing into it.
    */
   public float gap;
   /**
    * Half the side of the square that onDraw outlines. It is set on each draw to 6% of the height.
    */
   public float markerRadius;
   /**
    * Colour body without its alpha prefix. It is kept so that setColorAlpha can pair it with a new
    * alpha later.
    */
   public final String hexSuffix;

   /**
    * width and height are stored as given and are the only source of geometry. Every coordinate in
    * drawIcon is a percentage of them, so the constructor must receive the final view size.
    */
   public StripIconView2(Context context, final int width, final int height, final int colorIndex, final String hexSuffix, final boolean alternates) {
      super(context);
      System.currentTimeMillis();
      this.hexSuffix = hexSuffix;
      // A custom colour suffix is used only when no palette index is given.
      if (colorIndex == -1 && hexSuffix != null) {
         // A colorIndex of -1 with a non-null suffix selects the custom colour. alternates picks
         // the fixed "#4D" alpha prefix instead of the other builder.
         if (alternates) {
            this.colorValues = new String[]{ColorStrings.concat("#4D", hexSuffix)};
         } else {
            // The non-alternate custom colour is built through ColorStrings.withAlpha with 15, the
            // same number getDefaultBrightness returns.
            this.colorValues = new String[]{ColorStrings.withAlpha(15, ColorStrings.builder("#"), hexSuffix)};
         }
      } else {
         // Palette path: taken whenever colorIndex is not -1 or hexSuffix is null, so a null
         // suffix always falls back to the palette.
         final List colorList = this.getPossibleColorList();
         // The index is accepted only inside 0 to size - 1, which is 0 to 19 for the 20-entry
         // list. Any other value, including a positive out-of-range one, uses entry 0.
         if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
            this.colorValues = (String[])colorList.get(colorIndex);
         } else {
            // The fallback to the first palette entry also covers the case where colorIndex is -1
            // but hexSuffix was null.
            this.colorValues = (String[])colorList.get(0);
         }
      }

      this.width = width;
      // Integer division. For example, width 700 gives unit 20, but any width below 35 gives 0,
      // and then every stroke width derived from unit is 0 as well.
      this.unit = width / 35;
      this.path = new Path();
      this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.height = height;
      int x = width / 2;
      int y = height / 2;
      // cornerRadius comes from height alone: height 1500 gives 10. It then becomes both the dot
      // radius and the base of gap.
      final float cornerRadius = (float)height / 150.0F;
      // Worked example with width 700 and height 1500: unit / 6 is 20 / 6, about 3.33, so gap is
      // about 13.33. The thin stroke is about 6.67 wide, and the ring's outer edge sits at 10 +
      // 3.33 from the centre, matching gap.
      this.gap = (float)this.unit / 6.0F + cornerRadius;
      // Because dotRadius equals cornerRadius, dot size follows the height only, while stroke
      // widths follow the width.
      this.dotRadius = cornerRadius;
      new RectF();
   }

   /**
    * Draws a solid dot by filling and stroking one circle. The fill covers any trace end that
    * reaches into the circle, which is why some traces run right to a filled dot's centre.
    */
   public final void drawFilledDot(Canvas canvas, float x, float y) {
      this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
      canvas.drawCircle(x, y, this.dotRadius, this.paint);
      // The style is forced back to STROKE afterwards, because every later trace and every hollow
      // drawDot depends on it. Calling this while a FILL section is in progress would silently end
      // that section.
      this.paint.setStyle(Paint.Style.STROKE);
   }

   // Draws the circuit traces; all coordinates are percentages of the view size.
   public final void drawIcon(Canvas canvas) {

      // Each block follows the same pattern: reset the path, place the points as fractions of
      // width and height, stroke it, then draw its dot. Coordinates multiply int by int before
      // dividing by 100f; with width 700, "width * 11 / 100f" is 77.0.
      path.reset();
      // The first group starts on the top edge (y = 0) and bends down or left. The first two
      // traces leave through the left edge at x = 0.
      path.moveTo(this.width / 100f, 0);
      path.lineTo(this.width / 100f, this.height / 100f);
      path.lineTo(0, this.height / 100f * 2);
      canvas.drawPath(path, paint);

      path.reset();
      path.moveTo(this.width * 3 / 100f, 0);
      path.lineTo(this.width * 3 / 100f, this.height / 100f);
      path.lineTo(0, this.height * 4 / 100f);
      canvas.drawPath(path, paint);

      // This trace runs to the exact point of its dot, (7%, 14%); with width 700 and height 1500
      // that is (49, 210). The filled dot drawn right after it hides the end.
      path.reset();
      path.moveTo(this.width * 11 / 100f, 0);
      path.lineTo(this.width * 11 / 100f, this.height * 4 / 100f);
      path.lineTo(this.width * 9 / 100f, this.height * 6 / 100f);
      path.lineTo(this.width * 9 / 100f, this.height * 9 / 100f);
      path.lineTo(this.width * 7 / 100f, this.height * 11 / 100f);
      path.lineTo(this.width * 7 / 100f, this.height * 14 / 100f);
      canvas.drawPath(path, paint);
      drawFilledDot(canvas, this.width * 7 / 100f, this.height * 14 / 100f);

      path.reset();
      path.moveTo(this.width * 13 / 100f, 0);
      path.lineTo(this.width * 13 / 100f, this.height * 4 / 100f);
      path.lineTo(this.width * 11 / 100f, this.height * 6 / 100f);
      // Here the end stops gap short above the dot at (11%, 10%). With height 1500 that is 150 −
      // 13.33 ≈ 136.67, just above the ring.
      path.lineTo(this.width * 11 / 100f, this.height * 10 / 100f - gap);
      canvas.drawPath(path, paint);
      drawFilledDot(canvas, this.width * 11 / 100f, this.height * 10 / 100f);

      path.reset();
      path.moveTo(this.width * 15 / 100f, 0);
      path.lineTo(this.width * 15 / 100f, this.height * 15 / 100f - gap);
      canvas.drawPath(path, paint);
      drawFilledDot(canvas, this.width * 15 / 100f, this.height * 15 / 100f);

      path.reset();
      path.moveTo(this.width * 20 / 100f, 0);
      path.lineTo(this.width * 20 / 100f, this.height * 5 / 100f);
      path.lineTo(this.width * 23 / 100f, this.height * 6 / 100f);
      path.lineTo(this.width * 23 / 100f, this.height * 23 / 100f);
      path.lineTo(this.width * 19 / 100f, this.height * 26 / 100f - gap);
      canvas.drawPath(path, paint);
      drawFilledDot(canvas, this.width * 19 / 100f, this.height * 26 / 100f);

      path.reset();
      path.moveTo(this.width * 22 / 100f, 0);
      path.lineTo(this.width * 22 / 100f, this.height * 4 / 100f);
      path.lineTo(this.width * 25 / 100f, this.height * 5 / 100f);
      path.lineTo(this.width * 25 / 100f, this.height * 27 / 100f);
      canvas.drawPath(path, paint);
      drawFilledDot(canvas, this.width * 25 / 100f, this.height * 27 / 100f);

      path.reset();
      path.moveTo(this.width * 24 / 100f, 0);
      path.lineTo(this.width * 24 / 100f, this.height * 3 / 100f);
      path.lineTo(this.width * 28 / 100f, this.height * 5 / 100f);
      path.lineTo(this.width * 28 / 100f, this.height * 26 / 100f);
      path.lineTo(this.width * 42 / 100f, this.height * 34 / 100f);
      path.lineTo(this.width * 42 / 100f, this.height * 38 / 100f);
      // The last segment is added by PathSteps.lineToMinusOver, with the gap, a divisor of 2 and
      // the end point. The filled dot drawn at (38%, 40%) marks where that end point lies.
      PathSteps.lineToMinusOver(gap, 2.0F, this.height * 40 / 100f, path, this.width * 38 / 100f);
      canvas.drawPath(path, paint);
      drawFilledDot(canvas, this.width * 38 / 100f, this.height * 40 / 100f);

      path.reset();
      path.moveTo(this.width * 42 / 100f, 0);
      path.lineTo(this.width * 42 / 100f, this.height * 5 / 100f);
      path.lineTo(this.width * 35 / 100f, this.height * 9 / 100f);
      path.lineTo(this.width * 35 / 100f, this.height * 18 / 100f - gap);
      canvas.drawPath(path, paint);
      // drawDot draws only an outlined ring while the style is STROKE, which is why this trace is
      // stopped gap short of (35%, 18%) rather than running to its centre.
      drawDot(canvas, this.width * 35 / 100f, this.height * 18 / 100f);

      // The filled dot is drawn first, and the next trace starts gap below its centre (22% + gap),
      // so the trace leaves from the dot's edge.
      drawFilledDot(canvas, this.width * 34 / 100f, this.height * 22 / 100f);

      path.reset();
      path.moveTo(this.width * 34 / 100f, this.height * 22 / 100f + gap);
      path.lineTo(this.width * 34 / 100f, this.height * 26 / 100f);
      path.lineTo(this.width * 48 / 100f, this.height * 34 / 100f);
      path.lineTo(this.width * 48 / 100f, this.height * 38 / 100f);
      PathSteps.lineToMinusOver(gap, 2.0F, this.height * 40 / 100f, path, this.width * 44 / 100f);
      canvas.drawPath(path, paint);
      drawFilledDot(canvas, this.width * 44 / 100f, this.height * 40 / 100f);

      path.reset();
      path.moveTo(this.width * 46 / 100f, 0);
      path.lineTo(this.width * 46 / 100f, this.height * 6 / 100f);
      path.lineTo(this.width * 39 / 100f, this.height * 10 / 100f);
      path.lineTo(this.width * 39 / 100f, this.height * 22 / 100f - gap);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 39 / 100f, this.height * 22 / 100f);

      path.reset();
      path.moveTo(this.width * 50 / 100f, 0);
      path.lineTo(this.width * 50 / 100f, this.height * 10 / 100f);
      path.lineTo(this.width * 44 / 100f, this.height * 13 / 100f);
      path.lineTo(this.width * 44 / 100f, this.height * 26 / 100f - gap);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 44 / 100f, this.height * 26 / 100f);

      // Both ends of this short vertical link are inset by gap: it starts gap below (52%, 20%) and
      // stops gap above (52%, 42%), where the second dot sits.
      drawFilledDot(canvas, this.width * 52 / 100f, this.height * 20 / 100f);

      path.reset();
      path.moveTo(this.width * 52 / 100f, this.height * 20 / 100f + gap);
      path.lineTo(this.width * 52 / 100f, this.height * 42 / 100f - gap);
      canvas.drawPath(path, paint);
      drawFilledDot(canvas, this.width * 52 / 100f, this.height * 42 / 100f);

      path.reset();
      path.moveTo(this.width * 57 / 100f, 0);
      path.lineTo(this.width * 57 / 100f, this.height * 6 / 100f);
      path.lineTo(this.width * 60 / 100f, this.height * 8 / 100f);
      path.lineTo(this.width * 60 / 100f, this.height * 22 / 100f);
      path.lineTo(this.width * 57 / 100f, this.height * 24 / 100f);
      path.lineTo(this.width * 57 / 100f, this.height * 34 / 100f - gap);
      canvas.drawPath(path, paint);
      drawFilledDot(canvas, this.width * 57 / 100f, this.height * 34 / 100f);

      path.reset();
      path.moveTo(this.width * 60 / 100f, 0);
      path.lineTo(this.width * 60 / 100f, this.height * 6 / 100f);
      path.lineTo(this.width * 63 / 100f, this.height * 8 / 100f);
      path.lineTo(this.width * 63 / 100f, this.height * 22 / 100f);
      path.lineTo(this.width * 60 / 100f, this.height * 24 / 100f);
      path.lineTo(this.width * 60 / 100f, this.height * 32 / 100f - gap);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 60 / 100f, this.height * 32 / 100f);

      path.reset();
      path.moveTo(this.width * 67 / 100f, 0);
      path.lineTo(this.width * 63 / 100f, this.height * 3 / 100f);
      path.lineTo(this.width * 63 / 100f, this.height * 6 / 100f);
      path.lineTo(this.width * 66 / 100f, this.height * 8 / 100f);
      path.lineTo(this.width * 66 / 100f, this.height * 22 / 100f);
      path.lineTo(this.width * 63 / 100f, this.height * 24 / 100f);
      path.lineTo(this.width * 63 / 100f, this.height * 37 / 100f);
      path.lineTo(this.width * 60 / 100f, this.height * 39 / 100f);
      path.lineTo(this.width * 60 / 100f, this.height * 40 / 100f - gap);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 60 / 100f, this.height * 40 / 100f);

      // The ring is drawn before the trace that leaves it. The trace starts at y + gap, so it
      // begins at the ring's lower edge.
      drawDot(canvas, this.width * 69 / 100f, this.height * 3 / 100f);
      path.reset();
      path.moveTo(this.width * 69 / 100f, this.height * 3 / 100f + gap);
      path.lineTo(this.width * 69 / 100f, this.height * 18 / 100f);
      path.lineTo(this.width * 72 / 100f, this.height * 20 / 100f);
      path.lineTo(this.width * 72 / 100f, this.height * 24 / 100f);
      path.lineTo(this.width * 69 / 100f, this.height * 26 / 100f);
      path.lineTo(this.width * 69 / 100f, this.height * 35 / 100f - gap);
      canvas.drawPath(path, paint);
      drawFilledDot(canvas, this.width * 69 / 100f, this.height * 35 / 100f);

      drawDot(canvas, this.width * 73 / 100f, this.height * 2 / 100f);
      path.reset();
      path.moveTo(this.width * 73 / 100f, this.height * 2 / 100f + gap);
      path.lineTo(this.width * 73 / 100f, this.height * 3 / 100f);
      path.lineTo(this.width * 71 / 100f, this.height * 4 / 100f);
      path.lineTo(this.width * 71 / 100f, this.height * 18 / 100f);
      path.lineTo(this.width * 74 / 100f, this.height * 20 / 100f);
      path.lineTo(this.width * 74 / 100f, this.height * 24 / 100f);
      path.lineTo(this.width * 71 / 100f, this.height * 26 / 100f);
      path.lineTo(this.width * 71 / 100f, this.height * 29 / 100f);
      path.lineTo(this.width * 73 / 100f, this.height * 31 / 100f - gap);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 73 / 100f, this.height * 31 / 100f);
      drawDot(canvas, this.width * 74 / 100f, this.height * 29 / 100f);


      path.reset();
      // This trace starts gap above the ring at (74%, 29%) and climbs. The sign of the gap offset
      // always points from the dot toward the trace's direction of travel.
      path.moveTo(this.width * 74 / 100f, this.height * 29 / 100f - gap);
      path.lineTo(this.width * 74 / 100f, this.height * 26 / 100f);
      path.lineTo(this.width * 77 / 100f, this.height * 24 / 100f);
      path.lineTo(this.width * 86 / 100f, this.height * 24 / 100f);
      path.lineTo(this.width * 91 / 100f, this.height * 27 / 100f - gap);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 91 / 100f, this.height * 27 / 100f);


      drawDot(canvas, this.width * 77 / 100f, this.height * 30 / 100f);
      path.reset();
      path.moveTo(this.width * 77 / 100f, this.height * 30 / 100f - gap);
      path.lineTo(this.width * 77 / 100f, this.height * 28 / 100f);
      path.lineTo(this.width * 80 / 100f, this.height * 26 / 100f);
      // Horizontal approach: the gap is subtracted from x rather than y, because the trace arrives
      // at (85%, 26%) from the left.
      path.lineTo(this.width * 85 / 100f - gap, this.height * 26 / 100f);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 85 / 100f, this.height * 26 / 100f);

      path.reset();
      path.moveTo(this.width * 78 / 100f, 0);
      path.lineTo(this.width * 78 / 100f, this.height * 15 / 100f);
      path.lineTo(this.width * 76 / 100f, this.height * 16 / 100f);
      path.lineTo(this.width * 76 / 100f, this.height * 21 / 100f);
      path.lineTo(this.width * 79 / 100f, this.height * 23 / 100f);
      path.lineTo(this.width * 92 / 100f, this.height * 23 / 100f);
      path.lineTo(this.width * 98 / 100f, this.height * 26 / 100f - gap);
      canvas.drawPath(path, paint);
      drawFilledDot(canvas, this.width * 98 / 100f, this.height * 26 / 100f);

      path.reset();
      path.moveTo(this.width * 84 / 100f, 0);
      path.lineTo(this.width * 80 / 100f, this.height * 3 / 100f);
      path.lineTo(this.width * 80 / 100f, this.height * 15 / 100f);
      path.lineTo(this.width * 78 / 100f, this.height * 16 / 100f);
      path.lineTo(this.width * 78 / 100f, this.height * 21 / 100f);
      path.lineTo(this.width * 80 / 100f, this.height * 22 / 100f);
      path.lineTo(this.width * 94 / 100f - gap, this.height * 22 / 100f);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 94 / 100f, this.height * 22 / 100f);
      drawFilledDot(canvas, this.width * 84 / 100f, this.height * 7 / 100f);

      path.reset();
      path.moveTo(this.width * 84 / 100f, this.height * 7 / 100f - gap);
      path.lineTo(this.width * 84 / 100f, this.height * 4 / 100f);
      path.lineTo(this.width * 87 / 100f, this.height * 2 / 100f);
      // These traces run to x = width exactly, so they leave through the right edge of the view
      // with no dot.
      path.lineTo(this.width, this.height * 2 / 100f);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 88 / 100f, this.height * 9 / 100f);


      path.reset();
      path.moveTo(this.width * 88 / 100f, this.height * 9 / 100f - gap);
      path.lineTo(this.width * 88 / 100f, this.height * 7 / 100f);
      path.lineTo(this.width * 86 / 100f, this.height * 6 / 100f);
      path.lineTo(this.width * 86 / 100f, this.height * 4 / 100f);
      path.lineTo(this.width * 88 / 100f, this.height * 3 / 100f);
      path.lineTo(this.width, this.height * 3 / 100f);
      canvas.drawPath(path, paint);


      path.reset();
      // The right-edge group starts at x = width and heads inward. Horizontal ends approaching
      // from the right add gap to x, as in "88% + gap".
      path.moveTo(this.width, this.height * 5 / 100f);
      path.lineTo(this.width * 95 / 100f, this.height * 5 / 100f);
      path.lineTo(this.width * 93 / 100f, this.height * 6 / 100f);
      path.lineTo(this.width * 93 / 100f, this.height * 12 / 100f);
      path.lineTo(this.width * 91 / 100f, this.height * 13 / 100f);
      path.lineTo(this.width * 88 / 100f + gap, this.height * 13 / 100f);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 88 / 100f, this.height * 13 / 100f);

      // A closed six-point outline is filled, so the style is switched to FILL just for this one
      // path.
      paint.setStyle(Paint.Style.FILL);
      path.reset();
      path.moveTo(this.width * 92 / 100f, this.height * 16 / 100f);
      path.lineTo(this.width * 83 / 100f, this.height * 16 / 100f);
      path.lineTo(this.width * 81 / 100f, this.height * 17 / 100f);
      path.lineTo(this.width * 81 / 100f, this.height * 20 / 100f);
      path.lineTo(this.width * 83 / 100f, this.height * 21 / 100f);
      path.lineTo(this.width * 92 / 100f, this.height * 21 / 100f);
      path.close();
      canvas.drawPath(path, paint);
      // The style is restored to STROKE immediately, since the following traces and hollow dots
      // depend on it.
      paint.setStyle(Paint.Style.STROKE);

      path.reset();
      // Four parallel strokes run from the filled shape's right side (x = 92%) to the right edge,
      // at 17%, 18%, 19% and 20% of the height.
      path.moveTo(this.width * 92 / 100f, this.height * 17 / 100f);
      path.lineTo(this.width, this.height * 17 / 100f);
      canvas.drawPath(path, paint);

      path.reset();
      path.moveTo(this.width * 92 / 100f, this.height * 18 / 100f);
      path.lineTo(this.width, this.height * 18 / 100f);
      canvas.drawPath(path, paint);

      path.reset();
      path.moveTo(this.width * 92 / 100f, this.height * 19 / 100f);
      path.lineTo(this.width, this.height * 19 / 100f);
      canvas.drawPath(path, paint);

      path.reset();
      path.moveTo(this.width * 92 / 100f, this.height * 20 / 100f);
      path.lineTo(this.width, this.height * 20 / 100f);
      canvas.drawPath(path, paint);


      // A thick bus of width unit with round caps. Its end point is still inset by gap, so the
      // rounded end stops short of where the nearby dots sit.
      paint.setStrokeCap(Paint.Cap.ROUND);
      paint.setStrokeWidth(unit);
      path.reset();
      path.moveTo(this.width, this.height * 29 / 100f);
      path.lineTo(this.width * 90 / 100f, this.height * 29 / 100f);
      path.lineTo(this.width * 68 / 100f + gap, this.height * 40 / 100f);
      canvas.drawPath(path, paint);

      // The settings go back to a square cap and the thin unit / 3 width. A square cap extends a
      // stroke by half its width (unit / 6), so here a gap-inset end reaches the ring's centreline
      // instead of its outer edge.
      paint.setStrokeCap(Paint.Cap.SQUARE);
      paint.setStrokeWidth(unit / 3.0F);
      path.reset();
      path.moveTo(this.width, this.height * 33 / 100f);
      path.lineTo(this.width * 90 / 100f, this.height * 33 / 100f);
      path.lineTo(this.width * 68 / 100f + gap, this.height * 44 / 100f);
      canvas.drawPath(path, paint);

      drawDot(canvas, this.width * 68 / 100f, this.height * 44 / 100f);

      paint.setStrokeCap(Paint.Cap.ROUND);
      // The thickest stroke, 2 * unit wide (40 for width 700), is drawn with no end dot. The
      // settings then return to thin and square for the next traces.
      paint.setStrokeWidth(unit * 2);
      path.reset();
      path.moveTo(this.width, this.height * 36 / 100f);
      path.lineTo(this.width * 92 / 100f, this.height * 36 / 100f);
      path.lineTo(this.width * 74 / 100f, this.height * 45 / 100f);
      canvas.drawPath(path, paint);

      paint.setStrokeCap(Paint.Cap.SQUARE);
      paint.setStrokeWidth(unit / 3.0F);
      path.reset();
      path.moveTo(this.width, this.height * 39 / 100f);
      path.lineTo(this.width * 93 / 100f, this.height * 39 / 100f);
      path.lineTo(this.width * 75 / 100f, this.height * 48 / 100f);
      path.lineTo(this.width * 68 / 100f + gap, this.height * 48 / 100f);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 68 / 100f, this.height * 48 / 100f);


      path.reset();
      path.moveTo(this.width, this.height * 41 / 100f);
      path.lineTo(this.width * 93 / 100f, this.height * 41 / 100f);
      path.lineTo(this.width * 75 / 100f, this.height * 50 / 100f - gap);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 75 / 100f, this.height * 50 / 100f);


      path.reset();
      path.moveTo(this.width, this.height * 43 / 100f);
      path.lineTo(this.width * 92 / 100f, this.height * 43 / 100f);
      path.lineTo(this.width * 74 / 100f, this.height * 52 / 100f);
      path.lineTo(this.width * 68 / 100f + gap, this.height * 52 / 100f);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 68 / 100f, this.height * 52 / 100f);

      path.reset();
      // The start point is placed by PathSteps.moveToScaled with height, 49.1 and 100, plus the
      // width. The segment then heads to a point half a gap right and a full gap above the dot at
      // (90%, 46.3%).
      PathSteps.moveToScaled(this.height, 49.1F, 100.0F, path, this.width);
      // The end is offset in both axes because the approach is diagonal. Half a gap in x and a
      // full gap in y keeps the end outside the ring drawn at 46.3%.
      path.lineTo(this.width * 90 / 100f + gap / 2, this.height * 47 / 100f - gap);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 90 / 100f, this.height * 46.3f / 100f);


      path.reset();
      path.moveTo(this.width, this.height * 51 / 100f);
      path.lineTo(this.width * 90 / 100f, this.height * 48 / 100f);
      path.lineTo(this.width * 88 / 100f + gap, this.height * 48 / 100f);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 88 / 100f, this.height * 48 / 100f);


      path.reset();
      path.moveTo(this.width, this.height * 55 / 100f);
      path.lineTo(this.width * 96 / 100f, this.height * 55 / 100f);
      path.lineTo(this.width * 92 / 100f, this.height * 53 / 100f);
      path.lineTo(this.width * 84 / 100f + gap, this.height * 53 / 100f);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 84 / 100f, this.height * 53 / 100f);

      path.reset();
      path.moveTo(this.width, this.height * 56 / 100f);
      path.lineTo(this.width * 92 / 100f + gap, this.height * 56 / 100f);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 92 / 100f, this.height * 56 / 100f);


      path.reset();
      path.moveTo(this.width, this.height * 57 / 100f);
      path.lineTo(this.width * 96 / 100f, this.height * 57 / 100f);
      path.lineTo(this.width * 92 / 100f, this.height * 59 / 100f);
      path.lineTo(this.width * 84 / 100f + gap, this.height * 59 / 100f);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 84 / 100f, this.height * 59 / 100f);

      // Long right-side trace: it starts gap below the ring at (97%, 63%) and wanders down to
      // leave through the right edge at 96% of the height, so no end dot is drawn.
      drawDot(canvas, this.width * 97 / 100f, this.height * 63 / 100f);
      path.reset();
      path.moveTo(this.width * 97 / 100f, this.height * 63 / 100f + gap);
      path.lineTo(this.width * 97 / 100f, this.height * 67 / 100f);
      path.lineTo(this.width * 92 / 100f, this.height * 70 / 100f);
      path.lineTo(this.width * 92 / 100f, this.height * 85 / 100f);
      path.lineTo(this.width * 94 / 100f, this.height * 86 / 100f);
      path.lineTo(this.width * 94 / 100f, this.height * 93 / 100f);
      path.lineTo(this.width, this.height * 96 / 100f);
      canvas.drawPath(path, paint);

      drawDot(canvas, this.width * 94 / 100f, this.height * 62 / 100f);
      path.reset();
      path.moveTo(this.width * 94 / 100f, this.height * 62 / 100f + gap);
      path.lineTo(this.width * 94 / 100f, this.height * 66 / 100f);
      path.lineTo(this.width * 88 / 100f, this.height * 70 / 100f);
      path.lineTo(this.width * 88 / 100f, this.height * 85 / 100f);
      path.lineTo(this.width * 92 / 100f, this.height * 87 / 100f);
      // The twin of the previous trace, but this one ends gap above a ring at (92%, 95%) instead
      // of leaving the view.
      path.lineTo(this.width * 92 / 100f, this.height * 95 / 100f - gap);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 92 / 100f, this.height * 95 / 100f);


      path.reset();
      path.moveTo(this.width, this.height * 97 / 100f);
      path.lineTo(this.width * 85 / 100f + gap, this.height * 97 / 100f);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 85 / 100f, this.height * 97 / 100f);


      path.reset();
      path.moveTo(this.width, this.height * 98 / 100f);
      path.lineTo(this.width * 88 / 100f, this.height * 98 / 100f);
      // These bottom-right traces end at y = height, exiting through the bottom edge.
      path.lineTo(this.width * 85 / 100f, this.height);
      canvas.drawPath(path, paint);


      path.reset();
      path.moveTo(this.width, this.height * 99 / 100f);
      path.lineTo(this.width * 89 / 100f, this.height * 99 / 100f);
      path.lineTo(this.width * 87 / 100f, this.height);
      canvas.drawPath(path, paint);

      path.reset();
      // The left-edge group starts each trace at x = 0 and runs right toward a dot. Horizontal
      // ends are inset by subtracting gap from x.
      path.moveTo(0, this.height * 18 / 100f);
      path.lineTo(this.width * 4 / 100f, this.height * 20 / 100f);
      path.lineTo(this.width * 8 / 100f - gap, this.height * 20 / 100f);
      // The dot is drawn before its trace here. Both use the same colour and the trace stops short
      // of the dot, so the order has no visible effect.
      drawFilledDot(canvas, this.width * 8 / 100f, this.height * 20 / 100f);
      canvas.drawPath(path, paint);

      // A short thick stub, 2 * unit wide with round caps and no dot. The next block restores the
      // thin square settings before any dots are drawn.
      paint.setStrokeCap(Paint.Cap.ROUND);
      paint.setStrokeWidth(unit * 2);
      path.reset();
      path.moveTo(0, this.height * 21 / 100f);
      path.lineTo(this.width * 4 / 100f, this.height * 23 / 100f);
      canvas.drawPath(path, paint);

      paint.setStrokeCap(Paint.Cap.SQUARE);
      paint.setStrokeWidth(unit / 3.0F);
      path.reset();
      path.moveTo(0, this.height * 26 / 100f);
      path.lineTo(this.width * 7 / 100f - gap, this.height * 26 / 100f);
      canvas.drawPath(path, paint);

      drawDot(canvas, this.width * 7 / 100f, this.height * 26 / 100f);
      path.reset();
      path.moveTo(0, this.height * 30 / 100f);
      path.lineTo(this.width * 2 / 100f, this.height * 29 / 100f);
      path.lineTo(this.width * 10 / 100f - gap, this.height * 29 / 100f);
      canvas.drawPath(path, paint);
      drawFilledDot(canvas, this.width * 10 / 100f, this.height * 29 / 100f);


      path.reset();
      path.moveTo(0, this.height * 31 / 100f);
      path.lineTo(this.width * 3 / 100f - gap, this.height * 31 / 100f);
      canvas.drawPath(path, paint);
      drawFilledDot(canvas, this.width * 3 / 100f, this.height * 31 / 100f);

      path.reset();
      path.moveTo(0, this.height * 36 / 100f);
      path.lineTo(this.width * 3 / 100f, this.height * 36 / 100f);
      // PathSteps.lineToOverPlus gets a divisor of 3 here, and the target x is already pulled back
      // by half a gap. The ring at (7%, 34%) marks the end point.
      PathSteps.lineToOverPlus(gap, 3f, height * 34 / 100f, path, width * 7 / 100f - gap / 2f);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 7 / 100f, this.height * 34 / 100f);


      path.reset();
      path.moveTo(0, this.height * 37 / 100f);
      path.lineTo(this.width * 4 / 100f, this.height * 37 / 100f);
      path.lineTo(this.width * 8 / 100f, this.height * 35 / 100f);
      path.lineTo(this.width * 13 / 100f - gap, this.height * 35 / 100f);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 13 / 100f, this.height * 35 / 100f);


      path.reset();
      path.moveTo(0, this.height * 41 / 100f);
      path.lineTo(this.width * 4 / 100f, this.height * 41 / 100f);
      path.lineTo(this.width * 8 / 100f, this.height * 38 / 100f);
      path.lineTo(this.width * 18 / 100f, this.height * 38 / 100f);
      path.lineTo(this.width * 20 / 100f, this.height * 37 / 100f);
      path.lineTo(this.width * 24 / 100f, this.height * 37 / 100f);
      path.lineTo(this.width * 26 / 100f, this.height * 36 / 100f);
      // This trace climbs to its dot, so the gap is added to y and it ends below the ring at (26%,
      // 32%).
      path.lineTo(this.width * 26 / 100f, this.height * 32 / 100f + gap);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 26 / 100f, this.height * 32 / 100f);


      path.reset();
      path.moveTo(0, this.height * 44 / 100f);
      path.lineTo(this.width * 3 / 100f - gap, this.height * 44 / 100f);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 3 / 100f, this.height * 44 / 100f);

      path.reset();
      path.moveTo(0, this.height * 46 / 100f);
      path.lineTo(this.width * 12 / 100f, this.height * 46 / 100f);
      PathSteps.lineToOverPlus(gap, 2f, height * 44 / 100f, path, width * 16 / 100f);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 16 / 100f, this.height * 44 / 100f);


      path.reset();
      path.moveTo(0, this.height * 47 / 100f);
      path.lineTo(this.width * 15 / 100f, this.height * 47 / 100f);
      path.lineTo(this.width * 19 / 100f, this.height * 45 / 100f);
      path.lineTo(this.width * 22 / 100f - gap, this.height * 45 / 100f);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 22 / 100f, this.height * 45 / 100f);


      path.reset();
      path.moveTo(0, this.height * 48 / 100f);
      path.lineTo(this.width * 32 / 100f - gap, this.height * 48 / 100f);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 32 / 100f, this.height * 48 / 100f);

      path.reset();
      path.moveTo(0, this.height * 49 / 100f);
      path.lineTo(this.width * 16 / 100f, this.height * 49 / 100f);
      path.lineTo(this.width * 20 / 100f, this.height * 50 / 100f);
      path.lineTo(this.width * 22 / 100f - gap, this.height * 50 / 100f);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 22 / 100f, this.height * 50 / 100f);


      path.reset();
      path.moveTo(0, this.height * 50 / 100f);
      path.lineTo(this.width * 7 / 100f, this.height * 50 / 100f);
      path.lineTo(this.width * 9 / 100f - gap, this.height * 51 / 100f);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 9 / 100f, this.height * 51 / 100f);


      path.reset();
      // Starts on the left edge at 72% of the height, rises to 59%, then PathSteps.lineToOverPlus
      // finishes near the ring at (12%, 55%).
      path.moveTo(0, this.height * 72 / 100f);
      path.lineTo(this.width * 4 / 100f, this.height * 70 / 100f);
      path.lineTo(this.width * 4 / 100f, this.height * 59 / 100f);
      PathSteps.lineToOverPlus(gap, 2f, height * 55 / 100f, path, width * 12 / 100f - gap / 2f);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 12 / 100f, this.height * 55 / 100f);


      path.reset();
      path.moveTo(0, this.height * 74 / 100f);
      path.lineTo(this.width * 6 / 100f, this.height * 71 / 100f);
      path.lineTo(this.width * 6 / 100f, this.height * 60 / 100f);
      path.lineTo(this.width * 18 / 100f, this.height * 54 / 100f);
      path.lineTo(this.width * 18 / 100f, this.height * 53 / 100f + gap);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 18 / 100f, this.height * 53 / 100f);


      path.reset();
      path.moveTo(0, this.height * 76 / 100f);
      path.lineTo(this.width * 2 / 100f - gap, this.height * 76 / 100f);
      canvas.drawPath(path, paint);
      drawFilledDot(canvas, this.width * 2 / 100f, this.height * 76 / 100f);


      path.reset();
      path.moveTo(0, this.height * 80 / 100f);
      path.lineTo(this.width * 2 / 100f - gap, this.height * 80 / 100f);
      canvas.drawPath(path, paint);
      drawFilledDot(canvas, this.width * 2 / 100f, this.height * 80 / 100f);


      path.reset();
      path.moveTo(0, this.height * 85 / 100f);
      path.lineTo(this.width * 5 / 100f, this.height * 85 / 100f);
      path.lineTo(this.width * 7 / 100f, this.height * 84 / 100f);
      path.lineTo(this.width * 10 / 100f, this.height * 84 / 100f);
      path.lineTo(this.width * 24 / 100f, this.height * 93 / 100f);
      path.lineTo(this.width * 24 / 100f, this.height * 95 / 100f);

      // The target x is pulled back by half a gap before the helper is called. The filled dot at
      // (22%, 96%) marks the end point.
      PathSteps.lineToMinusOver(gap, 2f, this.height * 96 / 100f, path, this.width * 22 / 100f - gap / 2f);
      canvas.drawPath(path, paint);
      drawFilledDot(canvas, this.width * 22 / 100f, this.height * 96 / 100f);


      drawDot(canvas, this.width * 6 / 100f, this.height * 83 / 100f);
      path.reset();
      path.moveTo(this.width * 6 / 100f + gap, this.height * 83 / 100f);
      path.lineTo(this.width * 12 / 100f, this.height * 83 / 100f);
      path.lineTo(this.width * 26 / 100f, this.height * 92 / 100f);
      path.lineTo(this.width * 26 / 100f, this.height);
      canvas.drawPath(path, paint);
      // This filled dot is not attached to the trace just drawn, which leaves through the bottom
      // edge at (26%, 100%). It is the start of the next trace.
      drawFilledDot(canvas, this.width * 30 / 100f, this.height * 94 / 100f);


      path.reset();
      path.moveTo(this.width * 30 / 100f, this.height * 94 / 100f + gap);
      path.lineTo(this.width * 30 / 100f, this.height * 98 / 100f);
      // The end is inset by gap from the bottom edge because the filled dot is centred exactly on
      // y = height.
      path.lineTo(this.width * 32 / 100f, this.height - gap);
      canvas.drawPath(path, paint);
      drawFilledDot(canvas, this.width * 32 / 100f, this.height);


      path.reset();
      path.moveTo(this.width * 66 / 100f, this.height);
      path.lineTo(this.width * 66 / 100f, this.height * 95 / 100f);
      // Both ArcPathHelper.lineToScaled calls get the same 90.3 and 100 with different x targets
      // (58% then 35%), which lays down two points sharing one scaled height value.
      ArcPathHelper.lineToScaled(this.height, 90.3f, 100f, path, this.width * 58 / 100f);
      ArcPathHelper.lineToScaled(this.height, 90.3f, 100f, path, this.width * 35 / 100f);
      path.lineTo(this.width * 20 / 100f, this.height * 81 / 100f);
      path.lineTo(this.width * 13 / 100f + gap, this.height * 81 / 100f);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 13 / 100f, this.height * 81 / 100f);


      drawFilledDot(canvas, this.width * 56 / 100f, this.height * 93 / 100f);
      path.reset();
      // Both ends of this horizontal link are inset by gap. Filled dots at (56%, 93%) and (38%,
      // 93%) mark the two ends.
      path.moveTo(this.width * 56 / 100f - gap, this.height * 93 / 100f);
      path.lineTo(this.width * 38 / 100f + gap, this.height * 93 / 100f);
      canvas.drawPath(path, paint);
      drawFilledDot(canvas, this.width * 38 / 100f, this.height * 93 / 100f);


      drawDot(canvas, this.width * 56 / 100f, this.height * 96 / 100f);
      path.reset();
      path.moveTo(this.width * 56 / 100f - gap, this.height * 96 / 100f);
      path.lineTo(this.width * 40 / 100f, this.height * 96 / 100f);
      // Diagonal approach to the ring at (36%, 98%): half a gap in x and a full gap in y, the same
      // pattern as the right-edge trace near 46.3%.
      path.lineTo(this.width * 36 / 100f + gap / 2, this.height * 98 / 100f - gap);
      canvas.drawPath(path, paint);

      drawDot(canvas, this.width * 36 / 100f, this.height * 98 / 100f);
      drawDot(canvas, this.width * 69 / 100f, this.height * 98 / 100f);
      path.reset();
      path.moveTo(this.width * 69 / 100f, this.height * 98 / 100f - gap);
      path.lineTo(this.width * 69 / 100f, this.height * 95 / 100f);

      // The same two-step ArcPathHelper pattern as above, one row up (89.3), ending with a plain
      // segment whose end is covered by the filled dot at (19%, 79%).
      ArcPathHelper.lineToScaled(this.height, 89.3f, 100f, path, this.width * 59 / 100f);

      ArcPathHelper.lineToScaled(this.height, 89.3f, 100f, path, this.width * 36 / 100f);

      path.lineTo(this.width * 20 / 100f, this.height * 79 / 100f);
      canvas.drawPath(path, paint);

      drawFilledDot(canvas, this.width * 19 / 100f, this.height * 79 / 100f);

      path.reset();
      path.moveTo(this.width * 76 / 100f, this.height * 99 / 100f);
      path.lineTo(this.width * 76 / 100f, this.height * 95 / 100f);
      path.lineTo(this.width * 78 / 100f, this.height * 94 / 100f);
      path.lineTo(this.width * 78 / 100f, this.height * 93 / 100f);
      PathSteps.lineToOverPlus(gap, 2f, height * 87 / 100f, path, width * 68 / 100f + gap / 2f);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 68 / 100f, this.height * 87 / 100f);

      // A second thick round bus of width 2 * unit. It has no dots and ends at (35%, 59%).
      paint.setStrokeCap(Paint.Cap.ROUND);
      paint.setStrokeWidth(unit * 2);
      path.reset();
      path.moveTo(this.width * 72 / 100f, this.height * 93 / 100f);
      path.lineTo(this.width * 62 / 100f, this.height * 87 / 100f);
      path.lineTo(this.width * 39 / 100f, this.height * 87 / 100f);
      path.lineTo(this.width * 26 / 100f, this.height * 79 / 100f);
      path.lineTo(this.width * 26 / 100f, this.height * 63 / 100f);
      path.lineTo(this.width * 35 / 100f, this.height * 59 / 100f);
      canvas.drawPath(path, paint);


      // Six short horizontal bars of width unit at 16–20% of the width, one every 2% of the height
      // from 66% to 76%. They use drawLine directly, so the shared Path is left untouched.
      paint.setStrokeWidth(unit);
      canvas.drawLine(this.width * 16 / 100f, this.height * 76 / 100f,
            this.width * 20 / 100f, this.height * 76 / 100f, paint);
      canvas.drawLine(this.width * 16 / 100f, this.height * 74 / 100f,
            this.width * 20 / 100f, this.height * 74 / 100f, paint);
      canvas.drawLine(this.width * 16 / 100f, this.height * 72 / 100f,
            this.width * 20 / 100f, this.height * 72 / 100f, paint);
      canvas.drawLine(this.width * 16 / 100f, this.height * 70 / 100f,
            this.width * 20 / 100f, this.height * 70 / 100f, paint);
      canvas.drawLine(this.width * 16 / 100f, this.height * 68 / 100f,
            this.width * 20 / 100f, this.height * 68 / 100f, paint);
      canvas.drawLine(this.width * 16 / 100f, this.height * 66 / 100f,
            this.width * 20 / 100f, this.height * 66 / 100f, paint);

      // The thin width is restored, but the cap stays ROUND from the bus above. It remains ROUND
      // through the end of drawIcon.
      paint.setStrokeWidth(unit / 3.0F);
      drawDot(canvas, this.width * 10 / 100f, this.height * 78 / 100f);

      path.reset();
      path.moveTo(this.width * 10 / 100f, this.height * 78 / 100f - gap);
      path.lineTo(this.width * 10 / 100f, this.height * 61 / 100f);
      // The two ArcPathHelper calls share 51.5, and the last x is pulled back by half a gap. The
      // ring drawn at (32%, 51.5%) is placed to match.
      ArcPathHelper.lineToScaled(this.height, 51.5f, 100f, path, this.width * 28 / 100f);

      ArcPathHelper.lineToScaled(this.height, 51.5f, 100f, path, this.width * 32 / 100f - gap / 2);
      canvas.drawPath(path, paint);

      drawDot(canvas, this.width * 32 / 100f, this.height * 51.5f / 100f);
      drawFilledDot(canvas, this.width * 17 / 100f, this.height * 62 / 100f);
      // A diagonal line between two filled dots, inset by half a gap on each axis at both ends,
      // from (17%, 62%) to (32%, 55%).
      canvas.drawLine(this.width * 17 / 100f + gap / 2, this.height * 62 / 100f - gap / 2, this.width * 32 / 100f - gap / 2, this.height * 55 / 100f + gap / 2, paint);
      drawFilledDot(canvas, this.width * 32 / 100f, this.height * 55 / 100f);


      drawFilledDot(canvas, this.width * 64 / 100f, this.height * 84.5f / 100f);

      path.reset();
      // The start x is set gap left of the filled dot at (64%, 84.5%). The trace then heads left
      // and turns up the 30.5% column before PathSteps.lineToOverPlus ends it at the dot (42%,
      // 59%).
      PathSteps.moveToScaled(this.height, 84.5f, 100f, path, this.width * 64 / 100f - gap);
      ArcPathHelper.lineToScaled(this.height, 84.5f, 100f, path, this.width * 41 / 100f);
      path.lineTo(this.width * 30.5f / 100f, this.height * 78 / 100f);
      ArcPathHelper.lineToScaled(this.height, 64.5f, 100f, path, this.width * 30.5f / 100f);
      PathSteps.lineToOverPlus(gap, 2f, height * 59f / 100f, path, width * 42f / 100f - gap / 2);
      canvas.drawPath(path, paint);
      drawFilledDot(canvas, this.width * 42f / 100f, this.height * 59f / 100f);


      drawDot(canvas, this.width * 55 / 100f, this.height * 83.5f / 100f);

      path.reset();
      // The inner twin of the trace above. It is shifted one unit of percentage in height and 2%
      // in x, and ends at a ring at (47%, 58%).
      PathSteps.moveToScaled(this.height, 83.5f, 100f, path, this.width * 55 / 100f - gap);
      ArcPathHelper.lineToScaled(this.height, 83.5f, 100f, path, this.width * 42 / 100f);
      path.lineTo(this.width * 32.5f / 100f, this.height * 78 / 100f);
      ArcPathHelper.lineToScaled(this.height, 65f, 100f, path, this.width * 32.5f / 100f);
      PathSteps.lineToOverPlus(gap, 2f, height * 58f / 100f, path, width * 47f / 100f - gap / 2);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 47f / 100f, this.height * 58f / 100f);


      // A ladder of five near-identical rungs, one every 2% of the height from 66% to 74% on the
      // left. Each starts gap right of a dot at 39% and ends gap left of a dot at 65%, stepping up
      // 2% on the way.
      drawDot(canvas, this.width * 39 / 100f, this.height * 66 / 100f);
      path.reset();
      path.moveTo(this.width * 39 / 100f + gap, this.height * 66 / 100f);
      path.lineTo(this.width * 61 / 100f, this.height * 66 / 100f);
      path.lineTo(this.width * 65 / 100f - gap, this.height * 64 / 100f);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 65 / 100f, this.height * 64 / 100f);

      drawDot(canvas, this.width * 39 / 100f, this.height * 68f / 100f);
      path.reset();
      // This rung is built with PathSteps.moveToScaled and ArcPathHelper.lineToScaled at 68 and 66
      // instead of plain moveTo and lineTo. Its ends still match the rings at (39%, 68%) and (65%,
      // 66%).
      PathSteps.moveToScaled(this.height, 68f, 100f, path, this.width * 39 / 100f + gap);
      ArcPathHelper.lineToScaled(this.height, 68f, 100f, path, this.width * 61 / 100f);
      ArcPathHelper.lineToScaled(this.height, 66f, 100f, path, this.width * 65 / 100f - gap);
      canvas.drawPath(path, paint);

      drawDot(canvas, this.width * 65 / 100f, this.height * 66f / 100f);
      drawDot(canvas, this.width * 39 / 100f, this.height * 70 / 100f);
      path.reset();
      path.moveTo(this.width * 39 / 100f + gap, this.height * 70 / 100f);
      path.lineTo(this.width * 61 / 100f, this.height * 70 / 100f);
      path.lineTo(this.width * 65 / 100f - gap, this.height * 68 / 100f);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 65 / 100f, this.height * 68 / 100f);

      drawFilledDot(canvas, this.width * 39 / 100f, this.height * 72 / 100f);
      path.reset();
      path.moveTo(this.width * 39 / 100f + gap, this.height * 72 / 100f);
      path.lineTo(this.width * 61 / 100f, this.height * 72 / 100f);
      path.lineTo(this.width * 65 / 100f - gap, this.height * 70 / 100f);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 65 / 100f, this.height * 70 / 100f);

      drawDot(canvas, this.width * 39 / 100f, this.height * 74 / 100f);
      path.reset();
      path.moveTo(this.width * 39 / 100f + gap, this.height * 74 / 100f);
      path.lineTo(this.width * 61 / 100f, this.height * 74 / 100f);
      path.lineTo(this.width * 65 / 100f - gap, this.height * 72 / 100f);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 65 / 100f, this.height * 72 / 100f);

      drawDot(canvas, this.width * 39 / 100f, this.height * 76 / 100f);
      path.reset();
      path.moveTo(this.width * 39 / 100f + gap, this.height * 76 / 100f);
      path.lineTo(this.width * 61 / 100f, this.height * 76 / 100f);
      path.lineTo(this.width * 65 / 100f - gap, this.height * 74 / 100f);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 65 / 100f, this.height * 74 / 100f);

      // The right column of rings at 69% width feeds short traces that turn up or down. Each start
      // is offset from its ring centre by half a gap in x.
      drawDot(canvas, this.width * 69 / 100f, this.height * 64 / 100f);
      path.reset();
      path.moveTo(this.width * 69 / 100f, this.height * 64 / 100f - gap);
      path.lineTo(this.width * 69 / 100f, this.height * 58 / 100f);
      PathSteps.lineToOverPlus(gap, 2f, height * 57 / 100f, path, width * 67 / 100f + gap / 2);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 67 / 100f, this.height * 57 / 100f);
      drawDot(canvas, this.width * 69 / 100f, this.height * 66 / 100f);
      path.reset();
      // The start point is placed by GeometryHelper.moveToOffset with gap, 2 and x already shifted
      // half a gap right of the ring at (69%, 66%).
      GeometryHelper.moveToOffset(gap, 2f, height * 66 / 100f, path, width * 69 / 100f + gap / 2);
      path.lineTo(this.width * 72 / 100f, this.height * 64 / 100f);
      path.lineTo(this.width * 72 / 100f, this.height * 57 / 100f);
      PathSteps.lineToOverPlus(gap, 2f, height * 55 / 100f, path, width * 68 / 100f + gap / 2);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 68 / 100f, this.height * 55 / 100f);
      drawDot(canvas, this.width * 69 / 100f, this.height * 74 / 100f);
      path.reset();
      // PathSteps.moveToOverPlus starts this trace from beside the ring at (69%, 74%). The trace
      // then drops to end gap above the ring at (72%, 82%).
      PathSteps.moveToOverPlus(gap, 2f, height * 74 / 100f, path, width * 69 / 100f + gap / 2);
      path.lineTo(this.width * 72 / 100f, this.height * 75 / 100f);
      path.lineTo(this.width * 72 / 100f, this.height * 82 / 100f - gap);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 72 / 100f, this.height * 82 / 100f);
      drawDot(canvas, this.width * 69 / 100f, this.height * 72 / 100f);
      path.reset();
      PathSteps.moveToOverPlus(gap, 2f, height * 72 / 100f, path, width * 69 / 100f + gap / 2);
      path.lineTo(this.width * 74 / 100f, this.height * 74 / 100f);
      path.lineTo(this.width * 74 / 100f, this.height * 84 / 100f - gap);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 74 / 100f, this.height * 84 / 100f);
      drawFilledDot(canvas, this.width * 69 / 100f, this.height * 70 / 100f);
      path.reset();
      PathSteps.moveToOverPlus(gap, 2f, height * 70 / 100f, path, width * 69 / 100f + gap / 2);
      path.lineTo(this.width * 76 / 100f, this.height * 73 / 100f);
      path.lineTo(this.width * 76 / 100f, this.height * 86 / 100f - gap);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 76 / 100f, this.height * 86 / 100f);
      drawFilledDot(canvas, this.width * 69 / 100f, this.height * 68 / 100f);
      path.reset();
      path.moveTo(this.width * 69 / 100f + gap, this.height * 68 / 100f);
      // The last rung is a straight horizontal link, gap-inset at both ends, between a filled dot
      // at (69%, 68%) and a ring at (76%, 68%).
      path.lineTo(this.width * 76 / 100f - gap, this.height * 68 / 100f);
      canvas.drawPath(path, paint);
      drawDot(canvas, this.width * 76 / 100f, this.height * 68 / 100f);

   }

   @Override
   public int getDefaultBrightness() {
      // Returns the fixed value 15, the same number the constructor passes to
      // ColorStrings.withAlpha for a non-alternate custom colour.
      return 15;
   }

   @Override
   public List<String[]> getPossibleColorList() {
      // Builds a new list on every call, with 20 single-element arrays. Each is an 8-digit hex
      // string sharing the alpha byte 30 that Color.parseColor reads in onDraw. The constructor
      // indexes into it, so reordering entries changes which colour each stored index selects.
      LinkedList list = new LinkedList();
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

   /**
    * The draw order is: super.onDraw, a solid black fill, the centred square, then drawIcon. Each
    * later step paints over the earlier ones.
    */
   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      canvas.drawColor(Color.BLACK);

      // These values are derived on every frame. With width 700 and height 1500, markerRadius is
      // 90 and the centre is (350, 750).
      this.markerRadius = this.height * 6 / 100.0f;
      this.centerX = this.width / 2f;
      this.centerY = this.height / 2f;


      this.paint.setStyle(Paint.Style.STROKE);
      // Style, width and colour are reset here before every drawIcon, but the cap is not. On
      // frames after the first, the first traces start with the ROUND cap that drawIcon last set.
      this.paint.setStrokeWidth(unit / 3.0F);
      // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The colour
      // string from the constructor or setColorAlpha must therefore be a valid colour.
      this.paint.setColor(Color.parseColor(this.colorValues[0]));
      // Outlines a square of side 2 * markerRadius (12% of the height) centred on the view. With
      // the example size it spans (260, 660) to (440, 840).
      canvas.drawRect(this.centerX - this.markerRadius, this.centerY - this.markerRadius, this.centerX + this.markerRadius, this.centerY + this.markerRadius, this.paint);

      // Runs last, so every trace overlays the square, with the paint set to STROKE at the thin
      // width.
      drawIcon(canvas);

   }

   /**
    * Does nothing: the view keeps only a Path, a Paint and strings, and nothing here is released.
    */
   @Override
   public final void release() {

   }

   /**
    * Draws with whatever style the paint currently has. Under STROKE, which is how drawIcon always
    * calls it, this gives a hollow ring of radius dotRadius.
    */
   public final void drawDot(Canvas canvas, float x, float y) {
      canvas.drawCircle(x, y, dotRadius, paint);
   }

   /**
    * Replaces the colour with "#" plus LauncherUtils.alphaHex(alpha) plus the stored hexSuffix.
    * This applies even to a view whose colour came from the palette.
    */
   @Override
   public final void setColorAlpha(int alpha) {
      this.colorValues = new String[]{ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(this.hexSuffix).toString()};
      // Invalidating schedules onDraw, which parses colorValues[0] again and redraws everything in
      // the new colour.
      this.invalidate();
   }
}
