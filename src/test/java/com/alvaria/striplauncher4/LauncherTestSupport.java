package com.alvaria.striplauncher4;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.db.DatabaseHelper;
import app.util.AppPreferences;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the Launcher as Android starts a launcher, then begins behind the package-name check in onCreate. */
public final class LauncherTestSupport {

    private LauncherTestSupport() {
    }

    /** The exception the package-name check throws: setSystemBarColors("000000000", ..) makes Color.parseColor fail. */
    public static boolean isPackageCheck(Throwable e) {
        return e instanceof IllegalArgumentException && "Unknown color".equals(e.getMessage());
    }

    /** What a device has and Robolectric's lacks: a screen brightness setting and a battery level. */
    public static void deviceDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        shadowOf((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
    }

    /**
     * A first start as on a new device. Robolectric gives each test a new application, but the app's singletons
     * (AppPreferences.instance, DatabaseHelper.instance, the screen stack) live on in the sandbox as they would in
     * one process: when an earlier test started a Launcher here, this clears its preferences and home icons.
     */
    public static void firstRun() {
        if (Launcher.instance == null) {
            return;
        }
        AppPreferences.instance.preferences.edit().clear().commit();
        DatabaseHelper.instance.database.execSQL("delete from TAB_APP_INFO");
        DatabaseHelper.instance.database.execSQL("delete from TAB_APP_FOLDER");
        Launcher.screenStack.clear();
    }

    /** Installs an app with a launcher activity labelled label: com.example.&lt;label&gt;/.MainActivity. */
    public static ComponentName installApp(String label) {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        String packageName = "com.example." + label.toLowerCase();
        ComponentName component = new ComponentName(packageName, packageName + ".MainActivity");
        shadowOf(packageManager).addActivityIfNotPresent(component).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(packageManager).addIntentFilterForActivity(component, filter);
        return component;
    }

    public static ActivityController<Launcher> createUntilCheck() {
        deviceDefaults();
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        try {
            controller.create();
        } catch (IllegalArgumentException e) {
            if (!isPackageCheck(e)) {
                throw e;
            }
            return controller;
        }
        throw new AssertionError("onCreate passed the package-name check");
    }

    public static Launcher startBehindCheck() {
        ActivityController<Launcher> controller = createUntilCheck();
        Launcher launcher = controller.get();
        launcher.continueCreate();
        controller.start().postCreate(null).resume().visible();
        return launcher;
    }

    /** The first TextView under view showing text (the program's own buttons are TextViews). */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
