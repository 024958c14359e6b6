package app.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/* Flip by y-axis. */
public final class FlipYPageTransformer implements ViewPager.PageTransformer {
    @Override
    public final void transformPage(final View view, final float position) {
        view.setTranslationX(-position * view.getWidth()); // Cancel the default horizontal scroll
        view.setCameraDistance(12000.0f);
        if (position < 0.5 && position > -0.5) { // if position is within the range -0.5 to 0.5, it sets the view visibility to VISIBLE
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
        if (position < -1.0f) {
            view.setAlpha(0.0f);
            return;
        }
        if (position <= 0.0f) {
            view.setAlpha(1.0f);
            view.setRotationY(180.0f * (1.0f - Math.abs(position) + 1.0f)); // Rotate around the Y-axis
            return;
        }
        if (position <= 1.0f) {
            view.setAlpha(1.0f);
            view.setRotationY(-180.0f * (1.0f - Math.abs(position) + 1.0f)); // Rotate in the opposite direction
            return;
        }
        view.setAlpha(0.0f);
    }
}
