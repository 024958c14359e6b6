package app.fontpicker;

import android.database.DataSetObserver;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.alvaria.striplauncher4.R;

import paging.PageAdapter;
import ui.transition.TransitionHost;

import java.util.Objects;

public final class TabPageListener implements ViewPager.j_2
{
  public final FontSettingsPage page;
  public final int iconPadding;
  public final ViewPager pager;
  public final TransitionHost tabs;
  
  public TabPageListener(FontSettingsPage fontSettingsPage, ViewPager viewPager, TransitionHost tabHost, int iconPadding)
  {
    page = fontSettingsPage;
    pager = viewPager;
    tabs = tabHost;
    this.iconPadding = iconPadding;
  }
  
  @Override
  public final void a(int state) {}
  
  @Override
  public final void c(int position, float offset) {}
  
  @Override
  public final void b(int position)
  {
    // Refresh the pager's pages before restyling the tab icons
    if (pager.getAdapter() != null)
    {
      PageAdapter averagesRefreshHelper = pager.getAdapter();
      synchronized (averagesRefreshHelper)
      {
        DataSetObserver observer = averagesRefreshHelper.pagerObserver;
        if (observer != null) {
          observer.onChanged();
        }
      }
      averagesRefreshHelper.observable.notifyChanged();
    }
    ShapePreviewLayout fontTypeShape = new ShapePreviewLayout(page.launcher, page.fontFamily);
    fontTypeShape.setBackgroundColor(Color.parseColor("#00000000"));
    TransitionHost.TransitionTab typetab = tabs.getTab(0);
    Objects.requireNonNull(typetab);
    typetab.setView(fontTypeShape);
    
    int iconHeight = page.screenHeight / 8;
    
    ImageView fontTypeIcon = new ImageView(page.launcher);
    fontTypeIcon.setImageResource(R.drawable.ic_font_type);
    fontTypeIcon.setLayoutParams(new LinearLayout.LayoutParams(page.screenWidth, iconHeight));
    fontTypeIcon.setPadding(0, 0, 0, iconPadding);
    fontTypeShape.addView(fontTypeIcon);
    
    ShapePreviewLayout fontSizeShape = new ShapePreviewLayout(page.launcher, page.fontFamily);
    fontSizeShape.setBackgroundColor(Color.parseColor("#00000000"));
    TransitionHost.TransitionTab sizetab = tabs.getTab(1);
    Objects.requireNonNull(sizetab);
    sizetab.setView(fontSizeShape);
    
    ImageView fontSizeIcon = new ImageView(page.launcher);
    fontSizeIcon.setImageResource(R.drawable.ic_font_size);
    fontSizeIcon.setLayoutParams(new LinearLayout.LayoutParams(page.screenWidth, iconHeight));
    fontSizeIcon.setPadding(0, 0, 0, iconPadding);
    fontSizeShape.addView(fontSizeIcon);
    
    fontTypeIcon.setColorFilter(Color.parseColor("#ffffff"));
    fontSizeIcon.setColorFilter(Color.parseColor("#ffffff"));
    
    switch (position)
    {
    default: 
      break;
    case 0: 
      com.google.android.gms.internal.ads.b_2.g(android.support.v4.media.b_2.g("#"), page.fontFamily, fontTypeIcon);
      page.addHeader(page.launcher.getResources().getString(R.string.font_type));
      break;
    case 1: 
      com.google.android.gms.internal.ads.b_2.g(android.support.v4.media.b_2.g("#"), page.fontFamily, fontSizeIcon);
      page.addHeader(page.launcher.getResources().getString(R.string.font_size));
    }
  }
}
