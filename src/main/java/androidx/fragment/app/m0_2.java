package androidx.fragment.app;

import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.LauncherUtils;

// Helpers for polar maths, colour strings, paths and SQL text.
public final class m0_2 {
    public static double d(double degrees, double radius) {
        return Math.cos(Math.toRadians(degrees)) * radius;
    }

    public static int e(int a, int b, int c, int d) {
        return a * b + c + d;
    }

    public static CornerPathEffect f(Paint paint, Paint.Style style, float radius) {
        paint.setStyle(style);
        return new CornerPathEffect(radius);
    }

    public static void h(float a, float b, float c, Path path, float x) {
        path.moveTo(x, c - a * b);
    }

    // Appends alpha + delta as two hex digits; the caller appends the colour hex
    public static void j(int alpha, int delta, StringBuilder builder) {
        builder.append(LauncherUtils.alphaHex(alpha + delta));
    }

    public static void k(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
