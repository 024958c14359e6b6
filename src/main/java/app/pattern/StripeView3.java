/*
 * Covers the view in a woven pattern on black made of small blocks of four parallel lines. Each
 * step places one horizontal block and one block turned 90 degrees, and every row is shifted left
 * and down from the one before. The single color in colors[0] comes from colorCode or the one
 * preset, and setColorAlpha replaces it. All placement is in multiples of unit, which is width/35
 * in integer division, so a width of 1080 gives 30.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;

public final class StripeView3 extends BaseColorView {
    public final String colorCode;
    public String []colors;
    public final Paint paint;
    public final int width, height, unit;
    public StripeView3(Context context, int width, int height, int indexOffset, String colorCode) {
        super(context);
        this.colorCode = colorCode;

        // Only -1 with a non-null colorCode builds a custom color, using alphaHex(10) to match
        // getDefaultBrightness. Otherwise the one preset is used.
        if(indexOffset == -1 && colorCode != null){
            colors = new String[]{"#"+ LauncherUtils.alphaHex(10)+colorCode};
        }else {
            List<String[]> list = getPossibleColorList();
            if(list != null && indexOffset < list.size() && indexOffset >= 0){
                colors = list.get(indexOffset);
            }else {
                colors = list.get(0);
            }
        }
        this.width  = width;
        this.height = height;
        unit = width/35;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public final void setColorAlpha(int alpha) {
        colors = new String[]{"#"+ LauncherUtils.alphaHex(alpha)+colorCode};
        this.invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();

        list.add(new String[]{"#1Affffff"});

        return list;
    }

    public final void drawTickRow(float left, float top, float gap, Canvas canvas, int degree, int color){
        canvas.save();
        canvas.rotate(degree, left, top);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(gap/2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);

        float yVal = 0;
        for(int index = 1; index <= 4; index++){
            canvas.drawLine(left - unit * 4.2f, top + yVal, unit * 4.2f + left, top + yVal, paint);
            yVal += unit * 70 / 100f;
        }

        canvas.restore();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        paint.setStrokeWidth(unit/2f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // Rows start five units above the view so the top edge is covered.
        float top = -unit*5, shift = 0;
        while (top <= height ){
            // each row starts a little further left than the one before
            float left = unit * 5.5f - shift;
            // Columns continue to width + 17.7 units, so the leftward-shifted rows still reach the
            // right edge.
            while (left <= unit * 17.7 + width) {
                // The flat block sits 4.2 units right of left and slightly above the row. The
                // upright block sits 10.9 units right and 3.55 units lower. Both use gap 1.2·unit,
                // which gives a stroke of 0.6·unit.
                drawTickRow(unit * 4.2f + left, top - unit * 32 / 100f, unit * 1.2f, canvas,0, Color.parseColor(colors[0]));
                drawTickRow(unit * 10.9f + left, unit * 3.55f + top, unit * 1.2f, canvas,90, Color.parseColor(colors[0]));

                left = (float) (unit * 16.9 + left);
            }
            // Each new row moves 2.8 units left and 2.82 units down, for example 84 px and 84.6 px
            // when unit is 30.
            shift = (float) (unit * 2.8 + shift);
            top = (float) (unit * 2.82 + top);
        }
    }

    @Override
    public final void release() {

    }
}
