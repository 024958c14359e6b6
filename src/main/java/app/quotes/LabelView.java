package app.quotes;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import targets.LabelTarget;

/** The quotes and notes tabs' drawn buttons and headings: a size, the theme colour and font, redrawn on change. */
public abstract class LabelView extends RelativeLayout implements LabelTarget {
    public final int viewWidth;
    public final int viewHeight;
    public String color;
    public Typeface typeface;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public LabelView(Context context, int viewWidth, int viewHeight, String color, Typeface typeface) {
        super(context);
        setWillNotDraw(false);
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.color = color;
        this.typeface = typeface;
    }

    @Override
    public final void setColor(String color) {
        this.color = color;
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refresh() {
        invalidate();
    }
}
