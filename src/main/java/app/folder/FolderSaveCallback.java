/*
 * Saves the apps chosen for a folder. saveFolder numbers each selected AppNode with the folder's
 * id and a sequence index. When at least one app is chosen, it deletes the folder's stored rows,
 * writes all of them back with one multi-row INSERT into TAB_APP_FOLDER, gives the folder icon a
 * new node holding those apps as children, and shows the folder list page. An empty selection
 * instead collapses the folder through FolderUtils. Both navigation methods save first;
 * hasPrevious then also returns home and reports false, while hasNext reports true.
 */
package app.folder;

import android.database.DatabaseUtils;


import appicons.AppIconView;

import app.db.DatabaseHelper;

import app.util.LauncherUtils;
import app.util.PageNavigation;

import model.AppNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import app.util.ColorStrings;

public final class FolderSaveCallback implements PageNavigation {

    /**
     * Raw map; its values are cast to AppNode in saveFolder, and the caller must set both fields
     * before any save.
     */
    public HashMap selectedApps;
    public AppIconView folderView;

    @Override
    public final boolean hasPrevious() {
        this.saveFolder();
        LauncherUtils.resetToHome();
        return false;
    }

    @Override
    public final boolean hasNext() {
        this.saveFolder();
        return true;
    }

    public final void saveFolder() {
        ArrayList<AppNode> folderApps = new ArrayList<>();
        // Sequence numbers follow the HashMap's iteration order, which is not the order in which
        // apps were selected.
        for (AppNode app : (Collection<AppNode>) this.selectedApps.values()) {
            app.tag = this.folderView.getFolderId();
            // Index equals the list size before the add, so apps are numbered 0 to n-1.
            app.index = folderApps.size();
            folderApps.add(app);
        }

        if (folderApps.size() > 0) {
            AppIconView folderView = this.folderView;
            DatabaseHelper helper = DatabaseHelper.instance;
            // The folder's stored apps are replaced by the current selection.
            helper.deleteFolder(folderView.getFolderId());
            StringBuilder query = new StringBuilder();
            StringBuilder values = new StringBuilder();
            for (int i = 0; i < folderApps.size(); i++) {
                // Each text value goes through sqlEscapeString, which wraps it in single quotes
                // and doubles any quotes inside, because the values are joined straight into the
                // SQL text; the int i is appended unquoted.
                String folderId = DatabaseUtils.sqlEscapeString(folderApps.get(i).tag);
                String label = DatabaseUtils.sqlEscapeString(folderApps.get(i).label);
                String packageName = DatabaseUtils.sqlEscapeString(folderApps.get(i).packageName);
                String className = DatabaseUtils.sqlEscapeString(folderApps.get(i).className);
                values.append("(");
                values.append(folderId);
                values.append(",");
                values.append(i);
                ColorStrings.appendAll(values, ",", label, ",", packageName);
                values.append(",");
                values.append(className);
                values.append(")");
                // The last tuple ends the statement with ";" and the others are separated by
                // ",\n"; for example, two apps give "(...,0,...),\n(...,1,...);".
                if (i == folderApps.size() - 1) {
                    values.append(";");
                } else {
                    values.append(",\n");
                }
            }

            ColorStrings.appendAll(query, "INSERT INTO ", "TAB_APP_FOLDER", "(", "FOLDER_ID");
            ColorStrings.appendAll(query, ",", "SEQ_NO", ",", "APP_NAME");
            ColorStrings.appendAll(query, ",", "PACKAGE_NAME", ",", "COL_ACTIVITY_NAME");
            StringBuilder insert = query.append(") VALUES ").append(values);
            helper.database.execSQL(insert.toString());

            AppNode configuredApp = folderView.getConfiguredApp();
            // A new node copies the icon's fields with null as its last argument, and then gets
            // the saved list as its children.
            AppNode folderNode = new AppNode(configuredApp.index, configuredApp.label, configuredApp.packageName,
                    configuredApp.className, configuredApp.shortcut, configuredApp.tag, null);
            folderNode.children = folderApps;
            folderView.setConfiguredApp(folderNode);

            LauncherUtils.showPage(new FolderView().createFolderView(folderView), "DIALOG_FOLDER_LIST");
        } else {
            FolderUtils.collapseFolder(this.folderView);
        }

    }
}
