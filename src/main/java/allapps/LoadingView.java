/*
 * Full-size view that paints a translucent tint and a centred "Loading.." caption. Its paints are
 * set up once in the constructor, with the text size converted from 18 dp to pixels.
 */
package allapps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

public final class LoadingView extends View {
    public int spinnerSize;
    public TextPaint textPaint;
    public Paint strokePaint;

    public LoadingView(Context context) {
        super(context);
        setWillNotDraw(false);
        this.textPaint = new TextPaint(1);
        int applyDimension = (int) TypedValue.applyDimension(1, (float) 18.0f, getResources().getDisplayMetrics());
        this.textPaint.setColor(-1);
        this.textPaint.setTextSize((float) applyDimension);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.strokePaint = new Paint(1);
        this.strokePaint.setStrokeWidth(5.0f);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setColor(-1);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.parseColor("#26000000"));
        // The caption's centre sits at height/6 plus half a spinner size of 10% width: on a 1080 x
        // 1880 view, x = 540 and y = 313 + 54 = 367. The baseline offset (descent - ascent)/2 -
        // descent centres the text box on that point.
        this.spinnerSize = (getWidth() * 10) / 100;
        float width = (float) (getWidth() / 2);
        float height = (float) (getHeight() / 6);
        float f = (float) (this.spinnerSize / 2);
        float descent = (this.textPaint.descent() - this.textPaint.ascent()) / 2.0f;
        canvas.drawText("Loading..", width, (height + f) + (descent - this.textPaint.descent()), this.textPaint);
    }
}
