/*
 * Draws a full-screen fan of thin lines on black, each running from a point on the top edge to its
 * mirror point on the bottom edge, so all cross at the center. The constructor picks a one-entry
 * color array from the caller's color or a preset table, and onDraw reads its first entry every
 * frame, so setColorAlpha only swaps the array and invalidates.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;

import androidx.core.view.ViewCompat;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;

public final class StripePatternView extends BaseColorView {
   public final String colorSuffix;
   public Paint paint;
   public String[] colors;
   public int width;
   public int height;
   public int step;

   public StripePatternView(Context context, int screenWidth, int screenHeight, int selectedPattern, String primaryColor) {
      super(context);
      System.currentTimeMillis();
      this.colorSuffix = primaryColor;
      // A pattern index of -1 with a color given selects a custom color: the alpha hex for the
      // default brightness is put in front of the caller's color digits.
      if (selectedPattern == -1 && primaryColor != null) {
         this.colors = new String[]{"#" + LauncherUtils.alphaHex(this.getDefaultBrightness()) + primaryColor};
      } else {
         final List<String[]> possibleColorList = this.getPossibleColorList();
         // Negative or out-of-range indexes fall back to the first preset.
         if (possibleColorList != null && selectedPattern >= 0 && selectedPattern < possibleColorList.size()) {
            this.colors = possibleColorList.get(selectedPattern);
         } else {
            this.colors = possibleColorList.get(0);
         }
      }
      this.width = screenWidth;
      this.height = screenHeight;
      // Spacing between line starts: a 1080-pixel width gives a step of 30, so lines start at x =
      // 0, 30, ..., 1050, 36 lines in all.
      this.step = this.width / 35;
      this.paint = new Paint(1);
      this.paint.setColor(Color.parseColor(this.colors[0]));
      this.paint.setStrokeWidth(3.0F);
      this.paint.setStyle(Paint.Style.STROKE);
      this.paint.setStrokeJoin(Paint.Join.ROUND);
      this.paint.setStrokeCap(Paint.Cap.ROUND);
      this.paint.setPathEffect(new CornerPathEffect(3.0F));
      this.paint.setAntiAlias(true);
   }

   @Override
   public final void setColorAlpha(final int defaultBrightness) {
      this.colors = new String[]{"#" + LauncherUtils.alphaHex(defaultBrightness) + this.colorSuffix};
      this.invalidate();
   }

   @Override
   public List<String[]> getPossibleColorList() {
      final LinkedList<String[]> list = new LinkedList<>();
      list.add(new String[]{"#2601FDD7"});
      list.add(new String[]{"#26FFCD02"});
      list.add(new String[]{"#260BD318"});
      list.add(new String[]{"#2687CEFA"});
      list.add(new String[]{"#26FF0000"});
      list.add(new String[]{"#26b3ffb3"});
      list.add(new String[]{"#26C86EDF"});
      list.add(new String[]{"#26808000"});
      list.add(new String[]{"#26F0A30A"});
      list.add(new String[]{"#26A04000"});
      list.add(new String[]{"#26CCCCCC"});
      list.add(new String[]{"#2676608A"});
      list.add(new String[]{"#2687794E"});
      list.add(new String[]{"#26D80073"});
      list.add(new String[]{"#266D8764"});
      list.add(new String[]{"#26825A2C"});
      list.add(new String[]{"#264d79ff"});
      list.add(new String[]{"#26ff6600"});
      list.add(new String[]{"#266A00FF"});
      list.add(new String[]{"#261BA1E2"});
      return list;
   }

   @Override
   public final void onDraw(final Canvas canvas) {
      super.onDraw(canvas);
      canvas.drawColor(ViewCompat.MEASURED_STATE_MASK);
      // Set again on every draw because setColorAlpha replaces colors without touching the paint.
      this.paint.setColor(Color.parseColor(this.colors[0]));
      for (int i = 0; i < this.width; i += this.step) {
         // At i = 0 the line runs from the top-left corner to the bottom-right corner, and as i
         // grows the two ends move toward each other.
         canvas.drawLine((float) i, 0.0f, (float) (this.width - i), (float) this.height, this.paint);
      }
   }

   @Override
   public final void release() {
   }

   @Override
   public int getDefaultBrightness() {
      // The constructor's custom-color path passes this value to LauncherUtils.alphaHex.
      return 25;
   }
}
