/*
 * Paints a tiled pattern over an opaque black background. Each tile is two facing open
 * bracket-shaped paths plus a vertical column of small dots, drawn in one translucent color. All
 * geometry is fixed at construction as multiples of unit (one hundredth of the width passed in).
 * Every shape is drawn twice, first with a sharp black outline paint and then with a blurred paint
 * in colors[0]. setColorAlpha can later replace that color using colorHex and a brightness, after
 * which the view redraws.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;

public final class BlurGridView extends BaseColorView {
   public final float width;
   public final float height;
   /**
    * One hundredth of the given width; every offset and step below scales from it. For width 1000,
    * unit is 10, strokeWidth 5, offsetX 15, offsetY 40, lineLength 100, circleSpacing 25 and
    * circleOffset 2.5.
    */
   public final float unit;
   public final BlurMaskFilter blurFilter;
   public final Paint outlinePaint;
   public final Paint blurPaint;
   public final Path gridPath;
   public final float strokeWidth;
   public final float offsetX;
   public final float offsetY;
   public final float lineLength;
   public final float circleSpacing;
   public final float circleOffset;
   public final String colorHex;
   /**
    * Each entry is a #AARRGGBB string, but onDraw only ever reads element 0.
    */
   public String[] colors;

   public BlurGridView(Context context, int width, int height, int colorIndex, String colorHex, boolean highAlpha) {
      super(context);
      this.colorHex = colorHex;
      // An index of -1 with a non-null hex selects the custom color, and highAlpha picks which
      // fixed two-digit alpha prefix goes in front of it. The int 30 is concatenated as the text
      // "30".
      if(colorIndex == -1 && colorHex != null) {
         if(highAlpha) {
            this.colors = new String[]{"#BF" + colorHex};
         } else {
            this.colors = new String[]{"#" + 30 + colorHex};
         }
      } else {
         List<String[]> colors = this.getPossibleColorList();
         // A null list or an out-of-range index falls back to the first palette entry.
         if(colors != null && colorIndex >= 0 && colorIndex < colors.size()) {
            this.colors = colors.get(colorIndex);
         } else {
            this.colors = colors.get(0);
         }
      }

      this.width = (float)width;
      this.height = (float)height;
      this.unit = this.width / 100.0F;
      this.blurFilter = new BlurMaskFilter(7.0F, Blur.NORMAL);
      this.outlinePaint = new Paint(1);
      this.blurPaint = new Paint(1);
      this.gridPath = new Path();
      this.strokeWidth = this.unit / 2.0F;
      this.offsetX = this.unit * 3.0F / 2.0F;
      this.offsetY = this.unit * 4.0F;
      this.lineLength = this.unit * 10.0F;
      this.circleSpacing = this.unit * 5.0F / 2.0F;
      this.circleOffset = this.unit / 4.0F;
   }

   @Override
   public int getDefaultBrightness() {
      return 30;
   }

   @Override
   public List<String[]> getPossibleColorList() {
      LinkedList list = new LinkedList();
      list.add(new String[]{"#4D6e52ec"});
      list.add(new String[]{"#4DFF0000"});
      list.add(new String[]{"#4DFFCD02"});
      list.add(new String[]{"#4D0BD318"});
      list.add(new String[]{"#4D87CEFA"});
      list.add(new String[]{"#4Db3ffb3"});
      list.add(new String[]{"#4DC86EDF"});
      list.add(new String[]{"#4D808000"});
      list.add(new String[]{"#4DF0A30A"});
      list.add(new String[]{"#4DA04000"});
      list.add(new String[]{"#4DCCCCCC"});
      list.add(new String[]{"#4D76608A"});
      list.add(new String[]{"#4D87794E"});
      list.add(new String[]{"#4DD80073"});
      list.add(new String[]{"#4D6D8764"});
      list.add(new String[]{"#4D825A2C"});
      list.add(new String[]{"#4D4d79ff"});
      list.add(new String[]{"#4Dff6600"});
      list.add(new String[]{"#4D6A00FF"});
      list.add(new String[]{"#4D1BA1E2"});
      return list;
   }

   @Override
   public final void setColorAlpha(int brightness) {
      // The string is only parsed in onDraw, so a colorHex that does not form a valid color makes
      // Color.parseColor throw at draw time rather than here.
      StringBuilder builder = new StringBuilder();
      builder.append("#");
      builder.append(LauncherUtils.alphaHex(brightness));
      builder.append(this.colorHex);
      this.colors = new String[]{builder.toString()};
      this.invalidate();
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // -16777216 is the ARGB int 0xFF000000, which is opaque black.
      canvas.drawColor(-16777216);

      float y;
      for(y = 0.0F; y <= this.height; y += this.unit * 22.0F) {
         for(float x = this.unit * 6.0F; x <= this.width; x += this.unit * 17.0F) {
            // Paint state is reset on every tile because the tail of the previous iteration
            // switched both paints to FILL for the dots.
            this.outlinePaint.setStyle(Style.STROKE);
            this.outlinePaint.setColor(-16777216);
            this.outlinePaint.setStrokeWidth(this.strokeWidth);
            this.blurPaint.setMaskFilter(this.blurFilter);
            this.blurPaint.setStyle(Style.STROKE);
            this.blurPaint.setColor(Color.parseColor(this.colors[0]));
            this.blurPaint.setStrokeWidth(this.strokeWidth);
            this.gridPath.reset();
            // Traced with width 1000 at x=60, y=0: the first bracket runs from (45,10) up to
            // (45,-40), across to (160,-40) and down to (160,10). The second bracket runs from
            // (75,-10) to (75,40), across to (-40,40) and up to (-40,-10).
            this.gridPath.moveTo(x - this.offsetX, this.unit + y);
            this.gridPath.lineTo(x - this.offsetX, y - this.offsetY);
            this.gridPath.lineTo(this.lineLength + x, y - this.offsetY);
            this.gridPath.lineTo(this.lineLength + x, this.unit + y);
            // The black outline goes down first so that the blurred colored stroke lands on top of
            // it.
            canvas.drawPath(this.gridPath, this.outlinePaint);
            canvas.drawPath(this.gridPath, this.blurPaint);
            this.gridPath.reset();
            this.gridPath.moveTo(this.offsetX + x, y - this.unit);
            this.gridPath.lineTo(this.offsetX + x, this.offsetY + y);
            this.gridPath.lineTo(x - this.lineLength, this.offsetY + y);
            this.gridPath.lineTo(x - this.lineLength, y - this.unit);
            canvas.drawPath(this.gridPath, this.outlinePaint);
            canvas.drawPath(this.gridPath, this.blurPaint);
            this.outlinePaint.setStyle(Style.FILL);
            this.blurPaint.setStyle(Style.FILL);

            // With unit 10 at y=0, the dots sit at x+42.5 and circleY takes the values -10, 15,
            // 40, 65, 90 and 115. The bound is 0+110+5, so each column holds six dots.
            for(float circleY = y - this.unit; circleY <= y + this.unit * 11.0F + this.strokeWidth; circleY += this.circleSpacing) {
               canvas.drawCircle(x + this.offsetY + this.circleOffset, circleY, this.strokeWidth, this.outlinePaint);
               canvas.drawCircle(x + this.offsetY + this.circleOffset, circleY, this.strokeWidth, this.blurPaint);
            }
         }
      }

      // Second, staggered set of rows.
      for(y = this.unit * 11.0F; y <= this.height; y += this.unit * 22.0F) {
         // This row set starts half of the 22-unit row pitch lower and one circleSpacing left of
         // zero, so its tiles fall between those of the first set.
         for(float x = -this.circleSpacing; x <= this.width; x += this.unit * 17.0F) {
            this.outlinePaint.setStyle(Style.STROKE);
            this.outlinePaint.setColor(-16777216);
            this.outlinePaint.setStrokeWidth(this.strokeWidth);
            this.blurPaint.setMaskFilter(this.blurFilter);
            this.blurPaint.setStyle(Style.STROKE);
            this.blurPaint.setColor(Color.parseColor(this.colors[0]));
            this.blurPaint.setStrokeWidth(this.strokeWidth);
            this.gridPath.reset();
            this.gridPath.moveTo(x - this.offsetX, this.unit + y);
            this.gridPath.lineTo(x - this.offsetX, y - this.offsetY);
            this.gridPath.lineTo(this.lineLength + x, y - this.offsetY);
            this.gridPath.lineTo(this.lineLength + x, this.unit + y);
            canvas.drawPath(this.gridPath, this.outlinePaint);
            canvas.drawPath(this.gridPath, this.blurPaint);
            this.gridPath.reset();
            this.gridPath.moveTo(this.offsetX + x, y - this.unit);
            this.gridPath.lineTo(this.offsetX + x, this.offsetY + y);
            this.gridPath.lineTo(x - this.lineLength, this.offsetY + y);
            this.gridPath.lineTo(x - this.lineLength, y - this.unit);
            canvas.drawPath(this.gridPath, this.outlinePaint);
            canvas.drawPath(this.gridPath, this.blurPaint);
            this.outlinePaint.setStyle(Style.FILL);
            this.blurPaint.setStyle(Style.FILL);

            for(float circleY = y - this.unit; circleY <= y + this.unit * 11.0F + this.strokeWidth; circleY += this.circleSpacing) {
               canvas.drawCircle(x + this.offsetY + this.circleOffset, circleY, this.strokeWidth, this.outlinePaint);
               canvas.drawCircle(x + this.offsetY + this.circleOffset, circleY, this.strokeWidth, this.blurPaint);
            }
         }
      }

   }

   /**
    * The paints, path and filter are reused on every draw, so there is nothing to free here.
    */
   @Override
   public final void release() {
   }
}
