/*
 * Shows a text view with a thin white outline, with rounded corners, drawn on top of its text. The
 * outline size is recomputed from the view's current width and height on every draw.
 */
package com.alvaria.striplauncher4.customkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomPreview extends AppCompatTextView {
    private Context context;

    private Paint paint;

    private float width, height;
    private Path path;
    private float borderWidth, borderHeight;
    private CornerPathEffect cornerPathEffect;


    public CustomPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect =  new CornerPathEffect(12);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The text is drawn first so that the outline is painted over it.
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();
        borderWidth = (width/60);
        // These are float divisions. For example, a height of 120 gives a borderHeight of 2.0, and
        // the stroke width set below is also height/60.
        borderHeight = (height/60);

        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(cornerPathEffect);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth((height/60));

        // The path field is reused across draws and has to be emptied before the rectangle is
        // rebuilt.
        path.reset();
        // The sides and bottom are inset by borderHeight; the top edge sits at only half that
        // inset.
        path.moveTo(borderHeight, borderHeight/2);
        path.lineTo((width-(borderHeight)), borderHeight/2);
        path.lineTo((width-(borderHeight)), (height-(borderHeight)));
        path.lineTo(borderHeight, (height-(borderHeight)));
        path.close();

        canvas.drawPath(path, paint);

    }

    public CustomPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

}
