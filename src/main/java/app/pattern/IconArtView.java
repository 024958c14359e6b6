/*
 * Draws a circuit-board style picture on a black background, with a padlock in the middle, tinted
 * by one theme color. The constructor picks the color list, either from a single color code or by
 * index into the palette from getPossibleColorList. It then derives every length from the view's
 * width and height and builds the paints, path, arc rectangle and filters that are shared. onDraw
 * paints its layers in a fixed order: random binary text, two mirrored trace bundles with pads and
 * bars, dot grids, many thin line bundles around the center, and last drawLockIcon. Every section
 * reuses the same Path, strokePaint and arcRect, so each one resets or re-sets them before
 * drawing. setColorAlpha replaces the color and invalidates, so the next onDraw picks it up.
 */
package app.pattern;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;

import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * The view takes its size as constructor arguments, not from layout measurement, so every
 * coordinate below is fixed at construction. For example, a width of 350 gives unit 10 and a
 * segment size of width/6 ≈ 58.33 in onDraw.
 */
@SuppressLint("ViewConstructor")
public final class IconArtView extends BaseColorView {
    /**
     * Pixel size passed in at construction; onDraw passes it to Random.nextInt after an int cast,
     * so it must be at least 1.
     */
    public final float width;
    public final float height;
    /**
     * Base length, width/35; stroke widths, dot spacing, text size and blur radius all scale from
     * it.
     */
    public final float unit;
    public final float halfUnit;
    public final float centerX;
    public final float centerY;
    /**
     * Horizontal distance from the left edge to the first bend of each left-side trace, and from
     * the right edge on the mirrored side.
     */
    public final float inset;
    public final float edgeOffset;
    public final float lineOffset;
    public final float smallOffset;
    public final float thirdHeight;
    public final float tenthHeight;
    public final float twoThirdsHeight;
    /**
     * 102% of centerY (for height 600: 306); onDraw uses it only as a y coordinate for a two-line
     * bundle.
     */
    public final float outerRadius;
    /**
     * Color code kept so that setColorAlpha can rebuild the color with a new alpha prefix.
     */
    public final String colorSuffix;
    public final String highlightColor;
    public final Paint strokePaint;
    /**
     * Single path reused by every shape in onDraw and drawLockIcon; each shape calls reset before
     * building its points.
     */
    public final Path path;
    public final TextPaint textPaint;
    public final CornerPathEffect cornerEffect;
    public final BlurMaskFilter glowFilter;
    /**
     * Scratch rectangle that drawLockIcon re-sets before each arc: shackle, inner glow, outer
     * glow, then keyhole.
     */
    public final RectF arcRect;
    public final Random random;
    /**
     * Spacing between parallel lines in a bundle, unit/3 (3.33 when unit is 10).
     */
    public final float stepSize;

    //-- for particle bg
    public final String[] binaryTokens = {"010100", "11011", "11100011", "1001", "11010101", "00011010", "11100"};
    /**
     * Only colors[0] is ever read; it is looked up again on each use, so changing this array
     * changes the next frame.
     */
    public String[] colors;

    public IconArtView(Context mContext, float mWidth, float mHeight, int mColorAlpha, String mColorCode) {
        super(mContext);

        colorSuffix = mColorCode;

        // -1 together with a code selects a single color, built as an alpha prefix from
        // alphaHex(15) plus the code. Any other value indexes the 20-entry palette, and an index
        // outside 0..19 falls back to entry 0. For example, 3 picks the fourth entry, and -1 with
        // a null code also falls back to entry 0.
        if ((mColorAlpha == -1) && (colorSuffix != null)) {
            String mAlpha = LauncherUtils.alphaHex(15);
            colors = new String[]{"#" + mAlpha + mColorCode};
        } else {
            List<String[]> mStringArray = getPossibleColorList();
            if ((mStringArray != null) && (mColorAlpha >= 0) && (mColorAlpha < mStringArray.size())) {
                colors = mStringArray.get(mColorAlpha);
            } else {
                colors = mStringArray.get(0);
            }
        }
        width = mWidth;
        height = mHeight;
        // Float division throughout, so a width of 350 gives unit 10, halfUnit 5, stepSize ≈ 3.33,
        // inset 70, edgeOffset ≈ 26.9, lineOffset 17.5 and smallOffset ≈ 11.67.
        unit = mWidth / 35;
        halfUnit = unit / 2f;
        centerX = mWidth / 2f;
        centerY = mHeight / 2f;
        stepSize = unit / 3f;


        inset = (mWidth / 5f);
        edgeOffset = (mWidth / 13f);
        lineOffset = (mWidth / 20f);
        smallOffset = (mWidth / 30f);
        thirdHeight = (mHeight / 3f);
        tenthHeight = (mHeight / 10f);
        twoThirdsHeight = ((mHeight * 2f) / 3f);
        outerRadius = ((102 * centerY) / 100f);
        highlightColor = "#4Dffffff";

        // strokePaint is later cleared by paint.reset() inside onDraw and drawLockIcon, which
        // drops the round join, cap and dither set here. Only the properties each section re-sets
        // afterwards stay in force.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        strokePaint.setStrokeWidth(2.2f);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        //-- for bg-particle
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Faint fill for the background digits; the text size is 1.25 units (12.5 px when unit is
        // 10).
        textPaint.setColor(Color.parseColor("#1Dffffff"));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(5f * unit / 4f);

        // The corner radius rounds the lock body's corners. The glow filter draws only outside the
        // stroke, with a blur radius of one unit.
        cornerEffect = new CornerPathEffect(unit / 2f);
        glowFilter = new BlurMaskFilter(unit, BlurMaskFilter.Blur.OUTER);
        arcRect = new RectF();
        random = new Random();
    }

    /**
     * onDraw reads colors[0] on every frame, so replacing the array and calling invalidate is
     * enough to recolor everything; strokePaint is not touched here.
     */
    @Override
    public final void setColorAlpha(int colorAlpha) {
        String mAlpha = LauncherUtils.alphaHex(colorAlpha);
        colors = new String[]{"#" + mAlpha + colorSuffix};

        invalidate();
    }

    /**
     * Matches the alpha value the constructor passes to alphaHex when it builds a single color
     * from a code.
     */
    @Override
    public int getDefaultBrightness() {
        return (int) 15;
    }

    /**
     * Nothing is released here; the body is empty.
     */
    @Override
    public final void release() {

    }

    /**
     * Draws a padlock centered at (cx, cy), scaled by size, using the caller's path and paint
     * together with the shared arcRect. It calls paint.reset() several times and ends with paint
     * in FILL style with a shadow color, so the caller must set style, color and width again
     * before drawing more. It is drawn last in onDraw so it sits above the traces.
     */
    public final void drawLockIcon(Canvas canvas, float cx, float cy, float size, Path path, Paint paint) {
        float sizePx2 = size * 2f;
        float heightFactor = (size * 80f) / 100f;
        float bodyHalf = size / 2f;
        float lowerBar = size / 5f;
        float upperBar = size / 6f;
        float indentX = size / 8f;

        // ── arc (shackle) drawing ──
        float arcL = cx - sizePx2 / 3f;
        // The shackle rectangle is 4/3·size wide and runs from 2·size above the center to
        // 0.35·size below it. Its vertical middle, where the top-half arc ends, is cy −
        // 0.825·size. With size 58.33 that is about 48.1 px above center, just over the body top
        // at 46.7 px, and the stroke of one unit covers the gap.
        float arcT = cy - sizePx2;
        float arcR = cx + sizePx2 / 3f;
        float arcB = cy + (size * 35f) / 100f;
        arcRect.set(arcL, arcT, arcR, arcB);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit);
        paint.setColor(-16777216);
        // Android angles run clockwise from 3 o'clock, so the sweep from 183° to 359° is the top
        // half of the rectangle, trimmed by 3° at each end. The arc is drawn twice so that the
        // theme color lies over the first stroke rather than over the background.
        canvas.drawArc(arcRect, 183f, 176f, false, paint);

        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawArc(arcRect, 183f, 176f, false, paint);

        // ── inner glow arc ──
        arcRect.set(arcL + halfUnit, arcT + halfUnit, arcR - halfUnit, arcB - halfUnit);
        // The inner glow is inset by half a unit on each side and is a full 180° half; the outer
        // glow below is grown by the same amount.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 2f);
        paint.setColor(Color.parseColor("#24ffffff"));
        paint.setMaskFilter(glowFilter);
        canvas.drawArc(arcRect, 180f, 180f, false, paint);

        // reset clears the mask filter as well, so the highlight pass draws a sharp thin line;
        // without it the highlight would be blurred too.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 6f);
        paint.setColor(Color.parseColor(highlightColor));
        canvas.drawArc(arcRect, 180f, 180f, false, paint);

        // ── outer glow arc ──
        arcRect.set(arcL - halfUnit, arcT - halfUnit, arcR + halfUnit, arcB + halfUnit);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 2f);
        paint.setColor(Color.parseColor("#24ffffff"));
        paint.setMaskFilter(glowFilter);
        canvas.drawArc(arcRect, 180f, 180f, false, paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 6f);
        paint.setColor(Color.parseColor(highlightColor));
        canvas.drawArc(arcRect, 180f, 180f, false, paint);

        // ── lock body ──
        path.reset();
        // The outline starts and ends at the middle of the top edge rather than at a corner, so
        // CornerPathEffect rounds all four corners of the open path. The body is 2·size wide and
        // 1.6·size tall.
        path.moveTo(cx, cy - heightFactor);
        path.lineTo(cx + size, cy - heightFactor);
        path.lineTo(cx + size, cy + heightFactor);
        path.lineTo(cx - size, cy + heightFactor);
        path.lineTo(cx - size, cy - heightFactor);
        path.lineTo(cx, cy - heightFactor);

        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.FILL);
        // The corner effect lasts only until the reset after the glow pass, so the keyhole strokes
        // below have sharp joins.
        paint.setPathEffect(cornerEffect);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 2f);
        paint.setColor(Color.parseColor("#24ffffff"));
        paint.setMaskFilter(glowFilter);
        canvas.drawPath(path, paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 6f);
        paint.setColor(Color.parseColor(highlightColor));
        canvas.drawPath(path, paint);

        // ── keyhole arc ──
        paint.setStrokeWidth(unit / 8f);
        // A circle of radius size/6 drawn from 135° through 270° leaves a gap across the bottom
        // quarter, which is where the keyhole neck joins.
        arcRect.set(cx - upperBar, cy - upperBar, cx + upperBar, cy + upperBar);
        canvas.drawArc(arcRect, 135f, 270f, false, paint);

        // ── keyhole neck ──
        path.reset();
        // The neck widens from ±size/8 at the circle to ±size/5 at size/2 below the center,
        // forming a trapezoid that stays open at the top.
        path.moveTo(cx - indentX, cy + indentX);
        path.lineTo(cx - lowerBar, cy + bodyHalf);
        path.lineTo(cx + lowerBar, cy + bodyHalf);
        path.lineTo(cx + indentX, cy + indentX);
        canvas.drawPath(path, paint);

        // ── shadow fill ──
        paint.setColor(Color.parseColor("#20000000"));
        // The same keyhole arc and neck path are filled a second time to darken their inside.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawArc(arcRect, 135f, 270f, false, paint);
        canvas.drawPath(path, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // 20 single-color entries; the constructor treats a non-negative mColorAlpha as an index
        // into this list.
        List<String[]> mColors = new LinkedList<>();

        mColors.add(new String[]{"#26FF0000"});

        mColors.add(new String[]{"#26FFCD02"});

        mColors.add(new String[]{"#260BD318"});

        mColors.add(new String[]{"#2687CEFA"});

        mColors.add(new String[]{"#2601FDD7"});

        mColors.add(new String[]{"#26FF2D55"});

        mColors.add(new String[]{"#26C86EDF"});

        mColors.add(new String[]{"#26808000"});

        mColors.add(new String[]{"#26F0A30A"});

        mColors.add(new String[]{"#26A04000"});

        mColors.add(new String[]{"#26CCCCCC"});

        mColors.add(new String[]{"#2676608A"});

        mColors.add(new String[]{"#2687794E"});

        mColors.add(new String[]{"#26D80073"});

        mColors.add(new String[]{"#266D8764"});

        mColors.add(new String[]{"#26825A2C"});

        mColors.add(new String[]{"#264d79ff"});

        mColors.add(new String[]{"#26ff6600"});

        mColors.add(new String[]{"#266A00FF"});

        mColors.add(new String[]{"#261BA1E2"});

        return mColors;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears the whole canvas each frame, so nothing from the previous frame remains.
        canvas.drawColor(Color.BLACK);

        // 50 tokens are placed at fresh random positions on every draw, so the background digits
        // move each time the view invalidates.
        for (int mI = 0; mI < 50; mI++) {
            String mRandChar = binaryTokens[LauncherUtils.randomInt(binaryTokens.length - 1)];
            // nextInt(bound) returns 0..bound−1 and throws if bound is below 1. The y value is the
            // text baseline, so a token near the top may be partly clipped.
            int mRandW = random.nextInt((int) (width - 0)) + 0;
            int mRandH = random.nextInt((int) (height - 0)) + 0;
            int mX = mRandW;
            int mY = mRandH;
            canvas.drawText(mRandChar, mX, mY, textPaint);
        }


        // Master length for everything below: width/6, about 58.33 for a width of 350. Its half is
        // the size of each 45° chamfer, and a quarter is the depth of the notch on the pad.
        float segmentChamferSize = width / 6;
        float halfSegmentChamfer = segmentChamferSize / 2f;

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit / 8f);
        strokePaint.setColor(Color.parseColor("#26ffffff"));


        float topBottomInset = segmentChamferSize / 4;

        strokePaint.setStyle(Paint.Style.STROKE);
        // The trace bundle uses the theme color; the earlier color and width settings are
        // overwritten here before any drawing happens.
        strokePaint.setColor(Color.parseColor(colors[0]));


        // Each of the 12 traces starts off the left edge at −stepSize·j and steps down by
        // stepSize·j along its horizontal run, so the lines stay parallel through the first 45°
        // bend. The vertical runs and later bends shift only in x. Every trace ends at the bottom
        // edge.
        for (int j = 0; j < 12; j++) {

            path.reset();

            path.moveTo(-stepSize * j, tenthHeight + stepSize * j);
            path.lineTo(inset - stepSize * j, tenthHeight + stepSize * j);
            path.lineTo(inset + halfSegmentChamfer - stepSize * j, tenthHeight + halfSegmentChamfer + stepSize * j);
            path.lineTo(inset + halfSegmentChamfer - stepSize * j, thirdHeight);
            path.lineTo(inset + segmentChamferSize - stepSize * j, thirdHeight + halfSegmentChamfer);
            path.lineTo(inset + segmentChamferSize - stepSize * j, twoThirdsHeight);
            path.lineTo(inset + halfSegmentChamfer - stepSize * j, twoThirdsHeight + halfSegmentChamfer);
            path.lineTo(inset + halfSegmentChamfer - stepSize * j, height);


            // The two outer traces are drawn at unit/3 to frame the bundle. The width goes back to
            // unit/8 straight after, because the later traces and shapes expect the thin stroke.
            if (j == 0 || j == 11) {
                strokePaint.setStrokeWidth(unit / 3f);
                canvas.drawPath(path, strokePaint);
                strokePaint.setStrokeWidth(unit / 8f);
            } else
                canvas.drawPath(path, strokePaint);

        }

        strokePaint.setStyle(Paint.Style.FILL);

        // A closed pad that follows the middle section of the chamfered trace profile at
        // edgeOffset. Its left edge is vertical except for a wedge, topBottomInset deep, that
        // spans centerY ± halfSegmentChamfer.
        path.reset();
        path.moveTo(edgeOffset + halfSegmentChamfer, thirdHeight);
        path.lineTo(edgeOffset + segmentChamferSize, thirdHeight + halfSegmentChamfer);
        path.lineTo(edgeOffset + segmentChamferSize, twoThirdsHeight);
        path.lineTo(edgeOffset + halfSegmentChamfer, twoThirdsHeight + halfSegmentChamfer);

        path.lineTo(edgeOffset + halfSegmentChamfer, centerY + halfSegmentChamfer);
        path.lineTo(edgeOffset + halfSegmentChamfer + topBottomInset, centerY + halfSegmentChamfer - topBottomInset);
        path.lineTo(edgeOffset + halfSegmentChamfer + topBottomInset, centerY - halfSegmentChamfer + topBottomInset);
        path.lineTo(edgeOffset + halfSegmentChamfer, centerY - halfSegmentChamfer);

        path.close();

        canvas.drawPath(path, strokePaint);


        strokePaint.setStrokeWidth(unit);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Three separate vertical bars built with their own moveTo calls in one path, so a single
        // drawPath strokes all of them at a width of one unit.
        path.reset();
        path.moveTo(lineOffset + halfSegmentChamfer, twoThirdsHeight);
        path.lineTo(lineOffset + halfSegmentChamfer, height);

        path.moveTo(smallOffset, centerY);
        path.lineTo(smallOffset, height);


        path.moveTo(halfSegmentChamfer, height * 3f / 4f);
        path.lineTo(halfSegmentChamfer, height);

        canvas.drawPath(path, strokePaint);


        strokePaint.setStyle(Paint.Style.FILL);


        // Three 12×10 grids of dots with spacing of one unit and radius unit/6, 360 dots in all.
        // In the second grid each column sits one unit higher (j − i); in the third grid each
        // column sits one unit lower (j + i).
        for (int i = 0; i < 12; i++) {

            for (int j = 0; j < 10; j++) {
                canvas.drawCircle(
                        centerX - segmentChamferSize + unit * i,
                        GeometryHelper.computeOffset(segmentChamferSize, 80, 100, centerY) + unit * j,
                        stepSize / 2f,
                        strokePaint);

                canvas.drawCircle(
                        centerX - segmentChamferSize + unit * i,
                        height / 5f + unit * (j - i),

                        stepSize / 2f,
                        strokePaint);

                canvas.drawCircle(
                        width * 55f / 100f - segmentChamferSize + unit * i,
                        twoThirdsHeight + unit * (j + i),

                        stepSize / 2f,
                        strokePaint);
            }
        }


        // This bundle mirrors the left one through the view center: x becomes width − x and y
        // becomes height − y. The traces therefore enter from the right edge and end at the top
        // edge.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colors[0]));
        for (int i = 0; i < 12; i++) {

            path.reset();

            path.moveTo(width + stepSize * i, height - tenthHeight - stepSize * i);
            path.lineTo(width - inset + stepSize * i, height - tenthHeight - stepSize * i);

            path.lineTo(width - inset - halfSegmentChamfer + stepSize * i, height - tenthHeight - halfSegmentChamfer - stepSize * i);
            path.lineTo(width - inset - halfSegmentChamfer + stepSize * i, height - thirdHeight);

            path.lineTo(width - inset - segmentChamferSize + stepSize * i, height - thirdHeight - halfSegmentChamfer);
            path.lineTo(width - inset - segmentChamferSize + stepSize * i, height - twoThirdsHeight);
            path.lineTo(width - inset - halfSegmentChamfer + stepSize * i, height - twoThirdsHeight - halfSegmentChamfer);
            path.lineTo(width - inset - halfSegmentChamfer + stepSize * i, 0);


            if (i == 11 || i == 0) {
                strokePaint.setStrokeWidth(unit / 3f);
                canvas.drawPath(path, strokePaint);
                strokePaint.setStrokeWidth(unit / 8f);
            } else
                canvas.drawPath(path, strokePaint);

        }

        // Pad mirrored through the center from the left pad, with its wedge pointing left.
        strokePaint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(width - edgeOffset - halfSegmentChamfer, height - thirdHeight);
        path.lineTo(width - edgeOffset - segmentChamferSize, height - thirdHeight - halfSegmentChamfer);
        path.lineTo(width - edgeOffset - segmentChamferSize, height - twoThirdsHeight);
        path.lineTo(width - edgeOffset - halfSegmentChamfer, height - twoThirdsHeight - halfSegmentChamfer);

        path.lineTo(width - edgeOffset - halfSegmentChamfer, height - centerY - halfSegmentChamfer);
        path.lineTo(width - edgeOffset - halfSegmentChamfer - topBottomInset, height - centerY - halfSegmentChamfer + topBottomInset);
        path.lineTo(width - edgeOffset - halfSegmentChamfer - topBottomInset, height - centerY + halfSegmentChamfer - topBottomInset);
        path.lineTo(width - edgeOffset - halfSegmentChamfer, height - centerY + halfSegmentChamfer);

        path.close();

        canvas.drawPath(path, strokePaint);


        strokePaint.setStrokeWidth(unit);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Mirror of the three vertical bars on the left, ending at the top edge instead of the
        // bottom.
        path.reset();
        path.moveTo(width - lineOffset - halfSegmentChamfer, height - twoThirdsHeight);
        path.lineTo(width - lineOffset - halfSegmentChamfer, 0);

        path.moveTo(width - smallOffset, height - centerY);
        path.lineTo(width - smallOffset, 0);


        path.moveTo(width - halfSegmentChamfer, height - height * 3f / 4f);
        path.lineTo(width - halfSegmentChamfer, 0);

        canvas.drawPath(path, strokePaint);


        // Lengths derived from segmentChamferSize c. For width 350: secondSegmentChamferSize = 2c
        // ≈ 116.7, fifthSegmentChamfer = 0.75c ≈ 43.75, sixthSegmentChamfer = 1.5c = 87.5,
        // seventhSegmentChamfer = 2.5c ≈ 145.8, cornerRadius = c/3 ≈ 19.4, fourthSegmentChamfer =
        // c/6 ≈ 9.7 and shortThirdSegmentChamfer = c/5 ≈ 11.7.
        final float secondSegmentChamferSize = segmentChamferSize * 2;
        final float thirdSegmentChamferSize = segmentChamferSize * 3;
        final float firstQuarterSegmentChamfer = ((22 * segmentChamferSize) / 100f);
        final float secondQuarterSegmentChamfer = ((65 * segmentChamferSize) / 100f);
        final float thirdQuarterSegmentChamfer = ((80 * segmentChamferSize) / 100f);
        final float fifthQuarterSegmentChamfer = ((84 * segmentChamferSize) / 100f);
        final float sixthQuarterSegmentChamfer = ((18 * segmentChamferSize) / 100f);
        final float seventhQuarterSegmentChamfer = ((120 * segmentChamferSize) / 100f);
        final float eighthQuarterSegmentChamfer = ((160 * segmentChamferSize) / 100f);
        final float cornerRadius = segmentChamferSize / 3f;


        final float shortThirdSegmentChamfer = segmentChamferSize / 5f;

        final float fourthSegmentChamfer = segmentChamferSize / 6f;
        final float fifthSegmentChamfer = thirdSegmentChamferSize / 4f;
        final float sixthSegmentChamfer = thirdSegmentChamferSize / 2f;
        final float seventhSegmentChamfer = (5 * segmentChamferSize) / 2f;
        final float eighthSegmentChamfer = segmentChamferSize / 2f;

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit / 8f);
        strokePaint.setColor(Color.parseColor("#33ffffff"));

        // 14 horizontal lines from cx + c to the right edge, starting at centerY and spaced
        // unit/3, which equals stepSize.
        for (int i = 0; i < 14; i++) {
            float startX = centerX + segmentChamferSize;
            float startY = centerY + (unit / 3f) * i;
            canvas.drawLine(startX, startY, width, startY, strokePaint);
        }

        // i runs from 1 to 12. Each trace drops vertically from cy + 0.8c, bends right and down,
        // runs horizontally to cx + 2c, bends again and runs out to the right edge. Each step
        // moves the trace stepSize left and stepSize down so the 12 lines stay parallel.
        for (int i = 1; i < 13; i++) {
            float movingX = (centerX + segmentChamferSize) + topBottomInset - stepSize * i;
            float movingY = (centerY + sixthSegmentChamfer) + topBottomInset + stepSize * i;


            float secondMovingX = (centerX + secondSegmentChamferSize) - stepSize * i;
            float secondMovingY = movingY;


            float thirdMovingX = (centerX + seventhSegmentChamfer) - stepSize * i;
            float thirdMovingY = (centerY + sixthSegmentChamfer) + eighthSegmentChamfer + stepSize * i;


            float fourthMovingY = (centerY + sixthSegmentChamfer) + stepSize * i;


            // Trace 7 is drawn in three passes: a blurred glow, then the theme color at unit/3,
            // then the same thin line as its neighbours on top.
            if (i != 7) {
                path.reset();

                path.moveTo((centerX + segmentChamferSize) - stepSize * i, centerY + thirdQuarterSegmentChamfer);
                path.lineTo((centerX + segmentChamferSize) - stepSize * i, fourthMovingY);
                path.lineTo(movingX, movingY);
                path.lineTo(secondMovingX, secondMovingY);
                path.lineTo(thirdMovingX, thirdMovingY);
                path.lineTo(width, thirdMovingY);

                canvas.drawPath(path, strokePaint);

            } else {

                path.reset();

                path.moveTo((centerX + segmentChamferSize) - stepSize * i, centerY + thirdQuarterSegmentChamfer);
                path.lineTo((centerX + segmentChamferSize) - stepSize * i, fourthMovingY);
                path.lineTo(movingX, movingY);
                path.lineTo(secondMovingX, secondMovingY);
                path.lineTo(thirdMovingX, thirdMovingY);

                path.lineTo(width, thirdMovingY);


                strokePaint.setMaskFilter(glowFilter);
                strokePaint.setStrokeWidth(unit / 2f);
                strokePaint.setColor(Color.parseColor("#4Affffff"));
                canvas.drawPath(path, strokePaint);
                // reset removes the glow mask filter before the next pass. Anti-alias, color,
                // width and style are set again because reset returned them to their defaults.
                strokePaint.reset();

                strokePaint.setAntiAlias(true);
                strokePaint.setColor(Color.parseColor(colors[0]));
                strokePaint.setStrokeWidth(unit / 3f);
                strokePaint.setStyle(Paint.Style.STROKE);


                canvas.drawPath(path, strokePaint);
                strokePaint.setStrokeWidth(unit / 8f);
                strokePaint.setColor(Color.parseColor("#33ffffff"));

                canvas.drawPath(path, strokePaint);
            }

        }


        strokePaint.setStrokeWidth(unit / 8f);
        strokePaint.setColor(Color.parseColor("#33ffffff"));

        for (int i = 0; i < 12; i++) {

            path.reset();

            // 12 traces that run down from cy + 0.8c to cy + 3c, bend down-right by c/2 and
            // continue to the bottom edge, each shifted stepSize to the left.
            float movingX = (centerX + fourthSegmentChamfer) - stepSize * i;
            path.moveTo(movingX, centerY + thirdQuarterSegmentChamfer);
            path.lineTo(movingX, centerY + thirdSegmentChamferSize);


            float secondMovingX = (centerX + fourthSegmentChamfer + segmentChamferSize / 2f) - stepSize * i;


            path.lineTo(secondMovingX, centerY + thirdSegmentChamferSize + segmentChamferSize / 2f);

            path.lineTo(secondMovingX, height);


            canvas.drawPath(path, strokePaint);

        }

        strokePaint.setStrokeWidth(unit / 8f);
        strokePaint.setColor(Color.parseColor("#40ffffff"));

        // Six traces that head from below the center to the left edge, each shifted stepSize left
        // and up. Trace 0 gets a thick theme-colored pass first. The drawPath after the if runs
        // for every i, so trace 0 also gets the thin line on top, and the color and width are
        // restored before that draw.
        for (int i = 0; i < 6; i++) {

            path.reset();

            float movingX = (centerX - secondQuarterSegmentChamfer) - stepSize * i;
            path.moveTo(movingX, centerY + thirdQuarterSegmentChamfer);


            path.lineTo(movingX, centerY + secondSegmentChamferSize - stepSize * i);

            float secondMovingY = (centerY + secondSegmentChamferSize + ((70 * segmentChamferSize) / 100f) - stepSize * i);
            path.lineTo(centerX - secondQuarterSegmentChamfer - ((70 * segmentChamferSize) / 100f) - stepSize * i, secondMovingY);
            float secondMovingX = (centerX - secondSegmentChamferSize - segmentChamferSize / 4f) - stepSize * i;
            path.lineTo(secondMovingX, secondMovingY);
            path.lineTo(-stepSize * i, centerY + ((7 * segmentChamferSize) / 2f) - stepSize * i);

            if (i == 0) {
                strokePaint.setColor(Color.parseColor(colors[0]));
                strokePaint.setStrokeWidth(unit / 3f);
                canvas.drawPath(path, strokePaint);
                strokePaint.setStrokeWidth(unit / 8f);
                strokePaint.setColor(Color.parseColor("#40ffffff"));
            }

            canvas.drawPath(path, strokePaint);


        }

        strokePaint.setStrokeWidth(unit / 8f);
        strokePaint.setColor(Color.parseColor("#40ffffff"));

        for (int i = 0; i < 5; i++) {

            path.reset();

            // Five traces run left from cx − c to cx − 2c, drop by 2c/3 while moving the same
            // distance left, and then go to x = 0, each one stepSize higher than the last.
            float firstMovingX = centerX - segmentChamferSize;
            float firstMovingY = (centerY + ((76 * segmentChamferSize) / 100f)) - stepSize * i;
            path.moveTo(firstMovingX, firstMovingY);
            float secondMovingX = centerX - secondSegmentChamferSize;
            path.lineTo(secondMovingX, firstMovingY);
            float thirdMovingY = (centerY + ((76 * segmentChamferSize) / 100f) + secondSegmentChamferSize / 3f) - stepSize * i;
            path.lineTo(secondMovingX - secondSegmentChamferSize / 3f, thirdMovingY);
            path.lineTo(0, thirdMovingY);


            canvas.drawPath(path, strokePaint);

        }

        for (int i = 0; i < 13; i++) {

            path.reset();

            float firstMovingX = centerX - segmentChamferSize;
            float firstMovingY = (centerY + cornerRadius) - stepSize * i;
            path.moveTo(firstMovingX, firstMovingY);
            // 13 traces with a shorter jog: they run left to cx − 2c − c/4, rise by c/5 and
            // continue to the left edge.
            float secondMovingX = centerX - secondSegmentChamferSize - topBottomInset;
            path.lineTo(secondMovingX, firstMovingY);
            float thirdMovingY = (centerY + cornerRadius - shortThirdSegmentChamfer) - stepSize * i;
            path.lineTo(secondMovingX - shortThirdSegmentChamfer, thirdMovingY);
            path.lineTo(0, thirdMovingY);


            canvas.drawPath(path, strokePaint);

        }

        for (int i = 0; i < 3; i++) {

            path.reset();

            // The start height comes from GeometryHelper.computeOffset; the three plain lines are
            // spaced stepSize apart and run from cx − c to the left edge.
            float firstMovingY = GeometryHelper.computeOffset(segmentChamferSize, 63, 100, centerY) - stepSize * i;
            float firstMovingX = centerX - segmentChamferSize;
            path.moveTo(firstMovingX, firstMovingY);
            float secondMovingX = 0;
            path.lineTo(secondMovingX, firstMovingY);

            canvas.drawPath(path, strokePaint);

        }

        for (int i = 0; i < 5; i++) {

            path.reset();

            // Five traces that start 1.2c above center, run left to cx − 1.5c, drop by
            // topBottomInset and reach x = 0.
            float firstMovingY = (centerY - seventhQuarterSegmentChamfer) - stepSize * i;
            float firstMovingX = centerX - ((72 * segmentChamferSize) / 100f);
            path.moveTo(firstMovingX, firstMovingY);
            float secondMovingX = centerX - sixthSegmentChamfer;
            path.lineTo(secondMovingX, firstMovingY);
            float thirdMovingY = (centerY - seventhQuarterSegmentChamfer + topBottomInset) - stepSize * i;
            path.lineTo(secondMovingX - topBottomInset, thirdMovingY);

            float thirdMovingX = 0;
            path.lineTo(thirdMovingX, thirdMovingY);

            canvas.drawPath(path, strokePaint);

        }

        for (int i = 0; i < 5; i++) {

            path.reset();

            float firstMovingY = (centerY - eighthQuarterSegmentChamfer) - stepSize * i;
            float firstMovingX = centerX - halfSegmentChamfer;
            path.moveTo(firstMovingX, firstMovingY);

            float secondMovingX = centerX - sixthSegmentChamfer;
            path.lineTo(secondMovingX, firstMovingY);


            float thirdMovingY = (centerY - eighthQuarterSegmentChamfer - halfSegmentChamfer) - stepSize * i;


            float fourthMovingX = centerX - sixthSegmentChamfer - halfSegmentChamfer;

            path.lineTo(fourthMovingX, thirdMovingY);

            // The two highest traces (i of 3 and 4) take an extra jog. They run left to cx − 2c −
            // c/3 and rise by topBottomInset before reaching the left edge; the lower three go
            // straight to x = 0.
            if (i >= 3) {
                float fifthMovingX = centerX - secondSegmentChamferSize - cornerRadius;
                path.lineTo(fifthMovingX, thirdMovingY);

                float fifthMovingY = (centerY - eighthQuarterSegmentChamfer - halfSegmentChamfer - topBottomInset) - stepSize * i;

                float sixthMovingX = centerX - secondSegmentChamferSize - cornerRadius - topBottomInset;
                path.lineTo(sixthMovingX, fifthMovingY);
                float sixthMovingY = 0;
                path.lineTo(sixthMovingY, fifthMovingY);
            } else
                path.lineTo(0, thirdMovingY);


            canvas.drawPath(path, strokePaint);

        }

        for (int i = 0; i < 2; i++) {

            path.reset();

            // Two traces whose start height is outerRadius − 2c. After the diagonal, x moves right
            // by stepSize·i while y moves up, so the two vertical runs to the top edge sit closer
            // together than their horizontal starts.
            float firstMovingY = (outerRadius - secondSegmentChamferSize) - stepSize * i;
            float firstMovingX = centerX - ((40 * segmentChamferSize) / 100f);
            path.moveTo(firstMovingX, firstMovingY);

            float secondMovingX = centerX - sixthSegmentChamfer;

            path.lineTo(secondMovingX, firstMovingY);

            float thirdMovingY = (outerRadius - secondSegmentChamferSize - fifthSegmentChamfer) - stepSize * i;
            float thirdMovingX = (centerX - sixthSegmentChamfer - fifthSegmentChamfer) + stepSize * i;

            path.lineTo(thirdMovingX, thirdMovingY);

            float fourthMovingY = 0;
            path.lineTo(thirdMovingX, fourthMovingY);

            canvas.drawPath(path, strokePaint);

        }


        for (int i = 0; i < 7; i++) {

            // i runs 0..6 with 3 skipped, giving six vertical traces and a gap of one spacing in
            // the middle. Each rises from cy − 2c to cy − 3.5c, bends up-left by c/2 and ends at
            // the top edge.
            if (i != 3) {

                path.reset();

                float firstMovingX = (centerX - firstQuarterSegmentChamfer) + stepSize * i;
                float firstMovingY = centerY - secondSegmentChamferSize;
                path.moveTo(firstMovingX, firstMovingY);

                float secondMovingY = centerY - ((7 * segmentChamferSize) / 2f);
                path.lineTo(firstMovingX, secondMovingY);


                float secondMovingX = (centerX - firstQuarterSegmentChamfer - halfSegmentChamfer) + stepSize * i;


                float thirdMovingY = (centerY - ((7 * segmentChamferSize) / 2f)) - halfSegmentChamfer;

                path.lineTo(secondMovingX, thirdMovingY);


                float fourthMovingX = secondMovingX;
                float fourthMovingY = 0;
                path.lineTo(fourthMovingX, fourthMovingY);

                canvas.drawPath(path, strokePaint);

            }
        }
        for (int i = 0; i < 5; i++) {

            path.reset();

            // Five traces right of center that rise to cy − 2.5c, bend up-right by topBottomInset
            // and end at the top edge, each shifted stepSize right.
            float firstMovingX = (centerX + firstQuarterSegmentChamfer) + stepSize * i;
            float firstMovingY = (centerY - secondSegmentChamferSize) + fourthSegmentChamfer;
            path.moveTo(firstMovingX, firstMovingY);

            float secondMovingY = centerY - seventhSegmentChamfer;
            path.lineTo(firstMovingX, secondMovingY);


            float secondMovingX = (centerX + firstQuarterSegmentChamfer + topBottomInset) + stepSize * i;
            float thirdMovingY = centerY - seventhSegmentChamfer - topBottomInset;


            path.lineTo(secondMovingX, thirdMovingY);


            float fourthMovingX = secondMovingX;
            float fourthMovingY = 0;


            path.lineTo(fourthMovingX, fourthMovingY);

            canvas.drawPath(path, strokePaint);


        }


        // Starting i at 3 offsets all four traces by three spacings: they begin 3–6 steps above cy
        // − 1.5c. Each runs right to cx + 1.5c, shifted left by its step, bends up-right by 0.75c
        // and rises to the top edge.
        for (int i = 3; i < 7; i++) {

            path.reset();

            float firstMovingX = centerX + halfSegmentChamfer;
            float firstMovingY = (centerY - sixthSegmentChamfer) - stepSize * i;
            path.moveTo(firstMovingX, firstMovingY);

            float secondMovingX = (centerX + sixthSegmentChamfer) - stepSize * i;


            path.lineTo(secondMovingX, firstMovingY);


            float thirdMovingX = (centerX + sixthSegmentChamfer + fifthSegmentChamfer) - stepSize * i;
            float thirdMovingY = centerY - sixthSegmentChamfer - fifthSegmentChamfer - stepSize * i;


            path.lineTo(thirdMovingX, thirdMovingY);


            float fourthMovingX = thirdMovingX;
            float fourthMovingY = 0;
            path.lineTo(fourthMovingX, fourthMovingY);

            canvas.drawPath(path, strokePaint);

        }


        // i from −1 to 2 gives four horizontal lines from cx + 0.65c to the right edge; the first
        // sits one step above cy − 1.5c.
        for (int i = -1; i < 3; i++) {

            path.reset();

            float firstMovingX = (centerX + secondQuarterSegmentChamfer);
            float firstMovingY = (centerY - sixthSegmentChamfer) + stepSize * i;
            path.moveTo(firstMovingX, firstMovingY);

            float secondMovingX = width;
            path.lineTo(secondMovingX, firstMovingY);

            canvas.drawPath(path, strokePaint);

        }


        for (int i = 0; i < 3; i++) {

            path.reset();

            // Three traces that start at cx + 0.65c, about 0.84c above center, run right, bend
            // up-right by topBottomInset and continue to the right edge.
            float firstMovingX = (centerX + secondQuarterSegmentChamfer);
            float firstMovingY = ((centerY - fifthQuarterSegmentChamfer) - stepSize * i);
            path.moveTo(firstMovingX, firstMovingY);

            float secondMovingX = (centerX + sixthSegmentChamfer) - stepSize * i;


            path.lineTo(secondMovingX, firstMovingY);


            float thirdMovingX = (centerX + sixthSegmentChamfer + topBottomInset) - stepSize * i;
            float thirdMovingY = (centerY - fifthQuarterSegmentChamfer - topBottomInset) - stepSize * i;


            path.lineTo(thirdMovingX, thirdMovingY);


            float fourthMovingX = width;
            float fourthMovingY = thirdMovingY;
            path.lineTo(fourthMovingX, fourthMovingY);

            canvas.drawPath(path, strokePaint);

        }


        for (int i = 0; i < 6; i++) {

            path.reset();

            float firstMovingX = (centerX + segmentChamferSize);
            // Six traces of the same shape starting just above center (0.18c) at cx + c, each
            // moved stepSize up and left.
            float firstMovingY = (centerY - sixthQuarterSegmentChamfer) - stepSize * i;
            path.moveTo(firstMovingX, firstMovingY);

            float secondMovingX = (centerX + sixthSegmentChamfer) - stepSize * i;


            path.lineTo(secondMovingX, firstMovingY);


            float thirdMovingX = (centerX + sixthSegmentChamfer + topBottomInset) - stepSize * i;
            float thirdMovingY = (centerY - sixthQuarterSegmentChamfer - topBottomInset) - stepSize * i;


            path.lineTo(thirdMovingX, thirdMovingY);


            float fourthMovingX = width;
            float fourthMovingY = thirdMovingY;
            path.lineTo(fourthMovingX, fourthMovingY);

            canvas.drawPath(path, strokePaint);

        }


        // The lock is drawn last, with size c, so it covers the traces near the center. It leaves
        // strokePaint reset to FILL with a shadow color, and the next onDraw sets style and color
        // again before drawing its traces.
        drawLockIcon(canvas, centerX, centerY, segmentChamferSize, path, strokePaint);

    }


}
