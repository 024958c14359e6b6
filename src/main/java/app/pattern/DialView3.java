/*
 * Draws a fixed decorative pattern on a black background: eighteen vertical strands hang from the
 * top edge, and each ends in a filled five-pointed star with a short row of small dots between the
 * line's end and the star. The constructor computes all geometry once from the view width and
 * height into two paths. ringPath holds the lines and dots, and tickPath holds the stars; onDraw
 * only repaints these two paths. The single drawing colour comes either from a preset list chosen
 * by index or from a suffix string with an alpha pair in front of it. setColorAlpha rebuilds that
 * colour from the suffix and invalidates the view, so the next onDraw uses it.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import app.util.LauncherUtils;

/**
 * Overrides the colour-list, brightness, release and alpha hooks declared by BaseColorView; all
 * drawing state is built in the constructor and only read afterwards.
 */
public final class DialView3 extends BaseColorView {

	/**
	 * Drawing colours, of which onDraw reads only element 0; that string must be something
	 * Color.parseColor accepts. setColorAlpha replaces the whole array rather than editing it.
	 */
	public String[] colors;

	/**
	 * Colour digits placed after the alpha pair whenever the colour is built through alphaHex,
	 * both in the constructor's custom branch and in setColorAlpha. It is stored even when a
	 * preset is chosen, so a later setColorAlpha switches the view to this suffix.
	 */
	public final String suffix;
	public Paint whitePaint;
	public Paint strokePaint;
	public Paint fillPaint;
	public Path ringPath;
	public Path tickPath;

	/**
	 * Canvas centre in whole pixels. offsetX is a quarter of centerX, which is one eighth of the
	 * width, and it anchors the left-hand strands. For example, width 1080 and height 1920 give
	 * centerX 540, centerY 960 and offsetX 135; the strand comments below use these sample sizes.
	 */
	public int centerX;
	public int centerY;
	public int offsetX;

	/**
	 * Base grid size: one thirty-fifth of the width, rounded down. Every strand x, line end and
	 * dot spacing below is a multiple or half-multiple of it; width 1080 gives unit 30.
	 */
	public int unit;
	/**
	 * Precomputed multiples of unit. The Half fields halve the product, so rounding happens only
	 * once: with unit 31, step3Half is 93 / 2 = 46, not 3 * 15 = 45.
	 */
	public int step2;
	public int step3Half;
	public int step3;
	public int step4;
	public int step5;
	public int step5Half;
	public int step7;
	public int step7Half;
	public int step9Half;

	/**
	 * Star vertex offsets in raw pixels, not multiples of unit, so every star is 40 px wide and 40
	 * px tall whatever the view size. tickA gives the top point and the side points; tickB with
	 * tickA places the two bottom points; the remaining offsets place the five inner corners.
	 */
	public int tickA;
	public int tickB;
	public int tickC;
	public int tickD;
	public int tickE;
	public int tickF;
	public int tickG;
	public int tickH;

	/**
	 * Every path is built here from the width and height passed in, so these must be the final
	 * view size; nothing is recomputed later. colorPosition -1 together with a non-null str
	 * selects the custom colour. Every other case, including -1 with a null str, uses the preset
	 * list.
	 */
	public DialView3(Context context, int width, int height, int colorPosition,
			String str) {
		super(context);
		this.suffix = str;
		// The custom colour uses the same alpha level 30 that getDefaultBrightness returns;
		// LauncherUtils.alphaHex turns it into the pair placed between "#" and str.
		if (colorPosition == -1 && str != null) {
			this.colors = new String[] { "#"
					+ LauncherUtils.alphaHex(30) + str };
		} else {
			List<String[]> list = getPossibleColorList();
			// An out-of-range position, such as 20 or -5 against the twenty presets, or -1 with a
			// null str, falls back to entry 0 instead of throwing.
			this.colors = (list != null && colorPosition >= 0 && colorPosition < list
					.size()) ? list.get(colorPosition) : list.get(0);
		}
		// Integer division. A width below 35 gives unit 0, which puts all of a strand's dots on
		// its star centre; the lines then run straight down to that centre, and the fixed-size
		// stars still draw.
		this.unit = width / 35;
		this.centerX = width / 2;
		this.centerY = height / 2;
		this.offsetX = (this.centerX) / 4;

		this.step2 = 2 * unit;
		this.step3 = 3 * unit;
		this.step3Half = (3 * unit) / 2;
		this.step4 = 4 * unit;
		this.step5 = 5 * unit;
		this.step5Half = (5 * unit) / 2;
		this.step7 = 7 * unit;
		this.step7Half = (7 * unit) / 2;
		this.step9Half = (9 * unit) / 2;

		this.tickA = 20;
		this.tickB = 12;
		this.tickC = 14;
		this.tickD = 10;
		this.tickE = 6;
		this.tickF = 6;
		this.tickG = 4;
		this.tickH = 7;

		// The paints are created once here and recoloured in onDraw. ANTI_ALIAS_FLAG smooths the
		// one-pixel dots and the slanted star edges.
		this.whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.ringPath = new Path();
		this.tickPath = new Path();

		configurePaint(this.whitePaint, Paint.Style.FILL, "#FFFFFFFF");
		this.whitePaint.setStrokeWidth(unit / 4.0f);
		// Each strand: a vertical line from the top edge, a star at its end
		// and small dots between them.
		this.ringPath.moveTo(offsetX, 0);
		// The first strand is laid out differently from the rest. Its line stops 3u above centerY,
		// its four dots sit 1u to 2.5u above centerY, and its star is centred one unit below
		// centerY. With the sample sizes the line ends at 870, the dots run from 885 to 930, and
		// the star is centred at 990 with its top point at 970.
		this.ringPath.lineTo(offsetX, centerY - this.step3);
		// The star outline has ten vertices that alternate between outer points and inner corners.
		// It starts at the lower-right point and returns to that same point, so the filled outline
		// is closed.
		this.tickPath.moveTo(offsetX + tickB, centerY + unit + tickA);
		this.tickPath.lineTo(offsetX, centerY + unit + tickC);
		this.tickPath.lineTo(offsetX - tickB, centerY + unit + tickA);
		this.tickPath.lineTo(offsetX - tickD, centerY + unit + tickF);
		this.tickPath.lineTo(offsetX - tickA, centerY + unit - tickG);
		this.tickPath.lineTo(offsetX - tickE, centerY + unit - tickH);
		this.tickPath.lineTo(offsetX, centerY + unit - tickA);
		this.tickPath.lineTo(offsetX + tickE, centerY + unit - tickH);
		this.tickPath.lineTo(offsetX + tickA, centerY + unit - tickG);
		this.tickPath.lineTo(offsetX + tickD, centerY + unit + tickF);
		this.tickPath.lineTo(offsetX + tickB, centerY + unit + tickA);
		// Each dot is a radius-1 circle added to ringPath. The stroke paint draws it with width 3,
		// so it shows as a solid dot.
		this.ringPath.addCircle(offsetX, centerY - this.unit, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(offsetX, centerY - this.step3Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(offsetX, centerY - this.step2, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(offsetX, centerY - this.step5Half, 1.0f,
				Path.Direction.CW);

		// Every later strand follows one pattern around an anchor x (nextN) and a star centre y
		// (valN). The line runs from the top edge down to valN - 5u, the dots fall between valN -
		// 4.5u and valN - 1.5u, and the star is centred on valN. This strand sits 2 units left of
		// the first one at y = 12u; with unit 30 that is x 75, line end 210 and star at 360.
		int next = offsetX - this.step2;
		int val = 12 * unit;
		this.ringPath.moveTo(next, 0);
		this.ringPath.lineTo(next, val - this.step5);
		this.tickPath.moveTo(next + tickB, val + tickA);
		this.tickPath.lineTo(next, val + tickC);
		this.tickPath.lineTo(next - tickB, val + tickA);
		this.tickPath.lineTo(next - tickD, val + tickF);
		this.tickPath.lineTo(next - tickA, val - tickG);
		this.tickPath.lineTo(next - tickE, val - tickH);
		this.tickPath.lineTo(next, val - tickA);
		this.tickPath.lineTo(next + tickE, val - tickH);
		this.tickPath.lineTo(next + tickA, val - tickG);
		this.tickPath.lineTo(next + tickD, val + tickF);
		this.tickPath.lineTo(next + tickB, val + tickA);
		this.ringPath.addCircle(next, val - this.step3, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next, val - this.step7Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next, val - this.step4, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next, val - this.step9Half, 1.0f,
				Path.Direction.CW);
		// Here, and for the strand at next3, the line stops 4u above the star rather than 5u, and
		// the dots sit 3u to 1.5u above it. With the sample sizes this strand is at x 195, the
		// star at 1170 and the line end at 1050.
		int next2 = offsetX + this.step2;
		int val2 = centerY + this.step7;
		this.ringPath.moveTo(next2, 0);
		this.ringPath.lineTo(next2, val2 - this.step4);
		this.tickPath.moveTo(next2 + tickB, val2 + tickA);
		this.tickPath.lineTo(next2, val2 + tickC);
		this.tickPath.lineTo(next2 - tickB, val2 + tickA);
		this.tickPath.lineTo(next2 - tickD, val2 + tickF);
		this.tickPath.lineTo(next2 - tickA, val2 - tickG);
		this.tickPath.lineTo(next2 - tickE, val2 - tickH);
		this.tickPath.lineTo(next2, val2 - tickA);
		this.tickPath.lineTo(next2 + tickE, val2 - tickH);
		this.tickPath.lineTo(next2 + tickA, val2 - tickG);
		this.tickPath.lineTo(next2 + tickD, val2 + tickF);
		this.tickPath.lineTo(next2 + tickB, val2 + tickA);
		this.ringPath.addCircle(next2, val2 - this.step3, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next2, val2 - this.step3Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next2, val2 - this.step2, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next2, val2 - this.step5Half, 1.0f,
				Path.Direction.CW);
		// The star sits 15 units below the centre, 4 units right of offsetX: x 255, star at 1410
		// and line end at 1290 for the sample sizes.
		int val3 = centerY + 15 * unit;
		int next3 = offsetX + this.step4;
		this.ringPath.moveTo(next3, 0);
		this.ringPath.lineTo(next3, val3 - this.step4);
		this.tickPath.moveTo(next3 + tickB, val3 + tickA);
		this.tickPath.lineTo(next3, val3 + tickC);
		this.tickPath.lineTo(next3 - tickB, val3 + tickA);
		this.tickPath.lineTo(next3 - tickD, val3 + tickF);
		this.tickPath.lineTo(next3 - tickA, val3 - tickG);
		this.tickPath.lineTo(next3 - tickE, val3 - tickH);
		this.tickPath.lineTo(next3, val3 - tickA);
		this.tickPath.lineTo(next3 + tickE, val3 - tickH);
		this.tickPath.lineTo(next3 + tickA, val3 - tickG);
		this.tickPath.lineTo(next3 + tickD, val3 + tickF);
		this.tickPath.lineTo(next3 + tickB, val3 + tickA);
		this.ringPath.addCircle(next3, val3 - this.step3, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next3, val3 - this.step3Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next3, val3 - this.step2, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next3, val3 - this.step5Half, 1.0f,
				Path.Direction.CW);
		// From here on each strand carries five dots instead of four. x is a quarter of the width
		// plus 3u, which is 360 for width 1080; the star is at 900 and the line ends at 750.
		int next4 = centerX / 2 + this.step3;
		int val4 = centerY - this.step2;

		this.ringPath.moveTo(next4, 0);
		this.ringPath.lineTo(next4, val4 - this.step5);
		this.tickPath.moveTo(next4 + tickB, val4 + tickA);
		this.tickPath.lineTo(next4, val4 + tickC);
		this.tickPath.lineTo(next4 - tickB, val4 + tickA);
		this.tickPath.lineTo(next4 - tickD, val4 + tickF);
		this.tickPath.lineTo(next4 - tickA, val4 - tickG);
		this.tickPath.lineTo(next4 - tickE, val4 - tickH);
		this.tickPath.lineTo(next4, val4 - tickA);
		this.tickPath.lineTo(next4 + tickE, val4 - tickH);
		this.tickPath.lineTo(next4 + tickA, val4 - tickG);
		this.tickPath.lineTo(next4 + tickD, val4 + tickF);
		this.tickPath.lineTo(next4 + tickB, val4 + tickA);
		this.ringPath.addCircle(next4, val4 - this.step9Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next4, val4 - this.step4, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next4, val4 - this.step7Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next4, val4 - this.step3, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next4, val4 - this.step5Half, 1.0f,
				Path.Direction.CW);
		// x is 480 and the star sits 7 units above the centre at 750, so the line ends at 600 with
		// the sample sizes.
		int next5 = centerX - this.step2;
		int val5 = centerY - this.step7;

		this.ringPath.moveTo(next5, 0);
		this.ringPath.lineTo(next5, val5 - this.step5);
		this.tickPath.moveTo(next5 + tickB, val5 + tickA);
		this.tickPath.lineTo(next5, val5 + tickC);
		this.tickPath.lineTo(next5 - tickB, val5 + tickA);
		this.tickPath.lineTo(next5 - tickD, val5 + tickF);
		this.tickPath.lineTo(next5 - tickA, val5 - tickG);
		this.tickPath.lineTo(next5 - tickE, val5 - tickH);
		this.tickPath.lineTo(next5, val5 - tickA);
		this.tickPath.lineTo(next5 + tickE, val5 - tickH);
		this.tickPath.lineTo(next5 + tickA, val5 - tickG);
		this.tickPath.lineTo(next5 + tickD, val5 + tickF);
		this.tickPath.lineTo(next5 + tickB, val5 + tickA);
		this.ringPath.addCircle(next5, val5 - this.step9Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next5, val5 - this.step4, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next5, val5 - this.step7Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next5, val5 - this.step3, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next5, val5 - this.step5Half, 1.0f,
				Path.Direction.CW);
		// The middle strand: x equals centerX (540), and the star is 10 units below the centre at
		// 1260.
		int next6 = centerX;
		int val6 = centerY + unit * 10;

		this.ringPath.moveTo(next6, 0);
		this.ringPath.lineTo(next6, val6 - this.step5);
		this.tickPath.moveTo(next6 + tickB, val6 + tickA);
		this.tickPath.lineTo(next6, val6 + tickC);
		this.tickPath.lineTo(next6 - tickB, val6 + tickA);
		this.tickPath.lineTo(next6 - tickD, val6 + tickF);
		this.tickPath.lineTo(next6 - tickA, val6 - tickG);
		this.tickPath.lineTo(next6 - tickE, val6 - tickH);
		this.tickPath.lineTo(next6, val6 - tickA);
		this.tickPath.lineTo(next6 + tickE, val6 - tickH);
		this.tickPath.lineTo(next6 + tickA, val6 - tickG);
		this.tickPath.lineTo(next6 + tickD, val6 + tickF);
		this.tickPath.lineTo(next6 + tickB, val6 + tickA);
		this.ringPath.addCircle(next6, val6 - this.step9Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next6, val6 - this.step4, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next6, val6 - this.step7Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next6, val6 - this.step3, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next6, val6 - this.step5Half, 1.0f,
				Path.Direction.CW);
		// x is 675 and the star is at 1170. This strand's dots skip the 3.5u position and add one
		// at 1.5u, so their spacing is uneven.
		int next7 = centerX + offsetX;
		int val7 = centerY + this.step7;

		this.ringPath.moveTo(next7, 0);
		this.ringPath.lineTo(next7, val7 - this.step5);
		this.tickPath.moveTo(next7 + tickB, val7 + tickA);
		this.tickPath.lineTo(next7, val7 + tickC);
		this.tickPath.lineTo(next7 - tickB, val7 + tickA);
		this.tickPath.lineTo(next7 - tickD, val7 + tickF);
		this.tickPath.lineTo(next7 - tickA, val7 - tickG);
		this.tickPath.lineTo(next7 - tickE, val7 - tickH);
		this.tickPath.lineTo(next7, val7 - tickA);
		this.tickPath.lineTo(next7 + tickE, val7 - tickH);
		this.tickPath.lineTo(next7 + tickA, val7 - tickG);
		this.tickPath.lineTo(next7 + tickD, val7 + tickF);
		this.tickPath.lineTo(next7 + tickB, val7 + tickA);
		this.ringPath.addCircle(next7, val7 - this.step9Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next7, val7 - this.step4, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next7, val7 - this.step3, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next7, val7 - this.step5Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next7, val7 - this.step3Half, 1.0f,
				Path.Direction.CW);
		// x is 735 and the star is at 1380. The lowest of its five dots sits 2u above the star.
		int next8 = centerX + offsetX + this.step2;
		int val8 = centerY + unit * 14;

		this.ringPath.moveTo(next8, 0);
		this.ringPath.lineTo(next8, val8 - this.step5);
		this.tickPath.moveTo(next8 + tickB, val8 + tickA);
		this.tickPath.lineTo(next8, val8 + tickC);
		this.tickPath.lineTo(next8 - tickB, val8 + tickA);
		this.tickPath.lineTo(next8 - tickD, val8 + tickF);
		this.tickPath.lineTo(next8 - tickA, val8 - tickG);
		this.tickPath.lineTo(next8 - tickE, val8 - tickH);
		this.tickPath.lineTo(next8, val8 - tickA);
		this.tickPath.lineTo(next8 + tickE, val8 - tickH);
		this.tickPath.lineTo(next8 + tickA, val8 - tickG);
		this.tickPath.lineTo(next8 + tickD, val8 + tickF);
		this.tickPath.lineTo(next8 + tickB, val8 + tickA);
		this.ringPath.addCircle(next8, val8 - this.step9Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next8, val8 - this.step4, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next8, val8 - this.step7Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next8, val8 - this.step3, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next8, val8 - this.step2, 1.0f,
				Path.Direction.CW);
		// x is 825, and the star is centred exactly on centerY (960), so the line ends at 810.
		int next9 = centerX + offsetX + this.step5;
		int val9 = centerY;

		this.ringPath.moveTo(next9, 0);
		this.ringPath.lineTo(next9, val9 - this.step5);
		this.tickPath.moveTo(next9 + tickB, val9 + tickA);
		this.tickPath.lineTo(next9, val9 + tickC);
		this.tickPath.lineTo(next9 - tickB, val9 + tickA);
		this.tickPath.lineTo(next9 - tickD, val9 + tickF);
		this.tickPath.lineTo(next9 - tickA, val9 - tickG);
		this.tickPath.lineTo(next9 - tickE, val9 - tickH);
		this.tickPath.lineTo(next9, val9 - tickA);
		this.tickPath.lineTo(next9 + tickE, val9 - tickH);
		this.tickPath.lineTo(next9 + tickA, val9 - tickG);
		this.tickPath.lineTo(next9 + tickD, val9 + tickF);
		this.tickPath.lineTo(next9 + tickB, val9 + tickA);
		this.ringPath.addCircle(next9, val9 - this.step9Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next9, val9 - this.step4, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next9, val9 - this.step7Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next9, val9 - this.step3, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next9, val9 - this.step5Half, 1.0f,
				Path.Direction.CW);
		// From here the dot set is 4.5u, 4u, 3.5u, 2u and 1.5u above the star. The circles are
		// added out of order, but that order does not change the drawn result. x is 945 and the
		// star is at 1560.
		int next10 = width - offsetX;
		int val10 = centerY + 20 * unit;

		this.ringPath.moveTo(next10, 0);
		this.ringPath.lineTo(next10, val10 - this.step5);
		this.tickPath.moveTo(next10 + tickB, val10 + tickA);
		this.tickPath.lineTo(next10, val10 + tickC);
		this.tickPath.lineTo(next10 - tickB, val10 + tickA);
		this.tickPath.lineTo(next10 - tickD, val10 + tickF);
		this.tickPath.lineTo(next10 - tickA, val10 - tickG);
		this.tickPath.lineTo(next10 - tickE, val10 - tickH);
		this.tickPath.lineTo(next10, val10 - tickA);
		this.tickPath.lineTo(next10 + tickE, val10 - tickH);
		this.tickPath.lineTo(next10 + tickA, val10 - tickG);
		this.tickPath.lineTo(next10 + tickD, val10 + tickF);
		this.tickPath.lineTo(next10 + tickB, val10 + tickA);
		this.ringPath.addCircle(next10, val10 - this.step9Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next10, val10 - this.step2, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next10, val10 - this.step7Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next10, val10 - this.step4, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next10, val10 - this.step3Half, 1.0f,
				Path.Direction.CW);
		// This strand sits half an offsetX in from the right edge: x is 1080 - 67 = 1013, and the
		// star's right point at 1033 is still on screen. The star is at 1260.
		int next101 = width - offsetX / 2;
		int val101 = centerY + 10 * unit;
		this.ringPath.moveTo(next101, 0);
		this.ringPath.lineTo(next101, val101 - this.step5);
		this.tickPath.moveTo(next101 + tickB, val101 + tickA);
		this.tickPath.lineTo(next101, val101 + tickC);
		this.tickPath.lineTo(next101 - tickB, val101 + tickA);
		this.tickPath.lineTo(next101 - tickD, val101 + tickF);
		this.tickPath.lineTo(next101 - tickA, val101 - tickG);
		this.tickPath.lineTo(next101 - tickE, val101 - tickH);
		this.tickPath.lineTo(next101, val101 - tickA);
		this.tickPath.lineTo(next101 + tickE, val101 - tickH);
		this.tickPath.lineTo(next101 + tickA, val101 - tickG);
		this.tickPath.lineTo(next101 + tickD, val101 + tickF);
		this.tickPath.lineTo(next101 + tickB, val101 + tickA);
		this.ringPath.addCircle(next101, val101 - this.step9Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next101, val101 - this.step2, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next101, val101 - this.step7Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next101, val101 - this.step4, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next101, val101 - this.step3Half, 1.0f,
				Path.Direction.CW);

		// x is two units right of the centre (600), and the star is at 1620, the lowest of all the
		// strands.
		int next11 = centerX + step2;
		int val11 = centerY + 22 * unit;

		this.ringPath.moveTo(next11, 0);
		this.ringPath.lineTo(next11, val11 - this.step5);
		this.tickPath.moveTo(next11 + tickB, val11 + tickA);
		this.tickPath.lineTo(next11, val11 + tickC);
		this.tickPath.lineTo(next11 - tickB, val11 + tickA);
		this.tickPath.lineTo(next11 - tickD, val11 + tickF);
		this.tickPath.lineTo(next11 - tickA, val11 - tickG);
		this.tickPath.lineTo(next11 - tickE, val11 - tickH);
		this.tickPath.lineTo(next11, val11 - tickA);
		this.tickPath.lineTo(next11 + tickE, val11 - tickH);
		this.tickPath.lineTo(next11 + tickA, val11 - tickG);
		this.tickPath.lineTo(next11 + tickD, val11 + tickF);
		this.tickPath.lineTo(next11 + tickB, val11 + tickA);
		this.ringPath.addCircle(next11, val11 - this.step9Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next11, val11 - this.step2, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next11, val11 - this.step7Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next11, val11 - this.step4, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next11, val11 - this.step3Half, 1.0f,
				Path.Direction.CW);

		// x is 885 and the star is at centerY - 15u, which is 510, with the line ending at 360. If
		// centerY is less than 20u, the computed line end is negative, and the line runs from the
		// top edge upward off the canvas.
		int next12 = width - offsetX - this.step2;
		int val12 = centerY - 15 * unit;

		this.ringPath.moveTo(next12, 0);
		this.ringPath.lineTo(next12, val12 - this.step5);
		this.tickPath.moveTo(next12 + tickB, val12 + tickA);
		this.tickPath.lineTo(next12, val12 + tickC);
		this.tickPath.lineTo(next12 - tickB, val12 + tickA);
		this.tickPath.lineTo(next12 - tickD, val12 + tickF);
		this.tickPath.lineTo(next12 - tickA, val12 - tickG);
		this.tickPath.lineTo(next12 - tickE, val12 - tickH);
		this.tickPath.lineTo(next12, val12 - tickA);
		this.tickPath.lineTo(next12 + tickE, val12 - tickH);
		this.tickPath.lineTo(next12 + tickA, val12 - tickG);
		this.tickPath.lineTo(next12 + tickD, val12 + tickF);
		this.tickPath.lineTo(next12 + tickB, val12 + tickA);
		this.ringPath.addCircle(next12, val12 - this.step9Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next12, val12 - this.step2, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next12, val12 - this.step7Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next12, val12 - this.step4, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next12, val12 - this.step3Half, 1.0f,
				Path.Direction.CW);
		// The star's y here is 9u from the top and does not depend on the height: 270 with unit
		// 30, and the line ends at 120. x is 420.
		int next13 = centerX - this.step4;
		int val13 = unit * 9;
		this.ringPath.moveTo(next13, 0);
		this.ringPath.lineTo(next13, val13 - this.step5);
		this.tickPath.moveTo(next13 + tickB, val13 + tickA);
		this.tickPath.lineTo(next13, val13 + tickC);
		this.tickPath.lineTo(next13 - tickB, val13 + tickA);
		this.tickPath.lineTo(next13 - tickD, val13 + tickF);
		this.tickPath.lineTo(next13 - tickA, val13 - tickG);
		this.tickPath.lineTo(next13 - tickE, val13 - tickH);
		this.tickPath.lineTo(next13, val13 - tickA);
		this.tickPath.lineTo(next13 + tickE, val13 - tickH);
		this.tickPath.lineTo(next13 + tickA, val13 - tickG);
		this.tickPath.lineTo(next13 + tickD, val13 + tickF);
		this.tickPath.lineTo(next13 + tickB, val13 + tickA);
		this.ringPath.addCircle(next13, val13 - this.step9Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next13, val13 - this.step2, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next13, val13 - this.step7Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next13, val13 - this.step4, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next13, val13 - this.step3Half, 1.0f,
				Path.Direction.CW);
		// x is eight units left of the centre (300), and the star is at 1500.
		int next14 = centerX - unit * 8;
		int val14 = centerY + unit * 18;
		this.ringPath.moveTo(next14, 0);
		this.ringPath.lineTo(next14, val14 - this.step5);
		this.tickPath.moveTo(next14 + tickB, val14 + tickA);
		this.tickPath.lineTo(next14, val14 + tickC);
		this.tickPath.lineTo(next14 - tickB, val14 + tickA);
		this.tickPath.lineTo(next14 - tickD, val14 + tickF);
		this.tickPath.lineTo(next14 - tickA, val14 - tickG);
		this.tickPath.lineTo(next14 - tickE, val14 - tickH);
		this.tickPath.lineTo(next14, val14 - tickA);
		this.tickPath.lineTo(next14 + tickE, val14 - tickH);
		this.tickPath.lineTo(next14 + tickA, val14 - tickG);
		this.tickPath.lineTo(next14 + tickD, val14 + tickF);
		this.tickPath.lineTo(next14 + tickB, val14 + tickA);
		this.ringPath.addCircle(next14, val14 - this.step9Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next14, val14 - this.step2, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next14, val14 - this.step7Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next14, val14 - this.step4, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next14, val14 - this.step3Half, 1.0f,
				Path.Direction.CW);
		// The star's y is step7, a fixed 210 px from the top with unit 30. The line ends at only
		// 60, and the dots start at 75.
		int next15 = centerX + unit * 8;
		int val15 = step7;
		this.ringPath.moveTo(next15, 0);
		this.ringPath.lineTo(next15, val15 - this.step5);
		this.tickPath.moveTo(next15 + tickB, val15 + tickA);
		this.tickPath.lineTo(next15, val15 + tickC);
		this.tickPath.lineTo(next15 - tickB, val15 + tickA);
		this.tickPath.lineTo(next15 - tickD, val15 + tickF);
		this.tickPath.lineTo(next15 - tickA, val15 - tickG);
		this.tickPath.lineTo(next15 - tickE, val15 - tickH);
		this.tickPath.lineTo(next15, val15 - tickA);
		this.tickPath.lineTo(next15 + tickE, val15 - tickH);
		this.tickPath.lineTo(next15 + tickA, val15 - tickG);
		this.tickPath.lineTo(next15 + tickD, val15 + tickF);
		this.tickPath.lineTo(next15 + tickB, val15 + tickA);
		this.ringPath.addCircle(next15, val15 - this.step9Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next15, val15 - this.step2, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next15, val15 - this.step7Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next15, val15 - this.step4, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next15, val15 - this.step3Half, 1.0f,
				Path.Direction.CW);
		// The leftmost strand is at x = unit. With unit 30 the star's left point is at x 10;
		// widths below 700 give a unit under 20, which puts that point left of the edge. The star
		// is at 1530.
		int next16 = unit;
		int val16 = centerY + unit * 19;
		this.ringPath.moveTo(next16, 0);
		this.ringPath.lineTo(next16, val16 - this.step5);
		this.tickPath.moveTo(next16 + tickB, val16 + tickA);
		this.tickPath.lineTo(next16, val16 + tickC);
		this.tickPath.lineTo(next16 - tickB, val16 + tickA);
		this.tickPath.lineTo(next16 - tickD, val16 + tickF);
		this.tickPath.lineTo(next16 - tickA, val16 - tickG);
		this.tickPath.lineTo(next16 - tickE, val16 - tickH);
		this.tickPath.lineTo(next16, val16 - tickA);
		this.tickPath.lineTo(next16 + tickE, val16 - tickH);
		this.tickPath.lineTo(next16 + tickA, val16 - tickG);
		this.tickPath.lineTo(next16 + tickD, val16 + tickF);
		this.tickPath.lineTo(next16 + tickB, val16 + tickA);
		this.ringPath.addCircle(next16, val16 - this.step9Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next16, val16 - this.step2, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next16, val16 - this.step7Half, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next16, val16 - this.step4, 1.0f,
				Path.Direction.CW);
		this.ringPath.addCircle(next16, val16 - this.step3Half, 1.0f,
				Path.Direction.CW);
	}

	/**
	 * Sets the stroke width to 3 px, then the style and the colour. It runs on every draw, so
	 * whatever a paint held before is overwritten. Color.parseColor throws
	 * IllegalArgumentException for a string it cannot read, so a bad colour fails here during
	 * onDraw.
	 */
	public final void configurePaint(Paint paint, Paint.Style style, String color) {
		paint.setStrokeWidth(3);
		paint.setStyle(style);
		paint.setColor(Color.parseColor(color));
		// A radius of 0 leaves the star corners sharp.
		paint.setPathEffect(new CornerPathEffect(0));
	}

	/**
	 * The same level 30 that the constructor passes to alphaHex for a custom colour.
	 */
	@Override
	public int getDefaultBrightness() {
		return 30;
	}

	/**
	 * The paints are reconfigured from colors[0] on every frame. That way an array replaced by
	 * setColorAlpha takes effect on the next draw without the paints being touched anywhere else.
	 */
	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The black fill covers the whole canvas, so it must come before the paths or it would
		// hide them.
		canvas.drawColor(Color.BLACK);
		configurePaint(this.strokePaint, Paint.Style.STROKE, this.colors[0]);
		configurePaint(this.fillPaint, Paint.Style.FILL, this.colors[0]);
		// ringPath needs the stroke paint, because its vertical lines enclose no area and would
		// draw nothing if filled.
		canvas.drawPath(ringPath, this.strokePaint);
		// Filling tickPath turns each ten-vertex outline into a solid star.
		canvas.drawPath(tickPath, this.fillPaint);
	}

	@Override
	public final void release() {

	}

	/**
	 * Rebuilds the single colour from the given alpha and the stored suffix, which replaces any
	 * preset chosen in the constructor. invalidate() schedules the redraw that applies the new
	 * colour.
	 */
	@Override
	public final void setColorAlpha(int alpha) {
		this.colors = new String[] { "#" + LauncherUtils.alphaHex(alpha)
				+ this.suffix };
		invalidate();
	}

	/**
	 * Builds a new list on every call, holding twenty single-colour entries in a fixed order; the
	 * constructor's colorPosition indexes into it, from 0 to 19. Each string is in #AARRGGBB form,
	 * and all of them share the same alpha pair, unlike the custom colour, whose alpha comes from
	 * alphaHex.
	 */
	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> colorList = new LinkedList<>();

		String[] color1 = { "#4001FDD7" };
		colorList.add(color1);

		String[] color2 = { "#40FFCD02" };
		colorList.add(color2);

		String[] color3 = { "#400BD318" };
		colorList.add(color3);

		String[] color4 = { "#4087CEFA" };
		colorList.add(color4);

		String[] color5 = { "#40FF0000" };
		colorList.add(color5);

		String[] color6 = { "#40FF2D55" };
		colorList.add(color6);

		String[] color7 = { "#40C86EDF" };
		colorList.add(color7);

		String[] color8 = { "#40808000" };
		colorList.add(color8);

		String[] color9 = { "#40F0A30A" };
		colorList.add(color9);

		String[] color10 = { "#40A04000" };
		colorList.add(color10);

		String[] color11 = { "#40CCCCCC" };
		colorList.add(color11);

		String[] color12 = { "#4076608A" };
		colorList.add(color12);

		String[] color13 = { "#4087794E" };
		colorList.add(color13);

		String[] color14 = { "#40D80073" };
		colorList.add(color14);

		String[] color15 = { "#406D8764" };
		colorList.add(color15);

		String[] color16 = { "#40825A2C" };
		colorList.add(color16);

		String[] color17 = { "#404d79ff" };
		colorList.add(color17);

		String[] color18 = { "#40ff6600" };
		colorList.add(color18);

		String[] color19 = { "#406A00FF" };
		colorList.add(color19);

		String[] color20 = { "#401BA1E2" };
		colorList.add(color20);

		return colorList;
	}
}
