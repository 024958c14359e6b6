/*
 * Moves the drawable's left and right bounds from the start view's bounds to the end view's
 * bounds, with each edge on its own sine or cosine curve.
 */
package ui.transition;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.Interpolation;

/**
 * eases the left and right bounds of the drawable at different rates using sine/cosine curves
 */
public final class SineSlideTransition extends BaseTransition {

    @Override
    public void apply(TransitionHost host, View start, View end, float progress,
                      Drawable out) {
        RectF formBounds = computeBounds(host, start);
        RectF toBounds = computeBounds(host, end);

        float fromLeftFractionProgress, fromRightFractionProgress;
        // When moving right, the left edge follows 1 − cos and starts slowly, while the right edge
        // follows sin and starts fast. The leading edge runs ahead, so the drawable stretches and
        // then contracts; moving left swaps the curves. At progress 0.5 the fractions are about
        // 0.29 and 0.71. At progress 0 and 1 both fractions are 0 and 1, so the ends match the
        // views' bounds exactly.
        if (formBounds.left < toBounds.left) {
            fromLeftFractionProgress = (float) (1 - Math.cos(progress * Math.PI / 2));
            fromRightFractionProgress = (float) Math.sin(progress * Math.PI / 2);
        } else {
            fromLeftFractionProgress = (float) Math.sin(progress * Math.PI / 2);
            fromRightFractionProgress = (float) (1 - Math.cos(progress * Math.PI / 2));
        }

        int leftBound = Interpolation.lerp((int) formBounds.left, (int) toBounds.left, fromLeftFractionProgress);
        int rightBound = Interpolation.lerp((int) formBounds.right, (int) toBounds.right, fromRightFractionProgress);

        // Top and bottom are kept from the drawable's current bounds, so only the horizontal
        // extent changes.
        out.setBounds(
                leftBound,
                out.getBounds().top,
                rightBound,
                out.getBounds().bottom
        );
    }
}
