/*
 * Extends AppSetup and keeps the shared AppPreferences instance and the AppListManager obtained
 * for the given launcher.
 */
package app.util;

import app.db.DatabaseHelper;
import com.alvaria.striplauncher4.Launcher;

public final class IconPackHolder extends AppSetup {

    public final AppPreferences prefs;
    public final AppListManager iconFactory;

    public IconPackHolder(Launcher launcher) {
        String dbName = DatabaseHelper.dbName;
        this.prefs = AppPreferences.instance;
        this.iconFactory = AppListManager.getInstance(launcher);
    }
}
