package app.dialer;

import androidx.viewpager.widget.ViewPager;

import com.alvaria.striplauncher4.Launcher;
import settings.ColorSettings;
import n6.DialerIconView;
import n6.MusicIconView;
import n6.NorthLabelView;
import n6.QLabelView;
import n6.WeatherIconView;

public final class PageChangeListener implements ViewPager.j_2 {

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

    @Override
    public void c(int position, float positionOffset) {
    }

    @Override
    public void b(int position) {

        if (position == 0) {
            ColorSettings.selectedPage = 0;
            page0Handler.setColor(Launcher.instance.getThemeColor());
            page1Handler.setColor("FFFFFF");
            page2Handler.setColor("FFFFFF");
            page3Handler.setColor("FFFFFF");
            page4Handler.setColor("FFFFFF");
        } else if (position == 1) {
            ColorSettings.selectedPage = 1;
            page0Handler.setColor("FFFFFF");
            page1Handler.setColor(Launcher.instance.getThemeColor());
            page2Handler.setColor("FFFFFF");
            page3Handler.setColor("FFFFFF");
            page4Handler.setColor("FFFFFF");
        } else if (position == 2) {
            ColorSettings.selectedPage = 2;
            page0Handler.setColor("FFFFFF");
            page1Handler.setColor("FFFFFF");
            page2Handler.setColor(Launcher.instance.getThemeColor());
            page3Handler.setColor("FFFFFF");
            page4Handler.setColor("FFFFFF");
        } else if (position == 3) {
            ColorSettings.selectedPage = 3;
            page0Handler.setColor("FFFFFF");
            page1Handler.setColor("FFFFFF");
            page2Handler.setColor("FFFFFF");
            page3Handler.setColor(Launcher.instance.getThemeColor());
            page4Handler.setColor("FFFFFF");
        } else if (position == 4) {
            ColorSettings.selectedPage = 4;
            page0Handler.setColor("FFFFFF");
            page1Handler.setColor("FFFFFF");
            page2Handler.setColor("FFFFFF");
            page3Handler.setColor("FFFFFF");
            page4Handler.setColor(Launcher.instance.getThemeColor());
        }
    }

    @Override
    public void a(int state) {
    }

}
