package app.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/* Flip by x-axis.*/
public final class FlipXPageTransformer implements ViewPager.PageTransformer {
    @Override
    public final void transformPage(final View view, final float position) {
        view.setTranslationX(-position * view.getWidth()); // Offset the horizontal position
        view.setCameraDistance(20000.0f); // Set a large camera distance to avoid perspective distortion
        if (position < 0.5 && position > -0.5) { // if position is close to 0 (i.e., the current page)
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
            view.setRotationX(180.0f * (1.0f - Math.abs(position) + 1.0f)); // Rotate around the X-axis
            return;
        }
        if (position <= 1.0f) {
            view.setAlpha(1.0f);
            view.setRotationX(-180.0f * (1.0f - Math.abs(position) + 1.0f)); // Rotate in the opposite direction
            return;
        }
        view.setAlpha(0.0f);
    }
}
