/*
 * Paints a scene over black in up to three shades of one color. A field of diagonal hatch lines
 * lies under black side bands, and the right band carries short slanted lines. A central black
 * panel is shaded with gradient hatching. At the center sits an ornament of a rounded diamond, a
 * stem and a ring, and small dots are scattered at random places. Colors come from arrColor,
 * chosen in the constructor from a caller RGB suffix or the preset list and replaced by
 * setColorAlpha. All sizes derive from unit and stepY, which split the width into 50 and the
 * height into 100 parts.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.util.LauncherUtils;
import app.util.ColorStrings;
import app.util.DrawMath;
import app.util.PathSteps;

public final class StarBurstView extends BaseColorView {
	public final String suffix;
	public String[] arrColor;
	
	public final float width;
	public final float height;
	
	public final Paint linePaint;
	public final Paint fillPaint;
	public final Paint tmpPaint;
	public final Path path;
	public final float unit;
	public final float stepY;
	public final float cX;
	public final float cY;
	/**
	 * length, angle and x are scratch values rewritten for every hatch line in onDraw.
	 */
	public float length;
	public float angle;
	public float x;
	public final Random random;
	//使用一个线性渐变器实例
	public final LinearGradient gradient;
	//定义一个圆角转角效果
	public final CornerPathEffect cornerPathEffect;
	public final float radius;
	public final float side2_5;
	public final float side3_3;
	public final float side3_8;
	public final float side3;
	public final float side4;
	public final float side5;
	public final float side12;
	public final float side15;
	
	public StarBurstView(Context context, float width, float height, int index, String rgb, boolean singleColorAlpha) {
		super(context);
		suffix = rgb;
		
		// Index -1 with a non-null rgb builds a custom triple, and singleColorAlpha picks fixed
		// alpha prefixes instead of withAlpha levels 20 and 10. The third entry is always the bare
		// color. Otherwise a preset is used, and the first preset takes any out-of-range index.
		if(index == -1 && rgb != null){
			if(singleColorAlpha){
				arrColor = new String[]{
						ColorStrings.concat("#66", rgb),
						ColorStrings.concat("#4D", rgb),
						ColorStrings.concat("#", rgb)
						};
			}else{
				arrColor = new String[]{
						ColorStrings.withAlpha(20, ColorStrings.builder("#"), rgb),
						ColorStrings.withAlpha(10, ColorStrings.builder("#"), rgb),
						ColorStrings.concat("#", rgb)
						};
			}
		}else{
			List<String[]> list = getPossibleColorList();
			if(list == null || index < 0 || index >= list.size()){
				arrColor = list.get(0);
			}else{
				arrColor = list.get(index);
			}
		}
		
		this.width = width;
		this.height = height;
		
		//绘制直线用的画笔
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		tmpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
		// Example: a 1000 by 2000 view gives unit 20 and stepY 20, so side15 is 300 and side12 is
		// 240. The center is (500, 1000).
		unit = width / 50f;
		stepY = height / 100f;
		cX = width / 2f;
		cY = height / 2f;
		length = width + height;
		angle = 0;
		x = 0;
		random = new Random();
		// The gradient runs top to bottom from arrColor[2] to arrColor[1] and is built only here.
		// Later setColorAlpha calls recolor other shapes but not this shading.
		gradient = new LinearGradient(cX, 0, cX, height, new int[]{
				Color.parseColor(arrColor[2]),
				Color.parseColor(arrColor[1])},
				new float[]{0.6f,0.9f},
				Shader.TileMode.CLAMP);
		cornerPathEffect = new CornerPathEffect(50);
		radius = unit * 1.5f;
		side2_5 = unit * 2.5f;
		side3_3 = unit * 3.3f;
		side3_8 = unit * 3.8f;
		side3 = unit * 3f;
		side4 = unit * 4f;
		side5 = unit * 5f;
		side12 = unit * 12f;
		side15 = unit * 15f;
	}
	
	@Override
	public final void release() {
		
	}

	@Override
	public int getDefaultBrightness() {
		// Matches the withAlpha level 20 used for the first entry of a custom color.
		return 20;
	}

	@Override
	public final void setColorAlpha(int alpha) {
		String first = ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(suffix).toString();
		StringBuilder builder = ColorStrings.builder("#");
		// The second entry gets its alpha from appendAlpha with -10 passed beside the requested
		// alpha. The third keeps no alpha prefix, matching the three-level layout of the presets.
		ColorStrings.appendAlpha(alpha, -10, builder);
		arrColor = new String[]{
			first,
			builder.append(suffix).toString(),
			ColorStrings.builder("#").append(suffix).toString()
		};
		
		invalidate();
	}
	
	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> ret = new LinkedList<String[]>();
		ret.add(new String[]{"#3387CEFA","#1A87CEFA","#87CEFA"});
		ret.add(new String[]{"#33FFCD02","#1AFFCD02","#FFCD02"});
		ret.add(new String[]{"#330BD318","#1A0BD318","#0BD318"});
		ret.add(new String[]{"#33FF0000","#1AFF0000","#FF0000"});
		ret.add(new String[]{"#3301FDD7","#1A01FDD7","#01FDD7"});
		ret.add(new String[]{"#33FF2D55","#1AFF2D55","#FF2D55"});
		ret.add(new String[]{"#33C86EDF","#1AC86EDF","#C86EDF"});
		ret.add(new String[]{"#33808000","#1A808000","#808000"});
		ret.add(new String[]{"#33F0A30A","#1AF0A30A","#F0A30A"});
		ret.add(new String[]{"#33A04000","#1AA04000","#A04000"});
		ret.add(new String[]{"#33CCCCCC","#1ACCCCCC","#CCCCCC"});
		ret.add(new String[]{"#3376608A","#1A76608A","#76608A"});
		ret.add(new String[]{"#3387794E","#1A87794E","#87794E"});
		ret.add(new String[]{"#33D80073","#1AD80073","#D80073"});
		ret.add(new String[]{"#336D8764","#1A6D8764","#6D8764"});
		ret.add(new String[]{"#33825A2C","#1A825A2C","#825A2C"});
		ret.add(new String[]{"#334d79ff","#1A4d79ff","#4d79ff"});
		ret.add(new String[]{"#33ff6600","#1Aff6600","#ff6600"});
		ret.add(new String[]{"#336A00FF","#1A6A00FF","#6A00FF"});
		ret.add(new String[]{"#331BA1E2","#1A1BA1E2","#1BA1E2"});
        return ret;
	}
	
	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.BLACK);

		//绘制直线
		linePaint.setColor(Color.parseColor(arrColor[1]));
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(unit / 3f);
		
		fillPaint.setColor(Color.BLACK);
		fillPaint.setStyle(Paint.Style.FILL);	
		fillPaint.setStrokeWidth(unit / 4f);
		
		// The 201 lines start along the top edge at multiples of unit, reaching four widths right.
		// Each runs at 135 degrees for width plus height, a length at least the view's diagonal.
		for(int i = 0;i <= 200; i ++){
			path.reset();
			path.moveTo(unit * i, 0);
			length = width + height;
			angle = 135;
			x = (float) DrawMath.pointX(135f, length, unit * i);
			path.lineTo(x, (float) DrawMath.pointY(angle, length, 0.0));
			canvas.drawPath(path, linePaint);
		}
		
		path.reset();
		path.moveTo(0, 65 * stepY);
		path.lineTo(side15, 75 * stepY);
		path.lineTo(side15, height);
		path.lineTo(0, height);
		path.close();
		canvas.drawPath(path, fillPaint);
		
		path.reset();
		path.moveTo(width, 0);
		path.lineTo(width - side12, 0);
		path.lineTo(width - side12, height);
		path.lineTo(width, height);
		path.close();
		canvas.drawPath(path, fillPaint);
		
		//右边的小刀面
		for(int i = 0;i < 100 ; i ++){
			path.reset();
			path.moveTo(width - side12, i * stepY);
			path.lineTo(width, (i + 8) * stepY);
			canvas.drawPath(path, linePaint);
		}
		
		path.reset();
		path.moveTo(width, 60 * stepY);
		path.lineTo(width - side12 , 70 * stepY);
		path.lineTo(width - side12, height);
		path.lineTo(width, height);
		path.close();
		canvas.drawPath(path, fillPaint);
		
		//绘制屏幕中间
		path.reset();
		path.moveTo(side15, 0);
		path.lineTo(width - side12, 25 * stepY);
		path.lineTo(width - side12, 70 * stepY);
		path.lineTo(side15, 90 * stepY);
		path.lineTo(side15, 0);
		path.close();
		
		canvas.drawPath(path, fillPaint);
		
		linePaint.setShader(gradient);
		// The shader overrides the paint color here. i rises by 1.3 to just under 150, giving 115
		// lines, each falling a quarter of the height across the central panel.
		for(float i = 1; i < 150; i += 1.3f){
			path.reset();
			path.moveTo(side15, i * stepY);
			path.lineTo(width - side12, (i + 25) * stepY);
			canvas.drawPath(path, linePaint);
		}
		
		// The corner effect rounds the colored diamond. The black FILL_AND_STROKE pass drawn first
		// extends a quarter unit beyond the path, giving the diamond a dark edge.
		linePaint.setPathEffect(cornerPathEffect);
		linePaint.setStyle(Paint.Style.FILL);
		linePaint.setColor(Color.parseColor(arrColor[0]));
	
		//绘制中心菱形
		path.reset();
		path.moveTo(cX, cY - side5);
		path.lineTo(cX + unit, cY - side4);
		path.lineTo(cX + side4, cY - side3);
		path.lineTo(cX + side4, cY - side3);
		PathSteps.lineToMinusTimes(unit, 2f, cY, path, cX + side3_8);
		path.lineTo(cX + side3_3, cY);
		path.lineTo(cX + side2_5, cY + side3);
		path.lineTo(cX, cY + side5);
		path.lineTo(cX, cY + side5);
		path.lineTo(cX - side2_5, cY + side3);
		path.lineTo(cX - side3_3, cY);
		PathSteps.lineToMinusTimes(unit, 2f, cY, path, cX - side3_8);
		path.lineTo(cX - side4 , cY - side3);
		path.lineTo(cX - side4, cY - side3);
		path.lineTo(cX - unit, cY - side4);
		path.lineTo(cX, cY - side5);
		path.close();
		
		fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		fillPaint.setStrokeWidth(unit / 2f);
		canvas.drawPath(path, fillPaint);
		canvas.drawPath(path, linePaint);
		// reset clears the gradient shader and the corner effect, which is why anti-aliasing,
		// style, color and width are set again below. It also keeps the next frame's first hatch
		// lines free of both.
		linePaint.reset();
		
		linePaint.setAntiAlias(true);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setColor(Color.parseColor(arrColor[0]));
		linePaint.setStrokeWidth(unit / 3f);
		
		fillPaint.setStyle(Paint.Style.FILL);
		
		path.reset();
		path.moveTo(cX - unit, cY + side3);
		path.lineTo(cX - unit, cY - unit);
		path.lineTo(cX + unit, cY - unit);
		path.lineTo(cX + unit, cY + side3);
		path.close();
		canvas.drawPath(path, fillPaint);
		canvas.drawPath(path, linePaint);
		
		// The stem is filled again after the circle, which hides the part of the circle's outline
		// inside the stem, so stem and ring read as one joined outline.
		canvas.drawCircle(cX, cY - radius, unit * 2f, fillPaint);
		canvas.drawCircle(cX, cY - radius, unit * 2f, linePaint);
		
		fillPaint.setStyle(Paint.Style.FILL);
		path.reset();
		path.moveTo(cX - unit, cY + side3);
		path.lineTo(cX - unit, cY - unit);
		path.lineTo(cX + unit, cY - unit);
		path.lineTo(cX + unit, cY + side3);
		path.close();
		canvas.drawPath(path, fillPaint);
		
		tmpPaint.setStyle(Paint.Style.FILL); 
		tmpPaint.setDither(true); 
		
		tmpPaint.setStrokeJoin(Paint.Join.ROUND);
		tmpPaint.setStrokeCap(Paint.Cap.ROUND);

		tmpPaint.setStrokeWidth(3); 
		tmpPaint.setColor(Color.parseColor(arrColor[1]));
		// Positions are drawn anew on every onDraw call, so the dots move whenever the view
		// repaints. A 1000-pixel width gives 334 dots of radius 5.
		for(int i = 0; i < width / 3f; i++){
			canvas.drawCircle(random.nextInt((int)width),
					random.nextInt((int)height), width / 200f, tmpPaint);
		}
	}
}
