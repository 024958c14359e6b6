/*
 * Builds a settings page for choosing the launcher's pager animation. createView lays out a narrow
 * two-page preview pager above a three-by-three grid of tiles numbered 1 to 9, each built by
 * createEffectTile. Tapping a tile runs an EffectClickListener, which writes the number to the
 * theme, rebuilds the preview with a new EffectPagerAdapter and calls highlightEffect to recolor
 * the tiles. The static pager and pageIndex fields are shared with that listener and with
 * AutoFlipTask, so createView has to run before either of them touches the pager. The changed flag
 * decides whether leaving the page resets to home or just pops the screen.
 */
package app.galrovan;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.about.PageBase;
import app.theme.ColorSwatchView;

import drawing.ArcPathHelper;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;
import com.alvaria.striplauncher4.utils.CustomViewPager;

import java.util.ArrayList;

import app.util.LauncherUtils;
import app.util.PageNavigation;
import app.util.ColorStrings;
import app.util.ViewSteps;

public final class PagerEffectPanel extends PageBase implements PageNavigation {
  /**
   * Icon and label pairs, one pair per tile, are assigned only when createEffectTile builds the
   * tile with the matching number; highlightEffect recolors them by field name, so they are null
   * before createView.
   */
  public ImageView zoomIcon;
  public TextView zoomLabel;
  public ImageView gateIcon;
  public TextView gateLabel;
  public ImageView depthIcon;
  public TextView depthLabel;
  public ImageView popIcon;
  public TextView popLabel;
  public ImageView verticalFlipIcon;
  public TextView verticalFlipLabel;
  public ImageView horizontalFlipIcon;
  public TextView horizontalFlipLabel;
  public ImageView clockIcon;
  public TextView clockLabel;
  public ImageView cubeIcon;
  public TextView cubeLabel;
  public ImageView noneIcon;
  public TextView noneLabel;
  /**
   * Number of the last tapped tile, 1 to 9, set by EffectClickListener; it stays 0 until a tap,
   * and the exit paths pass it to setCurrentPageIndex only when changed is true.
   */
  public int selectedEffect;

  /**
   * Set true by EffectClickListener on each tap and cleared by whichever exit path consumes it, so
   * only the first exit after a change resets to home.
   */
  public boolean changed = false;

  /**
   * Built with the no-argument constructor, so it is bound to the looper of the thread that first
   * initializes this class.
   */
  public static final Handler mainHandler = new Handler();
  /**
   * Reset to 0 by EffectClickListener on every tile tap.
   */
  public static int pageIndex = 0;

  /**
   * Each tile tap replaces this with a new adapter, so every selection gets freshly built preview
   * pages.
   */
  public EffectPagerAdapter adapter;
  /**
   * Static so that AutoFlipTask and EffectClickListener can reach the pager without a panel
   * reference; assigned in createView, it is null until then and afterwards points at the pager of
   * the most recent build.
   */
  public static CustomViewPager pager;

  /**
   * Supplies exactly two preview pages, each a RelativeLayout holding one full-size
   * EffectPreviewView, built up front in the constructor and handed out by position.
   */
  public static final class EffectPagerAdapter extends PagerAdapter {

    public final ArrayList<RelativeLayout> pages = new ArrayList<RelativeLayout>();

    public EffectPagerAdapter() {
      pages.clear();
      // Both pages use the static Launcher.instance as context, so a launcher instance must exist
      // before this adapter is created.
      Launcher parent = Launcher.instance;
      RelativeLayout layout = new RelativeLayout(parent);
      // Color.parseColor reads eight hex digits as alpha, then red, green and blue; with alpha 00
      // this page background is fully transparent.
      layout.setBackgroundColor(Color.parseColor("#00FF00FF"));
      RelativeLayout.LayoutParams layoutParam =
          new RelativeLayout.LayoutParams(0, 0);
      layout.setY(0);
      layout.setLayoutParams(layoutParam);
      EffectPreviewView pageIndicatorView = new EffectPreviewView(parent);
      RelativeLayout.LayoutParams pageIndicatorParam =
          new RelativeLayout.LayoutParams(
              RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
      pageIndicatorView.setLayoutParams(pageIndicatorParam);
      pageIndicatorView.setY(0);
      pageIndicatorView.setBackgroundColor(Color.TRANSPARENT);
      layout.addView(pageIndicatorView);
      pages.add(layout);

      // The second page repeats the first with its own view objects, because a view can have only
      // one parent and both pages can be attached at the same time.
      parent = Launcher.instance;
      RelativeLayout layout1 = new RelativeLayout(parent);
      RelativeLayout.LayoutParams layoutParam1 =
          new RelativeLayout.LayoutParams(0, 0);
      layout1.setLayoutParams(layoutParam1);
      layout1.setBackgroundColor(Color.parseColor("#0000FF00"));
      layout1.setY(0);
      EffectPreviewView pageIndicatorView1 = new EffectPreviewView(parent);
      RelativeLayout.LayoutParams pageIndicatorParam1 =
          new RelativeLayout.LayoutParams(
              RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
      pageIndicatorView1.setLayoutParams(pageIndicatorParam1);
      pageIndicatorView1.setY(0);
      pageIndicatorView1.setBackgroundColor(Color.TRANSPARENT);
      layout1.addView(pageIndicatorView1);
      pages.add(layout1);
    }

    @Override
    public int getItemPosition(Object object) {
      // POSITION_NONE makes the pager treat every page as removed whenever notifyDataSetChanged
      // runs, so it destroys and re-instantiates them instead of keeping stale views.
      return POSITION_NONE;
    }

    @Override
    public int getCount() {
      // Fixed at two, matching the two entries in pages and the 0-and-1 toggle in AutoFlipTask.
      return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      // instantiateItem returns the page view itself as the key object, so an identity comparison
      // is enough.
      return (view == object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      // Given getCount, position is 0 or 1; the same prebuilt layout is re-added each time rather
      // than a new one being made.
      RelativeLayout v = pages.get(position);
      container.addView(v);
      return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      // Detaches the page but leaves it in pages, so a later instantiateItem for that position can
      // attach it again.
      container.removeView((View) object);
    }
  }

  /**
   * When a tile was tapped since the last exit, it clears the flag, resets to home, passes
   * selectedEffect to setCurrentPageIndex and reports true. Otherwise it still resets to home but
   * reports false.
   */
  @Override
  public boolean hasPrevious() {
    if (changed) {
      changed = false;
      LauncherUtils.resetToHome();
      Launcher.instance.setCurrentPageIndex(selectedEffect);
      return true;
    } else {
      LauncherUtils.resetToHome();
      return false;
    }
  }

  /**
   * Same consume-and-reset as hasPrevious when changed is set, but otherwise it pops this screen
   * instead of resetting to home; it reports true in both branches.
   */
  @Override
  public boolean hasNext() {
    if (changed) {
      changed = false;
      LauncherUtils.resetToHome();
      Launcher.instance.setCurrentPageIndex(selectedEffect);
    } else {
      Launcher.instance.popScreen();
    }
    return true;
  }

  public View createView() {
    // init runs before anything below reads the inherited sizes, theme, launcher or pageLayout.
    init();

    // Set before highlightEffect runs at the end of this method, which paints every unselected
    // tile with it.
    this.borderColor = "787878";

    // panelHeader, this value plus a third of unit, becomes the preview pager's width and the base
    // for the strip width below.
    int panelHeight = ArcPathHelper.scaledOffset(this.unit, 3, 2, (this.screenWidth * 2) / 3);
    int panelHeader = panelHeight + (this.unit / 3);
    // Heights are integer screen percentages: 55 % for the preview area and 40 % for the tile
    // grid, so a 2000 px tall screen gives 1100 and 800 px.
    int darkLayerHeight = (this.screenHeight * 55) / 100;
    int navigationBarLayoutHeight = (this.screenHeight * 40) / 100;
    // Each tile is a third of the screen width; for 1080 px that is 360 px, so x offsets 0, 360
    // and 720 fill a row.
    int simTileWidth = this.screenWidth / 3;
    Launcher.instance.currentDialog = this;
    // The strip is 110 times the pager width, and the indicator below is the strip width over 100.
    // For example, panelHeader 300 gives a 33000 px strip and a 330 px indicator, 1.1 times the
    // pager.
    int pagerStripWidth = panelHeader * 110;
    RelativeLayout layout = new RelativeLayout(this.launcher);
    RelativeLayout.LayoutParams layoutParam =
        new RelativeLayout.LayoutParams(pagerStripWidth, darkLayerHeight);
    layout.setLayoutParams(layoutParam);
    layout.setBackgroundColor(Color.TRANSPARENT);
    // The rule is added after setLayoutParams but on the same params object, so the strip is still
    // centered when the layout is measured.
    layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
    pageLayout.addView(layout);

    RelativeLayout darkLayer = new RelativeLayout(this.launcher);
    RelativeLayout.LayoutParams darkLayerParam =
        new RelativeLayout.LayoutParams(pagerStripWidth, darkLayerHeight);
    darkLayer.setLayoutParams(darkLayerParam);
    darkLayer.setBackgroundColor(Color.TRANSPARENT);
    darkLayerParam.addRule(RelativeLayout.CENTER_IN_PARENT);
    // The dark layer sits one row height below the strip's top; the pager inside is nudged down a
    // further quarter row.
    darkLayer.setY(this.rowHeight);
    layout.addView(darkLayer);

    // Replaces the static pager, so any pager from an earlier build of this page is no longer the
    // one that the listener and AutoFlipTask drive.
    pager = new CustomViewPager(this.launcher, null);
    RelativeLayout.LayoutParams pagerParam =
        new RelativeLayout.LayoutParams(panelHeader, darkLayerHeight);
    pager.setLayoutParams(pagerParam);
    pagerParam.addRule(RelativeLayout.CENTER_IN_PARENT);
    pager.setY(this.rowHeight / 4f);
    pager.setId(View.generateViewId());
    pager.setScrollDurationFactor(6.0D);
    darkLayer.addView(pager);
    adapter = new EffectPagerAdapter();
    pager.setAdapter(adapter);

    // Its width comes from the strip width over 100; see pagerStripWidth for the ratio.
    PagerIndicatorView pageIndicatorView =
        new PagerIndicatorView(this.launcher, layout.getLayoutParams().width / 100);

    RelativeLayout.LayoutParams pagerIndicatorParrentParam =
        new RelativeLayout.LayoutParams(
            layout.getLayoutParams().width / 100, darkLayerHeight);
    pageIndicatorView.setLayoutParams(pagerIndicatorParrentParam);
    pagerIndicatorParrentParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
    pageIndicatorView.setBackgroundColor(Color.TRANSPARENT);
    // The multiplication is done in integers before the float division, so rowHeight 200 gives y
    // 220.0.
    pageIndicatorView.setY((this.rowHeight * 110) / 100f);
    layout.addView(pageIndicatorView);

    RelativeLayout navigationBarLayout = new RelativeLayout(this.launcher);
    RelativeLayout.LayoutParams navigationBarLayoutParam =
        new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, navigationBarLayoutHeight);
    navigationBarLayout.setLayoutParams(navigationBarLayoutParam);
    // parseColor throws IllegalArgumentException when "#" plus headerColor is not a valid color
    // string, so headerColor must hold valid hex.
    navigationBarLayout.setBackgroundColor(
        Color.parseColor("#" + this.headerColor));
    navigationBarLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    navigationBarLayout.setBackgroundColor(Color.TRANSPARENT);
    navigationBarLayout.setGravity(Gravity.CENTER);
    pageLayout.addView(navigationBarLayout);

    // There are three row containers, each screenWidth wide and a third of the grid height. The
    // first has no vertical rule and stays at the top, the second is centered vertically and the
    // third is aligned to the bottom.
    RelativeLayout iconParentParent1 = new RelativeLayout(this.launcher);
    RelativeLayout.LayoutParams iconParentParentParam1 =
        new RelativeLayout.LayoutParams(this.screenWidth, (navigationBarLayoutHeight / 3));
    iconParentParent1.setLayoutParams(iconParentParentParam1);
    navigationBarLayout.addView(iconParentParent1);

    RelativeLayout iconParentParent2 = new RelativeLayout(this.launcher);
    RelativeLayout.LayoutParams iconParentParentParam2 =
        new RelativeLayout.LayoutParams(this.screenWidth, (navigationBarLayoutHeight / 3));
    iconParentParent2.setLayoutParams(iconParentParentParam2);
    navigationBarLayout.addView(iconParentParent2);
    iconParentParent2.setBackgroundColor(Color.TRANSPARENT);
    iconParentParentParam2.addRule(RelativeLayout.CENTER_VERTICAL);

    RelativeLayout iconParentParent3 = new RelativeLayout(this.launcher);
    RelativeLayout.LayoutParams iconParentParentParam3 =
        new RelativeLayout.LayoutParams(this.screenWidth, (navigationBarLayoutHeight / 3));
    iconParentParent3.setLayoutParams(iconParentParentParam3);
    navigationBarLayout.addView(iconParentParent3);
    iconParentParent3.setBackgroundColor(Color.TRANSPARENT);
    iconParentParentParam3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    // Tiles are numbered 1 to 9 left to right, top to bottom. The number picks the icon and label
    // in createEffectTile and is the value stored in the theme when the tile is tapped.
    iconParentParent1.addView(
        PagerEffectPanel.this.createEffectTile(
            this.launcher, simTileWidth, (navigationBarLayoutHeight / 3), 0,
            this.unit, 1));
    iconParentParent1.addView(
        PagerEffectPanel.this.createEffectTile(
            this.launcher, simTileWidth, (navigationBarLayoutHeight / 3),
            simTileWidth, this.unit, 2));
    iconParentParent1.addView(
        PagerEffectPanel.this.createEffectTile(
            this.launcher, simTileWidth, (navigationBarLayoutHeight / 3),
            simTileWidth * 2, this.unit, 3));

    iconParentParent2.addView(PagerEffectPanel.this.createEffectTile(
        this.launcher, simTileWidth, (navigationBarLayoutHeight / 3),
        0,
        this.unit, 4));
    iconParentParent2.addView(PagerEffectPanel.this.createEffectTile(
        this.launcher, simTileWidth, (navigationBarLayoutHeight / 3),
        simTileWidth,
        this.unit, 5));
    iconParentParent2.addView(PagerEffectPanel.this.createEffectTile(
        this.launcher, simTileWidth, (navigationBarLayoutHeight / 3),
        simTileWidth * 2,
        this.unit, 6));

    iconParentParent3.addView(PagerEffectPanel.this.createEffectTile(
        this.launcher, simTileWidth, (navigationBarLayoutHeight / 3),
        0,
        this.unit, 7));
    iconParentParent3.addView(PagerEffectPanel.this.createEffectTile(
        this.launcher, simTileWidth, (navigationBarLayoutHeight / 3),
        simTileWidth,
        this.unit, 8));
    iconParentParent3.addView(PagerEffectPanel.this.createEffectTile(
        this.launcher, simTileWidth, (navigationBarLayoutHeight / 3),
        simTileWidth * 2,
        this.unit, 9));

    // This must come after all nine tiles exist, because highlightEffect recolors the icon and
    // label fields that these createEffectTile calls assign; it shows the effect already saved in
    // the theme.
    highlightEffect(this.theme.getPagerAnimationNumber());

    addHeader(this.launcher.getResources().getString(R.string.pager_animation));

    // The back button repeats the changed check of hasNext. After a tap it resets to home and
    // passes selectedEffect to setCurrentPageIndex; otherwise it pops this screen.
    backButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (changed) {
              // The flag is cleared first, so a repeated press takes the unchanged path and pops
              // the screen.
              changed = false;
              LauncherUtils.resetToHome();
              Launcher.instance.setCurrentPageIndex(selectedEffect);
            } else {
              Launcher.instance.popScreen();
            }
          }
        });

    // Runs last, after the page and its listeners are fully built.
    Launcher.instance.showInterstitialAd();

    return pageLayout;
  }

  /**
   * Builds one black tile at x offset mleftMargin in its row: an upper area with a color swatch
   * and an icon, and a label below. The effect value 1 to 9 picks which fields are created and
   * which string is shown; any other value leaves only the swatch. Each call overwrites the fields
   * of any earlier tile with the same number.
   */
  public RelativeLayout createEffectTile(
      Context context, int parentWidth, int parentHeight, int mleftMargin, int padding, int effect) {
    // Half of the padding argument spaces the icon and the label; createView passes unit, so this
    // is unit / 2.
    int imageTextPadding = padding / 2;
    RelativeLayout tileLayout = new RelativeLayout(context);
    RelativeLayout.LayoutParams tileLayoutParam =
        new RelativeLayout.LayoutParams(parentWidth, parentHeight);
    tileLayout.setLayoutParams(tileLayoutParam);
    tileLayout.setBackgroundColor(Color.BLACK);
    tileLayout.setX(mleftMargin);
    tileLayout.setY(0);

    // Splits the tile height: a tenth of it plus a third gives textTop, and the rest is the upper
    // area. For example, height 270 gives textSize 27, textTop 27 + 90 = 117 and an upper area of
    // 270 - 117 = 153.
    int textSize = parentHeight / 10;
    int textTop = textSize + (parentHeight / 3);
    int iconParentParentHeight = parentHeight - textTop;
    RelativeLayout iconParentParent = new RelativeLayout(context);
    RelativeLayout.LayoutParams iconParentParentParam =
        new RelativeLayout.LayoutParams(parentWidth, iconParentParentHeight);
    iconParentParent.setLayoutParams(iconParentParentParam);
    iconParentParent.setBackgroundColor(Color.TRANSPARENT);
    tileLayout.addView(iconParentParent);

    // The swatch is a square the height of the upper area minus imageTextPadding, centered in that
    // area; an upper area of 153 and padding 30 give a 123 px square.
    ColorSwatchView colorSwatchView =
        new ColorSwatchView(
            context, iconParentParentHeight - imageTextPadding, iconParentParentHeight - imageTextPadding, themeColorHex, theme);
    RelativeLayout.LayoutParams colorSwatchParam =
        new RelativeLayout.LayoutParams(
            iconParentParentHeight - imageTextPadding, iconParentParentHeight - imageTextPadding);
    colorSwatchView.setLayoutParams(colorSwatchParam);
    colorSwatchView.setBackgroundColor(Color.TRANSPARENT);
    colorSwatchParam.addRule(RelativeLayout.CENTER_IN_PARENT);
    iconParentParent.addView(colorSwatchView);

    if (effect == 1) {
      this.zoomIcon = new ImageView(context);
      // The icon box is a third of the tile width wide and half of it tall, centered in the upper
      // area; tile width 360 gives 120 by 180.
      RelativeLayout.LayoutParams zoomIconParam =
          new RelativeLayout.LayoutParams((parentWidth / 3), (parentWidth / 2));
      zoomIconParam.addRule(RelativeLayout.CENTER_IN_PARENT);
      this.zoomIcon.setLayoutParams(zoomIconParam);
      this.zoomIcon.setPadding(
          imageTextPadding, imageTextPadding, imageTextPadding, imageTextPadding);
      this.zoomIcon.setBackgroundColor(Color.TRANSPARENT);
      // Every effect uses the same drawable and starts tinted light gray; highlightEffect recolors
      // it afterwards.
      this.zoomIcon.setImageResource(R.drawable.ic_icon_pack);
      this.zoomIcon.setColorFilter(Color.LTGRAY);
      iconParentParent.addView(this.zoomIcon);

      this.zoomLabel = new TextView(context);
      // The label box is textTop tall and placed textTop below the tile's top, so a 270 px tile
      // has it from 117 to 234, with top padding of four times imageTextPadding.
      RelativeLayout.LayoutParams zoomLabelParam =
          new RelativeLayout.LayoutParams(parentWidth, textTop);
      this.zoomLabel.setLayoutParams(zoomLabelParam);
      this.zoomLabel.setTextColor(Color.LTGRAY);
      this.zoomLabel.setPadding(
              imageTextPadding, (imageTextPadding * 4), imageTextPadding, imageTextPadding);
      this.zoomLabel.setGravity(Gravity.CENTER);
      this.zoomLabel.setY(textTop);
      // Base text size 12 is adjusted by the panel's fontSizeOffset and set with the panel
      // typeface.
      LauncherUtils.setTextStyle(
          this.zoomLabel, 12, this.fontSizeOffset, "FFFFFF", typeface, 0);
      tileLayout.addView(this.zoomLabel);
      // The text comes from a string resource and is set after the label is attached to the tile.
      ViewSteps.setTextRes(
          context, R.string.zoom_effect, this.zoomLabel);
    } else if (effect == 2) {
      // Branches 2 to 9 repeat branch 1 with their own fields and string resource; when changing
      // or adding an effect, keep each branch in step with the matching case in highlightEffect.
      this.gateIcon = new ImageView(context);
      RelativeLayout.LayoutParams gateIconParam =
          new RelativeLayout.LayoutParams((parentWidth / 3), (parentWidth / 2));
      gateIconParam.addRule(RelativeLayout.CENTER_IN_PARENT);
      this.gateIcon.setLayoutParams(gateIconParam);
      this.gateIcon.setPadding(
          imageTextPadding, imageTextPadding, imageTextPadding, imageTextPadding);
      this.gateIcon.setBackgroundColor(Color.TRANSPARENT);
      this.gateIcon.setImageResource(R.drawable.ic_icon_pack);
      this.gateIcon.setColorFilter(Color.LTGRAY);
      iconParentParent.addView(this.gateIcon);

      this.gateLabel = new TextView(context);
      RelativeLayout.LayoutParams gateLabelParam =
          new RelativeLayout.LayoutParams(parentWidth, textTop);
      this.gateLabel.setLayoutParams(gateLabelParam);
      this.gateLabel.setTextColor(Color.LTGRAY);
      this.gateLabel.setPadding(
              imageTextPadding, (imageTextPadding * 4), imageTextPadding, imageTextPadding);
      this.gateLabel.setGravity(Gravity.CENTER);
      this.gateLabel.setY(textTop);
      LauncherUtils.setTextStyle(
          this.gateLabel, 12, this.fontSizeOffset, "FFFFFF", typeface, 0);
      tileLayout.addView(this.gateLabel);
      ViewSteps.setTextRes(
          context, R.string.gate_effect, this.gateLabel);
    } else if (effect == 3) {
      this.depthIcon = new ImageView(context);
      RelativeLayout.LayoutParams depthIconParam =
          new RelativeLayout.LayoutParams((parentWidth / 3), (parentWidth / 2));
      depthIconParam.addRule(RelativeLayout.CENTER_IN_PARENT);
      this.depthIcon.setLayoutParams(depthIconParam);
      this.depthIcon.setPadding(
          imageTextPadding, imageTextPadding, imageTextPadding, imageTextPadding);
      this.depthIcon.setBackgroundColor(Color.TRANSPARENT);
      this.depthIcon.setImageResource(R.drawable.ic_icon_pack);
      this.depthIcon.setColorFilter(Color.LTGRAY);
      iconParentParent.addView(this.depthIcon);

      this.depthLabel = new TextView(context);
      RelativeLayout.LayoutParams depthLabelParam =
          new RelativeLayout.LayoutParams(parentWidth, textTop);
      this.depthLabel.setLayoutParams(depthLabelParam);
      this.depthLabel.setTextColor(Color.LTGRAY);
      this.depthLabel.setPadding(
              imageTextPadding, (imageTextPadding * 4), imageTextPadding, imageTextPadding);
      this.depthLabel.setGravity(Gravity.CENTER);
      this.depthLabel.setY(textTop);
      LauncherUtils.setTextStyle(
          this.depthLabel, 12, this.fontSizeOffset, "FFFFFF", typeface, 0);
      tileLayout.addView(this.depthLabel);
      ViewSteps.setTextRes(
          context, R.string.depth_effect, this.depthLabel);
    } else if (effect == 4) {
      this.popIcon = new ImageView(context);
      RelativeLayout.LayoutParams popIconParam =
          new RelativeLayout.LayoutParams((parentWidth / 3), (parentWidth / 2));
      popIconParam.addRule(RelativeLayout.CENTER_IN_PARENT);
      this.popIcon.setLayoutParams(popIconParam);
      this.popIcon.setPadding(
          imageTextPadding, imageTextPadding, imageTextPadding, imageTextPadding);
      this.popIcon.setBackgroundColor(Color.TRANSPARENT);
      this.popIcon.setImageResource(R.drawable.ic_icon_pack);
      this.popIcon.setColorFilter(Color.LTGRAY);
      iconParentParent.addView(this.popIcon);

      this.popLabel = new TextView(context);
      RelativeLayout.LayoutParams popLabelParam =
          new RelativeLayout.LayoutParams(parentWidth, textTop);
      this.popLabel.setLayoutParams(popLabelParam);
      this.popLabel.setTextColor(Color.LTGRAY);
      this.popLabel.setPadding(
              imageTextPadding, (imageTextPadding * 4), imageTextPadding, imageTextPadding);
      this.popLabel.setGravity(Gravity.CENTER);
      this.popLabel.setY(textTop);
      LauncherUtils.setTextStyle(
          this.popLabel, 12, this.fontSizeOffset, "FFFFFF", typeface, 0);
      tileLayout.addView(this.popLabel);
      ViewSteps.setTextRes(
          context, R.string.pop_effect, this.popLabel);
    } else if (effect == 5) {
      this.verticalFlipIcon = new ImageView(context);
      RelativeLayout.LayoutParams verticalFlipIconParam =
          new RelativeLayout.LayoutParams((parentWidth / 3), (parentWidth / 2));
      verticalFlipIconParam.addRule(RelativeLayout.CENTER_IN_PARENT);
      this.verticalFlipIcon.setLayoutParams(verticalFlipIconParam);
      this.verticalFlipIcon.setPadding(
          imageTextPadding, imageTextPadding, imageTextPadding, imageTextPadding);
      this.verticalFlipIcon.setBackgroundColor(Color.TRANSPARENT);
      this.verticalFlipIcon.setImageResource(R.drawable.ic_icon_pack);
      this.verticalFlipIcon.setColorFilter(Color.LTGRAY);
      iconParentParent.addView(this.verticalFlipIcon);

      this.verticalFlipLabel = new TextView(context);
      RelativeLayout.LayoutParams verticalFlipLabelParam =
          new RelativeLayout.LayoutParams(parentWidth, textTop);
      this.verticalFlipLabel.setLayoutParams(verticalFlipLabelParam);
      this.verticalFlipLabel.setY(textTop);
      this.verticalFlipLabel.setTextColor(Color.LTGRAY);
      this.verticalFlipLabel.setPadding(
              imageTextPadding, (imageTextPadding * 4), imageTextPadding, imageTextPadding);
      this.verticalFlipLabel.setGravity(Gravity.CENTER);
      LauncherUtils.setTextStyle(
          this.verticalFlipLabel, 12, this.fontSizeOffset, "FFFFFF", typeface, 0);
      tileLayout.addView(this.verticalFlipLabel);
      ViewSteps.setTextRes(
          context, R.string.vertical_flip_effect, this.verticalFlipLabel);
    } else if (effect == 6) {
      this.horizontalFlipIcon = new ImageView(context);
      RelativeLayout.LayoutParams horizontalFlipIconParam =
          new RelativeLayout.LayoutParams((parentWidth / 3), (parentWidth / 2));
      horizontalFlipIconParam.addRule(RelativeLayout.CENTER_IN_PARENT);
      this.horizontalFlipIcon.setLayoutParams(horizontalFlipIconParam);
      this.horizontalFlipIcon.setPadding(
          imageTextPadding, imageTextPadding, imageTextPadding, imageTextPadding);
      this.horizontalFlipIcon.setBackgroundColor(Color.TRANSPARENT);
      this.horizontalFlipIcon.setImageResource(R.drawable.ic_icon_pack);
      this.horizontalFlipIcon.setColorFilter(Color.LTGRAY);
      iconParentParent.addView(this.horizontalFlipIcon);

      this.horizontalFlipLabel = new TextView(context);
      RelativeLayout.LayoutParams horizontalFlipLabelParam =
          new RelativeLayout.LayoutParams(parentWidth, textTop);
      this.horizontalFlipLabel.setLayoutParams(horizontalFlipLabelParam);
      this.horizontalFlipLabel.setY(textTop);
      this.horizontalFlipLabel.setTextColor(Color.LTGRAY);
      this.horizontalFlipLabel.setPadding(
              imageTextPadding, (imageTextPadding * 4), imageTextPadding, imageTextPadding);
      this.horizontalFlipLabel.setGravity(Gravity.CENTER);
      LauncherUtils.setTextStyle(
          this.horizontalFlipLabel, 12, this.fontSizeOffset, "FFFFFF", typeface, 0);
      tileLayout.addView(this.horizontalFlipLabel);
      ViewSteps.setTextRes(
          context, R.string.horizontal_flip_effect, this.horizontalFlipLabel);
    } else if (effect == 7) {
      this.clockIcon = new ImageView(context);
      RelativeLayout.LayoutParams clockIconParam =
          new RelativeLayout.LayoutParams((parentWidth / 3), (parentWidth / 2));
      clockIconParam.addRule(RelativeLayout.CENTER_IN_PARENT);
      this.clockIcon.setLayoutParams(clockIconParam);
      this.clockIcon.setPadding(
          imageTextPadding, imageTextPadding, imageTextPadding, imageTextPadding);
      this.clockIcon.setBackgroundColor(Color.TRANSPARENT);
      this.clockIcon.setImageResource(R.drawable.ic_icon_pack);
      this.clockIcon.setColorFilter(Color.LTGRAY);
      iconParentParent.addView(this.clockIcon);

      this.clockLabel = new TextView(context);
      RelativeLayout.LayoutParams clockLabelParam =
          new RelativeLayout.LayoutParams(parentWidth, textTop);
      this.clockLabel.setLayoutParams(clockLabelParam);
      this.clockLabel.setY(textTop);
      this.clockLabel.setTextColor(Color.LTGRAY);
      this.clockLabel.setPadding(
              imageTextPadding, (imageTextPadding * 4), imageTextPadding, imageTextPadding);
      this.clockLabel.setGravity(Gravity.CENTER);
      LauncherUtils.setTextStyle(
          this.clockLabel, 12, this.fontSizeOffset, "FFFFFF", typeface, 0);
      tileLayout.addView(this.clockLabel);
      ViewSteps.setTextRes(
          context, R.string.clock_effect, this.clockLabel);
    } else if (effect == 8) {
      this.cubeIcon = new ImageView(context);
      RelativeLayout.LayoutParams cubeIconParam =
          new RelativeLayout.LayoutParams((parentWidth / 3), (parentWidth / 2));
      cubeIconParam.addRule(RelativeLayout.CENTER_IN_PARENT);
      this.cubeIcon.setLayoutParams(cubeIconParam);
      this.cubeIcon.setPadding(
          imageTextPadding, imageTextPadding, imageTextPadding, imageTextPadding);
      this.cubeIcon.setBackgroundColor(Color.TRANSPARENT);
      this.cubeIcon.setImageResource(R.drawable.ic_icon_pack);
      this.cubeIcon.setColorFilter(Color.LTGRAY);
      iconParentParent.addView(this.cubeIcon);

      this.cubeLabel = new TextView(context);
      RelativeLayout.LayoutParams cubeLabelParam =
          new RelativeLayout.LayoutParams(parentWidth, textTop);
      this.cubeLabel.setLayoutParams(cubeLabelParam);
      this.cubeLabel.setY(textTop);
      this.cubeLabel.setTextColor(Color.LTGRAY);
      this.cubeLabel.setPadding(
              imageTextPadding, (imageTextPadding * 4), imageTextPadding, imageTextPadding);
      this.cubeLabel.setGravity(Gravity.CENTER);
      LauncherUtils.setTextStyle(
          this.cubeLabel, 12, this.fontSizeOffset, "FFFFFF", typeface, 0);
      tileLayout.addView(this.cubeLabel);
      ViewSteps.setTextRes(
          context, R.string.cube_effect, this.cubeLabel);
    } else if (effect == 9) {
      this.noneIcon = new ImageView(context);
      RelativeLayout.LayoutParams noneIconParam =
          new RelativeLayout.LayoutParams((parentWidth / 3), (parentWidth / 2));
      noneIconParam.addRule(RelativeLayout.CENTER_IN_PARENT);
      this.noneIcon.setLayoutParams(noneIconParam);
      this.noneIcon.setPadding(
          imageTextPadding, imageTextPadding, imageTextPadding, imageTextPadding);
      this.noneIcon.setBackgroundColor(Color.TRANSPARENT);
      this.noneIcon.setImageResource(R.drawable.ic_icon_pack);
      this.noneIcon.setColorFilter(Color.LTGRAY);
      iconParentParent.addView(this.noneIcon);

      this.noneLabel = new TextView(context);
      RelativeLayout.LayoutParams noneLabelParam =
          new RelativeLayout.LayoutParams(parentWidth, textTop);
      this.noneLabel.setLayoutParams(noneLabelParam);
      this.noneLabel.setY(textTop);
      this.noneLabel.setTextColor(Color.LTGRAY);
      this.noneLabel.setPadding(
              imageTextPadding, (imageTextPadding * 4), imageTextPadding, imageTextPadding);
      this.noneLabel.setGravity(Gravity.CENTER);
      LauncherUtils.setTextStyle(
          this.noneLabel, 12, this.fontSizeOffset, "FFFFFF", typeface, 0);
      tileLayout.addView(this.noneLabel);
      ViewSteps.setTextRes(
          context, R.string.none, this.noneLabel);
    }
    // The listener gets this panel and the tile number, which on a tap becomes selectedEffect and
    // the stored theme value.
    tileLayout.setOnClickListener(new EffectClickListener(PagerEffectPanel.this, effect));
    return tileLayout;
  }

  /**
   * Marks one selection among the nine tiles built by createEffectTile, so it must run only after
   * all of them exist, as createView and EffectClickListener ensure. A value outside 1 to 9 leaves
   * every tile in borderColor.
   */
  public void highlightEffect(int effect) {
    // Reset every tile to the border color, then mark the selected one with the text color.
    ColorStrings.colorFilter(
        ColorStrings.builder("#"), this.borderColor, this.zoomIcon);
    ArcPathHelper.applyTextColor(
        ColorStrings.builder("#"), this.borderColor, this.zoomLabel);
    ColorStrings.colorFilter(
        ColorStrings.builder("#"), this.borderColor, this.gateIcon);
    ArcPathHelper.applyTextColor(
        ColorStrings.builder("#"), this.borderColor, this.gateLabel);
    ColorStrings.colorFilter(
        ColorStrings.builder("#"), this.borderColor, this.depthIcon);
    ArcPathHelper.applyTextColor(
        ColorStrings.builder("#"), this.borderColor, this.depthLabel);
    ColorStrings.colorFilter(
        ColorStrings.builder("#"), this.borderColor, this.popIcon);
    ArcPathHelper.applyTextColor(
        ColorStrings.builder("#"), this.borderColor, this.popLabel);
    ColorStrings.colorFilter(
        ColorStrings.builder("#"), this.borderColor, this.verticalFlipIcon);
    ArcPathHelper.applyTextColor(
        ColorStrings.builder("#"), this.borderColor, this.verticalFlipLabel);
    ColorStrings.colorFilter(
        ColorStrings.builder("#"), this.borderColor, this.horizontalFlipIcon);
    ArcPathHelper.applyTextColor(
        ColorStrings.builder("#"), this.borderColor, this.horizontalFlipLabel);
    ColorStrings.colorFilter(
        ColorStrings.builder("#"), this.borderColor, this.clockIcon);
    ArcPathHelper.applyTextColor(
        ColorStrings.builder("#"), this.borderColor, this.clockLabel);
    ColorStrings.colorFilter(
        ColorStrings.builder("#"), this.borderColor, this.cubeIcon);
    ArcPathHelper.applyTextColor(
        ColorStrings.builder("#"), this.borderColor, this.cubeLabel);
    ColorStrings.colorFilter(
        ColorStrings.builder("#"), this.borderColor, this.noneIcon);
    ArcPathHelper.applyTextColor(
        ColorStrings.builder("#"), this.borderColor, this.noneLabel);

    // The number is either the stored theme value from createView or the tapped tile from
    // EffectClickListener; 0 or any other unmatched value falls through to default.
    switch (effect) {
      case 1 :
        ColorStrings.colorFilter(
            ColorStrings.builder("#"), this.textColor, this.zoomIcon);
        ArcPathHelper.applyTextColor(
            ColorStrings.builder("#"), this.textColor, this.zoomLabel);
        break;
      case 2 :
        ColorStrings.colorFilter(
            ColorStrings.builder("#"), this.textColor, this.gateIcon);
        ArcPathHelper.applyTextColor(
            ColorStrings.builder("#"), this.textColor, this.gateLabel);
        break;
      case 3 :
        ColorStrings.colorFilter(
            ColorStrings.builder("#"), this.textColor, this.depthIcon);
        ArcPathHelper.applyTextColor(
            ColorStrings.builder("#"), this.textColor, this.depthLabel);
        break;
      case 4 :
        ColorStrings.colorFilter(
            ColorStrings.builder("#"), this.textColor, this.popIcon);
        ArcPathHelper.applyTextColor(
            ColorStrings.builder("#"), this.textColor, this.popLabel);
        break;
      case 5 :
        ColorStrings.colorFilter(
            ColorStrings.builder("#"), this.textColor, this.verticalFlipIcon);
        ArcPathHelper.applyTextColor(
            ColorStrings.builder("#"), this.textColor, this.verticalFlipLabel);
        break;
      case 6 :
        ColorStrings.colorFilter(
            ColorStrings.builder("#"), this.textColor, this.horizontalFlipIcon);
        ArcPathHelper.applyTextColor(
            ColorStrings.builder("#"), this.textColor, this.horizontalFlipLabel);
        break;
      case 7 :
        ColorStrings.colorFilter(
            ColorStrings.builder("#"), this.textColor, this.clockIcon);
        ArcPathHelper.applyTextColor(
            ColorStrings.builder("#"), this.textColor, this.clockLabel);
        break;
      case 8 :
        ColorStrings.colorFilter(
            ColorStrings.builder("#"), this.textColor, this.cubeIcon);
        ArcPathHelper.applyTextColor(
            ColorStrings.builder("#"), this.textColor, this.cubeLabel);
        break;
      case 9 :
        ColorStrings.colorFilter(
            ColorStrings.builder("#"), this.textColor, this.noneIcon);
        ArcPathHelper.applyTextColor(
            ColorStrings.builder("#"), this.textColor, this.noneLabel);
        break;
      default:
        break;
    }
  }
}
