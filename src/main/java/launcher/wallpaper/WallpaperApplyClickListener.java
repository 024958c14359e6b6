/*
 * Starts applying the chosen wallpaper when the apply button is clicked.
 */
package launcher.wallpaper;

import android.view.View;

public final class WallpaperApplyClickListener implements View.OnClickListener {
    public final WallpaperFragment fragment;

    public WallpaperApplyClickListener(WallpaperFragment wf) {
        super();
        fragment = wf;
    }

    @Override
    public final void onClick(View view) {
        // A fresh task is built on each click because an AsyncTask instance can be executed only
        // once.
        fragment.new ApplyWallpaperTask().execute();
    }
}
