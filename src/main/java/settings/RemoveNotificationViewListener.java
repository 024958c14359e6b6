/*
 * Click handler that detaches the owner's first overlay from the owner's container, sets the
 * reference to null and restores the banner. The parent check means it does nothing when the
 * overlay is missing, already removed or attached somewhere else.
 */
package settings;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

public final class RemoveNotificationViewListener implements View.OnClickListener {
    public final SettingsPanel owner;

    @Override
    public final void onClick(View view) {
        if (owner.container != null && owner.firstOverlay != null && owner.firstOverlay.getParent() == owner.container) {
            owner.container.removeView(owner.firstOverlay);
            owner.firstOverlay = null;
            Launcher.instance.ensureBannerVisible();
        }
    }

    public RemoveNotificationViewListener(SettingsPanel owner) {
        this.owner = owner;
    }
}
