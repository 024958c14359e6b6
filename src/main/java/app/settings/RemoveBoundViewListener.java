/*
 * Removes the owner's boundView from the owner's container on click, but only when both are set
 * and that container is the view's direct parent. A successful removal clears the field and then
 * calls ensureBannerVisible on the launcher.
 */
package app.settings;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.alvaria.striplauncher4.Launcher;

public final class RemoveBoundViewListener implements View.OnClickListener {

    public final NoOpListener owner;

    public RemoveBoundViewListener(NoOpListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        NoOpListener owner = this.owner;
        if (owner.container != null) {
            View bound = owner.boundView;
            if (bound != null) {
                ViewParent parent = bound.getParent();
                NoOpListener currentOwner = this.owner;
                ViewGroup container = currentOwner.container;
                if (parent == container) {
                    container.removeView(currentOwner.boundView);
                    // Clearing the field makes a second click do nothing, since boundView is then
                    // null.
                    this.owner.boundView = null;
                    Launcher.LauncherAccessor accessor = Launcher.accessor;
                    Launcher.instance.ensureBannerVisible();
                }
            }
        }
    }
}
