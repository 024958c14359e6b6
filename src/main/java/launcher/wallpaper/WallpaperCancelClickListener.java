/*
 * Closes the wallpaper-applied confirmation: empties and hides the dim overlay, returns the
 * launcher to home and makes both system bars fully transparent.
 */
package launcher.wallpaper;

import android.view.View;

import app.util.LauncherUtils;

public final class WallpaperCancelClickListener implements View.OnClickListener {
    public final WallpaperFragment fragment;

    public WallpaperCancelClickListener(WallpaperFragment wf) {
        super();
        fragment = wf;
    }

    @Override
    public final void onClick(View view) {
        // The overlay steps are skipped when the fragment has no overlay yet; the home reset and
        // bar colors still run.
        if (fragment.overlayContainer != null) {
            fragment.overlayContainer.removeAllViews();
            fragment.overlayContainer.setVisibility(View.GONE);
        }
        LauncherUtils.resetToHome();
        LauncherUtils.setSystemBarColors("00000000", "00000000");
    }
}
