package listeners;

import android.view.ViewTreeObserver;

import com.alvaria.striplauncher4.Launcher;

/** Global-layout listener on the Launcher's main background; the code gives it no work beyond being registered. */
public final class LauncherLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Launcher launcher;

    public LauncherLayoutListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onGlobalLayout() {
    }
}
