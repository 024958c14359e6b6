/*
 * Paints a decorative pattern over the whole view in a single colour chosen at construction. The
 * layers are a blurred dot-and-line constellation, a square grid, a ring of petals, three rings of
 * dots, and spokes from the centre tipped with rings, with a diagonal shading gradient laid over
 * everything last. The constructor takes the colour either from a suffix or from the list returned
 * by getPossibleColorList, and fixes all sizes from the width and height it is given. onDraw runs
 * the layers in order and shares one Paint, one Path and the radius, distance and angle fields
 * with drawConstellation, drawSpoke and drawSpokeDot, so each helper relies on the paint style and
 * fields set just before it is called. setColorAlpha swaps the colour and asks for a redraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * All geometry is expressed as percentages of the width and height passed to the constructor, not
 * of the measured view size, so the drawing only fits the view if those values match it.
 */
public final class ConstellationView extends BaseColorView {
    public final BlurMaskFilter tightBlur;
    public final BlurMaskFilter softBlur;
    public final BlurMaskFilter mediumBlur;
    public final BlurMaskFilter wideBlur;
    public final BlurMaskFilter solidBlur;
    public final Paint paint;
    public int width;
    public final int height;
    public final Path path;
    public String colors[];
    public float startX;
    public float startY;
    public float endX;
    /**
     * radius, distance and angle act as parameters for drawSpoke and drawSpokeDot. startX, startY
     * and endX are overwritten scratch coordinates, so their values after any draw call carry no
     * meaning for callers.
     */
    public int strokeUnit;
    public float radius;
    public float distance;
    public float angle;
    public final float centerX;
    public final float centerY;
    public final LinearGradient gradient;
    public Paint fillPaint;
    public final String colorSuffix;

    /**
     * Only colors[0] is ever read, so each colour choice is a one-element array.
     */
    public ConstellationView(Context context, int width, int height,int colorIndex, String colorSuffix, boolean isScheduled) {
        super(context);


        System.currentTimeMillis();
        this.colorSuffix = colorSuffix;
        // A colorIndex of -1 together with a non-null suffix builds the colour from the suffix.
        // Scheduled views get the fixed prefix "3D", and others get whatever
        // LauncherUtils.alphaHex(10) returns placed between "#" and the suffix.
        if (colorIndex == -1 && colorSuffix != null) {
            if (isScheduled) {
                this.colors = new String[]{"#3D" + colorSuffix};
            } else {
                this.colors = new String[]{"#" + LauncherUtils.alphaHex(10) + colorSuffix};
            }
        } else {
            List<String[]> colors = getPossibleColorList();
            // An index outside the list falls back to entry 0. For example, colorIndex 5 picks the
            // sixth entry, while 40, or -1 without a suffix, picks the first.
            if (colors == null || colorIndex < 0 || colorIndex >= colors.size()) {
                this.colors = colors.get(0);
            } else {
                this.colors = colors.get(colorIndex);
            }
        }
        this.width = width;
        // Integer division, so strokeUnit is a whole number. A width of 1000 gives 28, and any
        // width under 35 gives 0, which makes every stroke width derived from it zero.
        strokeUnit = width / 35;

        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.width = width;
        this.height = height;
        fillPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        // The centre is fixed here from the constructor sizes and is used by the petals, dot
        // rings, spokes and spoke dots.
        centerX = width / 2f;
        centerY = height / 2f;
        // Colour 0 is fully transparent, so the gradient shades both ends with the same colour and
        // leaves the middle clear.
        int[] colors = {Color.parseColor("#4D000000"), 0, Color.parseColor("#4D000000")};
        float[] positions = {0.1f, 0.5f, 1};
        // Runs diagonally from the top-right corner (width, 0) to the bottom-left (0, height).
        // CLAMP keeps the first colour over the first tenth of that line.
        gradient = new LinearGradient(width, 0, 0, height, colors, positions, Shader.TileMode.CLAMP);


        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SOLID draws the shape opaque with a blurred halo outside it, while the NORMAL filters
        // blur both inside and outside by the given radius. All five are built once and swapped
        // onto the shared paint while drawing.
        this.solidBlur = new BlurMaskFilter(8, BlurMaskFilter.Blur.SOLID);
        this.softBlur = new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL);
        this.wideBlur = new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL);
        this.tightBlur = new BlurMaskFilter(3, BlurMaskFilter.Blur.NORMAL);
        this.mediumBlur = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);

    }

    @Override
    public final void setColorAlpha(int alpha) {
        // Rebuilds the single colour from the new alpha and the suffix saved by the constructor,
        // discarding any colour that came from getPossibleColorList. invalidate() schedules
        // onDraw, which re-parses colors[0] on every layer.
        this.colors = new String[]{"#" + LauncherUtils.alphaHex(alpha) + this.colorSuffix};
        this.invalidate();
    }

    /**
     * Uses the paint's default FILL style, so every dot here is a filled disc. The blur filter set
     * before each group softens that group. It leaves radius at 2% of width and resets the paint
     * at the end, so callers must set colour, style and stroke again, which onDraw does.
     */
    public final void drawConstellation(Canvas canvas) {
        this.paint.setColor(Color.parseColor(colors[0]));
        // 3% of width; for width 1000 this gives discs of radius 30. The stroke width for the
        // lines below is strokeUnit / 7, so 4 for strokeUnit 28.
        this.radius = (this.width * 3) / 100f;
        this.paint.setStrokeWidth(this.strokeUnit / 7f);


        this.paint.setMaskFilter(softBlur);
        // triangle a
        canvas.drawCircle((this.width * 30) / 100f, (this.height * 85) / 100f, this.radius, this.paint);
        canvas.drawCircle((this.width * 33) / 100f, (this.height * 81) / 100f, this.radius, this.paint);
        canvas.drawCircle((this.width * 55) / 100f, (this.height * 75) / 100f, this.radius, this.paint);

        canvas.drawCircle((this.width * 96) / 100f, (this.height * 77) / 100f, this.radius, this.paint);
        canvas.drawCircle((this.width * 35) / 100f, (this.height * 5) / 100f, this.radius, this.paint);

        canvas.drawCircle((this.width * 15) / 100f, (this.height * 75) / 100f, this.radius, this.paint);
        canvas.drawCircle((this.width * 95) / 100f, (this.height * 60) / 100f, this.radius, this.paint);
        canvas.drawCircle((this.width * 5) / 100f, (this.height * 20) / 100f, this.radius, this.paint);


        // Smaller discs (20 for width 1000) with the SOLID filter keep a hard core, unlike the
        // NORMAL-blurred groups around them.
        this.radius = (this.width * 2) / 100f;

        // triangle b
        this.paint.setMaskFilter(solidBlur);

        canvas.drawCircle((this.width * 84) / 100f, (this.height * 19) / 100f, this.radius, this.paint);
        canvas.drawCircle((this.width * 81) / 100f, (this.height * 5) / 100f, this.radius, this.paint);
        canvas.drawCircle((this.width * 98) / 100f, (this.height * 30) / 100f, this.radius, this.paint);
        canvas.drawCircle((this.width * 30) / 100f, (this.height * 18) / 100f, this.radius, this.paint);

        this.paint.setColor(Color.parseColor(colors[0]));

        // some more dots
        this.radius = (this.width * 3) / 100f;
        // The widest blur makes this group the faintest. Its last two discs shrink to 2% of width
        // after the radius change.
        this.paint.setMaskFilter(wideBlur);

        canvas.drawCircle((this.width * 65) / 100f, (this.height * 16) / 100f, this.radius, this.paint);
        canvas.drawCircle((this.width * 49) / 100f, (this.height * 18) / 100f, this.radius, this.paint);
        canvas.drawCircle((this.width * 35) / 100f, (this.height * 72) / 100f, this.radius, this.paint);
        canvas.drawCircle((this.width * 5) / 100f, (this.height * 60) / 100f, this.radius, this.paint);
        canvas.drawCircle((this.width * 56) / 100f, (this.height * 83) / 100f, this.radius, this.paint);
        canvas.drawCircle((this.width * 20) / 100f, (this.height * 25) / 100f, this.radius, this.paint);
        this.radius = (this.width * 2) / 100f;
        canvas.drawCircle((this.width * 56) / 100f, (this.height * 9) / 100f, this.radius, this.paint);
        canvas.drawCircle((this.width * 17) / 100f, (this.height * 85) / 100f, this.radius, this.paint);


        this.paint.setColor(Color.parseColor(colors[0]));

        // Only the first line uses the medium blur; every later line is drawn with the tight blur
        // set right after it.
        this.paint.setMaskFilter(mediumBlur);
        // draw lines
        canvas.drawLine((this.width * 30) / 100f, (this.height * 85) / 100f, (this.width * 55) / 100f, (this.height * 75) / 100f, this.paint);
        this.paint.setMaskFilter(tightBlur);
        canvas.drawLine((this.width * 33) / 100f, (this.height * 81) / 100f, (this.width * 55) / 100f, (this.height * 75) / 100f, this.paint);
        canvas.drawLine((this.width * 33) / 100f, (this.height * 81) / 100f, (this.width * 30) / 100f, (this.height * 85) / 100f, this.paint);
        // Endpoints at y = height, y = 0 or x = width run the lines out to the view edges.
        canvas.drawLine((this.width * 30) / 100f, (this.height * 85) / 100f, (this.width * 50) / 100f, (this.height), this.paint);
        canvas.drawLine((this.width * 30) / 100f, (this.height * 85) / 100f, (this.width * 5) / 100f, (this.height), this.paint);

        canvas.drawLine((this.width * 55) / 100f, (this.height * 75) / 100f, (this.width * 96) / 100f, (this.height * 77) / 100f, this.paint);

        canvas.drawLine((this.width * 81) / 100f, (this.height * 5) / 100f, (this.width * 84) / 100f, (this.height * 19) / 100f, this.paint);
        canvas.drawLine((this.width * 84) / 100f, (this.height * 19) / 100f, (this.width * 98) / 100f, (this.height * 30) / 100f, this.paint);
        canvas.drawLine((this.width * 81) / 100f, (this.height * 5) / 100f, (this.width * 98) / 100f, 0, this.paint);
        canvas.drawLine((this.width * 81) / 100f, (this.height * 5) / 100f, (this.width * 72) / 100f, 0, this.paint);

        canvas.drawLine((this.width * 81) / 100f, (this.height * 5) / 100f, (this.width), (this.height * 9) / 100f, this.paint);
        canvas.drawLine((this.width * 84) / 100f, (this.height * 19) / 100f, (this.width), (this.height * 12) / 100f, this.paint);
        canvas.drawLine((this.width * 84) / 100f, (this.height * 19) / 100f, (this.width), (this.height * 25) / 100f, this.paint);

        canvas.drawLine((this.width * 81) / 100f, (this.height * 5) / 100f, (this.width * 65) / 100f, (this.height * 16) / 100f, this.paint);
        canvas.drawLine((this.width * 84) / 100f, (this.height * 19) / 100f, (this.width * 65) / 100f, (this.height * 16) / 100f, this.paint);

        canvas.drawLine((this.width * 35) / 100f, (this.height * 5) / 100f, (this.width * 65) / 100f, (this.height * 16) / 100f, this.paint);
        canvas.drawLine((this.width * 35) / 100f, (this.height * 5) / 100f, (this.width * 49) / 100f, (this.height * 18) / 100f, this.paint);

        canvas.drawLine((this.width * 35) / 100f, (this.height * 5) / 100f, (this.width * 56) / 100f, (this.height * 9) / 100f, this.paint);
        canvas.drawLine((this.width * 35) / 100f, (this.height * 5) / 100f, (this.width * 50) / 100f, 0, this.paint);
        canvas.drawLine((this.width * 35) / 100f, (this.height * 5) / 100f, (this.width * 25) / 100f, 0, this.paint);

        // reset the paint for the following drawing steps

        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setColor(Color.parseColor(colors[0]));

        this.paint.setStrokeWidth(this.strokeUnit / 7f);
    }

    /**
     * Draws a ray segment at angle degrees from the centre, starting radius and ending distance
     * away. Canvas y grows downward, so larger angles turn clockwise on screen. Example: width
     * 1000, radius 54, distance 380, angle 0 gives a line from (centerX + 54, centerY) to (centerX
     * + 380, centerY).
     */
    public final void drawSpoke(Canvas canvas) {
        this.paint.setStrokeWidth(strokeUnit / 4f);
        this.startX = (float) (this.centerX + this.radius * Math.cos(angle * Math.PI / 180));
        this.startY = (float) (this.centerY + this.radius * Math.sin(angle * Math.PI / 180));
        this.endX = (float) (this.centerX + this.distance * Math.cos(angle * Math.PI / 180));
        float endY = (float) (this.centerY + this.distance * Math.sin(angle * Math.PI / 180));
        canvas.drawLine(this.startX, this.startY, this.endX, endY, this.paint);
    }

    /**
     * Places the dot distance away along the same angle and shrinks its radius by strokeUnit / 6
     * so the stroke stays inside the intended size. It is drawn as a ring because onDraw sets
     * STROKE style before the spokes. Example: radius 40 and strokeUnit 28 give a circle radius of
     * about 35.33.
     */
    public final void drawSpokeDot(Canvas canvas) {
        this.paint.setStrokeWidth(this.strokeUnit / 3f);
        this.startX = (float) (this.centerX + this.distance * Math.cos(angle * Math.PI / 180));
        this.startY = (float) (this.centerY + this.distance * Math.sin(angle * Math.PI / 180));
        canvas.drawCircle(this.startX, this.startY, this.radius - this.strokeUnit / 6f, this.paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#30FFCD02"});
        colorList.add(new String[]{"#30FF0000"});
        colorList.add(new String[]{"#300BD318"});
        colorList.add(new String[]{"#3087CEFA"});
        colorList.add(new String[]{"#3001FDD7"});
        colorList.add(new String[]{"#30b3ffb3"});
        colorList.add(new String[]{"#30C86EDF"});
        colorList.add(new String[]{"#30808000"});
        colorList.add(new String[]{"#30F0A30A"});
        colorList.add(new String[]{"#30A04000"});
        colorList.add(new String[]{"#30CCCCCC"});
        colorList.add(new String[]{"#3076608A"});

        colorList.add(new String[]{"#3087794E"});
        colorList.add(new String[]{"#30D80073"});
        colorList.add(new String[]{"#306D8764"});
        colorList.add(new String[]{"#30825A2C"});
        colorList.add(new String[]{"#304d79ff"});
        colorList.add(new String[]{"#30ff6600"});
        colorList.add(new String[]{"#306A00FF"});
        colorList.add(new String[]{"#301BA1E2"});

        colorList.add(new String[]{"#4d94ff"});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {

        // The layers below are painted in order, each over the previous one, starting from an
        // opaque black fill that hides whatever lay beneath.
        super.onDraw(canvas);
        int x, y;

        canvas.drawColor(0xFF000000);

        // illustration
        this.drawConstellation(canvas);


        // outer grid lines
        this.paint.setColor(Color.parseColor(colors[0]));
        this.paint.setStrokeWidth(this.strokeUnit / 10f);

        // Line positions use width * x / 100 for x in steps of 3, so on-screen lines fall every 3%
        // of width. Lines past the right edge fall outside the canvas.
        for (x = 0; x < this.width; x = x + 3)
            canvas.drawLine(((float) (this.width * x) / 100), 0, ((float) (this.width * x) / 100), this.height, this.paint);
        // The horizontal spacing also uses width rather than height, so the cells come out square.
        for (y = 0; y < this.height; y = y + 3)
            canvas.drawLine(0, ((float) (this.width * y) / 100), this.width, ((float) (this.width * y) / 100), this.paint);


        // petals
        this.paint.setColor(Color.parseColor(colors[0]));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeUnit / 4f);

        // Theta goes 1, 13, …, 349, which gives 30 petals. Each petal is a closed quadrilateral:
        // an inner edge at 20% of width spanning theta to theta + 7.3 degrees, and an outer edge
        // at 25% from theta + 7.8 back to theta - 0.5. For width 1000 that is radius 200 inside
        // and 250 outside.
        for (float theta = 1; theta < 360; theta = theta + 12)
        {
            float dTheta = theta + 7.3f;
            float reach = ((float)(this.width * 20) / 100);

            startX = (float) (centerX + reach * Math.cos(theta * Math.PI / 180));
            startY = (float) (centerY + reach * Math.sin(theta * Math.PI / 180));

            // The shared path must be cleared for each petal, or every petal would be appended to
            // the last and redrawn.
            this.path.reset();
            this.path.moveTo(this.startX, startY);

            endX = (float) (centerX + reach * Math.cos(dTheta * Math.PI / 180));
            float endY = (float) (centerY + reach * Math.sin(dTheta * Math.PI / 180));
            this.path.lineTo(endX, endY);

            reach = ((float)(this.width * 25) / 100f);
            startX = (float) (centerX + reach * Math.cos((dTheta + 0.5f) * Math.PI / 180));
            startY = (float) (centerY + reach * Math.sin((dTheta + 0.5f) * Math.PI / 180));
            this.path.lineTo(this.startX, startY);
            endX = (float) (centerX + reach * Math.cos((theta - 0.5f) * Math.PI / 180));
            endY = (float) (centerY + reach * Math.sin((theta - 0.5f) * Math.PI / 180));
            this.path.lineTo(endX, endY);

            this.path.close();
            canvas.drawPath(this.path, this.paint);
        }

        // sequins strip 1
        this.radius = ((float)(this.width * 28) / 100) ;
        this.distance = this.width / 55.0f;
        this.paint.setStyle(Paint.Style.FILL);

        for (float theta = 0; theta < 360; theta = theta + 15)
        {
            this.startX = (float) (this.centerX + this.radius * Math.cos(theta * Math.PI / 180));
            this.startY = (float) (this.centerY + this.radius * Math.sin(theta * Math.PI / 180));
            canvas.drawCircle(this.startX, this.startY, this.distance, this.paint);
        }

        // sequins strip 2
        this.radius = ((float)(this.width * 32) / 100) ;
        this.distance = this.width / 83.0f;
        for (float theta = 0; theta < 360; theta = theta + 15)
        {
            this.startX = (float) (this.centerX + this.radius * Math.cos(theta * Math.PI / 180));
            this.startY = (float) (this.centerY + this.radius * Math.sin(theta * Math.PI / 180));
            canvas.drawCircle(this.startX, this.startY, this.distance, this.paint);
        }

        // sequins strip 3
        this.radius = ((float)(this.width * 35) / 100);
        this.distance = this.width / 115.0f;
        for (float theta = 0; theta < 360; theta = theta + 15)
        {
            startX = (float) (this.centerX + this.radius * Math.cos(theta * Math.PI / 180));
            startY = (float) (this.centerY + this.radius * Math.sin(theta * Math.PI / 180));
            canvas.drawCircle(this.startX, this.startY, this.distance, this.paint);
        }

        // Style switches back to STROKE here, so the centre circle, spoke dots and star dots below
        // are outlines.
        this.paint.setColor(Color.parseColor(colors[0]));

        // draw background circle
        radius = ((float)(width * 5) / 100);
        this.paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 3f);

        canvas.drawCircle(centerX, centerY, radius, paint);

        // first star
        radius = ((float) (width * 5.4f) / 100);
        distance = ((float)(width * 38) / 100);
        angle = 0;
        this.drawSpoke(canvas);
        radius = ((float)(width * 4) / 100);
        distance = ((float)(width * 42) / 100);
        this.drawSpokeDot(canvas);

        // second star
        radius = ((float)(width * 5.4f) / 100);
        distance = ((float)(width * 35) / 100);
        angle = 20;
        this.drawSpoke(canvas);
        radius = ((float)(width * 3f) / 100);
        distance = ((float)(width * 38) / 100);
        this.drawSpokeDot(canvas);

        // third star
        radius = ((float)(width * 5.4f) / 100);
        distance = ((float)(width * 50f) / 100);
        angle = 40;
        this.drawSpoke(canvas);
        radius = ((float)(width * 2f) / 100);
        distance = ((float)(width * 52) / 100);
        this.drawSpokeDot(canvas);

        // forth star
        radius = ((float)(width * 5.4f) / 100);
        distance = ((float)(width * 58f) / 100);
        angle = 60;
        this.drawSpoke(canvas);
        radius = ((float)(width * 4f) / 100);
        distance = ((float)(width * 62) / 100);
        this.drawSpokeDot(canvas);

        // fifth star
        radius = ((float)(width * 5.4f) / 100);
        distance = ((float)(width * 52f) / 100);

        angle = 80;
        this.drawSpoke(canvas);
        radius = ((float)(width * 3) / 100);
        distance = ((float)(width * 55) / 100);
        this.drawSpokeDot(canvas);

        // sixth star
        radius = ((float)(width * 5.4f) / 100);
        distance = ((float)(width * 56f) / 100);
        angle = 100;
        this.drawSpoke(canvas);
        radius = ((float)(width * 4f) / 100);
        distance = ((float)(width * 60) / 100);
        this.drawSpokeDot(canvas);

        // seventh star
        radius = ((float)(width * 5.4f) / 100);
        distance = ((float)(width * 45f) / 100);
        angle = 120;
        this.drawSpoke(canvas);
        radius = ((float)(width * 3f) / 100);
        distance = ((float)(width * 48) / 100);
        this.drawSpokeDot(canvas);

        // eighth star
        radius = ((float)(width * 5.4f) / 100);
        distance = ((float)(width * 50) / 100);
        angle = 140;
        this.drawSpoke(canvas);
        radius = ((float)(width * 2f) / 100);
        distance = ((float)(width * 52) / 100);
        this.drawSpokeDot(canvas);

        // ninth star
        radius = ((float)(width * 5.4f) / 100);
        distance = ((float)(width * 38f) / 100);
        angle = 160;
        this.drawSpoke(canvas);
        radius = ((float)(width * 2f) / 100);
        distance = ((float)(width * 40f) / 100);
        this.drawSpokeDot(canvas);

        // tenth star
        radius = ((float)(width * 5.4f) / 100);
        distance = ((float)(width * 40f) / 100);
        angle = 180;
        this.drawSpoke(canvas);
        radius = ((float)(width * 3f) / 100);
        distance = ((float)(width * 43) / 100);
        this.drawSpokeDot(canvas);

        // eleventh star
        radius = ((float)(width * 5.4f) / 100);
        distance = ((float)(width * 44f) / 100);
        angle = 200;
        this.drawSpoke(canvas);
        radius = ((float)(width * 4f) / 100);
        distance = ((float)(width * 48) / 100);
        this.drawSpokeDot(canvas);

        // twelfth star
        radius = ((float)(width * 5.4f) / 100);
        distance = ((float)(width * 50f) / 100);
        angle = 220;
        this.drawSpoke(canvas);
        radius = ((float)(width * 3f) / 100);
        distance = ((float)(width * 53) / 100);
        this.drawSpokeDot(canvas);

        // thirteenth star
        radius = ((float)(width * 5.4f) / 100);
        distance = ((float)(width * 50f) / 100);
        angle = 220;
        this.drawSpoke(canvas);
        radius = ((float)(width * 3f) / 100);
        distance = ((float)(width * 53) / 100);
        this.drawSpokeDot(canvas);

        // 14th star
        radius = ((float)(width * 5.4f) / 100);
        distance = ((float)(width * 37f) / 100);
        angle = 240;
        this.drawSpoke(canvas);
        radius = ((float)(width * 3f) / 100);
        distance = ((float)(width * 40) / 100);
        this.drawSpokeDot(canvas);

        // 15th star
        radius = ((float)(width * 5.4f) / 100);
        distance = ((float)(width * 40f) / 100);
        angle = 260;
        this.drawSpoke(canvas);
        radius = ((float)(width * 3f) / 100);
        distance = ((float)(width * 43) / 100);
        this.drawSpokeDot(canvas);

        // 16th star
        radius = ((float)(width * 5.4f) / 100);
        distance = ((float)(width * 45f) / 100);
        angle = 280;
        this.drawSpoke(canvas);
        radius = ((float)(width * 3f) / 100);
        distance = ((float)(width * 48) / 100);
        this.drawSpokeDot(canvas);

        // 17th star
        radius = ((float)(width * 5.4f) / 100);
        distance = ((float)(width * 50f) / 100);
        angle = 300;
        this.drawSpoke(canvas);
        radius = ((float)(width * 3f) / 100);
        distance = ((float)(width * 53) / 100);
        this.drawSpokeDot(canvas);

        // 18th star
        radius = ((float)(width * 5.4f) / 100);
        distance = ((float)(width * 40f) / 100);
        angle = 325;
        this.drawSpoke(canvas);
        radius = ((float)(width * 3f) / 100);
        distance = ((float)(width * 43) / 100);
        this.drawSpokeDot(canvas);


        // draw on the stars
        this.paint.setStrokeWidth(strokeUnit / 4f);
        canvas.drawLine((float)(this.width * 2) / 100, 0, ((float)(this.width * 13) / 100), ((float)(this.height * 10) / 100), this.paint);
        canvas.drawLine((float)(this.width * 6) / 100, 0, ((float)(this.width * 26) / 100), ((float)(this.height * 12) / 100), this.paint);
        canvas.drawLine((float)(this.width * 10) / 100, 0, ((float)(this.width * 36) / 100), ((float)(this.height * 12) / 100), this.paint);
        canvas.drawLine(((float)(this.width * 90) / 100), this.height, ((float)(this.width * 75) / 100), ((float)(this.height * 85) / 100), this.paint);
        canvas.drawLine(((float)(this.width * 93) / 100), this.height, ((float)(this.width * 87) / 100), ((float)(this.height * 78) / 100), this.paint);

        // star dots
        radius = ((float)(this.width * 3f) / 100);
        paint.setStrokeWidth(strokeUnit / 3f);

        // Each ring's radius is trimmed by a fraction of strokeUnit so the outline stroke does not
        // overshoot the nominal size. For width 1000 and strokeUnit 28, the first ring gets 30 -
        // 3.5 = 26.5.
        canvas.drawCircle(((float)(this.width * 14.5f) / 100), ((float)(this.height * 11.5f) / 100), radius - (float) strokeUnit / 8f, this.paint);
        canvas.drawCircle(((float)(this.width * 28) / 100), ((float)(this.height * 13.3f) / 100), radius - (float) strokeUnit / 8f, this.paint);
        radius = ((float)(this.width * 2) / 100);
        canvas.drawCircle(((float)(this.width * 37.4f) / 100), ((float)(this.height * 12.7f) / 100), radius - (float) strokeUnit / 5f, this.paint);
        radius = ((float)(this.width * 2f) / 100);
        canvas.drawCircle(((float)(this.width * 74.3f) / 100), ((float)(this.height * 84) / 100), radius - (float) strokeUnit / 6f, this.paint);
        radius = ((float)(this.width * 4f) / 100);
        canvas.drawCircle(((float)(this.width * 86.5f) / 100), ((float)(this.height * 75.9f) / 100), radius - (float) strokeUnit / 6f, this.paint);

        // Drawn last on purpose so the diagonal gradient shades every layer above. It uses the
        // separate fillPaint so the shader never leaks into the main paint.
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setShader(this.gradient);
        canvas.drawRect(0, 0, this.width, this.height, this.fillPaint);

    }

    @Override
    public int getDefaultBrightness() {
        // A fixed value that does not depend on the chosen colour or size.
        return 10;
    }

    @Override
    public final void release() {

    }
}
