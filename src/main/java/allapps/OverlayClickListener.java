/*
 * Returns the launcher to its home state on any click; the options popup uses it on its dimmed
 * backdrop.
 */
package allapps;

import android.view.View;

import app.util.LauncherUtils;

public final class OverlayClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LauncherUtils.resetToHome();
    }
}
