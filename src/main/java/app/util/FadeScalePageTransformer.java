package app.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/* Shrinks the page near the center and hides the others. */
public final class FadeScalePageTransformer implements ViewPager.PageTransformer {
    @Override
    public final void transformPage(final View view, final float position) {
        view.setTranslationX(-position * view.getWidth());
        if (Math.abs(position) < 0.5) { // When the view is close to the center of the screen
            view.setVisibility(View.VISIBLE);
            final float scale = 1.0f - Math.abs(position); // Scale the view down based on the value of position
            view.setScaleX(scale);
            view.setScaleY(scale);
            return;
        }
        if (Math.abs(position) > 0.5) {
            view.setVisibility(View.GONE);
        }
    }
}
