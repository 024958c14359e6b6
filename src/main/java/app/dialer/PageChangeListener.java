/*
 * Keeps the five page icons in step with the selected ViewPager page. The icon at the selected
 * position gets the launcher's current theme color, and the other four get the fixed string
 * "FFFFFF". The selected index is also stored in the shared ColorSettings.highlightedIcon. The
 * icons are fixed to positions 0–4 at construction. The scroll callbacks are left empty.
 */
package app.dialer;

import androidx.viewpager.widget.ViewPager;

import com.alvaria.striplauncher4.Launcher;
import g7.ColorSettings;
import n6.DialerIconView;
import n6.MusicIconView;
import n6.NorthLabelView;
import n6.QLabelView;
import n6.WeatherIconView;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * Each field is bound to one page position, from page0Handler at position 0 through
     * page4Handler at position 4.
     */
    public final MusicIconView page0Handler;
    public final WeatherIconView page1Handler;
    public final DialerIconView page2Handler;
    public final QLabelView page3Handler;
    public final NorthLabelView page4Handler;

    public PageChangeListener(MusicIconView iconView0, WeatherIconView iconView1,
                              DialerIconView iconView2, QLabelView iconView3,
                              NorthLabelView iconView4) {
        page0Handler = iconView0;
        page1Handler = iconView1;
        page2Handler = iconView2;
        page3Handler = iconView3;
        page4Handler = iconView4;
    }

    /**
     * Intermediate scroll offsets are ignored; colors change only once a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

        // Positions outside 0–4 match no branch and leave colors and highlightedIcon as they were.
        // Selecting 2, for example, sets highlightedIcon to 2, gives page2Handler the theme color
        // and sets the rest to "FFFFFF".
        if (position == 0) {
            ColorSettings.highlightedIcon = 0;
            // The theme color is read again on each selection, so a changed theme shows from the
            // next page change on.
            page0Handler.setColor(Launcher.instance.getThemeColor());
            page1Handler.setColor("FFFFFF");
            page2Handler.setColor("FFFFFF");
            page3Handler.setColor("FFFFFF");
            page4Handler.setColor("FFFFFF");
        } else if (position == 1) {
            ColorSettings.highlightedIcon = 1;
            page0Handler.setColor("FFFFFF");
            page1Handler.setColor(Launcher.instance.getThemeColor());
            page2Handler.setColor("FFFFFF");
            page3Handler.setColor("FFFFFF");
            page4Handler.setColor("FFFFFF");
        } else if (position == 2) {
            ColorSettings.highlightedIcon = 2;
            page0Handler.setColor("FFFFFF");
            page1Handler.setColor("FFFFFF");
            page2Handler.setColor(Launcher.instance.getThemeColor());
            page3Handler.setColor("FFFFFF");
            page4Handler.setColor("FFFFFF");
        } else if (position == 3) {
            ColorSettings.highlightedIcon = 3;
            page0Handler.setColor("FFFFFF");
            page1Handler.setColor("FFFFFF");
            page2Handler.setColor("FFFFFF");
            page3Handler.setColor(Launcher.instance.getThemeColor());
            page4Handler.setColor("FFFFFF");
        } else if (position == 4) {
            ColorSettings.highlightedIcon = 4;
            page0Handler.setColor("FFFFFF");
            page1Handler.setColor("FFFFFF");
            page2Handler.setColor("FFFFFF");
            page3Handler.setColor("FFFFFF");
            page4Handler.setColor(Launcher.instance.getThemeColor());
        }
    }

    /**
     * Scroll state changes need no handling here.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
