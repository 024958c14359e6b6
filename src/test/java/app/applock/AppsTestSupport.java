package app.applock;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.LauncherTestSupport;
import com.alvaria.striplauncher4.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.function.Predicate;

import app.about.MenuAdapter;
import appicons.AppIconView;
import app.db.DatabaseHelper;
import app.util.LauncherState;
import app.util.WordDrawable;

/** What the tests of the app-lock, hidden-apps, folder, icon-pack and gesture pages share. */
public final class AppsTestSupport {

    private AppsTestSupport() {
    }

    /**
     * Starts the launcher behind the package-name check as on a new device (LauncherTestSupport.firstRun, and the
     * app-lock and hidden-apps tables and flags that outlive a test in the sandbox); AsyncTasks run at once.
     */
    public static Launcher start() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        LauncherTestSupport.firstRun();
        if (Launcher.instance != null) {
            DatabaseHelper.instance.database.execSQL("delete from TAB_LOCKED_APPS");
            DatabaseHelper.instance.database.execSQL("delete from TAB_HIDDEN_APPS");
        }
        LauncherState.hiddenApps = null;
        LauncherState.ready = false;
        LauncherState.paused = false;
        LauncherState.initialized = false;
        Launcher launcher = LauncherTestSupport.startBehindCheck();
        settle();
        if (launcher.prefs.isTermsPending()) {
            tapText(launcher.fragmentHolder, launcher.getString(R.string.continu));
        }
        return launcher;
    }

    /** Installs an app with one launcher activity (and the extra actions), as the package manager lists it. */
    public static ComponentName installApp(String packageName, String label, String... actions) {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.nonLocalizedLabel = label;
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = component.getClassName();
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = app;
        activity.exported = true;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        shadowOf(packageManager).installPackage(info);
        shadowOf(packageManager).addOrUpdateActivity(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(packageManager).addIntentFilterForActivity(component, filter);
        for (String action : actions) {
            shadowOf(packageManager).addIntentFilterForActivity(component, new IntentFilter(action));
        }
        return component;
    }

    /** Saves a PIN and a security answer as the passcode setup leaves them. */
    public static void setPin(Launcher launcher, String pin, String answer) {
        launcher.prefs.setSavedPassword(pin);
        launcher.prefs.putString(R.string.pref_key__saved_security_answer, answer);
        launcher.prefs.putBoolean(R.string.pref_key__is_app_lock_done, true);
    }

    /** Saves a PIN, then ticks the app in the locked-apps list (opened with that PIN) and closes the list. */
    public static void lockApp(Launcher launcher, String pin, String label) {
        setPin(launcher, pin, "7");
        typePin(openSettingsRow(launcher, "LOCKED_APPS"), pin);
        tapApp(launcher.fragmentHolder.getChildAt(0), label);
        launcher.onBackPressed();
        settle();
    }

    /** Taps a row of the settings screen: the page of the row opens as MenuAdapter opens it. */
    public static View openSettingsRow(Launcher launcher, String key) {
        MenuAdapter.openItem(key);
        settle();
        return launcher.fragmentHolder.getChildAt(0);
    }

    /** Lets the main looper run what is posted, layouts and AsyncTask results included. */
    public static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The first view under root (root included) that matches. */
    static View first(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = first(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under root whose text is the given one. */
    public static TextView findText(View root, String text) {
        return (TextView) first(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The first view under root of the given type. */
    public static <T extends View> T find(View root, Class<T> type) {
        return type.cast(first(root, type::isInstance));
    }

    /** The app icon under root that shows the app with this label. */
    public static AppIconView findApp(View root, String label) {
        return (AppIconView) first(root, v -> v instanceof AppIconView && label.equals(((AppIconView) v).getAppName()));
    }

    /** Taps the view, or the nearest parent of it that takes clicks, and lets the main looper run. */
    static void tap(View view, String what) {
        if (view == null) {
            throw new AssertionError("nothing shows " + what);
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** Taps the view with this text. */
    public static void tapText(View root, String text) {
        tap(findText(root, text), "\"" + text + "\"");
    }

    /** Taps the icon (or the list row) of the app with this label. */
    public static void tapApp(View root, String label) {
        tap(findApp(root, label), label);
    }

    /** Taps the button under root whose image, under its word, is the drawable with this id. */
    public static void tapImage(View root, int drawableId) {
        tap(first(root, v -> v instanceof ImageView && ((ImageView) v).getDrawable() instanceof WordDrawable
                && shadowOf(((WordDrawable) ((ImageView) v).getDrawable()).getDrawable()).getCreatedFromResId() == drawableId),
                "drawable " + drawableId);
    }

    /** Taps each digit of a PIN on the key pad shown under root. */
    public static void typePin(View root, String pin) {
        for (char digit : pin.toCharArray()) {
            tapText(root, String.valueOf(digit));
        }
    }
}
