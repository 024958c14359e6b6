/*
 * Reacts to page selection in the font settings pager by rebuilding both tabs' custom views, each
 * a ShapePreviewLayout holding an icon. Both icons are reset to white, then the selected tab's
 * icon is tinted with the theme color and the page header shows that tab's title. It also notifies
 * the adapter so the pages reload, and points the back button at ApplyClickListener.
 * FontSettingsPage calls onPageSelected(0) itself once after setup; scroll callbacks do nothing.
 */
package app.fontpicker;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.alvaria.striplauncher4.R;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import app.util.LauncherUtils;
import app.util.ColorStrings;

public final class TabPageListener implements ViewPager.OnPageChangeListener
{
  public final FontSettingsPage page;
  public final int iconPadding;
  public final ViewPager pager;
  public final TabLayout tabs;
  
  public TabPageListener(FontSettingsPage fontSettingsPage, ViewPager viewPager, TabLayout tabHost, int iconPadding)
  {
    page = fontSettingsPage;
    pager = viewPager;
    tabs = tabHost;
    this.iconPadding = iconPadding;
  }
  
  @Override
  public final void onPageScrollStateChanged(int state) {}
  
  @Override
  public final void onPageScrolled(int position, float offset, int offsetPixels) {}
  
  @Override
  public final void onPageSelected(int position)
  {
    // Refresh the pager's pages before restyling the tab icons
    if (pager.getAdapter() != null)
    {
      pager.getAdapter().notifyDataSetChanged();
    }
    ShapePreviewLayout fontTypeShape = new ShapePreviewLayout(page.launcher, page.themeColorHex);
    fontTypeShape.setBackgroundColor(Color.parseColor("#00000000"));
    // Both tabs must already exist, otherwise requireNonNull throws; setupWithViewPager has to run
    // before this listener is used.
    TabLayout.Tab typetab = tabs.getTabAt(0);
    Objects.requireNonNull(typetab);
    typetab.setCustomView(fontTypeShape);
    
    // Icon height matches the tab height set in buildView, an eighth of the screen.
    int iconHeight = page.screenHeight / 8;
    
    ImageView fontTypeIcon = new ImageView(page.launcher);
    fontTypeIcon.setImageResource(R.drawable.ic_font_type);
    LauncherUtils.addWord(fontTypeIcon, R.string.font_type);
    fontTypeIcon.setLayoutParams(new LinearLayout.LayoutParams(page.screenWidth, iconHeight));
    fontTypeIcon.setPadding(0, 0, 0, iconPadding);
    fontTypeShape.addView(fontTypeIcon);
    
    ShapePreviewLayout fontSizeShape = new ShapePreviewLayout(page.launcher, page.themeColorHex);
    fontSizeShape.setBackgroundColor(Color.parseColor("#00000000"));
    TabLayout.Tab sizetab = tabs.getTabAt(1);
    Objects.requireNonNull(sizetab);
    sizetab.setCustomView(fontSizeShape);
    
    ImageView fontSizeIcon = new ImageView(page.launcher);
    fontSizeIcon.setImageResource(R.drawable.ic_font_size);
    LauncherUtils.addWord(fontSizeIcon, R.string.font_size);
    fontSizeIcon.setLayoutParams(new LinearLayout.LayoutParams(page.screenWidth, iconHeight));
    fontSizeIcon.setPadding(0, 0, 0, iconPadding);
    fontSizeShape.addView(fontSizeIcon);
    
    // Both icons are reset to white first so that the previously selected icon loses its theme
    // tint.
    fontTypeIcon.setColorFilter(Color.parseColor("#ffffff"));
    fontSizeIcon.setColorFilter(Color.parseColor("#ffffff"));
    
    switch (position)
    {
    // Positions other than 0 or 1 leave both icons white and the header unchanged.
    default: 
      break;
    case 0: 
      ColorStrings.colorFilter(ColorStrings.builder("#"), page.themeColorHex, fontTypeIcon);
      page.addHeader(page.launcher.getResources().getString(R.string.font_type));
      break;
    case 1: 
      ColorStrings.colorFilter(ColorStrings.builder("#"), page.themeColorHex, fontSizeIcon);
      page.addHeader(page.launcher.getResources().getString(R.string.font_size));
    }
    // Set again on every selection; back then shows the ad and refreshes the launcher.
    page.backButton.setOnClickListener(new ApplyClickListener());
  }
}
