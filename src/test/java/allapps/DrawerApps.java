package allapps;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.LauncherTestSupport;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Test input for the drawer tests: apps installed through Robolectric's package manager, touches, the start. */
public final class DrawerApps {

    private DrawerApps() {
    }

    /** Installs an app with a launcher activity labelled {@code label}: com.example.&lt;label&gt;/.MainActivity. */
    public static ComponentName install(String label) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String pkg = "com.example." + label.toLowerCase();
        ComponentName component = new ComponentName(pkg, pkg + ".MainActivity");
        ActivityInfo info = shadowOf(pm).addActivityIfNotPresent(component);
        info.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(component, filter);
        return component;
    }

    /** Installs the apps, starts the Launcher behind the check and lets it load the app list. */
    public static Launcher start(String... labels) {
        for (String label : labels) {
            install(label);
        }
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        if (Launcher.instance != null) {
            // an earlier test's Launcher ran in this sandbox: the app's static preferences still hold its settings
            app.util.AppPreferences.instance.preferences.edit().clear().commit();
            Launcher.screenStack.clear();
        }
        Launcher launcher = LauncherTestSupport.startBehindCheck();
        idle();
        return launcher;
    }

    /** The parent of the TextView showing {@code text} under {@code view} (an option row of a popup), or null. */
    public static View row(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return (View) view.getParent();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = row(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the view as the screen would (Robolectric does not), so that drawn views compute their touch areas. */
    public static void render(View view) {
        view.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /** Shows the drawer page as the home page's "Apps" label does. */
    public static void openDrawer(Launcher launcher) {
        launcher.pager.setCurrentItem(0, false);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    public static void longPress(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
