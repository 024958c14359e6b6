package app.dialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.LauncherTestSupport;
import com.alvaria.striplauncher4.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.clockwidget.AppsView;
import app.clockwidget.BatteryView;
import app.clockwidget.BrightnessView;
import app.clockwidget.ClockView;
import app.clockwidget.DateBatteryView;
import app.clockwidget.TriangleView;
import app.db.DatabaseHelper;
import app.dial2.WeatherGaugeView;
import app.search2.BindAppClickListener;
import app.settings2.SettingsTestSupport;
import app.search2.FolderCreateClickListener;
import app.search2.PackageClickListener;
import app.theme.ColorSwatchView;
import app.util.AppPreferences;
import app.util.LauncherState;
import appicons.AppIconView;
import listeners.ThemeSettingClickListener;
import model.AppNode;
import n6.QLabelView;

/** The home page (page 1 of the main pager) as HomePanel builds it, behind the package-name check. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Launcher.screenStack.clear();
        LauncherState.initialized = false;
        if (Launcher.instance != null) {
            // the database helper outlives a test: start each one without saved home icons
            DatabaseHelper.instance.database.execSQL("delete from TAB_APP_INFO");
            DatabaseHelper.instance.database.execSQL("delete from TAB_APP_FOLDER");
        }
        LauncherTestSupport.installApp("Alpha");
        LauncherTestSupport.installApp("Beta");
        LauncherTestSupport.installApp("Gamma");
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void homePageShowsWidgetsAndIconsAndTheTickRefreshesThem() {
        Launcher launcher = start();
        ViewGroup home = launcher.pagerController.pageLayout;
        assertSame(home, launcher.pageLayouts.get(1));
        ClockView clock = (ClockView) Launcher.appData.weatherManager;
        DateBatteryView date = (DateBatteryView) Launcher.appData.calendarManager;
        BatteryView battery = (BatteryView) Launcher.appData.musicManager;
        BrightnessView brightness = (BrightnessView) Launcher.appData.quoteManager;
        assertSame(home, clock.getParent());
        assertSame(home, date.getParent());
        assertSame(home, battery.getParent());
        assertSame(home, brightness.getParent());
        List<String> packages = new ArrayList<>();
        for (AppIconView icon : homeIcons()) {
            packages.add(icon.getPkgName());
        }
        assertEquals(3, packages.size());
        assertTrue(packages.contains("com.example.alpha") && packages.contains("com.example.gamma"));

        Settings.System.putInt(launcher.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 204);
        shadowOf((BatteryManager) launcher.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 42);
        clock.minuteText = "";
        date.dayText = "";
        Launcher.lastMinute = -1;
        Launcher.lastHour = -1;
        Launcher.lastDayOfMonth = -1;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, clock.minuteText.length());
        assertEquals(2, date.dayText.length());
        assertEquals(42, battery.level);
        assertEquals(204f, brightness.brightness, 0f);
    }

    @Test
    public void plusAndMinusChangeTheScreenBrightnessSetting() {
        Launcher launcher = start();
        HomePanel panel = launcher.pagerController;
        int before = Settings.System.getInt(launcher.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
        findByClick(panel.pageLayout, BrightnessUpListener.class).performClick();
        assertEquals(before + 25, Settings.System.getInt(launcher.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals((before + 25) / 255f, launcher.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(before + 25, panel.centerView.brightness, 0f);
        findByClick(panel.pageLayout, BrightnessDownListener.class).performClick();
        findByClick(panel.pageLayout, BrightnessDownListener.class).performClick();
        assertEquals(before - 25, Settings.System.getInt(launcher.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
    }

    @Test
    public void brightnessStaysBetween25And255() {
        Launcher launcher = start();
        View page = launcher.pagerController.pageLayout;
        for (int i = 0; i < 11; i++) {
            findByClick(page, BrightnessUpListener.class).performClick();
        }
        assertEquals(255, Settings.System.getInt(launcher.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        for (int i = 0; i < 11; i++) {
            findByClick(page, BrightnessDownListener.class).performClick();
        }
        assertEquals(25, Settings.System.getInt(launcher.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
    }

    @Test
    public void withoutWriteSettingsThePlusButtonAsksForIt() {
        Launcher launcher = start();
        shadowOf((AppOpsManager) launcher.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), launcher.getPackageName(), AppOpsManager.MODE_ERRORED);
        Settings.System.putInt(launcher.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
        findByClick(launcher.pagerController.pageLayout, BrightnessUpListener.class).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, started.getAction());
        assertEquals(100, Settings.System.getInt(launcher.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
    }

    @Test
    public void tappingAHomeIconLaunchesItsAppAndLongPressOffersItsOptions() {
        Launcher launcher = start();
        AppIconView icon = homeIcons().get(0);
        String pkg = icon.getPkgName();
        icon.performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName(pkg, pkg + ".MainActivity"), started.getComponent());

        icon.performLongClick();
        assertEquals("BIND_APP_DIALOG", Launcher.screenStack.peek());
        assertNotNull(findByClick(launcher.fragmentHolder, BindAppClickListener.class));
        assertNotNull(findByClick(launcher.fragmentHolder, FolderCreateClickListener.class));
        findByClick(launcher.fragmentHolder, PackageClickListener.class).performClick();
        started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals(Uri.parse("package:" + pkg), started.getData());
    }

    @Test
    public void tapsOnIconsDoNothingInEditMode() {
        Launcher launcher = start();
        LauncherState.initialized = true;
        homeIcons().get(0).performClick();
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void longPressOnTheGaugeOpensEditModeAndItsThemeButtonRecoloursTheHome() {
        Launcher launcher = start();
        WeatherGaugeView gauge = find(launcher.pageLayouts.get(2), WeatherGaugeView.class);
        long now = SystemClock.uptimeMillis();
        View.OnTouchListener touch = shadowOf(gauge).getOnTouchListener();
        touch.onTouch(gauge, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        idleFor(2000);
        assertTrue(LauncherState.initialized);
        assertEquals(View.VISIBLE, launcher.backgroundSettingView.getVisibility());

        findByClick(launcher.getWindow().getDecorView(), ThemeSettingClickListener.class).performClick();
        idleFor(1000);
        assertFalse(LauncherState.initialized);
        assertEquals("THEME", Launcher.screenStack.peek());
        View page = launcher.fragmentHolder.getChildAt(0);
        page.measure(View.MeasureSpec.makeMeasureSpec(launcher.screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(launcher.screenHeight, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, page.getMeasuredWidth(), page.getMeasuredHeight());
        String before = launcher.getThemeColor();
        List<ColorSwatchView> swatches = findAll(page, ColorSwatchView.class, new ArrayList<>());
        ColorSwatchView swatch = swatches.get("0BD318".equals(before) ? 0 : 2);
        swatch.performClick();
        idleFor(1000);
        String color = launcher.getThemeColor();
        assertFalse(before.equals(color));
        assertEquals(color, ((ClockView) Launcher.appData.weatherManager).color);
        assertEquals(color, find(launcher.pagerController.pageLayout, TriangleView.class).color);
        assertEquals(color, homeIcons().get(0).info.accentColor);
    }

    @Test
    public void aFontChosenInSettingsReachesTheHomeViews() {
        SettingsTestSupport.openSettings();
        SettingsTestSupport.clickRow(SettingsTestSupport.currentPage(), "FONT_TYPE");
        ((View) SettingsTestSupport.findText(SettingsTestSupport.currentPage(), "font 6").getParent()).performClick();
        idleFor(100);
        Launcher launcher = Launcher.instance;
        Typeface face = launcher.getTypeface();
        assertSame(face, ((ClockView) Launcher.appData.weatherManager).typeface);
        assertSame(face, find(launcher.pagerController.pageLayout, AppsView.class).typeface);
        assertSame(face, find(launcher.pageLayouts.get(2), QLabelView.class).typeface);
        assertSame(face, homeIcons().get(0).info.typeface);
    }

    @Test
    public void swipesAndDoubleTapRunTheirSavedShortcuts() {
        Launcher launcher = start();
        AppPreferences prefs = launcher.prefs;
        prefs.putString(R.string.pref_key__swipe_down_shortcut, "DIALER");
        prefs.putString(R.string.pref_key__swipe_up_shortcut, "OPEN_SYSTEM_SETTING");
        prefs.putString(R.string.pref_key__double_tap_shortcut, "DIALER");
        for (int page = 0; page < 3; page++) {
            View view = launcher.pageLayouts.get(page);
            swipe(view, 100, 900);
            assertEquals(Intent.ACTION_DIAL, shadowOf(launcher).getNextStartedActivity().getAction());
            swipe(view, 900, 100);
            assertEquals(Settings.ACTION_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
            doubleTap(view);
            assertEquals(Intent.ACTION_DIAL, shadowOf(launcher).getNextStartedActivity().getAction());
        }
        prefs.putString(R.string.pref_key__swipe_down_shortcut, "NONE");
        swipe(launcher.pageLayouts.get(1), 100, 900);
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void removedAppIsReplacedOnTheHomeAndInFoldersAndTheListReloads() {
        Launcher launcher = start();
        AppIconView alpha = iconOf("com.example.alpha");
        AppIconView folder = iconOf("com.example.beta");
        ArrayList<AppNode> children = new ArrayList<>();
        children.add(new AppNode(0, "Alpha", "com.example.alpha", "com.example.alpha.MainActivity", "ICON", "f1", null));
        children.add(new AppNode(1, "Gamma", "com.example.gamma", "com.example.gamma.MainActivity", "ICON", "f1", null));
        folder.setConfiguredApp(new AppNode(folder.getIconNum(), "Folder", "", "", "FOLDER", "f1", children));

        shadowOf(launcher.getPackageManager()).removeActivity(new ComponentName("com.example.alpha", "com.example.alpha.MainActivity"));
        shadowOf(launcher.getPackageManager()).removePackage("com.example.alpha");
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.parse("package:com.example.alpha")));
        idleFor(100);

        assertEquals("com.example.beta", alpha.getPkgName());
        assertEquals("com.example.beta", folder.getFolderList().get(0).packageName);
        assertEquals("com.example.gamma", folder.getFolderList().get(1).packageName);
        List<String> saved = new ArrayList<>();
        for (Object app : DatabaseHelper.instance.getAppInfos()) {
            saved.add(((AppNode) app).packageName);
        }
        assertFalse(saved.contains("com.example.alpha"));
        for (AppNode app : launcher.allAppsPage.currentApps) {
            assertFalse("com.example.alpha".equals(app.packageName));
        }
    }

    @Test
    public void addedAppJoinsTheAppList() {
        Launcher launcher = start();
        LauncherTestSupport.installApp("Delta");
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.delta")));
        idleFor(100);
        boolean listed = false;
        for (AppNode app : launcher.allAppsPage.currentApps) {
            listed |= "com.example.delta".equals(app.packageName);
        }
        assertTrue(listed);
    }

    // --- input the test makes, and ways to reach the views ---

    private static Launcher start() {
        Launcher launcher = LauncherTestSupport.startBehindCheck();
        idleFor(100);
        return launcher;
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @SuppressWarnings("unchecked")
    private static List<AppIconView> homeIcons() {
        return (List<AppIconView>) (List<?>) Launcher.appData.pendingEvents;
    }

    private static AppIconView iconOf(String pkg) {
        for (AppIconView icon : homeIcons()) {
            if (pkg.equals(icon.getPkgName())) {
                return icon;
            }
        }
        throw new AssertionError("no home icon for " + pkg);
    }

    private static void swipe(View view, float fromY, float toY) {
        View.OnTouchListener touch = shadowOf(view).getOnTouchListener();
        long t = SystemClock.uptimeMillis();
        touch.onTouch(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, fromY, 0));
        touch.onTouch(view, MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, (fromY + toY) / 2, 0));
        touch.onTouch(view, MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 200, toY, 0));
        idleFor(1000);
    }

    private static void doubleTap(View view) {
        View.OnTouchListener touch = shadowOf(view).getOnTouchListener();
        long t = SystemClock.uptimeMillis();
        touch.onTouch(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 200, 0));
        touch.onTouch(view, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 200, 200, 0));
        touch.onTouch(view, MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, 200, 200, 0));
        touch.onTouch(view, MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, 200, 200, 0));
        idleFor(1000);
    }

    private static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T> List<T> findAll(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                findAll(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    private static View findByClick(View root, Class<?> listener) {
        if (listener.isInstance(shadowOf(root).getOnClickListener())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findByClick(((ViewGroup) root).getChildAt(i), listener);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
