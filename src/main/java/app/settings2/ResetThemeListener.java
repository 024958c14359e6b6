/*
 * Back-button handler for the settings header: it calls resetToHome, then sets both system bars to
 * one value.
 */
package app.settings2;

import android.view.View;

import app.util.LauncherUtils;

public final class ResetThemeListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        LauncherUtils.resetToHome();
        LauncherUtils.setSystemBarColors("00000000", "00000000");
    }
}
