/*
 * On click, collapses the given folder icon through FolderUtils, sets the system bar colors, then
 * returns the launcher home; the folder view is fixed when the listener is built.
 */
package app.folder;

import android.view.View;

import appicons.AppIconView;

import app.util.LauncherUtils;

public final class SaveFolderClickListener implements View.OnClickListener {
    public final AppIconView folderView;

    public SaveFolderClickListener(AppIconView folderView) {
        this.folderView = folderView;
    }

    @Override
    public final void onClick(View view) {
        FolderUtils.collapseFolder(this.folderView);
        LauncherUtils.setSystemBarColors("00000000", "02000000");
        LauncherUtils.resetToHome();
    }

}
