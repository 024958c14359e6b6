package app.dialer;

import androidx.viewpager.widget.ViewPager;

import com.alvaria.striplauncher4.Launcher;

/** The main pager's listener: keeps the Launcher's current page (0 drawer, 1 home, 2 side panel). */
public final class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    public final Launcher launcher;

    public MainPageChangeListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        launcher.currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
