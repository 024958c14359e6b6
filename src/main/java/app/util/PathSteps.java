package app.util;

import android.graphics.Path;

// Path steps to (x, y), y worked out from a, b, c (and d) as each name says.
public final class PathSteps {
    // y = a * b + c
    public static void moveToTimesPlus(float a, float b, float c, Path path, float x) {
        path.moveTo(x, a * b + c);
    }

    // y = a / b + c
    public static void moveToOverPlus(float a, float b, float c, Path path, float x) {
        path.moveTo(x, a / b + c);
    }

    // y = a * b / c
    public static void moveToScaled(float a, float b, float c, Path path, float x) {
        path.moveTo(x, a * b / c);
    }

    // y = c - a * b
    public static void moveToMinusTimes(float a, float b, float c, Path path, float x) {
        path.moveTo(x, c - a * b);
    }

    // y = a * b + c
    public static void lineToTimesPlus(float a, float b, float c, Path path, float x) {
        path.lineTo(x, a * b + c);
    }

    // y = a * b / c + d
    public static void lineToScaledPlus(float a, int b, int c, float d, Path path, float x) {
        path.lineTo(x, a * b / c + d);
    }

    // y = a / b + c
    public static void lineToOverPlus(float a, float b, float c, Path path, float x) {
        path.lineTo(x, a / b + c);
    }

    // y = c - a * b
    public static void lineToMinusTimes(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c - a * b);
    }

    // y = c - a / b
    public static void lineToMinusOver(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c - a / b);
    }
}
