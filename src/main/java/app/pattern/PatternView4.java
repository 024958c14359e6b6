/*
 * Paints a fixed, non-interactive panel of instrument-like shapes onto a black canvas: a hexagon
 * grid, a blurred horizontal band, top and bottom tick scales, an arc dial with four pointers, a
 * segmented double circle, wide ring arcs, button-like circles, a polyline and a radial ruler. The
 * constructor picks the single colour string used for all coloured shapes, either from colorSuffix
 * with an alpha prefix or from the palette list by index. onDraw recomputes every coordinate from
 * size and height on each pass and calls drawDial midway. Both reuse one Path, one Paint and many
 * float fields as scratch, so each section depends on values set just before it.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import drawing.ArcPathHelper;
import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;

import static app.util.DrawMath.mulDivAddFloat;
import static app.util.PathSteps.lineToScaledPlus;
import static app.util.PathSteps.lineToOverPlus;
import static app.util.DrawMath.pointXRadians;
import static com.alvaria.striplauncher4.customkeyboard.GeometryHelper.computeOffset;
import static com.alvaria.striplauncher4.customkeyboard.GeometryHelper.sineScaledOffset;

/**
 * Declared final, so the getPossibleColorList called from the constructor is always the one below
 * and never returns null.
 */
public final class PatternView4 extends BaseColorView {

    /**
     * Text placed after '#' and an alpha prefix in the constructor and setColorAlpha; the joined
     * string is later given to Color.parseColor, so it must complete a colour that method accepts.
     */
    public final String colorSuffix;
    /**
     * Only element 0 is ever read, as the colour of every non-black shape.
     */
    public String[] colors;
    /**
     * Base length for nearly every coordinate and radius, which are percentages of it; for example
     * a centre at 24% of size lands at 240 px when size is 1000.
     */
    public int size;
    /**
     * Vertical extent used for the grid rows, the blurred middle line, the bottom scale, the inner
     * blur radius and the intermediate lobe's centre.
     */
    public final int height;
    public float ringRadius;
    public float dotRadius;
    public float arcRadius;
    public float outerRadius;
    public float pointX;
    public float pointY;
    public float endX;
    /**
     * Integer size/45, so size 900 gives 20 and any size below 45 gives 0; stroke widths are
     * fractions of it, and a width of 0 makes Android draw hairlines.
     */
    public int strokeUnit;
    /**
     * Built once from the constructor's ringWidth, so later changes to ringWidth do not alter this
     * blur.
     */
    public final BlurMaskFilter outerBlur;
    /**
     * Blur radius is 6% of height, used only for the black middle line.
     */
    public final BlurMaskFilter innerBlur;
    /**
     * One path reused for every shape; each section resets it before adding its own contours,
     * otherwise earlier shapes would be drawn again with the new paint.
     */
    public final Path path;
    /**
     * Shared paint; colour, style, stroke width and mask filter carry from one section to the next
     * until reset() clears them.
     */
    public final Paint paint;
    public float unit;
    /**
     * Sixty degrees in radians (2π/6), boxed as Double; multiples 1 to 5 give the hexagon
     * vertices.
     */
    public Double ang;
    public float unitRadius;
    public float midX;
    public float endY;
    public float spacingX;
    public float spacingY;
    public int tickStep;
    public float tickLength;
    public float innerRadius;
    /**
     * Reused with different meanings: 33.7% of size after the constructor, then the segmented
     * circle's outer radius, a lobe circle radius and the inner ruler radius during onDraw.
     * drawDial reads it for dotRadius, so on the first draw it sees the constructor value and on
     * later draws the 9% of size left by the ruler section.
     */
    public float ringWidth;
    public float midRadius;
    public float smallRadius;
    public float knobRadius;
    public float centerX;
    public float centerY;
    public float hubRadius;



    /**
     * Chooses colors before any geometry. With color -1 and a non-null suffix the alpha prefix is
     * 4D when appearFaint is set, otherwise whatever LauncherUtils.alphaHex(10) returns. Any other
     * color is an index into getPossibleColorList, falling back to index 0 when outside 0..20;
     * color -1 with a null suffix also ends up at index 0.
     */
    public PatternView4(Context context, int size, int height, int color, String colorSuffix,boolean appearFaint) {
        super(context);
        System.currentTimeMillis();
        this.colorSuffix = colorSuffix;
        if (color == -1 && colorSuffix != null) {
            if(appearFaint){
                colors = new String[]{"#4D"+colorSuffix};
            }else{
                colors = new String[]{"#" +LauncherUtils.alphaHex(10)+ colorSuffix};
            }
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && color >= 0 && color < colorList.size()) {
                this.colors = colorList.get(color);
            } else {
                this.colors = colorList.get(0);
            }
        }

        this.size = size;
        strokeUnit=this.size/45;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.size = size;
        this.height=height;
      // size*337 is computed in int before dividing by 1000f, so size 1000 gives 337.0 and size
      // 500 gives 168.5.
      ringWidth = this.size * 337 / 1000f;
        innerBlur = new BlurMaskFilter(this.height* 6 / 100f, BlurMaskFilter.Blur.NORMAL);
        // Half of ringWidth, 168.5 for size 1000; it must follow the ringWidth assignment, since
        // the field is 0 before it.
        outerBlur = new BlurMaskFilter(ringWidth/2f, BlurMaskFilter.Blur.NORMAL);

    }

    /**
     * Returns a constant 10 to the base class, whatever colour was chosen.
     */
    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    /**
     * Builds a fresh 21-entry list on each call; the constructor's color argument indexes it.
     * Every entry is a one-element '#AARRGGBB' array with alpha 30 hex, 48 of 255, so each palette
     * colour is mostly transparent over the black background.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#30FFCD02"});
        list.add(new String[]{"#30FF0000"});
        list.add(new String[]{"#300BD318"});
        list.add(new String[]{"#3087CEFA"});
        list.add(new String[]{"#3001FDD7"});
        list.add(new String[]{"#30b3ffb3"});
        list.add(new String[]{"#30C86EDF"});
        list.add(new String[]{"#30808000"});
        list.add(new String[]{"#30F0A30A"});
        list.add(new String[]{"#30A04000"});
        list.add(new String[]{"#30CCCCCC"});
        list.add(new String[]{"#3076608A"});
        list.add(new String[]{"#3087794E"});
        list.add(new String[]{"#30D80073"});
        list.add(new String[]{"#306D8764"});
        list.add(new String[]{"#30825A2C"});
        list.add(new String[]{"#304d79ff"});
        list.add(new String[]{"#30ff6600"});
        list.add(new String[]{"#306A00FF"});
        list.add(new String[]{"#301BA1E2"});
        list.add(new String[]{"#3080ccff"});

        return list;
    }


    /**
     * Rebuilds colors from colorSuffix and the new alpha, replacing any palette choice;
     * invalidate() schedules onDraw to paint with it.
     */
    @Override
    public final void setColorAlpha(int alpha) {
        colors = new String[]{"#" + LauncherUtils.alphaHex(alpha) + colorSuffix};
        invalidate();
    }
    /**
     * Draws the arc dial centred at 50% of size across and 27% down: a ring of dots, a stroked arc
     * and four pointers, each a thin band between the 40% and 41% radii plus an outline starting
     * on the 41.5% radius. Relies on the caller to set the paint colour, and overwrites shared
     * radius and centre fields that onDraw reassigns afterwards.
     */
    public final void drawDial(Canvas canvas){
        // 32% of size; for size 1000 the radius is 320, dots sit at 91% of it (291.2) and the
        // stroked arc at 82% (262.4).
        float radius=32*size/100f;
            unitRadius=radius;
        midRadius=40*size/100f;
        smallRadius=41*size/100f;
        knobRadius=415*size/1000f;
        centerX=size/2f;
        centerY=27*size/100f;
        ringRadius=91*radius/100f;
        // 1% of ringWidth, so dot size depends on whichever value onDraw last left in ringWidth.
        dotRadius=ringWidth*1/100;
        arcRadius=82*radius/100;

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeUnit/8f);
        path.reset();
        //1st arc
        path.addArc(centerX-unitRadius,centerY-unitRadius,centerX+unitRadius,centerY+unitRadius,-30,190);
        lineToOverPlus(size*11,100,centerY,path,computeOffset(ringWidth,95,100,centerX));
        path.arcTo(centerX-ringWidth,centerY-ringWidth,centerX+ringWidth,centerY+ringWidth,160,-30,false);
        lineToScaledPlus(unitRadius,92,100,centerY,path,computeOffset(unitRadius,68,100,centerX));
        path.lineTo(computeOffset(unitRadius,56,100,centerX),centerY+unitRadius);
        //2nd arc

        lineToScaledPlus(unitRadius,95,100,centerY,path,computeOffset(unitRadius,47,100,centerX));
        path.arcTo(centerX-ringWidth,centerY-ringWidth,centerX+ringWidth,centerY+ringWidth,116,-52,false);

        path.lineTo(mulDivAddFloat(unitRadius,56,100,centerX),centerY+unitRadius);
        lineToScaledPlus(unitRadius,92,100,centerY,path,mulDivAddFloat(unitRadius,68,100,centerX));
        //3rd arc
        lineToScaledPlus(unitRadius,80,100,centerY,path,mulDivAddFloat(unitRadius,68,100,centerX));
        path.arcTo(centerX-ringWidth,centerY-ringWidth,centerX+ringWidth,centerY+ringWidth,50,-28,false);

        lineToScaledPlus(unitRadius,38,100,centerY,path,mulDivAddFloat(unitRadius,109,100,centerX));
        lineToScaledPlus(unitRadius,24,100,centerY,path,mulDivAddFloat(unitRadius,113,100,centerX));
        lineToScaledPlus(unitRadius,16,100,centerY,path,mulDivAddFloat(unitRadius,104,100,centerX));

        //4th arc
        path.arcTo(centerX-ringWidth,centerY-ringWidth,centerX+ringWidth,centerY+ringWidth,8,-27,false);

        path.lineTo(mulDivAddFloat(unitRadius,107,100,centerX),centerY-unitRadius*44/100);
        path.lineTo(mulDivAddFloat(unitRadius,104,100,centerX),centerY-unitRadius*51/100);

        path.close();

        // Angles -10 to 118 degrees in steps of 8 give 17 filled dots, since 126 fails the bound;
        // each angle is converted to radians for the pointXRadians and sineScaledOffset helpers
        // with ringRadius around the dial centre, using the fill style set at the start.
        for (int i=-10;i<125;i=i+8){
            pointX = (float) pointXRadians(i * Math.PI / 180, ringRadius, centerX);
            pointY = (float) sineScaledOffset(i * Math.PI / 180, ringRadius, centerY);
            canvas.drawCircle(pointX,pointY,dotRadius,paint);

        }
        paint.setStyle(Paint.Style.STROKE);
        // Stroked arc from -15 degrees sweeping 140 to 125, about the range the dots cover;
        // Android angles run clockwise because y grows downward.
        canvas.drawArc(centerX-arcRadius,centerY-arcRadius,centerX+arcRadius,centerY+arcRadius,-15,140,false,paint);

        paint.setStyle(Paint.Style.FILL);

        path.reset();
        // pointer
        path.addArc(centerX-midRadius,centerY-midRadius,centerX+midRadius,centerY+midRadius,-14,18);
        lineToScaledPlus(midRadius,9,100,centerY,path,mulDivAddFloat(midRadius,102,100,centerX));


        path.arcTo(centerX-smallRadius,centerY-smallRadius,centerX+smallRadius,centerY+smallRadius,5,-20,false);

        path.close();
        canvas.drawPath(path,paint);

        path.reset();
        // Outline on the 41.5% radius over -15 to 5 degrees, continued through helper points
        // scaled from smallRadius and closed back to its start.
        path.addArc(centerX-knobRadius,centerY-knobRadius,centerX+knobRadius,centerY+knobRadius,-15,20);

        lineToScaledPlus(smallRadius,11,100,centerY,path,mulDivAddFloat(smallRadius,104,100,centerX));
        lineToScaledPlus(smallRadius,2,100,centerY,path,mulDivAddFloat(smallRadius,105,100,centerX));
        path.lineTo(mulDivAddFloat(smallRadius,103,100,centerX),centerY-smallRadius*1/100);
        path.lineTo(mulDivAddFloat(smallRadius,101.5f,100,centerX),centerY-smallRadius*17/100);
        path.lineTo(mulDivAddFloat(smallRadius,103,100,centerX),centerY-smallRadius*20/100);
        path.lineTo(mulDivAddFloat(smallRadius,101,100,centerX),centerY-smallRadius*29/100);
        path.close();
        canvas.drawPath(path,paint);
        //second pointer
        path.reset();
        // Second pointer repeats the band-then-outline pattern shifted to 28..46 degrees on the
        // band and 27..47 on the outer arc.
        path.addArc(centerX-midRadius,centerY-midRadius,centerX+midRadius,centerY+midRadius,28,18);
        lineToScaledPlus(smallRadius,73,100,centerY,path,mulDivAddFloat(smallRadius,68,100,centerX));
        path.arcTo(centerX-smallRadius,centerY-smallRadius,centerX+smallRadius,centerY+smallRadius,47,-20,false);
        path.close();
        canvas.drawPath(path,paint);

        path.reset();
        path.addArc(centerX-knobRadius,centerY-knobRadius,centerX+knobRadius,centerY+knobRadius,27,20);

        lineToScaledPlus(smallRadius,78,100,centerY,path,mulDivAddFloat(smallRadius,70,100,centerX));
        lineToScaledPlus(smallRadius,71,100,centerY,path,mulDivAddFloat(smallRadius,77,100,centerX));
        lineToScaledPlus(smallRadius,68,100,centerY,path,mulDivAddFloat(smallRadius,77,100,centerX));
        lineToScaledPlus(smallRadius,55,100,centerY,path,mulDivAddFloat(smallRadius,87,100,centerX));
        lineToScaledPlus(smallRadius,54,100,centerY,path,mulDivAddFloat(smallRadius,90,100,centerX));
        lineToScaledPlus(smallRadius,46,100,centerY,path,mulDivAddFloat(smallRadius,94,100,centerX));
        path.close();
        canvas.drawPath(path,paint);

        //third pointer
        path.reset();
        // Third pointer is wider: band over 70..110 degrees, closing along the smallRadius arc
        // from 111 back to 69.
        path.addArc(centerX-midRadius,centerY-midRadius,centerX+midRadius,centerY+midRadius,70,40);
        lineToScaledPlus(smallRadius,93,100,centerY,path,computeOffset(smallRadius,36,100,centerX));
        path.arcTo(centerX-smallRadius,centerY-smallRadius,centerX+smallRadius,centerY+smallRadius,111,-42,false);
        path.close();
        canvas.drawPath(path,paint);

        path.reset();
        path.addArc(centerX-knobRadius,centerY-knobRadius,centerX+knobRadius,centerY+knobRadius,69,42);

        lineToScaledPlus(smallRadius,97,100,centerY,path,computeOffset(smallRadius,40,100,centerX));
        lineToScaledPlus(smallRadius,102,100,centerY,path,computeOffset(smallRadius,26,100,centerX));
        lineToScaledPlus(smallRadius,101,100,centerY,path,computeOffset(smallRadius,24,100,centerX));
        // Arc on an oval whose bounds helpers derive from 102/100 of knobRadius around the centre,
        // sweeping from 103 back to 77 degrees; arcTo joins it to the previous point with a line.
        path.arcTo(computeOffset(knobRadius,102,100,centerX),computeOffset(knobRadius,102,100,centerY),mulDivAddFloat(knobRadius,102,100,centerX),mulDivAddFloat(knobRadius,102,100,centerY),103,-26,false);

        lineToScaledPlus(smallRadius,102,100,centerY,path,mulDivAddFloat(smallRadius,26,100,centerX));
        lineToScaledPlus(smallRadius,97,100,centerY,path,mulDivAddFloat(smallRadius,40,100,centerX));
        path.close();
        canvas.drawPath(path,paint);

        path.reset();
        //4th pointer
        path.addArc(centerX-midRadius,centerY-midRadius,centerX+midRadius,centerY+midRadius,135,29);
        lineToScaledPlus(midRadius,27,100,centerY,path,computeOffset(midRadius,99,100,centerX));
        path.arcTo(centerX-smallRadius,centerY-smallRadius,centerX+smallRadius,centerY+smallRadius,164,-30,false);
        path.close();
        canvas.drawPath(path,paint);

        path.reset();
        path.addArc(centerX-knobRadius,centerY-knobRadius,centerX+knobRadius,centerY+knobRadius,134,31);

        lineToScaledPlus(smallRadius,26,100,centerY,path,computeOffset(smallRadius,102,100,centerX));
        lineToScaledPlus(smallRadius,39,100,centerY,path,computeOffset(smallRadius,98,100,centerX));
        lineToScaledPlus(smallRadius,40,100,centerY,path,computeOffset(smallRadius,95,100,centerX));
        // Same 102/100 oval as the third pointer's outline, sweeping from 156 back to 142 degrees.
        path.arcTo(computeOffset(knobRadius,102,100,centerX),computeOffset(knobRadius,102,100,centerY),mulDivAddFloat(knobRadius,102,100,centerX),mulDivAddFloat(knobRadius,102,100,centerY),156,-14,false);

        lineToScaledPlus(smallRadius,67,100,centerY,path,computeOffset(smallRadius,82,100,centerX));
        lineToScaledPlus(smallRadius,77,100,centerY,path,computeOffset(smallRadius,73,100,centerX));
        path.close();
        canvas.drawPath(path,paint);


    }
    /**
     * Paints every layer in a fixed order, each over the last: black fill, hexagon grid, blurred
     * black band, black scales, the dial via drawDial, segmented circle, ring arcs, lobes,
     * polyline and ruler. colors[0] is parsed afresh each time it is needed.
     */
    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);
        // Clears to opaque black each pass, so the translucent colours always blend against black
        // rather than the previous frame.
        c.drawColor(Color.BLACK);
        paint.setStrokeWidth(3);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        path.reset();
        // size/60 in float; for size 600 unit is 10 and each hexagon's circumradius unitRadius is
        // 20.
        unit=size/60f;
        // hexagon grid
        paint.setStrokeWidth(5);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        // pointX and pointY only place a reference hexagon for measuring spacing; the grid loops
        // use their own i and j.
        pointX=pointY=unit*4;
        unitRadius=unit*2;
        ang=Math.PI*2/6f;
        endX=(float)(pointX+unitRadius*Math.cos(ang*1));
        midX=(float)(pointX+unitRadius*Math.cos(ang*2));
        endY=(float)(sineScaledOffset(0,unitRadius,pointY));
        // Vertical distance from endY to the 60-degree vertex; rows step by twice this and the
        // offset rows start one spacingY down, so the two sets interlock.
        spacingY=(float)(pointY+unitRadius*Math.sin(ang*1))-endY;
        // r·cos60 − r·cos120 = r, so 20 for r 20; the column step 2r + spacingX is then 60, and
        // the offset columns start at spacingX/2 + r = 30, half a step.
        spacingX=endX-midX;
        // Columns run until size + 6 units, past the right edge, so partly visible hexagons still
        // fill it; rows stop at height. All hexagons go into the one path and are stroked by a
        // single drawPath.
        for (float i=0;i<size+unit*6;i=i+(unitRadius*2)+spacingX){
            for (float j=0;j<height;j=j+spacingY*2){
                // Each hexagon starts at the helper point for angle 0, adds vertices at 60 to 300
                // degrees and ends with a lineTo back to the start instead of close().
                path.moveTo((float)pointXRadians(0, unitRadius, i), (float)sineScaledOffset(0, unitRadius, j));
                path.lineTo((float)(i+unitRadius*Math.cos(ang*1)),(float)(j+unitRadius*Math.sin(ang*1)));
                path.lineTo((float)(i+unitRadius*Math.cos(ang*2)),(float)(j+unitRadius*Math.sin(ang*2)));
                path.lineTo((float)(i+unitRadius*Math.cos(ang*3)),(float)(j+unitRadius*Math.sin(ang*3)));
                path.lineTo((float)(i+unitRadius*Math.cos(ang*4)),(float)(j+unitRadius*Math.sin(ang*4)));
                path.lineTo((float)(i+unitRadius*Math.cos(ang*5)),(float)(j+unitRadius*Math.sin(ang*5)));
                path.lineTo((float)pointXRadians(0, unitRadius, i), (float)sineScaledOffset(0, unitRadius, j));
            }
        }

        // offset columns of the grid
        for (float i=spacingX/2f+unitRadius;i<size+unit*6;i=i+(unitRadius*2)+spacingX){
            // Offset set: columns begin at spacingX/2 + unitRadius and rows at spacingY, filling
            // the gaps of the first set.
            for (float j=spacingY;j<height;j=j+spacingY*2){
                path.moveTo((float)pointXRadians(0,unitRadius,i),(float)sineScaledOffset(0,unitRadius,j));
                path.lineTo((float)(i+unitRadius*Math.cos(ang*1)),(float)(j+unitRadius*Math.sin(ang*1)));
                path.lineTo((float)(i+unitRadius*Math.cos(ang*2)),(float)(j+unitRadius*Math.sin(ang*2)));
                path.lineTo((float)(i+unitRadius*Math.cos(ang*3)),(float)(j+unitRadius*Math.sin(ang*3)));
                path.lineTo((float)(i+unitRadius*Math.cos(ang*4)),(float)(j+unitRadius*Math.sin(ang*4)));
                path.lineTo((float)(i+unitRadius*Math.cos(ang*5)),(float)(j+unitRadius*Math.sin(ang*5)));
                path.lineTo((float)pointXRadians(0,unitRadius,i),(float)sineScaledOffset(0,unitRadius,j));
            }

        }
        c.drawPath(path,paint);
        // mid line
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(10*strokeUnit);
        paint.setMaskFilter(innerBlur);
        c.drawLine(0,height/2f,size,height/2f,paint);
        //base scale
        paint.reset();
        // reset() dropped the mask filter and other settings, so anti-aliasing is set again here.
        paint.setAntiAlias(true);

        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(10*strokeUnit);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit/3f);
        // Integer: size 1000 gives 18, size 500 gives 9, and sizes below 56 give 0; the tick loops
        // need a positive step to advance.
        tickStep=18*size/1000;
        // 11% of size: the top band's depth and the base line for both tick rows.
        tickLength=11*size/100f;
        paint.setColor(Color.BLACK);
        //top
        paint.setStyle(Paint.Style.FILL);
        // Filled black band from the top edge down to tickLength, its two lower corners cut at 45
        // degrees by tickLength/2.
        path.reset();
        path.moveTo(0,0);
        path.lineTo(0,tickLength/2f);
        path.lineTo(tickLength/2f,tickLength);
        path.lineTo(size-tickLength/2f,tickLength);
        path.lineTo(size,tickLength/2f);
        path.lineTo(size,0);
        path.close();
        c.drawPath(path,paint);

        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(0,tickLength);
        path.lineTo(size,tickLength);
        c.drawPath(path,paint);
       // ticks

        paint.setStrokeWidth(strokeUnit/4f);
        // A tick every tickStep px from x 0, including x = size when it is a multiple;
        // ArcPathHelper.lineToScaled adds each end point from tickLength and the 126/100 factor,
        // and each tick is its own path.
        for (int i = 0; i <= size;i = i+tickStep) {
            path.reset();
            path.moveTo(i, tickLength);
            ArcPathHelper.lineToScaled(tickLength,126,100,path,i);
            c.drawPath(path,paint);
        }

        // bottom
        path.reset();
        // The bottom edge gets only a line and ticks, no filled band.
        path.moveTo(0,height-tickLength);
        path.lineTo(size,height-tickLength);
        c.drawPath(path,paint);
        // ticks

        paint.setStrokeWidth(strokeUnit/4f);
        for (int i = 0; i <= size;i = i+tickStep) {
            path.reset();
            path.moveTo(i, height-tickLength);
            // For size 1000 and height 1600 each tick runs from y 1490 up to 1461.4, since
            // 110·126/100 is 138.6.
            path.lineTo(i,height-tickLength*126/100f);
            c.drawPath(path,paint);
        }







       // Restores the palette colour before drawDial, which never sets a colour itself.
       paint.setColor(Color.parseColor(colors[0]));

        drawDial(c);
        // double circle
       innerRadius=size*10/100f;
        // The radius fields now describe the segmented double circle centred at 24% and 86% of
        // size; both coordinates scale with size, not height.
        ringWidth=size*8/100f;
        midRadius=size*7/100f;
        smallRadius=size*6/100f;
        knobRadius=size*2/100f;
        centerX=size*24/100f;
        centerY=size*86/100f;

        paint.setStyle(Paint.Style.FILL);
        // Four segments starting at 4, 94, 184 and 274 degrees, each running 85 degrees along the
        // 10% radius and back along the 8% radius to i+1, leaving gaps between segments.
        for (int i=4;i<360;i=i+90){
        path.reset();
        path.arcTo(centerX-innerRadius,centerY-innerRadius,centerX+innerRadius,centerY+innerRadius,i,85,false);
        path.arcTo(centerX-ringWidth,centerY-ringWidth,centerX+ringWidth,centerY+ringWidth,i+85,-84,false);
        path.close();
        c.drawPath(path,paint);
        }
        // Three-quarter band between the 7% and 6% radii: 270 degrees along the outer from 270,
        // back along the inner from 180; the quarter from 180 to 270 stays open.
        path.reset();
        path.arcTo(centerX-midRadius,centerY-midRadius,centerX+midRadius,centerY+midRadius,270,270,false);
        path.arcTo(centerX-smallRadius,centerY-smallRadius,centerX+smallRadius,centerY+smallRadius,180,-270,false);
        path.close();
        c.drawPath(path,paint);

        paint.setStyle(Paint.Style.STROKE);
        // The same contours are stroked after being filled, adding an outline on top of each fill.
        for (int i=4;i<360;i=i+90){
        path.reset();
        path.arcTo(centerX-innerRadius,centerY-innerRadius,centerX+innerRadius,centerY+innerRadius,i,85,false);
        path.arcTo(centerX-ringWidth,centerY-ringWidth,centerX+ringWidth,centerY+ringWidth,i+85,-84,false);
        path.close();
        c.drawPath(path,paint);
        }
        path.reset();
        path.arcTo(centerX-midRadius,centerY-midRadius,centerX+midRadius,centerY+midRadius,270,270,false);
        path.arcTo(centerX-smallRadius,centerY-smallRadius,centerX+smallRadius,centerY+smallRadius,180,-270,false);
        path.close();
        c.drawPath(path,paint);
        paint.setStyle(Paint.Style.FILL);
        // Four small squares at 45, 135, 225 and 315 degrees on the 2% radius, plus one at the
        // centre, each 2/3 of knobRadius wide.
        for (int i=45;i<405;i=i+90){
            pointX = (float) pointXRadians(i * Math.PI / 180, knobRadius, centerX);
            pointY = (float) sineScaledOffset(i * Math.PI / 180, knobRadius, centerY);
            c.drawRect(pointX-knobRadius/3f, pointY-knobRadius/3f,pointX+knobRadius/3f,pointY+knobRadius/3f,paint);

        }
        c.drawRect(centerX-knobRadius/3f, centerY-knobRadius/3f,centerX+knobRadius/3f,centerY+knobRadius/3f,paint);



        // Blurred disc of the 6% radius, 10% of size below the circle's centre; outerBlur stays
        // set until the reset below.
        paint.setMaskFilter(outerBlur);
        c.drawCircle(centerX, centerY+size*10/100f, smallRadius, paint);

        // ring
        paint.reset();
        // Fresh paint for the ring arcs, so the blur does not carry over.
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(strokeUnit/8f);
        paint.setStyle(Paint.Style.FILL);
        centerX=size*22/100f;
        centerY=size*18/100f;
        // Arcs centred at 22% and 18% of size with radii 101% and 92% of size, both spanning 10 to
        // 160 degrees; for size 1000 the outer radius is 1010 px.
        outerRadius=size*101/100f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit);
        c.drawArc(centerX-outerRadius,centerY-outerRadius,centerX+outerRadius,centerY+outerRadius,10,150,false,paint);



        outerRadius=size*92/100f;
        paint.setStrokeWidth(strokeUnit/4f);
        c.drawArc(centerX-outerRadius,centerY-outerRadius,centerX+outerRadius,centerY+outerRadius,10,150,false,paint);
        //outer
        for (int i=10;i<150;i=i+10) {
            path.reset();
            pointX = (float) pointXRadians(i * Math.PI / 180, outerRadius, centerX);
            pointY = (float) sineScaledOffset(i* Math.PI / 180, outerRadius, centerY);
            endX = (float) pointXRadians(i * Math.PI / 180, outerRadius+size*6/100, centerX);
            endY = (float) sineScaledOffset(i * Math.PI / 180, outerRadius+size*6/100, centerY);
           path.moveTo(pointX,pointY);
           path.lineTo(endX,endY);
           c.drawPath(path,paint);

        }
        //upper button lobe
        centerX=size*83/100f;
        // Button lobe centred at 83% across and 115% of size down, with radii of 7%, 6%, 4%, 3%,
        // 2% and 1% of size, several reduced by fractions of strokeUnit.
        centerY=size*115/100f;

        innerRadius=size*7/100f;
        ringWidth=size*6/100f-strokeUnit/3f;
        midRadius=size*4/100f-strokeUnit/4f;
        smallRadius=size*3/100f-strokeUnit/4f;
        knobRadius=size*2/100f-strokeUnit/20f;
        hubRadius=size/100f;

        paint.setStrokeWidth(strokeUnit/2f);
        c.drawCircle(centerX,centerY,innerRadius,paint);
        c.drawCircle(centerX,centerY,ringWidth,paint);
        paint.setStrokeWidth(strokeUnit/6f);
        // Stroked 250-degree arc from -5 degrees at about twice innerRadius, its bounds inset by
        // strokeUnit/3 on each side.
        c.drawArc(centerX-innerRadius*2+strokeUnit/3f,centerY-innerRadius*2+strokeUnit/3f,centerX+innerRadius*2-strokeUnit/3f,centerY+innerRadius*2-strokeUnit/3f,-5,250,false,paint);
        paint.setStrokeWidth(strokeUnit/7f);
        c.drawCircle(centerX,centerY,midRadius,paint);
        c.drawCircle(centerX,centerY,smallRadius,paint);
        // Filled discs go on after the outlines; with a translucent colour each overlap adds
        // opacity.
        paint.setStyle(Paint.Style.FILL);
        c.drawCircle(centerX,centerY,innerRadius,paint);
        c.drawCircle(centerX,centerY,knobRadius,paint);
        c.drawCircle(centerX,centerY,hubRadius,paint);

        // intermediate lobe
        innerRadius=size*4/100f-strokeUnit/4f;
        // Intermediate lobe: its centre y uses 84% of height rather than size.
        ringWidth=size*3/100f-strokeUnit/4f;
        centerX=size*40/100f;
        centerY=height*84/100f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit/3f);
        c.drawCircle(centerX,centerY,innerRadius,paint);
        paint.setStyle(Paint.Style.FILL);
        c.drawCircle(centerX,centerY,ringWidth,paint);
        //laser wave

        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        // Starts smallRadius right of the lobe centre; smallRadius still holds the button lobe's
        // 3%-based value here.
        path.moveTo(centerX+smallRadius,centerY);
        // Horizontal to 90% of size, then diagonally to 95% of size and 5% of size lower; the two
        // lineToOverPlus calls add the remaining points.
        path.lineTo(size-size*10/100f,centerY);
        path.lineTo(size-size*5/100f,centerY+size*5/100f);
        lineToOverPlus(size*10,100,centerY,path,size-size*5/100f);
        lineToOverPlus(size*15,100,centerY,path,size-size*10/100f);
        c.drawPath(path,paint);
        //first ruler
        innerRadius=size*12/100f;
        // Ruler shares the double circle's centre x but sits at 96% of size down.
        ringWidth=size*9/100f;
        midRadius=size*18/100f;
        smallRadius=size*14/100f;
        centerX=size*24/100f;
        centerY=size*96/100f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit/6f);
        // 120 angles in 3-degree steps, each drawing two radial ticks as separate paths: one
        // between radii 12% and 9%, one between 18% and 14% of size.
        for (int i=0;i<360;i=i+3){
            path.reset();
            pointX = (float) pointXRadians((i * Math.PI) /180, innerRadius, centerX);
            pointY = (float) sineScaledOffset((i * Math.PI )/180, innerRadius, centerY);
            endX = (float) pointXRadians((i * Math.PI )/180, ringWidth, centerX);
            endY = (float) sineScaledOffset((i * Math.PI )/180, ringWidth, centerY);
            path.moveTo(pointX,pointY);
            path.lineTo(endX,endY);
            c.drawPath(path,paint);
            path.reset();
            pointX = (float) pointXRadians((i * Math.PI) /180, midRadius, centerX);
            pointY = (float) sineScaledOffset((i * Math.PI )/180, midRadius, centerY);
            endX = (float) pointXRadians((i * Math.PI )/180, smallRadius, centerX);
            endY = (float) sineScaledOffset((i * Math.PI )/180, smallRadius, centerY);
            path.moveTo(pointX,pointY);
            path.lineTo(endX,endY);
            c.drawPath(path,paint);
        }
    }
    /**
     * Empty: the view holds only a Path, a Paint and two mask filters, none of which needs freeing
     * here.
     */
    @Override
    public final void release() {
    }
}
