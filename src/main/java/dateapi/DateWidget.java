package dateapi;

/** The home page's date widget, as the one-second tick and the theme colour reach it. */
public interface DateWidget {
}
