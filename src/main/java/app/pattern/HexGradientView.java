/*
 * Draws a dark honeycomb over a radial glow. A centred circle fades from colors[0] at its middle
 * to colors[1] at its rim. Over it lies a grid of hexagon-like cells filled with colors[2]. colors
 * is picked from colorCode or the presets, and setColorAlpha rebuilds the gradient shader, which
 * onDraw attaches again before each draw. buildHexagon appends every cell to the one shared path,
 * which is filled by a single drawPath call, so the path is reset before tiling begins.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import app.util.LauncherUtils;
import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import java.util.LinkedList;
import java.util.List;
import app.util.DrawMath;

public final class HexGradientView extends BaseColorView {
    public Paint paint, gradientPaint;
    public RadialGradient gradient;
    public Path path;
    public final String colorCode;
    public String []colors;
    public int width, height;
    public float gap;
    public double angle;

    public HexGradientView(Context context, int width, int height, int indexOffset, String colorCode) {
        super(context);
        this.colorCode = colorCode;

        // A custom color is built only when the offset is -1 and colorCode is non-null. Its alpha
        // comes from alphaHex(50), matching getDefaultBrightness, and the edge and fill colors are
        // fixed.
        if(indexOffset == -1 && colorCode != null){

            colors = new String[]{"#"+ LauncherUtils.alphaHex(50)+colorCode, "#000000", "#101010"};
        }else {
            List<String[]> list = getPossibleColorList();
            if(list != null && indexOffset < list.size() && indexOffset >= 0){
                colors = list.get(indexOffset);
            }else {
                colors = list.get(0);
            }
        }


        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.width = width;
        this.height = height;
        // The glow is centred on the view and reaches half the height. Its centre uses integer
        // halves, so a width of 1081 centres at 540.
        gradient = new RadialGradient( width/2, height/2, height/2, Color.parseColor(colors[0]), Color.parseColor(colors[1]), Shader.TileMode.CLAMP );
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader( gradient );

        paint.setColor(Color.parseColor(colors[2]));
        paint.setStyle(Paint.Style.FILL);

        // The step in degrees between neighbouring vertices in buildHexagon.
        angle = 60.0;
    }

    @Override
    public int getDefaultBrightness() {
        return 50;
    }

    @Override
    public final void setColorAlpha(int alpha) {
        colors = new String[]{"#"+ LauncherUtils.alphaHex(alpha)+colorCode, "#000000", "#101010"};
        gradient = new RadialGradient( width/2f, height/2f, height/2f, Color.parseColor(colors[0]), Color.parseColor(colors[1]), Shader.TileMode.CLAMP );
        this.invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();

        list.add(new String[]{"#8000FFFF","#FF000000", "#101010"});
        list.add(new String[]{"#80f0f00a","#FF000000", "#101010"});
        list.add(new String[]{"#808acf40","#FF000000", "#101010"});
        list.add(new String[]{"#802bbf28","#FF000000", "#101010"});
        list.add(new String[]{"#8020ace3","#FF000000", "#101010"});
        list.add(new String[]{"#800d58d1","#FF000000", "#101010"});
        list.add(new String[]{"#808359f0","#FF000000", "#101010"});
        list.add(new String[]{"#80ab04ba","#FF000000", "#101010"});
        list.add(new String[]{"#80d90f60","#FF000000", "#101010"});
        list.add(new String[]{"#80cc0e18","#FF000000", "#101010"});
        return list;
    }

    /**
     * Appends one closed outline to path, with vertices at 60, 120, 180 and 240 degrees around
     * (left, top). Each x is cos(angle)·radius + left, so radius 40 puts the first vertex at left
     * + 20. Each y comes from GeometryHelper.sineScaledOffset. The first vertex uses moveTo, so
     * every call starts its own subpath.
     */
    public final void buildHexagon(float left, float top, float radius){
        for(int i=1;i<=4;i++){
            double angleVal = i*angle*Math.PI/180;
            if(i==1){
                path.moveTo((float) (Math.cos(angleVal) * radius + left), (float) GeometryHelper.sineScaledOffset(angleVal, radius, top));
            }else {
                path.lineTo((float) (Math.cos(angleVal) * radius + left), (float) GeometryHelper.sineScaledOffset(angleVal, radius, top));
            }
        }
        path.close();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(Color.parseColor(colors[2]));
        gradientPaint.setShader( gradient );
        // Integer division sets the cell size: a width of 1080 gives radius 43.
        float radius = width/25;
        gap = 4;
        canvas.drawColor(Color.BLACK);

        canvas.drawCircle(width/2, height/2, height/2, gradientPaint);
        // Without this reset, cells from every earlier draw would pile up in the path.
        path.reset();
        float yVal = 0, xVal;
        // 1.0471975511965976 and 2.0943951023931953 are 60 and 120 degrees in radians
        while (true){
            xVal = 0;
            while (true){
                buildHexagon(xVal, yVal, radius);

                // The second cell in each step is offset to the right through
                // DrawMath.pointXRadians and down through chained sineScaledOffset calls, plus one
                // gap in each direction.
                buildHexagon((float) DrawMath.pointXRadians(1.0471975511965976, radius, (float) (Math.cos(0.0) * radius + xVal)) + gap, gap + (float) GeometryHelper.sineScaledOffset(1.0471975511965976, radius, (float) GeometryHelper.sineScaledOffset(0.0, radius, yVal)), radius);
                buildHexagon(xVal, yVal, radius);
                // Columns advance by 3·radius + 2·gap, for example 129 + 8 = 137 px. The loop
                // stops only after passing width + radius, so the last column overlaps the right
                // edge.
                xVal = gap * 2 + (3 * radius + xVal);
                if(xVal > width+radius)
                    break;
            }
            // The next row's y chains sineScaledOffset at 0, 60 and 120 degrees, then adds a gap
            // and a half gap. Rows continue until y passes height + radius.
            yVal = (float) GeometryHelper.sineScaledOffset(2.0943951023931953, radius, (float) GeometryHelper.sineScaledOffset(1.0471975511965976, radius, (float) GeometryHelper.sineScaledOffset(0.0, radius, yVal)) + gap) + gap/2;
            if(yVal > height+radius)
                break;
        }
        // A single fill draws every cell in colors[2] on top of the glow.
        canvas.drawPath(path, paint);
    }

    @Override
    public final void release() {

    }

}
