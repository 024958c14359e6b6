package app.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/* Horizontal stretch effect */
public final class StretchPageTransformer implements ViewPager.PageTransformer {
    @Override
    public final void transformPage(final View view, final float position) {
        view.setPivotX(position < 0.0f ? 0.0f : view.getWidth()); // Set the pivot point at the left or right side
        view.setScaleX((position < 0.0f) ? (position + 1.0f) : (1.0f - position)); // Scale based on whether position is negative or positive
    }
}
