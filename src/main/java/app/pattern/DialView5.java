/*
 * Draws a fixed dial-style pattern on black. Twenty pairs of curved text rows fan out above and
 * below the horizontal centre line. A filled lens shape crosses the middle, and a glowing disc at
 * the centre is circled by four rings of text. Every element uses the single color in colors[0],
 * which the constructor picks from colorCode or the preset list; setColorAlpha replaces it and
 * asks for a redraw. All sizes are multiples of unit, so the pattern scales with the given width.
 * onDraw rewrites the shared path, paint, centerX, centerY and radius on each pass.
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
import android.text.TextPaint;


import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import app.util.PathSteps;

public final class DialView5 extends BaseColorView {
    public final Path path;
    public final RectF bounds;
    /**
     * width and the half sizes are fixed by the constructor; radius is rewritten several times
     * inside onDraw.
     */
    public float width, radius, halfWidth, halfHeight;
    public float centerX, centerY;
    /**
     * Base length for the whole drawing, one thirty-fifth of the width.
     */
    public final float unit;
    public final Paint paint;
    public final TextPaint textPaint;
    public final String []ringTexts;
    public final String []dashTexts;
    public final String colorCode;
    /**
     * Always holds one color string, parsed again with Color.parseColor each time it is drawn.
     */
    public String []colors;
    /**
     * Extra distance by which each successive text row moves away from its curve.
     */
    public final float spacing;
    public final BlurMaskFilter blurFilter;
    public final CornerPathEffect cornerEffect;

    public  DialView5(Context context, float width, float height, int indexOffset, String colorCode, boolean isSmall){
        super(context);
        this.colorCode = colorCode;
        // Only an offset of -1 together with a non-null colorCode builds a custom color. isSmall
        // uses a fixed "66" alpha prefix, and otherwise the prefix comes from alphaHex(20),
        // matching getDefaultBrightness. Any other case uses the presets, and an offset outside
        // the list falls back to entry 0.
        if(indexOffset == -1 && colorCode != null){
            if(isSmall)
                colors = new String[]{"#66"+colorCode};
            else
                colors = new String[]{"#"+ LauncherUtils.alphaHex(20)+colorCode};
        }else {
            List<String[]> list = getPossibleColorList();
            if(list != null && indexOffset < list.size() && indexOffset >= 0){
                colors = list.get(indexOffset);
            }else {
                colors = list.get(0);
            }
        }

        this.width  = width;
        // For example, width 700 gives unit 20, spacing 40 and an initial radius of 87.5.
        unit = width/35;
        spacing = unit*2;

        halfWidth = width/2;
        halfHeight = height/2;

        radius = width/8;

        path = new Path();
        bounds  = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.2f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG) ;
        textPaint.setColor(Color.parseColor(colors[0]));
        textPaint.setStyle(Paint.Style.FILL);
        // Text is 1.25 units tall, so 25 px when unit is 20.
        textPaint.setTextSize(5*unit/4) ;
        textPaint.setTextAlign(Paint.Align.CENTER);

        ringTexts = new String[]{"11110000010101011010000101010111000",
                "11000001010101101000010101011101",
                "11000001010101101000001",
                "11000001010101"
        };
        dashTexts = new String[]{"11110000 01010101 10100001 01010111 00010110 11000001 01010111",
                "11000001 01010110 10100000 01010111 00010110 11000000 00010110",
                "01011101 01010101 10100000 11000001 01010110 10000101 10100001",
                "01110000 01010101 10100001 01010110 00010110 01011101 11000001",
                "11000001 01010110 00000101 01011101 01010101 10100000 10000101",
                "01011101 00010110 11000001 11000001 01010110 10000101 01010110",
                "11110000 01010101 00100000 01010111 00010110 01011100 01010101",
                "11000001 11010110 10000101 01010111 00010110 11000001 11000001",
                "01011101 01010101 10100001 01010111 01010110 10000100 11000001",
                "01010110 00010110 11001001 01010110 10000101 01011101 10100000",
                "01011101 01010101 10100000 01010111 00010110 11000001 11000001",
                "01011101 01010101 11000001 11000001 01010110 10000100 11000001"};
        // The blur spreads half a unit, and the corner effect rounds path joints with a radius of
        // two units.
        blurFilter = new BlurMaskFilter(unit/2, BlurMaskFilter.Blur.NORMAL);
        cornerEffect = new CornerPathEffect(unit * 2);
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public final void setColorAlpha(int alpha){
        // Rebuilds the single color from colorCode with the new alpha prefix. invalidate makes the
        // next onDraw pick it up.
        colors = new String[]{"#"+ LauncherUtils.alphaHex(alpha)+colorCode};
        this.invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {

        // There are twenty presets, each a one-element array, and all of them share the same "26"
        // alpha prefix.
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FF2D55"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});

        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});

        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // The paint is set up again on every draw because the second half of this method calls
        // reset on it.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setPathEffect(cornerEffect);
        paint.setStrokeWidth(unit/2);
        paint.setStyle(Paint.Style.STROKE);
        // The curves bend in at one tenth of the width, for example 70 px when the width is 700.
        centerX = width/10;
        textPaint.setColor(Color.parseColor(colors[0]));
        int index = 0;
        // index walks through the twelve dashTexts and wraps after 11, so rows 12 to 19 reuse
        // entries 0 to 7.
        for (int i = 0; i < 20; i++) {
            path.reset();

            PathSteps.moveToTimesPlus(unit, 4.0f, halfHeight, path, -unit*5);
            path.quadTo(centerX, halfHeight, centerX+3*unit, halfHeight-2*unit);
            path.quadTo(halfWidth, halfHeight-width/4, width-centerX - 3*unit, halfHeight-2*unit);
            // The curve ends five units past the right edge, so the text row runs off the view.
            path.quadTo(width-centerX, halfHeight, width+ 5*unit, (halfHeight+4*unit));
            // A negative vOffset lifts the text above the curve. Row i sits unit + 2·unit·i above
            // it, so with unit 20, row 3 is 140 px up.
            canvas.drawTextOnPath(dashTexts[index], path, 0, -unit - spacing*i , textPaint);

            path.reset();

            PathSteps.moveToMinusTimes(unit, 4.0f, halfHeight, path, -unit*5);
            path.quadTo(centerX, halfHeight, centerX+3*unit, halfHeight+2*unit);
            path.quadTo(halfWidth, width/4+halfHeight, width-centerX - 3*unit,halfHeight+2*unit);
            path.quadTo(width-centerX, halfHeight, width+ 5*unit, (halfHeight-4*unit));
            // This is the mirrored curve below the centre. A positive vOffset pushes row i down by
            // 2·unit + 2·unit·i, so with unit 20, row 3 is 160 px down.
            canvas.drawTextOnPath(dashTexts[index], path, 0, 2*unit + spacing*i , textPaint);
            if(index == 11){
                index = 0;
            }else {
                index++;
            }
        }
        path.reset();
        // This lens half lies one unit higher than the outline that follows and is filled solid.
        path.moveTo(0, halfHeight);
        path.quadTo(centerX, halfHeight-unit, centerX+3*unit, halfHeight-2*unit);
        path.quadTo(halfWidth, halfHeight-width/4-unit, width-centerX-3*unit, halfHeight-2*unit);
        path.quadTo(width-centerX, halfHeight-unit, width, halfHeight);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        path.reset();

        path.moveTo(0, halfHeight);
        path.quadTo(centerX, halfHeight, centerX+3*unit, halfHeight-2*unit);
        path.quadTo(halfWidth, halfHeight-width/4, width-centerX - 3*unit, halfHeight-2*unit);
        path.quadTo(width-centerX, halfHeight, width, halfHeight);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.FILL);

        // A second subpath in the same path mirrors the upper curve below the centre line, so one
        // drawPath fills both halves.
        path.moveTo(0, halfHeight);
        path.quadTo(centerX, halfHeight, centerX+3*unit, halfHeight+2*unit);
        path.quadTo(halfWidth, halfHeight+width/4, width-centerX - 3*unit, halfHeight+2*unit);
        path.quadTo(width-centerX, halfHeight, width, halfHeight);
        canvas.drawPath(path, paint);

      // The same outline is stroked first in half-transparent black and then in the theme color on
      // top of it.
      paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#80000000"));

        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colors[0]));

        canvas.drawPath(path, paint);

        // reset clears the corner effect and the stroke width set above. Antialiasing must then be
        // switched back on for smooth circles.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor(colors[0]));
        centerX = halfWidth;
        centerY = halfHeight;
        // With width 700 and unit 20, the disc radius is about 97.8.
        radius = width/9+unit;
        canvas.drawCircle(centerX, centerY, radius  , paint);

        // A blurred, faint white disc laid over the solid one gives a glow. The mask filter stays
        // on for the rest of this draw.
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor("#1Dffffff"));
        canvas.drawCircle(centerX, centerY, radius  , paint);

        radius = width/9;
        bounds.set(centerX-radius, centerY-radius, centerX+radius, centerY+radius);
        path.reset();
        // The arc starts at the 3 o'clock point and sweeps 358 degrees, so text on it runs
        // clockwise almost all the way round.
        path.addArc(bounds, 0, 358);
        canvas.drawTextOnPath(ringTexts[0], path, 0, 0, textPaint);

        // Each ring is one unit smaller than the last. With width 700 the radii run 77.8, 57.8 and
        // 37.8.
        radius -= unit;
        bounds.set(centerX-radius, centerY-radius, centerX+radius, centerY+radius);
        path.reset();
        path.addArc(bounds, 0, 358);
        canvas.drawTextOnPath(ringTexts[1], path, 0, 0, textPaint);

        radius -= unit;
        bounds.set(centerX-radius, centerY-radius, centerX+radius, centerY+radius);
        path.reset();
        path.addArc(bounds, 0, 358);
        canvas.drawTextOnPath(ringTexts[2], path, 0, 0, textPaint);

        radius -= unit;
        bounds.set(centerX-radius, centerY-radius, centerX+radius, centerY+radius);
        path.reset();
        path.addArc(bounds, 0, 358);
        canvas.drawTextOnPath(ringTexts[3], path, 0, 0, textPaint);

        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor("#000000"));
        // radius is now width/9 − 3·unit, so this blurred black disc has a radius of 1.5 times
        // that, for example about 56.7.
        canvas.drawCircle(centerX, centerY, radius  *3/2, paint);

        paint.setStyle(Paint.Style.STROKE);

        // The assignment restores the outer disc radius. Its outline is stroked in black at the
        // hairline width left by reset.
        canvas.drawCircle(centerX, centerY, radius = width/9+unit  , paint);
    }

    @Override
    public final void release() {

    }
}
