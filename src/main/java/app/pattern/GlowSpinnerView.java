/*
 * Draws a blurred glowing disc on black, a sharp disc inside it, and a ring of straight rays and
 * bent three-point spokes around it whose start angle moves forward on every draw. The constructor
 * fixes the size-derived geometry and picks the color array: four alpha variants of an accent
 * suffix, or one entry from getPossibleColorList. setColorAlpha later swaps in a new four-entry
 * array and calls invalidate. onDraw reads colors by index modulo the array length and advances
 * phase, the only state carried from one frame to the next.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;

public final class GlowSpinnerView extends BaseColorView {
   public final Path path;
   public final Paint paint;
   /**
    * One thirty-fifth of roomWidth, used for the blur radius (2 units), the corner radius (4
    * units) and the stroke widths; roomWidth 1080 gives unit ≈ 30.86, blur ≈ 61.7 and corners ≈
    * 123.4.
    */
   public final float unit;
   public String[] colors;
   public final BlurMaskFilter blurFilter;
   public final CornerPathEffect cornerEffect;
   public float phase = 0f;
   public final float centerX;
   public final float centerY;
   /**
    * One third of centerX. With roomWidth 1080 the inner disc has radius 180, the glow 225, the
    * rays end at 450, and the spokes bend at 720 and end at 1080.
    */
   public final float radius;
   public final String suffix;

   public GlowSpinnerView(Context context, float roomWidth, float roomHeight, int colorIndex, String accentColorSuffix) {
      super(context);
      this.unit = roomWidth / 35f;
      this.centerX = roomWidth / 2f;
      this.centerY = roomHeight / 2f;
      this.radius = centerX / 3f;
      this.suffix = accentColorSuffix;

      // The two digits in front of suffix are the alpha pair in Color.parseColor's #AARRGGBB form
      // when suffix holds six hex digits, so slot 1 is the strongest and slot 3 the faintest.
      if (colorIndex == -1 && accentColorSuffix != null) {
         this.colors = new String[]{
               "#"+30+accentColorSuffix,
               "#"+40+accentColorSuffix,
               "#"+20+accentColorSuffix,
               "#"+10+accentColorSuffix
         };
      } else {
         List<String[]> colorList = this.getPossibleColorList();
         // Any other index that is out of range, including -1 with no suffix, falls back to the
         // first palette entry.
         if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
            this.colors = colorList.get(colorIndex);
         } else {
            this.colors = colorList.get(0);
         }
      }

      this.path = new Path();
      this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.paint.setStrokeWidth(2.2f);
      this.paint.setColor(Color.parseColor(this.colors[0]));
      this.paint.setStyle(Paint.Style.STROKE);
      this.paint.setDither(true);
      this.paint.setStrokeJoin(Paint.Join.ROUND);
      this.paint.setStrokeCap(Paint.Cap.ROUND);
      this.blurFilter = new BlurMaskFilter(2f * unit, BlurMaskFilter.Blur.NORMAL);
      this.cornerEffect = new CornerPathEffect(unit * 4f);
   }

   @Override
   public final void setColorAlpha(int progress) {
      // The offsets -10, 0, -20 and -30 keep the constructor's slot order; at progress 40, the
      // getDefaultBrightness value, the arguments are 30, 40, 20 and 10, the same digits the
      // constructor writes.
      String[] newColors = new String[4];
      newColors[0] = "#" + LauncherUtils.alphaHex(progress - 10) + suffix;
      newColors[1] = "#" + LauncherUtils.alphaHex(progress) + suffix;
      newColors[2] = "#" + LauncherUtils.alphaHex(progress - 20) + suffix;
      newColors[3] = "#" + LauncherUtils.alphaHex(progress - 30) + suffix;
      colors = newColors;
      invalidate();
   }

   @Override
   public List<String[]> getPossibleColorList() {
      List<String[]> list = new LinkedList<>();
      list.add(new String[]{"#26FF0000"});
      list.add(new String[]{"#26FFCD02"});
      list.add(new String[]{"#260BD318"});
      list.add(new String[]{"#2687CEFA"});
      list.add(new String[]{"#2601FDD7"});
      list.add(new String[]{"#26FF2D55"});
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
   public final void release() {
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      canvas.drawColor(Color.BLACK);
      this.paint.setColor(Color.parseColor(this.colors[0]));
      this.paint.setStyle(Paint.Style.FILL);
      this.paint.setStrokeWidth(this.unit / 6f);
      // The blur mask softens only the outer glow disc; the reset below removes it before the
      // sharp black disc is drawn.
      this.paint.setMaskFilter(this.blurFilter);
      // Palette entries hold one color, so 1 % 1, 2 % 1 and 3 % 1 all pick index 0 and every layer
      // shares that color; only four-entry arrays give each layer its own slot.
      this.paint.setColor(Color.parseColor(this.colors[1 % this.colors.length]));
      canvas.drawCircle(this.centerX, this.centerY, this.radius * 5f / 4f, this.paint);
      this.paint.reset();
      this.paint.setAntiAlias(true);
      this.paint.setStyle(Paint.Style.FILL);
      this.paint.setStrokeWidth(this.unit / 6f);
      this.paint.setColor(Color.BLACK);
      canvas.drawCircle(this.centerX, this.centerY, this.radius, this.paint);
      this.paint.setColor(Color.parseColor(this.colors[2 % this.colors.length]));
      canvas.drawCircle(this.centerX, this.centerY, this.radius, this.paint);
      this.paint.setStyle(Paint.Style.STROKE);
      this.paint.setStrokeWidth(this.unit / 8.0F);
      this.paint.setPathEffect(this.cornerEffect);
      this.paint.setColor(Color.parseColor(colors[3 % colors.length]));
      // The loop runs 360 times at 5 degrees each, 1800 in all, so 72 distinct angles are each
      // drawn five times. With this extra 1, phase grows by 1801 per frame, a net turn of 1
      // degree. The first frame uses the angles 1, 6, …, 1796.
      this.phase += 1f;

      // Rays and bent spokes around the glowing circle; the phase keeps advancing between frames
      for(int i = 1; i <= 360; ++i) {
         // Each ray runs from angle phase at radius out to phase − 31 at 2.5 × radius. Each y
         // comes from GeometryHelper.scaledSineDegrees with the same angle and radius as the
         // cosine term for its x.
         float innerX = (float) (Math.cos(Math.toRadians(this.phase)) * this.radius + this.centerX);
         float innerY = (float) (GeometryHelper.scaledSineDegrees(this.phase, this.radius) + this.centerY);
         float outerX = (float) (Math.cos(Math.toRadians(this.phase - 31f)) * (this.radius * 5f / 2f) + this.centerX);
         float outerY = (float) (GeometryHelper.scaledSineDegrees(this.phase - 31f, this.radius * 5f / 2f) + this.centerY);
         canvas.drawLine(innerX, innerY, outerX, outerY, this.paint);
         // Each spoke runs from phase at radius to phase + 23 at 4 × radius, then to phase − 37 at
         // 6 × radius. cornerEffect rounds the bend, and the shared path is reset on each pass.
         float leftX = (float) (Math.cos(Math.toRadians(this.phase)) * this.radius + this.centerX);
         float leftY = (float) (GeometryHelper.scaledSineDegrees(this.phase, this.radius) + this.centerY);
         float midX = (float) (Math.cos(Math.toRadians(this.phase + 23f)) * (this.radius * 4f) + this.centerX);
         float midY = (float) (GeometryHelper.scaledSineDegrees(this.phase + 23f, this.radius * 4f) + this.centerY);
         float rightX = (float) (Math.cos(Math.toRadians(this.phase - 37f)) * (this.radius * 6f) + this.centerX);
         float rightY = (float) (GeometryHelper.scaledSineDegrees(this.phase - 37f, this.radius * 6f) + this.centerY);
         this.path.reset();
         this.path.moveTo(leftX, leftY);
         this.path.lineTo(midX, midY);
         this.path.lineTo(rightX, rightY);
         canvas.drawPath(this.path, this.paint);
         this.phase += 5f;
      }

      // Clears the stroke width and path effect left by the loop, so the next frame starts from
      // anti-aliased defaults.
      this.paint.reset();
      this.paint.setAntiAlias(true);
   }

   @Override
   public int getDefaultBrightness() {
      return 40;
   }
}
