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

    // Line to (x, a * b / c)
    public static void lineToScaled(float a, float b, float c, Path path, float x) {
        path.lineTo(x, a * b / c);
    }

    // Line to (x, a - b - c)
    public static void lineToOffset(float a, float b, float c, Path path, float x) {
        path.lineTo(x, a - b - c);
    }

    // Line to (x, a + b - c)
    public static void appendSegment(float a, float b, float c, Path path, float x) {
        path.lineTo(x, a + b - c);
    }

    public static void applyTextColor(StringBuilder builder, String hex, TextView textView) {
        builder.append(hex);
        textView.setTextColor(Color.parseColor(builder.toString()));
    }

    // Colours the paint and hands out a new polygon builder
    public static PolygonPathBuilder prepareShape(StringBuilder builder, String hex, Paint paint) {
        ColorStrings.paintColor(builder, hex, paint);
        return new PolygonPathBuilder();
    }

    public static String concat(String text, int value) {
        return text + value;
    }
}
