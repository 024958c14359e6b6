/*
 * A page that builds the notification settings screen: a themed header with a back button and a
 * title, then a RecyclerView driven by SettingsAdapter over three items. The panel keeps the root
 * container and two optional overlays that other listeners attach and detach. hasNext closes at
 * most one of these overlays per call, and hasPrevious resets to the home screen.
 * openNotificationSettings opens the system notification listener settings when the device can
 * handle that intent.
 */
package settings;

import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.about.ItemData;
import app.about.KeyCapView;
import app.about.PageBase;
import app.drawer.PlaceholderClickListener;
import launcher.gesture.ActionClickListener;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import java.util.ArrayList;

import app.util.LauncherUtils;
import app.util.PageNavigation;

public final class SettingsPanel extends PageBase implements PageNavigation {
	
	/**
	 * Holds the ItemData rows passed to SettingsAdapter. buildView appends to it and never clears
	 * it.
	 */
	public final ArrayList items = new ArrayList();
	
	/**
	 * Optional views shown over the container. Listeners and hasNext remove them only while they
	 * are direct children of the container, and set the field to null afterwards.
	 */
	public RelativeLayout firstOverlay;
	public RelativeLayout secondOverlay;
	
	/**
	 * Colour values are six hex digits without a leading '#'. Every use adds the '#' before
	 * passing them to Color.parseColor. They are set in buildView, so createDivider must not be
	 * called before buildView.
	 */
	public String titleColor;
	public String iconColor;
	public String dividerColor;
	
	public String backgroundColor;
	
	/**
	 * Root view returned by buildView. The overlays and the listeners that remove them all work on
	 * this container.
	 */
	public RelativeLayout container;

	/**
	 * Sends the user to the system notification listener settings as a new task. The intent is
	 * started only when the package manager resolves an activity for it, and only then is the
	 * first overlay removed. The banner is restored on every path, including when no activity is
	 * found.
	 */
	public static void openNotificationSettings(SettingsPanel panel) {
		Intent intent = new Intent();

		intent.setAction(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (panel.launcher.getPackageManager().resolveActivity(intent, 0) != null) {
			if (panel.container != null && panel.firstOverlay != null && panel.firstOverlay.getParent() == panel.container) {
				panel.container.removeView(panel.firstOverlay);
				panel.firstOverlay = null;
			}
			panel.launcher.startActivity(intent);
		}

		Launcher.instance.ensureBannerVisible();
	}

	/**
	 * Closes one overlay per call, checking the first overlay before the second. It returns true
	 * when it removed one and false when neither was attached to the container. An overlay that
	 * has a parent other than the container is left in place. The banner is made visible on every
	 * path.
	 */
	@Override
	public final boolean hasNext() {
		if (firstOverlay != null && firstOverlay.getParent() != null) {
			if (firstOverlay.getParent() == container) {
				container.removeView(firstOverlay);
				firstOverlay = null;
				Launcher.instance.ensureBannerVisible();
				return true;
			}
		}

		if (secondOverlay != null && secondOverlay.getParent() != null) {
			if (secondOverlay.getParent() == container) {
				container.removeView(secondOverlay);
				secondOverlay = null;
				Launcher.instance.ensureBannerVisible();
				return true;
			}
		}

		Launcher.instance.ensureBannerVisible();
		return false;
	}

	/**
	 * Builds a 3 px tall bar of the given width, filled with dividerColor.
	 */
	public final RelativeLayout createDivider(int width) {
		RelativeLayout divider = new RelativeLayout(launcher);
		divider.setLayoutParams(new RelativeLayout.LayoutParams(width, 3));
		divider.setBackgroundColor(Color.parseColor("#" + dividerColor));
		return divider;
	}
	
	/**
	 * The icon resource id is stored in item.index, and the row starts neither selected nor
	 * expanded. Items are appended, so the list order follows the order of the calls. The
	 * whiteIcon argument is not stored.
	 */
	public final void addItem(String title, String description, int icon, boolean whiteIcon) {
		ItemData item = new ItemData();
		
		item.title = title;
		item.description = description;
		item.index = icon;
		item.selected = false;
		item.expanded = false;
		items.add(item);
	}
	
	/**
	 * init() runs before theme is read and before any view is built. The colours are chosen from
	 * the theme, the three items are added, and the view tree is assembled with the container as
	 * its root. Each call appends three more items to items.
	 */
	public final View buildView() {
		
		init();
		
		if (theme.isDarkMode()) {

			backgroundColor = "000000";
			titleColor = "FFFFFF";
			iconColor = "D3D3D3";
			dividerColor = "282828";
		} else {
			backgroundColor = "FFFFFF";
			titleColor = "000000";
			iconColor = "000000";
			dividerColor = "E8E8E8";
		}
		
		LauncherUtils.setSystemBarColors(backgroundColor, backgroundColor);
		LauncherUtils.applyLocale();
		
		// The description strings are fixed keys, independent of the locale, while the titles come
		// from resources after applyLocale has run.
		addItem(Launcher.instance.getResources().getString(R.string.notification), "NOTIFICATION", R.drawable.ic_notification, false);
		addItem(Launcher.instance.getResources().getString(R.string.notification_color), "NOTIFICATION_COLOR", R.drawable.set_notification_color, false);
		addItem(Launcher.instance.getResources().getString(R.string.notification_type), "NOTIFICATION_TYPE", R.drawable.set_notification_dot, false);

		container = new RelativeLayout(Launcher.instance);
		
		container.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));

		container.setOnClickListener(PlaceholderClickListener.placeholderAlt);
		
		Launcher.instance.currentDialog = this;
		
		LinearLayout mainLayout = new LinearLayout(Launcher.instance);
		RelativeLayout.LayoutParams mainLayoutParam = new RelativeLayout.LayoutParams(-1, -1);
		mainLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		mainLayout.setLayoutParams(mainLayoutParam);
		container.addView(mainLayout);

		// Example for a screen width of 1080: the header is 1036 x 180 px and is shifted right by
		// 21.6 px, which centres it within the 1080 width.
		int viewHeight = Launcher.instance.screenWidth/6;
		KeyCapView headerView = new KeyCapView(launcher, (Launcher.instance.screenWidth*96/100), viewHeight, themeColorHex, theme);
		LinearLayout.LayoutParams layoutParamsForHeaderView = new LinearLayout.LayoutParams((Launcher.instance.screenWidth*96/100), viewHeight);
		headerView.setLayoutParams(layoutParamsForHeaderView);	
		headerView.setOrientation(LinearLayout.HORIZONTAL);
		headerView.setX(screenWidth*2/100.0f);
		headerView.setBackgroundColor(Color.parseColor("#" + backgroundColor));
		mainLayout.addView(headerView);

		// The 45 px padding on each side leaves a 90 px icon inside the 180 px square back button.
		int imageHeight = viewHeight/4;
		ImageView closeView = new ImageView(Launcher.instance);
		closeView.setLayoutParams(new LinearLayout.LayoutParams(viewHeight, viewHeight));
		closeView.setPadding(imageHeight, imageHeight, imageHeight, imageHeight);
		closeView.setImageResource(R.drawable.ic_back);
		LauncherUtils.addWord(closeView, R.string.back);
		closeView.setColorFilter(Color.parseColor("#" + iconColor));
		headerView.addView(closeView);
		closeView.setOnClickListener(ActionClickListener.DISMISS_ACTION);

		TextView titleView = new TextView(Launcher.instance);
		// The title takes the remaining width through weight 1. Its right margin equals the back
		// button's width, so the text centres across the whole header.
		LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(Launcher.instance.screenWidth -  Launcher.instance.screenWidth/12, viewHeight, 1.0f);
		titleParam.setMargins(0, 0, viewHeight, 0);
		titleView.setLayoutParams(titleParam);
		titleView.setText(Launcher.instance.getResources().getString(R.string.notification) + " " + Launcher.instance.getResources().getString(R.string.settings));
		LauncherUtils.setTextStyle(titleView, 18, fontSizeOffset, titleColor, typeface, 1);
		titleView.setGravity(Gravity.CENTER);
		headerView.addView(titleView);
		// Tapping the title goes to SettingsOverlayClickListener, which may add a full-screen
		// overlay depending on the ad gate.
		titleView.setOnClickListener(new SettingsOverlayClickListener(SettingsPanel.this));

		LinearLayout mainLayout2 = new LinearLayout(Launcher.instance);
		LinearLayout.LayoutParams layoutparams2 = new LinearLayout.LayoutParams(Launcher.instance.screenWidth, -2);
		mainLayout2.setLayoutParams(layoutparams2);
		mainLayout2.setOrientation(LinearLayout.VERTICAL);
		mainLayout.addView(mainLayout2);
		
		int viewHeight0 = Launcher.instance.screenWidth/6;
		RecyclerView mainView = new RecyclerView(Launcher.instance,null);
		// Height -1 together with weight 1 lets the list fill the space left below the header.
		mainView.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, -1, 1));

		// The adapter receives the shared items list, the container and this panel, so it can work
		// on the same overlays. screenWidth / 15 (72 for width 1080) is passed as the sixth
		// argument.
		SettingsAdapter adt1 = new SettingsAdapter(
				items, 
				Launcher.instance, 
				Launcher.instance.screenWidth, 
				typeface,
				fontSizeOffset, 
				Launcher.instance.screenWidth/15, 
				titleColor, 
				dividerColor, 
				iconColor, 
				theme, 
				container, 
				SettingsPanel.this, 
				themeColorHex
				);
		mainView.setLayoutManager(new LinearLayoutManager(Launcher.instance));
		mainView.setAdapter(adt1);
		mainLayout.addView(mainView);
		
		return container;
	}
	
	/**
	 * Going back resets the launcher to its home state and always reports false.
	 */
	@Override
	public final boolean hasPrevious() {
		LauncherUtils.resetToHome();
		return false;
	}

}
