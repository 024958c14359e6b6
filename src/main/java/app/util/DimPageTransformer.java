package app.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/* Implement a dimming/scale effect as the user swipes through pages. */
public final class DimPageTransformer implements ViewPager.PageTransformer {
    @Override
    public final void transformPage(final View view, final float position) {
        if (position < -1.0f) {
            view.setAlpha(0.0f);
            return;
        }
        if (position <= 1.0f) {
            // Scale down and apply transparency depending on position
            view.setScaleX(Math.max(0.65f, 1.0f - Math.abs(position)));
            view.setScaleY(Math.max(0.65f, 1.0f - Math.abs(position)));
            view.setAlpha(Math.max(0.3f, 1.0f - Math.abs(position)));
            return;
        }
        view.setAlpha(0.0f);
    }
}
