/*
 * Draws a sunburst of 64 straight rays that fan from just left and right of the centre out to the
 * top and bottom edges. A filled disc covers the points where the rays start, and a short
 * horizontal bar runs through the centre. The constructor fixes the colour and all of the geometry
 * from the width and height. onDraw only builds paths from those fields, and it re-reads colors[0]
 * on every draw, so setColorAlpha takes effect at the redraw it requests.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.LauncherUtils;

import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import java.util.LinkedList;
import java.util.List;

public final class SunburstView extends BaseColorView {

    public final Paint linePaint;
    public final Paint circlePaint;
    public final Path path;

    public int height;
    public int raySpacing;
    public int rayLength;
    public int rayStep;
    public int centerX;
    public int centerY;
    public int centerRadius;
    public float spreadFactor = 4;
    public final String colorSuffix;
    public String[] colors;

    public SunburstView(Context ctx, int w, int h, int themeIndex, String themeColor) {
        super(ctx);
        long startTime = System.currentTimeMillis();
        this.colorSuffix =  themeColor;
        // A custom theme colour gets alpha level 20, matching getDefaultBrightness. Otherwise
        // themeIndex picks one of the 20 palette entries and falls back to entry 0 when it is out
        // of range.
        if (themeIndex == -1 && themeColor != null) {
            this.colors =
                    new String[]{"#" + LauncherUtils.alphaHex(20) + themeColor};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            if ((possibleColorList == null) || (themeIndex < 0)
                    || (themeIndex >= possibleColorList.size())) {
                colors = possibleColorList.get(0);
            } else {
                colors = possibleColorList.get(themeIndex);
            }
        }
        this.height = h;
        this.path = new Path();

        // For w = 1080 this gives baseUnit 30, raySpacing 30, rayLength 150, rayStep 6, centerX
        // 540 and centerRadius 135.
        int baseUnit = w / 35;  // Base unit for scaling
        this.raySpacing = baseUnit;
        this.rayLength = baseUnit * 5;
        this.rayStep = baseUnit / 5;
        this.centerX = w / 2;
        this.centerRadius = w / 8;
        this.centerY = h / 2;

        this.linePaint = new Paint(1);
        linePaint.setStrokeWidth(3);
        linePaint.setColor(Color.parseColor(colors[0]));
        // circlePaint starts from linePaint through the helper and is then made a black fill, so
        // the disc drawn in onDraw hides the ray origins beneath it.
        circlePaint = GeometryHelper.createStyledPaint(linePaint, Paint.Style.STROKE, 1);
        circlePaint.setStrokeWidth(3);
        circlePaint.setColor(Color.BLACK);
        circlePaint.setStyle(Paint.Style.FILL);
    }
    @Override
    public final void setColorAlpha(int alpha)
    {
        this.colors= new String[] {"#"+LauncherUtils.alphaHex(alpha)+colorSuffix};
        invalidate();
    }
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> color_list = new LinkedList<>();
        color_list.add(new String[]{
                "#26FFCD02",   });
        color_list.add(new String[]{
                "#26FF0000",   });
        color_list.add(new String[]{
                "#260BD318",   });
        color_list.add(new String[]{
                "#2687CEFA",   });
        color_list.add(new String[]{
                "#2601FDD7",   });
        color_list.add(new String[]{
                "#26FF2D55",   });
        color_list.add(new String[]{
                "#26C86EDF",   });
        color_list.add(new String[]{
                "#26808000",   });
        color_list.add(new String[]{
                "#26F0A30A",   });
        color_list.add(new String[]{
                "#26A04000",   });
        color_list.add(new String[]{
                "#26CCCCCC",   });
        color_list.add(new String[]{
                "#2676608A",   });
        color_list.add(new String[]{
                "#2687794E",   });
        color_list.add(new String[]{
                "#26D80073",   });
        color_list.add(new String[]{
                "#266D8764",   });
        color_list.add(new String[]{
                "#26825A2C",   });

        color_list.add(new String[]{
                "#264d79ff",  });
        color_list.add(new String[]{
                "#26ff6600",  });
        color_list.add(new String[]{
                "#266A00FF",  });
        color_list.add(new String[]{
                "#261BA1E2",  });
        return color_list;
    }
    @Override
    public int getDefaultBrightness() {
        return 20;
    }
    @Override
    public final void release() {

    }
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(-16777216);
        this.linePaint.setColor(Color.parseColor(this.colors[0]));
        this.path.reset();

        // Draw symmetrical sunburst rays
        for (int i = 1; i < 17; i++) {
            this.path.moveTo(centerX + (rayStep * i), centerY);
            this.path.lineTo(centerX + (spreadFactor + i) * i * raySpacing, 0);

            this.path.moveTo(centerX - (rayStep * i), centerY);
            this.path.lineTo(centerX - (spreadFactor + i) * i * raySpacing, 0);

            this.path.moveTo(centerX + (rayStep * i), centerY);
            this.path.lineTo(centerX + (spreadFactor + i) * i * raySpacing, height);

            this.path.moveTo(centerX - (rayStep * i), centerY);
            this.path.lineTo(centerX - (spreadFactor + i) * i * raySpacing, height);
        }
        // All 64 rays share one path and are drawn in a single call.
        canvas.drawPath(this.path, this.linePaint);

        // Draw center circle
        canvas.drawCircle(centerX, centerY, centerRadius, circlePaint);
        canvas.drawCircle(centerX, centerY, centerRadius, linePaint);

        // Draw horizontal line through center
        this.path.reset();
        this.path.moveTo(centerX - rayLength, centerY);
        this.path.lineTo(centerX + rayLength, centerY);
        canvas.drawPath(this.path, this.linePaint);

    }

}
