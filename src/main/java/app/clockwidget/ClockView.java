/*
 * Shows the current time as text laid along a path below a bent coloured line, and turns touch
 * gestures on the strip into launcher actions. updateTime fills the hour, minute and am/pm strings
 * that onDraw joins, so the time appears only after it has run. Each attach posts one
 * ClockRefresher 350 ms later, which calls updateTime and invalidate only if the attached flag is
 * still set.
 */
package app.clockwidget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import java.util.Calendar;

import app.util.AppSetup;
import app.util.GestureTouchListener;
import app.util.LauncherUtils;

import app.search2.BindAppFragment;
import clockapi.ClockWidget;
import app.util.ColorStrings;
import app.util.PathSteps;

public final class ClockView extends RelativeLayout implements ClockWidget {

    public final Context context;
    public boolean attached = false;
    public String color;
    public Calendar calendar;
    public String hourFormat = "";
    public String hourText = "";
    public String minuteText = "";
    public String amPmText = "";
    public Typeface typeface;

    public float width;
    public float height;
    public Paint paint;
    public Path path;
    public int strokeWidth;
    public int baseline;
    public int lineOffset;
    public int unit;
    public TextPaint textPaint;

    public ClockView(Context context, int stripWidth, int stripHeight, String color,
                     Typeface typeface) {
        super(context);
        this.context = context;

        this.typeface = typeface;
        this.color = color;

        // Setup runs unless both dimensions are zero. Example: 420 by 90 gives lineLength 60, unit
        // 7, strokeWidth 3, baseline 84, lineOffset 54 and text size 60.
        if (stripWidth != 0 || stripHeight != 0) {
            this.width = stripWidth;
            this.height = stripHeight;

            int lineLength = (stripHeight * 2) / 3;
            unit = stripWidth / 60;
            strokeWidth = lineLength / 20;
            baseline = stripHeight - strokeWidth * 2;
            lineOffset = lineLength - strokeWidth * 2;

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            path = new Path();
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextSize(stripWidth / 7);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
        setOnTouchListener(new GestureTouchListener(context) {
            @Override
            public void onSwipeUp() {
                // Swipes, double tap and two-finger swipes pass the fixed codes 1 to 5 to
                // Launcher.handleGesture.
                Launcher.instance.handleGesture(1);
            }

            @Override
            public void onSwipeDown() {
                Launcher.instance.handleGesture(2);
            }

            @Override
            public void onSingleTap(MotionEvent event) {
                // Only ACTION_DOWN acts. The position is kept in touchX and touchY, and taps
                // exactly on or beyond the strip's edges do nothing.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ClockView.this.touchX = event.getX();
                    ClockView.this.touchY = event.getY();
                    // Opens the chosen clock app, or else the system alarms screen
                    if (ClockView.this.touchX > 0 && ClockView.this.touchX < stripWidth
                            && ClockView.this.touchY > 0 && ClockView.this.touchY < stripHeight) {
                        if (AppSetup.getAppPreferences().getBoolean(R.string.pref_key__is_default_clock_changed,
                                false)) {
                            LauncherUtils.launchAppFromKey(AppSetup.getAppPreferences().getString(R.string.pref_key__default_clock_activity_pkg, ""));
                        } else {
                            Intent intent = new Intent("android.intent.action.SHOW_ALARMS");
                            // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that may
                            // not be an Activity. The resolveActivity check skips the launch when
                            // no app handles the action, instead of letting startActivity throw.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                                context.startActivity(intent);
                            }
                        }
                    }
                }
            }

            @Override
            public void onDoubleTap2() {
                Launcher.instance.handleGesture(3);
            }

            @Override
            public void onLongPress2() {
                // Long press opens the bind page built with the "CLOCK" key instead of sending a
                // gesture code.
                LauncherUtils.showPage(new BindAppFragment().createBindView(null, "CLOCK"), "BIND_VIEW");
            }

            @Override
            public void onTwoFingerSwipeUp() {
                Launcher.instance.handleGesture(4);
            }

            @Override
            public void onTwoFingerSwipeDown() {
                Launcher.instance.handleGesture(5);
            }
        });
    }

    public float touchX;
    public float touchY;

    /**
     * Creates one Calendar on the first call, reuses it afterwards and sets it to now. In 24-hour
     * format the hour uses "HH" (00–23) and the am/pm text is cleared; otherwise the hour uses
     * "hh" (01–12) and the text holds the am/pm marker.
     */
    public void updateTime() {

        if (calendar == null)
            calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        if (DateFormat.is24HourFormat(context)) {
            hourFormat = "HH";
            amPmText = "";
        } else {
            hourFormat = "hh";
            amPmText = (String) DateFormat.format("aa", calendar);
        }
        hourText = (String) DateFormat.format(hourFormat, calendar);
        minuteText = (String) DateFormat.format("mm", calendar);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;

        // The no-argument Handler uses the current thread's looper, so the refresh runs on the UI
        // thread.
        new Handler().postDelayed(new ClockRefresher(this), 350);
    }

    @Override
    public void onDetachedFromWindow() {
        // Clearing the flag makes a still-pending ClockRefresher return without touching the view.
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw lines
        ColorStrings.paintColor(ColorStrings.builder("#"), color, paint);
        // The line starts at the right edge on the baseline, runs left to 6 units from the left
        // edge, then climbs right by 32 stroke widths and two lineOffsets. With the example sizes
        // it passes (420,84), (42,84) and (138,-24).
        path.reset();
        path.moveTo(width, baseline);
        path.lineTo(6 * unit, baseline);

        path.lineTo(6 * unit + strokeWidth * 32, baseline - lineOffset * 2);
        canvas.drawPath(path, paint);

        textPaint.setTypeface(typeface);
        path.reset();
        PathSteps.moveToScaled(height, 3f, 4f, path, width / 8f);
        path.lineTo(width, height * 3f / 4f);
        // The text is centred on the path. In 24-hour mode it ends in a blank where the marker
        // would be, and before any updateTime it is just ": ".
        canvas.drawTextOnPath(hourText + ":" + minuteText + " " + amPmText, path, 0, 0, textPaint);
    }
}
