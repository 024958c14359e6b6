package app.noteviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import app.quotes.LabelView;

/** The add/edit note dialog's header: a back chevron and the "add note" title, in the theme colour and font. */
public final class NoteBackButtonView extends LabelView {
    public NoteBackButtonView(Context context, int viewWidth, int viewHeight, Typeface typeface) {
        super(context, viewWidth, viewHeight, Launcher.instance.getThemeColor(), typeface);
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
