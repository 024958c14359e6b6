package app.util;

/** The app drawer page (allapps.AllAppsList) as EventHub.settings holds it; Launcher casts it back to refresh the drawer. */
public interface AppsListCallback {
}
