package app.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/* Scales and rotates the centered page as pages swipe */
public final class ZoomPageTransformer implements ViewPager.PageTransformer {
    @Override
    public final void transformPage(final View view, final float position) {
        view.setTranslationX(-position * view.getWidth()); // Shift horizontally based on offset
        final double abs = Math.abs(position);
        if (abs <= 0.5) {
            view.setVisibility(View.VISIBLE);
            final float scale = 1.0f - Math.abs(position); // Scale view based on offset
            view.setScaleX(scale);
            view.setScaleY(scale);
        } else if (Math.abs(position) > 0.5) {
            view.setVisibility(View.GONE); // Hide view if it's far from center
        }
        if (position < -1.0f) {
            view.setAlpha(0.0f);
            return;
        }
        if (position <= 0.0f) {
            view.setAlpha(1.0f);
            view.setRotation(360.0f * Math.abs(position)); // Rotate with the swipe offset
            return;
        }
        if (position <= 1.0f) {
            view.setAlpha(1.0f);
            view.setRotation(-360.0f * Math.abs(position));
            return;
        }
        view.setAlpha(0.0f);
    }
}
