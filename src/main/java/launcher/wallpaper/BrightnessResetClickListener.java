/*
 * Restores the preview brightness to the wallpaper view's default, moves the slider to match and
 * redraws the preview via WallpaperFragment.applyBrightness.
 */
package launcher.wallpaper;

import android.view.View;

public final class BrightnessResetClickListener implements View.OnClickListener {
    public final WallpaperFragment fragment;

    public BrightnessResetClickListener(WallpaperFragment wf) {
        super();
        fragment = wf;
    }

    @Override
    public final void onClick(View view) {
        fragment.brightness = fragment.wallpaperView.getDefaultBrightness();
        // SeekBar.setProgress notifies BrightnessSeekListener only when the value actually
        // changes, so the explicit call below is what redraws when the slider already sat at the
        // default.
        fragment.brightnessBar.setProgress(fragment.brightness);
        WallpaperFragment.applyBrightness(fragment, fragment.brightness);
    }
}
