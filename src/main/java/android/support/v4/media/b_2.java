package android.support.v4.media;

import android.graphics.Path;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import app.language.LanguagePage;
import app.util.LauncherUtils;

// Helpers for strings, colour strings, polar maths and paths.
public final class b_2 {
    // Y of the point at the given angle in degrees on a circle of radius r centred at c
    public static double a(double degrees, double radius, double center) {
        return Math.sin(Math.toRadians(degrees)) * radius + center;
    }

    public static float b(float a, float b, float c, float d) {
        return a * b / c + d;
    }

    // "#" + alpha as two hex digits + colour hex
    public static String e(int alpha, StringBuilder builder, String hex) {
        builder.append(LauncherUtils.alphaHex(alpha));
        builder.append(hex);
        return builder.toString();
    }

    public static String f(String first, String second) {
        return first + second;
    }

    public static StringBuilder g(String start) {
        return new StringBuilder(start);
    }

    public static void i(float a, float b, float c, Path path, float x) {
        path.moveTo(x, a * b + c);
    }

    public static void j(int width, int height, View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }

    public static void k(String name, String code, ArrayList<LanguagePage.LanguageEntry> languages) {
        languages.add(new LanguagePage.LanguageEntry(name, code));
    }

    public static void l(float a, float b, float c, Path path, float x) {
        path.moveTo(x, a / b + c);
    }
}
