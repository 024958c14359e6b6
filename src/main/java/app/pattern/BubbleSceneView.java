/*
 * Paints a picture over black: 100 small white dots and 45 crosses in three sizes at random spots,
 * then a closed curved body rotated by -45 degrees. The body has a blurred white outline, a dashed
 * inner curve and two more crosses. All sizes come from unit = width / 35. Colors come from the
 * two strings in colorPair, which the constructor picks and setColorAlpha replaces before calling
 * invalidate. Because random is unseeded and sampled inside onDraw, every redraw moves the dots
 * and crosses.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import drawing.ArcPathHelper;
import app.util.LauncherUtils;
import app.util.ColorStrings;

public final class BubbleSceneView extends BaseColorView
{
    /**
     * Unseeded, so each onDraw produces a different layout of dots and crosses.
     */
    public final Random random;
    public final Paint paint;
    public final Path path;
    public final int width;
    public final int height;
    /**
     * Base length for every size: width 1050 gives unit 30 and strokeUnit 30 / 6 = 5. Both are
     * integer divisions, so a width under 35 gives 0.
     */
    public final int unit;
    public final RectF bounds;
    /**
     * Geometry of the rotated body; onDraw reassigns every one of these before use, so a value set
     * from outside lasts only until the next draw.
     */
    public int bodySize;
    public int bodyWidth;
    public int bodyHeight;
    public int midSize;
    public int innerSize;
    public int inset;
    public int curveOffset;
    public int edgeOffset;
    public int farEdge;
    public final DashPathEffect dashEffect;
    public final BlurMaskFilter blurFilter;
    public final int strokeUnit;
    public final String colorCode;
    /**
     * Slot [0] colors the crosses and outlines and slot [1] fills the body; setColorAlpha replaces
     * the whole array.
     */
    public String[] colorPair;
    
    public BubbleSceneView(final Context context, final int width, final int height, int colorIndex, final String colorCode) {
        super(context);
        this.colorCode = colorCode;
        // A custom colorCode is used only when colorIndex is exactly -1. Any other index, or -1
        // with a null code, goes to the preset list, where an index outside its range falls back
        // to entry 0 (index 3 on this one-entry list yields entry 0).
        if (colorIndex == -1 && colorCode != null) {
            // Both strings are built from colorCode with alpha arguments 20 and 10; the second one
            // fills the body.
            this.colorPair = new String[] { ColorStrings.withAlpha(20, ColorStrings.builder("#"), this.colorCode), ColorStrings.withAlpha(10, ColorStrings.builder("#"), this.colorCode) };
        }
        else {
            final List<String[]> possibleColorList = this.getPossibleColorList();
            if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                this.colorPair = possibleColorList.get(0);
            }
            else {
                this.colorPair = possibleColorList.get(colorIndex);
            }
        }
        this.width = width;
        this.height = height;
        this.unit = width / 35;
        this.strokeUnit = this.unit / 6;
        this.path = new Path();
        this.bounds = new RectF();
        this.random = new Random();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
        // Dashes and gaps are both strokeUnit long (5 px when unit is 30), with phase unit / 4
        // (7.5).
        this.dashEffect = new DashPathEffect(new float[] { (float)this.strokeUnit, (float)this.strokeUnit }, this.unit / 4.0f);
        // Blur radius equals unit; it is applied only to the white halo around the body.
        this.blurFilter = new BlurMaskFilter((float)this.unit, BlurMaskFilter.Blur.NORMAL);
    }
    
    // Draws a flat horizontal and a flat vertical ellipse crossing at (x, y)
    public final void drawBubble(final Canvas canvas, final int x, final int y, final int halfLength, final Paint paint) {
        // Style, color and stroke width of the passed paint are changed and left that way, so
        // callers set what they need again afterward.
        paint.setStrokeWidth((float)this.strokeUnit);
        // Each ellipse is 4 px thick whatever the unit, so halfLength alone sets the size of the
        // cross.
        this.bounds.set((float)(x - halfLength), (float)(y - 2), (float)(x + halfLength), (float)(y + 2));
        // An opaque black fill goes down first so the translucent colorPair[0] fill blends with
        // black rather than with dots or earlier crosses underneath.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-16777216);
        canvas.drawArc(this.bounds, 0.0f, 360.0f, false, paint);
        paint.setColor(Color.parseColor(this.colorPair[0]));
        canvas.drawArc(this.bounds, 0.0f, 360.0f, false, paint);
        // An outline in the same color at strokeUnit width thickens the thin ellipse.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(this.colorPair[0]));
        canvas.drawArc(this.bounds, 0.0f, 360.0f, false, paint);
        // The same three passes draw the vertical ellipse, centered on the same point.
        this.bounds.set((float)(x - 2), (float)(y - halfLength), (float)(x + 2), (float)(y + halfLength));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-16777216);
        canvas.drawArc(this.bounds, 0.0f, 360.0f, false, paint);
        paint.setColor(Color.parseColor(this.colorPair[0]));
        canvas.drawArc(this.bounds, 0.0f, 360.0f, false, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(this.colorPair[0]));
        canvas.drawArc(this.bounds, 0.0f, 360.0f, false, paint);
    }
    
    @Override
    public List<String[]> getPossibleColorList() {
        // A single preset pair, so every index lookup in the constructor ends on entry 0.
        final LinkedList<String[]> list = new LinkedList<String[]>();
        list.add(new String[] { "#3300ff00", "#1A00ff00" });
        return list;
    }
    
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Opaque black is painted over the whole canvas on each draw, so nothing from the previous
        // frame shows.
        canvas.drawColor(-16777216);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(-1);
        for (int i = 0; i < 100; ++i) {
            // Dot radius is unit / 15 in integer math: 2 px when unit is 30, 0 when unit is below
            // 15.
            canvas.drawCircle((float)this.randomX(0, this.width), (float)this.randomY(0, this.height), (float)(this.unit / 15), this.paint);
        }
        this.paint.setColor(Color.parseColor(this.colorPair[0]));
        this.paint.setStrokeWidth((float)this.strokeUnit);
        for (int j = 0; j < 15; ++j) {
            // Half-lengths are 3, 2 and 1 percent of width, which is 31, 21 and 10 px at width
            // 1050.
            this.drawBubble(canvas, this.randomX(0, this.width), this.randomY(0, this.height), this.width * 3 / 100, this.paint);
            this.drawBubble(canvas, this.randomX(0, this.width), this.randomY(0, this.height), this.width * 2 / 100, this.paint);
            this.drawBubble(canvas, this.randomX(0, this.width), this.randomY(0, this.height), this.width * 1 / 100, this.paint);
        }
        this.paint.setStyle(Paint.Style.STROKE);
        // With width 1050 and height 1920, this gives bodySize 735, bodyWidth 682 and bodyHeight
        // 576.
        this.bodySize = this.width * 70 / 100;
        this.bodyWidth = this.width * 65 / 100;
        this.bodyHeight = this.height * 30 / 100;
        // save/restore brackets the rotation so it applies only to the body, its inner curve and
        // the two crosses drawn before restore.
        canvas.save();
        // The pivot is (bodyWidth + bodySize/2, bodyHeight + bodySize/2), which is (1049, 943) in
        // the example, while the body box itself is centered on (bodyWidth, bodyHeight).
        canvas.rotate(-45.0f, (float)(this.bodyWidth + this.bodySize / 2), (float)(this.bodyHeight + this.bodySize / 2));
        final int halfSize = this.bodySize / 2;
        // In the example, left = 682 − 367 = 315 and top = 576 − 367 = 209; every path point is an
        // offset from this corner.
        final int left = this.bodyWidth - halfSize;
        final int top = this.bodyHeight - halfSize;
        final Paint paint = this.paint;
        this.midSize = this.bodySize * 50 / 100;
        this.innerSize = this.bodySize * 35 / 100;
        this.inset = this.bodySize * 10 / 100;
        this.curveOffset = this.bodySize * 30 / 100;
        this.edgeOffset = this.bodySize * 70 / 100;
        this.farEdge = this.bodySize * 60 / 100;
        paint.setStrokeWidth((float)this.strokeUnit);
        this.path.reset();
        // A closed outline of four quadratic curves that starts and ends at (left + edgeOffset,
        // top + inset), bowing out to curveOffset (30%) on one side and to farEdge − inset (50%)
        // on the other.
        this.path.moveTo((float)(left + this.edgeOffset), (float)(top + this.inset));
        this.path.quadTo((float)(left + this.curveOffset), (float)(top + this.bodySize * 20 / 100), (float)(left + this.curveOffset), ArcPathHelper.scaledOffset(this.bodySize, 49, 100, top));
        this.path.quadTo((float)(left + this.curveOffset), ArcPathHelper.scaledOffset(this.bodySize, 80, 100, top), (float)(left + this.edgeOffset), ArcPathHelper.scaledOffset(this.bodySize, 90, 100, top));
        this.path.quadTo((float)(left + this.farEdge - this.inset), (float)(top + this.edgeOffset), (float)(left + this.farEdge - this.inset), ArcPathHelper.scaledOffset(this.bodySize, 51, 100, top));
        this.path.quadTo((float)(left + this.farEdge - this.inset), (float)(top + this.curveOffset), (float)(left + this.edgeOffset), (float)(top + this.inset));
        // Black fill, then the colorPair[1] fill, for the same blending reason as in drawBubble.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-16777216);
        canvas.drawPath(this.path, paint);
        paint.setColor(Color.parseColor(this.colorPair[1]));
        canvas.drawPath(this.path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(-1);
        // A white stroke softened by the mask filter makes a halo along the outline.
        paint.setMaskFilter(this.blurFilter);
        canvas.drawPath(this.path, paint);
        // reset drops the mask filter so the crisp colored outline and everything after it are not
        // blurred; anti-aliasing is cleared too, hence the next line.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(this.colorPair[0]));
        paint.setStrokeWidth((float)this.strokeUnit);
        canvas.drawPath(this.path, paint);
        // The inner curve is stroked at unit / 2 (15 px at unit 30) and runs inside the body
        // between x offsets farEdge and innerSize.
        paint.setStrokeWidth((float)(this.unit / 2));
        this.path.reset();
        this.path.moveTo((float)(left + this.farEdge), (float)(top + this.bodySize * 20 / 100));
        this.path.quadTo((float)(left + this.innerSize), (float)(top + this.curveOffset), (float)(left + this.innerSize), (float)(top + this.midSize));
        this.path.quadTo((float)(left + this.innerSize), (float)(top + this.edgeOffset), (float)(left + this.farEdge), ArcPathHelper.scaledOffset(this.bodySize, 80, 100, top));
        paint.setPathEffect(this.dashEffect);
        canvas.drawPath(this.path, paint);
        // This second reset clears the dash effect so the two crosses below are drawn solid.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth((float)(this.unit / 2));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(this.colorPair[0]));
        // Both crosses have a half-length of 4 percent of bodySize (29 px in the example) and are
        // placed inside the rotated frame.
        this.drawBubble(canvas, left + this.midSize, left + this.farEdge, this.bodySize * 4 / 100, paint);
        this.drawBubble(canvas, left + this.midSize, left + this.bodySize * 20 / 100, this.bodySize * 4 / 100, paint);
        paint.setStrokeWidth((float)(this.unit / 8));
        canvas.restore();
    }
    
    public final int randomY(final int min, final int max) {
        // Returns a value in [0, max). max must be positive or Random.nextInt throws, so width and
        // height must be at least 1.
        return this.random.nextInt(max);
    }
    
    public final int randomX(final int min, final int max) {
        return this.random.nextInt(max);
    }
    
    @Override
    public int getDefaultBrightness() {
        return 20;
    }
    
    @Override
    public final void setColorAlpha(final int alpha) {
        // The first string joins alphaHex(alpha) and colorCode after '#'. The second passes alpha
        // with -10 to appendAlpha. invalidate then schedules an onDraw that uses the new pair.
        final String first = ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(this.colorCode).toString();
        final StringBuilder builder = ColorStrings.builder("#");
        ColorStrings.appendAlpha(alpha, -10, builder);
        this.colorPair = new String[] { first, builder.append(this.colorCode).toString() };
        this.invalidate();
    }
    
    @Override
    public final void release() {
    }
}
