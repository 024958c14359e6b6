/*
 * Draws a scaled preview of the home grid, two rows of clock icons in a column grid, above a
 * horizontal five-stop slider labelled "Icon Size". The constructor derives every size and
 * position from the view's width and height and the display's real metrics, and onDraw only reads
 * those fields. Touch handling goes to an IconSizeTouchView that receives this view, so the public
 * fields form the state the two share. Paint and path are created only when width or height is
 * nonzero, so drawing depends on the view being built with a real size.
 */
package iconpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import drawing.ArcPathHelper;

import app.util.LauncherUtils;
import app.util.ColorStrings;
import app.util.PathSteps;

/**
 * Preview of the home grid with an icon size slider.
 */

@SuppressLint("AppCompatCustomView")
public final class IconSizeView extends RelativeLayout {

    /**
     * Height in pixels of the grid preview; the preview width is derived from it so the grid keeps
     * the screen's proportions.
     */
    public final float maxHeight;
    public int columns;
    public float leftX;
    public float sliderX;
    public float topY;
    public float sliderY;
    public float totalWidth;
    public float totalHeight;
    public float unit;
    public float stepWidth;
    /**
     * Side length in pixels of one grid cell, set to the preview width divided by the column
     * count.
     */
    public float scale = 1.00f;
    public float iconScaleRatio = 0.8f;
    public Paint paint;
    public Context context;
    public String colorHex;
    public Typeface typeface;
    public Path path;
    public Drawable clockIcon;

    public IconSizeView(Context context, int width, int height, int maxHeight) {
        super(context);
        this.context = context;
        this.maxHeight = maxHeight;

        this.columns = 4;
        sliderX = 70 * width / 100.0f;
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // With both dimensions zero, only sliderX and the touch listener are set, and paint, path
        // and the icon stay unset.
        if (width != 0 || height != 0) {
            this.totalWidth = width;
            this.totalHeight = height;
            // One fortieth of the width; for example, 800 px gives a 20 px unit, which drives
            // stroke widths, text sizes and dot radii.
            this.unit = totalWidth / 40.0f;
            colorHex = Launcher.instance.getThemeColor();
            typeface = Launcher.instance.getTypeface();

            topY = 15 * height / 100.0f;
            DisplayMetrics dm = new DisplayMetrics();
            Launcher.instance.getWindowManager().getDefaultDisplay().getRealMetrics(dm);

            // Uses the screen width over the usable screen height to scale maxHeight into a
            // preview width. For example, with a 1080x2340 display, a 60 px status bar and height
            // 500, availableHeight is 2340 - 120 - 60 = 2160, and maxHeight 600 gives
            // requiredWidth 1080 / 2160 * 600 = 300.
            float requiredHeight = dm.widthPixels;
            float availableHeight = dm.heightPixels - LauncherUtils.getStatusBarHeight() * 2 -
                    12 * height / 100.0f;

            float requiredWidth = requiredHeight / availableHeight * maxHeight;

            // Centers the preview, so width 800 with requiredWidth 300 gives leftX 250 and a scale
            // of 300 / 4 = 75.
            leftX = (width - requiredWidth) / 2f;
            scale = requiredWidth / columns;


            sliderY = 75 * height / 100.0f;
            // Overrides the 70% set earlier and places the knob on the middle of the five stops.
            sliderX = 50 * width / 100.0f;

            TextPaint tp = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            tp.setTextSize(height / 6.0f);
            tp.setColor(Color.BLACK);
            tp.setStrokeWidth(unit / 5);
            tp.setTextAlign(Paint.Align.CENTER);

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();

            clockIcon = this.context.getResources().getDrawable(R.drawable.set_clock);
            iconScaleRatio = 0.8f;
            // Stops sit 20% apart from 10% of the width, so the five stops land at 10, 30, 50, 70
            // and 90%, the exact ends of the track.
            stepWidth = 20 * width / 100.0f;
        }
        // The listener is attached whether or not the geometry was computed.
        setOnTouchListener(new IconSizeTouchView(this, context));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //HomeScreen Background
        path.reset();
        path.moveTo(leftX, topY);
        path.lineTo(leftX + (columns * scale), topY);
        path.lineTo(leftX + (columns * scale), topY + maxHeight);
        path.lineTo(leftX, topY + maxHeight);
        path.close();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawPath(path, paint);

        path.reset();
        PathSteps.moveToScaled(totalHeight, 8.0F, 100.0F, path, leftX);
        ArcPathHelper.lineToScaled(totalHeight, 8.0F, 100.0F, path, leftX + (columns * scale));

        paint.setColor(Color.WHITE);
        paint.setTextSize(3 * unit / 2);

        paint.setStrokeWidth(unit / 20f);
        ColorStrings.paintColor(ColorStrings.builder("#"), colorHex, paint);
        paint.setStrokeWidth(unit / 10f);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        // Runs columns + 1 times to draw every cell boundary, and the icon blocks are skipped on
        // the last pass because there is one fewer cell than boundaries.
        for (int row = 0; row <= columns; row++) {
            path.reset();
            path.moveTo(leftX + scale * row, topY);
            PathSteps.lineToTimesPlus(scale, 2.0F, topY, path, leftX + scale * row);
            canvas.drawPath(path, paint);
            
            if (row < columns) {
                // The icon spans 80% of a cell, and area is half that span, used as a radius
                // around the cell center.
                float diameter = iconScaleRatio * scale;
                float area = diameter / 2;
                // Adds the cell's truncated right and left edges and halves the sum below; with
                // leftX 250 and scale 75, cell 0 gives (325 + 250) / 2 = 287.
                int startX = ((int) ((row + 1) * scale + leftX)) + ((int) (scale * row + leftX));
                int startY = (int) topY + (int) (scale / 2);
                int centerX = startX / 2;
                int centerY = startY;
                clockIcon.setBounds((int) (centerX - area), (int) (centerY - area), (int) (centerX + area),
                        (int) (centerY + area));
                clockIcon.draw(canvas);
            }

            if (row < columns) {
                float diameter = iconScaleRatio * scale;
                float area = diameter / 2;
                int startX = ((int) ((row + 1) * scale + leftX)) + ((int) (scale * row + leftX));
                // Same as the first row but one cell height lower.
                int startY = (int) (topY + scale) + (int) (scale / 2);
                int centerX = startX / 2;
                int centerY = startY;
                clockIcon.setBounds((int) (centerX - area), (int) (centerY - area), (int) (centerX + area),
                        (int) (centerY + area));
                clockIcon.draw(canvas);
            }
        }

        // Draws the three horizontal lines for row indexes 0 to 2 across the grid width.
        for (int row = 0; row <= 2; row++) {
            path.reset();
            PathSteps.moveToTimesPlus(scale, row, topY, path, leftX);
            PathSteps.lineToTimesPlus(scale, row, topY, path, leftX + (columns * scale));
            canvas.drawPath(path, paint);
        }

        path.reset();
        path.moveTo(10 * totalWidth / 100.0f, sliderY);
        path.lineTo(90 * totalWidth / 100.0f, sliderY);
        paint.setStrokeWidth(unit / 10f);
        // The "#80" prefix before the theme color makes the full track translucent, so the solid
        // filled part drawn later stands out.
        ColorStrings.paintColor(ColorStrings.builder("#80"), colorHex, paint);
        canvas.drawPath(path, paint);

        paint.setTextSize(3 * unit / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        // The label follows the track path, and the -4 * unit vertical offset lifts it above the
        // line.
        canvas.drawTextOnPath("Icon Size", path, 0, -4 * unit, paint);

        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(10 * totalWidth / 100.0f, sliderY);
        // The solid portion runs from the track start to the knob position.
        path.lineTo(sliderX, sliderY);
        paint.setStrokeWidth(unit / 8f);
        ColorStrings.paintColor(ColorStrings.builder("#"), colorHex, paint);
        canvas.drawPath(path, paint);

        path.reset();
        ColorStrings.paintColor(ColorStrings.builder("#"), colorHex, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(3 * unit / 2);
        for (int row = 0; row <= 4; row++) {
            ColorStrings.paintColor(ColorStrings.builder("#"), colorHex, paint);
            canvas.drawCircle(10 * totalWidth / 100.0f + stepWidth * row, sliderY, unit / 3, paint);

            paint.setColor(Color.WHITE);
            // Labels the stops 4 through 8, left to right.
            String rowString = "" + ((row) + 4);
            canvas.drawText(rowString, 10 * totalWidth / 100.0f + stepWidth * row, sliderY + 4 * unit,
                    paint);
        }

        ColorStrings.paintColor(ColorStrings.builder("#"), colorHex, paint);
        // The knob has radius unit, three times the stop dots' unit / 3.
        canvas.drawCircle(sliderX, sliderY, unit, paint);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
