/*
 * Turns a folder icon back into a plain icon for the folder's first app. It builds a node that
 * keeps the folder's index but takes the first child's label, package and class with the kind
 * "ICON". It saves that node under the child's tag, rebinds the view to it, makes the pager
 * visible and returns home. Children after the first are not carried into the new node.
 */
package app.folder;

import android.view.View;

import appicons.AppIconView;
import app.db.DatabaseHelper;
import com.alvaria.striplauncher4.Launcher;
import model.AppNode;
import app.util.LauncherUtils;

public final class FolderUtils {

    // Turns a folder icon back into a plain icon for its first app.
    public static void collapseFolder(AppIconView view) {
        // Nothing happens for a null view, a view with no app, or an app with no or zero children.
        if (view != null && view.getConfiguredApp() != null
                && view.getConfiguredApp().children != null
                && view.getConfiguredApp().children.size() > 0) {

            AppNode originalFolderNode = view.getConfiguredApp();
            AppNode firstChild = originalFolderNode.children.get(0);

            AppNode collapsedNode = new AppNode(
                    originalFolderNode.index,
                    firstChild.label,
                    firstChild.packageName,
                    firstChild.className,
                    "ICON",
                    null,
                    null);

            // The node is saved before the view is rebound, keyed by the first child's tag.
            DatabaseHelper.instance.updateAppInfo(collapsedNode, firstChild.tag);
            view.setConfiguredApp(collapsedNode);

            View pagerView = Launcher.instance.pager;
            if (pagerView != null) {
                pagerView.setVisibility(View.VISIBLE);
            }

            LauncherUtils.resetToHome();
        }
    }
}
