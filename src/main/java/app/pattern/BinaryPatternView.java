/*
 * Paints a full-screen backdrop onto a Canvas: rows of binary text rising from the bottom edge, a
 * pair of mirrored wing outlines around the horizontal centre, and circuit-style traces that run
 * from the wings to all four edges and end in ringed nodes. Positions are integer percentages of
 * width and height or multiples of unit (width / 35), mostly computed once in the constructor,
 * while onDraw recomputes the text and wing measurements into public fields before using them.
 * Colours live in a three-slot string array where slot 1 tints the text, slot 0 draws sharp
 * strokes and node rings and slot 2 the blurred glow; setColorAlpha rebuilds the array and
 * invalidates so the next onDraw uses it. One Path and one Paint are reused for every shape, so
 * each shape group resets the path before building it and resets the paint after a glow pass.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;

import java.util.LinkedList;
import java.util.List;

import app.util.LauncherUtils;
import app.util.ColorStrings;

/**
 * Background that draws a winged emblem with circuit traces over scrolling rows of binary text.
 */
public final class BinaryPatternView extends BaseColorView {

    /**
     * Drawing state that onDraw overwrites at the start of each pass, so values set from outside
     * are replaced before use; the wing fields are derived from width and tripleUnit each frame.
     */
    public int textStartX;
    public int textLineLength;
    public int textLineSpacing;
    public int textBaseY;
    public int lineIndex;
    public int wingWidth;
    public int halfWingWidth;
    public int outerLegOffset;
    public int innerLegOffset;
    public int middleLegOffset;
    /**
     * Base colour as passed in, used after a '#' prefix both here and in setColorAlpha, so it is
     * expected in the same hex digit form as the palette entries.
     */
    public final String baseColor;
    /**
     * Colour strings for Color.parseColor: index 0 for sharp strokes and node rings, index 1 for
     * the binary text, index 2 for the blurred glow passes.
     */
    public String[] colors;
    public final int width;
    public final int height;
    /**
     * Base length for all sizes: width / 35 with integer truncation, e.g. width 1080 gives unit
     * 30, halfUnit 15, doubleUnit 60 and tripleUnit 90; strokes are unit / 6 wide (5) and node
     * circles have radius unit.
     */
    public final int unit;
    public final int halfUnit;
    public final int doubleUnit;
    public final int halfTripleUnit;
    public int tripleUnit;
    public final int centerX;
    /**
     * Truncated x positions at the named percentage of width; for width 1080, x5 is 54, x13 is
     * 140, x15 is 162 and x95 is 1026.
     */
    public final int x5;
    public final int x13;
    public final int x15;
    public final int x85;
    public final int x87;
    public final int x95;
    public final int x18;
    /**
     * Truncated y positions at the named percentage of height; for height 1920, y40 is 768 and y57
     * is 1094.
     */
    public final int y20;
    public final int y25;
    public final int y27;
    public final int y30;
    public final int y35;
    public final int y38;
    public final int y40;
    public final int y42;
    public final int y45;
    public final int y47;
    public final int y50;
    public final int y53;
    public final int y55;
    public final int y56;
    public final int y57;
    public final int y58;
    public final int y59;
    public final int y60;
    public final int y63;
    public final int y65;
    public final int y70;
    public final int y73;
    public final int y75;
    public final int y80;
    /**
     * Shared by every shape in onDraw; each group calls reset before building so subpaths from an
     * earlier group or frame are not stroked again.
     */
    public final Path path;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG; onDraw sets anti-aliasing again after each reset because
     * reset clears it along with the mask filter.
     */
    public final Paint paint;
    public final TextPaint textPaint;
    /**
     * Twelve rows of space-separated eight-digit groups; onDraw wraps lineIndex at 11, so the
     * array length must stay twelve to match.
     */
    public final String[] binaryLines;
    /**
     * Blur of radius unit, attached only for the glow passes; NORMAL blurs both inside and outside
     * the stroked edge.
     */
    public final BlurMaskFilter glowFilter;

    /**
     * colorIndex -1 with a non-null baseColor builds a custom palette; any other combination looks
     * the index up in getPossibleColorList and falls back to entry 0 when out of range, so -1 with
     * a null baseColor also ends at entry 0.
     */
    public BinaryPatternView(Context context, int width, int height, int colorIndex, String baseColor) {
        super(context);
        this.baseColor = baseColor;
        if (colorIndex == -1 && baseColor != null) {
            // Slots 0 and 1 get alpha prefixes from ColorStrings.withAlpha with 20 and 15 ahead of
            // the base colour; slot 2 is the bare base colour, which parseColor reads as opaque
            // when it has six hex digits.
            colors = new String[]{ColorStrings.withAlpha(20, ColorStrings.builder("#"), baseColor),
                    ColorStrings.withAlpha(15, ColorStrings.builder("#"), baseColor),
                    ColorStrings.concat("#", baseColor)};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                colors = possibleColorList.get(colorIndex);
            } else {
                colors = possibleColorList.get(0);
            }
        }

        this.width = width;
        this.height = height;
        unit = width / 35;
        halfUnit = unit / 2;
        doubleUnit = unit * 2;
        halfTripleUnit = tripleUnit / 2;
        tripleUnit = unit * 3;
        centerX = width * 50 / 100;
        x5 = width * 5 / 100;
        x13 = width * 13 / 100;
        x15 = width * 15 / 100;
        x85 = width * 85 / 100;
        x87 = width * 87 / 100;
        x95 = width * 95 / 100;
        x18 = width * 18 / 100;
        y20 = height * 20 / 100;
        y25 = height * 25 / 100;
        y27 = height * 27 / 100;
        y30 = height * 30 / 100;
        y35 = height * 35 / 100;
        y38 = height * 38 / 100;
        y40 = height * 40 / 100;
        y42 = height * 42 / 100;
        y45 = height * 45 / 100;
        y47 = height * 47 / 100;
        y50 = height * 50 / 100;
        y53 = height * 53 / 100;
        y55 = height * 55 / 100;
        y56 = height * 56 / 100;
        y57 = height * 57 / 100;
        y58 = height * 58 / 100;
        y59 = height * 59 / 100;
        y60 = height * 60 / 100;
        y63 = height * 63 / 100;
        y65 = height * 65 / 100;
        y70 = height * 70 / 100;
        y73 = height * 73 / 100;
        y75 = height * 75 / 100;
        y80 = height * 80 / 100;
        this.path = new Path();
        this.paint = new Paint(1);
        this.textPaint = new TextPaint(1);
        // onDraw sets slot 1 on this paint before any text is drawn, so this slot-0 colour is
        // replaced on the first draw.
        this.textPaint.setColor(Color.parseColor(colors[0]));
        this.textPaint.setStyle(Paint.Style.FILL);
        // Text size is 1.25 units, e.g. 37.5 px for unit 30; the float division keeps the
        // fraction.
        this.textPaint.setTextSize(unit * 5 / 4.0F);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.binaryLines = new String[]{"11110000 01010101 10100001 01010111 00010110 11000001 01010111", "11000001 01010110 10100000 01010111 00010110 11000000 00010110", "01011101 01010101 10100000 11000001 01010110 10000101 10100001", "01110000 01010101 10100001 01010110 00010110 01011101 11000001", "11000001 01010110 00000101 01011101 01010101 10100000 10000101", "01011101 00010110 11000001 11000001 01010110 10000101 01010110", "11110000 01010101 00100000 01010111 00010110 01011100 01010101", "11000001 11010110 10000101 01010111 00010110 11000001 11000001", "01011101 01010101 10100001 01010111 01010110 10000100 11000001", "01010110 00010110 11001001 01010110 10000101 01011101 10100000", "01011101 01010101 10100000 01010111 00010110 11000001 11000001", "01011101 01010101 11000001 11000001 01010110 10000100 11000001"};
        this.glowFilter = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public final void setColorAlpha(int alpha) {
        // Rebuilds all three slots from baseColor: slot 0 takes LauncherUtils.alphaHex(alpha),
        // slot 1 the alpha that ColorStrings.appendAlpha writes for alpha and -5, slot 2 the bare
        // base colour. A new array replaces colors rather than editing it, and invalidate
        // schedules the repaint that reads it.
        String[] newColors = new String[3];
        newColors[0] = ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(this.baseColor).toString();
        StringBuilder builder = ColorStrings.builder("#");
        ColorStrings.appendAlpha(alpha, -5, builder);
        newColors[1] = builder.append(this.baseColor).toString();
        newColors[2] = ColorStrings.builder("#").append(this.baseColor).toString();
        this.colors = newColors;
        this.invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // One built-in palette in the same three-slot order as the custom one, with alpha bytes on
        // the first two entries and none on the glow colour; with a single entry, any colorIndex
        // other than 0 resolves to it in the constructor.
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#3300ff00", "#2600ff00", "#00ff00"});
        return list;
    }

    @Override
    public final void release() {
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // -16777216 is 0xFF000000, opaque black; filling first wipes the previous frame before
        // every layer below is drawn over it.
        canvas.drawColor(-16777216);
        this.textPaint.setColor(Color.parseColor(this.colors[1]));
        // Each text row follows a straight path from doubleUnit left of the edge to unit * 5 +
        // width further on, e.g. -60 to 1170 for width 1080, so the path extends past both sides
        // of the visible width.
        this.textStartX = -this.doubleUnit;
        this.textLineLength = this.unit * 5 + this.width;
        this.textLineSpacing = this.x5;
        // Rows start at the bottom edge and climb: row r is lifted by x5 * r, so with width 1080
        // row 1 sits 54 px above the bottom and row 20 sits 1080 px above it.
        this.textBaseY = this.height;
        this.lineIndex = 0;

        // Rows of binary text, cycling through the twelve lines
        for (int row = 0; row < this.height / 2; ++row) {
            // The path stays on the same baseline for every row; the upward shift comes only from
            // the negative vOffset passed to drawTextOnPath.
            this.path.reset();
            this.path.moveTo(this.textStartX, this.textBaseY);
            this.path.lineTo(this.textStartX + this.textLineLength, this.textBaseY);
            canvas.drawTextOnPath(this.binaryLines[this.lineIndex], this.path, 0.0F, -this.textLineSpacing * row, this.textPaint);
            // lineIndex wraps from 11 back to 0, so row r shows binaryLines[r % 12]; this depends
            // on lineIndex being set to 0 just before the loop.
            int index = this.lineIndex;
            if (index == 11) {
                this.lineIndex = 0;
            } else {
                this.lineIndex = index + 1;
            }
        }

        // Wings are stroked twice: a sharp slot-0 line, then the same path in slot 2 with the blur
        // filter so the glow lies over the line.
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.paint.setStrokeWidth(this.unit / 6);
        // The leg offsets all scale from wingWidth + tripleUnit; width 1080 gives wingWidth 194,
        // halfWingWidth 97 and a base of 284, so innerLegOffset is 71, outerLegOffset 142 and
        // middleLegOffset 213, the farthest from centerX.
        this.wingWidth = this.width * 18 / 100;
        this.halfWingWidth = this.wingWidth / 2;
        this.outerLegOffset = (this.wingWidth + this.tripleUnit) / 2;
        this.innerLegOffset = (this.wingWidth + this.tripleUnit) / 4;
        this.middleLegOffset = (this.wingWidth + this.tripleUnit) * 3 / 4;

        // Right wing
        this.path.reset();
        // Closed lobe from the centre at 40% height out to wingWidth, down the outer edge to 55%
        // and curving back to the centre at 57%; the next subpaths add outlines one and two units
        // wider that also end at (centerX, y57).
        this.path.moveTo(this.centerX, this.y40);
        this.path.quadTo(this.halfWingWidth + this.centerX, this.height * 37 / 100, this.centerX + this.wingWidth, this.y38);
        this.path.lineTo(this.centerX + this.wingWidth, this.y55);
        this.path.quadTo(this.halfWingWidth + this.centerX, this.y53, this.centerX, this.y57);
        this.path.close();
        this.path.moveTo(this.centerX + this.wingWidth, this.height * 39 / 100);
        this.path.lineTo(this.centerX + this.wingWidth + this.unit, this.y40);
        this.path.lineTo(this.centerX + this.wingWidth + this.unit, this.y58);
        this.path.quadTo((this.wingWidth + this.unit) / 2 + this.centerX, this.y53, this.centerX, this.y57);
        this.path.moveTo(this.centerX + this.wingWidth + this.halfTripleUnit, this.y40 + 10);
        this.path.lineTo(this.centerX + this.wingWidth + this.doubleUnit, this.y40 + 15);
        this.path.lineTo(this.centerX + this.wingWidth + this.doubleUnit, this.y60);
        this.path.quadTo((this.wingWidth + this.doubleUnit) / 2 + this.centerX, this.y55, this.centerX, this.y57);
        this.path.moveTo(this.centerX + this.wingWidth + this.doubleUnit, this.y60);
        this.path.lineTo(this.centerX, this.y57);
        // Third outline at tripleUnit out: down to 62% of height, diagonally back to half a unit
        // right of centre at 58%, then in to (centerX, y58 + halfUnit), where the central lower
        // trace starts later.
        this.path.moveTo(this.centerX + this.wingWidth + this.doubleUnit, this.y40 + 15);
        this.path.lineTo(this.centerX + this.wingWidth + this.tripleUnit, this.y40 + 15);
        this.path.lineTo(this.centerX + this.wingWidth + this.tripleUnit, this.height * 62 / 100);
        this.path.lineTo(this.centerX + this.halfUnit, this.y58);
        this.path.lineTo(this.centerX + this.halfUnit, this.y58 + this.halfUnit);
        this.path.lineTo(this.centerX, this.y58 + this.halfUnit);
        canvas.drawPath(this.path, this.paint);
        this.paint.setColor(Color.parseColor(this.colors[2]));
        this.paint.setMaskFilter(this.glowFilter);
        canvas.drawPath(this.path, this.paint);
        // reset clears the mask filter together with colour, style, width and anti-aliasing, so
        // all are set again; without it the blur would carry into the next shape.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit / 6);
        this.paint.setColor(Color.parseColor(this.colors[0]));

        // Left wing
        this.path.reset();
        // Same points as the right wing with every x offset from centerX subtracted instead of
        // added.
        this.path.moveTo(this.centerX, this.y40);
        this.path.quadTo(this.centerX - this.halfWingWidth, this.height * 37 / 100, this.centerX - this.wingWidth, this.y38);
        this.path.lineTo(this.centerX - this.wingWidth, this.y55);
        this.path.quadTo(this.centerX - this.halfWingWidth, this.y53, this.centerX, this.y57);
        this.path.moveTo(this.centerX - this.wingWidth, this.height * 39 / 100);
        this.path.lineTo(this.centerX - this.wingWidth - this.unit, this.y40);
        this.path.lineTo(this.centerX - this.wingWidth - this.unit, this.y58);
        this.path.quadTo(this.centerX - (this.wingWidth + this.unit) / 2, this.y53, this.centerX, this.y57);
        this.path.moveTo(this.centerX - this.wingWidth - this.halfTripleUnit, this.y40 + 10);
        this.path.lineTo(this.centerX - this.wingWidth - this.doubleUnit, this.y40 + 15);
        this.path.lineTo(this.centerX - this.wingWidth - this.doubleUnit, this.y60);
        this.path.quadTo(this.centerX - (this.wingWidth + this.doubleUnit) / 2, this.y55, this.centerX, this.y57);
        this.path.moveTo(this.centerX - this.wingWidth - this.doubleUnit, this.y60);
        this.path.lineTo(this.centerX, this.y57);
        this.path.moveTo(this.centerX - this.wingWidth - this.doubleUnit, this.y40 + 15);
        this.path.lineTo(this.centerX - this.wingWidth - this.tripleUnit, this.y40 + 15);
        this.path.lineTo(this.centerX - this.wingWidth - this.tripleUnit, this.height * 62 / 100);
        this.path.lineTo(this.centerX - this.halfUnit, this.y58);
        this.path.lineTo(this.centerX - this.halfUnit, this.y58 + this.halfUnit);
        this.path.lineTo(this.centerX, this.y58 + this.halfUnit);
        canvas.drawPath(this.path, this.paint);
        this.paint.setColor(Color.parseColor(this.colors[2]));
        this.paint.setMaskFilter(this.glowFilter);
        canvas.drawPath(this.path, this.paint);
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit / 6);
        this.paint.setColor(Color.parseColor(this.colors[2]));

        // Horizontal circuit traces to the left and right edges
        this.path.reset();
        // Five horizontal traces per side leave the third wing outline at wingWidth + tripleUnit
        // from centre (x 256 on the left for width 1080), at 42, 45, 50, 56 and 60% of height, and
        // bend to the screen edge; the 45% and 56% traces jog between x15 and x13 on the way.
        this.path.moveTo(this.centerX - this.wingWidth - this.tripleUnit, this.y42);
        this.path.lineTo(this.x5, this.y42);
        this.path.lineTo(0.0F, this.y38);
        this.path.moveTo(this.centerX - this.wingWidth - this.tripleUnit, this.y45);
        this.path.lineTo(this.x15, this.y45);
        this.path.lineTo(this.x13, this.y47);
        this.path.lineTo(this.x5, this.y47);
        this.path.lineTo(0.0F, this.height * 44 / 100);
        this.path.moveTo(this.centerX - this.wingWidth - this.tripleUnit, this.y50);
        this.path.lineTo(this.x5, this.y50);
        this.path.lineTo(0.0F, this.height * 51 / 100);
        this.path.moveTo(this.centerX - this.wingWidth - this.tripleUnit, this.y56);
        this.path.lineTo(this.x15, this.y56);
        this.path.lineTo(this.x13, this.y53);
        this.path.lineTo(this.x5, this.y53);
        this.path.lineTo(0.0F, this.y57);
        this.path.moveTo(this.centerX - this.wingWidth - this.tripleUnit, this.y60);
        this.path.lineTo(this.x5, this.y60);
        this.path.lineTo(0.0F, this.y63);
        // Right-side traces repeat the left ones mirrored: x85, x87 and x95 take the place of x15,
        // x13 and x5, and width the place of 0.
        this.path.moveTo(this.centerX + this.wingWidth + this.tripleUnit, this.y42);
        this.path.lineTo(this.x95, this.y42);
        this.path.lineTo(this.width, this.y38);
        this.path.moveTo(this.centerX + this.wingWidth + this.tripleUnit, this.y45);
        this.path.lineTo(this.x85, this.y45);
        this.path.lineTo(this.x87, this.y47);
        this.path.lineTo(this.x95, this.y47);
        this.path.lineTo(this.width, this.height * 44 / 100);
        this.path.moveTo(this.centerX + this.wingWidth + this.tripleUnit, this.y50);
        this.path.lineTo(this.x95, this.y50);
        this.path.lineTo(this.width, this.height * 51 / 100);
        this.path.moveTo(this.centerX + this.wingWidth + this.tripleUnit, this.y56);
        this.path.lineTo(this.x85, this.y56);
        this.path.lineTo(this.x87, this.y53);
        this.path.lineTo(this.x95, this.y53);
        this.path.lineTo(this.width, this.y57);
        this.path.moveTo(this.centerX + this.wingWidth + this.tripleUnit, this.y60);
        this.path.lineTo(this.x95, this.y60);
        this.path.lineTo(this.width, this.y63);
        // Three layers on the same path: an unblurred black stroke, the blurred slot-2 glow, then
        // after reset a sharp slot-0 stroke on top of its glow.
        this.paint.setColor(-16777216);
        canvas.drawPath(this.path, this.paint);
        this.paint.setColor(Color.parseColor(this.colors[2]));
        this.paint.setMaskFilter(this.glowFilter);
        canvas.drawPath(this.path, this.paint);
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit / 6);
        this.paint.setColor(Color.parseColor(this.colors[0]));
        canvas.drawPath(this.path, this.paint);
        // Each node is a black-filled disc of radius unit covering the traces beneath it, followed
        // by a slot-0 ring on the same circle; the fill must come first or it would hide the ring.
        // Centres sit on the traces, e.g. (x13, y53) at the jog of the 56% trace.
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(-16777216);
        canvas.drawCircle(this.x18, this.y60, this.unit, this.paint);
        canvas.drawCircle(this.x13, this.y53, this.unit, this.paint);
        canvas.drawCircle(this.width * 8 / 100, this.y47, this.unit, this.paint);
        canvas.drawCircle(this.x15, this.y42, this.unit, this.paint);
        canvas.drawCircle(this.width * 82 / 100, this.y60, this.unit, this.paint);
        canvas.drawCircle(this.x87, this.y53, this.unit, this.paint);
        canvas.drawCircle(this.width * 92 / 100, this.y47, this.unit, this.paint);
        canvas.drawCircle(this.x85, this.y42, this.unit, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor(this.colors[0]));
        canvas.drawCircle(this.x18, this.y60, this.unit, this.paint);
        canvas.drawCircle(this.x13, this.y53, this.unit, this.paint);
        canvas.drawCircle(this.width * 8 / 100, this.y47, this.unit, this.paint);
        canvas.drawCircle(this.x15, this.y42, this.unit, this.paint);
        canvas.drawCircle(this.width * 82 / 100, this.y60, this.unit, this.paint);
        canvas.drawCircle(this.x87, this.y53, this.unit, this.paint);
        canvas.drawCircle(this.width * 92 / 100, this.y47, this.unit, this.paint);
        canvas.drawCircle(this.x85, this.y42, this.unit, this.paint);

        // Vertical traces to the bottom and top edges
        this.path.reset();
        // Legs below the wings at plus and minus each leg offset and at centerX run down to 80% of
        // height, then slant to the bottom edge; inner and middle legs step one unit sideways
        // between 70% and 73%. The centre leg starts at (centerX, y58 + halfUnit), the end of the
        // third wing outline, and splits at y80 toward 42% and 58% of width.
        this.path.moveTo(this.centerX + this.outerLegOffset, this.y60);
        this.path.lineTo(this.centerX + this.outerLegOffset, this.y80);
        this.path.lineTo(this.centerX + this.outerLegOffset + this.unit * 8, this.height);
        this.path.moveTo(this.centerX + this.innerLegOffset, this.y59);
        this.path.lineTo(this.centerX + this.innerLegOffset, this.y70);
        this.path.lineTo(this.centerX + this.innerLegOffset - this.unit, this.y73);
        this.path.lineTo(this.centerX + this.innerLegOffset - this.unit, this.y80);
        this.path.lineTo(this.centerX + this.innerLegOffset + this.unit * 6, this.height);
        this.path.moveTo(this.centerX + this.middleLegOffset, this.height * 61 / 100);
        this.path.lineTo(this.centerX + this.middleLegOffset, this.y70);
        this.path.lineTo(this.centerX + this.middleLegOffset + this.unit, this.y73);
        this.path.lineTo(this.centerX + this.middleLegOffset + this.unit, this.y80);
        this.path.lineTo(this.centerX + this.middleLegOffset + this.unit * 10, this.height);
        this.path.moveTo(this.centerX, this.y58 + this.halfUnit);
        this.path.lineTo(this.centerX, this.y80);
        this.path.lineTo(this.width * 42 / 100, this.height);
        this.path.moveTo(this.centerX, this.y80);
        this.path.lineTo(this.width * 58 / 100, this.height);
        this.path.moveTo(this.centerX - this.outerLegOffset, this.y60);
        this.path.lineTo(this.centerX - this.outerLegOffset, this.y80);
        this.path.lineTo(this.centerX - this.outerLegOffset - this.unit * 8, this.height);
        this.path.moveTo(this.centerX - this.innerLegOffset, this.y59);
        this.path.lineTo(this.centerX - this.innerLegOffset, this.y70);
        this.path.lineTo(this.centerX - this.innerLegOffset + this.unit, this.y73);
        this.path.lineTo(this.centerX - this.innerLegOffset + this.unit, this.y80);
        this.path.lineTo(this.centerX - this.innerLegOffset - this.unit * 6, this.height);
        this.path.moveTo(this.centerX - this.middleLegOffset, this.height * 61 / 100);
        this.path.lineTo(this.centerX - this.middleLegOffset, this.y70);
        this.path.lineTo(this.centerX - this.middleLegOffset - this.unit, this.y73);
        this.path.lineTo(this.centerX - this.middleLegOffset - this.unit, this.y80);
        this.path.lineTo(this.centerX - this.middleLegOffset - this.unit * 10, this.height);
        // The same legs mirrored upward: they start between 38% and 42% of height, rise to 20%
        // with the sideways step between 30% and 27%, and slant to the top edge.
        this.path.moveTo(this.centerX + this.outerLegOffset, this.y38);
        this.path.lineTo(this.centerX + this.outerLegOffset, this.y20);
        this.path.lineTo(this.centerX + this.outerLegOffset + this.unit * 8, 0.0F);
        this.path.moveTo(this.centerX + this.innerLegOffset, this.y38);
        this.path.lineTo(this.centerX + this.innerLegOffset, this.y30);
        this.path.lineTo(this.centerX + this.innerLegOffset - this.unit, this.y27);
        this.path.lineTo(this.centerX + this.innerLegOffset - this.unit, this.y20);
        this.path.lineTo(this.centerX + this.innerLegOffset + this.unit * 6, 0.0F);
        this.path.moveTo(this.centerX + this.middleLegOffset, this.y40);
        this.path.lineTo(this.centerX + this.middleLegOffset, this.y30);
        this.path.lineTo(this.centerX + this.middleLegOffset + this.unit, this.y27);
        this.path.lineTo(this.centerX + this.middleLegOffset + this.unit, this.y20);
        this.path.lineTo(this.centerX + this.middleLegOffset + this.unit * 10, 0.0F);
        this.path.moveTo(this.centerX, this.y42);
        this.path.lineTo(this.centerX, this.y20);
        this.path.lineTo(this.width * 42 / 100, 0.0F);
        this.path.moveTo(this.centerX, this.y20);
        this.path.lineTo(this.width * 58 / 100, 0.0F);
        this.path.moveTo(this.centerX - this.outerLegOffset, this.y38);
        this.path.lineTo(this.centerX - this.outerLegOffset, this.y20);
        this.path.lineTo(this.centerX - this.outerLegOffset - this.unit * 8, 0.0F);
        this.path.moveTo(this.centerX - this.innerLegOffset, this.y38);
        this.path.lineTo(this.centerX - this.innerLegOffset, this.y30);
        this.path.lineTo(this.centerX - this.innerLegOffset + this.unit, this.y27);
        this.path.lineTo(this.centerX - this.innerLegOffset + this.unit, this.y20);
        this.path.lineTo(this.centerX - this.innerLegOffset - this.unit * 6, 0.0F);
        this.path.moveTo(this.centerX - this.middleLegOffset, this.y40);
        this.path.lineTo(this.centerX - this.middleLegOffset, this.y30);
        this.path.lineTo(this.centerX - this.middleLegOffset - this.unit, this.y27);
        this.path.lineTo(this.centerX - this.middleLegOffset - this.unit, this.y20);
        this.path.lineTo(this.centerX - this.middleLegOffset - this.unit * 10, 0.0F);
        // Same black, glow and sharp layering as the horizontal traces.
        this.paint.setColor(-16777216);
        canvas.drawPath(this.path, this.paint);
        this.paint.setColor(Color.parseColor(this.colors[2]));
        this.paint.setMaskFilter(this.glowFilter);
        canvas.drawPath(this.path, this.paint);
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit / 6);
        this.paint.setColor(Color.parseColor(this.colors[0]));
        canvas.drawPath(this.path, this.paint);
        // Leg nodes, fill before ring as before: middle, outer and inner legs at 65, 75 and 70%
        // below and 35, 25 and 30% above, plus the centre at 63% and 33%.
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(-16777216);
        canvas.drawCircle(this.centerX - this.middleLegOffset, this.y65, this.unit, this.paint);
        canvas.drawCircle(this.centerX - this.outerLegOffset, this.y75, this.unit, this.paint);
        canvas.drawCircle(this.centerX - this.innerLegOffset, this.y70, this.unit, this.paint);
        canvas.drawCircle(this.centerX + this.middleLegOffset, this.y65, this.unit, this.paint);
        canvas.drawCircle(this.centerX + this.outerLegOffset, this.y75, this.unit, this.paint);
        canvas.drawCircle(this.centerX + this.innerLegOffset, this.y70, this.unit, this.paint);
        canvas.drawCircle(this.centerX, this.y63, this.unit, this.paint);
        canvas.drawCircle(this.centerX - this.middleLegOffset, this.y35, this.unit, this.paint);
        canvas.drawCircle(this.centerX - this.outerLegOffset, this.y25, this.unit, this.paint);
        canvas.drawCircle(this.centerX - this.innerLegOffset, this.y30, this.unit, this.paint);
        canvas.drawCircle(this.centerX + this.middleLegOffset, this.y35, this.unit, this.paint);
        canvas.drawCircle(this.centerX + this.outerLegOffset, this.y25, this.unit, this.paint);
        canvas.drawCircle(this.centerX + this.innerLegOffset, this.y30, this.unit, this.paint);
        canvas.drawCircle(this.centerX, this.height * 33 / 100, this.unit, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor(this.colors[0]));
        canvas.drawCircle(this.centerX - this.middleLegOffset, this.y65, this.unit, this.paint);
        canvas.drawCircle(this.centerX - this.outerLegOffset, this.y75, this.unit, this.paint);
        canvas.drawCircle(this.centerX - this.innerLegOffset, this.y70, this.unit, this.paint);
        canvas.drawCircle(this.centerX + this.middleLegOffset, this.y65, this.unit, this.paint);
        canvas.drawCircle(this.centerX + this.outerLegOffset, this.y75, this.unit, this.paint);
        canvas.drawCircle(this.centerX + this.innerLegOffset, this.y70, this.unit, this.paint);
        canvas.drawCircle(this.centerX, this.y63, this.unit, this.paint);
        canvas.drawCircle(this.centerX - this.middleLegOffset, this.y35, this.unit, this.paint);
        canvas.drawCircle(this.centerX - this.outerLegOffset, this.y25, this.unit, this.paint);
        canvas.drawCircle(this.centerX - this.innerLegOffset, this.y30, this.unit, this.paint);
        canvas.drawCircle(this.centerX + this.middleLegOffset, this.y35, this.unit, this.paint);
        canvas.drawCircle(this.centerX + this.outerLegOffset, this.y25, this.unit, this.paint);
        canvas.drawCircle(this.centerX + this.innerLegOffset, this.y30, this.unit, this.paint);
        canvas.drawCircle(this.centerX, this.height * 33 / 100, this.unit, this.paint);
    }
}
