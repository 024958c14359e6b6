/*
 * Draws a closed six-cornered polygon centered in a given rectangle. The shape is filled black and
 * outlined in the launcher's theme color. drawPolygon works on the canvas and paint the caller
 * passes in. It rebuilds the reused path field and updates the stroke and center fields on each
 * call.
 */
package app.dialer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;
import app.util.ColorStrings;
import app.util.DrawMath;

public class StarShapeView extends View {

    public float radiusRatio = 0.37f;
    public final Path path = new Path();
    public float newStrokeWidth, newCenterX, newCenterY;

    public StarShapeView(Context context) {
        super(context);
    }

    public void drawPolygon(Canvas canvas, Paint paint, RectF panel) {
        // The stroke width scales with the panel: 400 px wide gives a 10 px stroke.
        newStrokeWidth = panel.width() / 40;
        newCenterX = panel.centerX();
        newCenterY = panel.centerY();
        // The radius is half the panel width, so 400 px gives a radius of 200.
        float radius = panel.width() / 2;
        int numberOfSides = 3 * 2;
        // Six corners sit 2π / 6 radians (60°) apart, starting at angle 0.
        double angle = 2 * Math.PI / numberOfSides;
        // The path is a shared field, so it must be reset or the previous call's shape would be
        // drawn as well.
        path.reset();
        // corners lie on the circle around the panel's center
        for (int i = 0; i < numberOfSides; i++) {
            double pointerX, pointerY;
            // The first corner starts the subpath with moveTo; each later corner adds an edge with
            // lineTo.
            if (i == 0) {
                pointerX = DrawMath.pointXRadians(i * angle, radius, newCenterX);
                pointerY = GeometryHelper.sineScaledOffset(i * angle, radius, newCenterY);
                path.moveTo((float) pointerX, (float) pointerY);
            } else {
                pointerX = DrawMath.pointXRadians(i * angle, radius, newCenterX);
                pointerY = GeometryHelper.sineScaledOffset(i * angle, radius, newCenterY);
                path.lineTo((float) pointerX, (float) pointerY);
            }
        }
        // Closing the path joins the last corner back to the first, which completes the sixth
        // edge.
        path.close();
        // One paint does both passes, first a black fill and then the outline, so the caller's
        // paint is left in stroke style with the theme color.
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(newStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // stroke in the launcher's theme color
        ColorStrings.paintColor(new StringBuilder().append("#"), Launcher.instance.themeColor, paint);
        // The outline is drawn after the fill so it sits on top.
        canvas.drawPath(path, paint);
    }
}
