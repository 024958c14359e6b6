/*
 * Builds a closed polygon path with corners at equal angle steps of 2π/n around a center. Each
 * corner's x comes from DrawMath and its y from GeometryHelper, both for the same angle.
 */
package app.graphics;

import android.graphics.Path;

import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;
import app.util.DrawMath;

public final class PolygonPathBuilder {

    public final Path path = new Path();

    /**
     * Rebuilds the path as a closed polygon with n evenly spaced corners.
     */
    public final void buildPolygon(float cx, float cy, float r, int n) {
        // For n = 6 the step is π/3. The loop adds corners 1 to 5, and close() draws the edge back
        // to corner 0.
        double step = 6.283185307179586d / n;
        this.path.reset();
        this.path.moveTo((float) DrawMath.pointXRadians(0.0d, r, (double) cx), (float) GeometryHelper.sineScaledOffset(0.0d, r, (double) cy));
        for (int i = 1; i < n; i++) {
            this.path.lineTo((float) DrawMath.pointXRadians(i * step, r, (double) cx), (float) GeometryHelper.sineScaledOffset(i * step, r, (double) cy));
        }
        this.path.close();
    }
}
