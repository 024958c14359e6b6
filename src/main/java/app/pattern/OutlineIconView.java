/*
 * Draws a fixed decorative figure on a black background, in one translucent color. The figure is a
 * central outline made of straight segments and arcs, plus stepped polylines that rise from the
 * bottom edge and mirror down from the top edge, with a filled dot at the inner end of each line.
 * The constructor chooses the color string and turns the pixel size into many precomputed
 * coordinates, mostly percentages of width or height. onDraw then replays the same drawing
 * sequence on each call, reusing a single Paint, Path and RectF. setColorAlpha replaces the shared
 * colors array and requests a redraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Fills in the BaseColorView hooks (palette, default brightness, alpha change, release) and keeps
 * every coordinate in final fields, so a size change needs a new instance.
 */
public final class OutlineIconView extends BaseColorView {
    /**
     * Hex color digits with no alpha. The constructor and setColorAlpha put an alpha prefix in
     * front of them. When this is null, the constructor takes its color from the palette instead.
     */
    public final String colorSuffix;
    /**
     * onDraw reads only element 0. Both the palette entries and the arrays built here hold exactly
     * one string.
     */
    public String[] colors;

    /**
     * These drawing objects are created once and shared by every onDraw pass. onDraw resets the
     * path before each figure and resets the paint between groups, so no state carries over from
     * one frame to the next.
     */
    public final Paint paint;
    public final Path path;
    public final RectF bounds;
    /**
     * Rounds the joins of a path by cornerRadius. It is applied only to some path groups, and a
     * paint.reset in onDraw removes it again.
     */
    public final CornerPathEffect cornerEffect;
    /**
     * SOLID blur keeps the stroke itself solid and adds a soft halo of radius 8 pixels outside it.
     * It is reapplied after every paint.reset, so every stroke and dot gets the glow.
     */
    public final BlurMaskFilter blurFilter;

    /**
     * Stored as float, so every division below is done in floating point rather than integer
     * arithmetic.
     */
    public final float width;
    public final float height;
    /**
     * unit is one percent of width, so "n * unit" is n percent of the view width. unitSmall is one
     * fortieth of width. Example: width 400 gives unit 4 and unitSmall 10.
     */
    public final float unit;
    public final float unitSmall;
    public final float cornerRadius;
    public final float strokeWidth;
    public final float dotRadius;
    public final float smallDotRadius;
    
    // Pre-computed common values
    public final float scaled84;
    /**
     * Like scaled84 above, each scaledN equals N * unit, that is N percent of width. They serve as
     * x positions and also as vertical offsets, so those offsets grow with width rather than
     * height.
     */
    public final float scaled62;
    public final float scaled20;
    public final float scaled77;
    public final float scaled50;
    public final float scaled21;
    public final float scaled55;
    public final float scaled4;
    public final float scaled6;
    public final float scaled7;
    public final float scaled73;
    public final float scaled68;
    public final float scaled71;
    public final float scaled82;
    public final float scaled81;
    public final float scaled3;
    public final float scaled30;
    
    /**
     * Each heightScaleN is N percent of height. heightOver200 and heightOver300 are small vertical
     * nudges: with height 300 they are 1.5 and 1.
     */
    public final float heightScale48;
    public final float heightScale46;
    public final float heightScale44;
    public final float heightScale45;
    public final float heightScale41;
    public final float heightScale43;
    public final float heightOver200;
    public final float heightScale47;
    public final float heightOver300;
    public final float heightScale40;
    public final float heightScale42;
    
    /**
     * Multiples of unitSmall, used as horizontal spacing between neighbouring edge lines.
     * unitScaleHalf3 is 1.5 * unitSmall.
     */
    public final float unitScale4;
    public final float unitScale2;
    public final float unitScale3;
    public final float unitScale5;
    public final float unitScale10;
    public final float unitScale7;
    public final float unitScaleHalf3;
    
    /**
     * Horizontal anchors for the edge lines, as fractions of width. With width 400: 300, 260,
     * about 133.3, 80 and 200.
     */
    public final float widthScale75;
    public final float widthScale65;
    public final float widthThird;
    public final float widthFifth;
    public final float widthHalf;
    
    /**
     * Vertical step heights for the edge lines, measured from the nearer edge. heightScale85 and
     * heightScale15 are the bottom and top versions of the same jog.
     */
    public final float heightEighth;
    public final float heightSixth;
    public final float heightQuarter;
    public final float heightSeventh;
    public final float heightNinth;
    public final float heightTenth;
    public final float heightScale85;
    public final float heightScale15;

    /**
     * brightness is an index into getPossibleColorList, except that -1 with a non-null color
     * selects the custom-color branch. width and height are in pixels and fix all geometry for the
     * life of the view.
     */
    public OutlineIconView(Context context, int width, int height, int brightness, String color) {
        super(context);
        colorSuffix = color;
        // Index -1 with a custom color uses that color at the default alpha
        if(brightness == -1 && colorSuffix != null) {
            colors = new String[] {"#" + LauncherUtils.alphaHex(getDefaultBrightness()) + colorSuffix};
        } else {
            // A valid index picks that palette entry, and anything else falls back to entry 0.
            // Example: brightness 5 gives the sixth color. Brightness 25 or -3 gives the first.
            // Brightness -1 with a null color also ends up here and gets entry 0.
            List<String[]> colorsList = getPossibleColorList();
            if(colorsList != null && brightness >= 0 && brightness < colorsList.size()){
                colors = colorsList.get(brightness);
            } else {
                colors = colorsList.get(0);
            }
        }

        // Base dimensions
        this.width = width;
        this.height = height;
        // Example: width 400 gives unit 4, unitSmall 10, cornerRadius 8, strokeWidth 2, dotRadius
        // 5 and smallDotRadius about 3.33.
        unit = this.width / 100;
        unitSmall = this.width / 40;
        cornerRadius = 2 * unit;
        strokeWidth = unit / 2;
        dotRadius = this.unitSmall / 2;
        smallDotRadius = this.unitSmall / 3;
        
        // Pre-compute common scaled values
        scaled84 = 84 * unit;
        scaled62 = 62 * unit;
        scaled20 = 20 * unit;
        scaled77 = 77 * unit;
        scaled50 = 50 * unit;
        scaled21 = 21 * unit;
        scaled55 = 55 * unit;
        scaled4 = 4 * unit;
        scaled6 = 6 * unit;
        scaled7 = 7 * unit;
        scaled73 = 73 * unit;
        scaled68 = 68 * unit;
        scaled71 = 71 * unit;
        scaled82 = 82 * unit;
        scaled81 = 81 * unit;
        scaled3 = 3 * unit;
        scaled30 = 30 * unit;
        
        // Here height is the int parameter, so 48 * height is multiplied as an int before the
        // float division. Height 300 gives 14400 / 100f = 144.
        heightScale48 = 48 * height / 100f;
        heightScale46 = 46 * height / 100f;
        heightScale44 = 44 * height / 100f;
        heightScale45 = 45 * height / 100f;
        heightScale41 = 41 * height / 100f;
        heightScale43 = 43 * height / 100f;
        heightOver200 = height / 200f;
        heightScale47 = 47 * height / 100f;
        heightOver300 = height / 300f;
        heightScale40 = 40 * height / 100f;
        heightScale42 = 42 * height / 100f;
        
        unitScale4 = 4 * unitSmall;
        unitScale2 = 2 * unitSmall;
        unitScale3 = 3 * unitSmall;
        unitScale5 = 5 * unitSmall;
        unitScale10 = 10 * unitSmall;
        unitScale7 = 7 * unitSmall;
        unitScaleHalf3 = unitScale3 / 2;
        
        // Example: width 400 gives 3 * 400 / 4f = 300 for widthScale75 and 65 * 400 / 100f = 260
        // for widthScale65.
        widthScale75 = 3 * width / 4f;
        widthScale65 = 65 * width / 100f;
        widthThird = width / 3f;
        widthFifth = width / 5f;
        widthHalf = width / 2f;
        
        // With height 300, the steps are 37.5, 50, 75, about 42.9, about 33.3 and 30. The bottom
        // lines therefore end at y = 225 and the top lines at y = 75.
        heightEighth = height / 8f;
        heightSixth = height / 6f;
        heightQuarter = height / 4f;
        heightSeventh = height / 7f;
        heightNinth = height / 9f;
        heightTenth = height / 10f;
        heightScale85 = 85 * height / 100f;
        heightScale15 = 15 * height / 100f;
        
        // Created once and reused on every frame. The corner effect depends on cornerRadius, so it
        // must be built after that field is set.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        bounds = new RectF();
        cornerEffect = new CornerPathEffect(cornerRadius);
        blurFilter = new BlurMaskFilter(8, BlurMaskFilter.Blur.SOLID);
    }

    @Override
    public final void setColorAlpha(int alpha) { 
        colors = new String[] {"#" + LauncherUtils.alphaHex(alpha) + colorSuffix}; 
        invalidate(); 
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorsList = new LinkedList<>();
        colorsList.add(new String[] { "#26" + "00FFFF" });
        colorsList.add(new String[] { "#26" + "FF0000" });
        colorsList.add(new String[] { "#26" + "FFCD02" });
        colorsList.add(new String[] { "#26" + "0BD318" });
        colorsList.add(new String[] { "#26" + "87CEFA" });
        colorsList.add(new String[] { "#26" + "b3ffb3" });
        colorsList.add(new String[] { "#26" + "C86EDF" });
        colorsList.add(new String[] { "#26" + "808000" });
        colorsList.add(new String[] { "#26" + "F0A30A" });
        colorsList.add(new String[] { "#26" + "A04000" });
        colorsList.add(new String[] { "#26" + "CCCCCC" });
        colorsList.add(new String[] { "#26" + "76608A" });
        colorsList.add(new String[] { "#26" + "87794E" });
        colorsList.add(new String[] { "#26" + "D80073" });
        colorsList.add(new String[] { "#26" + "6D8764" });
        colorsList.add(new String[] { "#26" + "825A2C" });
        colorsList.add(new String[] { "#26" + "4d79ff" });
        colorsList.add(new String[] { "#26" + "ff6600" });
        colorsList.add(new String[] { "#26" + "6A00FF" });
        colorsList.add(new String[] { "#26" + "1BA1E2" });
        return colorsList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Painting black over the whole canvas first means nothing from a previous frame shows
        // through the translucent color.
        canvas.drawColor(Color.BLACK);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setMaskFilter(blurFilter);
        paint.setPathEffect(cornerEffect);
        // The outline starts at (89 unit, 49% height). The third path group ends at the same
        // point, so the three groups read as one loop even though they are stroked separately.
        path.reset();
        path.moveTo(89 * unit, height * 49 / 100f);
        path.lineTo(scaled84, heightScale48);
        path.lineTo(80 * unit, heightScale48);
        path.lineTo(78 * unit, heightScale46);
        path.lineTo(scaled62, heightScale44);
        // The oval is 20 unit wide and, because its height also uses the width-based scaled20, 20
        // unit tall. It stays a circle whatever the aspect ratio.
        bounds.set(52 * unit, heightScale44, 72 * unit, heightScale44 + scaled20);
        // forceMoveTo true starts a new contour at the arc's start rather than drawing a line to
        // it. A sweep of -180 from 270 runs from the top, through the left side, to the bottom of
        // the circle.
        path.arcTo(bounds, 270f, -180f, true);
        // Lines after an arc continue from the point where the arc ended.
        path.lineTo(scaled77, heightScale45 + scaled20);
        bounds.set(scaled62, heightScale45 + scaled20, 92 * unit, heightScale45 + scaled50);
        // Each pair of arcs sweeps a quarter out (270 to 360) and then back (0 to -90) on an oval
        // whose top is shifted by one unit. The two strokes sit close together and form a thin
        // double edge.
        path.arcTo(bounds, 270f, 90f, true);
        bounds.set(scaled62, heightScale45 + scaled21, 92 * unit, heightScale45 + scaled50);
        path.arcTo(bounds, 0f, -90f, true);
        bounds.set(67 * unit, heightScale45 + scaled21, 87 * unit, heightScale45 + scaled55);
        path.arcTo(bounds, 270f, 90f, true);
        bounds.set(67 * unit, heightScale45 + 22 * unit, 87 * unit, heightScale45 + scaled55);
        path.arcTo(bounds, 0f, -90f, true);
        path.lineTo(70 * unit, heightScale45 + scaled21);
        path.lineTo(scaled62, heightScale45 + scaled20);
        bounds.set(scaled50, heightScale45 - scaled4, 74 * unit, heightScale45 + scaled20);
        // Starts at the bottom of the oval (90 degrees) and sweeps 155 degrees clockwise to 245
        // degrees, upper left. The following lines continue from there.
        path.arcTo(bounds, 90f, 155f, true);
        path.lineTo(scaled55, heightScale41 - scaled4);
        path.lineTo(45 * unit, heightScale41 - 5 * unit);
        path.lineTo(37 * unit, heightScale41 - scaled6);
        path.lineTo(scaled20, heightScale41 - scaled6);
        path.lineTo(35 * unit, heightScale41 - scaled7);
        path.lineTo(49 * unit, heightScale41 - scaled7);
        path.lineTo(57 * unit, heightScale41 - scaled6);
        bounds.set(57 * unit, heightScale41 - 15 * unit, scaled73, heightScale44 - cornerRadius);
        // Runs from 185 degrees counterclockwise back to 90 degrees, the bottom of this oval,
        // before the short lines back toward (71 unit, 44% height).
        path.arcTo(bounds, 185f, -95f, true);
        path.lineTo(scaled68, heightScale44 - unit);
        path.lineTo(scaled71, heightScale44);
        canvas.drawPath(path, paint);
        // Paint.reset also clears anti-aliasing, the mask filter and the path effect, so each of
        // them is set again. This group has no corner effect, so its zig-zag keeps sharp points.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setMaskFilter(blurFilter);
        path.reset();
        path.moveTo(scaled71, heightScale44);
        path.lineTo(scaled71, heightScale43);
        path.lineTo(scaled73, heightScale44);
        path.lineTo(scaled73, heightScale43);
        path.lineTo(76 * unit, heightScale45 - heightOver200);
        path.lineTo(76 * unit, heightScale43);
        path.lineTo(79 * unit, heightScale45);
        path.lineTo(scaled82, heightScale45);
        path.lineTo(scaled84, heightScale46);
        canvas.drawPath(path, paint);
        // The corner effect is turned back on for the closing segment and stays on the paint until
        // the next reset.
        paint.setPathEffect(cornerEffect);
        path.reset();
        path.moveTo(scaled84, heightScale46);
        path.lineTo(scaled84 + strokeWidth, heightScale47);
        path.lineTo(88 * unit, heightScale47);
        path.lineTo(90 * unit, heightScale47 - heightOver300);
        path.lineTo(88 * unit, heightScale48 - heightOver300);
        path.lineTo(89 * unit, height * 49 / 100f);
        canvas.drawPath(path, paint);
        // Resetting again drops the corner effect, so the small closed shapes that follow keep
        // sharp corners.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setMaskFilter(blurFilter);
        path.reset();
        // A small closed triangle near 81 to 83 unit across and about 46% of height down.
        path.moveTo(scaled81, heightScale46 - heightOver300);
        path.lineTo(83 * unit, heightScale46 + heightOver300);
        path.lineTo(scaled82 - strokeWidth, heightScale47 - heightOver300);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(scaled81, heightScale46 - heightOver300);
        path.lineTo(83 * unit, heightScale46 + heightOver300);
        path.lineTo(scaled82 - strokeWidth, heightScale47 - heightOver300);
        path.close();
        canvas.drawPath(path, paint);
        paint.setPathEffect(cornerEffect);
        path.reset();
        // Goes out to 65 unit and back along a slightly offset route, then close() joins it to the
        // start, giving a narrow rounded sliver.
        path.moveTo(80 * unit, heightScale45 - heightOver200);
        path.lineTo(scaled77, heightScale43 - heightOver200);
        path.lineTo(72 * unit, heightScale41 - heightOver200);
        path.lineTo(scaled68, heightScale40);
        path.lineTo(65 * unit, heightScale40);
        path.lineTo(scaled68, heightScale40);
        path.lineTo(scaled73, heightScale41 - heightOver200);
        path.lineTo(scaled77, heightScale42);
        path.lineTo(scaled81, heightScale45 - heightOver200);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        // An open polyline. The drawLine just below joins its last point back to the first.
        path.moveTo(54 * unit, heightScale41 - scaled3);
        path.lineTo(46 * unit, heightScale41 - cornerRadius);
        path.lineTo(38 * unit, heightScale41 - unit);
        path.lineTo(scaled30, heightScale41);
        path.lineTo(22 * unit, heightScale41 + cornerRadius);
        path.lineTo(12 * unit, heightScale42 + scaled3);
        path.lineTo(scaled20, heightScale42 + unit);
        path.lineTo(scaled30, heightScale42 - unit);
        path.lineTo(40 * unit, heightScale42 - 3 * unit / 2);
        path.lineTo(scaled55, heightScale42 - 7 * unit / 2);
        canvas.drawPath(path, paint);
        // Stroked as a separate line, so the corner effect cannot round this join the way close()
        // would.
        canvas.drawLine(54 * unit, heightScale41 - scaled3, scaled55, heightScale42 - 7 * unit / 2, paint);
        path.reset();
        // A second lobe below the first, built the same way: open polyline first, then a closing
        // line.
        path.moveTo(scaled55, heightScale43 - scaled3);
        path.lineTo(40 * unit, heightScale43 + unit);
        path.lineTo(scaled30, heightScale43 + scaled4);
        path.lineTo(25 * unit, heightScale43 + scaled6);
        path.lineTo(scaled20, heightScale43 + 8 * unit);
        path.lineTo(25 * unit, heightScale43 + scaled7 - strokeWidth);
        path.lineTo(scaled30, heightScale43 + scaled6 - strokeWidth);
        path.lineTo(40 * unit, heightScale43 + scaled3 - strokeWidth);
        path.lineTo(56 * unit - strokeWidth, heightScale43 - strokeWidth);
        canvas.drawPath(path, paint);
        canvas.drawLine(scaled55, heightScale43 - scaled3, 56 * unit - strokeWidth, heightScale43 - strokeWidth, paint);
        // Reset before the edge lines, so they are drawn with sharp right-angle steps and no
        // corner effect.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setMaskFilter(blurFilter);
        
        // Lines along the bottom edge
        path.reset();
        // Each bottom polyline starts on the bottom edge (y = height) and steps upward to y =
        // height - heightQuarter. Example with 400 by 300: x 300 up to y 262.5, across to x 260,
        // up to 250, back to x 300, then up to 225.
        path.moveTo(widthScale75, height);
        path.lineTo(widthScale75, height - heightEighth);
        path.lineTo(widthScale65, height - heightEighth);
        path.lineTo(widthScale65, height - heightSixth);
        path.lineTo(widthScale75, height - heightSixth);
        path.lineTo(widthScale75, height - heightQuarter);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(widthScale75 + unitScale4, height);
        path.lineTo(widthScale75 + unitScale4, height - heightSeventh);
        path.lineTo(widthHalf + unitScale4, height - heightSeventh);
        path.lineTo(widthHalf + unitScale4, height - heightQuarter);
        path.lineTo(widthHalf + unitScale4, height - heightQuarter);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(widthScale75 + unitScale2, height);
        path.lineTo(widthScale75 + unitScale2, height - heightNinth);
        path.lineTo(widthHalf + unitScale2, height - heightNinth);
        path.lineTo(widthHalf + unitScale2, height - heightQuarter);
        path.lineTo(widthHalf + unitScale2, height - heightQuarter);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(widthScale75 - unitScale4, height);
        path.lineTo(widthScale75 - unitScale4, height - heightEighth);
        path.lineTo(widthScale75 + unitScale3, height - heightEighth);
        path.lineTo(widthScale75 + unitScale3, height - heightQuarter);
        path.lineTo(widthScale75 + unitScale3, height - heightQuarter);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(widthHalf - unitSmall, height);
        path.lineTo(widthHalf - unitSmall, height - heightSixth);
        path.lineTo(widthScale75 + unitScaleHalf3, height - heightSixth);
        path.lineTo(widthScale75 + unitScaleHalf3, height - heightQuarter);
        path.lineTo(widthScale75 + unitScaleHalf3, height - heightQuarter);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(widthHalf - unitScale2, height);
        path.lineTo(widthHalf - unitScale2, height - heightEighth);
        path.lineTo(widthHalf - unitScale5, height - heightEighth);
        path.lineTo(widthHalf - unitScale5, height - heightSixth);
        path.lineTo(widthHalf - unitScale3, height - heightSixth);
        path.lineTo(widthHalf - unitScale3, height - heightQuarter);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(widthHalf - unitScale2, height);
        path.lineTo(widthHalf - unitScale2, height - heightEighth);
        path.lineTo(widthHalf - unitScale5, height - heightEighth);
        path.lineTo(widthHalf - unitScale5, height - heightSixth);
        path.lineTo(widthHalf - unitScale3, height - heightSixth);
        path.lineTo(widthHalf - unitScale3, height - heightQuarter);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(widthHalf + unitScale2, height);
        path.lineTo(widthHalf + unitScale2, height - heightTenth);
        path.lineTo(widthThird - unitScale5, height - heightTenth);
        path.lineTo(widthThird - unitScale5, height - heightSixth);
        path.lineTo(widthThird - unitScale3, height - heightSixth);
        path.lineTo(widthThird - unitScale3, height - heightQuarter);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width - unitSmall, height);
        path.lineTo(width - unitSmall, height - heightTenth);
        path.lineTo(width - unitScale5, height - heightTenth);
        path.lineTo(width - unitScale5, height - heightSeventh);
        path.lineTo(width - unitScale3, height - heightSeventh);
        path.lineTo(width - unitScale3, height - heightQuarter);
        canvas.drawPath(path, paint);
        path.moveTo(width - unitScale3, height);
        path.lineTo(width - unitScale3, height - heightSeventh);
        path.lineTo(width - unitSmall, height - heightSeventh);
        path.lineTo(width - unitSmall, height - heightQuarter);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(widthHalf - unitSmall, height);
        path.lineTo(widthHalf - unitSmall, height - heightEighth);
        path.lineTo(widthThird - unitScale10, height - heightEighth);
        path.lineTo(widthThird - unitScale10, height - heightSixth);
        path.lineTo(widthThird - unitScale7, height - heightSixth);
        path.lineTo(widthThird - unitScale7, height - heightQuarter);
        canvas.drawPath(path, paint);
        path.reset();
        // A short jog at 85% of height (y = 255 when height is 300), shifting by two unitSmall
        // across widthThird.
        path.moveTo(widthThird - unitSmall, height);
        path.lineTo(widthThird - unitSmall, heightScale85);
        path.lineTo(widthThird + unitSmall, heightScale85);
        path.lineTo(widthThird + unitSmall, height - heightQuarter);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(widthFifth, height);
        path.lineTo(widthFifth, heightScale85);
        path.lineTo(widthThird - unitSmall, heightScale85);
        path.lineTo(widthThird - unitSmall, height - heightQuarter);
        canvas.drawPath(path, paint);
        
        // Lines along the top edge
        path.moveTo(widthScale75, 0);
        // The top-edge set mirrors the bottom set across the horizontal middle. Each y that was
        // height - d becomes d, and heightScale15 takes the place of heightScale85.
        path.lineTo(widthScale75, heightEighth);
        path.lineTo(widthScale65, heightEighth);
        path.lineTo(widthScale65, heightSixth);
        path.lineTo(widthScale75, heightSixth);
        path.lineTo(widthScale75, heightQuarter);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(widthScale75 + unitScale4, 0);
        path.lineTo(widthScale75 + unitScale4, heightSeventh);
        path.lineTo(widthHalf + unitScale4, heightSeventh);
        path.lineTo(widthHalf + unitScale4, heightQuarter);
        path.lineTo(widthHalf + unitScale4, heightQuarter);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(widthScale75 + unitScale2, 0);
        path.lineTo(widthScale75 + unitScale2, heightNinth);
        path.lineTo(widthHalf + unitScale2, heightNinth);
        path.lineTo(widthHalf + unitScale2, heightQuarter);
        path.lineTo(widthHalf + unitScale2, heightQuarter);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(widthScale75 - unitScale4, 0);
        path.lineTo(widthScale75 - unitScale4, heightEighth);
        path.lineTo(widthScale75 + unitScale3, heightEighth);
        path.lineTo(widthScale75 + unitScale3, heightQuarter);
        path.lineTo(widthScale75 + unitScale3, heightQuarter);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(widthHalf - unitSmall, 0);
        path.lineTo(widthHalf - unitSmall, heightSixth);
        path.lineTo(widthScale75 + unitScaleHalf3, heightSixth);
        path.lineTo(widthScale75 + unitScaleHalf3, heightQuarter);
        path.lineTo(widthScale75 + unitScaleHalf3, heightQuarter);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(widthHalf - unitScale2, 0);
        path.lineTo(widthHalf - unitScale2, heightEighth);
        path.lineTo(widthHalf - unitScale5, heightEighth);
        path.lineTo(widthHalf - unitScale5, heightSixth);
        path.lineTo(widthHalf - unitScale3, heightSixth);
        path.lineTo(widthHalf - unitScale3, heightQuarter);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(widthHalf - unitScale2, 0);
        path.lineTo(widthHalf - unitScale2, heightEighth);
        path.lineTo(widthHalf - unitScale5, heightEighth);
        path.lineTo(widthHalf - unitScale5, heightSixth);
        path.lineTo(widthHalf - unitScale3, heightSixth);
        path.lineTo(widthHalf - unitScale3, heightQuarter);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(widthHalf + unitScale2, 0);
        path.lineTo(widthHalf + unitScale2, heightTenth);
        path.lineTo(widthThird - unitScale5, heightTenth);
        path.lineTo(widthThird - unitScale5, heightSixth);
        path.lineTo(widthThird - unitScale3, heightSixth);
        path.lineTo(widthThird - unitScale3, heightQuarter);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width - unitSmall, 0);
        path.lineTo(width - unitSmall, heightTenth);
        path.lineTo(width - unitScale5, heightTenth);
        path.lineTo(width - unitScale5, heightSeventh);
        path.lineTo(width - unitScale3, heightSeventh);
        path.lineTo(width - unitScale3, heightQuarter);
        canvas.drawPath(path, paint);
        path.moveTo(width - unitScale3, 0);
        path.lineTo(width - unitScale3, heightSeventh);
        path.lineTo(width - unitSmall, heightSeventh);
        path.lineTo(width - unitSmall, heightQuarter);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(widthHalf - unitSmall, 0);
        path.lineTo(widthHalf - unitSmall, heightEighth);
        path.lineTo(widthThird - unitScale10, heightEighth);
        path.lineTo(widthThird - unitScale10, heightSixth);
        path.lineTo(widthThird - unitScale7, heightSixth);
        path.lineTo(widthThird - unitScale7, heightQuarter);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(widthThird - unitSmall, 0);
        path.lineTo(widthThird - unitSmall, heightScale15);
        path.lineTo(widthThird + unitSmall, heightScale15);
        path.lineTo(widthThird + unitSmall, heightQuarter);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(widthFifth, 0);
        path.lineTo(widthFifth, heightScale15);
        path.lineTo(widthThird - unitSmall, heightScale15);
        path.lineTo(widthThird - unitSmall, heightQuarter);
        canvas.drawPath(path, paint);

        // Dots at the ends of the edge lines
        paint.setStyle(Paint.Style.FILL);
        // FILL style with the same glow paint. Each dot sits at the inner end (y = heightQuarter)
        // of one top-edge line. With width 400, the two small dots are at x 315 and 330, with
        // radius about 3.33 instead of 5.
        canvas.drawCircle(widthThird - unitSmall, heightQuarter, dotRadius, paint);
        canvas.drawCircle(widthThird + unitSmall, heightQuarter, dotRadius, paint);
        canvas.drawCircle(widthThird - unitScale7, heightQuarter, dotRadius, paint);
        canvas.drawCircle(width - unitSmall, heightQuarter, dotRadius, paint);
        canvas.drawCircle(width - unitScale3, heightQuarter, dotRadius, paint);
        canvas.drawCircle(widthThird - unitScale3, heightQuarter, dotRadius, paint);
        canvas.drawCircle(widthHalf - unitScale3, heightQuarter, dotRadius, paint);
        canvas.drawCircle(widthHalf - unitScale3, heightQuarter, dotRadius, paint);
        canvas.drawCircle(widthScale75 + unitScaleHalf3, heightQuarter, smallDotRadius, paint);
        canvas.drawCircle(widthScale75 + unitScale3, heightQuarter, smallDotRadius, paint);
        canvas.drawCircle(widthHalf + unitScale2, heightQuarter, dotRadius, paint);
        canvas.drawCircle(widthHalf + unitScale4, heightQuarter, dotRadius, paint);
        canvas.drawCircle(widthScale75, heightQuarter, dotRadius, paint);
        // The same dots for the bottom-edge lines, at y = height - heightQuarter (225 when height
        // is 300).
        canvas.drawCircle(widthThird - unitSmall, height - heightQuarter, dotRadius, paint);
        canvas.drawCircle(widthThird + unitSmall, height - heightQuarter, dotRadius, paint);
        canvas.drawCircle(widthThird - unitScale7, height - heightQuarter, dotRadius, paint);
        canvas.drawCircle(width - unitSmall, height - heightQuarter, dotRadius, paint);
        canvas.drawCircle(width - unitScale3, height - heightQuarter, dotRadius, paint);
        canvas.drawCircle(widthThird - unitScale3, height - heightQuarter, dotRadius, paint);
        canvas.drawCircle(widthHalf - unitScale3, height - heightQuarter, dotRadius, paint);
        canvas.drawCircle(widthHalf - unitScale3, height - heightQuarter, dotRadius, paint);
        canvas.drawCircle(widthScale75 + unitScaleHalf3, height - heightQuarter, smallDotRadius, paint);
        canvas.drawCircle(widthScale75 + unitScale3, height - heightQuarter, smallDotRadius, paint);
        canvas.drawCircle(widthHalf + unitScale2, height - heightQuarter, dotRadius, paint);
        canvas.drawCircle(widthHalf + unitScale4, height - heightQuarter, dotRadius, paint);
        canvas.drawCircle(widthScale75, height - heightQuarter, dotRadius, paint);
    }

    @Override
    public final void release() {
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }
}
