package forecast;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.alvaria.striplauncher4.Launcher;

import java.util.ArrayList;

import app.util.AppPreferences;
import app.util.EventHub;
import app.util.LauncherUtils;
import ui.callback.FontCallback;

/**
 * The weather screen's head: the saved city, its condition and temperature, and the stored six-day forecast.
 * While it is shown it is one of the widgets that refreshWidgets updates once a weather answer is saved.
 */
public final class ForecastView extends RelativeLayout implements FontCallback {
    public final int viewWidth;
    public final int viewHeight;
    public final Paint textPaint;
    public final AppPreferences prefs;
    public String unit;
    public String city;
    public String condition;
    public int current;
    public int[] dayMin;
    public int[] dayMax;

    public ForecastView(Context context, int viewWidth, int viewHeight, Typeface typeface, AppPreferences prefs) {
        super(context);
        setWillNotDraw(false);
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.prefs = prefs;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
        updateValues();
    }

    public final void updateValues() {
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
        return "C".equals(unit) ? celsius : LauncherUtils.celsiusToFahrenheit(celsius);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventHub hub = Launcher.appData;
        if (hub.refreshables == null) {
            hub.refreshables = new ArrayList<>();
        }
        hub.refreshables.add(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Launcher.appData.refreshables.remove(this);
    }

    @Override
    public final void applyTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    @Override
    public final void setLabel(String label) {
    }

    @Override
    public final void onStart() {
        updateValues();
        invalidate();
    }

    @Override
    public final void onStop() {
        updateValues();
        invalidate();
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
