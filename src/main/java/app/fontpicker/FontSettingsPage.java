/*
 * Builds the font settings screen as a ViewPager under two tabs. The first page shows a
 * sample-text header above the font grid from FontListPage. The second shows the same kind of
 * header above small, medium and large size radio buttons. buildView places the tabs and pager in
 * pageLayout, registers the page as Launcher.instance.currentDialog, and hooks up a
 * TabPageListener that restyles the tabs and header on each selection. SettingsPagerAdapter builds
 * both pages once in its constructor and keeps them in pages, and instantiateItem hands them out
 * by position.
 */
package app.fontpicker;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import app.about.PageBase;
import app.util.LauncherUtils;
import app.util.NoOpClickListener;
import app.util.PageNavigation;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import app.util.ColorStrings;
import app.util.ViewSteps;

public final class FontSettingsPage extends PageBase
  implements PageNavigation
{
  /**
   * Holds the two page roots, font list at index 0 and size options at 1, as filled by
   * SettingsPagerAdapter.
   */
  public final ArrayList<RelativeLayout> pages = new ArrayList<>();
  
  @Override
  public final boolean hasNext()
  {
    // Forward shows the interstitial ad and refreshes the launcher, always reporting true.
    Launcher.LauncherAccessor accessor = Launcher.accessor;
    Launcher.instance.showInterstitialAd();
    
    Launcher.instance.refresh();
    return true;
  }
  
  /** The font page: the font type and font size pages in a pager under two tabs. */
  public final View buildView()
  {
    // Runs before any page field such as launcher, pageLayout or screenHeight is read below.
    init();
    Launcher.instance.currentDialog = this;
    TabLayout tabs = new TabLayout(launcher);
    // Tabs take an eighth of the screen height and start one rowHeight from the top.
    RelativeLayout.LayoutParams tabParams = new RelativeLayout.LayoutParams(-1, screenHeight / 8);
    tabParams.setMargins(0, rowHeight, 0, 0);
    tabs.setLayoutParams(tabParams);
    // Generated ids let the pager be placed below the tabs with a RelativeLayout rule.
    tabs.setId(View.generateViewId());
    tabs.setBackgroundColor(Color.TRANSPARENT);
    // The indicator is hidden; TabPageListener marks the selected tab by tinting its icon instead.
    tabs.setSelectedTabIndicatorColor(Color.TRANSPARENT);
    pageLayout.addView(tabs);
    ViewPager pager = new ViewPager(launcher);
    RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(-1, -1);
    pagerParams.addRule(RelativeLayout.BELOW, tabs.getId());
    pager.setLayoutParams(pagerParams);
    pager.setId(View.generateViewId());
    pager.setAdapter(new SettingsPagerAdapter());
    pageLayout.addView(pager);
    // Creates one tab per adapter page, so tabs 0 and 1 exist before TabPageListener looks them
    // up.
    tabs.setupWithViewPager(pager);
    TabPageListener tabListener = new TabPageListener(this, pager, tabs, unit);
    pager.addOnPageChangeListener(tabListener);
    // Fired by hand so the tab icons and header are drawn for the first page before any swipe.
    tabListener.onPageSelected(0);
    return pageLayout;
  }

  /**
   * Back leaves the settings entirely: resetToHome runs and false is returned.
   */
  @Override
  public final boolean hasPrevious()
  {
    LauncherUtils.resetToHome();
    return false;
  }
  
  /**
   * Builds both pages eagerly in its constructor; instantiateItem only attaches the stored views.
   */
  public final class SettingsPagerAdapter
    extends PagerAdapter
  {
    public SettingsPagerAdapter()
    {
      // Cleared first so pages holds exactly the two views built by this constructor.
      pages.clear();
      ArrayList<RelativeLayout> pageLayouts = pages;
      // FontListPage supplies theme values and the grid; its container and sampleText are set
      // below, before buildFontList runs.
      FontListPage fontsPage = new FontListPage();
      fontsPage.init();
      
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
      RelativeLayout relativeLayout = new RelativeLayout(fontsPage.launcher);
      relativeLayout.setLayoutParams(params);
      
      fontsPage.container = new LinearLayout(fontsPage.launcher);
      fontsPage.container.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
      fontsPage.container.setBackgroundColor(Color.parseColor(ColorStrings.builder("#").append(fontsPage.headerColor).toString()));
      fontsPage.container.setOrientation(LinearLayout.VERTICAL);
      
      LauncherUtils.setEmptyClickListener(fontsPage.container);
      relativeLayout.addView(fontsPage.container);
      
      LinearLayout fontContainer = fontsPage.container;
      Launcher launcher = fontsPage.launcher;
      RelativeLayout fontLayout = new RelativeLayout(launcher);
      
      // Header strip is 15% of screen height, e.g. 288 px on a 1920 px screen.
      RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(-1, fontsPage.screenHeight * 15 / 100);
      fontLayout.setLayoutParams(rootParams);
      fontLayout.setBackgroundColor(Color.parseColor("#00000000"));
      
      LinearLayout settingsList = new LinearLayout(launcher);
      LinearLayout.LayoutParams settingsParams = new LinearLayout.LayoutParams(-2, -2);
      settingsList.setLayoutParams(settingsParams);
      fontLayout.addView(settingsList);
      int unit = fontsPage.unit;
      fontLayout.setPadding(unit, unit, unit, unit);
      settingsList.setOrientation(LinearLayout.VERTICAL);
      
      // Assigned before buildFontList is called, since grid taps restyle this view.
      fontsPage.sampleText = new TextView(launcher);
      RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(-2, -2);
      fontsPage.sampleText.setLayoutParams(relParams);
      settingsList.addView(fontsPage.sampleText);
      int padding = unit * 2;
      fontsPage.sampleText.setPadding(padding, padding + unit, padding, padding);
      ViewSteps.setTextRes(launcher, R.string.sample_text, fontsPage.sampleText);
      // Ten density-scaled units of extra line spacing with a 0.8 multiplier.
      fontsPage.sampleText.setLineSpacing(TypedValue.applyDimension(1, 10.0F, launcher.getResources().getDisplayMetrics()), 0.8F);
      fontsPage.sampleText.setGravity(Gravity.CENTER);
      LauncherUtils.setTextStyle(fontsPage.sampleText, 22, fontsPage.fontSizeOffset, fontsPage.textColor, fontsPage.typeface, Typeface.NORMAL);
      fontsPage.sampleText.setMaxLines(2147483647);
      
      RelativeLayout line = new RelativeLayout(launcher);
      // Divider one sixth of a unit tall with a three-unit top margin.
      RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(fontsPage.screenWidth, unit / 6);
      line.setLayoutParams(lineParams);
      lineParams.setMargins(0, unit * 3, 0, 0);
      line.setBackgroundColor(Color.parseColor("#" + fontsPage.borderColor));
      fontLayout.addView(line);
      // Added after setLayoutParams but still applied, because line keeps this same params object.
      lineParams.addRule(12);
      fontContainer.addView(fontLayout);
      // Added after the header, so the grid lands at index 1, the slot FontListPage's tap handler
      // replaces.
      fontsPage.container.addView(fontsPage.buildFontList());
      pageLayouts.add(relativeLayout);
      
      pageLayouts = FontSettingsPage.this.pages;
      // The size page repeats the header and sample text, using a FontSizePage's values.
      FontSizePage scalePage = new FontSizePage();
      scalePage.init();
      RelativeLayout.LayoutParams scalePageParams = new RelativeLayout.LayoutParams(-1, -1);
      RelativeLayout scaleRootLayout = new RelativeLayout(scalePage.launcher);
      scaleRootLayout.setLayoutParams(scalePageParams);
      
      LinearLayout scalePageLayout = new LinearLayout(scalePage.launcher);
      scalePageLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
      scalePageLayout.setOrientation(LinearLayout.VERTICAL);
      scalePageLayout.setBackgroundColor(Color.parseColor("#" + scalePage.headerColor));
      scalePageLayout.setOnClickListener(new NoOpClickListener());
      
      scaleRootLayout.addView(scalePageLayout);
      
      Launcher sizeLauncher = scalePage.launcher;
      RelativeLayout sizeHeader = new RelativeLayout(sizeLauncher);
      RelativeLayout.LayoutParams rootParams2 = new RelativeLayout.LayoutParams(-1, scalePage.screenHeight * 15 / 100);
      sizeHeader.setLayoutParams(rootParams2);
      sizeHeader.setBackgroundColor(Color.parseColor("#00000000"));
      
      LinearLayout sizeSettingsList = new LinearLayout(sizeLauncher);
      LinearLayout.LayoutParams settingsParams2 = new LinearLayout.LayoutParams(-2, -2);
      sizeSettingsList.setLayoutParams(settingsParams2);
      sizeHeader.addView(sizeSettingsList);
      int unit2 = scalePage.unit;
      sizeHeader.setPadding(unit2, unit2, unit2, unit2);
      sizeSettingsList.setOrientation(LinearLayout.VERTICAL);
      
      scalePage.sampleText = new TextView(sizeLauncher);
      RelativeLayout.LayoutParams relParams2 = new RelativeLayout.LayoutParams(-2, -2);
      scalePage.sampleText.setLayoutParams(relParams2);
      sizeSettingsList.addView(scalePage.sampleText);
      
      int padding2 = unit2 * 2;
      scalePage.sampleText.setPadding(padding2, padding2 + unit2, padding2, padding2);
      ViewSteps.setTextRes(sizeLauncher, R.string.sample_text, scalePage.sampleText);
      scalePage.sampleText.setLineSpacing(TypedValue.applyDimension(1, 10.0F, sizeLauncher.getResources().getDisplayMetrics()), 0.8F);
      scalePage.sampleText.setGravity(Gravity.CENTER);
      LauncherUtils.setTextStyle(scalePage.sampleText, 22, scalePage.fontSizeOffset, scalePage.textColor, scalePage.typeface, Typeface.NORMAL);
      scalePage.sampleText.setMaxLines(2147483647);
      
      line = new RelativeLayout(sizeLauncher);
      lineParams = new RelativeLayout.LayoutParams(scalePage.screenWidth, scalePage.unit / 6);
      line.setLayoutParams(lineParams);
      lineParams.setMargins(0, scalePage.unit * 3, 0, 0);
      line.setBackgroundColor(Color.parseColor("#" + scalePage.borderColor));
      sizeHeader.addView(line);
      lineParams.addRule(12);
      // The header goes in at index 0 and the scroll area at index 1 later, keeping the header on
      // top.
      scalePageLayout.addView(sizeHeader, 0);
      
      RelativeLayout scrollRoot = new RelativeLayout(scalePage.launcher);
      params = new RelativeLayout.LayoutParams(scalePage.screenWidth, -1);
      scrollRoot.setBackgroundColor(Color.parseColor("#00000000"));
      scrollRoot.setLayoutParams(params);
      ScrollView scrollView = new ScrollView(scalePage.launcher);
      scrollView.setLayoutParams(new LinearLayout.LayoutParams(scalePage.screenWidth, -1));
      scrollRoot.addView(scrollView);
      
      RelativeLayout contain = new RelativeLayout(scalePage.launcher);
      contain.setLayoutParams(new RelativeLayout.LayoutParams(scalePage.screenWidth, -1));
      contain.setBackgroundColor(Color.parseColor("#00000000"));
      scrollView.addView(contain);
      
      RadioGroup radioGroup = new RadioGroup(scalePage.launcher);
      radioGroup.setLayoutParams(new RadioGroup.LayoutParams(-2, -2));
      // The radio group is shifted three units in from the left edge.
      radioGroup.setX(scalePage.unit * 3);
      contain.addView(radioGroup);
      
      AppCompatRadioButton small = new AppCompatRadioButton(scalePage.launcher);
      small.setLayoutParams(new RadioGroup.LayoutParams(-1, -2));
      small.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + scalePage.textColor)));
      small.setChecked(false);
      small.setText(scalePage.launcher.getResources().getString(R.string.small));
      small.setPadding(scalePage.unit, 0, 0, 0);
      LauncherUtils.setTextStyle(small, 12, 0, scalePage.textColor, scalePage.typeface, Typeface.NORMAL);
      radioGroup.addView(small);
      
      AppCompatRadioButton medium = new AppCompatRadioButton(scalePage.launcher);
      RadioGroup.LayoutParams radioParams = new RadioGroup.LayoutParams(-1, -2);
      // The 50 px top margins are raw pixels, not scaled by unit.
      radioParams.setMargins(0, 50, 0, 0);
      medium.setLayoutParams(radioParams);
      medium.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + scalePage.textColor)));
      medium.setChecked(false);
      medium.setText(scalePage.launcher.getResources().getString(R.string.medium));
      medium.setPadding(scalePage.unit, 0, 0, 0);
      LauncherUtils.setTextStyle(medium, 14, 0, scalePage.textColor, scalePage.typeface, Typeface.NORMAL);
      radioGroup.addView(medium);
      
      AppCompatRadioButton large = new AppCompatRadioButton(scalePage.launcher);
      radioParams = new RadioGroup.LayoutParams(-1, -2);
      radioParams.setMargins(0, 50, 0, 0);
      large.setLayoutParams(radioParams);
      large.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + scalePage.textColor)));
      large.setChecked(false);
      large.setText(scalePage.launcher.getResources().getString(R.string.large));
      large.setPadding(scalePage.unit, 0, 0, 0);
      LauncherUtils.setTextStyle(large, 16, 0, scalePage.textColor, scalePage.typeface, Typeface.NORMAL);
      radioGroup.addView(large);
      
      // fontSizeOffset 0 checks small and 2 checks medium; any other value, e.g. 4, checks large.
      // The listeners are attached only afterwards, so this initial check triggers none of them.
      if (scalePage.fontSizeOffset == 0) {
        small.setChecked(true);
      } else if (scalePage.fontSizeOffset == 2) {
        medium.setChecked(true);
      } else {
        large.setChecked(true);
      }
      // Each listener receives the other two buttons of the group.
      small.setOnCheckedChangeListener(new SmallSizeListener(scalePage, large, medium));
      medium.setOnCheckedChangeListener(new MediumSizeListener(scalePage, small, large));
      large.setOnCheckedChangeListener(new LargeSizeListener(scalePage, small, medium));
      
      // The two state sets pair in order with the two colors, theme color first and text color
      // second; this tint replaces the per-button tint set earlier.
      ColorStateList colorStateList = new ColorStateList(new int[][] { new int[] { -16842910 }, new int[] { 16842910 } }, new int[] { ColorStrings.parse(ColorStrings.builder("#"), scalePage.themeColorHex), ColorStrings.parse(ColorStrings.builder("#"), scalePage.textColor) });
      
      large.setSupportButtonTintList(colorStateList);
      small.setSupportButtonTintList(colorStateList);
      medium.setSupportButtonTintList(colorStateList);
      
      scalePageLayout.addView(scrollRoot, 1);
      pageLayouts.add(scaleRootLayout);
    }
    
    @Override
    public final Object instantiateItem(ViewGroup group, int position)
    {
      // pages must already hold an entry for position, which the constructor guarantees for 0 and
      // 1.
      RelativeLayout pageLayout = pages.get(position);
      // Adding a view that still has a parent throws, so destroyItem must have detached the page
      // first.
      group.addView(pageLayout);
      // The page view itself is the key object, which isViewFromObject matches by identity.
      return pageLayout;
    }
    
    @Override
    public final void destroyItem(ViewGroup group, int position, Object object)
    {
      group.removeView((View)object);
    }
    
    @Override
    public final int getCount()
    {
      // Fixed at two, matching the two entries the constructor adds to pages.
      return 2;
    }
    
    @Override
    public final int getItemPosition(Object object)
    {
      // Consulted for each page whenever TabPageListener calls notifyDataSetChanged on a
      // selection.
      return -2;
    }
    
    @Override
    public final boolean isViewFromObject(View view, Object object)
    {
      return view == object;
    }
  }
}
