/*
 * Builds the theme colour page and applies the chosen colour. buildPanel lays out a 7 by 5 grid of
 * swatches over the 35 hex strings in colorHexList, plus a button that opens a free colour picker.
 * Both routes start an ApplyThemeTask with a six-digit hex string. The task covers the page with
 * the container overlay and a progress card, and saves the colour and redraws the wallpaper off
 * the main thread through applyThemeColor. It then hands the colour to the launcher, and while it
 * runs the applying flag makes both navigation checks return true.
 */
package app.theme;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import java.util.ArrayList;

import app.about.OutlineIconView;
import app.about.PageBase;
import app.about.StripedPatternView;

import colorpicker.ColorPickerDialog;

import app.util.LauncherUtils;
import app.util.PageNavigation;

import wallpaper.ItemViewFactory;
import app.util.ColorStrings;
import app.util.ViewSteps;

public final class ThemeColorPanel extends PageBase implements PageNavigation {

	/**
	 * Raw list of six-digit hex strings without '#', cast to String where read. buildPanel appends
	 * its entries on every call, and the grid reads indices 0 to 34.
	 */
	public final ArrayList colorHexList;
	/**
	 * Set by OpenColorPickerListener; hasPrevious cancels its dialog.
	 */
	public ColorPickerDialog colorPicker;
	/**
	 * Full-page dimmed overlay that hosts the progress and result cards; it stays hidden until a
	 * task starts.
	 */
	public RelativeLayout container;
	/**
	 * True from the end of onPreExecute until onPostExecute or the OK button clears it. While it
	 * is true, hasPrevious and hasNext return true without going home or touching the banner.
	 */
	public boolean applying;

	/**
	 * Runs on the AsyncTask worker thread. It saves colorHex as the launcher's theme colour, the
	 * icon shape colour and the wallpaper colour, and resets the wallpaper colour index to -1.
	 * Then, unless the wallpaper number is -1, it renders that wallpaper at screen size and sets
	 * it as the device wallpaper.
	 */
	public static void applyThemeColor(ThemeColorPanel panel, String colorHex) {
		// Store the theme color and the icon shape color
		final Launcher launcher = Launcher.instance;
		launcher.themeColor = colorHex;
		launcher.prefs.putString(R.string.pref_key__theme_color, colorHex);
		panel.theme.putString(R.string.pref_key__icon_shape_color, colorHex);

		// Let's update the wallpaper with the new color
		panel.theme.setWallpaperColorIndex(-1);
		panel.theme.putString(R.string.pref_key__wallpaper_color, colorHex);
		int wallpaperNumber = panel.theme.getWallpaperNumber();
		// A wallpaper number of -1 skips rendering, so only the stored preferences change.
		if (-1 != wallpaperNumber) {
			// Render the selected wallpaper at full screen size and apply it
			final DisplayMetrics displaymetrics = new DisplayMetrics();
			if (panel.launcherCopy != null)
				panel.launcherCopy.getWindowManager().getDefaultDisplay().getRealMetrics(displaymetrics);
			// Integer ratio of width to height. It is 0 in portrait (1080 / 2400) and 2 for 2400
			// by 1080, so the status bar height is added to the width that many times, which is
			// never in portrait.
			final int screenInchInt = displaymetrics.widthPixels / displaymetrics.heightPixels;
			// Example: 1080 by 2400 with a 63 px status bar renders at 1080 by 2463.
			final int height = displaymetrics.heightPixels + LauncherUtils.getStatusBarHeight();
			final int width = displaymetrics.widthPixels + (screenInchInt * LauncherUtils.getStatusBarHeight());
			try {
				View wallpaperBgView = ItemViewFactory.createWallpaperView(wallpaperNumber, panel.launcher, width, height, colorHex, -1, false);
				wallpaperBgView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
				wallpaperBgView.setBackgroundColor(Color.TRANSPARENT);
				LauncherUtils.setWallpaperFromView(wallpaperBgView, panel.launcher, width, height);
			} catch (Exception e) {
				View wallpaperBgView = ItemViewFactory.createWallpaperView(1, panel.launcher, width, height, colorHex, -1, false);
				wallpaperBgView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
				wallpaperBgView.setBackgroundColor(Color.TRANSPARENT);
				LauncherUtils.setWallpaperFromView(wallpaperBgView, panel.launcher, width, height);
			}
		}
	}

	@Override
	public final boolean hasPrevious() {
		// Any picker dialog is cancelled first, whether or not a task is running.
		if (null != colorPicker)
			colorPicker.dialog.cancel();
		// While a task runs this reports true and leaves the page as it is; otherwise it returns
		// to home and reports false.
		if (applying) return true;
		LauncherUtils.resetToHome();
		return false;
	}

	@Override
	public final boolean hasNext() {
		// Same rule as hasPrevious: true while applying, otherwise the banner is restored and the
		// result is false.
		if (applying) return true;
		Launcher.instance.ensureBannerVisible();
		return false;
	}

	public ThemeColorPanel() {
		colorHexList = new ArrayList();
		applying     = false;
	}

	public final View buildPanel() {
		// Runs before anything reads the inherited launcher, pageLayout, unit and size fields used
		// below.
		init();
		// 35 entries, which exactly fill the 7 by 5 grid. The swatch at row j, column k uses index
		// j * 5 + k, so row 2, column 3 is index 13, "b3ffb3".
		colorHexList.add("FF0000");
		colorHexList.add("FFCD02");
		colorHexList.add("0BD318");
		colorHexList.add("87CEFA");
		colorHexList.add("01FDD7");
		colorHexList.add("FF2D55");
		colorHexList.add("C86EDF");
		colorHexList.add("808000");
		colorHexList.add("E91E63");
		colorHexList.add("F0A30A");
		colorHexList.add("A04000");
		colorHexList.add("647687");
		colorHexList.add("EF4DB6");
		colorHexList.add("b3ffb3");
		colorHexList.add("6A00FF");
		colorHexList.add("A20025");
		colorHexList.add("FFFFFF");
		colorHexList.add("CCCCCC");
		colorHexList.add("76608A");
		colorHexList.add("87794E");
		colorHexList.add("D80073");
		colorHexList.add("6D8764");
		colorHexList.add("825A2C");
		colorHexList.add("4d79ff");
		colorHexList.add("ff6600");
		colorHexList.add("AA00FF");
		colorHexList.add("1BA1E2");
		colorHexList.add("026911");
		colorHexList.add("82305f");
		colorHexList.add("9e8c00");
		colorHexList.add("f5b66e");
		colorHexList.add("d3fc19");
		colorHexList.add("b0e69a");
		colorHexList.add("217f8a");
		colorHexList.add("abe7eb");
		Launcher.instance.currentDialog = this;

		LinearLayout linearLayout = new LinearLayout(launcher);
		linearLayout.setLayoutParams(pageLayout.getLayoutParams());
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setBackgroundColor(Color.BLACK);
		linearLayout.setPadding(0, rowHeight, 0, unit);
		pageLayout.addView(linearLayout);

		View progressBar = LauncherUtils.createLoadingOverlay(screenWidth, unit, launcher.getResources().getString(R.string.please_wait), "#BFFFFFFF", "#000000");
		pageLayout.addView(progressBar);
		progressBar.setVisibility(View.GONE);

		addHeader(launcher.getResources().getString(R.string.themeColor));
		backButton.setOnClickListener(new DismissClickListener());

		container = new RelativeLayout(launcher);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		container.setLayoutParams(layoutParams);
		container.setBackgroundColor(Color.parseColor("#D9000000"));
		// Clickable, so the overlay takes taps on itself rather than passing them on.
		container.setClickable(true);
		pageLayout.addView(container);
		container.setVisibility(View.GONE);

		ScrollView scrollView = new ScrollView(launcher);
		scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		// The grid width leaves two units on each side; scrollableLayout is then shifted right by
		// two units and down by one.
		int scrollableLayoutWidth = screenWidth - (unit * 4);

		LinearLayout scrollableLayout = new LinearLayout(launcher);
		RelativeLayout.LayoutParams scrollableLayoutParams = new RelativeLayout.LayoutParams(scrollableLayoutWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
		scrollableLayout.setLayoutParams(scrollableLayoutParams);
		scrollableLayout.setX(unit * 2);
		scrollableLayout.setY(unit);
		scrollableLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		scrollableLayout.setOrientation(LinearLayout.VERTICAL);
		scrollableLayout.setBackgroundColor(0);
		scrollView.addView(scrollableLayout);

		// Example with screenWidth 1080 and unit 27: the grid is 972 px wide, cells are 194 px
		// square and swatches are 113 px, about 40 px in from each cell edge.
		int row = 7, col = 5, size = scrollableLayoutWidth / col, btnSize = size - (unit * 3);
		for (int j = 0; j < row; j++) {

			LinearLayout vLinearLayout = new LinearLayout(launcher);
			vLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(scrollableLayoutWidth, size));
			scrollableLayout.addView(vLinearLayout);
			vLinearLayout.setBackgroundColor(0);

			for (int k = 0; k < col; k++) {

				RelativeLayout gridRelativeLayout = new RelativeLayout(launcher);
				gridRelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
				gridRelativeLayout.setBackgroundColor(0);

				// The swatch outline uses the current themeColorHex; its own colour comes from the
				// oval background set below.
				ColorSwatchView gridBoxView = new ColorSwatchView(launcher, btnSize, btnSize, themeColorHex, theme);
				RelativeLayout.LayoutParams gridBoxViewLayoutParams = new RelativeLayout.LayoutParams(btnSize, btnSize);
				gridBoxViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
				gridBoxView.setLayoutParams(gridBoxViewLayoutParams);
				gridBoxView.setBackgroundColor(0);
				gridRelativeLayout.addView(gridBoxView);

				LauncherUtils.setOvalBackground(gridBoxView, (String) colorHexList.get((j * col) + k), "00000000", unit);

				vLinearLayout.addView(gridRelativeLayout);

				// The listener keeps the same index used for the background, so a tap applies the
				// colour the swatch shows.
				gridBoxView.setOnClickListener(new ColorSwatchClickListener(this, (j * col) + k));
			}
		}

		// The "more" button is 60% of the screen wide and a seventh of the screen width tall. Only
		// its text view carries the click that opens the picker.
		int moreTextHeight = screenWidth / 7;
		OutlineIconView moreView = new OutlineIconView(launcher, (screenWidth * 60) / 100, moreTextHeight, themeColorHex);
		LinearLayout.LayoutParams moreViewLayoutParams = new LinearLayout.LayoutParams((screenWidth * 60) / 100, moreTextHeight);
		moreViewLayoutParams.setMargins((unit / 2), (unit * 2), (unit / 2), unit);
		moreView.setLayoutParams(moreViewLayoutParams);
		moreView.setX((screenWidth * 15) / 100f);
		moreView.setBackgroundColor(Color.TRANSPARENT);

		TextView moreTextView = new TextView(launcher);
		RelativeLayout.LayoutParams moreTextViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, moreTextHeight);
		moreTextViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		moreTextView.setLayoutParams(moreTextViewLayoutParams);
		moreTextView.setText(launcher.getResources().getString(R.string.more) + " " + launcher.getResources().getString(R.string.themeColor));
		moreTextView.setGravity(Gravity.CENTER);
		moreTextView.setPadding(10, 10, 10, 10);
		LauncherUtils.setTextStyle(moreTextView, 16, fontSizeOffset, textColor, typeface, 0);
		moreView.addView(moreTextView);
		moreTextView.setOnClickListener(new OpenColorPickerListener(this));
		scrollableLayout.addView(moreView);

		linearLayout.addView(scrollView);

		Launcher.instance.ensureBannerVisible();

		return pageLayout;
	}

	/**
	 * Runs the colour change in three AsyncTask stages: onPreExecute and onPostExecute on the main
	 * thread, and doInBackground on a worker. An AsyncTask executes once, so every click builds a
	 * new task.
	 */
	public final class ApplyThemeTask extends AsyncTask<Void, Void, Void> {

		public String colorHex;
		public ApplyThemeTask(String colorHex) { this.colorHex = colorHex; }

		@Override
		public final Void doInBackground(Void[] params) {
			// Any exception is logged and swallowed, so onPostExecute still runs and clears
			// applying.
			try { applyThemeColor(ThemeColorPanel.this, colorHex); }
			catch (Exception e) { e.printStackTrace(); }
			return null;
		}

		@Override
		public final void onPostExecute(Void result) {
			super.onPostExecute(result);
			// On API 31 and above the page goes straight back to home. Below that, a confirmation
			// card stays until its OK button is pressed.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				applying = false;
				// In both branches the overlay is emptied but left visible.
				container.removeAllViews();
				container.setVisibility(View.VISIBLE);
				// Hands the colour to the launcher on the main thread, after doInBackground has
				// written the preferences and wallpaper.
				Launcher.instance.applyThemeColor(colorHex);
				LauncherUtils.resetToHome();
				Launcher.instance.showInterstitialAd();
			} else {
				applying = false;
				container.removeAllViews();
				container.setVisibility(View.VISIBLE);
				Launcher.instance.applyThemeColor(colorHex);
				final ThemeColorPanel panel = ThemeColorPanel.this;
				ViewGroup viewGroup = panel.container;
				String loadingMsg = panel.launcher.getResources().getString(R.string.theme_color_applied);
				Launcher.instance.clearAdLayout();
				LauncherUtils.setSystemBarColors("D9000000", "D9000000");
				// The card width is the screen minus four fortieths of it. With 1080 px that is
				// 972, so the card is 486 tall, the button 121 tall and the button 365 wide.
				int screenAdjustWidth = screenWidth - ((screenWidth / 40) * 4);
				int displayHeight = screenAdjustWidth / 2;
				int buttonHeight = screenAdjustWidth / 8;
				int buttonWidth = displayHeight - buttonHeight;
				StripedPatternView eView = new StripedPatternView(launcher, screenAdjustWidth, displayHeight, panel.themeColorHex);
				RelativeLayout.LayoutParams eViewLayoutParams = new RelativeLayout.LayoutParams(screenAdjustWidth, displayHeight);
				eViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				eViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
				eView.setLayoutParams(eViewLayoutParams);
				eView.setClickable(true);
				eView.setBackgroundColor(Color.parseColor("#" + panel.headerColor));
				TextView progressTextView = new TextView(launcher);
				RelativeLayout.LayoutParams progressTextViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				progressTextViewLayoutParams.setMargins((screenWidth / 40) * 2, (screenWidth / 40) * 4, (screenWidth / 40) * 2, (screenWidth / 40));

				progressTextView.setLayoutParams(progressTextViewLayoutParams);
				progressTextView.setText(loadingMsg);
				progressTextView.setGravity(Gravity.CENTER);
				LauncherUtils.setTextStyle(progressTextView, 16, panel.fontSizeOffset, panel.textColor, panel.typeface, 1);
				progressTextView.setMaxLines(Integer.MAX_VALUE);
				eView.addView(progressTextView);
				OutlineIconView e2View = new OutlineIconView(launcher, buttonWidth, buttonHeight, panel.themeColorHex);
				RelativeLayout.LayoutParams e2ViewLayoutParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
				e2View.setLayoutParams(e2ViewLayoutParams);
				e2ViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				e2View.setBackgroundColor(Color.TRANSPARENT);
				// Centres the button horizontally on the card: 486 - 182.5 = 303.5.
				e2View.setX(screenAdjustWidth / 2f - buttonWidth / 2f);
				e2View.setY(displayHeight / 6);
				eView.addView(e2View);

				TextView doneTextView = new TextView(launcher);
				RelativeLayout.LayoutParams doneTextViewLayoutParams = new RelativeLayout.LayoutParams(buttonWidth, buttonWidth);
				doneTextViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
				doneTextView.setLayoutParams(doneTextViewLayoutParams);
				doneTextView.setText(launcher.getResources().getString(R.string.ok));
				doneTextView.setGravity(Gravity.CENTER);
				doneTextView.setY(buttonHeight * 70 / 100);
				doneTextView.setBackgroundColor(Color.TRANSPARENT);
				LauncherUtils.setTextStyle(doneTextView, 15, panel.fontSizeOffset, "FFFFFF", panel.typeface, 1);
				eView.addView(doneTextView);
				// OK goes through CancelClickListener, which clears applying again, hides the
				// overlay and returns home.
				doneTextView.setOnClickListener(new CancelClickListener(panel));
				viewGroup.addView(eView);

				Launcher.instance.showInterstitialAd();
			}
		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
			// Clears any card left from an earlier run before the progress card is added.
			container.removeAllViews();
			container.setVisibility(View.VISIBLE);
			final ThemeColorPanel panel = ThemeColorPanel.this;
			ViewGroup viewGroup = panel.container;
			Launcher.instance.clearAdLayout();
			LauncherUtils.setSystemBarColors("D9000000", "D9000000");
			int screenAdjustWidth = screenWidth - ((screenWidth / 40) * 4);
			// Taller than the result card: with 1080 px the card is 972 by 680 (486 + 194).
			int displayHeight = (screenAdjustWidth / 2) + (screenAdjustWidth / 5);
			StripedPatternView eView = new StripedPatternView(launcher, screenAdjustWidth, displayHeight, panel.themeColorHex);
			RelativeLayout.LayoutParams eViewLayoutParams = new RelativeLayout.LayoutParams(screenAdjustWidth, displayHeight);
			eViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			eViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			eView.setLayoutParams(eViewLayoutParams);
			eView.setClickable(true);
			eView.setBackgroundColor(Color.parseColor("#" + panel.headerColor));
			ProgressBar progressBar = new ProgressBar(launcher);
			RelativeLayout.LayoutParams progressBarLayoutParams = new RelativeLayout.LayoutParams(screenWidth / 6, screenWidth / 6);
			progressBarLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			progressBar.getIndeterminateDrawable().setColorFilter(ColorStrings.parse(ColorStrings.builder("#"), panel.textColor), PorterDuff.Mode.MULTIPLY);
			progressBar.setLayoutParams(progressBarLayoutParams);
			// The progress bar is lifted by a twelfth of the screen width and the text is lowered
			// by the same amount plus one unit, so the two sit apart around the card centre.
			progressBar.setY(-((screenWidth / 12f)));
			eView.addView(progressBar);
			TextView progressTextView = new TextView(launcher);
			RelativeLayout.LayoutParams progressTextViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			progressTextViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			progressTextView.setLayoutParams(progressTextViewLayoutParams);

			ViewSteps.setTextRes(panel.launcher, R.string.applying_theme, progressTextView);
			LauncherUtils.setTextStyle(progressTextView, 16, panel.fontSizeOffset, panel.textColor, panel.typeface, 1);
			progressTextView.setGravity(Gravity.CENTER);
			progressTextView.setY((screenWidth / 12f) + (unit ));
			eView.addView(progressTextView);
			viewGroup.addView(eView);

			// Set only after the card is in place; from here until onPostExecute, both navigation
			// checks return true.
			applying = true;
		}
	}
}
