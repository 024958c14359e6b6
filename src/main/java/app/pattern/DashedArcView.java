/*
 * Paints a fixed arrangement of concentric half-circle arcs on an opaque black background, built
 * once in the constructor from the given width and height. Upper half-arcs collect in leftArcs,
 * and most lower half-arcs around the horizontal middle collect in rightArcs. onDraw strokes both
 * paths with a solid thin border paint. It then overdraws leftArcs with the primary paint and
 * rightArcs with the secondary paint. setPhase_23 installs a shared dash-plus-corner path effect
 * on the primary, secondary and thin paints, and the two ObjectAnimators are configured to drive
 * that property.
 */
package app.pattern;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.view.animation.LinearInterpolator;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;

public final class DashedArcView extends BaseColorView {
   public RectF arcBounds;
   public final Paint borderPaint;
   public final Paint primaryPaint;
   public final Paint secondaryPaint;
   public final Paint thinPaint;
   /**
    * Set equal to centerY (two thirds of the height) and used by setPhase_23 as the length that
    * dash gaps and offsets scale with.
    */
   public float dashLength;
   public final String colorHex;
   /**
    * A two-element array: index 0 colors the border and primary paints, index 1 colors the
    * secondary and thin paints.
    */
   public String[] colors;
   public final Path leftArcs;
   public final Path rightArcs;


   public DashedArcView(Context context, int width, int height, int colorIndex, String colorHex) {
      super(context);
      this.arcBounds = new RectF();
      this.borderPaint = new Paint(1);
      this.primaryPaint = new Paint(1);
      this.secondaryPaint = new Paint(1);
      this.thinPaint = new Paint(1);
      this.leftArcs = new Path();
      this.rightArcs = new Path();
      this.colorHex = colorHex;
      // Any index other than -1, or a null hex, selects from the palette, and an out-of-range
      // index falls back to entry 0. Otherwise the custom hex gets the literal text prefixes "20"
      // and "25" as its two alpha digits.
      if(colorIndex != -1 || colorHex == null) {
         List<String[]> colors = this.getPossibleColorList();
         if(colors != null && colorIndex >= 0 && colorIndex < colors.size()) {
            this.colors = colors.get(colorIndex);
         } else {
            this.colors = colors.get(0);
         }
      } else {
         String[] colorsWithAlpha = new String[2];
         colorsWithAlpha[0] = "#" + 20 + colorHex;
         colorsWithAlpha[1] = "#" + 25 + colorHex;
         this.colors = colorsWithAlpha;
      }

      // Integer math is used: height 1800 gives centerY 1200. Every arc below shares this vertical
      // center.
      int centerY = height * 2 / 3;
      this.dashLength = (float)centerY;
      this.borderPaint.setStrokeWidth(4.0F);
      this.borderPaint.setStyle(Style.STROKE);
      this.borderPaint.setColor(Color.parseColor(this.colors[0]));
      // Integer division truncates before the conversion to float: width 1080 gives a stroke of 13
      // here and 6 for the thin paint.
      float strokeWidth = (float)(width / 80);
      this.primaryPaint.setStrokeWidth(strokeWidth);
      this.primaryPaint.setColor(Color.parseColor(this.colors[0]));
      this.primaryPaint.setStyle(Style.STROKE);
      this.primaryPaint.setDither(true);
      this.primaryPaint.setStrokeJoin(Join.ROUND);
      this.primaryPaint.setStrokeCap(Cap.ROUND);
      this.secondaryPaint.setStrokeWidth(strokeWidth);
      this.secondaryPaint.setColor(Color.parseColor(this.colors[1]));
      this.secondaryPaint.setStyle(Style.STROKE);
      this.secondaryPaint.setDither(true);
      this.secondaryPaint.setStrokeJoin(Join.ROUND);
      this.secondaryPaint.setStrokeCap(Cap.ROUND);
      this.thinPaint.setStrokeWidth((float)(width / 160));
      this.thinPaint.setColor(Color.parseColor(this.colors[1]));
      this.thinPaint.setStyle(Style.STROKE);
      this.thinPaint.setDither(true);
      this.thinPaint.setStrokeJoin(Join.ROUND);
      this.thinPaint.setStrokeCap(Cap.ROUND);

      // Each ring set adds upper half-arcs to leftArcs and a lower half-arc around the middle to rightArcs.
      int tenth = width / 10;
      int radius = tenth;
      // For step s, pass 0 adds an upper arc centered at middle+s with radius s, then a lower arc
      // centered at the middle with radius 2s. Pass 1 adds an upper arc centered at middle+2s with
      // radius 4s. With width 1000 and s=100, that gives radius 100 at x=600, radius 200 at x=500,
      // and radius 400 at x=700.
      for(int pass = 0; pass <= 1; ++pass) {
         int centerX;
         if(pass == 0) {
            centerX = width / 2 + tenth;
         } else {
            centerX = width / 2 + tenth * 2;
         }

         this.arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
         // Android measures angles clockwise from 3 o'clock, so a start of 180 with a sweep of 180
         // passes through 12 o'clock and traces the upper half.
         this.leftArcs.addArc(this.arcBounds, 180.0F, 180.0F);
         int nextRadius;
         if(pass == 0) {
            nextRadius = radius + tenth;
            int middleX = width / 2;
            this.arcBounds.set(middleX - nextRadius, centerY - nextRadius, middleX + nextRadius, centerY + nextRadius);
            // A start of 0 with a sweep of 180 passes through 6 o'clock, giving the lower half.
            this.rightArcs.addArc(this.arcBounds, 0.0F, 180.0F);
         } else {
            nextRadius = radius + tenth * 2;
         }

         radius = nextRadius + tenth * 2;
      }

      int sixth = width / 6;
      radius = sixth;
      for(int pass = 0; pass <= 1; ++pass) {
         int centerX;
         if(pass == 0) {
            centerX = width / 2 + sixth;
         } else {
            centerX = width / 2 + sixth * 2;
         }

         this.arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
         this.leftArcs.addArc(this.arcBounds, 180.0F, 180.0F);
         int nextRadius;
         if(pass == 0) {
            nextRadius = radius + sixth;
            int middleX = width / 2;
            this.arcBounds.set(middleX - nextRadius, centerY - nextRadius, middleX + nextRadius, centerY + nextRadius);
            this.rightArcs.addArc(this.arcBounds, 0.0F, 180.0F);
         } else {
            nextRadius = radius + sixth * 2;
         }

         radius = nextRadius + sixth * 2;
      }

      int quarter = width / 4;
      radius = quarter;
      for(int pass = 0; pass <= 1; ++pass) {
         int centerX;
         if(pass == 0) {
            centerX = width / 2 + quarter;
         } else {
            centerX = width / 2 + quarter * 2;
         }

         this.arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
         this.leftArcs.addArc(this.arcBounds, 180.0F, 180.0F);
         int nextRadius;
         if(pass == 0) {
            nextRadius = radius + quarter;
            int middleX = width / 2;
            this.arcBounds.set(middleX - nextRadius, centerY - nextRadius, middleX + nextRadius, centerY + nextRadius);
            this.rightArcs.addArc(this.arcBounds, 0.0F, 180.0F);
         } else {
            nextRadius = radius + quarter * 2;
         }

         radius = nextRadius + quarter * 2;
      }

      // The outer rings only get an upper arc on the second pass.
      int third = width / 3;
      radius = third;
      for(int pass = 0; pass <= 1; ++pass) {
         if(pass != 0) {
            int centerX = third * 2 + width / 2;
            this.arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            this.leftArcs.addArc(this.arcBounds, 180.0F, 180.0F);
         }

         int nextRadius;
         if(pass == 0) {
            nextRadius = radius + third;
            int middleX = width / 2;
            this.arcBounds.set(middleX - nextRadius, centerY - nextRadius, middleX + nextRadius, centerY + nextRadius);
            this.rightArcs.addArc(this.arcBounds, 0.0F, 180.0F);
         } else {
            nextRadius = radius + third * 2;
         }

         radius = nextRadius + third * 2;
      }

      // This loop has the same shape as the one above with step third+tenth, except its lower
      // half-arc goes into leftArcs. It is therefore drawn with the primary paint rather than the
      // secondary one.
      int wideStep = third + tenth;
      radius = wideStep;
      for(int pass = 0; pass <= 1; ++pass) {
         if(pass != 0) {
            int centerX = wideStep * 2 + width / 2;
            this.arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            this.leftArcs.addArc(this.arcBounds, 180.0F, 180.0F);
         }

         int nextRadius;
         if(pass == 0) {
            nextRadius = radius + wideStep;
            int middleX = width / 2;
            this.arcBounds.set(middleX - nextRadius, centerY - nextRadius, middleX + nextRadius, centerY + nextRadius);
            this.leftArcs.addArc(this.arcBounds, 0.0F, 180.0F);
         } else {
            nextRadius = radius + wideStep * 2;
         }

         radius = nextRadius + wideStep * 2;
      }

      // Runs the phase from 10 down to 0 over 50 seconds at a constant rate. Repeat mode 2
      // reverses direction on each cycle, and a repeat count of -1 repeats without end.
      ObjectAnimator phaseAnimator = ObjectAnimator.ofFloat(this, "phase_23", new float[]{10.0F, 0.0F});
      phaseAnimator.setDuration(50000L);
      phaseAnimator.setInterpolator(new LinearInterpolator());
      phaseAnimator.setRepeatMode(2);
      phaseAnimator.setRepeatCount(-1);
      int sdkInt = Build.VERSION.SDK_INT;
      // setCurrentFraction is only available from API 22. For a repeating animator, 2.5 means
      // halfway through the third cycle, which runs forward under reverse mode.
      if(sdkInt >= 22) {
         phaseAnimator.setCurrentFraction(2.5F);
      }

      ObjectAnimator delayedAnimator = ObjectAnimator.ofFloat(this, "phase_23", new float[]{10.0F, 0.0F});
      delayedAnimator.setDuration(50000L);
      delayedAnimator.setInterpolator(new LinearInterpolator());
      delayedAnimator.setRepeatMode(2);
      delayedAnimator.setRepeatCount(-1);
      // Configured the same as the first animator, but with a half-second start delay.
      delayedAnimator.setStartDelay(500L);
      if(sdkInt >= 22) {
         delayedAnimator.setCurrentFraction(2.5F);
      }
   }

   private void setPhase_23(float phase) {
      float length = this.dashLength;
      // The dashes are 1 px long with gaps of half the dash length, so the round caps draw them as
      // dots. With dashLength 1200 and phase 0.5, the intervals are {1, 600} and the offset is
      // 600. A negative phase is clamped to offset 0.
      float[] intervals = new float[]{1.0F, length / 2.0F};
      float offset = phase * length;
      offset = Math.max(offset, 0.0F);
      DashPathEffect dashEffect = new DashPathEffect(intervals, offset);
      CornerPathEffect cornerEffect = new CornerPathEffect(30.0F);
      // ComposePathEffect applies its inner effect first, so corners are rounded with radius 30
      // before the dash pattern is cut. One effect instance is shared by all three paints, and
      // borderPaint stays solid.
      ComposePathEffect effect = new ComposePathEffect(dashEffect, cornerEffect);
      Paint paint = this.primaryPaint;
      paint.setPathEffect(effect);
      paint = this.secondaryPaint;
      paint.setPathEffect(effect);
      paint = this.thinPaint;
      paint.setPathEffect(effect);
   }

   @Override
   public int getDefaultBrightness() {
      return 25;
   }

   @Override
   public List<String[]> getPossibleColorList() {
      LinkedList list = new LinkedList();
      list.add(new String[]{"#260BD318", "#330BD318"});
      list.add(new String[]{"#26FFCD02", "#33FFCD02"});
      list.add(new String[]{"#26FF0000", "#33FF0000"});
      list.add(new String[]{"#2687CEFA", "#3387CEFA"});
      list.add(new String[]{"#2601FDD7", "#3301FDD7"});
      list.add(new String[]{"#26FF2D55", "#33FF2D55"});
      list.add(new String[]{"#26C86EDF", "#33C86EDF"});
      list.add(new String[]{"#26808000", "#33808000"});
      list.add(new String[]{"#26F0A30A", "#33F0A30A"});
      list.add(new String[]{"#26A04000", "#33A04000"});
      list.add(new String[]{"#26CCCCCC", "#33CCCCCC"});
      list.add(new String[]{"#2676608A", "#3376608A"});
      list.add(new String[]{"#2687794E", "#3387794E"});
      list.add(new String[]{"#26D80073", "#33D80073"});
      list.add(new String[]{"#266D8764", "#336D8764"});
      list.add(new String[]{"#26825A2C", "#33825A2C"});
      list.add(new String[]{"#264d79ff", "#334d79ff"});
      list.add(new String[]{"#26ff6600", "#33ff6600"});
      list.add(new String[]{"#266A00FF", "#336A00FF"});
      list.add(new String[]{"#261BA1E2", "#331BA1E2"});
      return list;
   }

   @Override
   public final void setColorAlpha(int brightness) {
      String[] colorsWithAlpha = new String[2];
      StringBuilder builder = new StringBuilder();
      builder.append("#");
      // The two entries get alpha digits from brightness minus 5 and from brightness respectively.
      // Both reuse colorHex, which the palette path may have left null.
      builder.append(LauncherUtils.alphaHex(brightness - 5));
      colorsWithAlpha[0] = builder.append(this.colorHex).toString();
      builder = new StringBuilder();
      builder.append("#");
      builder.append(LauncherUtils.alphaHex(brightness));
      colorsWithAlpha[1] = builder.append(this.colorHex).toString();
      this.colors = colorsWithAlpha;
      this.invalidate();
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      System.currentTimeMillis();
      canvas.drawColor(-16777216);
      // Colors are re-parsed on every draw so that a new colors array from setColorAlpha takes
      // effect after invalidate.
      this.borderPaint.setColor(Color.parseColor(this.colors[0]));
      this.primaryPaint.setColor(Color.parseColor(this.colors[0]));
      this.secondaryPaint.setColor(Color.parseColor(this.colors[1]));
      this.thinPaint.setColor(Color.parseColor(this.colors[1]));
      // The 4 px border strokes go under both paths first, and the dashed primary and secondary
      // strokes are drawn on top of them.
      canvas.drawPath(this.leftArcs, this.borderPaint);
      canvas.drawPath(this.rightArcs, this.borderPaint);
      canvas.drawPath(this.leftArcs, this.primaryPaint);
      canvas.drawPath(this.rightArcs, this.secondaryPaint);
   }

   @Override
   public final void release() {
   }
}
