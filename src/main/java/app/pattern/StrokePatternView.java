/*
 * Draws a fixed web of thick straight lines meeting at a few hub points. The path is built once in
 * the constructor from the size passed there, and all coordinates come from integer division of
 * width and height. onDraw only refreshes the stroke color and draws that stored path.
 * setColorAlpha swaps colorValues and invalidates, so the next onDraw picks up the new color
 * without rebuilding the path.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;

public final class StrokePatternView extends BaseColorView {
   /**
    * Color strings; onDraw reads only index 0.
    */
   public String[] colorValues;
   /**
    * Anti-aliased paint with no style or color set in this class; onDraw draws the path with it
    * before and after the stroke.
    */
   public Paint fillPaint;
   public final String colorSuffix;
   /**
    * Created without flags, so the lines are not anti-aliased; its color is set again from
    * colorValues on each draw.
    */
   public Paint strokePaint;
   /**
    * Built once in the constructor, so later size changes do not rebuild it.
    */
   public Path path;

   /**
    * Chooses the color the same way BlurGridView2 does. With colorIndex -1 and a suffix, it calls
    * ColorStrings.withAlpha with 20, the getDefaultBrightness value. Otherwise it takes an entry
    * of getPossibleColorList and falls back to entry 0 when the index is out of range.
    */
   public StrokePatternView(Context context, int width, int height, int colorIndex, String colorSuffix) {
      super(context);
      boolean validIndex = true;
      System.currentTimeMillis();
      this.colorSuffix = colorSuffix;
      if (colorIndex == -1 && colorSuffix != null) {
         this.colorValues = new String[]{ColorStrings.withAlpha(20, ColorStrings.builder("#"), colorSuffix)};
      } else {
         List colorList = this.getPossibleColorList();
         if (colorList == null || colorIndex < 0 || colorIndex >= colorList.size()) {
            validIndex = false;
         }

         if (validIndex) {
            this.colorValues = (String[])colorList.get(colorIndex);
         } else {
            this.colorValues = (String[])colorList.get(0);
         }
      }

      // All coordinates use integer division, so fractions are dropped: width 700 and height 1400
      // give unit 20, lineWidth 40, thirdWidth 233, seventhWidth 100, halfHeight 700 and
      // thirdHeight 466.
      int unit = width / 35;
      int lineWidth = unit * 2;
      int doubleLineWidth = unit * 4;
      int halfWidth = width / 2;
      int thirdWidth = width / 3;
      int quarterWidth = width / 4;
      int fifthWidth = width / 5;
      int seventhWidth = width / 7;
      int fifteenthWidth = width / 15;
      int halfHeight = height / 2;
      int thirdHeight = height / 3;
      int quarterHeight = height / 4;
      int fifthHeight = height / 5;
      // rightX sits one line width in from the right edge (660 for width 700), and lowerRightY is
      // four units below thirdHeight (80 + 466 = 546 in that example).
      int rightX = width - lineWidth;
      int centerLeftX = halfWidth - lineWidth;
      int lowerRightY = doubleLineWidth + thirdHeight;
      int bottomRightX = width - quarterWidth;
      int bottomRightY = height - quarterHeight;
      this.path = new Path();
      this.fillPaint = new Paint(1);
      this.strokePaint = new Paint();
      this.strokePaint.setStyle(Paint.Style.STROKE);
      this.strokePaint.setColor(Color.parseColor(this.colorValues[0]));
      // Stroke width is two units, so the lines thicken with the view width: 40 pixels for width
      // 700.
      this.strokePaint.setStrokeWidth((float)lineWidth);
      // Static line network spanning the whole view
      this.path.reset();
      // Lines branch from shared hubs. Each moveTo back to a hub such as (halfWidth, halfHeight)
      // or (rightX, thirdHeight) starts a new contour there, so several spokes leave one point.
      this.path.moveTo(0.0F, (float)halfHeight);
      this.path.lineTo((float)seventhWidth, (float)quarterHeight);
      this.path.lineTo((float)fifteenthWidth, 0.0F);
      this.path.moveTo((float)seventhWidth, (float)quarterHeight);
      this.path.lineTo(0.0F, (float)fifthHeight);
      this.path.moveTo((float)seventhWidth, (float)quarterHeight);
      this.path.lineTo((float)halfWidth, (float)halfHeight);
      this.path.lineTo((float)thirdWidth, 0.0F);
      this.path.moveTo((float)halfWidth, (float)halfHeight);
      this.path.lineTo((float)(thirdWidth + lineWidth), 0.0F);
      this.path.moveTo((float)halfWidth, (float)halfHeight);
      this.path.lineTo((float)rightX, 0.0F);
      this.path.moveTo((float)halfWidth, (float)halfHeight);
      this.path.lineTo((float)rightX, (float)thirdHeight);
      this.path.lineTo((float)width, (float)(thirdHeight - lineWidth));
      this.path.moveTo((float)rightX, (float)thirdHeight);
      this.path.lineTo((float)rightX, (float)lowerRightY);
      this.path.moveTo((float)rightX, (float)thirdHeight);
      this.path.lineTo((float)seventhWidth, (float)quarterHeight);
      this.path.moveTo((float)rightX, (float)lowerRightY);
      this.path.lineTo((float)thirdWidth, (float)(unit + quarterHeight));
      this.path.lineTo((float)halfWidth, (float)halfHeight);
      this.path.moveTo((float)rightX, (float)lowerRightY);
      this.path.lineTo((float)centerLeftX, (float)halfHeight);
      this.path.lineTo(0.0F, (float)(height - thirdHeight));
      this.path.moveTo((float)centerLeftX, (float)halfHeight);
      this.path.lineTo(0.0F, (float)bottomRightY);
      this.path.moveTo((float)centerLeftX, (float)halfHeight);
      // Continuous run from the center-left hub through the lower part of the view and back up,
      // ending at the right edge.
      this.path.lineTo((float)fifthWidth, (float)height);
      this.path.lineTo((float)bottomRightX, (float)bottomRightY);
      this.path.lineTo((float)centerLeftX, (float)halfHeight);
      this.path.lineTo((float)seventhWidth, (float)quarterHeight);
      this.path.lineTo(0.0F, (float)halfHeight);
      this.path.lineTo((float)bottomRightX, (float)bottomRightY);
      this.path.lineTo((float)width, (float)halfHeight);
      this.path.moveTo((float)bottomRightX, (float)bottomRightY);
      this.path.lineTo((float)width, (float)height);
      this.path.moveTo((float)width, (float)halfHeight);
      this.path.lineTo((float)rightX, (float)(halfHeight - lineWidth));
      this.path.moveTo(0.0F, (float)halfHeight);
      this.path.lineTo((float)seventhWidth, (float)quarterHeight);
      // close joins the last contour, a single segment from (0, halfHeight) to (seventhWidth,
      // quarterHeight), back to its start, retracing that segment.
      this.path.close();
   }

   @Override
   public List<String[]> getPossibleColorList() {
      LinkedList colors = new LinkedList();
      colors.add(new String[]{"#2600FFFF"});
      colors.add(new String[]{"#26FF0000"});
      colors.add(new String[]{"#26FFCD02"});
      colors.add(new String[]{"#260BD318"});
      colors.add(new String[]{"#2687CEFA"});
      colors.add(new String[]{"#26b3ffb3"});
      colors.add(new String[]{"#26C86EDF"});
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
      // Fills the canvas with one fixed color, so each frame starts from the same background.
      canvas.drawColor(-16777216);
      // The color is parsed again on each draw, so the new string from setColorAlpha applies after
      // invalidate.
      this.strokePaint.setColor(Color.parseColor(this.colorValues[0]));
      // The same path is drawn three times in this order: fillPaint, strokePaint, then fillPaint
      // again.
      canvas.drawPath(this.path, this.fillPaint);
      canvas.drawPath(this.path, this.strokePaint);
      canvas.drawPath(this.path, this.fillPaint);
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
      return 20;
   }

	@Override
	public final void release() {
	}
}
