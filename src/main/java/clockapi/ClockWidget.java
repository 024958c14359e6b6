package clockapi;

/** The home page's clock widget, as the one-second tick and the theme colour reach it. */
public interface ClockWidget {
}
