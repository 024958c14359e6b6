/*
 * Fades the drawable over the start view's horizontal bounds during the first half of the
 * progress, then over the end view's bounds in the second half. Only the left and right bounds and
 * the alpha change.
 */
package ui.transition;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.Interpolation;

/**
 * performs a crossfade between two views
 */
public final class FadeTransition extends BaseTransition {

    @Override
    public void apply(TransitionHost host, View start, View end, float progress, Drawable out) {
        // At progress 0.5 the target switches from the start view to the end view, and the alpha
        // formula switches at the same point.
        RectF target = computeBounds(host, progress < 0.5f ? start : end);
        float alpha = progress < 0.5f ? Interpolation.mapRange(1, 0, 0, 0.5f, progress) : Interpolation.mapRange(0, 1, 0.5f, 1, progress);

        out.setBounds(
                (int) target.left,
                out.getBounds().top,
                (int) target.right,
                out.getBounds().bottom
        );
        // Alpha is scaled to the drawable's 0–255 range and truncated, so a fraction of 0.5 gives
        // 127.
        out.setAlpha((int) (alpha * 255));
    }
}
