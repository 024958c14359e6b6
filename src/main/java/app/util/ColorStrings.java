package app.util;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

import java.util.Random;

// Colour strings ("#" + alpha as two hex digits + colour hex) and the text they are built from.
public final class ColorStrings {
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    // The colours of a palette entry, each with its leading '#'
    public static String[] withHash(String[] colors) {
        String[] out = new String[colors.length];
        for (int i = 0; i < colors.length; i++) {
            out[i] = colors[i].startsWith("#") ? colors[i] : "#" + colors[i];
        }
        return out;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    // builder + alpha as two hex digits + colour hex
    public static String withAlpha(int alpha, StringBuilder builder, String hex) {
        builder.append(LauncherUtils.alphaHex(alpha));
        builder.append(hex);
        return builder.toString();
    }

    // Appends alpha + delta as two hex digits; the caller appends the colour hex
    public static void appendAlpha(int alpha, int delta, StringBuilder builder) {
        builder.append(LauncherUtils.alphaHex(alpha + delta));
    }

    public static String appendNumber(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    // Appends a random digit below bound
    public static String appendRandom(Random random, int bound, StringBuilder builder) {
        builder.append(random.nextInt(bound));
        return builder.toString();
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static StringBuilder join(String first, String second, String third, String fourth, String fifth) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }

    public static int parse(StringBuilder builder, String hex) {
        builder.append(hex);
        return Color.parseColor(builder.toString());
    }

    public static void paintColor(StringBuilder builder, String hex, Paint paint) {
        builder.append(hex);
        paint.setColor(Color.parseColor(builder.toString()));
    }

    public static void colorFilter(StringBuilder builder, String hex, ImageView imageView) {
        builder.append(hex);
        imageView.setColorFilter(Color.parseColor(builder.toString()));
    }
}
