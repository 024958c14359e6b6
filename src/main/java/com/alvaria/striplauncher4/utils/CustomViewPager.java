package com.alvaria.striplauncher4.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The main pager of activity_launcher (drawer, home, side panel). */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Slows page changes down by {@code factor} (the pager-effect preview) through the pager's own scroller. */
    public final void setScrollDurationFactor(final double factor) {
        try {
            java.lang.reflect.Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new android.widget.Scroller(getContext(), new android.view.animation.DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setCurrentItemSmooth(int item) {
        setCurrentItem(item, true);
    }

    public final void applyPageTransformer(ViewPager.PageTransformer transformer) {
        setPageTransformer(false, transformer);
    }
}
