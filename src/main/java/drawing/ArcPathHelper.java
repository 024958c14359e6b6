package drawing;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.TextView;


import app.graphics.PolygonPathBuilder;
import app.util.ColorStrings;
import app.util.DrawMath;

// The app's own outlined helpers under the names its callers use: scaling, path segments, colour strings.
public final class ArcPathHelper {
    // a * b / c + d
    public static int scaledOffset(int a, int b, int c, int d) { return DrawMath.mulDivAdd(a, b, c, d); }
    public static int scaleAndOffset(int a, int b, int c, int d) { return DrawMath.mulDivAdd(a, b, c, d); }
    public static int scaleOffset(int a, int b, int c, int d) { return DrawMath.mulDivAdd(a, b, c, d); }
    public static int computeWidth(int a, int b, int c, int d) { return DrawMath.mulDivAdd(a, b, c, d); }
    public static int percentOffset(int a, int b, int c, int d) { return DrawMath.mulDivAdd(a, b, c, d); }
    public static int addScaled(int a, int b, int c, int d) { return DrawMath.mulDivAdd(a, b, c, d); }

    // Line to (x, a * b / c)
    public static void lineToScaled(float a, float b, float c, Path path, float x) {
        path.lineTo(x, a * b / c);
    }
    public static void lineToPercent(float a, float b, float c, Path path, float x) { lineToScaled(a, b, c, path, x); }
    public static void lineToFraction(float a, float b, float c, Path path, float x) { lineToScaled(a, b, c, path, x); }
    public static void addArcSegment(float a, float b, float c, Path path, float x) { lineToScaled(a, b, c, path, x); }
    public static void addArc(float a, float b, float c, Path path, float x) { lineToScaled(a, b, c, path, x); }
    public static void moveToScaled(float a, float b, float c, Path path, float x) { lineToScaled(a, b, c, path, x); }

    // Line to (x, a - b - c)
    public static void lineToOffset(float a, float b, float c, Path path, float x) {
        path.lineTo(x, a - b - c);
    }
    public static void addCurve(float a, float b, float c, Path path, float x) { lineToOffset(a, b, c, path, x); }

    // Line to (x, a + b - c)
    public static void appendSegment(float a, float b, float c, Path path, float x) {
        path.lineTo(x, a + b - c);
    }

    public static void applyTextColor(StringBuilder builder, String hex, TextView textView) {
        builder.append(hex);
        textView.setTextColor(Color.parseColor(builder.toString()));
    }
    public static void applyColor(StringBuilder builder, String hex, TextView textView) { applyTextColor(builder, hex, textView); }

    // Colours the paint and hands out a new polygon builder
    public static PolygonPathBuilder create(StringBuilder builder, String hex, Paint paint) {
        ColorStrings.paintColor(builder, hex, paint);
        return new PolygonPathBuilder();
    }
    public static PolygonPathBuilder prepareShape(StringBuilder builder, String hex, Paint paint) { return create(builder, hex, paint); }

    public static String concat(String text, int value) {
        return text + value;
    }
}
