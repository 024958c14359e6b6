package app.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

/**
 * The image of a button that shows no text of its own, with the button's word written across its middle: white
 * edged with black, so that it reads on any colour. A tint given to the image leaves the word as it is.
 */
public final class WordDrawable extends DrawableWrapperCompat {
    public final String word;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WordDrawable(Drawable image, String word) {
        super(image);
        this.word = word;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        // half the image's height at most, and as wide as the image and a little of the space around it
        float width = Math.min(canvas.getClipBounds().width(), bounds.width() * 1.4f);
        paint.setTextSize(100);
        paint.setTextSize(Math.min(bounds.height() / 2f, width * 90 / paint.measureText(word)));
        float y = bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(paint.getTextSize() / 8);
        paint.setColor(Color.BLACK);
        canvas.drawText(word, bounds.exactCenterX(), y, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawText(word, bounds.exactCenterX(), y, paint);
    }
}
