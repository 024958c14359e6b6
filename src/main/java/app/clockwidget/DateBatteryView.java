/*
 * Draws a slanted frame of three stroked polylines and five text labels: day, month, year, weekday
 * and a battery label from resources. The constructor derives all spacing from the width.
 * updateDateText fills the four date strings that onDraw reads, and until it runs they are empty.
 * Attaching the view schedules a CalendarRefreshTask 350 ms later, and a CalendarTouchListener
 * receives touches.
 */
package app.clockwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.striplauncher4.R;

import dateapi.DateWidget;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.util.AppPreferences;
import app.util.LauncherUtils;
import app.util.NameComparator;

public final class DateBatteryView extends RelativeLayout implements DateWidget {

    public final Context context;
    public Paint paint;
    public TextPaint textPaint;
    public Path path;
    public int slant, padding, lineOffset, unit, viewWidth, viewHeight, strokeWidth;
    public float gapX;
    public float gapY;
    public String colorName;
    public String dayText = "";
    public String weekdayText = "";
    public String monthText = "";
    public String yearText = "";
    public String batteryText = "";
    public Typeface typeface;
    public boolean attached = false;

    public DateBatteryView(final Context context, int widthSize, int heightSize, String color, Typeface typeface) {
        super(context);
        this.context = context;
        this.colorName = color;
        this.typeface = typeface;

        if (widthSize != 0 && heightSize != 0) {
            viewWidth = widthSize;
            viewHeight = heightSize;
            // Integer steps from the width: widthSize 600 gives strokeWidth 5, unit 15, padding
            // 10, lineOffset (100 - 10) / 2 = 45 and slant 40.
            strokeWidth = widthSize / 6 / 20;
            unit = (widthSize / 40);
            padding = 2 * strokeWidth;
            lineOffset = (widthSize / 6 - padding) / 2;
            slant = 8 * strokeWidth;

            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextSize(2 * unit);
            textPaint.setColor(Color.WHITE);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            batteryText = context.getResources().getString(R.string.battery);
        }
        // The touch listener is set even when a size is zero and the paints and path were never
        // built.
        setOnTouchListener(new CalendarTouchListener(this, context, widthSize, heightSize));
    }

    public final void updateDateText() {
        NameComparator helper = LauncherUtils.NAME_COMPARATOR;
        Date date = Calendar.getInstance().getTime();
        // Day and year use the device locale, while month and weekday names start from English
        // formats before translation.
        dayText = new SimpleDateFormat("dd", Locale.getDefault()).format(date.getTime());
        Date date1 = Calendar.getInstance().getTime();
        AppPreferences preferences = AppPreferences.instance;
        // Month and weekday are formatted in English; for the "en" language they are cut to three letters.
        monthText = preferences.getLanguageCode().equals("en") ? (LauncherUtils.translateMonthName(new SimpleDateFormat("MMMM", Locale.ENGLISH).format(date1.getTime())).length() >= 3 ? LauncherUtils.translateMonthName(new SimpleDateFormat("MMMM", Locale.ENGLISH).format(date1.getTime())).substring(0, 3) : LauncherUtils.translateMonthName(new SimpleDateFormat("MMMM", Locale.ENGLISH).format(date1.getTime()))) : LauncherUtils.translateMonthName(new SimpleDateFormat("MMMM", Locale.ENGLISH).format(date1.getTime()));
        Date date2 = Calendar.getInstance().getTime();
        yearText = new SimpleDateFormat("yyyy", Locale.getDefault()).format(date2.getTime());
        Date date3 = Calendar.getInstance().getTime();
        weekdayText = preferences.getLanguageCode().equals("en") ? (LauncherUtils.translateDayName(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date3.getTime())).length() >= 3 ? LauncherUtils.translateDayName(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date3.getTime())).substring(0, 3) : LauncherUtils.translateDayName(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date3.getTime()))) : LauncherUtils.translateDayName(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date3.getTime()));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // new Handler() binds to the calling thread's looper, the UI thread during attach, so the
        // task runs there after the 350 ms delay.
        new Handler().postDelayed(new CalendarRefreshTask(this), 350);
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + colorName));

        path.reset();
        // With the sizes above, the first line runs from (0, 45) to (210, 45) and then rises to
        // (290, -45), above the view's top edge.
        path.moveTo(0, lineOffset);
        path.lineTo((unit * 14), lineOffset);
        path.lineTo((unit * 14) + (2 * slant), -lineOffset);
        canvas.drawPath(path, paint);

        path.reset();
        // Second line: along lineOffset to padding short of the right edge, then a slant down-left
        // to 2 * lineOffset and back to x = 10 * unit; width 600 gives (590, 45), (550, 90), (150,
        // 90).
        path.moveTo((unit * 14), lineOffset);
        path.lineTo(viewWidth - padding, lineOffset);
        path.lineTo((viewWidth - padding) - slant, 2 * lineOffset);
        path.lineTo(unit * 10, 2 * lineOffset);
        canvas.drawPath(path, paint);

        path.reset();
        // Third line: down x = 10 * unit to five sevenths of the height, then a slant down-left
        // and across to the left edge.
        path.moveTo((unit * 10), lineOffset);
        path.lineTo((unit * 10), (viewHeight * 5 / 7));
        path.lineTo((unit * 10) - slant, (viewHeight * 5 / 7) + lineOffset);
        path.lineTo(0, (viewHeight * 5 / 7) + lineOffset);
        canvas.drawPath(path, paint);

        textPaint.setTypeface(typeface);

        path.reset();
        // With centered alignment each label is centered on its path's length, and a positive
        // vOffset moves it down while a negative one moves it up; day sits on the left fifth, 4
        // stroke widths above mid-height.
        path.moveTo(0, (viewHeight / 2) - strokeWidth * 4);
        path.lineTo((viewWidth / 5), (viewHeight / 2) - strokeWidth * 4);
        canvas.drawTextOnPath(dayText, path, 0, 0, textPaint);

        // Month reuses the day path, shifted down by a third of the height.
        canvas.drawTextOnPath(monthText, path, 0, (viewHeight / 3), textPaint);

        path.reset();
        path.moveTo(2 * viewWidth / 3, viewHeight / 5);
        path.lineTo(viewWidth, viewHeight / 5);
        // Year is centered on the right third at a fifth of the height, lifted 3 stroke widths.
        canvas.drawTextOnPath(yearText, path, 0, -3 * strokeWidth, textPaint);

        path.reset();
        path.moveTo(viewWidth / 4, viewHeight / 3);
        path.lineTo(3 * viewWidth / 4, viewHeight / 3);
        // Weekday is centered on the middle half at a third of the height.
        canvas.drawTextOnPath(weekdayText, path, 0, strokeWidth / 2, textPaint);

        path.reset();
        path.moveTo(0, viewHeight / 5);
        path.lineTo(viewWidth / 3, viewHeight / 5);
        // The battery label mirrors the year line on the left third.
        canvas.drawTextOnPath(batteryText, path, 0, -3 * strokeWidth, textPaint);
    }
}
