package ui.transition;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.Interpolation;
import display.DensityUtil;

/**
 * Houses the basic linear slide transition
 */
public class BaseTransition {

    /**
     * Computes the bounds of the content centered in the view, at least 24dp wide,
     * or the view's own bounds otherwise.
     *
     * @param host    the host
     * @param content the content to compute
     * @return the bounds, empty for a null content
     */
    public static RectF computeBounds(TransitionHost host, View content) {
        if (content == null) {
            return new RectF();
        }
        // In RTL, or for a view that is not a ContentHost, the view's own bounds are used.
        if (!host.rtl && content instanceof TransitionHost.ContentHost) {
            TransitionHost.ContentHost container = (TransitionHost.ContentHost) content;

            int width = container.getContentWidth();
            int height = container.getContentHeight();
            // The 24dp floor is 48 px at density 2.0.
            int minimumRequiredWidth = (int) DensityUtil.dpToPixels(container.getContext(), 24);

            if (width < minimumRequiredWidth) {
                width = minimumRequiredWidth;
            }

            // The centre is the midpoint of the view's edges within its parent.
            int x = (container.getLeft() + container.getRight()) / 2;
            int y = (container.getTop() + container.getBottom()) / 2;

            // Halves use integer division, e.g. a width of 25 gives 12 on each side and a 24 px
            // rect.
            return new RectF(
                    x - width / 2,
                    y - height / 2,
                    x + width / 2,
                    y + height / 2
            );
        } else {
            return new RectF(
                    content.getLeft(),
                    content.getTop(),
                    content.getRight(),
                    content.getBottom()
            );
        }
    }

    /**
     * performs the basic linear interpolation
     */
    public void apply(TransitionHost host, View start, View end, float progress, Drawable out) {
        // Only left and right are interpolated; the top and bottom of out keep their current
        // values.
        RectF formBounds = computeBounds(host, start);
        RectF toBounds = computeBounds(host, end);

        out.setBounds(
                Interpolation.lerp((int) formBounds.left, (int) toBounds.left, progress),
                out.getBounds().top,
                Interpolation.lerp((int) formBounds.right, (int) toBounds.right, progress),
                out.getBounds().bottom
        );
    }
}
