/*
 * Draws a fixed decorative scene into a View: curved shapes around the middle, stacked inset
 * rectangles and sixteen columns of random two-character text, all scaled from the view's width
 * and height. The constructor picks a palette array and derives size steps from the width. onDraw
 * reads colors[0] and colors[1] afresh on every pass, pushes them into the paints, fills the
 * background with colors[1] and redraws everything. setColorAlpha swaps in a new two-entry palette
 * and invalidates, so the next onDraw picks it up. The shared Random is drawn from on every pass,
 * so the text changes whenever the view redraws.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import app.util.LauncherUtils;
import drawing.ArcPathHelper;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import app.util.ColorStrings;
import app.util.DrawMath;

public final class WaveView extends BaseColorView {

  /**
   * Palette in use. Only indexes 0 and 1 are read in this class, so a two-string palette such as
   * the one from setColorAlpha works the same as a three-string one.
   */
  public String[] colors;
  public Random random;
  /**
   * Kept so setColorAlpha can rebuild the palette with a new alpha prefix in front of the same
   * suffix.
   */
  public final String colorSuffix;
  public Path path;
  /**
   * unit is width / 35 with integer division, and the other steps derive from it; for example,
   * width 700 gives unit 20, twoUnits 40, halfUnit 10 and quarterUnit 5. The text loops in onDraw
   * step by twoUnits, so width must be at least 35 for that step to be positive.
   */
  public int width, height, unit, twoUnits, threeUnits, fourUnits, halfUnit, quarterUnit;
  /**
   * Horizontal anchors for the text columns in onDraw, each an integer fraction of width; width
   * 700 gives 350, 233, 175, 140, 100 and 46.
   */
  public int halfWidth, thirdWidth, quarterWidth, fifthWidth, seventhWidth, fifteenthWidth;
  public Paint linePaint;
  public Paint fillPaint;
  public Paint accentFillPaint;
  public Paint thickPaint;
  public Paint outlinePaint;
  public Paint shadowPaint;
  public Paint largeTextPaint;
  public Paint smallTextPaint;


  public WaveView(final Context context, int width, int height, int patternIndex,
      final String colorSuffix, boolean tinted) {
    super(context);
    System.currentTimeMillis();
    this.colorSuffix = colorSuffix;
    // The value -1 together with a suffix builds the palette from the suffix instead of the preset
    // list. Tinted gives three entries using the fixed 66 alpha prefix. Otherwise
    // ColorStrings.withAlpha builds the first entry from 20 and the suffix. The second entry is
    // black either way.
    if (patternIndex == -1 && colorSuffix != null) {
      if (tinted) {
        colors = new String[]{ColorStrings.concat("#66", colorSuffix), "#000000",
            ColorStrings.concat("#66", colorSuffix)};
      } else {
        colors = new String[]{
            ColorStrings.withAlpha(20, ColorStrings.builder("#"), colorSuffix), "#000000"};
      }
    } else {
      List<String[]> possibleColorList = getPossibleColorList();
      // An index outside the preset list falls back to the first preset, so an out-of-range
      // patternIndex still yields a palette.
      if (possibleColorList != null && patternIndex >= 0 && patternIndex < possibleColorList.size()) {
        colors = possibleColorList.get(patternIndex);
      } else {
        colors = possibleColorList.get(0);
      }
    }
    this.width = width;
    this.height = height;
    unit = width / 35;
    twoUnits = unit * 2;
    threeUnits = unit * 3;
    fourUnits = unit * 4;
    halfUnit = unit / 2;
    quarterUnit = unit / 4;
    halfWidth = width / 2;
    thirdWidth = width / 3;
    quarterWidth = width / 4;
    fifthWidth = width / 5;
    seventhWidth = width / 7;
    fifteenthWidth = width / 15;
    int sixthWidth = width / 6;
    int eighthWidth = width / 8;
    int fourFifthsWidth = width * 4 / 5;
    int fiveSixthsWidth = width * 5 / 6;
    int sevenEighthsWidth = width * 7 / 8;
    int halfHeight = height / 2;
    int twoThirdsHeight = height * 2 / 3;
    int thirdHeight = height / 3;
    int fifthHeight = height / 5;
    int eighthHeight = height / 8;
    int sevenEighthsHeight = height * 7 / 8;
    linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    linePaint.setDither(true);
    // Colors set here are only the starting state: onDraw sets every paint's color again on each
    // pass from the current palette, which is what lets setColorAlpha take effect.
    linePaint.setColor(Color.parseColor(colors[0]));
    linePaint.setStrokeWidth(4.0F);
    fillPaint = GeometryHelper.createStyledPaint(linePaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
    fillPaint.setDither(true);
    fillPaint.setColor(Color.parseColor(colors[1]));
    fillPaint.setStrokeWidth(4.0F);
    fillPaint.setStyle(Paint.Style.FILL);
    // CornerPathEffect with radius 15 rounds the corners of every rectangle filled with this
    // paint; accentFillPaint gets the same effect so the inset copies match.
    fillPaint.setPathEffect(new CornerPathEffect(15));
    accentFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    accentFillPaint.setDither(true);
    accentFillPaint.setColor(Color.parseColor(colors[0]));
    accentFillPaint.setStrokeWidth(4.0F);
    accentFillPaint.setStyle(Paint.Style.FILL);
    accentFillPaint.setPathEffect(new CornerPathEffect(15));
    thickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Paint.set copies every setting of fillPaint, so this paint keeps the FILL style and rounded
    // corners. Only the color and stroke width are changed afterwards.
    thickPaint.set(fillPaint);
    thickPaint.setColor(Color.parseColor(colors[0]));
    thickPaint.setStrokeWidth(10);
    outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    outlinePaint.setDither(true);
    outlinePaint.setColor(Color.parseColor(colors[0]));
    outlinePaint.setStrokeWidth(4.0F);
    shadowPaint = GeometryHelper.createStyledPaint(outlinePaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
    shadowPaint.setDither(true);
    shadowPaint.setColor(Color.parseColor(colors[1]));
    shadowPaint.setStrokeWidth(4.0F);
    largeTextPaint = GeometryHelper.createStyledPaint(shadowPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
    largeTextPaint.setStyle(Paint.Style.FILL);
    largeTextPaint.setColor(Color.parseColor(colors[0]));
    // Large text height equals twoUnits, the row step used in onDraw, so large rows sit edge to
    // edge. Small text uses unit, half that height.
    largeTextPaint.setTextSize(twoUnits);
    smallTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    smallTextPaint.setStyle(Paint.Style.FILL);
    smallTextPaint.setColor(Color.parseColor(colors[0]));
    smallTextPaint.setTextSize(unit);
    random = new Random();
  }

  @Override
  public final void setColorAlpha(int alphaPercent) {
    // The new palette has two entries. The first is the hex alpha from LauncherUtils.alphaHex
    // placed between # and the stored suffix; the second is black. invalidate schedules onDraw,
    // which reapplies both colors to every paint.
    colors = new String[]{ColorStrings.builder("#").append(LauncherUtils.alphaHex(alphaPercent))
        .append(colorSuffix).toString(), "#000000"};
    invalidate();
  }

  @Override
  public List<String[]> getPossibleColorList() {
    // Builds a fresh list on each call; the constructor indexes it by patternIndex. Most entries
    // pair a translucent color with black and then repeat the color, while entry 9 holds only two
    // strings.
    LinkedList<String[]> colorList = new LinkedList<>();
    colorList.add(new String[]{ "#33000000","#FFFFFF", "#000000" });
    colorList.add(new String[]{ "#33000000","#FFFFFF", "#33000000" });
    colorList.add(new String[]{ "#3300FFFF","#000000", "#3300FFFF" });
    colorList.add(new String[]{ "#33FF0000","#000000", "#33FF0000" });
    colorList.add(new String[]{ "#33FFCD02","#000000", "#33FFCD02" });
    colorList.add(new String[]{ "#330BD318","#000000", "#330BD318" });
    colorList.add(new String[]{ "#3387CEFA","#000000", "#3387CEFA" });
    colorList.add(new String[]{ "#33b3ffb3","#000000", "#33b3ffb3" });
    colorList.add(new String[]{ "#33C86EDF","#000000", "#33C86EDF" });
    colorList.add(new String[]{ "#33808000","#33808000" });
    colorList.add(new String[]{ "#33F0A30A","#000000", "#33F0A30A" });
    colorList.add(new String[]{ "#33A04000","#000000", "#33A04000" });
    colorList.add(new String[]{ "#33CCCCCC","#000000", "#33CCCCCC" });
    colorList.add(new String[]{ "#3376608A","#000000", "#3376608A" });
    colorList.add(new String[]{ "#3387794E","#000000", "#3387794E" });
    colorList.add(new String[]{ "#33D80073","#000000", "#33D80073" });
    colorList.add(new String[]{ "#336D8764","#000000", "#336D8764" });
    colorList.add(new String[]{ "#33825A2C","#000000", "#33825A2C" });
    colorList.add(new String[]{ "#334d79ff","#000000", "#334d79ff" });
    colorList.add(new String[]{ "#33ff6600","#000000", "#33ff6600" });
    colorList.add(new String[]{ "#336A00FF","#000000", "#336A00FF" });
    colorList.add(new String[]{ "#331BA1E2","#000000", "#331BA1E2" });

    return colorList;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Reapplied on every pass so a palette swapped in by setColorAlpha shows up. The colors[0]
    // paints draw the curves, the inner rectangles and the text, while the colors[1] paints match
    // the background.
    linePaint.setColor(Color.parseColor(colors[0]));
    fillPaint.setColor(Color.parseColor(colors[1]));
    accentFillPaint.setColor(Color.parseColor(colors[0]));
    thickPaint.setColor(Color.parseColor(colors[0]));
    outlinePaint.setColor(Color.parseColor(colors[0]));
    shadowPaint.setColor(Color.parseColor(colors[1]));
    largeTextPaint.setColor(Color.parseColor(colors[0]));
    smallTextPaint.setColor(Color.parseColor(colors[0]));
    // The background goes down first, and each later shape is painted over whatever was drawn
    // before it, so the drawing order decides what stays visible.
    canvas.drawColor(Color.parseColor(colors[1]));
    // Closed-looking curve that starts and ends at the view centre, built from three quadratic
    // segments that reach up to about a third of the height.
    path = new Path();
    path.moveTo(width / 2, height / 2);
    path.quadTo(width * 34 / 100,height * 42 / 100, width / 4 + unit, height / 3);
    path.quadTo(width / 2 - width / 40, height / 9, width - width / 4 - threeUnits, height / 3);
    path.quadTo(DrawMath.mulDivAdd(width, 34, 100, width), height * 40 / 100,
        width / 2, height / 2);

    canvas.drawPath(path, outlinePaint);

    // A second curve, shifted up by height / 40 and pulled in by a unit at each side. It is
    // painted in colors[1] over the first, so it covers part of the first curve's colored area.
    path = new Path();
    path.moveTo(width / 2, height / 2 - height / 40);
    path.quadTo(width * 37 / 100 , height * 42 /100, width / 4 + unit * 2, height / 3);
    path.quadTo(width / 2 - width / 40, height / 4, width - width / 4 - fourUnits, height / 3);
    path.quadTo(DrawMath.mulDivAdd(width, 34, 100, width) - unit, height * 40 / 100,
        width / 2, height / 2 - height / 40);


    canvas.drawPath(path, shadowPaint);

    path = new Path();
    path.moveTo(DrawMath.mulDivAdd(unit, 3, 2, width * 2 / 5), height / 2 - height / 6);
    path.lineTo(width * 3 / 5, height / 2 - height / 6);
    path.quadTo(width / 2, height / 2 - height / 20,
        DrawMath.mulDivAdd(unit, 3, 2, width * 2 / 5), height / 2 - height / 6);
    canvas.drawPath(path, outlinePaint);

    // From here on the same Path is reset and reused instead of being allocated anew.
    path.reset();
    // Left side shape: it curves from just left of centre out to x = unit at 67% of the height,
    // then runs straight back to the middle. The fill closes the open end. The next block mirrors
    // it on the right, measured from width.
    path.moveTo(width / 2 - unit, height / 2);
    path.quadTo(width * 36 / 100 - unit, height * 45 / 100, width * 28 / 100, height * 38 / 100);
    path.quadTo(width * 5 / 100 - unit, height * 50 / 100, unit, height * 67 / 100);
    path.lineTo(width / 2, height * 67 / 100);
    canvas.drawPath(path, linePaint);

    path.reset();
    path.moveTo(width - width / 2 + unit / 2, height / 2);
    path.quadTo(DrawMath.mulDivAdd(width, 36, 100, width) + unit / 2, height * 45 / 100,
        DrawMath.mulDivAdd(width, 32, 100, width), height * 38 / 100);
    path.quadTo(DrawMath.mulDivAdd(width, 5, 100, width) + unit / 2, height * 50 / 100,
        width - unit, height * 67 / 100);
    path.lineTo(width - width / 2, height * 67 / 100);
    canvas.drawPath(path, linePaint);

    // Each rectangle below is drawn twice: first in fillPaint, then a copy inset on every side in
    // accentFillPaint, which leaves a frame in the background color. For width 700 and height 1000
    // this one spans x 140 to 560 and y 450 to 650, and its inset copy x 160 to 540 and y 470 to
    // 630.
    path.reset();
    path.moveTo(width / 5, (height / 2) - height / 20);
    path.lineTo(width - width / 5, (height / 2) - height / 20);
    path.lineTo(width - width / 5, (height * 65 / 100));
    path.lineTo(width / 5, height * 65 / 100);
    path.lineTo(width / 5, (height / 2) - height / 20);
    path.close();
    canvas.drawPath(path, fillPaint);

    path.reset();
    path.moveTo((width / 5) + unit, ((height / 2) - height / 20) + unit);
    path.lineTo((width - width / 5) - unit, ((height / 2) - height / 20) + unit);
    path.lineTo((width - width / 5) - unit, ((height * 65 / 100)) - unit);
    path.lineTo((width / 5) + unit, (((height * 65 / 100)) - unit));
    path.lineTo((width / 5) + unit, ((height / 2) - height / 20) + unit);
    path.close();
    canvas.drawPath(path, accentFillPaint);

    path.reset();
    // A thinner, wider bar from width / 6 to width - width / 6, spanning 65% to 70% of the height,
    // shifted up by height / 50.
    path.moveTo(width / 6, (height * 65 / 100) - height / 50);
    path.lineTo(width - width / 6, (height * 65 / 100) - height / 50);
    path.lineTo(width - width / 6, (height * 70 / 100) - height / 50);
    path.lineTo(width / 6, (height * 70 / 100) - height / 50);
    path.lineTo(width / 6, (height * 65 / 100) - height / 50);
    path.close();
    canvas.drawPath(path, fillPaint);

    path.reset();
    // ArcPathHelper.scaledOffset supplies the inset top edge of this bar; the bottom and side
    // edges subtract unit directly.
    path.moveTo((width / 6) + unit, ArcPathHelper.scaledOffset(height, 65, 100, unit) - height / 50);
    path.lineTo((width - width / 6) - unit, ArcPathHelper.scaledOffset(height, 65, 100, unit) - height / 50);
    path.lineTo((width - width / 6) - unit, (height * 70 / 100) - unit - height / 50);
    path.lineTo((width / 6) + unit, (height * 70 / 100) - unit - height / 50);
    path.lineTo((width / 6) + unit, ArcPathHelper.scaledOffset(height, 65, 100, unit) - height / 50);
    path.close();
    canvas.drawPath(path, accentFillPaint);

    path.reset();
    // Two small blocks unit * 6 wide sit at the quarter marks, the second mirrored from width -
    // width / 4. Their accent copies are inset by unit / 2 rather than unit. With width 700 the
    // left block spans x 175 to 295 and its copy 185 to 285.
    path.moveTo(width / 4, (height * 3 / 5) + height / 50);
    path.lineTo((width / 4) + unit * 6, (height * 3 / 5) + height / 50);
    path.lineTo((width / 4) + unit * 6, (height * 65 / 100));
    path.lineTo(width / 4, (height * 65 / 100));
    path.lineTo(width / 4, (height * 3 / 5) + height / 50);
    path.close();
    canvas.drawPath(path, fillPaint);

    path.reset();
    path.moveTo((width / 4) + unit / 2, (height * 3 / 5) + height / 50 + unit / 2);
    path.lineTo((width / 4) + unit * 5 + unit / 2, (height * 3 / 5) + height / 50 + unit / 2);
    path.lineTo((width / 4) + unit * 5 + unit / 2, (height * 65 / 100) - unit / 2);
    path.lineTo((width / 4) + unit / 2, (height * 65 / 100) - unit / 2);
    path.lineTo((width / 4) + unit / 2, (height * 3 / 5) + height / 50 + unit / 2);
    path.close();
    canvas.drawPath(path, accentFillPaint);

    path.reset();
    path.moveTo(width - width / 4, (height * 3 / 5) + height / 50);
    path.lineTo(width - width / 4 - unit * 6, (height * 3 / 5) + height / 50);
    path.lineTo(width - width / 4 - unit * 6, (height * 65 / 100));
    path.lineTo(width - width / 4, (height * 65 / 100));
    path.lineTo(width - width / 4, (height * 3 / 5) + height / 50);
    path.close();
    canvas.drawPath(path, fillPaint);

    path.reset();
    path.moveTo((width - width / 4) - unit / 2, (height * 3 / 5) + height / 50 + unit / 2);
    path.lineTo((width - width / 4 - unit * 6) + unit / 2, (height * 3 / 5) + height / 50 + unit / 2);
    path.lineTo((width - width / 4 - unit * 6) + unit / 2, (height * 65 / 100) - unit / 2);
    path.lineTo((width - width / 4) - unit / 2, (height * 65 / 100) - unit / 2);
    path.lineTo((width - width / 4) - unit / 2, (height * 3 / 5) + height / 50 + unit / 2);
    path.close();
    canvas.drawPath(path, accentFillPaint);

    // Vertical columns of random two-character text across the view
    for(int i=0;i<height;i+=twoUnits) {
      // Each column starts at baseline 0, so its first string is drawn above the top edge. Rows
      // then step down by twoUnits while below height, and appendRandom is called again for every
      // row. With height 1000 and twoUnits 40, each column draws 25 rows.
      canvas.drawText(ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), 0, i, largeTextPaint);
    }
    for(int i=0;i<height;i+=twoUnits) {
      canvas.drawText(ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), fifteenthWidth, i, largeTextPaint);
    }
    for(int i=0;i<height;i+=twoUnits) {
      // Columns alternate between largeTextPaint and smallTextPaint. The small text is half the
      // height but keeps the same row step, so its rows leave gaps.
      canvas.drawText(ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), seventhWidth, i, smallTextPaint);
    }
    for(int i=0;i<height;i+=twoUnits) {
      canvas.drawText(ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), fifthWidth - quarterUnit, i, largeTextPaint);
    }
    for(int i=0;i<height;i+=twoUnits) {
      canvas.drawText(ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), quarterWidth + halfUnit, i, largeTextPaint);
    }
    for(int i=0;i<height;i+=twoUnits) {
      canvas.drawText(ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), thirdWidth, i, largeTextPaint);
    }
    for(int i=0;i<height;i+=twoUnits) {
      canvas.drawText(ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), thirdWidth + twoUnits, i, smallTextPaint);
    }
    for(int i=0;i<height;i+=twoUnits) {
      canvas.drawText(ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), thirdWidth + unit * 4, i, smallTextPaint);
    }
    for(int i=0;i<height;i+=twoUnits) {
      canvas.drawText(ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), halfWidth, i, smallTextPaint);
    }
    for(int i=0;i<height;i+=twoUnits) {
      canvas.drawText(ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), halfWidth + twoUnits - halfUnit, i, largeTextPaint);
    }
    for(int i=0;i<height;i+=twoUnits) {
      // The right-hand columns are placed by subtracting from width, roughly mirroring the
      // left-hand ones.
      canvas.drawText(ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), width - thirdWidth - twoUnits, i, largeTextPaint);
    }
    for(int i=0;i<height;i+=twoUnits) {
      canvas.drawText(ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), width - thirdWidth + halfUnit, i, largeTextPaint);
    }
    for(int i=0;i<height;i+=twoUnits) {
      canvas.drawText(ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), width - quarterWidth, i, smallTextPaint);
    }
    for(int i=0;i<height;i+=twoUnits) {
      canvas.drawText(ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), width - seventhWidth - unit - halfUnit, i, smallTextPaint);
    }
    for(int i=0;i<height;i+=twoUnits) {
      canvas.drawText(ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), width - seventhWidth + halfUnit, i, largeTextPaint);
    }
    for(int i=0;i<height;i+=twoUnits) {
      canvas.drawText(ColorStrings.appendRandom(random, 2, ColorStrings.builder("")), width - fifteenthWidth, i, largeTextPaint);
    }
  }

  @Override
  public final void release() {

  }

  @Override
  public int getDefaultBrightness() {
    // Returns the constant 20 for every instance, whatever the palette or size.
    return 20;
  }
}
