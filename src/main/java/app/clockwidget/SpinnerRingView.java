/*
 * Draws a one-degree tick and a sixty-degree wedge filled with a sweep gradient that grows more
 * opaque toward its far edge, optionally turned without end by a RotateAnimation. The spinning
 * flag and the attached flag together decide when the animation starts or is cleared. setSpinning
 * acts at once only while the view is attached, and onAttachedToWindow applies whatever flag was
 * stored. onDraw rebuilds the gradient on every frame.
 */
package app.clockwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import targets.LabelTarget;
import spinner.SpinnerListener;

public final class SpinnerRingView extends RelativeLayout implements LabelTarget, SpinnerListener {

    public int centerX, centerY;
    public Paint paint;
    public RectF bounds;
    public int[] colors;
    public float[] positions;
    public SweepGradient shader;
    public String colorName;
    public boolean attached = false;
    public final RotateAnimation spinAnimation;
    public boolean spinning;

    public SpinnerRingView(Context context, int widthSize, int heightSize, String color, boolean spinning, float relativeScreenHeightPer) {
        super(context);
        this.colorName = color;
        this.spinning = spinning;

        // This constructor takes absolute pivot pixels, so relativeScreenHeightPer is both x and y
        // of the rotation center; one turn takes 10 seconds at constant speed.
        spinAnimation = new RotateAnimation(0, 360, relativeScreenHeightPer, relativeScreenHeightPer);
        spinAnimation.setRepeatCount(Animation.INFINITE);
        spinAnimation.setDuration(10000);
        spinAnimation.setInterpolator(new LinearInterpolator());

        if (widthSize != 0 && heightSize != 0) {
            int unit = widthSize / 60;
            centerX = widthSize / 2;
            centerY = heightSize / 2;
            bounds = new RectF();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(unit / 4);
            paint.setColor(Color.parseColor("#" + this.colorName));
            // The square has side 2 * (centerX - unit / 4) around (centerX, centerY); width and
            // height 600 give unit 10, unit / 4 = 2 and bounds (2, 2, 598, 598).
            bounds.set(centerX - (centerX - unit / 4), centerY - (centerX - unit / 4), centerX + (centerX - unit / 4), centerY + (centerX - unit / 4));
        }
    }

    // Rebuilds the sweep gradient from the current theme color.
    private void getColorGrad() {
        colors = new int[]{Color.parseColor("#" + colorName),
                Color.parseColor("#1A" + colorName),
                Color.parseColor("#59" + colorName),
                Color.parseColor("#8C" + colorName),
                Color.parseColor("#D9" + colorName),
                Color.parseColor("#D9" + colorName),};
        // Positions map to angles clockwise from the positive x axis, so 0.75 is 270 degrees,
        // followed by 290, 310 and 330, while the alpha prefixes rise from 1A to D9 toward 330.
        positions = new float[]{
                0.0F,
                0.75F,
                0.8055556F,
                0.8611111F,
                0.9166667F,
                1.0F,
        };
        shader = new SweepGradient(centerX, centerY, colors, positions);
    }

    @Override
    public final void setColor(String color) {
        this.colorName = color;
        getColorGrad();
        if (attached)
            invalidate();
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void setSpinning(boolean spinning) {
        this.spinning = spinning;
        if (attached) {
            if (spinning) {
                if (spinAnimation != null) {
                    startAnimation(spinAnimation);
                }
            } else {
                clearAnimation();
            }
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        if (spinning) {
            if (spinAnimation != null) {
                startAnimation(spinAnimation);
            }
        } else {
            clearAnimation();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // reset clears the shader left by the previous frame, and with it the stroke width set in
        // the constructor, so the tick is drawn in the plain color.
        paint.reset();
        paint.setColor(Color.parseColor("#" + colorName));
        paint.setStyle(Paint.Style.STROKE);
        // 90 - 119 = -29, so this one-degree arc covers 331 to 332 degrees.
        canvas.drawArc(bounds, 90 - 119f, 1f, false, paint);

        getColorGrad();
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(shader);
        // The wedge starts at 90 - 180 = -90, that is 270 degrees, and sweeps 60 degrees to 330,
        // the span of the gradient's faint-to-strong stops.
        canvas.drawArc(bounds, 90 - 180f, 60f, true, paint);
    }
}
