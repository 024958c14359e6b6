package app.imageactions;

/** decode returns its argument unchanged. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String encoded) {
        return encoded;
    }
}
