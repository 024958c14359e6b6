package app.util;

// Polar points and the small sums the drawings are measured with.
public final class DrawMath {
    // X of the point at the given angle in degrees on a circle of radius r centred at c
    public static double pointX(double degrees, double radius, double center) {
        return Math.cos(Math.toRadians(degrees)) * radius + center;
    }

    // Y of the point at the given angle in degrees on a circle of radius r centred at c
    public static double pointY(double degrees, double radius, double center) {
        return Math.sin(Math.toRadians(degrees)) * radius + center;
    }

    // X of the point at the given angle in radians on a circle of radius r centred at c
    public static double pointXRadians(double radians, double radius, double center) {
        return Math.cos(radians) * radius + center;
    }

    // X offset of the point at the given angle in degrees on a circle of radius r
    public static double offsetX(double degrees, double radius) {
        return Math.cos(Math.toRadians(degrees)) * radius;
    }

    // a * b / c + d
    public static int mulDivAdd(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    // a * b / c + d
    public static float mulDivAddFloat(float a, float b, float c, float d) {
        return a * b / c + d;
    }

    // a * b + c + d
    public static int mulAddAdd(int a, int b, int c, int d) {
        return a * b + c + d;
    }

    // a * b + c - d
    public static float mulAddSub(float a, float b, float c, float d) {
        return a * b + c - d;
    }
}
