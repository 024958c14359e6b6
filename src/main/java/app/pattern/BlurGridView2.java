/*
 * Draws a repeating diamond lattice with glowing inner outlines, center dots and mirrored
 * ornaments, all sized from one unit equal to a hundredth of the view width. The constructor picks
 * the color string and precomputes every length. onDraw parses colorValues[0] into both paints on
 * every pass, so setColorAlpha only has to swap that array and call invalidate. Drawing runs two
 * passes: a full grid of cells stepped by cellSize out to twice the view size, then a grid offset
 * by radius that repeats only the dot and the two central ornaments. The shared path, arcBounds
 * and strokePaint are reset and reconfigured between shapes, so the order of paint changes
 * matters.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import drawing.ArcPathHelper;
import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;
import app.util.PathSteps;

/**
 * Implements the color-list, alpha and brightness hooks of BaseColorView; release is empty.
 */
public final class BlurGridView2 extends BaseColorView {
   /**
    * Oval bounds reused by every arcTo call; each arc sets it just before use, so no value carries
    * over between shapes.
    */
   public final RectF arcBounds;
   /**
    * Color strings, of which only index 0 is read when drawing; not final because setColorAlpha
    * replaces the whole array.
    */
   public String[] colorValues;
   /**
    * Hex digits placed after a '#' and an alpha part to build a color; when it is null the
    * constructor falls back to the color list.
    */
   public final String colorSuffix;
   /**
    * Blur radius of 15 pixels, fixed whatever the view size, applied only to glowPaint so the
    * inner diamond gets a soft halo under its sharp stroke.
    */
   public final BlurMaskFilter blurFilter;
   public final float width;
   public final float height;
   /**
    * One hundredth of the width; every length below is a multiple of it. For width 1000 the unit
    * is 10, so cellSize is 260, radius 130 and inset 120.
    */
   public final float unit;
   public final Paint strokePaint;
   public final Paint glowPaint;
   /**
    * Rounds path corners with a radius of 4 units; attached to strokePaint only for the ornament
    * paths and dropped again by the paint reset at the end of each cell.
    */
   public final CornerPathEffect cornerEffect;
   /**
    * Single path rebuilt for every shape; each shape starts with reset so earlier contours are not
    * drawn again.
    */
   public final Path path;
   /**
    * Half a unit; used as the stroke width of the inner diamond and the glow, and as a small
    * offset on ornament vertices.
    */
   public final float halfStroke;
   /**
    * Grid step and diamond height, equal to twice radius: a diamond spans y - cellSize to y and x
    * - radius to x + radius, so it is exactly one step tall and one step wide and neighbours meet
    * at their tips.
    */
   public final float cellSize;
   public final float radius;
   /**
    * Half-width of the inner diamond, one unit less than radius, so its side points sit just
    * inside the outer outline.
    */
   public final float inset;
   /**
    * Offsets of the ornament shapes, measured from the cell's bottom vertex (x, y); they are
    * subtracted from y, so a larger gap places a point higher up.
    */
   public final float smallGap;
   public final float midGap;
   public final float narrowGap;
   public final float wideGap;
   public final float tailGap;
   public final float edgeGap;
   public final float topGap;
   public final float upperGap;
   public final float lowerGap;
   public final float bottomGap;
   public final float tinyGap;
   /**
    * Used only as a vertical offset of ten units, for the lower arcs of the side ornaments and in
    * the ArcPathHelper calls.
    */
   public final float cornerRadius;

   /**
    * Picks the color, then precomputes lengths from width; height only bounds the drawing loops.
    * With colorIndex -1 and a suffix, the color is built from the suffix: a fixed '#66' prefix
    * when fixedAlpha is set, otherwise ColorStrings.withAlpha with 15, the value
    * getDefaultBrightness returns. Any other case picks an entry of getPossibleColorList.
    */
   public BlurGridView2(Context context, int width, int height, int colorIndex, String colorSuffix, boolean fixedAlpha) {
      super(context);
      boolean validIndex = true;
      this.colorSuffix = colorSuffix;
      if (colorIndex == -1 && colorSuffix != null) {
         if (fixedAlpha) {
            this.colorValues = new String[]{ColorStrings.concat("#66", colorSuffix)};
         } else {
            this.colorValues = new String[]{ColorStrings.withAlpha(15, ColorStrings.builder("#"), colorSuffix)};
         }
      } else {
         List colorList = this.getPossibleColorList();
         // An index outside the list, or -1 without a suffix, falls back to entry 0; with 20
         // entries, index 20 or -3 gives the first color.
         if (colorList == null || colorIndex < 0 || colorIndex >= colorList.size()) {
            validIndex = false;
         }

         if (validIndex) {
            this.colorValues = (String[])colorList.get(colorIndex);
         } else {
            this.colorValues = (String[])colorList.get(0);
         }
      }

      this.width = (float)width;
      this.height = (float)height;
      // The int width is converted to float before dividing, so the unit keeps its fraction: width
      // 1080 gives 10.8.
      this.unit = this.width / 100.0F;
      this.blurFilter = new BlurMaskFilter(15.0F, BlurMaskFilter.Blur.NORMAL);
      // Flag 1 turns on anti-aliasing for both paints.
      this.strokePaint = new Paint(1);
      this.glowPaint = new Paint(1);
      this.arcBounds = new RectF();
      this.cornerEffect = new CornerPathEffect(this.unit * 4.0F);
      this.path = new Path();
      this.halfStroke = this.unit / 2.0F;
      this.cellSize = this.unit * 26.0F;
      this.radius = this.unit * 13.0F;
      this.inset = this.unit * 12.0F;
      this.smallGap = this.unit * 2.0F;
      this.midGap = this.unit * 11.0F;
      this.narrowGap = this.unit * 3.0F;
      this.wideGap = this.unit * 9.0F;
      this.tailGap = this.unit * 7.0F;
      this.edgeGap = this.unit * 6.0F;
      this.topGap = this.unit * 15.0F;
      this.upperGap = this.unit * 17.0F;
      this.lowerGap = this.unit * 19.0F;
      this.bottomGap = this.unit * 20.0F;
      this.tinyGap = this.unit * 4.0F;
      this.cornerRadius = this.unit * 10.0F;
   }

   @Override
   public List<String[]> getPossibleColorList() {
      LinkedList colors = new LinkedList();
      colors.add(new String[]{"#266e52ec"});
      colors.add(new String[]{"#26FF0000"});
      colors.add(new String[]{"#26FFCD02"});
      colors.add(new String[]{"#260BD318"});
      colors.add(new String[]{"#2687CEFA"});
      colors.add(new String[]{"#1Ab3ffb3"});
      colors.add(new String[]{"#1AC86EDF"});
      colors.add(new String[]{"#26808000"});
      colors.add(new String[]{"#26F0A30A"});
      colors.add(new String[]{"#26A04000"});
      colors.add(new String[]{"#26CCCCCC"});
      colors.add(new String[]{"#2676608A"});
      colors.add(new String[]{"#2687794E"});
      colors.add(new String[]{"#26D80073"});
      colors.add(new String[]{"#266D8764"});
      colors.add(new String[]{"#26825A2C"});
      colors.add(new String[]{"#264d79ff"});
      colors.add(new String[]{"#26ff6600"});
      colors.add(new String[]{"#266A00FF"});
      colors.add(new String[]{"#261BA1E2"});
      return colors;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // Fills the whole canvas with one fixed color first, so each frame starts from the same
      // background.
      canvas.drawColor(-16777216);
      this.strokePaint.setStyle(Paint.Style.STROKE);
      // The color is parsed on every draw, so a new string from setColorAlpha takes effect after
      // invalidate; Color.parseColor throws IllegalArgumentException on a malformed string.
      this.strokePaint.setColor(Color.parseColor(this.colorValues[0]));
      this.strokePaint.setStrokeWidth(this.unit / 3.0F);
      // glowPaint is never reset, so the blur, style, color and width set here hold for the whole
      // pass.
      this.glowPaint.setMaskFilter(this.blurFilter);
      this.glowPaint.setStyle(Paint.Style.STROKE);
      this.glowPaint.setColor(Color.parseColor(this.colorValues[0]));
      this.glowPaint.setStrokeWidth(this.halfStroke);

      float y;
      float x;
      // Both loops run to twice the view size, and the diamond for row y reaches up to y -
      // cellSize. With width 1000 the x loop visits 0, 260, 520 and so on up to 1820.
      for(y = 0.0F; y <= this.height * 2.0F; y += this.cellSize) {
         for(x = 0.0F; x <= this.width * 2.0F; x += this.cellSize) {
            // Style and width must be restored at the top of every cell because the
            // strokePaint.reset at the end of the previous cell cleared them.
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.strokePaint.setStrokeWidth(this.unit / 3.0F);
            // Diamond outline of the cell
            this.path.reset();
            this.path.moveTo(x, y);
            this.path.lineTo(x - this.radius, y - this.radius);
            this.path.lineTo(x, y - this.cellSize);
            this.path.lineTo(x + this.radius, y - this.radius);
            this.path.lineTo(x, y);
            canvas.drawPath(this.path, this.strokePaint);
            // Thinner stroke for the inner diamond, the same half-unit width the glow paint uses.
            this.strokePaint.setStrokeWidth(this.halfStroke);
            // Inner glowing diamond
            this.path.reset();
            // The inner diamond starts one unit above the outer bottom tip and uses inset instead
            // of radius for its side points, so it stays inside the outline.
            this.path.moveTo(x, y - this.unit);
            this.path.lineTo(x - this.inset, y - this.radius);
            PathSteps.lineToMinusTimes(this.unit, 25.0F, y, this.path, x);
            this.path.lineTo(x + this.inset, y - this.radius);
            this.path.lineTo(x, y - this.unit);
            canvas.drawPath(this.path, this.strokePaint);
            // The same path is drawn twice: the sharp stroke, then the blurred glowPaint that adds
            // the halo.
            canvas.drawPath(this.path, this.glowPaint);
            this.strokePaint.setStyle(Paint.Style.FILL);
            // Dot at the cell center, radius above the bottom tip. It is filled because the style
            // was just switched to FILL, and the ornaments below are filled with that style too.
            canvas.drawCircle(x, y - this.radius, this.unit, this.strokePaint);
            // The corner effect stays on strokePaint for every remaining ornament path in this
            // cell, until the reset below.
            this.strokePaint.setPathEffect(this.cornerEffect);
            this.path.reset();
            // Lower central ornament: side lines, then two arcs with start 180 and sweep -180. In
            // Android's clockwise angles these run from the left point through the bottom to the
            // right, giving lower halves. A small diamond around (x, y - wideGap) follows.
            this.path.moveTo(x - this.smallGap + this.halfStroke, y - this.midGap);
            this.path.lineTo(x - this.narrowGap + this.halfStroke, y - this.wideGap);
            this.path.lineTo(x - this.narrowGap + this.halfStroke, y - this.tailGap);
            this.arcBounds.set(x - this.narrowGap + this.halfStroke, y - this.wideGap, x, y - this.edgeGap);
            // forceMoveTo true starts the arc as a new contour instead of joining it to the
            // previous point with a straight segment.
            this.path.arcTo(this.arcBounds, 180.0F, -180.0F, true);
            this.arcBounds.set(x, y - this.wideGap, x + this.narrowGap - this.halfStroke, y - this.edgeGap);
            this.path.arcTo(this.arcBounds, 180.0F, -180.0F, false);
            this.path.lineTo(x + this.narrowGap - this.halfStroke, y - this.tailGap);
            this.path.lineTo(x + this.narrowGap - this.halfStroke, y - this.wideGap);
            this.path.lineTo(x + this.smallGap - this.halfStroke, y - this.midGap);
            this.path.lineTo(x, y - this.midGap);
            this.path.lineTo(x + this.halfStroke, y - this.wideGap);
            this.path.lineTo(x, y - this.wideGap + this.halfStroke);
            this.path.lineTo(x - this.halfStroke, y - this.wideGap);
            this.path.lineTo(x, y - this.midGap);
            this.path.lineTo(x - this.smallGap + this.halfStroke, y - this.midGap);
            this.path.lineTo(x - this.narrowGap + this.halfStroke, y - this.wideGap);
            canvas.drawPath(this.path, this.strokePaint);
            this.path.reset();
            // Upper central ornament mirrors the lower one. Its arcs sweep +180 from 180, so they
            // trace the upper half of each oval, and each joins the previous point.
            this.path.moveTo(x - this.smallGap + this.halfStroke, y - this.topGap);
            this.path.lineTo(x - this.narrowGap + this.halfStroke, y - this.upperGap);
            this.path.lineTo(x - this.narrowGap + this.halfStroke, y - this.lowerGap);
            this.arcBounds.set(x - this.narrowGap + this.halfStroke, y - this.bottomGap, x, y - this.upperGap);
            this.path.arcTo(this.arcBounds, 180.0F, 180.0F, false);
            this.arcBounds.set(x, y - this.bottomGap, x + this.narrowGap - this.halfStroke, y - this.upperGap);
            this.path.arcTo(this.arcBounds, 180.0F, 180.0F, false);
            this.path.lineTo(x + this.narrowGap - this.halfStroke, y - this.lowerGap);
            this.path.lineTo(x + this.narrowGap - this.halfStroke, y - this.upperGap);
            this.path.lineTo(x + this.smallGap - this.halfStroke, y - this.topGap);
            this.path.lineTo(x, y - this.topGap);
            this.path.lineTo(x + this.halfStroke, y - this.upperGap);
            this.path.lineTo(x, y - this.upperGap - this.halfStroke);
            this.path.lineTo(x - this.halfStroke, y - this.upperGap);
            this.path.lineTo(x, y - this.topGap);
            this.path.lineTo(x - this.smallGap + this.halfStroke, y - this.topGap);
            this.path.lineTo(x - this.narrowGap + this.halfStroke, y - this.upperGap);
            canvas.drawPath(this.path, this.strokePaint);
            // Left side ornament
            this.path.reset();
            // Left ornament: the arcs start at 270 and sweep -180, running from the top through
            // the left side to the bottom, which forms bulges on the left.
            this.path.moveTo(x - this.smallGap, y - this.topGap + this.halfStroke);
            this.path.lineTo(x - this.narrowGap - this.halfStroke, y - this.topGap);
            this.path.lineTo(x - this.tinyGap - this.halfStroke, y - this.topGap);
            this.arcBounds.set(x - this.edgeGap - this.halfStroke, y - this.topGap, x - this.narrowGap, y - this.radius + this.halfStroke);
            this.path.arcTo(this.arcBounds, 270.0F, -180.0F, false);
            this.arcBounds.set(x - this.edgeGap - this.halfStroke, y - this.radius, x - this.narrowGap - this.halfStroke, y - this.cornerRadius - this.halfStroke);
            this.path.arcTo(this.arcBounds, 270.0F, -180.0F, false);
            ArcPathHelper.lineToOffset(y, this.cornerRadius, this.halfStroke, this.path, x - this.narrowGap - this.halfStroke);
            ArcPathHelper.lineToOffset(y, this.cornerRadius, this.halfStroke, this.path, x - this.tinyGap - this.halfStroke);
            this.path.lineTo(x - this.smallGap, y - this.midGap);
            this.path.lineTo(x - this.smallGap, y - this.radius);
            this.path.lineTo(x - this.tinyGap, y - this.inset - this.halfStroke);
            this.path.lineTo(x - this.tinyGap - this.halfStroke, y - this.radius);
            this.path.lineTo(x - this.tinyGap, y - this.radius - this.halfStroke);
            this.path.lineTo(x - this.smallGap, y - this.radius);
            this.path.lineTo(x - this.smallGap, y - this.topGap + this.halfStroke);
            this.path.lineTo(x - this.narrowGap - this.halfStroke, y - this.topGap);
            canvas.drawPath(this.path, this.strokePaint);
            // Right side ornament
            this.path.reset();
            // Right ornament mirrors the left one: x offsets are added instead of subtracted, and
            // the arcs sweep +180 from 270 through the right side.
            this.path.moveTo(x + this.smallGap, y - this.topGap + this.halfStroke);
            this.path.lineTo(x + this.narrowGap + this.halfStroke, y - this.topGap);
            this.path.lineTo(x + this.tinyGap + this.halfStroke, y - this.topGap);
            this.arcBounds.set(x + this.narrowGap, y - this.topGap, x + this.edgeGap + this.halfStroke, y - this.radius + this.halfStroke);
            this.path.arcTo(this.arcBounds, 270.0F, 180.0F, false);
            this.arcBounds.set(x + this.narrowGap + this.halfStroke, y - this.radius, x + this.edgeGap + this.halfStroke, y - this.cornerRadius - this.halfStroke);
            this.path.arcTo(this.arcBounds, 270.0F, 180.0F, false);
            ArcPathHelper.lineToOffset(y, this.cornerRadius, this.halfStroke, this.path, x + this.narrowGap + this.halfStroke);
            ArcPathHelper.lineToOffset(y, this.cornerRadius, this.halfStroke, this.path, x + this.tinyGap + this.halfStroke);
            this.path.lineTo(x + this.smallGap, y - this.midGap);
            this.path.lineTo(x + this.smallGap, y - this.radius);
            this.path.lineTo(x + this.tinyGap, y - this.inset - this.halfStroke);
            this.path.lineTo(x + this.tinyGap + this.halfStroke, y - this.radius);
            this.path.lineTo(x + this.tinyGap, y - 14.0F * this.unit + this.halfStroke);
            this.path.lineTo(x + this.smallGap, y - this.radius);
            this.path.lineTo(x + this.smallGap, y - this.topGap + this.halfStroke);
            this.path.lineTo(x + this.narrowGap - this.halfStroke, y - this.topGap);
            canvas.drawPath(this.path, this.strokePaint);
            // reset clears style, width, path effect, anti-aliasing and color, so anti-aliasing
            // and the color are set again here; the next cell restores style and width at its top.
            this.strokePaint.reset();
            this.strokePaint.setAntiAlias(true);
            this.strokePaint.setColor(Color.parseColor(this.colorValues[0]));
         }
      }

      // Second, offset grid filling the gaps between cells
      y = this.radius;

      while(y <= this.height) {
         for(x = this.radius; x <= this.width * 2.0F; x += this.cellSize) {
            // Only the dot and the two central ornaments are repeated here, with the same order of
            // fill style, corner effect and closing reset as in the first pass.
            this.strokePaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x, y - this.radius, this.unit, this.strokePaint);
            this.strokePaint.setPathEffect(this.cornerEffect);
            this.path.reset();
            this.path.moveTo(x - this.smallGap + this.halfStroke, y - this.midGap);
            this.path.lineTo(x - this.narrowGap + this.halfStroke, y - this.wideGap);
            this.path.lineTo(x - this.narrowGap + this.halfStroke, y - this.tailGap);
            this.arcBounds.set(x - this.narrowGap + this.halfStroke, y - this.wideGap, x, y - this.edgeGap);
            this.path.arcTo(this.arcBounds, 180.0F, -180.0F, true);
            this.arcBounds.set(x, y - this.wideGap, x + this.narrowGap - this.halfStroke, y - this.edgeGap);
            this.path.arcTo(this.arcBounds, 180.0F, -180.0F, false);
            this.path.lineTo(x + this.narrowGap - this.halfStroke, y - this.tailGap);
            this.path.lineTo(x + this.narrowGap - this.halfStroke, y - this.wideGap);
            this.path.lineTo(x + this.smallGap - this.halfStroke, y - this.midGap);
            this.path.lineTo(x, y - this.midGap);
            this.path.lineTo(x + this.halfStroke, y - this.wideGap);
            this.path.lineTo(x, y - this.wideGap + this.halfStroke);
            this.path.lineTo(x - this.halfStroke, y - this.wideGap);
            this.path.lineTo(x, y - this.midGap);
            this.path.lineTo(x - this.smallGap + this.halfStroke, y - this.midGap);
            this.path.lineTo(x - this.narrowGap + this.halfStroke, y - this.wideGap);
            canvas.drawPath(this.path, this.strokePaint);
            this.path.reset();
            this.path.moveTo(x - this.smallGap + this.halfStroke, y - this.topGap);
            this.path.lineTo(x - this.narrowGap + this.halfStroke, y - this.upperGap);
            this.path.lineTo(x - this.narrowGap + this.halfStroke, y - this.lowerGap);
            this.arcBounds.set(x - this.narrowGap + this.halfStroke, y - this.bottomGap, x, y - this.upperGap);
            this.path.arcTo(this.arcBounds, 180.0F, 180.0F, false);
            this.arcBounds.set(x, y - this.bottomGap, x + this.narrowGap - this.halfStroke, y - this.upperGap);
            this.path.arcTo(this.arcBounds, 180.0F, 180.0F, false);
            this.path.lineTo(x + this.narrowGap - this.halfStroke, y - this.lowerGap);
            this.path.lineTo(x + this.narrowGap - this.halfStroke, y - this.upperGap);
            this.path.lineTo(x + this.smallGap - this.halfStroke, y - this.topGap);
            this.path.lineTo(x, y - this.topGap);
            this.path.lineTo(x + this.halfStroke, y - this.upperGap);
            this.path.lineTo(x, y - this.upperGap - this.halfStroke);
            this.path.lineTo(x - this.halfStroke, y - this.upperGap);
            this.path.lineTo(x, y - this.topGap);
            this.path.lineTo(x - this.smallGap + this.halfStroke, y - this.topGap);
            this.path.lineTo(x - this.narrowGap + this.halfStroke, y - this.upperGap);
            canvas.drawPath(this.path, this.strokePaint);
            // This reset also drops the corner effect; the next iteration sets FILL style again
            // before drawing its dot.
            this.strokePaint.reset();
            this.strokePaint.setAntiAlias(true);
            this.strokePaint.setColor(Color.parseColor(this.colorValues[0]));
         }

         y += this.cellSize;
      }

   }

   @Override
   public final void setColorAlpha(int alpha) {
      StringBuilder color = ColorStrings.builder("#");
      color.append(LauncherUtils.alphaHex(alpha));
      color.append(this.colorSuffix);
      this.colorValues = new String[]{color.toString()};
      this.invalidate();
   }

   @Override
   public int getDefaultBrightness() {
      return 15;
   }

	@Override
	public final void release() {
	}
}
