/*
 * Paints a fixed glowing line drawing on a black background: jagged polylines running in from the
 * edges, a ring centred in the view, and a zigzag shape inside the ring. The constructor picks a
 * three-entry colour set, either by index from getPossibleColorList or built from a caller's hex
 * colour. It also turns the given width and height into percent units and precomputes coordinates
 * from them. onDraw reuses one Path and two Paints for every shape, resetting the path per segment
 * and reconfiguring the paints before the ring and the inner shape. setColorAlpha rebuilds the
 * colour set from the stored colour code and triggers a redraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import app.util.LauncherUtils;

public final class GlowShapeView extends BaseColorView {
    /**
     * Colour strings in #AARRGGBB form for Color.parseColor; onDraw reads entry 0 for the sharp
     * stroke and entry 1 for the blurred glow.
     */
    public String[] colors;
    public final float width;
    public final float height;
    /**
     * One percent of the view's width and height; every coordinate is a multiple of these, so the
     * drawing scales with the size passed in.
     */
    public final float unitX;
    public final float unitY;
    public final Paint strokePaint;
    public final Paint glowPaint;
    public final BlurMaskFilter outerBlur;
    public final BlurMaskFilter innerBlur;
    public final Path path;
    /**
     * The caller's hex colour without '#' or alpha digits, kept so setColorAlpha can prefix new
     * alpha digits to it; it may be null when the colours come from the preset list.
     */
    public final String colorCode;
    /**
     * Precomputed coordinates: xN is N percent of width and yN is N percent of height, e.g. a
     * 1080-wide view gives x25 = 25 * 10.8 = 270.
     */
    public final float x25, x28, x30, x35, x40, x43, x45, x48, x50, x70, x73;
    public final float y25, y27, y28, y29, y30, y34, y35, y55, y60, y69, y71, y73, y74, y75, y78, y79, y80, y81, y82, y83, y85, y90, y95;

    public GlowShapeView(Context context, float width, float height, int colorIndex, String color, boolean isDarkTheme) {
        super(context);
        colorCode = color;
        // The preset list is used when an index is given or no colour was supplied; only
        // colorIndex -1 together with a non-null colour builds the set from that colour. An index
        // outside 0..size-1 falls back to the first preset.
        if (colorIndex != -1 || color == null) {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colors = colorList.get(colorIndex);
            } else {
                colors = colorList.get(0); // default
            }
        } else {
            // The two-digit prefixes become the alpha byte of #AARRGGBB, so the dark theme uses
            // stronger alphas than the light one.
            if (isDarkTheme) {
                colors = new String[]{"#4D" + color, "#99" + color, "#BF" + color};
            } else {
                // The ints 15, 60 and 50 are concatenated as text, so parseColor reads the digits
                // "15", "60" and "50" as hexadecimal alpha values.
                colors = new String[]{"#" + 15 + color, "#" + 60 + color, "#" + 50 + color};
            }
        }


        this.width = width;
        this.height = height;
        // Initialize your paint and path in the constructor
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Two blur radii: outerBlur is used for the polylines and innerBlur for the ring and the
        // inner shape, swapped on glowPaint during onDraw.
        outerBlur = new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL);
        innerBlur = new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL);
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setMaskFilter(outerBlur);
        // CornerPathEffect rounds the joints of each polyline with a 5-pixel radius.
        CornerPathEffect pathEffect = new CornerPathEffect(5);
        glowPaint.setPathEffect(pathEffect);
        // onDraw resets these settings at the start of every frame, where the stroke width becomes
        // a fraction of unitX.
        strokePaint.setStrokeWidth(3);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setPathEffect(new CornerPathEffect(5));
        path = new Path();
        // For example, width 1080 and height 1920 give unitX 10.8 and unitY 19.2.
        unitX = width / 100;
        unitY = height / 100;
        // Precompute coordinate values
        x25 = 25 * unitX;
        x28 = 28 * unitX;
        x30 = 30 * unitX;
        x35 = 35 * unitX;
        x40 = 40 * unitX;
        x43 = 43 * unitX;
        x45 = 45 * unitX;
        x48 = 48 * unitX;
        x50 = 50 * unitX;
        x70 = 70 * unitX;
        x73 = 73 * unitX;
        y25 = 25 * unitY;
        y27 = 27 * unitY;
        y28 = 28 * unitY;
        y29 = 29 * unitY;
        y30 = 30 * unitY;
        y34 = 34 * unitY;
        y35 = 35 * unitY;
        y55 = 55 * unitY;
        y60 = 60 * unitY;
        y69 = 69 * unitY;
        y71 = 71 * unitY;
        y73 = 73 * unitY;
        y74 = 74 * unitY;
        y75 = 75 * unitY;
        y78 = 78 * unitY;
        y79 = 79 * unitY;
        y80 = 80 * unitY;
        y81 = 81 * unitY;
        y82 = 82 * unitY;
        y83 = 83 * unitY;
        y85 = 85 * unitY;
        y90 = 90 * unitY;
        y95 = 95 * unitY;
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // The stroke colour uses alpha minus 45 and the third entry alpha minus 10, while the glow
        // gets the full alpha; LauncherUtils.alphaHex turns each into hex digits. This needs
        // colorCode to hold the caller's colour.
        colors = new String[]{"#" + LauncherUtils.alphaHex(alpha - 45) + colorCode, "#" + LauncherUtils.alphaHex(alpha) + colorCode, "#" + LauncherUtils.alphaHex(alpha - 10) + colorCode};
        // invalidate schedules onDraw, so the new strings are parsed and applied on the next
        // frame.
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each entry repeats one RGB value with three alpha prefixes for stroke, glow and third
        // colour; a fresh list is built on every call, and the constructor indexes into it by
        // colorIndex.
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#2687CEFA", "#9987CEFA", "#7387CEFA"});
        list.add(new String[]{"#26FFCD02", "#99FFCD02", "#73FFCD02"});
        list.add(new String[]{"#260BD318", "#990BD318", "#730BD318"});
        list.add(new String[]{"#26FF0000", "#99FF0000", "#73FF0000"});
        list.add(new String[]{"#2601FDD7", "#9901FDD7", "#7301FDD7"});
        list.add(new String[]{"#26FF2D55", "#99FF2D55", "#73FF2D55"});
        list.add(new String[]{"#26C86EDF", "#99C86EDF", "#73C86EDF"});
        list.add(new String[]{"#26808000", "#99808000", "#73808000"});
        list.add(new String[]{"#26F0A30A", "#99F0A30A", "#73F0A30A"});
        list.add(new String[]{"#26A04000", "#99A04000", "#73A04000"});
        list.add(new String[]{"#26CCCCCC", "#99CCCCCC", "#73CCCCCC"});
        list.add(new String[]{"#2676608A", "#9976608A", "#7376608A"});
        list.add(new String[]{"#2687794E", "#9987794E", "#7387794E"});
        list.add(new String[]{"#26D80073", "#99D80073", "#73D80073"});
        list.add(new String[]{"#266D8764", "#996D8764", "#736D8764"});
        list.add(new String[]{"#26825A2C", "#99825A2C", "#73825A2C"});
        list.add(new String[]{"#264d79ff", "#994d79ff", "#734d79ff"});
        list.add(new String[]{"#26ff6600", "#99ff6600", "#73ff6600"});
        list.add(new String[]{"#266A00FF", "#996A00FF", "#736A00FF"});
        list.add(new String[]{"#261BA1E2", "#991BA1E2", "#731BA1E2"});

        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Clears the whole view to black before anything is drawn, so each frame starts from an
        // empty background.
        canvas.drawColor(Color.BLACK);

        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        // Stroke and glow widths scale with the view: a 300-pixel width gives unitX 3, a 1-pixel
        // stroke and a 1.5-pixel glow.
        strokePaint.setStrokeWidth(unitX / 3);

        glowPaint.setMaskFilter(outerBlur);
        glowPaint.setColor(Color.parseColor(colors[1]));
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeWidth(unitX / 2);

        // Each polyline resets the shared path, builds its points in percent units and is drawn
        // twice, once with the blurred glow paint and once with the thin stroke paint.
        path.reset();
        path.moveTo(x70, 0);
        path.lineTo(x70, unitY * 4);
        path.lineTo(x73, unitY * 6);
        path.lineTo(x73, unitY * 8);
        path.lineTo(x70, unitY * 10);
        path.lineTo(x70, unitY * 12);
        path.lineTo(unitX * 68, unitY * 15);
        path.lineTo(unitX * 65, unitY * 17);
        path.lineTo(x50, unitY * 18);
        path.lineTo(x48, unitY * 19);
        path.lineTo(x48, y25);
        path.lineTo(x50, y25);
        path.lineTo(x50, y27);
        path.lineTo(unitX * 49, y35);
        canvas.drawPath(path, glowPaint);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // Starts at (x50, y27), a vertex of the previous line, so this branch joins it on screen.
        path.moveTo(x50, y27);
        path.lineTo(unitX * 53, y28);
        path.lineTo(unitX * 53, y29);
        path.lineTo(unitX * 55, y30);
        path.lineTo(unitX * 57, unitY * 38);
        canvas.drawPath(path, strokePaint);
        canvas.drawPath(path, glowPaint);

        path.reset();
        // Begins at the same (68, 15) and (65, 17) percent points as the first line, so it forks
        // from it.
        path.moveTo(unitX * 68, unitY * 15);
        path.lineTo(unitX * 65, unitY * 17);
        path.lineTo(unitX * 66, unitY * 18);
        path.lineTo(unitX * 68, unitY * 20);
        path.lineTo(x70, unitY * 23);
        path.lineTo(x73, unitY * 23);
        path.lineTo(unitX * 75, unitY * 24);
        path.lineTo(x73, y28);
        path.lineTo(x73, y35);
        canvas.drawPath(path, strokePaint);
        canvas.drawPath(path, glowPaint);

        path.reset();
        path.moveTo(x73, y28);
        path.lineTo(unitX * 75, y29);
        path.lineTo(unitX * 78, y30);
        path.lineTo(unitX * 80, y29);
        path.lineTo(unitX * 83, y30);
        path.lineTo(unitX * 87, unitY * 31);
        path.lineTo(unitX * 89, unitY * 32);
        path.lineTo(unitX * 92, y34);
        path.lineTo(unitX * 95, y34);
        path.lineTo(unitX * 97, y35);
        // Ends at unitX * 100, which is the right edge of the view.
        path.lineTo(unitX * 100, unitY * 36);
        canvas.drawPath(path, glowPaint);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // Branches off the first line at its (48, 19) vertex and runs down and to the left.
        path.moveTo(x48, unitY * 19);
        path.lineTo(x45, unitY * 20);
        path.lineTo(x40, unitY * 21);
        path.lineTo(unitX * 38, unitY * 24);
        path.lineTo(x35, y25);
        path.lineTo(unitX * 33, y27);
        path.lineTo(x30, y30);
        path.lineTo(x30, unitY * 32);
        path.lineTo(x28, y34);
        path.lineTo(unitX * 27, unitY * 38);
        canvas.drawPath(path, glowPaint);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // This line and the next two share the opening vertices (40,55), (40,69) and (43,71), then
        // split toward the bottom edge, each ending at y = height.
        path.moveTo(x40, y55);
        path.lineTo(x40, y69);
        path.lineTo(x43, y71);
        path.lineTo(x43, y73);
        path.lineTo(x40, y75);
        path.lineTo(x40, unitY * 77);
        path.lineTo(unitX * 38, y80);
        path.lineTo(x35, y82);
        path.lineTo(x25, y83);
        path.lineTo(unitX * 23, unitY * 84);
        path.lineTo(unitX * 23, y90);
        path.lineTo(x25, y90);
        path.lineTo(x25, unitY * 92);
        path.lineTo(unitX * 24, height);
        canvas.drawPath(path, glowPaint);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(x40, y55);
        path.lineTo(x40, y69);
        path.lineTo(x43, y71);
        path.lineTo(x45, y73);
        path.lineTo(unitX * 47, y73);
        path.lineTo(unitX * 47, y75);
        path.lineTo(unitX * 49, y79);
        path.lineTo(unitX * 52, y79);
        path.lineTo(unitX * 52, y82);
        path.lineTo(x50, y85);
        path.lineTo(unitX * 51, unitY * 88);
        path.lineTo(x48, y90);
        path.lineTo(x45, unitY * 93);
        path.lineTo(x43, y95);
        path.lineTo(unitX * 41, height);
        canvas.drawPath(path, glowPaint);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(x40, y55);
        path.lineTo(x40, y69);
        path.lineTo(x43, y71);
        path.lineTo(unitX * 44, y74);
        path.lineTo(unitX * 46, y75);
        path.lineTo(x45, y78);
        path.lineTo(unitX * 47, y80);
        path.lineTo(x50, y81);
        path.lineTo(x50, y83);
        path.lineTo(unitX * 47, y85);
        path.lineTo(x48, unitY * 87);
        path.lineTo(unitX * 46, unitY * 92);
        path.lineTo(unitX * 42, y95);
        path.lineTo(x40, unitY * 97);
        path.lineTo(x35, height);
        canvas.drawPath(path, glowPaint);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(x35, y60);
        path.lineTo(x35, unitY * 65);
        path.lineTo(unitX * 32, unitY * 67);
        path.lineTo(x30, y69);
        path.lineTo(x28, unitY * 72);
        path.lineTo(x28, unitY * 76);
        path.lineTo(unitX * 26, y78);
        path.lineTo(unitX * 24, y81);
        path.lineTo(unitX * 22, y83);
        path.lineTo(unitX * 20, y85);
        path.lineTo(unitX * 19, y90);
        path.lineTo(unitX * 15, unitY * 93);
        path.lineTo(unitX * 13, height);
        canvas.drawPath(path, glowPaint);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(x30, y60);
        path.lineTo(x28, unitY * 65);
        path.lineTo(unitX * 26, unitY * 70);
        path.lineTo(unitX * 24, unitY * 72);
        path.lineTo(unitX * 22, y74);
        path.lineTo(unitX * 21, y74);
        path.lineTo(unitX * 21, y78);
        path.lineTo(unitX * 20, y79);
        path.lineTo(unitX * 18, y81);
        path.lineTo(unitX * 15, y82);
        path.lineTo(unitX * 13, unitY * 84);
        path.lineTo(unitX * 10, unitY * 88);
        path.lineTo(unitX * 7, y90);
        path.lineTo(unitX * 5, y95);
        // Ends at x 0, the left edge, at 95 percent of the height.
        path.lineTo(0, y95);
        canvas.drawPath(path, glowPaint);
        canvas.drawPath(path, strokePaint);

        // From here glowPaint keeps its STROKE style from above but switches to the smaller inner
        // blur.
        glowPaint.setMaskFilter(innerBlur);
        glowPaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.BLACK);
        // The ring has a radius of 45 percent of the width, centred in the view, so on a view
        // taller than wide the radius follows width only. Filling it black first hides the parts
        // of the polylines inside it; its outline is then stroked and glowed on top.
        canvas.drawCircle(width / 2, height / 2, width * 45 / 100, strokePaint);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colors[0]));
        canvas.drawCircle(width / 2, height / 2, width * 45 / 100, strokePaint);
        canvas.drawCircle(width / 2, height / 2, width * 45 / 100, glowPaint);

        // The inner zigzag closes back at (x25, y25); it is filled black first, then drawn again
        // in colour.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.BLACK);
        path.reset();
        path.moveTo(x25, y25);
        path.lineTo(x50, unitY * 45);
        path.lineTo(x35, unitY * 44);
        path.lineTo(unitX * 55, y60);
        path.lineTo(x40, unitY * 59);
        path.lineTo(x70, y80);
        path.lineTo(unitX * 55, unitY * 63);
        path.lineTo(x70, unitY * 64);
        path.lineTo(x50, unitY * 48);
        path.lineTo(unitX * 65, unitY * 49);
        path.lineTo(x25, y25);
        canvas.drawPath(path, strokePaint);

        // strokePaint is still in FILL style here, so the next drawPath fills the shape with the
        // stroke colour over the black, and the glow pass then adds a blurred outline around it.
        strokePaint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, strokePaint);
        canvas.drawPath(path, glowPaint);
    }

    @Override
    public int getDefaultBrightness() {
        return 60;
    }

    @Override
    public final void release() {

    }
}
