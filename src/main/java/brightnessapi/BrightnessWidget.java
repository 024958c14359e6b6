package brightnessapi;

/** The home page's brightness dial, as the one-second tick and the theme colour reach it. */
public interface BrightnessWidget {
}
