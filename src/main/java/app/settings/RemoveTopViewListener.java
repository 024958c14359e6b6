/*
 * Removes the owner's topView from the owner's container on click, provided both are set and the
 * container is the view's direct parent. Then the field is nulled and the launcher is asked to
 * keep its banner visible.
 */
package app.settings;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.alvaria.striplauncher4.Launcher;

public final class RemoveTopViewListener implements View.OnClickListener {

    public final NoOpListener owner;

    public RemoveTopViewListener(NoOpListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        NoOpListener owner = this.owner;
        if (owner.container != null) {
            View top = owner.topView;
            if (top != null) {
                ViewParent parent = top.getParent();
                NoOpListener currentOwner = this.owner;
                ViewGroup container = currentOwner.container;
                // A null container or topView, or a different parent, ends the click with no
                // change and no banner call.
                if (parent == container) {
                    container.removeView(currentOwner.topView);
                    this.owner.topView = null;
                    Launcher.LauncherAccessor accessor = Launcher.accessor;
                    Launcher.instance.ensureBannerVisible();
                }
            }
        }
    }
}
