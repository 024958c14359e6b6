/*
 * Draws a fixed pattern over black: outlined blocks laid on a grid whose unit is one seventeenth
 * of size, with rows of literal binary-digit strings drawn on top. The constructor picks the
 * color, precomputes the multiples cell1..cell30 of the unit, and prepares one Paint and one
 * reusable RectF. onDraw switches that paint from stroke to fill partway through, so it resets
 * stroke mode at its start. setColorAlpha rebuilds the color from the stored suffix and
 * invalidates the view so the next draw uses it.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;

public final class PatternGridView extends BaseColorView {

  /**
   * One RectF is reused for every block. Each drawRect reads the values set on the line just
   * before it, so every set must stay directly paired with its draw.
   */
  public RectF rect;
  /**
   * Shared by the outlines and the text; onDraw changes its style, width and text size on every
   * pass.
   */
  public Paint paint;
  /**
   * Grid unit in pixels. Each cellN field holds N times this value and is fixed at construction.
   */
  public float cell1;
  public float cell2;
  public float cell3;
  public float cell4;
  public float cell5;
  public float cell6;
  public float cell7;
  public float cell8;
  public float cell9;
  public float cell10;
  public float cell11;
  public float cell12;
  public float cell13;
  public float cell14;
  public float cell15;
  public float cell16;
  public float cell17;
  public float cell18;
  public float cell19;
  public float cell20;
  public float cell21;
  public float cell22;
  public float cell23;
  public float cell24;
  public float cell25;
  public float cell26;
  public float cell27;
  public float cell28;
  public float cell29;
  public float cell30;
  /**
   * Only element 0 is ever read; it must be a string Color.parseColor accepts.
   */
  public String[] colors;
  /**
   * Drives both the grid unit and the text size.
   */
  public int size;
  /**
   * Color digits placed after the alpha part; used by the constructor's -1 branch and by
   * setColorAlpha.
   */
  public final String suffix;

  public PatternGridView(Context context, int size, int colorIndex, String suffix, boolean useFixedAlpha) {
    super(context);
    System.currentTimeMillis();
    this.suffix = suffix;
    // Index -1 with a suffix first yields "#" + alphaHex(20) + suffix. When useFixedAlpha is set,
    // that is overwritten with "#73" + suffix. Any other index selects from getPossibleColorList,
    // and an index outside 0..19 falls back to entry 0.
    if(colorIndex == -1 && suffix != null) {
      String color = "#" + LauncherUtils.alphaHex(20) + suffix;
      this.colors = new String[]{color};
      if(useFixedAlpha) {
        this.colors = new String[]{"#73" + suffix};
      }
    } else {
      List<String[]> possibleColorList = this.getPossibleColorList();
      if(possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
        this.colors = possibleColorList.get(colorIndex);
      } else {
        this.colors = possibleColorList.get(0);
      }
    }

    this.size = size;
    // Grid unit: the size split into 17 whole-pixel steps
    this.cell1 = (float)(size / 17);
    // Example: size 1080 gives 1080 / 17 = 63, so cell1 = 63, cell17 = 1071 and cell30 = 1890; the
    // 9 leftover pixels are dropped. A size below 17 makes every cell 0.
    this.cell2 = 2.0F * this.cell1;
    this.cell3 = 3.0F * this.cell1;
    this.cell4 = 4.0F * this.cell1;
    this.cell5 = 5.0F * this.cell1;
    this.cell6 = 6.0F * this.cell1;
    this.cell7 = 7.0F * this.cell1;
    this.cell8 = 8.0F * this.cell1;
    this.cell9 = 9.0F * this.cell1;
    this.cell10 = 10.0F * this.cell1;
    this.cell11 = 11.0F * this.cell1;
    this.cell12 = 12.0F * this.cell1;
    this.cell13 = 13.0F * this.cell1;
    this.cell14 = 14.0F * this.cell1;
    this.cell15 = 15.0F * this.cell1;
    this.cell16 = 16.0F * this.cell1;
    this.cell17 = 17.0F * this.cell1;
    this.cell18 = 18.0F * this.cell1;
    this.cell19 = 19.0F * this.cell1;
    this.cell20 = 20.0F * this.cell1;
    this.cell21 = 21.0F * this.cell1;
    this.cell22 = 22.0F * this.cell1;
    this.cell23 = 23.0F * this.cell1;
    this.cell24 = 24.0F * this.cell1;
    this.cell25 = 25.0F * this.cell1;
    this.cell26 = 26.0F * this.cell1;
    this.cell27 = 27.0F * this.cell1;
    this.cell28 = 28.0F * this.cell1;
    this.cell29 = 29.0F * this.cell1;
    this.cell30 = 30.0F * this.cell1;
    // Flag 1 is Paint.ANTI_ALIAS_FLAG. The color, width and style set here are set again at the
    // start of onDraw.
    this.paint = new Paint(1);
    this.paint.setColor(Color.parseColor(this.colors[0]));
    this.paint.setStrokeWidth(4.0F);
    this.paint.setStyle(Paint.Style.STROKE);
    this.rect = new RectF();
  }

  @Override
  public int getDefaultBrightness() {
    // The same value the -1 branch in the constructor passes to alphaHex.
    return 20;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // An opaque black fill comes first, so the translucent palette colors are blended over black.
    canvas.drawColor(Color.BLACK);
    // Parsed again on every pass because setColorAlpha may have replaced the array since the last
    // draw.
    this.paint.setColor(Color.parseColor(this.colors[0]));
    // Width and style must be reset because the text pass at the end of the previous draw left the
    // paint in FILL mode at width 10. Without this reset, every block after the first frame would
    // be drawn filled.
    this.paint.setStrokeWidth(4.0F);
    this.paint.setStyle(Paint.Style.STROKE);
    // Outlined blocks on the grid, then rows of binary digits on top
    this.rect.set(10.0F, 10.0F, this.cell1, this.cell1);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell3, 10.0F, this.cell6, this.cell1);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell9, 10.0F, this.cell11, this.cell1);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell13, 10.0F, this.cell16, this.cell1);
    canvas.drawRect(this.rect, this.paint);
    // Band 1 starts here. Every band is one unit tall, with top 10 + cellN and bottom cell(N+1).
    // Bands 0 through 29 are drawn in order.
    this.rect.set(10.0F + this.cell7, 10.0F + this.cell1, this.cell8, this.cell2);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell11, 10.0F + this.cell1, this.cell12, this.cell2);
    canvas.drawRect(this.rect, this.paint);
    // The rightmost edge of any block is cell17, reached in bands 1, 6, 16 and 21, so the blocks
    // span 17 units across: 1071 pixels when cell1 is 63.
    this.rect.set(10.0F + this.cell16, 10.0F + this.cell1, this.cell17, this.cell2);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell2, 10.0F + this.cell2, this.cell5, this.cell3);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell6, 10.0F + this.cell2, this.cell7, this.cell3);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell12, 10.0F + this.cell2, this.cell14, this.cell3);
    canvas.drawRect(this.rect, this.paint);
    // Blocks starting at x = 10 with no unit offset sit against the left edge. They appear in
    // bands 0, 3, 10, 11, 18, 25 and 26.
    this.rect.set(10.0F, 10.0F + this.cell3, this.cell1, this.cell4);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell7, 10.0F + this.cell3, this.cell10, this.cell4);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell14, 10.0F + this.cell3, this.cell16, this.cell4);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell2, 10.0F + this.cell4, this.cell4, this.cell5);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell11, 10.0F + this.cell4, this.cell13, this.cell5);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell14, 10.0F + this.cell4, this.cell16, this.cell5);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell6, 10.0F + this.cell5, this.cell8, this.cell6);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell10, 10.0F + this.cell5, this.cell11, this.cell6);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell13, 10.0F + this.cell5, this.cell14, this.cell6);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell1, 10.0F + this.cell6, this.cell3, this.cell7);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell7, 10.0F + this.cell6, this.cell9, this.cell7);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell15, 10.0F + this.cell6, this.cell17, this.cell7);
    canvas.drawRect(this.rect, this.paint);
    // Band 7 holds two blocks and band 8 only one. Band 0 holds four, and every other band holds
    // three.
    this.rect.set(10.0F + this.cell4, 10.0F + this.cell7, this.cell6, this.cell8);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell10, 10.0F + this.cell7, this.cell13, this.cell8);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell13, 10.0F + this.cell8, this.cell15, this.cell9);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell2, 10.0F + this.cell9, this.cell4, this.cell10);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell9, 10.0F + this.cell9, this.cell11, this.cell10);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell14, 10.0F + this.cell9, this.cell16, this.cell10);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F, 10.0F + this.cell10, this.cell1, this.cell11);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell6, 10.0F + this.cell10, this.cell8, this.cell11);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell11, 10.0F + this.cell10, this.cell12, this.cell11);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F, 10.0F + this.cell11, this.cell1, this.cell12);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell5, 10.0F + this.cell11, this.cell7, this.cell12);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell13, 10.0F + this.cell11, this.cell15, this.cell12);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell1, 10.0F + this.cell12, this.cell2, this.cell13);
    canvas.drawRect(this.rect, this.paint);
    // Four units, from cell4 to cell8, is the widest span of any block; bands 27 and 28 also use
    // it.
    this.rect.set(10.0F + this.cell4, 10.0F + this.cell12, this.cell8, this.cell13);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell10, 10.0F + this.cell12, this.cell12, this.cell13);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell1, 10.0F + this.cell13, this.cell2, this.cell14);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell3, 10.0F + this.cell13, this.cell5, this.cell14);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell14, 10.0F + this.cell13, this.cell16, this.cell14);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell3, 10.0F + this.cell14, this.cell4, this.cell15);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell9, 10.0F + this.cell14, this.cell12, this.cell15);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell15, 10.0F + this.cell14, this.cell16, this.cell15);
    canvas.drawRect(this.rect, this.paint);
    // Band 15 matches band 0 without its left-edge block. From band 16 on, each band repeats the
    // band fifteen rows above it, except bands 22, 23 and 28, which add or widen blocks.
    this.rect.set(10.0F + this.cell3, 10.0F + this.cell15, this.cell6, this.cell16);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell9, 10.0F + this.cell15, this.cell11, this.cell16);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell13, 10.0F + this.cell15, this.cell16, this.cell16);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell7, 10.0F + this.cell16, this.cell8, this.cell17);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell11, 10.0F + this.cell16, this.cell12, this.cell17);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell16, 10.0F + this.cell16, this.cell17, this.cell17);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell2, 10.0F + this.cell17, this.cell5, this.cell18);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell6, 10.0F + this.cell17, this.cell7, this.cell18);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell12, 10.0F + this.cell17, this.cell14, this.cell18);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F, 10.0F + this.cell18, this.cell1, this.cell19);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell7, 10.0F + this.cell18, this.cell10, this.cell19);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell14, 10.0F + this.cell18, this.cell16, this.cell19);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell2, 10.0F + this.cell19, this.cell4, this.cell20);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell11, 10.0F + this.cell19, this.cell13, this.cell20);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell14, 10.0F + this.cell19, this.cell16, this.cell20);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell6, 10.0F + this.cell20, this.cell8, this.cell21);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell10, 10.0F + this.cell20, this.cell11, this.cell21);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell13, 10.0F + this.cell20, this.cell14, this.cell21);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell1, 10.0F + this.cell21, this.cell3, this.cell22);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell7, 10.0F + this.cell21, this.cell9, this.cell22);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell15, 10.0F + this.cell21, this.cell17, this.cell22);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell4, 10.0F + this.cell22, this.cell6, this.cell23);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell10, 10.0F + this.cell22, this.cell13, this.cell23);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell15, 10.0F + this.cell22, this.cell16, this.cell23);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell1, 10.0F + this.cell23, this.cell2, this.cell24);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell7, 10.0F + this.cell23, this.cell9, this.cell24);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell13, 10.0F + this.cell23, this.cell15, this.cell24);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell2, 10.0F + this.cell24, this.cell4, this.cell25);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell9, 10.0F + this.cell24, this.cell11, this.cell25);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell14, 10.0F + this.cell24, this.cell16, this.cell25);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F, 10.0F + this.cell25, this.cell1, this.cell26);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell6, 10.0F + this.cell25, this.cell8, this.cell26);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell11, 10.0F + this.cell25, this.cell12, this.cell26);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F, 10.0F + this.cell26, this.cell1, this.cell27);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell5, 10.0F + this.cell26, this.cell7, this.cell27);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell13, 10.0F + this.cell26, this.cell15, this.cell27);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell1, 10.0F + this.cell27, this.cell2, this.cell28);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell4, 10.0F + this.cell27, this.cell8, this.cell28);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell10, 10.0F + this.cell27, this.cell12, this.cell28);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell1, 10.0F + this.cell28, this.cell2, this.cell29);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell3, 10.0F + this.cell28, this.cell7, this.cell29);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell14, 10.0F + this.cell28, this.cell16, this.cell29);
    canvas.drawRect(this.rect, this.paint);
    // Last band: its bottom edges reach cell30, 30 units down, or 1890 pixels when cell1 is 63.
    this.rect.set(10.0F + this.cell3, 10.0F + this.cell29, this.cell4, this.cell30);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell9, 10.0F + this.cell29, this.cell12, this.cell30);
    canvas.drawRect(this.rect, this.paint);
    this.rect.set(10.0F + this.cell15, 10.0F + this.cell29, this.cell16, this.cell30);
    canvas.drawRect(this.rect, this.paint);
    this.paint.setStrokeWidth(10.0F);
    this.paint.setStyle(Paint.Style.FILL);
    // Unlike the grid unit, this uses float division: size 1080 gives 67.5, slightly more than the
    // 63-pixel unit.
    this.paint.setTextSize((float)this.size / 16.0F);
    this.paint.setLinearText(true);
    // Letter spacing is measured in ems, so 1.0 adds one text size of space between digits, about
    // 67.5 pixels at size 1080.
    this.paint.setLetterSpacing(1.0F);
    // Each string starts at x = 0, cell1, cell2 or cell3, with its baseline on a unit multiple, so
    // the text lines sit on the same grid as the block bands.
    canvas.drawText("101010101010101010101010101010", 0.0F, this.cell1, this.paint);
    canvas.drawText("010101010101010101010101010101", this.cell2, this.cell3, this.paint);
    canvas.drawText("1100110011001100110011001100", 0.0F, this.cell5, this.paint);
    canvas.drawText("0110011001100011000110001100", this.cell3, this.cell7, this.paint);
    canvas.drawText("11001100110011001100110011001100", this.cell2, this.cell14, this.paint);
    canvas.drawText("01010101010101010101010101010101", this.cell1, this.cell16, this.paint);
    canvas.drawText("101011001110101100111010110011", 0.0F, this.cell18, this.paint);
    canvas.drawText("010101010101010101010101010101", 0.0F, this.cell23, this.paint);
    canvas.drawText("1100011000110001100110001100", this.cell2, this.cell25, this.paint);
    canvas.drawText("0001110001110001110001110001", this.cell1, this.cell27, this.paint);
    canvas.drawText("101011001110101100111010110011", 0.0F, this.cell29, this.paint);
    // These last five lines use baselines cell9, cell11, cell13, cell19 and cell21, which the
    // first eleven skip. Together the sixteen lines cover odd rows 1 to 29 plus rows 14, 16 and
    // 18.
    canvas.drawText("101010101010101010101010101010", this.cell1, this.cell9, this.paint);
    canvas.drawText("010101010101010101010101010101", 0.0F, this.cell11, this.paint);
    canvas.drawText("1100110011001100110011001100", this.cell1, this.cell13, this.paint);
    canvas.drawText("010101010101010101010101010101", this.cell1, this.cell19, this.paint);
    canvas.drawText("1100011000110001100110001100", 0.0F, this.cell21, this.paint);
  }

  @Override
  public final void setColorAlpha(int alpha) {
    // The new color comes from alphaHex(alpha) and the stored suffix and replaces any palette
    // entry. invalidate then schedules onDraw, which parses colors[0] again.
    this.colors = new String[]{"#" + LauncherUtils.alphaHex(alpha) + this.suffix};
    this.invalidate();
  }

  @Override
  public final void release() {

  }

  @Override
  public List<String[]> getPossibleColorList() {
    LinkedList list = new LinkedList();
    list.add(new String[]{"#26FF0000"});
    list.add(new String[]{"#26FFCD02"});
    list.add(new String[]{"#260BD318"});
    list.add(new String[]{"#2687CEFA"});
    list.add(new String[]{"#2601FDD7"});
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
}
