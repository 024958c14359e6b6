package com.google.android.gms.internal.ads;

import android.graphics.Path;

// Helpers for polar maths, scaling and paths.
public final class c_2 {
    // X of the point at the given angle in degrees on a circle of radius r centred at c
    public static double a(double degrees, double radius, double center) {
        return Math.cos(Math.toRadians(degrees)) * radius + center;
    }

    public static int b(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static void e(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c - a / b);
    }

    // X of the point at the given angle in radians on a circle of radius r centred at c
    public static double g(double radians, double radius, double center) {
        return Math.cos(radians) * radius + center;
    }
}
