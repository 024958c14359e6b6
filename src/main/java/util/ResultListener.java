package util;

/** The target an activity-result handler reports to (Launcher.ResultTarget). */
public interface ResultListener {
}
