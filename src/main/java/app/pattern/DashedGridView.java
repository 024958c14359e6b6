/*
 * Draws a static pattern on a black background: vertical dashed lines from the top edge, each
 * covered by a 30-pixel line in the same color, plus scattered polygon outlines built by
 * PolygonPathBuilder. The constructor picks a two-color pair, either from a suffix with alpha
 * prefixes or from a preset list. It then derives every coordinate and radius once from the width
 * and height passed in, so later view resizes do not move the drawing. onDraw applies the current
 * colors to the paints on every pass, and setColorAlpha swaps the pair and redraws.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import app.graphics.PolygonPathBuilder;
import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;
import app.util.DrawMath;

public final class DashedGridView extends BaseColorView {
    public Paint dashPaint;
    public Paint thickPaint;
    public Paint pathPaint;
    public int unit, width, height;
    public final String suffix;
    /**
     * Always two color strings: entry 0 colors both line passes and entry 1 strokes the polygon
     * outlines.
     */
    public String[] colors;
    public int thickLine,twoUnits,threeUnits;
    public int halfWidth, thirdWidth, quarterWidth, fifthWidth, seventhWidth, tenthWidth;
    public int halfHeight, thirdHeight, quarterHeight, fifthHeight, seventhHeight, tenthHeight;
    /**
     * All radii are fractions of halfWidth minus one and a half units, not of the height.
     */
    public int quarterRadius, fifthRadius, seventhRadius, eighthRadius, tenthRadius;

    @Override
    public final void setColorAlpha(int alpha){
        // Builds a fresh two-element array and assigns it in one step, so onDraw never reads a
        // half-updated pair. The two alpha prefixes come from ColorStrings.appendAlpha with an
        // offset of -10 and from LauncherUtils.alphaHex. invalidate() is what makes the new colors
        // appear.
        String [] newColors = new String[2];
        StringBuilder builder = ColorStrings.builder("#");
        ColorStrings.appendAlpha(alpha, -10, builder);
        newColors[0] = builder.append(suffix).toString();
        newColors[1] = ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(suffix).toString();
        this.colors = newColors ;
        invalidate();
    }


    public DashedGridView(Context context, int width, int height, int colorIndex, String pickedColorSuffix) {
        super(context);
        System.currentTimeMillis();

        this.suffix = pickedColorSuffix;
        // A colorIndex of -1 with a non-null suffix builds the pair from that suffix with alpha 20
        // and 30. A colorIndex of -1 with a null suffix falls through to the preset list instead.
        if (colorIndex == -1 && suffix != null) {
            colors = new String[2];
            colors[0] = ColorStrings.withAlpha(20, ColorStrings.builder("#"), suffix);
            colors[1] = ColorStrings.withAlpha(30, ColorStrings.builder("#"), suffix);
        } else {
            List<String[]> colorList = getPossibleColorList();
            // An out-of-range index falls back to entry 0. For example, index 25 against the 20
            // presets picks the first pair.
            if(colorList != null && colorIndex >= 0 && colorIndex < colorList.size())
                colors = colorList.get(colorIndex);
            else
                colors = colorList.get(0);
        }

        /* init dimen local */
        this.width = width;
        this.height = height;

        // Every other size scales from this integer unit, which is rounded down. For example,
        // width 1080 gives unit 30, twoUnits 60, threeUnits 90, thickLine 15 and halfWidth 540. A
        // width under 35 makes unit 0, so the dash stroke and the outline stroke both become width
        // 0.
        this.unit = width / 35;
        this.twoUnits = unit * 2 ;
        this.threeUnits = unit * 3 ;
        this.thickLine = unit/2 ;
        this.halfWidth = width / 2;
        this.thirdWidth = width / 3;
        this.quarterWidth = width / 4;
        this.fifthWidth = width / 5;
        this.seventhWidth = width / 7;
        this.tenthWidth = width / 10 ;
        this.halfHeight = height / 2;
        this.thirdHeight = height / 3;
        this.quarterHeight = height / 4;
        this.fifthHeight = height / 5;
        this.seventhHeight = height / 7;
        this.tenthHeight = height / 10 ;

        int fractionWidth ;

        // With width 1080 this is 540 - 30 - 15 = 495, giving quarterRadius 123, fifthRadius 99,
        // seventhRadius 70, eighthRadius 61 and tenthRadius 49 after integer division.
        fractionWidth = (halfWidth-unit-unit/2) ;
        this.quarterRadius = fractionWidth / 4 ;
        this.fifthRadius = fractionWidth / 5 ;
        this.seventhRadius = fractionWidth / 7 ;
        this.eighthRadius = fractionWidth / 8 ;
        this.tenthRadius = fractionWidth / 10 ;


        /* init painters */
        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The dashes are 3 pixels on and 5 pixels off, and the pattern starts 10 pixels into its
        // 8-pixel cycle.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{3, 5}, 10));
        thickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A corner radius of 0 leaves the polygon corners sharp.
        pathPaint.setPathEffect(new CornerPathEffect(0));
    }


    /**
     * Passes the center, the radius and 6 to PolygonPathBuilder, then strokes the resulting path
     * with pathPaint. The outline therefore takes colors[1] and whatever stroke onDraw last set.
     */
    public final void drawDot(float x, float y, int r, Canvas canvas) {
        PolygonPathBuilder builder = new PolygonPathBuilder() ;
        builder.buildPolygon(x,y,r,6) ;
        canvas.drawPath(builder.path, pathPaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>() ;
        // Each pair repeats one RGB value with two alpha prefixes, and the second prefix is
        // larger. The list position is the colorIndex that the constructor accepts.
        colorList.add(new String[]{"#2687CEFA","#4087CEFA"}) ;
        colorList.add(new String[]{"#26FFCD02","#40FFCD02"}) ;
        colorList.add(new String[]{"#260BD318","#400BD318"}) ;
        colorList.add(new String[]{"#26FF0000","#40FF0000"}) ;
        colorList.add(new String[]{"#2601FDD7","#4001FDD7"}) ;
        colorList.add(new String[]{"#26FF2D55","#40FF2D55"}) ;
        colorList.add(new String[]{"#26C86EDF","#40C86EDF"}) ;
        colorList.add(new String[]{"#26808000","#40808000"}) ;
        colorList.add(new String[]{"#26F0A30A","#40F0A30A"}) ;
        colorList.add(new String[]{"#26A04000","#40A04000"}) ;
        colorList.add(new String[]{"#26CCCCCC","#40CCCCCC"}) ;
        colorList.add(new String[]{"#2676608A","#4076608A"}) ;
        colorList.add(new String[]{"#2687794E","#4087794E"}) ;
        colorList.add(new String[]{"#26D80073","#40D80073"}) ;
        colorList.add(new String[]{"#266D8764","#406D8764"}) ;
        colorList.add(new String[]{"#26825A2C","#40825A2C"}) ;
        colorList.add(new String[]{"#264d79ff","#404d79ff"}) ;
        colorList.add(new String[]{"#26ff6600","#40ff6600"}) ;
        colorList.add(new String[]{"#266A00FF","#406A00FF"}) ;
        colorList.add(new String[]{"#261BA1E2","#401BA1E2"}) ;
        return colorList;
    }

    @Override
    public final void release() {

    }

    @Override
    public int getDefaultBrightness() {
        // Fixed at 30, whatever colors are in use.
        return 30;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // Colors are parsed on every draw rather than in the constructor, so a pair replaced by
        // setColorAlpha takes effect on the next frame.
        dashPaint.setColor(Color.parseColor(colors[0]));
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(thickLine);

        thickPaint.setColor(Color.parseColor(colors[0]));
        // thickPaint keeps its default style but has a fixed 30-pixel stroke, independent of unit,
        // so its lines do not scale with the view width.
        thickPaint.setStrokeWidth(30);

        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeWidth((float) unit/10);
        pathPaint.setColor(Color.parseColor(colors[1]));

        // The dashed pass is drawn first and the thick pass reuses the same columns afterwards, so
        // the thick lines are painted over the dashes.
        canvas.drawLine(tenthWidth, 0, tenthWidth, halfHeight, dashPaint);
        canvas.drawLine(fifthWidth, 0, fifthWidth, height - seventhHeight, dashPaint);
        canvas.drawLine(thirdWidth - unit, 0, thirdWidth - unit, seventhHeight, dashPaint);
        canvas.drawLine(thirdWidth + threeUnits, 0, thirdWidth + threeUnits, quarterHeight, dashPaint);
        canvas.drawLine(halfWidth + unit, 0, halfWidth + unit, thirdHeight, dashPaint);
        canvas.drawLine(width - thirdWidth - unit, 0, width - thirdWidth - unit, halfHeight + threeUnits, dashPaint);
        canvas.drawLine(width - quarterWidth, 0, width - quarterWidth, height - quarterHeight, dashPaint);
        canvas.drawLine(width - seventhWidth, 0, width - seventhWidth, halfHeight - threeUnits, dashPaint);
        // This is the only dashed line that is not vertical. Its start x comes from
        // DrawMath.mulDivAdd, while its end matches the x of the last thick line.
        canvas.drawLine(DrawMath.mulDivAdd(unit, 3, 2, width), 0, width - unit - thickLine, fifthHeight, dashPaint);


        // The same top-anchored columns and end heights as the dashed pass, in the same order.
        canvas.drawLine(tenthWidth, 0, tenthWidth, halfHeight, thickPaint);
        canvas.drawLine(fifthWidth, 0, fifthWidth, height - seventhHeight, thickPaint);
        canvas.drawLine(thirdWidth - unit, 0, thirdWidth - unit, seventhHeight, thickPaint);
        canvas.drawLine(thirdWidth + threeUnits, 0, thirdWidth + threeUnits, quarterHeight, thickPaint);
        canvas.drawLine(halfWidth + unit, 0, halfWidth + unit, thirdHeight, thickPaint);
        canvas.drawLine(width - thirdWidth - unit, 0, width - thirdWidth - unit, halfHeight + threeUnits, thickPaint);
        canvas.drawLine(width - quarterWidth, 0, width - quarterWidth, height - quarterHeight, thickPaint);
        canvas.drawLine(width - seventhWidth, 0, width - seventhWidth, halfHeight - threeUnits, thickPaint);
        canvas.drawLine(width - unit-thickLine, 0, width - unit-thickLine, fifthHeight, thickPaint);

        // Each dot's position mixes width and height fractions with unit offsets, so the layout
        // shifts proportionally with the size given to the constructor.
        drawDot(width - threeUnits, halfHeight, eighthRadius, canvas);
        drawDot(width - seventhWidth - unit, height - thirdHeight, eighthRadius, canvas);
        drawDot(width - quarterWidth - unit, quarterHeight, eighthRadius, canvas);
        drawDot(threeUnits, halfHeight + twoUnits, eighthRadius, canvas);
        drawDot(fifthWidth, halfHeight - unit, eighthRadius, canvas);
        drawDot(fifthWidth, halfHeight + tenthHeight-thickLine, eighthRadius, canvas);
        // The larger outlines use quarterRadius, seventhRadius, tenthRadius and fifthRadius. The
        // rest use eighthRadius.
        drawDot(thirdWidth, halfHeight + fifthHeight, quarterRadius, canvas);
        drawDot(halfWidth + twoUnits, halfHeight + seventhHeight, seventhRadius, canvas);
        drawDot(halfWidth, halfHeight, quarterRadius, canvas);
        drawDot(halfWidth, tenthHeight, tenthRadius, canvas);
        drawDot(quarterWidth, fifthHeight, fifthRadius, canvas);
        drawDot(width - fifthWidth, tenthHeight, fifthRadius, canvas);
        drawDot(halfWidth - twoUnits, thirdHeight, eighthRadius, canvas);


    }

}
