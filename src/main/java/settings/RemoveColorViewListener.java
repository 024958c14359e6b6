/*
 * Click handler that detaches the owner's second overlay from the owner's container, sets the
 * reference to null and shows the banner again. It acts only when the container exists and the
 * overlay is currently its direct child, so repeated taps do nothing.
 */
package settings;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

public final class RemoveColorViewListener implements View.OnClickListener {
    public final SettingsPanel owner;

    @Override
    public final void onClick(View view) {
        if (owner.container != null && owner.secondOverlay != null && owner.secondOverlay.getParent() == owner.container) {
            owner.container.removeView(owner.secondOverlay);
            owner.secondOverlay = null;
            Launcher.instance.ensureBannerVisible();
        }
    }

    public RemoveColorViewListener(SettingsPanel owner) {
        this.owner = owner;
    }
}
