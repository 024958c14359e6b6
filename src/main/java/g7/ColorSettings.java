package g7;

/** The side panel's selected tab (0 music .. 4 notes): the tab icons take the theme colour only when theirs is selected. */
public final class ColorSettings {
    public static int highlightedIcon;
}
