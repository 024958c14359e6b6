package app.icons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.alvaria.striplauncher4.R;

import targets.LabelTarget;
import app.util.WordDrawable;
import app.util.ColorStrings;

/**
 * This is the cancel icon for holding the {@link Canvas} for displaying
 * the dialog close(X) icon on the screen.
 */
public final class CancelIconView extends RelativeLayout implements LabelTarget {

    public final Drawable cancelIcon;
    public int width, height ;
    public String colorHex;
    public boolean attached = false;

    /**
     * Creates a new instance of {@link CancelIconView} and instantiates it's {@link Drawable} object.
     *
     * @param context The context
     */
    public CancelIconView(Context context, int screenWidth, int screenHeight, String colorHexd) {
        super(context);
        colorHex = colorHexd;
        // The cancel image is wrapped together with the delete string.
        cancelIcon = new WordDrawable(context.getResources().getDrawable(R.drawable.cancel_image_icon), context.getString(R.string.delete));
        // This uses OR, unlike the sibling icons. Width and height are copied when either one is
        // non-zero, and both stay 0 otherwise.
        if(screenWidth != 0 || screenHeight != 0) {
            width = screenWidth ;
            height = screenHeight;
        }
    }

    @Override
    public void setColor(String colorHex) {
        this.colorHex = colorHex;
        if(attached) {
            invalidate();
        }
    }

    @Override
    public void setTypeface(Typeface typeface) {
        return;
    }

    @Override
    public void refresh() {
        return;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    /**
     * Draws the canvas for displaying the "X" on the Dialog(Closing purpose).
     *
     * @param canvas The canvas to draw on.
     */
    @Override
    public void onDraw(Canvas canvas) {

        float centerX = width / 2.0F;
        float centerY = height / 2.0F;

        // The half-size is 60% of the width. With width 100 and a center at 50, the bounds run
        // from -10 to 110, which is wider than the view.
        int rad = width*60/100;

        // The tint is applied on every draw, so a color set through setColor shows at the next
        // invalidate. SRC_ATOP keeps the drawable's own alpha.
        cancelIcon.setColorFilter(ColorStrings.parse(ColorStrings.builder("#"), colorHex), PorterDuff.Mode.SRC_ATOP);

        if (cancelIcon != null) {
            cancelIcon.setBounds((int) centerX - rad, (int) centerY - rad, (int) centerX + rad, (int) centerY + rad);
            cancelIcon.draw(canvas);

        }
    }
}
