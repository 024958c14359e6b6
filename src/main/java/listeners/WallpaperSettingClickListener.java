package listeners;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

import app.util.LauncherUtils;
import launcher.wallpaper.WallpaperGridFragment;

/** Edit mode: the wallpaper button leaves edit mode and opens the wallpaper chooser. */
public final class WallpaperSettingClickListener implements View.OnClickListener {
    public final Launcher launcher;

    public WallpaperSettingClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onClick(View view) {
        launcher.resetAnimationState();
        LauncherUtils.showPage(new WallpaperGridFragment().createContentView(), "WALLPAPER");
    }
}
