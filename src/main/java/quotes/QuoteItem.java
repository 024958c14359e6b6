package quotes;

/** One row of TAB_QUOTES: the quote and its author. */
public final class QuoteItem {
    public String author;
    public String text;
}
