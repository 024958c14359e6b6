package listeners;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

import app.util.LauncherUtils;

/** Edit mode: the settings button (backSetting, labelled "settings") leaves edit mode and opens the settings. */
public final class BackSettingClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        Launcher.instance.resetAnimationState();
        LauncherUtils.showSettings();
    }
}
