package app.util;

public interface PageNavigation {
    /** Back pressed: closes what the page has open; true when it handled the key. */
    boolean hasNext();

    /** Home pressed while the launcher is in front; true when it handled the key. */
    boolean hasPrevious();
}
