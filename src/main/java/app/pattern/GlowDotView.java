/*
 * Draws a glowing dot pattern on a black background: six blurred concentric rings, two smaller
 * inner outlines, 36 curved strokes swept around the centre, and a layered centre dot. Colours
 * come either from one entry of a fixed palette or from a hex suffix combined with four alpha
 * levels. Construction derives all geometry from size and viewportHeight. onDraw reuses one Path,
 * one RectF and two Paints on every frame, so each draw step resets the style, colour or bounds it
 * needs first.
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
import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import java.util.LinkedList;
import java.util.List;
import app.util.DrawMath;

/**
 * colors always holds four entries: index 0 outlines, 1 blurred fills, 2 the blurred centre fill,
 * 3 the last centre layer.
 */
public final class GlowDotView extends BaseColorView {

	public final Paint fillPaint;
	
	public final Paint strokePaint;
	
	public final RectF bounds;
	public final Path path;
	
	public final float centerX;
	public final float centerY;
	
	/**
	 * With size 400: unit 10, margin 40, step 40, centerX 200.
	 */
	public final float unit;
	public final float margin;
	public final float step;
	
	public final float size;
	
	/**
	 * Scratch coordinates for the current curve, overwritten for each of the 36 strokes in onDraw.
	 */
	public float startX;
	public float startY;
	public float ctrlX;
	public float ctrlY;
	public float endX;
	public float endY;
	
	public float angle;
	
	public String[] colors;
	public final String hexSuffix;
	
	public final BlurMaskFilter blurFilter;

    public GlowDotView(Context context, float size, float viewportHeight, int colorVariant, String hexSuffix) {
        super(context);
        this.size = size;
        this.unit = size / 40f;
        this.centerX = size / 2f;
        this.centerY = viewportHeight / 2f;
        this.margin = size / 10f;
        this.step = unit * 4f;
        this.hexSuffix = hexSuffix;
        // The palette is used unless the variant is exactly -1 and a suffix is given; an
        // out-of-range variant falls back to entry 0.
        if (colorVariant != -1 || hexSuffix == null) {
            List<String[]> colorOptions = this.getPossibleColorList();
            if (colorOptions != null && colorVariant >= 0 && colorVariant < colorOptions.size()) {
                this.colors = colorOptions.get(colorVariant);
            } else {
                this.colors = colorOptions.get(0);
            }
            // Every palette entry has one colour, so it is copied into all four slots to keep the
            // four-entry rule.
            if (this.colors.length < 4) {
                this.colors = new String[]{this.colors[0], this.colors[0], this.colors[0], this.colors[0]};
            }
        } else {
            // The alpha levels 20, 30, 50, 10 equal what setColorAlpha produces for the default
            // brightness of 50.
            StringBuilder hexBuilder = new StringBuilder();
            this.colors = new String[4];
            this.colors[0] = hexBuilder.append("#")
                    .append(LauncherUtils.alphaHex(20))
                    .append(hexSuffix)
                    .toString();
            hexBuilder.setLength(0);
            this.colors[1] = hexBuilder.append("#")
                    .append(LauncherUtils.alphaHex(30))
                    .append(hexSuffix)
                    .toString();
            hexBuilder.setLength(0);
            this.colors[2] = hexBuilder.append("#")
                    .append(LauncherUtils.alphaHex(50))
                    .append(hexSuffix)
                    .toString();
            hexBuilder.setLength(0);
            this.colors[3] = hexBuilder.append("#")
                    .append(LauncherUtils.alphaHex(10))
                    .append(hexSuffix)
                    .toString();
            hexBuilder.setLength(0);
        }
        this.path = new Path();
        this.bounds = new RectF();
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setColor(Color.BLACK);
        this.strokePaint = GeometryHelper.createStyledPaint(this.fillPaint, Paint.Style.FILL, 1);
        // This width is replaced by unit / 4 at the start of every onDraw.
        this.strokePaint.setStrokeWidth(2.2f);
        this.strokePaint.setColor(Color.parseColor(this.colors[1]));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setDither(true);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // The OUTER blur radius scales with unit, so the glow grows with the view size.
        this.blurFilter = new BlurMaskFilter(this.unit * 2f, BlurMaskFilter.Blur.OUTER);
    }

	@Override
    public int getDefaultBrightness() {
        // Fed to setColorAlpha, this gives alphas 20, 30, 50 and 10 for slots 0 to 3.
        return 50;
    }
	
	@Override
    public final void setColorAlpha(int brightnessValue) {
        // Each slot takes a fixed offset from brightnessValue (-30, -20, 0, -40), so slot 2 is the
        // brightest and slot 3 the faintest; invalidate then schedules a redraw with the new
        // colours.
        String[] updated = new String[4];
        updated[0] = new StringBuilder()
                .append("#")
					.append(LauncherUtils.alphaHex(brightnessValue - 30))
                .append(this.hexSuffix)
                .toString();
        updated[1] = new StringBuilder()
                .append("#")
                    .append(LauncherUtils.alphaHex(brightnessValue - 20))
                    .append(this.hexSuffix)
                    .toString();
        updated[2] = new StringBuilder()
                    .append("#")
                    .append(LauncherUtils.alphaHex(brightnessValue))
                    .append(this.hexSuffix)
                    .toString();
        updated[3] = new StringBuilder()
                .append("#")
                    .append(LauncherUtils.alphaHex(brightnessValue - 40))
                    .append(this.hexSuffix)
                    .toString();
        this.colors = updated;
        this.invalidate();
	}
	
	@Override
    public final void release() {
	}
	
	@Override
    public List<String[]> getPossibleColorList() {
		// A new list is built on each call, so callers may keep or change the returned arrays.
		List<String[]> colorOptions = new LinkedList<String[]>();

        colorOptions.add(new String[]{"#26FF0000"});
        colorOptions.add(new String[]{"#26FFCD02"});
        colorOptions.add(new String[]{"#260BD318"});
        colorOptions.add(new String[]{"#2687CEFA"});
        colorOptions.add(new String[]{"#2601FDD7"});
        colorOptions.add(new String[]{"#26FF2D55"});
        colorOptions.add(new String[]{"#26C86EDF"});

		colorOptions.add(new String[]{"#26808000"});
		colorOptions.add(new String[]{"#26F0A30A"});		
		colorOptions.add(new String[]{"#26A04000"});
		colorOptions.add(new String[]{"#26CCCCCC"});

        colorOptions.add(new String[]{"#2676608A"});
        colorOptions.add(new String[]{"#2687794E"});
        colorOptions.add(new String[]{"#26D80073"});
        colorOptions.add(new String[]{"#266D8764"});
        colorOptions.add(new String[]{"#26825A2C"});
        colorOptions.add(new String[]{"#264d79ff"});
        colorOptions.add(new String[]{"#26ff6600"});
        colorOptions.add(new String[]{"#266A00FF"});
        colorOptions.add(new String[]{"#261BA1E2"});

		return colorOptions;
	}
	
	@Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        this.fillPaint.setMaskFilter(this.blurFilter);
        // The end of the previous onDraw leaves strokePaint in FILL style with another colour, so
        // style, colour and width are set again here.
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(Color.parseColor(this.colors[1]));
        this.strokePaint.setColor(Color.parseColor(this.colors[0]));
        this.strokePaint.setStrokeWidth(unit / 4);
        // Six rings for i = 1..6. With size 400 and centerY 200, i = 1 gives left 200 - 40 - 34 =
        // 126, top 80, right 320, bottom 320. The left edge grows by 85% of step per ring while
        // the other edges grow by twice step. Each ring is outlined, then filled with the blurred
        // paint.
        for (int i = 1; i < 7; i++) {
            this.bounds.set(centerX - margin - step * i * 85f / 100f,
                    centerY - margin - (step * i * 2f),
                    (centerX + margin) + (step * i * 2f),
                    (centerY + margin) + (step * i * 2f));
            canvas.drawOval(this.bounds, this.strokePaint);
            canvas.drawOval(this.bounds, this.fillPaint);
        }

        // Two smaller ovals for i = 1, 2, outlined only and not blurred.
        for (int i = 1; i < 3; i++) {
            this.bounds.set(centerX - margin / 2f - unit,
                    centerY - margin / 2f - step * i * 80f / 100f,
                    (centerX + margin / 2f - unit) + step * i,
                    (centerY + margin / 2f) + step * i * 80f / 100f);
            canvas.drawOval(this.bounds, this.strokePaint);
        }
        // 36 curved strokes, 10 degrees apart, each with its own radius for start, control and end point
        this.angle = 0;
		for (int j = 1; j <= 36; j++) {
            this.startX = (float) (centerX + DrawMath.offsetX(this.angle - (0 * 1), 0.0) - unit / 2f);
            this.startY = (float) (centerY + GeometryHelper.scaledSineDegrees(this.angle - (0 * 1), 0.0));
            this.ctrlX = (float) (centerX + DrawMath.offsetX(this.angle - (20 * 1), this.centerX) - unit / 2f);
            this.ctrlY = (float) (centerY + GeometryHelper.scaledSineDegrees(this.angle - (20 * 1), this.centerX));
            this.endX = (float) (centerX + DrawMath.offsetX(this.angle - (40 * 1), this.size) - unit / 2f);
            this.endY = (float) (centerY + GeometryHelper.scaledSineDegrees(this.angle - (40 * 1), this.size));
            // The shared Path is reset, otherwise each curve would be appended to all earlier
            // ones.
            this.path.reset();
            this.path.moveTo(this.startX, this.startY);
            this.path.quadTo(this.ctrlX, this.ctrlY, this.endX, this.endY);
            canvas.drawPath(this.path, this.strokePaint);
            // 36 steps of 10 degrees cover a full turn.
            this.angle += 10;
		}
        // The centre oval is drawn in four layers on the same bounds: outline, opaque fill,
        // blurred glow, then a faint top fill.
        this.bounds.set(GeometryHelper.computeOffset(unit, 3f, 2f, centerX - margin / 10f),
                GeometryHelper.computeOffset(step, 80f, 100f, centerY - margin / 10f),
                margin / 10f + centerX - unit * 3f / 2f + step,
                step * 80f / 100f + (margin / 10f + centerY));
        canvas.drawOval(this.bounds, this.strokePaint);
        this.strokePaint.setStyle(Paint.Style.FILL);
        // -16777216 is 0xFF000000, opaque black, so earlier strokes under the dot are covered
        // before the glow is drawn.
        this.strokePaint.setColor(-16777216);
        canvas.drawOval(this.bounds, this.strokePaint);
        this.fillPaint.setColor(Color.parseColor(this.colors[2]));
        canvas.drawOval(this.bounds, this.fillPaint);
        // strokePaint is still in FILL style here, so this draws a filled oval, not an outline.
        this.strokePaint.setColor(Color.parseColor(this.colors[3]));
        canvas.drawOval(this.bounds, this.strokePaint);
	}
}
