/*
 * Paints a static starburst on a black background: rays fan out from a hollow center, glowing dots
 * sit on every tenth ray tip, and specks are scattered at random. The constructor fixes all
 * geometry from the given width and height. It also picks a three-color palette, either built from
 * a seed color or taken from the preset list. setColorAlpha later rebuilds that palette from the
 * seed and invalidates, so onDraw repaints with it. onDraw reuses the same Path, paints and
 * scratch fields on every frame, and it draws new random ray lengths and speck positions each time
 * the view is redrawn.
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
import java.util.Random;

import app.util.LauncherUtils;
import app.util.ColorStrings;
import app.util.DrawMath;

public final class RadialBurstView extends BaseColorView {

    public final Path path;
    public final Paint linePaint;
    public final Paint dotPaint;
    public final Paint speckPaint;
    public final BlurMaskFilter blurFilter;
    public final float step, centerX, centerY, innerRadius, width, height;
    public final Random random;
    /**
     * Scratch state reused for each ray in onDraw; the values set in the constructor are
     * overwritten there before any use.
     */
    public float reach, angle, pointX, pointY;
    public final String colorSeed;

    public String[] palette;

    public RadialBurstView(Context context, float width, float height, int defIndex, String colorSeed, boolean startWhite) {
        super(context);
        this.colorSeed = colorSeed;
        // A seed takes effect only when defIndex is -1; any other index, or a null seed, selects a
        // preset row instead. startWhite switches between literal alpha prefixes and prefixes
        // built by ColorStrings.withAlpha.
        if (defIndex == -1 && colorSeed != null) {
            palette = startWhite
                    ? new String[]{ColorStrings.concat("#33", colorSeed), ColorStrings.concat("#12", colorSeed),
                    ColorStrings.concat("#80", colorSeed)}
                    : new String[]{ColorStrings.withAlpha(10, ColorStrings.builder("#"), colorSeed),
                    ColorStrings.withAlpha(5, ColorStrings.builder("#"), colorSeed),
                    ColorStrings.withAlpha(50, ColorStrings.builder("#"), colorSeed)};

        } else {
            List<String[]> list = getPossibleColorList();
            // Out-of-range indices, including -1 with a null seed, fall back to the first preset
            // instead of throwing.
            if (list == null || defIndex < 0 || defIndex >= list.size()) defIndex = 0;
            palette = list.get(defIndex);
        }

        this.width = width;
        this.height = height;
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        speckPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(3);
        // palette[0] must already be a string that Color.parseColor accepts, or construction fails
        // with an IllegalArgumentException.
        linePaint.setColor(Color.parseColor(palette[0]));
        linePaint.setStyle(Paint.Style.STROKE);

        linePaint.setPathEffect(new CornerPathEffect(30));
        path = new Path();

        // All sizes scale with the view width: for width 1000, step is 20, innerRadius becomes 140
        // and rays reach at most 22 steps, which is 440 pixels from the center.
        step = width / 50f;
        centerX = width / 2f;
        centerY = height / 2f;
        reach = height + width;
        angle = 0;
        pointX = 0;
        pointY = 0;
        random = new Random();

        blurFilter = new BlurMaskFilter(4, BlurMaskFilter.Blur.NORMAL);

        innerRadius = step * 7;
    }

    @Override
    public int getDefaultBrightness() {
        return 50;
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // Rebuilds all three entries from colorSeed. The first two use prefixes from appendAlpha
        // at offsets -40 and -45, and the third uses alphaHex. This replaces any preset palette
        // chosen in the constructor.
        StringBuilder first = ColorStrings.builder("#");
        ColorStrings.appendAlpha(alpha, -40, first);
        String firstColor = first.append(colorSeed).toString();
        StringBuilder second = ColorStrings.builder("#");
        ColorStrings.appendAlpha(alpha, -45, second);
        String secondColor = second.append(colorSeed).toString();
        palette = new String[]{
                firstColor,
                secondColor,
                ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(colorSeed).toString()
        };
        // Requests a redraw, so onDraw reparses the new strings; nothing parsed is kept between
        // frames.
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each row keeps the layout onDraw expects: index 0 fills the dots and specks, index 1
        // strokes the rays, and index 2 draws the blurred glow. All three share the same six
        // trailing hex digits.
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#3387CEFA", "#1A87CEFA", "#87CEFA"});
        list.add(new String[]{"#33FFCD02", "#1AFFCD02", "#FFCD02"});
        list.add(new String[]{"#330BD318", "#1A0BD318", "#0BD318"});
        list.add(new String[]{"#33FF0000", "#1AFF0000", "#FF0000"});
        list.add(new String[]{"#3301FDD7", "#1A01FDD7", "#01FDD7"});
        list.add(new String[]{"#33FF2D55", "#1AFF2D55", "#FF2D55"});
        list.add(new String[]{"#33C86EDF", "#1AC86EDF", "#C86EDF"});
        list.add(new String[]{"#33808000", "#1A808000", "#808000"});
        list.add(new String[]{"#33F0A30A", "#1AF0A30A", "#F0A30A"});
        list.add(new String[]{"#33A04000", "#1AA04000", "#A04000"});
        list.add(new String[]{"#33CCCCCC", "#1ACCCCCC", "#CCCCCC"});
        list.add(new String[]{"#3376608A", "#1A76608A", "#76608A"});
        list.add(new String[]{"#3387794E", "#1A87794E", "#87794E"});
        list.add(new String[]{"#33D80073", "#1AD80073", "#D80073"});
        list.add(new String[]{"#336D8764", "#1A6D8764", "#6D8764"});
        list.add(new String[]{"#33825A2C", "#1A825A2C", "#825A2C"});
        list.add(new String[]{"#334d79ff", "#1A4d79ff", "#4d79ff"});
        list.add(new String[]{"#33ff6600", "#1Aff6600", "#ff6600"});
        list.add(new String[]{"#336A00FF", "#1A6A00FF", "#6A00FF"});
        list.add(new String[]{"#331BA1E2", "#1A1BA1E2", "#1BA1E2"});
        return list;
    }


    @Override
    public final void release() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // The reset clears the corner effect and width set in the constructor, so rays are drawn
        // as plain strokes step/3 wide in palette[1].
        linePaint.reset();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.parseColor(palette[1]));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(step / 3);

        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeWidth(step / 4);

        // rays from the inner circle outwards with random length, two full turns
        for (int i = 0; i <= 360 * 2; i++) {
            // The loop runs 721 times because both bounds are inclusive, and each pass rebuilds
            // the path from scratch for one ray.
            path.reset();
            reach = innerRadius;
            angle = i;
            pointX = (float) DrawMath.pointX(angle, reach, centerX);
            pointY = (float) DrawMath.pointY(angle, reach, centerY);
            path.moveTo(pointX, pointY);
            // The end reach is a fresh random 0 to 22 steps. With step 20, a ray ending at 100
            // lies inside the 140-pixel inner radius and is later hidden by the black disc.
            reach = random.nextInt(23) * step;

            pointX = (float) DrawMath.pointX(angle, reach, centerX);
            pointY = (float) DrawMath.pointY(angle, reach, centerY);
            path.lineTo(pointX, pointY);

            canvas.drawPath(path, linePaint);

            // Every tenth ray tip gets a dot, 73 of the 721 rays. The blurred palette[2] draw
            // comes first so the solid palette[0] dot sits on top of its glow, and the reset then
            // drops the mask filter.
            if (i % 10 == 0) {
                dotPaint.setColor(Color.parseColor(palette[2]));
                dotPaint.setMaskFilter(blurFilter);
                canvas.drawCircle(pointX, pointY, step / 3f, dotPaint);
                dotPaint.reset();
                dotPaint.setAntiAlias(true);
                dotPaint.setColor(Color.parseColor(palette[0]));
                dotPaint.setStrokeWidth(step / 4);
                dotPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(pointX, pointY, step / 3f, dotPaint);
            }
        }
        dotPaint.reset();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.BLACK);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setStrokeWidth(step / 4);
        // Drawn after all rays so the black disc hides every ray segment inside innerRadius; the
        // second pass adds a blurred stroke of the same black around its edge.
        canvas.drawCircle(centerX, centerY, innerRadius, dotPaint);
        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setMaskFilter(blurFilter);
        canvas.drawCircle(centerX, centerY, innerRadius, dotPaint);

        speckPaint.setStyle(Paint.Style.FILL);
        speckPaint.setDither(true);
        speckPaint.setStrokeJoin(Paint.Join.ROUND);
        speckPaint.setStrokeCap(Paint.Cap.ROUND);
        speckPaint.setStrokeWidth(3);
        speckPaint.setColor(Color.parseColor(palette[0]));
        // Speck count and size scale with width: for width 900 there are 300 specks of radius 4.5.
        // Random.nextInt needs a positive bound, so width and height must each be at least 1 once
        // cast to int.
        for (int i = 0; i < width / 3; i++) {
            canvas.drawCircle(random.nextInt((int) width), random.nextInt((int) height), width / 200f, speckPaint);
        }
    }
}
