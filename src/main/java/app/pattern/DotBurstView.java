/*
 * Paints a pattern of 150 small white dots at random positions, then 45 filled hexagons at random
 * positions in three translucent shades of one colour. The constructor picks the shades and
 * derives sizes from the width, and setColorAlpha rebuilds the shades and requests a redraw.
 * drawHexagon shares the view's single Paint and Path with onDraw, so each hexagon takes whatever
 * colour onDraw set just before the call. Positions come from Random on every draw, so each redraw
 * gives a new layout.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import app.util.DrawMath;

public final class DotBurstView extends BaseColorView {

    public final Paint paint;
    public final Path path;
    public final Random random;
    public double angle;
    public String[] colors;
    public final  int width;
    public final  int height;
    public final int unit;
    public final int radius;
    public final String colorSuffix;

    public DotBurstView(Context ctx, int w, int h, int themeIndex, String themeColor, boolean isNight) {
        super(ctx);
        this.colorSuffix =  themeColor;
        // A custom theme colour (themeIndex -1) gets alpha levels 15, 10 and 5. These are the same
        // levels setColorAlpha builds for 15, the default brightness.
        if (themeIndex == -1 && themeColor != null) {
            this.colors =
                    new String[]{"#" + LauncherUtils.alphaHex(15) + themeColor, "#" + LauncherUtils.alphaHex(10) + themeColor, "#" + LauncherUtils.alphaHex(5) + themeColor};
            // At night fixed two-digit alpha prefixes are used, so themeColor must be the
            // six-digit RRGGBB part for Color.parseColor to accept the result in onDraw.
            if(isNight){
                this.colors =
                        new String[]{"#66" +  themeColor, "#59" +  themeColor, "#4D" +  themeColor};
            }
        } else {
            // An index outside the palette falls back to entry 0, the only entry this view
            // defines.
            List<String[]> color_list = getPossibleColorList();
            if ((color_list != null) && (themeIndex >= 0) && (themeIndex < color_list.size())) {
                this.colors = color_list.get(themeIndex);
            } else {
                this.colors = color_list.get(0);
            }
        }
        this.width =w;
        // For w = 1080, unit is 30 and radius is 54, so after integer division the dots in onDraw
        // get radii 2, 1 and 1.
        this.height =h;   this.unit =w/35;
        this.radius =w*5/100;
        this.path = new Path();
        this.random = new Random();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }
    @Override
    public final void setColorAlpha(int alpha)
    {
        // Keeps the constructor's five-step spacing between the three shades on top of the stored
        // colour suffix.
        this.colors= new String[] {
                "#"+LauncherUtils.alphaHex(alpha)+colorSuffix,
                "#"+LauncherUtils.alphaHex(alpha-5)+colorSuffix,
                "#"+LauncherUtils.alphaHex(alpha-10)+colorSuffix};
        invalidate();
    }
    /**
     * Builds a closed path with one vertex every 60 degrees, starting from angle 0, and fills it
     * in the paint's current colour. Path and angle are reset on each call, so the caller only has
     * to set the colour first.
     */
    public final void drawHexagon(Canvas canvas, float centerX, float centerY, float hexRadius, boolean isStroke)
    {

        float x,y;
        paint.setStyle(Paint.Style.FILL);

        this.path.reset();

        angle = 0;
        x= (float) GeometryHelper.sineScaledOffset(angle, hexRadius, centerX);
        y= (float)  DrawMath.pointXRadians(angle, hexRadius, centerY);
        this.path.moveTo(x, y);

        for (int i=1;i<6;i++) {
            angle = i*60*Math.PI/180;
            x= (float) GeometryHelper.sineScaledOffset(angle, hexRadius, centerX);
            y= (float)  DrawMath.pointXRadians(angle, hexRadius, centerY);
            this.path.lineTo(x, y);
        }
        this.path.close();
        canvas.drawPath(this.path, this.paint);

    }
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> color_list = new LinkedList<>();
        color_list.add(new String[]{
                "#2600ff00",  "#1A00ff00",  "#0D00ff00" });
        return color_list;
    }
    @Override
    public int getDefaultBrightness() {
        return 15;
    }
    @Override
    public final void release() {
    }
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(-16777216);

        this.paint.setStrokeWidth(3);

        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.WHITE);
        // Dots are drawn before the hexagons, so any hexagon that overlaps a dot covers it.
        for(int i=0;i<50;i++)
        {
            canvas.drawCircle(randomX(0,width ),randomY(0,height), unit /15, paint);
            canvas.drawCircle(randomX(0,width ),randomY(0,height), unit /20, paint);
            canvas.drawCircle(randomX(0,width ),randomY(0,height), unit /25, paint);
        }
        // Three passes draw 10, 15 and 20 hexagons, from the strongest shade to the faintest.
        // Centres are limited to the left three quarters of the width, for example 0 to 809 when w
        // = 1080.
        for(int i=0;i<10;i++)
        {
            this.paint.setColor(Color.parseColor(this.colors[0]));
            drawHexagon(canvas,randomX(0, width *3/4),randomY(0,height) , radius, true);
        }

        for(int i=0;i<15;i++)
        {
            this.paint.setColor(Color.parseColor(this.colors[1]));
            drawHexagon(canvas,randomX(0, width *3/4),randomY(0,height) , radius, true);
        }
        for(int i=0;i<20;i++)
        {
            this.paint.setColor(Color.parseColor(this.colors[2]));
            drawHexagon(canvas,randomX(0, width *3/4),randomY(0,height) , radius, true);
        }
    }
    /**
     * The range depends only on widthStop: 0 to widthStop - 1. Random.nextInt throws
     * IllegalArgumentException on a bound that is not positive, so the view needs a non-zero width
     * and height.
     */
    public final int randomX(int widthStart, int widthStop)
    {
       return random.nextInt((widthStop+0))+0;
    }
    public final int randomY(int heigthStart, int heightStop)
    {
        return random.nextInt((heightStop+0))+0;
    }
}
