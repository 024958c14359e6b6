package app.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/* Rotates pages around the Y-axis like the faces of a cube */
public final class CubeRotatePageTransformer implements ViewPager.PageTransformer {
    @Override
    public final void transformPage(final View view, final float position) {
        view.setCameraDistance(20000.0f); // Set a large distance to avoid perspective distortion
        if (position < -1.0f) {
            view.setAlpha(0.0f); // Fully transparent for pages off-screen to the left
            return;
        }
        if (position <= 0.0f) { // Page at the center or moving out to the left
            view.setAlpha(1.0f); // Fully visible
            view.setPivotX((float)view.getWidth()); // Set the pivot point at the right edge
            view.setRotationY(90.0f * Math.abs(position)); // Rotate around the Y-axis
            return;
        }
        if (position <= 1.0f) { // Page coming in from the right
            view.setAlpha(1.0f);
            view.setPivotX(0.0f); // Set the pivot point at the left edge
            view.setRotationY(-90.0f * Math.abs(position)); // Rotate in the opposite direction
            return;
        }
        view.setAlpha(0.0f); // Fully transparent for pages off-screen to the right
    }
}
