/*
 * Draws a radial tick pattern in one translucent color over an opaque black background. The
 * constructor picks the color spec and sizes everything from the view width. It then builds three
 * Paths once: spokes from the center, plus five bands of radial segments at 24 angles 15 degrees
 * apart, alternating between two paths band by band. onDraw restyles both paints from the current
 * spec before stroking, so setColorAlpha only has to replace the spec and invalidate. Most fields
 * are scratch values that every building loop overwrites.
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

public final class ClockFaceView extends BaseColorView {

  public Path innerTicksPath;
  public int ringX;
  public Path outerTicksPath;
  public Path middleTicksPath;
  public float centerY;
  public int innerRadius;
  public int tickOffsetX;
  public int tickUnit;
  public double radians;
  public Paint primaryPaint;
  public Paint secondaryPaint;
  /**
   * Only element 0 is ever read, by stylePaint when it parses the paint color.
   */
  public String[] colorSpec;
  public double angleRadians;
  public int centerX;
  public double angleDegrees;
  public int offsetX;
  public int offsetY;
  public float ringRadius;

  /**
   * Kept so setColorAlpha can rebuild the spec with a new alpha in front of the same suffix.
   */
  public final String hexSuffix;

  public ClockFaceView(Context context, int width, int height, int colorIdx, String colorSuffix, boolean sash) {
    super(context);
    hexSuffix = colorSuffix;

    // A custom suffix is used only when colorIdx is -1. If the suffix is null, -1 falls to the
    // else branch, which is out of range there, so entry 0 of the palette is used.
    if (colorIdx == -1 && colorSuffix != null) {
      colorSpec = new String[]{"#" + LauncherUtils.alphaHex(20) + colorSuffix};

      if (sash) {
        colorSpec = new String[]{"#73" + colorSuffix};
      }
    } else {
      List<String[]> colorVariety = getPossibleColorList();
      if (colorVariety != null && colorIdx >= 0 && colorIdx < colorVariety.size()) {
        colorSpec = colorVariety.get(colorIdx);
      } else {
        // Any out-of-range index lands here. For example, colorIdx 25 against the 20-entry palette
        // gives entry 0.
        colorSpec = colorVariety.get(0);
      }
    }

    // All lengths derive from the width. For example, width 700 gives tickUnit 20, centerX 350 and
    // innerRadius 350 - 200 = 150.
    tickUnit = width / 35;
    centerX = width / 2;
    centerY = (float) (height / 2);
    innerRadius = centerX - tickUnit * 10;

    primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    outerTicksPath = new Path();
    innerTicksPath = new Path();
    middleTicksPath = new Path();

    // This must come after colorSpec is assigned, because stylePaint parses colorSpec[0].
    stylePaint(tickUnit, primaryPaint);
    stylePaint(tickUnit, secondaryPaint);

    // Spokes from the center, every 15 degrees
    for (int i = 15; i <= 360; i += 15) {
      // The constant is pi/180, converting degrees to radians. The int casts truncate toward zero.
      // At i = 90 with innerRadius 150, cos is a tiny double that truncates to 0 and sin gives
      // 150, so the spoke runs straight from the center to (centerX, centerY + 150).
      radians = i * 0.017453292519943295;
      tickOffsetX = (int) (innerRadius * Math.cos(radians));
      int offsetY2 = (int) (innerRadius * Math.sin(radians));
      addTick(centerX, tickOffsetX, outerTicksPath, centerX, centerY, offsetY2 + centerY);
    }

    // Concentric rings of radial ticks, alternating between the two tick paths
    for (int i = 15; i <= 360; i += 15) {
      angleDegrees = i;
      angleRadians = angleDegrees * 0.017453292519943295;
      // Band 1 spans radius centerX - 10u to centerX - 5u, which is 150 to 250 at width 700.
      // innerRadius is reset here because the spoke loop only read it.
      innerRadius = centerX - (tickUnit * 10);
      ringRadius = centerX - (tickUnit * 5);
      offsetX = (int) (innerRadius * Math.cos(angleRadians));
      offsetY = (int) (innerRadius * Math.sin(angleRadians));
      angleRadians = angleDegrees * 0.017453292519943295;
      ringX = (int) (ringRadius * Math.cos(angleRadians));
      int ringY = (int) (ringRadius * Math.sin(angleRadians));
      // The segment starts at the band's inner radius (absolute point) and ends at centerX +
      // ringX, with ringY + centerY as the absolute y.
      addTick(centerX, ringX, middleTicksPath, centerX + offsetX, offsetY + centerY, ringY + centerY);
    }

    for (int i = 15; i <= 360; i += 15) {
      angleDegrees = i;
      angleRadians = angleDegrees * 0.017453292519943295;
      // Band 2 runs from centerX - 5u to centerX, which is 250 to 350 at width 700, on the inner
      // path.
      innerRadius = centerX - (tickUnit * 5);
      ringRadius = (float) centerX;
      offsetX = (int) (innerRadius * Math.cos(angleRadians));
      offsetY = (int) (innerRadius * Math.sin(angleRadians));
      angleRadians = angleDegrees * 0.017453292519943295;
      ringX = (int) (ringRadius * Math.cos(angleRadians));
      int ringY = (int) (ringRadius * Math.sin(angleRadians));
      addTick(centerX, ringX, innerTicksPath, centerX + offsetX, offsetY + centerY, ringY + centerY);
    }

    for (int i = 15; i <= 360; i += 15) {
      angleDegrees = i;
      angleRadians = angleDegrees * 0.017453292519943295;
      // Band 3 starts at radius centerX and ends 5u beyond it, which is 350 to 450 at width 700.
      innerRadius = centerX;
      ringRadius = (float) (centerX + tickUnit * 5);
      offsetX = (int) (innerRadius * Math.cos(angleRadians));
      offsetY = (int) (innerRadius * Math.sin(angleRadians));
      angleRadians = angleDegrees * 0.017453292519943295;
      ringX = (int) (ringRadius * Math.cos(angleRadians));
      int ringY = (int) (ringRadius * Math.sin(angleRadians));
      addTick(centerX, ringX, middleTicksPath, centerX + offsetX, centerY + offsetY, centerY + ringY);
    }

    for (int i = 15; i <= 360; i += 15) {
      angleDegrees = i;
      angleRadians = angleDegrees * 0.017453292519943295;
      // Band 4 spans centerX + 5u to centerX + 10u, which is 450 to 550 at width 700.
      innerRadius = centerX + (tickUnit * 5);
      ringRadius = centerX + (tickUnit * 10);
      offsetX = (int) (innerRadius * Math.cos(angleRadians));
      offsetY = (int) (innerRadius * Math.sin(angleRadians));
      angleRadians = angleDegrees * 0.017453292519943295;
      ringX = (int) (ringRadius * Math.cos(angleRadians));
      int ringY = (int) (ringRadius * Math.sin(angleRadians));
      addTick(centerX, ringX, innerTicksPath, centerX + offsetX, centerY + offsetY, centerY + ringY);
    }

    for (int i = 15; i <= 360; i += 15) {
      angleDegrees = i;
      angleRadians = angleDegrees * 0.017453292519943295;
      // Band 5 spans centerX + 10u to centerX + 15u, which is 550 to 650 at width 700.
      innerRadius = centerX + (tickUnit * 10);
      ringRadius = centerX + (tickUnit * 15);
      offsetX = (int) (innerRadius * Math.cos(angleRadians));
      offsetY = (int) (innerRadius * Math.sin(angleRadians));
      angleRadians = angleDegrees * 0.017453292519943295;
      ringX = (int) (ringRadius * Math.cos(angleRadians));
      int ringY = (int) (ringRadius * Math.sin(angleRadians));
      addTick(centerX, ringX, middleTicksPath, centerX + offsetX, centerY + offsetY, centerY + ringY);
    }

  }

  @Override
  public final void setColorAlpha(int alpha) {
    // The paints are not touched here. onDraw restyles them from this new spec on the redraw that
    // invalidate requests.
    colorSpec = new String[]{"#" + LauncherUtils.alphaHex(alpha) + hexSuffix};
    invalidate();
  }

  public final void stylePaint(int tickUnit, Paint paint) {
    // The stroke width is a fifth of a tick unit, for example 20 / 5F = 4.0 pixels.
    paint.setStrokeWidth(tickUnit / 5F);
    paint.setColor(Color.parseColor(colorSpec[0]));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setStrokeCap(Paint.Cap.ROUND);
  }

  /**
   * Moves to the absolute point (centerX2, centerY2), then draws a line to x = centerX + offsetX,
   * a relative x. The last argument is already an absolute y.
   */
  public final void addTick(int centerX, int offsetX, Path path, int centerX2, float centerY2, float offsetY) {
    path.moveTo(centerX2, centerY2);
    path.lineTo(centerX + offsetX, offsetY);
  }

  @Override
  public List<String[]> getPossibleColorList() {
    // Builds a new 20-entry list on each call. The constructor's colorIdx indexes into it in this
    // order, and each entry is a one-element spec array.
    LinkedList<String[]> colors = new LinkedList<>();
    colors.add(new String[]{"#26FFCD02"});
    colors.add(new String[]{"#26FF0000"});
    colors.add(new String[]{"#260BD318"});
    colors.add(new String[]{"#2687CEFA"});
    colors.add(new String[]{"#2601FDD7"});
    colors.add(new String[]{"#26FF2D55"});
    colors.add(new String[]{"#26C86EDF"});
    colors.add(new String[]{"#26808000"});
    colors.add(new String[]{"#26F0A30A"});
    colors.add(new String[]{"#26A04000"});
    colors.add(new String[]{"#26CCCCCC"});
    colors.add(new String[]{"#2676608A"});
    colors.add(new String[]{"#2687794E"});
    colors.add(new String[]{"#26D80073"});
    colors.add(new String[]{"#266D8764"});
    colors.add(new String[]{"#26825A2C"});
    colors.add(new String[]{"#264d79ff"});
    colors.add(new String[]{"#26ff6600"});
    colors.add(new String[]{"#266A00FF"});
    colors.add(new String[]{"#261BA1E2"});
    return colors;
  }

  @Override
  public final void release() {

  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Restyling on every draw picks up any spec replaced by setColorAlpha since construction.
    stylePaint(tickUnit, primaryPaint);
    stylePaint(tickUnit, secondaryPaint);

    // The opaque black fill repaints the whole canvas before the paths are drawn.
    canvas.drawColor(0xFF000000);

    // The spokes and the inner path share primaryPaint, and the middle path uses secondaryPaint.
    // Both paints are styled from the same spec.
    canvas.drawPath(outerTicksPath, primaryPaint);
    canvas.drawPath(middleTicksPath, secondaryPaint);
    canvas.drawPath(innerTicksPath, primaryPaint);
  }

  @Override public int getDefaultBrightness() {
    return 20;
  }
}
