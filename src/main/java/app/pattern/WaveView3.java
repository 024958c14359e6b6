/*
 * Draws a fixed, randomly jittered line pattern over a cleared canvas for a view that extends
 * BaseColorView. The constructor chooses three color strings and sizes everything from the width
 * and height it is given. It then walks two pens through one long sequence of random steps to
 * build three paths: a polyline, filled branches that sprout from points along it, and accent
 * shapes placed relative to those branches. The paths are built only once, so every redraw shows
 * the same shape until a new instance is created. setColorAlpha swaps the color strings and
 * invalidates; onDraw reapplies those strings to the paints on every pass, then draws the polyline
 * twice and the fill and accent paths once each.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import app.util.ColorStrings;
import app.util.DrawMath;

/**
 * All geometry sits in public fields filled by the constructor. No other method here touches the
 * paths, so changing the pattern means editing the constructor's step sequence.
 */
public final class WaveView3 extends BaseColorView {

    /**
     * Read by onDraw through Color.parseColor on every pass: index 0 goes to outerPaint, 1 to
     * middlePaint and 2 to fillPaint. Each entry must be a string parseColor accepts, or it throws
     * IllegalArgumentException while drawing.
     */
    public String[] colors;
    /**
     * cursorX and cursorY are the pen that draws strokePath. halfHeight is the vertical middle,
     * kept as a float because it is added straight into coordinates.
     */
    public float cursorX, cursorY, halfHeight;
    /**
     * Sizes come from integer division of the constructor's width and height. For 1080 by 1920
     * they are unit 27, halfUnit 13, halfWidth 540, fifth 216, sixth 180, eighth 135 and
     * heightSixth 320.
     */
    public int eighth, fifth, halfUnit, halfWidth, heightSixth, sixth, unit;
    /**
     * Created and configured in the constructor, but onDraw sets every property again before each
     * draw, so the constructor's settings never reach the screen unchanged.
     */
    public Paint outerPaint, middlePaint, fillPaint;
    /**
     * Each path collects many subpaths through moveTo and lineTo. Nothing in this class resets
     * them, so they keep their construction-time shape for the life of the view.
     */
    public Path accentPath, strokePath, fillPath;
    /**
     * Created without a seed, so each new instance gets a different pattern. It is used only while
     * the constructor builds the paths.
     */
    public Random random;
    /**
     * A second pen, shared by the fill and accent branches. Before each fill branch it is copied
     * from the stroke pen, and it carries on from the fill's end point, plus an offset, into the
     * matching accent branch.
     */
    public float pathX, pathY;
    /**
     * Appended after an alpha part to form a color string, both in the constructor's index -1
     * branch and in setColorAlpha. Because it is final, setColorAlpha always works with the value
     * given at construction.
     */
    public final String suffix;

    /**
     * i is used as the horizontal extent and i2 as the vertical one. i3 selects a preset color
     * triple, or -1 to build colors from str.
     */
    public WaveView3(Context context, int i, int i2, int i3, String str) {
        super(context);
        this.suffix = str;
        // With index -1 and a non-null suffix, the three strings come from ColorStrings.withAlpha
        // with 20, 15 and 35 for outer, middle and fill. Index -1 with a null suffix falls to the
        // preset branch, where -1 < 0 selects entry 0.
        if (i3 == -1 && str != null) {
            this.colors = new String[]{ColorStrings.withAlpha(20, ColorStrings.builder("#"), str),
                    ColorStrings.withAlpha(15, ColorStrings.builder("#"), str),
                    ColorStrings.withAlpha(35, ColorStrings.builder("#"), str)};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            // An out-of-range index falls back to entry 0 instead of throwing. With the 20-entry
            // list, i3 = 20 or i3 = -3 both pick the first triple.
            if (possibleColorList == null || i3 < 0 || i3 >= possibleColorList.size()) {
                this.colors = possibleColorList.get(0);
            } else {
                this.colors = possibleColorList.get(i3);
            }
        }
        // Every random step length scales with unit, which is width / 40, so 1080 gives 27. A
        // width below 40 gives unit 0, which makes every jittered step zero so only the fixed
        // offsets remain; widths from 40 to 79 give halfUnit 0, so halfUnit steps vanish.
        this.unit = i / 40;
        // The division happens before the cast, so a height of 1921 gives 960.0, not 960.5.
        this.halfHeight = (float)(i2 / 2);
        this.halfUnit = this.unit / 2;
        this.halfWidth = i / 2;
        this.fifth = i / 5;
        this.sixth = i / 6;
        this.eighth = i / 8;
        this.heightSixth = i2 / 6;
        this.middlePaint = new Paint(1);
        this.outerPaint = new Paint(1);
        this.fillPaint = new Paint(1);
        this.accentPath = new Path();
        this.strokePath = new Path();
        this.fillPath = new Path();
        this.random = new Random();
        // Integer division gives 6 here for unit 27, while onDraw later sets unit / 4.0f, which is
        // 6.75; the onDraw value is what is drawn.
        this.outerPaint.setStrokeWidth((float)(this.unit / 4));
        this.outerPaint.setColor(Color.parseColor(this.colors[0]));
        // Both stroke paints share the STROKE style and ROUND joins and caps, so the sharp turns
        // between random segments are drawn rounded.
        Style outerStyle = Style.STROKE;
        this.outerPaint.setStyle(outerStyle);
        this.outerPaint.setDither(true);
        this.outerPaint.setStrokeJoin(Join.ROUND);
        this.outerPaint.setStrokeCap(Cap.ROUND);
        this.middlePaint.setStrokeWidth((float)this.halfUnit);
        this.middlePaint.setColor(Color.parseColor(this.colors[1]));
        this.middlePaint.setStyle(outerStyle);
        this.middlePaint.setDither(true);
        this.middlePaint.setStrokeJoin(Join.ROUND);
        this.middlePaint.setStrokeCap(Cap.ROUND);
        // FILL style makes each open fill or accent subpath fill as if it were closed back to its
        // starting point.
        this.fillPaint.setStrokeWidth((float)(this.unit * 8));
        this.fillPaint.setColor(Color.parseColor(this.colors[2]));
        this.fillPaint.setStyle(Style.FILL);
        this.fillPaint.setDither(true);
        this.fillPaint.setStrokeJoin(Join.ROUND);
        this.fillPaint.setStrokeCap(Cap.ROUND);
        // Build the randomly jittered outline, fill and accent paths once.
        this.cursorX = 0.0f;
        // The stroke starts at the left edge, halfway down. Canvas y grows downward, so the
        // following cursorY -= steps move the pen up.
        this.cursorY = this.halfHeight;
        this.strokePath.moveTo(0.0f, this.halfHeight);
        // The parameter i3 is reused as a loop counter. This is harmless only because the color
        // choice above has already read it; moving that selection below this loop would pick the
        // wrong triple.
        for (i3 = 0; i3 < 4; i3++) {
            // nextFloat returns a value in [0, 1), so each step moves the pen less than one unit
            // on each axis. With unit 27, each of these 4 steps goes 0 to 27 px right and 0 to 27
            // px up, a rise of at most 108 px.
            this.cursorX += this.random.nextFloat() * ((float)this.unit);
            this.cursorY -= this.random.nextFloat() * ((float)this.unit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        for (int i4 = 0; i4 < 4; i4++) {
            this.cursorX += this.random.nextFloat() * ((float)this.unit);
            this.cursorY += this.random.nextFloat() * ((float)this.unit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        // The fill branch starts at the stroke pen's current point, so the filled shape grows out
        // of the line. The coordinates are copied as floats, so branch steps never move the stroke
        // pen.
        this.pathX = this.cursorX;
        this.pathY = this.cursorY;
        this.fillPath.moveTo(this.pathX, this.pathY);
        // Horizontal steps here use unit but vertical steps use halfUnit, so this branch drops at
        // most 13 px per step while moving up to 27 px right, for 1080 wide.
        for (int i5 = 0; i5 < 5; i5++) {
            this.pathX += this.random.nextFloat() * ((float)this.unit);
            this.pathY += this.random.nextFloat() * ((float)this.halfUnit);
            this.fillPath.lineTo(this.pathX, this.pathY);
        }
        // The accent starts at the fill branch's end, shifted right by i / 3 and down by i2 / 4:
        // 360 and 480 px for 1080 by 1920. Because each accent depends on where the previous fill
        // ended, reordering the fill and accent loops moves every later accent.
        this.pathX += (float)(i / 3);
        this.pathY += (float)(i2 / 4);
        this.accentPath.moveTo(this.pathX, this.pathY);
        for (int i6 = 0; i6 < 5; i6++) {
            this.pathX += this.random.nextFloat() * ((float)this.unit);
            this.pathY += this.random.nextFloat() * ((float)this.halfUnit);
            this.accentPath.lineTo(this.pathX, this.pathY);
        }
        // From here a block repeats: a stroke run, a fill branch from the stroke's new end point,
        // then an accent offset from that fill's end. The signs in each loop set its direction,
        // and the loop counts set its reach.
        for (int i7 = 0; i7 < 7; i7++) {
            this.cursorX += this.random.nextFloat() * ((float)this.unit);
            this.cursorY += this.random.nextFloat() * ((float)this.unit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        this.pathX = this.cursorX;
        this.pathY = this.cursorY;
        this.fillPath.moveTo(this.pathX, this.pathY);
        for (int i8 = 0; i8 < 5; i8++) {
            this.pathX -= this.random.nextFloat() * ((float)this.unit);
            this.pathY += this.random.nextFloat() * ((float)this.unit);
            this.fillPath.lineTo(this.pathX, this.pathY);
        }
        // Here the offset is right by a fifth of the width (216 px at 1080) and up by a quarter of
        // the height (480 px at 1920), placing this accent above and to the right of the leftward
        // fill branch.
        this.pathX += (float)this.fifth;
        this.pathY -= (float)(i2 / 4);
        this.accentPath.moveTo(this.pathX, this.pathY);
        for (int i9 = 0; i9 < 5; i9++) {
            this.pathX -= this.random.nextFloat() * ((float)this.unit);
            this.pathY += this.random.nextFloat() * ((float)this.unit);
            this.accentPath.lineTo(this.pathX, this.pathY);
        }
        // This run moves left and down, so the polyline doubles back toward the start. Seven steps
        // reach at most 189 px each way with unit 27.
        for (int i10 = 0; i10 < 7; i10++) {
            this.cursorX -= this.random.nextFloat() * ((float)this.unit);
            this.cursorY += this.random.nextFloat() * ((float)this.unit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        this.pathX = this.cursorX;
        this.pathY = this.cursorY;
        this.fillPath.moveTo(this.pathX, this.pathY);
        for (int i11 = 0; i11 < 5; i11++) {
            this.pathX += this.random.nextFloat() * ((float)this.unit);
            this.pathY += this.random.nextFloat() * ((float)this.unit);
            this.fillPath.lineTo(this.pathX, this.pathY);
        }
        this.pathX += (float)this.fifth;
        this.pathY -= (float)this.heightSixth;
        this.accentPath.moveTo(this.pathX, this.pathY);
        for (int i12 = 0; i12 < 5; i12++) {
            this.pathX += this.random.nextFloat() * ((float)this.unit);
            this.pathY += this.random.nextFloat() * ((float)this.unit);
            this.accentPath.lineTo(this.pathX, this.pathY);
        }
        for (int i13 = 0; i13 < 7; i13++) {
            this.cursorX += this.random.nextFloat() * ((float)this.unit);
            this.cursorY += this.random.nextFloat() * ((float)this.unit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        this.pathX = this.cursorX;
        this.pathY = this.cursorY;
        this.fillPath.moveTo(this.pathX, this.pathY);
        for (int i14 = 0; i14 < 11; i14++) {
            this.pathX += this.random.nextFloat() * ((float)this.unit);
            this.pathY -= this.random.nextFloat() * ((float)this.unit);
            this.fillPath.lineTo(this.pathX, this.pathY);
        }
        // i / 7 is 154 for width 1080. The following 11-step accent climbs up-right, matching the
        // direction of the fill branch just before it.
        this.pathX += (float)(i / 7);
        this.pathY += (float)this.heightSixth;
        this.accentPath.moveTo(this.pathX, this.pathY);
        for (int i15 = 0; i15 < 11; i15++) {
            this.pathX += this.random.nextFloat() * ((float)this.unit);
            this.pathY -= this.random.nextFloat() * ((float)this.unit);
            this.accentPath.lineTo(this.pathX, this.pathY);
        }
        // The longest rising run in this part: 16 steps of up to 27 px, so the pen can move up to
        // 432 px right and 432 px up.
        for (int i16 = 0; i16 < 16; i16++) {
            this.cursorX += this.random.nextFloat() * ((float)this.unit);
            this.cursorY -= this.random.nextFloat() * ((float)this.unit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        this.pathX = this.cursorX;
        this.pathY = this.cursorY;
        this.fillPath.moveTo(this.pathX, this.pathY);
        for (int i17 = 0; i17 < 7; i17++) {
            this.pathX -= this.random.nextFloat() * ((float)this.unit);
            this.pathY -= this.random.nextFloat() * ((float)this.unit);
            this.fillPath.lineTo(this.pathX, this.pathY);
        }
        this.pathX += (float)this.fifth;
        this.pathY -= (float)this.heightSixth;
        this.accentPath.moveTo(this.pathX, this.pathY);
        // This accent takes 10 steps while its fill branch took 7, so the accent can extend
        // further than the shape it follows.
        for (int i18 = 0; i18 < 10; i18++) {
            this.pathX -= this.random.nextFloat() * ((float)this.unit);
            this.pathY -= this.random.nextFloat() * ((float)this.unit);
            this.accentPath.lineTo(this.pathX, this.pathY);
        }
        for (int i19 = 0; i19 < 10; i19++) {
            this.cursorX -= this.random.nextFloat() * ((float)this.unit);
            this.cursorY -= this.random.nextFloat() * ((float)this.unit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        this.pathX = this.cursorX;
        this.pathY = this.cursorY;
        this.fillPath.moveTo(this.pathX, this.pathY);
        for (int i20 = 0; i20 < 7; i20++) {
            this.pathX += this.random.nextFloat() * ((float)this.unit);
            this.pathY -= this.random.nextFloat() * ((float)this.unit);
            this.fillPath.lineTo(this.pathX, this.pathY);
        }
        this.pathX += (float)this.fifth;
        this.pathY += (float)this.heightSixth;
        this.accentPath.moveTo(this.pathX, this.pathY);
        for (int i21 = 0; i21 < 7; i21++) {
            this.pathX += this.random.nextFloat() * ((float)this.unit);
            this.pathY -= this.random.nextFloat() * ((float)this.unit);
            this.accentPath.lineTo(this.pathX, this.pathY);
        }
        for (int i22 = 0; i22 < 10; i22++) {
            this.cursorX += this.random.nextFloat() * ((float)this.unit);
            this.cursorY -= this.random.nextFloat() * ((float)this.unit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        this.pathX = this.cursorX;
        this.pathY = this.cursorY;
        this.fillPath.moveTo(this.pathX, this.pathY);
        for (int i23 = 0; i23 < 5; i23++) {
            this.pathX += this.random.nextFloat() * ((float)this.unit);
            this.pathY -= this.random.nextFloat() * ((float)this.unit);
            this.fillPath.lineTo(this.pathX, this.pathY);
        }
        // A negative horizontal offset: the accent starts a sixth of the width to the left (180
        // px) and a sixth of the height lower (320 px) than the fill's end point.
        this.pathX -= (float)this.sixth;
        this.pathY += (float)this.heightSixth;
        this.accentPath.moveTo(this.pathX, this.pathY);
        for (int i24 = 0; i24 < 5; i24++) {
            this.pathX += this.random.nextFloat() * ((float)this.unit);
            this.pathY -= this.random.nextFloat() * ((float)this.unit);
            this.accentPath.lineTo(this.pathX, this.pathY);
        }
        for (int i25 = 0; i25 < 5; i25++) {
            this.cursorX += this.random.nextFloat() * ((float)this.unit);
            this.cursorY -= this.random.nextFloat() * ((float)this.unit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        this.pathX = this.cursorX;
        this.pathY = this.cursorY;
        this.fillPath.moveTo(this.pathX, this.pathY);
        for (int i26 = 0; i26 < 3; i26++) {
            this.pathX -= this.random.nextFloat() * ((float)this.unit);
            this.pathY += this.random.nextFloat() * ((float)this.unit);
            this.fillPath.lineTo(this.pathX, this.pathY);
        }
        // Unlike most accents, this one heads up-right while the fill branch before it went
        // down-left. Its direction is set by its own signs, not copied from the fill.
        this.pathX -= (float)this.sixth;
        this.pathY -= (float)this.heightSixth;
        this.accentPath.moveTo(this.pathX, this.pathY);
        for (int i27 = 0; i27 < 3; i27++) {
            this.pathX += this.random.nextFloat() * ((float)this.unit);
            this.pathY -= this.random.nextFloat() * ((float)this.unit);
            this.accentPath.lineTo(this.pathX, this.pathY);
        }
        for (int i28 = 0; i28 < 4; i28++) {
            this.cursorX -= this.random.nextFloat() * ((float)this.unit);
            this.cursorY += this.random.nextFloat() * ((float)this.unit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        this.pathX = this.cursorX;
        this.pathY = this.cursorY;
        this.fillPath.moveTo(this.pathX, this.pathY);
        for (int i29 = 0; i29 < 3; i29++) {
            this.pathX += this.random.nextFloat() * ((float)this.unit);
            this.pathY -= this.random.nextFloat() * ((float)this.unit);
            this.fillPath.lineTo(this.pathX, this.pathY);
        }
        this.pathX += (float)this.sixth;
        this.pathY += (float)this.heightSixth;
        this.accentPath.moveTo(this.pathX, this.pathY);
        for (int i30 = 0; i30 < 3; i30++) {
            this.pathX += this.random.nextFloat() * ((float)this.unit);
            this.pathY -= this.random.nextFloat() * ((float)this.unit);
            this.accentPath.lineTo(this.pathX, this.pathY);
        }
        for (int i31 = 0; i31 < 5; i31++) {
            this.cursorX += this.random.nextFloat() * ((float)this.unit);
            this.cursorY -= this.random.nextFloat() * ((float)this.unit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        this.pathX = this.cursorX;
        this.pathY = this.cursorY;
        this.fillPath.moveTo(this.pathX, this.pathY);
        for (int i32 = 0; i32 < 3; i32++) {
            this.pathX -= this.random.nextFloat() * ((float)this.unit);
            this.pathY += this.random.nextFloat() * ((float)this.unit);
            this.fillPath.lineTo(this.pathX, this.pathY);
        }
        this.pathX += (float)this.sixth;
        this.pathY += (float)this.heightSixth;
        this.accentPath.moveTo(this.pathX, this.pathY);
        for (int i33 = 0; i33 < 3; i33++) {
            this.pathX -= this.random.nextFloat() * ((float)this.unit);
            this.pathY += this.random.nextFloat() * ((float)this.unit);
            this.accentPath.lineTo(this.pathX, this.pathY);
        }
        for (int i34 = 0; i34 < 4; i34++) {
            this.cursorX -= this.random.nextFloat() * ((float)this.unit);
            this.cursorY += this.random.nextFloat() * ((float)this.unit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        this.pathX = this.cursorX;
        this.pathY = this.cursorY;
        this.fillPath.moveTo(this.pathX, this.pathY);
        for (int i35 = 0; i35 < 9; i35++) {
            this.pathX += this.random.nextFloat() * ((float)this.unit);
            this.pathY -= this.random.nextFloat() * ((float)this.unit);
            this.fillPath.lineTo(this.pathX, this.pathY);
        }
        this.pathX += (float)this.sixth;
        this.pathY -= (float)this.heightSixth;
        this.accentPath.moveTo(this.pathX, this.pathY);
        for (int i36 = 0; i36 < 9; i36++) {
            this.pathX += this.random.nextFloat() * ((float)this.unit);
            this.pathY -= this.random.nextFloat() * ((float)this.unit);
            this.accentPath.lineTo(this.pathX, this.pathY);
        }
        for (int i37 = 0; i37 < 12; i37++) {
            this.cursorX += this.random.nextFloat() * ((float)this.unit);
            this.cursorY -= this.random.nextFloat() * ((float)this.unit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        this.pathX = this.cursorX;
        this.pathY = this.cursorY;
        this.fillPath.moveTo(this.pathX, this.pathY);
        for (int i38 = 0; i38 < 8; i38++) {
            this.pathX += this.random.nextFloat() * ((float)this.unit);
            this.pathY += this.random.nextFloat() * ((float)this.unit);
            this.fillPath.lineTo(this.pathX, this.pathY);
        }
        // Shifting up by halfHeight (960 px for height 1920) can place this accent's start near or
        // beyond the top edge, depending on where the fill ended.
        this.pathX += (float)this.sixth;
        this.pathY -= this.halfHeight;
        this.accentPath.moveTo(this.pathX, this.pathY);
        for (int i39 = 0; i39 < 8; i39++) {
            this.pathX += this.random.nextFloat() * ((float)this.unit);
            this.pathY += this.random.nextFloat() * ((float)this.unit);
            this.accentPath.lineTo(this.pathX, this.pathY);
        }
        for (int i40 = 0; i40 < 12; i40++) {
            this.cursorX += this.random.nextFloat() * ((float)this.unit);
            this.cursorY += this.random.nextFloat() * ((float)this.unit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        this.pathX = this.cursorX;
        this.pathY = this.cursorY;
        this.fillPath.moveTo(this.pathX, this.pathY);
        for (int i41 = 0; i41 < 5; i41++) {
            this.pathX -= this.random.nextFloat() * ((float)this.unit);
            this.pathY += this.random.nextFloat() * ((float)this.unit);
            this.fillPath.lineTo(this.pathX, this.pathY);
        }
        this.pathX += (float)this.sixth;
        this.pathY += this.halfHeight;
        this.accentPath.moveTo(this.pathX, this.pathY);
        for (int i42 = 0; i42 < 5; i42++) {
            this.pathX -= this.random.nextFloat() * ((float)this.unit);
            this.pathY += this.random.nextFloat() * ((float)this.unit);
            this.accentPath.lineTo(this.pathX, this.pathY);
        }
        for (int i43 = 0; i43 < 7; i43++) {
            this.cursorX -= this.random.nextFloat() * ((float)this.unit);
            this.cursorY += this.random.nextFloat() * ((float)this.unit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        this.pathX = this.cursorX;
        this.pathY = this.cursorY;
        this.fillPath.moveTo(this.pathX, this.pathY);
        for (int i44 = 0; i44 < 5; i44++) {
            this.pathX += this.random.nextFloat() * ((float)this.unit);
            this.pathY += this.random.nextFloat() * ((float)this.unit);
            this.fillPath.lineTo(this.pathX, this.pathY);
        }
        // An offset of one eighth of the width and one fifth of the height (135 and 384 px for
        // 1080 by 1920); the next block uses the same pair.
        this.pathX += (float)this.eighth;
        this.pathY -= (float)(i2 / 5);
        this.accentPath.moveTo(this.pathX, this.pathY);
        for (int i45 = 0; i45 < 5; i45++) {
            this.pathX += this.random.nextFloat() * ((float)this.unit);
            this.pathY += this.random.nextFloat() * ((float)this.unit);
            this.accentPath.lineTo(this.pathX, this.pathY);
        }
        for (int i46 = 0; i46 < 7; i46++) {
            this.cursorX += this.random.nextFloat() * ((float)this.unit);
            this.cursorY += this.random.nextFloat() * ((float)this.unit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        this.pathX = this.cursorX;
        this.pathY = this.cursorY;
        this.fillPath.moveTo(this.pathX, this.pathY);
        for (int i47 = 0; i47 < 3; i47++) {
            this.pathX += this.random.nextFloat() * ((float)this.unit);
            this.pathY += this.random.nextFloat() * ((float)this.unit);
            this.fillPath.lineTo(this.pathX, this.pathY);
        }
        this.pathX += (float)this.eighth;
        this.pathY -= (float)(i2 / 5);
        this.accentPath.moveTo(this.pathX, this.pathY);
        for (int i48 = 0; i48 < 3; i48++) {
            this.pathX += this.random.nextFloat() * ((float)this.unit);
            this.pathY += this.random.nextFloat() * ((float)this.unit);
            this.accentPath.lineTo(this.pathX, this.pathY);
        }
        for (int i49 = 0; i49 < 5; i49++) {
            this.cursorX += this.random.nextFloat() * ((float)this.unit);
            this.cursorY += this.random.nextFloat() * ((float)this.unit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        // The last fill branch in this part with no accent after it. From here on, fill branches
        // get no accent companions, and vertical steps shrink to halfUnit, so slopes are flatter.
        this.pathX = this.cursorX;
        this.pathY = this.cursorY;
        this.fillPath.moveTo(this.pathX, this.pathY);
        for (int i50 = 0; i50 < 7; i50++) {
            this.pathX += this.random.nextFloat() * ((float)this.unit);
            this.pathY += this.random.nextFloat() * ((float)this.halfUnit);
            this.fillPath.lineTo(this.pathX, this.pathY);
        }
        for (int i51 = 0; i51 < 10; i51++) {
            this.cursorX += this.random.nextFloat() * ((float)this.unit);
            this.cursorY += this.random.nextFloat() * ((float)this.halfUnit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        this.pathX = this.cursorX;
        this.pathY = this.cursorY;
        this.fillPath.moveTo(this.pathX, this.pathY);
        for (int i52 = 0; i52 < 18; i52++) {
            this.pathX -= this.random.nextFloat() * ((float)this.unit);
            this.pathY += this.random.nextFloat() * ((float)this.halfUnit);
            this.fillPath.lineTo(this.pathX, this.pathY);
        }
        // Thirty leftward steps can move the pen up to 810 px left and 390 px down with unit 27,
        // nearly the full width of a 1080 canvas. Anything past the canvas bounds is clipped when
        // drawn.
        for (int i53 = 0; i53 < 30; i53++) {
            this.cursorX -= this.random.nextFloat() * ((float)this.unit);
            this.cursorY += this.random.nextFloat() * ((float)this.halfUnit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        this.pathX = this.cursorX;
        this.pathY = this.cursorY;
        this.fillPath.moveTo(this.pathX, this.pathY);
        for (int i54 = 0; i54 < 13; i54++) {
            this.pathX += this.random.nextFloat() * ((float)this.unit);
            this.pathY += this.random.nextFloat() * ((float)this.halfUnit);
            this.fillPath.lineTo(this.pathX, this.pathY);
        }
        for (int i55 = 0; i55 < 20; i55++) {
            this.cursorX += this.random.nextFloat() * ((float)this.unit);
            this.cursorY += this.random.nextFloat() * ((float)this.halfUnit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        this.pathX = this.cursorX;
        this.pathY = this.cursorY;
        this.fillPath.moveTo(this.pathX, this.pathY);
        for (int i56 = 0; i56 < 3; i56++) {
            this.pathX += this.random.nextFloat() * ((float)this.unit);
            this.pathY -= this.random.nextFloat() * ((float)this.halfUnit);
            this.fillPath.lineTo(this.pathX, this.pathY);
        }
        for (int i57 = 0; i57 < 6; i57++) {
            this.cursorX += this.random.nextFloat() * ((float)this.unit);
            this.cursorY -= this.random.nextFloat() * ((float)this.halfUnit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        this.pathX = this.cursorX;
        this.pathY = this.cursorY;
        this.fillPath.moveTo(this.pathX, this.pathY);
        for (int i58 = 0; i58 < 3; i58++) {
            this.pathX -= this.random.nextFloat() * ((float)this.unit);
            this.pathY += this.random.nextFloat() * ((float)this.halfUnit);
            this.fillPath.lineTo(this.pathX, this.pathY);
        }
        for (int i59 = 0; i59 < 6; i59++) {
            this.cursorX -= this.random.nextFloat() * ((float)this.unit);
            this.cursorY += this.random.nextFloat() * ((float)this.halfUnit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        this.pathX = this.cursorX;
        this.pathY = this.cursorY;
        this.fillPath.moveTo(this.pathX, this.pathY);
        for (int i60 = 0; i60 < 13; i60++) {
            this.pathX -= this.random.nextFloat() * ((float)this.unit);
            this.pathY += this.random.nextFloat() * ((float)this.halfUnit);
            this.fillPath.lineTo(this.pathX, this.pathY);
        }
        for (int i61 = 0; i61 < 20; i61++) {
            this.cursorX -= this.random.nextFloat() * ((float)this.unit);
            this.cursorY += this.random.nextFloat() * ((float)this.halfUnit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        this.pathX = this.cursorX;
        this.pathY = this.cursorY;
        this.fillPath.moveTo(this.pathX, this.pathY);
        for (int i62 = 0; i62 < 6; i62++) {
            this.pathX -= this.random.nextFloat() * ((float)this.unit);
            this.pathY -= this.random.nextFloat() * ((float)this.halfUnit);
            this.fillPath.lineTo(this.pathX, this.pathY);
        }
        for (int i63 = 0; i63 < 10; i63++) {
            this.cursorX -= this.random.nextFloat() * ((float)this.unit);
            this.cursorY -= this.random.nextFloat() * ((float)this.halfUnit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        this.pathX = this.cursorX;
        this.pathY = this.cursorY;
        this.fillPath.moveTo(this.pathX, this.pathY);
        // Forty steps of up to 27 px let this branch, and the stroke run after it, reach up to
        // 1080 px right, a full canvas width at that size.
        for (int i64 = 0; i64 < 40; i64++) {
            this.pathX += this.random.nextFloat() * ((float)this.unit);
            this.pathY += this.random.nextFloat() * ((float)this.halfUnit);
            this.fillPath.lineTo(this.pathX, this.pathY);
        }
        for (int i65 = 0; i65 < 40; i65++) {
            this.cursorX += this.random.nextFloat() * ((float)this.unit);
            this.cursorY += this.random.nextFloat() * ((float)this.halfUnit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        // moveTo starts a new stroke subpath without a connecting line, at (halfWidth + eighth,
        // halfHeight / 4), which is (675, 240) for 1080 by 1920. The fill pen is reset to the same
        // point so its branch starts there too.
        this.cursorX = (float)(this.halfWidth + this.eighth);
        this.cursorY = this.halfHeight / 4.0f;
        this.strokePath.moveTo(this.cursorX, this.cursorY);
        this.pathX = this.cursorX;
        this.pathY = this.cursorY;
        this.fillPath.moveTo(this.pathX, this.pathY);
        for (int i66 = 0; i66 < 7; i66++) {
            this.pathX += this.random.nextFloat() * ((float)this.unit);
            this.pathY += this.random.nextFloat() * ((float)this.halfUnit);
            this.fillPath.lineTo(this.pathX, this.pathY);
        }
        // This subpath runs right-down, right-up, left-up, left-down, left-up and right-up,
        // forming a loop-like outline whose size depends on the random step lengths.
        for (int i67 = 0; i67 < 9; i67++) {
            this.cursorX += this.random.nextFloat() * ((float)this.unit);
            this.cursorY += this.random.nextFloat() * ((float)this.halfUnit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        for (int i68 = 0; i68 < 6; i68++) {
            this.cursorX += this.random.nextFloat() * ((float)this.unit);
            this.cursorY -= this.random.nextFloat() * ((float)this.halfUnit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        this.pathX = this.cursorX;
        this.pathY = this.cursorY;
        this.fillPath.moveTo(this.pathX, this.pathY);
        for (int i69 = 0; i69 < 4; i69++) {
            this.pathX -= this.random.nextFloat() * ((float)this.unit);
            this.pathY -= this.random.nextFloat() * ((float)this.halfUnit);
            this.fillPath.lineTo(this.pathX, this.pathY);
        }
        for (int i70 = 0; i70 < 6; i70++) {
            this.cursorX -= this.random.nextFloat() * ((float)this.unit);
            this.cursorY -= this.random.nextFloat() * ((float)this.halfUnit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        for (int i71 = 0; i71 < 9; i71++) {
            this.cursorX -= this.random.nextFloat() * ((float)this.unit);
            this.cursorY += this.random.nextFloat() * ((float)this.halfUnit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        this.pathX = this.cursorX;
        this.pathY = this.cursorY;
        this.fillPath.moveTo(this.pathX, this.pathY);
        for (int i72 = 0; i72 < 4; i72++) {
            this.pathX -= this.random.nextFloat() * ((float)this.unit);
            this.pathY -= this.random.nextFloat() * ((float)this.halfUnit);
            this.fillPath.lineTo(this.pathX, this.pathY);
        }
        for (int i73 = 0; i73 < 6; i73++) {
            this.cursorX -= this.random.nextFloat() * ((float)this.unit);
            this.cursorY -= this.random.nextFloat() * ((float)this.halfUnit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        for (int i74 = 0; i74 < 6; i74++) {
            this.cursorX += this.random.nextFloat() * ((float)this.unit);
            this.cursorY -= this.random.nextFloat() * ((float)this.halfUnit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        // close() joins the last point of the subpath begun at (675, 240) back to that start with
        // a straight segment. The earlier subpath stays open.
        this.strokePath.close();
        this.cursorX = 0.0f;
        // A third stroke subpath starts at the left edge, at one fifth of the half height (192 px
        // for height 1920). It is not closed.
        this.cursorY = this.halfHeight / 5.0f;
        this.strokePath.moveTo(this.cursorX, this.cursorY);
        this.pathX = this.cursorX;
        this.pathY = this.cursorY;
        this.fillPath.moveTo(this.pathX, this.pathY);
        for (int i75 = 0; i75 < 13; i75++) {
            this.pathX += this.random.nextFloat() * ((float)this.unit);
            this.pathY += this.random.nextFloat() * ((float)this.unit);
            this.fillPath.lineTo(this.pathX, this.pathY);
        }
        for (int i76 = 0; i76 < 20; i76++) {
            this.cursorX += this.random.nextFloat() * ((float)this.unit);
            this.cursorY += this.random.nextFloat() * ((float)this.unit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        for (int i77 = 0; i77 < 30; i77++) {
            this.cursorX -= this.random.nextFloat() * ((float)this.unit);
            this.cursorY += this.random.nextFloat() * ((float)this.unit);
            this.strokePath.lineTo(this.cursorX, this.cursorY);
        }
        // From here the accents are free-standing, not tied to the stroke. This first one starts
        // at a random point in the upper-left quarter, with x in [0, 540) and y in [0, 960) for
        // 1080 by 1920.
        this.pathX = this.random.nextFloat() * ((float)this.halfWidth);
        this.pathY = this.random.nextFloat() * this.halfHeight;
        this.accentPath.moveTo(this.pathX, this.pathY);
        for (int i78 = 0; i78 < 10; i78++) {
            this.pathX += this.random.nextFloat() * ((float)this.halfUnit);
            this.pathY -= this.random.nextFloat() * ((float)this.halfUnit);
            this.accentPath.lineTo(this.pathX, this.pathY);
        }
        // After the up-right climb in halfUnit steps, this loop moves left in full unit steps, so
        // the accent folds back past its starting x faster than it came.
        for (int i79 = 0; i79 < 7; i79++) {
            this.pathX -= this.random.nextFloat() * ((float)this.unit);
            this.pathY += this.random.nextFloat() * ((float)this.halfUnit);
            this.accentPath.lineTo(this.pathX, this.pathY);
        }
        // The start x comes from DrawMath.mulDivAddFloat, given a random fraction, the width, 4
        // and a seventh of the width.
        this.pathX = DrawMath.mulDivAddFloat(this.random.nextFloat(), (float)i, 4.0f, (float)(i / 7));
        // y lies within an eighth of the height above the bottom edge: for height 1920 it falls in
        // (1680, 1920].
        this.pathY = ((float)i2) - this.random.nextFloat() * ((float)i2) / 8.0f;
        this.accentPath.moveTo(this.pathX, this.pathY);
        for (int i80 = 0; i80 < 16; i80++) {
            this.pathX += this.random.nextFloat() * ((float)this.halfUnit);
            this.pathY -= this.random.nextFloat() * ((float)this.halfUnit);
            this.accentPath.lineTo(this.pathX, this.pathY);
        }
        for (int i81 = 0; i81 < 5; i81++) {
            this.pathX -= this.random.nextFloat() * ((float)this.unit);
            this.pathY += this.random.nextFloat() * ((float)this.halfUnit);
            this.accentPath.lineTo(this.pathX, this.pathY);
        }
        // Anchored at the top-left corner rather than at a random point. The next two loops give
        // it the same climb-then-fold shape as the accent above.
        this.pathX = 0.0f;
        this.pathY = 0.0f;
        this.accentPath.moveTo(this.pathX, this.pathY);
        for (int i82 = 0; i82 < 10; i82++) {
            this.pathX += this.random.nextFloat() * ((float)this.halfUnit);
            this.pathY -= this.random.nextFloat() * ((float)this.halfUnit);
            this.accentPath.lineTo(this.pathX, this.pathY);
        }
        for (int i83 = 0; i83 < 7; i83++) {
            this.pathX -= this.random.nextFloat() * ((float)this.unit);
            this.pathY += this.random.nextFloat() * ((float)this.halfUnit);
            this.accentPath.lineTo(this.pathX, this.pathY);
        }
        // Anchored at the top-right corner. It steps left and down in halfUnit steps, then two
        // full-unit steps left and up.
        this.pathX = (float)i;
        this.pathY = 0.0f;
        this.accentPath.moveTo(this.pathX, this.pathY);
        for (int i84 = 0; i84 < 10; i84++) {
            this.pathX -= this.random.nextFloat() * ((float)this.halfUnit);
            this.pathY += this.random.nextFloat() * ((float)this.halfUnit);
            this.accentPath.lineTo(this.pathX, this.pathY);
        }
        for (int i85 = 0; i85 < 2; i85++) {
            this.pathX -= this.random.nextFloat() * ((float)this.unit);
            this.pathY -= this.random.nextFloat() * ((float)this.halfUnit);
            this.accentPath.lineTo(this.pathX, this.pathY);
        }
        // Anchored at (fifth, height - heightSixth), which is (216, 1600) for 1080 by 1920. It
        // takes 26 up-right steps, then 15 steps that come back left and down.
        this.pathX = (float)this.fifth;
        this.pathY = ((float)i2) - ((float)this.heightSixth);
        this.accentPath.moveTo(this.pathX, this.pathY);
        for (int i86 = 0; i86 < 26; i86++) {
            this.pathX += this.random.nextFloat() * ((float)this.halfUnit);
            this.pathY -= this.random.nextFloat() * ((float)this.halfUnit);
            this.accentPath.lineTo(this.pathX, this.pathY);
        }
        for (int i87 = 0; i87 < 15; i87++) {
            this.pathX -= this.random.nextFloat() * ((float)this.unit);
            this.pathY += this.random.nextFloat() * ((float)this.halfUnit);
            this.accentPath.lineTo(this.pathX, this.pathY);
        }
        // Anchored at (width - eighth, height - height / 11), which is (945, 1746) for 1080 by
        // 1920 since 1920 / 11 truncates to 174.
        this.pathX = (float)(i - this.eighth);
        this.pathY = (float)(i2 - i2 / 11);
        this.accentPath.moveTo(this.pathX, this.pathY);
        for (int i88 = 0; i88 < 20; i88++) {
            this.pathX -= this.random.nextFloat() * ((float)this.halfUnit);
            this.pathY -= this.random.nextFloat() * ((float)this.halfUnit);
            this.accentPath.lineTo(this.pathX, this.pathY);
        }
        for (int i89 = 0; i89 < 13; i89++) {
            this.pathX += this.random.nextFloat() * ((float)this.halfUnit);
            this.pathY += this.random.nextFloat() * ((float)this.halfUnit);
            this.accentPath.lineTo(this.pathX, this.pathY);
        }
        // The last accent starts at the right edge, halfway down, and moves left and down in
        // halfUnit steps.
        this.pathX = (float)i;
        this.pathY = this.halfHeight;
        this.accentPath.moveTo(this.pathX, this.pathY);
        for (int i90 = 0; i90 < 10; i90++) {
            this.pathX -= this.random.nextFloat() * ((float)this.halfUnit);
            this.pathY += this.random.nextFloat() * ((float)this.halfUnit);
            this.accentPath.lineTo(this.pathX, this.pathY);
        }
    }

    // Rebuilds the three color strings from the given alpha level and the color suffix.
    @Override
    public final void setColorAlpha(int i) {
        // The outer and middle strings each get an alpha part from ColorStrings.appendAlpha, using
        // offsets -15 and -20 from i. The fill string uses LauncherUtils.alphaHex(i) directly.
        // Each then has the same suffix appended after the alpha part.
        StringBuilder outerBuilder = ColorStrings.builder("#");
        ColorStrings.appendAlpha(i, -15, outerBuilder);
        String outerColor = outerBuilder.append(this.suffix).toString();
        StringBuilder middleBuilder = ColorStrings.builder("#");
        ColorStrings.appendAlpha(i, -20, middleBuilder);
        String middleColor = middleBuilder.append(this.suffix).toString();
        String fillColor = ColorStrings.builder("#").append(LauncherUtils.alphaHex(i)).append(this.suffix).toString();
        // A new array replaces the old one rather than editing it in place. invalidate schedules a
        // redraw, and onDraw parses these strings into the paints on that pass.
        this.colors = new String[]{outerColor, middleColor, fillColor};
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        return 35;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on every call, so a caller can change it without affecting later
        // calls. Each of its 20 entries is a three-string array in colors order (outer, middle,
        // fill), and the constructor's range check uses this size.
        List<String[]> linkedList = new LinkedList();
        linkedList.add(new String[]{"#260BD318", "#1A0BD318", "#4D0BD318"});
        linkedList.add(new String[]{"#26FFCD02", "#1AFFCD02", "#4DFFCD02"});
        linkedList.add(new String[]{"#26FF0000", "#1AFF0000", "#4DFF0000"});
        linkedList.add(new String[]{"#2687CEFA", "#1A87CEFA", "#4D87CEFA"});
        linkedList.add(new String[]{"#2601FDD7", "#1A01FDD7", "#4D01FDD7"});
        linkedList.add(new String[]{"#26FF2D55", "#1AFF2D55", "#4DFF2D55"});
        linkedList.add(new String[]{"#26C86EDF", "#1AC86EDF", "#4DC86EDF"});
        linkedList.add(new String[]{"#26808000", "#1A808000", "#4D808000"});
        linkedList.add(new String[]{"#26F0A30A", "#1AF0A30A", "#4DF0A30A"});
        linkedList.add(new String[]{"#26A04000", "#1AA04000", "#4DA04000"});
        linkedList.add(new String[]{"#26CCCCCC", "#1ACCCCCC", "#4DCCCCCC"});
        linkedList.add(new String[]{"#2676608A", "#1A76608A", "#4D76608A"});
        linkedList.add(new String[]{"#2687794E", "#1A87794E", "#4D87794E"});
        linkedList.add(new String[]{"#26D80073", "#1AD80073", "#4DD80073"});
        linkedList.add(new String[]{"#266D8764", "#1A6D8764", "#4D6D8764"});
        linkedList.add(new String[]{"#26825A2C", "#1A825A2C", "#4D825A2C"});
        linkedList.add(new String[]{"#264d79ff", "#1A4d79ff", "#4D4d79ff"});
        linkedList.add(new String[]{"#26ff6600", "#1Aff6600", "#4Dff6600"});
        linkedList.add(new String[]{"#266A00FF", "#1A6A00FF", "#4D6A00FF"});
        linkedList.add(new String[]{"#261BA1E2", "#1A1BA1E2", "#4D1BA1E2"});
        return linkedList;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // drawColor fills the whole clip, so it covers anything painted before it, including any
        // output of super.onDraw, and clears the previous frame before the paths go down.
        super.onDraw(canvas);
        System.currentTimeMillis();
        canvas.drawColor(-16777216);
        // The paints are reconfigured on every pass so that strings set by setColorAlpha take
        // effect. This means Color.parseColor runs three times per draw.
        this.outerPaint.setStrokeWidth(((float)this.unit) / 4.0f);
        this.outerPaint.setColor(Color.parseColor(this.colors[0]));
        Style outerStyle = Style.STROKE;
        this.outerPaint.setStyle(outerStyle);
        this.outerPaint.setDither(true);
        this.outerPaint.setStrokeJoin(Join.ROUND);
        this.outerPaint.setStrokeCap(Cap.ROUND);
        // The same strokePath is drawn twice: first with outerPaint, 6.75 px wide at unit 27, then
        // with middlePaint, 13 px wide. The second pass is painted on top of the first.
        canvas.drawPath(this.strokePath, this.outerPaint);
        this.middlePaint.setStrokeWidth((float)this.halfUnit);
        this.middlePaint.setColor(Color.parseColor(this.colors[1]));
        this.middlePaint.setStyle(outerStyle);
        this.middlePaint.setDither(true);
        this.middlePaint.setStrokeJoin(Join.ROUND);
        this.middlePaint.setStrokeCap(Cap.ROUND);
        canvas.drawPath(this.strokePath, this.middlePaint);
        this.fillPaint.setStrokeWidth((float)(this.unit * 8));
        this.fillPaint.setColor(Color.parseColor(this.colors[2]));
        this.fillPaint.setStyle(Style.FILL);
        this.fillPaint.setDither(true);
        this.fillPaint.setStrokeJoin(Join.ROUND);
        this.fillPaint.setStrokeCap(Cap.ROUND);
        // Fill branches and accents share fillPaint and colors[2]. They are drawn after both
        // stroke passes, so where they overlap the line they are painted over it.
        canvas.drawPath(this.fillPath, this.fillPaint);
        canvas.drawPath(this.accentPath, this.fillPaint);
    }
}
