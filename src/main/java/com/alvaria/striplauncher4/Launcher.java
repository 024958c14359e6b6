/*
 * Runs the whole launcher as one activity. onCreate sets identity fields, preferences and the
 * database, then continueCreate applies first-run defaults and builds the music, notes and quotes
 * views, after which LauncherPagerAdapter assembles the three swipeable pages: all apps, home and
 * a tabbed panel. Much of the state is static and shared with other classes through
 * Launcher.instance, Launcher.appData (the EventHub whose widget slots and lists are walked on
 * theme and font changes) and LauncherState. Screens opened over the pager are tracked by name on
 * screenStack; popScreen, onBackPressed and onNewIntent unwind it, and clearAdsIfEmpty drops
 * banners once it is empty. A self-rescheduling clockTicker, started on attach and resume and
 * stopped on pause or detach, refreshes the clock, date and status widgets, while packageReceiver
 * repairs home icons after a package is removed.
 */
package com.alvaria.striplauncher4;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import allapps.AllAppsList;
import allapps.IconIndexComparator;
import filter.AppFilter;
import appicons.AppIconView;
import appicons.AppItem;
import base.HostActivity;
import batteryapi.BatteryWidget;
import brightnessapi.BrightnessWidget;
import ui.callback.FontCallback;
import clockapi.ClockWidget;
import app.clockwidget.BatteryView;
import app.clockwidget.BrightnessView;
import app.clockwidget.ClockView;
import app.clockwidget.DateBatteryView;
import app.imageactions.ActivityResultHandler;
import com.canhub.cropper.CropImageContract;
import app.imageactions.StringDecoder;
import androidx.core.content.PermissionChecker;
import dateapi.DateWidget;
import app.db.DatabaseHelper;
import launcher.gesture.GestureSettingsScreen;
import app.dialer.HomePanel;
import n6.ChevronPatternView;
import n6.ZigzagView;
import n6.WeatherIconView;
import n6.MusicIconView;
import n6.NorthLabelView;
import n6.QLabelView;
import n6.DialerIconView;
import app.keyboard.KeyboardPage;
import listeners.AdsInitListener;
import listeners.BackSettingClickListener;
import listeners.BackgroundSettingClickListener;
import listeners.LauncherLayoutListener;
import app.dialer.MainPageChangeListener;
import app.dialer.PageChangeListener;
import listeners.ThemeSettingClickListener;
import listeners.WallpaperSettingClickListener;
import model.AppLoader;
import model.AppNode;
import app.music.AudioFocusListener;
import app.music.DefaultMusicPlayerLayout;
import app.music.EqualizerView;
import app.music.MusicPlayer;
import app.music.MusicPlayerLayout;
import app.music.ReloadSongsClickListener;
import app.music.PlayClickListener;
import app.music.LoadSongsClickListener;
import app.music.RepeatToggleListener;
import app.music.ShuffleToggleListener;
import app.music.SongAdapter;
import app.music.SongsListVisibilityListener;
import app.notes.CancelAddNoteListener;
import app.notes.NoteEditController;
import app.notes.NoteLongClickHandler;
import app.notes.NotesAdapter;
import app.notes.NotesLayout;
import app.notes.NotesScreen;
import app.notes.ClearAndShowNotesListener;
import app.notes.SaveNoteClickListener;
import androidx.viewpager.widget.PagerAdapter;
import quotes.QuoteCopyListener;
import quotes.QuoteItem;
import quotes.QuoteNextListener;
import quotes.QuotePreviousListener;
import quotes.QuoteShareListener;
import quotes.QuotesController;
import quotes.QuotesLayout;
import app.drawer.AppGridAdapter;
import app.drawer.AppSearchController;
import app.drawer.ClearTextClickListener;
import app.drawer.KeyboardHidingScrollListener;
import app.drawer.PlaceholderClickListener;
import app.drawer.SearchEditorActionListener;
import app.drawer.ClearSearchClickListener;
import app.drawer.SearchTextWatcher;
import app.search.SearchBoxView;
import app.settings2.SettingsPanel;
import app.graphics.PathTextView;
import com.google.android.material.tabs.TabLayout;
import targets.LabelTarget;
import terms.ContinueListener;
import terms.OpenPrivacyListener;
import terms.OpenTermsListener;
import terms.TermsDialogScreen;
import app.util.AppListManager;
import app.util.AppPreferences;
import app.util.AppSetup;
import app.util.AppsListCallback;
import app.util.ComponentHolder;
import app.util.EventHub;
import app.util.GestureTouchListener;
import app.util.AppInfo;
import app.util.IconInfo;
import app.util.IconPackHolder;
import app.util.IconPackLoader;
import app.util.LauncherState;
import app.util.LauncherUtils;
import util.PackageVerifier;
import app.util.PageNavigation;
import util.ResultListener;
import launcher.wallpaper.WallpaperGridFragment;
import wallpaper.ItemViewFactory;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.alvaria.striplauncher4.customkeyboard.CustomKeyboard;
import com.alvaria.striplauncher4.customkeyboard.KeyboardFactoryUpdateThemeColor;
import com.alvaria.striplauncher4.utils.CustomViewPager;
import com.alvaria.striplauncher4.utils.WrapContentGridLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Stack;
import app.util.ColorStrings;
import app.util.ViewSteps;

public class Launcher extends HostActivity {
    /**
     * Last minute, hour and day of month that clockTicker saw; each tick compares the current
     * Calendar values with them to decide which widgets need a redraw. They start at 0.
     */
    public static int lastMinute;
    public static int lastHour;
    public static int lastDayOfMonth;
    /**
     * True between onResume and onPause.
     */
    public static boolean isResumed;
    /**
     * Live connectivity and radio flags. onStart samples them directly; after that, clockTicker
     * refreshes them every fifth tick by copying the pending values below inside its UI-thread
     * runnable.
     */
    public static boolean isNetworkConnected;
    public static boolean isAirplaneModeOn;
    public static boolean isBluetoothEnabled;
    public static boolean isDataEnabled;
    // States sampled every fifth tick, applied on the UI thread
    public static boolean pendingNetworkState;
    public static boolean pendingAirplaneState;
    public static boolean pendingBluetoothState;
    public static boolean pendingDataState;
    /**
     * The running activity, assigned early in onCreate. Much of this class and its helpers reach
     * fields through this static rather than through this, so after a recreate it points at the
     * newest instance.
     */
    public static Launcher instance;
    /**
     * The shared EventHub taken from EventHub.instance in onCreate. clockTicker, onStart,
     * applyThemeColor and applyFont update its widget slots (weatherManager, calendarManager,
     * musicManager, quoteManager) and its lists.
     */
    public static EventHub appData;
    /**
     * Hands out the current static instance through getLauncher.
     */
    public static final LauncherAccessor accessor = new LauncherAccessor();
    /**
     * Created when the class is initialized. clockTicker reposts itself here with postAtTime, and
     * onAttachedToWindow, onResume and onPause remove any pending tick from it.
     */
    public static final Handler handler = new Handler();
    // Counts one-second ticks; every fifth tick refreshes network, airplane, bluetooth and data state
    public static int tickCounter = 0;
    /**
     * Names of screens opened over the pager, most recent on top. popScreen rebuilds whichever
     * screen becomes the new top and onNewIntent clears the stack on Home. An empty stack is the
     * signal for clearAdsIfEmpty to drop the banner and for ensureBannerVisible not to load one.
     */
    public static final Stack<String> screenStack = new Stack<>();
    /**
     * Built with the connectivity action. The static initializer adds the package-added and
     * fully-removed actions and the package data scheme; continueCreate then registers
     * packageReceiver with this filter and onDestroy unregisters it.
     */
    public static final IntentFilter packageFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
    /**
     * Pixel sizes taken from display metrics in onCreate. sideMargin is screenWidth / 60, for
     * example 18 px on a 1080 px wide screen, and it is the unit for most margins and paddings
     * built in code.
     */
    public int screenHeight;
    public int sideMargin;
    /**
     * DatabaseHelper.instance, taken in onCreate; resetAllSettings and onActivityResult run SQL
     * directly on its database field.
     */
    public DatabaseHelper database;
    /**
     * Container from the activity layout that holds the view of the screen on top of screenStack.
     * popScreen, onBackPressed and onNewIntent empty it, and onResume offers an interstitial only
     * while it has no children.
     */
    public RelativeLayout fragmentHolder;
    /**
     * Built in onCreate. It supplies the home page for pager position 1 and owns the inner pager
     * and tab strip of the panel on position 2; applyThemeSettings receives it on first run and on
     * reset.
     */
    public HomePanel pagerController;
    public float scale;
    public AppPreferences prefs;
    /**
     * Please-wait overlay added to mainBackground in onCreate and hidden at once; onResume darkens
     * the system bars while it is visible.
     */
    public RelativeLayout loadingView;
    public RelativeLayout mainBackground;
    /**
     * Labels of the three entries in the background settings menu, styled in continueCreate and
     * retyped by applyFont.
     */
    public TextView themeColorText;
    public TextView wallpaperText;
    public TextView settingsText;
    /**
     * Null until a load succeeds. The load callback sets it back to null on failure, and
     * loadInterstitialAd sends a request only while it is null.
     */
    public InterstitialAd interstitialAd;
    /**
     * Banner built by loadBannerAd and added as the first child of adLayout; clearAdLayout,
     * clearAdsIfEmpty and ensureBannerVisible act on that child.
     */
    public AdView bannerAd;
    public RelativeLayout adLayout;
    /**
     * Music page controller built in continueCreate. applyThemeColor, applyFont, restartActivity
     * and onRequestPermissionsResult reach its views and MediaPlayer through it.
     */
    public MusicPlayer musicPlayer;
    public NotesScreen notesPanel;
    /**
     * All-apps page created for pager position 0 by LauncherPagerAdapter. It is null until the
     * adapter runs, which packageReceiver, onBackPressed and onResume check.
     */
    public AllAppsList allAppsPage;
    /**
     * LauncherPagerAdapter's constructor sets it to each index it builds, so it is 2 once the
     * pages exist; onResume closes the all-apps search only while it is 0.
     */
    public int currentPage;
    /**
     * Controller of the open dialog-like screen. onBackPressed counts hasNext as already handled,
     * onNewIntent skips its home reset while hasPrevious is true, and popScreen clears it.
     */
    public PageNavigation currentDialog;
    /**
     * Registered for CropImageContract in onCreate; results go to ActivityResultHandler together
     * with a ResultTarget.
     */
    public ActivityResultLauncher permissionLauncher;
    /**
     * Set in onCreate to the launcher's own package name. It is used for version-code lookups, for
     * the comparisons with StringDecoder output, and as the icon pack package on reset.
     */
    public String packageName;
    public String secretKey;
    public String databaseName;
    public String encodedPayload4;
    public String encodedPayload1;
    public String encodedPayload2;
    public String encodedPayload3;
    public String appVersion;
    // the privacy and terms links the about page and the terms dialog open; nothing sets them
    public String privacyUrl;
    public String termsUrl;
    /**
     * Cached font. getTypeface fills it lazily, and continueCreate and applyFontPath set it
     * directly; applyFont pushes it out to the views.
     */
    public Typeface typeface;
    /**
     * Theme color as hex digits without '#', default 00FF00. Callers prefix '#' before
     * Color.parseColor, and sometimes an alpha pair such as '4D' for the search box or '26' for
     * note rows, to get translucent variants.
     */
    public String themeColor;
    /**
     * 18 percent of screenHeight, computed in continueCreate; that is 421 px on a 2340 px tall
     * screen.
     */
    public int headerHeight;
    /**
     * Outer pager with three pages. Position 1 is the home page, which back, Home and onPostCreate
     * return to.
     */
    public CustomViewPager pager;
    /**
     * Menu that animateView reveals at the end of a show animation and hides again at the end of a
     * hide.
     */
    public RelativeLayout backgroundSettingView;
    /**
     * Hex text color from preferences, default ffffff. It is used for note rows, search grid
     * labels and the terms Continue label.
     */
    public String fontColor;
    /**
     * Holds a color string. continueCreate reads it from getSecondaryColor, applyThemeColor sets
     * it to the new theme color, and handleShortcut passes it as the search grid's accentColor.
     */
    public String fontName;
    /**
     * Icon shape number from preferences, set in continueCreate.
     */
    public int iconStyle;
    /**
     * Icon width in pixels, derived in continueCreate from screenWidth and two preference
     * percentages.
     */
    public int iconWidth;
    /**
     * Home icon nodes loaded from the database in onCreate, or the defaults from AppLoader when
     * the database returns null or an empty list.
     */
    public List<AppNode> appItems;
    /**
     * Hidden overlay with wrap-content size, created empty in onCreate.
     */
    public RelativeLayout overlayLayout;
    /**
     * Lazy cache for getSelectedAppListType; null means the preference has not been read yet.
     */
    public String selectedAppListType;
    /**
     * Mirrors the notification_type preference. setNotificationEnabled writes both, and
     * refreshIcons pushes the value to the home icons.
     */
    public boolean notificationEnabled;
    /**
     * Lazy cache for getNotificationColor; resetAllSettings sets both the field and the preference
     * back to FF0000.
     */
    public String notificationColor;
    /**
     * Screen width in pixels; most layout sizes in this class are percentages or fractions of it.
     */
    public int screenWidth;
    /**
     * The three page roots, built once by LauncherPagerAdapter's constructor in position order.
     * instantiateItem attaches the stored view, so page content survives the pager destroying and
     * re-creating items.
     */
    public final ArrayList<RelativeLayout> pageLayouts = new ArrayList<>();
    /**
     * True only between onAttachedToWindow and onDetachedFromWindow; while it is false,
     * clockTicker returns without rescheduling.
     */
    public boolean isAttached = false;
    /**
     * -1 means the preference has not been read. getFontSize replaces it with the stored value,
     * default 0, on the first call.
     */
    public int fontSize = -1;
    // Replaces home icons of removed apps and reloads the app list when packages change
    public final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.intent.action.PACKAGE_FULLY_REMOVED".equals(action)) {
                AllAppsList allApps = Launcher.this.allAppsPage;
                if (allApps != null) {
                    // Keys of every activity that answers the MAIN/LAUNCHER query, in the form
                    // activityName##packageName, plus the launcher's package name as a bare entry.
                    // A key missing from this set counts as removed.
                    HashSet installedApps = new HashSet<>();
                    PackageManager packageManager = Launcher.instance.getPackageManager();
                    Intent launcherIntent = new Intent("android.intent.action.MAIN", null);
                    launcherIntent.addCategory("android.intent.category.LAUNCHER");
                    int entryIndex = 0;
                    for (ResolveInfo info : packageManager.queryIntentActivities(launcherIntent, 0)) {
                        try {
                            // An entry whose activity fields throw is skipped instead of aborting
                            // the scan.
                            installedApps.add(info.activityInfo.name + "##" + info.activityInfo.packageName);
                        } catch (Exception e1) {}
                    }
                    installedApps.add("com.alvaria.striplauncher4");
                    // Hidden-app keys, passed to appendRemaining when the recents string is
                    // rebuilt.
                    HashSet<String> storedKeys = DatabaseHelper.instance.getHiddenApps();
                    int appIndex = 0;
                    // Walks currentApps to the first entry that is no longer installed. For that
                    // one app the recents string is rebuilt and the loop breaks, so each broadcast
                    // prunes at most one removed app from recents. If every app is installed, the
                    // loop ends without touching recents.
                    while (appIndex < allApps.currentApps.size()) {
                        if (installedApps.contains(allApps.currentApps.get(appIndex).key())) {
                            appIndex++;
                            entryIndex = 0;
                            continue;
                        }
                        String removedKey = allApps.currentApps.get(appIndex).key();
                        AppPreferences appPreferences = AppSetup.getAppPreferences();
                        // A null recents string is left unchanged.
                        String recentApps = appPreferences.getRecentApps();
                        HashSet newRecentApps = new HashSet<>();
                        if (recentApps != null) {
                            // Recents are stored as entries joined by '//', each of the form
                            // 'appName##packageName##activityName'. For example,
                            // 'Notes##org.example.notes##org.example.notes.Main//' is one entry,
                            // and its comparison key is
                            // 'org.example.notes.Main##org.example.notes'.
                            String[] entries = recentApps.split("//");
                            StringBuilder builder = new StringBuilder();
                            int length = entries.length;
                            // count starts at 1 and each kept entry adds one, so count <= 7 keeps
                            // at most seven entries. The removed app's entry is skipped without
                            // counting.
                            int count = 1;
                            for (; entryIndex < length; entryIndex++) {
                                String[] split = entries[entryIndex].split("##");
                                // Entries that do not split into exactly three non-blank parts are
                                // dropped from the rebuilt string.
                                if (split.length == 3 && split[2] != null && !split[2].isEmpty() && !split[2].trim().equals("")
                                        && split[1] != null && !split[1].isEmpty() && !split[1].trim().equals("")
                                        && split[0] != null && !split[0].isEmpty() && !split[0].trim().equals("")) {
                                    String appName = split[0];
                                    String packageName = split[1];
                                    String activityName = split[2];
                                    if (!removedKey.equals(activityName + "##" + packageName) && count <= 7) {
                                        ColorStrings.appendAll(builder, appName, "##", packageName, "##");
                                        builder.append(activityName);
                                        builder.append("//");
                                        newRecentApps.add(activityName + "##" + packageName);
                                        count++;
                                    }
                                }
                            }
                            // The kept keys and the hidden-app set go to appendRemaining, which
                            // adds to the builder before the result is saved as the new recents
                            // value.
                            AppFilter.appendRemaining(newRecentApps, builder, storedKeys);
                            appPreferences.setRecentApps(builder.toString());
                        }
                        break;
                    }
                    String[] newApp;
                    // Labeled block: the first app in currentApps whose key is still installed
                    // becomes the replacement target. Leaving the loop without a match, or having
                    // a null currentApps, sets newApp to null.
                    findReplacement: {
                        if (allApps.currentApps != null) {
                            for (int i = 0; i < allApps.currentApps.size(); i++) {
                                String name = allApps.currentApps.get(i).label;
                                String packageName = allApps.currentApps.get(i).packageName;
                                String activityName = allApps.currentApps.get(i).className;
                                if (installedApps.contains(activityName + "##" + packageName)) {
                                    newApp = new String[]{name, packageName, activityName};
                                    break findReplacement;
                                }
                            }
                        }
                        newApp = null;
                    }
                    // Without a replacement target no home icon is changed, but the app list is
                    // still reloaded below.
                    if (newApp != null && newApp.length == 3) {
                        EventHub hub = Launcher.appData;
                        String name = newApp[0];
                        String packageName = newApp[1];
                        String activityName = newApp[2];
                        // pendingEvents holds the home AppItem views. An ICON item whose
                        // activity##package key is still installed is kept; otherwise it is
                        // pointed at the replacement app and keeps its icon number.
                        ArrayList items = hub.pendingEvents;
                        int changed;
                        if (items != null) {
                            changed = 0;
                            for (AppItem item : (ArrayList<AppItem>) items) {
                                if (item.getIconType() != null && "ICON".equals(item.getIconType())) {
                                    AppNode replacement = new AppNode(item.getIconNum(), name, packageName, activityName, "ICON", "", null);
                                    if (installedApps.contains(item.getActivityPackageName())) {
                                        continue;
                                    }
                                    item.setConfiguredApp(replacement);
                                } else {
                                    // Items that are neither ICON nor FOLDER are skipped, and so
                                    // are folders without children.
                                    if (item.getIconType() == null || !"FOLDER".equals(item.getIconType())) {
                                        continue;
                                    }
                                    AppNode configuredApp = item.getConfiguredApp();
                                    if (configuredApp.children == null) {
                                        continue;
                                    }
                                    // The missing-child indexes only decide whether the folder
                                    // needs rebuilding; a folder whose children are all installed
                                    // is left alone.
                                    ArrayList missing = new ArrayList<>();
                                    for (int i = 0; i < configuredApp.children.size(); i++) {
                                        if (!installedApps.contains(configuredApp.children.get(i).key())) {
                                            missing.add(Integer.valueOf(i));
                                        }
                                    }
                                    if (missing.size() <= 0) {
                                        continue;
                                    }
                                    // The folder is rebuilt child by child. Missing children
                                    // become the replacement app and installed ones are copied,
                                    // and each keeps its index, shortcut and tag. The folder node
                                    // keeps its icon number, label and tag, with empty package and
                                    // class names.
                                    ArrayList<AppNode> children = new ArrayList<>();
                                    for (int i = 0; i < configuredApp.children.size(); i++) {
                                        AppNode child = configuredApp.children.get(i);
                                        if (!installedApps.contains(child.key())) {
                                            children.add(new AppNode(child.index, name, packageName, activityName, child.shortcut, child.tag, null));
                                        } else {
                                            children.add(new AppNode(child.index, child.label, child.packageName, child.className, child.shortcut, child.tag, null));
                                        }
                                    }
                                    item.setConfiguredApp(new AppNode(item.getIconNum(), configuredApp.label, "", "", "FOLDER",
                                            configuredApp.tag, children));
                                }
                                // Marks that at least one home item was rewritten.
                                changed = 1;
                            }
                        } else {
                            changed = 0;
                        }
                        // Only after a change are the items sorted by icon index and their
                        // configured apps saved through saveAppInfos, so the stored order follows
                        // the icon index. An empty list is not written.
                        if (changed != 0) {
                            ArrayList sortedItems = Launcher.appData.pendingEvents;
                            if (sortedItems != null) {
                                Collections.sort(sortedItems, new IconIndexComparator());
                                ArrayList<AppNode> list = new ArrayList<>();
                                for (AppItem item : (ArrayList<AppItem>) sortedItems) {
                                    list.add(((AppIconView) item).getConfiguredApp());
                                }
                                if (list.size() > 0) {
                                    DatabaseHelper.instance.saveAppInfos(list, Launcher.instance, AppSetup.getAppPreferences());
                                }
                            }
                        }
                    }
                    // Runs for every full removal while allAppsPage exists: the app list reloads
                    // and the all-apps recycler may lay out again.
                    AppSetup.getAppListManager().reloadApps();
                    allApps.appsRecycler.suppressLayout(false);
                    return;
                }
            } else if ("android.intent.action.PACKAGE_ADDED".equals(action)) {
                // An installed package only reloads the app list; home icons are left as they are.
                AppListManager.getInstance(Launcher.instance).reloadApps();
            }
        }
    };
    /**
     * One-second tick that reschedules itself. Each run compares the time with the last seen
     * values, samples system states every fifth run, and posts UI work only when something changed
     * or the fifth run arrived. It then posts itself for the next whole second.
     */
    public final Runnable clockTicker = new Runnable() {
        // Per-run change flags, kept as fields so the posted UI runnable can read them; each run
        // resets them before comparing.
        public boolean minuteChanged;
        public boolean hourChanged;
        public boolean dayChanged;

        @Override
        public final void run() {
            // Returning here skips the reschedule at the end, which ends the chain until
            // onAttachedToWindow or onResume runs a tick again.
            if (!Launcher.this.isAttached) {
                return;
            }
            // Calendar field 12 is MINUTE, 11 is HOUR_OF_DAY and 5 is DAY_OF_MONTH. The hour is
            // compared only when the minute changed, and the day only when the hour changed. Going
            // from 23:59 to 00:00 sets all three flags, while 10:15 to 10:16 sets only
            // minuteChanged.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            int minute = calendar.get(12);
            minuteChanged = false;
            dayChanged = false;
            hourChanged = false;
            // Starts true and is cleared when the airplane setting reads 0 or cannot be read, so
            // it ends true only for a non-zero setting.
            boolean airplaneOn = true;
            if (minute != Launcher.lastMinute) {
                Launcher.lastMinute = minute;
                minuteChanged = true;
                int hour = calendar.get(11);
                if (Launcher.lastHour != hour) {
                    Launcher.lastHour = hour;
                    hourChanged = true;
                    int day = calendar.get(5);
                    if (Launcher.lastDayOfMonth != day) {
                        Launcher.lastDayOfMonth = day;
                        dayChanged = true;
                    }
                }
            }
            // Runs 1 to 4 only count; the fifth run reads the four states into the pending fields.
            // The counter goes back to 0 only inside the posted UI runnable, so it stays at 5 or
            // more until that runnable executes.
            if (++Launcher.tickCounter >= 5) {
                Launcher.pendingNetworkState = LauncherUtils.isNetworkAvailable();
                try {
                    if (Settings.Global.getInt(Launcher.instance.getContentResolver(), "airplane_mode_on", 0) == 0) {
                        airplaneOn = false;
                    }
                } catch (Exception e1) {
                    airplaneOn = false;
                }
                Launcher.pendingAirplaneState = airplaneOn;
                BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                // A device without a Bluetooth adapter reports false.
                Launcher.pendingBluetoothState = defaultAdapter != null ? defaultAdapter.isEnabled() : false;
                Launcher.pendingDataState = LauncherUtils.isMobileDataEnabled();
            }
            // Quiet runs post nothing, and a busy run posts a single UI runnable that carries all
            // the due updates.
            if (minuteChanged || hourChanged || dayChanged || Launcher.tickCounter >= 5) {
                Activity activity = Launcher.instance;
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            // A minute change updates the clock text and the brightness widget.
                            // invalidate is called only on attached views, the same guard used for
                            // every widget here.
                            if (minuteChanged) {
                                ClockWidget clockWidget = Launcher.appData.weatherManager;
                                if (clockWidget != null) {
                                    ClockView clockView = (ClockView) clockWidget;
                                    clockView.updateTime();
                                    if (clockView.attached) {
                                        clockView.invalidate();
                                    }
                                }
                                BrightnessWidget brightnessWidget = Launcher.appData.quoteManager;
                                if (brightnessWidget != null) {
                                    ((BrightnessView) brightnessWidget).refreshBrightness();
                                }
                            }
                            // A new day updates the date widget, refreshes every hub widget
                            // through refreshAll, and may change the wallpaper.
                            if (dayChanged) {
                                DateWidget dateWidget = Launcher.appData.calendarManager;
                                if (dateWidget != null) {
                                    DateBatteryView dateView = (DateBatteryView) dateWidget;
                                    dateView.updateDateText();
                                    if (dateView.attached) {
                                        dateView.invalidate();
                                    }
                                }
                                Launcher.appData.refreshAll();
                                Launcher launcher = Launcher.this;
                                // Daily wallpaper: when the preference is on and the stored
                                // dd/MM/yyyy string differs from today's, a random design number
                                // from 0 to 128 is saved and drawn into a view sized to the real
                                // display plus the status bar height. That view becomes the
                                // wallpaper, and today's date is then stored, so this runs at most
                                // once per date.
                                if (launcher.prefs.getBoolean(R.string.pref_key__wallpaper_change, false)) {
                                    String currentDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                                            .format(new Date());
                                    if (!currentDate.equals(launcher.prefs.getString(R.string.pref_key__wallpaper_change_date,
                                            "03/05/2023"))) {
                                        AppPreferences preferences = launcher.prefs;
                                        int randomNumber = new Random().nextInt(129);
                                        String themeColor = Launcher.instance.getThemeColor();
                                        preferences.setWallpaperNumber(randomNumber);
                                        DisplayMetrics metrics = new DisplayMetrics();
                                        launcher.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                                        int deviceWidth = metrics.widthPixels;
                                        int deviceHeight = metrics.heightPixels;
                                        int ratio = deviceWidth / deviceHeight;
                                        int height = LauncherUtils.getStatusBarHeight() + deviceHeight;
                                        int width = LauncherUtils.getStatusBarHeight() * ratio + deviceWidth;
                                        try {
                                            View wallpaperLayout = ItemViewFactory.createWallpaperView(randomNumber, launcher, width, height, themeColor, -1, false);
                                            wallpaperLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
                                            wallpaperLayout.setBackgroundColor(0);
                                            LauncherUtils.setWallpaperFromView(wallpaperLayout, launcher, width, height);
                                        } catch (Exception e1) {
                                            View wallpaperLayout = ItemViewFactory.createWallpaperView(1, launcher, width, height, themeColor, 0, false);
                                            wallpaperLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
                                            wallpaperLayout.setBackgroundColor(0);
                                            LauncherUtils.setWallpaperFromView(wallpaperLayout, launcher, width, height);
                                        }
                                        launcher.prefs.putString(R.string.pref_key__wallpaper_change_date,
                                                currentDate);
                                    }
                                }
                            }
                            // Fifth-run work: the counter restarts and each live flag takes its
                            // pending value (flipping when the two differ is the same as
                            // assigning). The battery view is refreshed on this same five-tick
                            // cadence.
                            if (Launcher.tickCounter >= 5) {
                                Launcher.tickCounter = 0;
                                if (Launcher.isNetworkConnected != Launcher.pendingNetworkState) {
                                    Launcher.isNetworkConnected ^= true;
                                }
                                if (Launcher.isAirplaneModeOn != Launcher.pendingAirplaneState) {
                                    Launcher.isAirplaneModeOn ^= true;
                                }
                                if (Launcher.isBluetoothEnabled != Launcher.pendingBluetoothState) {
                                    Launcher.isBluetoothEnabled ^= true;
                                }
                                if (Launcher.isDataEnabled != Launcher.pendingDataState) {
                                    Launcher.isDataEnabled ^= true;
                                }
                                BatteryWidget batteryWidget = Launcher.appData.musicManager;
                                if (batteryWidget != null) {
                                    BatteryView batteryView = (BatteryView) batteryWidget;
                                    batteryView.refreshBatteryLevel();
                                    if (batteryView.attached) {
                                        batteryView.invalidate();
                                    }
                                }
                            }
                        }
                    });
                }
            }
            // Schedule the next tick on the upcoming second boundary
            long now = SystemClock.uptimeMillis();
            // For now = 12345 ms, next = 1000 - 345 + 12345 = 13000, the next whole second. At
            // exactly now = 13000 the result is 14000, so a run never reposts for the same
            // instant.
            long next = 1000L - now % 1000L + now;
            Launcher.handler.postAtTime(Launcher.this.clockTicker, next);
        }
    };

    static {
        // These actions and the package scheme let packageReceiver see installs and removals,
        // whose intents carry package: data.
        packageFilter.addAction("android.intent.action.PACKAGE_ADDED");
        packageFilter.addAction("android.intent.action.PACKAGE_FULLY_REMOVED");
        packageFilter.addDataScheme("package");
    }

    /**
     * Scales view from fromScale to toScale over 300 ms around its horizontal center and top edge
     * (type 1 is RELATIVE_TO_SELF at 0.5 and 0.0), and fillAfter keeps the end state. With show
     * true, the start tints the pager and sets LauncherState.initialized, and the end reveals
     * backgroundSettingView. With show false, the end clears the tint and the flag, then clears
     * the pager animation and hides the menu.
     */
    public static void animateView(View view, float fromScale, float toScale, boolean show) {
        Animation animation = new ScaleAnimation(fromScale, toScale, fromScale, toScale, 1, 0.5F, 1, 0.0F);
        animation.setFillAfter(true);
        animation.setDuration(300L);
        view.startAnimation(animation);
        // The listener is attached after startAnimation; this still works because the animation
        // only begins on the next drawn frame.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation endedAnimation) {
                if (show) {
                    Launcher.instance.backgroundSettingView.setVisibility(0);
                }
                if (!show) {
                    Launcher.instance.pager.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                    LauncherState.initialized = false;
                }
                // After a show animation the flag is already true, so this branch is skipped, the
                // menu stays visible and the pager keeps its final scale.
                if (!LauncherState.initialized) {
                    Launcher.instance.pager.clearAnimation();
                    Launcher.instance.backgroundSettingView.setVisibility(8);
                }
            }

            @Override
            public final void onAnimationStart(Animation startedAnimation) {
                if (show) {
                    Launcher.instance.pager.setBackgroundColor(Color.parseColor("#33FFFFFF"));
                    LauncherState.initialized = true;
                }
            }

            @Override
            public final void onAnimationRepeat(Animation repeatedAnimation) {}
        });
    }

    /**
     * Clears the language-changed flag and rebuilds the activity. restartActivity only posts the
     * recreate 5 ms later, so applyLocale still runs first and the new activity starts with the
     * locale applied.
     */
    public final void refresh() {
        prefs.setLanguageChanged(false);
        restartActivity();
        LauncherUtils.applyLocale();
    }

    /**
     * Pushes the cached notificationEnabled value into every home AppItem, then rebinds the
     * visible all-apps rows and the recents adapter so they redraw their badges from the new
     * setting.
     */
    public final void refreshIcons() {
        EventHub hub = Launcher.appData;
        boolean enabled = instance.notificationEnabled;
        ArrayList items = hub.pendingEvents;
        if (items != null) {
            for (AppItem item : (ArrayList<AppItem>) items) {
                item.setNotificationEnabled(enabled);
            }
        }
        AppsListCallback callback = hub.settings;
        if (callback != null) {
            AllAppsList allApps = (AllAppsList) callback;
            allApps.notifyVisibleRange();
            RecyclerView.Adapter adapter = allApps.recentAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Installs the page transformer that createPageTransformer returns for index and then
     * recreates the activity. On recreate, continueCreate installs the transformer chosen by
     * prefs.getPagerAnimationNumber.
     */
    public final void setCurrentPageIndex(int index) {
        instance.pager.setPageTransformer(false, LauncherUtils.createPageTransformer(index));
        restartActivity();
    }

    /**
     * Caches colorHex as both themeColor and fontName, then pushes it into the consumers reached
     * below: the four hub widgets, font callbacks, label targets, home icons, all-apps rows, the
     * music player, the notes screen and the custom keyboard. Nothing is saved to preferences
     * here. Because themeColor is set first, the later getThemeColor calls return colorHex.
     */
    public final void applyThemeColor(String colorHex) {
        this.themeColor = colorHex;
        fontName = colorHex;
        EventHub hub = Launcher.appData;
        ClockWidget clockWidget = hub.weatherManager;
        if (clockWidget != null) {
            ClockView clockView = (ClockView) clockWidget;
            clockView.color = colorHex;
            if (clockView.attached) {
                clockView.invalidate();
            }
        }
        DateWidget dateWidget = hub.calendarManager;
        if (dateWidget != null) {
            DateBatteryView dateView = (DateBatteryView) dateWidget;
            dateView.colorName = colorHex;
            if (dateView.attached) {
                dateView.invalidate();
            }
        }
        BatteryWidget batteryWidget = hub.musicManager;
        if (batteryWidget != null) {
            BatteryView batteryView = (BatteryView) batteryWidget;
            batteryView.color = colorHex;
            if (batteryView.attached) {
                batteryView.invalidate();
            }
        }
        BrightnessWidget brightnessWidget = hub.quoteManager;
        if (brightnessWidget != null) {
            BrightnessView brightnessView = (BrightnessView) brightnessWidget;
            brightnessView.color = colorHex;
            if (brightnessView.attached) {
                brightnessView.invalidate();
            }
        }
        // refreshables receive the color through setLabel, and label targets through setColor.
        ArrayList refreshables = hub.refreshables;
        if (refreshables != null) {
            for (FontCallback fontCallback : (ArrayList<FontCallback>) refreshables) {
                fontCallback.setLabel(colorHex);
            }
        }
        ArrayList listeners = hub.listeners;
        if (listeners != null) {
            for (LabelTarget target : (ArrayList<LabelTarget>) listeners) {
                target.setColor(colorHex);
            }
        }
        ArrayList items = hub.pendingEvents;
        if (items != null) {
            for (AppItem item : (ArrayList<AppItem>) items) {
                item.setThemeColor(colorHex);
            }
        }
        AppsListCallback callback = hub.settings;
        if (callback != null) {
            AllAppsList allApps = (AllAppsList) callback;
            allApps.notifyVisibleRange();
            View searchBox = allApps.searchBox;
            if (searchBox != null) {
                searchBox.invalidate();
            }
        }
        MusicPlayer player = musicPlayer;
        if (player != null) {
            String color = instance.getThemeColor();
            player.title = color;
            // Only the song rows visible now are recolored directly; setting the adapter's
            // colorHex and calling notifyDataSetChanged covers rows bound later.
            int first = player.layoutManager.findFirstVisibleItemPosition();
            int last = player.layoutManager.findLastVisibleItemPosition();
            for (; first <= last; first++) {
                if (player.songsRecycler.findViewHolderForAdapterPosition(first) instanceof SongAdapter.SongViewHolder) {
                    SongAdapter.SongViewHolder holder = (SongAdapter.SongViewHolder) player.songsRecycler.findViewHolderForAdapterPosition(first);
                    if (holder != null) {
                        holder.nodeView.setBackgroundColor(Color.parseColor("#" + color));
                    }
                }
            }
            SongAdapter songAdapter = player.adapter;
            if (songAdapter != null) {
                songAdapter.colorHex = color;
                songAdapter.notifyDataSetChanged();
            }
            // Shuffle and repeat icons are child 1 of their button views. Each takes the theme
            // color when its mode is on and white (-1) when it is off.
            MusicPlayerLayout musicLayout = LauncherState.components.musicLayout;
            if (musicLayout != null) {
                if (musicLayout.getShuffleButtonView().getChildAt(1) != null) {
                    if (player.settings.isShuffleOn()) {
                        ((ImageView) LauncherState.components.musicLayout.getShuffleButtonView().getChildAt(1))
                                .setColorFilter(Color.parseColor("#" + color));
                    } else {
                        ((ImageView) LauncherState.components.musicLayout.getShuffleButtonView().getChildAt(1)).setColorFilter(-1);
                    }
                }
                if (LauncherState.components.musicLayout.getRepeatButtonView().getChildAt(1) != null) {
                    if (player.settings.isRepeatOn()) {
                        ((ImageView) LauncherState.components.musicLayout.getRepeatButtonView().getChildAt(1))
                                .setColorFilter(Color.parseColor("#" + color));
                    } else {
                        ((ImageView) LauncherState.components.musicLayout.getRepeatButtonView().getChildAt(1)).setColorFilter(-1);
                    }
                }
            }
        }
        // The notes screen stores the color, restyles its title at size 30, and tints the visible
        // rows.
        NotesScreen notesScreen = notesPanel;
        if (notesScreen != null) {
            String color = instance.getThemeColor();
            notesScreen.themeColor = color;
            TextView titleView = notesScreen.titleView;
            if (titleView != null) {
                LauncherUtils.setTextStyle(titleView, 30, instance.getFontSize(), color, notesScreen.typeface, 1);
                notesScreen.titleView.invalidate();
            }
            int first = notesScreen.layoutManager.findFirstVisibleItemPosition();
            int last = notesScreen.layoutManager.findLastVisibleItemPosition();
            for (; first <= last; first++) {
                if (notesScreen.notesRecycler.findViewHolderForAdapterPosition(first) instanceof NotesAdapter.NoteViewHolder) {
                    RecyclerView.ViewHolder holder = (NotesAdapter.NoteViewHolder) notesScreen.notesRecycler.findViewHolderForAdapterPosition(first);
                    if (holder != null) {
                        // '#26' puts an alpha byte of 0x26 (about 15 percent opacity) in front of
                        // the color, so note rows get a faint tint of the theme.
                        holder.itemView.setBackgroundColor(Color.parseColor("#26" + color));
                    }
                }
            }
        }
        // The keyboard chosen in preferences is recolored as well, so search and note inputs
        // match.
        KeyboardFactoryUpdateThemeColor.updateKeyboard(prefs.getKeyboardNumber(), instance.getThemeColor());
    }

    /**
     * Undoes a settings-menu reveal: only while initialized is true, the pager scales back from
     * 0.8 to full size and the flag is cleared right away.
     */
    public final void resetAnimationState() {
        if (LauncherState.initialized) {
            animateView(instance.pager, 0.8F, 1.0F, false);
            LauncherState.initialized = false;
        }
    }

    /**
     * Requests one interstitial into interstitialAd unless one is already held. The callback fills
     * the field and wires InterstitialAdCallback on success, or leaves it null on failure so a
     * later call retries.
     */
    public final void loadInterstitialAd() {
        if (interstitialAd == null) {
            // The test or live unit id is chosen from string resources by the show_test_ads
            // preference, which onCreate sets to false.
            String adUnitId = prefs.getBoolean(R.string.pref_key__show_test_ads, false)
                    ? instance.getResources().getString(R.string.ads_interstitial_id_test)
                    : instance.getResources().getString(R.string.ads_interstitial_id);
            Log.d("Checkads", "Loading ads request send. ads will load in some time");
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(instance, adUnitId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    Launcher.this.interstitialAd = null;
                }

                @Override
                public final void onAdLoaded(InterstitialAd ad) {
                    Launcher.this.interstitialAd = ad;
                    ad.setFullScreenContentCallback(new InterstitialAdCallback(this));
                }
            });
        }
    }

    /**
     * Shows the held ad, resets the stored counter to 1 and clears canShowAds. When nothing is
     * loaded, it clears canShowAds and starts a load for a later attempt.
     */
    public final void showInterstitialAd() {
        Log.d("Checkads", "Now display ads");
        InterstitialAd ad = interstitialAd;
        if (ad != null) {
            ad.show(instance);
            prefs.setAdsCountValueKey(1);
            prefs.setCanShowAds(false);
        } else {
            prefs.setCanShowAds(false);
            Log.d("Checkads", "The interstitial ad wasn't ready yet.");
            loadInterstitialAd();
        }
    }

    /**
     * Maps a stored shortcut name to an action: OPEN_SETTING opens the settings screen,
     * QUICK_SEARCH builds a full-screen app search, DIALER opens the dialer with an empty tel:
     * URI, and OPEN_SYSTEM_SETTING opens system settings. NONE and unknown names fall through and
     * do nothing.
     */
    public final void handleShortcut(String key) {
        int actionId;
        switch (key) {
            case "OPEN_SYSTEM_SETTING":
                actionId = 3;
                break;
            case "QUICK_SEARCH":
                actionId = 1;
                break;
            case "NONE":
                actionId = 4;
                break;
            case "OPEN_SETTING":
                actionId = 0;
                break;
            case "DIALER":
                actionId = 2;
                break;
            default:
                actionId = -1;
                break;
        }
        if (actionId != 0) {
            if (actionId != 1) {
                if (actionId != 2) {
                    if (actionId == 3) {
                        startActivity(new Intent("android.settings.SETTINGS"));
                    }
                } else {
                    Intent intent = new Intent("android.intent.action.DIAL");
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000).
                    intent.addFlags(268435456);
                    intent.setData(Uri.parse("tel:"));
                    Launcher.instance.startActivity(intent);
                }
            } else {
                // Quick search builds an overlay in code. The pager is hidden (4 is INVISIBLE)
                // behind black system bars; a rounded box with search icon, input and clear icon
                // sits at the top, and a four-column grid of filtered apps sits below. The
                // controller becomes currentDialog and the overlay is shown as SEARCH.
                AppSearchController searchController = new AppSearchController();
                if (LauncherState.components != null) {
                    View pagerView = Launcher.instance.pager;
                    if (pagerView != null) {
                        pagerView.setVisibility(4);
                    }
                }
                Launcher.instance.getPackageManager();
                LauncherUtils.setSystemBarColors("000000", "000000");
                (searchController.rootLayout = new RelativeLayout(searchController.context)).setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                LinearLayout container = new LinearLayout(searchController.context);
                container.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                container.setBackgroundColor(0);
                container.setOrientation(1);
                container.setOnClickListener(PlaceholderClickListener.placeholder);
                searchController.rootLayout.addView(container);
                Launcher launcher = Launcher.instance;
                launcher.currentDialog = searchController;
                // Sizes on a 1080 px screen: rowHeight = 151, iconOffset = 151 * 90 / 100 = 135,
                // then * 30 / 100 = 40, and the row is 166 px tall. With sideMargin 18, the box is
                // 1080 - 144 = 936 px wide and 120 px tall, placed at x 72 and y 32.4.
                int rowHeight = launcher.screenWidth * 14 / 100;
                int iconOffset = rowHeight * 90 / 100 * 30 / 100;
                LinearLayout searchRow = new LinearLayout(searchController.context);
                searchRow.setLayoutParams(new LinearLayout.LayoutParams(-1, rowHeight * 110 / 100));
                searchRow.setOrientation(0);
                RelativeLayout searchBox = new RelativeLayout(searchController.context);
                int width = Launcher.instance.screenWidth;
                searchBox.setLayoutParams(new RelativeLayout.LayoutParams(width - Launcher.instance.sideMargin * 8, width / 9));
                searchBox.setY(Launcher.instance.screenWidth * 3 / 100.0F);
                searchBox.setX(Launcher.instance.sideMargin * 4);
                String boxColor = "4D" + Launcher.instance.getThemeColor();
                String borderColor = Launcher.instance.getThemeColor();
                int margin = Launcher.instance.sideMargin;
                // The box is filled with the theme color at 0x4D alpha (about 30 percent) and
                // outlined in the full theme color. The two size arguments are margin / 5 and
                // margin * 4, which are 3 and 72 px for sideMargin 18.
                LauncherUtils.setRoundedBackground(searchBox, boxColor, borderColor, margin / 5, margin * 4);
                int iconSize = rowHeight * 40 / 100;
                searchController.searchIcon = new ImageView(searchController.context);
                RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
                searchController.searchIcon.setLayoutParams(iconParams);
                iconParams.addRule(15);
                searchController.searchIcon.setColorFilter(Color.parseColor("#FFFFFF"));
                // The search icon sits iconOffset from the left, the input three offsets in, and
                // the clear icon iconOffset in from the right edge.
                searchController.searchIcon.setX(iconOffset);
                searchBox.addView(searchController.searchIcon);
                searchController.searchIcon.setImageResource(R.drawable.search);
                LauncherUtils.addWord(searchController.searchIcon, R.string.search);
                searchRow.addView(searchBox);
                searchController.searchInput = new EditText(searchController.context);
                RelativeLayout.LayoutParams inputParams = new RelativeLayout.LayoutParams(-1, -1);
                searchController.searchInput.setLayoutParams(inputParams);
                inputParams.addRule(15);
                // The input starts hidden and is shown once the keyboard branch below has settled
                // which EditText is used.
                searchController.searchInput.setVisibility(8);
                searchController.searchInput.setId(View.generateViewId());
                searchController.searchInput.setTypeface(Launcher.instance.getTypeface());
                searchController.searchInput.setY(rowHeight / 100.0F);
                View inputView = searchController.searchInput;
                float inputX = iconOffset * 3;
                inputView.setX(inputX);
                searchController.searchInput.setBackgroundResource(android.R.color.transparent);
                searchController.searchInput.setBackgroundColor(0);
                searchController.searchInput.setTextSize(14.0F);
                searchController.searchInput.requestFocus();
                searchController.searchInput.setHint(searchController.context.getResources().getString(R.string.search));
                searchBox.addView(searchController.searchInput);
                searchController.clearIcon = new ImageView(searchController.context);
                int clearSize = iconSize * 80 / 100;
                RelativeLayout.LayoutParams clearParams = new RelativeLayout.LayoutParams(clearSize, clearSize);
                searchController.clearIcon.setLayoutParams(clearParams);
                clearParams.addRule(11);
                clearParams.addRule(15);
                searchController.clearIcon.setImageResource(R.drawable.cancel);
                LauncherUtils.addWord(searchController.clearIcon, R.string.clear);
                searchController.clearIcon.setVisibility(8);
                searchController.clearIcon.setX(-iconOffset);
                searchController.clearIcon.setColorFilter(Color.parseColor("#FFFFFF"));
                searchBox.addView(searchController.clearIcon);
                int cancelImagePadding = Launcher.instance.screenWidth / 12;
                searchController.searchInput.setOnEditorActionListener(new SearchEditorActionListener());
                searchController.searchIcon.setOnClickListener(new ClearSearchClickListener(searchController));
                searchController.active = true;
                // On API 24 and later, unless the user chose the system keyboard, the in-app
                // CustomKeyboard is attached to the input built above.
                if (LauncherUtils.isApi24OrLater() && !AppPreferences.instance.isUseDefaultKeyboard()) {
                    new CustomKeyboard(searchController.activity, searchController.context, R.xml.qwerty_layout).registerEditText(searchController.searchInput);
                } else {
                    (searchController.searchInput = new EditText(searchController.context)).setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 3.0F));
                    // In the system-keyboard case the first EditText is replaced by a fresh one
                    // (weight 3 layout params, offset by 5 percent of rowHeight). The clear icon
                    // is removed and added again so it stays above the new input.
                    searchController.searchInput.setVisibility(8);
                    searchController.searchInput.setId(View.generateViewId());
                    searchController.searchInput.setTypeface(Launcher.instance.getTypeface());
                    searchController.searchInput.setY(rowHeight * 5 / 100.0F);
                    searchController.searchInput.setBackgroundResource(android.R.color.transparent);
                    searchController.searchInput.setBackgroundColor(0);
                    searchController.searchInput.setTextSize(14.0F);
                    searchController.searchInput.setX(inputX);
                    searchBox.removeView(searchController.searchInput);
                    searchBox.addView(searchController.searchInput);
                    searchController.searchInput.requestFocus();
                    searchBox.removeView(searchController.clearIcon);
                    searchBox.addView(searchController.clearIcon);
                }
                // Whichever branch ran, the current input is shown, watched by SearchTextWatcher,
                // emptied and focused, and the search icon turns into a back arrow.
                searchController.searchInput.setVisibility(0);
                SearchTextWatcher textWatcher = searchController.textWatcher = new SearchTextWatcher(searchController);
                searchController.searchInput.addTextChangedListener(textWatcher);
                searchController.searchInput.setText("");
                searchController.searchInput.requestFocus();
                searchController.searchIcon.setImageResource(R.drawable.arrow_back);
                LauncherUtils.addWord(searchController.searchIcon, R.string.back);
                // 2 is InputMethodManager.SHOW_FORCED. The soft keyboard is raised this way only
                // when the system keyboard is in use.
                if (LauncherUtils.isApi24OrLater() && AppPreferences.instance.isUseDefaultKeyboard()) {
                    InputMethodManager inputMethodManager = (InputMethodManager) searchController.activity.getSystemService("input_method");
                    if (inputMethodManager != null) {
                        inputMethodManager.toggleSoftInput(2, 0);
                    }
                }
                searchController.clearIcon.setOnClickListener(new ClearTextClickListener(searchController));
                container.addView(searchRow);
                int unit = Launcher.instance.sideMargin;
                // Results area: an 'Apps' label with a recycler below it. labelX (5 units) is both
                // the label's x offset and the recycler's top margin, and topPadding (3 units)
                // pads the holder's top and the recycler's left.
                ViewSteps.setRelativeSize(-1, -2, searchController.resultsHolder = new RelativeLayout(searchController.context));
                View resultsHolder = searchController.resultsHolder;
                int topPadding = unit * 3;
                resultsHolder.setPadding(0, topPadding, 0, 0);
                TextView appsLabel = new TextView(searchController.context);
                appsLabel.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
                appsLabel.setGravity(17);
                int labelX = unit * 5;
                appsLabel.setX(labelX);
                appsLabel.setText(searchController.context.getResources().getText(R.string.apps));
                LauncherUtils.setTextStyle(appsLabel, 16, 0, "ffffff", Launcher.instance.getTypeface(), 0);
                searchController.resultsHolder.addView(appsLabel);
                searchController.resultsRecycler = new RecyclerView(searchController.context, null);
                ViewGroup.MarginLayoutParams recyclerParams = new RelativeLayout.LayoutParams(-1, -2);
                searchController.resultsRecycler.setLayoutParams(recyclerParams);
                recyclerParams.setMargins(0, labelX, 0, 0);
                searchController.resultsRecycler.suppressLayout(true);
                searchController.resultsHolder.addView(searchController.resultsRecycler);
                searchController.resultsRecycler.setPadding(topPadding, 0, unit * 2, 0);
                int screenWidth = Launcher.instance.screenWidth;
                // Grid cells on a 1080 px screen: gap = 86, itemWidth = (1080 - 430) / 4 = 162,
                // itemHeight = 162 * 160 / 100 = 259.
                int gap = screenWidth * 8 / 100;
                int[] textSizes = {12};
                int itemWidth = (screenWidth - gap * 5) / 4;
                int itemHeight = itemWidth * 160 / 100;
                // AppInfo carries the size and style of each result cell: an 80 percent icon box,
                // image percentages from preferences, a one-line label at text size 12, and no
                // badge.
                AppInfo config = new AppInfo();
                config.width = itemWidth;
                config.height = itemHeight;
                config.padding = Launcher.instance.sideMargin;
                config.iconWidthPercent = 80;
                config.iconHeightPercent = 80;
                config.imageWidthPercent = AppSetup.getAppPreferences().getIconImageWidthPer();
                config.imageHeightPercent = AppSetup.getAppPreferences().getIconImageHeightPer();
                config.fontSize = Launcher.instance.getFontSize();
                config.fontColor = Launcher.instance.fontColor;
                config.typeface = Launcher.instance.getTypeface();
                int iconStyle = Launcher.instance.iconStyle;
                config.accentColor = Launcher.instance.fontName;
                config.showLabel = true;
                config.paddingTop = 0;
                config.paddingBottom = 0;
                config.labelStyle = 0;
                config.textSizes = textSizes;
                config.singleLine = true;
                config.showBadge = false;
                AppGridAdapter adapter = searchController.adapter = new AppGridAdapter(config, searchController.rootLayout, searchController);
                searchController.resultsRecycler.setAdapter(adapter);
                searchController.adapter.replaceApps(AppFilter.filter(searchController.context, AppSetup.getAppPreferences()));
                // A vertical grid (orientation 1) with four columns, matching the itemWidth
                // computed for four cells.
                LinearLayoutManager manager = new GridLayoutManager(searchController.context, 4);
                manager.setOrientation(1);
                searchController.resultsRecycler.setLayoutManager(manager);
                // Scrolling the results hides the keyboard.
                searchController.resultsRecycler.addOnScrollListener(new KeyboardHidingScrollListener(searchController));
                container.addView(searchController.resultsHolder);
                LauncherUtils.showPage(searchController.rootLayout, "SEARCH");
            }
        } else {
            // OPEN_SETTING maps to action 0, which opens the launcher's own settings.
            LauncherUtils.showSettings();
        }
    }

    /**
     * Gesture codes come from the touch listener in instantiateItem. 1 (swipe down), 2 (swipe up)
     * and 5 (double tap) run the shortcut stored in their preference, defaulting to OPEN_SETTING.
     * The two-finger codes 3 and 4 have no branch and are ignored.
     */
    public final void handleGesture(int type) {
        if (type != 1) {
            if (type != 2) {
                if (type == 5) {
                    handleShortcut(prefs.getString(R.string.pref_key__double_tap_shortcut, "OPEN_SETTING"));
                }
            } else {
                handleShortcut(prefs.getString(R.string.pref_key__swipe_up_shortcut, "OPEN_SETTING"));
            }
        } else {
            handleShortcut(prefs.getString(R.string.pref_key__swipe_down_shortcut, "OPEN_SETTING"));
        }
    }

    /**
     * Cached on the first call; a later change to the preference is seen only after the field is
     * reset or the activity is recreated.
     */
    public final String getSelectedAppListType() {
        if (selectedAppListType == null) {
            selectedAppListType = prefs.getString(R.string.pref_key__selected_app_list_type, "GRID_TYPE");
        }
        return selectedAppListType;
    }

    /**
     * -1 marks the value as unread, so a stored 0 is cached as 0 and not read again.
     */
    public final int getFontSize() {
        if (fontSize == -1) {
            fontSize = prefs.getInt(R.string.pref_key__font_size, 0);
        }
        return fontSize;
    }

    /**
     * Reads through AppSetup's preferences rather than prefs, caches the result, and defaults to
     * FF0000.
     */
    public final String getNotificationColor() {
        if (notificationColor == null) {
            notificationColor = AppSetup.getAppPreferences().getString(R.string.pref_key__notification_color, "FF0000");
        }
        return notificationColor;
    }

    /**
     * applyThemeColor and continueCreate overwrite this cache, so the default 00FF00 is used only
     * when no color was ever stored.
     */
    public final String getThemeColor() {
        if (themeColor == null) {
            themeColor = prefs.getString(R.string.pref_key__theme_color, "00FF00");
        }
        return themeColor;
    }

    /**
     * If the stored font cannot be loaded, the stored font name is replaced by a bundled fallback
     * font; if that also fails, Typeface.DEFAULT is cached. The result is never null.
     */
    public final Typeface getTypeface() {
        if (typeface == null) {
            try {
                typeface = prefs.getTypeface();
            } catch (Exception e1) {
                try {
                    prefs.setFontName("fonts/AccordAlternate.ttf");
                    typeface = prefs.getTypeface();
                } catch (Exception e2) {
                    typeface = Typeface.DEFAULT;
                }
            }
        }
        return typeface;
    }

    /**
     * Removes the banner only when adLayout's first child is an AdView, then paints the emptied
     * area opaque black (-16777216 is 0xFF000000).
     */
    public final void clearAdLayout() {
        ViewGroup viewGroup = adLayout;
        if (viewGroup != null && viewGroup.getChildCount() > 0 && adLayout.getChildAt(0) instanceof AdView) {
            adLayout.removeAllViews();
            adLayout.setBackgroundColor(-16777216);
        }
    }

    /**
     * Builds the terms overlay in code when terms are pending: a dimmed full-height layer with a
     * white card at the bottom holding a title, heading, body text, two link rows and a Continue
     * button. It is shown as TERM_COND_DIALOG and becomes currentDialog.
     */
    public final void showTermsDialog() {
        if (prefs.isTermsPending()) {
            TermsDialogScreen termPage = new TermsDialogScreen();
            Launcher.instance.currentDialog = termPage;
            LauncherUtils.setSystemBarColors("D9000000", "D9000000");
            Launcher launcher = Launcher.instance;
            int width = launcher.screenWidth;
            // padding is width / 40, and its multiples set every gap. On a 1080 px screen, padding
            // is 27, padding2 is 54, padding3 is 81 and padding4 is 108, so the Continue row is
            // 972 px wide.
            int padding = width / 40;
            Typeface termsTypeface = launcher.getTypeface();
            int mFontSize = Launcher.instance.getFontSize();
            RelativeLayout termsDialogLayout = new RelativeLayout(launcher);
            termsDialogLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, -1));
            // Gravity 80 is BOTTOM, so the card rests at the bottom of the screen; being
            // clickable, the dim layer consumes taps instead of passing them to views underneath.
            termsDialogLayout.setGravity(80);
            termsDialogLayout.setClickable(true);
            termsDialogLayout.setBackgroundColor(Color.parseColor("#D9000000"));
            LinearLayout termsLayout = new LinearLayout(launcher);
            termsLayout.setLayoutParams(new LinearLayout.LayoutParams(width, -2));
            termsLayout.setOrientation(1);
            termsLayout.setGravity(16);
            termsLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            termsDialogLayout.addView(termsLayout);
            TextView label1 = new TextView(launcher);
            ViewGroup.MarginLayoutParams label1LayoutParams = new LinearLayout.LayoutParams(width, -2);
            label1.setLayoutParams(label1LayoutParams);
            int padding3 = padding * 3;
            label1LayoutParams.setMargins(0, padding3, 0, 0);
            ViewSteps.setTextRes(launcher, R.string.alvaria, label1);
            LauncherUtils.setTextStyle(label1, 18, mFontSize, "000000", termsTypeface, 1);
            int padding2 = padding * 2;
            label1.setPadding(padding2, 0, padding2, 0);
            termsLayout.addView(label1);
            TextView label2 = new TextView(launcher);
            ViewGroup.MarginLayoutParams label2LayoutParams = new LinearLayout.LayoutParams(width, -2);
            label2.setLayoutParams(label2LayoutParams);
            label2LayoutParams.setMargins(0, padding / 2, 0, padding2);
            label2.setText(launcher.getResources().getString(R.string.terms_and_conditions));
            LauncherUtils.setTextStyle(label2, 15, mFontSize, "000000", termsTypeface, 0);
            label2.setPadding(padding2, 0, padding2, 0);
            termsLayout.addView(label2);
            TextView label3 = new TextView(launcher);
            ViewGroup.MarginLayoutParams label3LayoutParams = new LinearLayout.LayoutParams(width, -2);
            label3.setLayoutParams(label3LayoutParams);
            label3LayoutParams.setMargins(0, padding2, 0, 0);
            label3.setText("This App "
                    + launcher.getResources().getString(R.string.do_not_fetch_any_contacts));
            // applyDimension with unit 1 (DIP) turns 10 dp into pixels of extra line spacing,
            // combined with a 0.8 multiplier.
            label3.setLineSpacing(TypedValue.applyDimension(1, 10.0F, launcher.getResources().getDisplayMetrics()), 0.8F);
            LauncherUtils.setTextStyle(label3, 14, mFontSize, "000000", termsTypeface, 0);
            label3.setPadding(padding2, 0, padding2, 0);
            label3.setMaxLines(Integer.MAX_VALUE);
            termsLayout.addView(label3);
            LinearLayout agreementLayout = new LinearLayout(launcher);
            ViewGroup.MarginLayoutParams agreementLayoutParams = new LinearLayout.LayoutParams(width, -2);
            agreementLayout.setLayoutParams(agreementLayoutParams);
            agreementLayoutParams.setMargins(0, padding2, 0, 0);
            agreementLayout.setOrientation(0);
            termsLayout.addView(agreementLayout);
            TextView agreementTextLayout1 = new TextView(launcher);
            agreementTextLayout1.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            agreementTextLayout1.setPadding(padding2, 0, 0, 0);
            LauncherUtils.setTextStyle(agreementTextLayout1, 14, mFontSize, "000000", termsTypeface, 0);
            agreementTextLayout1.setText(launcher.getResources().getString(R.string.by_continuing_you_agree));
            agreementLayout.addView(agreementTextLayout1);
            TextView agreementTextLayout2 = new TextView(launcher);
            agreementTextLayout2.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            agreementTextLayout2.setText(" " + launcher.getResources().getString(R.string.terms_and_conditions));
            LauncherUtils.setTextStyle(agreementTextLayout2, 14, mFontSize, "000000", termsTypeface, 0);
            agreementTextLayout2.setPadding(0, 0, padding2, 0);
            // The terms and privacy labels are tinted orange and open their pages through
            // OpenTermsListener and OpenPrivacyListener.
            agreementTextLayout2.setTextColor(Color.parseColor("#FE4D00"));
            agreementLayout.addView(agreementTextLayout2);
            agreementTextLayout2.setOnClickListener(new OpenTermsListener(launcher));
            LinearLayout agreementLayout2 = new LinearLayout(launcher);
            agreementLayout2.setLayoutParams(new LinearLayout.LayoutParams(width, -2));
            agreementLayout2.setOrientation(0);
            termsLayout.addView(agreementLayout2);
            TextView agreementTextLayout3 = new TextView(launcher);
            agreementTextLayout3.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            agreementTextLayout3.setPadding(padding2, 0, 0, 0);
            agreementTextLayout3.setText(launcher.getResources().getString(R.string.and) + " ");
            LauncherUtils.setTextStyle(agreementTextLayout3, 14, mFontSize, "000000", termsTypeface, 0);
            agreementLayout2.addView(agreementTextLayout3);
            TextView agreementTextLayout4 = new TextView(launcher);
            agreementTextLayout4.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            agreementTextLayout4.setText(launcher.getResources().getString(R.string.privacy_policy));
            LauncherUtils.setTextStyle(agreementTextLayout4, 14, mFontSize, "000000", termsTypeface, 0);
            agreementTextLayout4.setPadding(0, 0, padding2, 0);
            agreementTextLayout4.setTextColor(Color.parseColor("#FE4D00"));
            agreementLayout2.addView(agreementTextLayout4);
            agreementTextLayout4.setOnClickListener(new OpenPrivacyListener(launcher));
            LinearLayout continueButton = new LinearLayout(launcher);
            int padding4 = padding * 4;
            ViewGroup.MarginLayoutParams continueButtonParams = new LinearLayout.LayoutParams(width - padding4, -2);
            continueButton.setLayoutParams(continueButtonParams);
            continueButtonParams.setMargins(0, padding2, padding2, padding4);
            // 8388613 is Gravity.END, which pushes the button to the trailing side.
            continueButton.setGravity(8388613);
            continueButton.setBackgroundColor(0);
            termsLayout.addView(continueButton);
            TextView continueLabel = new TextView(launcher);
            continueLabel.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            continueLabel.setText(launcher.getResources().getString(R.string.continu));
            continueLabel.setPadding(padding3, 0, padding3, 0);
            // The Continue label is styled with fontColor first, then forced to white text (-1) on
            // an orange background.
            LauncherUtils.setTextStyle(continueLabel, 14, mFontSize, Launcher.instance.fontColor, termsTypeface, 0);
            continueLabel.setBackgroundColor(Color.parseColor("#FE4D00"));
            continueLabel.setTextColor(-1);
            continueLabel.setPadding(padding, padding, padding, padding);
            continueLabel.setGravity(17);
            continueButton.addView(continueLabel);
            continueLabel.setOnClickListener(new ContinueListener());
            LauncherUtils.showPage(termsDialogLayout, "TERM_COND_DIALOG");
        }
    }

    /**
     * Closes the top screen and rebuilds the one beneath it from scratch, since only names are
     * stacked. Returns true when a screen remains, and false when the stack was or becomes empty,
     * so callers can fall back to home handling.
     */
    public final boolean popScreen() {
        Stack<String> stack = screenStack;
        boolean empty = stack.isEmpty();
        int screenType = 0;
        if (!empty) {
            stack.pop();
            currentDialog = null;
            fragmentHolder.removeAllViews();
            if (!stack.isEmpty()) {
                String screen = stack.lastElement();
                // Types 0, 1, 6 and 7 all rebuild the settings panel. An unknown name (-1) adds
                // nothing but still returns true.
                switch (screen) {
                    case "SETTING_LOCKED_APP_VIEW":
                        break;
                    case "SETTING":
                        screenType = 1;
                        break;
                    case "NOTIFICATION":
                        screenType = 2;
                        break;
                    case "APPLY_KEYBOARD":
                        screenType = 3;
                        break;
                    case "WALLPAPER":
                        screenType = 4;
                        break;
                    case "GESTURE":
                        screenType = 5;
                        break;
                    case "LOCKED_SCREEN_VIEW":
                        screenType = 6;
                        break;
                    case "ICON_PACK":
                        screenType = 7;
                        break;
                    default:
                        screenType = -1;
                        break;
                }
                switch (screenType) {
                    case 0:
                        fragmentHolder.addView(new SettingsPanel().buildView());
                        break;
                    case 1:
                        fragmentHolder.addView(new SettingsPanel().buildView());
                        break;
                    // NOTIFICATION and GESTURE are shown through showPage instead of
                    // fragmentHolder, and the stack is popped once more afterwards.
                    case 2:
                        {
                            LauncherUtils.showPage(new settings.SettingsPanel().buildView(), "NOTIFICATION");
                            stack.pop();
                            break;
                        }
                    case 3:
                        fragmentHolder.addView(new KeyboardPage().initView());
                        break;
                    case 4:
                        fragmentHolder.addView(new WallpaperGridFragment().createContentView());
                        break;
                    case 5:
                        {
                            LauncherUtils.showPage(new GestureSettingsScreen().createView(), "GESTURE");
                            stack.pop();
                            break;
                        }
                    case 6:
                        fragmentHolder.addView(new SettingsPanel().buildView());
                        break;
                    case 7:
                        fragmentHolder.addView(new SettingsPanel().buildView());
                        break;
                    default:
                        break;
                }
                return true;
            }
            // The stack has just become empty, so banners are cleared and false tells the caller
            // that no screen remains.
            clearAdsIfEmpty();
        }
        return false;
    }

    /**
     * Defers recreate by 5 ms on a new Handler for the calling thread, so the caller finishes
     * first. A playing song is paused before the activity is rebuilt.
     */
    public final void restartActivity() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                MusicPlayer player = Launcher.this.musicPlayer;
                if (player != null) {
                    MediaPlayer mediaPlayer = player.mediaPlayer;
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        Launcher.this.musicPlayer.pauseSong();
                    }
                }
                Launcher.instance.recreate();
            }
        }, 5L);
    }

    /**
     * Removes every adLayout child while no screen is open. Unlike clearAdLayout, it neither
     * checks the child type nor repaints.
     */
    public final void clearAdsIfEmpty() {
        Stack<String> stack = screenStack;
        if (stack != null && stack.isEmpty()) {
            adLayout.removeAllViews();
        }
    }

    /**
     * Returns preferences, the icon pack, notification settings and three database tables to
     * defaults, reloads the default home layout, clears the app list cache, then recreates the
     * activity.
     */
    public final void resetAllSettings() {
        LauncherUtils.applyThemeSettings(pagerController);
        prefs.putBoolean(R.string.pref_key__dark_mode, true);
        prefs.putBoolean(R.string.pref_key__animation_status, true);
        prefs.putInt(R.string.pref_key__pager_animation_number, 9);
        prefs.setWallpaperChange(false);
        prefs.resetLayout();
        prefs.resetIcons();
        prefs.resetFolders();
        prefs.resetWidgets();
        prefs.getInt(R.string.pref_key__temp_min, 5);
        prefs.getInt(R.string.pref_key__temp_max, 10);
        prefs.resetWeather();
        prefs.getString(R.string.pref_key__temp_last_new_call_time, "01-01-2019 10:10:40 AM");
        // Clears the security answer, sets a fixed default password, and marks both the app lock
        // and the hidden-app lock as not done.
        prefs.putString(R.string.pref_key__saved_security_answer, null);
        prefs.setSavedPassword("aaaaa");
        prefs.putBoolean(R.string.pref_key__is_app_lock_done, false);
        prefs.setHiddenAppLockDone(false);
        Boolean disabled = Boolean.FALSE;
        prefs.setShuffleOn(disabled);
        prefs.setRepeatOn(disabled);
        prefs.setSongIndex(0);
        // The hidden-app, locked-app and notes tables are emptied outright; the quotes table is
        // left untouched.
        database.database.execSQL("delete from TAB_HIDDEN_APPS");
        database.database.execSQL("delete from TAB_LOCKED_APPS");
        database.database.execSQL("delete from TAB_NOTES");
        prefs.setWhiteIconColor("FFFFFF");
        prefs.setLineIconColor("FFFFFF");
        // Marking the loader unloaded and pointing it at the launcher's own package with
        // white_appfilter makes icons use the built-in white pack.
        IconPackLoader.loaded = false;
        String iconPack = IconPackLoader.packageName = packageName;
        prefs.setIconPackName(iconPack);
        prefs.setIconPackXmlName("white_appfilter");
        Launcher launcher = Launcher.instance;
        // The field and the preference are both reset, so getNotificationColor keeps returning
        // FF0000 without reading preferences again.
        launcher.notificationColor = "FF0000";
        launcher.prefs.putString(R.string.pref_key__notification_color, "FF0000");
        Launcher.instance.setNotificationEnabled(false);
        // The list cache is cleared before AppLoader rebuilds the default home layout, and
        // restartActivity then recreates everything on top of the fresh data.
        AppSetup.getAppListManager().clearCache();
        new AppLoader().load(this);
        restartActivity();
        Log.d("Robin", "Reset app loading called");
    }

    /**
     * Keeps the field and the stored preference in step. Home icons are not refreshed here;
     * refreshIcons does that.
     */
    public final void setNotificationEnabled(boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
        Boolean value = notificationEnabled;
        prefs.putBoolean(R.string.pref_key__notification_type, value);
    }

    /**
     * Stores the path first, then rebuilds the cached typeface with the same fallback chain as
     * getTypeface. Views keep their old font until applyFont runs.
     */
    public final void applyFontPath(String fontPath) {
        prefs.setFontName(fontPath);
        try {
            typeface = prefs.getTypeface();
        } catch (Exception e1) {
            try {
                prefs.setFontName("fonts/AccordAlternate.ttf");
                typeface = prefs.getTypeface();
            } catch (Exception e2) {
                typeface = Typeface.DEFAULT;
            }
        }
    }

    /**
     * Counts eligible resumes toward an interstitial. The stored counter starts at -12 on first
     * run, and each call below the threshold adds one and clears canShowAds, so 32 calls bring it
     * from -12 to 20. From then on an ad is shown once canShowAds is true, and showing resets the
     * counter to 1.
     */
    public final void showAds() {
        if (prefs.isAdsEnabled()) {
            int countVal = prefs.getInt(R.string.pref_key__ads_count_value_key, -12);
            boolean canShowAds = prefs.getBoolean(R.string.pref_key__can_show_ads, false);
            Log.d("Checkads", "Ads, CountVal=" + countVal + ", canShowAds=" + canShowAds);
            if (countVal >= 20 && canShowAds) {
                if (interstitialAd == null) {
                    Log.d("Checkads", "Ads object become null");
                    loadInterstitialAd();
                }
                showInterstitialAd();
            } else {
                countVal++;
                prefs.setAdsCountValueKey(countVal);
                prefs.setCanShowAds(false);
                // The rating dialog check runs on every call that does not show an ad.
                LauncherUtils.showRatingDialogIfNeeded();
            }
        }
    }

    /**
     * With a banner present it only makes the banner visible. With adLayout empty it loads a
     * banner only while a screen is open, matching clearAdsIfEmpty, which removes banners when the
     * stack is empty.
     */
    public final void ensureBannerVisible() {
        ViewGroup viewGroup = adLayout;
        if (viewGroup != null && viewGroup.getChildCount() > 0) {
            if (adLayout.getChildAt(0) instanceof AdView) {
                View childAt = (AdView) adLayout.getChildAt(0);
                if (childAt.getVisibility() != 0) {
                    childAt.setVisibility(0);
                }
            }
        } else {
            Stack<String> stack = screenStack;
            if (stack != null && stack.size() > 0) {
                loadBannerAd();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode -1 is Activity.RESULT_OK.
        if (requestCode == 1005 && resultCode == -1) {
            LauncherUtils.resetToHome();
            Launcher.instance.resetAllSettings();
        }
        // Any result other than OK for 241 pops the top screen, including the results for 1002 to
        // 1005 handled below.
        if (resultCode == -1 && requestCode == 241) {
            if (!prefs.isHiddenAppLockDone()) {
                HostActivity host = Launcher.instance;
                Toast.makeText(host, host.getResources().getString(R.string.password_enabled), 0)
                        .show();
                prefs.setHiddenAppLockDone(true);
            }
        } else {
            popScreen();
        }
        if (requestCode == 1003 && resultCode == 1001) {
            if (data != null) {
                if (LauncherState.components != null) {
                    View pagerView = Launcher.instance.pager;
                    if (pagerView != null) {
                        pagerView.setVisibility(0);
                    }
                }
                LauncherUtils.uninstallApp(data.getStringExtra("pkgName"), data.getStringExtra("activityName"));
            }
        } else if (requestCode == 1002 && resultCode == 1001) {
            if (data != null) {
                if (LauncherState.components != null) {
                    View pagerView = Launcher.instance.pager;
                    if (pagerView != null) {
                        pagerView.setVisibility(0);
                    }
                }
                // The pager is shown again before launching, in case quick search had hidden it.
                String packageName = data.getStringExtra("pkgName");
                String activityName = data.getStringExtra("activityName");
                String appName = data.getStringExtra("appName");
                // launchApp receives the app name in component, the package in drawable and the
                // activity in title, with enabled set to false.
                IconInfo tempIcon = new IconInfo();
                tempIcon.component = appName;
                tempIcon.drawable = packageName;
                tempIcon.title = activityName;
                tempIcon.enabled = false;
                LauncherUtils.launchApp(tempIcon);
            }
        } else if (requestCode == 1004 && resultCode == -1 && data != null) {
            // Removal of a locked app: the package_removed flag is set. If the activity##package
            // key is in LauncherState.hiddenApps, the TAB_LOCKED_APPS rows for that package are
            // deleted and the set is reloaded from getLockedApps.
            prefs.putBoolean(R.string.pref_key__is_package_removed, true);
            prefs.getString(R.string.pref_key__pack_activity_name, "");
            String packageName = data.getStringExtra("pkgName");
            String activityName = data.getStringExtra("activityName");
            HashSet hiddenApps = LauncherState.hiddenApps;
            if (hiddenApps != null && hiddenApps.size() > 0 && LauncherState.hiddenApps.contains(activityName + "##" + packageName)) {
                DatabaseHelper helper = database;
                String[] columns = {"COL_ALL_APPS_PACKG", "COL_ALL_APPS_ACTIVITY"};
                String[] selectionArgs = {String.valueOf(packageName)};
                // The distinct query only shows whether any row exists for the package;
                // storedPackage ends as the last row's package, or null when there are none.
                Cursor cursor = helper.database.query(true, "TAB_LOCKED_APPS", columns,
                        "COL_ALL_APPS_PACKG=?", selectionArgs, null, null, null, null);
                cursor.moveToFirst();
                String storedPackage = null;
                while (!cursor.isAfterLast()) {
                    storedPackage = cursor.getString(0);
                    cursor.moveToNext();
                }
                if (storedPackage != null) {
                    helper.database.execSQL("delete from TAB_LOCKED_APPS where COL_ALL_APPS_PACKG =?", new Object[]{String.valueOf(packageName)});
                }
                cursor.close();
                LauncherState.hiddenApps = database.getLockedApps();
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttached = true;
        try {
            handler.removeCallbacks(clockTicker);
        } catch (Exception e1) {}
        try {
            clockTicker.run();
        } catch (Exception e1) {}
    }

    @Override
    public final void onBackPressed() {
        if (!prefs.isTermsPending()) {
            Stack<String> stack = screenStack;
            boolean handled;
            if (!stack.isEmpty()) {
                PageNavigation navigation = currentDialog;
                // popScreen returns false when the last screen closes, so the home cleanup below
                // still runs after leaving the final screen.
                handled = navigation != null && navigation.hasNext() ? true : popScreen();
            } else {
                handled = false;
            }
            if (!handled) {
                AllAppsList allApps = allAppsPage;
                SearchBoxView searchBox;
                if (allApps != null && (searchBox = allApps.searchBox) != null && searchBox.searchOpen) {
                    searchBox.closeSearchBox();
                } else {
                    HomePanel panel = pagerController;
                    // Outer page 2, inner panel page 4, with the add-note dialog visible: the
                    // dialog is closed and either the notes list (when notes exist) or the start
                    // button is shown.
                    if (instance.pager.getCurrentItem() == 2 && panel.pager.getCurrentItem() == 4
                            && HomePanel.pageViews.notesLayout.getAddNotesDialogBV().getVisibility() == 0) {
                        HomePanel.pageViews.notesLayout.getAddNotesDialogBV().setVisibility(8);
                        if (LauncherState.items.size() > 0) {
                            HomePanel.pageViews.notesLayout.getShowNotesBV().setVisibility(0);
                        } else {
                            HomePanel.pageViews.notesLayout.getAddNoteStartButtonBV().setVisibility(0);
                        }
                    }
                    // These steps run on every unhandled back, whether or not the notes dialog was
                    // open: the menu animation is undone, the bars become transparent and the
                    // pager is shown.
                    resetAnimationState();
                    LauncherUtils.setSystemBarColors("00000000", "02000000");
                    if (LauncherState.components != null) {
                        View pagerView = instance.pager;
                        if (pagerView != null) {
                            pagerView.setVisibility(0);
                        }
                    }
                    // An open song list takes this back press; only when the list is closed does
                    // back move the pager to home.
                    if (LauncherState.components.musicLayout.getMusicSongListBackView() != null
                            && LauncherState.components.musicLayout.getMusicSongListBackView().getVisibility() == 0) {
                        LauncherState.components.musicLayout.getMusicSongListBackView().setVisibility(8);
                        LauncherUtils.onSongListClosed();
                    } else {
                        ViewPager launcherPager = instance.pager;
                        if (launcherPager != null) {
                            int currentItem = launcherPager.getCurrentItem();
                            if (currentItem != 1) {
                                instance.pager.setCurrentItem(1);
                            }
                        }
                    }
                }
            }
            // A leftover screen view with an empty stack is removed, and banner cleanup runs
            // whenever the stack is empty.
            if (stack.isEmpty() && fragmentHolder.getChildCount() != 0) {
                fragmentHolder.removeAllViews();
                clearAdsIfEmpty();
            }
            if (stack.isEmpty()) {
                clearAdsIfEmpty();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.currentTimeMillis();
        packageName = "com.alvaria.striplauncher4";
        // The database file name is the package name with dots replaced by underscores, followed
        // by '.db'.
        databaseName = packageName.replace(".", "_") + ".db";
        secretKey = "";
        encodedPayload1 = "Qz4zc0nwJ8lGM9WBYUHpjCzVbNDhL2yQuHbijiRdRT+lNfOvM8pPBc/AOe3rq1fFnQKLrlAgtvmsxhh11pZzmTaR6pjHG8mSBqIeI1VC9ZCa5Dow7ACNHHPEUnJQf1mWXO/3LBXJQ9qncS0jTZV2kbOA7cgyCns+sx8OaUf1uco=";
        encodedPayload2 = "NnIUJEF7eePRIO9CQ3Uz3o4EuMEW79XNHf2jCp7bx6xl3xROeixgMrzcwCZpbaSyDA2VN8AQnAhgbZon6ypdH/EaV3l0Ly6y0dPNx6cELA1ihTwEwKKXb60lOs0DPFSVYBp0AjVkAQdUmbF9EDdUxx9eV84znhxZ9PAy+IDLZ5M=";
        encodedPayload3 = "jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c=";
        encodedPayload4 = "jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4=";
        appVersion = "11.0";
        // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before setContentView.
        requestWindowFeature(1);
        Launcher.instance = this;
        AppSetup.instance = new IconPackHolder(this);
        if (LauncherUtils.isApi24OrLater()) {
            setContentView(R.layout.activity_launcher);
        } else {
            setContentView(R.layout.activity_launcher_below_api);
        }
        // Constant 1 is HapticFeedbackConstants.VIRTUAL_KEY and flag 2 is
        // FLAG_IGNORE_GLOBAL_SETTING, so this feedback fires on each onCreate whatever the system
        // haptic setting.
        getWindow().getDecorView().performHapticFeedback(1, 2);
        fragmentHolder = (RelativeLayout) findViewById(R.id.fragment_holder);
        (adLayout = (RelativeLayout) findViewById(R.id.advLayout)).setClickable(true);
        // A PackageVerifier is created while AppSetup.verifier is null, and it is kept only when
        // the package name equals what StringDecoder.decode returns for the constant.
        if (AppSetup.verifier == null) {
            PackageVerifier verifier = new PackageVerifier(this);
            String launcherPackage = Launcher.instance.packageName;
            if (launcherPackage.equals(StringDecoder.decode("hUAKSPP2xFrEJFEK5FsPl4I/GWSQJldVRW4nu4YynDE8y/2RAHB7POote1eht1ii0Feygw3j2ZIuEWDC4hGDsQOHxbiOXdtX72drcx8sqGrTfNXmNdzg5vdoNcEY/SSo83Z4oaeBlmOmFNBOEc+5g+zzpqY7sLb8CKJHpUqoE0o="))) {
                AppSetup.verifier = verifier;
            }
        }
        database = DatabaseHelper.instance;
        // EventHub.instance is static and outlives a recreate, so its lists are emptied before
        // this instance's pages register. Otherwise applyThemeColor and applyFont would keep
        // walking items and callbacks left by the discarded activity.
        EventHub hub = EventHub.instance;
        ArrayList pendingEvents = hub.pendingEvents;
        if (pendingEvents != null) {
            pendingEvents.clear();
        }
        ArrayList listeners = hub.listeners;
        if (listeners != null) {
            listeners.clear();
        }
        ArrayList trackedViews = hub.updateObservers;
        if (trackedViews != null) {
            trackedViews.clear();
        }
        ArrayList refreshables = hub.refreshables;
        if (refreshables != null) {
            refreshables.clear();
        }
        appData = hub;
        // prefs must be set here; everything from setNotificationEnabled onward reads it.
        prefs = AppSetup.getAppPreferences();
        overlayLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(-2, -2);
        overlayLayout.setLayoutParams(overlayParams);
        overlayLayout.setVisibility(8);
        // notificationEnabled is seeded from the stored type and written back to the same
        // preference.
        Launcher.instance.setNotificationEnabled(prefs.getNotificationType());
        Launcher launcher = Launcher.instance;
        // HomePanel receives this activity twice and the preferences; the pager adapter later asks
        // it for pages 1 and 2.
        pagerController = new HomePanel(launcher, launcher, prefs);
        // When the database returns null or an empty list for the home layout, AppLoader supplies
        // the defaults.
        List homeApps = database.getAppInfos();
        appItems = homeApps;
        if (homeApps == null || ((ArrayList) homeApps).size() <= 0) {
            appItems = new AppLoader().load(Launcher.instance);
        }
        Log.d("Robin",
                ColorStrings.builder("On create, reload list:")
                .append(prefs.getBoolean(R.string.pref_key__reload_list, true)).append(", size:")
                .append(AppSetup.getAppListManager().apps.size()).toString());
        // The reload runs when the reload_list flag is set (true by default and after every
        // onDestroy) or when the manager holds no apps; the flag is then cleared.
        if (prefs.getBoolean(R.string.pref_key__reload_list, true) || AppSetup.getAppListManager().apps.size() == 0) {
            Log.d("Robin", "On create: Reloading list");
            AppListManager.getInstance(this).reloadApps();
            prefs.setReloadList(false);
        }
        // Both ad preferences are forced on every create: ads on and test ads off, so the ad
        // loaders pick the live unit ids.
        prefs.putBoolean(R.string.pref_key__show_ads_key, true);
        prefs.putBoolean(R.string.pref_key__show_test_ads, false);
        // The Mobile Ads SDK is initialized and a first interstitial requested only when ads are
        // enabled; canShowAds starts false.
        if (prefs.isAdsEnabled()) {
            MobileAds.initialize(this, new AdsInitListener());
            loadInterstitialAd();
            prefs.setCanShowAds(false);
        }
        ResultTarget resultTarget = new ResultTarget(this);
        // Activity result launchers have to be registered before the activity reaches STARTED,
        // which is why this happens in onCreate. Crop results go to ActivityResultHandler, built
        // with ResultTarget and the argument 1.
        permissionLauncher = (ActivityResultLauncher) registerForActivityResult(new CropImageContract(), new ActivityResultHandler(resultTarget, 1));
        this.screenWidth = Launcher.instance.getResources().getDisplayMetrics().widthPixels;
        screenHeight = Launcher.instance.getResources().getDisplayMetrics().heightPixels;
        // Sets the layout unit used throughout: one sixtieth of the screen width.
        sideMargin = this.screenWidth / 60;
        Launcher.instance.getWindowManager().getDefaultDisplay().getMetrics(new DisplayMetrics());
        mainBackground = (RelativeLayout) findViewById(R.id.mainBackLauncher);
        // The overlay is sized from screenWidth and sideMargin, with a half-transparent black
        // background (alpha 0x80) and white text.
        RelativeLayout loading = loadingView = LauncherUtils.createLoadingOverlay(this.screenWidth, sideMargin,
                Launcher.instance.getResources().getString(R.string.please_wait), "#80000000",
                "#FFFFFF");
        mainBackground.addView(loading);
        loadingView.setVisibility(8);
        // The settings menu starts out considered hidden, matching the flag animateView uses.
        LauncherState.initialized = false;
        // The system bar colors depend on whether the package name equals the decoded constant.
        if (Launcher.instance.packageName.equals(StringDecoder.decode("hUAKSPP2xFrEJFEK5FsPl4I/GWSQJldVRW4nu4YynDE8y/2RAHB7POote1eht1ii0Feygw3j2ZIuEWDC4hGDsQOHxbiOXdtX72drcx8sqGrTfNXmNdzg5vdoNcEY/SSo83Z4oaeBlmOmFNBOEc+5g+zzpqY7sLb8CKJHpUqoE0o="))) {
            LauncherUtils.setSystemBarColors("00000000", "02000000");
        } else {
            LauncherUtils.setSystemBarColors("000000000", "020000000");
        }
        // The rest of setup is in continueCreate, which needs prefs, screenWidth, sideMargin and
        // pagerController set above.
        continueCreate();
    }

    public final void continueCreate() {
        // Defaults run on first launch and after an app update
        firstInit: {
            // The block is skipped only when first-run setup is already done and the installed
            // versionCode is no higher than the stored one; a failed lookup gives 0, which also
            // skips it.
            if (!prefs.getBoolean(R.string.pref_key__is_first_time_initialization, true)) {
                int versionCode = 0;
                try {
                    versionCode = Launcher.instance.getPackageManager().getPackageInfo(Launcher.instance.packageName, 0).versionCode;
                } catch (PackageManager.NameNotFoundException e2) {}
                if (versionCode <= prefs.getInt(R.string.pref_key__app_store_version_code, 1)) {
                    break firstInit;
                }
            }
            // Recents are cleared on first run and after an update.
            prefs.setRecentApps(null);
            try {
                // The device language is stored only when it is non-empty; any failure keeps the
                // old code.
                String language = Locale.getDefault().getLanguage();
                if (language != null && !language.equals("")) {
                    prefs.putString(R.string.pref_key__language_code, language);
                }
            } catch (Exception e2) {}
            LauncherUtils.applyLocale();
            LauncherUtils.applyThemeSettings(pagerController);
            prefs.putBoolean(R.string.pref_key__is_first_time_initialization, false);
            // -12 is the starting value of the interstitial counter that showAds raises toward 20.
            prefs.setAdsCountValueKey(-12);
            prefs.putBoolean(R.string.pref_key__is_rating_done, false);
            prefs.setAppRaterRunningIndex(1);
            prefs.setAppRaterTargetIndex(8);
            // The install time is stored as a string of epoch milliseconds.
            long installTime = System.currentTimeMillis();
            prefs.putString(R.string.pref_key__app_install_time, String.valueOf(installTime));
            AppPreferences versionPrefs = prefs;
            int versionCode = 0;
            try {
                versionCode = Launcher.instance.getPackageManager().getPackageInfo(Launcher.instance.packageName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e2) {}
            // The current versionCode is stored so the block is skipped on later launches until an
            // update raises it; a failed lookup stores 0.
            versionPrefs.putInt(R.string.pref_key__app_store_version_code, versionCode);
            prefs.setLanguageChanged(false);
            prefs.putString(R.string.pref_key__background, "defaultWall");
            // Six days of minimum and maximum values, each drawn from randomOffsetDown or
            // randomOffsetUp with the argument 7.
            prefs.setDay1Min(LauncherUtils.randomOffsetDown(7));
            prefs.setDay2Min(LauncherUtils.randomOffsetDown(7));
            prefs.setDay3Min(LauncherUtils.randomOffsetDown(7));
            prefs.setDay4Min(LauncherUtils.randomOffsetDown(7));
            prefs.setDay5Min(LauncherUtils.randomOffsetDown(7));
            prefs.setDay6Min(LauncherUtils.randomOffsetDown(7));
            prefs.setDay1Max(LauncherUtils.randomOffsetUp(7));
            prefs.setDay2Max(LauncherUtils.randomOffsetUp(7));
            prefs.setDay3Max(LauncherUtils.randomOffsetUp(7));
            prefs.setDay4Max(LauncherUtils.randomOffsetUp(7));
            prefs.setDay5Max(LauncherUtils.randomOffsetUp(7));
            prefs.setDay6Max(LauncherUtils.randomOffsetUp(7));
            // Default gestures: swipe down opens quick search, swipe up opens system settings, and
            // double tap opens the launcher settings; handleGesture reads these keys.
            prefs.putString(R.string.pref_key__swipe_down_shortcut, "QUICK_SEARCH");
            prefs.putString(R.string.pref_key__swipe_up_shortcut, "OPEN_SYSTEM_SETTING");
            prefs.putString(R.string.pref_key__double_tap_shortcut, "OPEN_SETTING");
            Locale locale = Locale.getDefault();
            // Storing today's date means the daily wallpaper change in clockTicker can first
            // happen on the next date.
            prefs.putString(R.string.pref_key__wallpaper_change_date,
                    new SimpleDateFormat("dd/MM/yyyy", locale).format(new Date()));
        }
        // Runs on every create, first run or not.
        LauncherUtils.applyLocale();
        // Loads and caches the theme color used by the keyboard and by every page built below.
        this.themeColor = Launcher.instance.getThemeColor();
        KeyboardFactoryUpdateThemeColor.updateKeyboard(prefs.getKeyboardNumber(), Launcher.instance.getThemeColor());
        // The font is loaded straight from assets here, falling back to the system sans-serif on
        // failure; getTypeface and applyFontPath use a different fallback chain through
        // preferences.
        String fontPath = prefs.getFontName();
        try {
            typeface = Typeface.createFromAsset(Launcher.instance.getAssets(), fontPath);
        } catch (Exception e2) {
            typeface = Typeface.create("sans-serif", 0);
        }
        fontName = prefs.getSecondaryColor();
        this.fontColor = prefs.getString(R.string.pref_key__font_color, "ffffff");
        fontSize = Launcher.instance.getFontSize();
        // Icon sizes are percentages of screenWidth. A base width of 20 on a 1080 px screen gives
        // 216 px, and the shape width percentage (default 100) scales that to iconWidth, here 216;
        // the image and folder sizes are also taken from iconWidth.
        int iconShapeWidth = prefs.getIconBaseWidthPer() * this.screenWidth / 100;
        int iconShapeHeight = prefs.getIconBaseHeightPer() * this.screenWidth / 100;
        prefs.getString(R.string.pref_key__icon_shape_color, "ICON_DESIGN_NORMAL_STYLE");
        this.iconWidth = prefs.getInt(R.string.pref_key__icon_shape_width_per, 100) * iconShapeWidth / 100;
        int iconHeight = iconShapeWidth * prefs.getInt(R.string.pref_key__icon_shape_height_per, 100) / 100;
        int iconImageWidth = prefs.getIconImageWidthPer() * this.iconWidth / 100;
        int iconImageHeight = prefs.getIconImageHeightPer() * this.iconWidth / 100;
        int iconFolderSize = this.iconWidth * prefs.getInt(R.string.pref_key__icon_folder_size_per, 100) / 100;
        iconStyle = prefs.getIconShapeNumber();
        prefs.getGridColumns();
        prefs.getGridRows();
        headerHeight = screenHeight * 18 / 100;
        (backgroundSettingView = (RelativeLayout) findViewById(R.id.backgroundSetting)).setVisibility(8);
        // The menu starts hidden; its click listener and those of the theme, wallpaper and back
        // items receive this activity.
        backgroundSettingView.setOnClickListener(new BackgroundSettingClickListener(this));
        ((LinearLayout) findViewById(R.id.themeSetting)).setOnClickListener(new ThemeSettingClickListener(this));
        ((LinearLayout) findViewById(R.id.wallpaperSetting))
                .setOnClickListener(new WallpaperSettingClickListener(this));
        ((LinearLayout) findViewById(R.id.backSetting)).setOnClickListener(new BackSettingClickListener());
        // Each label is set from a string resource and styled at size 12 in white with the font
        // loaded above; applyFont retypes them later.
        TextView themeColorLabel = themeColorText = (TextView) findViewById(R.id.themeColorSettingTV);
        ViewSteps.setTextRes(Launcher.instance, R.string.themeColor, themeColorLabel);
        LauncherUtils.setTextStyle(themeColorText, 12, fontSize, "FFFFFF", typeface, 0);
        TextView wallpaperLabel = wallpaperText = (TextView) findViewById(R.id.wallpaperSettingTV);
        ViewSteps.setTextRes(Launcher.instance, R.string.wallpaper, wallpaperLabel);
        LauncherUtils.setTextStyle(wallpaperText, 12, fontSize, "FFFFFF", typeface, 0);
        TextView settingsLabel = settingsText = (TextView) findViewById(R.id.enableEditModeSettingTV);
        ViewSteps.setTextRes(Launcher.instance, R.string.settings, settingsLabel);
        LauncherUtils.setTextStyle(settingsText, 12, fontSize, "FFFFFF", typeface, 0);
        // The pager is exactly one screen wide and centered horizontally (rule 14 is
        // CENTER_HORIZONTAL).
        this.pager = (CustomViewPager) findViewById(R.id.pager);
        RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(this.screenWidth, -1);
        pagerParams.addRule(14);
        this.pager.setLayoutParams(pagerParams);
        // A fresh ComponentHolder collects the music, notes and quotes layouts built below; at the
        // end it becomes HomePanel.pageViews.
        LauncherState.components = new ComponentHolder();

        // Music page
        Launcher musicOwner = Launcher.instance;
        // Music page: the player is created first, then given its audio focus listener, audio
        // manager, saved song index and seek position, and a MediaPlayer whose completion events
        // go back to the player.
        musicPlayer = new MusicPlayer(musicOwner, musicOwner, this.themeColor, this.screenWidth, screenHeight, typeface, this.fontColor, prefs);
        DefaultMusicPlayerLayout playerLayout = new DefaultMusicPlayerLayout(Launcher.instance);
        MusicPlayer player = musicPlayer;
        player.focusListener = new AudioFocusListener(player);
        AudioManager audioManager = (AudioManager) player.context.getSystemService("audio");
        player.audioManager = audioManager;
        LauncherState.listeners = new ArrayList<>();
        new ArrayList<>();
        // Song index and seek position come from the player's own settings and default to 0.
        player.songIndex = player.settings.getInt(R.string.pref_key__song_index, 0);
        player.playPosition = player.settings.getInt(R.string.pref_key__seek_timer, 0);
        // A MediaPlayer is created only when the player does not already hold one.
        if (player.mediaPlayer == null) {
            (player.mediaPlayer = new MediaPlayer()).setOnCompletionListener(player);
        }
        // The seek bar reports progress from 0 to 100 to the player, which is its change listener.
        SeekBar seekBar = (SeekBar) ((LayoutInflater) player.context.getApplicationContext().getSystemService("layout_inflater"))
                .inflate(R.layout.seekbar_layout, null)
                .findViewById(R.id.songProgressBar);
        seekBar.setLayoutParams(new LinearLayout.LayoutParams(-2, -2, 1.0F));
        seekBar.setOnSeekBarChangeListener(player);
        seekBar.setProgress(0);
        seekBar.setMax(100);
        playerLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        // -12303292 is 0xFF444444, the dark gray that the music, notes and quotes layouts share.
        playerLayout.setBackgroundColor(-12303292);
        RelativeLayout container = new RelativeLayout(player.context);
        RelativeLayout songListBack = new RelativeLayout(player.context);
        RelativeLayout playButton = new RelativeLayout(player.context);
        RelativeLayout previousButton = new RelativeLayout(player.context);
        RelativeLayout nextButton = new RelativeLayout(player.context);
        RelativeLayout songsListButton = new RelativeLayout(player.context);
        RelativeLayout shuffleButton = new RelativeLayout(player.context);
        RelativeLayout repeatButton = new RelativeLayout(player.context);
        RelativeLayout extraButton = new RelativeLayout(player.context);
        TextView singerNameView = new TextView(player.context);
        singerNameView.setText(player.context.getResources().getString(R.string.Unknown));
        singerNameView.setMaxLines(1);
        singerNameView.setMarqueeRepeatLimit(5000);
        singerNameView.setSelected(true);
        singerNameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        singerNameView.setSingleLine(true);
        singerNameView.setGravity(16);
        TextView songNameView = new TextView(player.context);
        songNameView.setText(player.context.getResources().getString(R.string.Unknown));
        songNameView.setMaxLines(1);
        songNameView.setMarqueeRepeatLimit(5000);
        songNameView.setSelected(true);
        songNameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        songNameView.setSingleLine(true);
        songNameView.setGravity(16);
        TextView startTimeView = new TextView(player.context);
        TextView endTimeView = new TextView(player.context);
        // Child order in container sets drawing order: buttons first, then the optional equalizer,
        // then the texts, with the seek bar on top.
        playerLayout.addView(container);
        playerLayout.addView(songListBack);
        container.addView(playButton);
        container.addView(previousButton);
        container.addView(nextButton);
        container.addView(songsListButton);
        container.addView(shuffleButton);
        container.addView(repeatButton);
        container.addView(extraButton);
        EqualizerView equalizerView;
        // The equalizer view exists only when the player has it enabled; otherwise the layout's
        // equalizerView stays null.
        if (player.equalizerEnabled) {
            equalizerView = new EqualizerView(player.context, player.title);
            container.addView(equalizerView);
        } else {
            equalizerView = null;
        }
        container.addView(singerNameView);
        container.addView(songNameView);
        container.addView(startTimeView);
        container.addView(endTimeView);
        container.addView(seekBar);
        playerLayout.musicBaseView = container;
        playerLayout.playButtonView = playButton;
        playerLayout.previousButtonView = previousButton;
        playerLayout.nextButtonView = nextButton;
        playerLayout.songsListButtonView = songsListButton;
        playerLayout.singerNameView = singerNameView;
        playerLayout.songNameView = songNameView;
        playerLayout.songStartTimeView = startTimeView;
        playerLayout.songEndTimeView = endTimeView;
        playerLayout.seekBarView = seekBar;
        playerLayout.shuffleButtonView = shuffleButton;
        playerLayout.repeatButtonView = repeatButton;
        playerLayout.albumButtonView = extraButton;
        playerLayout.musicSongListBackView = songListBack;
        // Every view is also stored in the layout's fields, so later code such as applyThemeColor
        // and applyFont reaches them through getters.
        playerLayout.equalizerView = equalizerView;
        playerLayout.getPlayButtonView().setOnClickListener(new PlayClickListener(player));
        playerLayout.getPreviousButtonView().setOnClickListener(new LoadSongsClickListener(player));
        playerLayout.getNextButtonView().setOnClickListener(new ReloadSongsClickListener(player));
        playerLayout.getSongsListButtonView().setOnClickListener(new SongsListVisibilityListener(player, playerLayout));
        playerLayout.getShuffleButtonView().setOnClickListener(new ShuffleToggleListener(player, playerLayout));
        playerLayout.getRepeatButtonView().setOnClickListener(new RepeatToggleListener(player, playerLayout));
        // Songs load at start only with read permission: READ_MEDIA_AUDIO from API 33,
        // READ_EXTERNAL_STORAGE from API 23 to 32, and no check below 23, where permissions are
        // granted at install. Otherwise onRequestPermissionsResult starts the load once access is
        // granted.
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 33) {
            if (PermissionChecker.checkSelfPermission(player.context, "android.permission.READ_MEDIA_AUDIO") == 0) {
                player.new LoadSongsTask(player.context, Launcher.instance.getThemeColor()).execute(new Void[0]);
            }
        } else if (sdkVersion > 22) {
            if (PermissionChecker.checkSelfPermission(player.context, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                player.new LoadSongsTask(player.context, Launcher.instance.getThemeColor()).execute(new Void[0]);
            }
        } else {
            player.new LoadSongsTask(player.context, Launcher.instance.getThemeColor()).execute(new Void[0]);
        }
        // player.title holds the list color, and player.itemLayout and player.accentColor give the
        // song list width and height. rowHeight is one eighth of the width, 135 px for 1080.
        String listColor = player.title;
        int listWidth = player.itemLayout;
        int listHeight = player.accentColor;
        RelativeLayout.LayoutParams songListParams = new RelativeLayout.LayoutParams(-1, -1);
        playerLayout.getMusicSongListBackView().setLayoutParams(songListParams);
        // The song list starts hidden on a white background; back and Home close it again.
        playerLayout.getMusicSongListBackView().setVisibility(8);
        playerLayout.getMusicSongListBackView().setBackgroundColor(-1);
        LauncherUtils.setSystemBarColors("00000000", "00000000");
        int rowHeight = listWidth / 8;
        PathTextView songListHeader = new PathTextView(player.context, listWidth, rowHeight, listColor, player.typeface);
        songListHeader.setLayoutParams(new RelativeLayout.LayoutParams(listWidth, rowHeight));
        // The header and the title view share the id all_song_tv_id, and the recycler is placed
        // below that id (rule 3) and aligned left (rule 9).
        songListHeader.setId(R.id.all_song_tv_id);
        playerLayout.getMusicSongListBackView().addView(songListHeader, 0);
        songListHeader.setBackgroundColor(0);
        // The header registers with the hub only when appData is set, which onCreate does before
        // calling continueCreate.
        if (appData != null) {
            appData.addObserver(songListHeader);
        }
        player.titleView = new TextView(player.context);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-1, rowHeight);
        titleParams.addRule(10);
        player.titleView.setLayoutParams(titleParams);
        player.titleView.setId(R.id.all_song_tv_id);
        player.titleView.setGravity(16);
        player.titleView.setBackgroundColor(Color.parseColor("#" + listColor));
        TextView songTitleView = player.titleView;
        ViewSteps.setTextRes(player.context, R.string.allsongs, songTitleView);
        player.titleView.setTypeface(player.typeface);
        player.titleView.setPadding(20, 0, rowHeight, 0);
        player.titleView.setTextColor(-1);
        player.songsRecycler = new RecyclerView(player.context, null);
        RelativeLayout.LayoutParams recyclerParams = new RelativeLayout.LayoutParams(-1, listHeight);
        recyclerParams.addRule(9);
        recyclerParams.addRule(3, R.id.all_song_tv_id);
        player.songsRecycler.setLayoutParams(recyclerParams);
        player.songsRecycler.setVerticalScrollBarEnabled(false);
        playerLayout.getMusicSongListBackView().addView(player.songsRecycler);
        (player.layoutManager = new WrapContentGridLayoutManager(player.context, 1)).setOrientation(1);
        player.songsRecycler.setLayoutManager(player.layoutManager);
        // Centered empty-list message, hidden until the list has no songs.
        player.emptyView = new TextView(player.context);
        RelativeLayout.LayoutParams emptyParams = new RelativeLayout.LayoutParams(-2, -2);
        emptyParams.addRule(13);
        player.emptyView.setLayoutParams(emptyParams);
        player.emptyView.setVisibility(8);
        TextView emptyView = player.emptyView;
        ViewSteps.setTextRes(player.context, R.string.no_song_in_the_list, emptyView);
        player.emptyView.setTextColor(-16777216);
        playerLayout.getMusicSongListBackView().addView(player.emptyView);
        // Letter bubble, one sixth of the list width (180 px for 1080), centered and hidden, drawn
        // as an oval (shape 1) in the list color with text in player.tag.
        TextView letterView = new TextView(player.context);
        int letterSize = listWidth / 6;
        RelativeLayout.LayoutParams letterParams = new RelativeLayout.LayoutParams(letterSize, letterSize);
        letterParams.addRule(13);
        letterView.setLayoutParams(letterParams);
        letterView.setVisibility(8);
        letterView.setText("A");
        letterView.setGravity(17);
        letterView.setTextColor(Color.parseColor("#" + player.tag));
        playerLayout.getMusicSongListBackView().addView(letterView);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(1);
        drawable.setColor(Color.parseColor("#" + listColor));
        letterView.setBackground(drawable);
        // The finished music layout is published so applyThemeColor, applyFont, back and Home can
        // reach it.
        LauncherState.components.musicLayout = playerLayout;

        // Notes page
        notesPanel = new NotesScreen(Launcher.instance, this.themeColor, this.screenWidth, screenHeight, sideMargin, typeface);
        NotesLayout notesLayout = new NotesLayout(Launcher.instance);
        NotesScreen notesScreen = notesPanel;
        LauncherState.items = new ArrayList<>();
        (notesScreen.database = DatabaseHelper.instance).loadNotes(LauncherState.items);
        notesLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        notesLayout.setBackgroundColor(-12303292);
        RelativeLayout notesContainer = new RelativeLayout(notesScreen.context);
        RelativeLayout addNoteStartButton = new RelativeLayout(notesScreen.context);
        // The start button, add dialog and notes list all start hidden, and code elsewhere decides
        // which to show.
        addNoteStartButton.setVisibility(8);
        notesContainer.addView(addNoteStartButton);
        RelativeLayout addNotesDialog = new RelativeLayout(notesScreen.context);
        addNotesDialog.setVisibility(8);
        notesContainer.addView(addNotesDialog);
        notesScreen.titleEditContainer = new RelativeLayout(notesScreen.context);
        notesScreen.descriptionEditContainer = new RelativeLayout(notesScreen.context);
        RelativeLayout saveButton = new RelativeLayout(notesScreen.context);
        addNotesDialog.addView(notesScreen.titleEditContainer);
        addNotesDialog.addView(notesScreen.descriptionEditContainer);
        addNotesDialog.addView(saveButton);
        RelativeLayout showNotes = new RelativeLayout(notesScreen.context);
        showNotes.setVisibility(8);
        notesContainer.addView(showNotes);
        notesScreen.titleView = new TextView(notesScreen.context);
        // On a 1080 x 2340 screen the title is 234 px tall and 846 px wide, and the recycler is
        // 2340 - 390 = 1950 px tall.
        int notesWidth = notesScreen.width;
        int titleHeight = notesScreen.height / 10;
        RelativeLayout.LayoutParams notesTitleParams = new RelativeLayout.LayoutParams(notesWidth - titleHeight, titleHeight);
        notesScreen.titleView.setLayoutParams(notesTitleParams);
        TextView notesTitleView = notesScreen.titleView;
        ViewSteps.setTextRes(notesScreen.context, R.string.notes, notesTitleView);
        notesScreen.titleView.setGravity(16);
        notesScreen.titleView.setBackgroundColor(0);
        int titlePadding = notesScreen.fontSize * 2;
        notesScreen.titleView.setPadding(titlePadding, titlePadding, titlePadding, titlePadding);
        LauncherUtils.setTextStyle(notesScreen.titleView, 28, Launcher.instance.getFontSize(), notesScreen.themeColor, notesScreen.typeface, 1);
        showNotes.addView(notesScreen.titleView);
        RelativeLayout addButton = new RelativeLayout(notesScreen.context);
        notesScreen.notesRecycler = new RecyclerView(notesScreen.context, null);
        int notesHeight = notesScreen.height;
        int recyclerHeight = notesHeight - notesHeight / 6;
        AbsListView.LayoutParams notesRecyclerParams = new AbsListView.LayoutParams(-1, recyclerHeight);
        notesScreen.notesRecycler.setLayoutParams(notesRecyclerParams);
        notesScreen.titleView.setLayoutParams(notesTitleParams);
        // The recycler is moved down one tenth of the height so it sits below the title.
        notesScreen.notesRecycler.setY(notesScreen.height / 10.0F);
        Launcher notesOwner = Launcher.instance;
        // The adapter shares LauncherState.items, so notes added to that list appear after a
        // notify.
        NotesAdapter notesAdapter = notesScreen.adapter = new NotesAdapter(notesScreen.context, LauncherState.items, notesScreen.width,
                notesOwner.fontColor, notesOwner.getFontSize(), Launcher.instance.getTypeface());
        notesScreen.notesRecycler.setAdapter(notesAdapter);
        (notesScreen.layoutManager = new WrapContentGridLayoutManager(notesScreen.context, 1)).setOrientation(1);
        notesScreen.notesRecycler.setLayoutManager(notesScreen.layoutManager);
        // Click and long-click handlers are static on NotesAdapter, so the last NotesScreen built
        // owns them.
        NotesAdapter.noteClickTarget = new NoteEditController(notesScreen);
        NotesAdapter.noteLongClickTarget = new NoteLongClickHandler(notesScreen);
        showNotes.addView(addButton);
        showNotes.addView(notesScreen.notesRecycler);
        RelativeLayout titleInputHolder = notesScreen.titleEditContainer;
        RelativeLayout descriptionInputHolder = notesScreen.descriptionEditContainer;
        // The layout keeps references to each part; applyFont and onBackPressed reach them through
        // its getters.
        notesLayout.notesFullScreen = notesContainer;
        notesLayout.addNoteStartButton = addNoteStartButton;
        notesLayout.addNotesDialog = addNotesDialog;
        notesLayout.titleEditText = titleInputHolder;
        notesLayout.descriptionEditText = descriptionInputHolder;
        notesLayout.saveNoteButton = saveButton;
        notesLayout.showNotesButton = showNotes;
        notesLayout.addNoteHeadingButton = addButton;
        // The start button opens the add dialog, the heading button cancels adding, and save
        // stores the note and switches the views.
        addNoteStartButton.setOnClickListener(new ClearAndShowNotesListener(notesScreen, addNotesDialog));
        addButton.setOnClickListener(new CancelAddNoteListener(notesScreen, showNotes, addNotesDialog));
        saveButton.setOnClickListener(new SaveNoteClickListener(notesScreen, addNoteStartButton, addNotesDialog, showNotes));
        LauncherState.components.notesLayout = notesLayout;

        // Quotes page
        QuotesController quotesController = new QuotesController(Launcher.instance, prefs);
        QuotesLayout quotesLayout = new QuotesLayout(Launcher.instance);
        ArrayList quotes = LauncherState.widgets = new ArrayList<>();
        DatabaseHelper quotesDatabase = quotesController.database;
        String[] quoteColumns = {"QUOTES_SEQ", "QUOTES_AUTHOR", "QUOTES_DATA"};
        Cursor cursor = quotesDatabase.database.query(true, "TAB_QUOTES", quoteColumns, null, null, null, null, "QUOTES_SEQ ASC", null);
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                QuoteItem quote = new QuoteItem();
                cursor.getInt(0);
                quote.author = cursor.getString(1);
                quote.text = cursor.getString(2);
                quotes.add(quote);
                cursor.moveToNext();
            }
        }
        cursor.close();
        quotesLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        quotesLayout.setBackgroundColor(-12303292);
        RelativeLayout quotesContainer = new RelativeLayout(quotesController.context);
        RelativeLayout authorName = new RelativeLayout(quotesController.context);
        RelativeLayout quoteData = new RelativeLayout(quotesController.context);
        RelativeLayout quoteImage = new RelativeLayout(quotesController.context);
        RelativeLayout quoteFrame = new RelativeLayout(quotesController.context);
        RelativeLayout quoteNextButton = new RelativeLayout(quotesController.context);
        RelativeLayout quotePreviousButton = new RelativeLayout(quotesController.context);
        RelativeLayout quoteCopyButton = new RelativeLayout(quotesController.context);
        RelativeLayout quoteShareButton = new RelativeLayout(quotesController.context);
        quotesContainer.addView(authorName);
        quotesContainer.addView(quoteData);
        quotesContainer.addView(quoteImage);
        quotesContainer.addView(quoteFrame);
        quotesContainer.addView(quoteNextButton);
        quotesContainer.addView(quotePreviousButton);
        quotesContainer.addView(quoteCopyButton);
        quotesContainer.addView(quoteShareButton);
        quotesLayout.container = quotesContainer;
        quotesLayout.authorName = authorName;
        quotesLayout.quoteData = quoteData;
        quotesLayout.quoteImage = quoteImage;
        quotesLayout.quoteFrame = quoteFrame;
        quotesLayout.nextButton = quoteNextButton;
        quotesLayout.previousButton = quotePreviousButton;
        quotesLayout.copyButton = quoteCopyButton;
        quotesLayout.shareButton = quoteShareButton;
        // Next and previous receive the text, image and frame views they redraw; copy and share
        // only need the controller.
        quoteNextButton.setOnClickListener(new QuoteNextListener(quotesController, quoteData, quoteImage, quoteFrame));
        quotePreviousButton.setOnClickListener(new QuotePreviousListener(quotesController, quoteData, quoteImage, quoteFrame));
        quoteShareButton.setOnClickListener(new QuoteShareListener(quotesController));
        quoteCopyButton.setOnClickListener(new QuoteCopyListener(quotesController));
        ComponentHolder components = LauncherState.components;
        components.quotesLayout = quotesLayout;
        // The holder is published as HomePanel.pageViews, through which onBackPressed reaches the
        // notes layout.
        HomePanel.pageViews = components;
        // LauncherState.hiddenApps is filled from the locked-apps table; onActivityResult
        // refreshes it the same way after a removal.
        LauncherState.hiddenApps = database.getLockedApps();
        // LauncherLayoutListener runs on each layout pass of the main background.
        mainBackground.getViewTreeObserver().addOnGlobalLayoutListener(new LauncherLayoutListener(this));
        // The terms dialog is attempted before the pager adapter exists and shows only while terms
        // are pending.
        showTermsDialog();
        // Creating the adapter builds all three pages at once.
        LauncherPagerAdapter pagerAdapter = new LauncherPagerAdapter();
        Launcher.instance.pager.setAdapter(pagerAdapter);
        // A limit of 3 is more than the two neighbors any position has, so all three pages stay
        // attached.
        Launcher.instance.pager.setOffscreenPageLimit(3);
        // Position 1 is home.
        Launcher.instance.pager.setCurrentItem(1);
        Launcher.instance.pager.setPageTransformer(false, LauncherUtils.createPageTransformer(prefs.getPagerAnimationNumber()));
        Launcher.instance.pager.addOnPageChangeListener(new MainPageChangeListener(this));
        try {
            // Registration failures are printed and ignored; onDestroy unregisters with the same
            // tolerance.
            Launcher.instance.registerReceiver(packageReceiver, packageFilter);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        prefs.setReloadList(true);
        Stack<String> stack = screenStack;
        if (!stack.isEmpty()) {
            stack.clear();
        }
        try {
            instance.unregisterReceiver(packageReceiver);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Clearing the flag ends the clockTicker chain at its next run.
        isAttached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ("android.intent.action.MAIN".equals(intent.getAction())) {
            // Home pressed while the launcher was already in front
            if ((intent.getFlags() & 0x400000) != 4194304) {
                // 0x400000 and 4194304 are the same value, Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT;
                // this branch runs only when that flag is absent.
                PageNavigation navigation = currentDialog;
                // A dialog that can step back keeps everything. Otherwise all returns to home:
                // bars reset, stack and screen view cleared, song list hidden, and the pager moved
                // to position 1.
                if (!(navigation != null && navigation.hasPrevious())) {
                    LauncherUtils.setSystemBarColors("00000000", "02000000");
                    Stack<String> stack = screenStack;
                    if (!stack.isEmpty()) {
                        fragmentHolder.removeAllViews();
                        stack.clear();
                        clearAdsIfEmpty();
                    }
                    LauncherUtils.resetToHome();
                    View pagerView = instance.pager;
                    if (pagerView != null && pagerView.getVisibility() != 0) {
                        instance.pager.setVisibility(0);
                    }
                    if (LauncherState.components.musicLayout.getMusicSongListBackView() != null
                            && LauncherState.components.musicLayout.getMusicSongListBackView().getVisibility() == 0) {
                        LauncherState.components.musicLayout.getMusicSongListBackView().setVisibility(8);
                    }
                    ViewPager launcherPager = instance.pager;
                    if (launcherPager != null) {
                        int currentItem = launcherPager.getCurrentItem();
                        if (currentItem != 1) {
                            instance.pager.setCurrentItem(1);
                        }
                    }
                }
            }
            // Runs for every MAIN intent, including brought-to-front ones: a leftover screen view
            // with an empty stack is removed and ads are cleared.
            if (screenStack.isEmpty() && fragmentHolder.getChildCount() != 0) {
                fragmentHolder.removeAllViews();
                clearAdsIfEmpty();
            }
            clearAdsIfEmpty();
        }
    }

    @Override
    public final void onPause() {
        isResumed = false;
        try {
            handler.removeCallbacks(clockTicker);
        } catch (Exception e1) {}
        // Leaving the activity plays no transition animation.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ViewPager launcherPager = instance.pager;
        if (launcherPager != null) {
            launcherPager.setCurrentItem(1);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 23) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if ((permission.equals("android.permission.READ_EXTERNAL_STORAGE")
                        || permission.equals("android.permission.READ_MEDIA_AUDIO")) && grantResults.length > i && grantResults[i] == 0) {
                    musicPlayer.new LoadSongsTask(getApplicationContext(), instance.getThemeColor()).execute(new Void[0]);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        isResumed = true;
        // The banner is dropped on entry whenever no screen is open.
        clearAdsIfEmpty();
        if (!prefs.isTermsPending()) {
            if (currentPage == 0) {
                AllAppsList allApps = allAppsPage;
                if (allApps != null) {
                    SearchBoxView searchBox = allApps.searchBox;
                    if (searchBox != null && searchBox.searchOpen) {
                        searchBox.closeSearchBox();
                    }
                }
            }
            resetAnimationState();
            LauncherUtils.resetToHome();
            if (loadingView.getVisibility() == 0) {
                LauncherUtils.setSystemBarColors("80000000", "80000000");
            }
            // Interstitial accounting runs only when no screen view is shown over the pager.
            ViewGroup holder = instance.fragmentHolder;
            if (holder != null && holder.getChildCount() == 0) {
                showAds();
            }
        } else {
            showTermsDialog();
        }
        // The tick chain is restarted exactly once: a pending tick is removed before a direct run,
        // which then posts the next one.
        try {
            handler.removeCallbacks(clockTicker);
        } catch (Exception e1) {}
        try {
            clockTicker.run();
        } catch (Exception e1) {}
    }

    @Override
    public final void onStart() {
        overridePendingTransition(0, 0);
        ClockWidget clockWidget = appData.weatherManager;
        if (clockWidget != null) {
            ClockView clockView = (ClockView) clockWidget;
            clockView.updateTime();
            if (clockView.attached) {
                clockView.invalidate();
            }
        }
        DateWidget dateWidget = appData.calendarManager;
        if (dateWidget != null) {
            DateBatteryView dateView = (DateBatteryView) dateWidget;
            dateView.updateDateText();
            if (dateView.attached) {
                dateView.invalidate();
            }
        }
        BatteryWidget batteryWidget = appData.musicManager;
        if (batteryWidget != null) {
            BatteryView batteryView = (BatteryView) batteryWidget;
            batteryView.refreshBatteryLevel();
            if (batteryView.attached) {
                batteryView.invalidate();
            }
        }
        BrightnessWidget brightnessWidget = appData.quoteManager;
        if (brightnessWidget != null) {
            ((BrightnessView) brightnessWidget).refreshBrightness();
        }
        appData.refreshAll();
        // States are read directly here rather than through the pending fields, so widgets show
        // current values before the first five-tick cycle completes.
        isNetworkConnected = LauncherUtils.isNetworkAvailable();
        boolean airplaneOn;
        try {
            if (Settings.Global.getInt(instance.getContentResolver(), "airplane_mode_on", 0) != 0) {
                airplaneOn = true;
            } else {
                airplaneOn = false;
            }
        } catch (Exception e1) {
            airplaneOn = false;
        }
        isAirplaneModeOn = airplaneOn;
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        isBluetoothEnabled = defaultAdapter != null ? defaultAdapter.isEnabled() : false;
        isDataEnabled = LauncherUtils.isMobileDataEnabled();
        super.onStart();
    }

    /**
     * Builds a banner only when ads are enabled and adLayout is empty; otherwise
     * ensureBannerVisible handles the existing child.
     */
    public final void loadBannerAd() {
        if (prefs.isAdsEnabled()) {
            ViewGroup viewGroup = adLayout;
            if (viewGroup != null && viewGroup.getChildCount() == 0) {
                bannerAd = new AdView(instance);
                if (prefs.getBoolean(R.string.pref_key__show_test_ads, false)) {
                    bannerAd.setAdUnitId(instance.getResources()
                            .getString(R.string.all_apps_banner_ads_test));
                } else {
                    bannerAd.setAdUnitId(instance.getResources().getString(R.string.all_apps_banner_ads));
                }
                adLayout.addView(bannerAd);
                AdRequest adRequest = new AdRequest.Builder().build();
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                // Adaptive banners take their width in dp: 1080 px at density 2.75 gives 392 dp.
                int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(instance,
                        adWidth);
                bannerAd.setAdSize(adSize);
                bannerAd.loadAd(adRequest);
            } else {
                ensureBannerVisible();
            }
        }
    }

    /**
     * Reloads the cached typeface and font size, then pushes the typeface into the hub widgets,
     * callbacks, label targets, home icons, all-apps views, music and notes screens, and the
     * settings menu labels. Only views that already exist are touched; adapters get the new
     * typeface for rows bound later.
     */
    public final void applyFont() {
        typeface = instance.getTypeface();
        this.fontSize = instance.getFontSize();
        EventHub hub = Launcher.appData;
        Typeface face = typeface;
        ClockWidget clockWidget = hub.weatherManager;
        if (clockWidget != null) {
            ClockView clockView = (ClockView) clockWidget;
            clockView.typeface = face;
            if (clockView.attached) {
                clockView.invalidate();
            }
        }
        DateWidget dateWidget = hub.calendarManager;
        if (dateWidget != null) {
            DateBatteryView dateView = (DateBatteryView) dateWidget;
            dateView.typeface = face;
            if (dateView.attached) {
                dateView.invalidate();
            }
        }
        BatteryWidget batteryWidget = hub.musicManager;
        if (batteryWidget != null) {
            BatteryView batteryView = (BatteryView) batteryWidget;
            batteryView.typeface = face;
            if (batteryView.attached) {
                batteryView.invalidate();
            }
        }
        BrightnessWidget brightnessWidget = hub.quoteManager;
        if (brightnessWidget != null) {
            BrightnessView brightnessView = (BrightnessView) brightnessWidget;
            brightnessView.typeface = face;
            if (brightnessView.attached) {
                brightnessView.invalidate();
            }
        }
        ArrayList refreshables = hub.refreshables;
        if (refreshables != null) {
            for (FontCallback fontCallback : (ArrayList<FontCallback>) refreshables) {
                fontCallback.applyTypeface(face);
            }
        }
        ArrayList listeners = hub.listeners;
        if (listeners != null) {
            for (LabelTarget target : (ArrayList<LabelTarget>) listeners) {
                target.setTypeface(face);
            }
        }
        ArrayList items = hub.pendingEvents;
        if (items != null) {
            for (AppItem item : (ArrayList<AppItem>) items) {
                item.setTypeface(face);
            }
        }
        AppsListCallback callback = hub.settings;
        if (callback != null) {
            AllAppsList allApps = (AllAppsList) callback;
            allApps.notifyVisibleRange();
            View searchBox = allApps.searchBox;
            if (searchBox != null) {
                searchBox.invalidate();
            }
            RecyclerView.Adapter adapter = allApps.recentAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            TextView titleView = allApps.recentTitle;
            if (titleView != null) {
                titleView.setTypeface(instance.getTypeface());
                allApps.recentTitle.invalidate();
            }
            View headerView = allApps.alphabetBar;
            if (headerView != null) {
                headerView.invalidate();
            }
        }
        MusicPlayer player = musicPlayer;
        if (player != null) {
            Typeface playerFace = typeface;
            player.typeface = playerFace;
            // Visible song rows are retyped directly, and the adapter's typeface with a notify
            // covers the rest.
            int first = player.layoutManager.findFirstVisibleItemPosition();
            int last = player.layoutManager.findLastVisibleItemPosition();
            for (; first <= last; first++) {
                if (player.songsRecycler.findViewHolderForAdapterPosition(first) instanceof SongAdapter.SongViewHolder) {
                    SongAdapter.SongViewHolder holder = (SongAdapter.SongViewHolder) player.songsRecycler.findViewHolderForAdapterPosition(first);
                    if (holder != null) {
                        holder.titleView.setTypeface(playerFace);
                        holder.artistView.setTypeface(playerFace);
                        holder.durationView.setTypeface(playerFace);
                    }
                }
            }
            SongAdapter songAdapter = player.adapter;
            if (songAdapter != null) {
                songAdapter.typeface = playerFace;
                songAdapter.notifyDataSetChanged();
            }
            TextView emptyView = player.emptyView;
            if (emptyView != null) {
                emptyView.setTypeface(playerFace);
                player.emptyView.invalidate();
            }
        }
        // Singer, song and time labels of the music layout follow the new font.
        MusicPlayerLayout musicLayout = LauncherState.components.musicLayout;
        if (musicLayout != null) {
            musicLayout.getSingerNameView().setTypeface(typeface);
            musicLayout.getSongNameView().setTypeface(typeface);
            musicLayout.getSongEndTimeView().setTypeface(typeface);
            musicLayout.getSongStartTimeView().setTypeface(typeface);
        }
        // These casts require child 0 of each holder to be a layout whose own child 0 is the text
        // or edit view.
        if (LauncherState.components.quotesLayout.getAuthorNameBV() != null) {
            ((TextView) ((RelativeLayout) LauncherState.components.quotesLayout.getAuthorNameBV().getChildAt(0)).getChildAt(0)).setTypeface(typeface);
        }
        if (LauncherState.components.quotesLayout.getQuoteDataBV() != null) {
            ((TextView) ((RelativeLayout) LauncherState.components.quotesLayout.getQuoteDataBV().getChildAt(0)).getChildAt(0)).setTypeface(typeface);
        }
        if (LauncherState.components.notesLayout.getAddNoteStartButtonBV() != null) {
            ((TextView) ((LinearLayout) LauncherState.components.notesLayout.getAddNoteStartButtonBV().getChildAt(0)).getChildAt(0))
                    .setTypeface(typeface);
        }
        if (LauncherState.components.notesLayout.getAddNotesDialogBV() != null) {
            ViewGroup dialogChild = (RelativeLayout) LauncherState.components.notesLayout.getAddNotesDialogBV().getChildAt(0);
            // Only the add-note dialog checks the child type before casting.
            if (dialogChild.getChildAt(0) instanceof TextView) {
                ((TextView) dialogChild.getChildAt(0)).setTypeface(typeface);
            }
        }
        if (LauncherState.components.notesLayout.getTitleEditTextBV() != null) {
            ((EditText) ((RelativeLayout) LauncherState.components.notesLayout.getTitleEditTextBV().getChildAt(0)).getChildAt(0)).setTypeface(typeface);
        }
        if (LauncherState.components.notesLayout.getDescriptionEditTextBV() != null) {
            ((EditText) ((RelativeLayout) LauncherState.components.notesLayout.getDescriptionEditTextBV().getChildAt(0)).getChildAt(0))
                    .setTypeface(typeface);
        }
        // Note rows are restyled in white at sizes 18 and 16 with the new font and cached size,
        // and the title at size 30 in the theme color.
        NotesScreen notesScreen = notesPanel;
        if (notesScreen != null) {
            Typeface notesFace = typeface;
            int size = this.fontSize;
            notesScreen.typeface = notesFace;
            TextView titleView = notesScreen.titleView;
            if (titleView != null) {
                LauncherUtils.setTextStyle(titleView, 30, instance.getFontSize(), notesScreen.themeColor, notesFace, 1);
                notesScreen.titleView.invalidate();
            }
            int first = notesScreen.layoutManager.findFirstVisibleItemPosition();
            int last = notesScreen.layoutManager.findLastVisibleItemPosition();
            for (; first <= last; first++) {
                if (notesScreen.notesRecycler.findViewHolderForAdapterPosition(first) instanceof NotesAdapter.NoteViewHolder) {
                    NotesAdapter.NoteViewHolder holder = (NotesAdapter.NoteViewHolder) notesScreen.notesRecycler.findViewHolderForAdapterPosition(first);
                    if (holder != null) {
                        LauncherUtils.setTextStyle(holder.titleView, 18, size, "ffffff", notesFace, 1);
                        LauncherUtils.setTextStyle(holder.descriptionView, 16, size, "ffffff", notesFace, 1);
                    }
                }
            }
            NotesAdapter notesAdapter = notesScreen.adapter;
            if (notesAdapter != null) {
                notesAdapter.typeface = notesFace;
            }
        }
        // The three settings menu labels are retyped and redrawn.
        TextView themeLabel = themeColorText;
        if (themeLabel != null) {
            themeLabel.setTypeface(typeface);
            themeColorText.invalidate();
        }
        TextView wallpaperLabel = wallpaperText;
        if (wallpaperLabel != null) {
            wallpaperLabel.setTypeface(typeface);
            wallpaperText.invalidate();
        }
        TextView settingsLabel = settingsText;
        if (settingsLabel != null) {
            settingsLabel.setTypeface(typeface);
            settingsText.invalidate();
        }
    }

    public final String getSecretKey() {
        return secretKey;
    }

    /**
     * Asks the app list manager to refresh its apps.
     */
    public final void refreshAppList() {
        AppSetup.getAppListManager().refreshApps();
    }

    /**
     * Refreshes every widget registered with the hub.
     */
    public final void refreshWidgets() {
        appData.refreshAll();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Gives code with only static access a way to fetch the current activity.
     */
    public static final class LauncherAccessor {
        public final Launcher getLauncher() {
            return Launcher.instance;
        }
    }

    /**
     * Pager adapter over pageLayouts with a fixed count of three.
     */
    public final class LauncherPagerAdapter extends PagerAdapter {
        /**
         * Builds every page up front: index 0 creates the all-apps page, 1 asks pagerController
         * for the home page, and 2 builds the tabbed panel. Each result is stored at its index in
         * pageLayouts.
         */
        public LauncherPagerAdapter() {
            Launcher.this.pageLayouts.clear();
            int index = 0;
            while (true) {
                if (index >= 3) {
                    return;
                }
                ArrayList<RelativeLayout> layouts = Launcher.this.pageLayouts;
                LayoutInflater inflater = (LayoutInflater) Launcher.this.getApplicationContext()
                        .getSystemService("layout_inflater");
                RelativeLayout page;
                if (index == 0) {
                    page = new RelativeLayout(Launcher.instance);
                    ViewSteps.setRelativeSize(-1, -1, page);
                    Launcher.this.allAppsPage = new AllAppsList(page);
                } else {
                    if (1 == index) {
                        page = Launcher.this.pagerController.createHomePage();
                    } else {
                        if (index == 0) {
                            page = null;
                        } else {
                            if (5 != index) {
                                // Page 2: a zigzag strip and chevron view on the left, a rotated
                                // tab bar over them, and on the right an inner pager of panel
                                // pages driven by a TabLayout.
                                if (2 == index) {
                                    HomePanel panel = Launcher.this.pagerController;
                                    Launcher launcher = Launcher.instance;
                                    int width = launcher.screenWidth;
                                    // On a 1080 x 2340 screen, tabWidth is 216,
                                    // HomePanel.pageWidth is 864, tabHolderWidth is 2340 * 4 / 7 =
                                    // 1337, and the strip is 27 x 1638.
                                    int tabWidth = width / 5;
                                    HomePanel.pageWidth = width - tabWidth;
                                    int height = launcher.screenHeight;
                                    String color = launcher.getThemeColor();
                                    int tabHolderWidth = height * 4 / 7;
                                    page = new RelativeLayout(panel.context);
                                    page.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                                    page.setBackgroundColor(0);
                                    String stripColor = Launcher.instance.getThemeColor();
                                    int stripWidth = width / 40;
                                    int stripHeight = height * 7 / 10;
                                    ZigzagView sideStrip = new ZigzagView(panel.context, stripWidth, stripHeight, stripColor);
                                    RelativeLayout.LayoutParams stripParams = new RelativeLayout.LayoutParams(stripWidth, stripHeight);
                                    stripParams.addRule(15);
                                    sideStrip.setLayoutParams(stripParams);
                                    sideStrip.setBackgroundColor(0);
                                    Launcher.appData.addObserver(sideStrip);
                                    page.addView(sideStrip);
                                    String arcColor = Launcher.instance.getThemeColor();
                                    // The chevron view is tabWidth wide and width tall, vertically
                                    // centered; both side views register with the hub for updates.
                                    ChevronPatternView sideArc = new ChevronPatternView(panel.context, tabWidth, width, arcColor);
                                    RelativeLayout.LayoutParams arcParams = new RelativeLayout.LayoutParams(tabWidth, width);
                                    arcParams.addRule(15);
                                    sideArc.setLayoutParams(arcParams);
                                    sideArc.setBackgroundColor(0);
                                    Launcher.appData.addObserver(sideArc);
                                    page.addView(sideArc);
                                    // The inner pager sits in a holder aligned right (rule 11),
                                    // pageWidth wide, which leaves the left tabWidth column for
                                    // the tab bar.
                                    RelativeLayout pagerHolder = new RelativeLayout(panel.context);
                                    RelativeLayout.LayoutParams holderParams = new RelativeLayout.LayoutParams(HomePanel.pageWidth, height);
                                    pagerHolder.setLayoutParams(holderParams);
                                    holderParams.addRule(11);
                                    pagerHolder.setBackgroundColor(0);
                                    page.addView(pagerHolder);
                                    panel.pager = new ViewPager(panel.context);
                                    RelativeLayout.LayoutParams panelPagerParams = new RelativeLayout.LayoutParams(HomePanel.pageWidth, height);
                                    panelPagerParams.addRule(14);
                                    panel.pager.setLayoutParams(panelPagerParams);
                                    panel.pager.setId(View.generateViewId());
                                    panel.pager.setBackgroundColor(0);
                                    pagerHolder.addView(panel.pager);
                                    FragmentManager manager = ((androidx.fragment.app.FragmentActivity) panel.context).getSupportFragmentManager();
                                    HomePanel.PanelAdapter panelAdapter = new HomePanel.PanelAdapter(manager);
                                    // An offscreen limit of 5 keeps the panel's pages alive; the
                                    // current item is set again after the tabs are built.
                                    panel.pager.setOffscreenPageLimit(5);
                                    panel.pager.setCurrentItem(0);
                                    panel.pager.setAdapter(panelAdapter);
                                    RelativeLayout tabBar = new RelativeLayout(panel.context);
                                    RelativeLayout.LayoutParams tabBarParams = new RelativeLayout.LayoutParams(width, tabWidth);
                                    tabBar.setLayoutParams(tabBarParams);
                                    tabBarParams.addRule(13);
                                    // The bar is width x tabWidth, centered and turned 90 degrees.
                                    // setX(108 - 540) = -432 moves its center to x 108, so after
                                    // rotation it fills the left 216 px column.
                                    tabBar.setRotation(90.0F);
                                    int halfWidth = -width / 2;
                                    tabBar.setX(width / 10 + halfWidth);
                                    tabBar.setBackgroundColor(0);
                                    page.addView(tabBar);
                                    panel.tabHolder = new RelativeLayout(panel.context);
                                    RelativeLayout.LayoutParams tabHolderParams = new RelativeLayout.LayoutParams(tabHolderWidth, tabWidth);
                                    panel.tabHolder.setLayoutParams(tabHolderParams);
                                    tabBar.addView(panel.tabHolder);
                                    AppBarLayout appBar = new AppBarLayout(panel.context);
                                    appBar.setLayoutParams(new AppBarLayout.LayoutParams(-1, -1));
                                    appBar.setOrientation(1);
                                    appBar.setOutlineProvider(null);
                                    appBar.setBackgroundColor(0);
                                    tabBar.addView(appBar);
                                    // setupWithViewPager creates one tab per inner page, and
                                    // getTabAt(0) through getTabAt(4) below need at least five
                                    // pages.
                                    panel.tabStrip = new TabLayout(panel.context);
                                    AppBarLayout.LayoutParams tabStripParams = new AppBarLayout.LayoutParams(-1, -1);
                                    panel.tabStrip.setLayoutParams(tabStripParams);
                                    panel.tabStrip.setSelectedTabIndicatorColor(0);
                                    panel.tabStrip.setSelectedTabIndicatorHeight(0);
                                    panel.tabStrip.setTabRippleColor(ColorStateList.valueOf(0));
                                    panel.tabStrip.setupWithViewPager(panel.pager);
                                    panel.tabStrip.setTabGravity(0);
                                    panel.tabStrip.setTabMode(1);
                                    appBar.addView(panel.tabStrip);
                                    Context tabContext = panel.context;
                                    // Each custom tab view is width / 8 square, 135 px on a 1080
                                    // px screen, and is turned -90 degrees to cancel the bar's
                                    // rotation so its icon stays upright.
                                    int tabSize = width / 8;
                                    Launcher tabOwner = Launcher.instance;
                                    int tabMargin = tabOwner.sideMargin;
                                    tabOwner.getTypeface();
                                    RelativeLayout firstTab = new RelativeLayout(tabContext);
                                    RelativeLayout.LayoutParams firstTabParams = new RelativeLayout.LayoutParams(tabSize, tabSize);
                                    firstTab.setLayoutParams(firstTabParams);
                                    firstTab.setRotation(-90.0F);
                                    firstTabParams.addRule(13);
                                    int tabHeight = tabSize;
                                    panel.addTabBackground(tabContext, tabSize, tabHeight, color, firstTab);
                                    panel.tabStrip.getTabAt(0).setCustomView(firstTab);
                                    MusicIconView tabIcon = new MusicIconView(tabContext, tabSize, tabSize, color);
                                    tabIcon.setLayoutParams(new RelativeLayout.LayoutParams(tabSize, tabSize));
                                    tabIcon.setBackgroundColor(0);
                                    firstTab.addView(tabIcon);
                                    Launcher.appData.addObserver(tabIcon);
                                    RelativeLayout secondTab = new RelativeLayout(tabContext);
                                    secondTab.setLayoutParams(new RelativeLayout.LayoutParams(tabSize, tabSize));
                                    secondTab.setRotation(-90.0F);
                                    panel.addTabBackground(tabContext, tabSize, tabHeight, color, secondTab);
                                    panel.tabStrip.getTabAt(1).setCustomView(secondTab);
                                    WeatherIconView tabDial = new WeatherIconView(tabContext, tabSize, tabSize);
                                    tabDial.setLayoutParams(new RelativeLayout.LayoutParams(tabSize, tabSize));
                                    tabDial.setBackgroundColor(0);
                                    secondTab.addView(tabDial);
                                    Launcher.appData.addObserver(tabDial);
                                    RelativeLayout thirdTab = new RelativeLayout(tabContext);
                                    thirdTab.setLayoutParams(new RelativeLayout.LayoutParams(tabSize, tabSize));
                                    thirdTab.setRotation(-90.0F);
                                    thirdTab.setBackgroundColor(0);
                                    panel.addTabBackground(tabContext, tabSize, tabHeight, color, thirdTab);
                                    panel.tabStrip.getTabAt(2).setCustomView(thirdTab);
                                    DialerIconView tabWave = new DialerIconView(tabContext, tabSize, tabSize);
                                    tabWave.setLayoutParams(new RelativeLayout.LayoutParams(tabSize, tabSize));
                                    tabWave.setBackgroundColor(0);
                                    thirdTab.addView(tabWave);
                                    Launcher.appData.addObserver(tabWave);
                                    RelativeLayout fourthTab = new RelativeLayout(tabContext);
                                    fourthTab.setLayoutParams(new RelativeLayout.LayoutParams(tabSize, tabSize));
                                    fourthTab.setRotation(-90.0F);
                                    fourthTab.setBackgroundColor(0);
                                    panel.addTabBackground(tabContext, tabSize, tabHeight, color, fourthTab);
                                    panel.tabStrip.getTabAt(3).setCustomView(fourthTab);
                                    Typeface textTypeface = Launcher.instance.getTypeface();
                                    QLabelView tabText = new QLabelView(tabContext, tabSize, tabSize, textTypeface);
                                    tabText.setLayoutParams(new RelativeLayout.LayoutParams(tabSize, tabSize));
                                    tabText.setBackgroundColor(0);
                                    fourthTab.addView(tabText);
                                    Launcher.appData.addObserver(tabText);
                                    RelativeLayout fifthTab = new RelativeLayout(tabContext);
                                    fifthTab.setLayoutParams(new RelativeLayout.LayoutParams(tabSize, tabSize));
                                    fifthTab.setRotation(-90.0F);
                                    fifthTab.setBackgroundColor(0);
                                    panel.addTabBackground(tabContext, tabSize, tabHeight, color, fifthTab);
                                    panel.tabStrip.getTabAt(4).setCustomView(fifthTab);
                                    Typeface letterTypeface = Launcher.instance.getTypeface();
                                    NorthLabelView tabLetter = new NorthLabelView(tabContext, tabSize, tabSize, letterTypeface);
                                    tabLetter.setLayoutParams(new RelativeLayout.LayoutParams(tabSize, tabSize));
                                    tabLetter.setBackgroundColor(0);
                                    fifthTab.addView(tabLetter);
                                    Launcher.appData.addObserver(tabLetter);
                                    // The first tab is marked selected by hand, and
                                    // PageChangeListener receives all five tab icons to update
                                    // when the inner page changes.
                                    panel.pager.setCurrentItem(0);
                                    panel.tabStrip.getTabAt(0).view.setSelected(true);
                                    panel.pager.addOnPageChangeListener(new PageChangeListener(tabIcon, tabDial, tabWave, tabText, tabLetter));
                                } else {
                                    // Any other index gets a blank white page.
                                    page = new RelativeLayout(Launcher.instance);
                                    page.setBackgroundColor(-1);
                                }
                            } else {
                                page = null;
                            }
                        }
                    }
                }
                // currentPage follows the index being built and ends at 2.
                layouts.add(page);
                Launcher.this.currentPage = index;
                index++;
            }
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            View view = (RelativeLayout) Launcher.this.pageLayouts.get(position);
            container.addView(view);
            view.setOnTouchListener(new GestureTouchListener(Launcher.instance) {
                @Override
                public final void onDoubleTap2() {
                    Launcher.this.handleGesture(5);
                }

                @Override
                public final void onSwipeDown() {
                    Launcher.this.handleGesture(1);
                }

                @Override
                public final void onTwoFingerSwipeDown() {
                    Launcher.this.handleGesture(4);
                }

                @Override
                public final void onSwipeUp() {
                    Launcher.this.handleGesture(2);
                }

                @Override
                public final void onTwoFingerSwipeUp() {
                    Launcher.this.handleGesture(3);
                }
            });
            return view;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object page) {
            // The page is only detached; its view stays in pageLayouts for the next
            // instantiateItem.
            container.removeView((View) page);
        }

        @Override
        public final int getCount() {
            return 3;
        }

        @Override
        public final int getItemPosition(Object page) {
            // -2 is POSITION_NONE, so notifyDataSetChanged makes the pager destroy and
            // re-instantiate every page, re-attaching the same stored views.
            return -2;
        }

        @Override
        public final boolean isViewFromObject(View view, Object page) {
            // instantiateItem returns the view itself as the key, so identity comparison is
            // enough.
            return view == page;
        }
    }

    /**
     * Given to ActivityResultHandler in onCreate; it holds the context it was built with and
     * AppPreferences.instance.
     */
    public static final class ResultTarget implements ResultListener {
        public final Context context;
        public final AppPreferences prefs;

        public ResultTarget(Context context) {
            this.context = context;
            prefs = AppPreferences.instance;
        }
    }
}
