/*
 * Keeps WallpaperFragment.brightness in step with the slider and redraws the preview on every
 * progress change; the touch-tracking callbacks do nothing.
 */
package launcher.wallpaper;

import android.widget.SeekBar;

public final class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final WallpaperFragment fragment;

    public BrightnessSeekListener(WallpaperFragment wf) {
        super();
        fragment = wf;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is 0 to 100 because buildView sets the bar's max to 100; fromUser is not
        // checked, so the reset button's setProgress arrives here too.
        fragment.brightness = progress;
        WallpaperFragment.applyBrightness(fragment, progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}
}
