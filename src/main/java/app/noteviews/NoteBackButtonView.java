package app.noteviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import targets.LabelTarget;

/** The add/edit note dialog's header: a back chevron and the "add note" title, in the theme colour and font. */
public final class NoteBackButtonView extends RelativeLayout implements LabelTarget {
    public final int viewWidth;
    public final int viewHeight;
    public String color;
    public Typeface typeface;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public NoteBackButtonView(Context context, int viewWidth, int viewHeight, Typeface typeface) {
        super(context);
        setWillNotDraw(false);
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.typeface = typeface;
        this.color = Launcher.instance.getThemeColor();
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

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor("#" + color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(1, viewHeight / 20));
        path.reset();
        path.moveTo(viewHeight * 0.45f, viewHeight * 0.3f);
        path.lineTo(viewHeight * 0.25f, viewHeight * 0.5f);
        path.lineTo(viewHeight * 0.45f, viewHeight * 0.7f);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(typeface);
        paint.setTextSize(viewHeight * 0.35f);
        canvas.drawText(getContext().getString(R.string.addnote), viewHeight * 0.7f, viewHeight * 0.62f, paint);
    }
}
