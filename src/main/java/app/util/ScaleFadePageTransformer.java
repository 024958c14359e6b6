package app.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/* Scale and Fade by Position */
public final class ScaleFadePageTransformer implements ViewPager.PageTransformer {
    @Override
    public final void transformPage(final View view, final float position) {
        if (position < -1.0f) {
            view.setAlpha(0.0f); // Hide views far to the left
            return;
        }
        if (position <= 0.0f) { // Current page: Full opacity and default scale
            view.setAlpha(1.0f);
            view.setTranslationX(0.0f);
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
            return;
        }
        if (position <= 1.0f) {
            view.setTranslationX(-position * view.getWidth()); // Move horizontally based on offset
            view.setAlpha(1.0f - Math.abs(position)); // Fade out gradually as position increases
            view.setScaleX(1.0f - Math.abs(position)); // Scale down gradually
            view.setScaleY(1.0f - Math.abs(position));
            return;
        }
        view.setAlpha(0.0f); // Hide views far to the right
    }
}
