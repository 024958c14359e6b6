/*
 * Turns the app tile held by an AppIconView into a folder that contains that app. It builds an
 * entry for the app and a folder node with the tile's index and a new id, and stores the folder on
 * the icon. It then rewrites the tile's TAB_APP_INFO row, adds the app as the folder's first
 * TAB_APP_FOLDER row, and returns home.
 */
package app.search2;

import android.content.ContentValues;
import android.view.View;

import java.util.ArrayList;
import java.util.UUID;

import app.db.DatabaseHelper;
import model.AppNode;
import appicons.AppIconView;
import app.util.LauncherUtils;

public final class FolderCreateClickListener implements View.OnClickListener {
    public final AppIconView appInfo;

    @Override
    public final void onClick(View v) {
        AppIconView appFolderIcon = appInfo;

        // The random id ties the tile row and its folder rows together through FOLDER_ID.
        String id = UUID.randomUUID().toString();
        AppNode appNode = new AppNode();
        appNode.index = 0;
        appNode.tag = id;
        appNode.label = appFolderIcon.getAppName();
        appNode.packageName = appFolderIcon.getPkgName();
        appNode.className = appFolderIcon.getActivityName();
        appNode.shortcut = "ICON";

        ArrayList<AppNode> folderApps = new ArrayList<AppNode>();
        folderApps.add(appNode);

        AppNode configuredApp = appFolderIcon.getConfiguredApp();

        // Keeping the configured app's index means the update below targets the same ICON_NO row.
        AppNode node = new AppNode(configuredApp.index, "Folder", "", "", "FOLDER", id, folderApps);

        appFolderIcon.setConfiguredApp(node);

        DatabaseHelper dbHelper = DatabaseHelper.instance;
        AppNode folderNode = appFolderIcon.getConfiguredApp();

        // Turn the tile into a folder
        ContentValues appValues = new ContentValues();
        appValues.put("APP_NAME", folderNode.label);
        appValues.put("PACKAGE_NAME", folderNode.packageName);
        appValues.put("COL_ACTIVITY_NAME", folderNode.className);
        appValues.put("TILE_TYPE", folderNode.shortcut);
        appValues.put("FOLDER_ID", folderNode.tag);
        // The where clause is built from the int index, so every row with that ICON_NO is
        // rewritten.
        dbHelper.database.update("TAB_APP_INFO", appValues, "ICON_NO=" + folderNode.index, null);

        // Store the former app as the first entry of the folder
        ContentValues folderValues = new ContentValues();
        folderValues.put("FOLDER_ID", appNode.tag);
        // Sequence 0 puts the former app first in the folder.
        folderValues.put("SEQ_NO", Long.valueOf(0L));
        folderValues.put("APP_NAME", appNode.label);
        folderValues.put("PACKAGE_NAME", appNode.packageName);
        folderValues.put("COL_ACTIVITY_NAME", appNode.className);
        dbHelper.database.insert("TAB_APP_FOLDER", null, folderValues);

        LauncherUtils.resetToHome();
    }

    public FolderCreateClickListener(AppIconView appInfo) {
        this.appInfo = appInfo;
    }
}
