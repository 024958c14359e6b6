/*
 * Draws a dot pattern on a black background: a staggered grid of 17 rows by 19 columns of small
 * circles, each laid over a black disc and then stroked or filled in a palette color, with zigzag
 * polylines threaded through the even rows. The constructor fixes all spacing from the pixel size
 * and picks a three-entry color palette. setColorAlpha can rebuild that palette later and
 * invalidate, and onDraw reads palette entries 1 and 2 on every pass.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;


import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;
import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;

/**
 * Palette entries stay strings until Color.parseColor turns them into colors in onDraw, so a
 * malformed entry only throws once a draw runs.
 */
public final class DotPatternView2 extends BaseColorView 
{
    public final Path path;
    public final Paint strokePaint;
    /**
     * Grid pitch: columns are width/20 apart and rows height/16 apart, while unit is width/35 and
     * sizes the circles (radius unit/3) and strokes; for width 1080 that gives spacingX 54, unit
     * about 30.86 and a circle radius about 10.29.
     */
    public final float spacingX, spacingY;
    public final float height, unit;
    public final String colorCode;
    public final Paint blackPaint;
    public String[] palette;
    /**
     * Scratch vertex buffers reused by every zigzag in every frame; all four slots are rewritten
     * before each path is built.
     */
    public final float[] curveY = new float[4];
    public final float[] curveX = new float[4];
    public final Paint.Style[] styles;
    
    public DotPatternView2(Context context, float widthPixels, float heightPixels, int colorIndex, String colorCode, boolean transparent) 
	{
        super(context);
		this.colorCode = colorCode;
        this.height = heightPixels;

        float width = widthPixels;
        unit = width / 35.0f;
        spacingX = width / 20.0f;
        spacingY = heightPixels / 16.0f;

        // colorCode is used only when colorIndex is -1; its three entries get alpha prefixes that
        // step down, fixed hex ones when transparent and ColorStrings.withAlpha with 35, 25 and 20
        // otherwise.
        if (colorIndex == -1 && colorCode != null) 
		{
            if (transparent) 
			{
                palette = 
					new String[]
					{
						ColorStrings.concat("#80", colorCode),
						ColorStrings.concat("#59", colorCode),
						ColorStrings.concat("#4D", colorCode)
					};
            } 
			else 
			{
                palette = 
					new String[]
					{
						ColorStrings.withAlpha(35, ColorStrings.builder("#"), colorCode),
						ColorStrings.withAlpha(25, ColorStrings.builder("#"), colorCode),
						ColorStrings.withAlpha(20, ColorStrings.builder("#"), colorCode)
					};
            }
        } 
		else 
		{
            // Every other case falls back to entry 0, including -1 with a null colorCode and any
            // index past the 20 built-in entries.
            List<String[]> list = getPossibleColorList();
            if (list != null && colorIndex >= 0 && colorIndex < list.size()) 
			{
                palette = list.get(colorIndex);
            } 
			else 
			{
                palette = list.get(0);
            }
            // Each built-in entry holds a single color, so for them this always expands to three
            // copies, because onDraw indexes palette[1] and palette[2].
            if (palette.length < 3)
            {
                palette = new String[]{palette[0], palette[0], palette[0]};
            }
        }

        path = new Path();

        // Use GeometryHelper for Paint initialization
        blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blackPaint.setColor(Color.BLACK);

        strokePaint = GeometryHelper.createStyledPaint(blackPaint, Paint.Style.FILL, 1);
        strokePaint.setStrokeWidth(2.2f);
        // These stroke settings are only a starting state; onDraw sets width, style and color
        // again before it draws anything.
        strokePaint.setColor(Color.parseColor(palette[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        // onDraw picks one of these two styles per circle by index, so the index source must yield
        // 0 or 1.
        styles = new Paint.Style[]{Paint.Style.STROKE, Paint.Style.FILL};
    }

    @Override
    public final void setColorAlpha(int alpha) 
	{
        String[] strArr = new String[3];
        strArr[0] = ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(colorCode).toString();
        StringBuilder sb2 = ColorStrings.builder("#");
        ColorStrings.appendAlpha(alpha, -10, sb2);
        strArr[1] = sb2.append(colorCode).toString();
        StringBuilder sb3 = ColorStrings.builder("#");
        ColorStrings.appendAlpha(alpha, -15, sb3);
        strArr[2] = sb3.append(colorCode).toString();
        palette = strArr;
        invalidate();
    }

    @Override
    public final void release() {
    }

	@Override
	public int getDefaultBrightness() 
	{
		return 35;
	}
	
	@Override
    public List<String[]> getPossibleColorList()
	{
        // A new list is built on each call; valid colorIndex values are 0 to 19.
        List<String[]> arrayList = new LinkedList();
        arrayList.add(new String[]{"#26FF0000"});
        arrayList.add(new String[]{"#26FFCD02"});
        arrayList.add(new String[]{"#260BD318"});
        arrayList.add(new String[]{"#2687CEFA"});
        arrayList.add(new String[]{"#2601FDD7"});
        arrayList.add(new String[]{"#26FF2D55"});
        arrayList.add(new String[]{"#26C86EDF"});
        arrayList.add(new String[]{"#26808000"});
        arrayList.add(new String[]{"#26F0A30A"});
        arrayList.add(new String[]{"#26A04000"});
        arrayList.add(new String[]{"#26CCCCCC"});
        arrayList.add(new String[]{"#2676608A"});
        arrayList.add(new String[]{"#2687794E"});
        arrayList.add(new String[]{"#26D80073"});
        arrayList.add(new String[]{"#266D8764"});
        arrayList.add(new String[]{"#26825A2C"});
        arrayList.add(new String[]{"#264d79ff"});
        arrayList.add(new String[]{"#26ff6600"});
        arrayList.add(new String[]{"#266A00FF"});
        arrayList.add(new String[]{"#261BA1E2"});
        return arrayList;
    }

    @Override
	public final void onDraw(Canvas canvas)
	{
        super.onDraw(canvas);
        // Clearing to opaque black each frame gives the translucent palette colors a fixed base to
        // blend over.
        canvas.drawColor(Color.BLACK);

        // Start state for the dots is width unit/8 in palette[1]. The zigzag branch changes width
        // and color and afterwards restores exactly these two values.
        float bigBubbleSize = unit / 8.0f;
        strokePaint.setStrokeWidth(bigBubbleSize);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(palette[1]));

        // Both bounds are inclusive, so i covers 17 rows and j covers 19 columns. Column j sits at
        // x = (j + 1) * spacingX, for example 1026 for j = 18 at width 1080.
        for (int i = 0; i <= 16; i++) 
		{
            for (int j = 0; j <= 18; j++) 
			{
                // Even columns sit lower than odd ones, which use height/20 + i*spacingY. For
                // height 1600 (spacingY 100), row 0 gives 80 for odd columns and about 8.64 +
                // 123.08 = 131.72 here, a stagger of about 51.7 px.
                float circleY = ((0.54f * height) / 100.0f) + (height / 13.0f) + (spacingY * i);
                // Zigzags start only at an even row and an even column for rows 0 to 14, which
                // gives 8 rows times 10 columns, 80 paths per frame.
                if (i % 2 == 0 && j % 2 == 0 && i < 15) 
				{
                    strokePaint.setColor(Color.parseColor(palette[2]));
                    bigBubbleSize = unit / 7.0f;
                    strokePaint.setStrokeWidth(bigBubbleSize);
                    strokePaint.setStyle(Paint.Style.STROKE);
                    // The four vertices step one column at a time from j-1 to j+2. They hit the
                    // centers of circles (i-1, j-1), (i, j), (i, j+1) and (i+1, j+2), so the line
                    // runs through the staggered grid. For j = 0 the first vertex lands at x = 0,
                    // and for i = 0 it lands one row above the top.
                    curveX[0] = (j * spacingX) + spacingX;
                    curveX[1] = ((j - 1) * spacingX) + spacingX;
                    curveX[2] = ((j + 1) * spacingX) + spacingX;
                    curveX[3] = ((j + 2) * spacingX) + spacingX;
                    curveY[0] = (height / 20.0f) + (i * spacingY);
                    // The int casts truncate these even-column heights, so these vertices can sit
                    // less than a pixel above the centers of circles drawn with the float circleY.
                    curveY[1] = (int) circleY;
                    curveY[2] = (height / 20.0f) + ((i - 1) * spacingY);
                    curveY[3] = (int) ((((0.54f * height) / 100.0f) + (height / 13.0f)) + (spacingY * (i + 1)));
					
                    path.reset();
                    path.moveTo(curveX[1], curveY[2]);
                    path.lineTo(curveX[0], curveY[1]);
                    path.lineTo(curveX[2], curveY[0]);
                    path.lineTo(curveX[3], curveY[3]);
                    canvas.drawPath(path, strokePaint);
                    strokePaint.setStrokeWidth(unit / 8.0f);
                    strokePaint.setColor(Color.parseColor(palette[1]));
                }
                // Each circle independently gets STROKE or FILL from LauncherUtils.randomInt(2),
                // so which dots look solid can differ between redraws.
                strokePaint.setStyle(styles[LauncherUtils.randomInt(2)]);
                if (j % 2 != 0) 
				{
                    // The opaque black disc goes down first, so whatever already lies under the
                    // circle, such as a zigzag segment, is hidden before the translucent palette
                    // color is drawn on top.
                    canvas.drawCircle((j * spacingX) + spacingX, (height / 20.0f) + (i * spacingY), unit / 3.0f, blackPaint);
                    canvas.drawCircle((j * spacingX) + spacingX, (height / 20.0f) + (i * spacingY), unit / 3.0f, strokePaint);
                } 
				else 
				{
                    canvas.drawCircle((j * spacingX) + spacingX, circleY, unit / 3.0f, blackPaint);
                    canvas.drawCircle((j * spacingX) + spacingX, circleY, unit / 3.0f, strokePaint);
                }
                // Row 0 gets an extra top row over each even column at 1.7% of the height (27.2 px
                // for height 1600), drawn without a black disc.
                if (i == 0 && j % 2 == 0) 
				{
                    canvas.drawCircle((j * spacingX) + spacingX, (1.7f * height) / 100.0f, unit / 3.0f, strokePaint);
                }
            }
        }
    }
}
