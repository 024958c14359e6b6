package com.google.android.gms.internal.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.TextView;

import java.util.Random;

// Helpers for colour strings, text and paths.
public final class a_2 {
    public static String b(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    // Appends a random digit below bound
    public static String c(Random random, int bound, StringBuilder builder) {
        builder.append(random.nextInt(bound));
        return builder.toString();
    }

    public static void d(float a, float b, float c, Path path, float x) {
        path.moveTo(x, a * b / c);
    }

    public static void e(float a, float b, float c, Paint paint) {
        paint.setTextSize(a * b / c);
    }

    public static void f(Context context, int resId, TextView textView) {
        textView.setText(context.getResources().getString(resId));
    }

    public static void h(StringBuilder builder, String hex, Paint paint) {
        builder.append(hex);
        paint.setColor(Color.parseColor(builder.toString()));
    }

    public static boolean i(TextView textView, String text) {
        return textView.getText().toString().equals(text);
    }

    public static void j(float a, float b, float c, Path path, float x) {
        path.lineTo(x, a * b + c);
    }
}
