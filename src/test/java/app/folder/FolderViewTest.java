package app.folder;

import static app.applock.AppsTestSupport.findApp;
import static app.applock.AppsTestSupport.installApp;
import static app.applock.AppsTestSupport.settle;
import static app.applock.AppsTestSupport.tapApp;
import static app.applock.AppsTestSupport.tapText;
import static org.junit.Assert.assertEquals;

import android.database.DatabaseUtils;
import android.view.View;

import app.applock.AppsTestSupport;
import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.db.DatabaseHelper;
import appicons.AppIconView;

@RunWith(RobolectricTestRunner.class)
public class FolderViewTest {

    static AppIconView homeIcon(String label) {
        for (Object icon : Launcher.appData.pendingEvents) {
            if (label.equals(((AppIconView) icon).getAppName())) {
                return (AppIconView) icon;
            }
        }
        throw new AssertionError("no home icon for " + label);
    }

    static long folderRows() {
        return DatabaseUtils.queryNumEntries(DatabaseHelper.instance.database, "TAB_APP_FOLDER");
    }

    @Test
    public void aHomeIconBecomesAFolderThatTakesAndLosesAppsAndIsDeleted() {
        installApp("com.example.notes", "Notes");
        installApp("com.example.maps", "Maps");
        Launcher launcher = AppsTestSupport.start();
        AppIconView icon = homeIcon("Notes");
        icon.performLongClick();
        settle();
        tapText(launcher.fragmentHolder, launcher.getString(R.string.create_folder));
        assertEquals("FOLDER", icon.getIconType());

        icon.performClick();
        settle();
        assertEquals("DIALOG_FOLDER_LIST", Launcher.screenStack.peek());
        tapText(launcher.fragmentHolder, launcher.getString(R.string.add_apps));
        assertEquals("ADD_APPS_IN_FOLDER", Launcher.screenStack.peek());
        tapApp(launcher.fragmentHolder, "Maps");
        tapText(launcher.fragmentHolder, launcher.getString(R.string.update));
        assertEquals(2, icon.getFolderList().size());
        assertEquals(2, folderRows());

        View folder = launcher.fragmentHolder.getChildAt(0);
        findApp(folder, "Notes").performLongClick();
        settle();
        tapText(folder, launcher.getString(R.string.remove_from_folder));
        assertEquals(1, icon.getFolderList().size());
        assertEquals("Maps", icon.getFolderList().get(0).label);
        assertEquals(1, folderRows());
        assertEquals("Maps", DatabaseUtils.stringForQuery(DatabaseHelper.instance.database,
                "select APP_NAME from TAB_APP_FOLDER", null));

        launcher.onBackPressed();
        settle();
        icon.performLongClick();
        settle();
        assertEquals("DELETE_FOLDER_DIALOG", Launcher.screenStack.peek());
        tapText(launcher.fragmentHolder, launcher.getString(R.string.yes));
        assertEquals("ICON", icon.getIconType());
        assertEquals("com.example.maps", icon.getPkgName());
    }
}
