/*
 * Static drawable helpers that hide API-level differences. stackDrawables layers one drawable over
 * another, sizing the top one to fit inside the bottom and centring it. tintDrawable prepares a
 * drawable for tinting, setDrawableTint applies or clears a single tint colour, and
 * createTintFilter turns a tint list and mode into a colour filter. setOutlinePath sets an outline
 * only where the platform accepts the path.
 */
package ui.drawable;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.Gravity;

import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableUtils {
    /**
     * Helper method that stacks one drawable on top of another
     */
    public static Drawable stackDrawables(Drawable bottom, Drawable top) {
        // If either drawable is null the other is returned, so two nulls give null.
        if (bottom == null) {
            return top;
        }
        if (top == null) {
            return bottom;
        }

        LayerDrawable stackedDrawable = new LayerDrawable(new Drawable[] {bottom, top});

        int width, height;

        // An intrinsic size of -1 means the top drawable has none, so it takes the bottom's size.
        if (top.getIntrinsicWidth() == -1 || top.getIntrinsicHeight() == -1) {
            width = bottom.getIntrinsicWidth();
            height = bottom.getIntrinsicHeight();
        } else if (top.getIntrinsicWidth() <= bottom.getIntrinsicWidth() &&
                top.getIntrinsicHeight() <= bottom.getIntrinsicHeight()) {
            width = top.getIntrinsicWidth();
            height = top.getIntrinsicHeight();
        } else {
            // Scale the top drawable down to fit inside the bottom one, keeping its aspect ratio
            float topAspect = (float) top.getIntrinsicWidth() / top.getIntrinsicHeight();
            float bottomAspect = (float) bottom.getIntrinsicWidth() / bottom.getIntrinsicHeight();

            // The top drawable's aspect ratio decides which side is pinned to the bottom's size:
            // top 200x100 in bottom 100x100 gives 100x50, and top 50x200 gives 25x100.
            if (topAspect >= bottomAspect) {
                width = bottom.getIntrinsicWidth();
                height = (int) (width / topAspect);
            } else {
                height = bottom.getIntrinsicHeight();
                width = (int) (height * topAspect);
            }
        }

        // Layer 1 is the top drawable; on API 23 and later it gets its size and gravity directly.
        if (Build.VERSION.SDK_INT >= 23) {
            stackedDrawable.setLayerSize(1, width, height);
            stackedDrawable.setLayerGravity(1, Gravity.CENTER);
        } else {
            final int widthDiff = (bottom.getIntrinsicWidth() - width) / 2;
            final int heightDiff = (bottom.getIntrinsicHeight() - height) / 2;
            // Older versions centre it with equal insets: bottom 100x100 and top 100x50 give
            // insets of 0, 25, 0, 25.
            stackedDrawable.setLayerInset(1, widthDiff, heightDiff, widthDiff, heightDiff);
        }

        return stackedDrawable;
    }

    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors, PorterDuff.Mode mode) {
        // Before API 23 the drawable is mutated even when no tint list is given
        final boolean tinted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;

        Drawable retDrawable = null;
        if (drawable != null) {
            if (colors != null) {
                // DrawableCompat.wrap gives a tint-capable drawable, and mutate keeps later tint
                // changes from reaching other drawables that share its state; colors itself is
                // only checked for null here.
                retDrawable = DrawableCompat.wrap(drawable).mutate();

                if (!(mode == null)) {
                    DrawableCompat.setTintMode(retDrawable, mode);
                }
            } else {
                if (tinted)
                    drawable.mutate();
                retDrawable = drawable;
            }
        }

        return retDrawable;
    }

    public static void setOutlinePath(Outline outline, Path path) {
        // API 30 and later accept any path. On API 29 a non-convex path throws and the exception
        // is ignored, and before that only convex paths are set, so in both cases the outline is
        // otherwise left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            outline.setPath(path);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                outline.setConvexPath(path);
            } catch (IllegalArgumentException ignored) {
            }
        } else if (path.isConvex()) {
            outline.setConvexPath(path);
        }
    }

    public static void setDrawableTint(Drawable background, int tint) {
        // Transparent counts as no tint, so passing it clears any tint.
        boolean hasTint = tint != Color.TRANSPARENT;

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            // API 21 tints through a color filter
            if (hasTint) {
                background.setColorFilter(tint, PorterDuff.Mode.SRC_IN);
            } else {
                background.setColorFilter(null);
            }
        } else {
            // On other versions DrawableCompat sets the tint, and a null tint list clears it.
            if (hasTint)
                DrawableCompat.setTint(background, tint);
            else
                DrawableCompat.setTintList(background, null);
        }
    }

    public static PorterDuffColorFilter createTintFilter(Drawable background,
                                                         ColorStateList tintList,
                                                         PorterDuff.Mode tintMode) {
        // Without both a tint list and a mode there is no filter.
        if (tintList == null || tintMode == null) {
            return null;
        }

        // Picks the colour for the drawable's current state, falling back to transparent when the
        // list has none for it.
        final int color =
                tintList.getColorForState(background.getState(), Color.TRANSPARENT);

        return new PorterDuffColorFilter(color, tintMode);
    }
}
