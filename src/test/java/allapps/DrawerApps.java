package allapps;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.LauncherTestSupport;

import java.time.Duration;

import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Test input for the drawer tests: apps installed through Robolectric's package manager, touches, the start. */
public final class DrawerApps {

    private DrawerApps() {
    }

    /** Installs the apps, starts the Launcher behind the check and lets it load the app list. */
    public static Launcher start(String... labels) {
        LauncherTestSupport.firstRun();
        for (String label : labels) {
            LauncherTestSupport.installApp(label);
        }
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Launcher launcher = LauncherTestSupport.startBehindCheck();
        idle();
        return launcher;
    }

    /** The option row (icon and text) of a popup under {@code view} whose text is {@code text}. */
    public static View row(View view, String text) {
        return (View) LauncherTestSupport.findText(view, text).getParent();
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
