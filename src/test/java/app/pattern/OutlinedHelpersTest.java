package app.pattern;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.fragment.app.m0_2;

import com.google.android.gms.internal.ads.a_2;
import com.google.android.gms.internal.ads.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.support.v4.media.b_2;
import app.graphics.PolygonPathBuilder;

/** The outlined rules the wallpaper and icon views draw with: brightness colour strings and polar points. */
@RunWith(RobolectricTestRunner.class)
public class OutlinedHelpersTest {

    @Test
    public void brightnessColourStringsCarryTheAlphaAsHex() {
        // setColorAlpha(20) builds "#" + alpha hex + colour; m0_2.j applies the shade offset first
        assertEquals(Color.argb(0x33, 0xFF, 0, 0), Color.parseColor(b_2.e(20, b_2.g("#"), "FF0000")));
        StringBuilder shaded = b_2.g("#");
        m0_2.j(20, -5, shaded);
        assertEquals(Color.argb(0x26, 0xFF, 0, 0), Color.parseColor(shaded.append("FF0000").toString()));
        Paint paint = new Paint();
        a_2.h(b_2.g("#80"), "00FF00", paint);
        assertEquals(Color.argb(0x80, 0, 0xFF, 0), paint.getColor());
        // a * b / c + d in whole pixels, as the layout sizes use it
        assertEquals(470, c_2.b(100, 11, 3, 104));
    }

    @Test
    public void polarPointsLieOnTheCircle() {
        // degrees: 0 lies right of the centre, 90 below it
        assertEquals(130.0, c_2.a(0, 30, 100), 1e-9);
        assertEquals(50.0, b_2.a(0, 30, 50), 1e-9);
        assertEquals(100.0, c_2.a(90, 30, 100), 1e-9);
        assertEquals(80.0, b_2.a(90, 30, 50), 1e-9);
        // radians, through the hexagon the keyboards and badges draw: corners at 0, 60 ... 300 degrees
        PolygonPathBuilder hexagon = new PolygonPathBuilder();
        hexagon.buildPolygon(100, 50, 30, 6);
        RectF bounds = new RectF();
        hexagon.path.computeBounds(bounds, true);
        float halfHeight = (float) (30 * Math.sin(Math.PI / 3));
        assertEquals(70f, bounds.left, 0.01f);
        assertEquals(130f, bounds.right, 0.01f);
        assertEquals(50f - halfHeight, bounds.top, 0.01f);
        assertEquals(50f + halfHeight, bounds.bottom, 0.01f);
    }
}
