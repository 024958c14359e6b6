/*
 * Draws a fixed dot-art pattern on a black background, where each stroke is a run of small circles
 * that steps one hundredth of the view width in x and in y for every dot. The constructor picks a
 * two-entry colors array, built either from a base hex color or from an index into the list from
 * getPossibleColorList, and precomputes every distance as a multiple of that unit. setColorAlpha
 * later rebuilds the colors and forces a redraw. onDraw paints dashed diamond tiles down the
 * vertical center line, tiles centered beyond the left and right edges, and a ring of chevrons and
 * short strokes around the view center, switching the paint between colors[0] and colors[1]. The
 * shared field currentY carries each stroke's running y and is reset before every stroke.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;
import app.util.DrawMath;

/**
 * Geometry is fixed when the view is built: onDraw reads the width and height passed to the
 * constructor, not the view's current size, so later size changes do not move the pattern.
 */
public final class DotPatternView extends BaseColorView {
    /**
     * Running y of the stroke being drawn. onDraw assigns it before each stroke and moves it one
     * unit per dot, so between draws it only holds where the last stroke ended.
     */
    public float currentY;
    /**
     * setColorAlpha appends this after '#' and an alpha hex, so it is expected without a '#' of
     * its own. It may be null when the palette path was taken.
     */
    public final String baseColor;
    /**
     * Holds two entries once the constructor returns: index 0 for the main strokes and index 1 for
     * the accent strokes. onDraw parses both with Color.parseColor, which throws
     * IllegalArgumentException on a string it cannot read.
     */
    public String[] colors;
    public final float width;
    public final float height;
    /**
     * Vertical offsets are also measured in this width-based unit, so the shapes keep square
     * proportions whatever the height. For example, a 1080-pixel-wide view gives 10.8 pixels.
     */
    public final float unit;
    public final float centerX;
    public final float centerY;
    /**
     * Half a unit, so a dot's diameter equals one unit. Because strokes step one unit in both x
     * and y, neighboring centers are about 1.41 units apart and the dots stay slightly separated.
     */
    public final float dotRadius;
    /**
     * Each field is unit times the factor in its name, for example unit28 = 28 × 10.8 = 302.4
     * pixels. onDraw also multiplies unit inline by 13, 17, 19, 31, 33, 46, 48, 64 and 65.
     */
    public final float unit28;
    public final float unit9;
    public final float unit4;
    public final float unit27;
    public final float unit22;
    public final float unit16;
    public final float unit2;
    public final float unit10;
    public final float unit8;
    public final float unit3;
    public final float unit32;
    public final float unit15;
    public final float unit14;
    public final float unit6;
    public final float unit20;
    public final float unit35;
    public final float unit30;
    public final float unit45;
    public final float unit40;
    /**
     * One anti-aliased Paint is reused for every circle. onDraw only changes its color between
     * groups of strokes, so each group draws in whichever color was set last.
     */
    public final Paint paint;

    /**
     * A color of -1 together with a non-null str selects the base-color path. Every other
     * combination, including -1 with a null str, falls to the palette, where an out-of-range index
     * such as 25 or -1 yields entry 0.
     */
    public DotPatternView(Context context, int width, int height, int color, String str, boolean isSingle) {
        super(context);
        this.baseColor = str;
        if (color == -1 && str != null) {
            this.colors = new String[]{ColorStrings.withAlpha(30, ColorStrings.builder("#"), str), ColorStrings.withAlpha(30, ColorStrings.builder("#"), "FFFFFF")};
            // When isSingle is set, fixed-prefix strings replace the pair just built, so the
            // withAlpha pair only survives when isSingle is false.
            if (isSingle) {
                this.colors = new String[]{ColorStrings.concat("#8C", str), "#4DFFFFFF"};
            }
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            // The color argument indexes the list from getPossibleColorList, so reordering that
            // list changes which colors existing callers get.
            if (possibleColorList != null && color >= 0 && color < possibleColorList.size()) {
                this.colors = possibleColorList.get(color);
            } else {
                this.colors = possibleColorList.get(0);
            }
            // Palette entries hold one string each. Duplicating it supplies the colors[1] that
            // onDraw reads for its accent strokes; without this, those strokes would throw
            // ArrayIndexOutOfBoundsException.
            if (this.colors.length == 1) {
                this.colors = new String[]{this.colors[0], this.colors[0]};
            }
        }

        this.width = width;
        this.height = height;
        // All distances are expressed in hundredths of the view width
        this.unit = this.width / 100.0F;
        this.centerX = this.width / 2.0F;
        this.centerY = this.height / 2.0F;
        this.dotRadius = this.unit / 2.0F;
        this.unit28 = 28.0F * this.unit;
        this.unit9 = 9.0F * this.unit;
        this.unit4 = 4.0F * this.unit;
        this.unit27 = 27.0F * this.unit;
        this.unit22 = 22.0F * this.unit;
        this.unit16 = 16.0F * this.unit;
        this.unit2 = 2.0F * this.unit;
        this.unit10 = 10.0F * this.unit;
        this.unit8 = 8.0F * this.unit;
        this.unit3 = 3.0F * this.unit;
        this.unit32 = 32.0F * this.unit;
        this.unit15 = 15.0F * this.unit;
        this.unit14 = 14.0F * this.unit;
        this.unit6 = 6.0F * this.unit;
        this.unit20 = 20.0F * this.unit;
        this.unit35 = 35.0F * this.unit;
        this.unit30 = 30.0F * this.unit;
        this.unit45 = 45.0F * this.unit;
        this.unit40 = this.unit * 40.0F;

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Rebuilds both entries with the same opacity, replacing any palette choice: the first takes
     * its alpha from LauncherUtils.alphaHex in front of baseColor, and the second takes
     * ColorStrings.withAlpha applied to white.
     */
    @Override
    public final void setColorAlpha(int opacity) {
        this.colors = new String[]{ColorStrings.builder("#").append(LauncherUtils.alphaHex(opacity)).append(this.baseColor).toString(),
                ColorStrings.withAlpha(opacity, ColorStrings.builder("#"), "FFFFFF")};
        // Schedules onDraw so the new colors appear; without it the old pattern would stay on
        // screen until something else triggered a redraw.
        invalidate();
    }

    /**
     * Builds a new list on every call. The list order defines what the constructor's color index
     * means, and each entry is a one-element array holding an #AARRGGBB string that
     * Color.parseColor accepts.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<String[]>();

        list.add(new String[]{"#4D6e52ec"});
        list.add(new String[]{"#4DFF0000"});
        list.add(new String[]{"#4DFFCD02"});
        list.add(new String[]{"#4D0BD318"});
        list.add(new String[]{"#4D87CEFA"});
        list.add(new String[]{"#1Ab3ffb3"});
        list.add(new String[]{"#1AC86EDF"});
        list.add(new String[]{"#4D808000"});
        list.add(new String[]{"#4DF0A30A"});
        list.add(new String[]{"#4DA04000"});
        list.add(new String[]{"#4DCCCCCC"});
        list.add(new String[]{"#4D76608A"});
        list.add(new String[]{"#4D87794E"});
        list.add(new String[]{"#4DD80073"});
        list.add(new String[]{"#4D6D8764"});
        list.add(new String[]{"#4D825A2C"});
        list.add(new String[]{"#4D4d79ff"});
        list.add(new String[]{"#4Dff6600"});
        list.add(new String[]{"#4D6A00FF"});
        list.add(new String[]{"#4D1BA1E2"});

        return list;
    }

    /**
     * Repaints the whole pattern on every call, in this order: black fill, vertical tiles, side
     * tiles, then the central ornament. The ornament is drawn last, so it lies on top of any tile
     * dots it overlaps.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Opaque black goes underneath, so the translucent stroke colors blend against a known
        // background.
        canvas.drawColor(Color.BLACK);

        // Column of tiles along the vertical center line
        for (float offsetY = 0.0F; offsetY <= this.height * 65.0F / 100.0F; offsetY = DrawMath.mulDivAddFloat(this.height, 65.0F, 100.0F, offsetY)) {
            // Each pass draws one tile whose top tip is at offsetY and whose bottom tip is 65
            // units lower, giving a dashed diamond centered at (centerX, offsetY + 32.5 units)
            // with smaller concentric diamonds inside. The next offset comes from
            // DrawMath.mulDivAddFloat with the height, 65 and 100, and the loop stops once offsetY
            // exceeds 65% of the height.
            this.paint.setColor(Color.parseColor(this.colors[0]));

            // The upper-left outline edge starts one unit left of centerX at the tile's top.
            this.currentY = offsetY;
            // Dashes start at 1, 10, 19 and 28 units left of center. Each inner loop draws 5 dots,
            // from x down to x − 4 units, while currentY moves 5 units, so the first dash covers y
            // 0 to 4.
            for (float x = this.centerX - this.unit; x >= this.centerX - this.unit28; x -= this.unit9) {
                for (float dotX = x; dotX >= x - this.unit4; dotX -= this.unit) {
                    canvas.drawCircle(dotX, this.currentY, this.dotRadius, this.paint);
                    this.currentY += this.unit;
                }
                // The 4-unit gap makes each dash's y advance 9 units to match the 9-unit x step,
                // so the next dash starts at y 9 on the same 45° line; without it the dashes would
                // drift 4 units off the diagonal.
                this.currentY += this.unit4;
            }

            // This mirrors the left edge. The reset is required because the left stroke left
            // currentY 36 units below offsetY.
            this.currentY = offsetY;
            for (float x = this.centerX + this.unit; x <= this.unit28 + this.centerX; x += this.unit9) {
                for (float dotX = x; dotX <= x + this.unit4; dotX += this.unit) {
                    canvas.drawCircle(dotX, this.currentY, this.dotRadius, this.paint);
                    this.currentY += this.unit;
                }
                this.currentY += this.unit4;
            }

            // The lower edges start at the bottom tip and climb, so the upper and lower side
            // strokes both end 32 units out, at y 31 and y 34 respectively.
            this.currentY = this.unit * 65.0F + offsetY;
            for (float x = this.centerX - this.unit; x >= this.centerX - this.unit28; x -= this.unit9) {
                for (float dotX = x; dotX >= x - this.unit4; dotX -= this.unit) {
                    canvas.drawCircle(dotX, this.currentY, this.dotRadius, this.paint);
                    this.currentY -= this.unit;
                }
                this.currentY -= this.unit4;
            }

            this.currentY = this.unit * 65.0F + offsetY;
            for (float x = this.centerX + this.unit; x <= this.centerX + this.unit28; x += this.unit9) {
                for (float dotX = x; dotX <= x + this.unit4; dotX += this.unit) {
                    canvas.drawCircle(dotX, this.currentY, this.dotRadius, this.paint);
                    this.currentY -= this.unit;
                }
                this.currentY -= this.unit4;
            }

            // Accent strokes are two 5-dot dashes 27 units apart along x, running two units inside
            // the outline. On the top row the outline dot is at centerX − 2 units while this one
            // is at centerX, and the second dash covers y 28 to 32 near the side corner.
            this.paint.setColor(Color.parseColor(this.colors[1]));

            this.currentY = this.unit + offsetY;
            for (float x = this.centerX; x >= this.centerX - this.unit27; x -= this.unit27) {
                for (float dotX = x; dotX >= x - this.unit4; dotX -= this.unit) {
                    canvas.drawCircle(dotX, this.currentY, this.dotRadius, this.paint);
                    this.currentY += this.unit;
                }
                // 5 + 22 = 27 units of y per 27-unit x step keeps the second dash on the same
                // diagonal.
                this.currentY += this.unit22;
            }

            this.currentY = this.unit + offsetY;
            for (float x = this.centerX; x <= this.unit27 + this.centerX; x += this.unit27) {
                for (float dotX = x; dotX <= this.unit4 + x; dotX += this.unit) {
                    canvas.drawCircle(dotX, this.currentY, this.dotRadius, this.paint);
                    this.currentY += this.unit;
                }
                this.currentY += this.unit22;
            }

            // The lower accent strokes start one unit above the bottom tip, mirroring the upper
            // ones, which start one unit below the top.
            this.currentY = this.unit * 64.0F + offsetY;
            for (float x = this.centerX; x >= this.centerX - this.unit27; x -= this.unit27) {
                for (float dotX = x; dotX >= x - this.unit4; dotX -= this.unit) {
                    canvas.drawCircle(dotX, this.currentY, this.dotRadius, this.paint);
                    this.currentY -= this.unit;
                }
                this.currentY -= this.unit22;
            }

            this.currentY = this.unit * 64.0F + offsetY;
            for (float x = this.centerX; x <= this.centerX + this.unit27; x += this.unit27) {
                for (float dotX = x; dotX <= this.unit4 + x; dotX += this.unit) {
                    canvas.drawCircle(dotX, this.currentY, this.dotRadius, this.paint);
                    this.currentY -= this.unit;
                }
                this.currentY -= this.unit22;
            }

            this.paint.setColor(Color.parseColor(this.colors[0]));

            // Back in the main color, single 8-dot diagonals run from 9 to 16 units out, starting
            // 17 units down. They lie on a smaller diamond concentric with the outline, with tips
            // at 8 and 57 units, which is symmetric about 32.5.
            this.currentY = this.unit * 17.0F + offsetY;
            for (float x = this.centerX - this.unit9; x >= this.centerX - this.unit16; x -= this.unit) {
                canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
                this.currentY += this.unit;
            }

            this.currentY = this.unit * 17.0F + offsetY;
            for (float x = this.centerX + this.unit9; x <= this.unit16 + this.centerX; x += this.unit) {
                canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
                this.currentY += this.unit;
            }

            // The lower counterparts climb from 48 units, which is 17 above the bottom tip.
            this.currentY = this.unit * 48.0F + offsetY;
            for (float x = this.centerX - this.unit9; x >= this.centerX - this.unit16; x -= this.unit) {
                canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
                this.currentY -= this.unit;
            }

            this.currentY = this.unit * 48.0F + offsetY;
            for (float x = this.centerX + this.unit9; x <= this.unit16 + this.centerX; x += this.unit) {
                canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
                this.currentY -= this.unit;
            }

            // The innermost diamond has two 4-dot dashes per edge, at 2 and 10 units out. Four
            // dots plus the 4-unit gap match the 8-unit x step, and starting 19 units down places
            // this diamond's tips at 17 and 48 units.
            this.currentY = this.unit * 19.0F + offsetY;
            for (float x = this.centerX - this.unit2; x >= this.centerX - this.unit10; x -= this.unit8) {
                for (float dotX = x; dotX >= x - this.unit3; dotX -= this.unit) {
                    canvas.drawCircle(dotX, this.currentY, this.dotRadius, this.paint);
                    this.currentY += this.unit;
                }
                this.currentY += this.unit4;
            }

            this.currentY = this.unit * 19.0F + offsetY;
            for (float x = this.centerX + this.unit2; x <= this.unit10 + this.centerX; x += this.unit8) {
                for (float dotX = x; dotX <= this.unit3 + x; dotX += this.unit) {
                    canvas.drawCircle(dotX, this.currentY, this.dotRadius, this.paint);
                    this.currentY += this.unit;
                }
                this.currentY += this.unit4;
            }

            // Starts 19 units above the bottom tip, matching the 19-unit start of the upper
            // strokes.
            this.currentY = this.unit * 46.0F + offsetY;
            for (float x = this.centerX - this.unit2; x >= this.centerX - this.unit10; x -= this.unit8) {
                for (float dotX = x; dotX >= x - this.unit3; dotX -= this.unit) {
                    canvas.drawCircle(dotX, this.currentY, this.dotRadius, this.paint);
                    this.currentY -= this.unit;
                }
                this.currentY -= this.unit4;
            }

            this.currentY = this.unit * 46.0F + offsetY;
            for (float x = this.centerX + this.unit2; x <= this.centerX + this.unit10; x += this.unit8) {
                for (float dotX = x; dotX <= this.unit3 + x; dotX += this.unit) {
                    canvas.drawCircle(dotX, this.currentY, this.dotRadius, this.paint);
                    this.currentY -= this.unit;
                }
                this.currentY -= this.unit4;
            }
        }

        // Row of tiles along the horizontal center line
        for (float offsetX = -this.width * 7.0F / 100.0F; offsetX <= DrawMath.mulDivAddFloat(this.width, 7.0F, 100.0F, this.width); offsetX += 14.0F * this.width / 100.0F + this.width) {
            // offsetX starts 7 units left of the view and advances 1.14 × width per pass, against
            // a bound from DrawMath.mulDivAddFloat with the width, 7 and 100. For a
            // 1080-pixel-wide view the first tile is centered at x = −75.6 and the next candidate
            // at 1155.6, so only the halves facing the view land on screen.
            this.paint.setColor(Color.parseColor(this.colors[0]));

            // This is the same tile as in the vertical column, translated so its top tip is 33
            // units above centerY and its bottom tip 32 units below, which centers it half a unit
            // above centerY; offsetX takes the place of centerX.
            this.currentY = this.centerY - this.unit * 33.0F;
            for (float x = offsetX - this.unit; x >= offsetX - this.unit28; x -= this.unit9) {
                for (float dotX = x; dotX >= x - this.unit4; dotX -= this.unit) {
                    canvas.drawCircle(dotX, this.currentY, this.dotRadius, this.paint);
                    this.currentY += this.unit;
                }
                this.currentY += this.unit4;
            }

            this.currentY = this.centerY - 33.0F * this.unit;
            for (float x = this.unit + offsetX; x <= this.unit28 + offsetX; x += this.unit9) {
                for (float dotX = x; dotX <= x + this.unit4; dotX += this.unit) {
                    canvas.drawCircle(dotX, this.currentY, this.dotRadius, this.paint);
                    this.currentY += this.unit;
                }
                this.currentY += this.unit4;
            }

            // The bottom tip is at 32 units below centerY, so the side strokes again end 31 and 34
            // units below the top tip.
            this.currentY = this.centerY + this.unit32;
            for (float x = offsetX - this.unit; x >= offsetX - this.unit28; x -= this.unit9) {
                for (float dotX = x; dotX >= x - this.unit4; dotX -= this.unit) {
                    canvas.drawCircle(dotX, this.currentY, this.dotRadius, this.paint);
                    this.currentY -= this.unit;
                }
                this.currentY -= this.unit4;
            }

            this.currentY = this.centerY + this.unit32;
            for (float x = this.unit + offsetX; x <= this.unit28 + offsetX; x += this.unit9) {
                for (float dotX = x; dotX <= x + this.unit4; dotX += this.unit) {
                    canvas.drawCircle(dotX, this.currentY, this.dotRadius, this.paint);
                    this.currentY -= this.unit;
                }
                this.currentY -= this.unit4;
            }

            // As in the vertical tiles, the accent strokes start one unit inside each tip: 32
            // units above and 31 units below centerY.
            this.paint.setColor(Color.parseColor(this.colors[1]));

            this.currentY = this.centerY - this.unit32;
            for (float x = offsetX; x >= offsetX - this.unit27; x -= this.unit27) {
                for (float dotX = x; dotX >= x - this.unit4; dotX -= this.unit) {
                    canvas.drawCircle(dotX, this.currentY, this.dotRadius, this.paint);
                    this.currentY += this.unit;
                }
                this.currentY += this.unit22;
            }

            this.currentY = this.centerY - this.unit32;
            for (float x = offsetX; x <= this.unit27 + offsetX; x += this.unit27) {
                for (float dotX = x; dotX <= this.unit4 + x; dotX += this.unit) {
                    canvas.drawCircle(dotX, this.currentY, this.dotRadius, this.paint);
                    this.currentY += this.unit;
                }
                this.currentY += this.unit22;
            }

            this.currentY = this.unit * 31.0F + this.centerY;
            for (float x = offsetX; x >= offsetX - this.unit27; x -= this.unit27) {
                for (float dotX = x; dotX >= x - this.unit4; dotX -= this.unit) {
                    canvas.drawCircle(dotX, this.currentY, this.dotRadius, this.paint);
                    this.currentY -= this.unit;
                }
                this.currentY -= this.unit22;
            }

            this.currentY = this.unit * 31.0F + this.centerY;
            for (float x = offsetX; x <= this.unit27 + offsetX; x += this.unit27) {
                for (float dotX = x; dotX <= this.unit4 + x; dotX += this.unit) {
                    canvas.drawCircle(dotX, this.currentY, this.dotRadius, this.paint);
                    this.currentY -= this.unit;
                }
                this.currentY -= this.unit22;
            }

            this.paint.setColor(Color.parseColor(this.colors[0]));

            // These inner-diamond strokes start at 16 units above and 15 units below centerY,
            // which is 17 units in from each tip.
            this.currentY = this.centerY - this.unit16;
            for (float x = offsetX - this.unit9; x >= offsetX - this.unit16; x -= this.unit) {
                canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
                this.currentY += this.unit;
            }

            this.currentY = this.centerY - this.unit16;
            for (float x = this.unit9 + offsetX; x <= this.unit16 + offsetX; x += this.unit) {
                canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
                this.currentY += this.unit;
            }

            this.currentY = this.centerY + this.unit15;
            for (float x = offsetX - this.unit9; x >= offsetX - this.unit16; x -= this.unit) {
                canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
                this.currentY -= this.unit;
            }

            this.currentY = this.centerY + this.unit15;
            for (float x = this.unit9 + offsetX; x <= this.unit16 + offsetX; x += this.unit) {
                canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
                this.currentY -= this.unit;
            }

            // The innermost diamond starts 19 units in from each tip: 14 units above and 13 units
            // below centerY.
            this.currentY = this.centerY - this.unit14;
            for (float x = offsetX - this.unit2; x >= offsetX - this.unit10; x -= this.unit8) {
                for (float dotX = x; dotX >= x - this.unit3; dotX -= this.unit) {
                    canvas.drawCircle(dotX, this.currentY, this.dotRadius, this.paint);
                    this.currentY += this.unit;
                }
                this.currentY += this.unit4;
            }

            this.currentY = this.centerY - this.unit14;
            for (float x = this.unit2 + offsetX; x <= this.unit10 + offsetX; x += this.unit8) {
                for (float dotX = x; dotX <= this.unit3 + x; dotX += this.unit) {
                    canvas.drawCircle(dotX, this.currentY, this.dotRadius, this.paint);
                    this.currentY += this.unit;
                }
                this.currentY += this.unit4;
            }

            this.currentY = this.unit * 13.0F + this.centerY;
            for (float x = offsetX - this.unit2; x >= offsetX - this.unit10; x -= this.unit8) {
                for (float dotX = x; dotX >= x - this.unit3; dotX -= this.unit) {
                    canvas.drawCircle(dotX, this.currentY, this.dotRadius, this.paint);
                    this.currentY -= this.unit;
                }
                this.currentY -= this.unit4;
            }

            this.currentY = this.unit * 13.0F + this.centerY;
            for (float x = this.unit2 + offsetX; x <= this.unit10 + offsetX; x += this.unit8) {
                for (float dotX = x; dotX <= this.unit3 + x; dotX += this.unit) {
                    canvas.drawCircle(dotX, this.currentY, this.dotRadius, this.paint);
                    this.currentY -= this.unit;
                }
                this.currentY -= this.unit4;
            }
        }

        // Ornament around the center of the view
        this.paint.setColor(Color.parseColor(this.colors[0]));

        this.currentY = this.centerY - this.unit14;
        for (float x = this.centerX - this.unit6; x <= this.centerX; x += this.unit) {
            canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
            this.currentY += this.unit;
        }

        this.currentY = this.centerY - this.unit14;
        for (float x = this.centerX + this.unit6; x >= this.centerX; x -= this.unit) {
            canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
            this.currentY += this.unit;
        }

        this.currentY = this.centerY + this.unit14;
        for (float x = this.centerX - this.unit6; x <= this.centerX; x += this.unit) {
            canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
            this.currentY -= this.unit;
        }

        this.currentY = this.centerY + this.unit14;
        for (float x = this.centerX + this.unit6; x >= this.centerX; x -= this.unit) {
            canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
            this.currentY -= this.unit;
        }

        // The same V pair is turned a quarter turn: strokes run from 14 to 8 units out on each
        // side and meet the horizontal center line at centerX ± 8 units, so all four Vs point at
        // the center.
        this.currentY = this.centerY - this.unit6;
        for (float x = this.centerX - this.unit14; x <= this.centerX - this.unit8; x += this.unit) {
            canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
            this.currentY += this.unit;
        }

        this.currentY = this.centerY - this.unit6;
        for (float x = this.centerX + this.unit14; x >= this.unit8 + this.centerX; x -= this.unit) {
            canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
            this.currentY += this.unit;
        }

        this.currentY = this.centerY + this.unit6;
        for (float x = this.centerX - this.unit14; x <= this.centerX - this.unit8; x += this.unit) {
            canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
            this.currentY -= this.unit;
        }

        this.currentY = this.centerY + this.unit6;
        for (float x = this.centerX + this.unit14; x >= this.unit8 + this.centerX; x -= this.unit) {
            canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
            this.currentY -= this.unit;
        }

        // Each quadrant gets two parallel 6-dot diagonals side by side. In this quadrant they run
        // from (−15, −20) to (−10, −15) and from (−20, −15) to (−15, −10), in units from the
        // center.
        this.currentY = this.centerY - this.unit20;
        for (float x = this.centerX - this.unit15; x <= this.centerX - this.unit10; x += this.unit) {
            canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
            this.currentY += this.unit;
        }

        this.currentY = this.centerY - this.unit15;
        for (float x = this.centerX - this.unit20; x <= this.centerX - this.unit15; x += this.unit) {
            canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
            this.currentY += this.unit;
        }

        this.currentY = this.centerY - this.unit20;
        for (float x = this.centerX + this.unit15; x >= this.unit10 + this.centerX; x -= this.unit) {
            canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
            this.currentY += this.unit;
        }

        this.currentY = this.centerY - this.unit15;
        for (float x = this.centerX + this.unit20; x >= this.centerX + this.unit15; x -= this.unit) {
            canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
            this.currentY += this.unit;
        }

        this.currentY = this.centerY + this.unit20;
        for (float x = this.centerX - this.unit15; x <= this.centerX - this.unit10; x += this.unit) {
            canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
            this.currentY -= this.unit;
        }

        this.currentY = this.centerY + this.unit15;
        for (float x = this.centerX - this.unit20; x <= this.centerX - this.unit15; x += this.unit) {
            canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
            this.currentY -= this.unit;
        }

        this.currentY = this.centerY + this.unit20;
        for (float x = this.centerX + this.unit15; x >= this.unit10 + this.centerX; x -= this.unit) {
            canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
            this.currentY -= this.unit;
        }

        this.currentY = this.centerY + this.unit15;
        for (float x = this.centerX + this.unit20; x >= this.centerX + this.unit15; x -= this.unit) {
            canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
            this.currentY -= this.unit;
        }

        // The accent color repeats the paired-diagonal motif farther out, spanning 27 to 35 units
        // from the center on each axis.
        this.paint.setColor(Color.parseColor(this.colors[1]));

        this.currentY = this.centerY - this.unit35;
        for (float x = this.centerX - this.unit32; x <= this.centerX - this.unit27; x += this.unit) {
            canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
            this.currentY += this.unit;
        }

        this.currentY = this.centerY - this.unit32;
        for (float x = this.centerX - this.unit35; x <= this.centerX - this.unit30; x += this.unit) {
            canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
            this.currentY += this.unit;
        }

        this.currentY = this.centerY - this.unit35;
        for (float x = this.centerX + this.unit32; x >= this.unit27 + this.centerX; x -= this.unit) {
            canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
            this.currentY += this.unit;
        }

        this.currentY = this.centerY - this.unit32;
        for (float x = this.centerX + this.unit35; x >= this.unit30 + this.centerX; x -= this.unit) {
            canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
            this.currentY += this.unit;
        }

        this.currentY = this.centerY + this.unit35;
        for (float x = this.centerX - this.unit32; x <= this.centerX - this.unit27; x += this.unit) {
            canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
            this.currentY -= this.unit;
        }

        this.currentY = this.centerY + this.unit32;
        for (float x = this.centerX - this.unit35; x <= this.centerX - this.unit30; x += this.unit) {
            canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
            this.currentY -= this.unit;
        }

        this.currentY = this.centerY + this.unit35;
        for (float x = this.centerX + this.unit32; x >= this.unit27 + this.centerX; x -= this.unit) {
            canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
            this.currentY -= this.unit;
        }

        this.currentY = this.centerY + this.unit32;
        for (float x = this.centerX + this.unit35; x >= this.centerX + this.unit30; x -= this.unit) {
            canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
            this.currentY -= this.unit;
        }

        // The outermost marks are one 6-dot stroke per quadrant on the 45° diagonal itself, from
        // 45 down to 40 units out on both axes. If the height is under 90 units, the top and
        // bottom marks fall partly outside the view.
        this.paint.setColor(Color.parseColor(this.colors[0]));

        this.currentY = this.centerY - this.unit45;
        for (float x = this.centerX - this.unit45; x <= this.centerX - this.unit40; x += this.unit) {
            canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
            this.currentY += this.unit;
        }

        this.currentY = this.centerY - this.unit45;
        for (float x = this.centerX + this.unit45; x >= this.unit40 + this.centerX; x -= this.unit) {
            canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
            this.currentY += this.unit;
        }

        this.currentY = this.centerY + this.unit45;
        for (float x = this.centerX - this.unit45; x <= this.centerX - this.unit40; x += this.unit) {
            canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
            this.currentY -= this.unit;
        }

        this.currentY = this.centerY + this.unit45;
        for (float x = this.centerX + this.unit45; x >= this.centerX + this.unit40; x -= this.unit) {
            canvas.drawCircle(x, this.currentY, this.dotRadius, this.paint);
            this.currentY -= this.unit;
        }
    }

    /**
     * This class's own fields are a Paint, strings and floats, so this override has nothing of its
     * own to release.
     */
    @Override
    public final void release() {}

    /**
     * Returns 30 whatever colors were chosen; the constructor's base-color path also passes 30 to
     * ColorStrings.withAlpha.
     */
    @Override
    public int getDefaultBrightness() {
        return 30;
    }
}
