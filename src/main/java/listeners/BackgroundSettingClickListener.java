package listeners;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

/** Edit mode: a tap on the overlay background leaves edit mode. */
public final class BackgroundSettingClickListener implements View.OnClickListener {
    public final Launcher launcher;

    public BackgroundSettingClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onClick(View view) {
        launcher.resetAnimationState();
    }
}
