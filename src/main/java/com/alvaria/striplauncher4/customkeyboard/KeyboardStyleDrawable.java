package com.alvaria.striplauncher4.customkeyboard;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Keyboard drawable for the styles without a drawing of their own (all but 5, 14, 30, 47): on a dark background
 * of the style's own colour, a plain outline in the theme colour for each key of res/xml/qwerty_layout.xml, where
 * CustomKeyboard5/14/30/47 place them (width/100 by height/102 units), and the key labels when isLoadStaticData
 * is set.
 */
public abstract class KeyboardStyleDrawable extends Drawable {
    // left, right (width/100 units) of each key, per row; rows start at 1 + 21 * row (height/102 units)
    public static final float[][][] KEYS = {
            {{1, 9}, {11, 19}, {21, 29}, {31, 39}, {41, 49}, {51, 59}, {61, 69}, {71, 79}, {81, 89}, {91, 99}},
            {{1, 9}, {11, 19}, {21, 29}, {31, 39}, {41, 49}, {51, 59}, {61, 69}, {71, 79}, {81, 89}, {91, 99}},
            {{6, 14}, {16, 24}, {26, 34}, {36, 44}, {46, 54}, {56, 64}, {66, 74}, {76, 84}, {86, 94}},
            {{1, 14}, {16, 24}, {26, 34}, {36, 44}, {46, 54}, {56, 64}, {66, 74}, {76, 84}, {86, 99}},
            {{1, 14}, {16, 24}, {26, 34}, {36, 74}, {76, 84}, {86, 99}}};
    public static final String[][] LABELS = {
            {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"},
            {"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P"},
            {"A", "S", "D", "F", "G", "H", "J", "K", "L"},
            {"CAPS", "Z", "X", "C", "V", "B", "N", "M", "DEL"},
            {"DONE", "#", ",", "SPACE", ".", "ENTER"}};

    public final boolean isLoadStaticData;
    public final String background;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public KeyboardStyleDrawable(boolean isLoadStaticData, String background) {
        this.isLoadStaticData = isLoadStaticData;
        this.background = background;
    }

    public abstract String themeColor();

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(Color.parseColor("#" + background));
        Rect bounds = getBounds();
        float borderWidth = bounds.width() / 100f;
        float borderHeight = bounds.height() / 102f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setColor(Color.parseColor("#" + themeColor()));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int row = 0; row < KEYS.length; row++) {
            float top = (1 + 21 * row) * borderHeight;
            for (int key = 0; key < KEYS[row].length; key++) {
                rect.set(KEYS[row][key][0] * borderWidth, top, KEYS[row][key][1] * borderWidth, top + 17 * borderHeight);
                canvas.drawRect(rect, paint);
                if (isLoadStaticData) {
                    String label = LABELS[row][key];
                    textPaint.setTextSize(bounds.height() * (label.length() > 1 ? 6 : 10) / 100f);
                    canvas.drawText(label, rect.centerX(), rect.centerY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
                }
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }
}
