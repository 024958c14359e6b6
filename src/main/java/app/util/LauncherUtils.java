/*
 * Static helpers for a home-screen launcher. They launch apps behind a hidden-app lock check and
 * keep a recent-apps list, and swap full-screen pages in and out. They also style the system bars,
 * count launches toward a rate-us prompt, apply themes and wallpapers, and convert units, dates
 * and colors. Nearly every method works through the singleton Launcher.instance, so it must be set
 * before any of them run. Pages share two pieces of state: Launcher.instance.fragmentHolder holds
 * the visible page, and Launcher.screenStack records the uid of each page pushed. Preferences come
 * from AppSetup.getAppPreferences() or AppPreferences.instance.
 */
package app.util;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;
import com.alvaria.striplauncher4.customkeyboard.CustomKeyboard;
import com.alvaria.striplauncher4.customkeyboard.KeyboardFactoryUpdateThemeColor;
import com.alvaria.striplauncher4.utils.CustomViewPager;
import com.alvaria.striplauncher4.utils.MyApplication;

import app.applock.PasswordDialog;
import app.db.DatabaseHelper;
import app.imageactions.StringDecoder;
import app.settings2.SettingsPanel;
import app.weather.WeatherPanel;
import drawing.ArcPathHelper;
import iconfactory.AppIconFactory;
import appicons.AppIconView;
import model.AppNode;
import rating.RateUsClick;
import rating.RatingDialogState;
import rating.RatingLayoutClick;
import rating.RemindLaterClick;
import app.about.StripPatternView;
import app.about.StripedPatternView;
import wallpaper.ItemViewFactory;

import java.lang.reflect.Method;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Stack;

public final class LauncherUtils {
    public static final NameComparator NAME_COMPARATOR = new NameComparator();

    static {
        // Runs once when the class loads; the collator it returns is discarded.
        Collator.getInstance();
    }

    /**
     * Returns true only when the gesture is neither a drag nor already handled, and the two points
     * differ by at most 80 px on each axis. Note the argument order: both x values first, then
     * both y values.
     */
    public static boolean isClickWithinSlop(float x1, float x2, float y1, float y2,
                                            boolean isDrag, boolean alreadyClicked) {
        if (isDrag || alreadyClicked) {
            return false;
        }
        float dx = Math.abs(x1 - x2);
        float dy = Math.abs(y1 - y2);

        // Example: x 100 and 150, y 200 and 270 give dx 50 and dy 70, so true. With y2 at 281, dy
        // is 81 and the result is false.
        return !(dx > (float) 80 || dy > (float) 80);
    }


    /**
     * Reads the mobile-data switch by calling the connectivity manager's non-public
     * getMobileDataEnabled method through reflection. Any failure, such as a missing method, a
     * denied access or a null result, leaves the answer false.
     */
    public static boolean isMobileDataEnabled() {
        boolean mobileDataEnabled = false;
        ConnectivityManager cm = (ConnectivityManager) MyApplication.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            // The method is looked up on the runtime class of the manager instance, not on
            // ConnectivityManager itself.
            Class<?> cmClass = Class.forName(cm.getClass().getName());
            Method method = cmClass.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true); // Make the method callable
            // get the setting for "mobile data"
            mobileDataEnabled = (Boolean) method.invoke(cm);
        } catch (Exception e) {
            // Some problem accessible private API
        }
        return mobileDataEnabled;
    }

    /**
     * True when the system reports any active network at all. It does not check that the network
     * actually reaches the internet. Any exception, including a null Launcher.instance, yields
     * false.
     */
    public static boolean isNetworkAvailable() {
        boolean isInternetAvailable = false;
        try {
            ConnectivityManager conMgr = (ConnectivityManager) Launcher.instance
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = conMgr.getActiveNetworkInfo();
            isInternetAvailable = info != null;
        } catch (Exception e) {
            // does nothing
        }

        return isInternetAvailable;
    }

    /**
     * True only when the Wi-Fi radio state is WIFI_STATE_ENABLED. It says nothing about being
     * connected; the enabling, disabling and unknown states all give false.
     */
    public static boolean isWifiEnabled() {
        boolean isAvailable = false;
        try {
            WifiManager wm = (WifiManager) Launcher.instance.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            if (WifiManager.WIFI_STATE_ENABLED == wm.getWifiState()) {
                isAvailable = true;
            }
        } catch (Exception e) {
        }

        return isAvailable;
    }

    /**
     * A hidden app is matched by the key title + "##" + drawable in LauncherState.hiddenApps. A
     * match does not launch the app; it opens the password page in "launch" mode instead.
     * Otherwise the app is launched directly. In every branch a non-null pager is made visible
     * again.
     */
    public static void launchAppWithLockCheck(IconInfo app, CustomViewPager mainPager) {

        if (LauncherState.hiddenApps != null && LauncherState.hiddenApps.size() > 0) {
            if (LauncherState.hiddenApps.contains(app.title + "##" + app.drawable)) {
                applyStatusBarStyle();
                Launcher.instance.loadBannerAd();
                // The password page replaces the current page through showPage, so
                // LOCKED_SCREEN_VIEW ends up on top of screenStack.
                showPage(new PasswordDialog().createView(app.drawable, app.title, app.component, "launch"), "LOCKED_SCREEN_VIEW");
                if (mainPager != null)
                    mainPager.setVisibility(View.VISIBLE);
            } else {
                if (mainPager != null)
                    mainPager.setVisibility(View.VISIBLE);
                launchApp(app);
            }
        } else {
            if (mainPager != null)
                mainPager.setVisibility(View.VISIBLE);
            launchApp(app);
        }
    }

    /**
     * First tries an explicit MAIN/LAUNCHER intent built from the icon's fields, then falls back
     * to the package's default launch intent. Only after a successful start does it update the
     * recent-apps preference and allow ads.
     */
    public static void launchApp(IconInfo app) {
        boolean success = false;
        try {
            Intent launchApp = new Intent(Intent.ACTION_MAIN);
            launchApp.addCategory(Intent.CATEGORY_LAUNCHER);
            // ComponentName takes (package, class), so drawable must hold the package name and
            // title the activity class name.
            launchApp.setComponent(new ComponentName(app.drawable, app.title));
            launchApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Launcher.instance.startActivity(launchApp);
            success = true;

        } catch (Exception e1) {

            try {
                // getLaunchIntentForPackage returns null when the package has no launcher
                // activity. The following setFlags then throws, the catch swallows it, and success
                // stays false.
                Intent launchApp = Launcher.instance.getPackageManager()
                        .getLaunchIntentForPackage(app.drawable);
                launchApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Launcher.instance.startActivity(launchApp);
                success = true;

            } catch (Exception e2) {
                // error
            }

        }
        if (success) {

            // The recent list is only rewritten when title, package and component are all
            // non-blank and enabled is false.
            if (app.title != null && !app.title.isEmpty() && !app.title.trim().equals("")
                    && app.drawable != null && !app.drawable.isEmpty() && !app.drawable.trim().equals("")
                    && app.component != null && !app.component.isEmpty() && !app.component.trim().equals("")
                    && !app.enabled) {

                String acNextComponent = app.component;
                String acNextPkgName = app.drawable;
                String acNextAppName = app.title;

                String recentApps = AppSetup.getAppPreferences().getRecentApps();
                StringBuilder recentAppBld = new StringBuilder();
                // The new entry is written first, so the list is ordered newest first. Its format
                // is Base64(component)##package##title//.
                recentAppBld.append(new String(Base64.encode(acNextComponent.getBytes(), 0)));
                recentAppBld.append("##");
                recentAppBld.append(acNextPkgName);
                recentAppBld.append("##");
                recentAppBld.append(acNextAppName);
                recentAppBld.append("//");
                int appCounter = 1;
                // Existing rows are split on "//" and then on "##". Rows without exactly three
                // non-blank parts are silently dropped.
                if (recentApps != null) {
                    String[] recentAppArr = recentApps.split("//");
                    for (String recentAppRow : recentAppArr) {
                        String[] recentAppData = recentAppRow.split("##");
                        if (recentAppData.length == 3) {
                            if (recentAppData[2] != null && !recentAppData[2].isEmpty() && !recentAppData[2].trim().equals("")
                                    && recentAppData[1] != null && !recentAppData[1].isEmpty() && !recentAppData[1].trim().equals("")
                                    && recentAppData[0] != null && !recentAppData[0].isEmpty() && !recentAppData[0].trim().equals("")) {

                                String existComponent = recentAppData[0];
                                String existPkgN = recentAppData[1];
                                String existAppN = recentAppData[2];


                                // An older entry with the same package or the same title is
                                // dropped, so relaunching an app moves it to the front instead of
                                // duplicating it.
                                if (acNextPkgName.equals(existPkgN) || existAppN.equals(acNextAppName)) {
                                    continue;
                                }
                                // appCounter starts at 1 and goes up after each kept row, so at
                                // most 7 older rows are copied. With the new entry that makes 8 in
                                // total. Example: after the 7th copy the counter is 8, and the
                                // next valid row breaks the loop.
                                if (appCounter > 7) {
                                    break;
                                }
                                // Older components are copied exactly as stored, already
                                // Base64-encoded, so they are not encoded a second time.
                                recentAppBld.append(existComponent);
                                recentAppBld.append("##");
                                recentAppBld.append(existPkgN);
                                recentAppBld.append("##");
                                recentAppBld.append(existAppN);
                                recentAppBld.append("//");
                                appCounter++;

                            }
                        }
                    }
                }
                AppSetup.getAppPreferences().setRecentApps(recentAppBld.toString());
            }


            AppSetup.getAppPreferences().setCanShowAds(true);

        }
    }

    /**
     * Expects "class##package". A missing part becomes an empty string. Launches go through the
     * lock check with no pager to reveal.
     */
    public static void launchAppFromKey(String pkPc) {
        String[] launchContent = pkPc.split("##");
        String launchTitle = launchContent.length > 0 ? launchContent[0] : "";
        String launchPackage = launchContent.length > 1 ? launchContent[1] : "";
        IconInfo launchInfo = new IconInfo();

        // The trailing comments confirm the field mapping launchApp relies on: drawable holds the
        // package and title holds the activity.
        launchInfo.drawable = launchPackage;// packagename
        launchInfo.title = launchTitle;//activityname
        launchInfo.enabled = false;
        launchAppWithLockCheck(launchInfo, null);
    }

    /**
     * Splits milliseconds into hours, minutes and seconds. The hours part is left out when it is
     * zero, and only seconds get a leading zero.
     */
    public static String formatDuration(long durationMillis) {
        long hours = durationMillis / (60 * 60 * 1000);
        long remainingMillis = durationMillis % (60 * 60 * 1000);
        long minutes = remainingMillis / (60 * 1000);
        long seconds = (remainingMillis % (60 * 1000)) / 1000;
        // Example: 3,725,000 ms gives 1 h with 125,000 ms left, which is 2 min and 5 s, so the
        // result is "1:2:05". 65,000 ms gives "1:05".
        String result = (hours > 0 ? hours + ":" : "") +
                minutes + ":" +
                (seconds < 10 ? "0" + seconds : seconds + "");
        return result;
    }

    /**
     * Opens the per-app system details screen. If no activity handles that intent, it opens the
     * general list of installed apps instead.
     */
    public static void openAppDetails(final String packageName) {
        try {
            Intent i = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            i.setData(Uri.parse("package:" + packageName));
            Launcher.instance.startActivity(i);
        } catch (ActivityNotFoundException e) {
            Intent i = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            Launcher.instance.startActivity(i);
        }
    }

    /**
     * Starts the battery usage screen only if some activity resolves it. On devices without one,
     * nothing happens.
     */
    public static void openPowerUsage(Context activity) {

        Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (activity.getPackageManager().resolveActivity(intent, 0) != null) { // make sure it exists
            activity.startActivity(intent);
        }
    }

    /**
     * Walks a fixed, ordered list of calendar package names and launches each one that
     * PackageManager reports as installed. Any exception thrown outside the per-package check ends
     * the whole loop silently.
     */
    public static void checkCalendarApps() {
        LinkedHashMap<String, String> calenderAppsMap = new LinkedHashMap<String, String>();
        calenderAppsMap.put("com.google.android.calendar", "Calendar");
        calenderAppsMap.put("com.android.calendar", "Calendar");
        calenderAppsMap.put("com.samsung.android.calendar", "Calendar");
        calenderAppsMap.put("com.bbk.calendar", "Calendar");
        calenderAppsMap.put("com.xiaomi.calendar", "Calendar");
        Set<Map.Entry<String, String>> set = calenderAppsMap.entrySet();
        try {
            PackageManager packageManager = Launcher.instance.getPackageManager();
            for (Map.Entry<String, String> entry : set) {
                String packageName = entry.getKey();
                boolean isAppInstalled = false;
                try {
                    // getPackageInfo throws NameNotFoundException for an app that is not
                    // installed; that exception is the only signal used here.
                    packageManager.getPackageInfo(packageName, 0);
                    isAppInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                    isAppInstalled = false;
                }
                if (isAppInstalled) {
                    // Only the package field and the enabled flag are set before the launch goes
                    // through the lock check.
                    IconInfo launchInfo = new IconInfo();
                    launchInfo.drawable = packageName;// packagename
                    launchInfo.enabled = false;
                    launchAppWithLockCheck(launchInfo, null);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs only when the launcher's package name equals the decoded constant; otherwise the call
     * does nothing. It clears the ad area, the page holder and the whole page stack, then shows
     * the settings panel as the only page.
     */
    public static void showSettings() {
        if (Launcher.instance.packageName.equals(StringDecoder.decode(
                "hUAKSPP2xFrEJFEK5FsPl4I/GWSQJldVRW4nu4YynDE8y/2RAHB7POote1eht1ii0Feygw3j2ZIuEWDC4hGDsQOHxbiOXdtX72drcx8sqGrTfNXmNdzg5vdoNcEY/SSo83Z4oaeBlmOmFNBOEc+5g+zzpqY7sLb8CKJHpUqoE0o="))) {
            Launcher.instance.adLayout.removeAllViews();
            Launcher.instance.fragmentHolder.removeAllViews();
            Launcher.screenStack.clear();
            Launcher.instance.fragmentHolder.addView(new SettingsPanel().buildView());
            // The stack holds just "SETTING" after this, unlike showPage, which stacks onto
            // whatever was already there.
            Launcher.screenStack.push("SETTING");
            applyStatusBarStyle();
            Launcher.instance.loadBannerAd();
        }
    }

    /**
     * Loads a banner ad and then pushes the weather page with the uid "WEATHER".
     */
    public static void openWeather() {
        Launcher launcher = Launcher.instance;
        launcher.loadBannerAd();
        showPage(new WeatherPanel().createWeatherView(), "WEATHER");
    }

    /**
     * Makes the bars transparent and removes the ad views. It empties the page holder and stack
     * only when the stack exists, then lets the launcher clear ads.
     */
    public static void resetToHome() {
        setTransparentSystemBars();
        Launcher launcher = Launcher.instance;
        launcher.adLayout.removeAllViews();
        Stack<String> screenStack = Launcher.screenStack;
        if (screenStack != null) {
            launcher.fragmentHolder.removeAllViews();
            screenStack.clear();
        }
        launcher.clearAdsIfEmpty();
    }

    /**
     * Shows exactly one page at a time: the holder is emptied before the new view is added. The
     * uid is pushed so screenStack keeps the order in which pages were opened.
     */
    public static void showPage(View view, String pageUid) {
        Launcher launcher = Launcher.instance;
        launcher.fragmentHolder.removeAllViews();
        launcher.fragmentHolder.addView(view);
        Launcher.screenStack.push(pageUid);
    }

    /**
     * Records the app on the icon view, then updates the stored row whose ICON_NO equals the
     * icon's number. If no such row exists, update changes nothing and no row is inserted.
     */
    public static void saveIconConfig(AppNode app, AppIconView iconView) {
        AppNode loadConfig = new AppNode();
        loadConfig.index = iconView.getIconNum();
        loadConfig.label = app.label;
        loadConfig.packageName = app.packageName;
        loadConfig.className = app.className;
        loadConfig.shortcut = "ICON";
        iconView.setConfiguredApp(loadConfig);
        DatabaseHelper dbHelper = DatabaseHelper.instance;
        int iconNo = loadConfig.index;
        String appName = loadConfig.label;
        String appPackage = loadConfig.packageName;
        String activityName = loadConfig.className;
        ContentValues values = new ContentValues();
        values.put("APP_NAME", appName);
        values.put("PACKAGE_NAME", appPackage);
        values.put("COL_ACTIVITY_NAME", activityName);
        // The icon number is joined straight into the WHERE clause. It is an int, so the clause is
        // always a plain number comparison.
        dbHelper.database.update("TAB_APP_INFO", values, "ICON_NO=" + iconNo, null);
    }

    /**
     * Color is a hex string without the leading '#'. A malformed value makes Color.parseColor
     * throw IllegalArgumentException. The size in sp is defSize plus extraSize, and the text is
     * always cut to one line with an end ellipsis. A null typeface falls back to the default one
     * and ignores style.
     */
    public static void setTextStyle(TextView textView, int defSize, int extraSize,
                                    String color, Typeface typeface, int style) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, defSize + extraSize);
            textView.setTextColor(Color.parseColor("#" + color));
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            if (typeface != null) {
                textView.setTypeface(typeface, style);
            } else {
                textView.setTypeface(Typeface.DEFAULT);
            }

        }
    }

    // gives a button that shows only an image its word, written over that image
    public static void addWord(ImageView button, int wordId) {
        button.setImageDrawable(new WordDrawable(button.getDrawable(), button.getResources().getString(wordId)));
    }

    /**
     * Fills the view with an oval of the given color and draws a border of strokeWidth pixels.
     * Both colors are hex strings without '#' and may carry alpha, for example "80FFFFFF".
     */
    public static void setOvalBackground(ViewGroup layout, String color, String borderColor, int strokeWidth) {

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.parseColor("#" + color));
        shape.setStroke(strokeWidth, Color.parseColor("#" + borderColor));
        layout.setBackground(shape);

    }

    /**
     * The fill has alpha 00, so only the oval outline is visible.
     */
    public static void setOvalStroke(TextView layout, String strokeColor, int strokeWidth) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.parseColor("#00888888"));
        shape.setStroke(strokeWidth, Color.parseColor("#" + strokeColor));
        layout.setBackground(shape);

    }

    /**
     * Draws a transparent rectangle with a colored border and rounded corners, with the corner
     * radius in pixels.
     */
    public static void setRoundedBorder(View thisview, String strokeColor, int strokeWidth, int corner) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(Color.parseColor("#00000000"));
        gd.setStroke(strokeWidth, Color.parseColor("#" + strokeColor)); // border bold
        gd.setCornerRadius(corner);
        thisview.setBackground(gd);
    }

    /**
     * Like setOvalBackground, but the shape is a rectangle with rounded corners.
     */
    public static void setRoundedBackground(ViewGroup layout, String color, String borderColor, int strokeWidth, int cornerRadius) {

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.parseColor("#" + color));
        shape.setStroke(strokeWidth, Color.parseColor("#" + borderColor));
        shape.setCornerRadius(cornerRadius);
        layout.setBackground(shape);

    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set, or the window ignores the bar colors. Both
     * values are hex strings without '#', with 6 or 8 digits.
     */
    public static void setSystemBarColors(String statusBarHex, String navigationBarHex) {
        Window window = Launcher.instance.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#" + statusBarHex));
        window.setNavigationBarColor(Color.parseColor("#" + navigationBarHex));
    }

    /** After the music tab's song list is closed: the system bars go back to transparent, as the list's own close does. */
    public static void onSongListClosed() {
        setSystemBarColors("00000000", "00000000");
    }

    /**
     * The navigation bar gets an alpha of 02 out of FF rather than 00, while the status bar is
     * fully clear.
     */
    public static void setTransparentSystemBars() {
        Window window = Launcher.instance.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#00000000"));
        window.setNavigationBarColor(Color.parseColor("#02000000"));
    }

    /**
     * Counts calls in a running index, which starts at 1, against a target, which starts at 15.
     * Below the target each call only adds one to the index. Once the index reaches the target,
     * the target becomes 30 and the index 0, and a full-screen rate-us page is shown. Nothing
     * happens once rating is marked done.
     */
    public static void showRatingDialogIfNeeded() {
        boolean isDone = AppSetup.getAppPreferences()
                .getBoolean(R.string.pref_key__is_rating_done, false);
        if (!isDone) {
            int running = AppSetup.getAppPreferences()
                    .getInt(R.string.pref_key__app_rater_running_index, 1);
            int targetIndex = AppSetup.getAppPreferences()
                    .getInt(R.string.pref_key__app_rater_target_index, 15);
            if (running >= targetIndex) {
                // Key 4 sets the target to 30 and the index to 0, so the next prompt comes after
                // 30 more calls.
                updateRatingState(0, 4);
                RatingDialogState rd = new RatingDialogState();
                Launcher l = Launcher.instance;
                l.currentDialog = rd;
                // Sizes are derived from screen width. Example at 1080 px: gap is 27, dWidth is
                // 1080 − 81 = 999, and dHeight is 864. The title box is then 783 × 123 px.
                int gap = l.screenWidth / 40;
                int dWidth = l.screenWidth - 3 * gap;
                int dHeight = l.screenWidth * 80 / 100;
                // The D9 alpha on the bars matches the dim backdrop color set on the dialog layout
                // below.
                setSystemBarColors("D9000000", "D9000000");

                // Dialog Layout
                RelativeLayout dialog = new RelativeLayout(l);
                dialog.setLayoutParams(new RelativeLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
                dialog.setBackgroundColor(Color.parseColor("#D9000000"));
                dialog.setOnClickListener(new RatingLayoutClick());

                // Dialog Content Layout
                StripedPatternView content = new StripedPatternView(l, dWidth, dHeight,
                        l.getThemeColor());
                RelativeLayout.LayoutParams contentLParams = new RelativeLayout.LayoutParams(dWidth,
                        dHeight);
                content.setLayoutParams(contentLParams);
                contentLParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                content.setBackgroundColor(Color.TRANSPARENT);
                content.setClickable(true);

                // Dialog Title
                TextView title = new TextView(l);
                title.setLayoutParams(new RelativeLayout.LayoutParams(dWidth - (8 * gap),
                        dHeight / 7));
                title.setText(l.getResources().getString(R.string.rateUs));
                title.setX(4 * gap);
                title.setY(dHeight / 11);
                title.setGravity(Gravity.CENTER);
                title.setMaxLines(1);
                title.setPadding(10, 0, 10, 0);
                setTextStyle(title, 18, l.getFontSize(), "FFFFFF", l.getTypeface(), 0);
                content.addView(title);

                // Dialog Description
                TextView description = new TextView(l);
                description.setLayoutParams(
                        new LinearLayout.LayoutParams(dWidth - (10 * gap),
                                LinearLayout.LayoutParams.WRAP_CONTENT));
                ViewSteps.setTextRes(l, R.string.rateOurApp, description);
                description.setLineSpacing(TypedValue.applyDimension(1, 10.0f, l.getResources().getDisplayMetrics()), 0.8f);
                description.setX(5 * gap);
                description.setY(DrawMath.mulDivAdd(gap, 11, 2, dHeight / 2));
                description.setTextColor(Color.WHITE);
                description.setEllipsize(TextUtils.TruncateAt.END);
                description.setGravity(Gravity.START);
                description.setPadding(20, 15, 15, 15);
                setTextStyle(description, 14, l.getFontSize(), "FFFFFF",
                        l.getTypeface(), 0);
                description.setMaxLines(5);
                content.addView(description);

                // dialog buttons
                int buttonWidth = (dWidth / 2) - (dWidth / 8);
                int buttonHeight = dWidth / 8;

                StripPatternView button1 = new StripPatternView(l, l.getThemeColor());
                LinearLayout.LayoutParams button1lp = new LinearLayout.LayoutParams(buttonWidth,
                        buttonHeight);
                button1.setLayoutParams(button1lp);
                button1.setOrientation(LinearLayout.HORIZONTAL);
                button1.setY(dHeight - buttonHeight * 1.5f - (2 * gap));
                button1.setX((dWidth / 2) - buttonWidth - gap);
                button1.setGravity(Gravity.CENTER_VERTICAL);
                button1.setBackgroundColor(Color.TRANSPARENT);
                content.addView(button1);

                TextView button1Text = new TextView(l);
                button1Text.setLayoutParams(
                        new RelativeLayout.LayoutParams(buttonWidth, buttonHeight));
                button1Text.setText(l.getResources().getString(R.string.remindLater));
                button1Text.setGravity(Gravity.CENTER);
                setTextStyle(button1Text,
                        14,
                        l.getFontSize(),
                        "FFFFFF",
                        l.getTypeface(), 0);
                button1.addView(button1Text);
                button1Text.setOnClickListener(new RemindLaterClick());

                StripPatternView button2 = new StripPatternView(l, l.getThemeColor());
                LinearLayout.LayoutParams button2lp = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
                button2.setLayoutParams(button2lp);
                button2.setOrientation(LinearLayout.HORIZONTAL);
                button2.setY(dHeight - buttonHeight * 1.5f - (2 * gap));
                button2.setX((dWidth / 2) + gap);
                button2.setGravity(Gravity.CENTER_VERTICAL);
                button2.setBackgroundColor(Color.TRANSPARENT);
                content.addView(button2);

                TextView button2Text = new TextView(l);
                RelativeLayout.LayoutParams buttonTextLP2 = new RelativeLayout.LayoutParams(
                        buttonWidth, buttonHeight);
                button2Text.setLayoutParams(buttonTextLP2);
                button2Text.setText(l.getResources().getString(R.string.rateUs));
                button2Text.setGravity(Gravity.CENTER);
                setTextStyle(button2Text,
                        14,
                        l.getFontSize(),
                        "FFFFFF",
                        l.getTypeface(), Typeface.BOLD);
                button2.addView(button2Text);
                // The rate handler gets the dialog state object that is also stored as the
                // launcher's currentDialog.
                button2Text.setOnClickListener(new RateUsClick(rd));

                dialog.addView(content);
                // Pushed as a page, so the rating dialog sits on screenStack like any other
                // screen.
                showPage(dialog, "APP_RATER_DIALOG");
            } else {
                // final state not reached, increment run index variable
                updateRatingState(running + 1, 0);
            }
        }
    }

    /**
     * @param view view from which a suitable parent is searched
     * @param msg snackbar message text
     * @param text_color snackbar background color hex
     */
    public static void showSnackbar(View view, String msg, String text_color) {
        // Snackbar.make finds the CoordinatorLayout or the content view above the given view
        final Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.WHITE);
        // The prefix BF gives the background about 75% opacity. The argument must be a 6-digit hex
        // string with no '#'.
        snackbar.getView().setBackgroundColor(Color.parseColor("#BF" + text_color));
        String dismissText = Launcher.instance.getResources().getString(R.string.dismiss);

        // Attach the dismiss action
        snackbar.setAction(dismissText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener holds on to the final snackbar so the action can dismiss that same
                // instance.
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

    /**
     * Does nothing when the stored language code is "NOT_FOUND". Otherwise it builds a Locale from
     * the code, sets it as the JVM default, and pushes it into the launcher's resource
     * configuration.
     */
    public static void applyLocale() {
        if (!"NOT_FOUND".equals(AppSetup.getAppPreferences().getLanguageCode())) {
            String languageCode = AppSetup.getAppPreferences().getLanguageCode();
            Locale locale = new Locale(languageCode);

            if (languageCode != null && !languageCode.equals("")) {
                // These codes use the Android resource-folder form, which new Locale would not
                // read as a region, so they map to the built-in Chinese locales.
                if (languageCode.equals("zh-rTW")) {
                    locale = Locale.TRADITIONAL_CHINESE;
                } else if (languageCode.equals("zh-rCN")) {
                    locale = Locale.SIMPLIFIED_CHINESE;
                }
            }
            Locale.setDefault(locale);
            Launcher app = Launcher.instance;
            Resources appResources = app.getResources();
            Configuration appConfiguration = appResources.getConfiguration();
            appConfiguration.setLocale(locale);
            appResources.updateConfiguration(appConfiguration, appResources.getDisplayMetrics());
        }
    }


    /**
     * Starts the system uninstall flow for a result, with request code 1004. It also stores
     * "class##package" under the pack-activity-name preference.
     */
    public static void uninstallApp(String packageName, String className) {
        Uri packageURI = Uri.parse("package:" + packageName);
        Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageURI);
        uninstallIntent.putExtra("pkgName", packageName);
        uninstallIntent.putExtra("activityName", className);
        uninstallIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        Launcher app = Launcher.instance;
        app.startActivityForResult(uninstallIntent, 1004);
        AppSetup.getAppPreferences().putString(R.string.pref_key__pack_activity_name, className + "##" + packageName);
    }

    /**
     * Renders the view into a bitmap of the given pixel size and sets it as the system wallpaper.
     * The view draws at whatever layout it already has, over a black fill.
     */
    public static void setWallpaperFromView(View view, Context context, int layoutWidth, int layoutHeight) {
        // ARGB_4444 uses 2 bytes per pixel, half of ARGB_8888, at a cost in color depth.
        Bitmap bitmap = Bitmap.createBitmap(layoutWidth, layoutHeight, Bitmap.Config.ARGB_4444);

        Canvas c = new Canvas(bitmap);
        c.drawColor(Color.BLACK);
        view.draw(c);

        WallpaperManager wpm = WallpaperManager.getInstance(context);
        try {
            wpm.setBitmap(bitmap);
            // The bitmap is recycled only after setBitmap succeeds. On failure the stack trace is
            // printed and the bitmap is left to the garbage collector.
            bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Key 0 stores opCode as the running index. Keys 1, 2 and 4 reset the target to 30 and the
     * index to 0. Key 3 marks rating as done, which stops all future prompts. Any other key
     * changes nothing.
     */
    public static void updateRatingState(int opCode, int key) {
        AppPreferences appPreferences = AppSetup.getAppPreferences();

        if (key == 0) {
            appPreferences.setAppRaterRunningIndex(opCode);
        } else if (key == 1) {
            appPreferences.setAppRaterTargetIndex(30);
            appPreferences.setAppRaterRunningIndex(0);
        } else if (key == 2) {
            appPreferences.setAppRaterTargetIndex(30);
            appPreferences.setAppRaterRunningIndex(0);
        } else if (key == 3) {
            appPreferences.putBoolean(R.string.pref_key__is_rating_done, true);
        } else if (key == 4) {
            appPreferences.setAppRaterTargetIndex(30);
            appPreferences.setAppRaterRunningIndex(0);
        }
    }

    /**
     * From API 23, light mode adds the light status-bar flag (and from API 26 the light
     * navigation-bar flag) and uses white bars; dark mode keeps black bars. Below API 23 the bars
     * are always black.
     */
    public static void applyStatusBarStyle() {
        AppPreferences appPreferences = AppPreferences.instance;
        String colorHex = "000000";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = Launcher.instance
                    .getWindow()
                    .getDecorView()
                    .getSystemUiVisibility();
            if (!appPreferences.isDarkMode()) {
                // The flags are only ORed into the current visibility here; applyTransparentBars
                // is what replaces them.
                flags = flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags = flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
                colorHex = "FFFFFF";
            }
            Launcher.instance.getWindow().getDecorView().setSystemUiVisibility(flags);
            Launcher.instance.getWindow().setStatusBarColor(Color.parseColor("#" + colorHex));
            Launcher.instance.getWindow().setNavigationBarColor(Color.parseColor("#" + colorHex));
        } else {
            Launcher launcher = Launcher.instance;
            Window window = launcher.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#000000"));
            window.setStatusBarColor(Color.parseColor("#000000"));
        }
        // This runs in every branch. It repeats the chosen color through setSystemBarColors, which
        // also sets the bar-background flag.
        setSystemBarColors(colorHex, colorHex);
    }


    /**
     * The navigation color 02000000 set first is always overwritten with fully transparent, in
     * both branches below.
     */
    public static void applyTransparentBars() {
        setSystemBarColors("00000000", "02000000");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Replacing the whole flag set with Integer.MIN_VALUE clears every lower flag bit.
            // That includes the light-bar flags that applyStatusBarStyle adds.
            Launcher.instance.getWindow().getDecorView().setSystemUiVisibility(Integer.MIN_VALUE);
            Launcher.instance.getWindow().setStatusBarColor(Color.parseColor("#00000000"));
            Launcher.instance.getWindow().setNavigationBarColor(Color.parseColor("#00000000"));
        } else {
            Launcher launcher = Launcher.instance;
            Window window = launcher.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#00000000"));
            window.setStatusBarColor(Color.parseColor("#00000000"));
        }
    }

    /**
     * The total is first cut to whole thousands by integer division, and the result is a whole
     * number of thousands. Example: 50 of 4500 gives 4500/1000 = 4, then 0.5 × 4 = 2.0, then 2 ×
     * 1000 = 2000.
     */
    public static int percentOf(int percentage, int total) {
        return (int) (((double) percentage / 100) * (total / 1000)) * 1000;
    }


    public static int celsiusToFahrenheit(int celsius) {
        return ArcPathHelper.scaledOffset(celsius, 9, 5, 32);

    }


    /**
     * Converts dp to pixels with densityDpi / 160 as the scale. Example: at 480 dpi the scale is
     * 3.0, so 10 dp plus 2 extra gives 36 px.
     */
    public static float scaleDimension(Context context, float dp, float extraDp) {
        return context.getResources().getDisplayMetrics().densityDpi / 160.0f * (dp + extraDp);
    }


    /**
     * Uses the system's display density, not the activity's, and always rounds up. Example:
     * density 2.75 and 10 dp give 27.5, which becomes 28 px.
     */
    public static int dpToPixels(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) Math.ceil(dpValue * density);
    }


    /**
     * Builds a full-screen overlay with a spinner and a message. It is clickable, so touches stop
     * there instead of reaching views underneath. Unlike the other color helpers here, bgColor and
     * textColor must include the '#'.
     */
    public static RelativeLayout createLoadingOverlay(int layoutWidth, int adHeight, String loadMsg, String bgColor, String textColor) {
        // Loader Layout
        Launcher instance = Launcher.instance;
        RelativeLayout loader = new RelativeLayout(instance);
        loader.setLayoutParams(new RelativeLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
        loader.setBackgroundColor(Color.parseColor(bgColor));
        loader.setClickable(true);

        // Progress Bar
        Launcher launcher = Launcher.instance;
        ProgressBar progressBar = new ProgressBar(launcher);
        // The spinner is one sixth of layoutWidth and is lifted by one twelfth. Example: width
        // 1080 gives a 180 px spinner moved up 90 px.
        RelativeLayout.LayoutParams progressBarLayout = new RelativeLayout.LayoutParams(layoutWidth / 6, layoutWidth / 6);
        progressBarLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        // MULTIPLY tints the spinner's own drawable with the text color.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(textColor), PorterDuff.Mode.MULTIPLY);
        progressBar.setLayoutParams(progressBarLayout);
        progressBar.setY(-layoutWidth / 12);
        loader.addView(progressBar);

        // Loading Text
        Launcher instance1 = Launcher.instance;
        TextView loadingText = new TextView(instance1);
        RelativeLayout.LayoutParams loadingTextlayout = new RelativeLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        loadingTextlayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingText.setLayoutParams(loadingTextlayout);
        loadingText.setText(loadMsg);
        loadingText.setTextColor(Color.parseColor(textColor));
        loadingText.setGravity(Gravity.CENTER);
        loadingText.setTextSize(16);
        // The text sits below center by one twelfth of the width plus adHeight, which keeps it
        // below the spinner and any ad area.
        loadingText.setY(layoutWidth / 12 + adHeight);
        loader.addView(loadingText);


        return loader;
    }


    /**
     * dayInt is a day offset from today, for example 0 for today and 1 for tomorrow. The English
     * weekday name is translated and then cut to its first three characters when it is that long.
     */
    public static String getDayName(int dayInt) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, dayInt);
        String res = "";
        // The English locale is fixed so the result always matches a case label in
        // translateDayName, whatever the device language.
        if (translateDayName(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(calendar.getTime())).length() >= 3) {
            res = translateDayName(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(calendar.getTime())).substring(0, 3);
        } else {
            res = translateDayName(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(calendar.getTime()));
        }
        return res;
    }


    /**
     * Maps an English weekday name to the app's localized string resource.
     */
    public static String translateDayName(String day) {
        switch (day) {
            case "Monday":
                return Launcher.instance.getString(R.string.monday);
            case "Tuesday":
                return Launcher.instance.getString(R.string.tuesday);
            case "Wednesday":
                return Launcher.instance.getString(R.string.wednesday);
            case "Thursday":
                return Launcher.instance.getString(R.string.thursday);
            case "Friday":
                return Launcher.instance.getString(R.string.friday);
            case "Saturday":
                return Launcher.instance.getString(R.string.saturday);
            case "Sunday":
                return Launcher.instance.getString(R.string.sunday);
            default:
                return Launcher.instance.getString(R.string.saturday);
        }
    }

    /**
     * Resolves the default handler for the HOME intent and returns true when its package differs
     * from this launcher's.
     */
    public static boolean isOtherHomeApp() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        PackageManager packageManager = Launcher.instance.getPackageManager();
        ResolveInfo resolveInfo = packageManager.resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
        String currentHomePackage = resolveInfo.activityInfo.packageName;
        return !Launcher.instance.getPackageName().equals(currentHomePackage);
    }

    /**
     * The icon is always positioned from appInfo: its size, its optional RelativeLayout rules and
     * its x/y. Only when appIndex is inside the list is an app attached, listeners added and the
     * icon queued in Launcher.appData.pendingEvents. An out-of-range index returns a bare,
     * positioned icon.
     */
    public static AppIconView createAppIcon(List<AppNode> apps, int appIndex, AppInfo appInfo) {
        AppIconView iconView = AppIconFactory.createIconView(
                Launcher.instance,
                appInfo, 1
        );

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(appInfo.width, appInfo.height);
        if (appInfo.rules != null) {
            for (int i = 0; i < appInfo.rules.length; i++) {
                lp.addRule(appInfo.rules[i]);
            }
        }
        iconView.setLayoutParams(lp);
        iconView.setX(appInfo.x);
        iconView.setY(appInfo.y);

        if (isValidIndex(apps, appIndex)) {
            AppNode pc = apps.get(appIndex);
            iconView.setConfiguredApp(pc);
            iconView.setIconIndex(appIndex);
            if (appInfo.clickable) {
                iconView.setOnClickListener(new AppIconClickListener());
            }

            if (appInfo.longClickable) {
                iconView.setOnLongClickListener(new AppIconClickListener());
            }

            if (Launcher.appData != null) {
                EventHub appData = Launcher.appData;
                // The pending list is created on first use, so the first icon added still finds a
                // list.
                if (appData.pendingEvents == null) {
                    appData.pendingEvents = new ArrayList<>();
                }
                appData.pendingEvents.add(iconView);
            }
        }
        return iconView;
    }

    /**
     * nextInt(6) yields 0 to 5, so this adds 3 to 8 to the height.
     */
    public static int randomOffsetUp(int pHeight) {
        Random r = new Random();
        int wOffset = 3 + r.nextInt(6);
        return pHeight + wOffset;
    }

    /**
     * Subtracts 2 to 7 from the height.
     */
    public static int randomOffsetDown(int pHeight) {
        Random r = new Random();
        int wOffset = 2 + r.nextInt(6);
        return pHeight - wOffset;
    }


    /**
     * Maps an English month name to the app's localized string resource.
     */
    public static String translateMonthName(String day) {
        switch (day) {
            case "January":
                return Launcher.instance.getString(R.string.january);
            case "February":
                return Launcher.instance.getString(R.string.febrary);
            case "March":
                return Launcher.instance.getString(R.string.march);
            case "April":
                return Launcher.instance.getString(R.string.april);
            case "May":
                return Launcher.instance.getString(R.string.may);
            case "June":
                return Launcher.instance.getString(R.string.june);
            case "July":
                return Launcher.instance.getString(R.string.july);
            case "August":
                return Launcher.instance.getString(R.string.august);
            case "September":
                return Launcher.instance.getString(R.string.september);
            case "October":
                return Launcher.instance.getString(R.string.october);
            case "November":
                return Launcher.instance.getString(R.string.november);
            case "December":
                return Launcher.instance.getString(R.string.december);
            default:
                return "January";
        }
    }

    /**
     * Numbers 1 to 8 select a transformer. Any other number returns null, so callers must accept a
     * null result.
     */
    public static ViewPager.PageTransformer createPageTransformer(int i) {
        switch (i) {
            case 1:
                return new DimPageTransformer();

            case 2:
                return new StretchPageTransformer();

            case 3:
                return new ScaleFadePageTransformer();

            case 4:
                return new FadeScalePageTransformer();

            case 5:
                return new FlipYPageTransformer();

            case 6:
                return new FlipXPageTransformer();

            case 7:
                return new ZoomPageTransformer();

            case 8:
                return new CubeRotatePageTransformer();

            default:
                return null;
        }
    }

    /**
     * Returns 0 to i − 1; i must be positive, or Random.nextInt throws IllegalArgumentException.
     */
    public static int randomInt(int i) {
        return (new Random()).nextInt(i);
    }

    /**
     * Reads the raw system brightness setting. When the setting is missing it prints the stack
     * trace and returns 0.
     */
    public static float getScreenBrightness() {
        int i = 0;
        try {
            i = Settings.System.getInt(Launcher.instance.getContentResolver(), "screen_brightness");
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * Maps a menu action id to its localized label. An id not among the five keys returns null.
     */
    public static String getMenuLabel(Context context, String menuId) {
        HashMap<String, String> menuLabelMap = new HashMap<>();
        menuLabelMap.put("OPEN_SETTING", context.getString(R.string.launcher_settings));
        menuLabelMap.put("OPEN_SYSTEM_SETTING", context.getString(R.string.system_setting));
        menuLabelMap.put("QUICK_SEARCH", context.getString(R.string.open_quick_search));
        menuLabelMap.put("DIALER", context.getString(R.string.open_dialer));
        menuLabelMap.put("NONE", context.getString(R.string.do_thing));

        return menuLabelMap.get(menuId);
    }

    /**
     * Asks the platform for the "status_bar_height" dimension. If the platform has no such
     * resource the id is 0 and the height returned is 0.
     */
    public static int getStatusBarHeight() {
        int result = 0;
        Launcher launcher = Launcher.instance;
        int resourceId = launcher.getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            Launcher elauncher = Launcher.instance;
            result = elauncher.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Turns a percentage into a two-digit alpha hex string by rounding to the nearest multiple of
     * 5 and looking it up. Zero and negative values give "00", and values that round past 100 find
     * no key and give null.
     */
    public static String alphaHex(int value) {
        if (value <= 0) return "00";
        // Example: 42 gives 42 / 5 = 8.4, which rounds to 8, so 40 and "66". 102 gives 20.4, so
        // 100 and "FF".
        int rounded = Math.round(value / 5f) * 5;

        HashMap<Integer, String> map = new HashMap<>();
        map.put(0, "00");
        map.put(5, "0D");
        map.put(10, "1A");
        map.put(15, "26");
        map.put(20, "33");
        map.put(25, "40");
        map.put(30, "4D");
        map.put(35, "59");
        map.put(40, "66");
        map.put(45, "73");
        map.put(50, "80");
        map.put(55, "8C");
        map.put(60, "99");
        map.put(65, "A6");
        map.put(70, "B3");
        map.put(75, "BF");
        map.put(80, "CC");
        map.put(85, "D9");
        map.put(90, "E6");
        map.put(95, "F2");
        map.put(100, "FF");
        return map.get(rounded);
    }

    /**
     * Hides the system soft keyboard and, from API 24 when the default keyboard is not chosen, the
     * app's custom keyboard as well.
     */
    public static void hideKeyboard() {
        Launcher l = Launcher.instance;
        InputMethodManager imm = (InputMethodManager) l
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hide software keyboard
        View view = Launcher.instance.getCurrentFocus();
        if (view == null) {
            // With nothing focused, a fresh unattached view stands in; its window token is what
            // gets passed to the hide call.
            view = new View(Launcher.instance);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        // Hide custom keyboard
        if (isApi24OrLater() && !AppPreferences.instance.isUseDefaultKeyboard()) {
            Launcher instance1 = Launcher.instance;
            // A new CustomKeyboard is built against the launcher for each call, and only its
            // visibility check decides whether to hide.
            CustomKeyboard customKeyboard = new CustomKeyboard(instance1, instance1, R.xml.qwerty_layout);
            if (customKeyboard.isCustomKeyboardVisible()) {
                customKeyboard.hideCustomKeyboard();
            }
        }
    }

    /**
     * Same as the first half of hideKeyboard, without touching the custom keyboard.
     */
    public static void hideInputMethod() {
        Launcher l = Launcher.instance;
        InputMethodManager imm = (InputMethodManager) l.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = Launcher.instance.getCurrentFocus();
        imm.hideSoftInputFromWindow((v == null ? new View(Launcher.instance) : v).getWindowToken(), 0);
    }

    /**
     * Copies a theme's values into icon, font, color and wallpaper preferences. It resets the font
     * size to 0, applies the theme font, fixes the theme color to FFCD02 and updates the keyboard
     * colors. It then renders and sets a matching wallpaper.
     */
    public static void applyThemeSettings(ThemeDefaults themeSettings) {
        AppPreferences appPreferences = AppSetup.getAppPreferences();
        appPreferences.putInt(R.string.pref_key__icon_base_width_per, themeSettings.labelSize);
        appPreferences.putInt(R.string.pref_key__icon_base_height_per, themeSettings.labelSpacing);
        // The icon-shape color is first cleared to null and then set again from accentColorHex
        // further down.
        appPreferences.putString(R.string.pref_key__icon_shape_color, null);
        appPreferences.putInt(R.string.pref_key__icon_shape_width_per, themeSettings.iconWidth);
        appPreferences.putInt(R.string.pref_key__icon_shape_height_per, themeSettings.iconHeight);
        appPreferences.putInt(R.string.pref_key__icon_image_width_per, themeSettings.marginX);
        appPreferences.putInt(R.string.pref_key__icon_image_height_per, themeSettings.marginY);
        appPreferences.putInt(R.string.pref_key__icon_folder_size_per, themeSettings.iconScale);
        appPreferences.putInt(R.string.pref_key__icon_shape_number, themeSettings.columnCount);
        appPreferences.putString(R.string.pref_key__icon_shape_color, themeSettings.accentColorHex);
        appPreferences.setIconPackName(themeSettings.launcherName);
        appPreferences.putString(R.string.pref_key__font_color, themeSettings.textColorHex);
        Launcher instance = Launcher.instance;
        // The font size is reset both on the live launcher field and in the stored prefs, so the
        // two stay in step.
        instance.fontSize = 0;
        instance.prefs.putInt(R.string.pref_key__font_size, 0);
        Launcher.instance.applyFontPath(themeSettings.fontName);
        instance = Launcher.instance;
        instance.themeColor = "FFCD02";
        instance.prefs.putString(R.string.pref_key__theme_color, "FFCD02");
        appPreferences.setWallpaperNumber(themeSettings.textSize);
        appPreferences.setWallpaperColorIndex(themeSettings.shadowColor);
        KeyboardFactoryUpdateThemeColor.updateKeyboard(appPreferences.getKeyboardNumber(), Launcher.instance.getThemeColor());

        // The wallpaper is drawn at the real display size plus the status-bar height, using design
        // 12 and the theme's shadow color. If anything here throws, the catch redraws it with
        // design 1 and color index 0. That fallback is not itself guarded.
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            Launcher.instance.getWindowManager().getDefaultDisplay()
                    .getRealMetrics(metrics);
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            int aspectRatio = width / height;
            height = height + LauncherUtils.getStatusBarHeight();
            width = width + LauncherUtils.getStatusBarHeight() * aspectRatio;

            View wallpaperLayout = ItemViewFactory.createWallpaperView(
                    12, Launcher.instance,
                    width, height,
                    "FFCD02", themeSettings.shadowColor, false);
            wallpaperLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
            wallpaperLayout.setBackgroundColor(Color.TRANSPARENT);
            LauncherUtils.setWallpaperFromView(wallpaperLayout, Launcher.instance, width, height);

        } catch (Exception e) {
            DisplayMetrics metrics = new DisplayMetrics();
            Launcher.instance.getWindowManager().getDefaultDisplay()
                    .getRealMetrics(metrics);
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            int aspectRatio = width / height;
            height = LauncherUtils.getStatusBarHeight() + height;
            width = LauncherUtils.getStatusBarHeight() * aspectRatio + width;

            View wallpaperLayout = ItemViewFactory.createWallpaperView(
                    1, Launcher.instance,
                    width, height,
                    "FFCD02", 0, false);
            wallpaperLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
            wallpaperLayout.setBackgroundColor(Color.TRANSPARENT);
            LauncherUtils.setWallpaperFromView(wallpaperLayout, Launcher.instance, width, height);
        }

    }

    /**
     * API 24 is Build.VERSION_CODES.N.
     */
    public static boolean isApi24OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * True only for a non-null list and an index from 0 to size − 1. An empty list always fails.
     */
    public static boolean isValidIndex(List<AppNode> apps, int appIndex) {
        return apps != null && appIndex >= 0 && appIndex < apps.size();
    }


    /**
     * Replaces any click listener on the view; setting a listener also makes the view clickable.
     */
    public static void setEmptyClickListener(View layout) {
        layout.setOnClickListener(new NoOpClickListener());
    }
}
