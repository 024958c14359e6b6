/*
 * Draws a symmetric shape on an opaque background, using a single colour picked either from a
 * built-in palette or from a caller-supplied hex string. The constructor settles the colour array
 * and turns the view width and height into dozens of fixed measures. onDraw then traces about
 * twenty outlines with those measures through one shared Path and Paint. Paint style, colour and
 * stroke width carry over from one step to the next, so the order of setter calls decides how each
 * outline is rendered. setColorAlpha swaps the colour at run time and asks for a redraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import app.util.LauncherUtils;
import drawing.ArcPathHelper;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;
import app.util.PathSteps;

/**
 * Horizontal measures scale with the width passed in and vertical ones with the height, so a view
 * whose proportions differ from the intended ones draws a stretched figure rather than a distorted
 * layout.
 */
public final class ColorIconView extends BaseColorView {
   /**
    * Only element 0 is ever read by onDraw; the palette path stores three strings and the
    * custom-hex path stores one, and both satisfy that read.
    */
   public String[] colors;
   
   /**
    * Shared by every drawing step and never reset, so each step relies on the style, colour and
    * stroke width left by the step before it.
    */
   public final Paint paint;
   /**
    * Reused for every outline; each step calls reset() first so earlier contours are not drawn
    * again.
    */
   public final Path path;
   
   public final float width;
   public final float height;
   
   /**
    * All measures below are computed once in the constructor from viewWidth and viewHeight, not
    * from the size the view is later laid out at, so a resize does not rescale the drawing.
    */
   public final float unit;			// width/30f
   public final float inset;			// unit*2f
   public final float gap;			// unit/3f
   public final float sideMargin;	// width/4f
   public final float centerX;		// width/2f
   public final float centerY;		// height/2f
   public final float bandHeight;	// height/14f
   public final float smallStep;		// height/25f
   public final float gapLarge;		// height/17f
   public final float lineStep;		// height/60f
   /**
    * Assigned height / 6F in the constructor, the same value as the formula shown.
    */
   public final float halfHeight;	// height/3f/2f
   public final float smallGap;		// height/40f
   public final float thinOffset;	// height/100f
   public final float dropOffset;	// height/20f
   public final float tenthHeight;	// height/10f
   public final float eighthHeight;	// height/8f
   public final float twelfthHeight;	// height/12f
   public final float ninthHeight;	// height/9f
   public final float thirdHeight;	// height/3f
   public final float unitTriple;	// unit*3f
   public final float fifthUnit;		// unit/5f
   public final float tenthUnit;		// unit/10f
   public final float halfUnit;		// unit/2f
   public final float fifthHeight;	// height/5f
   public final float quarterHeight;	// height/4f
   public final float twentiethHeight; // height/50f
   public final float hairline;		// height/250f
   public final float curveDepth;	// height/15f
   public final float tinyOffset;	// height/120f
   public final float strokeOffset;	// height/80f
   public final float stepY;			// height/30f
   public final float wingWidth;		// unit*5f/2f
   public final float wingOuter;		// unit*4f
   public final float wingInner;		// unit*4f/3f
   public final float wingTaper;		// unit*3f/4f
   public final float hornWidth;		// unit*7f/2f
   public final float sideSpan;		// unit*3f/2f
   
   /**
    * Kept so setColorAlpha can rebuild the colour with a new alpha prefix; it may be null when a
    * palette index is used.
    */
   public final String colorHex;
   
   public ColorIconView(Context c, float viewWidth, float viewHeight, int colorindex, String colorHex, boolean flag)
   {
      super(c);
      this.colorHex = colorHex;
      // The palette is used whenever an index is given, even if a hex string is also supplied; the
      // hex string wins only when the index is -1 and the hex is non-null.
      if(colorindex != -1 || colorHex == null)
      {
         // getPossibleColorList builds a fresh list on each call.
         List list = getPossibleColorList();
         // Any index outside 0..size-1, including negatives other than -1, falls back to the first
         // palette entry; for example index 7 with five entries picks entry 0.
         if(list != null && colorindex >= 0 && colorindex < list.size())
            colors = ColorStrings.withHash((String[])list.get(colorindex));
         else
            colors = ColorStrings.withHash((String[])list.get(0));
      } else
      {
         // custom color given as hex, translucent when flagged
         if(flag)
            colors = (new String[] {
                ColorStrings.concat("#59", colorHex)
            });
        else
            colors = (new String[] {
                ColorStrings.withAlpha(10, ColorStrings.builder("#"), colorHex)
            });
      }
      // Example with a 300 by 600 view: unit 10, inset 20, gap about 3.33, sideMargin 75, centerX
      // 150, centerY 300, halfHeight 100, quarterHeight 150, dropOffset 30, curveDepth 40; these
      // numbers are reused in the comments below.
      width = viewWidth;
      height = viewHeight;
      unit = viewWidth / 30F;
      sideMargin = viewWidth / 4F;
      centerX = viewWidth / 2.0F;
      inset = unit * 2.0F;
      gap = unit / 3F;
      centerY = viewHeight / 2.0F;
      halfHeight = height / 6F;
      quarterHeight = height / 4F;
      dropOffset = height / 20F;
      lineStep = height / 60F;
      smallStep = height / 25F;
      hairline = height / 250F;
      curveDepth = height / 15F;
      strokeOffset = height / 80F;
      stepY = height / 30F;
      thinOffset = height / 100F;
      tinyOffset = height / 120F;
      gapLarge = height / 17F;
      bandHeight = height / 14F;
      wingWidth = unit * 5F / 2.0F;
      wingOuter = unit * 4F;
      wingInner = unit * 4F / 3F;
      wingTaper = unit * 3F / 4F;
      hornWidth = unit * 7F / 2.0F;
      sideSpan = unit * 3F / 2.0F;
      smallGap = height / 40F;
      tenthHeight = height / 10F;
      eighthHeight = height / 8F;
      twelfthHeight = height / 12F;
      ninthHeight = height / 9F;
      thirdHeight = height / 3F;
      unitTriple = 3F * unit;
      fifthUnit = unit / 5F;
      tenthUnit = unit / 10F;
      halfUnit = unit / 2.0F;
      fifthHeight = height / 5F;
      twentiethHeight = height / 50F;
      // Flag value 1 is Paint.ANTI_ALIAS_FLAG, so diagonal and curved edges are smoothed.
      paint = new Paint(1);
      path = new Path();
   }
   
   @Override
   public final void setColorAlpha(int i)
   {
      // Replaces any palette colours with a single string made of '#', the alpha hex for i, and
      // colorHex, so after this call the view always draws the custom colour.
      colors = (new String[] {
          ColorStrings.builder("#").append(LauncherUtils.alphaHex(i)).append(colorHex).toString()
      });
      // Needed because onDraw reads colors only when drawing; without it the change shows only at
      // the next unrelated redraw.
      invalidate();
   }
   
   @Override
   public List<String[]> getPossibleColorList()
   {
      // Five entries of three hex strings each, written without a leading '#'; the constructor
      // passes the chosen entry through ColorStrings.withHash before use.
      LinkedList linkedlist = new LinkedList();
      linkedlist.add(new String[] {
          "FF8888", "ffffff", "000000"
      });
      linkedlist.add(new String[] {
          "3CA55C", "ffffff", "000000"
      });
      linkedlist.add(new String[] {
          "81CDC2", "ffffff", "000000"
      });
      linkedlist.add(new String[] {
          "FFFFFF", "22160A", "000000"
      });
      linkedlist.add(new String[] {
          "ad1a53", "a29499", "000000"
      });
      return linkedlist;
   }
   
   /**
    * Holds no resources beyond the Paint and Path fields, so there is nothing to free here.
    */
   @Override
   public final void release()
   {
   }
   
   @Override
   public int getDefaultBrightness()
   {
      return 10;
   }
   
   /**
    * Clears the canvas, then draws the shape in colour 0 from its central body outward, with the
    * two sides mirrored about the vertical centre line.
    */
   @Override
   public final void onDraw(Canvas canvas)
   {
      super.onDraw(canvas);
      // Fills the whole canvas with a fixed opaque colour first, so nothing from an earlier frame
      // remains under the new outlines.
      canvas.drawColor(0xff000000);
      paint.setTextAlign(Paint.Align.CENTER);
      // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
      // malformed colorHex fails here at draw time and not in the constructor.
      paint.setColor(Color.parseColor(colors[0]));
      paint.setStyle(Paint.Style.FILL);
      // Thin outline width, unit/12; restored to this value after the thicker bars drawn further
      // down.
      paint.setStrokeWidth(unit / 12F);
      path.reset();
      // Central body: with the 300 by 600 example it spans x 95 to 205, has a top edge at y 200
      // bulging up toward a control point at y 160, runs down to y 400, and narrows to x 130..170
      // at y 430.
      path.moveTo(sideMargin + inset, centerY - halfHeight);
      path.quadTo(centerX, (centerY - halfHeight) - curveDepth, (width - sideMargin) - inset, centerY - halfHeight);
      path.lineTo((width - sideMargin) - inset, centerY + halfHeight);
      path.lineTo(centerX + inset, (centerY + halfHeight) + dropOffset);
      path.lineTo(centerX - inset, (centerY + halfHeight) + dropOffset);
      path.lineTo(sideMargin + inset, centerY + halfHeight);
      path.lineTo(sideMargin + inset, centerY - halfHeight);
      canvas.drawPath(path, paint);
      paint.setColor(Color.parseColor(colors[0]));
      paint.setStyle(Paint.Style.STROKE);
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(Color.parseColor(colors[0]));
      // Left inner panel, from sideMargin+gap to sideMargin+inset, with its top corner rounded by
      // the quadratic curve.
      path.reset();
      path.moveTo(sideMargin + inset, (centerY - halfHeight) + strokeOffset);
      path.lineTo(sideMargin + inset, centerY + halfHeight);
      path.lineTo(sideMargin + gap, centerY + halfHeight);
      path.lineTo(sideMargin + gap, (centerY - halfHeight) + stepY);
      path.quadTo(sideMargin + unit + gap, (centerY - halfHeight) + lineStep, sideMargin + inset, (centerY - halfHeight) + strokeOffset);
      // Each piece in this block is drawn filled and then stroked with the same path, so the
      // stroke extends the fill by half the stroke width on every edge.
      canvas.drawPath(path, paint);
      paint.setStyle(Paint.Style.STROKE);
      canvas.drawPath(path, paint);
      paint.setStyle(Paint.Style.FILL);
      // Mirror of the left panel: each x of the form sideMargin + k becomes (width - sideMargin) -
      // k.
      path.reset();
      path.moveTo((width - sideMargin) - inset, (centerY - halfHeight) + strokeOffset);
      path.lineTo((width - sideMargin) - inset, centerY + halfHeight);
      path.lineTo((width - sideMargin) - gap, centerY + halfHeight);
      path.lineTo((width - sideMargin) - gap, (centerY - halfHeight) + stepY);
      path.quadTo(((width - sideMargin) - unit) - gap, (centerY - halfHeight) + lineStep, (width - sideMargin) - inset, (centerY - halfHeight) + strokeOffset);
      canvas.drawPath(path, paint);
      paint.setStyle(Paint.Style.STROKE);
      canvas.drawPath(path, paint);
      paint.setStyle(Paint.Style.FILL);
      // Right side block, example x about 221.67 to 250, spanning the same vertical band as the
      // body sides (y 200 to 400).
      path.reset();
      path.moveTo((width - sideMargin) - gap, centerY + halfHeight);
      path.lineTo((width - sideMargin) + wingWidth, centerY + halfHeight);
      path.lineTo((width - sideMargin) + wingWidth, centerY - halfHeight);
      path.lineTo((width - sideMargin) - gap, centerY - halfHeight);
      path.lineTo((width - sideMargin) - gap, centerY + halfHeight);
      canvas.drawPath(path, paint);
      paint.setStyle(Paint.Style.STROKE);
      canvas.drawPath(path, paint);
      paint.setStyle(Paint.Style.FILL);
      // Left side block, mirroring the right one: example x 50 to about 78.33.
      path.reset();
      path.moveTo(sideMargin + gap, centerY + halfHeight);
      path.lineTo(sideMargin - wingWidth, centerY + halfHeight);
      path.lineTo(sideMargin - wingWidth, centerY - halfHeight);
      path.lineTo(sideMargin + gap, centerY - halfHeight);
      path.lineTo(sideMargin + gap, centerY + halfHeight);
      canvas.drawPath(path, paint);
      paint.setStyle(Paint.Style.STROKE);
      canvas.drawPath(path, paint);
      paint.setStyle(Paint.Style.FILL);
      // Left outer wing between sideMargin-wingWidth and sideMargin-wingOuter (example x 50 to
      // 35); its top slopes from centerY-quarterHeight (y 150) on the outside down to
      // centerY+stepY (y 320) on the inside.
      path.reset();
      path.moveTo(sideMargin - wingWidth, centerY + halfHeight);
      path.lineTo(sideMargin - wingOuter, centerY + halfHeight);
      path.lineTo(sideMargin - wingOuter, centerY - quarterHeight);
      path.lineTo(sideMargin - wingWidth, centerY + stepY);
      path.lineTo(sideMargin - wingWidth, centerY + halfHeight);
      canvas.drawPath(path, paint);
      paint.setStyle(Paint.Style.STROKE);
      canvas.drawPath(path, paint);
      paint.setStyle(Paint.Style.FILL);
      // Right outer wing, mirroring the left one.
      path.reset();
      path.moveTo((width - sideMargin) + wingWidth, centerY + halfHeight);
      path.lineTo((width - sideMargin) + wingOuter, centerY + halfHeight);
      path.lineTo((width - sideMargin) + wingOuter, centerY - quarterHeight);
      path.lineTo((width - sideMargin) + wingWidth, centerY + stepY);
      path.lineTo((width - sideMargin) + wingWidth, centerY + halfHeight);
      canvas.drawPath(path, paint);
      paint.setStyle(Paint.Style.STROKE);
      canvas.drawPath(path, paint);
      // Stroke mode stays in effect for all the outline-only detail that follows until the filled
      // block further down.
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(Color.parseColor(colors[0]));
      path.reset();
      // Zig-zag outline across the lower half of the body, from the bottom point up to the two
      // side edges and back through the centre.
      path.moveTo(centerX, centerY + thinOffset + halfHeight + thinOffset);
      path.lineTo(centerX - inset, (centerY + halfHeight) + dropOffset);
      path.lineTo(sideMargin + unitTriple, (((centerY + thinOffset) + halfHeight) - strokeOffset) + tinyOffset);
      path.lineTo(sideMargin + inset, centerY + thinOffset + lineStep + tinyOffset);
      path.lineTo(centerX, (centerY + thinOffset) - thinOffset + tinyOffset);
      path.lineTo((width - sideMargin) - inset, centerY + thinOffset + lineStep + tinyOffset);
      path.lineTo((width - sideMargin) - unitTriple, (((centerY + thinOffset) + halfHeight) - strokeOffset) + tinyOffset);
      // width - centerX equals centerX because centerX is width/2, so this mirrors the point at
      // centerX - inset.
      path.lineTo((width - centerX) + inset, (centerY + halfHeight) + dropOffset);
      path.lineTo(centerX, centerY + thinOffset + halfHeight + strokeOffset);
      path.lineTo(centerX, (centerY + thinOffset) - thinOffset + tinyOffset);
      canvas.drawPath(path, paint);
      path.reset();
      // Shallow chevron peaking at centerY - thinOffset, joining the two inner edges of the body.
      path.moveTo(sideMargin + inset, centerY + thinOffset + lineStep);
      path.lineTo(sideMargin + inset, centerY + lineStep);
      path.lineTo(centerX, centerY - thinOffset);
      path.lineTo((width - sideMargin) - inset, centerY + lineStep);
      path.lineTo((width - sideMargin) - inset, centerY + thinOffset + lineStep);
      canvas.drawPath(path, paint);
      path.reset();
      // Same chevron shifted up by strokeOffset, with two ArcPathHelper segments inserted one unit
      // either side of the centre.
      path.moveTo(sideMargin + inset, (centerY + thinOffset + lineStep) - strokeOffset);
      path.lineTo(sideMargin + inset, (centerY + lineStep) - strokeOffset);
      ArcPathHelper.appendSegment(centerY, thinOffset, thinOffset, path, centerX - unit);
      ArcPathHelper.appendSegment(centerY, thinOffset, thinOffset, path, centerX + unit);
      path.lineTo((width - sideMargin) - inset, (centerY + lineStep) - strokeOffset);
      path.lineTo((width - sideMargin) - inset, ((centerY + thinOffset) + lineStep) - strokeOffset);
      canvas.drawPath(path, paint);
      path.reset();
      // Two separate contours (a second moveTo starts the right one) that are filled below;
      // Android fills each open contour as if it were closed.
      path.moveTo(sideMargin + inset, centerY + lineStep - strokeOffset);
      path.lineTo(sideMargin + wingInner, centerY + lineStep - smallStep);
      path.lineTo(sideMargin + wingInner, centerY + lineStep - gapLarge);
      path.lineTo(centerX - unit, centerY - smallStep);
      ArcPathHelper.appendSegment(centerY, thinOffset, thinOffset, path, centerX - unit);
      path.moveTo((width - sideMargin) - inset, centerY + lineStep - strokeOffset);
      path.lineTo((width - sideMargin) - wingInner, centerY + lineStep - smallStep);
      path.lineTo((width - sideMargin) - wingInner, centerY + lineStep - gapLarge);
      path.lineTo((width - centerX) + unit, centerY - smallStep);
      ArcPathHelper.appendSegment(centerY, thinOffset, thinOffset, path, (width - centerX) + unit);
      // The only filled step in this detail section; the style is switched back to stroke right
      // after.
      paint.setStyle(Paint.Style.FILL);
      canvas.drawPath(path, paint);
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(Color.parseColor(colors[0]));
      // Outline pass over the same area as the filled block, using the narrower wingTaper offsets,
      // followed by short connecting strokes, a horizontal band at bandHeight, and a central
      // trapezoid.
      path.reset();
      path.moveTo(sideMargin + inset, centerY + lineStep - strokeOffset);
      path.lineTo(sideMargin + wingTaper, centerY + lineStep - smallStep);
      path.lineTo(sideMargin + wingTaper, centerY + lineStep - curveDepth);
      path.lineTo(centerX - unit, centerY - smallStep);
      ArcPathHelper.appendSegment(centerY, thinOffset, thinOffset, path, centerX - unit);
      path.moveTo((width - sideMargin) - inset, centerY + lineStep - strokeOffset);
      path.lineTo((width - sideMargin) - wingTaper, centerY + lineStep - smallStep);
      path.lineTo((width - sideMargin) - wingTaper, centerY + lineStep - curveDepth);
      path.lineTo((width - centerX) + unit, centerY - smallStep);
      ArcPathHelper.appendSegment(centerY, thinOffset, thinOffset, path, (width - centerX) + unit);
      path.moveTo(sideMargin + wingInner, centerY + lineStep - smallStep);
      path.lineTo(sideMargin + wingTaper, centerY + lineStep - smallStep);
      path.moveTo((width - sideMargin) - wingInner, centerY + lineStep - smallStep);
      path.lineTo((width - sideMargin) - wingTaper, centerY + lineStep - smallStep);
      path.moveTo((width - sideMargin) - wingTaper, centerY + lineStep - curveDepth);
      path.lineTo((width - sideMargin) - wingInner, centerY + lineStep - gapLarge);
      path.moveTo(sideMargin + wingTaper, centerY + lineStep - curveDepth);
      path.lineTo(sideMargin + wingInner, centerY + lineStep - gapLarge);
      path.moveTo(sideMargin + wingTaper, centerY + lineStep - curveDepth);
      path.lineTo(sideMargin + gap, (centerY + lineStep) - bandHeight);
      path.lineTo(sideMargin + gap, (centerY + lineStep) - bandHeight);
      path.lineTo((width - sideMargin) - gap, (centerY + lineStep) - bandHeight);
      path.lineTo((width - sideMargin) - wingTaper, centerY + lineStep - curveDepth);
      path.moveTo(centerX - inset, (centerY + lineStep) - bandHeight);
      path.lineTo(centerX + inset, (centerY + lineStep) - bandHeight);
      path.lineTo(centerX + unit, centerY + lineStep - gapLarge);
      path.lineTo(centerX - unit, centerY + lineStep - gapLarge);
      path.lineTo(centerX - inset, (centerY + lineStep) - bandHeight);
      // Central crest: a pointed hexagon around centerX whose width is set by unitTriple, sideSpan
      // and halfUnit.
      path.moveTo(centerX - unitTriple, (centerY + lineStep) - tenthHeight);
      path.lineTo(centerX, centerY + lineStep - twelfthHeight);
      path.lineTo(centerX + unitTriple, (centerY + lineStep) - tenthHeight);
      path.lineTo(centerX + unitTriple, (centerY + lineStep) - ninthHeight);
      path.lineTo(centerX + sideSpan + halfUnit, centerY - quarterHeight);
      path.lineTo((centerX - sideSpan) - halfUnit, centerY - quarterHeight);
      path.lineTo(centerX - unitTriple, (centerY + lineStep) - ninthHeight);
      path.lineTo(centerX - unitTriple, (centerY + lineStep) - tenthHeight);
      path.moveTo(centerX + unitTriple, (centerY + lineStep) - ninthHeight);
      // Arc segment centred on centerX joining the crest's two upper corners.
      ArcPathHelper.appendSegment(centerY + lineStep, twelfthHeight, lineStep, path, centerX);
      path.lineTo(centerX - unitTriple, (centerY + lineStep) - ninthHeight);
      // Smaller pointed shape above the crest, narrowing to width unit+fifthUnit on each side at
      // quarterHeight above the centre line.
      path.moveTo(centerX + inset, (centerY + lineStep) - eighthHeight);
      path.lineTo(centerX, (centerY + lineStep) - twelfthHeight - stepY);
      path.lineTo(centerX - inset, (centerY + lineStep) - eighthHeight);
      path.lineTo((centerX - unit) - fifthUnit, (centerY + lineStep) - quarterHeight);
      path.lineTo((centerX + unit) + fifthUnit, (centerY + lineStep) - quarterHeight);
      path.lineTo(centerX + inset, (centerY + lineStep) - eighthHeight);
      canvas.drawPath(path, paint);
      path.reset();
      // Thicker stroke (gap, unit/3) for the horizontal bars below; without the reset at the end
      // of this group every later outline would be drawn this thick.
      paint.setStrokeWidth(gap);
      path.moveTo((centerX + inset) - tenthUnit, ((centerY + lineStep) - eighthHeight) - thinOffset);
      path.lineTo((centerX - inset) + tenthUnit, ((centerY + lineStep) - eighthHeight) - thinOffset);
      path.moveTo((centerX + inset) - tenthUnit, ((centerY + lineStep) - eighthHeight) - smallGap);
      path.lineTo((centerX - inset) + tenthUnit, ((centerY + lineStep) - eighthHeight) - smallGap);
      path.moveTo((centerX + inset) - fifthUnit, ((centerY + lineStep) - eighthHeight) - smallStep);
      path.lineTo((centerX - inset) + fifthUnit, ((centerY + lineStep) - eighthHeight) - smallStep);
      // One bar whose endpoints are placed by GeometryHelper and PathSteps helpers from height and
      // the factor 18, between the bars set with explicit offsets.
      GeometryHelper.moveToOffset(height, 18.0F, (centerY + lineStep) - eighthHeight, path, (centerX + inset) - gap);
      PathSteps.lineToMinusOver(height, 18.0F, (centerY + lineStep) - eighthHeight, path, (centerX - inset) + gap);
      path.moveTo(centerX + sideSpan, ((centerY + lineStep) - eighthHeight) - bandHeight);
      path.lineTo(centerX - sideSpan, ((centerY + lineStep) - eighthHeight) - bandHeight);
      // This bar's offset, height / 11F, is computed inline rather than stored in a field.
      path.moveTo(centerX + wingInner, ((centerY + lineStep) - eighthHeight) - height / 11F + hairline);
      path.lineTo(centerX - wingInner, ((centerY + lineStep) - eighthHeight) - height / 11F + hairline);
      path.moveTo((centerX + unit) + fifthUnit, (((centerY + lineStep) - eighthHeight) - tenthHeight) - hairline);
      path.lineTo((centerX - unit) - fifthUnit, (((centerY + lineStep) - eighthHeight) - tenthHeight) - hairline);
      canvas.drawPath(path, paint);
      // Back to the thin outline width used for the remaining side details.
      paint.setStrokeWidth(unit / 12F);
      path.reset();
      // Left side detail: diagonal struts from the body edge to the side block, an angled panel, a
      // lower bracket reaching thirdHeight below the centre, and a horn shape out to hornWidth.
      path.moveTo(sideMargin + inset, centerY + lineStep);
      path.lineTo(sideMargin + gap, centerY - strokeOffset);
      path.moveTo(sideMargin + inset, (centerY + lineStep) + lineStep);
      path.lineTo(sideMargin + gap, centerY - strokeOffset);
      path.lineTo(sideMargin - wingWidth, centerY - strokeOffset);
      path.lineTo(sideMargin - halfUnit, (centerY + lineStep) + lineStep);
      path.lineTo(sideMargin + inset, (centerY + lineStep) + lineStep);
      path.lineTo(sideMargin + inset, centerY + thirdHeight);
      path.lineTo(sideMargin + gap, centerY + thirdHeight);
      path.lineTo(sideMargin - wingWidth, centerY + quarterHeight);
      path.lineTo(sideMargin - halfUnit, centerY + quarterHeight);
      path.lineTo(sideMargin + inset, centerY + thirdHeight);
      path.lineTo(sideMargin - halfUnit, centerY + quarterHeight);
      path.lineTo(sideMargin - halfUnit, (centerY + lineStep) + lineStep);
      path.moveTo(sideMargin - wingWidth, centerY + quarterHeight);
      // Continues the current contour from the wing edge with a point set by PathSteps from
      // height, the factor 7 and centerY.
      PathSteps.lineToOverPlus(height, 7.0F, centerY, path, sideMargin - wingWidth);
      path.moveTo(sideMargin - wingWidth, centerY + twentiethHeight);
      path.lineTo(sideMargin - halfUnit, centerY + curveDepth);
      path.lineTo(sideMargin - sideSpan, centerY + curveDepth);
      path.lineTo(sideMargin - hornWidth, centerY + twentiethHeight);
      path.lineTo(sideMargin - hornWidth, centerY + fifthHeight);
      path.lineTo(sideMargin - sideSpan, centerY + fifthHeight + smallGap);
      path.lineTo(sideMargin - sideSpan, centerY + curveDepth);
      canvas.drawPath(path, paint);
      path.reset();
      // Right side detail, an exact mirror of the left group with each sideMargin + k replaced by
      // (width - sideMargin) - k and each sideMargin - k by (width - sideMargin) + k.
      path.moveTo((width - sideMargin) - inset, centerY + lineStep);
      path.lineTo((width - sideMargin) - gap, centerY - strokeOffset);
      path.moveTo((width - sideMargin) - inset, (centerY + lineStep) + lineStep);
      path.lineTo((width - sideMargin) - gap, centerY - strokeOffset);
      path.lineTo((width - sideMargin) + wingWidth, centerY - strokeOffset);
      path.lineTo((width - sideMargin) + halfUnit, (centerY + lineStep) + lineStep);
      path.lineTo((width - sideMargin) - inset, (centerY + lineStep) + lineStep);
      path.lineTo((width - sideMargin) - inset, centerY + thirdHeight);
      path.lineTo((width - sideMargin) - gap, centerY + thirdHeight);
      path.lineTo((width - sideMargin) + wingWidth, centerY + quarterHeight);
      path.lineTo((width - sideMargin) + halfUnit, centerY + quarterHeight);
      path.lineTo((width - sideMargin) - inset, centerY + thirdHeight);
      path.lineTo((width - sideMargin) + halfUnit, centerY + quarterHeight);
      path.lineTo((width - sideMargin) + halfUnit, (centerY + lineStep) + lineStep);
      path.moveTo((width - sideMargin) + wingWidth, centerY + quarterHeight);
      PathSteps.lineToOverPlus(height, 7.0F, centerY, path, (width - sideMargin) + wingWidth);
      path.moveTo((width - sideMargin) + wingWidth, centerY + twentiethHeight);
      path.lineTo((width - sideMargin) + halfUnit, centerY + curveDepth);
      path.lineTo((width - sideMargin) + sideSpan, centerY + curveDepth);
      path.lineTo((width - sideMargin) + hornWidth, centerY + twentiethHeight);
      path.lineTo((width - sideMargin) + hornWidth, centerY + fifthHeight);
      path.lineTo((width - sideMargin) + sideSpan, centerY + fifthHeight + smallGap);
      path.lineTo((width - sideMargin) + sideSpan, centerY + curveDepth);
      // Last draw call; the Paint is left in stroke style with the thin width, which the next
      // onDraw overrides in its first few steps.
      canvas.drawPath(path, paint);
   }
}
