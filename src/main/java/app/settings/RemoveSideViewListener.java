/*
 * Removes the owner's sideView from the owner's container on click, but only when the container
 * and the view are both set and the view's parent is that container. After removing it, the field
 * is cleared and the banner is kept visible.
 */
package app.settings;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.alvaria.striplauncher4.Launcher;

public final class RemoveSideViewListener implements View.OnClickListener {

    public final NoOpListener owner;

    public RemoveSideViewListener(NoOpListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        NoOpListener owner = this.owner;
        if (owner.container != null) {
            View side = owner.sideView;
            if (side != null) {
                ViewParent parent = side.getParent();
                NoOpListener currentOwner = this.owner;
                ViewGroup container = currentOwner.container;
                if (parent == container) {
                    container.removeView(currentOwner.sideView);
                    // The field is cleared only after removeView, so a skipped click leaves
                    // sideView as it was.
                    this.owner.sideView = null;
                    Launcher.LauncherAccessor accessor = Launcher.accessor;
                    Launcher.instance.ensureBannerVisible();
                }
            }
        }
    }
}
