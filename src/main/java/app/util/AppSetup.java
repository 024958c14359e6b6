/*
 * Static access to the AppListManager and AppPreferences held by the current setup. Both accessors
 * throw until instance is set. Both also cast instance to IconPackHolder, so any other subclass
 * makes them throw a ClassCastException.
 */
package app.util;

import util.PackageVerifier;

public abstract class AppSetup {
    public static AppSetup instance;
    public static PackageVerifier verifier;

    /**
     * @return the AppListManager of the current setup
     */
    public static AppListManager getAppListManager() {
        if (instance == null) {
            throw new RuntimeException("Setup has not been initialised!");
        }
        IconPackHolder setup = (IconPackHolder) instance;
        return setup.iconFactory;
    }

    /**
     * @return instance of AppPreferences
     */
    public static AppPreferences getAppPreferences() {
        if (instance == null) {
            throw new RuntimeException("Setup has not been initialised!");
        }
        IconPackHolder setup = (IconPackHolder) instance;
        return setup.prefs;
    }
}
