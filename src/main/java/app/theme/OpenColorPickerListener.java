/*
 * Opens a colour picker for the theme and stores it on the panel, where hasPrevious can cancel it.
 * The ad layout is cleared while the picker shows.
 */
package app.theme;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

import colorpicker.ColorPickerDialog;

public final class OpenColorPickerListener implements View.OnClickListener {

    public final ThemeColorPanel panel;

    public OpenColorPickerListener(ThemeColorPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {

        panel.colorPicker = new ColorPickerDialog(panel.launcher, new ColorPickerDialog.ColorPickerListener() {

            @Override
            public final void onCancel() { Launcher.instance.ensureBannerVisible(); }

            @Override
            public final void onColorSelected(int color) {
                // The alpha is masked off and the '#' dropped, so 0xFF12AB34 gives "12AB34", the
                // same form as the swatch list.
                String colString = String.format("#%06X", 0xFFFFFF & color);
                panel.new ApplyThemeTask(colString.substring(1)).execute();
            }
        });
        panel.colorPicker.show();
        Launcher.instance.clearAdLayout();
    }
}
