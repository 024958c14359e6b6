/*
 * Draws a repeating line pattern of nested angular outlines in one translucent color on black,
 * scaled entirely from the width given at construction. The constructor picks the color and
 * precomputes multiples of unit, one sixtieth of the width. onDraw strokes two grids of tiles with
 * a single reused Path; each tile is four nested outlines, and the second grid is offset from the
 * first in both directions. setColorAlpha swaps the color and triggers a redraw. Height is never
 * passed in, so the vertical extent of the tiling also follows from the width.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.LauncherUtils;
import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;
import app.util.DrawMath;
import app.util.PathSteps;

public final class TilePatternView extends BaseColorView {
  /**
   * onDraw reads only element 0, and every source that sets this field supplies a one-element
   * array.
   */
  public String[] colorValues;
  public final String hexColor;
  /**
   * This is the base length that every other dimension multiplies. For example, a width of 1080
   * gives 18.
   */
  public final float unit;
  public final float unitTwo;
  public final Paint strokePaint;
  public final Path path;
  /**
   * Each dimN field holds N units, and halfDimN holds N/2 units; the underscore names hold
   * half-units, so dim33_5 is 33.5 units. With unit 18, dim27 is 486 and halfDim53 is 477.
   */
  public final float dim27;
  public final float dim47;
  public final float dim23;
  public final float dim28;
  public final float dim6;
  public final float dim5;
  public final float halfDim53;
  public final float dim25;
  public final float dim33_5;
  public final float dim36_5;
  public final float dim44;
  public final float dim34;
  public final float dim21;
  public final float dim31;
  public final float dim22;
  public final float dim37;
  public final float dim30;
  public final float dim19;
  public final float dim4;
  public final float dim3;
  public final float dim50;
  public final float dim17;
  public final float dim16;
  public final float dim38;
  public final float dim53;
  public final float halfDim47;
  public final float dim19_5;
  public final float dim17_5;


  public TilePatternView(Context context, final int width, final int resourceID, final String hexColor) {
    super(context);
    this.hexColor = hexColor;
    // A resourceID of -1 with a non-null hexColor builds one custom color through
    // ColorStrings.withAlpha(30, ...). Otherwise resourceID indexes the palette, and any
    // out-of-range index, including -1 with a null hexColor, falls back to entry 0.
    if(resourceID == -1 && hexColor != null) {
      colorValues = new String[]{ColorStrings.withAlpha(30, ColorStrings.builder("#"), hexColor)};
    } else {
      final List<String[]> value = getPossibleColorList();
      if(value == null || resourceID < 0 || resourceID >= value.size()) {
        colorValues = value.get(0);
      } else {
        colorValues = value.get(resourceID);
      }
    }
    // The 60f literal forces float division, so a width of 1000 gives about 16.67 rather than 16.
    this.unit = width / 60f;
    this.unitTwo = unit * 2;
    this.dim27 = unit * 27;
    this.dim47 = unit * 47;
    this.dim23 = unit * 23;
    this.dim28 = unit * 28;
    this.dim6 = unit * 6;
    this.dim5 = unit * 5;
    this.dim53 = unit * 53;
    // This is 26.5 units, the vertical middle of the 0 to 53 unit band a tile covers. Every
    // outline's left and right tips lie at this height.
    this.halfDim53 = dim53 / 2f;
    this.dim25 = unit * 25;
    // unit * 67 / 2f equals 33.5 units; the later half-unit fields are formed the same way.
    this.dim33_5 = unit * 67 / 2f;
    this.dim36_5 = unit * 73 / 2f;
    this.dim44 = unit * 44;
    this.dim34 = unit * 34;
    this.dim21 = unit * 21;
    this.dim31 = unit * 31;
    this.dim22 = unit * 22;
    this.dim37 = unit * 37;
    this.dim30 = unit * 30;
    this.dim19 = unit * 19;
    this.dim4 = unit * 4;
    this.dim3 = unit * 3;
    this.dim50 = unit * 50;
    this.dim17 = unit * 17;
    this.dim16 = unit * 16;
    this.dim38 = unit * 38;
    this.halfDim47 = dim47 / 2f;
    this.dim19_5 = unit * 39 / 2f;
    this.dim17_5 = unit * 35 / 2f;
    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    path = new Path();
  }

  @Override
  public int getDefaultBrightness() {
    // This is the same number the constructor passes to ColorStrings.withAlpha for a custom color.
    return 30;
  }

  @Override
  public List<String[]> getPossibleColorList() {
    // A new list is built on every call, with 20 one-element entries indexed 0 to 19. The
    // constructor's bounds check relies on its size.
    final List<String[]> colorList = new LinkedList<>();
    colorList.add(new String[]{"#2600FFFF"});
    colorList.add(new String[]{"#26FF0000"});
    colorList.add(new String[]{"#26FFCD02"});
    colorList.add(new String[]{"#260BD318"});
    colorList.add(new String[]{"#2687CEFA"});
    colorList.add(new String[]{"#26b3ffb3"});
    colorList.add(new String[]{"#26C86EDF"});
    colorList.add(new String[]{"#26808000"});
    colorList.add(new String[]{"#26F0A30A"});
    colorList.add(new String[]{"#26A04000"});
    colorList.add(new String[]{"#26CCCCCC"});
    colorList.add(new String[]{"#2676608A"});
    colorList.add(new String[]{"#2687794E"});
    colorList.add(new String[]{"#26D80073"});
    colorList.add(new String[]{"#266D8764"});
    colorList.add(new String[]{"#26825A2C"});
    colorList.add(new String[]{"#264d79ff"});
    colorList.add(new String[]{"#26ff6600"});
    colorList.add(new String[]{"#266A00FF"});
    colorList.add(new String[]{"#261BA1E2"});
    return colorList;
  }

  @Override
  public final void setColorAlpha(final int alpha) {
    // Replaces any palette choice with one string joined from "#", LauncherUtils.alphaHex(alpha)
    // and hexColor. invalidate then schedules onDraw to repaint with it.
    colorValues = new String[]{ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(hexColor).toString()};
    invalidate();
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Erase
    canvas.drawColor(Color.BLACK);
    // The paint is reconfigured each draw, so color changes apply at once. Color.parseColor throws
    // IllegalArgumentException for a string it cannot parse.
    strokePaint.setColor(Color.parseColor(colorValues[0]));
    strokePaint.setStyle(Paint.Style.STROKE);
    // The stroke is half a unit, 9 pixels at unit 18, so line thickness scales with the width.
    strokePaint.setStrokeWidth(unit/2f);
    float yOffset, xOffset;
    // First tile grid
    yOffset = unitTwo;
    while (yOffset <= unit * 83) {
      xOffset = -unit * 20;
      while (xOffset <= unit * 30) {
        // path is a shared field, so without this reset each drawPath would also re-stroke every
        // earlier outline, and outlines would pile up across frames.
        path.reset();
        // This is the innermost outline. Its left arms run along y 28 and 25 units, out to the tip
        // at 26.5 units, and its right tip is at x 26 units.
        path.moveTo(xOffset + dim23, yOffset + dim28);
        path.lineTo(DrawMath.mulDivAddFloat(unit, 9, 2, xOffset), yOffset + dim28);
        path.lineTo(DrawMath.mulDivAddFloat(unit, 7, 2, xOffset), yOffset + halfDim53);
        path.lineTo(DrawMath.mulDivAddFloat(unit, 9, 2, xOffset), yOffset + dim25);
        path.lineTo(xOffset + dim23, yOffset + dim25);
        PathSteps.lineToTimesPlus(unit, 9, yOffset, path, xOffset + dim33_5);
        PathSteps.lineToTimesPlus(unit, 9, yOffset, path,
            DrawMath.mulDivAddFloat(unit, 71, 2, xOffset));
        PathSteps.lineToTimesPlus(unit, 11, yOffset, path, xOffset + dim36_5);
        path.lineTo(xOffset + unit * 26, yOffset + halfDim53);
        PathSteps.lineToTimesPlus(unit, 42, yOffset, path, xOffset + dim36_5);
        path.lineTo(DrawMath.mulDivAddFloat(unit, 71, 2, xOffset), yOffset + dim44);
        path.lineTo(xOffset + dim34, yOffset + dim44);
        // The path returns to its start point and then carries on leftward along y 28 units to x 6
        // units, instead of ending with close().
        path.lineTo(xOffset + dim23, yOffset + dim28);
        path.lineTo(xOffset + dim6, yOffset + dim28);
        canvas.drawPath(path, strokePaint);
        path.reset();
        // The second outline widens the band: its left arms are at y 31 and 22 units, its top and
        // bottom rows at 6 and 47 units, its left tip at -0.5 units, and its right tip at x 30
        // units.
        path.moveTo(xOffset + dim21, yOffset + dim31);
        path.lineTo(xOffset + 3 * unit, yOffset + dim31);
        path.lineTo(xOffset - unit / 2, yOffset + halfDim53);
        path.lineTo(xOffset + dim3, yOffset + dim22);
        path.lineTo(xOffset + dim21, yOffset + dim22);
        path.lineTo(xOffset + unit * 32, yOffset + dim6);
        path.lineTo(xOffset + unit * 38, yOffset + dim6);
        PathSteps.lineToTimesPlus(unit, 11, yOffset, path, xOffset + unit * 40);
        path.lineTo(xOffset + dim30, yOffset + halfDim53);
        PathSteps.lineToTimesPlus(unit, 41, yOffset, path, xOffset + unit * 40);
        path.lineTo(xOffset + unit * 38, yOffset + dim47);
        path.lineTo(xOffset + unit * 32, yOffset + dim47);
        path.lineTo(xOffset + dim21, yOffset + dim31);
        path.lineTo(xOffset + dim5, yOffset + dim31);
        canvas.drawPath(path, strokePaint);
        path.reset();
        // The third outline has left arms at y 34 and 19 units, outer rows at 3 and 50 units, a
        // left tip at -4 units and a right tip at x 34 units.
        path.moveTo(xOffset + dim19, yOffset + dim34);
        path.lineTo(DrawMath.mulDivAddFloat(unit, 3, 2, xOffset), yOffset + dim34);
        path.lineTo(xOffset - unit * 4, yOffset + halfDim53);
        path.lineTo(DrawMath.mulDivAddFloat(unit, 3, 2, xOffset), yOffset + dim19);
        path.lineTo(xOffset + dim19, yOffset + dim19);
        path.lineTo(xOffset + dim30, yOffset + dim3);
        path.lineTo(xOffset + unit * 40, yOffset + dim3);
        PathSteps.lineToTimesPlus(unit, 12, yOffset, path,
            DrawMath.mulDivAddFloat(unit, 87, 2, xOffset));
        path.lineTo(xOffset + dim34, yOffset + halfDim53);
        PathSteps.lineToTimesPlus(unit, 40, yOffset, path,
            DrawMath.mulDivAddFloat(unit, 87, 2, xOffset));
        path.lineTo(xOffset + unit * 40, yOffset + dim50);
        path.lineTo(xOffset + dim30, yOffset + dim50);
        path.lineTo(xOffset + dim19, yOffset + dim34);
        path.lineTo(xOffset + dim4, yOffset + dim34);
        canvas.drawPath(path, strokePaint);
        path.reset();
        // The fourth and outermost outline spans the full band: its arms are at y 37 and 16 units,
        // its rows at 0 and 53 units, and its tips at -8 and 38 units.
        path.moveTo(xOffset + dim17, yOffset + dim37);
        path.lineTo(xOffset, yOffset + dim37);
        path.lineTo(xOffset - 8 * unit, yOffset + halfDim53);
        path.lineTo(xOffset, yOffset + dim16);
        path.lineTo(xOffset + dim17, yOffset + dim16);
        path.lineTo(xOffset + dim28, yOffset);
        path.lineTo(xOffset + unit * 42, yOffset);
        PathSteps.lineToScaledPlus(unit, 25, 2, yOffset, path,
            DrawMath.mulDivAddFloat(unit, 95, 2, xOffset));
        path.lineTo(xOffset + dim38, yOffset + halfDim53);
        PathSteps.lineToScaledPlus(unit, 79, 2, yOffset, path,
            DrawMath.mulDivAddFloat(unit, 95, 2, xOffset));
        path.lineTo(xOffset + unit * 42, yOffset + dim53);
        path.lineTo(xOffset + dim28, yOffset + dim53);
        path.lineTo(xOffset + dim17, yOffset + dim37);
        path.lineTo(xOffset + 3 * unit, yOffset + dim37);
        canvas.drawPath(path, strokePaint);
        // Columns are 50 units apart, so with unit 18 the two columns start at x -360 and 540.
        xOffset += unit * 50;
      }
      // Rows are 80 units apart, more than the 53-unit height of a tile, which leaves vertical
      // gaps that the second grid's offset rows reach into.
      yOffset += unit * 80;
    }
    // Second, shifted tile grid
    yOffset = -dim38;
    while (yOffset <= unit * 84) {
      xOffset = -unit * 42;
      while (xOffset <= unit * 100) {
        path.reset();
        // This tile repeats the first grid's four-outline layout with shifted left-side vertices.
        // Its right tips stay at x 26, 30, 34 and 38 units, and all tips stay at the 26.5-unit
        // midline.
        path.moveTo(xOffset + halfDim47, yOffset + dim28);
        path.lineTo(xOffset + dim5, yOffset + dim28);
        path.lineTo(DrawMath.mulDivAddFloat(unit, 7, 2, xOffset), yOffset + halfDim53);
        path.lineTo(xOffset + dim5, yOffset + dim25);
        path.lineTo(xOffset + halfDim47, yOffset + dim25);
        PathSteps.lineToOverPlus(dim17, 2, yOffset, path,
            DrawMath.mulDivAddFloat(unit, 159, 5, xOffset));
        PathSteps.lineToOverPlus(dim17, 2, yOffset, path, xOffset + unit * 34);
        PathSteps.lineToScaledPlus(unit, 21, 2, yOffset, path, xOffset + unit * 35);
        path.lineTo(xOffset + unit * 26, yOffset + halfDim53);
        PathSteps.lineToTimesPlus(unit, 42, yOffset, path, xOffset + unit * 35);
        path.lineTo(xOffset + unit * 34, yOffset + dim44);
        path.lineTo(DrawMath.mulDivAddFloat(unit, 159, 5, xOffset), yOffset + dim44);
        path.lineTo(xOffset + halfDim47, yOffset + dim28);
        path.lineTo(xOffset + dim6, yOffset + dim28);
        canvas.drawPath(path, strokePaint);
        path.reset();
        path.moveTo(xOffset + dim22, yOffset + dim31);
        path.lineTo(xOffset + dim4, yOffset + dim31);
        path.lineTo(xOffset, yOffset + halfDim53);
        path.lineTo(xOffset + dim4, yOffset + dim22);
        path.lineTo(xOffset + dim22, yOffset + dim22);
        path.lineTo(xOffset + unit * 29, yOffset + dim6);
        path.lineTo(DrawMath.mulDivAddFloat(unit, 71, 2, xOffset), yOffset + dim6);
        PathSteps.lineToTimesPlus(unit, 11, yOffset, path, xOffset + unit * 39);
        path.lineTo(xOffset + dim30, yOffset + halfDim53);
        PathSteps.lineToTimesPlus(unit, 41, yOffset, path, xOffset + unit * 39);
        path.lineTo(DrawMath.mulDivAddFloat(unit, 71, 2, xOffset), yOffset + dim47);
        path.lineTo(xOffset + unit * 29, yOffset + dim47);
        path.lineTo(xOffset + dim22, yOffset + dim31);
        path.lineTo(xOffset + dim5, yOffset + dim31);
        canvas.drawPath(path, strokePaint);
        path.reset();
        path.moveTo(xOffset + dim19_5, yOffset + dim34);
        path.lineTo(DrawMath.mulDivAddFloat(unit, 5, 2, xOffset), yOffset + dim34);
        path.lineTo(DrawMath.mulDivAddFloat(unit, 7, 2, xOffset), yOffset + halfDim53);
        path.lineTo(DrawMath.mulDivAddFloat(unit, 5, 2, xOffset), yOffset + dim19);
        path.lineTo(xOffset + dim19_5, yOffset + dim19);
        path.lineTo(xOffset + unit * 27, yOffset + dim3);
        path.lineTo(DrawMath.mulDivAddFloat(unit, 75, 2, xOffset), yOffset + dim3);
        PathSteps.lineToTimesPlus(unit, 12, yOffset, path, xOffset + unit * 43);
        path.lineTo(xOffset + dim34, yOffset + halfDim53);
        PathSteps.lineToTimesPlus(unit, 40, yOffset, path, xOffset + unit * 43);
        path.lineTo(DrawMath.mulDivAddFloat(unit, 75, 2, xOffset), yOffset + dim50);
        path.lineTo(xOffset + unit * 27, yOffset + dim50);
        path.lineTo(xOffset + dim19_5, yOffset + dim34);
        path.lineTo(xOffset + dim4, yOffset + dim34);
        canvas.drawPath(path, strokePaint);
        path.reset();
        path.moveTo(xOffset + dim17_5, yOffset + dim37);
        path.lineTo(xOffset + unit, yOffset + dim37);
        path.lineTo(xOffset - 7 * unit, yOffset + halfDim53);
        path.lineTo(xOffset + unit, yOffset + dim16);
        path.lineTo(xOffset + dim17_5, yOffset + dim16);
        // unit * 49 / 2 is 24.5 units, the same x as the bottom vertex written with 24.5f, so the
        // top and bottom rows of this outline line up.
        path.lineTo(xOffset + unit * 49 / 2, yOffset);
        path.lineTo(xOffset + unit * 39, yOffset);
        PathSteps.lineToTimesPlus(unit, 13, yOffset, path,
            DrawMath.mulDivAddFloat(unit, 95, 2, xOffset));
        path.lineTo(xOffset + dim38, yOffset + halfDim53);
        PathSteps.lineToScaledPlus(unit, 79, 2, yOffset, path,
            DrawMath.mulDivAddFloat(unit, 95, 2, xOffset));
        path.lineTo(xOffset + unit * 39, yOffset + dim53);
        path.lineTo(xOffset + unit * 24.5f, yOffset + dim53);
        path.lineTo(xOffset + dim17_5, yOffset + dim37);
        path.lineTo(xOffset + 3 * unit, yOffset + dim37);
        canvas.drawPath(path, strokePaint);
        // The column advance comes from the same helper used for vertices, starting at -42 units.
        xOffset = DrawMath.mulDivAddFloat(unit, 97, 2, xOffset);
      }
      // Rows are 80 units apart, matching the first grid's row spacing.
      yOffset += unit * 80;
    }
  }

  @Override
  public final void release() {
  }
  
}
