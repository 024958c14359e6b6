/*
 * Deletes any hidden-app row stored for one package. It then stores a key built from the prefix
 * and package on the page, saves, and closes the first overlay.
 */
package app.hiddenapps;

import android.database.Cursor;
import android.view.View;

import app.db.DatabaseHelper;
import com.alvaria.striplauncher4.Launcher;
import app.util.LauncherState;

/**
 * Removes any hidden-app record for the package, records the change,
 * then saves and closes the overlay.
 */
public final class HideAppListener implements View.OnClickListener {
    public final HiddenAppsPage panel;
    public final String packageName;
    public final String prefix;

    public HideAppListener(HiddenAppsPage panel, String packageName, String prefix) {
        this.panel = panel;
        this.packageName = packageName;
        this.prefix = prefix;
    }

    @Override
    public void onClick(View view) {
        String[] columns = new String[]{"COL_HIDDEN_APPS_PACKG", "COL_HIDDEN_APPS_ACTIVITY"};
        DatabaseHelper dbHelper = DatabaseHelper.instance;
        // A distinct query filtered on the package column. The loop below only learns whether any
        // row came back, keeping the package value of the last row.
        Cursor cursor = dbHelper.database.query(true, "TAB_HIDDEN_APPS", columns, "COL_HIDDEN_APPS_PACKG=?", new String[]{String.valueOf(packageName)}, null, null, null, null);
        cursor.moveToFirst();
        String app = null;
        while (!cursor.isAfterLast()) {
            app = cursor.getString(0);
            cursor.moveToNext();
        }
        // The delete runs only when at least one matching row was found, so an unknown package
        // leaves the table untouched.
        if (app != null) {
            dbHelper.database.execSQL("delete from TAB_HIDDEN_APPS where COL_HIDDEN_APPS_PACKG =?", new Object[]{String.valueOf(packageName)});
        }
        cursor.close();
        LauncherState.ready = true;
        // The key has the form prefix##package. For example, prefix "a" with package "com.x" gives
        // "a##com.x". It is set on the page before saveHiddenApps is called.
        panel.pendingKey = prefix + "##" + packageName;
        panel.saveHiddenApps();
        HiddenAppsPage.removeOverlay(panel, panel.firstOverlay);
        Launcher.instance.ensureBannerVisible();
    }
}
