/*
 * Draws the dialer icon, tinted by a colour string, centred in a width-by-height area fixed at
 * construction. setColor picks the tint from ColorSettings.highlightedIcon and requests a redraw
 * only while the attached flag, kept by the window callbacks, is set.
 */
package n6;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import targets.LabelTarget;
import com.alvaria.striplauncher4.R;
import g7.ColorSettings;
import app.util.WordDrawable;
import app.util.ColorStrings;

public final class DialerIconView extends RelativeLayout implements LabelTarget {

   public boolean attached;
   public int width, height;
   public String color;
   public Drawable icon;

   public DialerIconView(Context context, int width, int height) {
      super(context);
      attached = false;
      color = "FFFFFF";
      // The icon is only built when a size is given; if both are zero it stays null and onDraw
      // draws nothing.
      if(width!=0 || height!=0) {
         this.width = width;
         this.height = height;
         icon = context.getResources().getDrawable(R.drawable.dialer_icon);
         icon = new WordDrawable(icon, context.getString(R.string.dialer));
      }
   }

   @Override
   public final void setTypeface(Typeface typeface) {
   }

   @Override
   public final void setColor(String s) {
      // only the highlighted item takes the given colour, the rest stay white
      if(ColorSettings.highlightedIcon==2) {
         color = s;
      } else {
         color = "FFFFFF";
      }
      if(attached)
         invalidate();
   }

   @Override
   public final void refresh() {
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
      int centreX = width/2;
      int centreY = height/2;
      // Half the side is a third of the width, so the square spans two thirds of it; height only
      // moves the centre.
      int width = this.width/3;
      if (icon != null) {
         icon.setColorFilter(ColorStrings.parse(ColorStrings.builder("#"), color),PorterDuff.Mode.SRC_ATOP);
         // With width 300 and height 240, the centre is (150,120), the half side is 100 and the
         // bounds run from 50,20 to 250,220.
         icon.setBounds((int)centreX-width,(int)centreY-width,(int)centreX+width,(int)centreY+width);
         icon.draw(canvas);
      }
   }
}
