/*
 * Draws a weather dial: a 240-degree scale running from the lower-left over the top to the
 * lower-right, a colored arc from the top whose sweep shows the current temperature, the
 * temperature text, two text lines at the top left, five forecast boxes in the bottom-right corner
 * and a C/F indicator. updateValues reads everything from the AppPreferences source, converts to
 * Fahrenheit unless the unit is C, and stores finished strings plus the arc angle; onDraw reads
 * those fields and geometry fixed in the constructor. Values reload on onStart, onStop and 350 ms
 * after attaching, redrawing only while attached.
 */
package app.dial2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.util.AppPreferences;
import app.util.LauncherUtils;
import drawing.ArcPathHelper;
import ui.callback.FontCallback;
import app.util.ColorStrings;

public final class WeatherGaugeView extends RelativeLayout implements FontCallback {
    /**
     * Scratch string used only to measure a tick label's height in onDraw.
     */
    public String tickLabel;
    public TextPaint textPaint;
    public Paint paint;
    public Rect textBounds;
    public RectF arcBounds;
    public Path path;
    /**
     * pointX/pointY and innerX/innerY are scratch endpoints reused by every segment in onDraw.
     */
    public float pointX;
    public float pointY;
    public float innerX;
    public float innerY;
    /**
     * Set in the constructor and then replaced by getHeight() at the start of each draw; width is
     * not refreshed the same way.
     */
    public int height;
    public int centerX;
    public int centerY;
    /**
     * All radii are multiples of segment = width / 60. outerRadius (10 segments) is the smallest
     * dial radius and arcRadius (18 segments) the largest.
     */
    public int outerRadius;
    public int ringRadius;
    public int ringOuterRadius;
    public int arcRadius;
    public int innerTickRadius;
    /**
     * Half the side of each forecast box, equal to four text sizes.
     */
    public int tickSpacing;
    /**
     * Loop bound of the tick pass: the angle of the next long tick, 30 degrees below the current
     * one.
     */
    public float sweepLimit;
    public int textSize;
    public String labelText1;
    public String labelText2;
    public String labelText3;
    public String labelText4;
    public String labelText5;
    public String rangeText1;
    public String rangeText2;
    public String rangeText3;
    public String rangeText4;
    public String rangeText5;
    public String tempText;
    public String unit;
    /**
     * Scale top value and label step: 40 and 10 for Celsius, 120 and 30 otherwise. onDraw counts
     * value down while labeling, so it resets both before the label loop on every draw.
     */
    public int value;
    public int step;
    public String windText;
    public String pressureText;
    public Typeface typeface;
    public String colorHex;
    public int labelHeight;

    /**
     * Sweep in degrees of the temperature arc, measured from the top of the dial and clamped to
     * -120..120 so it stays on the 240-degree scale.
     */
    public float needleAngle;

    /**
     * Last touch-down point, written by LauncherGestureHandler before its hit test.
     */
    public float touchX;
    public float touchY;

    /**
     * True between onAttachedToWindow and onDetachedFromWindow; the setters, lifecycle callbacks
     * and delayed task redraw only while it is set.
     */
    public boolean attached;
    public int width;
    public final AppPreferences source;

    @Override
    public final void applyTypeface(Typeface font) {
        this.typeface = font;
        if (this.attached) {
            this.invalidate();
        }

    }

    @Override
    public final void setLabel(String labelColor) {
        // Hex color digits without the '#', which onDraw prepends for the dial strokes and the
        // active unit letter.
        this.colorHex = labelColor;
        if (this.attached) {
            this.invalidate();
        }

    }

    @Override
    public final void onStart() {
        // Reloads from source and then redraws if attached; onStop does exactly the same.
        this.updateValues();
        if (this.attached) {
            this.invalidate();
        }

    }

    @Override
    public final void onStop() {
        this.updateValues();
        if (this.attached) {
            this.invalidate();
        }

    }

    /**
     * Draws a square of half-side cornerRadius centered on (centerX, centerY), then both labels
     * along one horizontal line a quarter of cornerRadius above that center. topLabel sits on the
     * line and bottomLabel is shifted down by cornerRadius, both using textPaint's current size
     * and alignment. The parameters shadow the fields of the same names.
     */
    public final void drawLabelBox(Canvas canvas, int centerX, int centerY, int cornerRadius, String topLabel, String bottomLabel) {
        this.path.reset();
        this.path.moveTo((float) (centerX - cornerRadius), (float) (centerY - cornerRadius));
        this.path.lineTo((float) (centerX + cornerRadius), (float) (centerY - cornerRadius));
        this.path.lineTo((float) (centerX + cornerRadius), (float) (centerY + cornerRadius));
        this.path.lineTo((float) (centerX - cornerRadius), (float) (centerY + cornerRadius));
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        // The path is reused as the text baseline, so it must be reset after the box is stroked.
        this.path.reset();
        this.path.moveTo((float) (centerX - cornerRadius), (float) (centerY - cornerRadius / 4));
        this.path.lineTo((float) (centerX + cornerRadius), (float) (centerY - cornerRadius / 4));
        canvas.drawTextOnPath(topLabel, this.path, 0.0F, 0.0F, this.textPaint);
        canvas.drawTextOnPath(bottomLabel, this.path, 0.0F, (float) cornerRadius, this.textPaint);
    }

    /**
     * Every temperature from source is passed to celsiusToFahrenheit as one group when the unit is
     * not C, so the current value and all ten forecast bounds always share one scale.
     */
    public final void updateValues() {
        this.unit = source.getTempUnit();
        int tempCurrent = source.getTempCurrent();
        this.windText = source.getTempCity();
        this.pressureText = source.getTempCondition();
        this.labelText1 = LauncherUtils.getDayName(1);
        this.labelText2 = LauncherUtils.getDayName(2);
        this.labelText3 = LauncherUtils.getDayName(3);
        this.labelText4 = LauncherUtils.getDayName(4);
        this.labelText5 = LauncherUtils.getDayName(5);
        int day1Min = source.getDay1Min();
        int day1Max = source.getDay1Max();
        int day2Min = source.getDay2Min();
        int day2Max = source.getDay2Max();
        int day3Min = source.getDay3Min();
        int day3Max = source.getDay3Max();
        int day4Min = source.getDay4Min();
        int day4Max = source.getDay4Max();
        int day5Min = source.getDay5Min();
        int day5Max = source.getDay5Max();

        // Any unit other than C, including the empty default from the constructor, takes the
        // Fahrenheit branch.
        if (!"C".equalsIgnoreCase(this.unit)) {
            tempCurrent = LauncherUtils.celsiusToFahrenheit(tempCurrent);
            day1Min = LauncherUtils.celsiusToFahrenheit(day1Min);
            day1Max = LauncherUtils.celsiusToFahrenheit(day1Max);
            day2Min = LauncherUtils.celsiusToFahrenheit(day2Min);
            day2Max = LauncherUtils.celsiusToFahrenheit(day2Max);
            day3Min = LauncherUtils.celsiusToFahrenheit(day3Min);
            day3Max = LauncherUtils.celsiusToFahrenheit(day3Max);
            day4Min = LauncherUtils.celsiusToFahrenheit(day4Min);
            day4Max = LauncherUtils.celsiusToFahrenheit(day4Max);
            day5Min = LauncherUtils.celsiusToFahrenheit(day5Min);
            day5Max = LauncherUtils.celsiusToFahrenheit(day5Max);
            // Fahrenheit scale: labels run from 120 down to -120 in steps of 30.
            this.value = 120;
            this.step = 30;
            if (tempCurrent < -120) {
                this.needleAngle = -120.0F;
            } else if (tempCurrent > 120) {
                this.needleAngle = 120.0F;
            } else {
                // On this scale one degree Fahrenheit gives one degree of sweep: 60°F gives 60,
                // and -150°F clamps to -120.
                this.needleAngle = (float) tempCurrent / (float) 120 * 120.0F;
            }

            this.tempText = tempCurrent + "°" + this.unit;

            // Range strings read min-max plus the unit, for example 12-20°F; a negative minimum
            // shows as -3-5°F.
            this.rangeText1 = day1Min + "-" + day1Max + "°" + this.unit;
            this.rangeText2 = day2Min + "-" + day2Max + "°" + this.unit;
            this.rangeText3 = day3Min + "-" + day3Max + "°" + this.unit;
            this.rangeText4 = day4Min + "-" + day4Max + "°" + this.unit;
            this.rangeText5 = day5Min + "-" + day5Max + "°" + this.unit;

        } else {
            // Celsius scale: labels run from 40 down to -40 in steps of 10, so each degree gives 3
            // degrees of sweep.
            this.value = 40;
            this.step = 10;
            if (tempCurrent < -40) {
                this.needleAngle = -120.0F;
            } else if (tempCurrent > 40) {
                this.needleAngle = 120.0F;
            } else {
                // 20°C gives 20 / 40 * 120 = 60 degrees clockwise from the top; -50°C clamps to
                // -120.
                this.needleAngle = (float) tempCurrent / (float) 40 * 120.0F;
            }

            this.tempText = tempCurrent + "°" + this.unit;

            this.rangeText1 = day1Min + "-" + day1Max + "°" + this.unit;
            this.rangeText2 = day2Min + "-" + day2Max + "°" + this.unit;
            this.rangeText3 = day3Min + "-" + day3Max + "°" + this.unit;
            this.rangeText4 = day4Min + "-" + day4Max + "°" + this.unit;
            this.rangeText5 = day5Min + "-" + day5Max + "°" + this.unit;
        }

    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set before posting so the delayed task, which checks this flag, will redraw. The task
        // runs 350 ms later on a Handler bound to this thread's looper and reloads values first.
        this.attached = true;
        (new Handler()).postDelayed((Runnable) (new DelayedInvalidateTask(this)), 350L);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cleared so any task still pending, and later setter calls, skip the redraw.
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Height is refreshed from the laid-out view on each draw, so the forecast boxes follow
        // the real height.
        this.height = this.getHeight();
        // -1 is opaque white. It is reset here because the C/F indicator at the end of the
        // previous draw may have left the dial color set.
        this.textPaint.setColor(-1);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTypeface(this.typeface);
        this.paint.setStrokeWidth((float) (this.textSize / 4));
        this.paint.setStyle(Paint.Style.STROKE);
        ColorStrings.paintColor(ColorStrings.builder("#"), this.colorHex, this.paint);
        canvas.drawCircle((float) this.centerX, (float) this.centerY, (float) (this.outerRadius / 2), this.paint);
        this.textPaint.setTextSize((float) (this.textSize * 2));
        canvas.drawText(this.tempText, (float) this.centerX, (float) ArcPathHelper.scaledOffset(this.textSize, 3, 4, this.centerY), this.textPaint);
        // The closed band between outerRadius and arcRadius over the 240-degree span. In canvas
        // angles 0 points right and positive angles turn clockwise, so 30 is the lower-right and
        // 150 the lower-left.
        this.arcBounds.set((float) (this.centerX - this.arcRadius), (float) (this.centerY - this.arcRadius), (float) (this.centerX + this.arcRadius), (float) (this.centerY + this.arcRadius));
        this.pointX = (float) this.outerRadius * (float) Math.cos(Math.toRadians((double) 30.0F)) + (float) this.centerX;
        this.pointY = (float) this.outerRadius * (float) Math.sin(Math.toRadians((double) 30.0F)) + (float) this.centerY;
        this.innerX = (float) this.arcRadius * (float) Math.cos(Math.toRadians((double) 30.0F)) + (float) this.centerX;
        this.innerY = (float) this.arcRadius * (float) Math.sin(Math.toRadians((double) 30.0F)) + (float) this.centerY;
        this.path.reset();
        this.path.moveTo(this.pointX, this.pointY);
        this.path.lineTo(this.innerX, this.innerY);
        // The outer arc sweeps -240 (counterclockwise) from 30 over the top to -210, which is the
        // same direction as 150.
        this.path.arcTo(this.arcBounds, 30.0F, -240.0F);
        this.pointX = (float) this.outerRadius * (float) Math.cos(Math.toRadians((double) 150.0F)) + (float) this.centerX;
        this.pointY = (float) this.outerRadius * (float) Math.sin(Math.toRadians((double) 150.0F)) + (float) this.centerY;
        this.path.lineTo(this.pointX, this.pointY);
        this.arcBounds.set((float) (this.centerX - this.outerRadius), (float) (this.centerY - this.outerRadius), (float) (this.centerX + this.outerRadius), (float) (this.centerY + this.outerRadius));
        // The inner arc returns clockwise from 150 over the top back to 30, where the path
        // started.
        this.path.arcTo(this.arcBounds, 150.0F, 240.0F);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        this.arcBounds.set((float) (this.centerX - this.ringOuterRadius), (float) (this.centerY - this.ringOuterRadius), (float) (this.centerX + this.ringOuterRadius), (float) (this.centerY + this.ringOuterRadius));
        // A thin ring at ringOuterRadius, inside the band, over the same 240 degrees.
        canvas.drawArc(this.arcBounds, 150.0F, 240.0F, false, this.paint);

        // a long tick every 30 degrees, short ticks every 6 degrees in between
        for (float angle = 30.0F; angle > -210.0F; angle = this.sweepLimit) {
            // Long ticks at 30, 0, -30 down to -180 cross the whole band from arcRadius to
            // outerRadius. -210 gets no tick from the loop, because the band's 150-degree side
            // already marks it. Short ticks run from arcRadius only to innerTickRadius.
            this.pointX = (float) this.arcRadius * (float) Math.cos(Math.toRadians((double) angle)) + (float) this.centerX;
            this.pointY = (float) this.arcRadius * (float) Math.sin(Math.toRadians((double) angle)) + (float) this.centerY;
            this.innerX = (float) this.outerRadius * (float) Math.cos(Math.toRadians((double) angle)) + (float) this.centerX;
            this.innerY = (float) this.outerRadius * (float) Math.sin(Math.toRadians((double) angle)) + (float) this.centerY;
            canvas.drawLine(this.pointX, this.pointY, this.innerX, this.innerY, this.paint);
            this.sweepLimit = angle - 30.0F;

            // Four short ticks per gap, for example 24, 18, 12 and 6 after 30; the exclusive bound
            // stops them before the next long tick.
            for (angle -= 6.0F; angle > this.sweepLimit; angle -= 6.0F) {
                this.pointX = (float) this.arcRadius * (float) Math.cos(Math.toRadians((double) angle)) + (float) this.centerX;
                this.pointY = (float) this.arcRadius * (float) Math.sin(Math.toRadians((double) angle)) + (float) this.centerY;
                this.innerX = (float) this.innerTickRadius * (float) Math.cos(Math.toRadians((double) angle)) + (float) this.centerX;
                this.innerY = (float) this.innerTickRadius * (float) Math.sin(Math.toRadians((double) angle)) + (float) this.centerY;
                canvas.drawLine(this.pointX, this.pointY, this.innerX, this.innerY, this.paint);
            }
        }

        this.textPaint.setTextSize((float) this.textSize);
        // The label loop below lowers value by nine steps, so value and step must be restored on
        // every draw.
        if ("C".equalsIgnoreCase(this.unit)) {
            this.value = 40;
            this.step = 10;
        } else {
            this.value = 120;
            this.step = 30;
        }


        float angle;
        // Nine labels at 30-degree steps, from 30 (lower-right) to -210 (lower-left), placed at
        // three quarters of outerRadius. In Celsius they read 40, 30 and so on down to -40, so the
        // top (-90) reads 0, which matches the temperature arc starting at the top.
        for (angle = 30.0F; angle >= -210.0F; angle -= 30.0F) {
            this.pointX = (float) (this.outerRadius * 3 / 4) * (float) Math.cos(Math.toRadians((double) angle)) + (float) this.centerX;
            this.pointY = (float) (this.outerRadius * 3 / 4) * (float) Math.sin(Math.toRadians((double) angle)) + (float) this.centerY;
            if (this.value > 0) {
                // The padded copy is only measured; its height centers the drawn label vertically
                // on the point.
                tickLabel = ColorStrings.builder(" ").append(this.value).toString();
            } else {
                tickLabel = ColorStrings.builder("").append(this.value).toString();
            }

            this.paint.getTextBounds(tickLabel, 0, tickLabel.length(), this.textBounds);
            labelHeight = this.textBounds.height();
            canvas.drawText(ColorStrings.builder("").append(this.value).toString(), this.pointX, this.pointY + (float) (labelHeight / 2), this.textPaint);
            this.value -= this.step;
        }

        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth((float) (this.textSize * 2));
        ColorStrings.paintColor(ColorStrings.builder("#CC"), this.colorHex, this.paint);
        arcBounds.set((float) (this.centerX - this.ringRadius), (float) (this.centerY - this.ringRadius), (float) (this.centerX + this.ringRadius), (float) (this.centerY + this.ringRadius));
        // The arc starts at the top (-90) and sweeps needleAngle, clockwise for positive values.
        // Its stroke of two text sizes is centered on ringRadius: with width 1080 that is radius
        // 297 and stroke 54, covering 270 to 324, from ringOuterRadius to arcRadius.
        canvas.drawArc(this.arcBounds, -90.0F, this.needleAngle, false, this.paint);
        // Stroke goes back to the thin width for the boxes and unit circles.
        this.paint.setStrokeWidth((float) (this.textSize / 4));
        this.textPaint.setTextSize((float) (this.textSize * 7 / 4));
        // Forecast boxes form an L in the bottom-right corner: day 3 sits at the corner, days 4
        // and 5 stack above it, and days 2 and 1 run to its left. Centers step by 2 * tickSpacing
        // + textSize, leaving a textSize gap between boxes of side 2 * tickSpacing; with width
        // 1080 the x centers are 972, 837 and 702.
        this.drawLabelBox(canvas, this.width - this.tickSpacing, this.height - this.tickSpacing, this.tickSpacing, this.labelText3, this.rangeText3);
        this.drawLabelBox(canvas, this.width - this.tickSpacing, this.height - this.tickSpacing * 3 - this.textSize, this.tickSpacing, this.labelText4, this.rangeText4);
        this.drawLabelBox(canvas, this.width - this.tickSpacing, this.height - this.tickSpacing * 5 - this.textSize * 2, this.tickSpacing, this.labelText5, this.rangeText5);
        this.drawLabelBox(canvas, this.width - this.tickSpacing * 3 - this.textSize, this.height - this.tickSpacing, this.tickSpacing, this.labelText2, this.rangeText2);
        this.drawLabelBox(canvas, this.width - this.tickSpacing * 5 - this.textSize * 2, this.height - this.tickSpacing, this.tickSpacing, this.labelText1, this.rangeText1);
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.textPaint.setTextSize((float) (this.textSize * 5 / 2));
        // Two text lines at the top left, at a tenth of the width and at fixed fractions of the
        // height.
        canvas.drawText(this.windText, (float) (this.width / 10), (float) (this.height / 28), this.textPaint);
        canvas.drawText(this.pressureText, (float) (this.width / 10), (float) (this.height / 13), this.textPaint);
        this.textPaint.setTextSize((float) (this.textSize * 2));
        // C/F indicator: two circles of radius outerRadius / 3, one ringRadius / 2 to each side of
        // the center.
        float circleX = (float) (this.centerX - this.ringRadius / 2);
        float circleY = (float) ArcPathHelper.scaledOffset(this.ringRadius, 3, 4, this.centerY);
        canvas.drawCircle(circleX, circleY, (float) (this.outerRadius / 3), this.paint);
        circleX = (float) (this.ringRadius / 2 + this.centerX);
        circleY = (float) ArcPathHelper.scaledOffset(this.ringRadius, 3, 4, this.centerY);
        canvas.drawCircle(circleX, circleY, (float) (this.outerRadius / 3), this.paint);
        // The active unit letter is drawn in the dial color and the other in white; any unit other
        // than C highlights F.
        if ("C".equalsIgnoreCase(this.unit)) {
            this.textPaint.setColor(Color.parseColor(ColorStrings.builder("#").append(this.colorHex).toString()));
            float textX = (float) (this.centerX - this.ringRadius / 2 - this.textSize / 3);
            float textY = (float) (this.ringRadius * 3 / 4 + this.centerY + this.textSize);
            canvas.drawText("C", textX, textY, this.textPaint);
            this.textPaint.setColor(-1);
            textX = (float) (this.ringRadius / 2 + this.centerX - this.textSize / 2);
            textY = (float) (this.ringRadius * 3 / 4 + this.centerY + this.textSize);
            canvas.drawText("F", textX, textY, this.textPaint);
        } else {
            this.textPaint.setColor(-1);
            float textX = (float) (this.centerX - this.ringRadius / 2 - this.textSize / 2);
            float textY = (float) (this.ringRadius * 3 / 4 + this.centerY + this.textSize);
            canvas.drawText("C", textX, textY, this.textPaint);
            this.textPaint.setColor(Color.parseColor(ColorStrings.builder("#").append(this.colorHex).toString()));
            textX = (float) (this.ringRadius / 2 + this.centerX - this.textSize / 2);
            textY = (float) (this.ringRadius * 3 / 4 + this.centerY + this.textSize);
            canvas.drawText("F", textX, textY, this.textPaint);
        }
    }


    /**
     * Geometry comes from segment = width / 60 and textSize = width / 40. With width 1080 these
     * are 18 and 27, giving outerRadius 180, ringRadius 297, ringOuterRadius 270, arcRadius 324,
     * innerTickRadius 288 and tickSpacing 108. Strings start empty and value and step start on the
     * Celsius scale, so a draw before updateValues has text to show.
     */
    public WeatherGaugeView(Context context, int width, int height, String colorHex, Typeface typeface, AppPreferences source) {
        super(context);
        this.value = 40;
        this.step = 10;
        this.tempText = "";
        this.windText = "";
        this.pressureText = "";
        this.labelText1 = "";
        this.labelText2 = "";
        this.labelText3 = "";
        this.labelText4 = "";
        this.labelText5 = "";
        this.rangeText1 = "";
        this.rangeText2 = "";
        this.rangeText3 = "";
        this.rangeText4 = "";
        this.rangeText5 = "";
        this.unit = "";
        this.attached = false;

        this.colorHex = colorHex;
        this.typeface = typeface;
        this.source = source;
        // Drawing objects and the touch listener are set up only for a nonzero size; onDraw
        // dereferences paint, path and textPaint, so a zero-sized gauge must not be drawn.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            this.textSize = width / 40;
            this.centerX = width / 2;
            this.centerY = height / 2;
            int segment = width / 60;
            this.outerRadius = segment * 10;
            this.ringRadius = segment * 16 + segment / 2;
            this.ringOuterRadius = segment * 15;
            this.arcRadius = segment * 18;
            this.innerTickRadius = segment * 16;
            this.tickSpacing = this.textSize * 4;
            this.textBounds = new Rect();
            this.arcBounds = new RectF();
            // Flag 1 is Paint.ANTI_ALIAS_FLAG, used for both paints.
            this.paint = new Paint(1);
            this.path = new Path();
            this.textPaint = new TextPaint(1);
            this.textPaint.setTextSize((float) this.textSize);
            this.textPaint.setStyle(Paint.Style.FILL);
            this.textPaint.setColor(-1);
            // The handler gets the same width and height for its corner test.
            LauncherGestureHandler handler = new LauncherGestureHandler(this, context, width, height);
            this.setOnTouchListener(handler);
        }

    }
}
