package batteryapi;

/** The home page's battery widget, as the one-second tick and the theme colour reach it. */
public interface BatteryWidget {
}
