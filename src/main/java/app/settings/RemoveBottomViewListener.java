/*
 * Removes the owner's bottomView from the owner's container on click. Three conditions must hold:
 * the container is set, the view is set, and the view's parent is exactly that container. After a
 * removal the field is cleared and the launcher is asked to keep its banner visible.
 */
package app.settings;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.alvaria.striplauncher4.Launcher;

public final class RemoveBottomViewListener implements View.OnClickListener {

    public final NoOpListener owner;

    public RemoveBottomViewListener(NoOpListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        NoOpListener owner = this.owner;
        if (owner.container != null) {
            View bottom = owner.bottomView;
            if (bottom != null) {
                ViewParent parent = bottom.getParent();
                NoOpListener currentOwner = this.owner;
                ViewGroup container = currentOwner.container;
                // A view that sits in another parent or is detached is left alone, and the field
                // keeps its reference.
                if (parent == container) {
                    container.removeView(currentOwner.bottomView);
                    this.owner.bottomView = null;
                    Launcher.LauncherAccessor accessor = Launcher.accessor;
                    Launcher.instance.ensureBannerVisible();
                }
            }
        }
    }
}
