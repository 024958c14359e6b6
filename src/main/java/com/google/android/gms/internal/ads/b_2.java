package com.google.android.gms.internal.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.widget.ImageView;
import android.widget.TextView;

// Helpers for colour strings and paths.
public final class b_2 {
    public static float a(float a, float b, float c, float d) {
        return a * b + c - d;
    }

    public static int b(StringBuilder builder, String hex) {
        builder.append(hex);
        return Color.parseColor(builder.toString());
    }

    public static StringBuilder c(String first, String second, String third, String fourth, String fifth) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }

    public static void d(float a, int b, int c, float d, Path path, float x) {
        path.lineTo(x, a * b / c + d);
    }

    public static void e(float a, float b, float c, Path path, float x) {
        path.lineTo(x, a / b + c);
    }

    public static void f(Context context, int resId, TextView textView) {
        a_2.f(context, resId, textView);
    }

    public static void g(StringBuilder builder, String hex, ImageView imageView) {
        builder.append(hex);
        imageView.setColorFilter(Color.parseColor(builder.toString()));
    }

    public static void h(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c - a * b);
    }
}
