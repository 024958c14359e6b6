/*
 * Draws a grid of filled, translucent dots over black, in one color taken either from a fixed
 * palette or built from a caller's hex suffix. The constructor fixes that color and the width and
 * height that set the spacing. onDraw parses colors[0] again on every pass, so setColorAlpha can
 * swap the color and then invalidate to redraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;

public final class DotGridView extends BaseColorView {

  public String[] colors;
  public final Paint paint;
  public int width;
  public int height;
  public final String suffix;

  public DotGridView(Context context, int width, int height, int colorIndex, String suffix, boolean useFixedAlpha) {
    super(context);
    System.currentTimeMillis();
    this.suffix = suffix;
    // Index -1 with a suffix builds a custom color from "#", an alpha part and the suffix. Any
    // other index is looked up in getPossibleColorList, and an index outside 0..19 falls back to
    // entry 0.
    if(colorIndex == -1 && suffix != null) {
      String color;
      if(useFixedAlpha) {
        color = "#66" + suffix;
        this.colors = new String[]{color};
      } else {
        color = "#" + LauncherUtils.alphaHex(20) + suffix;
        this.colors = new String[]{color};
      }
    } else {
      List<String[]> possibleColorList = this.getPossibleColorList();
      if(possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
        this.colors = possibleColorList.get(colorIndex);
      } else {
        this.colors = possibleColorList.get(0);
      }
    }

    this.width = width;
    this.height = height;
    new Path();
    // Flag 1 is Paint.ANTI_ALIAS_FLAG, so dot edges are smoothed.
    this.paint = new Paint(1);
    this.paint.setStrokeWidth(3.0F);
    this.paint.setColor(Color.parseColor(this.colors[0]));
    this.paint.setStyle(Paint.Style.FILL);
    this.paint.setDither(true);
    this.paint.setStrokeJoin(Paint.Join.ROUND);
    this.paint.setStrokeCap(Paint.Cap.ROUND);
    this.paint.setPathEffect(new CornerPathEffect(30.0F));
  }

  @Override
  public int getDefaultBrightness() {
    // The same value the -1 branch passes to alphaHex.
    return 20;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawColor(Color.BLACK);
    this.paint.setColor(Color.parseColor(this.colors[0]));

    // 30 rows of dots, 15 steps across the width
    for(int y = 0; y < this.height; y += this.height / 30) {
      // Steps use integer division. For width 1080 and height 1920 the row step is 64 (y =
      // 0..1856) and the column step is 72, giving 16 dots per row (x = 0..1080 inclusive) with
      // radius 36, so neighbors in a row just touch. Steps are positive only when height is at
      // least 30 and width at least 15.
      for(int x = 0; x <= this.width; x += this.width / 15) {
        canvas.drawCircle((float)x, (float)y, (float)(this.width / 30), this.paint);
      }
    }

  }


  @Override
  public final void setColorAlpha(int alpha) {
    // Replaces any palette entry; invalidate schedules onDraw, which reads the new value.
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
}
