package app.quotes;

import android.content.Context;

/** The quotes tab's previous button: the next button, mirrored. */
public final class PreviousArrowView extends NextArrowView {
    public PreviousArrowView(Context context, int viewWidth, int viewHeight, String color) {
        super(context, viewWidth, viewHeight, color);
        setScaleX(-1f);
    }
}
