/*
 * Touch listener that passes each event first to preProcessTouch and then to a GestureDetector
 * built on the inner listener, reporting the event as consumed whenever the detector does. Long
 * presses call onLongPressAction, which is empty here for subclasses to fill. Flings are
 * classified by their dominant axis and count as handled only past distance and speed thresholds.
 */
package allapps;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Objects;

public class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override // android.view.GestureDetector.SimpleOnGestureListener
        public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
            boolean z = false;
            try {
                float y = motionEvent2.getY() - motionEvent.getY();
                float x = motionEvent2.getX() - motionEvent.getX();
                if (Math.abs(x) > Math.abs(y)) {
                    if (Math.abs(x) > 100.0f && Math.abs(f) > 100.0f) {
                        if (x > 0.0f) {
                            Objects.requireNonNull(GestureTouchListener.this);
                        } else {
                            Objects.requireNonNull(GestureTouchListener.this);
                        }
                        z = true;
                    }
                } else if (Math.abs(y) > 100.0f && Math.abs(f2) > 100.0f) {
                    if (y > 0.0f) {
                        Objects.requireNonNull(GestureTouchListener.this);
                    } else {
                        Objects.requireNonNull(GestureTouchListener.this);
                    }
                    z = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return z;
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener
        public final void onLongPress(MotionEvent motionEvent) {
            GestureTouchListener.this.onLongPressAction();
            super.onLongPress(motionEvent);
        }

        /**
         * Returning true for the down event makes onTouch consume it, so the view keeps receiving
         * the rest of the gesture.
         */
        @Override // android.view.GestureDetector.SimpleOnGestureListener
        public final boolean onDown(MotionEvent motionEvent) {
            return true;
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener
        public final boolean onSingleTapUp(MotionEvent motionEvent) {
            Objects.requireNonNull(GestureTouchListener.this);
            return true;
        }
    }

    public void onLongPressAction() {
    }

    // Subclasses are expected to override this.
    public void preProcessTouch(MotionEvent motionEvent) {
        throw null;
    }

    public GestureTouchListener(Context context) {
        this.gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // preProcessTouch sees every event, including those the detector then consumes.
        preProcessTouch(motionEvent);
        if (this.gestureDetector.onTouchEvent(motionEvent)) {
            return true;
        }
        motionEvent.getAction();
        return false;
    }
}
