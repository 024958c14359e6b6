package app.imageactions;

/** Hidden strings stay hidden: decode returns its argument unchanged and decodes nothing. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String encoded) {
        return encoded;
    }
}
