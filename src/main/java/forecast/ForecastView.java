package forecast;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.util.AppPreferences;
import app.util.LauncherUtils;

/** The weather screen's head: the saved city, its condition and temperature, and the stored six-day forecast. */
public final class ForecastView extends RelativeLayout {
    public final int viewWidth;
    public final int viewHeight;
    public final Paint textPaint;
    public final String unit;
    public final String city;
    public final String condition;
    public final int current;
    public final int[] dayMin;
    public final int[] dayMax;

    public ForecastView(Context context, int viewWidth, int viewHeight, Typeface typeface, AppPreferences prefs) {
        super(context);
        setWillNotDraw(false);
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
        unit = prefs.getTempUnit();
        city = prefs.getTempCity();
        condition = prefs.getTempCondition();
        current = toUnit(prefs.getTempCurrent());
        dayMin = new int[]{toUnit(prefs.getDay1Min()), toUnit(prefs.getDay2Min()), toUnit(prefs.getDay3Min()),
                toUnit(prefs.getDay4Min()), toUnit(prefs.getDay5Min()), toUnit(prefs.getDay6Min())};
        dayMax = new int[]{toUnit(prefs.getDay1Max()), toUnit(prefs.getDay2Max()), toUnit(prefs.getDay3Max()),
                toUnit(prefs.getDay4Max()), toUnit(prefs.getDay5Max()), toUnit(prefs.getDay6Max())};
    }

    public final int toUnit(int celsius) {
        return "C".equals(unit) ? celsius : LauncherUtils.getIconSize(celsius);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int rowHeight = viewHeight / 14;
        float x = viewWidth / 12f;
        textPaint.setTextSize(rowHeight);
        canvas.drawText(city, x, rowHeight * 2, textPaint);
        textPaint.setTextSize(rowHeight * 2);
        canvas.drawText(current + "°" + unit, x, rowHeight * 4.5f, textPaint);
        textPaint.setTextSize(rowHeight * 0.8f);
        canvas.drawText(condition, x, rowHeight * 5.5f, textPaint);
        for (int day = 0; day < 6; day++) {
            float y = rowHeight * (7.5f + day);
            canvas.drawText(LauncherUtils.getDayName(day + 1), x, y, textPaint);
            canvas.drawText(dayMin[day] + "° / " + dayMax[day] + "°", viewWidth / 2f, y, textPaint);
        }
    }
}
