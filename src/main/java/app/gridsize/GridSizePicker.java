/*
 * Draws a grid-size preview. It shows a title with the column and row counts, a grid of square
 * cells whose shape follows the screen's aspect ratio, and a column-count slider with ticks
 * labelled 4 to 8. The constructor derives the geometry fields once from the given width, height
 * and grid height, and onDraw reads them, reusing one Paint and one Path for each shape. The
 * accent colour and typeface come from the running Launcher instance, which must exist before
 * construction.
 */
package app.gridsize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.alvaria.striplauncher4.Launcher;

import app.util.LauncherUtils;

@SuppressLint("AppCompatCustomView")
public final class GridSizePicker extends RelativeLayout {
    /**
     * Hex colour digits without a leading '#'; onDraw prefixes '#' or '#80', so the '#80' form
     * parses only when this holds exactly six hex digits.
     */
    public String accentColor;
    public int columnCount;
    /**
     * Grid height in pixels, taken from the constructor's value argument; the grid's width and row
     * count are derived from it.
     */
    public final float cellSize;
    /**
     * X of the slider knob, set to the track's left end, so the highlighted segment starts with
     * zero length.
     */
    public float endX;
    public Paint paint;
    public Path path;
    public float pathLeft;
    public float pathTop;
    public int rowCount;
    public float rowY;
    /**
     * Side length of one square cell in pixels; it stays 1 when width and height are both zero.
     */
    public float scale;
    public float sliderHeight;
    public float sliderWidth;
    public Typeface typeface;
    public float unit;

    public GridSizePicker(Context context, int width, int height, int value) {
        super(context);
        this.scale = 1.0f;
        this.rowCount = 0;
        this.cellSize = value;
        this.columnCount = 4;
        Vibrator vibrator = (Vibrator) context.getSystemService("vibrator");
        // When both dimensions are zero, no geometry, paint or path is created and those fields
        // keep their defaults.
        if (width != 0.0f || height != 0.0f) {
            this.sliderWidth = width;
            this.sliderHeight = height;
            this.unit = width / 40.0f;
            Launcher.LauncherAccessor launcherAccessor = Launcher.accessor;
            this.accentColor = Launcher.instance.getThemeColor();
            this.typeface = Launcher.instance.getTypeface();
            this.pathTop = (height * 5.0f) / 100.0f;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Launcher.instance.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            // Grid width scaled to the screen's aspect ratio for the given grid height
            float f = (displayMetrics.widthPixels / ((float) displayMetrics.heightPixels - LauncherUtils.getStatusBarHeight() * 2 - (height * 12.0f) / 100.0f)) * this.cellSize;
            // Example: a real screen of 1080x2340, a status bar of 60, a height of 500 and a grid
            // height of 800 give a denominator of 2340 - 120 - 60 = 2160 and a grid width of 0.5 *
            // 800 = 400. With a width of 1000, the left edge is 300, which centres the grid.
            this.pathLeft = (width - f) / 2.0f;
            // With four columns the example gives cells of 100 pixels and floor(800 / 100) = 8
            // rows; the floor keeps the drawn rows inside the grid height.
            this.scale = f / this.columnCount;
            this.rowCount = (int) Math.floor(this.cellSize / this.scale);
            // The slider track sits at 75% of the height and spans 10% to 90% of the width.
            this.rowY = (height * 75.0f) / 100.0f;
            this.endX = (width * 10.0f) / 100.0f;
            TextPaint textPaint = new TextPaint(1);
            textPaint.setTextSize(height / 6.0f);
            textPaint.setColor(-16777216);
            textPaint.setStrokeWidth(this.unit / 5.0f);
            textPaint.setTextAlign(Paint.Align.CENTER);
            this.paint = new Paint(1);
            this.path = new Path();
        }
        setOnTouchListener(new GridSizeHandleView(this, context));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.path.reset();
        this.path.moveTo(this.pathLeft, this.pathTop);
        this.path.lineTo(this.pathLeft + (this.scale * this.columnCount), this.pathTop);
        this.path.lineTo(this.pathLeft + (this.scale * this.columnCount), this.pathTop + this.cellSize);
        this.path.lineTo(this.pathLeft, this.pathTop + this.cellSize);
        this.path.close();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(-7829368);
        this.paint.setTypeface(this.typeface);
        this.paint.setTextAlign(Paint.Align.CENTER);
        // The title text follows a horizontal line at 3% of the height, as wide as the grid, and
        // is centred on it.
        this.path.reset();
        this.path.moveTo(this.pathLeft, (this.sliderHeight * 3.0f) / 100.0f);
        this.path.lineTo(this.pathLeft + (this.scale * this.columnCount), (this.sliderHeight * 3.0f) / 100.0f);
        this.paint.setColor(-1);
        this.paint.setTextSize((this.unit * 3.0f) / 2.0f);
        this.paint.setStrokeWidth(this.unit / 20.0f);
        canvas.drawTextOnPath("Grid Size:" + this.columnCount + "x" + this.rowCount, this.path, 0.0f, 0.0f, this.paint);
        Paint paint = this.paint;
        StringBuilder colorBuilder = new StringBuilder("#");
        colorBuilder.append(this.accentColor);
        paint.setColor(Color.parseColor(colorBuilder.toString()));
        this.paint.setStrokeWidth(this.unit / 10.0f);
        this.paint.setStyle(Paint.Style.STROKE);
        // Draws columnCount + 1 vertical lines, each scale * rowCount long; this can be shorter
        // than cellSize because rowCount was floored.
        for (int i = 0; i <= this.columnCount; i++) {
            this.path.reset();
            this.path.moveTo(this.pathLeft + (this.scale * i), this.pathTop);
            this.path.lineTo(this.pathLeft + (i * this.scale), (this.scale * this.rowCount) + this.pathTop);
            canvas.drawPath(this.path, this.paint);
        }
        for (int i2 = 0; i2 <= this.rowCount; i2++) {
            this.path.reset();
            this.path.moveTo(this.pathLeft, (this.scale * i2) + this.pathTop);
            this.path.lineTo(this.pathLeft + (this.columnCount * this.scale), (this.scale * i2) + this.pathTop);
            canvas.drawPath(this.path, this.paint);
        }
        this.path.reset();
        this.path.moveTo((this.sliderWidth * 10.0f) / 100.0f, this.rowY);
        this.path.lineTo((this.sliderWidth * 90.0f) / 100.0f, this.rowY);
        this.paint.setStrokeWidth(this.unit / 10.0f);
        Paint paint2 = this.paint;
        // The full track gets the accent colour with an alpha prefix, so it shows fainter than the
        // highlighted segment drawn over it.
        StringBuilder colorBuilder2 = new StringBuilder("#80");
        colorBuilder2.append(this.accentColor);
        paint2.setColor(Color.parseColor(colorBuilder2.toString()));
        canvas.drawPath(this.path, this.paint);
        this.paint.setTextSize((this.unit * 3.0f) / 2.0f);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.paint.setColor(-1);
        canvas.drawTextOnPath("No. of columns", this.path, 0.0f, -this.unit * 4.0f, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        // The highlighted segment runs from the track's left end to endX and is drawn thicker than
        // the track.
        this.path.reset();
        this.path.moveTo((this.sliderWidth * 10.0f) / 100.0f, this.rowY);
        this.path.lineTo(this.endX, this.rowY);
        this.paint.setStrokeWidth(this.unit / 8.0f);
        Paint paint3 = this.paint;
        StringBuilder colorBuilder3 = new StringBuilder("#");
        colorBuilder3.append(this.accentColor);
        paint3.setColor(Color.parseColor(colorBuilder3.toString()));
        canvas.drawPath(this.path, this.paint);
        // A tick spacing of 20% of the width puts five ticks at 10, 30, 50, 70 and 90% of the
        // width, matching the track's ends.
        float f8 = (this.sliderWidth * 20.0f) / 100.0f;
        this.path.reset();
        Paint paint4 = this.paint;
        StringBuilder colorBuilder4 = new StringBuilder("#");
        colorBuilder4.append(this.accentColor);
        paint4.setColor(Color.parseColor(colorBuilder4.toString()));
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTextSize((this.unit * 3.0f) / 2.0f);
        int i3 = 0;
        while (i3 <= 4) {
            Paint paint5 = this.paint;
            StringBuilder colorBuilder5 = new StringBuilder("#");
            colorBuilder5.append(this.accentColor);
            paint5.setColor(Color.parseColor(colorBuilder5.toString()));
            canvas.drawCircle(((this.sliderWidth * 10.0f) / 100.0f) + (i3 * f8), this.rowY, this.unit / 3.0f, this.paint);
            this.paint.setColor(-1);
            // Tick i is labelled i + 4, so the ticks read 4 through 8; each label is drawn four
            // units below the track.
            canvas.drawText("" + (i3 + 4), ((this.sliderWidth * 10.0f) / 100.0f) + (i3 * f8), (this.unit * 4.0f) + this.rowY, this.paint);
            i3++;
        }
        Paint paint6 = this.paint;
        StringBuilder colorBuilder6 = new StringBuilder("#");
        colorBuilder6.append(this.accentColor);
        paint6.setColor(Color.parseColor(colorBuilder6.toString()));
        // The knob is a circle of radius one unit at endX, drawn last so it covers the tick
        // beneath it.
        canvas.drawCircle(this.endX, this.rowY, this.unit, this.paint);
    }
}
