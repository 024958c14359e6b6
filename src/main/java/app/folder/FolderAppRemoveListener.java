/*
 * Removes an app from an open folder, branching on how many apps the folder still lists. With
 * exactly one left, it rewrites the target icon's node as a plain "ICON" entry in the database,
 * shows the pager and closes the folder. With more, it drops the source app's node from the folder
 * list, stores that list as the target's children and refreshes the icon. It then deletes the
 * matching TAB_APP_FOLDER row and dismisses the panel. An empty list matches neither branch and
 * nothing happens.
 */
package app.folder;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

import appicons.AppIconView;
import app.db.DatabaseHelper;
import model.AppNode;

public final class FolderAppRemoveListener implements View.OnClickListener {

    /**
     * sourceApp comes from the constructor's second argument and targetApp from its third.
     */
    public final AppIconView sourceApp;
    public final AppIconView targetApp;
    public final FolderView folder;

    @Override
    public void onClick(View v) {

        if(folder.folderApps.size()==1){
            AppIconView from = sourceApp;
            AppIconView to = targetApp;

            AppNode fromApp = from.getConfiguredApp();
            AppNode toApp= to.getConfiguredApp();


            // Last app left: the folder turns back into a single app icon
            AppNode createNode = new AppNode(toApp.index,fromApp.label,fromApp.packageName,fromApp.className,"ICON",null, null);
            // The new node keeps the target's index but takes its label, package and class from
            // the source app. It replaces the row found by the source app's tag.
            DatabaseHelper.instance.updateAppInfo(createNode,fromApp.tag);

            targetApp.setConfiguredApp(createNode);


            View tab = Launcher.instance.pager;
            if (tab != null) {
                tab.setVisibility(View.VISIBLE);
            }
            folder.close();

        } else if(folder.folderApps.size()>1){

            // List.remove(Object) drops the first element equal to the source node. If none
            // matches, the list stays the same, but the row delete below still runs.
            folder.folderApps.remove(sourceApp.getConfiguredApp());
            targetApp.getConfiguredApp().children = folder.folderApps;
            targetApp.refreshFolder();

            DatabaseHelper databaseHelper = DatabaseHelper.instance;
            int index = sourceApp.getConfiguredApp().index;
            String tag = sourceApp.getConfiguredApp().tag;
            // The row is matched on the source app's index as SEQ_NO and its tag as FOLDER_ID.
            // String.valueOf turns a null tag into the text "null".
            databaseHelper.database.execSQL("delete from TAB_APP_FOLDER where SEQ_NO  = ? AND FOLDER_ID = ?", new Object[]{index, String.valueOf(tag)});
            folder.appAdapter.notifyDataSetChanged();
            folder.dismissPanel();

        }




    }


    public FolderAppRemoveListener (FolderView folder,AppIconView configuredToApp,AppIconView configuredFromApp) {

        this.folder = folder;
        this.sourceApp = configuredToApp;
        this.targetApp = configuredFromApp;
    }

}
