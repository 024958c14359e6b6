/*
 * Turns touch gestures on the weather gauge into launcher actions. Swipes and double taps forward
 * fixed gesture codes to the static Launcher instance. A long press runs a pager animation guarded
 * by a static flag. A single tap is hit-tested against the top-left region of the view and against
 * the square around the gauge dial, and either hit opens the weather. The tap test reads the
 * gauge's center and arcRadius and writes its touchX and touchY fields.
 */
package app.dial2;

import android.content.Context;
import android.view.MotionEvent;

import app.util.GestureTouchListener;
import app.util.LauncherState;
import app.util.LauncherUtils;

import com.alvaria.striplauncher4.Launcher;

import java.util.Objects;

public final class LauncherGestureHandler extends GestureTouchListener {
    public final WeatherGaugeView gauge;
    /**
     * View size used only for the corner test; the gauge passes its own constructor width and
     * height.
     */
    public final int width;
    public final int height;

    @Override
    public final void onLongPress2() {
        Objects.requireNonNull(this.gauge);
        Objects.requireNonNull(Launcher.instance);
        // The animation runs only while LauncherState.initialized is false; setting the flag
        // afterwards keeps later long presses from repeating it for as long as it stays true.
        if (!LauncherState.initialized) {
            Launcher.animateView(Launcher.instance.pager, 1.0F, 0.8F, true);
            LauncherState.initialized = true;
        }
    }

    @Override
    public final void onDoubleTap2() {
        // Each gesture maps to a fixed code for Launcher.handleGesture: double tap 5, swipe down
        // 1, swipe up 2, two-finger swipe down 4 and two-finger swipe up 3.
        Launcher.instance.handleGesture(5);
    }

    @Override
    public final void onSwipeDown() {
        Launcher.instance.handleGesture(1);
    }

    @Override
    public final void onSwipeUp() {
        Launcher.instance.handleGesture(2);
    }

    @Override
    public final void onTwoFingerSwipeDown() {
        Launcher.instance.handleGesture(4);
    }

    @Override
    public final void onTwoFingerSwipeUp() {
        Launcher.instance.handleGesture(3);
    }

    @Override
    public final void onSingleTap(MotionEvent it) {
        // Only events with action 0, MotionEvent.ACTION_DOWN, are tested; all others are ignored.
        if (it.getAction() == 0) {
            // The touch point is stored on the gauge before the test, which reads it back from
            // there.
            this.gauge.touchX = it.getX();
            this.gauge.touchY = it.getY();
            Objects.requireNonNull(this.gauge);
            Objects.requireNonNull(this.gauge);
            float position = this.gauge.touchX;
            position = this.gauge.touchX;
            boolean inCorner;
            int limit;
            float edge;
            // a tap in the top-left corner or on the gauge opens the weather
            if (position > (float) 0) {
                cornerCheck:
                {
                    position = this.gauge.touchX;
                    limit = this.width;
                    // The corner test uses integer division and strict bounds: with width 1080 a
                    // hit needs 0 < x < 270, and likewise 0 < y < height / 4, so a tap exactly on
                    // a bound misses.
                    if (position < (float) (limit / 4)) {
                        edge = this.gauge.touchY;
                        if (edge > (float) 0) {
                            edge = this.gauge.touchY;
                            limit = this.height;
                            if (edge < (float) (limit / 4)) {
                                inCorner = true;
                                break cornerCheck;
                            }
                        }
                    }

                    inCorner = false;
                }
            } else {
                inCorner = false;
            }

            // Outside the corner, the tap must fall strictly inside the square of half-side
            // arcRadius around the gauge center. This is a square, not a circle, so its corners
            // count as well. With width 1080 the gauge has centerX 540 and arcRadius 324, so x
            // must lie between 216 and 864.
            if (!inCorner) {
                position = this.gauge.touchX;
                limit = this.gauge.centerX;
                edge = (float) limit;
                WeatherGaugeView view = this.gauge;
                if (position > edge - (float) view.arcRadius) {
                    position = this.gauge.touchX;
                    limit = this.gauge.centerX;
                    edge = (float) limit;
                    view = this.gauge;
                    if (position < edge + (float) view.arcRadius) {
                        position = this.gauge.touchY;
                        view = this.gauge;
                        edge = (float) view.centerY;
                        if (position > edge - (float) view.arcRadius && this.gauge.touchY < edge + (float) view.arcRadius) {
                            LauncherUtils.openWeather();
                        }
                    }
                }
            } else {
                LauncherUtils.openWeather();
            }
        }

    }

    /**
     * Width and height must match the gauge's size, because the corner bounds are computed from
     * them.
     */
    public LauncherGestureHandler(WeatherGaugeView clock, Context context, int width, int height) {
        super(context);
        this.gauge = clock;
        this.width = width;
        this.height = height;
    }
}
