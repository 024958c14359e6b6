/*
 * Paints a dial over black: scattered dots, then rings centered on the view, twelve short tick
 * arcs, a dashed ring, two crossed diagonal needles and a star made of a vertical and a horizontal
 * diamond. Every size scales from unit = width / 50. During onDraw the fields angle, radius and
 * pointX are overwritten again and again as scratch values; each angle/distance pair is passed to
 * DrawMath to get a needle point. colorPair holds two strings taken from a twenty-entry palette or
 * built from colorCode, and setColorAlpha rebuilds it and invalidates.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.util.LauncherUtils;
import app.util.ColorStrings;
import app.util.DrawMath;

public final class RingDialView extends BaseColorView
{
    public final RectF bounds;
    public final int height;
    public final int width;
    public final Paint ringPaint;
    public final Paint shadowPaint;
    public final Paint dotPaint;
    public final Path path;
    public final Random random;
    public String[] colorPair;
    public final DashPathEffect dashEffect;
    public final float centerX;
    public final float centerY;
    public final float midRadius;
    public final float diamondHeight;
    public final float dotRadius;
    /**
     * Scratch values reassigned before each use in onDraw; between draws their contents mean
     * nothing.
     */
    public float pointX;
    public float radius;
    public final int unit;
    public final float strokeWidth;
    public float angle;
    public final String colorCode;

    public RingDialView(final Context context, final int width, final int height, int colorIndex, final String colorCode) {
        super(context);
        this.colorCode = colorCode;
        // A custom colorCode is used only when colorIndex is -1. Other indices pick from the
        // palette, and an index outside 0..19, or -1 with a null code, falls back to entry 0.
        if (colorIndex == -1 && colorCode != null) {
            this.colorPair = new String[] { ColorStrings.withAlpha(15, ColorStrings.builder("#"), this.colorCode), ColorStrings.withAlpha(20, ColorStrings.builder("#"), this.colorCode) };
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
        this.ringPaint = new Paint(1);
        this.shadowPaint = new Paint(1);
        this.dotPaint = new Paint(1);
        // Dashes and gaps are a fixed 5 px and do not scale with width.
        this.dashEffect = new DashPathEffect(new float[] { 5.0f, 5.0f }, 0.0f);
        this.path = new Path();
        this.random = new Random();
        // With width 1000: unit 20, strokeWidth 40, midRadius 220, diamondHeight 340, radius 280
        // and dotRadius 5.
        this.unit = width / 50;
        this.strokeWidth = (float)(this.unit * 2);
        this.midRadius = (float)(this.unit * 11);
        this.diamondHeight = (float)(this.unit * 17);
        this.bounds = new RectF();
        this.centerX = width / 2.0f;
        this.centerY = height / 2.0f;
        this.radius = (float)(this.unit * 14);
        this.dotRadius = width / 200.0f;
        this.angle = 0.0f;
        this.pointX = 0.0f;
    }
    
    @Override
    public List<String[]> getPossibleColorList() {
        final LinkedList<String[]> list = new LinkedList<String[]>();
        list.add(new String[] { "#2687CEFA", "#3387CEFA" });
        list.add(new String[] { "#26FFCD02", "#33FFCD02" });
        list.add(new String[] { "#260BD318", "#330BD318" });
        list.add(new String[] { "#26FF0000", "#33FF0000" });
        list.add(new String[] { "#2601FDD7", "#3301FDD7" });
        list.add(new String[] { "#26FF2D55", "#33FF2D55" });
        list.add(new String[] { "#26C86EDF", "#33C86EDF" });
        list.add(new String[] { "#26808000", "#33808000" });
        list.add(new String[] { "#26F0A30A", "#33F0A30A" });
        list.add(new String[] { "#26A04000", "#33A04000" });
        list.add(new String[] { "#26CCCCCC", "#33CCCCCC" });
        list.add(new String[] { "#2676608A", "#3376608A" });
        list.add(new String[] { "#2687794E", "#3387794E" });
        list.add(new String[] { "#26D80073", "#33D80073" });
        list.add(new String[] { "#266D8764", "#336D8764" });
        list.add(new String[] { "#26825A2C", "#33825A2C" });
        list.add(new String[] { "#264d79ff", "#334d79ff" });
        list.add(new String[] { "#26ff6600", "#33ff6600" });
        list.add(new String[] { "#266A00FF", "#336A00FF" });
        list.add(new String[] { "#261BA1E2", "#331BA1E2" });
        return list;
    }
    
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(-16777216);
        this.dotPaint.setStyle(Paint.Style.FILL);
        this.dotPaint.setDither(true);
        this.dotPaint.setStrokeJoin(Paint.Join.ROUND);
        this.dotPaint.setStrokeCap(Paint.Cap.ROUND);
        this.dotPaint.setStrokeWidth(3.0f);
        this.dotPaint.setColor(Color.parseColor(this.colorPair[0]));
        // Draws width / 3 dots (333 at width 1000) at fresh random positions on each draw, because
        // random is unseeded and sampled here.
        for (int i = 0; i < this.width / 3; ++i) {
            canvas.drawCircle((float)this.random.nextInt(this.width), (float)this.random.nextInt(this.height), this.dotRadius, this.dotPaint);
        }
        this.ringPaint.setColor(Color.parseColor(this.colorPair[0]));
        this.ringPaint.setStyle(Paint.Style.STROKE);
        this.ringPaint.setStrokeWidth(this.unit / 2.0f);
        // Outer ring at radius 14 units (280 px), stroked at unit / 2.
        this.radius = (float)(this.unit * 14);
        this.bounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);
        canvas.drawArc(this.bounds, 0.0f, 360.0f, false, this.ringPaint);
        this.ringPaint.setStrokeWidth(this.strokeWidth);
        this.radius = (float)(this.unit) * 12.75f;
        this.bounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);
        // Ticks are 2-degree arcs every 30 degrees starting at 14, twelve in all (14 … 344). They
        // sit at radius 12.75 units with a 2-unit stroke, so each tick is a short thick block.
        for (float startAngle = 14.0f; startAngle < 360.0f; startAngle += 30.0f) {
            canvas.drawArc(this.bounds, startAngle, 2.0f, false, this.ringPaint);
        }
        // Solid middle ring in colorPair[1] at radius 10 units with a 1-unit stroke.
        this.ringPaint.setColor(Color.parseColor(this.colorPair[1]));
        this.ringPaint.setStrokeWidth((float)this.unit);
        this.radius = (float)(this.unit * 10);
        this.bounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);
        canvas.drawArc(this.bounds, 0.0f, 360.0f, false, this.ringPaint);
        this.ringPaint.setColor(Color.parseColor(this.colorPair[0]));
        this.ringPaint.setStrokeWidth(this.unit / 3.0f);
        // Dashed inner ring at radius 9 units; the path effect stays on ringPaint until the reset
        // below.
        this.ringPaint.setPathEffect(this.dashEffect);
        this.radius = (float)(this.unit * 9);
        this.bounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);
        canvas.drawArc(this.bounds, 0.0f, 360.0f, false, this.ringPaint);
        // reset removes the dash effect and stroke style so the needles are filled solid;
        // anti-aliasing is cleared too and must be turned on again.
        this.ringPaint.reset();
        this.ringPaint.setAntiAlias(true);
        this.ringPaint.setColor(Color.parseColor(this.colorPair[0]));
        this.ringPaint.setStrokeWidth(this.unit / 3.0f);
        this.ringPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // shadowPaint is opaque black and is drawn under each shape first, so the translucent
        // ringPaint color lies over black rather than over the rings and dots.
        this.shadowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.shadowPaint.setColor(-16777216);
        this.shadowPaint.setStrokeWidth(this.unit / 3.0f);
        // Diagonal needles: points given by angle and distance from the center
        this.path.reset();
        // First needle: a short radius of 1.5 units at angles 135 and 315 and the long midRadius
        // (220 px) at 225 and 45, closed back at 135. This gives a narrow four-point shape along
        // the 45/225 axis.
        this.angle = 135.0f;
        this.radius = (float)(this.unit) * 1.5f;
        this.pointX = (float)DrawMath.pointX(this.angle, this.radius, (double)this.centerX);
        this.path.moveTo(this.pointX, (float)DrawMath.pointY(this.angle, (double)this.radius, (double)this.centerY));
        this.angle = 225.0f;
        this.radius = (float)(this.midRadius);
        this.pointX = (float)DrawMath.pointX(this.angle, this.radius, (double)this.centerX);
        this.path.lineTo(this.pointX, (float)DrawMath.pointY(this.angle, (double)this.radius, (double)this.centerY));
        this.angle = 315.0f;
        this.radius = (float)(this.unit) * 1.5f;
        this.pointX = (float)DrawMath.pointX(this.angle, this.radius, (double)this.centerX);
        this.path.lineTo(this.pointX, (float)DrawMath.pointY(this.angle, (double)this.radius, (double)this.centerY));
        this.angle = 45.0f;
        this.radius = (float)(this.midRadius);
        this.pointX = (float)DrawMath.pointX(this.angle, this.radius, (double)this.centerX);
        this.path.lineTo(this.pointX, (float)DrawMath.pointY(this.angle, (double)this.radius, (double)this.centerY));
        this.angle = 135.0f;
        this.radius = (float)(this.unit) * 1.5f;
        this.pointX = (float)DrawMath.pointX(this.angle, this.radius, (double)this.centerX);
        this.path.lineTo(this.pointX, (float)DrawMath.pointY(this.angle, (double)this.radius, (double)this.centerY));
        this.path.close();
        canvas.drawPath(this.path, this.shadowPaint);
        canvas.drawPath(this.path, this.ringPaint);
        this.path.reset();
        // The second needle swaps the roles: radius unit at 225 and 45, midRadius at 315 and 135.
        // It lies on the other diagonal with a slightly narrower waist.
        this.angle = 225.0f;
        this.radius = (float)(this.unit);
        this.pointX = (float)DrawMath.pointX(this.angle, this.radius, (double)this.centerX);
        this.path.moveTo(this.pointX, (float)DrawMath.pointY(this.angle, (double)this.radius, (double)this.centerY));
        this.angle = 315.0f;
        this.radius = (float)(this.midRadius);
        this.pointX = (float)DrawMath.pointX(this.angle, this.radius, (double)this.centerX);
        this.path.lineTo(this.pointX, (float)DrawMath.pointY(this.angle, (double)this.radius, (double)this.centerY));
        this.angle = 45.0f;
        this.radius = (float)(this.unit);
        this.pointX = (float)DrawMath.pointX(this.angle, this.radius, (double)this.centerX);
        this.path.lineTo(this.pointX, (float)DrawMath.pointY(this.angle, (double)this.radius, (double)this.centerY));
        this.angle = 135.0f;
        this.radius = (float)(this.midRadius);
        this.pointX = (float)DrawMath.pointX(this.angle, this.radius, (double)this.centerX);
        this.path.lineTo(this.pointX, (float)DrawMath.pointY(this.angle, (double)this.radius, (double)this.centerY));
        this.angle = 225.0f;
        this.radius = (float)(this.unit);
        this.pointX = (float)DrawMath.pointX(this.angle, this.radius, (double)this.centerX);
        this.path.lineTo(this.pointX, (float)DrawMath.pointY(this.angle, (double)this.radius, (double)this.centerY));
        this.path.close();
        canvas.drawPath(this.path, this.shadowPaint);
        canvas.drawPath(this.path, this.ringPaint);
        // The star uses colorPair[1]; ringPaint keeps FILL_AND_STROKE from above.
        this.ringPaint.setColor(Color.parseColor(this.colorPair[1]));
        this.path.reset();
        // Vertical diamond with half-width strokeWidth (40 px) and half-height diamondHeight (340
        // px), reaching past the needles' midRadius.
        this.path.moveTo(this.centerX - this.strokeWidth, this.centerY);
        this.path.lineTo(this.centerX, this.centerY - this.diamondHeight);
        this.path.lineTo(this.centerX + this.strokeWidth, this.centerY);
        this.path.lineTo(this.centerX, this.centerY + this.diamondHeight);
        this.path.lineTo(this.centerX - this.strokeWidth, this.centerY);
        this.path.close();
        canvas.drawPath(this.path, this.shadowPaint);
        canvas.drawPath(this.path, this.ringPaint);
        this.path.reset();
        // The horizontal diamond has the same measures turned a quarter turn; it is drawn last, so
        // it lies over the vertical one.
        this.path.moveTo(this.centerX, this.centerY - this.strokeWidth);
        this.path.lineTo(this.centerX - this.diamondHeight, this.centerY);
        this.path.lineTo(this.centerX, this.centerY + this.strokeWidth);
        this.path.lineTo(this.centerX + this.diamondHeight, this.centerY);
        this.path.lineTo(this.centerX, this.centerY - this.strokeWidth);
        this.path.close();
        canvas.drawPath(this.path, this.shadowPaint);
        canvas.drawPath(this.path, this.ringPaint);
    }
    
    @Override
    public int getDefaultBrightness() {
        return 20;
    }
    
    @Override
    public final void setColorAlpha(final int alpha) {
        final StringBuilder builder = ColorStrings.builder("#");
        // The first string passes alpha with -5 to appendAlpha and the second uses alphaHex(alpha)
        // directly. Slot [0] colors the dots, outer rings, ticks, dashed ring and needles, and
        // slot [1] colors the middle ring and the star.
        ColorStrings.appendAlpha(alpha, -5, builder);
        this.colorPair = new String[] { builder.append(this.colorCode).toString(), ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(this.colorCode).toString() };
        this.invalidate();
    }
    
    @Override
    public final void release() {
    }
}
