/*
 * Paints a still pattern of translucent rhombi with rounded corners on a black background. The
 * constructor precomputes sizes and offsets as multiples of one hundredth of the width, and two
 * vertical anchors at 5% and 95% of the height. `onDraw` then places about fifty diamonds through
 * `drawDiamond`. That method reuses one `Paint` and one `Path`, changing their colour, corner
 * effect and outline on each call. Colours come from a three-entry `colorSet`, built either from a
 * caller-supplied hex colour or from the built-in list. `setColorAlpha` rebuilds the set and asks
 * for a redraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import app.util.LauncherUtils;

import static android.graphics.Color.BLACK;
import static android.graphics.Color.parseColor;

public final class DiamondFaceView extends BaseColorView {
   public final String hexColor;
   public final Path path;
   public final Paint paint;
   /**
    * All of these are width-based lengths fixed at construction, except `topY` and `bottomY`. They
    * do not follow later size changes of the view.
    */
   public final float unit, size, topY, bottomY, radiusLarge, radiusMedium, radiusXL, radiusSmall, shiftA, shiftB, shiftC,
         gapSmall, gapMedium, shiftD, shiftE, gapTiny, shiftF, shiftG, shiftH,

         //right diamonds
         shiftI, shiftJ, shiftK,

         shiftL, shiftM, shiftN, shiftO, shiftP,

         shiftQ,
         unitFive;
   public final CornerPathEffect cornerLarge;
   public final CornerPathEffect cornerSmall;
   /**
    * Index 0 is used only for two large diamonds. Most shapes use index 1 or 2, which carry lower
    * alpha levels in both the constructor and `setColorAlpha`.
    */
   public String[] colorSet = null;

   public DiamondFaceView(Context context, int width, int height, int colorIndex, String hexColor) {
      super(context);
      this.hexColor = hexColor; // for adjusting brightness
      // The alpha levels 20, 15 and 10 equal what `setColorAlpha(20)` builds, and 20 is the value
      // of `getDefaultBrightness`.
      if (colorIndex == -1 && hexColor != null) {
         colorSet = new String[] {
            "#" + LauncherUtils.alphaHex(20) + hexColor,
            "#" + LauncherUtils.alphaHex(15) + hexColor,
            "#" + LauncherUtils.alphaHex(10) + hexColor
         };
      }
      else {
         final List<String[]> colors = getPossibleColorList();
         // Any index outside the list, including -1 without a hex colour, falls back to the first
         // palette.
         this.colorSet = (colors != null && colorIndex >= 0 && colorIndex < colors.size()) ?
               colors.get(colorIndex) : colors.get(0);
      }
      this.size = width;
      // `size` is a float, so this is float division: a width of 1080 gives a unit of 10.8 and a
      // `radiusLarge` of 237.6.
      this.unit = size / 100;
      // `5 * height` is computed in int and then divided as a float. A height of 1920 gives `topY`
      // 96 and `bottomY` 1824.
      this.topY = 5 * height / 100f;
      this.bottomY = 95 * height / 100f;
      this.radiusLarge = 22 * unit;
      this.radiusMedium = 13 * unit;
      this.radiusXL = 15 * unit;
      this.radiusSmall = 8 * unit;
      this.shiftA = 33 * unit;
      this.shiftB = 50 * unit;
      this.shiftC = 68 * unit;
      this.gapSmall = 9 * unit;
      this.gapMedium = 20 * unit;
      this.shiftD = 77 * unit;
      this.gapTiny = 10 * unit;
      this.shiftE = 44 * unit;
      this.shiftF = 25 * unit;
      this.shiftG = 83 * unit;
      this.shiftH = 98 * unit;

      this.shiftI = 61 * unit;
      this.shiftJ = 75 * unit;
      this.shiftK = 82 * unit;

      // This works out to 95 units, just inside the right edge.
      this.shiftL = 0.95f * 100 * unit;
      this.shiftM = 41.f *unit;
      this.shiftN = 45 * unit;
      this.shiftO = 60 * unit;
      this.shiftP = 58 * unit;

      this.shiftQ = 49 * unit;
      this.unitFive = unit * 5f;

      paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      path = new Path();
      // The larger rounding goes with the larger diamonds in `onDraw`, and the smaller rounding
      // with the eight- to ten-unit ones.
      cornerLarge = new CornerPathEffect(7 * unit);
      cornerSmall = new CornerPathEffect(3 * unit);
   }

   @Override
   public final void setColorAlpha(int alpha) {
      // The alphas step down by 5 from the given value. Calling with 20 gives 20, 15 and 10.
      this.colorSet = new String[] {
            "#" + LauncherUtils.alphaHex(alpha) + hexColor,
            "#" + LauncherUtils.alphaHex(alpha - 5) + hexColor,
            "#" + LauncherUtils.alphaHex(alpha - 10) + hexColor
      };
      invalidate();
   }

   public final void drawDiamond(Canvas c, float centerX, float centerY, float radius, String color, CornerPathEffect effect) {
      // The paint's style is never changed from its default, so diamonds are filled. Each call
      // overwrites the colour, the path effect and the path before drawing immediately, so the
      // shared objects carry no state between calls.
      paint.setColor(parseColor(color));
      paint.setPathEffect(effect);
      path.reset();
      // The four vertices are left, top, right and bottom, each `radius` from the centre, so the
      // shape spans 2 × radius in both directions. With a radius of 88.6, it is 177.2 wide and
      // tall before corner rounding.
      path.moveTo(centerX - radius, centerY);
      path.lineTo(centerX, centerY - radius);
      path.lineTo(centerX + radius, centerY);
      path.lineTo(centerX, centerY + radius);
      path.close();
      c.drawPath(path, paint);
   }

   @Override
   public List<String[]> getPossibleColorList() {
      LinkedList<String[]> list = new LinkedList<String[]>();
      // Each palette lists one colour at three falling alpha levels, matching the index roles used
      // in `onDraw`.
      list.add(new String[] {"#330BD318", "#260BD318", "#1A0BD318"});
      list.add(new String[] {"#33FFCD02", "#26FFCD02", "#1AFFCD02"});
      list.add(new String[] {"#33FF0000", "#26FF0000", "#1AFF0000"});
      list.add(new String[] {"#3387CEFA", "#2687CEFA", "#1A87CEFA"});
      list.add(new String[] {"#3301FDD7", "#2601FDD7", "#1A01FDD7"});
      list.add(new String[] {"#33b3ffb3", "#26b3ffb3", "#1Ab3ffb3"});
      list.add(new String[] {"#33C86EDF", "#26C86EDF", "#1AC86EDF"});
      list.add(new String[] {"#33808000", "#26808000", "#1A808000"});
      list.add(new String[] {"#33F0A30A", "#26F0A30A", "#1AF0A30A"});
      list.add(new String[] {"#33A04000", "#26A04000", "#1AA04000"});
      list.add(new String[] {"#33CCCCCC", "#26CCCCCC", "#1ACCCCCC"});
      list.add(new String[] {"#3376608A", "#2676608A", "#1A76608A"});
      list.add(new String[] {"#3387794E", "#2687794E", "#1A87794E"});
      list.add(new String[] {"#33D80073", "#26D80073", "#1AD80073"});
      list.add(new String[] {"#336D8764", "#266D8764", "#1A6D8764"});
      list.add(new String[] {"#33825A2C", "#26825A2C", "#1A825A2C"});
      list.add(new String[] {"#334d79ff", "#264d79ff", "#1A4d79ff"});
      list.add(new String[] {"#33ff6600", "#26ff6600", "#1Aff6600"});

      list.add(new String[] {"#336A00FF", "#266A00FF", "#1A6A00FF"});
      list.add(new String[] {"#331BA1E2", "#261BA1E2", "#1A1BA1E2"});
      return list;
   }

   @Override
   public int getDefaultBrightness() {
      // This matches the highest alpha used by the constructor's custom-colour set.
      return 20;
   }

   @Override
   public final void onDraw(Canvas $) {
      super.onDraw($);
      // The background is painted black first, because the translucent diamonds would otherwise
      // blend with whatever was drawn before.
      $.drawColor(BLACK); //(background)

      // Centres measured from `topY`, such as x = 5 units, sit partly above the top edge.
      drawDiamond($, unitFive, topY, radiusLarge, colorSet[1], cornerLarge);
      drawDiamond($, 17 * unit, topY + radiusMedium, radiusXL, colorSet[2], cornerLarge); //1
      drawDiamond($, 36 * unit, topY, radiusSmall, colorSet[1], cornerSmall);  // 2
      drawDiamond($, shiftA, topY + 6 * unit, 7 * unit, colorSet[2], cornerSmall);  //3 (left of diamond)
      drawDiamond($, shiftB, topY + unitFive, radiusSmall, colorSet[1], cornerSmall);  //center
      drawDiamond($, shiftC, topY + gapSmall, gapMedium, colorSet[0], cornerLarge);
      drawDiamond($, shiftD, topY + gapTiny, gapMedium, colorSet[2], cornerLarge);
      drawDiamond($, size, topY - gapTiny, gapMedium, colorSet[2], cornerLarge);

      // Vertical offsets here are in width units added to `topY`, so on a tall screen this band
      // stays near the top.
      drawDiamond($, shiftE, topY + shiftF, radiusXL, colorSet[1], cornerLarge); //1
      drawDiamond($, shiftF, topY + 38 * unit, 16 * unit, colorSet[1], cornerLarge); //2
      drawDiamond($, shiftG, topY + 28 * unit, radiusMedium, colorSet[1], cornerLarge); //3

      drawDiamond($, shiftH, topY + 19 * unit + unit / 2f, radiusSmall, colorSet[1], cornerSmall);  //4
      drawDiamond($, shiftI, topY + shiftA, gapSmall, colorSet[1], cornerSmall); //5
      drawDiamond($, shiftJ, topY + 39 * unit, radiusSmall, colorSet[2], cornerSmall); //6
      drawDiamond($, shiftK, topY + 48 * unit, radiusSmall, colorSet[2], cornerSmall); //7
      drawDiamond($, shiftL, topY + shiftM, gapTiny, colorSet[2], cornerSmall); //8
      drawDiamond($, shiftC, topY + shiftN, radiusSmall, colorSet[2], cornerSmall); //9
      drawDiamond($, shiftO, topY + shiftP, radiusSmall, colorSet[2], cornerSmall); //10
      drawDiamond($, shiftE, topY + shiftP, radiusSmall, colorSet[2], cornerSmall); //11
      drawDiamond($, shiftB, topY + shiftQ, gapMedium, colorSet[2], cornerLarge); //12

      // right quad
      drawDiamond($, 85 * unit, topY + shiftO, gapMedium, colorSet[2], cornerLarge);
      // Vertical positions measured from `bottomY` follow the height, while those measured from
      // `topY` scale only with the width.
      drawDiamond($, 85 * unit, bottomY - 65 *unit, gapMedium, colorSet[2], cornerLarge); //3 (diamond)
      drawDiamond($, 36 * unit, topY + 69 * unit, radiusSmall, colorSet[1], cornerSmall);

      drawDiamond($, shiftB, topY + 74 * unit, radiusSmall, colorSet[1], cornerSmall);  //7
      drawDiamond($, shiftC, topY + 78 * unit, gapMedium, colorSet[1], cornerLarge);  //7
      drawDiamond($, shiftD, topY + 79 * unit, gapMedium, colorSet[2], cornerLarge);  //4
      drawDiamond($, size, topY - 79 * unit, gapMedium, colorSet[2], cornerLarge); //5

      drawDiamond($, shiftE, topY + 84 * unit, radiusXL, colorSet[1], cornerLarge); //6
      drawDiamond($, shiftB, topY + 110 * unit, 16 * unit, colorSet[1], cornerLarge); //7
      drawDiamond($, shiftG, topY + 97 * unit, radiusMedium, colorSet[1], cornerLarge); //8
      drawDiamond($, shiftH, topY + 88 * unit + unit / 2f, radiusSmall, colorSet[1], cornerSmall);  //9
      drawDiamond($, shiftI, topY + 102 * unit, gapSmall, colorSet[1], cornerSmall); //10

      drawDiamond($, shiftJ, topY + 108 * unit, radiusSmall, colorSet[2], cornerSmall); //11
      drawDiamond($, shiftK, topY + 117 * unit, radiusSmall, colorSet[2], cornerSmall); //12
      drawDiamond($, shiftL, topY + shiftM, gapTiny, colorSet[2], cornerSmall); //13
      drawDiamond($, shiftC, topY + shiftN, radiusSmall, colorSet[2], cornerSmall); //14
      drawDiamond($, shiftO, topY + shiftP, radiusSmall, colorSet[2], cornerSmall); //15
      drawDiamond($, shiftE, topY + shiftP, radiusSmall, colorSet[2], cornerSmall); //16

      drawDiamond($, 40 * unit, topY + shiftQ, gapMedium, colorSet[2], cornerLarge); //6

      // This block repeats the top rows with the offsets subtracted from `bottomY`, so the bottom
      // edge gets a mirror-image arrangement. For example, x = `shiftC` with y = `bottomY` −
      // `gapSmall` mirrors `topY` + `gapSmall`.
      drawDiamond($, shiftC, bottomY - gapSmall, gapMedium, colorSet[0], cornerLarge);
      drawDiamond($, shiftD, bottomY - gapTiny, gapMedium, colorSet[2], cornerLarge);
      drawDiamond($, size, bottomY - gapTiny, gapMedium, colorSet[2], cornerLarge);

      drawDiamond($, shiftG, bottomY - 28 * unit, radiusMedium, colorSet[1], cornerLarge); //3

      drawDiamond($, shiftH, bottomY - 19 * unit + unit / 2f, radiusSmall, colorSet[1], cornerSmall);  //4
      drawDiamond($, shiftI, bottomY - shiftA, gapSmall, colorSet[1], cornerSmall); //5
      drawDiamond($, shiftJ, bottomY - 39 * unit, radiusSmall, colorSet[2], cornerSmall); //6
      drawDiamond($, shiftK, bottomY - 48 * unit, radiusSmall, colorSet[2], cornerSmall); //7
      drawDiamond($, shiftL, bottomY - shiftM, gapTiny, colorSet[2], cornerSmall); //8
      drawDiamond($, shiftC, bottomY - shiftN, radiusSmall, colorSet[2], cornerSmall); //9
      drawDiamond($, shiftO, bottomY - shiftP, radiusSmall, colorSet[2], cornerSmall); //10

      drawDiamond($, 55 * unit, bottomY - shiftQ, gapMedium, colorSet[2], cornerLarge); //12

      // The large corner diamond is centred on `bottomY`, so about half of it lies outside the
      // bottom edge.
      drawDiamond($, unitFive, bottomY, radiusLarge, colorSet[1], cornerLarge);
      drawDiamond($, 17 * unit, bottomY - radiusMedium, radiusXL, colorSet[2], cornerLarge); //1

      drawDiamond($, 30 * unit, bottomY, radiusSmall, colorSet[1], cornerSmall);
      drawDiamond($, shiftF, bottomY - gapMedium, radiusSmall, colorSet[1], cornerSmall);

      // These small diamonds form a loose column between 5 and 15 units from the left edge,
      // stacked up from `bottomY`.
      drawDiamond($, unitFive, bottomY - radiusLarge, radiusSmall, colorSet[1], cornerSmall);
      drawDiamond($, 23 * unit, bottomY - 27 * unit, radiusSmall, colorSet[1], cornerSmall);
      drawDiamond($, radiusSmall, bottomY - 29 * unit, radiusSmall, colorSet[1], cornerSmall);
      drawDiamond($, radiusXL, bottomY - 35 * unit, radiusSmall, colorSet[1], cornerSmall);
      drawDiamond($, unitFive, bottomY - 37 * unit, radiusSmall, colorSet[1], cornerSmall);
      drawDiamond($, gapTiny, bottomY - 42 * unit, radiusSmall, colorSet[1], cornerSmall);
   }

   /**
    * Nothing is held that needs freeing, so the method does nothing.
    */
   @Override
   public final void release() {

   }
}
