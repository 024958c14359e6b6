/*
 * Removes the owner's rightView from the owner's container on click, provided both exist and the
 * container is the view's parent. It then nulls the field and asks the launcher to keep its banner
 * visible.
 */
package app.settings;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.alvaria.striplauncher4.Launcher;

public final class RemoveRightViewListener implements View.OnClickListener {

    public final NoOpListener owner;

    public RemoveRightViewListener(NoOpListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        NoOpListener owner = this.owner;
        if (owner.container != null) {
            View right = owner.rightView;
            if (right != null) {
                ViewParent parent = right.getParent();
                NoOpListener currentOwner = this.owner;
                ViewGroup container = currentOwner.container;
                // Comparing parents by identity skips a view that has been moved elsewhere, so
                // removeView is never called on the wrong container.
                if (parent == container) {
                    container.removeView(currentOwner.rightView);
                    this.owner.rightView = null;
                    Launcher.LauncherAccessor accessor = Launcher.accessor;
                    Launcher.instance.ensureBannerVisible();
                }
            }
        }
    }
}
