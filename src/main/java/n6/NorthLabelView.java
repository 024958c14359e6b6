/*
 * Draws the single letter N, centred horizontally along a straight baseline at 70% of the given
 * height, in white unless the shared highlight index selects it. The setters store typeface and
 * colour, and onDraw applies them to the text paint, so a change shows on the next draw. The
 * attached flag from the attach callbacks gates the invalidate calls.
 */
package n6;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import targets.LabelTarget;
import g7.ColorSettings;
import app.util.ColorStrings;

public final class NorthLabelView extends RelativeLayout implements LabelTarget {

   public final TextPaint textPaint;
   public Typeface typeface;
   public final Path path;
   public String color, text;
   public boolean attached;

   public NorthLabelView(Context context, int width2, int height2, Typeface typeface) {
      super(context);
      text = "";
      attached = false;
      this.typeface = typeface;
      color = "FFFFFF";
      textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      path = new Path();
      text = "N";
      // The path spans the full width, so centre alignment places the letter at its midpoint. For
      // a height of 100, the baseline sits at y=70 and the text size is 60.
      path.moveTo(0, height2*70/100);
      path.lineTo(width2, height2*70/100);
      textPaint.setTextSize(height2*60/100);
      textPaint.setTextAlign(Paint.Align.CENTER);
      textPaint.setStyle(Paint.Style.FILL);

   }

   @Override
   public final void setTypeface(Typeface typeface) {
      this.typeface = typeface;
      if(attached) {
         invalidate();
      }
   }

   @Override
   public final void refresh() {
   }

   @Override
   public final void setColor(String s) {
      // only the highlighted item takes the given colour, the rest stay white
      if(ColorSettings.highlightedIcon==4) {
         color = s;
      } else {
         color = "FFFFFF";
      }
      if(attached)
         invalidate();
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
      // Color.parseColor accepts the result only when color holds six or eight hex digits, and it
      // throws IllegalArgumentException otherwise.
      textPaint.setColor(Color.parseColor(ColorStrings.builder("#").append(color).toString()));
      textPaint.setTypeface(typeface);
      canvas.drawTextOnPath(text, path, 0, 0, textPaint);
   }
}
