/*
 * Draws a circular weather dial inside a RelativeLayout: four day names and four temperature
 * ranges are written along short arcs, then bracket strokes, end dots and two filled band shapes
 * are painted around the centre. All geometry comes from one size step, unit, computed in the
 * constructor from the width, and the Paint, Path, TextPaint and RectF made there are reset and
 * reused on every onDraw. updateLabels copies forecast values from AppPreferences into the eight
 * label strings. The lifecycle callbacks call it and then request a redraw, but only while
 * attached is true, which the window attach and detach callbacks keep up to date.
 */
package app.dial2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.util.AppPreferences;
import app.util.LauncherUtils;
import ui.callback.FontCallback;
import app.util.ColorStrings;

public final class DialView extends RelativeLayout implements FontCallback {

    /**
     * Fixed at construction; updateLabels reads the temperature unit and each of the four days'
     * minimum and maximum from it on every call.
     */
    public final AppPreferences source;

    /**
     * Hex colour text without the leading hash; onDraw prepends # for Color.parseColor, which
     * throws IllegalArgumentException if the result is not a valid colour, so a bad value shows up
     * on the next draw.
     */
    public String colorHex;
    public Paint paint;
    public Path path;
    public TextPaint textPaint;
    public RectF bounds;
    /**
     * Scratch coordinates that onDraw overwrites for each marker and band; they carry nothing from
     * one draw to the next.
     */
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    /**
     * Centre and radii in pixels, all set once in the constructor; the radii are multiples of
     * unit, so the dial scales with the view width.
     */
    public int centerX;
    public int centerY;
    public int outerRadius;
    public int innerRadius;
    public int markerRadius;
    public int smallRadius;
    public int innerLabelRadius;
    public int outerLabelRadius;
    public Typeface typeface;

    /**
     * Outer ring labels, filled with min-max temperature ranges by updateLabels; they stay empty
     * until it runs, so a draw before that shows no range text.
     */
    public String outerTopText = "";
    public String outerRightText = "";
    public String outerBottomText = "";
    public String outerLeftText = "";

    /**
     * Inner ring labels, filled with the names returned by LauncherUtils.getDayName for days 1 to
     * 4.
     */
    public String innerTopText = "";
    public String innerRightText = "";
    public String innerBottomText = "";
    public String innerLeftText = "";

    /**
     * One grid step in pixels: two thirds of the width split into 40 parts with integer division,
     * so it is 0 for any width below 60.
     */
    public int unit;
    /**
     * True between onAttachedToWindow and onDetachedFromWindow; every invalidate call in this
     * class checks it first.
     */
    public boolean attached = false;

    public DialView(Context context, int width, int height, String colorHex, Typeface tf, AppPreferences source) {
        super(context);
        this.colorHex = colorHex;
        this.source = source;
        this.typeface = tf;

        // Geometry and drawing objects are set up only when at least one dimension is nonzero;
        // otherwise paint, path, textPaint and bounds stay null, and onDraw needs all four.
        if (width != 0 || height != 0) {
            // 2 * width is computed before any division, so width 1080 gives 2160 / 3 = 720, then
            // 720 / 40 = 18.
            unit = 2 * width / 3 / 40;
            centerX = width / 2;
            centerY = height / 2;

            // With unit 18 these are 522, 450, 378 and 180 pixels; markers run between outerRadius
            // and markerRadius, and the filled bands run between smallRadius and innerRadius.
            outerRadius = 29 * unit;
            innerRadius = 25 * unit;
            markerRadius = 21 * unit;
            smallRadius = 10 * unit;

            // With unit 18 the outer text arcs sit at 504 and the inner text arcs at 450, the same
            // circle as innerRadius.
            outerLabelRadius = 28 * unit;
            innerLabelRadius = 25 * unit;

            bounds = new RectF();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        }
    }

    /**
     * Stores the typeface that the next onDraw sets on textPaint, and redraws at once only if
     * attached.
     */
    @Override
    public final void applyTypeface(Typeface tf) {
        typeface = tf;
        if (attached)
            invalidate();
    }

    /**
     * Replaces the hex colour used for both text and strokes, whatever the parameter is called;
     * the string must parse as a colour once # is prepended.
     */
    @Override
    public final void setLabel(String colorLabel) {
        colorHex = colorLabel;
        if (attached)
            invalidate();
    }

    /**
     * Sets attached before scheduling, then posts a DelayedUpdateTask holding this view to run 350
     * ms later on the looper of the calling thread, which the no-argument Handler constructor
     * binds to.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        new Handler().postDelayed(new DelayedUpdateTask(this), 350);
    }

    /**
     * attached is cleared before the superclass detaches, so later callbacks skip invalidate.
     */
    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    /**
     * Reloads the labels from preferences, then redraws if attached; onStop does the same, so
     * either call leaves the dial showing the stored values.
     */
    @Override
    public final void onStart() {
        updateLabels();
        if (attached)
            invalidate();
    }

    @Override
    public final void onStop() {
        updateLabels();
        if (attached)
            invalidate();
    }

    /**
     * Rebuilds all eight label strings; it only sets fields, so callers must invalidate to show
     * the result.
     */
    public final void updateLabels() {
        String tempUnit = source.getTempUnit();
        int tempCurrent = source.getTempCurrent();

        // Day indices 1 to 4 fill the top, right, bottom and left slots, the same slots the ranges
        // for those days use.
        innerTopText = LauncherUtils.getDayName(1);
        innerRightText = LauncherUtils.getDayName(2);
        innerBottomText = LauncherUtils.getDayName(3);
        innerLeftText = LauncherUtils.getDayName(4);

        int temp1Min = source.getDay1Min();
        int temp1Max = source.getDay1Max();

        int temp2Min = source.getDay2Min();
        int temp2Max = source.getDay2Max();

        int temp3Min = source.getDay3Min();
        int temp3Max = source.getDay3Max();

        int temp4Min = source.getDay4Min();
        int temp4Max = source.getDay4Max();

        // Only C, in either case, uses the stored values as they are; any other unit string,
        // including null, for which equalsIgnoreCase returns false, takes the conversion branch.
        // Example: min 12, max 20, unit C gives 12-20°C.
        if ("C".equalsIgnoreCase(tempUnit)) {
            outerTopText = temp1Min + "-" + temp1Max + "°" + tempUnit;
            outerRightText = temp2Min + "-" + temp2Max + "°" + tempUnit;
            outerBottomText = temp3Min + "-" + temp3Max + "°" + tempUnit;
            outerLeftText = temp4Min + "-" + temp4Max + "°" + tempUnit;
        } else {
            LauncherUtils.celsiusToFahrenheit(tempCurrent);

            // Each stored min and max is passed through LauncherUtils.celsiusToFahrenheit before
            // formatting; the unit text is still appended as given after the degree sign.
            outerTopText = LauncherUtils.celsiusToFahrenheit(temp1Min) + "-" + LauncherUtils.celsiusToFahrenheit(temp1Max) + "°" + tempUnit;
            outerRightText = LauncherUtils.celsiusToFahrenheit(temp2Min) + "-" + LauncherUtils.celsiusToFahrenheit(temp2Max) + "°" + tempUnit;
            outerBottomText = LauncherUtils.celsiusToFahrenheit(temp3Min) + "-" + LauncherUtils.celsiusToFahrenheit(temp3Max) + "°" + tempUnit;
            outerLeftText = LauncherUtils.celsiusToFahrenheit(temp4Min) + "-" + LauncherUtils.celsiusToFahrenheit(temp4Max) + "°" + tempUnit;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw texts
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Integer arithmetic: unit 18 gives text size 27 and stroke width 18 / 4 = 4 pixels.
        textPaint.setTextSize(3 * unit / 2);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(unit / 4);
        // The colour is parsed again on every draw, so a change made through setLabel shows on the
        // next frame.
        textPaint.setColor(Color.parseColor("#" + colorHex));
        textPaint.setTypeface(typeface);

        path.reset();
        // Arc angles are Canvas degrees, measured clockwise from the 3 o'clock direction because y
        // grows downward, so 270 points straight up.
        bounds.set(centerX - outerLabelRadius, centerY - outerLabelRadius, centerX + outerLabelRadius, centerY + outerLabelRadius);
        // The top label runs clockwise from 270 to 300, and the right label follows from 300 to
        // 330.
        path.addArc(bounds, 270, 30);
        canvas.drawTextOnPath(outerTopText, path, 0, 0, textPaint);

        path.reset();
        path.addArc(bounds, 300, 30);
        canvas.drawTextOnPath(outerRightText, path, 0, 0, textPaint);

        path.reset();
        // Negative sweeps run counter-clockwise, from 150 back to 120 and from 120 back to 90, so
        // text on the lower-left arcs advances left to right.
        path.addArc(bounds, 150, -30);
        canvas.drawTextOnPath(outerBottomText, path, 0, 0, textPaint);

        path.reset();
        path.addArc(bounds, 120, -30);
        canvas.drawTextOnPath(outerLeftText, path, 0, 0, textPaint);

        path.reset();
        // Inner labels reuse the same four angle spans on the innerLabelRadius circle, so each day
        // name sits just inside its range.
        bounds.set(centerX - innerLabelRadius, centerY - innerLabelRadius, centerX + innerLabelRadius, centerY + innerLabelRadius);
        path.addArc(bounds, 270, 30);
        canvas.drawTextOnPath(innerTopText, path, 0, 0, textPaint);

        path.reset();
        path.addArc(bounds, 300, 30);
        canvas.drawTextOnPath(innerRightText, path, 0, 0, textPaint);

        path.reset();
        path.addArc(bounds, 150, -30);
        canvas.drawTextOnPath(innerBottomText, path, 0, 0, textPaint);

        path.reset();
        path.addArc(bounds, 120, -30);
        canvas.drawTextOnPath(innerLeftText, path, 0, 0, textPaint);

        // draw marker lines
        paint.setStyle(Paint.Style.STROKE);
        // Strokes use the same width as the text stroke; ColorStrings applies colorHex to paint
        // with a # prefix.
        paint.setStrokeWidth(unit / 4);
        ColorStrings.paintColor(ColorStrings.builder("#"), colorHex, paint);

        // draw markers
        bounds.set(centerX - markerRadius, centerY - markerRadius, centerX + markerRadius, centerY + markerRadius);

        // -30 degrees is the 2 o'clock direction; start lies on the outer circle and end on the
        // marker circle along the same ray.
        startX = (float) outerRadius * (float) Math.cos(Math.toRadians(-30)) + centerX;
        startY = (float) outerRadius * (float) Math.sin(Math.toRadians(-30)) + centerY;
        endX = (float) markerRadius * (float) Math.cos(Math.toRadians(-30)) + centerX;
        endY = (float) markerRadius * (float) Math.sin(Math.toRadians(-30)) + centerY;

        // Filled dot of radius unit / 2 at the outer end of the first marker.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX, startY, unit / 2, paint);

        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        // arcTo draws a line from the current point to the arc start, then sweeps 60 degrees
        // counter-clockwise along the marker circle from -30 to -90, straight up; the following
        // line runs back out to the outer circle, which brackets the upper-right labels.
        path.arcTo(bounds, -30, -60);
        // startX and startY are reused for this second end point, so the dot below lands on the 12
        // o'clock arm.
        startX = (float) outerRadius * (float) Math.cos(Math.toRadians(-90)) + centerX;
        startY = (float) outerRadius * (float) Math.sin(Math.toRadians(-90)) + centerY;
        path.lineTo(startX, startY);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX, startY, unit / 2, paint);


        // Mirror bracket for the lower-left labels, running from 90, straight down, clockwise
        // along the marker circle to 150.
        startX = (float) outerRadius * (float) Math.cos(Math.toRadians(90)) + centerX;
        startY = (float) outerRadius * (float) Math.sin(Math.toRadians(90)) + centerY;
        endX = (float) markerRadius * (float) Math.cos(Math.toRadians(90)) + centerX;
        endY = (float) markerRadius * (float) Math.sin(Math.toRadians(90)) + centerY;

        canvas.drawCircle(startX, startY, unit / 2, paint);

        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        path.arcTo(bounds, 90, 60);
        startX = (float) outerRadius * (float) Math.cos(Math.toRadians(150)) + centerX;
        startY = (float) outerRadius * (float) Math.sin(Math.toRadians(150)) + centerY;
        path.lineTo(startX, startY);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX, startY, unit / 2, paint);

        paint.setStyle(Paint.Style.STROKE);

        // Ticks at -60 and 120 fall between the two labels inside each bracket; each is a plain
        // line from the marker circle to the outer circle with a dot at the outer end.
        startX = (float) outerRadius * (float) Math.cos(Math.toRadians(-60)) + centerX;
        startY = (float) outerRadius * (float) Math.sin(Math.toRadians(-60)) + centerY;
        endX = (float) markerRadius * (float) Math.cos(Math.toRadians(-60)) + centerX;
        endY = (float) markerRadius * (float) Math.sin(Math.toRadians(-60)) + centerY;

        canvas.drawLine(endX, endY, startX, startY, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX, startY, unit / 2, paint);

        paint.setStyle(Paint.Style.STROKE);
        startX = (float) outerRadius * (float) Math.cos(Math.toRadians(120)) + centerX;
        startY = (float) outerRadius * (float) Math.sin(Math.toRadians(120)) + centerY;
        endX = (float) markerRadius * (float) Math.cos(Math.toRadians(120)) + centerX;
        endY = (float) markerRadius * (float) Math.sin(Math.toRadians(120)) + centerY;

        canvas.drawLine(endX, endY, startX, startY, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX, startY, unit / 2, paint);

        // draw bigger dial
        bounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);

        // The first band spans 84 to 156 degrees between smallRadius and innerRadius, and its
        // outer edge steps in to markerRadius from 90 to 150, where the bracket sits.
        startX = (float) smallRadius * (float) Math.cos(Math.toRadians(84)) + centerX;
        startY = (float) smallRadius * (float) Math.sin(Math.toRadians(84)) + centerY;
        endX = (float) innerRadius * (float) Math.cos(Math.toRadians(84)) + centerX;
        endY = (float) innerRadius * (float) Math.sin(Math.toRadians(84)) + centerY;

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The fill uses the same colorHex, applied through a builder with a different prefix than
        // the strokes.
        ColorStrings.paintColor(ColorStrings.builder("#4D"), colorHex, paint);

        path.reset();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        // Before each arcTo, bounds is set to the circle that arc follows, because arcTo takes its
        // radius only from the rectangle passed in.
        path.arcTo(bounds, 84, 6);
        endX = (float) markerRadius * (float) Math.cos(Math.toRadians(90)) + centerX;
        endY = (float) markerRadius * (float) Math.sin(Math.toRadians(90)) + centerY;
        path.lineTo(endX, endY);

        bounds.set(centerX - markerRadius, centerY - markerRadius, centerX + markerRadius, centerY + markerRadius);
        path.arcTo(bounds, 90, 60);

        endX = (float) innerRadius * (float) Math.cos(Math.toRadians(150)) + centerX;
        endY = (float) innerRadius * (float) Math.sin(Math.toRadians(150)) + centerY;
        path.lineTo(endX, endY);

        bounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
        path.arcTo(bounds, 150, 6);

        endX = (float) smallRadius * (float) Math.cos(Math.toRadians(156)) + centerX;
        endY = (float) smallRadius * (float) Math.sin(Math.toRadians(156)) + centerY;
        path.lineTo(endX, endY);

        bounds.set(centerX - smallRadius, centerY - smallRadius, centerX + smallRadius, centerY + smallRadius);
        // Sweep -72 runs counter-clockwise from 156 back to 84 along the small circle and ends at
        // the first point; close then seals the outline for filling.
        path.arcTo(bounds, 156, -72);
        path.close();

        canvas.drawPath(path, paint);

        bounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);

        // The second band is the first one turned half a turn: from -24 to -96, with the outer
        // edge stepped in to markerRadius between -30 and -90.
        startX = (float) smallRadius * (float) Math.cos(Math.toRadians(-24)) + centerX;
        startY = (float) smallRadius * (float) Math.sin(Math.toRadians(-24)) + centerY;
        endX = (float) innerRadius * (float) Math.cos(Math.toRadians(-24)) + centerX;
        endY = (float) innerRadius * (float) Math.sin(Math.toRadians(-24)) + centerY;

        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        path.reset();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        path.arcTo(bounds, -24, -6);
        endX = (float) markerRadius * (float) Math.cos(Math.toRadians(-30)) + centerX;
        endY = (float) markerRadius * (float) Math.sin(Math.toRadians(-30)) + centerY;
        path.lineTo(endX, endY);

        bounds.set(centerX - markerRadius, centerY - markerRadius, centerX + markerRadius, centerY + markerRadius);
        path.arcTo(bounds, -30, -60);

        endX = (float) innerRadius * (float) Math.cos(Math.toRadians(-90)) + centerX;
        endY = (float) innerRadius * (float) Math.sin(Math.toRadians(-90)) + centerY;
        path.lineTo(endX, endY);

        bounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
        path.arcTo(bounds, -90, -6);

        endX = (float) smallRadius * (float) Math.cos(Math.toRadians(-96)) + centerX;
        endY = (float) smallRadius * (float) Math.sin(Math.toRadians(-96)) + centerY;
        path.lineTo(endX, endY);

        bounds.set(centerX - smallRadius, centerY - smallRadius, centerX + smallRadius, centerY + smallRadius);
        // The sweep is positive here because this band was traced counter-clockwise, so the return
        // along the small circle runs clockwise from -96 to -24.
        path.arcTo(bounds, -96, 72);
        path.close();

        canvas.drawPath(path, paint);
    }
}
