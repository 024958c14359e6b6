/*
 * Fills the view with black and tiles it with pairs of short parallel lines, rotated to three
 * angles and all drawn in the one colour in colors[0]. The constructor picks that colour from
 * colorSuffix or getPossibleColorList and derives an integer unit from the width, and
 * setColorAlpha replaces it and invalidates. onDraw walks a slanted grid of tiles and calls
 * drawStripes three times per tile.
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
import app.util.ColorStrings;

public final class StripeBackgroundView extends BaseColorView{

    /**
     * unit is width/35 in integer arithmetic, so width 1080 gives 30, not 30.86, and all stripe
     * lengths and spacings scale from it.
     */
    public final int width, height, unit;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public final String colorSuffix;
    public String[] colors;

    public StripeBackgroundView(Context context, int width, int height, int currentColorIndex, String colorSuffix) {
        super(context);
        this.colorSuffix = colorSuffix;

        // As in GlowIconView, -1 with a suffix builds one colour at alpha level 10, matching
        // getDefaultBrightness, and any other index resolves to the single palette entry.
        if(currentColorIndex == -1 && colorSuffix!=null) {
            colors = new String[1];
            colors[0] = ColorStrings.withAlpha(10, ColorStrings.builder("#"), colorSuffix);
        }else{
            List<String[]> possibleColorList = getPossibleColorList();
            if(possibleColorList==null || currentColorIndex<0 || currentColorIndex>=possibleColorList.size()) {
                currentColorIndex = 0;
                colors = possibleColorList.get(currentColorIndex);
            }
            else{
                colors = possibleColorList.get(currentColorIndex);
            }
        }
        this.width = width;
        this.height = height;
        unit = width/35;
    }

    @Override
    public final void setColorAlpha(int brightness) {
        colors = new String[1];
        colors[0] = ColorStrings.builder("#").append(LauncherUtils.alphaHex(brightness)).append(colorSuffix).toString();
        invalidate();
    }

    @Override
    public int getDefaultBrightness(){ return 10; }

    @Override
    public final void release(){
    }

    /**
     * Rotates the canvas by angle degrees about (x, y) and draws two horizontal strokes, 1.7
     * chunks above and 1.8 chunks below the pivot and offset sideways. With chunkLength 30 the
     * upper one spans x-121.5 to x+117 at y-51. save/restore keeps the rotation from carrying into
     * the next call.
     */
    public final void drawStripes(final float x, final float y, final float chunkLength, final Canvas canvas, final int angle, final int color){
        canvas.save();

        // Rotate the canvas around the input (x,y) coordinate by the given angle
        canvas.rotate(angle, x, y);

        // reset() clears the anti-alias flag from the field initializer, so it is set again along
        // with every other property used.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(chunkLength/4);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);

        path.reset();
        path.moveTo(x + 3.9f * chunkLength, y - 1.7f * chunkLength);
        path.lineTo(x - 4.05f * chunkLength, y - 1.7f * chunkLength);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(x - 5.85f * chunkLength, y + 1.8f * chunkLength);
        path.lineTo(x + 1.97f * chunkLength, y + 1.8f * chunkLength);
        canvas.drawPath(path, paint);

        // Restore the canvas before returning
        canvas.restore();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorsList = new LinkedList<>();
        colorsList.add(new String[]{"#1A" + "ffffff"});

        return colorsList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        float x;
        // Rows start five units above the top, move down 10.6 units and shift left a further 5.9
        // units each, with tiles 12.1 units apart. For unit 30, rows sit at y -150, 168 and 486,
        // starting at x 150, -27 and -204.
        float y = -unit*5;
        float offset = 0;
        while (y <= height) {
            // Each row starts further left by the accumulated offset
            x = unit*5 - offset;
            while (x <= width) {
                // Each tile places pairs at 0, -61 and 59 degrees around points offset from (x,
                // y).
                drawStripes(x,y+unit*6.36f, unit, canvas, 0, Color.parseColor(colors[0]));
                drawStripes(x+unit*5.5f,y+unit*5.5f, unit, canvas, -61, Color.parseColor(colors[0]));
                drawStripes(x+unit*2.6f,y+unit*12.6f, unit, canvas, 59, Color.parseColor(colors[0]));
                x += unit*12.1;
            }
            y += unit*10.6;
            // Shift x
            offset += unit*5.9;
        }
    }
}
