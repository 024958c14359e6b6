/*
 * Layout that draws its own background as a rounded rectangle, inset from each edge by one
 * sixtieth of the width. onDraw builds the rectangle path and draws it twice, both times with a
 * corner effect of radius 20: first as a 1 px outline in "#" plus colorHex, then filled in the
 * same color behind an "E6" alpha prefix. The fill is drawn second, so it covers the inner half of
 * the outline.
 */
package app.folder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;
import app.util.ColorStrings;

public final class HexColorBorderView extends RelativeLayout {

    public Paint strokePaint;
    public CornerPathEffect cornerEffect;
    public Paint fillPaint;
    public Path path;
    public String colorHex;

    public HexColorBorderView(Context context, String colorHex) {
        super(context);
        this.colorHex = colorHex;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded edges.
        this.strokePaint = new Paint(1);
        this.path = new Path();
        this.fillPaint = new Paint(1);
        this.cornerEffect = new CornerPathEffect(20.0F);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = this.getWidth();
        int height = this.getHeight();
        // The inset scales with the width; for example, a 600 px wide view gives 10 px, so the
        // path runs from (10,10) to (590, height-10).
        int inset = width / 60;
        this.strokePaint.setStrokeWidth(1.0F);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setPathEffect(this.cornerEffect);
        this.path.moveTo((float)inset, (float)inset);
        this.path.lineTo((float)inset, (float)(height - inset));
        this.path.lineTo((float)(width - inset), (float)(height - inset));
        this.path.lineTo((float)(width - inset), (float)inset);
        this.path.close();
        ColorStrings.paintColor(ColorStrings.builder("#"), this.colorHex, this.strokePaint);
        canvas.drawPath(this.path, this.strokePaint);
        this.fillPaint.setStrokeWidth(1.0F);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setPathEffect(this.cornerEffect);
        // The fill uses the same color with an "E6" alpha prefix.
        ColorStrings.paintColor(ColorStrings.builder("#E6"), this.colorHex, fillPaint);
        canvas.drawPath(this.path, this.fillPaint);
    }

}
