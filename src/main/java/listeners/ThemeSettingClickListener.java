package listeners;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

import app.theme.ThemeColorPanel;
import app.util.LauncherUtils;

/** Edit mode: the theme colour button leaves edit mode and opens the theme colour page. */
public final class ThemeSettingClickListener implements View.OnClickListener {
    public final Launcher launcher;

    public ThemeSettingClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onClick(View view) {
        launcher.resetAnimationState();
        LauncherUtils.showPage(new ThemeColorPanel().buildPanel(), "THEME");
    }
}
