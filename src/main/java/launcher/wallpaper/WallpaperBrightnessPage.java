/*
 * Builds a full-page screen where the user previews the current wallpaper at reduced size, picks a
 * brightness from 0 to 100 with a slider, and applies the result as the device wallpaper.
 * buildView loads the saved wallpaper number, color index and brightness, connects the slider to
 * the preview and to the brightness field, and adds Reset and Apply buttons. Either button starts
 * ApplyBrightnessTask. The task shows a progress dialog on the shared overlay, renders the
 * wallpaper at full display size off the UI thread, then either returns home or shows a
 * confirmation. buildView must run before any listener or task.
 */
package launcher.wallpaper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import app.about.OutlineIconView;
import app.about.PageBase;
import app.about.StripedPatternView;
import wallpaper.ItemViewFactory;
import app.pattern.BaseColorView;
import app.util.AppSetup;
import app.util.LauncherUtils;
import app.util.NoOpClickListener;
import app.util.PageNavigation;

public final class WallpaperBrightnessPage extends PageBase implements PageNavigation {
   /**
    * Translucent layer over the whole page, gone (visibility 8) until a task shows a dialog on it;
    * the task and CancelClickListener both clear its children before reuse.
    */
   public RelativeLayout overlay;
   public BaseColorView preview;
   /**
    * Wallpaper color index read from the theme; it is passed to both the preview and the full-size
    * render, and is written back to the theme on apply.
    */
   public int mode = 0;
   public int wallpaperId;
   /**
    * Live brightness value, kept in step with the slider's 0 to 100 range; Apply and Reset read it
    * when clicked, not when the task runs.
    */
   public int brightness;
   /**
    * Kept as a field so that onPostExecute can strip its label once the wallpaper has been
    * applied.
    */
   public OutlineIconView applyButton;

   public WallpaperBrightnessPage() {
   }

   /**
    * Calls init() before reading any inherited layout or theme field, then loads the saved
    * wallpaper state and builds the view tree into pageLayout, which it returns.
    */
   public final View buildView() {
      this.init();
      AppSetup.getAppListManager().reloadApps();
      this.mode = this.theme.getWallpaperColorIndex();
      LauncherUtils.applyLocale();
      this.wallpaperId = AppSetup.getAppPreferences().getWallpaperNumber();
      this.brightness = AppSetup.getAppPreferences().getWallpaperBrightness();
      Launcher.LauncherAccessor holder = Launcher.accessor;
      // Registers this page as the launcher's current dialog.
      Launcher.instance.currentDialog = this;
      RelativeLayout root = new RelativeLayout(this.launcher);
      root.setLayoutParams(this.pageLayout.getLayoutParams());
      // Shifts the content down by one row height, leaving the space above for the header.
      root.setY((float) this.rowHeight);
      this.pageLayout.addView(root);
      // The params copied from pageLayout serve only while the view is attached; they are then
      // replaced with match-parent on both axes.
      root.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
      // consume clicks so they don't reach the views underneath
      root.setOnClickListener(new NoOpClickListener());
      LinearLayout content = new LinearLayout(this.launcher);
      content.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
      content.setOrientation(1);
      content.setBackgroundColor(Color.parseColor("#" + this.headerColor));
      root.addView(content);
      this.overlay = new RelativeLayout(this.launcher);
      RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(-1, -1);
      this.overlay.setLayoutParams(overlayParams);
      this.overlay.setBackgroundColor(Color.parseColor("#D9000000"));
      // Clickable, so taps on the overlay are absorbed while a dialog is shown instead of reaching
      // the buttons beneath it.
      this.overlay.setClickable(true);
      // Added after root so that it draws above all page content.
      this.pageLayout.addView(this.overlay);
      this.overlay.setVisibility(8);
      this.addHeader(this.launcher.getResources().getString(R.string.wallpaper_brightness));
      ScrollView scrollView = new ScrollView(this.launcher);
      scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
      content.addView(scrollView);
      LinearLayout list = new LinearLayout(this.launcher);
      list.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
      list.setOrientation(1);
      list.setGravity(1);
      scrollView.setBackgroundColor(0);
      scrollView.addView(list);
      // the preview is a 55% scaled copy of the full screen
      int previewWidth = this.screenWidth * 55 / 100;
      // Precedence matters here: only the status bar term is scaled by 3/2. For example, a 2000 px
      // screen with an 80 px bar gives 2000 + 120 = 2120, and 55% of that is 1166.
      int previewHeight = this.screenHeight + LauncherUtils.getStatusBarHeight() * 3 / 2;
      previewHeight = previewHeight * 55 / 100;
      RelativeLayout previewFrame = new RelativeLayout(this.launcher);
      // The frame spans the full screen width, and the narrower preview is centered inside it
      // (rule 13).
      previewFrame.setLayoutParams(new RelativeLayout.LayoutParams(this.screenWidth, previewHeight));
      previewFrame.setBackgroundColor(Color.parseColor("#B3000000"));
      list.addView(previewFrame);
      this.preview = ItemViewFactory.createWallpaperView(this.wallpaperId, this.launcher, previewWidth, previewHeight, this.themeColorHex, this.mode, true);
      this.preview.release();
      // Starts the preview at the saved brightness, so it matches the slider's initial position.
      this.preview.setColorAlpha(this.brightness);
      RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
      previewParams.addRule(13);
      this.preview.setLayoutParams(previewParams);
      this.preview.setBackgroundColor(0);
      previewFrame.addView(this.preview);
      // Transparent view the same size as the preview, placed over it to draw a one-pixel white
      // rounded outline.
      RelativeLayout border = new RelativeLayout(this.launcher);
      RelativeLayout.LayoutParams borderParams = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
      borderParams.addRule(13);
      border.setLayoutParams(borderParams);
      border.setBackgroundColor(0);
      previewFrame.addView(border);
      LauncherUtils.setRoundedBorder(border, "FFFFFF", 1, 0);
      LinearLayout sliderBox = new LinearLayout(this.launcher);
      sliderBox.setLayoutParams(new LinearLayout.LayoutParams(-1, this.unit * 12));
      sliderBox.setOrientation(1);
      sliderBox.setBackgroundColor(0);
      list.addView(sliderBox);
      TextView label = new TextView(this.launcher);
      LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-2, -1, 1.0F);
      labelParams.setMargins(this.unit * 2, this.unit, this.unit, this.unit);
      label.setLayoutParams(labelParams);
      LauncherUtils.setTextStyle(label, 17, this.fontSizeOffset, this.textColor, this.typeface, 1);
      label.setPadding(this.unit, this.unit, this.unit, this.unit);
      label.setGravity(16);
      label.setText("Brightness: " + this.brightness);
      label.setBackgroundColor(0);
      sliderBox.addView(label);
      SeekBar seekBar = new SeekBar(this.launcher);
      seekBar.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
      // The maximum of 100 limits every brightness value that the slider produces to 0 through
      // 100.
      seekBar.setMax(100);
      seekBar.setProgress(this.brightness);
      sliderBox.addView(seekBar);
      // Each change updates the label, the preview and the brightness field together. Nothing is
      // written to the theme or the wallpaper until a task runs.
      seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
         @Override
         public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            label.setText("Brightness: " + progress);
            WallpaperBrightnessPage.this.preview.setColorAlpha(progress);
            WallpaperBrightnessPage.this.brightness = progress;
         }

         @Override
         public final void onStartTrackingTouch(SeekBar bar) {
         }

         @Override
         public final void onStopTrackingTouch(SeekBar bar) {
         }
      });
      LinearLayout buttonRow = new LinearLayout(this.launcher);
      buttonRow.setLayoutParams(new LinearLayout.LayoutParams(-1, this.unit * 11));
      buttonRow.setOrientation(0);
      buttonRow.setGravity(17);
      list.addView(buttonRow);
      // Both buttons are one third of the screen wide, and their asymmetric margins push them
      // apart around the centered row.
      OutlineIconView resetButton = new OutlineIconView(this.launcher, this.screenWidth / 3, this.unit * 6, this.themeColorHex);
      LinearLayout.LayoutParams resetParams = new LinearLayout.LayoutParams(this.screenWidth / 3, this.unit * 6);
      resetParams.setMargins(this.unit, this.unit, this.unit * 3, this.unit);
      resetButton.setLayoutParams(resetParams);
      resetButton.setGravity(17);
      resetButton.setBackgroundColor(0);
      // Resets to the preview's default brightness and applies it at once.
      resetButton.setOnClickListener(new ResetClickListener(this));
      this.addLabel(this.launcher, this.typeface, this.unit, this.launcher.getString(R.string.reset_brightness), resetButton);
      buttonRow.addView(resetButton);
      this.applyButton = new OutlineIconView(this.launcher, this.screenWidth / 3, this.unit * 6, this.themeColorHex);
      LinearLayout.LayoutParams applyParams = new LinearLayout.LayoutParams(this.screenWidth / 3, this.unit * 6);
      applyParams.setMargins(this.unit * 3, this.unit, this.unit, this.unit);
      this.applyButton.setLayoutParams(applyParams);
      this.applyButton.setGravity(17);
      this.applyButton.setBackgroundColor(0);
      // Starts the task with the current slider brightness.
      this.applyButton.setOnClickListener(new ApplyClickListener(this));
      this.addLabel(this.launcher, this.typeface, this.unit, this.launcher.getString(R.string.apply), this.applyButton);
      buttonRow.addView(this.applyButton);
      Launcher host = this.launcher;
      RelativeLayout divider = new RelativeLayout(host);
      divider.setLayoutParams(new RelativeLayout.LayoutParams(-1, 1));
      divider.setBackgroundColor(Color.parseColor("#" + this.cardColor));
      list.addView(divider);
      // Pops this screen instead of running the inherited back behavior.
      this.backButton.setOnClickListener(new OpenLauncherListener());
      Launcher.instance.showInterstitialAd();
      return this.pageLayout;
   }

   @Override
   public final boolean hasNext() {
      return false;
   }

   /**
    * Returns home as a side effect of being asked, then reports that there is no previous page.
    */
   @Override
   public final boolean hasPrevious() {
      LauncherUtils.resetToHome();
      return false;
   }

   /**
    * Puts a centered horizontal row inside the button and places the text in it with a left inset
    * of half the margin. The text is always white at base size 12, whatever the theme's text
    * color.
    */
   public final void addLabel(Context context, Typeface typeface, int margin, String text, RelativeLayout button) {
      LinearLayout row = new LinearLayout(context);
      LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-2, -1);
      row.setLayoutParams(rowParams);
      row.setOrientation(0);
      row.setGravity(17);
      button.addView(row);
      TextView textView = new TextView(context);
      RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-1, -1);
      textParams.setMargins(margin / 2, 0, 0, 0);
      textView.setLayoutParams(textParams);
      textView.setText(text);
      textView.setGravity(19);
      LauncherUtils.setTextStyle(textView, 12, this.fontSizeOffset, "FFFFFF", typeface, 1);
      row.addView(textView);
   }

   /**
    * Runs on the background thread from doInBackground. It saves the wallpaper number and color
    * index to the theme first, so they persist even if rendering fails. It then renders a view at
    * real display size plus the status bar and hands that view to the system wallpaper.
    */
   public static void applyWallpaper(WallpaperBrightnessPage page, Context context, int brightness) {
      page.theme.setWallpaperNumber(page.wallpaperId);
      page.theme.setWallpaperColorIndex(page.mode);
      DisplayMetrics metrics = new DisplayMetrics();
      page.launcherCopy.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
      int displayWidth = metrics.widthPixels;
      int displayHeight = metrics.heightPixels;
      // Integer division: a 1080x2400 portrait display gives 0, so the width stays 1080. A
      // 2400x1080 landscape display gives 2, which adds twice the status bar height to the width.
      int ratio = displayWidth / displayHeight;
      int height = LauncherUtils.getStatusBarHeight() + displayHeight;
      int width = LauncherUtils.getStatusBarHeight() * ratio + displayWidth;

      try {
         BaseColorView wallpaperView = ItemViewFactory.createWallpaperView(page.wallpaperId, context, width, height, page.themeColorHex, page.mode, false);
         wallpaperView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
         wallpaperView.setBackgroundColor(0);
         wallpaperView.setColorAlpha(brightness);
         LauncherUtils.setWallpaperFromView(wallpaperView, context, width, height);
      } catch (Exception e) {
         // fall back to the first wallpaper without brightness applied
         View fallbackView = ItemViewFactory.createWallpaperView(1, context, width, height, page.themeColorHex, page.mode, false);
         fallbackView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
         fallbackView.setBackgroundColor(0);
         LauncherUtils.setWallpaperFromView(fallbackView, context, width, height);
      }
   }

   /**
    * The brightness is fixed at construction. The task then runs onPreExecute on the UI thread,
    * applyWallpaper on a background thread, and onPostExecute back on the UI thread.
    */
   public final class ApplyBrightnessTask extends AsyncTask<Void, Void, Void> {
      public int brightness;

      public ApplyBrightnessTask(int brightness) {
         this.brightness = brightness;
      }

      @Override
      public final void onPreExecute() {
         super.onPreExecute();
         WallpaperBrightnessPage.this.overlay.removeAllViews();
         WallpaperBrightnessPage.this.overlay.setVisibility(0);
         WallpaperBrightnessPage page = WallpaperBrightnessPage.this;
         ViewGroup container = page.overlay;
         LauncherUtils.setSystemBarColors("D9000000", "D9000000");
         // With a 1080 px screen, the margin is 1080 / 40 * 4 = 108, so the width is 972. The
         // height is 972 / 5 + 486 = 680.
         int dialogWidth = page.screenWidth - page.screenWidth / 40 * 4;
         int halfWidth = dialogWidth / 2;
         int dialogHeight = dialogWidth / 5 + halfWidth;
         StripedPatternView dialog = new StripedPatternView(page.launcher, dialogWidth, dialogHeight, page.themeColorHex);
         RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
         dialogParams.addRule(14);
         dialogParams.addRule(12);
         dialog.setLayoutParams(dialogParams);
         dialog.setClickable(true);
         dialog.setBackgroundColor(Color.parseColor("#" + page.headerColor));
         ProgressBar progressBar = new ProgressBar(page.launcher);
         int progressSize = page.screenWidth / 6;
         RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(progressSize, progressSize);
         progressParams.addRule(13);
         // Tints the spinner with the theme text color.
         progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#" + page.textColor), PorterDuff.Mode.MULTIPLY);
         progressBar.setLayoutParams(progressParams);
         // The spinner is raised, and the message lowered, by one twelfth of the screen width from
         // center, so the two don't overlap.
         progressBar.setY((float) (-page.screenWidth) / 12.0F);
         dialog.addView(progressBar);
         TextView message = new TextView(page.launcher);
         RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(-1, -2);
         messageParams.addRule(13);
         message.setLayoutParams(messageParams);
         message.setText(page.launcher.getString(R.string.applying_wallpaper));
         LauncherUtils.setTextStyle(message, 16, page.fontSizeOffset, page.textColor, page.typeface, 1);
         message.setGravity(17);
         message.setY((float) page.screenWidth / 12.0F + (float) page.unit);
         dialog.addView(message);
         container.addView(dialog);
      }

      @Override
      public final Void doInBackground(Void[] params) {
         try {
            WallpaperBrightnessPage page = WallpaperBrightnessPage.this;
            WallpaperBrightnessPage.applyWallpaper(page, page.launcher, this.brightness);
         } catch (Exception e) {
            e.printStackTrace();
         }

         return null;
      }

      @Override
      public final void onPostExecute(Void result) {
         super.onPostExecute(result);
         if (Build.VERSION.SDK_INT >= 31) {
            WallpaperBrightnessPage.this.overlay.removeAllViews();
            WallpaperBrightnessPage.this.overlay.setVisibility(0);
            WallpaperBrightnessPage.this.applyButton.removeAllViews();
            LauncherUtils.resetToHome();
         } else {
            WallpaperBrightnessPage.this.overlay.removeAllViews();
            WallpaperBrightnessPage.this.overlay.setVisibility(0);
            WallpaperBrightnessPage.this.applyButton.removeAllViews();
            WallpaperBrightnessPage page = WallpaperBrightnessPage.this;
            ViewGroup container = page.overlay;
            String messageText = page.launcher.getString(R.string.wallpaper_applied);
            LauncherUtils.setSystemBarColors("D9000000", "D9000000");
            // For a 1080 px screen: gap 27, top margin 108, dialog 972x486, and button height 121.
            // The button width is then 486 - 121 = 365.
            int width = page.screenWidth;
            int gap = width / 40;
            int topMargin = gap * 4;
            int dialogWidth = width - topMargin;
            int dialogHeight = dialogWidth / 2;
            int buttonHeight = dialogWidth / 8;
            int buttonWidth = dialogHeight - buttonHeight;
            StripedPatternView dialog = new StripedPatternView(page.launcher, dialogWidth, dialogHeight, page.themeColorHex);
            RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
            dialogParams.addRule(14);
            dialogParams.addRule(12);
            dialog.setLayoutParams(dialogParams);
            dialog.setClickable(true);
            dialog.setBackgroundColor(Color.parseColor("#" + page.headerColor));
            TextView message = new TextView(page.launcher);
            RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(-1, -2);
            int sideMargin = gap * 2;
            messageParams.setMargins(sideMargin, topMargin, sideMargin, gap);
            message.setLayoutParams(messageParams);
            message.setText(messageText);
            message.setGravity(17);
            LauncherUtils.setTextStyle(message, 16, page.fontSizeOffset, page.textColor, page.typeface, 1);
            message.setMaxLines(Integer.MAX_VALUE);
            dialog.addView(message);
            View okButton = new OutlineIconView(page.launcher, buttonWidth, buttonHeight, page.themeColorHex);
            RelativeLayout.LayoutParams okParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
            okButton.setLayoutParams(okParams);
            okParams.addRule(15);
            okButton.setBackgroundColor(0);
            // Centers the button horizontally: 972 / 2 - 365 / 2 = 303.5.
            float buttonX = (float) dialogWidth / 2.0F - (float) buttonWidth / 2.0F;
            okButton.setX(buttonX);
            okButton.setY((float) (dialogHeight / 6));
            dialog.addView(okButton);
            TextView okLabel = new TextView(page.launcher);
            okLabel.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth, buttonHeight));
            okLabel.setText(page.launcher.getString(R.string.ok));
            okLabel.setGravity(17);
            // Positions the label using the button width minus 3.5 gaps, which gives 365 - 94.5 =
            // 270.5 on a 1080 px screen.
            okLabel.setY((float) buttonWidth - (float) gap * 3.5F);
            okLabel.setX(buttonX);
            LauncherUtils.setTextStyle(okLabel, 15, page.fontSizeOffset, page.textColor, page.typeface, 1);
            dialog.addView(okLabel);
            // The dismiss handler is on the label, not on okButton. It hides the overlay, returns
            // home and resets the system bar colors.
            okLabel.setOnClickListener(new CancelClickListener(page));
            container.addView(dialog);
         }

      }
   }
}
