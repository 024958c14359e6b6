package app.util;

public interface PageNavigation {
    boolean hasNext();

    boolean hasPrevious();
}
