/*
 * Draws a fixed ornament of filled thin triangles and dots in one translucent color over a black
 * background, sized from the width and height given at construction. The constructor picks the
 * color string and precomputes each coordinate step with whole-number divisions. onDraw builds two
 * paths from those fields, the second holding left-right mirrors of some first-path shapes, fills
 * both, and then stamps twelve dots. setColorAlpha replaces the color and calls invalidate, so
 * onDraw runs again with the new color.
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

public final class BorderPatternView extends BaseColorView {
  /**
   * Stored as floats, so later arithmetic on these fields is floating-point, while the fractions
   * below come from integer division of the int constructor arguments.
   */
  public float width, height;
  public float inset, stepSmall, stepLarge;
  public float dotRadius;
  public float halfWidth, thirdWidth;
  public float halfHeight, quarterHeight, seventhHeight, eighthHeight, tenthHeight, twelfthHeight;
  /**
   * onDraw reads only element 0, and every source that sets this field supplies a one-element
   * array.
   */
  public String[] colorValues;
  public final String hexColor;
  public Paint strokePaint;
  public Paint fillPaint;
  public Path firstPath;
  public Path secondPath;

  public BorderPatternView(Context context, final int width, final int height, final int resourceID, final String hexColor) {
    super(context);
    System.currentTimeMillis();
    this.hexColor = hexColor;
    // A resourceID of -1 with a non-null hexColor builds one custom color through
    // ColorStrings.withAlpha(20, ...). Otherwise resourceID indexes the palette, and an
    // out-of-range index falls back to entry 0: for example, 25 against the 20 entries, or -1 with
    // a null hexColor.
    if(resourceID == -1 && hexColor != null) {
      colorValues = new String[]{ColorStrings.withAlpha(20, ColorStrings.builder("#"), hexColor)};
    } else {
      final List<String[]> value = getPossibleColorList();
      if(value == null || resourceID < 0 || resourceID >= value.size()) {
        colorValues = value.get(0);
      } else {
        colorValues = value.get(resourceID);
      }
    }
    this.width = width;
    this.height = height;
    // Sizes are derived from whole-number divisions of the view size
    this.inset = width / 35 * 2;
    // With width 1080, the int division 1080 / 35 gives 30, dropping the remainder before the
    // multiply, so inset is 60, stepSmall 120 and stepLarge 180.
    this.stepSmall = width / 35 * 4;
    this.stepLarge = width / 35 * 6;
    // The quotient is cast to float before halving, so 30 gives 15, and an odd quotient such as 31
    // keeps 15.5 instead of truncating to 15.
    this.dotRadius = (float) (width / 35) / 2;
    this.halfWidth = width / 2;
    this.thirdWidth = width / 3;
    this.halfHeight = height / 2;
    this.quarterHeight = height / 4;
    // With height 1920, height / 7 gives 274 rather than 274.28, and halfHeight, quarterHeight,
    // eighthHeight, tenthHeight and twelfthHeight come out as 960, 480, 240, 192 and 160.
    this.seventhHeight = height / 7;
    this.eighthHeight = height / 8;
    this.tenthHeight = height / 10;
    this.twelfthHeight = height / 12;
    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    firstPath = new Path();
    secondPath = new Path();
  }

  @Override
  public int getDefaultBrightness() {
    // This is the same number the constructor passes to ColorStrings.withAlpha for a custom color.
    return 20;
  }

  @Override
  public final void setColorAlpha(final int alpha) {
    // Replaces any palette choice with one string joined from "#", LauncherUtils.alphaHex(alpha)
    // and hexColor. invalidate then schedules onDraw so the new color is painted.
    colorValues = new String[]{ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(hexColor).toString()};
    invalidate();
  }

  @Override
  public List<String[]> getPossibleColorList() {
    // A new list is built on every call, with 20 one-element entries indexed 0 to 19. The
    // constructor's bounds check relies on its size.
    final List<String[]> colorList = new LinkedList<>();
    colorList.add(new String[]{"#26FFCD02"});
    colorList.add(new String[]{"#26FF0000"});
    colorList.add(new String[]{"#260BD318"});
    colorList.add(new String[]{"#2687CEFA"});
    colorList.add(new String[]{"#2601FDD7"});
    colorList.add(new String[]{"#26FF2D55"});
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
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Erase
    canvas.drawColor(Color.BLACK);
    strokePaint.setDither(true);
    // The paints are reconfigured on every draw, so the current colorValues[0] always applies.
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
    strokePaint.setColor(Color.parseColor(colorValues[0]));
    strokePaint.setStrokeWidth(2);
    strokePaint.setStyle(Paint.Style.STROKE);
    // set copies every setting from strokePaint, including dither and anti-aliasing, before
    // fillPaint's own color, width and FILL style override them.
    fillPaint.set(strokePaint);
    fillPaint.setColor(Color.parseColor(colorValues[0]));
    fillPaint.setStrokeWidth(10);
    fillPaint.setStyle(Paint.Style.FILL);
    // Edges first part
    // Edge 1
    firstPath.moveTo(inset, inset);
    // Each edge is a thin triangle: a moveTo, two lineTo calls to a short segment, and a lineTo
    // back to the start, filled as one shape. With the sizes above, this segment runs from x 480
    // to x 420 at y 720.
    firstPath.lineTo(halfWidth - inset, halfHeight - eighthHeight);
    firstPath.lineTo(halfWidth - stepSmall, halfHeight - eighthHeight);
    firstPath.lineTo(inset, inset);
    // Edge 2
    firstPath.moveTo(thirdWidth, inset);
    firstPath.lineTo(width, halfHeight + inset);
    firstPath.lineTo(width, halfHeight + stepLarge);
    firstPath.lineTo(thirdWidth, inset);
    // Edge 3
    firstPath.moveTo(inset, height - quarterHeight);
    firstPath.lineTo(thirdWidth, halfHeight + tenthHeight);
    firstPath.lineTo(thirdWidth - inset, halfHeight + tenthHeight - stepSmall);
    firstPath.lineTo(inset, height - quarterHeight);
    // Edge 4
    firstPath.moveTo(width - inset, height - quarterHeight);
    // Edge 4 is edge 3 with each x replaced by width - x, so both halves of this pair sit in
    // firstPath.
    firstPath.lineTo(width - thirdWidth, halfHeight + tenthHeight);
    firstPath.lineTo(width - thirdWidth + inset, halfHeight + tenthHeight - stepSmall);
    firstPath.lineTo(width - inset, height - quarterHeight);
    // Edge 5
    firstPath.moveTo(thirdWidth, height - inset);
    firstPath.lineTo(width, seventhHeight);
    firstPath.lineTo(width, seventhHeight + stepSmall);
    firstPath.lineTo(thirdWidth, height - inset);
    // Edge 6
    firstPath.moveTo(inset, height - inset);
    firstPath.lineTo(width, halfHeight + twelfthHeight);
    firstPath.lineTo(width, halfHeight + twelfthHeight + stepSmall);
    firstPath.lineTo(inset, height - inset);
    // All six triangles of firstPath are filled in one call with the same paint.
    canvas.drawPath(firstPath, fillPaint);
    // Edges second part
    // Mirror of edge 2
    secondPath.moveTo(width - thirdWidth, inset);
    // Each point here is the named edge's point with x replaced by width - x. For example, edge
    // 2's start at thirdWidth 360 becomes 720 with width 1080, and its x of width becomes 0.
    secondPath.lineTo(0, halfHeight + inset);
    secondPath.lineTo(0, halfHeight + stepLarge);
    secondPath.lineTo(width - thirdWidth, inset);
    // Mirror of edge 1
    secondPath.moveTo(width - inset, inset);
    secondPath.lineTo(halfWidth + inset, halfHeight - eighthHeight);
    secondPath.lineTo(halfWidth + stepSmall, halfHeight - eighthHeight);
    secondPath.lineTo(width - inset, inset);
    // Mirror of edge 5
    secondPath.moveTo(width - thirdWidth, height - inset);
    secondPath.lineTo(0, seventhHeight);
    secondPath.lineTo(0, seventhHeight + stepSmall);
    secondPath.lineTo(width - thirdWidth, height - inset);
    // Mirror of edge 6
    secondPath.moveTo(width - inset, height - inset);
    secondPath.lineTo(0, halfHeight + twelfthHeight);
    secondPath.lineTo(0, halfHeight + twelfthHeight + stepSmall);
    secondPath.lineTo(width - inset, height - inset);
    canvas.drawPath(secondPath, fillPaint);
    // Dots at the edge ends
    canvas.drawCircle(inset, inset, dotRadius, fillPaint);
    canvas.drawCircle(thirdWidth, inset, dotRadius, fillPaint);
    canvas.drawCircle(width - thirdWidth, inset, dotRadius, fillPaint);
    canvas.drawCircle(width - inset, inset, dotRadius, fillPaint);
    // These two dots at quarterHeight sit on the side margins and start no edge. The other ten
    // mark the start point of an edge or its mirror.
    canvas.drawCircle(inset, quarterHeight, dotRadius, fillPaint);
    canvas.drawCircle(width - inset, quarterHeight, dotRadius, fillPaint);
    canvas.drawCircle(inset, height - quarterHeight, dotRadius, fillPaint);
    canvas.drawCircle(thirdWidth, height - inset, dotRadius, fillPaint);
    canvas.drawCircle(width - thirdWidth, height - inset, dotRadius, fillPaint);
    canvas.drawCircle(width - inset, height - quarterHeight, dotRadius, fillPaint);
    canvas.drawCircle(inset, height - inset, dotRadius, fillPaint);
    canvas.drawCircle(width - inset, height - inset, dotRadius, fillPaint);
  }

  @Override
  public final void release() {
  }

}
