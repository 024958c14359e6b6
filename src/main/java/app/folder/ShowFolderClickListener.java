/*
 * On click, opens the app-details screen for the folder's configured package, returns the launcher
 * home, and shows the launcher's pager again when LauncherState.components is set.
 */
package app.folder;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

import appicons.AppIconView;

import app.util.LauncherState;
import app.util.LauncherUtils;

public final class ShowFolderClickListener implements View.OnClickListener {
    public final AppIconView folderView;

    public ShowFolderClickListener(AppIconView folderView) {
        this.folderView = folderView;
    }

    @Override
    public final void onClick(View view) {
        LauncherUtils.openAppDetails(this.folderView.getConfiguredApp().packageName);
        LauncherUtils.resetToHome();
        if(LauncherState.components != null) {
            Launcher.LauncherAccessor accessor = Launcher.accessor;
            View pager = Launcher.instance.pager;

            if (pager != null) {
                // Visibility 0 is View.VISIBLE; the null check skips this step when no pager
                // exists.
                pager.setVisibility(0);
            }
        }

    }

}
