/*
 * Draws a glowing wheel emblem on a black background, then scatters freshly randomized star-shaped
 * sparkles on every draw. The constructor picks a two-entry color palette and derives every radius
 * and sparkle size from the view width; height only sets the center and the range of sparkle
 * positions. onDraw strokes the outer arcs, dots and spokes in palette[0], then the chevrons, bent
 * lines and two rings in palette[1], then fills sparkles through drawSpike. All of these share one
 * Paint and one Path, and each step sets the state it needs before drawing. setColorAlpha swaps
 * the palette and invalidates so the next draw uses it.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;


import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import app.util.ColorStrings;
import app.util.DrawMath;

public final class SparkleWheelView extends BaseColorView 
{
    /**
     * Scratch values that drawSpike and onDraw overwrite on each use before reading them.
     */
    public int tipHeight;
    public int spikeWidth;
    public int spikeHeight;
    public float radius, pointX, pointY, angle;
    public final float strokeWidth;
    public final float arcRadius;
    public final float dotRadius;
    public final float ringRadius;
    public final float tipInset;
    public final float tipLength;
    public final float width;
    public final float height;
    public final Paint paint;
    public String[] palette;
    public final Path path;
    public final RectF bounds;
    public final String colorCode;
    /**
     * A single SOLID blur of radius 8 px is created once. After onDraw attaches it, it stays on
     * the paint, so every later stroke and every sparkle in the frame carries the glow.
     */
    public final BlurMaskFilter glowFilter;
    public final float centerX, centerY, unit;
    public final float largeSpeck, mediumSpeck;
    public final float smallSpeck, tinySpeck;
    public final Random random;
    public final float innerRadius;
	
    public SparkleWheelView(Context context, int widthPixels, int heightPixels, int colorIndex, String colorCode) 
	{
        super(context);
		
        this.colorCode = colorCode;

		// colorIndex -1 with a non-null colorCode builds two entries via ColorStrings.withAlpha
		// with 30 and 10. Anything else indexes the built-in list, falling back to entry 0 when
		// out of range. Nothing pads the array, so every palette must hold at least two entries
		// for onDraw.
		if (colorIndex == -1 && colorCode != null) 
		{
            palette = new String[]{ColorStrings.withAlpha(30, ColorStrings.builder("#"), colorCode), ColorStrings.withAlpha(10, ColorStrings.builder("#"), colorCode)};
        } 
		else 
		{
			List<String[]> list = getPossibleColorList();
			if (list != null && colorIndex >= 0 && colorIndex < list.size()) 
			{
				palette = list.get(colorIndex);
			} 
			else 
			{
				palette = list.get(0);
			}
        }

        width = widthPixels;
        height = heightPixels;

        // Every wheel size scales with width. For width 1000, unit is 10, giving arcRadius 300,
        // ringRadius 250, innerRadius 200, dotRadius 50, strokeWidth 5, tipInset 20 and tipLength
        // 90, so the outer arc spans 60% of the width.
        unit = width / 100.0f;
        centerX = width / 2.0f;
        centerY = height / 2.0f;

        // Sparkle sizes use width/80 instead: width 1000 gives 12.5 and hence 50, 37.5, 25 and
        // 6.25, which onDraw casts to 50, 37, 25 and 6.
        float unitScale = width / 80.0f;
        largeSpeck = 4.0f * unitScale;
        mediumSpeck = 3.0f * unitScale;
        smallSpeck = 2.0f * unitScale;
        tinySpeck = unitScale / 2.0f;

        strokeWidth = unit / 2.0f;
        arcRadius = 30.0f * unit;
        dotRadius = 5.0f * unit;
        ringRadius = 25.0f * unit;
        tipInset = 2.0f * unit;
        tipLength = 9.0f * unit;
        innerRadius = 20.0f * unit;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        bounds = new RectF();
        glowFilter = new BlurMaskFilter(8f, BlurMaskFilter.Blur.SOLID);
        random = new Random();
    }

    @Override
    public final void release() 
	{
    }

	@Override
    public final void setColorAlpha(int alpha)
	{
        String[] strArr = new String[2];
        strArr[0] = ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(colorCode).toString();
        StringBuilder sb = ColorStrings.builder("#");
        ColorStrings.appendAlpha(alpha, -20, sb);
        strArr[1] = sb.append(colorCode).toString();
        this.palette = strArr;
		
        invalidate();
    }

    /**
     * Despite the parameter names, (centerX, centerY) is the top-left corner of a size-by-size
     * box. The outline is a ten-vertex five-pointed star: its top tip is at (centerX + size/2,
     * centerY), two side tips are on the box's left and right edges, and two bottom tips are at y
     * = centerY + size. It uses whatever style, color and filter paint holds at call time and
     * overwrites the shared path.
     */
    public final void drawSpike(float centerX, float centerY, int size, Canvas canvas) 
	{
        // These are integer divisions: size 50 gives 5, 12 and 3, while size 6 gives 0, 1 and 0,
        // which collapses the arms onto a thin cross with almost no filled area.
        this.spikeWidth = size / 9;
        spikeHeight = size / 4;
        tipHeight = size / 15;

        path.reset();
        // size/2 and tipHeight/2 are integer divisions too, and every vertex is cast to int, so
        // the star snaps to whole pixels.
        float x = centerX + (size / 2);
        path.moveTo((int) x, (int) centerY);
        path.lineTo(
			(int) (x + spikeWidth + (tipHeight / 2)), 
			(int) (centerY + spikeHeight + tipHeight));
        path.lineTo(
			(int) (centerX + size), 
			(int) (centerY + spikeHeight + tipHeight));
        path.lineTo(
			(int) (x + (spikeWidth * 2)), 
			(int) (centerY + (size / 2) + (spikeHeight / 2)));
        path.lineTo(
			(int) (x + (spikeWidth * 3)), 
			(int) (centerY + size));
        path.lineTo(
			(int) x, 
			(int) ((centerY + size) - spikeHeight));
        path.lineTo(
			(int) (x - (spikeWidth * 3)), 
			(int) (centerY + size));
        path.lineTo(
			(int) (x - (spikeWidth * 2)), 
			(int) (centerY + (size / 2) + (spikeHeight / 2)));
        path.lineTo(
			(int) centerX, 
			(int) (centerY + spikeHeight + tipHeight));
        path.lineTo(
			(int) ((x - spikeWidth) - (tipHeight / 2)), 
			(int) (centerY + spikeHeight + tipHeight));
        // Closing joins the last inner vertex back to the top tip so the fill has a sealed
        // outline.
        path.close();
		
        canvas.drawPath(path, paint);
    }

	@Override
    public List<String[]> getPossibleColorList() 
	{
        // Each entry holds two color strings, read as palette[0] and palette[1]. Valid indices are
        // 0 to 19, and the list is rebuilt on every call.
        List<String[]> arrayList = new LinkedList<>();
		
        arrayList.add(new String[]{"#4D00FFFF", "#1A00FFFF"});
        arrayList.add(new String[]{"#4DFF0000", "#1AFF0000"});
        arrayList.add(new String[]{"#4DFFCD02", "#1AFFCD02"});
        arrayList.add(new String[]{"#4D0BD318", "#1A0BD318"});
        arrayList.add(new String[]{"#4D87CEFA", "#1A87CEFA"});
        arrayList.add(new String[]{"#1Ab3ffb3", "#4Db3ffb3"});
        arrayList.add(new String[]{"#1AC86EDF", "#4DC86EDF"});
        arrayList.add(new String[]{"#4D808000", "#1A808000"});
        arrayList.add(new String[]{"#4DF0A30A", "#1AF0A30A"});
        arrayList.add(new String[]{"#4DA04000", "#1AA04000"});
        arrayList.add(new String[]{"#4DCCCCCC", "#1ACCCCCC"});
        arrayList.add(new String[]{"#4D76608A", "#1A76608A"});
        arrayList.add(new String[]{"#4D87794E", "#1A87794E"});
        arrayList.add(new String[]{"#4DD80073", "#1AD80073"});
        arrayList.add(new String[]{"#4D6D8764", "#1A6D8764"});
        arrayList.add(new String[]{"#4D825A2C", "#1A825A2C"});
        arrayList.add(new String[]{"#4D4d79ff", "#1A4d79ff"});
        arrayList.add(new String[]{"#4Dff6600", "#1Aff6600"});
        arrayList.add(new String[]{"#4D6A00FF", "#1A6A00FF"});
        arrayList.add(new String[]{"#4D1BA1E2", "#1A1BA1E2"});
		
        return arrayList;
    }

    @Override
    public final void onDraw(Canvas canvas) 
	{
        super.onDraw(canvas);
        // Opaque black is cleared every frame; because sparkle positions are redrawn at random,
        // nothing from the previous frame should remain.
        canvas.drawColor(Color.BLACK);

        paint.setColor(Color.parseColor(palette[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // These settings are reset at the start because the paint still holds FILL style and the
        // palette[1] color from the end of the previous frame.
        paint.setMaskFilter(glowFilter);

        bounds.set(
			centerX - arcRadius, 
			centerY - arcRadius, 
			centerX + arcRadius, 
			centerY + arcRadius);
        // Six 40° arcs start 60° apart from 10°, leaving 20° gaps centered on 0°, 60° and so on up
        // to 300°. Canvas.drawArc measures these angles clockwise from the positive x axis.
        canvas.drawArc(bounds, 10f, 40f, false, paint);
        canvas.drawArc(bounds, 70f, 40f, false, paint);
        canvas.drawArc(bounds, 130f, 40f, false, paint);
        canvas.drawArc(bounds, 190f, 40f, false, paint);
        canvas.drawArc(bounds, 250f, 40f, false, paint);
        canvas.drawArc(bounds, 310f, 40f, false, paint);

        float degrees;
		
		degrees=0;
        // Six dots sit on the arc radius at every multiple of 60° from 0°, the same angles as the
        // gap centers. Each is a stroked ring of radius dotRadius around a filled core of radius
        // strokeWidth, so the style is switched per shape on the one shared paint.
        for (;degrees < 360f;degrees+=60f) 
		{
            radius = arcRadius;
            pointX = (float) DrawMath.pointX(degrees, radius, centerX);
            pointY = (float) DrawMath.pointY(degrees, radius, centerY);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            canvas.drawCircle(pointX, pointY, dotRadius, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(pointX, pointY, strokeWidth, paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

		degrees=0;
        // Six spokes run from the ringRadius points to the center, still stroked in palette[0].
        for (;degrees < 360f; degrees+=60f) 
		{
            radius = ringRadius;
            pointX = (float) DrawMath.pointX(degrees, radius, centerX);
            pointY = (float) DrawMath.pointY(degrees, radius, centerY);
            canvas.drawLine(pointX, pointY, centerX, centerY, paint);
        }
        	
        // Everything from here up to the sparkles uses palette[1], keeping the stroke style and
        // width set above.
        paint.setColor(Color.parseColor(palette[1]));

        // The two chevrons mirror each other across the center, each running from near one end of
        // the horizontal diameter to a tip tipLength off center and back out. With unit 10, the
        // first goes from (cx-250, cy+20) through (cx, cy+90) to (cx+250, cy+20).
        path.reset();
        path.moveTo(centerX - ringRadius, centerY + tipInset);
        path.lineTo(centerX, centerY + tipLength);
        path.lineTo(centerX + ringRadius, centerY + tipInset);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX - ringRadius, centerY - tipInset);
        path.lineTo(centerX, centerY - tipLength);
        path.lineTo(centerX + ringRadius, centerY - tipInset);
        canvas.drawPath(path, paint);

        // Four bent strokes follow. Each goes from a ring point to a kink near the center and on
        // to a second ring point 190° or 170° further round (55 to 245, 65 to 235, 115 to 305, 125
        // to 295). The kinks are offset from the center by tipLength, unit or dotRadius, so no
        // stroke passes exactly through it.
        path.reset();
		angle = 55f;
        radius = ringRadius;
        pointX = (float) DrawMath.pointX(angle, radius, centerX);
        pointY = (float) DrawMath.pointY(angle, radius, centerY);
        path.moveTo(pointX, pointY);
        path.lineTo(centerX + tipLength, centerY - unit);
		angle = 245f;
        pointX = (float) DrawMath.pointX(angle, radius, centerX);
        pointY = (float) DrawMath.pointY(angle, radius, centerY);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);

        path.reset();
		angle = 65f;
        radius = ringRadius;
        pointX = (float) DrawMath.pointX(angle, radius, centerX);
        pointY = (float) DrawMath.pointY(angle, radius, centerY);
        path.moveTo(pointX, pointY);
        path.lineTo(centerX - tipLength, centerY + unit);
		angle = 235f;
        pointX = (float) DrawMath.pointX(angle, radius, centerX);
        pointY = (float) DrawMath.pointY(angle, radius, centerY);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);

        path.reset();
		angle = 115f;
        radius = ringRadius;
        pointX = (float) DrawMath.pointX(angle, radius, centerX);
        pointY = (float) DrawMath.pointY(angle, radius, centerY);
        path.moveTo(pointX, pointY);
        path.lineTo(centerX + dotRadius, centerY + dotRadius);
		angle = 305f;
        pointX = (float) DrawMath.pointX(angle, radius, centerX);
        pointY = (float) DrawMath.pointY(angle, radius, centerY);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);

        path.reset();
		angle = 125f;
        radius = ringRadius;
        pointX = (float) DrawMath.pointX(angle, radius, centerX);
        pointY = (float) DrawMath.pointY(angle, radius, centerY);
        path.moveTo(pointX, pointY);
        path.lineTo(centerX - dotRadius, centerY - dotRadius);
		angle = 295f;
        pointX = (float) DrawMath.pointX(angle, radius, centerX);
        pointY = (float) DrawMath.pointY(angle, radius, centerY);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);

        // Two full rings at ringRadius and innerRadius frame the spokes; bounds is reused for
        // each.
        bounds.set(
			centerX - ringRadius, 
			centerY - ringRadius, 
			centerX + ringRadius, 
			centerY + ringRadius);
        canvas.drawArc(bounds, 0f, 360f, false, paint);

        bounds.set(
			centerX - innerRadius, 
			centerY - innerRadius, 
			centerX + innerRadius, 
			centerY + innerRadius);
        canvas.drawArc(bounds, 0f, 360f, false, paint);

        // Sparkles are filled: 15 large, 10 medium, 8 small and 40 tiny make 73 per frame. Each
        // gets a new random top-left corner anywhere in the view, so a sparkle can extend past the
        // right or bottom edge by up to its size.
        paint.setStyle(Paint.Style.FILL);

        int k;
		
		k = 0;
        for (; k < 15; k++) 
		{
            drawSpike(
				randomInt((int) width), 
				randomInt((int) height), 
				(int) largeSpeck, 
				canvas);
        }
		
		k=0;
        for (; k < 10; k++) 
		{
            drawSpike(
				randomInt((int) width), 
				randomInt((int) height), 
				(int) mediumSpeck, 
				canvas);
        }
		
		k=0;
        for (; k < 8; k++) 
		{
            drawSpike(
				randomInt((int) width), 
				randomInt((int) height), 
				(int) smallSpeck, 
				canvas);
        }
		
        k = 0;
        for (; k < 40; k++) 
		{
            drawSpike(
				randomInt((int) width), 
				randomInt((int) height), 
				(int) tinySpeck, 
				canvas);
        }
    }

    /**
     * Returns a value in [0, max) from the view's Random. Random.nextInt throws
     * IllegalArgumentException when max is zero or negative, so onDraw needs a width and height of
     * at least one pixel.
     */
    public final int randomInt(int max) 
	{
        return random.nextInt(max);
    }

	@Override
	public int getDefaultBrightness() 
	{
		return 30;
	}
}
